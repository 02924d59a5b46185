/*
 * Holds drawable resource ids as named int constants, grouped by name prefix rather than sorted by
 * value. There is no behaviour and no mutable state; callers only read the fields. Every field but
 * one is initialised with a literal, which makes it a compile-time constant that javac copies into
 * each class that reads it, so reading those fields never loads this class. The one blank final
 * gets its value from the static block at the end, so reading it is a real field access that first
 * runs class initialisation.
 */
package app.auth.signin;

// Drawable resource ids.

public final class UiResourceIds {
    /**
     * Constants are not in value order: this pair lists 0x7f080090 before 0x7f08008f, and later
     * groups jump back and forth, so position in the file says nothing about where an id falls
     * numerically.
     */
    public static final int avd_show_password = 0x7f080090;
    public static final int avd_hide_password = 0x7f08008f;
    /**
     * These arrow, edit, clear, calendar and cursor ids run downward from 0x7f0802dc to
     * 0x7f0802d5, and the two menu arrows below resume upward at 0x7f0802dd and 0x7f0802de; all
     * ten values are distinct, so no two names load the same drawable.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802dc;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802db;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802da;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802d9;
    public static final int material_ic_edit_black_24dp = 0x7f0802d8;
    public static final int material_ic_clear_black_24dp = 0x7f0802d7;
    public static final int material_ic_calendar_black_24dp = 0x7f0802d6;
    public static final int material_cursor_drawable = 0x7f0802d5;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802dd;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802de;
    /**
     * Like every literal-initialised field here, a changed value reaches callers only after they
     * are recompiled, because javac has already copied the old number into their bytecode.
     */
    public static final int ic_keyboard_black_24dp = 0x7f0801fb;
    public static final int ic_clock_black_24dp = 0x7f0801bd;
    /**
     * The two googleg ids are adjacent, 0x7f08017b and 0x7f08017c, just above the fui icon run
     * that ends at 0x7f080179.
     */
    public static final int googleg_disabled_color_18 = 0x7f08017b;
    public static final int googleg_standard_color_18 = 0x7f08017c;
    /**
     * The common_google_signin_btn names cover the consecutive values 0x7f0800fd through
     * 0x7f08010f, nineteen ids in declaration order. A hard-coded id only resolves to the intended
     * drawable while it matches the id the resource build assigns to that name, and nothing in
     * this class checks that.
     */
    public static final int common_full_open_on_phone = 0x7f0800fd;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800fe;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800ff;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080100;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080101;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080102;
    public static final int common_google_signin_btn_icon_light = 0x7f080103;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080104;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080105;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080106;
    public static final int common_google_signin_btn_text_dark = 0x7f080107;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080108;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080109;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08010a;
    public static final int common_google_signin_btn_text_disabled = 0x7f08010b;
    public static final int common_google_signin_btn_text_light = 0x7f08010c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08010d;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08010e;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08010f;
    /**
     * The fui provider icons run from 0x7f08016e to 0x7f080179 in declaration order. The slot at
     * 0x7f080171 belongs to the close icon, whose value comes from the static block rather than
     * from this line.
     */
    public static final int fui_ic_anonymous_white_24dp = 0x7f08016e;
    public static final int fui_ic_apple_white_24dp = 0x7f08016f;
    public static final int fui_ic_check_circle_black_128dp = 0x7f080170;
    /**
     * A blank final, so the compiler requires the static block to assign it exactly once and
     * rejects the class if that assignment is removed. Because it is not a constant variable, it
     * cannot serve as a switch case label or an annotation value, unlike the other fields.
     */
    public static final int fui_ic_close_white_24dp;
    public static final int fui_ic_facebook_white_22dp = 0x7f080172;
    public static final int fui_ic_github_white_24dp = 0x7f080173;
    public static final int fui_ic_googleg_color_24dp = 0x7f080174;
    public static final int fui_ic_mail_white_24dp = 0x7f080175;
    public static final int fui_ic_microsoft_24dp = 0x7f080176;
    public static final int fui_ic_phone_white_24dp = 0x7f080177;
    public static final int fui_ic_twitter_bird_white_24dp = 0x7f080178;
    public static final int fui_ic_yahoo_24dp = 0x7f080179;
    /**
     * The com_facebook ids are listed out of numeric order: close at 0x7f0800ef comes before the
     * button ids, which start lower at 0x7f0800e8, and the auth dialog ids below are lower still
     * at 0x7f0800e5.
     */
    public static final int com_facebook_close = 0x7f0800ef;
    public static final int com_facebook_button_background = 0x7f0800e8;
    public static final int com_facebook_button_icon = 0x7f0800e9;
    public static final int com_facebook_button_like_background = 0x7f0800ea;
    public static final int com_facebook_button_like_icon_selected = 0x7f0800eb;
    public static final int com_facebook_favicon_blue = 0x7f0800f0;
    public static final int com_facebook_auth_dialog_background = 0x7f0800e5;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800e6;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0800e7;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800f1;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0800f2;
    public static final int com_facebook_tooltip_black_background = 0x7f0800f4;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800f5;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0800f6;
    public static final int com_facebook_tooltip_black_xout = 0x7f0800f7;
    public static final int com_facebook_tooltip_blue_background = 0x7f0800f8;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800f9;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0800fa;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0800fb;
    /**
     * The tooltip frames, 0x7f0803b9 and 0x7f0803ba, hold the highest values in the class.
     * test_custom_background, further down at 0x7f0803b5, is numerically close to them rather than
     * to its mtrl neighbours.
     */
    public static final int tooltip_frame_dark = 0x7f0803b9;
    public static final int tooltip_frame_light = 0x7f0803ba;
    /**
     * The notification ids form one unbroken run from 0x7f080330 to 0x7f08033b, twelve values in
     * declaration order. navigation_empty_icon, listed later, holds 0x7f08032f, directly below the
     * start of this run.
     */
    public static final int notification_action_background = 0x7f080330;
    public static final int notification_bg = 0x7f080331;
    public static final int notification_bg_low = 0x7f080332;
    public static final int notification_bg_low_normal = 0x7f080333;
    public static final int notification_bg_low_pressed = 0x7f080334;
    public static final int notification_bg_normal = 0x7f080335;
    public static final int notification_bg_normal_pressed = 0x7f080336;
    public static final int notification_icon_background = 0x7f080337;
    public static final int notification_template_icon_bg = 0x7f080338;
    public static final int notification_template_icon_low_bg = 0x7f080339;
    public static final int notification_tile_bg = 0x7f08033a;
    public static final int notify_panel_notification_icon_bg = 0x7f08033b;
    /**
     * The design ids run from 0x7f080111 to 0x7f080115, just above the top of the google sign-in
     * run at 0x7f08010f.
     */
    public static final int design_fab_background = 0x7f080111;
    public static final int design_ic_visibility = 0x7f080112;
    public static final int design_ic_visibility_off = 0x7f080113;
    public static final int design_password_eye = 0x7f080114;
    public static final int design_snackbar_background = 0x7f080115;
    public static final int navigation_empty_icon = 0x7f08032f;
    /**
     * The ic_mtrl ids, 0x7f080292 to 0x7f080295, and the mtrl ids below, 0x7f080320 to 0x7f080329,
     * are each consecutive runs in declaration order.
     */
    public static final int ic_mtrl_checked_circle = 0x7f080292;
    public static final int ic_mtrl_chip_checked_black = 0x7f080293;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080294;
    public static final int ic_mtrl_chip_close_circle = 0x7f080295;
    public static final int mtrl_dialog_background = 0x7f080320;
    public static final int mtrl_dropdown_arrow = 0x7f080321;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080322;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080323;
    public static final int mtrl_ic_cancel = 0x7f080324;
    public static final int mtrl_ic_error = 0x7f080325;
    public static final int mtrl_navigation_bar_item_background = 0x7f080326;
    public static final int mtrl_popupmenu_background = 0x7f080327;
    public static final int mtrl_popupmenu_background_dark = 0x7f080328;
    public static final int mtrl_tabs_default_indicator = 0x7f080329;
    public static final int test_custom_background = 0x7f0803b5;
    /**
     * The checkbox and radio ids run consecutively from 0x7f080093 to 0x7f08009a, above the
     * password pair at 0x7f08008f and 0x7f080090.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080093;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080094;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080095;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080096;
    public static final int btn_radio_off_mtrl = 0x7f080097;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080098;
    public static final int btn_radio_on_mtrl = 0x7f080099;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009a;
    /**
     * The abc ids span 0x7f080017 to 0x7f080065 but are scattered over several groups below, so
     * search the whole block before assuming a value is not already assigned.
     */
    public static final int abc_control_background_material = 0x7f080029;
    public static final int abc_dialog_material_background = 0x7f08002a;
    public static final int abc_btn_colored_material = 0x7f08001e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08001f;
    /**
     * Names ending in a number, such as _00001 and _00012, are separate constants with their own
     * ids, 0x7f080024 and 0x7f080025. The suffix is only part of the name, and nothing here
     * derives one id from another.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080024;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080025;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080060;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080061;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080062;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080063;
    public static final int abc_textfield_search_material = 0x7f080064;
    public static final int abc_vector_test = 0x7f080065;
    public static final int abc_item_background_holo_dark = 0x7f080039;
    public static final int abc_item_background_holo_light = 0x7f08003a;
    public static final int abc_list_divider_material = 0x7f08003b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08003c;
    public static final int abc_list_focused_holo = 0x7f08003d;
    public static final int abc_list_longpressed_holo = 0x7f08003e;
    public static final int abc_list_pressed_holo_dark = 0x7f08003f;
    public static final int abc_list_pressed_holo_light = 0x7f080040;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080041;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080042;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080043;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080044;
    public static final int abc_list_selector_holo_dark = 0x7f080045;
    public static final int abc_list_selector_holo_light = 0x7f080046;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080047;
    public static final int abc_popup_background_mtrl_mult = 0x7f080048;
    /**
     * The check and radio animation ids and their numbered frames fall between 0x7f08001b and
     * 0x7f080023. Each is an independent literal, so changing one leaves the others untouched.
     */
    public static final int abc_btn_check_material_anim = 0x7f08001b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001d;
    public static final int abc_btn_radio_material_anim = 0x7f080021;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080022;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080023;
    public static final int abc_cab_background_internal_bg = 0x7f080026;
    public static final int abc_cab_background_top_material = 0x7f080027;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080028;
    public static final int abc_ratingbar_indicator_material = 0x7f080049;
    public static final int abc_ratingbar_material = 0x7f08004a;
    public static final int abc_ratingbar_small_material = 0x7f08004b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080050;
    public static final int abc_seekbar_thumb_material = 0x7f080051;
    public static final int abc_seekbar_tick_mark_material = 0x7f080052;
    public static final int abc_seekbar_track_material = 0x7f080053;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080054;
    public static final int abc_spinner_textfield_background_material = 0x7f080055;
    public static final int abc_switch_thumb_material = 0x7f080058;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080059;
    public static final int abc_tab_indicator_material = 0x7f08005a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005b;
    /**
     * abc_edit_text_material, at 0x7f08002b, sits directly below the abc_ic run that starts at
     * 0x7f08002c.
     */
    public static final int abc_edit_text_material = 0x7f08002b;
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080017;
    public static final int abc_action_bar_item_background_material = 0x7f080018;
    public static final int abc_btn_borderless_material = 0x7f080019;
    public static final int abc_btn_check_material = 0x7f08001a;
    public static final int abc_btn_radio_material = 0x7f080020;
    public static final int abc_text_cursor_material = 0x7f08005c;
    /**
     * The abc_ic ids are consecutive from 0x7f08002c to 0x7f080038, thirteen values in declaration
     * order.
     */
    public static final int abc_ic_ab_back_material = 0x7f08002c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002d;
    public static final int abc_ic_clear_material = 0x7f08002e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002f;
    public static final int abc_ic_go_search_api_material = 0x7f080030;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080031;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080032;
    public static final int abc_ic_menu_overflow_material = 0x7f080033;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080034;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080035;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080036;
    public static final int abc_ic_search_api_material = 0x7f080037;
    public static final int abc_ic_voice_search_api_material = 0x7f080038;

    // Assigned at class init, so it is not a compile-time constant.
    static {
        // Runs once, when the JVM initialises the class on the first read of this field. Reads of
        // the other fields are inlined at compile time and never trigger it.
        fui_ic_close_white_24dp = 0x7f080171;
    }
}
