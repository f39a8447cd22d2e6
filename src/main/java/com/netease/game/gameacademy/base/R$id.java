/*
 * Holds the int resource ids that other code passes to view lookups, tag keys and similar platform
 * calls, as one public static final constant per id name, with no methods and no state beyond
 * these constants. Callers read a field directly, for example findViewById(R$id.tv_title), and get
 * the matching int without creating any instance. Each initializer is a literal, so javac copies
 * the number into every class that reads it, and a value changed here reaches a caller only after
 * that caller is recompiled. Names appear in ASCII order and values generally climb with that
 * order, with gaps, so ids must be referenced by name and never derived from one another by
 * arithmetic.
 */
package com.netease.game.gameacademy.base;

/**
 * Declared final so no subclass can add or shadow constants. The '$' is an ordinary Java
 * identifier character here, so source code names this type as R$id. If the same package also held
 * a class R with a nested class id, both would compile to a class file named R$id and clash, so
 * the two forms cannot coexist in one package.
 */
public final class R$id {
    /**
     * BOTTOM_END and BOTTOM_START differ by exactly 1 (2131296257 and 2131296258), but that
     * adjacency comes from sort order and carries no meaning. Code that needs both must name both.
     * The next values up, 2131296259 and 2131296260, match no constant in this class, since
     * FixedBehind starts at 2131296261.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Names starting with an uppercase letter sort ahead of all lowercase names because ASCII
     * uppercase letters (65 to 90) come before lowercase ones (97 to 122). That is why
     * FixedBehind, MatchLayout and Translate sit before accelerate, whose value 2131296275 is one
     * above Translate's 2131296274.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int MatchLayout = 2131296264;
    public static final int NO_DEBUG = 2131296265;
    public static final int SHOW_ALL = 2131296267;
    public static final int SHOW_PATH = 2131296268;
    public static final int SHOW_PROGRESS = 2131296269;
    /**
     * Scale (2131296271) and scale (2131297407) are two separate ids, 1136 apart. Java identifiers
     * are case-sensitive, so R$id.Scale and R$id.scale both compile. A wrong letter case therefore
     * gives no compile error and silently refers to a different resource id.
     */
    public static final int Scale = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    public static final int Translate = 2131296274;
    public static final int accelerate = 2131296275;
    /**
     * Names are ordered by characters, not by the numbers inside them, which matters for the
     * numbered accessibility_custom_action_N run below. _0 is 2131296277, then come _1 and _10
     * through _19, and only then _2 at 2131296289, twelve above _0.
     */
    public static final int accessibility_action_clickable_span = 2131296276;
    /**
     * Because of that character ordering, the id for slot N cannot be formed as
     * accessibility_custom_action_0 + N. For N = 2 the sum is 2131296279, which is
     * accessibility_custom_action_10, not _2. Indexing these by slot number takes an explicit int
     * array that lists the 32 constants, _0 through _31, in numeric order.
     */
    public static final int accessibility_custom_action_0 = 2131296277;
    public static final int accessibility_custom_action_1 = 2131296278;
    public static final int accessibility_custom_action_10 = 2131296279;
    public static final int accessibility_custom_action_11 = 2131296280;
    public static final int accessibility_custom_action_12 = 2131296281;
    public static final int accessibility_custom_action_13 = 2131296282;
    public static final int accessibility_custom_action_14 = 2131296283;
    public static final int accessibility_custom_action_15 = 2131296284;
    public static final int accessibility_custom_action_16 = 2131296285;
    public static final int accessibility_custom_action_17 = 2131296286;
    public static final int accessibility_custom_action_18 = 2131296287;
    public static final int accessibility_custom_action_19 = 2131296288;
    /**
     * accessibility_custom_action_2 follows _19 for the same reason that '2' sorts after '1'.
     * Likewise _3 (2131296300) follows _29, and _4 (2131296303) follows _31, so the gaps between
     * single-digit slots vary from 1 to 12.
     */
    public static final int accessibility_custom_action_2 = 2131296289;
    public static final int accessibility_custom_action_20 = 2131296290;
    public static final int accessibility_custom_action_21 = 2131296291;
    public static final int accessibility_custom_action_22 = 2131296292;
    public static final int accessibility_custom_action_23 = 2131296293;
    public static final int accessibility_custom_action_24 = 2131296294;
    public static final int accessibility_custom_action_25 = 2131296295;
    public static final int accessibility_custom_action_26 = 2131296296;
    public static final int accessibility_custom_action_27 = 2131296297;
    public static final int accessibility_custom_action_28 = 2131296298;
    public static final int accessibility_custom_action_29 = 2131296299;
    public static final int accessibility_custom_action_3 = 2131296300;
    public static final int accessibility_custom_action_30 = 2131296301;
    public static final int accessibility_custom_action_31 = 2131296302;
    public static final int accessibility_custom_action_4 = 2131296303;
    public static final int accessibility_custom_action_5 = 2131296304;
    public static final int accessibility_custom_action_6 = 2131296305;
    public static final int accessibility_custom_action_7 = 2131296306;
    public static final int accessibility_custom_action_8 = 2131296307;
    /**
     * The run ends at _9 with 2131296308, the highest value of the 32. Its name sorts last because
     * '9' is the largest digit, even though _31 names a larger slot number and holds the smaller
     * value 2131296302.
     */
    public static final int accessibility_custom_action_9 = 2131296308;
    public static final int accordion = 2131296309;
    public static final int action = 2131296310;
    public static final int action0 = 2131296311;
    public static final int action_bar = 2131296312;
    public static final int action_bar_activity_content = 2131296313;
    public static final int action_bar_container = 2131296314;
    public static final int action_bar_root = 2131296315;
    public static final int action_bar_spinner = 2131296316;
    public static final int action_bar_subtitle = 2131296317;
    public static final int action_bar_title = 2131296318;
    public static final int action_close = 2131296319;
    public static final int action_container = 2131296320;
    public static final int action_context_bar = 2131296321;
    public static final int action_divider = 2131296322;
    public static final int action_go_back = 2131296323;
    public static final int action_go_forward = 2131296324;
    public static final int action_image = 2131296325;
    public static final int action_menu_divider = 2131296326;
    public static final int action_menu_presenter = 2131296327;
    public static final int action_mode_bar = 2131296328;
    public static final int action_mode_bar_stub = 2131296329;
    public static final int action_mode_close_button = 2131296330;
    public static final int action_reload = 2131296331;
    public static final int action_share = 2131296332;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    public static final int activity_chooser_view_content = 2131296335;
    /**
     * Values are not contiguous. activity_chooser_view_content is 2131296335 and add is
     * 2131296343, a step of 8, so the seven values in between match no constant here. Walking ids
     * from one field to the next by adding 1 would land on those unnamed values.
     */
    public static final int add = 2131296343;
    public static final int agree = 2131296344;
    public static final int album_checked = 2131296346;
    public static final int album_layout = 2131296347;
    public static final int album_name = 2131296348;
    public static final int album_recycleview = 2131296349;
    public static final int album_shadow = 2131296350;
    public static final int album_size = 2131296351;
    public static final int album_thumbnail = 2131296352;
    public static final int alertTitle = 2131296353;
    public static final int aligned = 2131296354;
    public static final int alpha = 2131296356;
    public static final int always = 2131296357;
    public static final int animateToEnd = 2131296358;
    public static final int animateToStart = 2131296359;
    /**
     * Another gap: animateToStart is 2131296359 and appsize_textview is 2131296364, so no constant
     * in this class carries 2131296360 to 2131296363.
     */
    public static final int appsize_textview = 2131296364;
    public static final int asConfigured = 2131296365;
    public static final int async = 2131296367;
    public static final int attach_iv = 2131296368;
    public static final int attach_load = 2131296369;
    public static final int attach_parent = 2131296370;
    public static final int attach_size_tv = 2131296371;
    public static final int attach_title_tv = 2131296372;
    public static final int attach_view = 2131296373;
    public static final int author_contain = 2131296389;
    public static final int author_des = 2131296390;
    public static final int author_from = 2131296391;
    public static final int author_info_container = 2131296393;
    public static final int author_iv = 2131296396;
    public static final int author_name = 2131296397;
    public static final int auto = 2131296399;
    public static final int autoComplete = 2131296400;
    public static final int autoCompleteToEnd = 2131296401;
    public static final int autoCompleteToStart = 2131296402;
    public static final int back = 2131296403;
    public static final int banner = 2131296404;
    public static final int banner_indicatorId = 2131296406;
    public static final int banner_vp = 2131296407;
    public static final int barrage_view_holder = 2131296408;
    public static final int barrier = 2131296409;
    /**
     * The base_list_* group (2131296410 to 2131296414) and the fragment_base_list_* group further
     * down (2131296729 to 2131296732) share suffixes but have distinct ids, 319 apart for the
     * iv_empty pair. findViewById with one of them will not return a view tagged with the other.
     * Within this group base_list_refresh is 2131296412 and base_list_tv_empty is 2131296414, so
     * 2131296413 is skipped.
     */
    public static final int base_list_iv_empty = 2131296410;
    public static final int base_list_lyt_empty = 2131296411;
    public static final int base_list_refresh = 2131296412;
    public static final int base_list_tv_empty = 2131296414;
    public static final int baseline = 2131296415;
    public static final int beginning = 2131296418;
    public static final int big_pic = 2131296420;
    public static final int blocking = 2131296421;
    public static final int bootBanner = 2131296423;
    public static final int bottom = 2131296424;
    public static final int bounce = 2131296428;
    public static final int browser_actions_header_text = 2131296429;
    public static final int browser_actions_menu_item_icon = 2131296430;
    public static final int browser_actions_menu_item_text = 2131296431;
    public static final int browser_actions_menu_items = 2131296432;
    public static final int browser_actions_menu_view = 2131296433;
    public static final int btEnter = 2131296434;
    public static final int btOk = 2131296435;
    public static final int bt_refresh = 2131296436;
    public static final int btnBottom = 2131296437;
    public static final int btnCancel = 2131296438;
    public static final int btnSubmit = 2131296439;
    public static final int btn_action = 2131296440;
    public static final int btn_videoOrientation = 2131296441;
    public static final int buffering = 2131296442;
    public static final int buttonPanel = 2131296443;
    public static final int camera_img = 2131296460;
    public static final int camera_layout = 2131296461;
    public static final int cancel_action = 2131296462;
    public static final int cancel_button = 2131296463;
    public static final int cancel_imageview = 2131296464;
    /**
     * The three density constants get consecutive ids in the alphabetical order of their trailing
     * words: Intensive 2131296467, Loose 2131296468, Moderate 2131296469. The values encode no
     * ranking, so turning a chosen id into a setting needs a comparison with each constant rather
     * than a subtraction from cbDensityIntensive. The font-size trio below (Big, Middle, Small at
     * 2131296470 to 2131296472) follows the same rule.
     */
    public static final int cbDensityIntensive = 2131296467;
    public static final int cbDensityLoose = 2131296468;
    public static final int cbDensityModerate = 2131296469;
    public static final int cbFontSizeBig = 2131296470;
    public static final int cbFontSizeMiddle = 2131296471;
    public static final int cbFontSizeSmall = 2131296472;
    /**
     * cbTransparency100 (2131296473) precedes cbTransparency50 (2131296474) and cbTransparency75
     * (2131296475) because '1' sorts before '5' and '7'. The number inside the name is not the
     * id's offset, so a level must be looked up from the constant, not computed from it.
     */
    public static final int cbTransparency100 = 2131296473;
    public static final int cbTransparency50 = 2131296474;
    public static final int cbTransparency75 = 2131296475;
    public static final int cc_player_view = 2131296476;
    public static final int center = 2131296477;
    public static final int centerCrop = 2131296478;
    public static final int center_horizontal = 2131296479;
    public static final int center_vertical = 2131296480;
    public static final int chain = 2131296481;
    /**
     * checkBox (2131296484) and checkbox (2131296485) differ only in the case of one letter and
     * are separate ids. findViewById returns null when the searched hierarchy has no view with the
     * given id, so using the wrong one compiles and fails only at run time.
     */
    public static final int checkBox = 2131296484;
    public static final int checkbox = 2131296485;
    public static final int checked = 2131296486;
    public static final int chip = 2131296487;
    /**
     * chip1 to chip3 happen to be consecutive (2131296488 to 2131296490), so chip1 + 1 equals
     * chip2 in this listing. That is a coincidence of names sorting next to each other, not a rule
     * the ids keep: line1 and line3 are 2131297034 and 2131297036, two apart, with no line2.
     */
    public static final int chip1 = 2131296488;
    public static final int chip2 = 2131296489;
    public static final int chip3 = 2131296490;
    public static final int chip_group = 2131296491;
    public static final int choose_ok_btn = 2131296492;
    public static final int choose_preview_btn = 2131296493;
    public static final int chronometer = 2131296494;
    public static final int ci_indicator = 2131296495;
    public static final int circle_center = 2131296496;
    public static final int cl_danmu_input = 2131296497;
    public static final int cl_input_hint = 2131296499;
    public static final int cl_root = 2131296500;
    public static final int clear_text = 2131296501;
    public static final int clip_horizontal = 2131296502;
    public static final int clip_vertical = 2131296503;
    public static final int clockwise = 2131296504;
    public static final int collapseActionView = 2131296507;
    public static final int comment = 2131296509;
    public static final int comment_btn_send = 2131296510;
    public static final int comment_contain = 2131296511;
    public static final int comment_detail_rv = 2131296512;
    public static final int comment_detail_tv_parent = 2131296513;
    public static final int comment_et = 2131296514;
    public static final int comment_lyt = 2131296518;
    public static final int confirm_button = 2131296536;
    public static final int container = 2131296538;
    public static final int content = 2131296539;
    public static final int contentPanel = 2131296540;
    public static final int content_container = 2131296542;
    public static final int content_layout = 2131296543;
    public static final int content_textview = 2131296544;
    public static final int contiguous = 2131296547;
    public static final int cookie_web = 2131296548;
    public static final int coordinator = 2131296549;
    public static final int cos = 2131296551;
    public static final int countable_counter = 2131296552;
    public static final int countable_et = 2131296553;
    public static final int counterclockwise = 2131296554;
    public static final int course_author = 2131296555;
    public static final int course_fl = 2131296563;
    public static final int course_list_intro = 2131296576;
    public static final int course_list_parent = 2131296577;
    public static final int course_list_title = 2131296580;
    public static final int course_list_view_num = 2131296582;
    public static final int cover = 2131296597;
    public static final int coverVideo = 2131296598;
    public static final int cube = 2131296599;
    public static final int current = 2131296600;
    public static final int current_fullscreen = 2131296601;
    public static final int custom = 2131296603;
    public static final int customPanel = 2131296604;
    public static final int cut = 2131296605;
    public static final int danmu = 2131296606;
    public static final int danmuLike = 2131296607;
    public static final int danmuView = 2131296608;
    public static final int danmu_mask = 2131296609;
    public static final int danmu_view = 2131296610;
    public static final int dataBinding = 2131296611;
    public static final int date_picker_actions = 2131296612;
    public static final int day = 2131296613;
    /**
     * decelerate (2131296614) comes right before decelerateAndComplete (2131296615) because a name
     * that is a prefix of another sorts first. The same rule puts title (2131297666) before
     * titleBar, and iv_icon (2131296966) before iv_icon1 (2131296967).
     */
    public static final int decelerate = 2131296614;
    public static final int decelerateAndComplete = 2131296615;
    /**
     * decode, decode_failed and decode_succeeded (2131296616 to 2131296618) are separate from the
     * zxing_-prefixed decode ids at 2131297996 to 2131297998, which are 1380 higher. All six are
     * distinct compile-time constants, so they can serve as case labels in one switch without a
     * duplicate-label error.
     */
    public static final int decode = 2131296616;
    public static final int decode_failed = 2131296617;
    public static final int decode_succeeded = 2131296618;
    public static final int decor_content_parent = 2131296619;
    public static final int defaultEffect = 2131296620;
    public static final int default_activity_button = 2131296621;
    public static final int deltaRelative = 2131296622;
    public static final int depth = 2131296624;
    public static final int design_bottom_sheet = 2131296625;
    public static final int design_menu_item_action_area = 2131296626;
    public static final int design_menu_item_action_area_stub = 2131296627;
    public static final int design_menu_item_text = 2131296628;
    public static final int design_navigation_view = 2131296629;
    public static final int dialog_base_layout = 2131296633;
    public static final int dialog_button = 2131296634;
    public static final int dialog_buttons_layout = 2131296635;
    public static final int dialog_close = 2131296636;
    public static final int dialog_custom_layout = 2131296637;
    public static final int dialog_default_layout = 2131296638;
    public static final int dialog_message = 2131296639;
    public static final int dialog_title = 2131296640;
    public static final int disableHome = 2131296643;
    public static final int disagree = 2131296646;
    public static final int disjoint = 2131296647;
    public static final int divider = 2131296648;
    public static final int doubleRipple = 2131296652;
    public static final int downLoad_status = 2131296653;
    public static final int down_load = 2131296654;
    public static final int download_info_progress = 2131296655;
    public static final int dragDown = 2131296656;
    public static final int dragEnd = 2131296657;
    public static final int dragLeft = 2131296658;
    public static final int dragRight = 2131296659;
    public static final int dragStart = 2131296660;
    public static final int dragUp = 2131296661;
    public static final int dropdown_menu = 2131296662;
    public static final int easeIn = 2131296663;
    public static final int easeInOut = 2131296664;
    public static final int easeOut = 2131296665;
    public static final int echo = 2131296666;
    public static final int edit_query = 2131296667;
    public static final int elastic = 2131296670;
    public static final int empty_txt = 2131296671;
    public static final int enable_service_text = 2131296672;
    public static final int end = 2131296673;
    public static final int endToStart = 2131296674;
    public static final int end_padder = 2131296675;
    public static final int et_comment = 2131296681;
    public static final int et_input = 2131296684;
    public static final int et_search = 2131296687;
    public static final int etv_desc = 2131296689;
    public static final int expand_activities_button = 2131296691;
    public static final int expand_collapse = 2131296692;
    public static final int expandable_text_tv = 2131296694;
    public static final int expanded_menu = 2131296695;
    public static final int fade = 2131296696;
    public static final int favorite = 2131296697;
    public static final int fill = 2131296708;
    public static final int fill_horizontal = 2131296709;
    public static final int fill_vertical = 2131296710;
    public static final int filled = 2131296711;
    public static final int filter_tflyt = 2131296712;
    public static final int fitCenter = 2131296713;
    public static final int fitXY = 2131296715;
    public static final int fixed = 2131296716;
    public static final int flBottom = 2131296717;
    public static final int fl_container = 2131296719;
    public static final int fl_startup = 2131296722;
    public static final int fl_top = 2131296724;
    public static final int flip = 2131296726;
    public static final int floating = 2131296727;
    public static final int forever = 2131296728;
    public static final int fragment_base_list_iv_empty = 2131296729;
    public static final int fragment_base_list_lyt_empty = 2131296730;
    /**
     * fragment_base_list_rv (2131296731) sits between the lyt_empty and tv_empty ids only because
     * 'r' falls between 'l' and 't'. The four fragment_base_list_* values are consecutive, from
     * 2131296729 to 2131296732.
     */
    public static final int fragment_base_list_rv = 2131296731;
    public static final int fragment_base_list_tv_empty = 2131296732;
    public static final int fragment_container = 2131296733;
    public static final int fragment_container_view_tag = 2131296734;
    public static final int fullscreen = 2131296736;
    public static final int ghost_view = 2131296738;
    public static final int ghost_view_holder = 2131296739;
    public static final int gl_surface_view = 2131296740;
    /**
     * View.setTag(int, Object) accepts only application resource ids as keys and throws
     * IllegalArgumentException for other ints. Constants from this class, such as this one and the
     * tag_* ids, are valid keys where a small literal like 1 is not.
     */
    public static final int glide_custom_view_target_tag = 2131296741;
    public static final int gone = 2131296742;
    public static final int gpLine = 2131296743;
    public static final int gp_accept = 2131296744;
    public static final int gp_camera_auth = 2131296745;
    public static final int gp_camera_error = 2131296746;
    public static final int gp_enter_notice = 2131296747;
    public static final int gp_like = 2131296748;
    public static final int gp_main_error = 2131296749;
    public static final int gp_microphone_auth = 2131296750;
    public static final int gp_sub_error = 2131296751;
    public static final int group_danmu_settings = 2131296760;
    public static final int group_divider = 2131296761;
    public static final int guide_line = 2131296764;
    public static final int guideline = 2131296765;
    public static final int hands_up_toggle = 2131296766;
    public static final int hd = 2131296768;
    public static final int hd_fullscreen = 2131296769;
    public static final int header_title = 2131296770;
    public static final int hms_message_text = 2131296773;
    public static final int hms_progress_bar = 2131296774;
    public static final int hms_progress_text = 2131296775;
    public static final int home = 2131296776;
    public static final int homeAsUp = 2131296777;
    public static final int home_line = 2131296778;
    public static final int home_tab_item_iv_icon = 2131296779;
    public static final int home_tab_item_tv_title = 2131296780;
    public static final int home_tab_layout = 2131296781;
    public static final int home_vp = 2131296782;
    public static final int honorRequest = 2131296783;
    public static final int horizontal = 2131296784;
    public static final int icon = 2131296785;
    public static final int icon_group = 2131296786;
    public static final int ifRoom = 2131296787;
    public static final int ignore = 2131296788;
    public static final int ignoreRequest = 2131296789;
    public static final int image = 2131296790;
    public static final int image_items_ok = 2131296792;
    public static final int image_layout = 2131296793;
    public static final int image_view_crop = 2131296794;
    public static final int image_view_logo = 2131296795;
    public static final int image_view_state_aspect_ratio = 2131296796;
    public static final int image_view_state_rotate = 2131296797;
    public static final int image_view_state_scale = 2131296798;
    public static final int img_btn_close = 2131296799;
    public static final int img_position = 2131296800;
    public static final int img_vp = 2131296801;
    public static final int indicator = 2131296802;
    public static final int indicator_container = 2131296803;
    public static final int info = 2131296804;
    public static final int info_view = 2131296805;
    public static final int input_landscape = 2131296806;
    public static final int input_portrait = 2131296807;
    public static final int invisible = 2131296808;
    public static final int inward = 2131296809;
    public static final int italic = 2131296810;
    public static final int item_activity_large_iv_preview = 2131296818;
    public static final int item_activity_large_tv_address = 2131296819;
    public static final int item_activity_large_tv_duaration = 2131296820;
    public static final int item_activity_large_tv_tag = 2131296821;
    public static final int item_activity_preview_iv_preview = 2131296822;
    public static final int item_activity_preview_lyt_preview = 2131296823;
    public static final int item_activity_preview_tv_address = 2131296824;
    public static final int item_activity_preview_tv_duaration = 2131296825;
    public static final int item_activity_preview_tv_stage = 2131296826;
    public static final int item_activity_preview_tv_title = 2131296827;
    public static final int item_choose_layout = 2131296834;
    public static final int item_comment_tv = 2131296835;
    public static final int item_course_cb = 2131296836;
    public static final int item_course_iv = 2131296837;
    public static final int item_course_iv_preview = 2131296838;
    public static final int item_course_iv_video = 2131296839;
    public static final int item_course_lyt_preview = 2131296840;
    public static final int item_course_tv_comment = 2131296845;
    public static final int item_course_tv_desc = 2131296846;
    public static final int item_course_tv_from = 2131296847;
    public static final int item_course_tv_res_num = 2131296848;
    public static final int item_course_tv_title = 2131296849;
    public static final int item_news_iv_preview = 2131296870;
    public static final int item_news_tv_date = 2131296871;
    public static final int item_news_tv_read = 2131296872;
    public static final int item_news_tv_title = 2131296873;
    public static final int item_notification_center_iv_image = 2131296874;
    public static final int item_notification_center_tv_title = 2131296876;
    public static final int item_notification_center_tv_unread = 2131296877;
    public static final int item_recommend_tv_info_3 = 2131296889;
    public static final int item_recommend_tv_title = 2131296892;
    public static final int item_string_seperator_iv_more = 2131296895;
    public static final int item_string_seperator_tv = 2131296896;
    public static final int item_touch_helper_previous_elevation = 2131296907;
    public static final int item_tv_desc = 2131296908;
    public static final int item_tv_link = 2131296909;
    public static final int item_tv_title = 2131296910;
    /**
     * iv is the shortest of the iv names and so sorts first, at 2131296911. The camel-case names
     * ivBack (2131296913) through ivTip (2131296935) come next, and only then iv_accept
     * (2131296939). Uppercase letters (65 to 90) sort below '_' (95), which sorts below lowercase
     * letters.
     */
    public static final int iv = 2131296911;
    public static final int ivBack = 2131296913;
    public static final int ivBg = 2131296914;
    public static final int ivDanmuSetting = 2131296918;
    public static final int ivDanmuShield = 2131296919;
    public static final int ivDanmuSwitch = 2131296920;
    public static final int ivFullscreen = 2131296923;
    public static final int ivImage = 2131296926;
    public static final int ivLockControlPanel = 2131296927;
    public static final int ivPlay = 2131296929;
    public static final int ivPoster = 2131296930;
    public static final int ivRedPoint = 2131296931;
    public static final int ivShare = 2131296932;
    public static final int ivSplashScreen = 2131296933;
    public static final int ivTip = 2131296935;
    public static final int iv_accept = 2131296939;
    public static final int iv_ad = 2131296940;
    public static final int iv_announcement = 2131296941;
    public static final int iv_avatar = 2131296942;
    /**
     * iv_back (2131296944) and ivBack (2131296913) are 31 apart and name different ids. The same
     * split holds for ivShare (2131296932) and iv_share (2131296990), so a lookup must use the
     * exact spelling the layout declares.
     */
    public static final int iv_back = 2131296944;
    public static final int iv_cbx = 2131296948;
    public static final int iv_close = 2131296951;
    public static final int iv_color = 2131296952;
    public static final int iv_cover = 2131296953;
    public static final int iv_danmu = 2131296954;
    public static final int iv_danmu_color = 2131296955;
    public static final int iv_delete = 2131296956;
    public static final int iv_desc = 2131296957;
    public static final int iv_favor = 2131296959;
    public static final int iv_fold = 2131296961;
    public static final int iv_forward = 2131296962;
    public static final int iv_hands = 2131296964;
    public static final int iv_hans_up_gif = 2131296965;
    public static final int iv_icon = 2131296966;
    public static final int iv_icon1 = 2131296967;
    public static final int iv_image = 2131296968;
    public static final int iv_leftImage = 2131296970;
    public static final int iv_loading = 2131296971;
    public static final int iv_main = 2131296973;
    public static final int iv_main_avatar = 2131296974;
    public static final int iv_main_cover = 2131296975;
    public static final int iv_more = 2131296976;
    public static final int iv_overlay = 2131296979;
    public static final int iv_play = 2131296980;
    public static final int iv_quick_danmu = 2131296982;
    public static final int iv_rightImage = 2131296983;
    public static final int iv_rightImage2 = 2131296984;
    public static final int iv_role = 2131296985;
    public static final int iv_scanning = 2131296986;
    public static final int iv_search = 2131296987;
    public static final int iv_selected = 2131296989;
    public static final int iv_share = 2131296990;
    public static final int iv_sub = 2131296991;
    public static final int iv_sub_avatar = 2131296992;
    public static final int iv_sub_cover = 2131296993;
    public static final int iv_voice_anchor = 2131296997;
    public static final int iv_voice_main = 2131296998;
    public static final int iv_voice_sub = 2131296999;
    public static final int iv_voice_user = 2131297000;
    public static final int jumpToEnd = 2131297006;
    public static final int jumpToStart = 2131297007;
    public static final int labelGroup = 2131297008;
    public static final int labeled = 2131297009;
    public static final int largeLabel = 2131297010;
    public static final int layout = 2131297015;
    public static final int layout_aspect_ratio = 2131297016;
    public static final int layout_bottom = 2131297017;
    public static final int layout_bottom_fullscreen = 2131297018;
    public static final int layout_rotate_wheel = 2131297019;
    public static final int layout_scale_wheel = 2131297020;
    public static final int layout_titlebar_menu_left = 2131297021;
    public static final int layout_titlebar_menu_right = 2131297022;
    public static final int layout_top = 2131297023;
    public static final int left = 2131297028;
    public static final int leftToRight = 2131297029;
    public static final int lianmai_search_view = 2131297030;
    public static final int lianmai_state_user = 2131297031;
    public static final int like = 2131297032;
    public static final int line = 2131297033;
    public static final int line1 = 2131297034;
    public static final int line3 = 2131297036;
    public static final int linear = 2131297040;
    public static final int linear_buttons = 2131297041;
    public static final int linear_icons = 2131297042;
    public static final int listMode = 2131297043;
    public static final int list_item = 2131297044;
    public static final int liveOver = 2131297045;
    public static final int live_announcement = 2131297046;
    public static final int live_back = 2131297047;
    public static final int live_date = 2131297048;
    public static final int live_des_over = 2131297049;
    public static final int live_error = 2131297050;
    public static final int live_error_des = 2131297051;
    public static final int live_error_refresh = 2131297052;
    public static final int live_fullscreen = 2131297053;
    public static final int live_info_view = 2131297054;
    public static final int live_notice = 2131297055;
    public static final int live_over = 2131297056;
    public static final int live_play = 2131297057;
    public static final int live_refresh = 2131297058;
    public static final int live_start = 2131297059;
    public static final int live_start_des = 2131297060;
    public static final int live_title_tv = 2131297068;
    public static final int live_view = 2131297070;
    public static final int llBottomControl = 2131297072;
    public static final int llDanmuInput = 2131297076;
    public static final int llFailure = 2131297077;
    public static final int llLandscapeShare = 2131297081;
    public static final int llLocation = 2131297082;
    public static final int llMobileNetTip = 2131297083;
    public static final int llTopControl = 2131297088;
    public static final int ll_dialog = 2131297090;
    public static final int ll_indicator = 2131297091;
    public static final int loading = 2131297102;
    public static final int location1 = 2131297104;
    public static final int location2 = 2131297105;
    public static final int location3 = 2131297106;
    public static final int location4 = 2131297107;
    public static final int lyt_refresh = 2131297108;
    public static final int mProgressBar = 2131297109;
    public static final int mTextView = 2131297110;
    public static final int mask = 2131297111;
    public static final int masked = 2131297112;
    public static final int material_clock_display = 2131297126;
    public static final int material_clock_face = 2131297127;
    public static final int material_clock_hand = 2131297128;
    public static final int material_clock_period_am_button = 2131297129;
    public static final int material_clock_period_pm_button = 2131297130;
    public static final int material_clock_period_toggle = 2131297131;
    public static final int material_hour_text_input = 2131297132;
    public static final int material_hour_tv = 2131297133;
    public static final int material_label = 2131297134;
    public static final int material_minute_text_input = 2131297135;
    public static final int material_minute_tv = 2131297136;
    public static final int material_textinput_timepicker = 2131297137;
    public static final int material_timepicker_cancel_button = 2131297138;
    public static final int material_timepicker_container = 2131297139;
    public static final int material_timepicker_edit_text = 2131297140;
    public static final int material_timepicker_mode_button = 2131297141;
    public static final int material_timepicker_ok_button = 2131297142;
    public static final int material_timepicker_view = 2131297143;
    public static final int material_value_index = 2131297144;
    public static final int media_actions = 2131297156;
    public static final int media_font_layout = 2131297157;
    public static final int media_item = 2131297158;
    public static final int media_item_check = 2131297159;
    public static final int media_layout = 2131297160;
    public static final int media_recycleview = 2131297161;
    public static final int menu_back = 2131297165;
    public static final int menu_crop = 2131297166;
    public static final int menu_image_item_selected = 2131297167;
    public static final int menu_loader = 2131297170;
    public static final int menu_search = 2131297171;
    public static final int message = 2131297172;
    public static final int message_container = 2131297173;
    public static final int message_icon = 2131297174;
    public static final int middle = 2131297175;
    public static final int mini = 2131297176;
    /**
     * day (2131296613), month (2131297179) and year (2131297985) are spread out by their first
     * letters. No ordering of date fields can be read from their values, and month_grid and the
     * month_navigation_* ids that follow month are unrelated to day or year.
     */
    public static final int month = 2131297179;
    public static final int month_grid = 2131297180;
    public static final int month_navigation_bar = 2131297181;
    public static final int month_navigation_fragment_toggle = 2131297182;
    public static final int month_navigation_next = 2131297183;
    public static final int month_navigation_previous = 2131297184;
    public static final int month_title = 2131297185;
    public static final int motion_base = 2131297187;
    public static final int mtrl_anchor_parent = 2131297192;
    public static final int mtrl_calendar_day_selector_frame = 2131297193;
    public static final int mtrl_calendar_days_of_week = 2131297194;
    public static final int mtrl_calendar_frame = 2131297195;
    public static final int mtrl_calendar_main_pane = 2131297196;
    public static final int mtrl_calendar_months = 2131297197;
    public static final int mtrl_calendar_selection_frame = 2131297198;
    public static final int mtrl_calendar_text_input_frame = 2131297199;
    public static final int mtrl_calendar_year_selector_frame = 2131297200;
    public static final int mtrl_card_checked_layer_id = 2131297201;
    public static final int mtrl_child_content_container = 2131297202;
    public static final int mtrl_internal_children_alpha_tag = 2131297203;
    public static final int mtrl_motion_snapshot_view = 2131297204;
    public static final int mtrl_picker_fullscreen = 2131297205;
    public static final int mtrl_picker_header = 2131297206;
    public static final int mtrl_picker_header_selection_text = 2131297207;
    public static final int mtrl_picker_header_title_and_selection = 2131297208;
    public static final int mtrl_picker_header_toggle = 2131297209;
    public static final int mtrl_picker_text_input_date = 2131297210;
    public static final int mtrl_picker_text_input_range_end = 2131297211;
    public static final int mtrl_picker_text_input_range_start = 2131297212;
    public static final int mtrl_picker_title_text = 2131297213;
    public static final int mtrl_view_tag_bottom_padding = 2131297214;
    public static final int multi_picker_layout = 2131297215;
    public static final int multiply = 2131297216;
    public static final int name_layout = 2131297229;
    public static final int name_textview = 2131297230;
    public static final int nav_top_bar = 2131297231;
    public static final int navigation_header_container = 2131297232;
    public static final int never = 2131297233;
    public static final int new_version_btn_close = 2131297236;
    public static final int next = 2131297243;
    public static final int next_fullscreen = 2131297244;
    public static final int next_select = 2131297245;
    /**
     * none (2131297251) and normal (2131297252) are ordinary ids like the rest. none is not a
     * sentinel and is not 0. View.NO_ID, the platform's "no id" value, is -1, which no constant
     * here equals because every value in this class is positive.
     */
    public static final int none = 2131297251;
    public static final int normal = 2131297252;
    public static final int notification_background = 2131297253;
    public static final int notification_main_column = 2131297254;
    public static final int notification_main_column_container = 2131297255;
    /**
     * off (2131297257) and on (2131297258) are consecutive ids with no boolean meaning as numbers.
     * A stored value compared with 0 or 1 matches neither, so comparisons must be made against
     * these constants.
     */
    public static final int off = 2131297257;
    public static final int on = 2131297258;
    public static final int onAttachStateChangeListener = 2131297259;
    public static final int onDateChanged = 2131297260;
    /**
     * options1 to options3 take 2131297261 to 2131297263, and optionspicker follows at 2131297264,
     * because digits (48 to 57) sort before lowercase letters.
     */
    public static final int options1 = 2131297261;
    public static final int options2 = 2131297262;
    public static final int options3 = 2131297263;
    public static final int optionspicker = 2131297264;
    public static final int outline = 2131297266;
    public static final int outmost_container = 2131297267;
    public static final int outward = 2131297268;
    public static final int packed = 2131297269;
    public static final int pager = 2131297270;
    public static final int parallax = 2131297271;
    public static final int parent = 2131297272;
    public static final int parentPanel = 2131297273;
    public static final int parentRelative = 2131297274;
    public static final int parent_matrix = 2131297275;
    public static final int password_toggle = 2131297276;
    public static final int path = 2131297277;
    public static final int pathRelative = 2131297278;
    public static final int pause_cover_tv = 2131297279;
    public static final int percent = 2131297282;
    public static final int photo_view = 2131297283;
    public static final int pick_album_txt = 2131297284;
    public static final int pin = 2131297285;
    public static final int placeholder = 2131297286;
    public static final int play = 2131297290;
    public static final int play_cache = 2131297291;
    public static final int play_fullscreen = 2131297292;
    public static final int player = 2131297293;
    public static final int playerSurfaceView = 2131297294;
    public static final int playerView = 2131297295;
    public static final int pllayout = 2131297296;
    public static final int pop_filter_rv = 2131297297;
    public static final int position = 2131297298;
    public static final int postLayout = 2131297299;
    public static final int press_like_view = 2131297300;
    public static final int progress = 2131297301;
    public static final int progressBar = 2131297302;
    public static final int progress_circular = 2131297304;
    public static final int progress_fullscreen = 2131297305;
    public static final int progress_horizontal = 2131297306;
    public static final int protocol_des = 2131297307;
    public static final int protocol_title = 2131297308;
    public static final int pullToRefresh = 2131297309;
    public static final int push_big_bigtext_defaultView = 2131297310;
    public static final int push_big_bigview_defaultView = 2131297311;
    public static final int push_big_defaultView = 2131297312;
    public static final int push_big_notification = 2131297313;
    public static final int push_big_notification_content = 2131297314;
    public static final int push_big_notification_date = 2131297315;
    public static final int push_big_notification_icon = 2131297316;
    public static final int push_big_notification_icon2 = 2131297317;
    public static final int push_big_notification_title = 2131297318;
    public static final int push_big_pic_default_Content = 2131297319;
    public static final int push_big_text_notification_area = 2131297320;
    public static final int push_pure_bigview_banner = 2131297321;
    public static final int push_pure_bigview_expanded = 2131297322;
    public static final int pv_status = 2131297323;
    public static final int qr_text_title = 2131297327;
    public static final int qr_title_bar = 2131297328;
    public static final int qr_title_bar_back = 2131297329;
    public static final int question_et = 2131297332;
    public static final int question_lyt = 2131297335;
    public static final int question_rg = 2131297339;
    public static final int question_tv_title = 2131297351;
    public static final int quit = 2131297353;
    public static final int radio = 2131297355;
    public static final int rectangle = 2131297365;
    public static final int rectangles = 2131297366;
    /**
     * recyclerView (2131297367) and recycler_view (2131297369) are different ids, and 2131297368
     * between them matches no constant here. A layout's id and the constant read in code must use
     * the same spelling for the lookup to find the view.
     */
    public static final int recyclerView = 2131297367;
    public static final int recycler_view = 2131297369;
    public static final int refreshLayout = 2131297371;
    public static final int refresh_footer = 2131297372;
    public static final int report_comment = 2131297373;
    public static final int res_new = 2131297374;
    public static final int restart_preview = 2131297375;
    public static final int retry = 2131297376;
    public static final int return_scan_result = 2131297377;
    public static final int reverseSawtooth = 2131297378;
    public static final int right = 2131297379;
    public static final int rightToLeft = 2131297380;
    public static final int right_btn = 2131297381;
    public static final int right_icon = 2131297382;
    public static final int right_side = 2131297383;
    public static final int rootLayout = 2131297385;
    public static final int rotate = 2131297386;
    public static final int rotate_scroll_wheel = 2131297387;
    public static final int rounded = 2131297388;
    public static final int row_index_key = 2131297389;
    public static final int rtv_msg_tip = 2131297390;
    public static final int rv_action = 2131297393;
    public static final int rv_anchor_intro = 2131297394;
    public static final int rv_content = 2131297396;
    public static final int rv_data = 2131297398;
    public static final int rv_dialog_message = 2131297399;
    public static final int rv_share = 2131297401;
    public static final int rv_sheet_message = 2131297402;
    public static final int rv_topbar = 2131297403;
    public static final int save_non_transition_alpha = 2131297404;
    public static final int save_overlay_view = 2131297405;
    public static final int sawtooth = 2131297406;
    /**
     * This lowercase scale sits next to scale_scroll_wheel (2131297408), far from the capitalized
     * Scale near the top of the class. A single switch can hold both as case labels because their
     * values differ.
     */
    public static final int scale = 2131297407;
    public static final int scale_scroll_wheel = 2131297408;
    public static final int scanner_crop_view_v = 2131297410;
    public static final int scanner_preview = 2131297411;
    public static final int screen = 2131297412;
    public static final int scrollIndicatorDown = 2131297414;
    public static final int scrollIndicatorUp = 2131297415;
    /**
     * 'V' (86) sorts before '_' (95), and '_' sorts before 'a' (97). That fixes the order
     * scrollView, scroll_view, scrollable, with values 2131297416, 2131297417 and 2131297418.
     */
    public static final int scrollView = 2131297416;
    public static final int scroll_view = 2131297417;
    public static final int scrollable = 2131297418;
    public static final int sdl = 2131297419;
    public static final int search_badge = 2131297420;
    public static final int search_bar = 2131297421;
    public static final int search_button = 2131297422;
    public static final int search_close_btn = 2131297423;
    public static final int search_edit_frame = 2131297424;
    public static final int search_go_btn = 2131297425;
    public static final int search_mag_icon = 2131297430;
    public static final int search_plate = 2131297431;
    public static final int search_src_text = 2131297432;
    public static final int search_voice_btn = 2131297434;
    public static final int searchable_title_lyt_folded = 2131297435;
    public static final int searchable_title_lyt_unfold = 2131297436;
    /**
     * seekBarTime (2131297438) lands between seekBar (2131297437) and seek_bar (2131297439)
     * because 'T' (84) sorts below '_' (95). seekbar_video follows at 2131297440 because lowercase
     * 'b' (98) sorts above both.
     */
    public static final int seekBar = 2131297437;
    public static final int seekBarTime = 2131297438;
    public static final int seek_bar = 2131297439;
    public static final int seekbar_video = 2131297440;
    public static final int select = 2131297441;
    public static final int select_dialog_listview = 2131297442;
    public static final int select_fullscreen = 2131297443;
    public static final int select_icon = 2131297444;
    public static final int select_parent = 2131297446;
    public static final int selected = 2131297447;
    public static final int selection_type = 2131297448;
    public static final int share = 2131297463;
    public static final int share_qq = 2131297464;
    public static final int share_wechat = 2131297465;
    public static final int share_wechat_friend = 2131297466;
    public static final int share_weibo = 2131297467;
    /**
     * sharpness_FHD, sharpness_HD and sharpness_SD take 2131297468 to 2131297470 in the letter
     * order F, H, S only. They are also unrelated to hd (2131296768) and hd_fullscreen
     * (2131296769), 700 lower.
     */
    public static final int sharpness_FHD = 2131297468;
    public static final int sharpness_HD = 2131297469;
    public static final int sharpness_SD = 2131297470;
    public static final int sharpness_layout = 2131297471;
    public static final int shortcut = 2131297472;
    public static final int showCustom = 2131297473;
    public static final int showHome = 2131297474;
    public static final int showTitle = 2131297475;
    public static final int simpleRipple = 2131297477;
    public static final int sin = 2131297478;
    public static final int size_layout = 2131297479;
    public static final int slide = 2131297481;
    public static final int smallLabel = 2131297482;
    public static final int small_btn = 2131297483;
    public static final int smallicon = 2131297484;
    public static final int snackbar_action = 2131297485;
    public static final int snackbar_text = 2131297486;
    public static final int space = 2131297489;
    public static final int spacer = 2131297490;
    public static final int special_effects_controller_view_tag = 2131297491;
    public static final int speed = 2131297494;
    public static final int speed_full = 2131297495;
    public static final int spline = 2131297496;
    public static final int split_action_bar = 2131297497;
    public static final int spread = 2131297498;
    public static final int spread_inside = 2131297499;
    public static final int square = 2131297500;
    public static final int src_atop = 2131297501;
    public static final int src_in = 2131297502;
    public static final int src_over = 2131297503;
    public static final int srl_classics_arrow = 2131297504;
    public static final int srl_classics_center = 2131297505;
    public static final int srl_classics_progress = 2131297506;
    public static final int srl_classics_title = 2131297507;
    public static final int srl_classics_update = 2131297508;
    public static final int stack = 2131297509;
    public static final int standard = 2131297510;
    public static final int start = 2131297511;
    public static final int startHorizontal = 2131297512;
    public static final int startToEnd = 2131297513;
    public static final int startVertical = 2131297514;
    public static final int state_aspect_ratio = 2131297515;
    public static final int state_rotate = 2131297516;
    public static final int state_scale = 2131297517;
    public static final int staticLayout = 2131297518;
    public static final int staticPostLayout = 2131297519;
    public static final int status = 2131297520;
    public static final int status_bar = 2131297521;
    public static final int status_bar_latest_event_content = 2131297522;
    public static final int status_bar_view = 2131297523;
    public static final int status_container = 2131297524;
    public static final int status_des = 2131297525;
    public static final int status_icon = 2131297526;
    public static final int status_image = 2131297527;
    public static final int status_refresh = 2131297529;
    public static final int status_text = 2131297530;
    public static final int stop = 2131297531;
    public static final int stretch = 2131297532;
    /**
     * subject_num (2131297573) is 41 above stretch (2131297532). This is one of the wider gaps in
     * the class, with 40 values in between that carry no name here.
     */
    public static final int subject_num = 2131297573;
    public static final int submenuarrow = 2131297578;
    public static final int submit_area = 2131297579;
    public static final int sv_danmaku = 2131297583;
    public static final int tabMode = 2131297585;
    /**
     * The tag_* ids run from 2131297589 to 2131297602, skipping 2131297593 between
     * tag_accessibility_pane_title and tag_on_apply_window_listener. Each is a distinct key, so
     * values stored with View.setTag under two different constants here do not overwrite each
     * other on the same view.
     */
    public static final int tag_accessibility_actions = 2131297589;
    public static final int tag_accessibility_clickable_spans = 2131297590;
    public static final int tag_accessibility_heading = 2131297591;
    public static final int tag_accessibility_pane_title = 2131297592;
    public static final int tag_on_apply_window_listener = 2131297594;
    public static final int tag_on_receive_content_listener = 2131297595;
    public static final int tag_on_receive_content_mime_types = 2131297596;
    public static final int tag_screen_reader_focusable = 2131297597;
    public static final int tag_state_description = 2131297598;
    public static final int tag_transition_group = 2131297599;
    public static final int tag_unhandled_key_event_manager = 2131297600;
    public static final int tag_unhandled_key_listeners = 2131297601;
    public static final int tag_window_insets_animation_callback = 2131297602;
    public static final int temp_view = 2131297625;
    public static final int test_checkbox_android_button_tint = 2131297626;
    public static final int test_checkbox_app_button_tint = 2131297627;
    public static final int test_radiobutton_android_button_tint = 2131297628;
    public static final int test_radiobutton_app_button_tint = 2131297629;
    public static final int text = 2131297630;
    public static final int text2 = 2131297631;
    public static final int textSpacerNoButtons = 2131297633;
    public static final int textSpacerNoTitle = 2131297634;
    public static final int textWatcher = 2131297640;
    public static final int text_all_time = 2131297641;
    public static final int text_current_time = 2131297642;
    public static final int text_input_end_icon = 2131297643;
    public static final int text_input_error_icon = 2131297644;
    public static final int text_input_start_icon = 2131297645;
    public static final int text_view = 2131297646;
    public static final int text_view_rotate = 2131297647;
    public static final int text_view_scale = 2131297648;
    public static final int textinput_counter = 2131297649;
    public static final int textinput_error = 2131297650;
    public static final int textinput_helper_text = 2131297651;
    public static final int textinput_placeholder = 2131297652;
    public static final int textinput_prefix_text = 2131297653;
    public static final int textinput_suffix_text = 2131297654;
    public static final int third_app_dl_progress_text = 2131297655;
    public static final int third_app_dl_progressbar = 2131297656;
    public static final int third_app_warn_text = 2131297657;
    public static final int time = 2131297660;
    public static final int timepicker = 2131297661;
    public static final int tip_dialog_rl = 2131297662;
    /**
     * Three spellings of one idea exist as separate ids: titleBar (2131297667), title_bar
     * (2131297669) and titlebar (2131297673). Their order follows from 'B' (66) below '_' (95)
     * below 'b' (98). Each must match the layout that declares it.
     */
    public static final int title = 2131297666;
    public static final int titleBar = 2131297667;
    public static final int titleDividerNoCustom = 2131297668;
    public static final int title_bar = 2131297669;
    public static final int title_container = 2131297670;
    public static final int title_template = 2131297672;
    public static final int titlebar = 2131297673;
    public static final int toolbar = 2131297675;
    public static final int toolbar_title = 2131297679;
    public static final int top = 2131297680;
    public static final int topPanel = 2131297681;
    public static final int toptab_tablayout = 2131297682;
    public static final int toptab_vp = 2131297683;
    public static final int touch_outside = 2131297684;
    public static final int transition_current_scene = 2131297687;
    public static final int transition_layout_save = 2131297688;
    public static final int transition_position = 2131297689;
    public static final int transition_scene_layoutid_cache = 2131297690;
    public static final int transition_transform = 2131297691;
    public static final int triangle = 2131297692;
    /**
     * tv (2131297693) starts the tv names. The camel-case group from tvAgreements to tvValue
     * (2131297739) comes before tv_accept (2131297750), for the same uppercase-before-underscore
     * reason as the iv names.
     */
    public static final int tv = 2131297693;
    public static final int tvAgreements = 2131297694;
    public static final int tvCancel = 2131297698;
    public static final int tvComment = 2131297699;
    public static final int tvContent = 2131297702;
    public static final int tvCountDown = 2131297704;
    public static final int tvDanmuInput = 2131297705;
    public static final int tvDanmuInputNoLogin = 2131297706;
    public static final int tvLivePlayTime = 2131297715;
    public static final int tvLocation = 2131297716;
    public static final int tvName = 2131297717;
    public static final int tvPlay = 2131297719;
    public static final int tvPrivacyPolicy = 2131297720;
    public static final int tvReplay = 2131297723;
    public static final int tvServerAgreements = 2131297727;
    public static final int tvSkip = 2131297728;
    public static final int tvText = 2131297734;
    public static final int tvTime = 2131297735;
    public static final int tvTip = 2131297736;
    public static final int tvTitle = 2131297737;
    public static final int tvValue = 2131297739;
    public static final int tv_accept = 2131297750;
    public static final int tv_add = 2131297752;
    public static final int tv_anchor = 2131297754;
    public static final int tv_announcement = 2131297755;
    public static final int tv_author = 2131297756;
    public static final int tv_camera_auth = 2131297759;
    public static final int tv_camera_error = 2131297760;
    public static final int tv_cancel = 2131297761;
    public static final int tv_confirm = 2131297768;
    public static final int tv_content = 2131297769;
    public static final int tv_count = 2131297770;
    public static final int tv_count_down = 2131297771;
    public static final int tv_danmu_screening = 2131297775;
    public static final int tv_danmu_setting = 2131297776;
    public static final int tv_desc = 2131297779;
    public static final int tv_dialog_cancel = 2131297782;
    public static final int tv_dialog_message = 2131297783;
    public static final int tv_dialog_sure = 2131297784;
    public static final int tv_dialog_title = 2131297785;
    public static final int tv_disagree = 2131297786;
    public static final int tv_divider = 2131297787;
    public static final int tv_divider1 = 2131297788;
    public static final int tv_divider2 = 2131297789;
    public static final int tv_divider_bold = 2131297790;
    public static final int tv_download = 2131297791;
    public static final int tv_enter_count = 2131297795;
    public static final int tv_enter_living = 2131297796;
    public static final int tv_error = 2131297797;
    public static final int tv_error_hint = 2131297799;
    public static final int tv_expand = 2131297801;
    public static final int tv_favor_num = 2131297802;
    public static final int tv_fold = 2131297804;
    public static final int tv_full_text = 2131297805;
    public static final int tv_group_name = 2131297808;
    public static final int tv_hands_up = 2131297809;
    public static final int tv_hint = 2131297810;
    public static final int tv_index = 2131297811;
    public static final int tv_input_danmu = 2131297812;
    public static final int tv_input_hint = 2131297813;
    public static final int tv_input_hint_no_login = 2131297814;
    public static final int tv_intro = 2131297821;
    public static final int tv_intro_title = 2131297822;
    public static final int tv_invite_notice = 2131297823;
    public static final int tv_main_nickname = 2131297830;
    public static final int tv_message = 2131297831;
    public static final int tv_microphone_auth = 2131297832;
    public static final int tv_microphone_error = 2131297833;
    public static final int tv_name = 2131297835;
    public static final int tv_network = 2131297836;
    public static final int tv_new_version_title = 2131297837;
    public static final int tv_nick_name = 2131297838;
    public static final int tv_over = 2131297840;
    public static final int tv_question_hint = 2131297847;
    public static final int tv_question_hint_no_login = 2131297848;
    public static final int tv_refuse = 2131297851;
    public static final int tv_rightText = 2131297854;
    public static final int tv_role_name = 2131297856;
    public static final int tv_scanning = 2131297857;
    public static final int tv_select_from_album = 2131297859;
    public static final int tv_send = 2131297860;
    public static final int tv_share_title = 2131297861;
    public static final int tv_sheet_cancel = 2131297862;
    public static final int tv_sheet_title = 2131297863;
    public static final int tv_speed = 2131297867;
    public static final int tv_status = 2131297869;
    public static final int tv_switch = 2131297870;
    public static final int tv_tab_title = 2131297871;
    public static final int tv_tag = 2131297872;
    public static final int tv_text = 2131297874;
    public static final int tv_time = 2131297875;
    public static final int tv_time_title = 2131297876;
    /**
     * tv_title (2131297877) and tvTitle (2131297737) are 140 apart. They are also distinct from
     * item_tv_title, dialog_title, header_title and toolbar_title, so sharing "title" in a name
     * gives no shared id.
     */
    public static final int tv_title = 2131297877;
    public static final int tv_touch_to_hands_up = 2131297879;
    public static final int tv_update_now = 2131297883;
    public static final int tv_verifying = 2131297884;
    public static final int tv_version = 2131297885;
    public static final int ucrop = 2131297892;
    public static final int ucrop_frame = 2131297893;
    public static final int ucrop_photobox = 2131297894;
    public static final int unchecked = 2131297895;
    public static final int uniform = 2131297896;
    public static final int unlabeled = 2131297897;
    public static final int up = 2131297898;
    public static final int urs_webview = 2131297899;
    public static final int useLogo = 2131297900;
    public static final int v_bg = 2131297901;
    public static final int v_outer = 2131297903;
    public static final int verify_code_view = 2131297904;
    public static final int version_layout = 2131297905;
    public static final int version_textview = 2131297906;
    public static final int vertical = 2131297907;
    public static final int video_continue = 2131297909;
    public static final int video_continue_text = 2131297910;
    public static final int video_duration_txt = 2131297911;
    public static final int video_layout = 2131297912;
    public static final int video_main = 2131297914;
    public static final int video_select_container = 2131297918;
    public static final int video_select_rv = 2131297920;
    public static final int video_select_tv = 2131297921;
    public static final int video_share_text = 2131297924;
    public static final int video_size_txt = 2131297925;
    public static final int video_sub = 2131297926;
    public static final int video_traffic = 2131297928;
    public static final int video_traffic_text = 2131297929;
    public static final int video_vv = 2131297931;
    public static final int viewDivider = 2131297935;
    public static final int view_line = 2131297941;
    public static final int view_offset_helper = 2131297942;
    public static final int view_overlay = 2131297943;
    public static final int view_pager = 2131297944;
    public static final int view_tree_lifecycle_owner = 2131297945;
    public static final int view_tree_saved_state_registry_owner = 2131297946;
    public static final int view_tree_view_model_store_owner = 2131297947;
    public static final int visible = 2131297948;
    public static final int visible_removing_fragment_view_tag = 2131297949;
    /**
     * webView (2131297952) and web_view (2131297953) are separate ids. A findViewById call using
     * the spelling the layout does not use returns null rather than failing to compile.
     */
    public static final int webView = 2131297952;
    public static final int web_view = 2131297953;
    public static final int widget_comment_iv_avatar = 2131297954;
    public static final int widget_comment_iv_like = 2131297955;
    /**
     * The two child-comment layout ids are consecutive (2131297956 and 2131297957), as are the two
     * child-comment nick ids (2131297960 and 2131297961). The digit suffix still only orders the
     * names, as with the accessibility slots above.
     */
    public static final int widget_comment_lyt_child_comment1 = 2131297956;
    public static final int widget_comment_lyt_child_comment2 = 2131297957;
    public static final int widget_comment_lyt_like = 2131297958;
    public static final int widget_comment_lyt_reply = 2131297959;
    public static final int widget_comment_tv_child_comment1_nick = 2131297960;
    public static final int widget_comment_tv_child_comment2_nick = 2131297961;
    public static final int widget_comment_tv_child_comment_more = 2131297962;
    public static final int widget_comment_tv_content = 2131297963;
    public static final int widget_comment_tv_date = 2131297964;
    public static final int widget_comment_tv_like = 2131297965;
    public static final int widget_comment_tv_nick = 2131297966;
    public static final int widget_comment_tv_tag = 2131297967;
    public static final int widget_interact_iv_avatar = 2131297968;
    public static final int widget_interact_tv_content = 2131297969;
    public static final int widget_interact_tv_content2 = 2131297970;
    public static final int widget_interact_tv_date = 2131297971;
    public static final int widget_interact_tv_lv = 2131297972;
    public static final int widget_interact_tv_nick = 2131297973;
    public static final int widget_interact_tv_origin_content = 2131297974;
    public static final int widget_interact_tv_origin_title = 2131297975;
    public static final int withText = 2131297977;
    public static final int withinBounds = 2131297978;
    public static final int wrap = 2131297979;
    public static final int wrap_content = 2131297980;
    public static final int wrapper_controls = 2131297981;
    public static final int wrapper_reset_rotate = 2131297982;
    public static final int wrapper_rotate_by_angle = 2131297983;
    public static final int wrapper_states = 2131297984;
    public static final int year = 2131297985;
    public static final int zero_corner_chip = 2131297986;
    public static final int zoom = 2131297987;
    public static final int zoomCenter = 2131297988;
    public static final int zoomFade = 2131297989;
    public static final int zoomStack = 2131297990;
    /**
     * The zxing_* ids close the class because 'x' sorts after the 'o' of zoomStack (2131297990),
     * whose value is one below zxing_back_button (2131297991).
     */
    public static final int zxing_back_button = 2131297991;
    public static final int zxing_barcode_scanner = 2131297992;
    public static final int zxing_barcode_surface = 2131297993;
    public static final int zxing_camera_closed = 2131297994;
    public static final int zxing_camera_error = 2131297995;
    public static final int zxing_decode = 2131297996;
    public static final int zxing_decode_failed = 2131297997;
    public static final int zxing_decode_succeeded = 2131297998;
    public static final int zxing_possible_result_points = 2131297999;
    public static final int zxing_preview_failed = 2131298000;
    public static final int zxing_prewiew_size_ready = 2131298001;
    public static final int zxing_status_view = 2131298002;
    /**
     * zxing_viewfinder_view holds 2131298003, the largest value here, 16185644 below
     * Integer.MAX_VALUE (2147483647), so every constant fits in an int. The 1061 constants from
     * 2131296257 up to this value span 1747 possible values, which leaves 686 values in that range
     * without a name in this class.
     */
    public static final int zxing_viewfinder_view = 2131298003;

    /**
     * The private constructor stops code outside this class from creating an instance, and nothing
     * inside the class calls it. All access therefore goes through the static fields.
     */
    private R$id() {
    }
}
