/*
 * Holds named int constants, each a static final field with a literal value, and no logic of its
 * own. Because each initializer is a compile-time constant, javac copies the value into every
 * class that reads the field. A changed number here therefore reaches a caller only once that
 * caller is recompiled. The values are all distinct and lie between 2131230743 and 2131231674,
 * well inside the int range. Fields are grouped by name prefix rather than sorted by value, so a
 * field's position does not tell you its value.
 */
package app.resource;

/**
 * Stores drawable definitions for the project
 */
public final class DrawableRes {

    /**
     * This is the lowest value in the class. From here the abc_ constants rise by one per
     * declaration, 2131230743 up to 2131230805 on abc_spinner_textfield_background_material,
     * before the first jump in numbering.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=2131230743;
    public static final int abc_action_bar_item_background_material=2131230744;
    public static final int abc_btn_borderless_material=2131230745;
    public static final int abc_btn_check_material=2131230746;
    public static final int abc_btn_check_material_anim=2131230747;
    public static final int abc_btn_check_to_on_mtrl_000=2131230748;
    public static final int abc_btn_check_to_on_mtrl_015=2131230749;
    public static final int abc_btn_colored_material=2131230750;
    public static final int abc_btn_default_mtrl_shape=2131230751;
    public static final int abc_btn_radio_material=2131230752;
    public static final int abc_btn_radio_material_anim=2131230753;
    public static final int abc_btn_radio_to_on_mtrl_000=2131230754;
    public static final int abc_btn_radio_to_on_mtrl_015=2131230755;
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230756;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230757;
    public static final int abc_cab_background_internal_bg=2131230758;
    public static final int abc_cab_background_top_material=2131230759;
    public static final int abc_cab_background_top_mtrl_alpha=2131230760;
    public static final int abc_control_background_material=2131230761;
    public static final int abc_dialog_material_background=2131230762;
    public static final int abc_edit_text_material=2131230763;
    public static final int abc_ic_ab_back_material=2131230764;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230765;
    public static final int abc_ic_clear_material=2131230766;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230767;
    public static final int abc_ic_go_search_api_material=2131230768;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230769;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230770;
    public static final int abc_ic_menu_overflow_material=2131230771;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230772;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230773;
    public static final int abc_ic_menu_share_mtrl_alpha=2131230774;
    public static final int abc_ic_search_api_material=2131230775;
    public static final int abc_ic_voice_search_api_material=2131230776;
    public static final int abc_item_background_holo_dark=2131230777;
    public static final int abc_item_background_holo_light=2131230778;
    public static final int abc_list_divider_material=2131230779;
    public static final int abc_list_divider_mtrl_alpha=2131230780;
    public static final int abc_list_focused_holo=2131230781;
    public static final int abc_list_longpressed_holo=2131230782;
    public static final int abc_list_pressed_holo_dark=2131230783;
    public static final int abc_list_pressed_holo_light=2131230784;
    /**
     * These four selector constants keep the one-step spacing, 2131230785 through 2131230788, with
     * each holo_light entry one above its holo_dark partner.
     */
    public static final int abc_list_selector_background_transition_holo_dark=2131230785;
    public static final int abc_list_selector_background_transition_holo_light=2131230786;
    public static final int abc_list_selector_disabled_holo_dark=2131230787;
    public static final int abc_list_selector_disabled_holo_light=2131230788;
    public static final int abc_list_selector_holo_dark=2131230789;
    public static final int abc_list_selector_holo_light=2131230790;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230791;
    public static final int abc_popup_background_mtrl_mult=2131230792;
    public static final int abc_ratingbar_indicator_material=2131230793;
    public static final int abc_ratingbar_material=2131230794;
    public static final int abc_ratingbar_small_material=2131230795;
    /**
     * The scrubber constants take 2131230796 to 2131230800 in declaration order. The _000 and _005
     * in the middle pair are only part of their names; their values are 2131230797 and 2131230798.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230796;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230798;
    public static final int abc_scrubber_primary_mtrl_alpha=2131230799;
    public static final int abc_scrubber_track_mtrl_alpha=2131230800;
    public static final int abc_seekbar_thumb_material=2131230801;
    public static final int abc_seekbar_tick_mark_material=2131230802;
    public static final int abc_seekbar_track_material=2131230803;
    public static final int abc_spinner_mtrl_am_alpha=2131230804;
    public static final int abc_spinner_textfield_background_material=2131230805;
    /**
     * Values jump here from 2131230805 on the line above to 2131230808. A value in this block is
     * therefore not always the one above plus one.
     */
    public static final int abc_switch_thumb_material=2131230808;
    public static final int abc_switch_track_mtrl_alpha=2131230809;
    public static final int abc_tab_indicator_material=2131230810;
    public static final int abc_tab_indicator_mtrl_alpha=2131230811;
    public static final int abc_text_cursor_material=2131230812;
    /**
     * A second jump, from 2131230812 to 2131230816. From here to abc_vector_test the values climb
     * by one again, ending at 2131230821.
     */
    public static final int abc_textfield_activated_mtrl_alpha=2131230816;
    public static final int abc_textfield_default_mtrl_alpha=2131230817;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230818;
    public static final int abc_textfield_search_default_mtrl_alpha=2131230819;
    public static final int abc_textfield_search_material=2131230820;
    public static final int abc_vector_test=2131230821;
    /**
     * This one is declared among the abc_ entries but is valued 2131231238. That value sits
     * between ic_media_play_dark (2131231237) and ic_media_stop_dark (2131231239) further down, so
     * its value, not its place in the file, links it to the media constants.
     */
    public static final int ic_media_play_light=2131231238;
    /**
     * The btn_ constants run from 2131230867 to 2131230874 in declaration order, one step each,
     * well above the last abc_ value of 2131230821.
     */
    public static final int btn_checkbox_checked_mtrl=2131230867;
    /**
     * The initializer continues on the next line. The break is only layout: the constant is still
     * 2131230868 and is inlined like the others.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=
        2131230868;
    public static final int btn_checkbox_unchecked_mtrl=2131230869;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=
        2131230870;
    /**
     * The spaces after the equals signs here and on the next line are formatting only. The values
     * 2131230871 and 2131230872 continue the btn_ run by one each.
     */
    public static final int btn_radio_off_mtrl= 2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation= 2131230872;
    public static final int btn_radio_on_mtrl=2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation=2131230874;
    /**
     * Valued 2131231499, which fills the slot between mr_button_light_static (2131231498) and
     * mr_cast_group_seekbar_track (2131231500), both declared much later.
     */
    public static final int mr_cast_checkbox=2131231499;
    /**
     * Valued 2131231545, which falls between notification_template_icon_bg (2131231544) and
     * notification_tile_bg (2131231546) below. With the two constants above, it leaves the later
     * runs without holes when read by value.
     */
    public static final int notification_template_icon_low_bg=2131231545;
    
    /**
     * The ic_ constants start here. 2131231115 and 2131231116 are adjacent, but the next field
     * jumps to 2131231159, so these values are sparse rather than one per line.
     */
    public static final int ic_audiotrack_dark = 2131231115;
    public static final int ic_audiotrack_light =2131231116;
    public static final int ic_checked_checkbox =2131231159;
    /**
     * Here the dark variant comes first and the light variant follows at the next value:
     * 2131231173 then 2131231174. The media, mr_button and tv pairs below follow the same order,
     * but the speaker pair does not.
     */
    public static final int ic_dialog_close_dark=2131231173;
    public static final int ic_dialog_close_light=2131231174;
    /**
     * ic_group_collapse_00 to _15 hold 2131231186 through 2131231201, so index n has the value
     * 2131231186 + n. For example, _07 is 2131231186 + 7 = 2131231193. Each literal is written out
     * separately, so nothing keeps this relation if one entry is edited.
     */
    public static final int ic_group_collapse_00=2131231186;
    public static final int ic_group_collapse_01=2131231187;
    public static final int ic_group_collapse_02=2131231188;
    public static final int ic_group_collapse_03=2131231189;
    public static final int ic_group_collapse_04=2131231190;
    public static final int ic_group_collapse_05=2131231191;
    public static final int ic_group_collapse_06=2131231192;
    public static final int ic_group_collapse_07=2131231193;
    public static final int ic_group_collapse_08=2131231194;
    public static final int ic_group_collapse_09=2131231195;
    public static final int ic_group_collapse_10=2131231196;
    public static final int ic_group_collapse_11=2131231197;
    public static final int ic_group_collapse_12=2131231198;
    public static final int ic_group_collapse_13=2131231199;
    public static final int ic_group_collapse_14=2131231200;
    public static final int ic_group_collapse_15=2131231201;
    /**
     * ic_group_expand_00 to _15 carry straight on from the collapse run. Index n has the value
     * 2131231202 + n, so _15 is 2131231217, exactly sixteen above collapse_15.
     */
    public static final int ic_group_expand_00=2131231202;
    public static final int ic_group_expand_01=2131231203;
    public static final int ic_group_expand_02=2131231204;
    public static final int ic_group_expand_03=2131231205;
    public static final int ic_group_expand_04=2131231206;
    public static final int ic_group_expand_05=2131231207;
    public static final int ic_group_expand_06=2131231208;
    public static final int ic_group_expand_07=2131231209;
    public static final int ic_group_expand_08=2131231210;
    public static final int ic_group_expand_09=2131231211;
    public static final int ic_group_expand_10=2131231212;
    public static final int ic_group_expand_11=2131231213;
    public static final int ic_group_expand_12=2131231214;
    public static final int ic_group_expand_13=2131231215;
    public static final int ic_group_expand_14=2131231216;
    public static final int ic_group_expand_15=2131231217;
    /**
     * By value, the media constants run from 2131231235 to 2131231240. The 2131231238 slot between
     * play_dark and stop_dark belongs to ic_media_play_light, declared near the top of the file.
     */
    public static final int ic_media_pause_dark=2131231235;
    public static final int ic_media_pause_light=2131231236;
    public static final int ic_media_play_dark=2131231237;
    public static final int ic_media_stop_dark=2131231239;
    public static final int ic_media_stop_light=2131231240;
    /**
     * The connected run interleaves dark and light for indexes 00 to 30. Dark is 2131231249 + 2n
     * and light is one more. For n = 10 that gives 2131231269 for dark and 2131231270 for light,
     * as declared below, and the run ends at 2131231310 for 30_light.
     */
    public static final int ic_mr_button_connected_00_dark=2131231249;
    public static final int ic_mr_button_connected_00_light=2131231250;
    public static final int ic_mr_button_connected_01_dark=2131231251;
    public static final int ic_mr_button_connected_01_light=2131231252;
    public static final int ic_mr_button_connected_02_dark=2131231253;
    public static final int ic_mr_button_connected_02_light=2131231254;
    public static final int ic_mr_button_connected_03_dark=2131231255;
    public static final int ic_mr_button_connected_03_light=2131231256;
    public static final int ic_mr_button_connected_04_dark=2131231257;
    public static final int ic_mr_button_connected_04_light=2131231258;
    public static final int ic_mr_button_connected_05_dark=2131231259;
    public static final int ic_mr_button_connected_05_light=2131231260;
    public static final int ic_mr_button_connected_06_dark=2131231261;
    public static final int ic_mr_button_connected_06_light=2131231262;
    public static final int ic_mr_button_connected_07_dark=2131231263;
    public static final int ic_mr_button_connected_07_light=2131231264;
    public static final int ic_mr_button_connected_08_dark=2131231265;
    public static final int ic_mr_button_connected_08_light=2131231266;
    public static final int ic_mr_button_connected_09_dark=2131231267;
    public static final int ic_mr_button_connected_09_light=2131231268;
    public static final int ic_mr_button_connected_10_dark=2131231269;
    public static final int ic_mr_button_connected_10_light=2131231270;
    public static final int ic_mr_button_connected_11_dark=2131231271;
    public static final int ic_mr_button_connected_11_light=2131231272;
    public static final int ic_mr_button_connected_12_dark=2131231273;
    public static final int ic_mr_button_connected_12_light=2131231274;
    public static final int ic_mr_button_connected_13_dark=2131231275;
    public static final int ic_mr_button_connected_13_light=2131231276;
    public static final int ic_mr_button_connected_14_dark=2131231277;
    public static final int ic_mr_button_connected_14_light=2131231278;
    public static final int ic_mr_button_connected_15_dark=2131231279;
    public static final int ic_mr_button_connected_15_light=2131231280;
    public static final int ic_mr_button_connected_16_dark=2131231281;
    public static final int ic_mr_button_connected_16_light=2131231282;
    public static final int ic_mr_button_connected_17_dark=2131231283;
    public static final int ic_mr_button_connected_17_light=2131231284;
    public static final int ic_mr_button_connected_18_dark=2131231285;
    public static final int ic_mr_button_connected_18_light=2131231286;
    public static final int ic_mr_button_connected_19_dark=2131231287;
    public static final int ic_mr_button_connected_19_light=2131231288;
    public static final int ic_mr_button_connected_20_dark=2131231289;
    public static final int ic_mr_button_connected_20_light=2131231290;
    public static final int ic_mr_button_connected_21_dark=2131231291;
    public static final int ic_mr_button_connected_21_light=2131231292;
    public static final int ic_mr_button_connected_22_dark=2131231293;
    public static final int ic_mr_button_connected_22_light=2131231294;
    public static final int ic_mr_button_connected_23_dark=2131231295;
    public static final int ic_mr_button_connected_23_light=2131231296;
    public static final int ic_mr_button_connected_24_dark=2131231297;
    public static final int ic_mr_button_connected_24_light=2131231298;
    public static final int ic_mr_button_connected_25_dark=2131231299;
    public static final int ic_mr_button_connected_25_light=2131231300;
    public static final int ic_mr_button_connected_26_dark=2131231301;
    public static final int ic_mr_button_connected_26_light=2131231302;
    public static final int ic_mr_button_connected_27_dark=2131231303;
    public static final int ic_mr_button_connected_27_light=2131231304;
    public static final int ic_mr_button_connected_28_dark=2131231305;
    public static final int ic_mr_button_connected_28_light=2131231306;
    public static final int ic_mr_button_connected_29_dark=2131231307;
    public static final int ic_mr_button_connected_29_light=2131231308;
    public static final int ic_mr_button_connected_30_dark=2131231309;
    public static final int ic_mr_button_connected_30_light=2131231310;
    /**
     * The connecting run uses the same layout and starts right after connected_30_light. Dark is
     * 2131231311 + 2n and light is one more, so index 30 gives 2131231371 and 2131231372.
     */
    public static final int ic_mr_button_connecting_00_dark=2131231311;
    public static final int ic_mr_button_connecting_00_light=2131231312;
    public static final int ic_mr_button_connecting_01_dark=2131231313;
    public static final int ic_mr_button_connecting_01_light=2131231314;
    public static final int ic_mr_button_connecting_02_dark=2131231315;
    public static final int ic_mr_button_connecting_02_light=2131231316;
    public static final int ic_mr_button_connecting_03_dark=2131231317;
    public static final int ic_mr_button_connecting_03_light=2131231318;
    public static final int ic_mr_button_connecting_04_dark=2131231319;
    public static final int ic_mr_button_connecting_04_light=2131231320;
    public static final int ic_mr_button_connecting_05_dark=2131231321;
    public static final int ic_mr_button_connecting_05_light=2131231322;
    public static final int ic_mr_button_connecting_06_dark=2131231323;
    public static final int ic_mr_button_connecting_06_light=2131231324;
    public static final int ic_mr_button_connecting_07_dark=2131231325;
    public static final int ic_mr_button_connecting_07_light=2131231326;
    public static final int ic_mr_button_connecting_08_dark=2131231327;
    public static final int ic_mr_button_connecting_08_light=2131231328;
    public static final int ic_mr_button_connecting_09_dark=2131231329;
    public static final int ic_mr_button_connecting_09_light=2131231330;
    public static final int ic_mr_button_connecting_10_dark=2131231331;
    public static final int ic_mr_button_connecting_10_light=2131231332;
    public static final int ic_mr_button_connecting_11_dark=2131231333;
    public static final int ic_mr_button_connecting_11_light=2131231334;
    public static final int ic_mr_button_connecting_12_dark=2131231335;
    public static final int ic_mr_button_connecting_12_light=2131231336;
    public static final int ic_mr_button_connecting_13_dark=2131231337;
    public static final int ic_mr_button_connecting_13_light=2131231338;
    public static final int ic_mr_button_connecting_14_dark=2131231339;
    public static final int ic_mr_button_connecting_14_light=2131231340;
    public static final int ic_mr_button_connecting_15_dark=2131231341;
    public static final int ic_mr_button_connecting_15_light=2131231342;
    public static final int ic_mr_button_connecting_16_dark=2131231343;
    public static final int ic_mr_button_connecting_16_light=2131231344;
    public static final int ic_mr_button_connecting_17_dark=2131231345;
    public static final int ic_mr_button_connecting_17_light=2131231346;
    public static final int ic_mr_button_connecting_18_dark=2131231347;
    public static final int ic_mr_button_connecting_18_light=2131231348;
    public static final int ic_mr_button_connecting_19_dark=2131231349;
    public static final int ic_mr_button_connecting_19_light=2131231350;
    public static final int ic_mr_button_connecting_20_dark=2131231351;
    public static final int ic_mr_button_connecting_20_light=2131231352;
    public static final int ic_mr_button_connecting_21_dark=2131231353;
    public static final int ic_mr_button_connecting_21_light=2131231354;
    public static final int ic_mr_button_connecting_22_dark=2131231355;
    public static final int ic_mr_button_connecting_22_light=2131231356;
    public static final int ic_mr_button_connecting_23_dark=2131231357;
    public static final int ic_mr_button_connecting_23_light=2131231358;
    public static final int ic_mr_button_connecting_24_dark=2131231359;
    public static final int ic_mr_button_connecting_24_light=2131231360;
    public static final int ic_mr_button_connecting_25_dark=2131231361;
    public static final int ic_mr_button_connecting_25_light=2131231362;
    public static final int ic_mr_button_connecting_26_dark=2131231363;
    public static final int ic_mr_button_connecting_26_light=2131231364;
    public static final int ic_mr_button_connecting_27_dark=2131231365;
    public static final int ic_mr_button_connecting_27_light=2131231366;
    public static final int ic_mr_button_connecting_28_dark=2131231367;
    public static final int ic_mr_button_connecting_28_light=2131231368;
    public static final int ic_mr_button_connecting_29_dark=2131231369;
    public static final int ic_mr_button_connecting_29_light=2131231370;
    public static final int ic_mr_button_connecting_30_dark=2131231371;
    public static final int ic_mr_button_connecting_30_light=2131231372;
    /**
     * The disabled and disconnected constants continue the numbering at 2131231373 to 2131231376,
     * again dark before light. ic_mr_button_grey then takes 2131231377, the last value of this
     * run.
     */
    public static final int ic_mr_button_disabled_dark=2131231373;
    public static final int ic_mr_button_disabled_light=2131231374;
    public static final int ic_mr_button_disconnected_dark=2131231375;
    public static final int ic_mr_button_disconnected_light=2131231376;
    public static final int ic_mr_button_grey=2131231377;
    /**
     * Valued 2131231424. Its counterpart ic_checked_checkbox above sits at 2131231159, so the two
     * checkbox constants are far apart in value despite their matching names.
     */
    public static final int ic_unchecked_checkbox=2131231424;
    /**
     * ic_vol_mute at 2131231428 and ic_vol_unmute at 2131231435 bound this group by value, with
     * the speaker and tv constants in between.
     */
    public static final int ic_vol_mute=2131231428;
    /**
     * The pairing differs here. speaker_dark is 2131231429 and speaker_light is 2131231432, with
     * the speaker_group pair at 2131231430 and 2131231431 between them, so a dark and light pair
     * is not always adjacent in value.
     */
    public static final int ic_vol_type_speaker_dark=2131231429;
    public static final int ic_vol_type_speaker_group_dark=2131231430;
    public static final int ic_vol_type_speaker_group_light=2131231431;
    public static final int ic_vol_type_speaker_light=2131231432;
    /**
     * The tv pair goes back to adjacent values, 2131231433 for dark and 2131231434 for light.
     */
    public static final int ic_vol_type_tv_dark=2131231433;
    public static final int ic_vol_type_tv_light=2131231434;
    public static final int ic_vol_unmute=2131231435;
    /**
     * The mr_ run starts at 2131231491 and climbs by one per declaration to 2131231518. The one
     * exception is the slot 2131231499, held by mr_cast_checkbox near the top.
     */
    public static final int mr_button_connected_dark=2131231491;
    public static final int mr_button_connected_light=2131231492;
    public static final int mr_button_connecting_dark=2131231493;
    public static final int mr_button_connecting_light=2131231494;
    /**
     * mr_button_dark and mr_button_light are not adjacent because the _static variants sit between
     * them: dark 2131231495, dark_static 2131231496, light 2131231497, light_static 2131231498.
     */
    public static final int mr_button_dark=2131231495;
    public static final int mr_button_dark_static=2131231496;
    public static final int mr_button_light=2131231497;
    public static final int mr_button_light_static=2131231498;
    /**
     * The step from mr_button_light_static (2131231498) to this field (2131231500) skips one
     * value. That value is mr_cast_checkbox's, declared near the top.
     */
    public static final int mr_cast_group_seekbar_track=2131231500;
    public static final int mr_cast_mute_button=2131231501;
    public static final int mr_cast_route_seekbar_track =2131231502;
    public static final int mr_cast_stop=2131231503;
    public static final int mr_cast_thumb=2131231504;
    public static final int mr_dialog_close_dark=2131231505;
    public static final int mr_dialog_close_light=2131231506;
    public static final int mr_dialog_material_background_dark=2131231507;
    public static final int mr_dialog_material_background_light=2131231508;
    /**
     * These are single constants, 2131231509 and 2131231510. They are separate from the
     * sixteen-step ic_group_ runs above and have no index suffix.
     */
    public static final int mr_group_collapse=2131231509;
    public static final int mr_group_expand=2131231510;
    public static final int mr_media_pause_dark=2131231511;
    public static final int mr_media_pause_light=2131231512;
    public static final int mr_media_play_dark=2131231513;
    public static final int mr_media_play_light=2131231514;
    public static final int mr_media_stop_dark=2131231515;
    public static final int mr_media_stop_light=2131231516;
    public static final int mr_vol_type_audiotrack_dark=2131231517;
    public static final int mr_vol_type_audiotrack_light=2131231518;
    /**
     * The notification constants run from 2131231536 to 2131231547 by value. The 2131231545 slot
     * is held by notification_template_icon_low_bg near the top of the file.
     */
    public static final int notification_action_background=2131231536;
    public static final int notification_bg=2131231537;
    public static final int notification_bg_low=2131231538;
    public static final int notification_bg_low_normal=2131231539;
    public static final int notification_bg_low_pressed=2131231540;
    public static final int notification_bg_normal=2131231541;
    public static final int notification_bg_normal_pressed=2131231542;
    public static final int notification_icon_background=2131231543;
    public static final int notification_template_icon_bg =2131231544;
    /**
     * This value follows 2131231544 with a one-value step, and notification_template_icon_low_bg
     * fills the value in between.
     */
    public static final int notification_tile_bg=2131231546;
    public static final int notify_panel_notification_icon_bg=2131231547;
    /**
     * These are the highest values in the class, 2131231673 and 2131231674. The class does not
     * check for repeated values, so keeping every value distinct is left to whoever edits this
     * list.
     */
    public static final int tooltip_frame_dark=2131231673;
    public static final int tooltip_frame_light=2131231674;

}
