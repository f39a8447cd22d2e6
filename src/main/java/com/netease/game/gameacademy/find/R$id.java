/*
 * Defines named int id values as static fields of a final class that is never instantiated. Most
 * fields get their value from an inline hexadecimal literal, which makes them compile-time
 * constants. The rest are blank finals that receive their literal in the static block when the
 * class initializes. Across both kinds, the values rise in step with the field names sorted by
 * character code, with gaps left where no field holds a value. Callers only read these fields;
 * there is no mutable state, and no call order matters beyond class initialization filling in the
 * blank finals.
 */
package com.netease.game.gameacademy.find;

/**
 * Declaring the class final, together with the private constructor at the end, means it cannot be
 * subclassed or instantiated, so reading a static field such as R$id.title is the only way to use
 * it. Every field is static final int, so nothing here can be reassigned after class
 * initialization, and no instance state exists to share between callers.
 */
public final class R$id {
  /**
   * The lowest value in the class is 0x7f0a0001, which prints as 2131361793 in decimal logs or
   * debuggers (0x7f0a0000 is 2131361792, plus 1). Uppercase names such as BOTTOM_END sort ahead of
   * every lowercase name because uppercase letters have smaller character codes, so this group
   * takes the smallest values. The group runs from 0x7f0a0001 up to Translate at 0x7f0a0012.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Values are not dense. BOTTOM_START holds 0x7f0a0002 and FixedBehind holds 0x7f0a0005, and no
   * field anywhere in this class, including those assigned in the static block, holds 0x7f0a0003
   * or 0x7f0a0004. Code that steps through ids by adding one would land on values that no name
   * here refers to.
   */
  public static final int FixedBehind = 0x7f0a0005;

  public static final int FixedFront = 0x7f0a0006;

  public static final int MatchLayout = 0x7f0a0008;

  public static final int NO_DEBUG = 0x7f0a0009;

  public static final int SHOW_ALL = 0x7f0a000b;

  public static final int SHOW_PATH = 0x7f0a000c;

  public static final int SHOW_PROGRESS = 0x7f0a000d;

  /**
   * Scale at 0x7f0a000f and scale further down at 0x7f0a047f are different fields with different
   * values, because Java identifiers are case-sensitive. A reference written with the wrong
   * capital letter still compiles but yields the other value, and the two ints compare unequal.
   */
  public static final int Scale = 0x7f0a000f;

  public static final int TOP_END = 0x7f0a0010;

  public static final int TOP_START = 0x7f0a0011;

  public static final int Translate = 0x7f0a0012;

  /**
   * accelerate follows Translate directly, at 0x7f0a0013 after 0x7f0a0012. The character code of
   * 'T' (84) is below that of 'a' (97), which is why the whole uppercase group comes before the
   * first lowercase name.
   */
  public static final int accelerate = 0x7f0a0013;

  public static final int accessibility_action_clickable_span = 0x7f0a0014;

  public static final int accessibility_custom_action_0 = 0x7f0a0015;

  public static final int accessibility_custom_action_1 = 0x7f0a0016;

  /**
   * The numbered names follow string order, not numeric order. For "accessibility_custom_action_"
   * followed by 1, then 10, the shorter string sorts first, so _1 takes 0x7f0a0016 and _10 takes
   * 0x7f0a0017. _10 through _19 then fill 0x7f0a0017 to 0x7f0a0020 before _2 appears.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0017;

  public static final int accessibility_custom_action_11 = 0x7f0a0018;

  public static final int accessibility_custom_action_12 = 0x7f0a0019;

  public static final int accessibility_custom_action_13 = 0x7f0a001a;

  public static final int accessibility_custom_action_14 = 0x7f0a001b;

  public static final int accessibility_custom_action_15 = 0x7f0a001c;

  public static final int accessibility_custom_action_16 = 0x7f0a001d;

  public static final int accessibility_custom_action_17 = 0x7f0a001e;

  public static final int accessibility_custom_action_18 = 0x7f0a001f;

  public static final int accessibility_custom_action_19 = 0x7f0a0020;

  /**
   * Because of string ordering, _2 holds 0x7f0a0021, one above _19, and _20 follows at 0x7f0a0022.
   * Likewise _3 at 0x7f0a002c comes after _29. Do not compute an id from the numeric suffix, since
   * the suffix and the value offset do not line up.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0021;

  public static final int accessibility_custom_action_20 = 0x7f0a0022;

  public static final int accessibility_custom_action_21 = 0x7f0a0023;

  public static final int accessibility_custom_action_22 = 0x7f0a0024;

  public static final int accessibility_custom_action_23 = 0x7f0a0025;

  public static final int accessibility_custom_action_24 = 0x7f0a0026;

  public static final int accessibility_custom_action_25 = 0x7f0a0027;

  public static final int accessibility_custom_action_26 = 0x7f0a0028;

  public static final int accessibility_custom_action_27 = 0x7f0a0029;

  public static final int accessibility_custom_action_28 = 0x7f0a002a;

  public static final int accessibility_custom_action_29 = 0x7f0a002b;

  public static final int accessibility_custom_action_3 = 0x7f0a002c;

  public static final int accessibility_custom_action_30 = 0x7f0a002d;

  public static final int accessibility_custom_action_31 = 0x7f0a002e;

  public static final int accessibility_custom_action_4 = 0x7f0a002f;

  public static final int accessibility_custom_action_5 = 0x7f0a0030;

  public static final int accessibility_custom_action_6 = 0x7f0a0031;

  public static final int accessibility_custom_action_7 = 0x7f0a0032;

  public static final int accessibility_custom_action_8 = 0x7f0a0033;

  public static final int accessibility_custom_action_9 = 0x7f0a0034;

  public static final int accordion = 0x7f0a0035;

  public static final int action = 0x7f0a0036;

  /**
   * action (0x7f0a0036) comes before action0 (0x7f0a0037), which comes before action_bar
   * (0x7f0a0038). A name that is a prefix of another sorts first, and '0' (48) has a smaller code
   * than '_' (95), so the digit suffix wins over the underscore.
   */
  public static final int action0 = 0x7f0a0037;

  public static final int action_bar = 0x7f0a0038;

  public static final int action_bar_activity_content = 0x7f0a0039;

  public static final int action_bar_container = 0x7f0a003a;

  public static final int action_bar_root = 0x7f0a003b;

  public static final int action_bar_spinner = 0x7f0a003c;

  public static final int action_bar_subtitle = 0x7f0a003d;

  public static final int action_bar_title = 0x7f0a003e;

  public static final int action_close = 0x7f0a003f;

  public static final int action_container = 0x7f0a0040;

  public static final int action_context_bar = 0x7f0a0041;

  public static final int action_divider = 0x7f0a0042;

  public static final int action_go_back = 0x7f0a0043;

  public static final int action_go_forward = 0x7f0a0044;

  public static final int action_image = 0x7f0a0045;

  public static final int action_menu_divider = 0x7f0a0046;

  public static final int action_menu_presenter = 0x7f0a0047;

  public static final int action_mode_bar = 0x7f0a0048;

  public static final int action_mode_bar_stub = 0x7f0a0049;

  public static final int action_mode_close_button = 0x7f0a004a;

  public static final int action_reload = 0x7f0a004b;

  public static final int action_share = 0x7f0a004c;

  public static final int action_text = 0x7f0a004d;

  public static final int actions = 0x7f0a004e;

  public static final int activity_chooser_view_content = 0x7f0a004f;

  /**
   * Another gap: activity_chooser_view_content holds 0x7f0a004f and add holds 0x7f0a0057. No field
   * in this class holds any of the seven values 0x7f0a0050 through 0x7f0a0056.
   */
  public static final int add = 0x7f0a0057;

  public static final int agree = 0x7f0a0058;

  public static final int album_checked = 0x7f0a005a;

  public static final int album_layout = 0x7f0a005b;

  public static final int album_name = 0x7f0a005c;

  public static final int album_recycleview = 0x7f0a005d;

  public static final int album_shadow = 0x7f0a005e;

  public static final int album_size = 0x7f0a005f;

  public static final int album_thumbnail = 0x7f0a0060;

  public static final int alertTitle = 0x7f0a0061;

  public static final int aligned = 0x7f0a0062;

  public static final int alpha = 0x7f0a0064;

  public static final int always = 0x7f0a0065;

  public static final int animateToEnd = 0x7f0a0066;

  public static final int animateToStart = 0x7f0a0067;

  /**
   * answerLayout is the first blank final. It has no initializer here and gets 0x7f0a0068 in the
   * static block, which places it numerically right after animateToStart at 0x7f0a0067. It is not
   * a constant expression, so a switch case label or an annotation element cannot use it, while
   * the inline-initialized fields around it can.
   */
  public static final int answerLayout;

  /**
   * appbar is assigned 0x7f0a006b in the static block, which fits between answerLayout
   * (0x7f0a0068) and appsize_textview (0x7f0a006c). Inline and blank-final fields therefore share
   * one ordered value sequence even though they are written in two different places.
   */
  public static final int appbar;

  public static final int appsize_textview = 0x7f0a006c;

  public static final int asConfigured = 0x7f0a006d;

  public static final int ask_btn;

  public static final int async = 0x7f0a006f;

  public static final int attach_iv = 0x7f0a0070;

  public static final int attach_load = 0x7f0a0071;

  public static final int attach_parent = 0x7f0a0072;

  public static final int attach_size_tv = 0x7f0a0073;

  public static final int attach_title_tv = 0x7f0a0074;

  /**
   * attach_view gets 0x7f0a0075, and the next name, author_contain, holds 0x7f0a0085. No field in
   * this class takes any value from 0x7f0a0076 through 0x7f0a0084, so the sequence skips fifteen
   * values here.
   */
  public static final int attach_view;

  public static final int author_contain = 0x7f0a0085;

  public static final int author_des = 0x7f0a0086;

  public static final int author_from = 0x7f0a0087;

  public static final int author_info_container = 0x7f0a0089;

  public static final int author_intro;

  public static final int author_intro_line;

  public static final int author_iv = 0x7f0a008c;

  public static final int author_name = 0x7f0a008d;

  public static final int author_view;

  public static final int auto = 0x7f0a008f;

  public static final int autoComplete = 0x7f0a0090;

  public static final int autoCompleteToEnd = 0x7f0a0091;

  public static final int autoCompleteToStart = 0x7f0a0092;

  public static final int back = 0x7f0a0093;

  public static final int banner = 0x7f0a0094;

  public static final int banner_indicatorId = 0x7f0a0096;

  public static final int banner_vp = 0x7f0a0097;

  public static final int barrage_view_holder = 0x7f0a0098;

  public static final int barrier = 0x7f0a0099;

  /**
   * The five base_list_* blank finals are assigned the consecutive values 0x7f0a009a through
   * 0x7f0a009e. These sit exactly between barrier (0x7f0a0099) and baseline (0x7f0a009f), both
   * inline constants, so changing one of these assignments can collide with a neighbouring inline
   * value.
   */
  public static final int base_list_iv_empty;

  public static final int base_list_lyt_empty;

  public static final int base_list_refresh;

  public static final int base_list_rv;

  public static final int base_list_tv_empty;

  public static final int baseline = 0x7f0a009f;

  public static final int batchTagFlowLayout;

  public static final int beginning = 0x7f0a00a2;

  public static final int big_pic = 0x7f0a00a4;

  public static final int blocking = 0x7f0a00a5;

  public static final int bootBanner = 0x7f0a00a7;

  public static final int bottom = 0x7f0a00a8;

  public static final int bounce = 0x7f0a00ac;

  public static final int browser_actions_header_text = 0x7f0a00ad;

  public static final int browser_actions_menu_item_icon = 0x7f0a00ae;

  public static final int browser_actions_menu_item_text = 0x7f0a00af;

  public static final int browser_actions_menu_items = 0x7f0a00b0;

  public static final int browser_actions_menu_view = 0x7f0a00b1;

  public static final int btEnter = 0x7f0a00b2;

  public static final int btOk = 0x7f0a00b3;

  public static final int bt_refresh = 0x7f0a00b4;

  public static final int btnBottom = 0x7f0a00b5;

  public static final int btnCancel = 0x7f0a00b6;

  public static final int btnSubmit = 0x7f0a00b7;

  public static final int btn_action = 0x7f0a00b8;

  public static final int btn_videoOrientation = 0x7f0a00b9;

  public static final int buffering = 0x7f0a00ba;

  public static final int buttonPanel = 0x7f0a00bb;

  public static final int camera_img = 0x7f0a00cc;

  public static final int camera_layout = 0x7f0a00cd;

  public static final int cancel_action = 0x7f0a00ce;

  public static final int cancel_button = 0x7f0a00cf;

  public static final int cancel_imageview = 0x7f0a00d0;

  /**
   * categoryChildTagFlowLayout (0x7f0a00d1) comes before categoryTagFlowLayout (0x7f0a00d2)
   * because 'C' sorts before 'T'. Both come after cancel_imageview (0x7f0a00d0) and before
   * cbDensityIntensive (0x7f0a00d3), since "cat" sorts ahead of "cbD".
   */
  public static final int categoryChildTagFlowLayout;

  public static final int categoryTagFlowLayout;

  public static final int cbDensityIntensive = 0x7f0a00d3;

  public static final int cbDensityLoose = 0x7f0a00d4;

  public static final int cbDensityModerate = 0x7f0a00d5;

  public static final int cbFontSizeBig = 0x7f0a00d6;

  public static final int cbFontSizeMiddle = 0x7f0a00d7;

  public static final int cbFontSizeSmall = 0x7f0a00d8;

  public static final int cbTransparency100 = 0x7f0a00d9;

  public static final int cbTransparency50 = 0x7f0a00da;

  public static final int cbTransparency75 = 0x7f0a00db;

  public static final int cc_player_view = 0x7f0a00dc;

  public static final int center = 0x7f0a00dd;

  public static final int centerCrop = 0x7f0a00de;

  public static final int center_horizontal = 0x7f0a00df;

  public static final int center_vertical = 0x7f0a00e0;

  public static final int chain = 0x7f0a00e1;

  /**
   * checkBox (0x7f0a00e4) and checkbox (0x7f0a00e5) differ only in the case of one letter, and 'B'
   * sorts before 'b', so checkBox comes first. The two are separate ids, and using one where the
   * other is expected yields a value that compares unequal.
   */
  public static final int checkBox = 0x7f0a00e4;

  public static final int checkbox = 0x7f0a00e5;

  public static final int checked = 0x7f0a00e6;

  public static final int chip = 0x7f0a00e7;

  /**
   * chip1, chip2 and chip3 take the consecutive values 0x7f0a00e8 to 0x7f0a00ea, directly after
   * chip at 0x7f0a00e7, and chip_group follows at 0x7f0a00eb. These single-digit suffixes happen
   * to match numeric order only because none of them reaches two digits.
   */
  public static final int chip1 = 0x7f0a00e8;

  public static final int chip2 = 0x7f0a00e9;

  public static final int chip3 = 0x7f0a00ea;

  public static final int chip_group = 0x7f0a00eb;

  public static final int choose_ok_btn = 0x7f0a00ec;

  public static final int choose_preview_btn = 0x7f0a00ed;

  public static final int chronometer = 0x7f0a00ee;

  public static final int ci_indicator = 0x7f0a00ef;

  public static final int circle_center = 0x7f0a00f0;

  public static final int cl_danmu_input = 0x7f0a00f1;

  /**
   * cl_header is assigned 0x7f0a00f2 in the static block, between the inline cl_danmu_input
   * (0x7f0a00f1) and cl_input_hint (0x7f0a00f3). This is a single-value slot: no other value fits
   * between those two neighbours.
   */
  public static final int cl_header;

  public static final int cl_input_hint = 0x7f0a00f3;

  public static final int cl_root = 0x7f0a00f4;

  public static final int clear_text = 0x7f0a00f5;

  public static final int clip_horizontal = 0x7f0a00f6;

  public static final int clip_vertical = 0x7f0a00f7;

  public static final int clockwise = 0x7f0a00f8;

  public static final int closing_time_tv;

  public static final int collapseActionView = 0x7f0a00fb;

  public static final int comment = 0x7f0a00fd;

  public static final int comment_btn_send = 0x7f0a00fe;

  public static final int comment_contain = 0x7f0a00ff;

  public static final int comment_detail_rv = 0x7f0a0100;

  public static final int comment_detail_tv_parent = 0x7f0a0101;

  /**
   * From comment_detail_tv_parent (0x7f0a0101) through comment_tv (0x7f0a0107), blank finals and
   * inline constants alternate. comment_et to comment_fl_ex take 0x7f0a0102 to 0x7f0a0105 in the
   * static block, comment_lyt is inline at 0x7f0a0106, and comment_tv returns to the static block
   * at 0x7f0a0107.
   */
  public static final int comment_et;

  public static final int comment_ex;

  public static final int comment_fl;

  public static final int comment_fl_ex;

  public static final int comment_lyt = 0x7f0a0106;

  public static final int comment_tv;

  /**
   * confirm_button holds 0x7f0a0118, while comment_tv, the name before it, holds 0x7f0a0107. No
   * field in this class takes any value from 0x7f0a0108 through 0x7f0a0117.
   */
  public static final int confirm_button = 0x7f0a0118;

  /**
   * container is assigned 0x7f0a011a, and content follows inline at 0x7f0a011b. content_container
   * (0x7f0a011e), content_layout (0x7f0a011f, blank final) and content_web_view (0x7f0a0122, blank
   * final) continue the run. Nothing here holds 0x7f0a011d or 0x7f0a0121.
   */
  public static final int container;

  public static final int content = 0x7f0a011b;

  public static final int contentPanel = 0x7f0a011c;

  public static final int content_container = 0x7f0a011e;

  public static final int content_layout;

  public static final int content_textview = 0x7f0a0120;

  public static final int content_web_view;

  public static final int contiguous = 0x7f0a0123;

  public static final int cookie_web = 0x7f0a0124;

  public static final int coordinator = 0x7f0a0125;

  public static final int correct_home_word_rv = 0x7f0a0126;

  public static final int cos = 0x7f0a0127;

  public static final int countable_counter = 0x7f0a0128;

  public static final int countable_et = 0x7f0a0129;

  public static final int counterclockwise = 0x7f0a012a;

  public static final int course_author = 0x7f0a012b;

  public static final int course_fl = 0x7f0a0133;

  /**
   * course_intro (0x7f0a0135) and course_intro_title (0x7f0a0136) are blank finals that sit just
   * above course_fl (0x7f0a0133). The next inline name, course_list_intro, jumps to 0x7f0a0140,
   * and course_tv, another blank final, lands at 0x7f0a014e.
   */
  public static final int course_intro;

  public static final int course_intro_title;

  public static final int course_list_intro = 0x7f0a0140;

  public static final int course_list_parent = 0x7f0a0141;

  public static final int course_list_title = 0x7f0a0144;

  public static final int course_list_view_num = 0x7f0a0146;

  public static final int course_tv;

  public static final int cover = 0x7f0a0155;

  public static final int coverVideo = 0x7f0a0156;

  public static final int cube = 0x7f0a0157;

  public static final int current = 0x7f0a0158;

  public static final int current_fullscreen = 0x7f0a0159;

  public static final int custom = 0x7f0a015b;

  public static final int customPanel = 0x7f0a015c;

  public static final int cut = 0x7f0a015d;

  public static final int danmu = 0x7f0a015e;

  public static final int danmuLike = 0x7f0a015f;

  public static final int danmuView = 0x7f0a0160;

  public static final int danmu_mask = 0x7f0a0161;

  public static final int danmu_view = 0x7f0a0162;

  public static final int dataBinding = 0x7f0a0163;

  public static final int date_picker_actions = 0x7f0a0164;

  public static final int day = 0x7f0a0165;

  public static final int decelerate = 0x7f0a0166;

  public static final int decelerateAndComplete = 0x7f0a0167;

  /**
   * decode (0x7f0a0168), decode_failed and decode_succeeded are separate from zxing_decode
   * (0x7f0a06cc) and its _failed and _succeeded partners near the end of the class. The names
   * share words but the values are unrelated, so the two sets cannot be used in place of each
   * other.
   */
  public static final int decode = 0x7f0a0168;

  public static final int decode_failed = 0x7f0a0169;

  public static final int decode_succeeded = 0x7f0a016a;

  public static final int decor_content_parent = 0x7f0a016b;

  public static final int defaultEffect = 0x7f0a016c;

  public static final int default_activity_button = 0x7f0a016d;

  public static final int deltaRelative = 0x7f0a016e;

  public static final int depth = 0x7f0a0170;

  public static final int design_bottom_sheet = 0x7f0a0171;

  public static final int design_menu_item_action_area = 0x7f0a0172;

  public static final int design_menu_item_action_area_stub = 0x7f0a0173;

  public static final int design_menu_item_text = 0x7f0a0174;

  public static final int design_navigation_view = 0x7f0a0175;

  public static final int desireLevelView;

  public static final int desire_level;

  public static final int detail_tips;

  public static final int dialog_base_layout = 0x7f0a0179;

  public static final int dialog_button = 0x7f0a017a;

  public static final int dialog_buttons_layout = 0x7f0a017b;

  public static final int dialog_close = 0x7f0a017c;

  public static final int dialog_custom_layout = 0x7f0a017d;

  public static final int dialog_default_layout = 0x7f0a017e;

  public static final int dialog_message = 0x7f0a017f;

  public static final int dialog_title = 0x7f0a0180;

  public static final int disableHome = 0x7f0a0183;

  public static final int disagree = 0x7f0a0186;

  public static final int disjoint = 0x7f0a0187;

  /**
   * divider is assigned 0x7f0a0188. Several other fields carry "divider" in their names:
   * tv_divider at 0x7f0a05fb, v_divider at 0x7f0a066e, viewDivider at 0x7f0a068f, viewDivider0 at
   * 0x7f0a0690 and view_divider at 0x7f0a0694. All of them hold different values.
   */
  public static final int divider;

  public static final int doubleRipple = 0x7f0a018c;

  public static final int downLoad_status = 0x7f0a018d;

  public static final int down_load = 0x7f0a018e;

  public static final int download_info_progress = 0x7f0a018f;

  public static final int dragDown = 0x7f0a0190;

  public static final int dragEnd = 0x7f0a0191;

  public static final int dragLeft = 0x7f0a0192;

  public static final int dragRight = 0x7f0a0193;

  public static final int dragStart = 0x7f0a0194;

  public static final int dragUp = 0x7f0a0195;

  public static final int dropdown_menu = 0x7f0a0196;

  public static final int easeIn = 0x7f0a0197;

  public static final int easeInOut = 0x7f0a0198;

  public static final int easeOut = 0x7f0a0199;

  public static final int echo = 0x7f0a019a;

  public static final int edit_query = 0x7f0a019b;

  public static final int elastic = 0x7f0a019e;

  public static final int empty_txt = 0x7f0a019f;

  public static final int enable_service_text = 0x7f0a01a0;

  public static final int end = 0x7f0a01a1;

  public static final int endToStart = 0x7f0a01a2;

  public static final int end_padder = 0x7f0a01a3;

  /**
   * etAnswer, etComment and etSearch are assigned 0x7f0a01a6 to 0x7f0a01a8. The inline et_comment
   * (0x7f0a01a9) and et_search (0x7f0a01af) come after them because 'S' sorts before '_'.
   * etComment and et_comment, like etSearch and et_search, are distinct ids despite their
   * near-identical names.
   */
  public static final int etAnswer;

  public static final int etComment;

  public static final int etSearch;

  public static final int et_comment = 0x7f0a01a9;

  public static final int et_input = 0x7f0a01ac;

  public static final int et_search = 0x7f0a01af;

  public static final int etv_assessment;

  public static final int etv_desc = 0x7f0a01b1;

  public static final int expand_activities_button = 0x7f0a01b3;

  public static final int expand_collapse = 0x7f0a01b4;

  public static final int expandable_text_tv = 0x7f0a01b6;

  public static final int expanded_menu = 0x7f0a01b7;

  public static final int fade = 0x7f0a01b8;

  public static final int favorite = 0x7f0a01b9;

  public static final int file_icon;

  public static final int file_load;

  public static final int file_name;

  public static final int file_status;

  public static final int fill = 0x7f0a01c4;

  public static final int fill_horizontal = 0x7f0a01c5;

  public static final int fill_vertical = 0x7f0a01c6;

  public static final int filled = 0x7f0a01c7;

  public static final int filter_tflyt = 0x7f0a01c8;

  public static final int fitCenter = 0x7f0a01c9;

  public static final int fitXY = 0x7f0a01cb;

  public static final int fixed = 0x7f0a01cc;

  public static final int flBottom = 0x7f0a01cd;

  public static final int fl_container;

  public static final int fl_group;

  public static final int fl_search;

  public static final int fl_startup = 0x7f0a01d2;

  public static final int fl_state;

  public static final int fl_top = 0x7f0a01d4;

  public static final int fl_type;

  public static final int flip = 0x7f0a01d6;

  public static final int floating = 0x7f0a01d7;

  public static final int forever = 0x7f0a01d8;

  /**
   * The four fragment_base_list_* blank finals (0x7f0a01d9 to 0x7f0a01dc) are independent of the
   * base_list_* fields (0x7f0a009a to 0x7f0a009e). This set also has no counterpart to
   * base_list_refresh, so code moved from one family to the other must switch every reference.
   */
  public static final int fragment_base_list_iv_empty;

  public static final int fragment_base_list_lyt_empty;

  public static final int fragment_base_list_rv;

  public static final int fragment_base_list_tv_empty;

  /**
   * fragment_container (0x7f0a01dd) and fragment_root (0x7f0a01df) are blank finals. The inline
   * fragment_container_view_tag sits between them at 0x7f0a01de, because "fragment_container" is a
   * prefix of "fragment_container_view_tag" and so sorts first.
   */
  public static final int fragment_container;

  public static final int fragment_container_view_tag = 0x7f0a01de;

  public static final int fragment_root;

  public static final int fullscreen = 0x7f0a01e0;

  public static final int general = 0x7f0a01e1;

  public static final int ghost_view = 0x7f0a01e2;

  public static final int ghost_view_holder = 0x7f0a01e3;

  public static final int gl_surface_view = 0x7f0a01e4;

  public static final int glide_custom_view_target_tag = 0x7f0a01e5;

  public static final int gone = 0x7f0a01e6;

  public static final int gpLine = 0x7f0a01e7;

  public static final int gp_accept = 0x7f0a01e8;

  public static final int gp_camera_auth = 0x7f0a01e9;

  public static final int gp_camera_error = 0x7f0a01ea;

  public static final int gp_enter_notice = 0x7f0a01eb;

  public static final int gp_like = 0x7f0a01ec;

  public static final int gp_main_error = 0x7f0a01ed;

  public static final int gp_microphone_auth = 0x7f0a01ee;

  public static final int gp_sub_error = 0x7f0a01ef;

  public static final int group_danmu_settings = 0x7f0a01f8;

  public static final int group_divider = 0x7f0a01f9;

  public static final int guide_line = 0x7f0a01fc;

  public static final int guideline = 0x7f0a01fd;

  public static final int hands_up_toggle = 0x7f0a01fe;

  public static final int has_new_question;

  public static final int hd = 0x7f0a0200;

  public static final int hd_fullscreen = 0x7f0a0201;

  public static final int header_title = 0x7f0a0202;

  public static final int hintViewGroup;

  public static final int hms_message_text = 0x7f0a0205;

  public static final int hms_progress_bar = 0x7f0a0206;

  public static final int hms_progress_text = 0x7f0a0207;

  public static final int home = 0x7f0a0208;

  public static final int homeAsUp = 0x7f0a0209;

  public static final int home_line = 0x7f0a020a;

  public static final int home_tab_item_iv_icon = 0x7f0a020b;

  public static final int home_tab_item_tv_title = 0x7f0a020c;

  public static final int home_tab_layout = 0x7f0a020d;

  public static final int home_vp = 0x7f0a020e;

  public static final int honorRequest = 0x7f0a020f;

  public static final int horizontal = 0x7f0a0210;

  public static final int icon = 0x7f0a0211;

  public static final int icon_group = 0x7f0a0212;

  public static final int ifRoom = 0x7f0a0213;

  public static final int ignore = 0x7f0a0214;

  public static final int ignoreRequest = 0x7f0a0215;

  public static final int image;

  public static final int image_items_ok = 0x7f0a0218;

  public static final int image_layout = 0x7f0a0219;

  public static final int image_view_crop = 0x7f0a021a;

  public static final int image_view_logo = 0x7f0a021b;

  public static final int image_view_state_aspect_ratio = 0x7f0a021c;

  public static final int image_view_state_rotate = 0x7f0a021d;

  public static final int image_view_state_scale = 0x7f0a021e;

  public static final int img_btn_close = 0x7f0a021f;

  public static final int img_position = 0x7f0a0220;

  public static final int img_vp = 0x7f0a0221;

  public static final int indicator;

  public static final int indicator_container = 0x7f0a0223;

  public static final int info = 0x7f0a0224;

  public static final int info_view = 0x7f0a0225;

  public static final int input_landscape = 0x7f0a0226;

  public static final int input_portrait = 0x7f0a0227;

  public static final int invisible = 0x7f0a0228;

  public static final int inward = 0x7f0a0229;

  public static final int italic = 0x7f0a022a;

  public static final int item_activity_large_iv_preview = 0x7f0a0232;

  public static final int item_activity_large_tv_address = 0x7f0a0233;

  public static final int item_activity_large_tv_duaration = 0x7f0a0234;

  public static final int item_activity_large_tv_tag = 0x7f0a0235;

  public static final int item_activity_preview_iv_preview = 0x7f0a0236;

  public static final int item_activity_preview_lyt_preview = 0x7f0a0237;

  public static final int item_activity_preview_tv_address = 0x7f0a0238;

  public static final int item_activity_preview_tv_duaration = 0x7f0a0239;

  public static final int item_activity_preview_tv_stage = 0x7f0a023a;

  public static final int item_activity_preview_tv_title = 0x7f0a023b;

  public static final int item_choose_layout = 0x7f0a0242;

  public static final int item_comment_tv = 0x7f0a0243;

  public static final int item_course_cb = 0x7f0a0244;

  public static final int item_course_iv = 0x7f0a0245;

  public static final int item_course_iv_preview = 0x7f0a0246;

  public static final int item_course_iv_video = 0x7f0a0247;

  public static final int item_course_lyt_preview = 0x7f0a0248;

  public static final int item_course_tv_comment = 0x7f0a024d;

  public static final int item_course_tv_desc = 0x7f0a024e;

  public static final int item_course_tv_from = 0x7f0a024f;

  public static final int item_course_tv_res_num = 0x7f0a0250;

  public static final int item_course_tv_title = 0x7f0a0251;

  public static final int item_news_iv_preview = 0x7f0a0266;

  public static final int item_news_tv_date = 0x7f0a0267;

  public static final int item_news_tv_read = 0x7f0a0268;

  public static final int item_news_tv_title = 0x7f0a0269;

  public static final int item_notification_center_iv_image = 0x7f0a026a;

  public static final int item_notification_center_tv_title = 0x7f0a026c;

  public static final int item_notification_center_tv_unread = 0x7f0a026d;

  public static final int item_recommend_tv_info_3 = 0x7f0a0279;

  public static final int item_recommend_tv_title = 0x7f0a027c;

  public static final int item_string_seperator_iv_more = 0x7f0a027f;

  public static final int item_string_seperator_tv = 0x7f0a0280;

  public static final int item_touch_helper_previous_elevation = 0x7f0a028b;

  public static final int item_tv_desc = 0x7f0a028c;

  public static final int item_tv_link = 0x7f0a028d;

  public static final int item_tv_title = 0x7f0a028e;

  /**
   * iv holds 0x7f0a028f, and ivAvatar follows at 0x7f0a0290 in the static block. Because every
   * "iv" followed by an uppercase letter sorts before "iv_", the camel-case group runs from
   * ivAvatar up to ivTip (0x7f0a02a7), and only then does iv_accept start at 0x7f0a02ab.
   */
  public static final int iv = 0x7f0a028f;

  public static final int ivAvatar;

  public static final int ivBack;

  public static final int ivBg = 0x7f0a0292;

  public static final int ivCheck;

  public static final int ivDanmuSetting = 0x7f0a0296;

  public static final int ivDanmuShield = 0x7f0a0297;

  public static final int ivDanmuSwitch = 0x7f0a0298;

  public static final int ivFilter;

  public static final int ivFold;

  public static final int ivFullscreen = 0x7f0a029b;

  public static final int ivFuzzyAvatar;

  public static final int ivImage = 0x7f0a029e;

  public static final int ivLockControlPanel = 0x7f0a029f;

  public static final int ivMore;

  public static final int ivPlay = 0x7f0a02a1;

  public static final int ivPoster = 0x7f0a02a2;

  public static final int ivRedPoint = 0x7f0a02a3;

  public static final int ivShare = 0x7f0a02a4;

  public static final int ivSplashScreen = 0x7f0a02a5;

  public static final int ivTip = 0x7f0a02a7;

  public static final int iv_accept = 0x7f0a02ab;

  public static final int iv_ad = 0x7f0a02ac;

  public static final int iv_announcement = 0x7f0a02ad;

  public static final int iv_avatar;

  public static final int iv_avatar_bg;

  /**
   * iv_back (0x7f0a02b0) is a different field from ivBack (0x7f0a0291, static block), and the two
   * values are unequal. The same pattern appears with iv_filter (0x7f0a02c0) versus ivFilter
   * (0x7f0a0299), and with iv_fold (0x7f0a02c1) versus ivFold (0x7f0a029a).
   */
  public static final int iv_back = 0x7f0a02b0;

  public static final int iv_bg;

  public static final int iv_bounds;

  public static final int iv_call;

  public static final int iv_cbx = 0x7f0a02b4;

  public static final int iv_close = 0x7f0a02b7;

  public static final int iv_color = 0x7f0a02b8;

  public static final int iv_cover;

  public static final int iv_danmu = 0x7f0a02ba;

  public static final int iv_danmu_color = 0x7f0a02bb;

  public static final int iv_delete = 0x7f0a02bc;

  public static final int iv_desc = 0x7f0a02bd;

  public static final int iv_desire;

  public static final int iv_favor = 0x7f0a02bf;

  public static final int iv_filter;

  public static final int iv_fold = 0x7f0a02c1;

  public static final int iv_forward = 0x7f0a02c2;

  public static final int iv_gender;

  public static final int iv_hands = 0x7f0a02c4;

  public static final int iv_hans_up_gif = 0x7f0a02c5;

  public static final int iv_icon = 0x7f0a02c6;

  public static final int iv_icon1 = 0x7f0a02c7;

  public static final int iv_image = 0x7f0a02c8;

  public static final int iv_leftImage;

  public static final int iv_loading = 0x7f0a02cb;

  public static final int iv_logo;

  public static final int iv_main = 0x7f0a02cd;

  public static final int iv_main_avatar = 0x7f0a02ce;

  public static final int iv_main_cover = 0x7f0a02cf;

  public static final int iv_more = 0x7f0a02d0;

  public static final int iv_mp_loading;

  public static final int iv_oval;

  public static final int iv_overlay = 0x7f0a02d3;

  public static final int iv_play = 0x7f0a02d4;

  public static final int iv_quick_danmu = 0x7f0a02d6;

  public static final int iv_rightImage = 0x7f0a02d7;

  public static final int iv_rightImage2 = 0x7f0a02d8;

  public static final int iv_role = 0x7f0a02d9;

  public static final int iv_scanning = 0x7f0a02da;

  public static final int iv_search;

  public static final int iv_selected = 0x7f0a02dd;

  public static final int iv_share = 0x7f0a02de;

  public static final int iv_sub = 0x7f0a02df;

  public static final int iv_sub_avatar = 0x7f0a02e0;

  public static final int iv_sub_cover = 0x7f0a02e1;

  public static final int iv_voice_anchor = 0x7f0a02e5;

  public static final int iv_voice_main = 0x7f0a02e6;

  public static final int iv_voice_sub = 0x7f0a02e7;

  public static final int iv_voice_user = 0x7f0a02e8;

  /**
   * ivwthd, ivxxgl, ivzycj and ivzypg take the consecutive values 0x7f0a02ea to 0x7f0a02ed. The
   * same four suffixes recur with the ll prefix (0x7f0a0347 to 0x7f0a034a) and the tv prefix
   * (0x7f0a0660 to 0x7f0a0663). Matching suffixes do not mean the values are related.
   */
  public static final int ivwthd;

  public static final int ivxxgl;

  public static final int ivzycj;

  public static final int ivzypg;

  public static final int jumpToEnd = 0x7f0a02ee;

  public static final int jumpToStart = 0x7f0a02ef;

  public static final int labelGroup = 0x7f0a02f0;

  public static final int labeled = 0x7f0a02f1;

  public static final int largeLabel = 0x7f0a02f2;

  public static final int layout = 0x7f0a02f7;

  public static final int layout_aspect_ratio = 0x7f0a02f8;

  public static final int layout_bottom = 0x7f0a02f9;

  public static final int layout_bottom_fullscreen = 0x7f0a02fa;

  public static final int layout_rotate_wheel = 0x7f0a02fb;

  public static final int layout_scale_wheel = 0x7f0a02fc;

  public static final int layout_titlebar_menu_left = 0x7f0a02fd;

  public static final int layout_titlebar_menu_right = 0x7f0a02fe;

  public static final int layout_top = 0x7f0a02ff;

  public static final int learn_plan_refresh;

  public static final int learn_plan_rv;

  public static final int learn_plan_tv;

  public static final int left = 0x7f0a0304;

  public static final int leftToRight = 0x7f0a0305;

  public static final int lianmai_search_view = 0x7f0a0306;

  public static final int lianmai_state_user = 0x7f0a0307;

  public static final int like = 0x7f0a0308;

  public static final int line = 0x7f0a0309;

  public static final int line1 = 0x7f0a030a;

  /**
   * line1 holds 0x7f0a030a and line3 holds 0x7f0a030c. No field in this class is named line2, and
   * no field holds 0x7f0a030b, so a loop that builds the name from a counter would find nothing
   * for the middle step.
   */
  public static final int line3 = 0x7f0a030c;

  public static final int linear = 0x7f0a0310;

  public static final int linear_buttons = 0x7f0a0311;

  public static final int linear_icons = 0x7f0a0312;

  public static final int listMode = 0x7f0a0313;

  public static final int list_item = 0x7f0a0314;

  public static final int liveOver = 0x7f0a0315;

  public static final int live_announcement = 0x7f0a0316;

  public static final int live_back = 0x7f0a0317;

  public static final int live_date = 0x7f0a0318;

  public static final int live_des_over = 0x7f0a0319;

  public static final int live_error = 0x7f0a031a;

  public static final int live_error_des = 0x7f0a031b;

  public static final int live_error_refresh = 0x7f0a031c;

  public static final int live_fullscreen = 0x7f0a031d;

  public static final int live_info_view = 0x7f0a031e;

  public static final int live_notice = 0x7f0a031f;

  public static final int live_over = 0x7f0a0320;

  public static final int live_play = 0x7f0a0321;

  public static final int live_refresh = 0x7f0a0322;

  public static final int live_start = 0x7f0a0323;

  public static final int live_start_des = 0x7f0a0324;

  public static final int live_streaming_board;

  public static final int live_streaming_detail_tab_layout;

  public static final int live_streaming_detail_title;

  public static final int live_streaming_detail_vp;

  public static final int live_streaming_refresh;

  public static final int live_streaming_rv;

  public static final int live_streaming_time;

  public static final int live_title_tv = 0x7f0a032c;

  public static final int live_tv;

  public static final int live_view;

  public static final int llAnswer;

  public static final int llBottomControl = 0x7f0a0330;

  public static final int llComment;

  public static final int llContentRoot;

  public static final int llCourseAnswer;

  public static final int llDanmuInput = 0x7f0a0334;

  public static final int llFailure = 0x7f0a0335;

  public static final int llIdentity;

  public static final int llInput;

  public static final int llInputAnswer;

  public static final int llLandscapeShare = 0x7f0a0339;

  public static final int llLocation = 0x7f0a033a;

  public static final int llMobileNetTip = 0x7f0a033b;

  public static final int llName;

  public static final int llQATop;

  public static final int llSchool;

  public static final int llScore;

  public static final int llTopControl = 0x7f0a0340;

  public static final int ll_bottom;

  public static final int ll_dialog = 0x7f0a0342;

  public static final int ll_indicator = 0x7f0a0343;

  public static final int ll_root = 0x7f0a0344;

  public static final int lltabs;

  public static final int llwthd;

  public static final int llxxgl;

  public static final int llzycj;

  public static final int llzypg;

  public static final int load_file_pause;

  public static final int load_file_progress;

  public static final int load_file_title;

  public static final int loading = 0x7f0a034e;

  public static final int location1 = 0x7f0a0350;

  public static final int location2 = 0x7f0a0351;

  public static final int location3 = 0x7f0a0352;

  public static final int location4 = 0x7f0a0353;

  public static final int lyt_refresh;

  /**
   * mProgressBar (0x7f0a0355) and mTextView (0x7f0a0356) come before mask (0x7f0a0357) because the
   * uppercase 'P' and 'T' sort before the lowercase 'a'. They follow lyt_refresh, a blank final at
   * 0x7f0a0354.
   */
  public static final int mProgressBar = 0x7f0a0355;

  public static final int mTextView = 0x7f0a0356;

  public static final int mask = 0x7f0a0357;

  public static final int masked = 0x7f0a0358;

  public static final int material_clock_display = 0x7f0a0366;

  public static final int material_clock_face = 0x7f0a0367;

  public static final int material_clock_hand = 0x7f0a0368;

  public static final int material_clock_period_am_button = 0x7f0a0369;

  public static final int material_clock_period_pm_button = 0x7f0a036a;

  public static final int material_clock_period_toggle = 0x7f0a036b;

  public static final int material_hour_text_input = 0x7f0a036c;

  public static final int material_hour_tv = 0x7f0a036d;

  public static final int material_label = 0x7f0a036e;

  public static final int material_minute_text_input = 0x7f0a036f;

  public static final int material_minute_tv = 0x7f0a0370;

  public static final int material_textinput_timepicker = 0x7f0a0371;

  public static final int material_timepicker_cancel_button = 0x7f0a0372;

  public static final int material_timepicker_container = 0x7f0a0373;

  public static final int material_timepicker_edit_text = 0x7f0a0374;

  public static final int material_timepicker_mode_button = 0x7f0a0375;

  public static final int material_timepicker_ok_button = 0x7f0a0376;

  public static final int material_timepicker_view = 0x7f0a0377;

  public static final int material_value_index = 0x7f0a0378;

  public static final int media_actions = 0x7f0a0384;

  public static final int media_font_layout = 0x7f0a0385;

  public static final int media_item = 0x7f0a0386;

  public static final int media_item_check = 0x7f0a0387;

  public static final int media_layout = 0x7f0a0388;

  public static final int media_recycleview = 0x7f0a0389;

  public static final int menu_back = 0x7f0a038d;

  public static final int menu_crop = 0x7f0a038e;

  public static final int menu_image_item_selected = 0x7f0a038f;

  public static final int menu_loader = 0x7f0a0392;

  public static final int menu_search = 0x7f0a0393;

  public static final int message = 0x7f0a0394;

  public static final int message_container = 0x7f0a0395;

  public static final int message_icon = 0x7f0a0396;

  public static final int middle = 0x7f0a0397;

  public static final int mini = 0x7f0a0398;

  public static final int month = 0x7f0a039b;

  public static final int month_grid = 0x7f0a039c;

  public static final int month_navigation_bar = 0x7f0a039d;

  public static final int month_navigation_fragment_toggle = 0x7f0a039e;

  public static final int month_navigation_next = 0x7f0a039f;

  public static final int month_navigation_previous = 0x7f0a03a0;

  public static final int month_title = 0x7f0a03a1;

  public static final int motion_base = 0x7f0a03a3;

  public static final int mp_close;

  public static final int mp_loading_view;

  public static final int mp_more;

  public static final int mp_option;

  public static final int mtrl_anchor_parent = 0x7f0a03a8;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03a9;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03aa;

  public static final int mtrl_calendar_frame = 0x7f0a03ab;

  public static final int mtrl_calendar_main_pane = 0x7f0a03ac;

  public static final int mtrl_calendar_months = 0x7f0a03ad;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03ae;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03af;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03b0;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03b1;

  public static final int mtrl_child_content_container = 0x7f0a03b2;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03b3;

  public static final int mtrl_motion_snapshot_view = 0x7f0a03b4;

  public static final int mtrl_picker_fullscreen = 0x7f0a03b5;

  public static final int mtrl_picker_header = 0x7f0a03b6;

  public static final int mtrl_picker_header_selection_text = 0x7f0a03b7;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03b8;

  public static final int mtrl_picker_header_toggle = 0x7f0a03b9;

  public static final int mtrl_picker_text_input_date = 0x7f0a03ba;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a03bb;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a03bc;

  public static final int mtrl_picker_title_text = 0x7f0a03bd;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a03be;

  public static final int multi_picker_layout = 0x7f0a03bf;

  public static final int multiply = 0x7f0a03c0;

  /**
   * name is a blank final set to 0x7f0a03cc, while name_layout (0x7f0a03cd) and name_textview
   * (0x7f0a03ce) are inline constants. The field before it, multiply, holds 0x7f0a03c0, so no
   * field here takes any value from 0x7f0a03c1 through 0x7f0a03cb.
   */
  public static final int name;

  public static final int name_layout = 0x7f0a03cd;

  public static final int name_textview = 0x7f0a03ce;

  public static final int nav_top_bar = 0x7f0a03cf;

  public static final int navigation_header_container = 0x7f0a03d0;

  public static final int never = 0x7f0a03d1;

  public static final int new_comer_course;

  public static final int new_comer_course_refresh;

  public static final int new_version_btn_close = 0x7f0a03d4;

  public static final int next = 0x7f0a03db;

  public static final int next_fullscreen = 0x7f0a03dc;

  public static final int next_select = 0x7f0a03dd;

  public static final int no = 0x7f0a03e0;

  /**
   * noResult gets 0x7f0a03e1, which falls between no (0x7f0a03e0) and none (0x7f0a03e3) because
   * 'R' sorts before 'n'. No field here holds 0x7f0a03e2.
   */
  public static final int noResult;

  public static final int none = 0x7f0a03e3;

  public static final int normal = 0x7f0a03e4;

  public static final int notification_background = 0x7f0a03e5;

  public static final int notification_main_column = 0x7f0a03e6;

  public static final int notification_main_column_container = 0x7f0a03e7;

  public static final int nsvPop;

  public static final int off = 0x7f0a03e9;

  public static final int on = 0x7f0a03ea;

  public static final int onAttachStateChangeListener = 0x7f0a03eb;

  public static final int onDateChanged = 0x7f0a03ec;

  public static final int options1 = 0x7f0a03ed;

  public static final int options2 = 0x7f0a03ee;

  public static final int options3 = 0x7f0a03ef;

  public static final int optionspicker = 0x7f0a03f0;

  public static final int outline = 0x7f0a03f2;

  public static final int outmost_container = 0x7f0a03f3;

  public static final int outward = 0x7f0a03f4;

  public static final int packed = 0x7f0a03f5;

  public static final int pager = 0x7f0a03f6;

  public static final int parallax = 0x7f0a03f7;

  public static final int parent = 0x7f0a03f8;

  public static final int parentPanel = 0x7f0a03f9;

  public static final int parentRelative = 0x7f0a03fa;

  public static final int parent_matrix = 0x7f0a03fb;

  public static final int password_toggle = 0x7f0a03fc;

  public static final int path = 0x7f0a03fd;

  public static final int pathRelative = 0x7f0a03fe;

  public static final int pause_cover_tv = 0x7f0a03ff;

  public static final int percent = 0x7f0a0402;

  public static final int photo_view = 0x7f0a0403;

  public static final int pick_album_txt = 0x7f0a0404;

  public static final int pin = 0x7f0a0405;

  public static final int placeholder = 0x7f0a0406;

  public static final int plan_iv;

  public static final int plan_status_tv;

  public static final int plan_title_tv;

  public static final int play = 0x7f0a040a;

  public static final int play_cache = 0x7f0a040b;

  public static final int play_fullscreen = 0x7f0a040c;

  public static final int player = 0x7f0a040d;

  public static final int playerSurfaceView = 0x7f0a040e;

  public static final int playerView = 0x7f0a040f;

  public static final int pllayout = 0x7f0a0410;

  public static final int pop_filter_rv = 0x7f0a0411;

  public static final int position = 0x7f0a0412;

  public static final int postLayout = 0x7f0a0413;

  public static final int press_like_view = 0x7f0a0414;

  public static final int progress = 0x7f0a0415;

  public static final int progressBar = 0x7f0a0416;

  public static final int progress_circular = 0x7f0a0418;

  public static final int progress_fullscreen = 0x7f0a0419;

  public static final int progress_horizontal = 0x7f0a041a;

  public static final int protocol_des = 0x7f0a041b;

  public static final int protocol_title = 0x7f0a041c;

  public static final int pullToRefresh = 0x7f0a041d;

  public static final int push_big_bigtext_defaultView = 0x7f0a041e;

  public static final int push_big_bigview_defaultView = 0x7f0a041f;

  public static final int push_big_defaultView = 0x7f0a0420;

  public static final int push_big_notification = 0x7f0a0421;

  public static final int push_big_notification_content = 0x7f0a0422;

  public static final int push_big_notification_date = 0x7f0a0423;

  public static final int push_big_notification_icon = 0x7f0a0424;

  public static final int push_big_notification_icon2 = 0x7f0a0425;

  public static final int push_big_notification_title = 0x7f0a0426;

  public static final int push_big_pic_default_Content = 0x7f0a0427;

  public static final int push_big_text_notification_area = 0x7f0a0428;

  public static final int push_pure_bigview_banner = 0x7f0a0429;

  public static final int push_pure_bigview_expanded = 0x7f0a042a;

  public static final int pv_status = 0x7f0a042b;

  public static final int qr_text_title = 0x7f0a042f;

  public static final int qr_title_bar = 0x7f0a0430;

  public static final int qr_title_bar_back = 0x7f0a0431;

  /**
   * Most question_* fields are blank finals, but question_et (0x7f0a0434), question_lyt
   * (0x7f0a0437) and question_rg (0x7f0a043b) are inline constants interleaved among them.
   * Together they fill 0x7f0a0433 to 0x7f0a0447 with no gaps, ending with the inline
   * question_tv_title.
   */
  public static final int question_detail;

  public static final int question_et = 0x7f0a0434;

  public static final int question_iv_avatar_reply;

  public static final int question_ll;

  public static final int question_lyt = 0x7f0a0437;

  public static final int question_more;

  public static final int question_num;

  public static final int question_refresh;

  public static final int question_rg = 0x7f0a043b;

  public static final int question_rv;

  public static final int question_same;

  public static final int question_same_tv;

  public static final int question_tv;

  public static final int question_tv_content_reply;

  public static final int question_tv_content_reply_empty;

  public static final int question_tv_date;

  public static final int question_tv_date_reply;

  public static final int question_tv_link;

  public static final int question_tv_nick_reply;

  public static final int question_tv_question;

  public static final int question_tv_title = 0x7f0a0447;

  public static final int quire;

  public static final int quit = 0x7f0a0449;

  /**
   * rVResult is assigned 0x7f0a044a, one below radio at 0x7f0a044b, because 'V' sorts before 'a'.
   * It follows quit at 0x7f0a0449.
   */
  public static final int rVResult;

  public static final int radio = 0x7f0a044b;

  public static final int rectangle = 0x7f0a0455;

  public static final int rectangles = 0x7f0a0456;

  /**
   * recyclerView (0x7f0a0457, static block) and recycler_view (0x7f0a0459, inline) differ only in
   * case and underscore, yet they hold unequal values. Only recycler_view can appear in a switch
   * case label, because recyclerView is not a constant expression.
   */
  public static final int recyclerView;

  public static final int recycler_view = 0x7f0a0459;

  public static final int refreshLayout;

  public static final int refresh_footer = 0x7f0a045c;

  public static final int report_comment = 0x7f0a045d;

  public static final int res_new = 0x7f0a045e;

  public static final int restart_preview = 0x7f0a045f;

  public static final int retry = 0x7f0a0460;

  public static final int return_scan_result = 0x7f0a0461;

  public static final int reverseSawtooth = 0x7f0a0462;

  public static final int right = 0x7f0a0463;

  public static final int rightToLeft = 0x7f0a0464;

  public static final int right_btn = 0x7f0a0465;

  public static final int right_icon = 0x7f0a0466;

  public static final int right_side = 0x7f0a0467;

  public static final int rl_filter;

  public static final int rootLayout;

  public static final int rotate = 0x7f0a046a;

  public static final int rotate_scroll_wheel = 0x7f0a046b;

  public static final int rounded = 0x7f0a046c;

  public static final int row_index_key = 0x7f0a046d;

  public static final int rtv_msg_tip = 0x7f0a046e;

  public static final int rvStudyPlan;

  public static final int rv_action = 0x7f0a0471;

  public static final int rv_anchor_intro = 0x7f0a0472;

  public static final int rv_content = 0x7f0a0474;

  public static final int rv_danmu;

  public static final int rv_data = 0x7f0a0476;

  public static final int rv_dialog_message = 0x7f0a0477;

  public static final int rv_multi_group;

  public static final int rv_share = 0x7f0a0479;

  public static final int rv_sheet_message = 0x7f0a047a;

  public static final int rv_topbar = 0x7f0a047b;

  public static final int save_non_transition_alpha = 0x7f0a047c;

  public static final int save_overlay_view = 0x7f0a047d;

  public static final int sawtooth = 0x7f0a047e;

  public static final int scale = 0x7f0a047f;

  public static final int scale_scroll_wheel = 0x7f0a0480;

  public static final int scanner_crop_view_v = 0x7f0a0482;

  public static final int scanner_preview = 0x7f0a0483;

  public static final int screen = 0x7f0a0484;

  public static final int scrollIndicatorDown = 0x7f0a0486;

  public static final int scrollIndicatorUp = 0x7f0a0487;

  public static final int scrollView = 0x7f0a0488;

  /**
   * scrollView (0x7f0a0488) and scroll_view (0x7f0a0489) are neighbouring, distinct ids. The full
   * order here is scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view, scrollable,
   * because 'I' < 'V' < '_' < 'a' in character codes.
   */
  public static final int scroll_view = 0x7f0a0489;

  public static final int scrollable = 0x7f0a048a;

  public static final int sdl = 0x7f0a048b;

  public static final int search_badge = 0x7f0a048c;

  public static final int search_bar = 0x7f0a048d;

  public static final int search_button = 0x7f0a048e;

  public static final int search_close_btn = 0x7f0a048f;

  public static final int search_edit_frame = 0x7f0a0490;

  public static final int search_go_btn = 0x7f0a0491;

  public static final int search_mag_icon = 0x7f0a0496;

  public static final int search_plate = 0x7f0a0497;

  public static final int search_src_text = 0x7f0a0498;

  public static final int search_voice_btn = 0x7f0a049a;

  public static final int searchable_title_lyt_folded = 0x7f0a049b;

  public static final int searchable_title_lyt_unfold = 0x7f0a049c;

  public static final int seekBar = 0x7f0a049d;

  public static final int seekBarTime = 0x7f0a049e;

  public static final int seek_bar = 0x7f0a049f;

  public static final int seekbar_video = 0x7f0a04a0;

  public static final int select = 0x7f0a04a1;

  public static final int select_dialog_listview = 0x7f0a04a2;

  public static final int select_fullscreen = 0x7f0a04a3;

  public static final int select_icon = 0x7f0a04a4;

  public static final int select_parent = 0x7f0a04a6;

  public static final int selected = 0x7f0a04a7;

  public static final int selection_type = 0x7f0a04a8;

  public static final int share = 0x7f0a04b7;

  public static final int share_qq = 0x7f0a04b8;

  public static final int share_wechat = 0x7f0a04b9;

  public static final int share_wechat_friend = 0x7f0a04ba;

  public static final int share_weibo = 0x7f0a04bb;

  /**
   * sharpness_FHD, sharpness_HD and sharpness_SD take 0x7f0a04bc, 0x7f0a04bd and 0x7f0a04be. These
   * follow alphabetical order of the suffix letters F, H and S, not any ranking of the suffixes.
   */
  public static final int sharpness_FHD = 0x7f0a04bc;

  public static final int sharpness_HD = 0x7f0a04bd;

  public static final int sharpness_SD = 0x7f0a04be;

  public static final int sharpness_layout = 0x7f0a04bf;

  public static final int shortcut = 0x7f0a04c0;

  public static final int showCustom = 0x7f0a04c1;

  public static final int showHome = 0x7f0a04c2;

  public static final int showTitle = 0x7f0a04c3;

  public static final int simpleRipple = 0x7f0a04c5;

  public static final int sin = 0x7f0a04c6;

  public static final int size_layout = 0x7f0a04c7;

  public static final int slide = 0x7f0a04c9;

  public static final int smallLabel = 0x7f0a04ca;

  public static final int small_btn = 0x7f0a04cb;

  public static final int smallicon = 0x7f0a04cc;

  public static final int snackbar_action = 0x7f0a04cd;

  public static final int snackbar_text = 0x7f0a04ce;

  public static final int space = 0x7f0a04d1;

  public static final int spacer = 0x7f0a04d2;

  public static final int special_effects_controller_view_tag = 0x7f0a04d3;

  public static final int speed = 0x7f0a04d6;

  public static final int speed_full = 0x7f0a04d7;

  public static final int spline = 0x7f0a04d8;

  public static final int split_action_bar = 0x7f0a04d9;

  public static final int spread = 0x7f0a04da;

  public static final int spread_inside = 0x7f0a04db;

  public static final int square = 0x7f0a04dc;

  public static final int src_atop = 0x7f0a04dd;

  public static final int src_in = 0x7f0a04de;

  public static final int src_over = 0x7f0a04df;

  public static final int srl_classics_arrow = 0x7f0a04e0;

  public static final int srl_classics_center = 0x7f0a04e1;

  public static final int srl_classics_progress = 0x7f0a04e2;

  public static final int srl_classics_title = 0x7f0a04e3;

  public static final int srl_classics_update = 0x7f0a04e4;

  public static final int stack = 0x7f0a04e5;

  public static final int standard = 0x7f0a04e6;

  public static final int start = 0x7f0a04e7;

  public static final int startHorizontal = 0x7f0a04e8;

  public static final int startToEnd = 0x7f0a04e9;

  public static final int startVertical = 0x7f0a04ea;

  public static final int state_aspect_ratio = 0x7f0a04eb;

  public static final int state_rotate = 0x7f0a04ec;

  public static final int state_scale = 0x7f0a04ed;

  public static final int staticLayout = 0x7f0a04ee;

  public static final int staticPostLayout = 0x7f0a04ef;

  public static final int status = 0x7f0a04f0;

  public static final int status_bar = 0x7f0a04f1;

  public static final int status_bar_latest_event_content = 0x7f0a04f2;

  public static final int status_bar_view = 0x7f0a04f3;

  public static final int status_container = 0x7f0a04f4;

  public static final int status_des = 0x7f0a04f5;

  public static final int status_icon = 0x7f0a04f6;

  public static final int status_image = 0x7f0a04f7;

  public static final int status_refresh = 0x7f0a04f9;

  public static final int status_text = 0x7f0a04fa;

  public static final int stop = 0x7f0a04fb;

  public static final int stretch = 0x7f0a04fc;

  public static final int strong = 0x7f0a04fd;

  public static final int stronger = 0x7f0a04fe;

  /**
   * The six stu_info_* blank finals (0x7f0a04ff to 0x7f0a0504) are followed by the inline
   * stu_management_rv (0x7f0a0505) and the four stu_question_* blank finals (0x7f0a0506 to
   * 0x7f0a0509). student_title (0x7f0a050a) comes last because '_' (95) sorts before 'd' (100).
   */
  public static final int stu_info_iv_avatar;

  public static final int stu_info_tv_description;

  public static final int stu_info_tv_live_count;

  public static final int stu_info_tv_name;

  public static final int stu_info_tv_school;

  public static final int stu_info_tv_study_time;

  public static final int stu_management_rv = 0x7f0a0505;

  public static final int stu_question_btn_submit;

  public static final int stu_question_et;

  public static final int stu_question_lyt_teacher;

  public static final int stu_question_tv_teacher;

  public static final int student_title;

  public static final int subject_num = 0x7f0a0525;

  public static final int submenuarrow = 0x7f0a052a;

  public static final int submit_area = 0x7f0a052b;

  public static final int survey_tv;

  public static final int survey_tv_date;

  public static final int survey_tv_title;

  public static final int sv_danmaku = 0x7f0a052f;

  public static final int tabLayout;

  public static final int tabMode = 0x7f0a0531;

  public static final int tag;

  public static final int tagFlowLayout;

  public static final int tag_accessibility_actions = 0x7f0a0535;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0536;

  public static final int tag_accessibility_heading = 0x7f0a0537;

  public static final int tag_accessibility_pane_title = 0x7f0a0538;

  public static final int tag_layout;

  public static final int tag_on_apply_window_listener = 0x7f0a053a;

  public static final int tag_on_receive_content_listener = 0x7f0a053b;

  public static final int tag_on_receive_content_mime_types = 0x7f0a053c;

  public static final int tag_screen_reader_focusable = 0x7f0a053d;

  public static final int tag_state_description = 0x7f0a053e;

  public static final int tag_transition_group = 0x7f0a053f;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0540;

  public static final int tag_unhandled_key_listeners = 0x7f0a0541;

  public static final int tag_window_insets_animation_callback = 0x7f0a0542;

  /**
   * The task_* group mixes both kinds of field. task_line_score, task_lyt_attachment1 and
   * task_lyt_score (0x7f0a0543 to 0x7f0a0545) are blank finals, task_score_rv and task_sv
   * (0x7f0a0546, 0x7f0a0547) are inline, and the task_tv* blank finals fill 0x7f0a0548 to
   * 0x7f0a0552.
   */
  public static final int task_line_score;

  public static final int task_lyt_attachment1;

  public static final int task_lyt_score;

  public static final int task_score_rv = 0x7f0a0546;

  public static final int task_sv = 0x7f0a0547;

  public static final int task_tv;

  public static final int task_tv_attachment;

  public static final int task_tv_attachment_state;

  public static final int task_tv_comment;

  public static final int task_tv_content;

  public static final int task_tv_date;

  public static final int task_tv_hint;

  public static final int task_tv_score;

  public static final int task_tv_score_desc;

  public static final int task_tv_status;

  public static final int task_tv_title;

  public static final int temp_view = 0x7f0a0559;

  public static final int test_checkbox_android_button_tint = 0x7f0a055a;

  public static final int test_checkbox_app_button_tint = 0x7f0a055b;

  public static final int test_radiobutton_android_button_tint = 0x7f0a055c;

  public static final int test_radiobutton_app_button_tint = 0x7f0a055d;

  /**
   * text (0x7f0a055e) and text2 (0x7f0a055f) are adjacent. No field named text1 appears, and
   * textSpacerNoButtons jumps to 0x7f0a0561, so nothing here holds 0x7f0a0560.
   */
  public static final int text = 0x7f0a055e;

  public static final int text2 = 0x7f0a055f;

  public static final int textSpacerNoButtons = 0x7f0a0561;

  public static final int textSpacerNoTitle = 0x7f0a0562;

  public static final int textWatcher = 0x7f0a0568;

  public static final int text_all_time = 0x7f0a0569;

  public static final int text_current_time = 0x7f0a056a;

  public static final int text_input_end_icon = 0x7f0a056b;

  public static final int text_input_error_icon = 0x7f0a056c;

  public static final int text_input_start_icon = 0x7f0a056d;

  public static final int text_view = 0x7f0a056e;

  public static final int text_view_rotate = 0x7f0a056f;

  public static final int text_view_scale = 0x7f0a0570;

  public static final int textinput_counter = 0x7f0a0571;

  public static final int textinput_error = 0x7f0a0572;

  public static final int textinput_helper_text = 0x7f0a0573;

  public static final int textinput_placeholder = 0x7f0a0574;

  public static final int textinput_prefix_text = 0x7f0a0575;

  public static final int textinput_suffix_text = 0x7f0a0576;

  public static final int third_app_dl_progress_text = 0x7f0a0577;

  public static final int third_app_dl_progressbar = 0x7f0a0578;

  public static final int third_app_warn_text = 0x7f0a0579;

  public static final int time;

  public static final int timepicker = 0x7f0a057d;

  public static final int tip_dialog_rl = 0x7f0a057e;

  public static final int tipsCount;

  public static final int tipsDiv;

  public static final int tipsHours;

  /**
   * Seven fields share the "title" stem with distinct values: title 0x7f0a0582, titleBar
   * 0x7f0a0583, titleDividerNoCustom 0x7f0a0584, title_bar 0x7f0a0585, title_container 0x7f0a0586,
   * title_template 0x7f0a0588 and titlebar 0x7f0a0589. titleBar, title_bar and titlebar are three
   * separate ids.
   */
  public static final int title;

  public static final int titleBar;

  public static final int titleDividerNoCustom = 0x7f0a0584;

  public static final int title_bar;

  public static final int title_container = 0x7f0a0586;

  public static final int title_template = 0x7f0a0588;

  public static final int titlebar;

  public static final int toolbar = 0x7f0a058b;

  public static final int toolbar_title = 0x7f0a058f;

  public static final int top = 0x7f0a0590;

  public static final int topPanel = 0x7f0a0591;

  public static final int toptab_tablayout = 0x7f0a0592;

  public static final int toptab_vp = 0x7f0a0593;

  public static final int touch_outside = 0x7f0a0594;

  public static final int transition_current_scene = 0x7f0a0597;

  public static final int transition_layout_save = 0x7f0a0598;

  public static final int transition_position = 0x7f0a0599;

  public static final int transition_scene_layoutid_cache = 0x7f0a059a;

  public static final int transition_transform = 0x7f0a059b;

  public static final int triangle = 0x7f0a059c;

  public static final int tv = 0x7f0a059d;

  public static final int tvAgreements = 0x7f0a059e;

  /**
   * Most tv fields with a capital letter after "tv" are blank finals set from 0x7f0a059f upward,
   * interleaved with inline ones such as tvContent (0x7f0a05a6) and tvCountDown (0x7f0a05a8). The
   * run ends with tvWriteAnswer at 0x7f0a05cf.
   */
  public static final int tvAnswer;

  public static final int tvAnswerCount;

  public static final int tvAnswerEditor;

  public static final int tvCancel;

  public static final int tvComment;

  public static final int tvCommunicationTime;

  public static final int tvCommunicationTimeTips;

  public static final int tvContent = 0x7f0a05a6;

  public static final int tvCount;

  public static final int tvCountDown = 0x7f0a05a8;

  public static final int tvDanmuInput = 0x7f0a05a9;

  public static final int tvDanmuInputNoLogin = 0x7f0a05aa;

  public static final int tvDate;

  public static final int tvDemand;

  public static final int tvEntryWillTips;

  public static final int tvFilter;

  public static final int tvFold;

  public static final int tvHours;

  public static final int tvID;

  public static final int tvIdentity;

  public static final int tvLivePlayTime = 0x7f0a05b3;

  public static final int tvLocation = 0x7f0a05b4;

  public static final int tvName;

  public static final int tvNameMajor;

  public static final int tvPlay = 0x7f0a05b7;

  public static final int tvPrivacyPolicy = 0x7f0a05b8;

  public static final int tvPublish;

  public static final int tvQATitle;

  public static final int tvReplay = 0x7f0a05bb;

  public static final int tvSchool;

  public static final int tvScore;

  public static final int tvSecondary;

  public static final int tvServerAgreements = 0x7f0a05bf;

  public static final int tvSkip = 0x7f0a05c0;

  public static final int tvSource;

  public static final int tvStatus;

  public static final int tvStudyPlan;

  public static final int tvSubmitCount;

  public static final int tvText = 0x7f0a05c6;

  public static final int tvTime;

  public static final int tvTip = 0x7f0a05c8;

  public static final int tvTitle;

  public static final int tvValue = 0x7f0a05cb;

  public static final int tvWaitCount;

  public static final int tvWishLevel;

  public static final int tvWordCount;

  public static final int tvWriteAnswer;

  /**
   * tv_accept (0x7f0a05d6) comes after every "tv" name with a capital letter because '_' has a
   * larger code than any uppercase letter. No field holds a value from 0x7f0a05d0 through
   * 0x7f0a05d5.
   */
  public static final int tv_accept = 0x7f0a05d6;

  public static final int tv_activityCount;

  public static final int tv_add;

  public static final int tv_address;

  public static final int tv_anchor = 0x7f0a05da;

  public static final int tv_announcement = 0x7f0a05db;

  public static final int tv_author = 0x7f0a05dc;

  public static final int tv_author_name;

  public static final int tv_author_title;

  public static final int tv_camera_auth = 0x7f0a05df;

  public static final int tv_camera_error = 0x7f0a05e0;

  public static final int tv_cancel = 0x7f0a05e1;

  public static final int tv_checked_count;

  public static final int tv_closed;

  public static final int tv_college;

  public static final int tv_confirm = 0x7f0a05e8;

  public static final int tv_content = 0x7f0a05e9;

  public static final int tv_count = 0x7f0a05ea;

  public static final int tv_count_down = 0x7f0a05eb;

  public static final int tv_current_batch;

  public static final int tv_danmu;

  public static final int tv_danmu_info;

  public static final int tv_danmu_screening = 0x7f0a05ef;

  public static final int tv_danmu_setting = 0x7f0a05f0;

  public static final int tv_danmu_title;

  public static final int tv_deadline;

  public static final int tv_desc;

  public static final int tv_desire_desc;

  public static final int tv_desire_title;

  public static final int tv_dialog_cancel = 0x7f0a05f6;

  public static final int tv_dialog_message = 0x7f0a05f7;

  public static final int tv_dialog_sure = 0x7f0a05f8;

  public static final int tv_dialog_title = 0x7f0a05f9;

  public static final int tv_disagree = 0x7f0a05fa;

  public static final int tv_divider = 0x7f0a05fb;

  public static final int tv_divider1 = 0x7f0a05fc;

  public static final int tv_divider2 = 0x7f0a05fd;

  public static final int tv_divider_bold = 0x7f0a05fe;

  public static final int tv_download;

  public static final int tv_english_exam;

  public static final int tv_english_exam_title;

  public static final int tv_enter_count = 0x7f0a0603;

  public static final int tv_enter_living = 0x7f0a0604;

  public static final int tv_error = 0x7f0a0605;

  public static final int tv_error_hint = 0x7f0a0607;

  public static final int tv_exam_link;

  public static final int tv_expand = 0x7f0a0609;

  public static final int tv_favor_num = 0x7f0a060a;

  public static final int tv_filter;

  public static final int tv_fold = 0x7f0a060c;

  public static final int tv_full_text = 0x7f0a060d;

  public static final int tv_group = 0x7f0a060f;

  public static final int tv_group_name = 0x7f0a0610;

  public static final int tv_hands_up = 0x7f0a0611;

  public static final int tv_hint;

  public static final int tv_index = 0x7f0a0613;

  public static final int tv_input_danmu = 0x7f0a0614;

  public static final int tv_input_hint = 0x7f0a0615;

  public static final int tv_input_hint_no_login = 0x7f0a0616;

  public static final int tv_interview_result;

  public static final int tv_interview_score;

  public static final int tv_interview_time;

  public static final int tv_interview_time_title;

  public static final int tv_interviewer;

  public static final int tv_intro = 0x7f0a061d;

  public static final int tv_intro_title = 0x7f0a061e;

  public static final int tv_invite_notice = 0x7f0a061f;

  public static final int tv_level;

  public static final int tv_location;

  public static final int tv_mail;

  public static final int tv_main_nickname = 0x7f0a0626;

  public static final int tv_message = 0x7f0a0627;

  public static final int tv_microphone_auth = 0x7f0a0628;

  public static final int tv_microphone_error = 0x7f0a0629;

  public static final int tv_name;

  public static final int tv_network = 0x7f0a062c;

  public static final int tv_new_version_title = 0x7f0a062d;

  public static final int tv_nick_name = 0x7f0a062e;

  public static final int tv_open;

  public static final int tv_over = 0x7f0a0630;

  public static final int tv_phone;

  public static final int tv_production_link;

  public static final int tv_production_link_title;

  public static final int tv_profession;

  public static final int tv_question_hint = 0x7f0a0637;

  public static final int tv_question_hint_no_login = 0x7f0a0638;

  public static final int tv_record;

  public static final int tv_record_title;

  public static final int tv_refuse = 0x7f0a063b;

  public static final int tv_resume;

  public static final int tv_resume_title;

  public static final int tv_rightText = 0x7f0a063e;

  public static final int tv_role;

  public static final int tv_role_name = 0x7f0a0640;

  public static final int tv_scanning = 0x7f0a0641;

  public static final int tv_select_from_album = 0x7f0a0643;

  public static final int tv_send = 0x7f0a0644;

  public static final int tv_share_title = 0x7f0a0645;

  public static final int tv_sheet_cancel = 0x7f0a0646;

  public static final int tv_sheet_title = 0x7f0a0647;

  public static final int tv_single_group;

  public static final int tv_source;

  public static final int tv_source_title;

  public static final int tv_speed = 0x7f0a064b;

  public static final int tv_state;

  public static final int tv_status = 0x7f0a064d;

  public static final int tv_switch = 0x7f0a064e;

  public static final int tv_tab_title = 0x7f0a064f;

  public static final int tv_tag = 0x7f0a0650;

  public static final int tv_tags;

  public static final int tv_text;

  public static final int tv_time;

  public static final int tv_time_title = 0x7f0a0654;

  public static final int tv_title;

  public static final int tv_touch_to_hands_up = 0x7f0a0657;

  public static final int tv_type;

  public static final int tv_uncheck_count;

  public static final int tv_uncommit_count;

  public static final int tv_update_now = 0x7f0a065b;

  public static final int tv_verifying = 0x7f0a065c;

  public static final int tv_version = 0x7f0a065d;

  public static final int tv_view;

  public static final int tv_written_exam;

  /**
   * tvwthd (0x7f0a0660) follows tv_written_exam (0x7f0a065f) because '_' (95) sorts before 'w'
   * (119). The four tv names ending this run take 0x7f0a0660 to 0x7f0a0663, and ucrop continues
   * inline at 0x7f0a0664.
   */
  public static final int tvwthd;

  public static final int tvxxgl;

  public static final int tvzycj;

  public static final int tvzypg;

  public static final int ucrop = 0x7f0a0664;

  public static final int ucrop_frame = 0x7f0a0665;

  public static final int ucrop_photobox = 0x7f0a0666;

  public static final int unchecked = 0x7f0a0667;

  public static final int uniform = 0x7f0a0668;

  public static final int unlabeled = 0x7f0a0669;

  public static final int up = 0x7f0a066a;

  public static final int urs_webview = 0x7f0a066b;

  public static final int useLogo = 0x7f0a066c;

  public static final int v_bg;

  public static final int v_divider;

  public static final int v_outer = 0x7f0a066f;

  public static final int verify_code_view = 0x7f0a0670;

  public static final int version_layout = 0x7f0a0671;

  public static final int version_textview = 0x7f0a0672;

  public static final int vertical = 0x7f0a0673;

  public static final int video_continue = 0x7f0a0675;

  public static final int video_continue_text = 0x7f0a0676;

  public static final int video_duration_txt = 0x7f0a0677;

  public static final int video_layout = 0x7f0a0678;

  public static final int video_main = 0x7f0a067a;

  public static final int video_parent;

  public static final int video_select_container = 0x7f0a067e;

  public static final int video_select_rv = 0x7f0a0680;

  public static final int video_select_tv = 0x7f0a0681;

  public static final int video_share_text = 0x7f0a0684;

  public static final int video_size_txt = 0x7f0a0685;

  public static final int video_sub = 0x7f0a0686;

  public static final int video_traffic = 0x7f0a0688;

  public static final int video_traffic_text = 0x7f0a0689;

  public static final int video_view;

  public static final int video_vv = 0x7f0a068b;

  public static final int view;

  public static final int viewDiv;

  public static final int viewDivider = 0x7f0a068f;

  public static final int viewDivider0;

  public static final int viewPager;

  public static final int view_divider;

  public static final int view_line = 0x7f0a0695;

  public static final int view_offset_helper = 0x7f0a0696;

  public static final int view_overlay = 0x7f0a0697;

  public static final int view_pager;

  public static final int view_tree_lifecycle_owner = 0x7f0a0699;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a069a;

  public static final int view_tree_view_model_store_owner = 0x7f0a069b;

  public static final int visible = 0x7f0a069c;

  public static final int visible_removing_fragment_view_tag = 0x7f0a069d;

  public static final int weak = 0x7f0a069f;

  /**
   * webView (0x7f0a06a0, static block) and web_view (0x7f0a06a1, inline) are adjacent but
   * distinct. Similar pairs occur with viewPager (0x7f0a0693) and view_pager (0x7f0a0698), and
   * with videoView-style names such as video_view (0x7f0a068a) and video_vv (0x7f0a068b).
   */
  public static final int webView;

  public static final int web_view = 0x7f0a06a1;

  public static final int widget_comment_iv_avatar = 0x7f0a06a2;

  public static final int widget_comment_iv_like = 0x7f0a06a3;

  public static final int widget_comment_lyt_child_comment1 = 0x7f0a06a4;

  public static final int widget_comment_lyt_child_comment2 = 0x7f0a06a5;

  public static final int widget_comment_lyt_like = 0x7f0a06a6;

  public static final int widget_comment_lyt_reply = 0x7f0a06a7;

  public static final int widget_comment_tv_child_comment1_nick = 0x7f0a06a8;

  public static final int widget_comment_tv_child_comment2_nick = 0x7f0a06a9;

  public static final int widget_comment_tv_child_comment_more = 0x7f0a06aa;

  public static final int widget_comment_tv_content = 0x7f0a06ab;

  public static final int widget_comment_tv_date = 0x7f0a06ac;

  public static final int widget_comment_tv_like = 0x7f0a06ad;

  public static final int widget_comment_tv_nick = 0x7f0a06ae;

  public static final int widget_comment_tv_tag = 0x7f0a06af;

  public static final int widget_interact_iv_avatar = 0x7f0a06b0;

  public static final int widget_interact_tv_content = 0x7f0a06b1;

  public static final int widget_interact_tv_content2 = 0x7f0a06b2;

  public static final int widget_interact_tv_date = 0x7f0a06b3;

  public static final int widget_interact_tv_lv = 0x7f0a06b4;

  public static final int widget_interact_tv_nick = 0x7f0a06b5;

  public static final int widget_interact_tv_origin_content = 0x7f0a06b6;

  public static final int widget_interact_tv_origin_title = 0x7f0a06b7;

  /**
   * wishView is assigned 0x7f0a06b8, the highest value set in the static block. withText follows
   * inline at 0x7f0a06b9.
   */
  public static final int wishView;

  public static final int withText = 0x7f0a06b9;

  public static final int withinBounds = 0x7f0a06ba;

  public static final int wrap = 0x7f0a06bb;

  public static final int wrap_content = 0x7f0a06bc;

  public static final int wrapper_controls = 0x7f0a06bd;

  public static final int wrapper_reset_rotate = 0x7f0a06be;

  public static final int wrapper_rotate_by_angle = 0x7f0a06bf;

  public static final int wrapper_states = 0x7f0a06c0;

  public static final int year = 0x7f0a06c1;

  public static final int zero_corner_chip = 0x7f0a06c2;

  public static final int zoom = 0x7f0a06c3;

  public static final int zoomCenter = 0x7f0a06c4;

  public static final int zoomFade = 0x7f0a06c5;

  public static final int zoomStack = 0x7f0a06c6;

  /**
   * The zxing_* names sort last because 'z' followed by 'x' is the largest prefix here, so this
   * run takes 0x7f0a06c7 through 0x7f0a06d3. The run continues directly from zoomStack at
   * 0x7f0a06c6 with no gap.
   */
  public static final int zxing_back_button = 0x7f0a06c7;

  public static final int zxing_barcode_scanner = 0x7f0a06c8;

  public static final int zxing_barcode_surface = 0x7f0a06c9;

  public static final int zxing_camera_closed = 0x7f0a06ca;

  public static final int zxing_camera_error = 0x7f0a06cb;

  public static final int zxing_decode = 0x7f0a06cc;

  public static final int zxing_decode_failed = 0x7f0a06cd;

  public static final int zxing_decode_succeeded = 0x7f0a06ce;

  public static final int zxing_possible_result_points = 0x7f0a06cf;

  public static final int zxing_preview_failed = 0x7f0a06d0;

  public static final int zxing_prewiew_size_ready = 0x7f0a06d1;

  public static final int zxing_status_view = 0x7f0a06d2;

  /**
   * zxing_viewfinder_view holds 0x7f0a06d3, which prints as 2131363539 in decimal (0x7f0a0000 is
   * 2131361792, plus 0x6d3 = 1747). This is the largest value in the class, and every value lies
   * in the 0x7f0a0001 to 0x7f0a06d3 range, well below the maximum positive int.
   */
  public static final int zxing_viewfinder_view = 0x7f0a06d3;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Each blank final must be assigned exactly once in this block: leaving one out, or assigning
    // it twice, is a compile error. Reading one of these fields from another class triggers this
    // block to run first, while reading an inline constant does not, because the compiler copies
    // constant values into the reading class.
    answerLayout = 0x7f0a0068;
    appbar = 0x7f0a006b;
    ask_btn = 0x7f0a006e;
    attach_view = 0x7f0a0075;
    author_intro = 0x7f0a008a;
    author_intro_line = 0x7f0a008b;
    author_view = 0x7f0a008e;
    // The statements run in the order written, but each one assigns a plain literal, so reordering
    // them does not change any value. Unlike the inline constants, a value changed here reaches
    // callers already compiled against this class, because they read the field at run time instead
    // of keeping a copied literal.
    base_list_iv_empty = 0x7f0a009a;
    base_list_lyt_empty = 0x7f0a009b;
    base_list_refresh = 0x7f0a009c;
    base_list_rv = 0x7f0a009d;
    base_list_tv_empty = 0x7f0a009e;
    batchTagFlowLayout = 0x7f0a00a0;
    categoryChildTagFlowLayout = 0x7f0a00d1;
    categoryTagFlowLayout = 0x7f0a00d2;
    cl_header = 0x7f0a00f2;
    closing_time_tv = 0x7f0a00fa;
    comment_et = 0x7f0a0102;
    comment_ex = 0x7f0a0103;
    comment_fl = 0x7f0a0104;
    comment_fl_ex = 0x7f0a0105;
    comment_tv = 0x7f0a0107;
    container = 0x7f0a011a;
    content_layout = 0x7f0a011f;
    content_web_view = 0x7f0a0122;
    course_intro = 0x7f0a0135;
    course_intro_title = 0x7f0a0136;
    course_tv = 0x7f0a014e;
    desireLevelView = 0x7f0a0176;
    desire_level = 0x7f0a0177;
    detail_tips = 0x7f0a0178;
    divider = 0x7f0a0188;
    etAnswer = 0x7f0a01a6;
    etComment = 0x7f0a01a7;
    etSearch = 0x7f0a01a8;
    etv_assessment = 0x7f0a01b0;
    file_icon = 0x7f0a01c0;
    file_load = 0x7f0a01c1;
    file_name = 0x7f0a01c2;
    file_status = 0x7f0a01c3;
    fl_container = 0x7f0a01cf;
    fl_group = 0x7f0a01d0;
    fl_search = 0x7f0a01d1;
    fl_state = 0x7f0a01d3;
    fl_type = 0x7f0a01d5;
    fragment_base_list_iv_empty = 0x7f0a01d9;
    fragment_base_list_lyt_empty = 0x7f0a01da;
    fragment_base_list_rv = 0x7f0a01db;
    fragment_base_list_tv_empty = 0x7f0a01dc;
    fragment_container = 0x7f0a01dd;
    fragment_root = 0x7f0a01df;
    has_new_question = 0x7f0a01ff;
    hintViewGroup = 0x7f0a0204;
    image = 0x7f0a0216;
    indicator = 0x7f0a0222;
    ivAvatar = 0x7f0a0290;
    ivBack = 0x7f0a0291;
    ivCheck = 0x7f0a0293;
    ivFilter = 0x7f0a0299;
    ivFold = 0x7f0a029a;
    ivFuzzyAvatar = 0x7f0a029c;
    ivMore = 0x7f0a02a0;
    iv_avatar = 0x7f0a02ae;
    iv_avatar_bg = 0x7f0a02af;
    iv_bg = 0x7f0a02b1;
    iv_bounds = 0x7f0a02b2;
    iv_call = 0x7f0a02b3;
    iv_cover = 0x7f0a02b9;
    iv_desire = 0x7f0a02be;
    iv_filter = 0x7f0a02c0;
    iv_gender = 0x7f0a02c3;
    iv_leftImage = 0x7f0a02ca;
    iv_logo = 0x7f0a02cc;
    iv_mp_loading = 0x7f0a02d1;
    iv_oval = 0x7f0a02d2;
    iv_search = 0x7f0a02db;
    // Assignments here follow the same sorted order as the declarations above. For example, ivwthd
    // through ivzypg are assigned 0x7f0a02ea to 0x7f0a02ed just after iv_search (0x7f0a02db), and
    // before learn_plan_refresh (0x7f0a0300), leaving the inline jumpToEnd, labelGroup and layout*
    // values to fill the range in between.
    ivwthd = 0x7f0a02ea;
    ivxxgl = 0x7f0a02eb;
    ivzycj = 0x7f0a02ec;
    ivzypg = 0x7f0a02ed;
    learn_plan_refresh = 0x7f0a0300;
    learn_plan_rv = 0x7f0a0301;
    learn_plan_tv = 0x7f0a0302;
    live_streaming_board = 0x7f0a0325;
    live_streaming_detail_tab_layout = 0x7f0a0326;
    live_streaming_detail_title = 0x7f0a0327;
    live_streaming_detail_vp = 0x7f0a0328;
    live_streaming_refresh = 0x7f0a0329;
    live_streaming_rv = 0x7f0a032a;
    live_streaming_time = 0x7f0a032b;
    live_tv = 0x7f0a032d;
    live_view = 0x7f0a032e;
    llAnswer = 0x7f0a032f;
    llComment = 0x7f0a0331;
    llContentRoot = 0x7f0a0332;
    llCourseAnswer = 0x7f0a0333;
    llIdentity = 0x7f0a0336;
    llInput = 0x7f0a0337;
    llInputAnswer = 0x7f0a0338;
    llName = 0x7f0a033c;
    llQATop = 0x7f0a033d;
    llSchool = 0x7f0a033e;
    llScore = 0x7f0a033f;
    ll_bottom = 0x7f0a0341;
    lltabs = 0x7f0a0346;
    llwthd = 0x7f0a0347;
    llxxgl = 0x7f0a0348;
    llzycj = 0x7f0a0349;
    llzypg = 0x7f0a034a;
    load_file_pause = 0x7f0a034b;
    load_file_progress = 0x7f0a034c;
    load_file_title = 0x7f0a034d;
    lyt_refresh = 0x7f0a0354;
    mp_close = 0x7f0a03a4;
    mp_loading_view = 0x7f0a03a5;
    mp_more = 0x7f0a03a6;
    mp_option = 0x7f0a03a7;
    name = 0x7f0a03cc;
    new_comer_course = 0x7f0a03d2;
    new_comer_course_refresh = 0x7f0a03d3;
    noResult = 0x7f0a03e1;
    nsvPop = 0x7f0a03e8;
    plan_iv = 0x7f0a0407;
    plan_status_tv = 0x7f0a0408;
    plan_title_tv = 0x7f0a0409;
    // The question_* assignments skip 0x7f0a0434, 0x7f0a0437 and 0x7f0a043b. Those three values
    // belong to the inline constants question_et, question_lyt and question_rg, so a value added
    // here for a new question field would have to avoid them.
    question_detail = 0x7f0a0433;
    question_iv_avatar_reply = 0x7f0a0435;
    question_ll = 0x7f0a0436;
    question_more = 0x7f0a0438;
    question_num = 0x7f0a0439;
    question_refresh = 0x7f0a043a;
    question_rv = 0x7f0a043c;
    question_same = 0x7f0a043d;
    question_same_tv = 0x7f0a043e;
    question_tv = 0x7f0a043f;
    question_tv_content_reply = 0x7f0a0440;
    question_tv_content_reply_empty = 0x7f0a0441;
    question_tv_date = 0x7f0a0442;
    question_tv_date_reply = 0x7f0a0443;
    question_tv_link = 0x7f0a0444;
    question_tv_nick_reply = 0x7f0a0445;
    question_tv_question = 0x7f0a0446;
    quire = 0x7f0a0448;
    rVResult = 0x7f0a044a;
    recyclerView = 0x7f0a0457;
    refreshLayout = 0x7f0a045b;
    rl_filter = 0x7f0a0468;
    rootLayout = 0x7f0a0469;
    rvStudyPlan = 0x7f0a0470;
    rv_danmu = 0x7f0a0475;
    rv_multi_group = 0x7f0a0478;
    // stu_info_* and stu_question_* are assigned two separate runs, 0x7f0a04ff to 0x7f0a0504 and
    // 0x7f0a0506 to 0x7f0a0509. The value 0x7f0a0505 between them belongs to the inline
    // stu_management_rv.
    stu_info_iv_avatar = 0x7f0a04ff;
    stu_info_tv_description = 0x7f0a0500;
    stu_info_tv_live_count = 0x7f0a0501;
    stu_info_tv_name = 0x7f0a0502;
    stu_info_tv_school = 0x7f0a0503;
    stu_info_tv_study_time = 0x7f0a0504;
    stu_question_btn_submit = 0x7f0a0506;
    stu_question_et = 0x7f0a0507;
    stu_question_lyt_teacher = 0x7f0a0508;
    stu_question_tv_teacher = 0x7f0a0509;
    student_title = 0x7f0a050a;
    survey_tv = 0x7f0a052c;
    survey_tv_date = 0x7f0a052d;
    survey_tv_title = 0x7f0a052e;
    tabLayout = 0x7f0a0530;
    tag = 0x7f0a0533;
    tagFlowLayout = 0x7f0a0534;
    tag_layout = 0x7f0a0539;
    task_line_score = 0x7f0a0543;
    task_lyt_attachment1 = 0x7f0a0544;
    task_lyt_score = 0x7f0a0545;
    task_tv = 0x7f0a0548;
    task_tv_attachment = 0x7f0a0549;
    task_tv_attachment_state = 0x7f0a054a;
    task_tv_comment = 0x7f0a054b;
    task_tv_content = 0x7f0a054c;
    task_tv_date = 0x7f0a054d;
    task_tv_hint = 0x7f0a054e;
    task_tv_score = 0x7f0a054f;
    task_tv_score_desc = 0x7f0a0550;
    task_tv_status = 0x7f0a0551;
    task_tv_title = 0x7f0a0552;
    time = 0x7f0a057c;
    tipsCount = 0x7f0a057f;
    tipsDiv = 0x7f0a0580;
    tipsHours = 0x7f0a0581;
    // title, titleBar, title_bar and titlebar are assigned 0x7f0a0582, 0x7f0a0583, 0x7f0a0585 and
    // 0x7f0a0589. The values in between, 0x7f0a0584, 0x7f0a0586 and 0x7f0a0588, belong to the
    // inline constants titleDividerNoCustom, title_container and title_template.
    title = 0x7f0a0582;
    titleBar = 0x7f0a0583;
    title_bar = 0x7f0a0585;
    titlebar = 0x7f0a0589;
    tvAnswer = 0x7f0a059f;
    tvAnswerCount = 0x7f0a05a0;
    tvAnswerEditor = 0x7f0a05a1;
    tvCancel = 0x7f0a05a2;
    tvComment = 0x7f0a05a3;
    tvCommunicationTime = 0x7f0a05a4;
    tvCommunicationTimeTips = 0x7f0a05a5;
    tvCount = 0x7f0a05a7;
    tvDate = 0x7f0a05ab;
    tvDemand = 0x7f0a05ac;
    tvEntryWillTips = 0x7f0a05ad;
    tvFilter = 0x7f0a05ae;
    tvFold = 0x7f0a05af;
    tvHours = 0x7f0a05b0;
    tvID = 0x7f0a05b1;
    tvIdentity = 0x7f0a05b2;
    tvName = 0x7f0a05b5;
    tvNameMajor = 0x7f0a05b6;
    tvPublish = 0x7f0a05b9;
    tvQATitle = 0x7f0a05ba;
    tvSchool = 0x7f0a05bc;
    tvScore = 0x7f0a05bd;
    tvSecondary = 0x7f0a05be;
    tvSource = 0x7f0a05c1;
    tvStatus = 0x7f0a05c3;
    tvStudyPlan = 0x7f0a05c4;
    tvSubmitCount = 0x7f0a05c5;
    tvTime = 0x7f0a05c7;
    tvTitle = 0x7f0a05c9;
    tvWaitCount = 0x7f0a05cc;
    tvWishLevel = 0x7f0a05cd;
    tvWordCount = 0x7f0a05ce;
    tvWriteAnswer = 0x7f0a05cf;
    tv_activityCount = 0x7f0a05d7;
    tv_add = 0x7f0a05d8;
    tv_address = 0x7f0a05d9;
    tv_author_name = 0x7f0a05dd;
    tv_author_title = 0x7f0a05de;
    tv_checked_count = 0x7f0a05e2;
    tv_closed = 0x7f0a05e3;
    tv_college = 0x7f0a05e5;
    tv_current_batch = 0x7f0a05ec;
    tv_danmu = 0x7f0a05ed;
    tv_danmu_info = 0x7f0a05ee;
    tv_danmu_title = 0x7f0a05f1;
    tv_deadline = 0x7f0a05f2;
    tv_desc = 0x7f0a05f3;
    tv_desire_desc = 0x7f0a05f4;
    tv_desire_title = 0x7f0a05f5;
    tv_download = 0x7f0a05ff;
    tv_english_exam = 0x7f0a0601;
    tv_english_exam_title = 0x7f0a0602;
    tv_exam_link = 0x7f0a0608;
    tv_filter = 0x7f0a060b;
    tv_hint = 0x7f0a0612;
    tv_interview_result = 0x7f0a0618;
    tv_interview_score = 0x7f0a0619;
    tv_interview_time = 0x7f0a061a;
    tv_interview_time_title = 0x7f0a061b;
    tv_interviewer = 0x7f0a061c;
    tv_level = 0x7f0a0621;
    tv_location = 0x7f0a0623;
    tv_mail = 0x7f0a0625;
    tv_name = 0x7f0a062b;
    tv_open = 0x7f0a062f;
    tv_phone = 0x7f0a0631;
    tv_production_link = 0x7f0a0633;
    tv_production_link_title = 0x7f0a0634;
    tv_profession = 0x7f0a0635;
    tv_record = 0x7f0a0639;
    tv_record_title = 0x7f0a063a;
    tv_resume = 0x7f0a063c;
    tv_resume_title = 0x7f0a063d;
    tv_role = 0x7f0a063f;
    tv_single_group = 0x7f0a0648;
    tv_source = 0x7f0a0649;
    tv_source_title = 0x7f0a064a;
    tv_state = 0x7f0a064c;
    tv_tags = 0x7f0a0651;
    tv_text = 0x7f0a0652;
    tv_time = 0x7f0a0653;
    tv_title = 0x7f0a0655;
    tv_type = 0x7f0a0658;
    tv_uncheck_count = 0x7f0a0659;
    tv_uncommit_count = 0x7f0a065a;
    tv_view = 0x7f0a065e;
    tv_written_exam = 0x7f0a065f;
    // tvwthd through tvzypg get 0x7f0a0660 to 0x7f0a0663, the last tv values in the class. v_bg
    // and v_divider follow at 0x7f0a066d and 0x7f0a066e, after the inline ucrop through useLogo
    // values at 0x7f0a0664 to 0x7f0a066c.
    tvwthd = 0x7f0a0660;
    tvxxgl = 0x7f0a0661;
    tvzycj = 0x7f0a0662;
    tvzypg = 0x7f0a0663;
    v_bg = 0x7f0a066d;
    v_divider = 0x7f0a066e;
    video_parent = 0x7f0a067c;
    video_view = 0x7f0a068a;
    view = 0x7f0a068c;
    viewDiv = 0x7f0a068d;
    viewDivider0 = 0x7f0a0690;
    viewPager = 0x7f0a0693;
    view_divider = 0x7f0a0694;
    view_pager = 0x7f0a0698;
    webView = 0x7f0a06a0;
    // wishView is the final assignment, at 0x7f0a06b8. Once this line runs, class initialization
    // is finished, and every blank final above holds its non-zero value for the rest of the
    // program.
    wishView = 0x7f0a06b8;
  }

  /**
   * A private no-argument constructor replaces the default public one, so code outside the class
   * cannot write new R$id(). Together with the final modifier, this leaves the static fields as
   * the class's only usable members.
   */
  private R$id() {}
}
