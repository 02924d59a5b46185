/*
 * Holds 2572 named int constants and nothing else: every field is public static final, and there
 * are no methods. 2466 fields get an inline literal, so they are compile-time constants that javac
 * copies into any class that reads them. The other 106 are blank finals that the static
 * initializer at the end fills in. Reads of those go through this class at run time, and the first
 * such read triggers its initialization. Values climb with the listing from 2131951616 to
 * 2131954211 but skip some numbers, so a value cannot be worked out from a field's position.
 */
package app.resources2;

/**
 * Declaring the class final only stops subclassing; each field is already static and final on its
 * own. Changing an inline value means rebuilding every class that reads it, because javac stores
 * the value of a compile-time constant field in the reading class. A stale build keeps the old
 * number and then disagrees with this table. The 106 fields assigned in the static block do not
 * have this problem, since their readers fetch the value from this class when they run.
 */
public final class ResourceIds {
    /**
     * Lowest value in the table and the base for the offsets quoted below, where offset means
     * value minus 2131951616. Names run in character-code order, so all the capitalised names come
     * before any lowercase one: capital letters are codes 65 to 90 and lowercase letters 97 to
     * 122. Here the field's position (index 0) and its offset (0) still agree.
     */
    public static final int DEVICE_PREFERENCES_KEY = 2131951616;
    /**
     * Index 1 and offset 1 still match here. They first drift apart where a number in the run is
     * skipped, and from there the gap only grows. So code must use the stored number itself and
     * never rebuild it from where a name sits in the list.
     */
    public static final int IMPLEMENTATION_ID = 2131951617;
    /**
     * MANAGED_USER_PREFERENCES_KEY sorts before the MediaControlView_ names even though both start
     * with M. The second characters decide it: capital A is code 65 and lowercase e is code 101.
     * The listing compares raw character codes, not letters without regard to case.
     */
    public static final int MANAGED_USER_PREFERENCES_KEY = 2131951618;
    /**
     * Fourteen MediaControlView_ fields sit here, from 2131951619 to 2131951632. That is
     * 2131951632 minus 2131951619 plus 1 = 14 numbers for 14 names, so this group has no skipped
     * value inside it. A new name added to the group would push every later inline value up unless
     * it took an unused number elsewhere.
     */
    public static final int MediaControlView_ad_remaining_time = 2131951619;
    public static final int MediaControlView_ad_skip_wait_time = 2131951620;
    public static final int MediaControlView_ad_text = 2131951621;
    public static final int MediaControlView_audio_track_none_text = 2131951622;
    public static final int MediaControlView_audio_track_number_text = 2131951623;
    public static final int MediaControlView_audio_track_text = 2131951624;
    public static final int MediaControlView_custom_playback_speed_text = 2131951625;
    public static final int MediaControlView_playback_speed_normal = 2131951626;
    public static final int MediaControlView_playback_speed_text = 2131951627;
    public static final int MediaControlView_subtitle_off_text = 2131951628;
    /**
     * The name ending number_and_lang_text comes before the one ending number_text. After the
     * shared part "number_", the next characters are a (97) and t (116). This is the same
     * character-by-character rule that orders every group in the table.
     */
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131951629;
    public static final int MediaControlView_subtitle_track_number_text = 2131951630;
    public static final int MediaControlView_time_placeholder = 2131951631;
    public static final int MediaControlView_video_quality_auto_text = 2131951632;
    /**
     * PRODUCT_NAME gets 2131951633, just after the MediaControlView_ group, because P (80) sorts
     * after M (77). It comes before SHARED_PREFERENCES_KEY at 2131951634, since S is 83. Those two
     * are the last capitalised names; lowercase names start right after at 2131951635.
     */
    public static final int PRODUCT_NAME = 2131951633;
    public static final int SHARED_PREFERENCES_KEY = 2131951634;
    /**
     * The abc_ group holds 27 fields valued 2131951635 through 2131951661 with no gap: 2131951661
     * minus 2131951635 plus 1 = 27. All of them are inline literals, so each is a compile-time
     * constant and can appear in a switch case label or an annotation element.
     */
    public static final int abc_action_bar_home_description = 2131951635;
    public static final int abc_action_bar_up_description = 2131951636;
    public static final int abc_action_menu_overflow_description = 2131951637;
    public static final int abc_action_mode_done = 2131951638;
    /**
     * abc_activity_chooser_view_see_all sorts before abc_activitychooserview_choose_application.
     * After "activity", the underscore (95) in the first name is lower than the letter c (99) in
     * the second. An underscore therefore places a name ahead of a longer word that continues with
     * a lowercase letter.
     */
    public static final int abc_activity_chooser_view_see_all = 2131951639;
    public static final int abc_activitychooserview_choose_application = 2131951640;
    /**
     * abc_capital_off (2131951641) comes before abc_capital_on (2131951642) because f (102) is
     * lower than n (110). The two values differ by exactly 1. Code that tells them apart must
     * compare the full int, since neither value carries any flag bit that marks "on" or "off".
     */
    public static final int abc_capital_off = 2131951641;
    public static final int abc_capital_on = 2131951642;
    public static final int abc_menu_alt_shortcut_label = 2131951643;
    public static final int abc_menu_ctrl_shortcut_label = 2131951644;
    public static final int abc_menu_delete_shortcut_label = 2131951645;
    public static final int abc_menu_enter_shortcut_label = 2131951646;
    public static final int abc_menu_function_shortcut_label = 2131951647;
    public static final int abc_menu_meta_shortcut_label = 2131951648;
    public static final int abc_menu_shift_shortcut_label = 2131951649;
    public static final int abc_menu_space_shortcut_label = 2131951650;
    public static final int abc_menu_sym_shortcut_label = 2131951651;
    public static final int abc_prepend_shortcut_label = 2131951652;
    public static final int abc_search_hint = 2131951653;
    public static final int abc_searchview_description_clear = 2131951654;
    public static final int abc_searchview_description_query = 2131951655;
    public static final int abc_searchview_description_search = 2131951656;
    public static final int abc_searchview_description_submit = 2131951657;
    public static final int abc_searchview_description_voice = 2131951658;
    public static final int abc_shareactionprovider_share_with = 2131951659;
    public static final int abc_shareactionprovider_share_with_application = 2131951660;
    public static final int abc_toolbar_collapse_description = 2131951661;
    /**
     * Seven activity_title_ fields with inline values take 2131951662 to 2131951668. The group
     * then continues with two blank finals further down. So one name group can mix both kinds of
     * initialization, and a reader cannot assume from the prefix alone whether a field is a
     * compile-time constant.
     */
    public static final int activity_title_blocked_sources = 2131951662;
    public static final int activity_title_change_location = 2131951663;
    public static final int activity_title_help_and_support = 2131951664;
    public static final int activity_title_location_select = 2131951665;
    public static final int activity_title_places_overlay = 2131951666;
    public static final int activity_title_reader_mode = 2131951667;
    public static final int activity_title_send_feedback = 2131951668;
    /**
     * A blank final: its value, 2131951669, is set in the static block at the end of the class.
     * Because it is not a constant expression, it cannot be a switch case label or an annotation
     * element value. Reading it from another class also initializes this class first, which runs
     * all 106 assignments of the static block.
     */
    public static final int activity_title_settings;
    /**
     * Gets 2131951671 in the static block. No field here holds 2131951670, the first skipped
     * number in the table (offset 54). From this point on, a field's index is at least one lower
     * than its offset.
     */
    public static final int activity_title_weather_details;
    /**
     * Inline again at 2131951672. A worked check: this field's index is 55 and its offset is
     * 2131951672 − 2131951616 = 56. The difference of 1 comes from the single skipped number,
     * 2131951670, just above.
     */
    public static final int activity_title_widgets = 2131951672;
    /**
     * The bare name ad (2131951673) comes before ad_attribution because a name that is a prefix of
     * another sorts first. The same rule puts add before add_a_news_feed and balance before
     * balance_amount further on.
     */
    public static final int ad = 2131951673;
    public static final int ad_attribution = 2131951674;
    /**
     * Four ad_ click and impression fields for banner and interstitial here are inline constants
     * (2131951675 to 2131951679, skipping none). The two native ones just below are blank finals.
     * Code that switches over the whole family cannot use a switch statement for all six.
     */
    public static final int ad_banner_clicked_adjust_id = 2131951675;
    public static final int ad_banner_impression_adjust_id = 2131951676;
    public static final int ad_free_time_remaining = 2131951677;
    public static final int ad_interstitial_clicked_adjust_id = 2131951678;
    public static final int ad_interstitial_impression_adjust_id = 2131951679;
    /**
     * Both ad_native_ fields are blank finals holding 2131951680 and 2131951681, assigned in the
     * static block in the same order they are declared. Nothing in the static block reads one
     * field to compute another, so reordering those assignment lines would not change any value.
     */
    public static final int ad_native_clicked_adjust_id;
    public static final int ad_native_impression_adjust_id;
    /**
     * add (2131951682) follows ad_native_impression_adjust_id (2131951681). Comparing "ad_" with
     * "add", the underscore (95) is lower than d (100), so every ad_ name precedes every add name.
     */
    public static final int add = 2131951682;
    public static final int add_a_news_feed = 2131951683;
    public static final int add_comment = 2131951684;
    public static final int add_feed = 2131951685;
    public static final int add_to_homescreen = 2131951686;
    public static final int adj_app_token = 2131951687;
    public static final int adjust_privacy_policy_url = 2131951688;
    public static final int advertisement = 2131951689;
    public static final int album_art_alt = 2131951690;
    /**
     * allow holds 2131951691, offset 75, while its index is 74. The one skipped number
     * (2131951670) explains the difference. Directly after this field, 2131951692 is skipped too.
     */
    public static final int allow = 2131951691;
    /**
     * androidx_startup takes 2131951693, one past the skipped 2131951692. Its offset is 77 and its
     * index is 75, so the difference has grown to 2.
     */
    public static final int androidx_startup = 2131951693;
    /**
     * app_host_name (2131951694) and app_name (2131951695) are both blank finals. Their neighbours
     * androidx_startup and app_tagline are inline. Adding or removing a blank final needs both the
     * declaration and exactly one matching assignment in the static block, or the class does not
     * compile.
     */
    public static final int app_host_name;
    /**
     * After app_name, 2131951696 is skipped, and app_tagline below gets 2131951697. For
     * app_tagline, index 78 and offset 81 differ by 3, one for each skipped number so far:
     * 2131951670, 2131951692 and 2131951696.
     */
    public static final int app_name;
    public static final int app_tagline = 2131951697;
    public static final int app_version_prefix = 2131951698;
    public static final int appbar_scrolling_view_behavior = 2131951699;
    public static final int applovin_list_item_image_description = 2131951700;
    public static final int applying = 2131951701;
    public static final int appwidget_content_description_news_feed = 2131951702;
    public static final int appwidget_content_description_news_search = 2131951703;
    public static final int appwidget_pref_summary = 2131951704;
    public static final int appwidget_pref_title_news_feed = 2131951705;
    public static final int appwidget_pref_title_news_search = 2131951706;
    /**
     * From appwidget_setup_text through backup_complete, blank finals alternate with inline
     * fields. 2131951707 and 2131951708 are blank finals, 2131951709 is inline, and 2131951710 is
     * a blank final. Then 2131951711 is skipped, 2131951712 to 2131951714 are blank finals,
     * 2131951715 is inline and 2131951716 is a blank final. Whether a field is a compile-time
     * constant therefore has to be checked name by name.
     */
    public static final int appwidget_setup_text;
    public static final int article_history;
    /**
     * article_loading is inline at 2131951709, between two blank finals. Any class that reads it
     * gets 2131951709 copied into its own bytecode at compile time. Reading it never triggers the
     * static initializer of this class, unlike reading article_history just above.
     */
    public static final int article_loading = 2131951709;
    public static final int article_shared_adjust_id;
    public static final int auth_activity_opt_in_text;
    public static final int auth_activity_summary;
    public static final int auth_activity_title;
    /**
     * back holds 2131951715, offset 99 and index 95. The difference of 4 counts the skipped
     * numbers up to here: 2131951670, 2131951692, 2131951696 and 2131951711.
     */
    public static final int back = 2131951715;
    public static final int backup_complete;
    public static final int backup_feeds = 2131951717;
    /**
     * balance (2131951718) sorts before balance_amount (2131951719) because it is a prefix of the
     * longer name. The two differ by 1 in value, and no other field lies between them.
     */
    public static final int balance = 2131951718;
    public static final int balance_amount = 2131951719;
    /**
     * Fourteen banner_ fields run without a break from 2131951720 to 2131951733: 2131951733 −
     * 2131951720 + 1 = 14. Within the group, banner_medium_rectangle_* names come before
     * banner_news* because m (109) is lower than n (110).
     */
    public static final int banner_custom_content_activity = 2131951720;
    public static final int banner_game = 2131951721;
    public static final int banner_games_category = 2131951722;
    public static final int banner_games_list = 2131951723;
    public static final int banner_medium_rectangle_custom_content_activity = 2131951724;
    public static final int banner_medium_rectangle_games_start = 2131951725;
    public static final int banner_medium_rectangle_news_feed = 2131951726;
    public static final int banner_medium_rectangle_news_search = 2131951727;
    public static final int banner_news = 2131951728;
    public static final int banner_news_feed = 2131951729;
    public static final int banner_news_search = 2131951730;
    public static final int banner_news_video = 2131951731;
    public static final int banner_reader_mode = 2131951732;
    public static final int banner_weather_details = 2131951733;
    /**
     * base_api_url (2131951734) and base_image_url (2131951735) are both blank finals. Their
     * values come from the static block, not from this declaration. Searching for a name's number
     * therefore means looking in two places in this file.
     */
    public static final int base_api_url;
    public static final int base_image_url;
    /**
     * block_source (2131951736) and block_user (2131951737) precede the blocked_sources_* trio.
     * Comparing "block_" with "blocke", the underscore (95) is lower than e (101).
     */
    public static final int block_source = 2131951736;
    public static final int block_user = 2131951737;
    /**
     * The three blocked_sources_ fields are blank finals valued 2131951738, 2131951739 and
     * 2131951740, assigned in the static block in this same order. All three must stay assigned
     * exactly once there.
     */
    public static final int blocked_sources_empty_text;
    public static final int blocked_sources_snackbar;
    public static final int blocked_sources_summary_text;
    /**
     * bottom_sheet_behavior (2131951741) sorts before bottomsheet_action_expand_halfway
     * (2131951742). After "bottom", the underscore (95) comes before s (115).
     */
    public static final int bottom_sheet_behavior = 2131951741;
    public static final int bottomsheet_action_expand_halfway = 2131951742;
    public static final int cancel = 2131951743;
    /**
     * The cast_ group holds 45 inline fields from 2131951744 to 2131951788, with no number
     * skipped: 2131951788 − 2131951744 + 1 = 45. All are compile-time constants.
     */
    public static final int cast_ad_label = 2131951744;
    public static final int cast_casting_to_device = 2131951745;
    public static final int cast_closed_captions = 2131951746;
    public static final int cast_closed_captions_unavailable = 2131951747;
    public static final int cast_connecting_to_device = 2131951748;
    public static final int cast_disconnect = 2131951749;
    public static final int cast_dynamic_group_name_format = 2131951750;
    public static final int cast_expanded_controller_ad_image_description = 2131951751;
    public static final int cast_expanded_controller_ad_in_progress = 2131951752;
    public static final int cast_expanded_controller_background_image = 2131951753;
    public static final int cast_expanded_controller_live_head_description = 2131951754;
    public static final int cast_expanded_controller_live_stream_indicator = 2131951755;
    public static final int cast_expanded_controller_loading = 2131951756;
    public static final int cast_expanded_controller_skip_ad_label = 2131951757;
    public static final int cast_expanded_controller_skip_ad_text = 2131951758;
    public static final int cast_forward = 2131951759;
    /**
     * cast_forward (2131951759) precedes cast_forward_10 (2131951760) and cast_forward_30
     * (2131951761). The shorter prefix sorts first, then the digit characters 1 (49) and 3 (51)
     * decide the order. The same pattern holds for cast_rewind and its _10 and _30 forms.
     */
    public static final int cast_forward_10 = 2131951760;
    public static final int cast_forward_30 = 2131951761;
    public static final int cast_intro_overlay_button_text = 2131951762;
    public static final int cast_invalid_stream_duration_text = 2131951763;
    public static final int cast_invalid_stream_position_text = 2131951764;
    public static final int cast_live_label = 2131951765;
    public static final int cast_mute = 2131951766;
    public static final int cast_notification_connected_message = 2131951767;
    public static final int cast_notification_connecting_message = 2131951768;
    public static final int cast_notification_default_channel_name = 2131951769;
    public static final int cast_notification_disconnect = 2131951770;
    public static final int cast_pause = 2131951771;
    public static final int cast_play = 2131951772;
    public static final int cast_rewind = 2131951773;
    public static final int cast_rewind_10 = 2131951774;
    public static final int cast_rewind_30 = 2131951775;
    public static final int cast_seek_bar = 2131951776;
    public static final int cast_skip_next = 2131951777;
    public static final int cast_skip_prev = 2131951778;
    public static final int cast_stop = 2131951779;
    public static final int cast_stop_live_stream = 2131951780;
    public static final int cast_tracks_chooser_dialog_audio = 2131951781;
    public static final int cast_tracks_chooser_dialog_cancel = 2131951782;
    public static final int cast_tracks_chooser_dialog_closed_captions = 2131951783;
    public static final int cast_tracks_chooser_dialog_default_track_name = 2131951784;
    public static final int cast_tracks_chooser_dialog_none = 2131951785;
    public static final int cast_tracks_chooser_dialog_ok = 2131951786;
    public static final int cast_tracks_chooser_dialog_subtitles = 2131951787;
    public static final int cast_unmute = 2131951788;
    /**
     * The five cat_N_hurricane names (2131951789 to 2131951793) sort before cat_about. Digit
     * characters 1 to 5 (codes 49 to 53) are lower than any lowercase letter, so these names come
     * first even though they hold words after the digit.
     */
    public static final int cat_1_hurricane = 2131951789;
    public static final int cat_2_hurricane = 2131951790;
    public static final int cat_3_hurricane = 2131951791;
    public static final int cat_4_hurricane = 2131951792;
    public static final int cat_5_hurricane = 2131951793;
    /**
     * cat_about is a blank final set to 2131951794 in the static block. It comes right after
     * cat_5_hurricane (2131951793), so its number follows straight on even though it is assigned
     * elsewhere.
     */
    public static final int cat_about;
    public static final int cat_advertisements = 2131951795;
    public static final int cat_all_apps = 2131951796;
    public static final int cat_app_dock = 2131951797;
    public static final int cat_app_drawer = 2131951798;
    /**
     * cat_app_drawer_labels (2131951799) precedes cat_appwidgets (2131951800, a blank final).
     * Comparing "cat_app_" with "cat_appw", the underscore (95) is lower than w (119).
     */
    public static final int cat_app_drawer_labels = 2131951799;
    public static final int cat_appwidgets;
    public static final int cat_badges = 2131951801;
    public static final int cat_behavior = 2131951802;
    public static final int cat_buttons = 2131951803;
    public static final int cat_contact_us = 2131951804;
    public static final int cat_desktop = 2131951805;
    public static final int cat_desktop_labels = 2131951806;
    public static final int cat_developer_mode = 2131951807;
    public static final int cat_folder_labels = 2131951808;
    public static final int cat_folders = 2131951809;
    public static final int cat_general = 2131951810;
    public static final int cat_gestures = 2131951811;
    public static final int cat_icons = 2131951812;
    public static final int cat_labels = 2131951813;
    public static final int cat_language = 2131951814;
    public static final int cat_misc = 2131951815;
    public static final int cat_notifications = 2131951816;
    public static final int cat_search_bar = 2131951817;
    public static final int cat_sources = 2131951818;
    public static final int cat_support = 2131951819;
    public static final int cat_sync = 2131951820;
    public static final int cat_theme = 2131951821;
    public static final int cat_toolbar = 2131951822;
    public static final int cat_workspace = 2131951823;
    /**
     * The three character_counter_ fields take 2131951824 to 2131951826. The name ending
     * content_description comes first, then overflowed_content_description (c 99 before o 111),
     * then pattern (p 112).
     */
    public static final int character_counter_content_description = 2131951824;
    public static final int character_counter_overflowed_content_description = 2131951825;
    public static final int character_counter_pattern = 2131951826;
    public static final int chip_text = 2131951827;
    public static final int clear_text_end_icon_content_description = 2131951828;
    public static final int close = 2131951829;
    public static final int close_button_default_text = 2131951830;
    /**
     * close_button_type_face holds 2131951831. The next field below starts at 2131951833, so
     * 2131951832 is skipped.
     */
    public static final int close_button_type_face = 2131951831;
    /**
     * Holds 2131951833. Its index is 212 and its offset 217, a difference of 5 that matches the
     * five skipped numbers so far: 2131951670, 2131951692, 2131951696, 2131951711 and 2131951832.
     */
    public static final int com_facebook_device_auth_instructions = 2131951833;
    public static final int com_facebook_image_download_unknown_error = 2131951834;
    public static final int com_facebook_internet_permission_error_message = 2131951835;
    public static final int com_facebook_internet_permission_error_title = 2131951836;
    public static final int com_facebook_like_button_liked = 2131951837;
    public static final int com_facebook_like_button_not_liked = 2131951838;
    public static final int com_facebook_loading = 2131951839;
    public static final int com_facebook_loginview_cancel_action = 2131951840;
    public static final int com_facebook_loginview_log_in_button = 2131951841;
    public static final int com_facebook_loginview_log_in_button_continue = 2131951842;
    public static final int com_facebook_loginview_log_in_button_long = 2131951843;
    public static final int com_facebook_loginview_log_out_action = 2131951844;
    public static final int com_facebook_loginview_log_out_button = 2131951845;
    public static final int com_facebook_loginview_logged_in_as = 2131951846;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131951847;
    public static final int com_facebook_send_button_text = 2131951848;
    public static final int com_facebook_share_button_text = 2131951849;
    public static final int com_facebook_smart_device_instructions = 2131951850;
    public static final int com_facebook_smart_device_instructions_or = 2131951851;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131951852;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131951853;
    public static final int com_facebook_smart_login_confirmation_title = 2131951854;
    public static final int com_facebook_tooltip_default = 2131951855;
    public static final int com_mopub_nativeads_sponsored_by = 2131951856;
    /**
     * comment_deleted is a blank final (2131951857). It follows the com_ names because "com_"
     * sorts before "comm": underscore 95 against m 109.
     */
    public static final int comment_deleted;
    /**
     * The common_ names run 2131951858 to 2131951875, 18 values for 18 fields, all inline. A case
     * label in a switch over these compiles because each is a constant expression.
     */
    public static final int common_google_play_services_enable_button = 2131951858;
    public static final int common_google_play_services_enable_text = 2131951859;
    public static final int common_google_play_services_enable_title = 2131951860;
    public static final int common_google_play_services_install_button = 2131951861;
    public static final int common_google_play_services_install_text = 2131951862;
    public static final int common_google_play_services_install_title = 2131951863;
    public static final int common_google_play_services_notification_channel_name = 2131951864;
    public static final int common_google_play_services_notification_ticker = 2131951865;
    public static final int common_google_play_services_unknown_issue = 2131951866;
    public static final int common_google_play_services_unsupported_text = 2131951867;
    public static final int common_google_play_services_update_button = 2131951868;
    public static final int common_google_play_services_update_text = 2131951869;
    public static final int common_google_play_services_update_title = 2131951870;
    public static final int common_google_play_services_updating_text = 2131951871;
    public static final int common_google_play_services_wear_update_text = 2131951872;
    public static final int common_open_on_phone = 2131951873;
    public static final int common_signin_button_text = 2131951874;
    public static final int common_signin_button_text_long = 2131951875;
    /**
     * confirmation_are_you_sure gets 2131951876 in the static block, right after the common_ group
     * ends at 2131951875. The inline content_description_ fields resume at 2131951877.
     */
    public static final int confirmation_are_you_sure;
    /**
     * Six content_description_ fields are inline from 2131951877 to 2131951882. continue_loud
     * follows at 2131951883 because "conte" sorts before "conti" (e 101, i 105).
     */
    public static final int content_description_ad_choices = 2131951877;
    public static final int content_description_ad_icon = 2131951878;
    public static final int content_description_ad_image = 2131951879;
    public static final int content_description_ad_privacy_info_image = 2131951880;
    public static final int content_description_app_icon = 2131951881;
    public static final int content_description_article_image = 2131951882;
    public static final int continue_loud = 2131951883;
    public static final int copy = 2131951884;
    /**
     * copy_link is a blank final (2131951885) placed between copy (2131951884) and copy_toast_msg
     * (2131951886). "copy_l" sorts before "copy_t" since l (108) is lower than t (116).
     */
    public static final int copy_link;
    public static final int copy_toast_msg = 2131951886;
    public static final int current_conditions = 2131951887;
    /**
     * current_location is a blank final (2131951888) after current_conditions (2131951887), since
     * c (99) precedes l (108). All current_ names come before currently_ names because, after
     * "current", the underscore (95) is lower than l (108).
     */
    public static final int current_location;
    /**
     * currently_feels_like_label (2131951889) and currently_humidity_label (2131951891) are blank
     * finals. currently_humidity between them (2131951890) is inline. A name and its _label
     * partner can therefore differ in whether they are compile-time constants.
     */
    public static final int currently_feels_like_label;
    public static final int currently_humidity = 2131951890;
    public static final int currently_humidity_label;
    public static final int currently_last_updated_label = 2131951892;
    public static final int currently_precipitation = 2131951893;
    public static final int currently_precipitation_label = 2131951894;
    public static final int currently_pressure = 2131951895;
    public static final int currently_pressure_label = 2131951896;
    public static final int currently_temperature = 2131951897;
    /**
     * The temperature fields order as _c, _f, _high_c, _high_f, _high_label, _low_c, _low_f,
     * _low_label. Here c (99) comes before f (102), h (104) and l (108). The values 2131951898 to
     * 2131951905 follow that order one by one.
     */
    public static final int currently_temperature_c = 2131951898;
    public static final int currently_temperature_f = 2131951899;
    public static final int currently_temperature_high_c = 2131951900;
    public static final int currently_temperature_high_f = 2131951901;
    public static final int currently_temperature_high_label = 2131951902;
    public static final int currently_temperature_low_c = 2131951903;
    public static final int currently_temperature_low_f = 2131951904;
    public static final int currently_temperature_low_label = 2131951905;
    public static final int currently_wind = 2131951906;
    public static final int currently_wind_label = 2131951907;
    public static final int daily_forecast = 2131951908;
    public static final int dark_theme = 2131951909;
    /**
     * date_format_month_day (2131951910) precedes date_format_year_month_day (2131951911) because
     * m (109) is lower than y (121).
     */
    public static final int date_format_month_day = 2131951910;
    public static final int date_format_year_month_day = 2131951911;
    public static final int default_notification_channel_name = 2131951912;
    public static final int default_web_client_id = 2131951913;
    public static final int define_roundedimageview = 2131951914;
    public static final int delete_comment = 2131951915;
    public static final int delete_feed = 2131951916;
    public static final int dialog_buy_item = 2131951917;
    public static final int dialog_message_app_rating = 2131951918;
    /**
     * dialog_message_clear_history is a blank final (2131951919). The following
     * dialog_title_app_rating (2131951920) is inline, and the five dialog_title_ names after it
     * (2131951921 to 2131951925) are blank finals. The dialog_title_ group is therefore split
     * between both kinds of initialization.
     */
    public static final int dialog_message_clear_history;
    public static final int dialog_title_app_rating = 2131951920;
    public static final int dialog_title_clear_history;
    public static final int dialog_title_delete_feed;
    public static final int dialog_title_edit_feed;
    public static final int dialog_title_select_news_feed;
    public static final int dialog_title_validating_feed_url;
    /**
     * disclaimer_reader_mode (2131951926) follows the dialog_ names because "dia" sorts before
     * "dis" (a 97, s 115).
     */
    public static final int disclaimer_reader_mode = 2131951926;
    public static final int discrimination = 2131951927;
    public static final int done = 2131951928;
    public static final int download = 2131951929;
    public static final int downloading = 2131951930;
    public static final int duration_format = 2131951931;
    public static final int duration_unknown = 2131951932;
    public static final int earn_more_coins = 2131951933;
    public static final int edit = 2131951934;
    public static final int edit_feed = 2131951935;
    public static final int empty = 2131951936;
    public static final int empty_podcasts = 2131951937;
    /**
     * enticement_clicked_adjust_id is a blank final (2131951938) between empty_podcasts
     * (2131951937) and episode_search_hint (2131951939). The order goes "em", "en", "ep", as m, n
     * and p are codes 109, 110 and 112.
     */
    public static final int enticement_clicked_adjust_id;
    public static final int episode_search_hint = 2131951939;
    public static final int error_icon_content_description = 2131951940;
    public static final int error_invalid_input = 2131951941;
    public static final int error_text_rating_required = 2131951942;
    /**
     * The exo_ group holds 54 inline fields from 2131951943 to 2131951996: 2131951996 − 2131951943
     * + 1 = 54, with no number skipped.
     */
    public static final int exo_controls_cc_disabled_description = 2131951943;
    public static final int exo_controls_cc_enabled_description = 2131951944;
    public static final int exo_controls_custom_playback_speed = 2131951945;
    public static final int exo_controls_fastforward_description = 2131951946;
    public static final int exo_controls_fullscreen_enter_description = 2131951947;
    public static final int exo_controls_fullscreen_exit_description = 2131951948;
    public static final int exo_controls_hide = 2131951949;
    public static final int exo_controls_next_description = 2131951950;
    public static final int exo_controls_overflow_hide_description = 2131951951;
    public static final int exo_controls_overflow_show_description = 2131951952;
    public static final int exo_controls_pause_description = 2131951953;
    public static final int exo_controls_play_description = 2131951954;
    /**
     * exo_controls_playback_speed (2131951955) precedes exo_controls_playback_speed_normal
     * (2131951956), because a prefix sorts first.
     */
    public static final int exo_controls_playback_speed = 2131951955;
    public static final int exo_controls_playback_speed_normal = 2131951956;
    public static final int exo_controls_previous_description = 2131951957;
    public static final int exo_controls_repeat_all_description = 2131951958;
    public static final int exo_controls_repeat_off_description = 2131951959;
    public static final int exo_controls_repeat_one_description = 2131951960;
    public static final int exo_controls_rewind_description = 2131951961;
    public static final int exo_controls_seek_bar_description = 2131951962;
    public static final int exo_controls_settings_description = 2131951963;
    public static final int exo_controls_show = 2131951964;
    public static final int exo_controls_shuffle_off_description = 2131951965;
    public static final int exo_controls_shuffle_on_description = 2131951966;
    public static final int exo_controls_stop_description = 2131951967;
    public static final int exo_controls_time_placeholder = 2131951968;
    public static final int exo_controls_vr_description = 2131951969;
    public static final int exo_download_completed = 2131951970;
    public static final int exo_download_description = 2131951971;
    public static final int exo_download_downloading = 2131951972;
    public static final int exo_download_failed = 2131951973;
    public static final int exo_download_notification_channel_name = 2131951974;
    public static final int exo_download_removing = 2131951975;
    public static final int exo_item_list = 2131951976;
    public static final int exo_media_action_repeat_all_description = 2131951977;
    public static final int exo_media_action_repeat_off_description = 2131951978;
    public static final int exo_media_action_repeat_one_description = 2131951979;
    public static final int exo_track_bitrate = 2131951980;
    public static final int exo_track_mono = 2131951981;
    public static final int exo_track_resolution = 2131951982;
    public static final int exo_track_role_alternate = 2131951983;
    public static final int exo_track_role_closed_captions = 2131951984;
    public static final int exo_track_role_commentary = 2131951985;
    public static final int exo_track_role_supplementary = 2131951986;
    public static final int exo_track_selection_auto = 2131951987;
    public static final int exo_track_selection_none = 2131951988;
    public static final int exo_track_selection_title_audio = 2131951989;
    public static final int exo_track_selection_title_text = 2131951990;
    public static final int exo_track_selection_title_video = 2131951991;
    public static final int exo_track_stereo = 2131951992;
    public static final int exo_track_surround = 2131951993;
    /**
     * exo_track_surround_5_point_1 (2131951994) precedes exo_track_surround_7_point_1
     * (2131951995), as digit 5 (53) is lower than 7 (55). Plain exo_track_surround (2131951993)
     * comes before both as their prefix.
     */
    public static final int exo_track_surround_5_point_1 = 2131951994;
    public static final int exo_track_surround_7_point_1 = 2131951995;
    public static final int exo_track_unknown = 2131951996;
    public static final int expand_button_title = 2131951997;
    public static final int exposed_dropdown_menu_content_description = 2131951998;
    /**
     * The fa_ group starts here at 2131951999 and ends at 2131953498: 1500 values for 1500 fields,
     * all inline. fa_500px is first because the digit 5 (53) is lower than any lowercase letter.
     * Its index is 378 and its offset 383, a difference of 5 that matches the five skipped numbers
     * above.
     */
    public static final int fa_500px = 2131951999;
    public static final int fa_accessible_icon = 2131952000;
    public static final int fa_accusoft = 2131952001;
    public static final int fa_acquisitions_incorporated = 2131952002;
    public static final int fa_ad_solid = 2131952003;
    public static final int fa_address_book = 2131952004;
    public static final int fa_address_book_solid = 2131952005;
    public static final int fa_address_card = 2131952006;
    public static final int fa_address_card_solid = 2131952007;
    public static final int fa_adjust_solid = 2131952008;
    public static final int fa_adn = 2131952009;
    public static final int fa_adobe = 2131952010;
    public static final int fa_adversal = 2131952011;
    public static final int fa_affiliatetheme = 2131952012;
    public static final int fa_air_freshener_solid = 2131952013;
    public static final int fa_algolia = 2131952014;
    public static final int fa_align_center_solid = 2131952015;
    public static final int fa_align_justify_solid = 2131952016;
    public static final int fa_align_left_solid = 2131952017;
    public static final int fa_align_right_solid = 2131952018;
    public static final int fa_alipay = 2131952019;
    public static final int fa_allergies_solid = 2131952020;
    public static final int fa_amazon = 2131952021;
    public static final int fa_amazon_pay = 2131952022;
    public static final int fa_ambulance_solid = 2131952023;
    public static final int fa_american_sign_language_interpreting_solid = 2131952024;
    public static final int fa_amilia = 2131952025;
    public static final int fa_anchor_solid = 2131952026;
    public static final int fa_android = 2131952027;
    public static final int fa_angellist = 2131952028;
    public static final int fa_angle_double_down_solid = 2131952029;
    public static final int fa_angle_double_left_solid = 2131952030;
    public static final int fa_angle_double_right_solid = 2131952031;
    public static final int fa_angle_double_up_solid = 2131952032;
    public static final int fa_angle_down_solid = 2131952033;
    public static final int fa_angle_left_solid = 2131952034;
    public static final int fa_angle_right_solid = 2131952035;
    public static final int fa_angle_up_solid = 2131952036;
    public static final int fa_angry = 2131952037;
    public static final int fa_angry_solid = 2131952038;
    public static final int fa_angrycreative = 2131952039;
    public static final int fa_angular = 2131952040;
    public static final int fa_ankh_solid = 2131952041;
    public static final int fa_app_store = 2131952042;
    public static final int fa_app_store_ios = 2131952043;
    public static final int fa_apper = 2131952044;
    public static final int fa_apple = 2131952045;
    public static final int fa_apple_alt_solid = 2131952046;
    public static final int fa_apple_pay = 2131952047;
    public static final int fa_archive_solid = 2131952048;
    public static final int fa_archway_solid = 2131952049;
    public static final int fa_arrow_alt_circle_down = 2131952050;
    public static final int fa_arrow_alt_circle_down_solid = 2131952051;
    public static final int fa_arrow_alt_circle_left = 2131952052;
    public static final int fa_arrow_alt_circle_left_solid = 2131952053;
    public static final int fa_arrow_alt_circle_right = 2131952054;
    public static final int fa_arrow_alt_circle_right_solid = 2131952055;
    public static final int fa_arrow_alt_circle_up = 2131952056;
    public static final int fa_arrow_alt_circle_up_solid = 2131952057;
    public static final int fa_arrow_circle_down_solid = 2131952058;
    public static final int fa_arrow_circle_left_solid = 2131952059;
    public static final int fa_arrow_circle_right_solid = 2131952060;
    public static final int fa_arrow_circle_up_solid = 2131952061;
    public static final int fa_arrow_down_solid = 2131952062;
    public static final int fa_arrow_left_solid = 2131952063;
    public static final int fa_arrow_right_solid = 2131952064;
    public static final int fa_arrow_up_solid = 2131952065;
    public static final int fa_arrows_alt_h_solid = 2131952066;
    public static final int fa_arrows_alt_solid = 2131952067;
    public static final int fa_arrows_alt_v_solid = 2131952068;
    public static final int fa_artstation = 2131952069;
    public static final int fa_assistive_listening_systems_solid = 2131952070;
    public static final int fa_asterisk_solid = 2131952071;
    public static final int fa_asymmetrik = 2131952072;
    public static final int fa_at_solid = 2131952073;
    public static final int fa_atlas_solid = 2131952074;
    public static final int fa_atlassian = 2131952075;
    public static final int fa_atom_solid = 2131952076;
    public static final int fa_audible = 2131952077;
    public static final int fa_audio_description_solid = 2131952078;
    public static final int fa_autoprefixer = 2131952079;
    public static final int fa_avianex = 2131952080;
    public static final int fa_aviato = 2131952081;
    public static final int fa_award_solid = 2131952082;
    public static final int fa_aws = 2131952083;
    public static final int fa_baby_carriage_solid = 2131952084;
    public static final int fa_baby_solid = 2131952085;
    public static final int fa_backspace_solid = 2131952086;
    public static final int fa_backward_solid = 2131952087;
    public static final int fa_bacon_solid = 2131952088;
    public static final int fa_balance_scale_solid = 2131952089;
    public static final int fa_ban_solid = 2131952090;
    public static final int fa_band_aid_solid = 2131952091;
    public static final int fa_bandcamp = 2131952092;
    public static final int fa_barcode_solid = 2131952093;
    public static final int fa_bars_solid = 2131952094;
    public static final int fa_baseball_ball_solid = 2131952095;
    public static final int fa_basketball_ball_solid = 2131952096;
    public static final int fa_bath_solid = 2131952097;
    public static final int fa_battery_empty_solid = 2131952098;
    public static final int fa_battery_full_solid = 2131952099;
    public static final int fa_battery_half_solid = 2131952100;
    public static final int fa_battery_quarter_solid = 2131952101;
    public static final int fa_battery_three_quarters_solid = 2131952102;
    public static final int fa_bed_solid = 2131952103;
    public static final int fa_beer_solid = 2131952104;
    public static final int fa_behance = 2131952105;
    public static final int fa_behance_square = 2131952106;
    public static final int fa_bell = 2131952107;
    public static final int fa_bell_slash = 2131952108;
    public static final int fa_bell_slash_solid = 2131952109;
    public static final int fa_bell_solid = 2131952110;
    public static final int fa_bezier_curve_solid = 2131952111;
    public static final int fa_bible_solid = 2131952112;
    public static final int fa_bicycle_solid = 2131952113;
    public static final int fa_bimobject = 2131952114;
    public static final int fa_binoculars_solid = 2131952115;
    public static final int fa_biohazard_solid = 2131952116;
    public static final int fa_birthday_cake_solid = 2131952117;
    public static final int fa_bitbucket = 2131952118;
    public static final int fa_bitcoin = 2131952119;
    public static final int fa_bity = 2131952120;
    public static final int fa_black_tie = 2131952121;
    public static final int fa_blackberry = 2131952122;
    public static final int fa_blender_phone_solid = 2131952123;
    public static final int fa_blender_solid = 2131952124;
    public static final int fa_blind_solid = 2131952125;
    public static final int fa_blog_solid = 2131952126;
    public static final int fa_blogger = 2131952127;
    public static final int fa_blogger_b = 2131952128;
    public static final int fa_bluetooth = 2131952129;
    public static final int fa_bluetooth_b = 2131952130;
    public static final int fa_bold_solid = 2131952131;
    public static final int fa_bolt_solid = 2131952132;
    public static final int fa_bomb_solid = 2131952133;
    public static final int fa_bone_solid = 2131952134;
    public static final int fa_bong_solid = 2131952135;
    public static final int fa_book_dead_solid = 2131952136;
    public static final int fa_book_medical_solid = 2131952137;
    public static final int fa_book_open_solid = 2131952138;
    public static final int fa_book_reader_solid = 2131952139;
    public static final int fa_book_solid = 2131952140;
    public static final int fa_bookmark = 2131952141;
    public static final int fa_bookmark_solid = 2131952142;
    public static final int fa_bowling_ball_solid = 2131952143;
    public static final int fa_box_open_solid = 2131952144;
    public static final int fa_box_solid = 2131952145;
    public static final int fa_boxes_solid = 2131952146;
    public static final int fa_braille_solid = 2131952147;
    public static final int fa_brain_solid = 2131952148;
    public static final int fa_bread_slice_solid = 2131952149;
    public static final int fa_briefcase_medical_solid = 2131952150;
    public static final int fa_briefcase_solid = 2131952151;
    public static final int fa_broadcast_tower_solid = 2131952152;
    public static final int fa_broom_solid = 2131952153;
    public static final int fa_brush_solid = 2131952154;
    public static final int fa_btc = 2131952155;
    public static final int fa_bug_solid = 2131952156;
    public static final int fa_building = 2131952157;
    public static final int fa_building_solid = 2131952158;
    public static final int fa_bullhorn_solid = 2131952159;
    public static final int fa_bullseye_solid = 2131952160;
    public static final int fa_burn_solid = 2131952161;
    public static final int fa_buromobelexperte = 2131952162;
    public static final int fa_bus_alt_solid = 2131952163;
    public static final int fa_bus_solid = 2131952164;
    public static final int fa_business_time_solid = 2131952165;
    public static final int fa_buysellads = 2131952166;
    public static final int fa_calculator_solid = 2131952167;
    public static final int fa_calendar = 2131952168;
    public static final int fa_calendar_alt = 2131952169;
    public static final int fa_calendar_alt_solid = 2131952170;
    public static final int fa_calendar_check = 2131952171;
    public static final int fa_calendar_check_solid = 2131952172;
    public static final int fa_calendar_day_solid = 2131952173;
    public static final int fa_calendar_minus = 2131952174;
    public static final int fa_calendar_minus_solid = 2131952175;
    public static final int fa_calendar_plus = 2131952176;
    public static final int fa_calendar_plus_solid = 2131952177;
    public static final int fa_calendar_solid = 2131952178;
    public static final int fa_calendar_times = 2131952179;
    public static final int fa_calendar_times_solid = 2131952180;
    public static final int fa_calendar_week_solid = 2131952181;
    public static final int fa_camera_retro_solid = 2131952182;
    public static final int fa_camera_solid = 2131952183;
    public static final int fa_campground_solid = 2131952184;
    public static final int fa_canadian_maple_leaf = 2131952185;
    public static final int fa_candy_cane_solid = 2131952186;
    public static final int fa_cannabis_solid = 2131952187;
    public static final int fa_capsules_solid = 2131952188;
    public static final int fa_car_alt_solid = 2131952189;
    public static final int fa_car_battery_solid = 2131952190;
    public static final int fa_car_crash_solid = 2131952191;
    public static final int fa_car_side_solid = 2131952192;
    public static final int fa_car_solid = 2131952193;
    public static final int fa_caret_down_solid = 2131952194;
    public static final int fa_caret_left_solid = 2131952195;
    public static final int fa_caret_right_solid = 2131952196;
    public static final int fa_caret_square_down = 2131952197;
    public static final int fa_caret_square_down_solid = 2131952198;
    public static final int fa_caret_square_left = 2131952199;
    public static final int fa_caret_square_left_solid = 2131952200;
    public static final int fa_caret_square_right = 2131952201;
    public static final int fa_caret_square_right_solid = 2131952202;
    public static final int fa_caret_square_up = 2131952203;
    public static final int fa_caret_square_up_solid = 2131952204;
    public static final int fa_caret_up_solid = 2131952205;
    public static final int fa_carrot_solid = 2131952206;
    public static final int fa_cart_arrow_down_solid = 2131952207;
    public static final int fa_cart_plus_solid = 2131952208;
    public static final int fa_cash_register_solid = 2131952209;
    public static final int fa_cat_solid = 2131952210;
    public static final int fa_cc_amazon_pay = 2131952211;
    public static final int fa_cc_amex = 2131952212;
    public static final int fa_cc_apple_pay = 2131952213;
    public static final int fa_cc_diners_club = 2131952214;
    public static final int fa_cc_discover = 2131952215;
    public static final int fa_cc_jcb = 2131952216;
    public static final int fa_cc_mastercard = 2131952217;
    public static final int fa_cc_paypal = 2131952218;
    public static final int fa_cc_stripe = 2131952219;
    public static final int fa_cc_visa = 2131952220;
    public static final int fa_centercode = 2131952221;
    public static final int fa_centos = 2131952222;
    public static final int fa_certificate_solid = 2131952223;
    public static final int fa_chair_solid = 2131952224;
    public static final int fa_chalkboard_solid = 2131952225;
    public static final int fa_chalkboard_teacher_solid = 2131952226;
    public static final int fa_charging_station_solid = 2131952227;
    public static final int fa_chart_area_solid = 2131952228;
    public static final int fa_chart_bar = 2131952229;
    public static final int fa_chart_bar_solid = 2131952230;
    public static final int fa_chart_line_solid = 2131952231;
    public static final int fa_chart_pie_solid = 2131952232;
    public static final int fa_check_circle = 2131952233;
    public static final int fa_check_circle_solid = 2131952234;
    public static final int fa_check_double_solid = 2131952235;
    public static final int fa_check_solid = 2131952236;
    public static final int fa_check_square = 2131952237;
    public static final int fa_check_square_solid = 2131952238;
    public static final int fa_cheese_solid = 2131952239;
    public static final int fa_chess_bishop_solid = 2131952240;
    public static final int fa_chess_board_solid = 2131952241;
    public static final int fa_chess_king_solid = 2131952242;
    public static final int fa_chess_knight_solid = 2131952243;
    public static final int fa_chess_pawn_solid = 2131952244;
    public static final int fa_chess_queen_solid = 2131952245;
    public static final int fa_chess_rook_solid = 2131952246;
    public static final int fa_chess_solid = 2131952247;
    public static final int fa_chevron_circle_down_solid = 2131952248;
    public static final int fa_chevron_circle_left_solid = 2131952249;
    public static final int fa_chevron_circle_right_solid = 2131952250;
    public static final int fa_chevron_circle_up_solid = 2131952251;
    public static final int fa_chevron_down_solid = 2131952252;
    public static final int fa_chevron_left_solid = 2131952253;
    public static final int fa_chevron_right_solid = 2131952254;
    public static final int fa_chevron_up_solid = 2131952255;
    public static final int fa_child_solid = 2131952256;
    public static final int fa_chrome = 2131952257;
    public static final int fa_church_solid = 2131952258;
    public static final int fa_circle = 2131952259;
    public static final int fa_circle_notch_solid = 2131952260;
    public static final int fa_circle_solid = 2131952261;
    public static final int fa_city_solid = 2131952262;
    public static final int fa_clinic_medical_solid = 2131952263;
    public static final int fa_clipboard = 2131952264;
    public static final int fa_clipboard_check_solid = 2131952265;
    public static final int fa_clipboard_list_solid = 2131952266;
    public static final int fa_clipboard_solid = 2131952267;
    public static final int fa_clock = 2131952268;
    public static final int fa_clock_solid = 2131952269;
    public static final int fa_clone = 2131952270;
    public static final int fa_clone_solid = 2131952271;
    public static final int fa_closed_captioning = 2131952272;
    public static final int fa_closed_captioning_solid = 2131952273;
    public static final int fa_cloud_download_alt_solid = 2131952274;
    public static final int fa_cloud_meatball_solid = 2131952275;
    public static final int fa_cloud_moon_rain_solid = 2131952276;
    public static final int fa_cloud_moon_solid = 2131952277;
    public static final int fa_cloud_rain_solid = 2131952278;
    public static final int fa_cloud_showers_heavy_solid = 2131952279;
    public static final int fa_cloud_solid = 2131952280;
    public static final int fa_cloud_sun_rain_solid = 2131952281;
    public static final int fa_cloud_sun_solid = 2131952282;
    public static final int fa_cloud_upload_alt_solid = 2131952283;
    public static final int fa_cloudscale = 2131952284;
    public static final int fa_cloudsmith = 2131952285;
    public static final int fa_cloudversify = 2131952286;
    public static final int fa_cocktail_solid = 2131952287;
    public static final int fa_code_branch_solid = 2131952288;
    public static final int fa_code_solid = 2131952289;
    public static final int fa_codepen = 2131952290;
    public static final int fa_codiepie = 2131952291;
    public static final int fa_coffee_solid = 2131952292;
    public static final int fa_cog_solid = 2131952293;
    public static final int fa_cogs_solid = 2131952294;
    public static final int fa_coins_solid = 2131952295;
    public static final int fa_columns_solid = 2131952296;
    public static final int fa_comment = 2131952297;
    public static final int fa_comment_alt = 2131952298;
    public static final int fa_comment_alt_solid = 2131952299;
    public static final int fa_comment_dollar_solid = 2131952300;
    public static final int fa_comment_dots = 2131952301;
    public static final int fa_comment_dots_solid = 2131952302;
    public static final int fa_comment_medical_solid = 2131952303;
    public static final int fa_comment_slash_solid = 2131952304;
    public static final int fa_comment_solid = 2131952305;
    public static final int fa_comments = 2131952306;
    public static final int fa_comments_dollar_solid = 2131952307;
    public static final int fa_comments_solid = 2131952308;
    public static final int fa_compact_disc_solid = 2131952309;
    public static final int fa_compass = 2131952310;
    public static final int fa_compass_solid = 2131952311;
    public static final int fa_compress_arrows_alt_solid = 2131952312;
    public static final int fa_compress_solid = 2131952313;
    public static final int fa_concierge_bell_solid = 2131952314;
    public static final int fa_confluence = 2131952315;
    public static final int fa_connectdevelop = 2131952316;
    public static final int fa_contao = 2131952317;
    public static final int fa_cookie_bite_solid = 2131952318;
    public static final int fa_cookie_solid = 2131952319;
    public static final int fa_copy = 2131952320;
    public static final int fa_copy_solid = 2131952321;
    public static final int fa_copyright = 2131952322;
    public static final int fa_copyright_solid = 2131952323;
    public static final int fa_couch_solid = 2131952324;
    public static final int fa_cpanel = 2131952325;
    public static final int fa_creative_commons = 2131952326;
    public static final int fa_creative_commons_by = 2131952327;
    public static final int fa_creative_commons_nc = 2131952328;
    public static final int fa_creative_commons_nc_eu = 2131952329;
    public static final int fa_creative_commons_nc_jp = 2131952330;
    public static final int fa_creative_commons_nd = 2131952331;
    public static final int fa_creative_commons_pd = 2131952332;
    public static final int fa_creative_commons_pd_alt = 2131952333;
    public static final int fa_creative_commons_remix = 2131952334;
    public static final int fa_creative_commons_sa = 2131952335;
    public static final int fa_creative_commons_sampling = 2131952336;
    public static final int fa_creative_commons_sampling_plus = 2131952337;
    public static final int fa_creative_commons_share = 2131952338;
    public static final int fa_creative_commons_zero = 2131952339;
    public static final int fa_credit_card = 2131952340;
    public static final int fa_credit_card_solid = 2131952341;
    public static final int fa_critical_role = 2131952342;
    public static final int fa_crop_alt_solid = 2131952343;
    public static final int fa_crop_solid = 2131952344;
    public static final int fa_cross_solid = 2131952345;
    public static final int fa_crosshairs_solid = 2131952346;
    public static final int fa_crow_solid = 2131952347;
    public static final int fa_crown_solid = 2131952348;
    public static final int fa_crutch_solid = 2131952349;
    public static final int fa_css3 = 2131952350;
    public static final int fa_css3_alt = 2131952351;
    public static final int fa_cube_solid = 2131952352;
    public static final int fa_cubes_solid = 2131952353;
    public static final int fa_cut_solid = 2131952354;
    public static final int fa_cuttlefish = 2131952355;
    /**
     * fa_d_and_d (2131952356) precedes fa_dashcube (2131952358). Comparing "fa_d_" with "fa_da",
     * the underscore (95) is lower than a (97).
     */
    public static final int fa_d_and_d = 2131952356;
    public static final int fa_d_and_d_beyond = 2131952357;
    public static final int fa_dashcube = 2131952358;
    public static final int fa_database_solid = 2131952359;
    public static final int fa_deaf_solid = 2131952360;
    public static final int fa_delicious = 2131952361;
    public static final int fa_democrat_solid = 2131952362;
    public static final int fa_deploydog = 2131952363;
    public static final int fa_deskpro = 2131952364;
    public static final int fa_desktop_solid = 2131952365;
    public static final int fa_dev = 2131952366;
    public static final int fa_deviantart = 2131952367;
    public static final int fa_dharmachakra_solid = 2131952368;
    public static final int fa_dhl = 2131952369;
    public static final int fa_diagnoses_solid = 2131952370;
    public static final int fa_diaspora = 2131952371;
    /**
     * fa_dice_d20_solid (2131952372) precedes fa_dice_d6_solid (2131952373). Order is by character
     * code, not by number: the character 2 (50) is lower than 6 (54), so "20" comes before "6".
     */
    public static final int fa_dice_d20_solid = 2131952372;
    public static final int fa_dice_d6_solid = 2131952373;
    public static final int fa_dice_five_solid = 2131952374;
    public static final int fa_dice_four_solid = 2131952375;
    public static final int fa_dice_one_solid = 2131952376;
    public static final int fa_dice_six_solid = 2131952377;
    public static final int fa_dice_solid = 2131952378;
    public static final int fa_dice_three_solid = 2131952379;
    public static final int fa_dice_two_solid = 2131952380;
    public static final int fa_digg = 2131952381;
    public static final int fa_digital_ocean = 2131952382;
    public static final int fa_digital_tachograph_solid = 2131952383;
    public static final int fa_directions_solid = 2131952384;
    public static final int fa_discord = 2131952385;
    public static final int fa_discourse = 2131952386;
    public static final int fa_divide_solid = 2131952387;
    public static final int fa_dizzy = 2131952388;
    public static final int fa_dizzy_solid = 2131952389;
    public static final int fa_dna_solid = 2131952390;
    public static final int fa_dochub = 2131952391;
    public static final int fa_docker = 2131952392;
    public static final int fa_dog_solid = 2131952393;
    public static final int fa_dollar_sign_solid = 2131952394;
    public static final int fa_dolly_flatbed_solid = 2131952395;
    public static final int fa_dolly_solid = 2131952396;
    public static final int fa_donate_solid = 2131952397;
    public static final int fa_door_closed_solid = 2131952398;
    public static final int fa_door_open_solid = 2131952399;
    public static final int fa_dot_circle = 2131952400;
    public static final int fa_dot_circle_solid = 2131952401;
    public static final int fa_dove_solid = 2131952402;
    public static final int fa_download_solid = 2131952403;
    public static final int fa_draft2digital = 2131952404;
    public static final int fa_drafting_compass_solid = 2131952405;
    public static final int fa_dragon_solid = 2131952406;
    public static final int fa_draw_polygon_solid = 2131952407;
    public static final int fa_dribbble = 2131952408;
    public static final int fa_dribbble_square = 2131952409;
    public static final int fa_dropbox = 2131952410;
    public static final int fa_drum_solid = 2131952411;
    public static final int fa_drum_steelpan_solid = 2131952412;
    public static final int fa_drumstick_bite_solid = 2131952413;
    public static final int fa_drupal = 2131952414;
    public static final int fa_dumbbell_solid = 2131952415;
    public static final int fa_dumpster_fire_solid = 2131952416;
    public static final int fa_dumpster_solid = 2131952417;
    public static final int fa_dungeon_solid = 2131952418;
    public static final int fa_dyalog = 2131952419;
    public static final int fa_earlybirds = 2131952420;
    public static final int fa_ebay = 2131952421;
    public static final int fa_edge = 2131952422;
    public static final int fa_edit = 2131952423;
    public static final int fa_edit_solid = 2131952424;
    public static final int fa_egg_solid = 2131952425;
    public static final int fa_eject_solid = 2131952426;
    public static final int fa_elementor = 2131952427;
    public static final int fa_ellipsis_h_solid = 2131952428;
    public static final int fa_ellipsis_v_solid = 2131952429;
    public static final int fa_ello = 2131952430;
    public static final int fa_ember = 2131952431;
    public static final int fa_empire = 2131952432;
    public static final int fa_envelope = 2131952433;
    public static final int fa_envelope_open = 2131952434;
    public static final int fa_envelope_open_solid = 2131952435;
    public static final int fa_envelope_open_text_solid = 2131952436;
    public static final int fa_envelope_solid = 2131952437;
    public static final int fa_envelope_square_solid = 2131952438;
    public static final int fa_envira = 2131952439;
    public static final int fa_equals_solid = 2131952440;
    public static final int fa_eraser_solid = 2131952441;
    public static final int fa_erlang = 2131952442;
    public static final int fa_ethereum = 2131952443;
    public static final int fa_ethernet_solid = 2131952444;
    public static final int fa_etsy = 2131952445;
    public static final int fa_euro_sign_solid = 2131952446;
    public static final int fa_exchange_alt_solid = 2131952447;
    public static final int fa_exclamation_circle_solid = 2131952448;
    public static final int fa_exclamation_solid = 2131952449;
    public static final int fa_exclamation_triangle_solid = 2131952450;
    public static final int fa_expand_arrows_alt_solid = 2131952451;
    public static final int fa_expand_solid = 2131952452;
    public static final int fa_expeditedssl = 2131952453;
    public static final int fa_external_link_alt_solid = 2131952454;
    public static final int fa_external_link_square_alt_solid = 2131952455;
    public static final int fa_eye = 2131952456;
    public static final int fa_eye_dropper_solid = 2131952457;
    public static final int fa_eye_slash = 2131952458;
    public static final int fa_eye_slash_solid = 2131952459;
    public static final int fa_eye_solid = 2131952460;
    public static final int fa_facebook = 2131952461;
    public static final int fa_facebook_f = 2131952462;
    public static final int fa_facebook_messenger = 2131952463;
    public static final int fa_facebook_square = 2131952464;
    public static final int fa_fantasy_flight_games = 2131952465;
    public static final int fa_fast_backward_solid = 2131952466;
    public static final int fa_fast_forward_solid = 2131952467;
    public static final int fa_fax_solid = 2131952468;
    public static final int fa_feather_alt_solid = 2131952469;
    public static final int fa_feather_solid = 2131952470;
    public static final int fa_fedex = 2131952471;
    public static final int fa_fedora = 2131952472;
    public static final int fa_female_solid = 2131952473;
    public static final int fa_fighter_jet_solid = 2131952474;
    public static final int fa_figma = 2131952475;
    public static final int fa_file = 2131952476;
    public static final int fa_file_alt = 2131952477;
    public static final int fa_file_alt_solid = 2131952478;
    public static final int fa_file_archive = 2131952479;
    public static final int fa_file_archive_solid = 2131952480;
    public static final int fa_file_audio = 2131952481;
    public static final int fa_file_audio_solid = 2131952482;
    public static final int fa_file_code = 2131952483;
    public static final int fa_file_code_solid = 2131952484;
    public static final int fa_file_contract_solid = 2131952485;
    public static final int fa_file_csv_solid = 2131952486;
    public static final int fa_file_download_solid = 2131952487;
    public static final int fa_file_excel = 2131952488;
    public static final int fa_file_excel_solid = 2131952489;
    public static final int fa_file_export_solid = 2131952490;
    public static final int fa_file_image = 2131952491;
    public static final int fa_file_image_solid = 2131952492;
    public static final int fa_file_import_solid = 2131952493;
    public static final int fa_file_invoice_dollar_solid = 2131952494;
    public static final int fa_file_invoice_solid = 2131952495;
    public static final int fa_file_medical_alt_solid = 2131952496;
    public static final int fa_file_medical_solid = 2131952497;
    public static final int fa_file_pdf = 2131952498;
    public static final int fa_file_pdf_solid = 2131952499;
    public static final int fa_file_powerpoint = 2131952500;
    public static final int fa_file_powerpoint_solid = 2131952501;
    public static final int fa_file_prescription_solid = 2131952502;
    public static final int fa_file_signature_solid = 2131952503;
    public static final int fa_file_solid = 2131952504;
    public static final int fa_file_upload_solid = 2131952505;
    public static final int fa_file_video = 2131952506;
    public static final int fa_file_video_solid = 2131952507;
    public static final int fa_file_word = 2131952508;
    public static final int fa_file_word_solid = 2131952509;
    public static final int fa_fill_drip_solid = 2131952510;
    public static final int fa_fill_solid = 2131952511;
    public static final int fa_film_solid = 2131952512;
    public static final int fa_filter_solid = 2131952513;
    public static final int fa_fingerprint_solid = 2131952514;
    public static final int fa_fire_alt_solid = 2131952515;
    public static final int fa_fire_extinguisher_solid = 2131952516;
    public static final int fa_fire_solid = 2131952517;
    public static final int fa_firefox = 2131952518;
    public static final int fa_first_aid_solid = 2131952519;
    public static final int fa_first_order = 2131952520;
    public static final int fa_first_order_alt = 2131952521;
    public static final int fa_firstdraft = 2131952522;
    public static final int fa_fish_solid = 2131952523;
    public static final int fa_fist_raised_solid = 2131952524;
    public static final int fa_flag = 2131952525;
    public static final int fa_flag_checkered_solid = 2131952526;
    public static final int fa_flag_solid = 2131952527;
    public static final int fa_flag_usa_solid = 2131952528;
    public static final int fa_flask_solid = 2131952529;
    public static final int fa_flickr = 2131952530;
    public static final int fa_flipboard = 2131952531;
    public static final int fa_flushed = 2131952532;
    public static final int fa_flushed_solid = 2131952533;
    public static final int fa_fly = 2131952534;
    public static final int fa_folder = 2131952535;
    public static final int fa_folder_minus_solid = 2131952536;
    public static final int fa_folder_open = 2131952537;
    public static final int fa_folder_open_solid = 2131952538;
    public static final int fa_folder_plus_solid = 2131952539;
    public static final int fa_folder_solid = 2131952540;
    public static final int fa_font_awesome = 2131952541;
    public static final int fa_font_awesome_alt = 2131952542;
    public static final int fa_font_awesome_flag = 2131952543;
    public static final int fa_font_solid = 2131952544;
    public static final int fa_fonticons = 2131952545;
    public static final int fa_fonticons_fi = 2131952546;
    public static final int fa_football_ball_solid = 2131952547;
    public static final int fa_fort_awesome = 2131952548;
    public static final int fa_fort_awesome_alt = 2131952549;
    public static final int fa_forumbee = 2131952550;
    public static final int fa_forward_solid = 2131952551;
    public static final int fa_foursquare = 2131952552;
    public static final int fa_free_code_camp = 2131952553;
    public static final int fa_freebsd = 2131952554;
    public static final int fa_frog_solid = 2131952555;
    public static final int fa_frown = 2131952556;
    public static final int fa_frown_open = 2131952557;
    public static final int fa_frown_open_solid = 2131952558;
    public static final int fa_frown_solid = 2131952559;
    public static final int fa_fulcrum = 2131952560;
    public static final int fa_funnel_dollar_solid = 2131952561;
    public static final int fa_futbol = 2131952562;
    public static final int fa_futbol_solid = 2131952563;
    public static final int fa_galactic_republic = 2131952564;
    public static final int fa_galactic_senate = 2131952565;
    public static final int fa_gamepad_solid = 2131952566;
    public static final int fa_gas_pump_solid = 2131952567;
    public static final int fa_gavel_solid = 2131952568;
    public static final int fa_gem = 2131952569;
    public static final int fa_gem_solid = 2131952570;
    public static final int fa_genderless_solid = 2131952571;
    public static final int fa_get_pocket = 2131952572;
    public static final int fa_gg = 2131952573;
    public static final int fa_gg_circle = 2131952574;
    public static final int fa_ghost_solid = 2131952575;
    public static final int fa_gift_solid = 2131952576;
    public static final int fa_gifts_solid = 2131952577;
    public static final int fa_git = 2131952578;
    public static final int fa_git_square = 2131952579;
    public static final int fa_github = 2131952580;
    public static final int fa_github_alt = 2131952581;
    public static final int fa_github_square = 2131952582;
    public static final int fa_gitkraken = 2131952583;
    public static final int fa_gitlab = 2131952584;
    public static final int fa_gitter = 2131952585;
    public static final int fa_glass_cheers_solid = 2131952586;
    public static final int fa_glass_martini_alt_solid = 2131952587;
    public static final int fa_glass_martini_solid = 2131952588;
    public static final int fa_glass_whiskey_solid = 2131952589;
    public static final int fa_glasses_solid = 2131952590;
    public static final int fa_glide = 2131952591;
    public static final int fa_glide_g = 2131952592;
    public static final int fa_globe_africa_solid = 2131952593;
    public static final int fa_globe_americas_solid = 2131952594;
    public static final int fa_globe_asia_solid = 2131952595;
    public static final int fa_globe_europe_solid = 2131952596;
    public static final int fa_globe_solid = 2131952597;
    public static final int fa_gofore = 2131952598;
    public static final int fa_golf_ball_solid = 2131952599;
    public static final int fa_goodreads = 2131952600;
    public static final int fa_goodreads_g = 2131952601;
    public static final int fa_google = 2131952602;
    public static final int fa_google_drive = 2131952603;
    public static final int fa_google_play = 2131952604;
    public static final int fa_google_plus = 2131952605;
    public static final int fa_google_plus_g = 2131952606;
    public static final int fa_google_plus_square = 2131952607;
    public static final int fa_google_wallet = 2131952608;
    public static final int fa_gopuram_solid = 2131952609;
    public static final int fa_graduation_cap_solid = 2131952610;
    public static final int fa_gratipay = 2131952611;
    public static final int fa_grav = 2131952612;
    public static final int fa_greater_than_equal_solid = 2131952613;
    public static final int fa_greater_than_solid = 2131952614;
    public static final int fa_grimace = 2131952615;
    public static final int fa_grimace_solid = 2131952616;
    public static final int fa_grin = 2131952617;
    public static final int fa_grin_alt = 2131952618;
    public static final int fa_grin_alt_solid = 2131952619;
    public static final int fa_grin_beam = 2131952620;
    public static final int fa_grin_beam_solid = 2131952621;
    public static final int fa_grin_beam_sweat = 2131952622;
    public static final int fa_grin_beam_sweat_solid = 2131952623;
    public static final int fa_grin_hearts = 2131952624;
    public static final int fa_grin_hearts_solid = 2131952625;
    public static final int fa_grin_solid = 2131952626;
    public static final int fa_grin_squint = 2131952627;
    public static final int fa_grin_squint_solid = 2131952628;
    public static final int fa_grin_squint_tears = 2131952629;
    public static final int fa_grin_squint_tears_solid = 2131952630;
    public static final int fa_grin_stars = 2131952631;
    public static final int fa_grin_stars_solid = 2131952632;
    public static final int fa_grin_tears = 2131952633;
    public static final int fa_grin_tears_solid = 2131952634;
    public static final int fa_grin_tongue = 2131952635;
    public static final int fa_grin_tongue_solid = 2131952636;
    public static final int fa_grin_tongue_squint = 2131952637;
    public static final int fa_grin_tongue_squint_solid = 2131952638;
    public static final int fa_grin_tongue_wink = 2131952639;
    public static final int fa_grin_tongue_wink_solid = 2131952640;
    public static final int fa_grin_wink = 2131952641;
    public static final int fa_grin_wink_solid = 2131952642;
    public static final int fa_grip_horizontal_solid = 2131952643;
    public static final int fa_grip_lines_solid = 2131952644;
    public static final int fa_grip_lines_vertical_solid = 2131952645;
    public static final int fa_grip_vertical_solid = 2131952646;
    public static final int fa_gripfire = 2131952647;
    public static final int fa_grunt = 2131952648;
    public static final int fa_guitar_solid = 2131952649;
    public static final int fa_gulp = 2131952650;
    /**
     * fa_h_square_solid (2131952651) is the first name under h because "fa_h_" puts the underscore
     * (95) ahead of every letter that could follow "fa_h".
     */
    public static final int fa_h_square_solid = 2131952651;
    public static final int fa_hacker_news = 2131952652;
    public static final int fa_hacker_news_square = 2131952653;
    public static final int fa_hackerrank = 2131952654;
    public static final int fa_hamburger_solid = 2131952655;
    public static final int fa_hammer_solid = 2131952656;
    public static final int fa_hamsa_solid = 2131952657;
    public static final int fa_hand_holding_heart_solid = 2131952658;
    public static final int fa_hand_holding_solid = 2131952659;
    public static final int fa_hand_holding_usd_solid = 2131952660;
    public static final int fa_hand_lizard = 2131952661;
    public static final int fa_hand_lizard_solid = 2131952662;
    public static final int fa_hand_middle_finger_solid = 2131952663;
    public static final int fa_hand_paper = 2131952664;
    public static final int fa_hand_paper_solid = 2131952665;
    public static final int fa_hand_peace = 2131952666;
    public static final int fa_hand_peace_solid = 2131952667;
    public static final int fa_hand_point_down = 2131952668;
    public static final int fa_hand_point_down_solid = 2131952669;
    public static final int fa_hand_point_left = 2131952670;
    public static final int fa_hand_point_left_solid = 2131952671;
    public static final int fa_hand_point_right = 2131952672;
    public static final int fa_hand_point_right_solid = 2131952673;
    public static final int fa_hand_point_up = 2131952674;
    public static final int fa_hand_point_up_solid = 2131952675;
    public static final int fa_hand_pointer = 2131952676;
    public static final int fa_hand_pointer_solid = 2131952677;
    public static final int fa_hand_rock = 2131952678;
    public static final int fa_hand_rock_solid = 2131952679;
    public static final int fa_hand_scissors = 2131952680;
    public static final int fa_hand_scissors_solid = 2131952681;
    public static final int fa_hand_spock = 2131952682;
    public static final int fa_hand_spock_solid = 2131952683;
    public static final int fa_hands_helping_solid = 2131952684;
    public static final int fa_hands_solid = 2131952685;
    public static final int fa_handshake = 2131952686;
    public static final int fa_handshake_solid = 2131952687;
    public static final int fa_hanukiah_solid = 2131952688;
    public static final int fa_hard_hat_solid = 2131952689;
    public static final int fa_hashtag_solid = 2131952690;
    public static final int fa_hat_wizard_solid = 2131952691;
    public static final int fa_haykal_solid = 2131952692;
    public static final int fa_hdd = 2131952693;
    public static final int fa_hdd_solid = 2131952694;
    public static final int fa_heading_solid = 2131952695;
    public static final int fa_headphones_alt_solid = 2131952696;
    public static final int fa_headphones_solid = 2131952697;
    public static final int fa_headset_solid = 2131952698;
    public static final int fa_heart = 2131952699;
    public static final int fa_heart_broken_solid = 2131952700;
    public static final int fa_heart_solid = 2131952701;
    public static final int fa_heartbeat_solid = 2131952702;
    public static final int fa_helicopter_solid = 2131952703;
    public static final int fa_highlighter_solid = 2131952704;
    public static final int fa_hiking_solid = 2131952705;
    public static final int fa_hippo_solid = 2131952706;
    public static final int fa_hips = 2131952707;
    public static final int fa_hire_a_helper = 2131952708;
    public static final int fa_history_solid = 2131952709;
    public static final int fa_hockey_puck_solid = 2131952710;
    public static final int fa_holly_berry_solid = 2131952711;
    public static final int fa_home_solid = 2131952712;
    public static final int fa_hooli = 2131952713;
    public static final int fa_hornbill = 2131952714;
    public static final int fa_horse_head_solid = 2131952715;
    public static final int fa_horse_solid = 2131952716;
    public static final int fa_hospital = 2131952717;
    public static final int fa_hospital_alt_solid = 2131952718;
    public static final int fa_hospital_solid = 2131952719;
    public static final int fa_hospital_symbol_solid = 2131952720;
    public static final int fa_hot_tub_solid = 2131952721;
    public static final int fa_hotdog_solid = 2131952722;
    public static final int fa_hotel_solid = 2131952723;
    public static final int fa_hotjar = 2131952724;
    public static final int fa_hourglass = 2131952725;
    public static final int fa_hourglass_end_solid = 2131952726;
    public static final int fa_hourglass_half_solid = 2131952727;
    public static final int fa_hourglass_solid = 2131952728;
    public static final int fa_hourglass_start_solid = 2131952729;
    public static final int fa_house_damage_solid = 2131952730;
    public static final int fa_houzz = 2131952731;
    public static final int fa_hryvnia_solid = 2131952732;
    public static final int fa_html5 = 2131952733;
    public static final int fa_hubspot = 2131952734;
    public static final int fa_i_cursor_solid = 2131952735;
    public static final int fa_ice_cream_solid = 2131952736;
    public static final int fa_icicles_solid = 2131952737;
    public static final int fa_id_badge = 2131952738;
    public static final int fa_id_badge_solid = 2131952739;
    public static final int fa_id_card = 2131952740;
    public static final int fa_id_card_alt_solid = 2131952741;
    public static final int fa_id_card_solid = 2131952742;
    public static final int fa_igloo_solid = 2131952743;
    public static final int fa_image = 2131952744;
    public static final int fa_image_solid = 2131952745;
    public static final int fa_images = 2131952746;
    public static final int fa_images_solid = 2131952747;
    public static final int fa_imdb = 2131952748;
    public static final int fa_inbox_solid = 2131952749;
    public static final int fa_indent_solid = 2131952750;
    public static final int fa_industry_solid = 2131952751;
    public static final int fa_infinity_solid = 2131952752;
    public static final int fa_info_circle_solid = 2131952753;
    public static final int fa_info_solid = 2131952754;
    public static final int fa_instagram = 2131952755;
    public static final int fa_intercom = 2131952756;
    public static final int fa_internet_explorer = 2131952757;
    public static final int fa_invision = 2131952758;
    public static final int fa_ioxhost = 2131952759;
    public static final int fa_italic_solid = 2131952760;
    public static final int fa_itunes = 2131952761;
    public static final int fa_itunes_note = 2131952762;
    public static final int fa_java = 2131952763;
    public static final int fa_jedi_order = 2131952764;
    public static final int fa_jedi_solid = 2131952765;
    public static final int fa_jenkins = 2131952766;
    public static final int fa_jira = 2131952767;
    public static final int fa_joget = 2131952768;
    public static final int fa_joint_solid = 2131952769;
    public static final int fa_joomla = 2131952770;
    public static final int fa_journal_whills_solid = 2131952771;
    public static final int fa_js = 2131952772;
    public static final int fa_js_square = 2131952773;
    public static final int fa_jsfiddle = 2131952774;
    public static final int fa_kaaba_solid = 2131952775;
    public static final int fa_kaggle = 2131952776;
    public static final int fa_key_solid = 2131952777;
    public static final int fa_keybase = 2131952778;
    public static final int fa_keyboard = 2131952779;
    public static final int fa_keyboard_solid = 2131952780;
    public static final int fa_keycdn = 2131952781;
    public static final int fa_khanda_solid = 2131952782;
    public static final int fa_kickstarter = 2131952783;
    public static final int fa_kickstarter_k = 2131952784;
    public static final int fa_kiss = 2131952785;
    public static final int fa_kiss_beam = 2131952786;
    public static final int fa_kiss_beam_solid = 2131952787;
    public static final int fa_kiss_solid = 2131952788;
    public static final int fa_kiss_wink_heart = 2131952789;
    public static final int fa_kiss_wink_heart_solid = 2131952790;
    public static final int fa_kiwi_bird_solid = 2131952791;
    public static final int fa_korvue = 2131952792;
    public static final int fa_landmark_solid = 2131952793;
    public static final int fa_language_solid = 2131952794;
    public static final int fa_laptop_code_solid = 2131952795;
    public static final int fa_laptop_medical_solid = 2131952796;
    public static final int fa_laptop_solid = 2131952797;
    public static final int fa_laravel = 2131952798;
    public static final int fa_lastfm = 2131952799;
    public static final int fa_lastfm_square = 2131952800;
    public static final int fa_laugh = 2131952801;
    public static final int fa_laugh_beam = 2131952802;
    public static final int fa_laugh_beam_solid = 2131952803;
    public static final int fa_laugh_solid = 2131952804;
    public static final int fa_laugh_squint = 2131952805;
    public static final int fa_laugh_squint_solid = 2131952806;
    public static final int fa_laugh_wink = 2131952807;
    public static final int fa_laugh_wink_solid = 2131952808;
    public static final int fa_layer_group_solid = 2131952809;
    public static final int fa_leaf_solid = 2131952810;
    public static final int fa_leanpub = 2131952811;
    public static final int fa_lemon = 2131952812;
    public static final int fa_lemon_solid = 2131952813;
    public static final int fa_less = 2131952814;
    public static final int fa_less_than_equal_solid = 2131952815;
    public static final int fa_less_than_solid = 2131952816;
    public static final int fa_level_down_alt_solid = 2131952817;
    public static final int fa_level_up_alt_solid = 2131952818;
    public static final int fa_life_ring = 2131952819;
    public static final int fa_life_ring_solid = 2131952820;
    public static final int fa_lightbulb = 2131952821;
    public static final int fa_lightbulb_solid = 2131952822;
    public static final int fa_line = 2131952823;
    public static final int fa_link_solid = 2131952824;
    public static final int fa_linkedin = 2131952825;
    public static final int fa_linkedin_in = 2131952826;
    public static final int fa_linode = 2131952827;
    public static final int fa_linux = 2131952828;
    public static final int fa_lira_sign_solid = 2131952829;
    public static final int fa_list_alt = 2131952830;
    public static final int fa_list_alt_solid = 2131952831;
    public static final int fa_list_ol_solid = 2131952832;
    public static final int fa_list_solid = 2131952833;
    public static final int fa_list_ul_solid = 2131952834;
    public static final int fa_location_arrow_solid = 2131952835;
    public static final int fa_lock_open_solid = 2131952836;
    public static final int fa_lock_solid = 2131952837;
    public static final int fa_long_arrow_alt_down_solid = 2131952838;
    public static final int fa_long_arrow_alt_left_solid = 2131952839;
    public static final int fa_long_arrow_alt_right_solid = 2131952840;
    public static final int fa_long_arrow_alt_up_solid = 2131952841;
    public static final int fa_low_vision_solid = 2131952842;
    public static final int fa_luggage_cart_solid = 2131952843;
    public static final int fa_lyft = 2131952844;
    public static final int fa_magento = 2131952845;
    public static final int fa_magic_solid = 2131952846;
    public static final int fa_magnet_solid = 2131952847;
    public static final int fa_mail_bulk_solid = 2131952848;
    public static final int fa_mailchimp = 2131952849;
    public static final int fa_male_solid = 2131952850;
    public static final int fa_mandalorian = 2131952851;
    public static final int fa_map = 2131952852;
    public static final int fa_map_marked_alt_solid = 2131952853;
    public static final int fa_map_marked_solid = 2131952854;
    public static final int fa_map_marker_alt_solid = 2131952855;
    public static final int fa_map_marker_solid = 2131952856;
    public static final int fa_map_pin_solid = 2131952857;
    public static final int fa_map_signs_solid = 2131952858;
    public static final int fa_map_solid = 2131952859;
    public static final int fa_markdown = 2131952860;
    public static final int fa_marker_solid = 2131952861;
    public static final int fa_mars_double_solid = 2131952862;
    public static final int fa_mars_solid = 2131952863;
    public static final int fa_mars_stroke_h_solid = 2131952864;
    public static final int fa_mars_stroke_solid = 2131952865;
    public static final int fa_mars_stroke_v_solid = 2131952866;
    public static final int fa_mask_solid = 2131952867;
    public static final int fa_mastodon = 2131952868;
    public static final int fa_maxcdn = 2131952869;
    public static final int fa_medal_solid = 2131952870;
    public static final int fa_medapps = 2131952871;
    public static final int fa_medium = 2131952872;
    public static final int fa_medium_m = 2131952873;
    public static final int fa_medkit_solid = 2131952874;
    public static final int fa_medrt = 2131952875;
    public static final int fa_meetup = 2131952876;
    public static final int fa_megaport = 2131952877;
    public static final int fa_meh = 2131952878;
    public static final int fa_meh_blank = 2131952879;
    public static final int fa_meh_blank_solid = 2131952880;
    public static final int fa_meh_rolling_eyes = 2131952881;
    public static final int fa_meh_rolling_eyes_solid = 2131952882;
    public static final int fa_meh_solid = 2131952883;
    public static final int fa_memory_solid = 2131952884;
    public static final int fa_mendeley = 2131952885;
    public static final int fa_menorah_solid = 2131952886;
    public static final int fa_mercury_solid = 2131952887;
    public static final int fa_meteor_solid = 2131952888;
    public static final int fa_microchip_solid = 2131952889;
    public static final int fa_microphone_alt_slash_solid = 2131952890;
    public static final int fa_microphone_alt_solid = 2131952891;
    public static final int fa_microphone_slash_solid = 2131952892;
    public static final int fa_microphone_solid = 2131952893;
    public static final int fa_microscope_solid = 2131952894;
    public static final int fa_microsoft = 2131952895;
    public static final int fa_minus_circle_solid = 2131952896;
    public static final int fa_minus_solid = 2131952897;
    public static final int fa_minus_square = 2131952898;
    public static final int fa_minus_square_solid = 2131952899;
    public static final int fa_mitten_solid = 2131952900;
    public static final int fa_mix = 2131952901;
    public static final int fa_mixcloud = 2131952902;
    public static final int fa_mizuni = 2131952903;
    public static final int fa_mobile_alt_solid = 2131952904;
    public static final int fa_mobile_solid = 2131952905;
    public static final int fa_modx = 2131952906;
    public static final int fa_monero = 2131952907;
    public static final int fa_money_bill_alt = 2131952908;
    public static final int fa_money_bill_alt_solid = 2131952909;
    public static final int fa_money_bill_solid = 2131952910;
    public static final int fa_money_bill_wave_alt_solid = 2131952911;
    public static final int fa_money_bill_wave_solid = 2131952912;
    public static final int fa_money_check_alt_solid = 2131952913;
    public static final int fa_money_check_solid = 2131952914;
    public static final int fa_monument_solid = 2131952915;
    public static final int fa_moon = 2131952916;
    public static final int fa_moon_solid = 2131952917;
    public static final int fa_mortar_pestle_solid = 2131952918;
    public static final int fa_mosque_solid = 2131952919;
    public static final int fa_motorcycle_solid = 2131952920;
    public static final int fa_mountain_solid = 2131952921;
    public static final int fa_mouse_pointer_solid = 2131952922;
    public static final int fa_mug_hot_solid = 2131952923;
    public static final int fa_music_solid = 2131952924;
    public static final int fa_napster = 2131952925;
    public static final int fa_neos = 2131952926;
    public static final int fa_network_wired_solid = 2131952927;
    public static final int fa_neuter_solid = 2131952928;
    public static final int fa_newspaper = 2131952929;
    public static final int fa_newspaper_solid = 2131952930;
    public static final int fa_nimblr = 2131952931;
    public static final int fa_nintendo_switch = 2131952932;
    public static final int fa_node = 2131952933;
    public static final int fa_node_js = 2131952934;
    public static final int fa_not_equal_solid = 2131952935;
    public static final int fa_notes_medical_solid = 2131952936;
    public static final int fa_npm = 2131952937;
    public static final int fa_ns8 = 2131952938;
    public static final int fa_nutritionix = 2131952939;
    public static final int fa_object_group = 2131952940;
    public static final int fa_object_group_solid = 2131952941;
    public static final int fa_object_ungroup = 2131952942;
    public static final int fa_object_ungroup_solid = 2131952943;
    public static final int fa_odnoklassniki = 2131952944;
    public static final int fa_odnoklassniki_square = 2131952945;
    public static final int fa_oil_can_solid = 2131952946;
    public static final int fa_old_republic = 2131952947;
    public static final int fa_om_solid = 2131952948;
    public static final int fa_opencart = 2131952949;
    public static final int fa_openid = 2131952950;
    public static final int fa_opera = 2131952951;
    public static final int fa_optin_monster = 2131952952;
    public static final int fa_osi = 2131952953;
    public static final int fa_otter_solid = 2131952954;
    public static final int fa_outdent_solid = 2131952955;
    /**
     * fa_page4 (2131952956) precedes fa_pagelines (2131952957), since the digit 4 (52) is lower
     * than l (108).
     */
    public static final int fa_page4 = 2131952956;
    public static final int fa_pagelines = 2131952957;
    public static final int fa_pager_solid = 2131952958;
    public static final int fa_paint_brush_solid = 2131952959;
    public static final int fa_paint_roller_solid = 2131952960;
    public static final int fa_palette_solid = 2131952961;
    public static final int fa_palfed = 2131952962;
    public static final int fa_pallet_solid = 2131952963;
    public static final int fa_paper_plane = 2131952964;
    public static final int fa_paper_plane_solid = 2131952965;
    public static final int fa_paperclip_solid = 2131952966;
    public static final int fa_parachute_box_solid = 2131952967;
    public static final int fa_paragraph_solid = 2131952968;
    public static final int fa_parking_solid = 2131952969;
    public static final int fa_passport_solid = 2131952970;
    public static final int fa_pastafarianism_solid = 2131952971;
    public static final int fa_paste_solid = 2131952972;
    public static final int fa_patreon = 2131952973;
    public static final int fa_pause_circle = 2131952974;
    public static final int fa_pause_circle_solid = 2131952975;
    public static final int fa_pause_solid = 2131952976;
    public static final int fa_paw_solid = 2131952977;
    public static final int fa_paypal = 2131952978;
    public static final int fa_peace_solid = 2131952979;
    public static final int fa_pen_alt_solid = 2131952980;
    public static final int fa_pen_fancy_solid = 2131952981;
    public static final int fa_pen_nib_solid = 2131952982;
    public static final int fa_pen_solid = 2131952983;
    public static final int fa_pen_square_solid = 2131952984;
    public static final int fa_pencil_alt_solid = 2131952985;
    public static final int fa_pencil_ruler_solid = 2131952986;
    public static final int fa_penny_arcade = 2131952987;
    public static final int fa_people_carry_solid = 2131952988;
    public static final int fa_pepper_hot_solid = 2131952989;
    public static final int fa_percent_solid = 2131952990;
    public static final int fa_percentage_solid = 2131952991;
    public static final int fa_periscope = 2131952992;
    public static final int fa_person_booth_solid = 2131952993;
    public static final int fa_phabricator = 2131952994;
    public static final int fa_phoenix_framework = 2131952995;
    public static final int fa_phoenix_squadron = 2131952996;
    public static final int fa_phone_slash_solid = 2131952997;
    public static final int fa_phone_solid = 2131952998;
    public static final int fa_phone_square_solid = 2131952999;
    public static final int fa_phone_volume_solid = 2131953000;
    public static final int fa_php = 2131953001;
    public static final int fa_pied_piper = 2131953002;
    public static final int fa_pied_piper_alt = 2131953003;
    public static final int fa_pied_piper_hat = 2131953004;
    public static final int fa_pied_piper_pp = 2131953005;
    public static final int fa_piggy_bank_solid = 2131953006;
    public static final int fa_pills_solid = 2131953007;
    public static final int fa_pinterest = 2131953008;
    public static final int fa_pinterest_p = 2131953009;
    public static final int fa_pinterest_square = 2131953010;
    public static final int fa_pizza_slice_solid = 2131953011;
    public static final int fa_place_of_worship_solid = 2131953012;
    public static final int fa_plane_arrival_solid = 2131953013;
    public static final int fa_plane_departure_solid = 2131953014;
    public static final int fa_plane_solid = 2131953015;
    public static final int fa_play_circle = 2131953016;
    public static final int fa_play_circle_solid = 2131953017;
    public static final int fa_play_solid = 2131953018;
    public static final int fa_playstation = 2131953019;
    public static final int fa_plug_solid = 2131953020;
    public static final int fa_plus_circle_solid = 2131953021;
    public static final int fa_plus_solid = 2131953022;
    public static final int fa_plus_square = 2131953023;
    public static final int fa_plus_square_solid = 2131953024;
    public static final int fa_podcast_solid = 2131953025;
    public static final int fa_poll_h_solid = 2131953026;
    public static final int fa_poll_solid = 2131953027;
    public static final int fa_poo_solid = 2131953028;
    public static final int fa_poo_storm_solid = 2131953029;
    public static final int fa_poop_solid = 2131953030;
    public static final int fa_portrait_solid = 2131953031;
    public static final int fa_pound_sign_solid = 2131953032;
    public static final int fa_power_off_solid = 2131953033;
    public static final int fa_pray_solid = 2131953034;
    public static final int fa_praying_hands_solid = 2131953035;
    public static final int fa_prescription_bottle_alt_solid = 2131953036;
    public static final int fa_prescription_bottle_solid = 2131953037;
    public static final int fa_prescription_solid = 2131953038;
    public static final int fa_print_solid = 2131953039;
    public static final int fa_procedures_solid = 2131953040;
    public static final int fa_product_hunt = 2131953041;
    public static final int fa_project_diagram_solid = 2131953042;
    public static final int fa_pushed = 2131953043;
    public static final int fa_puzzle_piece_solid = 2131953044;
    public static final int fa_python = 2131953045;
    public static final int fa_qq = 2131953046;
    public static final int fa_qrcode_solid = 2131953047;
    public static final int fa_question_circle = 2131953048;
    public static final int fa_question_circle_solid = 2131953049;
    public static final int fa_question_solid = 2131953050;
    public static final int fa_quidditch_solid = 2131953051;
    public static final int fa_quinscape = 2131953052;
    public static final int fa_quora = 2131953053;
    public static final int fa_quote_left_solid = 2131953054;
    public static final int fa_quote_right_solid = 2131953055;
    public static final int fa_quran_solid = 2131953056;
    public static final int fa_r_project = 2131953057;
    public static final int fa_radiation_alt_solid = 2131953058;
    public static final int fa_radiation_solid = 2131953059;
    public static final int fa_rainbow_solid = 2131953060;
    public static final int fa_random_solid = 2131953061;
    public static final int fa_raspberry_pi = 2131953062;
    public static final int fa_ravelry = 2131953063;
    public static final int fa_react = 2131953064;
    public static final int fa_reacteurope = 2131953065;
    public static final int fa_readme = 2131953066;
    public static final int fa_rebel = 2131953067;
    public static final int fa_receipt_solid = 2131953068;
    public static final int fa_recycle_solid = 2131953069;
    public static final int fa_red_river = 2131953070;
    public static final int fa_reddit = 2131953071;
    public static final int fa_reddit_alien = 2131953072;
    public static final int fa_reddit_square = 2131953073;
    public static final int fa_redhat = 2131953074;
    public static final int fa_redo_alt_solid = 2131953075;
    public static final int fa_redo_solid = 2131953076;
    public static final int fa_registered = 2131953077;
    public static final int fa_registered_solid = 2131953078;
    public static final int fa_renren = 2131953079;
    public static final int fa_reply_all_solid = 2131953080;
    public static final int fa_reply_solid = 2131953081;
    public static final int fa_replyd = 2131953082;
    public static final int fa_republican_solid = 2131953083;
    public static final int fa_researchgate = 2131953084;
    public static final int fa_resolving = 2131953085;
    public static final int fa_restroom_solid = 2131953086;
    public static final int fa_retweet_solid = 2131953087;
    public static final int fa_rev = 2131953088;
    public static final int fa_ribbon_solid = 2131953089;
    public static final int fa_ring_solid = 2131953090;
    public static final int fa_road_solid = 2131953091;
    public static final int fa_robot_solid = 2131953092;
    public static final int fa_rocket_solid = 2131953093;
    public static final int fa_rocketchat = 2131953094;
    public static final int fa_rockrms = 2131953095;
    public static final int fa_route_solid = 2131953096;
    public static final int fa_rss_solid = 2131953097;
    public static final int fa_rss_square_solid = 2131953098;
    public static final int fa_ruble_sign_solid = 2131953099;
    public static final int fa_ruler_combined_solid = 2131953100;
    public static final int fa_ruler_horizontal_solid = 2131953101;
    public static final int fa_ruler_solid = 2131953102;
    public static final int fa_ruler_vertical_solid = 2131953103;
    public static final int fa_running_solid = 2131953104;
    public static final int fa_rupee_sign_solid = 2131953105;
    public static final int fa_sad_cry = 2131953106;
    public static final int fa_sad_cry_solid = 2131953107;
    public static final int fa_sad_tear = 2131953108;
    public static final int fa_sad_tear_solid = 2131953109;
    public static final int fa_safari = 2131953110;
    public static final int fa_sass = 2131953111;
    public static final int fa_satellite_dish_solid = 2131953112;
    public static final int fa_satellite_solid = 2131953113;
    public static final int fa_save = 2131953114;
    public static final int fa_save_solid = 2131953115;
    public static final int fa_schlix = 2131953116;
    public static final int fa_school_solid = 2131953117;
    public static final int fa_screwdriver_solid = 2131953118;
    public static final int fa_scribd = 2131953119;
    public static final int fa_scroll_solid = 2131953120;
    public static final int fa_sd_card_solid = 2131953121;
    public static final int fa_search_dollar_solid = 2131953122;
    public static final int fa_search_location_solid = 2131953123;
    public static final int fa_search_minus_solid = 2131953124;
    public static final int fa_search_plus_solid = 2131953125;
    public static final int fa_search_solid = 2131953126;
    public static final int fa_searchengin = 2131953127;
    public static final int fa_seedling_solid = 2131953128;
    public static final int fa_sellcast = 2131953129;
    public static final int fa_sellsy = 2131953130;
    public static final int fa_server_solid = 2131953131;
    public static final int fa_servicestack = 2131953132;
    public static final int fa_shapes_solid = 2131953133;
    public static final int fa_share_alt_solid = 2131953134;
    public static final int fa_share_alt_square_solid = 2131953135;
    public static final int fa_share_solid = 2131953136;
    public static final int fa_share_square = 2131953137;
    public static final int fa_share_square_solid = 2131953138;
    public static final int fa_shekel_sign_solid = 2131953139;
    public static final int fa_shield_alt_solid = 2131953140;
    public static final int fa_ship_solid = 2131953141;
    public static final int fa_shipping_fast_solid = 2131953142;
    public static final int fa_shirtsinbulk = 2131953143;
    public static final int fa_shoe_prints_solid = 2131953144;
    public static final int fa_shopping_bag_solid = 2131953145;
    public static final int fa_shopping_basket_solid = 2131953146;
    public static final int fa_shopping_cart_solid = 2131953147;
    public static final int fa_shopware = 2131953148;
    public static final int fa_shower_solid = 2131953149;
    public static final int fa_shuttle_van_solid = 2131953150;
    public static final int fa_sign_in_alt_solid = 2131953151;
    public static final int fa_sign_language_solid = 2131953152;
    public static final int fa_sign_out_alt_solid = 2131953153;
    public static final int fa_sign_solid = 2131953154;
    public static final int fa_signal_solid = 2131953155;
    public static final int fa_signature_solid = 2131953156;
    public static final int fa_sim_card_solid = 2131953157;
    public static final int fa_simplybuilt = 2131953158;
    public static final int fa_sistrix = 2131953159;
    public static final int fa_sitemap_solid = 2131953160;
    public static final int fa_sith = 2131953161;
    public static final int fa_skating_solid = 2131953162;
    public static final int fa_sketch = 2131953163;
    public static final int fa_skiing_nordic_solid = 2131953164;
    public static final int fa_skiing_solid = 2131953165;
    public static final int fa_skull_crossbones_solid = 2131953166;
    public static final int fa_skull_solid = 2131953167;
    public static final int fa_skyatlas = 2131953168;
    public static final int fa_skype = 2131953169;
    public static final int fa_slack = 2131953170;
    public static final int fa_slack_hash = 2131953171;
    public static final int fa_slash_solid = 2131953172;
    public static final int fa_sleigh_solid = 2131953173;
    public static final int fa_sliders_h_solid = 2131953174;
    public static final int fa_slideshare = 2131953175;
    public static final int fa_smile = 2131953176;
    public static final int fa_smile_beam = 2131953177;
    public static final int fa_smile_beam_solid = 2131953178;
    public static final int fa_smile_solid = 2131953179;
    public static final int fa_smile_wink = 2131953180;
    public static final int fa_smile_wink_solid = 2131953181;
    public static final int fa_smog_solid = 2131953182;
    public static final int fa_smoking_ban_solid = 2131953183;
    public static final int fa_smoking_solid = 2131953184;
    public static final int fa_sms_solid = 2131953185;
    public static final int fa_snapchat = 2131953186;
    public static final int fa_snapchat_ghost = 2131953187;
    public static final int fa_snapchat_square = 2131953188;
    public static final int fa_snowboarding_solid = 2131953189;
    public static final int fa_snowflake = 2131953190;
    public static final int fa_snowflake_solid = 2131953191;
    public static final int fa_snowman_solid = 2131953192;
    public static final int fa_snowplow_solid = 2131953193;
    public static final int fa_socks_solid = 2131953194;
    public static final int fa_solar_panel_solid = 2131953195;
    public static final int fa_sort_alpha_down_solid = 2131953196;
    public static final int fa_sort_alpha_up_solid = 2131953197;
    public static final int fa_sort_amount_down_solid = 2131953198;
    public static final int fa_sort_amount_up_solid = 2131953199;
    public static final int fa_sort_down_solid = 2131953200;
    public static final int fa_sort_numeric_down_solid = 2131953201;
    public static final int fa_sort_numeric_up_solid = 2131953202;
    public static final int fa_sort_solid = 2131953203;
    public static final int fa_sort_up_solid = 2131953204;
    public static final int fa_soundcloud = 2131953205;
    public static final int fa_sourcetree = 2131953206;
    public static final int fa_spa_solid = 2131953207;
    public static final int fa_space_shuttle_solid = 2131953208;
    public static final int fa_speakap = 2131953209;
    public static final int fa_spider_solid = 2131953210;
    public static final int fa_spinner_solid = 2131953211;
    public static final int fa_splotch_solid = 2131953212;
    public static final int fa_spotify = 2131953213;
    public static final int fa_spray_can_solid = 2131953214;
    /**
     * fa_square (2131953215) comes first, then fa_square_full_solid, fa_square_root_alt_solid and
     * fa_square_solid (2131953216 to 2131953218), and then fa_squarespace (2131953219).
     * "fa_square_" sorts before "fa_squares" because the underscore (95) is lower than s (115).
     */
    public static final int fa_square = 2131953215;
    public static final int fa_square_full_solid = 2131953216;
    public static final int fa_square_root_alt_solid = 2131953217;
    public static final int fa_square_solid = 2131953218;
    public static final int fa_squarespace = 2131953219;
    public static final int fa_stack_exchange = 2131953220;
    public static final int fa_stack_overflow = 2131953221;
    public static final int fa_stamp_solid = 2131953222;
    public static final int fa_star = 2131953223;
    public static final int fa_star_and_crescent_solid = 2131953224;
    public static final int fa_star_half = 2131953225;
    public static final int fa_star_half_alt_solid = 2131953226;
    public static final int fa_star_half_solid = 2131953227;
    public static final int fa_star_of_david_solid = 2131953228;
    public static final int fa_star_of_life_solid = 2131953229;
    public static final int fa_star_solid = 2131953230;
    public static final int fa_staylinked = 2131953231;
    public static final int fa_steam = 2131953232;
    public static final int fa_steam_square = 2131953233;
    public static final int fa_steam_symbol = 2131953234;
    public static final int fa_step_backward_solid = 2131953235;
    public static final int fa_step_forward_solid = 2131953236;
    public static final int fa_stethoscope_solid = 2131953237;
    public static final int fa_sticker_mule = 2131953238;
    public static final int fa_sticky_note = 2131953239;
    public static final int fa_sticky_note_solid = 2131953240;
    public static final int fa_stop_circle = 2131953241;
    public static final int fa_stop_circle_solid = 2131953242;
    public static final int fa_stop_solid = 2131953243;
    public static final int fa_stopwatch_solid = 2131953244;
    public static final int fa_store_alt_solid = 2131953245;
    public static final int fa_store_solid = 2131953246;
    public static final int fa_strava = 2131953247;
    public static final int fa_stream_solid = 2131953248;
    public static final int fa_street_view_solid = 2131953249;
    public static final int fa_strikethrough_solid = 2131953250;
    public static final int fa_stripe = 2131953251;
    public static final int fa_stripe_s = 2131953252;
    public static final int fa_stroopwafel_solid = 2131953253;
    public static final int fa_studiovinari = 2131953254;
    public static final int fa_stumbleupon = 2131953255;
    public static final int fa_stumbleupon_circle = 2131953256;
    public static final int fa_subscript_solid = 2131953257;
    public static final int fa_subway_solid = 2131953258;
    public static final int fa_suitcase_rolling_solid = 2131953259;
    public static final int fa_suitcase_solid = 2131953260;
    public static final int fa_sun = 2131953261;
    public static final int fa_sun_solid = 2131953262;
    public static final int fa_superpowers = 2131953263;
    public static final int fa_superscript_solid = 2131953264;
    public static final int fa_supple = 2131953265;
    public static final int fa_surprise = 2131953266;
    public static final int fa_surprise_solid = 2131953267;
    public static final int fa_suse = 2131953268;
    public static final int fa_swatchbook_solid = 2131953269;
    public static final int fa_swimmer_solid = 2131953270;
    public static final int fa_swimming_pool_solid = 2131953271;
    public static final int fa_synagogue_solid = 2131953272;
    public static final int fa_sync_alt_solid = 2131953273;
    public static final int fa_sync_solid = 2131953274;
    public static final int fa_syringe_solid = 2131953275;
    public static final int fa_table_solid = 2131953276;
    public static final int fa_table_tennis_solid = 2131953277;
    public static final int fa_tablet_alt_solid = 2131953278;
    public static final int fa_tablet_solid = 2131953279;
    public static final int fa_tablets_solid = 2131953280;
    public static final int fa_tachometer_alt_solid = 2131953281;
    public static final int fa_tag_solid = 2131953282;
    public static final int fa_tags_solid = 2131953283;
    public static final int fa_tape_solid = 2131953284;
    public static final int fa_tasks_solid = 2131953285;
    public static final int fa_taxi_solid = 2131953286;
    public static final int fa_teamspeak = 2131953287;
    public static final int fa_teeth_open_solid = 2131953288;
    public static final int fa_teeth_solid = 2131953289;
    public static final int fa_telegram = 2131953290;
    public static final int fa_telegram_plane = 2131953291;
    public static final int fa_temperature_high_solid = 2131953292;
    public static final int fa_temperature_low_solid = 2131953293;
    public static final int fa_tencent_weibo = 2131953294;
    public static final int fa_tenge_solid = 2131953295;
    public static final int fa_terminal_solid = 2131953296;
    public static final int fa_text_height_solid = 2131953297;
    public static final int fa_text_width_solid = 2131953298;
    public static final int fa_th_large_solid = 2131953299;
    public static final int fa_th_list_solid = 2131953300;
    public static final int fa_th_solid = 2131953301;
    public static final int fa_the_red_yeti = 2131953302;
    public static final int fa_theater_masks_solid = 2131953303;
    public static final int fa_themeco = 2131953304;
    public static final int fa_themeisle = 2131953305;
    public static final int fa_thermometer_empty_solid = 2131953306;
    public static final int fa_thermometer_full_solid = 2131953307;
    public static final int fa_thermometer_half_solid = 2131953308;
    public static final int fa_thermometer_quarter_solid = 2131953309;
    public static final int fa_thermometer_solid = 2131953310;
    public static final int fa_thermometer_three_quarters_solid = 2131953311;
    public static final int fa_think_peaks = 2131953312;
    public static final int fa_thumbs_down = 2131953313;
    public static final int fa_thumbs_down_solid = 2131953314;
    public static final int fa_thumbs_up = 2131953315;
    public static final int fa_thumbs_up_solid = 2131953316;
    public static final int fa_thumbtack_solid = 2131953317;
    public static final int fa_ticket_alt_solid = 2131953318;
    public static final int fa_times_circle = 2131953319;
    public static final int fa_times_circle_solid = 2131953320;
    public static final int fa_times_solid = 2131953321;
    public static final int fa_tint_slash_solid = 2131953322;
    public static final int fa_tint_solid = 2131953323;
    public static final int fa_tired = 2131953324;
    public static final int fa_tired_solid = 2131953325;
    public static final int fa_toggle_off_solid = 2131953326;
    public static final int fa_toggle_on_solid = 2131953327;
    public static final int fa_toilet_paper_solid = 2131953328;
    public static final int fa_toilet_solid = 2131953329;
    public static final int fa_toolbox_solid = 2131953330;
    public static final int fa_tools_solid = 2131953331;
    public static final int fa_tooth_solid = 2131953332;
    public static final int fa_torah_solid = 2131953333;
    public static final int fa_torii_gate_solid = 2131953334;
    public static final int fa_tractor_solid = 2131953335;
    public static final int fa_trade_federation = 2131953336;
    public static final int fa_trademark_solid = 2131953337;
    public static final int fa_traffic_light_solid = 2131953338;
    public static final int fa_train_solid = 2131953339;
    public static final int fa_tram_solid = 2131953340;
    public static final int fa_transgender_alt_solid = 2131953341;
    public static final int fa_transgender_solid = 2131953342;
    public static final int fa_trash_alt = 2131953343;
    public static final int fa_trash_alt_solid = 2131953344;
    public static final int fa_trash_restore_alt_solid = 2131953345;
    public static final int fa_trash_restore_solid = 2131953346;
    public static final int fa_trash_solid = 2131953347;
    public static final int fa_tree_solid = 2131953348;
    public static final int fa_trello = 2131953349;
    public static final int fa_tripadvisor = 2131953350;
    public static final int fa_trophy_solid = 2131953351;
    public static final int fa_truck_loading_solid = 2131953352;
    public static final int fa_truck_monster_solid = 2131953353;
    public static final int fa_truck_moving_solid = 2131953354;
    public static final int fa_truck_pickup_solid = 2131953355;
    public static final int fa_truck_solid = 2131953356;
    public static final int fa_tshirt_solid = 2131953357;
    public static final int fa_tty_solid = 2131953358;
    public static final int fa_tumblr = 2131953359;
    public static final int fa_tumblr_square = 2131953360;
    public static final int fa_tv_solid = 2131953361;
    public static final int fa_twitch = 2131953362;
    public static final int fa_twitter = 2131953363;
    public static final int fa_twitter_square = 2131953364;
    public static final int fa_typo3 = 2131953365;
    public static final int fa_uber = 2131953366;
    public static final int fa_ubuntu = 2131953367;
    public static final int fa_uikit = 2131953368;
    public static final int fa_umbrella_beach_solid = 2131953369;
    public static final int fa_umbrella_solid = 2131953370;
    public static final int fa_underline_solid = 2131953371;
    public static final int fa_undo_alt_solid = 2131953372;
    public static final int fa_undo_solid = 2131953373;
    public static final int fa_uniregistry = 2131953374;
    public static final int fa_universal_access_solid = 2131953375;
    public static final int fa_university_solid = 2131953376;
    public static final int fa_unlink_solid = 2131953377;
    public static final int fa_unlock_alt_solid = 2131953378;
    public static final int fa_unlock_solid = 2131953379;
    public static final int fa_untappd = 2131953380;
    public static final int fa_upload_solid = 2131953381;
    public static final int fa_ups = 2131953382;
    public static final int fa_usb = 2131953383;
    public static final int fa_user = 2131953384;
    public static final int fa_user_alt_slash_solid = 2131953385;
    public static final int fa_user_alt_solid = 2131953386;
    public static final int fa_user_astronaut_solid = 2131953387;
    public static final int fa_user_check_solid = 2131953388;
    public static final int fa_user_circle = 2131953389;
    public static final int fa_user_circle_solid = 2131953390;
    public static final int fa_user_clock_solid = 2131953391;
    public static final int fa_user_cog_solid = 2131953392;
    public static final int fa_user_edit_solid = 2131953393;
    public static final int fa_user_friends_solid = 2131953394;
    public static final int fa_user_graduate_solid = 2131953395;
    public static final int fa_user_injured_solid = 2131953396;
    public static final int fa_user_lock_solid = 2131953397;
    public static final int fa_user_md_solid = 2131953398;
    public static final int fa_user_minus_solid = 2131953399;
    public static final int fa_user_ninja_solid = 2131953400;
    public static final int fa_user_nurse_solid = 2131953401;
    public static final int fa_user_plus_solid = 2131953402;
    public static final int fa_user_secret_solid = 2131953403;
    public static final int fa_user_shield_solid = 2131953404;
    public static final int fa_user_slash_solid = 2131953405;
    public static final int fa_user_solid = 2131953406;
    public static final int fa_user_tag_solid = 2131953407;
    public static final int fa_user_tie_solid = 2131953408;
    public static final int fa_user_times_solid = 2131953409;
    public static final int fa_users_cog_solid = 2131953410;
    public static final int fa_users_solid = 2131953411;
    public static final int fa_usps = 2131953412;
    public static final int fa_ussunnah = 2131953413;
    public static final int fa_utensil_spoon_solid = 2131953414;
    public static final int fa_utensils_solid = 2131953415;
    public static final int fa_vaadin = 2131953416;
    public static final int fa_vector_square_solid = 2131953417;
    public static final int fa_venus_double_solid = 2131953418;
    public static final int fa_venus_mars_solid = 2131953419;
    public static final int fa_venus_solid = 2131953420;
    public static final int fa_viacoin = 2131953421;
    public static final int fa_viadeo = 2131953422;
    public static final int fa_viadeo_square = 2131953423;
    public static final int fa_vial_solid = 2131953424;
    public static final int fa_vials_solid = 2131953425;
    public static final int fa_viber = 2131953426;
    public static final int fa_video_slash_solid = 2131953427;
    public static final int fa_video_solid = 2131953428;
    public static final int fa_vihara_solid = 2131953429;
    public static final int fa_vimeo = 2131953430;
    public static final int fa_vimeo_square = 2131953431;
    public static final int fa_vimeo_v = 2131953432;
    public static final int fa_vine = 2131953433;
    public static final int fa_vk = 2131953434;
    public static final int fa_vnv = 2131953435;
    public static final int fa_volleyball_ball_solid = 2131953436;
    public static final int fa_volume_down_solid = 2131953437;
    public static final int fa_volume_mute_solid = 2131953438;
    public static final int fa_volume_off_solid = 2131953439;
    public static final int fa_volume_up_solid = 2131953440;
    public static final int fa_vote_yea_solid = 2131953441;
    public static final int fa_vr_cardboard_solid = 2131953442;
    public static final int fa_vuejs = 2131953443;
    public static final int fa_walking_solid = 2131953444;
    public static final int fa_wallet_solid = 2131953445;
    public static final int fa_warehouse_solid = 2131953446;
    public static final int fa_water_solid = 2131953447;
    public static final int fa_weebly = 2131953448;
    public static final int fa_weibo = 2131953449;
    public static final int fa_weight_hanging_solid = 2131953450;
    public static final int fa_weight_solid = 2131953451;
    public static final int fa_weixin = 2131953452;
    public static final int fa_whatsapp = 2131953453;
    public static final int fa_whatsapp_square = 2131953454;
    public static final int fa_wheelchair_solid = 2131953455;
    public static final int fa_whmcs = 2131953456;
    public static final int fa_wifi_solid = 2131953457;
    public static final int fa_wikipedia_w = 2131953458;
    public static final int fa_wind_solid = 2131953459;
    public static final int fa_window_close = 2131953460;
    public static final int fa_window_close_solid = 2131953461;
    public static final int fa_window_maximize = 2131953462;
    public static final int fa_window_maximize_solid = 2131953463;
    public static final int fa_window_minimize = 2131953464;
    public static final int fa_window_minimize_solid = 2131953465;
    public static final int fa_window_restore = 2131953466;
    public static final int fa_window_restore_solid = 2131953467;
    public static final int fa_windows = 2131953468;
    public static final int fa_wine_bottle_solid = 2131953469;
    public static final int fa_wine_glass_alt_solid = 2131953470;
    public static final int fa_wine_glass_solid = 2131953471;
    public static final int fa_wix = 2131953472;
    public static final int fa_wizards_of_the_coast = 2131953473;
    public static final int fa_wolf_pack_battalion = 2131953474;
    public static final int fa_won_sign_solid = 2131953475;
    public static final int fa_wordpress = 2131953476;
    public static final int fa_wordpress_simple = 2131953477;
    public static final int fa_wpbeginner = 2131953478;
    public static final int fa_wpexplorer = 2131953479;
    public static final int fa_wpforms = 2131953480;
    public static final int fa_wpressr = 2131953481;
    public static final int fa_wrench_solid = 2131953482;
    public static final int fa_x_ray_solid = 2131953483;
    public static final int fa_xbox = 2131953484;
    public static final int fa_xing = 2131953485;
    public static final int fa_xing_square = 2131953486;
    public static final int fa_y_combinator = 2131953487;
    public static final int fa_yahoo = 2131953488;
    public static final int fa_yandex = 2131953489;
    public static final int fa_yandex_international = 2131953490;
    public static final int fa_yarn = 2131953491;
    public static final int fa_yelp = 2131953492;
    public static final int fa_yen_sign_solid = 2131953493;
    public static final int fa_yin_yang_solid = 2131953494;
    public static final int fa_yoast = 2131953495;
    public static final int fa_youtube = 2131953496;
    public static final int fa_youtube_square = 2131953497;
    /**
     * Last fa_ field at 2131953498. The group spans 2131953498 − 2131951999 + 1 = 1500 numbers,
     * one per field, so no number inside it is skipped.
     */
    public static final int fa_zhihu = 2131953498;
    /**
     * fab_ names follow every fa_ name because "fa_" sorts before "fab" (underscore 95, b 98). So
     * the fab_ pair lands right after fa_zhihu at 2131953499.
     */
    public static final int fab_transformation_scrim_behavior = 2131953499;
    public static final int fab_transformation_sheet_behavior = 2131953500;
    public static final int facebook_app_id = 2131953501;
    public static final int facebook_application_id = 2131953502;
    public static final int facebook_login_protocol_scheme = 2131953503;
    /**
     * Three failed_to_ fields take 2131953504 to 2131953506. The order is get_more, load, refresh,
     * since g, l and r are codes 103, 108 and 114.
     */
    public static final int failed_to_get_more = 2131953504;
    public static final int failed_to_load = 2131953505;
    public static final int failed_to_refresh = 2131953506;
    public static final int fallback_menu_item_copy_link = 2131953507;
    public static final int fallback_menu_item_open_in_browser = 2131953508;
    public static final int fallback_menu_item_share_link = 2131953509;
    public static final int faq_url = 2131953510;
    public static final int favorite = 2131953511;
    public static final int favorites = 2131953512;
    public static final int fb_login_protocol_scheme = 2131953513;
    public static final int fcm_fallback_notification_channel_label = 2131953514;
    /**
     * From feed_entry_clicked_adjust_id through feed_title_world, twelve blank finals in a row
     * hold 2131953515 to 2131953526. That is the longest unbroken run of static-block fields in
     * the table, and none of them can be a switch case label.
     */
    public static final int feed_entry_clicked_adjust_id;
    public static final int feed_name;
    public static final int feed_title_business;
    public static final int feed_title_entertainment;
    public static final int feed_title_health;
    public static final int feed_title_local;
    public static final int feed_title_nation;
    public static final int feed_title_science;
    public static final int feed_title_sports;
    public static final int feed_title_technology;
    public static final int feed_title_top_stories;
    public static final int feed_title_world;
    /**
     * feedback_email (2131953527) follows feed_title_world, because "feed_" sorts before "feedb":
     * underscore 95, b 98.
     */
    public static final int feedback_email = 2131953527;
    public static final int feedback_template = 2131953528;
    public static final int find_podcasts = 2131953529;
    /**
     * finish_loud holds 2131953530, and the next field is at 2131953532, so 2131953531 is skipped.
     * That makes six skipped numbers by this point.
     */
    public static final int finish_loud = 2131953530;
    public static final int firebase_web_host = 2131953532;
    public static final int fiverocks_app_id = 2131953533;
    public static final int fiverocks_app_key = 2131953534;
    /**
     * The fragment_adblock_ group holds 21 inline fields, 2131953535 to 2131953555, with no gap.
     * It begins with fragment_adblock_general_separator, since "fragment_adblock_g" sorts before
     * "fragment_adblock_s".
     */
    public static final int fragment_adblock_general_separator = 2131953535;
    public static final int fragment_adblock_settings_aa_enabled_key = 2131953536;
    public static final int fragment_adblock_settings_aa_enabled_summary = 2131953537;
    public static final int fragment_adblock_settings_aa_enabled_title = 2131953538;
    public static final int fragment_adblock_settings_add_domain = 2131953539;
    public static final int fragment_adblock_settings_al_key = 2131953540;
    public static final int fragment_adblock_settings_al_title = 2131953541;
    /**
     * Within allowed_connection_type, the bare name comes first, then _all, _key, _wifi and
     * _wifi_non_metered (2131953542 to 2131953546). The shorter prefix precedes its extensions,
     * and a (97) < k (107) < w (119).
     */
    public static final int fragment_adblock_settings_allowed_connection_type = 2131953542;
    public static final int fragment_adblock_settings_allowed_connection_type_all = 2131953543;
    public static final int fragment_adblock_settings_allowed_connection_type_key = 2131953544;
    public static final int fragment_adblock_settings_allowed_connection_type_wifi = 2131953545;
    public static final int fragment_adblock_settings_allowed_connection_type_wifi_non_metered = 2131953546;
    public static final int fragment_adblock_settings_enabled_key = 2131953547;
    public static final int fragment_adblock_settings_enabled_summary = 2131953548;
    public static final int fragment_adblock_settings_enabled_title = 2131953549;
    public static final int fragment_adblock_settings_filter_lists_key = 2131953550;
    public static final int fragment_adblock_settings_filter_lists_summary = 2131953551;
    public static final int fragment_adblock_settings_filter_lists_title = 2131953552;
    public static final int fragment_adblock_settings_general_title = 2131953553;
    public static final int fragment_adblock_settings_wl_domains = 2131953554;
    public static final int fragment_adblock_settings_wl_summary = 2131953555;
    /**
     * The fui_ group spans 93 fields from 2131953556 to 2131953648, with no skipped number. All
     * are inline except fui_required_field.
     */
    public static final int fui_accessibility_logo = 2131953556;
    public static final int fui_auto_verified = 2131953557;
    public static final int fui_button_text_save = 2131953558;
    public static final int fui_button_text_send = 2131953559;
    public static final int fui_confirm_recovery_body = 2131953560;
    public static final int fui_continue = 2131953561;
    public static final int fui_country_hint = 2131953562;
    public static final int fui_default_toolbar_title = 2131953563;
    public static final int fui_email_account_creation_error = 2131953564;
    public static final int fui_email_field_name = 2131953565;
    public static final int fui_email_hint = 2131953566;
    public static final int fui_email_link_confirm_email_header = 2131953567;
    public static final int fui_email_link_confirm_email_message = 2131953568;
    public static final int fui_email_link_cross_device_linking_text = 2131953569;
    public static final int fui_email_link_different_anonymous_user_header = 2131953570;
    public static final int fui_email_link_different_anonymous_user_message = 2131953571;
    public static final int fui_email_link_dismiss_button = 2131953572;
    public static final int fui_email_link_email_sent = 2131953573;
    public static final int fui_email_link_header = 2131953574;
    public static final int fui_email_link_invalid_link_header = 2131953575;
    public static final int fui_email_link_invalid_link_message = 2131953576;
    public static final int fui_email_link_resend = 2131953577;
    public static final int fui_email_link_trouble_getting_email_header = 2131953578;
    public static final int fui_email_link_trouble_getting_possible_fixes = 2131953579;
    public static final int fui_email_link_wrong_device_header = 2131953580;
    public static final int fui_email_link_wrong_device_message = 2131953581;
    public static final int fui_enter_confirmation_code = 2131953582;
    public static final int fui_error_email_does_not_exist = 2131953583;
    public static final int fui_error_invalid_password = 2131953584;
    public static final int fui_error_quota_exceeded = 2131953585;
    public static final int fui_error_session_expired = 2131953586;
    public static final int fui_error_too_many_attempts = 2131953587;
    public static final int fui_error_unknown = 2131953588;
    public static final int fui_idp_name_email = 2131953589;
    public static final int fui_idp_name_facebook = 2131953590;
    public static final int fui_idp_name_github = 2131953591;
    public static final int fui_idp_name_google = 2131953592;
    public static final int fui_idp_name_phone = 2131953593;
    public static final int fui_idp_name_twitter = 2131953594;
    public static final int fui_incorrect_code_dialog_body = 2131953595;
    public static final int fui_invalid_email_address = 2131953596;
    public static final int fui_invalid_phone_number = 2131953597;
    public static final int fui_missing_email_address = 2131953598;
    public static final int fui_missing_first_and_last_name = 2131953599;
    public static final int fui_name_hint = 2131953600;
    public static final int fui_new_password_hint = 2131953601;
    public static final int fui_next_default = 2131953602;
    public static final int fui_no_internet = 2131953603;
    public static final int fui_password_hint = 2131953604;
    public static final int fui_password_recovery_body = 2131953605;
    public static final int fui_phone_hint = 2131953606;
    public static final int fui_privacy_policy = 2131953607;
    public static final int fui_progress_dialog_checking_accounts = 2131953608;
    public static final int fui_progress_dialog_loading = 2131953609;
    public static final int fui_progress_dialog_sending = 2131953610;
    public static final int fui_progress_dialog_signing_in = 2131953611;
    public static final int fui_progress_dialog_signing_up = 2131953612;
    /**
     * fui_required_field is a blank final (2131953613) inside an otherwise inline group. Its index
     * is 1991 and its offset 1997, so the difference is 6, one for each skipped number above.
     */
    public static final int fui_required_field;
    public static final int fui_resend_code = 2131953614;
    public static final int fui_resend_code_in = 2131953615;
    public static final int fui_sign_in_anonymously = 2131953616;
    public static final int fui_sign_in_default = 2131953617;
    public static final int fui_sign_in_with_apple = 2131953618;
    public static final int fui_sign_in_with_email = 2131953619;
    public static final int fui_sign_in_with_facebook = 2131953620;
    public static final int fui_sign_in_with_github = 2131953621;
    public static final int fui_sign_in_with_google = 2131953622;
    public static final int fui_sign_in_with_microsoft = 2131953623;
    public static final int fui_sign_in_with_phone = 2131953624;
    public static final int fui_sign_in_with_phone_number = 2131953625;
    public static final int fui_sign_in_with_twitter = 2131953626;
    public static final int fui_sign_in_with_yahoo = 2131953627;
    public static final int fui_sms_terms_of_service = 2131953628;
    public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 2131953629;
    public static final int fui_terms_of_service = 2131953630;
    public static final int fui_title_confirm_recover_password = 2131953631;
    public static final int fui_title_recover_password_activity = 2131953632;
    public static final int fui_title_register_email = 2131953633;
    public static final int fui_title_welcome_back_idp_prompt = 2131953634;
    public static final int fui_title_welcome_back_password_prompt = 2131953635;
    public static final int fui_tos_and_pp = 2131953636;
    public static final int fui_tos_and_pp_footer = 2131953637;
    public static final int fui_trouble_signing_in = 2131953638;
    public static final int fui_verify_phone_number = 2131953639;
    public static final int fui_verify_phone_number_title = 2131953640;
    public static final int fui_verify_your_phone_title = 2131953641;
    public static final int fui_verifying = 2131953642;
    public static final int fui_welcome_back_email_header = 2131953643;
    public static final int fui_welcome_back_email_link_header = 2131953644;
    public static final int fui_welcome_back_email_link_prompt_body = 2131953645;
    public static final int fui_welcome_back_idp_header = 2131953646;
    public static final int fui_welcome_back_idp_prompt = 2131953647;
    public static final int fui_welcome_back_password_prompt_body = 2131953648;
    /**
     * games_title (2131953649) precedes games_title_1 and games_title_2 (2131953650, 2131953651).
     * The bare name is a prefix of both, and 1 (49) is lower than 2 (50).
     */
    public static final int games_title = 2131953649;
    public static final int games_title_1 = 2131953650;
    public static final int games_title_2 = 2131953651;
    /**
     * gdpr_age_not_confirmed takes 2131953653. The number 2131953652, just after games_title_2, is
     * skipped.
     */
    public static final int gdpr_age_not_confirmed = 2131953653;
    public static final int gdpr_buy_app = 2131953654;
    public static final int gdpr_cheap = 2131953655;
    public static final int gdpr_dialog_agree = 2131953656;
    public static final int gdpr_dialog_back = 2131953657;
    public static final int gdpr_dialog_close = 2131953658;
    public static final int gdpr_dialog_confirm_age = 2131953659;
    public static final int gdpr_dialog_disagree_buy_app = 2131953660;
    public static final int gdpr_dialog_disagree_info = 2131953661;
    public static final int gdpr_dialog_disagree_no_ads = 2131953662;
    public static final int gdpr_dialog_disagree_no_thanks = 2131953663;
    public static final int gdpr_dialog_question = 2131953664;
    public static final int gdpr_dialog_question_ads_info = 2131953665;
    /**
     * gdpr_dialog_text1_*, text2_* and text3 (2131953666 to 2131953670) come before
     * gdpr_dialog_text_explicit_* and text_info*, because the digits 1 to 3 (49 to 51) are lower
     * than the underscore (95).
     */
    public static final int gdpr_dialog_text1_part1 = 2131953666;
    public static final int gdpr_dialog_text1_part2 = 2131953667;
    public static final int gdpr_dialog_text2_plural = 2131953668;
    public static final int gdpr_dialog_text2_singular = 2131953669;
    public static final int gdpr_dialog_text3 = 2131953670;
    public static final int gdpr_dialog_text_explicit_non_personalised_info1 = 2131953671;
    public static final int gdpr_dialog_text_info1 = 2131953672;
    public static final int gdpr_dialog_text_info3 = 2131953673;
    public static final int gdpr_dialog_text_info3_privacy_policy_part = 2131953674;
    public static final int gdpr_dialog_title = 2131953675;
    public static final int gdpr_free = 2131953676;
    public static final int gdpr_googles_check_is_eaa_request_url = 2131953677;
    public static final int gdpr_googles_check_json_field_companies = 2131953678;
    public static final int gdpr_googles_check_json_field_company_name = 2131953679;
    public static final int gdpr_googles_check_json_field_is_request_in_eea_or_unknown = 2131953680;
    public static final int gdpr_googles_check_json_field_policy_url = 2131953681;
    /**
     * gdpr_last_list_seperator (2131953682) precedes gdpr_list_seperator (2131953683) because "la"
     * sorts before "li" (a 97, i 105).
     */
    public static final int gdpr_last_list_seperator = 2131953682;
    public static final int gdpr_list_seperator = 2131953683;
    public static final int gdpr_preference = 2131953684;
    public static final int gdpr_preference_app_version = 2131953685;
    public static final int gdpr_preference_date = 2131953686;
    public static final int gdpr_preference_file = 2131953687;
    public static final int gdpr_preference_is_in_eea_or_unknown = 2131953688;
    public static final int gdpr_show_me_partners = 2131953689;
    public static final int gdpr_type_ads = 2131953690;
    public static final int gdpr_type_analytics = 2131953691;
    public static final int gdpr_type_authorization = 2131953692;
    public static final int gdpr_type_cloud_database = 2131953693;
    public static final int gdpr_type_crash = 2131953694;
    public static final int gdpr_type_notifications = 2131953695;
    public static final int gdpr_withdraw_consent = 2131953696;
    public static final int getting_more = 2131953697;
    public static final int go_ad_free = 2131953698;
    /**
     * grant_loud holds 2131953703. After go_ad_free at 2131953698, the four numbers 2131953699 to
     * 2131953702 are skipped. That is the largest skip so far and brings the total to eleven.
     */
    public static final int grant_loud = 2131953703;
    public static final int granted_ad_free = 2131953704;
    public static final int harassment = 2131953705;
    public static final int hate_speech = 2131953706;
    public static final int header_label = 2131953707;
    public static final int help_and_support = 2131953708;
    public static final int help_and_support_get_support = 2131953709;
    /**
     * help_and_support_header is a blank final (2131953710) between two inline siblings,
     * help_and_support_get_support (2131953709) and help_and_support_make_suggestion (2131953711).
     */
    public static final int help_and_support_header;
    public static final int help_and_support_make_suggestion = 2131953711;
    public static final int hide_bottom_view_on_scroll_behavior = 2131953712;
    public static final int hint_feedback_and_suggestion = 2131953713;
    public static final int hot_loud = 2131953714;
    public static final int hourly_forecast = 2131953715;
    public static final int hurricane_tracker = 2131953716;
    public static final int icon_content_description = 2131953717;
    public static final int interstitial_custom_content_activity = 2131953718;
    /**
     * interstitial_custom_content_activity_v2 (2131953719) and interstitial_feed_article_v2
     * (2131953721) are blank finals. Each follows its inline base name one number earlier
     * (2131953718, 2131953720), so in each pair one field is a compile-time constant and the other
     * is not.
     */
    public static final int interstitial_custom_content_activity_v2;
    public static final int interstitial_feed_article = 2131953720;
    public static final int interstitial_feed_article_v2;
    /**
     * The three invalid_comment_ fields are blank finals valued 2131953722 to 2131953724. Their
     * order is profanity, threat, toxicity: p 112, th, then to, where h (104) is lower than o
     * (111).
     */
    public static final int invalid_comment_profanity;
    public static final int invalid_comment_threat;
    public static final int invalid_comment_toxicity;
    public static final int ironsource_app_key = 2131953725;
    public static final int ironsource_offerwall_unit_name = 2131953726;
    public static final int item_price_label = 2131953727;
    /**
     * item_removed is a blank final (2131953728), placed by name between item_price_label
     * (2131953727) and item_view_role_description (2131953729).
     */
    public static final int item_removed;
    public static final int item_view_role_description = 2131953729;
    public static final int just_before = 2131953730;
    /**
     * just_now is a blank final (2131953731) after just_before (2131953730), since b (98) is lower
     * than n (110).
     */
    public static final int just_now;
    public static final int last_conditions = 2131953732;
    public static final int learn_more = 2131953733;
    /**
     * The nine library_roundedimageview_ fields hold 2131953734 to 2131953742. Capitals inside
     * names still sort by code: authorWebsite follows author as an extension, and
     * libraryDescription, libraryName, libraryVersion and libraryWebsite run in order of D (68), N
     * (78), V (86) and W (87). licenseId comes after all of them because "lib" sorts before "lic".
     */
    public static final int library_roundedimageview_author = 2131953734;
    public static final int library_roundedimageview_authorWebsite = 2131953735;
    public static final int library_roundedimageview_isOpenSource = 2131953736;
    public static final int library_roundedimageview_libraryDescription = 2131953737;
    public static final int library_roundedimageview_libraryName = 2131953738;
    public static final int library_roundedimageview_libraryVersion = 2131953739;
    public static final int library_roundedimageview_libraryWebsite = 2131953740;
    public static final int library_roundedimageview_licenseId = 2131953741;
    public static final int library_roundedimageview_repositoryLink = 2131953742;
    public static final int light_theme = 2131953743;
    /**
     * loading is a blank final (2131953744), and loading_layout (2131953745) is inline right after
     * it as a longer name with the same prefix.
     */
    public static final int loading;
    public static final int loading_layout = 2131953745;
    public static final int loading_workspace_title = 2131953746;
    public static final int location = 2131953747;
    /**
     * Among location_not_available_*, the bare _message comes first, then the _open_settings_
     * pair, then _title (2131953748 to 2131953751), since m (109) < o (111) < t (116).
     */
    public static final int location_not_available_message = 2131953748;
    public static final int location_not_available_open_settings_message = 2131953749;
    public static final int location_not_available_open_settings_option = 2131953750;
    public static final int location_not_available_title = 2131953751;
    public static final int location_not_enabled_message = 2131953752;
    public static final int location_not_enabled_title = 2131953753;
    public static final int location_search_help = 2131953754;
    public static final int location_search_hint = 2131953755;
    public static final int location_settings_not_found = 2131953756;
    public static final int login = 2131953757;
    public static final int low_pressure_system = 2131953758;
    public static final int manage_space_no_data_toast = 2131953759;
    public static final int manage_space_not_supported_toast = 2131953760;
    /**
     * The material_ group holds 20 inline fields, 2131953761 to 2131953780, with no skipped
     * number: 2131953780 − 2131953761 + 1 = 20.
     */
    public static final int material_clock_display_divider = 2131953761;
    public static final int material_clock_toggle_content_description = 2131953762;
    public static final int material_hour_selection = 2131953763;
    public static final int material_hour_suffix = 2131953764;
    public static final int material_minute_selection = 2131953765;
    public static final int material_minute_suffix = 2131953766;
    public static final int material_motion_easing_accelerated = 2131953767;
    public static final int material_motion_easing_decelerated = 2131953768;
    public static final int material_motion_easing_emphasized = 2131953769;
    public static final int material_motion_easing_linear = 2131953770;
    public static final int material_motion_easing_standard = 2131953771;
    public static final int material_slider_range_end = 2131953772;
    public static final int material_slider_range_start = 2131953773;
    public static final int material_timepicker_am = 2131953774;
    public static final int material_timepicker_clock_mode_description = 2131953775;
    public static final int material_timepicker_hour = 2131953776;
    public static final int material_timepicker_minute = 2131953777;
    public static final int material_timepicker_pm = 2131953778;
    public static final int material_timepicker_select_time = 2131953779;
    public static final int material_timepicker_text_input_mode_description = 2131953780;
    public static final int max_wind_label = 2131953781;
    /**
     * The mcv2_ group holds 22 inline fields, 2131953782 to 2131953803, with no gap. It sorts
     * after max_wind_label because c (99) is higher than a (97).
     */
    public static final int mcv2_back_button_desc = 2131953782;
    public static final int mcv2_cc_is_off = 2131953783;
    public static final int mcv2_cc_is_on = 2131953784;
    public static final int mcv2_error_dialog_button = 2131953785;
    public static final int mcv2_ffwd_button_desc = 2131953786;
    public static final int mcv2_full_screen_button_desc = 2131953787;
    public static final int mcv2_launch_button_desc = 2131953788;
    public static final int mcv2_music_artist_unknown_text = 2131953789;
    public static final int mcv2_music_title_unknown_text = 2131953790;
    public static final int mcv2_next_button_desc = 2131953791;
    public static final int mcv2_non_music_title_unknown_text = 2131953792;
    public static final int mcv2_overflow_left_button_desc = 2131953793;
    public static final int mcv2_overflow_right_button_desc = 2131953794;
    public static final int mcv2_pause_button_desc = 2131953795;
    public static final int mcv2_play_button_desc = 2131953796;
    public static final int mcv2_playback_error_text = 2131953797;
    public static final int mcv2_previous_button_desc = 2131953798;
    public static final int mcv2_replay_button_desc = 2131953799;
    public static final int mcv2_rewind_button_desc = 2131953800;
    public static final int mcv2_seek_bar_desc = 2131953801;
    public static final int mcv2_settings_button_desc = 2131953802;
    public static final int mcv2_video_quality_button_desc = 2131953803;
    public static final int messenger_send_button_text = 2131953804;
    public static final int movement_label = 2131953805;
    /**
     * The mr_ group holds 25 inline fields, 2131953806 to 2131953830. It comes after
     * movement_label since r (114) is higher than o (111).
     */
    public static final int mr_button_content_description = 2131953806;
    public static final int mr_cast_button_connected = 2131953807;
    public static final int mr_cast_button_connecting = 2131953808;
    public static final int mr_cast_button_disconnected = 2131953809;
    public static final int mr_cast_dialog_title_view_placeholder = 2131953810;
    public static final int mr_chooser_searching = 2131953811;
    public static final int mr_chooser_title = 2131953812;
    public static final int mr_controller_album_art = 2131953813;
    public static final int mr_controller_casting_screen = 2131953814;
    public static final int mr_controller_close_description = 2131953815;
    public static final int mr_controller_collapse_group = 2131953816;
    public static final int mr_controller_disconnect = 2131953817;
    public static final int mr_controller_expand_group = 2131953818;
    public static final int mr_controller_no_info_available = 2131953819;
    public static final int mr_controller_no_media_selected = 2131953820;
    public static final int mr_controller_pause = 2131953821;
    public static final int mr_controller_play = 2131953822;
    public static final int mr_controller_stop = 2131953823;
    public static final int mr_controller_stop_casting = 2131953824;
    public static final int mr_controller_volume_slider = 2131953825;
    public static final int mr_dialog_default_group_name = 2131953826;
    public static final int mr_dialog_groupable_header = 2131953827;
    public static final int mr_dialog_transferable_header = 2131953828;
    public static final int mr_system_route_name = 2131953829;
    public static final int mr_user_route_category_name = 2131953830;
    /**
     * The mtrl_ group holds 35 inline fields, 2131953831 to 2131953865: 2131953865 − 2131953831 +
     * 1 = 35.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953831;
    public static final int mtrl_chip_close_icon_content_description = 2131953832;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131953833;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131953834;
    public static final int mtrl_picker_a11y_next_month = 2131953835;
    public static final int mtrl_picker_a11y_prev_month = 2131953836;
    public static final int mtrl_picker_announce_current_selection = 2131953837;
    public static final int mtrl_picker_cancel = 2131953838;
    public static final int mtrl_picker_confirm = 2131953839;
    public static final int mtrl_picker_date_header_selected = 2131953840;
    public static final int mtrl_picker_date_header_title = 2131953841;
    public static final int mtrl_picker_date_header_unselected = 2131953842;
    public static final int mtrl_picker_day_of_week_column_header = 2131953843;
    public static final int mtrl_picker_invalid_format = 2131953844;
    public static final int mtrl_picker_invalid_format_example = 2131953845;
    public static final int mtrl_picker_invalid_format_use = 2131953846;
    public static final int mtrl_picker_invalid_range = 2131953847;
    public static final int mtrl_picker_navigate_to_year_description = 2131953848;
    public static final int mtrl_picker_out_of_range = 2131953849;
    public static final int mtrl_picker_range_header_only_end_selected = 2131953850;
    public static final int mtrl_picker_range_header_only_start_selected = 2131953851;
    public static final int mtrl_picker_range_header_selected = 2131953852;
    public static final int mtrl_picker_range_header_title = 2131953853;
    public static final int mtrl_picker_range_header_unselected = 2131953854;
    public static final int mtrl_picker_save = 2131953855;
    public static final int mtrl_picker_text_input_date_hint = 2131953856;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953857;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953858;
    public static final int mtrl_picker_text_input_day_abbr = 2131953859;
    public static final int mtrl_picker_text_input_month_abbr = 2131953860;
    public static final int mtrl_picker_text_input_year_abbr = 2131953861;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953862;
    public static final int mtrl_picker_toggle_to_day_selection = 2131953863;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953864;
    public static final int mtrl_picker_toggle_to_year_selection = 2131953865;
    /**
     * The native_ names span 2131953866 to 2131953900, 35 fields of which 8 are blank finals. The
     * first, native_banner_feed_article, is one of those blank finals, while
     * native_banner_feed_article_top next to it is inline.
     */
    public static final int native_banner_feed_article;
    public static final int native_banner_feed_article_top = 2131953867;
    public static final int native_banner_game_categories;
    public static final int native_banner_games_category = 2131953869;
    public static final int native_banner_my_news = 2131953870;
    public static final int native_banner_news_podcasts = 2131953871;
    public static final int native_banner_news_settings = 2131953872;
    public static final int native_banner_news_video = 2131953873;
    public static final int native_banner_offerwall_activity = 2131953874;
    public static final int native_banner_podcast_activity = 2131953875;
    public static final int native_banner_podcast_player = 2131953876;
    public static final int native_banner_podcast_settings = 2131953877;
    public static final int native_banner_podcast_show = 2131953878;
    /**
     * native_banner_reader_mode is a blank final (2131953879), and native_banner_reader_mode_top
     * (2131953880) is inline. A name and its _top extension are initialized in different ways.
     */
    public static final int native_banner_reader_mode;
    public static final int native_banner_reader_mode_top = 2131953880;
    public static final int native_banner_share_dialog = 2131953881;
    public static final int native_banner_weather_details;
    public static final int native_banner_weather_details_map = 2131953883;
    public static final int native_custom_content_activity;
    public static final int native_game_list = 2131953885;
    public static final int native_games_category = 2131953886;
    public static final int native_games_start = 2131953887;
    public static final int native_news_article = 2131953888;
    /**
     * native_news_feed, native_news_search and native_news_video are blank finals at 2131953889 to
     * 2131953891. native_news_article just above (2131953888) is inline.
     */
    public static final int native_news_feed;
    public static final int native_news_search;
    public static final int native_news_video;
    public static final int native_podcast_activity = 2131953892;
    public static final int native_podcast_genre = 2131953893;
    public static final int native_podcast_news = 2131953894;
    public static final int native_podcast_player = 2131953895;
    public static final int native_podcast_popular = 2131953896;
    public static final int native_podcast_search = 2131953897;
    public static final int native_podcast_show = 2131953898;
    public static final int native_reader_mode = 2131953899;
    public static final int native_weather_details = 2131953900;
    public static final int nav_app_bar_navigate_up_description = 2131953901;
    public static final int nav_app_bar_open_drawer_description = 2131953902;
    public static final int nav_option_following = 2131953903;
    /**
     * Of the seven nav_option_ fields (2131953903 to 2131953909), only nav_option_following and
     * nav_option_search are inline. The other five are set in the static block.
     */
    public static final int nav_option_games;
    public static final int nav_option_home;
    public static final int nav_option_podcasts;
    public static final int nav_option_refresh;
    public static final int nav_option_search = 2131953908;
    public static final int nav_option_videos;
    public static final int nav_title_instant_games = 2131953910;
    public static final int nav_title_my_feeds = 2131953911;
    public static final int nav_title_news_podcasts = 2131953912;
    public static final int nav_title_news_videos = 2131953913;
    /**
     * network_unavailable and never are blank finals (2131953914, 2131953915), new_loud is inline
     * (2131953916), and news_toolbar_news is a blank final (2131953917). The order is "netw",
     * "neve", "new_", "news", since t (116) < v (118) < w (119), and then underscore (95) < s
     * (115).
     */
    public static final int network_unavailable;
    public static final int never;
    public static final int new_loud = 2131953916;
    public static final int news_toolbar_news;
    /**
     * next_48_hours (2131953918) precedes next_7_days (2131953919) because 4 (52) is lower than 7
     * (55). Both precede next_loud (2131953920), since digits sort below letters.
     */
    public static final int next_48_hours = 2131953918;
    public static final int next_7_days = 2131953919;
    public static final int next_loud = 2131953920;
    public static final int night_mode = 2131953921;
    public static final int no = 2131953922;
    public static final int no_provider_toast = 2131953923;
    public static final int none = 2131953924;
    public static final int not_enough_coins = 2131953925;
    /**
     * not_now is a blank final (2131953926) between not_enough_coins (2131953925) and not_set
     * (2131953927): e (101) < n (110) < s (115).
     */
    public static final int not_now;
    public static final int not_set = 2131953927;
    public static final int notices_close = 2131953928;
    public static final int notices_default_style = 2131953929;
    public static final int notices_title = 2131953930;
    /**
     * Among the four notif_channel_ fields, the two morning_briefing ones are blank finals
     * (2131953931, 2131953933). The two news_updates ones are inline (2131953932, 2131953934), so
     * the blank finals and inline fields alternate here.
     */
    public static final int notif_channel_id_morning_briefing;
    public static final int notif_channel_id_news_updates = 2131953932;
    public static final int notif_channel_name_morning_briefing;
    public static final int notif_channel_title_news_updates = 2131953934;
    /**
     * notif_reason_announcement takes 2131953936. The number 2131953935, after
     * notif_channel_title_news_updates, is skipped.
     */
    public static final int notif_reason_announcement = 2131953936;
    public static final int notif_reason_breaking = 2131953937;
    public static final int notif_reason_headline;
    public static final int notif_reason_interests = 2131953939;
    /**
     * The two notification_action_ fields are blank finals (2131953940, 2131953941). They follow
     * the notif_ names because "notif_" sorts before "notifi": underscore 95, i 105.
     */
    public static final int notification_action_block_source;
    public static final int notification_action_share_article;
    public static final int offer_completed_notif = 2131953942;
    public static final int offers_unavailable = 2131953943;
    public static final int offline_notification_text = 2131953944;
    public static final int offline_notification_title = 2131953945;
    public static final int offline_opt_in_confirm = 2131953946;
    public static final int offline_opt_in_confirmation = 2131953947;
    public static final int offline_opt_in_decline = 2131953948;
    public static final int offline_opt_in_message = 2131953949;
    public static final int offline_opt_in_title = 2131953950;
    public static final int ok = 2131953951;
    /**
     * open_in_browser takes 2131953953. After ok at 2131953951, the number 2131953952 is skipped.
     */
    public static final int open_in_browser = 2131953953;
    public static final int open_source_software = 2131953954;
    /**
     * open_with is a blank final (2131953955) after open_source_software (2131953954), since s
     * (115) is lower than w (119).
     */
    public static final int open_with;
    public static final int other_reasons = 2131953956;
    public static final int password_toggle_content_description = 2131953957;
    public static final int path_password_eye = 2131953958;
    public static final int path_password_eye_mask_strike_through = 2131953959;
    public static final int path_password_eye_mask_visible = 2131953960;
    public static final int path_password_strike_through = 2131953961;
    public static final int pause = 2131953962;
    public static final int pause_button_content_description = 2131953963;
    public static final int play = 2131953964;
    public static final int play_button_content_description = 2131953965;
    public static final int please_wait = 2131953966;
    public static final int podcast_all = 2131953967;
    public static final int podcast_allowed_caller_log = 2131953968;
    public static final int podcast_cd_play_episode = 2131953969;
    public static final int podcast_error_media_not_found = 2131953970;
    public static final int podcast_error_media_not_found_network = 2131953971;
    public static final int podcast_follow = 2131953972;
    public static final int podcast_following = 2131953973;
    public static final int podcast_generic_error = 2131953974;
    public static final int podcast_go_back = 2131953975;
    public static final int podcast_media_route_menu_title = 2131953976;
    public static final int podcast_news_podcasts = 2131953977;
    public static final int podcast_notification_channel = 2131953978;
    public static final int podcast_notification_channel_description = 2131953979;
    public static final int podcast_notification_pause = 2131953980;
    public static final int podcast_notification_play = 2131953981;
    public static final int podcast_notification_skip_to_next = 2131953982;
    public static final int podcast_notification_skip_to_previous = 2131953983;
    public static final int podcast_recent = 2131953984;
    public static final int podcast_search_hint = 2131953985;
    public static final int podcast_title_discover = 2131953986;
    public static final int podcast_title_genres = 2131953987;
    public static final int podcast_title_home = 2131953988;
    public static final int podcast_title_news = 2131953989;
    public static final int podcast_title_popular = 2131953990;
    public static final int podcast_title_search = 2131953991;
    public static final int podcast_title_settings = 2131953992;
    public static final int podcast_toolbar_title_news = 2131953993;
    public static final int podcast_updated = 2131953994;
    public static final int podcast_view_all = 2131953995;
    public static final int podcasts = 2131953996;
    public static final int powered_by = 2131953997;
    public static final int powered_by_google = 2131953998;
    public static final int powered_by_unsplash = 2131953999;
    /**
     * pref_summary_appwidgets is a blank final (2131954000). It is the only blank final among the
     * pref_ names; the rest run inline to 2131954043.
     */
    public static final int pref_summary_appwidgets;
    public static final int pref_summary_force_english_off = 2131954001;
    public static final int pref_summary_force_english_on = 2131954002;
    public static final int pref_summary_notify_announcements = 2131954003;
    public static final int pref_summary_notify_breaking = 2131954004;
    public static final int pref_summary_notify_headline = 2131954005;
    public static final int pref_summary_notify_your_interests = 2131954006;
    /**
     * The pref_summary_off_* names (2131954007 to 2131954011) come before the matching
     * pref_summary_on_* names (2131954012 to 2131954016) because f (102) is lower than n (110).
     * Each off/on pair is five numbers apart.
     */
    public static final int pref_summary_off_ad_block_enabled = 2131954007;
    public static final int pref_summary_off_allow_acceptable_ads = 2131954008;
    public static final int pref_summary_off_auto_sync = 2131954009;
    public static final int pref_summary_off_notify_push_dialog = 2131954010;
    public static final int pref_summary_off_notify_toolbar = 2131954011;
    public static final int pref_summary_on_ad_block_enabled = 2131954012;
    public static final int pref_summary_on_allow_acceptable_ads = 2131954013;
    public static final int pref_summary_on_auto_sync = 2131954014;
    public static final int pref_summary_on_notify_push_dialog = 2131954015;
    public static final int pref_summary_on_notify_toolbar = 2131954016;
    /**
     * The pref_title_ group holds 27 inline fields, 2131954017 to 2131954043, with no gap.
     */
    public static final int pref_title_ad_block_enabled = 2131954017;
    public static final int pref_title_allow_acceptable_ads = 2131954018;
    public static final int pref_title_appwidgets = 2131954019;
    public static final int pref_title_auto_sync = 2131954020;
    public static final int pref_title_backup = 2131954021;
    public static final int pref_title_backup_restore = 2131954022;
    public static final int pref_title_cup_volume_unit = 2131954023;
    public static final int pref_title_end_time = 2131954024;
    public static final int pref_title_feedback = 2131954025;
    public static final int pref_title_force_english = 2131954026;
    public static final int pref_title_frequently_asked = 2131954027;
    public static final int pref_title_general = 2131954028;
    public static final int pref_title_interval = 2131954029;
    public static final int pref_title_managed_blocked_sources = 2131954030;
    public static final int pref_title_notif_your_interests = 2131954031;
    public static final int pref_title_notifications = 2131954032;
    public static final int pref_title_notify_push_dialog = 2131954033;
    public static final int pref_title_notify_toolbar = 2131954034;
    public static final int pref_title_rate_app = 2131954035;
    public static final int pref_title_restore = 2131954036;
    public static final int pref_title_share_app = 2131954037;
    public static final int pref_title_sound = 2131954038;
    public static final int pref_title_start_time = 2131954039;
    public static final int pref_title_sync_freq = 2131954040;
    public static final int pref_title_terms_of_service = 2131954041;
    public static final int pref_title_vibrate = 2131954042;
    public static final int pref_title_weight_unit = 2131954043;
    public static final int preference_copied = 2131954044;
    public static final int preferred_sources_select_title = 2131954045;
    public static final int premium_unavailable = 2131954046;
    public static final int privacy_policy = 2131954047;
    public static final int privacy_policy_link = 2131954048;
    /**
     * privacy_policy_url is a blank final at 2131954049. The numbers 2131954050 and 2131954051 are
     * skipped before pull_down_to_load.
     */
    public static final int privacy_policy_url;
    public static final int pull_down_to_load = 2131954052;
    public static final int pull_down_to_refresh = 2131954053;
    public static final int pull_up_to_get_more = 2131954054;
    /**
     * push_notification_clicked_adjust_id is a blank final at 2131954059. After
     * pull_up_to_get_more (2131954054), the four numbers 2131954055 to 2131954058 are skipped.
     */
    public static final int push_notification_clicked_adjust_id;
    /**
     * read_more is a blank final (2131954060) between two inline neighbours, push_notification's
     * inline predecessors and recents (2131954061).
     */
    public static final int read_more;
    public static final int recents = 2131954061;
    public static final int refresh = 2131954062;
    public static final int release_to_get_more = 2131954063;
    public static final int release_to_load = 2131954064;
    public static final int release_to_refresh = 2131954065;
    public static final int remove = 2131954066;
    public static final int report_article = 2131954067;
    public static final int report_comment = 2131954068;
    /**
     * The ten report_reason_ fields run inline from 2131954069 to 2131954078 with no gap.
     * report_reason_other precedes report_reason_out_of_date because "oth" sorts before "out" (t
     * 116, u 117).
     */
    public static final int report_reason_adult_content = 2131954069;
    public static final int report_reason_clickbait = 2131954070;
    public static final int report_reason_discrimination = 2131954071;
    public static final int report_reason_fake_news = 2131954072;
    public static final int report_reason_harassment = 2131954073;
    public static final int report_reason_hate_speech = 2131954074;
    public static final int report_reason_misleading = 2131954075;
    public static final int report_reason_other = 2131954076;
    public static final int report_reason_out_of_date = 2131954077;
    public static final int report_reason_violence = 2131954078;
    /**
     * report_submitted (2131954079) and restore_complete (2131954080) are blank finals.
     * restore_feeds after them (2131954081) is inline.
     */
    public static final int report_submitted;
    public static final int restore_complete;
    public static final int restore_feeds = 2131954081;
    public static final int reward_video_failed_no_connection_msg = 2131954082;
    public static final int reward_video_prompt_msg = 2131954083;
    public static final int rewarded_video_failed_to_load = 2131954084;
    public static final int s1 = 2131954085;
    public static final int s2 = 2131954086;
    public static final int s3 = 2131954087;
    public static final int s4 = 2131954088;
    public static final int s5 = 2131954089;
    public static final int s6 = 2131954090;
    public static final int s7 = 2131954091;
    /**
     * saved_sources is a blank final at 2131954092, followed by the inline saving at 2131954093.
     * "saved" sorts before "savin" because e (101) is lower than i (105).
     */
    public static final int saved_sources;
    public static final int saving = 2131954093;
    /**
     * search is a blank final (2131954094), while search_hint and search_menu_title (2131954095,
     * 2131954096) are inline. The three names after them are blank finals again (2131954097 to
     * 2131954099).
     */
    public static final int search;
    public static final int search_hint = 2131954095;
    public static final int search_menu_title = 2131954096;
    public static final int search_the_news;
    public static final int search_the_web;
    /**
     * search_with_ holds 2131954099. Its trailing underscore is part of the name as written, and
     * it sorts after search_the_web because w (119) is higher than t (116).
     */
    public static final int search_with_;
    public static final int section_title_general_feeds = 2131954100;
    public static final int section_title_my_feeds = 2131954101;
    /**
     * section_title_related_articles is a blank final (2131954102) after the inline
     * section_title_my_feeds (2131954101).
     */
    public static final int section_title_related_articles;
    public static final int server_unavailable = 2131954103;
    public static final int set_as_default_launcher_justification = 2131954104;
    public static final int set_default_loud = 2131954105;
    public static final int settings = 2131954106;
    public static final int share = 2131954107;
    public static final int share_activity_not_found = 2131954108;
    public static final int share_comment = 2131954109;
    public static final int share_currently_unavailable = 2131954110;
    public static final int share_template = 2131954111;
    /**
     * share_with (2131954112) and shared_from_news_article (2131954113) are both blank finals.
     * "share_" sorts before "shared" because the underscore (95) is lower than d (100).
     */
    public static final int share_with;
    public static final int shared_from_news_article;
    /**
     * The ten showcase_ fields put the five _message_ names (2131954114 to 2131954118) before the
     * five _title_ names (2131954119 to 2131954123), since m (109) is lower than t (116).
     */
    public static final int showcase_message_app_drawer = 2131954114;
    public static final int showcase_message_custom_content = 2131954115;
    public static final int showcase_message_news_activity = 2131954116;
    public static final int showcase_message_search_bar = 2131954117;
    public static final int showcase_message_videos_activity = 2131954118;
    public static final int showcase_title_app_drawer = 2131954119;
    public static final int showcase_title_custom_content = 2131954120;
    public static final int showcase_title_news_activity = 2131954121;
    public static final int showcase_title_search_bar = 2131954122;
    public static final int showcase_title_videos_activity = 2131954123;
    public static final int sign_in = 2131954124;
    public static final int sign_out = 2131954125;
    public static final int sign_up = 2131954126;
    /**
     * skip_back_10s (2131954127) precedes skip_forward_10s (2131954128), and both precede skip_to_
     * (2131954129, 2131954130), since b < f < t.
     */
    public static final int skip_back_10s = 2131954127;
    public static final int skip_forward_10s = 2131954128;
    public static final int skip_to_next_item_button_content_description = 2131954129;
    public static final int skip_to_previous_item_button_content_description = 2131954130;
    public static final int snackbar_confirm_select_location = 2131954131;
    public static final int snackbar_faq_clear_default_launcher = 2131954132;
    public static final int snackbar_faq_remove_additive_applications = 2131954133;
    public static final int snackbar_faq_remove_screen_one = 2131954134;
    public static final int snackbar_tap_to_select_location = 2131954135;
    public static final int sponsored = 2131954136;
    public static final int sponsored_app = 2131954137;
    public static final int sponsored_link = 2131954138;
    public static final int start_game = 2131954139;
    public static final int start_loud = 2131954140;
    public static final int status_bar_notification_info_overflow = 2131954141;
    public static final int submit = 2131954142;
    public static final int summary_collapsed_preference_list = 2131954143;
    public static final int super_typhoon = 2131954144;
    /**
     * Seven support_topic_ fields run inline from 2131954145 to 2131954151 with no gap.
     */
    public static final int support_topic_advertisements = 2131954145;
    public static final int support_topic_app_content = 2131954146;
    public static final int support_topic_application_errors = 2131954147;
    public static final int support_topic_manage_sources = 2131954148;
    public static final int support_topic_other = 2131954149;
    public static final int support_topic_push_notifications = 2131954150;
    public static final int support_topic_reading_user_interface = 2131954151;
    public static final int swipe_right_instructions = 2131954152;
    public static final int system_theme = 2131954153;
    /**
     * title_loading_screen takes 2131954155. After system_theme at 2131954153, the number
     * 2131954154 is skipped.
     */
    public static final int title_loading_screen = 2131954155;
    public static final int title_splash_screen = 2131954156;
    public static final int toast_accessibility_permission_required = 2131954157;
    /**
     * The toast_ names span 21 fields, 2131954157 to 2131954177, of which 8 are blank finals. So
     * toast_activity_not_found here is not a constant expression, while
     * toast_accessibility_permission_required just above is one.
     */
    public static final int toast_activity_not_found;
    public static final int toast_an_error_occurred;
    public static final int toast_camera_permission_required = 2131954160;
    public static final int toast_copied_to_clipboard;
    public static final int toast_error_applying_theme = 2131954162;
    public static final int toast_exit_confirmation;
    public static final int toast_feed_deleted;
    public static final int toast_google_maps_unavailable = 2131954165;
    public static final int toast_google_play_services_unavailable = 2131954166;
    public static final int toast_google_play_store_unavailable = 2131954167;
    public static final int toast_invalid_feed_url;
    public static final int toast_location_permission_denied = 2131954169;
    public static final int toast_location_unavailable = 2131954170;
    public static final int toast_no_address_for_location = 2131954171;
    public static final int toast_overlay_permission_required = 2131954172;
    public static final int toast_permission_required = 2131954173;
    /**
     * toast_refreshing_feed and toast_report_submitted (2131954174, 2131954175) are blank finals.
     * "ref" sorts before "rep" because f (102) is lower than p (112).
     */
    public static final int toast_refreshing_feed;
    public static final int toast_report_submitted;
    public static final int toast_storage_permission_required = 2131954176;
    public static final int toast_theme_applied = 2131954177;
    public static final int today = 2131954178;
    public static final int tos_url = 2131954179;
    public static final int trending_loud = 2131954180;
    public static final int tropical_depression = 2131954181;
    public static final int tropical_storm = 2131954182;
    public static final int try_again = 2131954183;
    public static final int tutorial_add_news_source = 2131954184;
    public static final int tutorial_play_a_game = 2131954185;
    /**
     * tutorial_reader_mode is a blank final (2131954186) after two inline tutorial_ names
     * (2131954184, 2131954185).
     */
    public static final int tutorial_reader_mode;
    public static final int type_label = 2131954187;
    public static final int typhoon = 2131954188;
    /**
     * undo_loud is a blank final at 2131954189, and 2131954190 is skipped before
     * update_chrome_toast at 2131954191.
     */
    public static final int undo_loud;
    public static final int update_chrome_toast = 2131954191;
    public static final int updating = 2131954192;
    /**
     * user_blocked and user_unblocked are blank finals (2131954193, 2131954194). "user_b" sorts
     * before "user_u".
     */
    public static final int user_blocked;
    public static final int user_unblocked;
    public static final int uv_index = 2131954195;
    public static final int v7_preference_off = 2131954196;
    public static final int v7_preference_on = 2131954197;
    /**
     * videos takes 2131954199, and 2131954198 is skipped after v7_preference_on. The v7_ names
     * precede videos because the digit 7 (55) is lower than i (105).
     */
    public static final int videos = 2131954199;
    public static final int view_more = 2131954200;
    public static final int violence = 2131954201;
    /**
     * watch_ad takes 2131954203, and 2131954202 is skipped after violence.
     */
    public static final int watch_ad = 2131954203;
    public static final int weather_home_premium = 2131954204;
    public static final int web_client_id = 2131954205;
    /**
     * welcome_loud takes 2131954207, and 2131954206 is skipped after web_client_id.
     */
    public static final int welcome_loud = 2131954207;
    /**
     * write_a_comment and write_a_reply are blank finals (2131954208, 2131954209). They are the
     * last two fields that the static block assigns.
     */
    public static final int write_a_comment;
    public static final int write_a_reply;
    /**
     * yes (2131954210) precedes yesterday (2131954211) because it is a prefix of the longer name.
     */
    public static final int yes = 2131954210;
    /**
     * Highest value in the table. Its index is 2571 and its offset 2595, so the 2572 fields span
     * 2596 numbers and at least 24 of them belong to no field. The headroom to Integer.MAX_VALUE
     * (2147483647) is 15529436, so every value here is a positive int.
     */
    public static final int yesterday = 2131954211;

    static {
        // The static block runs once, during class initialization, and performs the 106
        // assignments in the order they appear. Code running inside that initialization before a
        // given line would still see 0 for that field. Once the block finishes, the values never
        // change.
        activity_title_settings = 2131951669;
        activity_title_weather_details = 2131951671;
        ad_native_clicked_adjust_id = 2131951680;
        ad_native_impression_adjust_id = 2131951681;
        // app_host_name and app_name get 2131951694 and 2131951695 here. Those values sit between
        // inline neighbours, so the ascending order of values holds across both kinds of
        // initialization.
        app_host_name = 2131951694;
        app_name = 2131951695;
        appwidget_setup_text = 2131951707;
        article_history = 2131951708;
        article_shared_adjust_id = 2131951710;
        auth_activity_opt_in_text = 2131951712;
        auth_activity_summary = 2131951713;
        auth_activity_title = 2131951714;
        backup_complete = 2131951716;
        // base_api_url and base_image_url are set to consecutive values here. Changing one of
        // these numbers needs no rebuild of other classes, unlike an inline field, because readers
        // load it from this class at run time.
        base_api_url = 2131951734;
        base_image_url = 2131951735;
        blocked_sources_empty_text = 2131951738;
        blocked_sources_snackbar = 2131951739;
        blocked_sources_summary_text = 2131951740;
        cat_about = 2131951794;
        cat_appwidgets = 2131951800;
        comment_deleted = 2131951857;
        confirmation_are_you_sure = 2131951876;
        copy_link = 2131951885;
        current_location = 2131951888;
        currently_feels_like_label = 2131951889;
        currently_humidity_label = 2131951891;
        dialog_message_clear_history = 2131951919;
        dialog_title_clear_history = 2131951921;
        dialog_title_delete_feed = 2131951922;
        dialog_title_edit_feed = 2131951923;
        dialog_title_select_news_feed = 2131951924;
        dialog_title_validating_feed_url = 2131951925;
        enticement_clicked_adjust_id = 2131951938;
        // Twelve consecutive assignments give the feed_ fields 2131953515 through 2131953526. Each
        // is one more than the line before it, matching the declaration order of those fields.
        feed_entry_clicked_adjust_id = 2131953515;
        feed_name = 2131953516;
        feed_title_business = 2131953517;
        feed_title_entertainment = 2131953518;
        feed_title_health = 2131953519;
        feed_title_local = 2131953520;
        feed_title_nation = 2131953521;
        feed_title_science = 2131953522;
        feed_title_sports = 2131953523;
        feed_title_technology = 2131953524;
        feed_title_top_stories = 2131953525;
        feed_title_world = 2131953526;
        // fui_required_field gets 2131953613 here. That number lies inside the fui_ run from
        // 2131953556 to 2131953648 and fills the place between 2131953612 and 2131953614.
        fui_required_field = 2131953613;
        help_and_support_header = 2131953710;
        interstitial_custom_content_activity_v2 = 2131953719;
        interstitial_feed_article_v2 = 2131953721;
        invalid_comment_profanity = 2131953722;
        invalid_comment_threat = 2131953723;
        invalid_comment_toxicity = 2131953724;
        item_removed = 2131953728;
        just_now = 2131953731;
        // loading gets 2131953744, one below the inline loading_layout at 2131953745, so the two
        // stay in declaration order.
        loading = 2131953744;
        native_banner_feed_article = 2131953866;
        native_banner_game_categories = 2131953868;
        native_banner_reader_mode = 2131953879;
        native_banner_weather_details = 2131953882;
        native_custom_content_activity = 2131953884;
        // The three native_news_ blank finals get 2131953889 to 2131953891. They follow directly
        // after native_news_article, which is inline at 2131953888.
        native_news_feed = 2131953889;
        native_news_search = 2131953890;
        native_news_video = 2131953891;
        // Five nav_option_ assignments fill 2131953904 to 2131953907 and 2131953909. They leave
        // 2131953903 and 2131953908 to the inline nav_option_following and nav_option_search.
        nav_option_games = 2131953904;
        nav_option_home = 2131953905;
        nav_option_podcasts = 2131953906;
        nav_option_refresh = 2131953907;
        nav_option_videos = 2131953909;
        network_unavailable = 2131953914;
        never = 2131953915;
        news_toolbar_news = 2131953917;
        not_now = 2131953926;
        notif_channel_id_morning_briefing = 2131953931;
        notif_channel_name_morning_briefing = 2131953933;
        notif_reason_headline = 2131953938;
        notification_action_block_source = 2131953940;
        notification_action_share_article = 2131953941;
        open_with = 2131953955;
        pref_summary_appwidgets = 2131954000;
        // privacy_policy_url gets 2131954049. The next inline field, pull_down_to_load, starts at
        // 2131954052, so the two numbers in between are held by no field here.
        privacy_policy_url = 2131954049;
        push_notification_clicked_adjust_id = 2131954059;
        read_more = 2131954060;
        report_submitted = 2131954079;
        restore_complete = 2131954080;
        saved_sources = 2131954092;
        // search and the three search_ blank finals after it get 2131954094 and 2131954097 to
        // 2131954099. The two inline search_ names in between hold 2131954095 and 2131954096.
        search = 2131954094;
        search_the_news = 2131954097;
        search_the_web = 2131954098;
        search_with_ = 2131954099;
        section_title_related_articles = 2131954102;
        share_with = 2131954112;
        shared_from_news_article = 2131954113;
        // The eight toast_ blank finals are assigned here, from 2131954158 to 2131954175. They
        // interleave with the inline toast_ values and together form one unbroken run from
        // 2131954157 to 2131954177.
        toast_activity_not_found = 2131954158;
        toast_an_error_occurred = 2131954159;
        toast_copied_to_clipboard = 2131954161;
        toast_exit_confirmation = 2131954163;
        toast_feed_deleted = 2131954164;
        toast_invalid_feed_url = 2131954168;
        toast_refreshing_feed = 2131954174;
        toast_report_submitted = 2131954175;
        tutorial_reader_mode = 2131954186;
        undo_loud = 2131954189;
        user_blocked = 2131954193;
        user_unblocked = 2131954194;
        write_a_comment = 2131954208;
        // Last assignment, 2131954209. With it, all 106 blank finals have their value and class
        // initialization can complete. Any blank final left without an assignment, or assigned
        // twice, is a compile error.
        write_a_reply = 2131954209;
    }
}
