/*
 * Maps string resource names to int IDs. A caller passes a field such as app_name to
 * Context.getString, Resources.getString or TextView.setText(int), and the platform returns the
 * text stored under that ID. The class has no behavior: it is final, has a private constructor and
 * holds only static final int fields, so it is read and never instantiated. Every value lies
 * between 0x7f110000 and 0x7f110445, and the values rise strictly as the field names rise in ASCII
 * order, with some values skipped. Most fields get their value at declaration. Seven are blank
 * finals filled in by the static block, which makes them run-time reads rather than constants
 * copied into callers.
 */
package com.netease.game.gameacademy.nshow;

/**
 * Only the platform maps an ID back to a name, through Resources.getResourceEntryName(int).
 * Passing an int that names no resource to getString throws Resources.NotFoundException. The
 * fields are plain ints, so the compiler does not stop a value from this table being passed where
 * a layout, drawable or other kind of ID is expected. That mix-up shows up when the code runs.
 */
public final class R$string {
    /**
     * Order is decided character by character, not word by word. 'Q' is 0x51, '_' is 0x5F and 'a'
     * is 0x61, so QQ takes 0x7f110000, _new takes 0x7f110001 and the first abc_ entry follows at
     * 0x7f110002. To find a name by scanning values, sort by raw character code, with uppercase
     * ahead of underscore and underscore ahead of lowercase.
     */
    public static final int QQ = 0x7f110000;
    /**
     * The leading underscore places this entry between QQ and the lowercase names. Callers refer
     * to it by exactly this identifier.
     */
    public static final int _new = 0x7f110001;
    /**
     * The abc_ entries run from 0x7f110002 through 0x7f11001c with no value skipped, in the order
     * their suffixes sort. Prefix groups like this stay together only because values follow name
     * order. Nothing in the class reserves a numeric block for a prefix, so a test such as "a
     * value in this range belongs to this prefix" has no basis here.
     */
    public static final int abc_action_bar_home_description = 0x7f110002;
    public static final int abc_action_bar_up_description = 0x7f110003;
    public static final int abc_action_menu_overflow_description = 0x7f110004;
    public static final int abc_action_mode_done = 0x7f110005;
    public static final int abc_activity_chooser_view_see_all = 0x7f110006;
    public static final int abc_activitychooserview_choose_application = 0x7f110007;
    public static final int abc_capital_off = 0x7f110008;
    public static final int abc_capital_on = 0x7f110009;
    public static final int abc_menu_alt_shortcut_label = 0x7f11000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000d;
    public static final int abc_menu_function_shortcut_label = 0x7f11000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f110010;
    public static final int abc_menu_space_shortcut_label = 0x7f110011;
    public static final int abc_menu_sym_shortcut_label = 0x7f110012;
    public static final int abc_prepend_shortcut_label = 0x7f110013;
    public static final int abc_search_hint = 0x7f110014;
    public static final int abc_searchview_description_clear = 0x7f110015;
    public static final int abc_searchview_description_query = 0x7f110016;
    public static final int abc_searchview_description_search = 0x7f110017;
    public static final int abc_searchview_description_submit = 0x7f110018;
    public static final int abc_searchview_description_voice = 0x7f110019;
    public static final int abc_shareactionprovider_share_with = 0x7f11001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001b;
    public static final int abc_toolbar_collapse_description = 0x7f11001c;
    /**
     * accept_in_time comes before accessory because the names first differ at the fifth letter,
     * where 'p' in "accep" is below 's' in "acces". That gives 0x7f11001d and 0x7f11001e.
     */
    public static final int accept_in_time = 0x7f11001d;
    public static final int accessory = 0x7f11001e;
    public static final int action_close = 0x7f11001f;
    public static final int action_go_back = 0x7f110020;
    public static final int action_go_forward = 0x7f110021;
    public static final int action_reload = 0x7f110022;
    public static final int action_share = 0x7f110023;
    public static final int activity = 0x7f110024;
    /**
     * activity_address is 0x7f110025, while the next field, activity_duaration, is 0x7f110029, so
     * the three values between them have no field in this class. Never derive one ID from another
     * by adding an offset; read the named field.
     */
    public static final int activity_address = 0x7f110025;
    public static final int activity_duaration = 0x7f110029;
    public static final int activity_state_end = 0x7f11002a;
    public static final int activity_state_ongoing = 0x7f11002b;
    public static final int activity_state_pending = 0x7f11002c;
    /**
     * Another skip: add holds 0x7f11002d and add_record holds 0x7f11002f, so 0x7f11002e has no
     * field here. Likewise all at 0x7f110031 is followed by anchor at 0x7f110033.
     */
    public static final int add = 0x7f11002d;
    public static final int add_record = 0x7f11002f;
    public static final int advance_notice = 0x7f110030;
    public static final int all = 0x7f110031;
    public static final int anchor = 0x7f110033;
    public static final int anchor_intro = 0x7f110034;
    public static final int announcement_format = 0x7f110036;
    /**
     * app_name (0x7f110037) sorts before app_version (0x7f110038), and both sort before
     * appbar_scrolling_view_behavior (0x7f110039). After "app", the underscore (0x5F) is below the
     * letter 'b' (0x62). The same rule explains many later pairs, such as load_error before
     * loading.
     */
    public static final int app_name = 0x7f110037;
    public static final int app_version = 0x7f110038;
    public static final int appbar_scrolling_view_behavior = 0x7f110039;
    public static final int area_cn = 0x7f11003a;
    public static final int articleId_url = 0x7f11003c;
    public static final int attach = 0x7f110040;
    public static final int attach_down_load = 0x7f110042;
    public static final int auth_dialog_notice = 0x7f110044;
    public static final int auth_dialog_title = 0x7f110045;
    public static final int author_intro = 0x7f110051;
    public static final int avatar_choose_from_album = 0x7f110054;
    public static final int avatar_take_photo = 0x7f110055;
    public static final int back = 0x7f110056;
    public static final int base_activity_list_empty = 0x7f110057;
    /**
     * base_boxing_artwork and base_boxing_artwork_format sit on adjacent values, 0x7f110058 and
     * 0x7f110059. The shorter name comes first because a name that is a prefix of another sorts
     * ahead of it.
     */
    public static final int base_boxing_artwork = 0x7f110058;
    public static final int base_boxing_artwork_format = 0x7f110059;
    public static final int base_boxing_hint_image_too_large = 0x7f11005a;
    public static final int base_copy_failed = 0x7f11005b;
    public static final int base_copy_success = 0x7f11005c;
    public static final int base_dialog_cancel = 0x7f11005d;
    public static final int base_dialog_sure = 0x7f11005e;
    /**
     * base_hint_no_internet has no initializer here; the static block assigns it 0x7f110062,
     * between base_dialog_sure at 0x7f11005e and base_list_empty at 0x7f110063. As a blank final
     * it is not a compile-time constant. Callers load it from this class when they run, and that
     * load triggers the class's static initialization. It also cannot be a case label in a switch
     * or an annotation element value.
     */
    public static final int base_hint_no_internet;
    public static final int base_list_empty = 0x7f110063;
    public static final int base_loading = 0x7f110064;
    /**
     * Same treatment as base_hint_no_internet. It is declared without a value and set in the
     * static block to 0x7f110065, between base_loading at 0x7f110064 and base_scan_hint at
     * 0x7f110066, so the values 0x64 to 0x66 stay unbroken. Removing its assignment would stop the
     * class from compiling, because a blank static final must be assigned exactly once.
     */
    public static final int base_nshow_empty;
    public static final int base_scan_hint = 0x7f110066;
    public static final int base_share = 0x7f110067;
    public static final int big = 0x7f110068;
    /**
     * bottom_question (0x7f11006b) and bottom_sheet_behavior (0x7f11006c) come before
     * bottomsheet_action_expand_halfway (0x7f11006d), because the underscore after "bottom" sorts
     * below 's'.
     */
    public static final int bottom_question = 0x7f11006b;
    public static final int bottom_sheet_behavior = 0x7f11006c;
    public static final int bottomsheet_action_expand_halfway = 0x7f11006d;
    /**
     * Names ending in _fmt or _format are still plain IDs. If the stored text holds placeholders,
     * the caller supplies arguments through getString(int, Object...). That choice lives in the
     * resource text, not in this class.
     */
    public static final int boxing_album_images_fmt = 0x7f11006e;
    public static final int boxing_app_name = 0x7f11006f;
    public static final int boxing_camera_permission_deny = 0x7f110070;
    public static final int boxing_camera_unavailble = 0x7f110071;
    public static final int boxing_crop_error = 0x7f110072;
    public static final int boxing_default_album = 0x7f110073;
    public static final int boxing_default_album_name = 0x7f110074;
    public static final int boxing_finish = 0x7f110075;
    public static final int boxing_gif_too_big = 0x7f110076;
    public static final int boxing_handling = 0x7f110077;
    public static final int boxing_image_preview_ok_fmt = 0x7f110078;
    public static final int boxing_image_preview_title_fmt = 0x7f110079;
    public static final int boxing_image_select_ok_fmt = 0x7f11007a;
    public static final int boxing_load_image_fail = 0x7f11007b;
    public static final int boxing_max_image_over_fmt = 0x7f11007c;
    public static final int boxing_nothing_found = 0x7f11007d;
    public static final int boxing_pick_multi_image = 0x7f11007e;
    public static final int boxing_pick_single_image = 0x7f11007f;
    public static final int boxing_pick_single_image_crop = 0x7f110080;
    public static final int boxing_pick_single_video = 0x7f110081;
    public static final int boxing_preview = 0x7f110082;
    public static final int boxing_start_pick = 0x7f110083;
    public static final int boxing_storage_deny = 0x7f110084;
    public static final int boxing_storage_permission_deny = 0x7f110085;
    public static final int boxing_too_many_picture_fmt = 0x7f110086;
    public static final int boxing_video_title = 0x7f110087;
    /**
     * The btn_ entries cover 0x7f110088 through 0x7f1100b2 with every value used once, which makes
     * forty-three entries in a row. This includes btn_refresh, whose 0x7f1100a2 comes from the
     * static block.
     */
    public static final int btn_add = 0x7f110088;
    public static final int btn_auth_pending = 0x7f110089;
    public static final int btn_authed = 0x7f11008a;
    public static final int btn_back = 0x7f11008b;
    public static final int btn_binding = 0x7f11008c;
    public static final int btn_cancel = 0x7f11008d;
    public static final int btn_cancel_logout = 0x7f11008e;
    public static final int btn_close = 0x7f11008f;
    public static final int btn_delete = 0x7f110090;
    /**
     * btn_delete_d follows btn_delete because the shorter name is its prefix. It precedes
     * btn_deselect_all because 'l' is below 's' where "dele" and "dese" first differ.
     */
    public static final int btn_delete_d = 0x7f110091;
    public static final int btn_deselect_all = 0x7f110092;
    public static final int btn_done = 0x7f110093;
    public static final int btn_download_now = 0x7f110094;
    public static final int btn_edit = 0x7f110095;
    public static final int btn_fold = 0x7f110096;
    public static final int btn_followed = 0x7f110097;
    public static final int btn_get_ver_code = 0x7f110098;
    public static final int btn_i_know = 0x7f110099;
    public static final int btn_join_us = 0x7f11009a;
    public static final int btn_login = 0x7f11009b;
    public static final int btn_logout = 0x7f11009c;
    public static final int btn_modify = 0x7f11009d;
    public static final int btn_more = 0x7f11009e;
    public static final int btn_next = 0x7f11009f;
    public static final int btn_off = 0x7f1100a0;
    public static final int btn_on = 0x7f1100a1;
    /**
     * btn_refresh is the btn_ entry left blank here and set to 0x7f1100a2 in the static block,
     * between btn_on at 0x7f1100a1 and btn_reply at 0x7f1100a3. Code that switches on a string ID
     * can use btn_on or btn_reply as case labels but not this field; compare against it with if
     * statements instead.
     */
    public static final int btn_refresh;
    public static final int btn_reply = 0x7f1100a3;
    public static final int btn_resubmit = 0x7f1100a4;
    public static final int btn_save = 0x7f1100a5;
    public static final int btn_select_all = 0x7f1100a6;
    public static final int btn_send = 0x7f1100a7;
    public static final int btn_setting = 0x7f1100a8;
    public static final int btn_skip = 0x7f1100a9;
    public static final int btn_start_study = 0x7f1100aa;
    public static final int btn_state = 0x7f1100ab;
    public static final int btn_submit = 0x7f1100ac;
    public static final int btn_submit_auth = 0x7f1100ad;
    public static final int btn_sure = 0x7f1100ae;
    public static final int btn_to_study = 0x7f1100af;
    public static final int btn_type = 0x7f1100b0;
    public static final int btn_unfollow = 0x7f1100b1;
    public static final int btn_verifying = 0x7f1100b2;
    /**
     * cache_finish is 0x7f1100b3, cache_video_no_watch is 0x7f1100b8 and cache_video_watch is
     * 0x7f1100ba. So 0x7f1100b4 to 0x7f1100b7 and 0x7f1100b9 have no field here.
     */
    public static final int cache_finish = 0x7f1100b3;
    public static final int cache_video_no_watch = 0x7f1100b8;
    public static final int cache_video_watch = 0x7f1100ba;
    public static final int camera_and_microphone_error = 0x7f1100bb;
    public static final int camera_error = 0x7f1100bc;
    /**
     * cancel (0x7f1100bd), cancel_lianmai (0x7f1100be) and cannot_open_file (0x7f1100bf) show the
     * rules again. "cancel" is a prefix of "cancel_lianmai". At the fourth letter, 'c' in "canc"
     * is below 'n' in "cann".
     */
    public static final int cancel = 0x7f1100bd;
    public static final int cancel_lianmai = 0x7f1100be;
    public static final int cannot_open_file = 0x7f1100bf;
    public static final int character_counter_content_description = 0x7f1100c0;
    public static final int character_counter_overflowed_content_description = 0x7f1100c1;
    public static final int character_counter_pattern = 0x7f1100c2;
    public static final int chip_text = 0x7f1100c5;
    public static final int clear = 0x7f1100c6;
    public static final int clear_text_end_icon_content_description = 0x7f1100c7;
    public static final int click_refresh = 0x7f1100c8;
    public static final int click_retry = 0x7f1100c9;
    public static final int click_to_hands_up = 0x7f1100ca;
    public static final int client_error = 0x7f1100cb;
    public static final int close = 0x7f1100cc;
    public static final int collapse = 0x7f1100cd;
    public static final int colon = 0x7f1100ce;
    /**
     * The comment_ entries run from 0x7f1100d0 to 0x7f1100db without a gap. Within them,
     * comment_nick precedes comment_nick_reply by the prefix rule, and comment_report precedes
     * comment_report_success the same way.
     */
    public static final int comment_agree = 0x7f1100d0;
    public static final int comment_content_reply = 0x7f1100d1;
    public static final int comment_defriend = 0x7f1100d2;
    public static final int comment_disagree = 0x7f1100d3;
    public static final int comment_hint_dialog_reply = 0x7f1100d4;
    public static final int comment_nick = 0x7f1100d5;
    public static final int comment_nick_reply = 0x7f1100d6;
    public static final int comment_protocol_des = 0x7f1100d7;
    public static final int comment_report = 0x7f1100d8;
    public static final int comment_report_success = 0x7f1100d9;
    public static final int comment_success = 0x7f1100da;
    public static final int comment_title = 0x7f1100db;
    public static final int communication_time = 0x7f1100df;
    /**
     * communication_time above is 0x7f1100df and confirm is 0x7f1100e9, so the nine values from
     * 0x7f1100e0 to 0x7f1100e8 have no field in this class.
     */
    public static final int confirm = 0x7f1100e9;
    public static final int confirm_delete_question = 0x7f1100ea;
    public static final int confirm_delete_question_title = 0x7f1100eb;
    public static final int congratulation_to_be = 0x7f1100ed;
    public static final int connect_server_fail_prompt_toast = 0x7f1100ee;
    public static final int copy_toast_msg = 0x7f1100ef;
    public static final int count_view = 0x7f1100f0;
    public static final int course = 0x7f1100f1;
    public static final int course_detail_tips = 0x7f1100f2;
    public static final int course_exchange = 0x7f1100f3;
    public static final int course_info = 0x7f1100f4;
    public static final int current_cache = 0x7f1100f7;
    public static final int current_cache_without_cache = 0x7f1100f8;
    public static final int daming_king = 0x7f1100fa;
    /**
     * The danmu entries run from 0x7f1100fb to danmu_setting at 0x7f110106 with no gap.
     * danmu_sended (0x7f110104) precedes danmu_sended_with_count (0x7f110105) by the prefix rule.
     */
    public static final int danmu = 0x7f1100fb;
    public static final int danmu_color = 0x7f1100fc;
    public static final int danmu_density = 0x7f1100fd;
    public static final int danmu_disable = 0x7f1100fe;
    public static final int danmu_font_size = 0x7f1100ff;
    public static final int danmu_format = 0x7f110100;
    public static final int danmu_king = 0x7f110101;
    public static final int danmu_location = 0x7f110102;
    public static final int danmu_role = 0x7f110103;
    public static final int danmu_sended = 0x7f110104;
    public static final int danmu_sended_with_count = 0x7f110105;
    public static final int danmu_setting = 0x7f110106;
    public static final int data_not_exit = 0x7f110108;
    public static final int define_zxingandroidembedded = 0x7f11010b;
    public static final int delete = 0x7f11010c;
    public static final int detail_score = 0x7f110113;
    public static final int dialog_download_apk_processing = 0x7f11011e;
    public static final int dialog_download_apk_title_update = 0x7f11011f;
    /**
     * dialog_width_scale is in this string table like every other field, so the int is an ID,
     * never the scale itself. Code that wants a number must fetch the string, parse it and handle
     * a parse failure.
     */
    public static final int dialog_width_scale = 0x7f11012c;
    public static final int disagree = 0x7f11012e;
    public static final int do_not_hands_up = 0x7f110137;
    public static final int do_not_watch = 0x7f110139;
    public static final int document_url = 0x7f11013c;
    public static final int download_apk_name = 0x7f11013d;
    /**
     * empty_list_hint_comment is 0x7f110146 and empty_list_hint_search is 0x7f110148, so
     * 0x7f110147 has no field between them.
     */
    public static final int empty_list_hint_comment = 0x7f110146;
    public static final int empty_list_hint_search = 0x7f110148;
    public static final int enable_camera_auth = 0x7f11014a;
    public static final int enable_microphone_auth = 0x7f11014b;
    public static final int end_lianmai = 0x7f11014c;
    public static final int english_exam = 0x7f11014d;
    public static final int enter_live = 0x7f11014e;
    public static final int enter_living = 0x7f11014f;
    public static final int entry_will = 0x7f110150;
    public static final int err_qrcode = 0x7f110151;
    public static final int error_icon_content_description = 0x7f110153;
    public static final int error_out_of_memory = 0x7f110154;
    public static final int error_search_no_result = 0x7f110155;
    public static final int exam_link = 0x7f110156;
    public static final int examination_info = 0x7f110157;
    public static final int exit = 0x7f110158;
    public static final int expand = 0x7f110159;
    public static final int exposed_dropdown_menu_content_description = 0x7f11015a;
    /**
     * The fa_ entries run without a gap from 0x7f11015b to 0x7f110174. fa_credit_card (0x7f110160)
     * precedes fa_credit_card1, fa_credit_card2 and fa_credit_card3 (0x7f110161 to 0x7f110163)
     * because the bare name is a prefix of the numbered ones.
     */
    public static final int fa_bell = 0x7f11015b;
    public static final int fa_cash = 0x7f11015c;
    public static final int fa_category = 0x7f11015d;
    public static final int fa_chevron_down = 0x7f11015e;
    public static final int fa_chevron_up = 0x7f11015f;
    public static final int fa_credit_card = 0x7f110160;
    public static final int fa_credit_card1 = 0x7f110161;
    public static final int fa_credit_card2 = 0x7f110162;
    public static final int fa_credit_card3 = 0x7f110163;
    public static final int fa_edit = 0x7f110164;
    public static final int fa_instagram = 0x7f110165;
    public static final int fa_list_alt = 0x7f110166;
    public static final int fa_minus_sign = 0x7f110167;
    public static final int fa_ok = 0x7f110168;
    public static final int fa_order = 0x7f110169;
    public static final int fa_pencil = 0x7f11016a;
    public static final int fa_plus = 0x7f11016b;
    public static final int fa_plus_sign = 0x7f11016c;
    public static final int fa_remove = 0x7f11016d;
    public static final int fa_search = 0x7f11016e;
    public static final int fa_star = 0x7f11016f;
    public static final int fa_star_empty = 0x7f110170;
    public static final int fa_thumbs_up = 0x7f110171;
    public static final int fa_time = 0x7f110172;
    public static final int fa_weixin = 0x7f110173;
    public static final int fa_zhifubao = 0x7f110174;
    /**
     * fab_transformation_scrim_behavior sorts after the whole fa_ run rather than inside it,
     * because in "fa_" versus "fab" the underscore (0x5F) is below 'b' (0x62). A search for fa_
     * entries by name must match "fa_" including the underscore to leave these out.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f110175;
    public static final int fab_transformation_sheet_behavior = 0x7f110176;
    public static final int fail_incoming = 0x7f110177;
    public static final int fail_retry = 0x7f110178;
    public static final int fallback_menu_item_copy_link = 0x7f110179;
    public static final int fallback_menu_item_open_in_browser = 0x7f11017a;
    public static final int fallback_menu_item_share_link = 0x7f11017b;
    public static final int fav_video_course_info = 0x7f11017c;
    public static final int favorite = 0x7f11017d;
    public static final int favorite_cancel = 0x7f11017e;
    public static final int favorite_fail = 0x7f11017f;
    /**
     * favorite_fail is 0x7f11017f and favorite_success is 0x7f110185, so five values are skipped
     * inside the favorite_ names.
     */
    public static final int favorite_success = 0x7f110185;
    public static final int find_new_version = 0x7f11018b;
    public static final int font_fa = 0x7f11018c;
    public static final int forbidden_by_admin = 0x7f11018d;
    public static final int force_update_title = 0x7f11018e;
    public static final int getting_message_fail_prompt_toast = 0x7f110190;
    public static final int go_login = 0x7f110191;
    /**
     * hands_up (0x7f110193) comes before hands_up_permissions and hands_up_title by the prefix
     * rule. has_liked then follows at 0x7f110199 after a skip.
     */
    public static final int hands_up = 0x7f110193;
    public static final int hands_up_permissions = 0x7f110194;
    public static final int hands_up_title = 0x7f110195;
    public static final int has_liked = 0x7f110199;
    public static final int has_read = 0x7f11019b;
    public static final int header_comment = 0x7f11019e;
    public static final int header_comment_detail = 0x7f11019f;
    public static final int hello_world = 0x7f1101a6;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101a7;
    public static final int hint_comment = 0x7f1101af;
    public static final int hint_danmu = 0x7f1101b0;
    public static final int hint_danmu_new = 0x7f1101b1;
    public static final int hint_danmu_screening = 0x7f1101b2;
    public static final int hint_empty_danmu = 0x7f1101b3;
    public static final int hint_king = 0x7f1101b5;
    public static final int hint_question = 0x7f1101b6;
    /**
     * The hms_ entries go from 0x7f1101bc to 0x7f1101d9. Inside them, hms_check_no_update comes
     * before hms_checking because '_' sorts below 'i'. hms_download_retry likewise comes before
     * hms_downloading.
     */
    public static final int hms_abort = 0x7f1101bc;
    public static final int hms_abort_message = 0x7f1101bd;
    public static final int hms_base_google = 0x7f1101be;
    public static final int hms_base_vmall = 0x7f1101bf;
    public static final int hms_bindfaildlg_message = 0x7f1101c0;
    public static final int hms_bindfaildlg_title = 0x7f1101c1;
    public static final int hms_cancel = 0x7f1101c2;
    public static final int hms_check_failure = 0x7f1101c3;
    public static final int hms_check_no_update = 0x7f1101c4;
    public static final int hms_checking = 0x7f1101c5;
    public static final int hms_confirm = 0x7f1101c6;
    public static final int hms_download_failure = 0x7f1101c7;
    public static final int hms_download_no_space = 0x7f1101c8;
    public static final int hms_download_retry = 0x7f1101c9;
    public static final int hms_downloading = 0x7f1101ca;
    public static final int hms_downloading_loading = 0x7f1101cb;
    public static final int hms_downloading_new = 0x7f1101cc;
    public static final int hms_gamebox_name = 0x7f1101cd;
    public static final int hms_install = 0x7f1101ce;
    public static final int hms_install_message = 0x7f1101cf;
    public static final int hms_push_channel = 0x7f1101d0;
    public static final int hms_push_google = 0x7f1101d1;
    public static final int hms_push_vmall = 0x7f1101d2;
    public static final int hms_retry = 0x7f1101d3;
    public static final int hms_update = 0x7f1101d4;
    public static final int hms_update_continue = 0x7f1101d5;
    public static final int hms_update_message = 0x7f1101d6;
    public static final int hms_update_message_new = 0x7f1101d7;
    public static final int hms_update_nettype = 0x7f1101d8;
    public static final int hms_update_title = 0x7f1101d9;
    /**
     * host, hot_comment, hottest and hours_minutes show the character rule end to end. "host"
     * comes before "hot_" since 's' is below 't'. "hot_" comes before "hott" since '_' is below
     * 't'. "hott" comes before "hour" since 't' is below 'u'. The values are 0x7f1101da,
     * 0x7f1101db, 0x7f1101dd and 0x7f1101de, with 0x7f1101dc skipped.
     */
    public static final int host = 0x7f1101da;
    public static final int hot_comment = 0x7f1101db;
    public static final int hottest = 0x7f1101dd;
    public static final int hours_minutes = 0x7f1101de;
    public static final int html_error = 0x7f1101df;
    public static final int i_know = 0x7f1101e0;
    public static final int icon_content_description = 0x7f1101e1;
    public static final int info_news = 0x7f1101e6;
    public static final int intensive = 0x7f1101e9;
    public static final int interact = 0x7f1101ea;
    public static final int interview_assessment = 0x7f1101eb;
    public static final int interview_result = 0x7f1101ec;
    public static final int interview_score = 0x7f1101ed;
    public static final int interview_time = 0x7f1101ee;
    public static final int interviewer = 0x7f1101ef;
    public static final int intro = 0x7f1101f0;
    public static final int is_lianmaiing = 0x7f1101f1;
    public static final int item_recommend_more = 0x7f1101fc;
    public static final int item_view_role_description = 0x7f110200;
    public static final int join_activity_error = 0x7f110204;
    public static final int join_activity_success = 0x7f110205;
    public static final int join_us = 0x7f110206;
    public static final int keyword_exists = 0x7f110207;
    public static final int label_comprehensive = 0x7f110208;
    public static final int label_marketing = 0x7f110209;
    public static final int label_paint = 0x7f11020a;
    public static final int label_program = 0x7f11020b;
    public static final int label_qa = 0x7f11020c;
    public static final int label_scheme = 0x7f11020d;
    public static final int label_ux = 0x7f11020e;
    public static final int lianmai_error_default = 0x7f110210;
    public static final int lianmai_invite_notice = 0x7f110211;
    public static final int lianmai_over = 0x7f110212;
    public static final int lianmai_timeout = 0x7f110213;
    /**
     * Mixed case inside a name follows the same raw comparison.
     * library_zxingandroidembedded_author (0x7f110214) precedes its extension ..._authorWebsite
     * (0x7f110215). ..._isOpenSource (0x7f110216) precedes ..._libraryDescription (0x7f110217)
     * because 'i' is below 'l'.
     */
    public static final int library_zxingandroidembedded_author = 0x7f110214;
    public static final int library_zxingandroidembedded_authorWebsite = 0x7f110215;
    public static final int library_zxingandroidembedded_isOpenSource = 0x7f110216;
    public static final int library_zxingandroidembedded_libraryDescription = 0x7f110217;
    public static final int library_zxingandroidembedded_libraryName = 0x7f110218;
    public static final int library_zxingandroidembedded_libraryVersion = 0x7f110219;
    public static final int library_zxingandroidembedded_libraryWebsite = 0x7f11021a;
    public static final int library_zxingandroidembedded_licenseId = 0x7f11021b;
    public static final int library_zxingandroidembedded_repositoryLink = 0x7f11021c;
    public static final int live_app_name = 0x7f11021f;
    public static final int live_date = 0x7f110220;
    public static final int live_error_retry = 0x7f110221;
    public static final int live_has_over = 0x7f110222;
    public static final int live_inivte_call = 0x7f110223;
    public static final int live_mobile_connect = 0x7f110224;
    /**
     * live_need_login, live_no_permission and live_notice take 0x7f110225, 0x7f110226 and
     * 0x7f110227. "ne" sorts below "no", and "no_" below "not" because '_' is below 't'.
     */
    public static final int live_need_login = 0x7f110225;
    public static final int live_no_permission = 0x7f110226;
    public static final int live_notice = 0x7f110227;
    public static final int live_on_mobile_data_tip = 0x7f110228;
    public static final int live_over = 0x7f110229;
    public static final int live_pausing = 0x7f11022a;
    public static final int live_streaming_intro = 0x7f110230;
    public static final int live_wait_des = 0x7f110234;
    /**
     * load_error (0x7f110235) and load_more_failure (0x7f110237) both come before loading
     * (0x7f110238), because the underscore after "load" sorts below 'i'.
     */
    public static final int load_error = 0x7f110235;
    public static final int load_more_failure = 0x7f110237;
    public static final int loading = 0x7f110238;
    public static final int local_network_poor = 0x7f110239;
    public static final int login_error_we_cha_not_installed = 0x7f110241;
    public static final int login_error_we_chat_refused = 0x7f110242;
    public static final int login_retry = 0x7f11024b;
    public static final int login_to_interact = 0x7f11024d;
    public static final int login_to_subscribe = 0x7f11024e;
    public static final int logout_failed_des = 0x7f110252;
    public static final int look = 0x7f110253;
    public static final int loose = 0x7f110254;
    public static final int lv = 0x7f110255;
    public static final int master_share = 0x7f110256;
    /**
     * The material_ entries fill 0x7f110257 through 0x7f110265, fifteen values with none skipped.
     * menu_search then jumps to 0x7f110273.
     */
    public static final int material_clock_display_divider = 0x7f110257;
    public static final int material_clock_toggle_content_description = 0x7f110258;
    public static final int material_hour_selection = 0x7f110259;
    public static final int material_hour_suffix = 0x7f11025a;
    public static final int material_minute_selection = 0x7f11025b;
    public static final int material_minute_suffix = 0x7f11025c;
    public static final int material_slider_range_end = 0x7f11025d;
    public static final int material_slider_range_start = 0x7f11025e;
    public static final int material_timepicker_am = 0x7f11025f;
    public static final int material_timepicker_clock_mode_description = 0x7f110260;
    public static final int material_timepicker_hour = 0x7f110261;
    public static final int material_timepicker_minute = 0x7f110262;
    public static final int material_timepicker_pm = 0x7f110263;
    public static final int material_timepicker_select_time = 0x7f110264;
    public static final int material_timepicker_text_input_mode_description = 0x7f110265;
    public static final int menu_search = 0x7f110273;
    public static final int microphone_error = 0x7f110274;
    public static final int middle = 0x7f110275;
    public static final int minutes_seconds = 0x7f110276;
    public static final int mobile_net_tip = 0x7f110277;
    public static final int moderate = 0x7f110278;
    public static final int module_name_activity = 0x7f110279;
    public static final int module_name_course = 0x7f11027a;
    public static final int module_name_nshow = 0x7f11027b;
    public static final int module_name_recruit = 0x7f11027c;
    /**
     * The mtrl_ entries fill 0x7f11027f through 0x7f1102a1, thirty-five values in a row. The next
     * field, my_question, jumps to 0x7f1102b3, leaving seventeen values without a field.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f11027f;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110280;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110281;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110282;
    public static final int mtrl_picker_a11y_next_month = 0x7f110283;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110284;
    public static final int mtrl_picker_announce_current_selection = 0x7f110285;
    public static final int mtrl_picker_cancel = 0x7f110286;
    public static final int mtrl_picker_confirm = 0x7f110287;
    public static final int mtrl_picker_date_header_selected = 0x7f110288;
    public static final int mtrl_picker_date_header_title = 0x7f110289;
    public static final int mtrl_picker_date_header_unselected = 0x7f11028a;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11028b;
    public static final int mtrl_picker_invalid_format = 0x7f11028c;
    public static final int mtrl_picker_invalid_format_example = 0x7f11028d;
    public static final int mtrl_picker_invalid_format_use = 0x7f11028e;
    public static final int mtrl_picker_invalid_range = 0x7f11028f;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110290;
    public static final int mtrl_picker_out_of_range = 0x7f110291;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110292;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110293;
    public static final int mtrl_picker_range_header_selected = 0x7f110294;
    public static final int mtrl_picker_range_header_title = 0x7f110295;
    public static final int mtrl_picker_range_header_unselected = 0x7f110296;
    public static final int mtrl_picker_save = 0x7f110297;
    public static final int mtrl_picker_text_input_date_hint = 0x7f110298;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110299;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11029a;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f11029b;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f11029c;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f11029d;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11029e;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f11029f;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1102a0;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1102a1;
    public static final int my_question = 0x7f1102b3;
    public static final int netease_game_recruit = 0x7f1102b6;
    public static final int network_error = 0x7f1102b7;
    public static final int new_comer_articleId_url = 0x7f1102b9;
    public static final int new_comer_document = 0x7f1102ba;
    public static final int new_comer_document_url = 0x7f1102bb;
    public static final int new_comment = 0x7f1102bd;
    /**
     * The ngpush_ fields, like every field here, hold only resource IDs. The text stored under
     * each name sits in the resources and is reached through getString. Changing one of these ints
     * does not change that text; it only points callers at whatever resource owns the new number.
     */
    public static final int ngpush_flyme_appid = 0x7f1102bf;
    public static final int ngpush_flyme_appkey = 0x7f1102c0;
    public static final int ngpush_huawei_appid = 0x7f1102c1;
    public static final int ngpush_miui_appid = 0x7f1102c2;
    public static final int ngpush_miui_appkey = 0x7f1102c3;
    public static final int ngpush_oppo_appid = 0x7f1102c4;
    public static final int ngpush_oppo_appkey = 0x7f1102c5;
    public static final int ngpush_vivo_appid = 0x7f1102c6;
    public static final int ngpush_vivo_appkey = 0x7f1102c7;
    /**
     * no (0x7f1102c8), no_available_network_prompt_toast (0x7f1102ca), not_start (0x7f1102d2) and
     * notification_unknown (0x7f1102e1) follow the prefix and underscore rules. "no" comes before
     * "no_", "no_" before "not", and "not_" before "noti".
     */
    public static final int no = 0x7f1102c8;
    public static final int no_available_network_prompt_toast = 0x7f1102ca;
    public static final int no_network = 0x7f1102cb;
    public static final int no_recruitment_info = 0x7f1102ce;
    public static final int no_role = 0x7f1102cf;
    public static final int not_start = 0x7f1102d2;
    public static final int notification_unknown = 0x7f1102e1;
    public static final int ok = 0x7f1102e3;
    /**
     * ownload_homework sorts by its first letter 'o', after ok at 0x7f1102e3, and takes
     * 0x7f1102ea. A lookup by name must use the name exactly as written.
     */
    public static final int ownload_homework = 0x7f1102ea;
    public static final int password_error = 0x7f1102eb;
    public static final int password_hint = 0x7f1102ec;
    public static final int password_toggle_content_description = 0x7f1102ed;
    public static final int path_password_eye = 0x7f1102ee;
    public static final int path_password_eye_mask_strike_through = 0x7f1102ef;
    public static final int path_password_eye_mask_visible = 0x7f1102f0;
    public static final int path_password_strike_through = 0x7f1102f1;
    public static final int pause = 0x7f1102f2;
    /**
     * percent_100 sorts before percent_50 and percent_75 because names compare character by
     * character and '1' is below '5' and '7'. So 0x7f1102f3, 0x7f1102f4 and 0x7f1102f5 follow the
     * text of the names, not the numbers in them. Each value is an ID, not a percentage.
     */
    public static final int percent_100 = 0x7f1102f3;
    public static final int percent_50 = 0x7f1102f4;
    public static final int percent_75 = 0x7f1102f5;
    /**
     * The pickerview_ entries fill 0x7f1102f6 to 0x7f1102fd in name order: cancel, day, hours,
     * minutes, month, seconds, submit, year. That is alphabetical, not the order of time units, so
     * code must pick an entry by name rather than by offset.
     */
    public static final int pickerview_cancel = 0x7f1102f6;
    public static final int pickerview_day = 0x7f1102f7;
    public static final int pickerview_hours = 0x7f1102f8;
    public static final int pickerview_minutes = 0x7f1102f9;
    public static final int pickerview_month = 0x7f1102fa;
    public static final int pickerview_seconds = 0x7f1102fb;
    public static final int pickerview_submit = 0x7f1102fc;
    public static final int pickerview_year = 0x7f1102fd;
    public static final int play_cache = 0x7f1102fe;
    public static final int play_immediately = 0x7f1102ff;
    public static final int play_on_mobile_data_tip = 0x7f110300;
    public static final int privacy_policy = 0x7f110304;
    public static final int privacy_policy_title = 0x7f110305;
    public static final int production_link = 0x7f110307;
    public static final int protocol_dialog_content = 0x7f110308;
    public static final int publish = 0x7f110309;
    public static final int push_cat_body = 0x7f11030a;
    public static final int push_cat_head = 0x7f11030b;
    public static final int qr_hint = 0x7f11030c;
    public static final int qr_title = 0x7f11030d;
    public static final int question = 0x7f11030e;
    public static final int question_disable = 0x7f11030f;
    public static final int question_success = 0x7f110310;
    public static final int quick_danmu = 0x7f110312;
    public static final int read_count = 0x7f110316;
    public static final int reconnecting = 0x7f110318;
    public static final int record_word_count = 0x7f11031a;
    public static final int recruit_intro = 0x7f11031b;
    public static final int recuit_info = 0x7f11031c;
    /**
     * refresh_data_hint is set in the static block to 0x7f11031d, between recuit_info at
     * 0x7f11031c and refresh_failure at 0x7f11031e. The neighbors recruit_intro and recuit_info
     * sort as "recr" before "recu".
     */
    public static final int refresh_data_hint;
    public static final int refresh_failure = 0x7f11031e;
    public static final int refresh_no_more_data = 0x7f110320;
    public static final int refuse = 0x7f110321;
    public static final int remote_network_poor = 0x7f110324;
    public static final int reply_sum = 0x7f110325;
    public static final int res_count = 0x7f110327;
    /**
     * res_obtained is set in the static block to 0x7f110328, between res_count at 0x7f110327 and
     * rescan at 0x7f110329; "res_" sorts below "resc" because of the underscore. Reading
     * res_obtained from another class initializes this class if it is not yet initialized. Reading
     * res_count does not, because that constant is copied into the caller at compile time.
     */
    public static final int res_obtained;
    public static final int rescan = 0x7f110329;
    public static final int resume = 0x7f11032f;
    public static final int retry = 0x7f110330;
    public static final int role_hint = 0x7f110331;
    public static final int same_question = 0x7f110332;
    public static final int save = 0x7f110333;
    public static final int scan_result = 0x7f110337;
    public static final int scanning_lianmai = 0x7f110338;
    public static final int score = 0x7f110339;
    public static final int score_detail = 0x7f11033a;
    public static final int screening_danmu = 0x7f11033b;
    public static final int search_course_info = 0x7f11033c;
    public static final int search_menu_title = 0x7f11033e;
    /**
     * see_more gets 0x7f110341 from the static block. search_menu_title above holds 0x7f11033e, so
     * 0x7f11033f and 0x7f110340 have no field, and self_name continues at 0x7f110342.
     */
    public static final int see_more;
    public static final int self_name = 0x7f110342;
    public static final int send_failed = 0x7f110343;
    public static final int server_error = 0x7f110344;
    public static final int service_agreement = 0x7f110345;
    public static final int service_agreement_title = 0x7f110346;
    public static final int set = 0x7f110348;
    public static final int share_to = 0x7f110353;
    public static final int show_author_desc = 0x7f110355;
    public static final int show_content_desc = 0x7f110356;
    public static final int show_production_desc = 0x7f110357;
    /**
     * show_title_default receives 0x7f110358 in the static block, after show_production_desc at
     * 0x7f110357 and before small at 0x7f110359.
     */
    public static final int show_title_default;
    public static final int small = 0x7f110359;
    public static final int social_contract = 0x7f11035a;
    public static final int social_expend = 0x7f11035b;
    public static final int social_text_target = 0x7f11035c;
    public static final int someone_get_new_title = 0x7f11035d;
    public static final int someone_get_title = 0x7f11035e;
    /**
     * The srl_ entries fill seventeen values from 0x7f110361 to 0x7f110371. The two srl_co names
     * come first, since "com" is below "con". The footer entries follow, then the header entries,
     * because 'f' is below 'h'.
     */
    public static final int srl_component_falsify = 0x7f110361;
    public static final int srl_content_empty = 0x7f110362;
    public static final int srl_footer_failed = 0x7f110363;
    public static final int srl_footer_finish = 0x7f110364;
    public static final int srl_footer_loading = 0x7f110365;
    public static final int srl_footer_nothing = 0x7f110366;
    public static final int srl_footer_pulling = 0x7f110367;
    public static final int srl_footer_refreshing = 0x7f110368;
    public static final int srl_footer_release = 0x7f110369;
    public static final int srl_header_failed = 0x7f11036a;
    public static final int srl_header_finish = 0x7f11036b;
    public static final int srl_header_loading = 0x7f11036c;
    public static final int srl_header_pulling = 0x7f11036d;
    public static final int srl_header_refreshing = 0x7f11036e;
    public static final int srl_header_release = 0x7f11036f;
    public static final int srl_header_secondary = 0x7f110370;
    public static final int srl_header_update = 0x7f110371;
    public static final int start = 0x7f110373;
    /**
     * start (0x7f110373) and start_time_to_end_time (0x7f110374) come before
     * status_bar_notification_info_overflow (0x7f11037f), since "star" is below "stat".
     */
    public static final int start_time_to_end_time = 0x7f110374;
    public static final int status_bar_notification_info_overflow = 0x7f11037f;
    public static final int stop = 0x7f110380;
    public static final int study_history_progress_article = 0x7f11038f;
    public static final int study_history_progress_video = 0x7f110390;
    public static final int subject = 0x7f110397;
    public static final int submit = 0x7f11039a;
    public static final int subscribe = 0x7f11039d;
    public static final int subscribe_success = 0x7f11039e;
    public static final int switch_camera = 0x7f1103a0;
    public static final int system_default_channel = 0x7f1103a2;
    public static final int tag_course = 0x7f1103a4;
    public static final int tag_homework = 0x7f1103a5;
    public static final int tag_live = 0x7f1103a7;
    public static final int tag_questionnaire = 0x7f1103a8;
    /**
     * third_app_dl_cancel_download_prompt_ex is 0x7f1103c3, while tag_questionnaire above is
     * 0x7f1103a8, so twenty-six values between them have no field.
     */
    public static final int third_app_dl_cancel_download_prompt_ex = 0x7f1103c3;
    public static final int third_app_dl_install_failed = 0x7f1103c4;
    public static final int third_app_dl_sure_cancel_download = 0x7f1103c5;
    public static final int time = 0x7f1103c6;
    /**
     * The time_offset_ entries are ordered day, hour, just_now, min by name, taking 0x7f1103c9 to
     * 0x7f1103cc. Code that maps an elapsed time to one of them must choose by name; the value
     * order does not follow duration.
     */
    public static final int time_offset_day_ago = 0x7f1103c9;
    public static final int time_offset_hour_ago = 0x7f1103ca;
    public static final int time_offset_just_now = 0x7f1103cb;
    public static final int time_offset_min_ago = 0x7f1103cc;
    public static final int tip_init_timeout = 0x7f1103ce;
    public static final int tip_load_failed = 0x7f1103cf;
    public static final int tip_loading = 0x7f1103d0;
    public static final int tip_no_network = 0x7f1103d1;
    public static final int tip_validate_timeout = 0x7f1103d2;
    /**
     * The toast_ entries skip 0x7f1103d8 after toast_apk_url_error, then run from 0x7f1103d9 to
     * 0x7f1103e3. They skip again before toast_unknown_error at 0x7f1103e6.
     */
    public static final int toast_apk_url_error = 0x7f1103d7;
    public static final int toast_comment_empty = 0x7f1103d9;
    public static final int toast_download_complete = 0x7f1103da;
    public static final int toast_download_error = 0x7f1103db;
    public static final int toast_email_disable = 0x7f1103dc;
    public static final int toast_email_error = 0x7f1103dd;
    public static final int toast_email_password_error = 0x7f1103de;
    public static final int toast_email_user_not_exit = 0x7f1103df;
    public static final int toast_get_ver_code_phone_disable = 0x7f1103e0;
    public static final int toast_get_ver_code_send_msm = 0x7f1103e1;
    public static final int toast_get_ver_code_too_much = 0x7f1103e2;
    public static final int toast_latest_version = 0x7f1103e3;
    public static final int toast_unknown_error = 0x7f1103e6;
    /**
     * today (0x7f1103e7) follows the toast_ entries because "toa" is below "tod".
     * touch_to_hands_up and transparency come next at 0x7f1103e8 and 0x7f1103e9.
     */
    public static final int today = 0x7f1103e7;
    public static final int touch_to_hands_up = 0x7f1103e8;
    public static final int transparency = 0x7f1103e9;
    public static final int ucrop_error_input_data_is_absent = 0x7f1103ea;
    public static final int ucrop_label_edit_photo = 0x7f1103eb;
    public static final int ucrop_label_original = 0x7f1103ec;
    public static final int ucrop_menu_crop = 0x7f1103ed;
    public static final int ucrop_mutate_exception_hint = 0x7f1103ee;
    public static final int un_read = 0x7f1103ef;
    public static final int up_to_date = 0x7f1103f2;
    /**
     * upsdk_ entries sort after up_to_date because '_' is below 's'. They fill 0x7f1103f3 to
     * 0x7f11040a, twenty-four values with no gap.
     */
    public static final int upsdk_app_dl_installing = 0x7f1103f3;
    public static final int upsdk_app_download_info_new = 0x7f1103f4;
    public static final int upsdk_app_size = 0x7f1103f5;
    public static final int upsdk_app_version = 0x7f1103f6;
    public static final int upsdk_cancel = 0x7f1103f7;
    public static final int upsdk_checking_update_prompt = 0x7f1103f8;
    public static final int upsdk_choice_update = 0x7f1103f9;
    public static final int upsdk_connect_server_fail_prompt_toast = 0x7f1103fa;
    public static final int upsdk_detail = 0x7f1103fb;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f1103fc;
    public static final int upsdk_install = 0x7f1103fd;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f1103fe;
    public static final int upsdk_ota_app_name = 0x7f1103ff;
    public static final int upsdk_ota_cancel = 0x7f110400;
    public static final int upsdk_ota_force_cancel_new = 0x7f110401;
    public static final int upsdk_ota_notify_updatebtn = 0x7f110402;
    public static final int upsdk_ota_title = 0x7f110403;
    public static final int upsdk_storage_utils = 0x7f110404;
    public static final int upsdk_store_url = 0x7f110405;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f110406;
    public static final int upsdk_third_app_dl_install_failed = 0x7f110407;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f110408;
    public static final int upsdk_update_check_no_new_version = 0x7f110409;
    public static final int upsdk_updating = 0x7f11040a;
    public static final int urs_get_ver_code_success = 0x7f11040b;
    public static final int user_agreement_tips = 0x7f11040c;
    /**
     * urs_get_ver_code_success comes just before these user_ names, since "urs" is below "use".
     * Among them, user_camera_and_microphone_error (0x7f11040d) precedes user_camera_error
     * (0x7f11040e) because 'a' is below 'e'.
     */
    public static final int user_camera_and_microphone_error = 0x7f11040d;
    public static final int user_camera_error = 0x7f11040e;
    public static final int user_microphone_error = 0x7f11040f;
    public static final int user_protocol = 0x7f110410;
    public static final int verify_password = 0x7f110411;
    public static final int verifying = 0x7f110412;
    public static final int version_pre = 0x7f110413;
    /**
     * Uppercase sorts below lowercase. So video_FHD (0x7f110414), video_HD (0x7f110415) and
     * video_SD (0x7f110416) come ahead of video_change_sharpness (0x7f110418), since 'F', 'H' and
     * 'S' are all below 'c'.
     */
    public static final int video_FHD = 0x7f110414;
    public static final int video_HD = 0x7f110415;
    public static final int video_SD = 0x7f110416;
    public static final int video_change_sharpness = 0x7f110418;
    public static final int video_changing_sharpness = 0x7f110419;
    public static final int video_continue = 0x7f11041b;
    public static final int video_course_info = 0x7f11041c;
    public static final int video_course_info_new_comer = 0x7f11041d;
    public static final int video_has_in_cache_queue = 0x7f11041e;
    public static final int video_last_time = 0x7f110420;
    public static final int video_load_failed = 0x7f110421;
    public static final int video_no_inter = 0x7f110422;
    public static final int video_pause = 0x7f110423;
    public static final int video_play = 0x7f110424;
    public static final int video_select = 0x7f110426;
    public static final int video_select_title = 0x7f110427;
    public static final int video_share = 0x7f110428;
    public static final int video_speed = 0x7f110429;
    public static final int video_speed_change = 0x7f11042a;
    public static final int video_traffic = 0x7f11042b;
    public static final int video_traffic_size = 0x7f11042c;
    /**
     * video_url, video_url_fresh and video_url_replay take 0x7f11042d to 0x7f11042f by the prefix
     * rule. view_all follows at 0x7f110430 because "vid" is below "vie".
     */
    public static final int video_url = 0x7f11042d;
    public static final int video_url_fresh = 0x7f11042e;
    public static final int video_url_replay = 0x7f11042f;
    public static final int view_all = 0x7f110430;
    public static final int view_more = 0x7f110431;
    public static final int view_score = 0x7f110432;
    public static final int wait_cache = 0x7f110433;
    public static final int want_question = 0x7f110434;
    public static final int wdp = 0x7f110435;
    /**
     * web_user_agent (0x7f110436) comes before wechat (0x7f110437) because "web" is below "wec".
     * weibo (0x7f110439) comes before welcome_to_live (0x7f11043a) because "wei" is below "wel".
     */
    public static final int web_user_agent = 0x7f110436;
    public static final int wechat = 0x7f110437;
    public static final int wechat_friend = 0x7f110438;
    public static final int weibo = 0x7f110439;
    public static final int welcome_to_live = 0x7f11043a;
    public static final int wifi_download = 0x7f11043b;
    public static final int written_score = 0x7f11043c;
    public static final int yd_privacy_agree = 0x7f11043d;
    public static final int yes = 0x7f11043e;
    public static final int yesterday = 0x7f11043f;
    public static final int your_title_lost = 0x7f110440;
    public static final int yx_live_over = 0x7f110441;
    /**
     * The zxing_ entries close the table, and zxing_msg_default_status at 0x7f110445 is the
     * highest value. Values rise strictly from start to end, so no two fields share a value, and
     * an int-to-name map built over these fields has no collisions.
     */
    public static final int zxing_app_name = 0x7f110442;
    public static final int zxing_button_ok = 0x7f110443;
    public static final int zxing_msg_camera_framework_bug = 0x7f110444;
    public static final int zxing_msg_default_status = 0x7f110445;

    static {
        // The seven blank finals get their only values here, when the class is initialized. Java
        // requires each blank static final to be assigned exactly once in a static initializer, so
        // deleting an assignment or repeating one fails compilation. The values fit the same
        // rising order as the declared constants; for example, base_hint_no_internet at 0x7f110062
        // follows base_dialog_sure at 0x7f11005e.
        base_hint_no_internet = 0x7f110062;
        base_nshow_empty = 0x7f110065;
        btn_refresh = 0x7f1100a2;
        // No assignment in this block reads another field, so their order within the block does
        // not change any result. They follow field order only for readability.
        refresh_data_hint = 0x7f11031d;
        res_obtained = 0x7f110328;
        see_more = 0x7f110341;
        show_title_default = 0x7f110358;
    }

    /**
     * Together with the final class, the private constructor stops instances from being made.
     * Every member is reached statically, as R$string.cancel or through a static import.
     */
    private R$string() {
    }
}
