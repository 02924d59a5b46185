/*
 * Holds 1222 named int identifiers as compile-time constants and nothing else: there are no
 * methods, no mutable state and no required call order. The values climb in step with the
 * byte-wise ASCII order of the names, from 2131361792 for ALT up to 2131363052 for zoom. That span
 * covers 1261 integers, so 39 integers inside it belong to no name, and because the values rise
 * strictly no two fields share a number. Other classes read the fields directly, and as constant
 * variables their numbers are copied into those classes when they are compiled, so a changed value
 * here only reaches callers that are recompiled.
 */
package app.resources2;

/**
 * The class is final and declares only static fields, so it works purely as a namespace and
 * nothing in it needs an instance. Every field is a constant variable initialised from a literal,
 * so each can serve as a case label in a switch or as an annotation element value. Since the
 * values are distinct, any mix of them in one switch compiles without a duplicate-label error.
 */
public final class ViewIds {
  /**
   * ALT holds the smallest value in the class, 2131361792. Every later field holds a larger number
   * than the one above it, and most hold exactly one more: BOTTOM_END is 2131361793 and
   * BOTTOM_START is 2131361794. The 39 places where an integer is skipped are marked where they
   * occur below, so a maintainer can see which numbers in the range no name claims.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  public static final int TOP_END = 2131361804;

  /**
   * The capitalised names end here with TOP_START at 2131361805, and the lowercase block starts
   * right after with accelerate at 2131361806. Capital letters occupy 0x41 to 0x5A in ASCII, below
   * every lowercase letter, which is why all fourteen capitalised names, ALT through TOP_START,
   * take the fourteen numbers 2131361792 to 2131361805 ahead of the rest.
   */
  public static final int TOP_START = 2131361805;

  public static final int accelerate = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * accessibility_custom_action_0 at 2131361808 starts a run of 32 numbered names, _0 through _31,
   * that fills 2131361808 to 2131361839 with no gap. The suffixes are ordered as text rather than
   * as numbers, so the position of a field in this run does not equal its suffix; the entries
   * below show where each suffix lands.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  /**
   * _10 directly follows _1 because a name sorts right after its own prefix, and _10 through _19
   * fill 2131361810 to 2131361819 before _2 appears. Subtracting accessibility_custom_action_0
   * from one of these fields therefore does not yield the suffix: _10 minus _0 is 2, while _2
   * minus _0 is 12. Code that maps a suffix to a field has to name each field rather than add an
   * offset to _0.
   */
  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * _2 at 2131361820 is followed by _20 to _29 at 2131361821 to 2131361830, then _3 at 2131361831,
   * _30 at 2131361832 and _31 at 2131361833. Suffixes _4 to _9 have no two-digit followers, so
   * they run in plain order from 2131361834 to 2131361839; in that stretch the difference from _0
   * is the suffix plus 22, for example _4 minus _0 is 26 and _9 minus _0 is 31.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action0 at 2131361840 follows accessibility_custom_action_9 directly and sorts ahead of
   * action_bar at 2131361841 because the digit 0 is 0x30, below the underscore at 0x5F. The same
   * rule puts a stem followed by a digit ahead of the same stem followed by an underscore
   * throughout the class.
   */
  public static final int action0 = 2131361840;

  public static final int action_bar = 2131361841;

  public static final int action_bar_activity_content = 2131361842;

  public static final int action_bar_container = 2131361843;

  public static final int action_bar_root = 2131361844;

  public static final int action_bar_spinner = 2131361845;

  public static final int action_bar_subtitle = 2131361846;

  public static final int action_bar_title = 2131361847;

  public static final int action_container = 2131361848;

  public static final int action_context_bar = 2131361849;

  public static final int action_divider = 2131361850;

  public static final int action_episodeDetails = 2131361851;

  public static final int action_image = 2131361852;

  public static final int action_menu_divider = 2131361853;

  public static final int action_menu_presenter = 2131361854;

  public static final int action_mode_bar = 2131361855;

  public static final int action_mode_bar_stub = 2131361856;

  public static final int action_mode_close_button = 2131361857;

  public static final int action_playPodcast = 2131361858;

  public static final int action_share = 2131361859;

  public static final int action_showGenre = 2131361860;

  public static final int action_showPodcast = 2131361861;

  public static final int action_showPopularAll = 2131361862;

  public static final int action_showSearch = 2131361863;

  public static final int action_text = 2131361864;

  public static final int actions = 2131361865;

  public static final int activity_chooser_view_content = 2131361866;

  public static final int ad_attribution = 2131361867;

  public static final int ad_background_image_view = 2131361868;

  public static final int ad_call_to_action = 2131361869;

  public static final int ad_container = 2131361870;

  public static final int ad_control_button = 2131361871;

  public static final int ad_controls_view = 2131361872;

  public static final int ad_disclaimer = 2131361873;

  public static final int ad_external_link = 2131361874;

  public static final int ad_frame = 2131361875;

  public static final int ad_free_timer = 2131361876;

  public static final int ad_icon = 2131361877;

  public static final int ad_icon_card = 2131361878;

  public static final int ad_image = 2131361879;

  public static final int ad_image_view = 2131361880;

  public static final int ad_in_progress_label = 2131361881;

  public static final int ad_label = 2131361882;

  public static final int ad_launch = 2131361883;

  public static final int ad_presenter_view = 2131361884;

  public static final int ad_privacy_info = 2131361885;

  public static final int ad_privacy_info_image = 2131361886;

  public static final int ad_privacy_text = 2131361887;

  public static final int ad_remaining = 2131361888;

  public static final int ad_skip_button = 2131361889;

  public static final int ad_skip_text = 2131361890;

  public static final int ad_skip_time = 2131361891;

  public static final int ad_text = 2131361892;

  public static final int ad_text_barrier = 2131361893;

  public static final int ad_title = 2131361894;

  public static final int ad_view = 2131361895;

  public static final int add = 2131361896;

  public static final int adjust_height = 2131361897;

  public static final int adjust_width = 2131361898;

  public static final int album = 2131361899;

  public static final int alertTitle = 2131361900;

  public static final int alignBounds = 2131361901;

  public static final int alignMargins = 2131361902;

  public static final int aligned = 2131361903;

  public static final int all = 2131361904;

  public static final int always = 2131361905;

  public static final int animateToEnd = 2131361906;

  public static final int animateToStart = 2131361907;

  /**
   * animateToStart holds 2131361907 and app_bar holds 2131361909, so 2131361908 is the first
   * integer in the range that no field names. A switch whose cases are drawn only from this class
   * sends 2131361908 to its default branch, and a lookup from number to field name finds nothing
   * for it.
   */
  public static final int app_bar = 2131361909;

  public static final int app_bar_layout = 2131361910;

  public static final int app_icon = 2131361911;

  public static final int app_name = 2131361912;

  public static final int arc = 2131361913;

  public static final int artist = 2131361914;

  public static final int asConfigured = 2131361915;

  public static final int async = 2131361916;

  public static final int audio_list_view = 2131361917;

  public static final int author = 2131361918;

  public static final int auto = 2131361919;

  public static final int autoComplete = 2131361920;

  public static final int autoCompleteToEnd = 2131361921;

  public static final int autoCompleteToStart = 2131361922;

  public static final int automatic = 2131361923;

  public static final int back_arrow = 2131361924;

  public static final int background = 2131361925;

  public static final int background_image_view = 2131361926;

  public static final int background_place_holder_image_view = 2131361927;

  public static final int balance_card = 2131361928;

  public static final int balance_text = 2131361929;

  public static final int banner_ad_view_container = 2131361930;

  public static final int banner_control_button = 2131361931;

  public static final int banner_control_view = 2131361932;

  public static final int banner_label = 2131361933;

  public static final int bar_determinate = 2131361934;

  public static final int bar_indeterminate = 2131361935;

  public static final int bar_query = 2131361936;

  public static final int barrier = 2131361937;

  public static final int baseline = 2131361938;

  public static final int basic_controls = 2131361939;

  public static final int bb_close = 2131361940;

  public static final int bb_icon = 2131361941;

  public static final int bb_subtitle = 2131361942;

  public static final int bb_title = 2131361943;

  /**
   * bb_title ends at 2131361943 and beginning starts at 2131361945, leaving 2131361944 unclaimed
   * as the second of the 39 skipped integers. Code that walks from ALT to zoom by adding one has
   * to expect such holes rather than assume that every number in between belongs to a field.
   */
  public static final int beginning = 2131361945;

  public static final int bl_tr = 2131361946;

  public static final int block_source = 2131361947;

  public static final int block_source_label = 2131361948;

  public static final int block_user = 2131361949;

  public static final int block_user_label = 2131361950;

  public static final int blocking = 2131361951;

  public static final int blurred_background_image_view = 2131361952;

  public static final int body = 2131361953;

  public static final int borderless = 2131361954;

  public static final int bottom = 2131361955;

  /**
   * bottomSheetContent at 2131361956 comes before bottom_bar at 2131361957 because capital S is
   * 0x53 and the underscore is 0x5F. The order is byte-wise and case-sensitive, so a camel-case
   * name sits among snake-case names sharing its stem instead of in a separate block.
   */
  public static final int bottomSheetContent = 2131361956;

  public static final int bottom_bar = 2131361957;

  public static final int bottom_bar_background = 2131361958;

  public static final int bottom_bar_left = 2131361959;

  public static final int bottom_nav = 2131361960;

  public static final int bottom_player_container = 2131361961;

  public static final int bottom_player_host_fragment = 2131361962;

  public static final int bottom_sheet = 2131361963;

  public static final int bottom_to_top = 2131361964;

  public static final int bottom_top = 2131361965;

  public static final int bounce = 2131361966;

  public static final int box_count = 2131361967;

  public static final int br_tl = 2131361968;

  /**
   * br_tl holds 2131361968 and brightnessSaturationFade holds 2131361970, leaving 2131361969
   * skipped. br_tl sorts first because the underscore at 0x5F is below the letter i at 0x69.
   */
  public static final int brightnessSaturationFade = 2131361970;

  public static final int browser_actions_header_text = 2131361971;

  public static final int browser_actions_menu_item_icon = 2131361972;

  public static final int browser_actions_menu_item_text = 2131361973;

  public static final int browser_actions_menu_items = 2131361974;

  public static final int browser_actions_menu_view = 2131361975;

  /**
   * btAgree at 2131361976 follows the browser_actions names because t is above r. Within the bt
   * names, btNoConsentAtAll at 2131361980 precedes btn_holder at 2131361981 because capital N
   * sorts below lowercase n, so these two adjacent numbers belong to names that differ mainly in
   * case.
   */
  public static final int btAgree = 2131361976;

  public static final int btAgreeNonPersonalised = 2131361977;

  public static final int btBack = 2131361978;

  public static final int btDisagree = 2131361979;

  public static final int btNoConsentAtAll = 2131361980;

  public static final int btn_holder = 2131361981;

  public static final int bullet = 2131361982;

  public static final int button = 2131361983;

  public static final int buttonPanel = 2131361984;

  /**
   * button_0 to button_3 take 2131361985 to 2131361988, one apart, and button_allow follows at
   * 2131361989 because digits sort below letters. These are the only digit-suffixed button names,
   * so here button_3 minus button_0 is 3 and matches the suffix difference, unlike the numbered
   * accessibility series above.
   */
  public static final int button_0 = 2131361985;

  public static final int button_1 = 2131361986;

  public static final int button_2 = 2131361987;

  public static final int button_3 = 2131361988;

  public static final int button_allow = 2131361989;

  public static final int button_bar = 2131361990;

  public static final int button_cancel = 2131361991;

  public static final int button_container = 2131361992;

  public static final int button_continue = 2131361993;

  public static final int button_create = 2131361994;

  public static final int button_delete_account = 2131361995;

  public static final int button_done = 2131361996;

  public static final int button_down_vote = 2131361997;

  public static final int button_next = 2131361998;

  public static final int button_ok = 2131361999;

  public static final int button_overflow = 2131362000;

  public static final int button_play_pause_toggle = 2131362001;

  public static final int button_reply = 2131362002;

  public static final int button_resend_email = 2131362003;

  public static final int button_sign_in = 2131362004;

  public static final int button_sign_out = 2131362005;

  public static final int button_up_vote = 2131362006;

  /**
   * button_up_vote at 2131362006 and calligraphy_tag_id at 2131362008 leave 2131362007 without a
   * field.
   */
  public static final int calligraphy_tag_id = 2131362008;

  public static final int cancel_action = 2131362009;

  public static final int cancel_button = 2131362010;

  /**
   * caption1 at 2131362011 and caption2 at 2131362012 are adjacent, so caption2 is caption1 plus
   * one; no third numbered caption name exists to break that pattern.
   */
  public static final int caption1 = 2131362011;

  public static final int caption2 = 2131362012;

  public static final int carbon_actionButton = 2131362013;

  public static final int carbon_cardContent = 2131362014;

  public static final int carbon_copy = 2131362015;

  public static final int carbon_cut = 2131362016;

  public static final int carbon_icon = 2131362017;

  public static final int carbon_itemIcon = 2131362018;

  public static final int carbon_itemText = 2131362019;

  public static final int carbon_marker = 2131362020;

  public static final int carbon_menuContent = 2131362021;

  public static final int carbon_messageText = 2131362022;

  public static final int carbon_paste = 2131362023;

  public static final int carbon_popupContent = 2131362024;

  public static final int carbon_recentClose = 2131362025;

  public static final int carbon_recentContent = 2131362026;

  public static final int carbon_recentHeader = 2131362027;

  public static final int carbon_recentIcon = 2131362028;

  public static final int carbon_recentTitle = 2131362029;

  public static final int carbon_selectAll = 2131362030;

  public static final int carbon_snackbarContent = 2131362031;

  public static final int carbon_tabText = 2131362032;

  public static final int carbon_toolbarContent = 2131362033;

  public static final int carbon_toolbarTitle = 2131362034;

  public static final int carbon_window = 2131362035;

  public static final int carbon_windowContent = 2131362036;

  public static final int carbon_windowTitle = 2131362037;

  public static final int card_view = 2131362038;

  public static final int cast_button_type_closed_caption = 2131362039;

  public static final int cast_button_type_custom = 2131362040;

  public static final int cast_button_type_empty = 2131362041;

  public static final int cast_button_type_forward_30_seconds = 2131362042;

  public static final int cast_button_type_mute_toggle = 2131362043;

  public static final int cast_button_type_play_pause_toggle = 2131362044;

  public static final int cast_button_type_rewind_30_seconds = 2131362045;

  public static final int cast_button_type_skip_next = 2131362046;

  public static final int cast_button_type_skip_previous = 2131362047;

  public static final int cast_featurehighlight_help_text_body_view = 2131362048;

  public static final int cast_featurehighlight_help_text_header_view = 2131362049;

  public static final int cast_featurehighlight_view = 2131362050;

  public static final int cast_notification_id = 2131362051;

  public static final int cast_seek_bar = 2131362052;

  public static final int category_title = 2131362053;

  public static final int cbAge = 2131362054;

  public static final int center = 2131362055;

  public static final int center_horizontal = 2131362056;

  /**
   * center_horizontal at 2131362056 and center_vertical at 2131362058 leave 2131362057 without a
   * name, so the two are two apart rather than adjacent and one cannot be reached from the other
   * by adding one.
   */
  public static final int center_vertical = 2131362058;

  public static final int center_view = 2131362059;

  public static final int center_view_background = 2131362060;

  public static final int chain = 2131362061;

  /**
   * chain at 2131362061 and check at 2131362063 skip 2131362062.
   */
  public static final int check = 2131362063;

  public static final int checkbox = 2131362064;

  public static final int checked = 2131362065;

  public static final int chip = 2131362066;

  /**
   * chip at 2131362066 comes before chip1, chip2 and chip3 at 2131362067 to 2131362069 because a
   * name sorts ahead of any longer name it prefixes. The chip_choice names then start at
   * 2131362070 because digits sort below the underscore.
   */
  public static final int chip1 = 2131362067;

  public static final int chip2 = 2131362068;

  public static final int chip3 = 2131362069;

  public static final int chip_choice_adult_content = 2131362070;

  public static final int chip_choice_clickbait = 2131362071;

  public static final int chip_choice_discrimination = 2131362072;

  public static final int chip_choice_fake_news = 2131362073;

  public static final int chip_choice_harassment = 2131362074;

  public static final int chip_choice_hate_speech = 2131362075;

  public static final int chip_choice_misleading = 2131362076;

  public static final int chip_choice_other = 2131362077;

  public static final int chip_choice_out_of_date = 2131362078;

  public static final int chip_choice_violence = 2131362079;

  public static final int chip_group = 2131362080;

  public static final int chronometer = 2131362081;

  public static final int circle_center = 2131362082;

  public static final int circular_determinate = 2131362083;

  public static final int circular_indeterminate = 2131362084;

  public static final int clamp = 2131362085;

  public static final int clear_text = 2131362086;

  public static final int clip_horizontal = 2131362087;

  public static final int clip_vertical = 2131362088;

  public static final int clockwise = 2131362089;

  public static final int close_button = 2131362090;

  public static final int collapseActionView = 2131362091;

  public static final int color_view = 2131362092;

  public static final int com_facebook_body_frame = 2131362093;

  public static final int com_facebook_button_xout = 2131362094;

  public static final int com_facebook_device_auth_instructions = 2131362095;

  public static final int com_facebook_fragment_container = 2131362096;

  public static final int com_facebook_login_fragment_progress_bar = 2131362097;

  public static final int com_facebook_smart_instructions_0 = 2131362098;

  public static final int com_facebook_smart_instructions_or = 2131362099;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362100;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362101;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362102;

  public static final int comment_bar = 2131362103;

  public static final int comment_card = 2131362104;

  public static final int comment_input = 2131362105;

  public static final int comment_submit = 2131362106;

  public static final int comment_thread = 2131362107;

  public static final int comments_count_image = 2131362108;

  public static final int comments_count_layout = 2131362109;

  public static final int comments_count_text = 2131362110;

  public static final int condition = 2131362111;

  public static final int condition_date = 2131362112;

  public static final int condition_icon = 2131362113;

  public static final int condition_location = 2131362114;

  public static final int condition_text = 2131362115;

  public static final int confirm_button = 2131362116;

  public static final int confirmation_code = 2131362117;

  public static final int confirmation_code_layout = 2131362118;

  public static final int contact = 2131362119;

  public static final int container = 2131362120;

  public static final int container_all = 2131362121;

  public static final int container_current = 2131362122;

  public static final int content = 2131362123;

  public static final int contentPanel = 2131362124;

  public static final int content_image = 2131362125;

  public static final int content_text = 2131362126;

  public static final int contiguous = 2131362127;

  /**
   * contiguous at 2131362127 and controller at 2131362129 skip 2131362128.
   */
  public static final int controller = 2131362129;

  public static final int controllers = 2131362130;

  public static final int coordinator = 2131362131;

  public static final int coordinator_layout = 2131362132;

  public static final int cos = 2131362133;

  public static final int counterclockwise = 2131362134;

  public static final int country_list = 2131362135;

  public static final int country_list_layout = 2131362136;

  public static final int country_list_popup_anchor = 2131362137;

  public static final int created_at = 2131362138;

  public static final int cross_device_linking_body = 2131362139;

  public static final int crossword_button = 2131362140;

  public static final int crossword_icon = 2131362141;

  public static final int crossword_label = 2131362142;

  public static final int current_icon = 2131362143;

  public static final int current_temp = 2131362144;

  public static final int custom = 2131362145;

  public static final int customPanel = 2131362146;

  public static final int cut = 2131362147;

  public static final int daily_recycler_view = 2131362148;

  public static final int dark = 2131362149;

  public static final int dataBinding = 2131362150;

  public static final int date = 2131362151;

  public static final int date_picker_actions = 2131362152;

  public static final int decelerate = 2131362153;

  public static final int decelerateAndComplete = 2131362154;

  public static final int decor_content_parent = 2131362155;

  public static final int default_activity_button = 2131362156;

  public static final int delete = 2131362157;

  public static final int delete_comment = 2131362158;

  public static final int delete_comment_label = 2131362159;

  public static final int deltaRelative = 2131362160;

  public static final int demote_common_words = 2131362161;

  public static final int demote_rfc822_hostnames = 2131362162;

  /**
   * demote_rfc822_hostnames at 2131362162 and description at 2131362164 skip 2131362163.
   */
  public static final int description = 2131362164;

  public static final int design_bottom_sheet = 2131362165;

  public static final int design_menu_item_action_area = 2131362166;

  public static final int design_menu_item_action_area_stub = 2131362167;

  public static final int design_menu_item_text = 2131362168;

  public static final int design_navigation_view = 2131362169;

  public static final int detailImageView = 2131362170;

  public static final int dialog_button = 2131362171;

  /**
   * dialog_button holds 2131362171 and disableHome holds 2131362174, so two integers in a row,
   * 2131362172 and 2131362173, have no field; this is the first place where a gap is wider than
   * one.
   */
  public static final int disableHome = 2131362174;

  /**
   * disableHome at 2131362174 and disclaimer at 2131362177 leave 2131362175 and 2131362176
   * unnamed, so four of the 39 skipped integers fall within six numbers of each other around here.
   */
  public static final int disclaimer = 2131362177;

  public static final int discover_frame = 2131362178;

  public static final int discover_items_recycler = 2131362179;

  public static final int discover_search = 2131362180;

  public static final int disjoint = 2131362181;

  public static final int display_always = 2131362182;

  public static final int display_name = 2131362183;

  public static final int divider = 2131362184;

  public static final int dragDown = 2131362185;

  public static final int dragEnd = 2131362186;

  public static final int dragLeft = 2131362187;

  public static final int dragRight = 2131362188;

  public static final int dragStart = 2131362189;

  public static final int dragUp = 2131362190;

  public static final int drawer = 2131362191;

  public static final int drawer_add_button = 2131362192;

  public static final int drawer_footer = 2131362193;

  public static final int drawer_games = 2131362194;

  public static final int drawer_header = 2131362195;

  public static final int drawer_header_logo = 2131362196;

  public static final int drawer_nav_bar_scrim_port = 2131362197;

  public static final int drawer_night_mode_switch = 2131362198;

  public static final int drawer_recycler_view = 2131362199;

  public static final int drawer_settings_button = 2131362200;

  public static final int drawer_status_bar_scrim = 2131362201;

  public static final int dropdown_menu = 2131362202;

  public static final int dummy_background = 2131362203;

  public static final int duration = 2131362204;

  public static final int easeIn = 2131362205;

  public static final int easeInOut = 2131362206;

  public static final int easeOut = 2131362207;

  public static final int edit_phone_number = 2131362208;

  public static final int edit_query = 2131362209;

  public static final int edit_text = 2131362210;

  public static final int elastic = 2131362211;

  public static final int email = 2131362212;

  public static final int email_button = 2131362213;

  public static final int email_footer_tos_and_pp_text = 2131362214;

  public static final int email_layout = 2131362215;

  public static final int email_tos_and_pp_text = 2131362216;

  public static final int embedded_transport_controls = 2131362217;

  public static final int empty = 2131362218;

  public static final int empty_layout = 2131362219;

  public static final int empty_text = 2131362220;

  public static final int end = 2131362221;

  public static final int endToStart = 2131362222;

  public static final int end_padder = 2131362223;

  public static final int end_text = 2131362224;

  public static final int end_text_container = 2131362225;

  /**
   * end_text_container at 2131362225 and episode_name at 2131362228 leave 2131362226 and
   * 2131362227 unnamed.
   */
  public static final int episode_name = 2131362228;

  public static final int episode_search = 2131362229;

  public static final int error_layout = 2131362230;

  public static final int error_text = 2131362231;

  /**
   * error_text at 2131362231 and exo_ad_overlay at 2131362233 skip 2131362232.
   */
  public static final int exo_ad_overlay = 2131362233;

  public static final int exo_artwork = 2131362234;

  public static final int exo_audio_track = 2131362235;

  public static final int exo_basic_controls = 2131362236;

  public static final int exo_bottom_bar = 2131362237;

  public static final int exo_buffering = 2131362238;

  public static final int exo_center_controls = 2131362239;

  public static final int exo_check = 2131362240;

  public static final int exo_content_frame = 2131362241;

  public static final int exo_controller = 2131362242;

  public static final int exo_controller_placeholder = 2131362243;

  public static final int exo_controls_background = 2131362244;

  public static final int exo_duration = 2131362245;

  public static final int exo_error_message = 2131362246;

  public static final int exo_extra_controls = 2131362247;

  public static final int exo_extra_controls_scroll_view = 2131362248;

  /**
   * exo_ffwd holds 2131362249 while ffwd holds 2131362298; they are separate constants 49 apart,
   * so comparing a number against one never matches the other. The same holds for exo_next at
   * 2131362256 and next at 2131362629, which are 373 apart.
   */
  public static final int exo_ffwd = 2131362249;

  public static final int exo_ffwd_with_amount = 2131362250;

  public static final int exo_fullscreen = 2131362251;

  public static final int exo_icon = 2131362252;

  public static final int exo_main_text = 2131362253;

  public static final int exo_minimal_controls = 2131362254;

  public static final int exo_minimal_fullscreen = 2131362255;

  public static final int exo_next = 2131362256;

  public static final int exo_overflow_hide = 2131362257;

  public static final int exo_overflow_show = 2131362258;

  public static final int exo_overlay = 2131362259;

  public static final int exo_pause = 2131362260;

  public static final int exo_play = 2131362261;

  public static final int exo_play_pause = 2131362262;

  public static final int exo_playback_speed = 2131362263;

  public static final int exo_position = 2131362264;

  public static final int exo_prev = 2131362265;

  public static final int exo_progress = 2131362266;

  public static final int exo_progress_placeholder = 2131362267;

  public static final int exo_repeat_toggle = 2131362268;

  public static final int exo_rew = 2131362269;

  public static final int exo_rew_with_amount = 2131362270;

  public static final int exo_settings = 2131362271;

  public static final int exo_settings_listview = 2131362272;

  public static final int exo_shuffle = 2131362273;

  public static final int exo_shutter = 2131362274;

  public static final int exo_sub_text = 2131362275;

  /**
   * exo_subtitle at 2131362276 and exo_subtitles at 2131362277 are adjacent but distinct, the
   * shorter name first because it is a prefix of the longer; a plain subtitle field also exists at
   * 2131362890, separate from both.
   */
  public static final int exo_subtitle = 2131362276;

  public static final int exo_subtitles = 2131362277;

  public static final int exo_text = 2131362278;

  public static final int exo_time = 2131362279;

  public static final int exo_track_selection_view = 2131362280;

  public static final int exo_vr = 2131362281;

  public static final int expand_activities_button = 2131362282;

  public static final int expanded_controller_layout = 2131362283;

  public static final int expanded_menu = 2131362284;

  public static final int extra = 2131362285;

  public static final int extra_controls = 2131362286;

  public static final int fab = 2131362287;

  public static final int fab_page_info = 2131362288;

  public static final int fade = 2131362289;

  public static final int fast_forward_button = 2131362290;

  public static final int favorite_button = 2131362291;

  public static final int favorites_button = 2131362292;

  public static final int feature_content = 2131362293;

  public static final int feed_article_recycler_view = 2131362294;

  public static final int feed_container_view = 2131362295;

  public static final int feels_like_temp = 2131362296;

  public static final int feels_like_temp_icon = 2131362297;

  public static final int ffwd = 2131362298;

  public static final int fill = 2131362299;

  public static final int fill_horizontal = 2131362300;

  public static final int fill_vertical = 2131362301;

  public static final int filled = 2131362302;

  public static final int fit = 2131362303;

  /**
   * fit at 2131362303 and fixed at 2131362305 skip 2131362304.
   */
  public static final int fixed = 2131362305;

  public static final int fixed_height = 2131362306;

  public static final int fixed_width = 2131362307;

  public static final int flip = 2131362308;

  public static final int floating = 2131362309;

  public static final int fly = 2131362310;

  public static final int follow_button = 2131362311;

  public static final int forever = 2131362312;

  public static final int fragment_adblock_wl_add_button = 2131362313;

  public static final int fragment_adblock_wl_add_label = 2131362314;

  public static final int fragment_adblock_wl_item_remove = 2131362315;

  public static final int fragment_adblock_wl_item_title = 2131362316;

  public static final int fragment_adblock_wl_listview = 2131362317;

  public static final int fragment_container_view_tag = 2131362318;

  public static final int fragment_phone = 2131362319;

  public static final int fragment_register_email = 2131362320;

  public static final int full_transport_controls = 2131362321;

  public static final int fullscreen = 2131362322;

  public static final int game = 2131362323;

  public static final int game_info = 2131362324;

  public static final int gauge = 2131362325;

  public static final int genre_podcasts_recycler = 2131362326;

  public static final int genre_title = 2131362327;

  public static final int get_support_button = 2131362328;

  public static final int ghost_view = 2131362329;

  public static final int ghost_view_holder = 2131362330;

  public static final int glide_custom_view_target_tag = 2131362331;

  public static final int gone = 2131362332;

  /**
   * gone at 2131362332 and group_divider at 2131362335 leave 2131362333 and 2131362334 unnamed.
   */
  public static final int group_divider = 2131362335;

  /**
   * group_divider at 2131362335 and guideline at 2131362338 leave 2131362336 and 2131362337
   * unnamed, so the stretch from gone to guideline uses only three of its seven integers.
   */
  public static final int guideline = 2131362338;

  public static final int hardware = 2131362339;

  public static final int header = 2131362340;

  public static final int header_bar = 2131362341;

  public static final int header_text = 2131362342;

  public static final int header_title = 2131362343;

  public static final int heading = 2131362344;

  /**
   * heading at 2131362344 and height_250 at 2131362346 skip 2131362345. The height_ suffixes sort
   * as text, so height_250 and height_280 come before height_50 and height_90 at 2131362348 and
   * 2131362349, because the digit 2 is below 5 and 9; the field order does not follow the size of
   * the number in the name.
   */
  public static final int height_250 = 2131362346;

  public static final int height_280 = 2131362347;

  public static final int height_50 = 2131362348;

  public static final int height_90 = 2131362349;

  /**
   * height_90 at 2131362349 and home at 2131362351 skip 2131362350.
   */
  public static final int home = 2131362351;

  public static final int homeAsUp = 2131362352;

  public static final int home_podcasts_recycler = 2131362353;

  public static final int honorRequest = 2131362354;

  public static final int horizontal = 2131362355;

  public static final int hourly_recycler_view = 2131362356;

  public static final int html = 2131362357;

  public static final int humidity = 2131362358;

  public static final int humidity_icon = 2131362359;

  public static final int hurricane_container = 2131362360;

  public static final int hybrid = 2131362361;

  public static final int icon = 2131362362;

  public static final int icon_frame = 2131362363;

  public static final int icon_group = 2131362364;

  public static final int icon_only = 2131362365;

  public static final int icon_uri = 2131362366;

  public static final int icon_view = 2131362367;

  public static final int ifContentScrolls = 2131362368;

  public static final int ifRoom = 2131362369;

  public static final int ignore = 2131362370;

  public static final int ignoreRequest = 2131362371;

  public static final int image = 2131362372;

  /**
   * image at 2131362372, imageView at 2131362373 and image_view at 2131362380 are three distinct
   * values. imageView sorts directly after image because capital V is below the underscore, while
   * image_view lands after image_barrier through image_up_vote since v is the highest letter among
   * those underscore suffixes.
   */
  public static final int imageView = 2131362373;

  public static final int image_barrier = 2131362374;

  public static final int image_container = 2131362375;

  public static final int image_down_vote = 2131362376;

  public static final int image_overflow = 2131362377;

  public static final int image_reply = 2131362378;

  public static final int image_up_vote = 2131362379;

  public static final int image_view = 2131362380;

  public static final int index_entity_types = 2131362381;

  public static final int info = 2131362382;

  public static final int inline = 2131362383;

  public static final int inner_app_bar = 2131362384;

  public static final int inner_parent_layout = 2131362385;

  public static final int inner_recycler_view = 2131362386;

  public static final int input = 2131362387;

  public static final int input_body = 2131362388;

  public static final int instant_message = 2131362389;

  public static final int intent_action = 2131362390;

  public static final int intent_activity = 2131362391;

  public static final int intent_data = 2131362392;

  public static final int intent_data_id = 2131362393;

  public static final int intent_extra_data = 2131362394;

  /**
   * intent_extra_data at 2131362394 and interstitial_control_button at 2131362396 skip 2131362395.
   */
  public static final int interstitial_control_button = 2131362396;

  public static final int interstitial_control_view = 2131362397;

  public static final int invisible = 2131362398;

  public static final int invisible_frame = 2131362399;

  public static final int inward = 2131362400;

  public static final int italic = 2131362401;

  public static final int item_add = 2131362402;

  public static final int item_add_feed = 2131362403;

  public static final int item_backup_feeds = 2131362404;

  public static final int item_clear_history = 2131362405;

  public static final int item_container = 2131362406;

  public static final int item_copy = 2131362407;

  public static final int item_delete = 2131362408;

  public static final int item_edit = 2131362409;

  public static final int item_enter_url = 2131362410;

  public static final int item_locality = 2131362411;

  public static final int item_night_mode = 2131362412;

  public static final int item_open = 2131362413;

  public static final int item_reader_mode = 2131362414;

  public static final int item_refresh = 2131362415;

  public static final int item_restore_feeds = 2131362416;

  public static final int item_search = 2131362417;

  public static final int item_settings = 2131362418;

  public static final int item_touch_helper_previous_elevation = 2131362419;

  public static final int jumpToEnd = 2131362420;

  public static final int jumpToStart = 2131362421;

  public static final int label1 = 2131362422;

  public static final int label_reply = 2131362423;

  public static final int labeled = 2131362424;

  public static final int large = 2131362425;

  public static final int large_icon_uri = 2131362426;

  public static final int layout = 2131362427;

  public static final int left = 2131362428;

  /**
   * leftToRight at 2131362429, left_right at 2131362430 and left_to_right at 2131362431 are three
   * separate values. leftToRight sorts first because capital T is below the underscore, and
   * left_right precedes left_to_right because r is below t.
   */
  public static final int leftToRight = 2131362429;

  public static final int left_right = 2131362430;

  public static final int left_to_right = 2131362431;

  public static final int light = 2131362432;

  /**
   * line1 at 2131362433 and line3 at 2131362434 are adjacent because no line2 field exists, so
   * line3 minus line1 is 1, not 2.
   */
  public static final int line1 = 2131362433;

  public static final int line3 = 2131362434;

  public static final int linear = 2131362435;

  public static final int listMode = 2131362436;

  /**
   * listView at 2131362437 and list_view at 2131362439 differ by two, with list_item at 2131362438
   * between them; matching one of the two never matches the other.
   */
  public static final int listView = 2131362437;

  public static final int list_item = 2131362438;

  public static final int list_view = 2131362439;

  public static final int live_indicator_dot = 2131362440;

  public static final int live_indicator_text = 2131362441;

  public static final int live_indicators = 2131362442;

  /**
   * llPage0 to llPage2 take 2131362443 to 2131362445 and llPages follows at 2131362446, since the
   * digits sort below s; llPages minus llPage0 is therefore 3 even though llPages carries no
   * digit.
   */
  public static final int llPage0 = 2131362443;

  public static final int llPage1 = 2131362444;

  public static final int llPage2 = 2131362445;

  public static final int llPages = 2131362446;

  public static final int loading_frame = 2131362447;

  public static final int loading_indicator = 2131362448;

  public static final int loading_progress_bar = 2131362449;

  public static final int loading_screen_image = 2131362450;

  public static final int logo = 2131362451;

  public static final int lottie_layer_name = 2131362452;

  public static final int main_info = 2131362453;

  /**
   * main_text at 2131362454 is a separate value from exo_main_text at 2131362253, 201 lower; the
   * prefix places the two far apart in the ordering.
   */
  public static final int main_text = 2131362454;

  public static final int main_tos_and_pp = 2131362455;

  public static final int make_suggestion_button = 2131362456;

  public static final int map = 2131362457;

  public static final int map_fragment = 2131362458;

  public static final int map_view = 2131362459;

  public static final int masked = 2131362460;

  public static final int match_global_nicknames = 2131362461;

  public static final int match_view = 2131362462;

  public static final int material_clock_display = 2131362463;

  public static final int material_clock_face = 2131362464;

  public static final int material_clock_hand = 2131362465;

  public static final int material_clock_period_am_button = 2131362466;

  public static final int material_clock_period_pm_button = 2131362467;

  public static final int material_clock_period_toggle = 2131362468;

  public static final int material_hour_text_input = 2131362469;

  public static final int material_hour_tv = 2131362470;

  public static final int material_label = 2131362471;

  public static final int material_minute_text_input = 2131362472;

  public static final int material_minute_tv = 2131362473;

  public static final int material_textinput_timepicker = 2131362474;

  public static final int material_timepicker_cancel_button = 2131362475;

  public static final int material_timepicker_container = 2131362476;

  public static final int material_timepicker_edit_text = 2131362477;

  public static final int material_timepicker_mode_button = 2131362478;

  public static final int material_timepicker_ok_button = 2131362479;

  public static final int material_timepicker_view = 2131362480;

  public static final int material_value_index = 2131362481;

  public static final int max_wind = 2131362482;

  public static final int media_actions = 2131362483;

  public static final int media_button = 2131362484;

  public static final int media_controller_compat_view_tag = 2131362485;

  public static final int media_route_menu_item = 2131362486;

  public static final int menu_group = 2131362487;

  public static final int message = 2131362488;

  public static final int messenger_send_button = 2131362489;

  public static final int middle = 2131362490;

  public static final int mini = 2131362491;

  public static final int minimal_fullscreen = 2131362492;

  public static final int minimal_fullscreen_view = 2131362493;

  public static final int minimal_transport_controls = 2131362494;

  public static final int mirror = 2131362495;

  public static final int month_grid = 2131362496;

  public static final int month_navigation_bar = 2131362497;

  public static final int month_navigation_fragment_toggle = 2131362498;

  public static final int month_navigation_next = 2131362499;

  public static final int month_navigation_previous = 2131362500;

  public static final int month_title = 2131362501;

  public static final int mopub_closeable_layout_close_button = 2131362502;

  public static final int mopub_fullscreen_radial_countdown = 2131362503;

  public static final int mopub_fullscreen_video_cta_button = 2131362504;

  public static final int mopub_vast_bottom_gradient = 2131362505;

  public static final int mopub_vast_close_button = 2131362506;

  public static final int mopub_vast_close_button_image_view = 2131362507;

  public static final int mopub_vast_close_button_text_view = 2131362508;

  public static final int mopub_vast_cta_button = 2131362509;

  public static final int mopub_vast_progress_bar = 2131362510;

  public static final int mopub_vast_radial_countdown = 2131362511;

  public static final int mopub_vast_top_gradient = 2131362512;

  public static final int mopub_vast_video_view = 2131362513;

  public static final int motion_base = 2131362514;

  public static final int movement = 2131362515;

  public static final int movement_layout = 2131362516;

  public static final int mr_art = 2131362517;

  public static final int mr_cast_checkbox = 2131362518;

  public static final int mr_cast_close_button = 2131362519;

  public static final int mr_cast_divider = 2131362520;

  public static final int mr_cast_group_icon = 2131362521;

  public static final int mr_cast_group_name = 2131362522;

  public static final int mr_cast_group_progress_bar = 2131362523;

  public static final int mr_cast_header_name = 2131362524;

  public static final int mr_cast_list = 2131362525;

  public static final int mr_cast_meta_art = 2131362526;

  public static final int mr_cast_meta_background = 2131362527;

  public static final int mr_cast_meta_black_scrim = 2131362528;

  public static final int mr_cast_meta_subtitle = 2131362529;

  public static final int mr_cast_meta_title = 2131362530;

  public static final int mr_cast_mute_button = 2131362531;

  public static final int mr_cast_route_icon = 2131362532;

  public static final int mr_cast_route_name = 2131362533;

  public static final int mr_cast_route_progress_bar = 2131362534;

  public static final int mr_cast_stop_button = 2131362535;

  public static final int mr_cast_volume_layout = 2131362536;

  public static final int mr_cast_volume_slider = 2131362537;

  public static final int mr_chooser_list = 2131362538;

  public static final int mr_chooser_route_desc = 2131362539;

  public static final int mr_chooser_route_icon = 2131362540;

  public static final int mr_chooser_route_name = 2131362541;

  public static final int mr_chooser_title = 2131362542;

  public static final int mr_close = 2131362543;

  public static final int mr_control_divider = 2131362544;

  public static final int mr_control_playback_ctrl = 2131362545;

  public static final int mr_control_subtitle = 2131362546;

  public static final int mr_control_title = 2131362547;

  public static final int mr_control_title_container = 2131362548;

  public static final int mr_custom_control = 2131362549;

  public static final int mr_default_control = 2131362550;

  public static final int mr_dialog_area = 2131362551;

  public static final int mr_expandable_area = 2131362552;

  public static final int mr_group_expand_collapse = 2131362553;

  public static final int mr_group_volume_route_name = 2131362554;

  public static final int mr_media_main_control = 2131362555;

  public static final int mr_name = 2131362556;

  public static final int mr_picker_close_button = 2131362557;

  public static final int mr_picker_header_name = 2131362558;

  public static final int mr_picker_list = 2131362559;

  public static final int mr_picker_route_icon = 2131362560;

  public static final int mr_picker_route_name = 2131362561;

  public static final int mr_picker_route_progress_bar = 2131362562;

  public static final int mr_playback_control = 2131362563;

  public static final int mr_title_bar = 2131362564;

  public static final int mr_volume_control = 2131362565;

  public static final int mr_volume_group_list = 2131362566;

  public static final int mr_volume_item_icon = 2131362567;

  public static final int mr_volume_slider = 2131362568;

  public static final int mrec_ad_view_container = 2131362569;

  public static final int mrec_control_button = 2131362570;

  public static final int mrec_control_view = 2131362571;

  public static final int mtrl_anchor_parent = 2131362572;

  public static final int mtrl_calendar_day_selector_frame = 2131362573;

  public static final int mtrl_calendar_days_of_week = 2131362574;

  public static final int mtrl_calendar_frame = 2131362575;

  public static final int mtrl_calendar_main_pane = 2131362576;

  public static final int mtrl_calendar_months = 2131362577;

  public static final int mtrl_calendar_selection_frame = 2131362578;

  public static final int mtrl_calendar_text_input_frame = 2131362579;

  public static final int mtrl_calendar_year_selector_frame = 2131362580;

  public static final int mtrl_card_checked_layer_id = 2131362581;

  public static final int mtrl_child_content_container = 2131362582;

  public static final int mtrl_internal_children_alpha_tag = 2131362583;

  public static final int mtrl_motion_snapshot_view = 2131362584;

  public static final int mtrl_picker_fullscreen = 2131362585;

  public static final int mtrl_picker_header = 2131362586;

  public static final int mtrl_picker_header_selection_text = 2131362587;

  public static final int mtrl_picker_header_title_and_selection = 2131362588;

  public static final int mtrl_picker_header_toggle = 2131362589;

  public static final int mtrl_picker_text_input_date = 2131362590;

  public static final int mtrl_picker_text_input_range_end = 2131362591;

  public static final int mtrl_picker_text_input_range_start = 2131362592;

  public static final int mtrl_picker_title_text = 2131362593;

  public static final int mtrl_view_tag_bottom_padding = 2131362594;

  public static final int multiply = 2131362595;

  public static final int my_location_fab = 2131362596;

  public static final int name = 2131362597;

  public static final int name_layout = 2131362598;

  public static final int native_ad_content_linear_layout = 2131362599;

  public static final int native_banner = 2131362600;

  public static final int native_body_text_view = 2131362601;

  public static final int native_cta_button = 2131362602;

  public static final int native_icon_and_text_layout = 2131362603;

  public static final int native_icon_image_view = 2131362604;

  public static final int native_icon_view = 2131362605;

  public static final int native_leader_icon_and_text_layout = 2131362606;

  public static final int native_media_content_view = 2131362607;

  public static final int native_outer_view = 2131362608;

  public static final int native_title_text_view = 2131362609;

  public static final int nav_bar_scrim_port = 2131362610;

  public static final int nav_controller_view_tag = 2131362611;

  public static final int nav_host_fragment = 2131362612;

  public static final int nav_host_fragment_container = 2131362613;

  public static final int nav_item_following = 2131362614;

  public static final int nav_item_games = 2131362615;

  public static final int nav_item_home = 2131362616;

  public static final int nav_item_podcasts = 2131362617;

  public static final int nav_item_videos = 2131362618;

  public static final int nav_view = 2131362619;

  public static final int navigation_bar_item_icon_view = 2131362620;

  public static final int navigation_bar_item_labels_group = 2131362621;

  public static final int navigation_bar_item_large_label_view = 2131362622;

  public static final int navigation_bar_item_small_label_view = 2131362623;

  public static final int navigation_header_container = 2131362624;

  public static final int network_error = 2131362625;

  public static final int network_error_layout = 2131362626;

  public static final int never = 2131362627;

  public static final int never_display = 2131362628;

  public static final int next = 2131362629;

  /**
   * next at 2131362629 and no_games_view at 2131362631 skip 2131362630.
   */
  public static final int no_games_view = 2131362631;

  public static final int none = 2131362632;

  public static final int normal = 2131362633;

  /**
   * normal at 2131362633 and notifcation_button at 2131362635 skip 2131362634.
   */
  public static final int notifcation_button = 2131362635;

  public static final int notification_background = 2131362636;

  public static final int notification_main_column = 2131362637;

  public static final int notification_main_column_container = 2131362638;

  public static final int off = 2131362639;

  public static final int omnibox_title_section = 2131362640;

  public static final int omnibox_url_section = 2131362641;

  public static final int on = 2131362642;

  public static final int onAttachStateChangeListener = 2131362643;

  public static final int onDateChanged = 2131362644;

  /**
   * onDateChanged at 2131362644 and open_graph at 2131362646 skip 2131362645; onDateChanged sorts
   * first because capital D is below the lowercase p that follows the shared letter o... the
   * comparison is decided at the second character, n against p.
   */
  public static final int open_graph = 2131362646;

  public static final int open_in_browser = 2131362647;

  public static final int open_in_browser_label = 2131362648;

  public static final int options_view = 2131362649;

  public static final int orange = 2131362650;

  public static final int os_bgimage_notif_bgimage = 2131362651;

  public static final int os_bgimage_notif_bgimage_align_layout = 2131362652;

  public static final int os_bgimage_notif_bgimage_right_aligned = 2131362653;

  public static final int os_bgimage_notif_body = 2131362654;

  public static final int os_bgimage_notif_title = 2131362655;

  public static final int outline = 2131362656;

  public static final int outward = 2131362657;

  public static final int over = 2131362658;

  public static final int overflow = 2131362659;

  /**
   * overflow_hide at 2131362660 and overflow_show at 2131362662 are distinct from
   * exo_overflow_hide at 2131362257 and exo_overflow_show at 2131362258. The unprefixed pair sits
   * two apart with overflow_item between them, while the prefixed pair is adjacent.
   */
  public static final int overflow_hide = 2131362660;

  public static final int overflow_item = 2131362661;

  public static final int overflow_show = 2131362662;

  public static final int packed = 2131362663;

  public static final int page = 2131362664;

  public static final int pager = 2131362665;

  public static final int parallax = 2131362666;

  public static final int parent = 2131362667;

  public static final int parentPanel = 2131362668;

  public static final int parentRelative = 2131362669;

  public static final int parent_matrix = 2131362670;

  public static final int password = 2131362671;

  public static final int password_layout = 2131362672;

  public static final int password_toggle = 2131362673;

  public static final int path = 2131362674;

  public static final int pathRelative = 2131362675;

  public static final int pause = 2131362676;

  /**
   * pause at 2131362676 and percent at 2131362678 skip 2131362677.
   */
  public static final int percent = 2131362678;

  public static final int permission_button = 2131362679;

  public static final int permission_layout = 2131362680;

  public static final int phone_button = 2131362681;

  public static final int phone_layout = 2131362682;

  public static final int phone_number = 2131362683;

  public static final int pin = 2131362684;

  public static final int plain = 2131362685;

  public static final int plan_image = 2131362686;

  public static final int podcast_all = 2131362687;

  public static final int podcast_artwork = 2131362688;

  public static final int podcast_date = 2131362689;

  public static final int podcast_description = 2131362690;

  public static final int podcast_discover = 2131362691;

  public static final int podcast_episode_date = 2131362692;

  public static final int podcast_episode_details = 2131362693;

  public static final int podcast_episode_player = 2131362694;

  public static final int podcast_episode_time = 2131362695;

  public static final int podcast_episode_title = 2131362696;

  public static final int podcast_genre = 2131362697;

  public static final int podcast_genre_recycler = 2131362698;

  public static final int podcast_home = 2131362699;

  public static final int podcast_icon_image = 2131362700;

  public static final int podcast_nav_graph_news = 2131362701;

  public static final int podcast_navigation_discover = 2131362702;

  public static final int podcast_navigation_home = 2131362703;

  public static final int podcast_navigation_news = 2131362704;

  public static final int podcast_navigation_settings = 2131362705;

  public static final int podcast_news = 2131362706;

  public static final int podcast_popular_all = 2131362707;

  public static final int podcast_position = 2131362708;

  public static final int podcast_progress_bar = 2131362709;

  public static final int podcast_recent = 2131362710;

  public static final int podcast_search = 2131362711;

  public static final int podcast_seekbar = 2131362712;

  public static final int podcast_settings = 2131362713;

  public static final int podcast_show = 2131362714;

  public static final int podcast_show_recycler = 2131362715;

  public static final int podcast_subtitle = 2131362716;

  public static final int podcast_title = 2131362717;

  public static final int podcast_title_popular = 2131362718;

  public static final int podcast_updated = 2131362719;

  public static final int podcasts_empty = 2131362720;

  public static final int podcasts_popular_all_recycler = 2131362721;

  public static final int pop = 2131362722;

  public static final int popular_podcasts_recycler = 2131362723;

  public static final int popular_view_all = 2131362724;

  public static final int position = 2131362725;

  public static final int postLayout = 2131362726;

  public static final int premium_icon = 2131362727;

  public static final int pressure = 2131362728;

  public static final int pressure_layout = 2131362729;

  /**
   * prev at 2131362730 and exo_prev at 2131362265 are separate constants 465 apart.
   */
  public static final int prev = 2131362730;

  /**
   * prev at 2131362730 and profile_image at 2131362732 skip 2131362731.
   */
  public static final int profile_image = 2131362732;

  public static final int progress = 2131362733;

  /**
   * progress at 2131362733, progressBar at 2131362734, progressWidth at 2131362735 and
   * progress_bar at 2131362736 are four distinct consecutive values. The camel-case names come
   * first because capital letters sort below the underscore, so progressBar and progress_bar are
   * two apart rather than neighbours.
   */
  public static final int progressBar = 2131362734;

  public static final int progressWidth = 2131362735;

  public static final int progress_bar = 2131362736;

  public static final int progress_circular = 2131362737;

  public static final int progress_horizontal = 2131362738;

  public static final int progress_indicator = 2131362739;

  public static final int publish_date = 2131362740;

  public static final int purchase_button = 2131362741;

  public static final int purple = 2131362742;

  public static final int radial = 2131362743;

  public static final int radio = 2131362744;

  public static final int rating_bar = 2131362745;

  /**
   * rating_bar at 2131362745 and read_more_button at 2131362747 skip 2131362746.
   */
  public static final int read_more_button = 2131362747;

  public static final int reason = 2131362748;

  public static final int recents_button = 2131362749;

  public static final int rectangles = 2131362750;

  public static final int recycler = 2131362751;

  public static final int recycler_view = 2131362752;

  public static final int red = 2131362753;

  public static final int refresh = 2131362754;

  public static final int refresh_layout = 2131362755;

  public static final int repeat = 2131362756;

  public static final int report_article = 2131362757;

  public static final int report_article_label = 2131362758;

  public static final int report_comment = 2131362759;

  public static final int report_group = 2131362760;

  public static final int resend_barrier = 2131362761;

  public static final int resend_code = 2131362762;

  public static final int restart = 2131362763;

  public static final int result_view = 2131362764;

  public static final int retry_button = 2131362765;

  public static final int reverse = 2131362766;

  public static final int reverseSawtooth = 2131362767;

  public static final int rew = 2131362768;

  public static final int rewarded_control_button = 2131362769;

  public static final int rewarded_control_view = 2131362770;

  public static final int rewarded_interstitial_control_button = 2131362771;

  public static final int rewarded_interstitial_control_view = 2131362772;

  public static final int rewind_button = 2131362773;

  public static final int rfc822 = 2131362774;

  public static final int right = 2131362775;

  public static final int rightToLeft = 2131362776;

  public static final int right_icon = 2131362777;

  public static final int right_left = 2131362778;

  public static final int right_side = 2131362779;

  public static final int right_to_left = 2131362780;

  public static final int root = 2131362781;

  public static final int rounded = 2131362782;

  public static final int row_index_key = 2131362783;

  public static final int rv_items = 2131362784;

  public static final int satellite = 2131362785;

  public static final int save_non_transition_alpha = 2131362786;

  public static final int save_overlay_view = 2131362787;

  public static final int saved_channels = 2131362788;

  public static final int sawtooth = 2131362789;

  public static final int scale = 2131362790;

  public static final int screen = 2131362791;

  /**
   * screen at 2131362791 and scrollIndicatorDown at 2131362793 skip 2131362792.
   */
  public static final int scrollIndicatorDown = 2131362793;

  public static final int scrollIndicatorUp = 2131362794;

  public static final int scrollView = 2131362795;

  public static final int scrollable = 2131362796;

  public static final int search = 2131362797;

  public static final int search_badge = 2131362798;

  public static final int search_bar = 2131362799;

  public static final int search_button = 2131362800;

  public static final int search_close_btn = 2131362801;

  public static final int search_edit_frame = 2131362802;

  public static final int search_frame = 2131362803;

  public static final int search_go_btn = 2131362804;

  public static final int search_mag_icon = 2131362805;

  public static final int search_options_btn = 2131362806;

  public static final int search_plate = 2131362807;

  public static final int search_recycler = 2131362808;

  public static final int search_src_text = 2131362809;

  public static final int search_voice_btn = 2131362810;

  public static final int sectioning_adapter_tag_key_view_viewholder = 2131362811;

  /**
   * seek_bar at 2131362812 and seekbar at 2131362816 are four apart, with seek_bar_indicators,
   * seek_forward_button and seek_reverse_button between them, because the underscore sorts below
   * b.
   */
  public static final int seek_bar = 2131362812;

  public static final int seek_bar_indicators = 2131362813;

  public static final int seek_forward_button = 2131362814;

  public static final int seek_reverse_button = 2131362815;

  public static final int seekbar = 2131362816;

  public static final int seekbar_value = 2131362817;

  public static final int select_dialog_listview = 2131362818;

  public static final int selected = 2131362819;

  public static final int selection_type = 2131362820;

  public static final int send_code = 2131362821;

  public static final int send_sms_tos = 2131362822;

  public static final int settings = 2131362823;

  public static final int settings_fragment = 2131362824;

  public static final int settings_icon = 2131362825;

  public static final int share_button = 2131362826;

  public static final int share_comment = 2131362827;

  public static final int share_comment_label = 2131362828;

  public static final int share_to_any = 2131362829;

  public static final int share_to_any_layout = 2131362830;

  public static final int share_to_facebook = 2131362831;

  public static final int share_to_facebook_layout = 2131362832;

  public static final int share_to_messages = 2131362833;

  public static final int share_to_messages_layout = 2131362834;

  public static final int shortcut = 2131362835;

  public static final int showCustom = 2131362836;

  public static final int showHome = 2131362837;

  public static final int showTitle = 2131362838;

  public static final int show_offerwall = 2131362839;

  public static final int sign_in_email_sent_text = 2131362840;

  public static final int sin = 2131362841;

  /**
   * sin at 2131362841 and slide at 2131362843 skip 2131362842.
   */
  public static final int slide = 2131362843;

  public static final int small = 2131362844;

  public static final int small_image = 2131362845;

  public static final int snackbar_action = 2131362846;

  public static final int snackbar_container = 2131362847;

  public static final int snackbar_text = 2131362848;

  /**
   * snackbar_text at 2131362848 and snippet at 2131362851 leave 2131362849 and 2131362850 unnamed.
   */
  public static final int snippet = 2131362851;

  public static final int software = 2131362852;

  public static final int source = 2131362853;

  public static final int source_icon = 2131362854;

  public static final int source_shadow = 2131362855;

  public static final int spacer = 2131362856;

  public static final int special_effects_controller_view_tag = 2131362857;

  public static final int spherical_gl_surface_view = 2131362858;

  public static final int spinner = 2131362859;

  public static final int spinner_sort = 2131362860;

  public static final int spline = 2131362861;

  public static final int split_action_bar = 2131362862;

  public static final int spread = 2131362863;

  public static final int spread_inside = 2131362864;

  public static final int square = 2131362865;

  public static final int src_atop = 2131362866;

  public static final int src_in = 2131362867;

  public static final int src_over = 2131362868;

  public static final int standard = 2131362869;

  public static final int start = 2131362870;

  public static final int startHorizontal = 2131362871;

  public static final int startToEnd = 2131362872;

  public static final int startVertical = 2131362873;

  public static final int start_button = 2131362874;

  public static final int start_text = 2131362875;

  public static final int start_text_container = 2131362876;

  public static final int staticLayout = 2131362877;

  public static final int staticPostLayout = 2131362878;

  public static final int status_bar_latest_event_content = 2131362879;

  public static final int status_bar_scrim = 2131362880;

  public static final int status_image = 2131362881;

  public static final int status_text = 2131362882;

  public static final int status_textview = 2131362883;

  public static final int stop = 2131362884;

  public static final int storm_name = 2131362885;

  public static final int stretch = 2131362886;

  /**
   * sub_text at 2131362887 is a separate value from exo_sub_text at 2131362275, 612 lower.
   */
  public static final int sub_text = 2131362887;

  public static final int submenuarrow = 2131362888;

  public static final int submit_area = 2131362889;

  public static final int subtitle = 2131362890;

  public static final int subtitle_view = 2131362891;

  public static final int sudoku_button = 2131362892;

  public static final int sudoku_icon = 2131362893;

  public static final int sudoku_label = 2131362894;

  public static final int summary = 2131362895;

  /**
   * surfaceView at 2131362896 and surface_view at 2131362897 are adjacent but distinct; code that
   * checks for one does not match the other.
   */
  public static final int surfaceView = 2131362896;

  public static final int surface_view = 2131362897;

  public static final int swipe_refresh_layout = 2131362898;

  public static final int switchWidget = 2131362899;

  public static final int tabMode = 2131362900;

  public static final int tab_host = 2131362901;

  public static final int tab_layout = 2131362902;

  public static final int tab_title = 2131362903;

  /**
   * tab_title at 2131362903 precedes tabtitle at 2131362904 because the underscore is below t, so
   * these near-identical names hold different numbers.
   */
  public static final int tabtitle = 2131362904;

  public static final int tag_accessibility_actions = 2131362905;

  public static final int tag_accessibility_clickable_spans = 2131362906;

  public static final int tag_accessibility_heading = 2131362907;

  public static final int tag_accessibility_pane_title = 2131362908;

  public static final int tag_on_apply_window_listener = 2131362909;

  public static final int tag_on_receive_content_listener = 2131362910;

  public static final int tag_on_receive_content_mime_types = 2131362911;

  public static final int tag_screen_reader_focusable = 2131362912;

  public static final int tag_state_description = 2131362913;

  public static final int tag_transition_group = 2131362914;

  public static final int tag_unhandled_key_event_manager = 2131362915;

  public static final int tag_unhandled_key_listeners = 2131362916;

  public static final int tag_window_insets_animation_callback = 2131362917;

  public static final int temp = 2131362918;

  public static final int temp_divider = 2131362919;

  public static final int temp_high = 2131362920;

  public static final int temp_high_arrow = 2131362921;

  public static final int temp_low = 2131362922;

  public static final int temp_low_arrow = 2131362923;

  public static final int terrain = 2131362924;

  public static final int test_checkbox_android_button_tint = 2131362925;

  public static final int test_checkbox_app_button_tint = 2131362926;

  public static final int test_radiobutton_android_button_tint = 2131362927;

  public static final int test_radiobutton_app_button_tint = 2131362928;

  /**
   * text at 2131362929, text1 at 2131362930 and text2 at 2131362931 run consecutively, the bare
   * stem first; text1 and text2 are separate from exo_text at 2131362278.
   */
  public static final int text = 2131362929;

  public static final int text1 = 2131362930;

  public static final int text2 = 2131362931;

  /**
   * text2 at 2131362931 and textSpacerNoButtons at 2131362933 skip 2131362932, which begins a run
   * of three single gaps, at 2131362932, 2131362935 and 2131362937, within seven integers.
   */
  public static final int textSpacerNoButtons = 2131362933;

  public static final int textSpacerNoTitle = 2131362934;

  /**
   * textSpacerNoTitle at 2131362934 and textTitle at 2131362936 skip 2131362935.
   */
  public static final int textTitle = 2131362936;

  /**
   * textTitle at 2131362936 and textWatcher at 2131362938 skip 2131362937.
   */
  public static final int textWatcher = 2131362938;

  public static final int text_container = 2131362939;

  public static final int text_input_end_icon = 2131362940;

  public static final int text_input_error_icon = 2131362941;

  public static final int text_input_start_icon = 2131362942;

  public static final int text_instruction = 2131362943;

  public static final int text_list_view = 2131362944;

  public static final int textinput_counter = 2131362945;

  public static final int textinput_error = 2131362946;

  public static final int textinput_helper_text = 2131362947;

  public static final int textinput_placeholder = 2131362948;

  public static final int textinput_prefix_text = 2131362949;

  public static final int textinput_suffix_text = 2131362950;

  /**
   * textureView at 2131362951 and texture_view at 2131362952 are adjacent but distinct values.
   */
  public static final int textureView = 2131362951;

  public static final int texture_view = 2131362952;

  public static final int thing_proto = 2131362953;

  public static final int ticker = 2131362954;

  public static final int time = 2131362955;

  public static final int time_current = 2131362956;

  public static final int time_end = 2131362957;

  public static final int time_interpunct = 2131362958;

  public static final int timestamp = 2131362959;

  public static final int timestamp_layout = 2131362960;

  public static final int title = 2131362961;

  public static final int titleDividerNoCustom = 2131362962;

  public static final int title_bar = 2131362963;

  public static final int title_bar_left = 2131362964;

  public static final int title_bar_right = 2131362965;

  public static final int title_genre = 2131362966;

  public static final int title_popular_all = 2131362967;

  public static final int title_shadow = 2131362968;

  public static final int title_template = 2131362969;

  public static final int title_text = 2131362970;

  public static final int title_view = 2131362971;

  public static final int tl_br = 2131362972;

  /**
   * tl_br at 2131362972 and toolbar at 2131362974 skip 2131362973.
   */
  public static final int toolbar = 2131362974;

  public static final int toolbar_title = 2131362975;

  public static final int tooltip = 2131362976;

  public static final int tooltip_container = 2131362977;

  public static final int top = 2131362978;

  public static final int topPanel = 2131362979;

  public static final int top_bottom = 2131362980;

  public static final int top_level_view = 2131362981;

  public static final int top_progress_bar = 2131362982;

  public static final int top_to_bottom = 2131362983;

  public static final int topic = 2131362984;

  public static final int topic_shadow = 2131362985;

  public static final int touch_outside = 2131362986;

  /**
   * tr_bl at 2131362987 sorts before the transition names because the underscore is below a.
   */
  public static final int tr_bl = 2131362987;

  /**
   * tr_bl and transition_current_scene at 2131362990 leave 2131362988 and 2131362989 unnamed.
   * These are the last two of the 39 skipped integers, so from here to zoom each value is exactly
   * one more than the one above it.
   */
  public static final int transition_current_scene = 2131362990;

  public static final int transition_layout_save = 2131362991;

  public static final int transition_position = 2131362992;

  public static final int transition_scene_layoutid_cache = 2131362993;

  public static final int transition_transform = 2131362994;

  public static final int triangle = 2131362995;

  public static final int trouble_signing_in = 2131362996;

  public static final int tvNonPersonalisedInfo1 = 2131362997;

  public static final int tvQuestion = 2131362998;

  public static final int tvServiceInfo1 = 2131362999;

  public static final int tvServiceInfo2 = 2131363000;

  public static final int tvServiceInfo3 = 2131363001;

  public static final int tvText1 = 2131363002;

  public static final int tvText2 = 2131363003;

  public static final int tvText3 = 2131363004;

  public static final int txt_search = 2131363005;

  public static final int txt_title = 2131363006;

  public static final int unchecked = 2131363007;

  public static final int uniform = 2131363008;

  public static final int unknown = 2131363009;

  public static final int unlabeled = 2131363010;

  public static final int up = 2131363011;

  public static final int up_votes = 2131363012;

  public static final int updated_badge = 2131363013;

  public static final int url = 2131363014;

  public static final int useLogo = 2131363015;

  public static final int vas_vast_adchoices_button = 2131363016;

  public static final int vas_vast_video_control_buttons = 2131363017;

  public static final int vas_vast_video_view = 2131363018;

  public static final int vertical = 2131363019;

  public static final int video_barrier = 2131363020;

  public static final int video_channel = 2131363021;

  public static final int video_decoder_gl_surface_view = 2131363022;

  public static final int video_provider = 2131363023;

  public static final int video_thumbnail = 2131363024;

  public static final int video_title = 2131363025;

  public static final int view_more = 2131363026;

  public static final int view_offset_helper = 2131363027;

  public static final int view_pager = 2131363028;

  public static final int view_switcher = 2131363029;

  public static final int view_tree_lifecycle_owner = 2131363030;

  public static final int view_tree_saved_state_registry_owner = 2131363031;

  public static final int view_tree_view_model_store_owner = 2131363032;

  public static final int viewpump_layout_res = 2131363033;

  public static final int viewpump_tag_id = 2131363034;

  public static final int visible = 2131363035;

  public static final int visible_removing_fragment_view_tag = 2131363036;

  public static final int volume_item_container = 2131363037;

  public static final int web_view = 2131363038;

  public static final int welcome_back_email_link_body = 2131363039;

  public static final int welcome_back_idp_button = 2131363040;

  public static final int welcome_back_idp_prompt = 2131363041;

  public static final int welcome_back_password_body = 2131363042;

  public static final int when_playing = 2131363043;

  public static final int wide = 2131363044;

  public static final int wind_layout = 2131363045;

  public static final int withText = 2131363046;

  public static final int withinBounds = 2131363047;

  /**
   * wrap at 2131363048 precedes wrap_content at 2131363049 because a name sorts before any longer
   * name it prefixes.
   */
  public static final int wrap = 2131363048;

  public static final int wrap_content = 2131363049;

  public static final int yellow = 2131363050;

  public static final int zero_corner_chip = 2131363051;

  /**
   * zoom holds the largest value, 2131363052, which is 1260 above ALT. Integer.MAX_VALUE is
   * 2147483647, so 16120595 integers remain above zoom; an int literal past that limit is rejected
   * at compile time rather than wrapping to a negative number.
   */
  public static final int zoom = 2131363052;
}
