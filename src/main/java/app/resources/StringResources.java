/*
 * Lists int constants, one per name, grouped by name prefix: abc_, cast_, common_, exo_, fcm_, mr_
 * and podcast_, followed by search_menu_title and status_bar_notification_info_overflow. Names run
 * in alphabetical order, and values rise strictly in the same order, so no two constants share a
 * value. Each field is static final with a literal initializer, which makes it a compile-time
 * constant that Java copies into every class using it. A changed value therefore reaches only the
 * code that is compiled again.
 */
package app.resources;

public final class StringResources {
    /**
     * The 27 abc_ entries take every value from 2131951635 to 2131951661 with no gap, rising by
     * one per line.
     */
    public static final int abc_action_bar_home_description = 2131951635;
    public static final int abc_action_bar_up_description = 2131951636;
    public static final int abc_action_menu_overflow_description = 2131951637;
    public static final int abc_action_mode_done = 2131951638;
    public static final int abc_activity_chooser_view_see_all = 2131951639;
    public static final int abc_activitychooserview_choose_application = 2131951640;
    /**
     * Off precedes on both by name and by value: 2131951641, then 2131951642.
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
    /**
     * abc_search_hint comes before the abc_searchview_ names because the underscore sorts before
     * the letter v. The values follow the same order: 2131951653, then 2131951654.
     */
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
     * The values jump by 83 from the last abc_ value, 2131951661, to this one, 2131951744. The 45
     * cast_ entries then run without a gap up to 2131951788.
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
     * Names with number suffixes are separate constants that sort right after their unsuffixed
     * stem, so each gets its own value: 2131951759, 2131951760 and 2131951761.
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
    /**
     * Because every value is distinct and constant, any of these fields can serve as a case label
     * in a single switch without a duplicate-label compile error.
     */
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
     * The 15 common_google_play_services_ entries run from 2131951858 to 2131951872, after a jump
     * of 70 from the last cast_ value, 2131951788.
     */
    public static final int common_google_play_services_enable_button = 2131951858;
    public static final int common_google_play_services_enable_text = 2131951859;
    public static final int common_google_play_services_enable_title = 2131951860;
    public static final int common_google_play_services_install_button = 2131951861;
    public static final int common_google_play_services_install_text = 2131951862;
    public static final int common_google_play_services_install_title = 2131951863;
    public static final int common_google_play_services_notification_channel_name = 2131951864;
    public static final int common_google_play_services_notification_ticker = 2131951865;
    /**
     * Renaming or removing a field breaks each reference at compile time, so such edits surface in
     * a build rather than at run time.
     */
    public static final int common_google_play_services_unknown_issue = 2131951866;
    public static final int common_google_play_services_unsupported_text = 2131951867;
    public static final int common_google_play_services_update_button = 2131951868;
    public static final int common_google_play_services_update_text = 2131951869;
    public static final int common_google_play_services_update_title = 2131951870;
    public static final int common_google_play_services_updating_text = 2131951871;
    public static final int common_google_play_services_wear_update_text = 2131951872;
    /**
     * common_open_on_phone and the two common_signin_ names continue without a gap, from
     * 2131951873 to 2131951875, closing the 18-entry common_ block.
     */
    public static final int common_open_on_phone = 2131951873;
    public static final int common_signin_button_text = 2131951874;
    public static final int common_signin_button_text_long = 2131951875;
    /**
     * The exo_ run is the longest block here: 54 entries from 2131951943 to 2131951996, each one
     * higher than the line above.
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
    public static final int exo_controls_playback_speed = 2131951955;
    /**
     * The longer name follows its prefix by one, 2131951955 then 2131951956, as longer names sort
     * after their prefix.
     */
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
    /**
     * The exo_download_ names continue the same run with no gap, from 2131951970 through
     * 2131951975, right after exo_controls_vr_description at 2131951969.
     */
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
    /**
     * The exo_track_ entries close the exo_ block; the last of them, exo_track_unknown, is
     * 2131951996.
     */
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
     * The two suffixed surround names follow plain exo_track_surround in value order: 2131951993,
     * 2131951994 and 2131951995.
     */
    public static final int exo_track_surround_5_point_1 = 2131951994;
    public static final int exo_track_surround_7_point_1 = 2131951995;
    public static final int exo_track_unknown = 2131951996;
    /**
     * This constant stands alone between two far-apart blocks. It is 1518 above the last exo_
     * value and 292 below the first mr_ value.
     */
    public static final int fcm_fallback_notification_channel_label = 2131953514;
    /**
     * The 25 mr_ entries take every value from 2131953806 to 2131953830.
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
    /**
     * This entry ends the mr_ block; the next value, 2131953968, is 138 higher.
     */
    public static final int mr_user_route_category_name = 2131953830;
    /**
     * Unlike the other blocks, the podcast_ values are not contiguous. The values 2131953969,
     * 2131953972, 2131953973 and 2131953977 are skipped, so the twelve entries span a range of
     * sixteen values.
     */
    public static final int podcast_allowed_caller_log = 2131953968;
    public static final int podcast_error_media_not_found = 2131953970;
    public static final int podcast_error_media_not_found_network = 2131953971;
    public static final int podcast_generic_error = 2131953974;
    public static final int podcast_go_back = 2131953975;
    public static final int podcast_media_route_menu_title = 2131953976;
    /**
     * Within podcast_, the notification names fill 2131953978 to 2131953983 without a gap, right
     * after the skipped 2131953977.
     */
    public static final int podcast_notification_channel = 2131953978;
    public static final int podcast_notification_channel_description = 2131953979;
    public static final int podcast_notification_pause = 2131953980;
    public static final int podcast_notification_play = 2131953981;
    public static final int podcast_notification_skip_to_next = 2131953982;
    public static final int podcast_notification_skip_to_previous = 2131953983;
    /**
     * The last two constants sit outside every prefixed block. search_menu_title is 113 above the
     * last podcast_ value, and status_bar_notification_info_overflow is 45 above
     * search_menu_title.
     */
    public static final int search_menu_title = 2131954096;
    /**
     * The highest value in the table, 2131954141, is still positive and well below
     * Integer.MAX_VALUE, 2147483647, as are all the others.
     */
    public static final int status_bar_notification_info_overflow = 2131954141;
}
