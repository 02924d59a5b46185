/*
 * Holds named int constants, grouped by name prefix, with no methods or state. Each field is a
 * static final int set from a literal, so Java treats it as a compile-time constant and copies its
 * value into every class that reads it. A changed value only reaches those classes once they are
 * recompiled. No two fields share a value, and apart from one field in the ad group and the block
 * at the end, fields are listed in rising value order.
 */
package app.ads.resources;

public final class ResourceStrings {

    /**
     * The 27 fields of this block take the consecutive values 2131951635 through 2131951661 in the
     * order listed; the block at the end of the class stops at 2131951632, just below this one.
     */
    public static final int abc_action_bar_home_description	= 2131951635;
    public static final int abc_action_bar_up_description = 2131951636;
    public static final int abc_action_menu_overflow_description = 2131951637;
    public static final int abc_action_mode_done = 2131951638;
    public static final int abc_activity_chooser_view_see_all = 2131951639;
    public static final int abc_activitychooserview_choose_application = 2131951640;
    public static final int abc_capital_off	= 2131951641;
    public static final int abc_capital_on = 2131951642;
    public static final int abc_menu_alt_shortcut_label = 2131951643;
    public static final int abc_menu_ctrl_shortcut_label = 2131951644;
    public static final int abc_menu_delete_shortcut_label = 2131951645;
    public static final int abc_menu_enter_shortcut_label = 2131951646;
    public static final int abc_menu_function_shortcut_label = 2131951647;
    public static final int abc_menu_meta_shortcut_label = 2131951648;
    public static final int abc_menu_shift_shortcut_label = 2131951649;
    public static final int abc_menu_space_shortcut_label = 2131951650;
    public static final int abc_menu_sym_shortcut_label	= 2131951651;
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
     * The ad group runs from 2131951673 to 2131951681 but leaves 2131951674 and 2131951677
     * unassigned, so its values are not a dense range.
     */
    public static final int ad = 2131951673;
    /**
     * This is the one field out of value order: 2131951689 is higher than every ad_ field below
     * it, and no other field lies between 2131951682 and 2131951743.
     */
    public static final int advertisement =	2131951689;
    /**
     * The six ad_ fields pair clicked with impression for banner, interstitial and native, each
     * pair on adjacent values, e.g. banner at 2131951675 and 2131951676.
     */
    public static final int ad_banner_clicked_adjust_id = 2131951675;
    public static final int ad_banner_impression_adjust_id = 2131951676;
    public static final int ad_interstitial_clicked_adjust_id = 2131951678;
    public static final int ad_interstitial_impression_adjust_id = 2131951679;
    public static final int ad_native_clicked_adjust_id	= 2131951680;
    public static final int ad_native_impression_adjust_id = 2131951681;

    /**
     * The cast_ block spans 2131951744 to 2131951788 in rising order, so its 45 slots hold 39
     * fields because 2131951748, 2131951750, 2131951754, 2131951758, 2131951765 and 2131951769 are
     * skipped.
     */
    public static final int cast_ad_label = 2131951744;
    public static final int cast_casting_to_device = 2131951745;
    public static final int cast_closed_captions = 2131951746;
    public static final int cast_closed_captions_unavailable = 2131951747;
    public static final int cast_disconnect = 2131951749;
    public static final int cast_expanded_controller_ad_image_description = 2131951751;
    public static final int cast_expanded_controller_ad_in_progress = 2131951752;
    public static final int cast_expanded_controller_background_image = 2131951753;
    public static final int cast_expanded_controller_live_stream_indicator = 2131951755;
    public static final int cast_expanded_controller_loading = 2131951756;
    public static final int cast_expanded_controller_skip_ad_label = 2131951757;
    public static final int cast_forward = 2131951759;
    /**
     * The two numbered forward fields follow cast_forward at 2131951760 and 2131951761, and the
     * rewind trio mirrors them at 2131951773 to 2131951775.
     */
    public static final int cast_forward_10	= 2131951760;
    public static final int cast_forward_30	= 2131951761;
    public static final int cast_intro_overlay_button_text =2131951762;
    public static final int cast_invalid_stream_duration_text =2131951763;
    public static final int cast_invalid_stream_position_text =2131951764;
    public static final int cast_mute =2131951766;
    public static final int cast_notification_connected_message =2131951767;
    public static final int cast_notification_connecting_message =2131951768;
    public static final int cast_notification_disconnect =2131951770;
    public static final int cast_pause =2131951771;
    public static final int cast_play =2131951772;
    public static final int cast_rewind =2131951773;
    public static final int cast_rewind_10 =2131951774;
    public static final int cast_rewind_30 =2131951775;
    public static final int cast_seek_bar =2131951776;
    public static final int cast_skip_next =2131951777;
    public static final int cast_skip_prev =2131951778;
    public static final int cast_stop =2131951779;
    public static final int cast_stop_live_stream =2131951780;
    public static final int cast_tracks_chooser_dialog_audio = 2131951781;
    public static final int cast_tracks_chooser_dialog_cancel =2131951782;
    public static final int cast_tracks_chooser_dialog_closed_captions =2131951783;
    public static final int cast_tracks_chooser_dialog_default_track_name =2131951784;
    public static final int cast_tracks_chooser_dialog_none =2131951785;
    public static final int cast_tracks_chooser_dialog_ok =2131951786;
    public static final int cast_tracks_chooser_dialog_subtitles = 2131951787;
    public static final int cast_unmute = 2131951788;

    /**
     * The two close_button_ fields sit on adjacent values 2131951830 and 2131951831, well past the
     * last cast_ value 2131951788.
     */
    public static final int close_button_default_text = 2131951830;
    public static final int close_button_type_face = 2131951831;

    /**
     * A lone field at 2131951856, two below the first common_ value.
     */
    public static final int com_mopub_nativeads_sponsored_by = 2131951856;

    /**
     * The common_ block covers 2131951858 to 2131951875 with only 2131951864 unassigned, between
     * the notification ticker field and the unknown issue field.
     */
    public static final int common_google_play_services_enable_button = 2131951858;
    public static final int common_google_play_services_enable_text = 2131951859;
    public static final int common_google_play_services_enable_title = 2131951860;
    public static final int common_google_play_services_install_button = 2131951861;
    public static final int common_google_play_services_install_text = 2131951862;
    public static final int common_google_play_services_install_title = 2131951863;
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
     * The four content_description_ fields take 2131951877 to 2131951880, leaving 2131951876 free
     * between them and the last common_ field.
     */
    public static final int content_description_ad_choices  = 2131951877;
    public static final int content_description_ad_icon  = 2131951878;
    public static final int content_description_ad_image = 2131951879;
    public static final int content_description_ad_privacy_info_image = 2131951880;

    /**
     * This field and default_notification_channel_name stand alone at 2131951886 and 2131951912,
     * with no field between them.
     */
    public static final int copy_toast_msg = 2131951886;

    public static final int default_notification_channel_name = 2131951912;

    /**
     * The fallback_menu_item_ trio is consecutive from 2131953507, a jump of 1595 past 2131951912,
     * and the channel label below follows five values later at 2131953514.
     */
    public static final int fallback_menu_item_copy_link  = 2131953507;
    public static final int fallback_menu_item_open_in_browser  = 2131953508;
    public static final int fallback_menu_item_share_link = 2131953509;
    public static final int fcm_fallback_notification_channel_label = 2131953514;

    /**
     * Only field between 2131953514 and the first mcv2_ value 2131953782.
     */
    public static final int learn_more = 2131953733;

    /**
     * The 22 mcv2_ fields are dense from 2131953782 to 2131953803 in listed order, so each value
     * is 2131953782 plus its zero-based position, e.g. mcv2_next_button_desc at position 9 is
     * 2131953791.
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

    /**
     * Stands alone at 2131953914, 111 past the last mcv2_ value.
     */
    public static final int network_unavailable = 2131953914;

    /**
     * The seven offline_ fields fill 2131953944 to 2131953950 without gaps.
     */
    public static final int offline_notification_text = 2131953944;
    public static final int offline_notification_title = 2131953945;
    public static final int offline_opt_in_confirm = 2131953946;
    public static final int offline_opt_in_confirmation = 2131953947;
    public static final int offline_opt_in_decline = 2131953948;
    public static final int offline_opt_in_message = 2131953949;
    public static final int offline_opt_in_title = 2131953950;

    /**
     * The pause and play descriptions are two apart, 2131953963 and 2131953965, with 2131953964
     * unassigned.
     */
    public static final int pause_button_content_description = 2131953963;

    public static final int play_button_content_description = 2131953965;

    /**
     * The reward_video_ pair at 2131954082 and 2131954083 ends one value short of the numbered
     * fields, leaving 2131954084 free.
     */
    public static final int reward_video_failed_no_connection_msg = 2131954082;
    public static final int reward_video_prompt_msg = 2131954083;

    /**
     * s1 to s7 take the consecutive values 2131954085 to 2131954091, so each value is 2131954084
     * plus the field's number, e.g. s4 is 2131954088.
     */
    public static final int s1 = 2131954085;
    public static final int s2 = 2131954086;
    public static final int s3 = 2131954087;
    public static final int s4 = 2131954088;
    public static final int s5 = 2131954089;
    public static final int s6 = 2131954090;
    public static final int s7 = 2131954091;

    /**
     * This field and the two skip_to_ fields at 2131954129 and 2131954130 are the only ones
     * between the numbered block and 2131954141.
     */
    public static final int search_menu_title = 2131954096;

    public static final int skip_to_next_item_button_content_description = 2131954129;
    public static final int skip_to_previous_item_button_content_description = 2131954130;

    /**
     * This field and watch_ad below hold the two highest values in the class, 2131954141 and
     * 2131954203.
     */
    public static final int status_bar_notification_info_overflow = 2131954141;

    public static final int watch_ad = 2131954203;

    /**
     * The MediaControlView_ block is listed last but carries the lowest values in the class,
     * 2131951619 to 2131951632 with no gaps, ending three short of the first abc_ value, so
     * declaration order does not match value order.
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
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131951629;
    public static final int MediaControlView_subtitle_track_number_text = 2131951630;
    public static final int MediaControlView_time_placeholder = 2131951631;
    public static final int MediaControlView_video_quality_auto_text = 2131951632;
}
