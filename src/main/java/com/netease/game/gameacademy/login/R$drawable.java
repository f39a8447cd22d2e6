/*
 * Declares a fixed table of 1,247 public int constants, one per name, with values that rise down
 * the file from 2131230727 to 2131232109 and never repeat. Nothing here runs and nothing can
 * change, because every field is static final with a literal value, so callers only read from it.
 * Each field is a compile-time constant, and Java copies such values into every class that names
 * them, so a class that uses a changed value sees it only after it is recompiled too. Fields are
 * ordered by the text of their names, not by the number in any suffix. Values also skip in places,
 * so one value cannot be worked out from another by arithmetic.
 */
package com.netease.game.gameacademy.login;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside. It serves purely as a holder whose fields are read as R$drawable.name.
 */
public final class R$drawable {
    /**
     * The 27 fields a1 through a27 fill 2131230727 to 2131230753 with no gap, but in text order of
     * their names. So a1 is 2131230727, a10 is 2131230728, and a10 through a19 take the next nine
     * values before a2 appears.
     */
    public static final int a1 = 2131230727;
    public static final int a10 = 2131230728;
    public static final int a11 = 2131230729;
    public static final int a12 = 2131230730;
    public static final int a13 = 2131230731;
    public static final int a14 = 2131230732;
    public static final int a15 = 2131230733;
    public static final int a16 = 2131230734;
    public static final int a17 = 2131230735;
    public static final int a18 = 2131230736;
    public static final int a19 = 2131230737;
    /**
     * Because a10 to a19 sort between a1 and a2, a2 is 2131230738, eleven past a1 rather than one.
     * The a2 to a27 run follows, then a3 at 2131230747, and a9 closes the block at 2131230753.
     */
    public static final int a2 = 2131230738;
    public static final int a20 = 2131230739;
    public static final int a21 = 2131230740;
    public static final int a22 = 2131230741;
    public static final int a23 = 2131230742;
    public static final int a24 = 2131230743;
    public static final int a25 = 2131230744;
    public static final int a26 = 2131230745;
    public static final int a27 = 2131230746;
    /**
     * The single-digit names a3 to a9 end the block because, compared as text, "a3" sorts after
     * "a27". The last of them, a9, is 2131230753.
     */
    public static final int a3 = 2131230747;
    public static final int a4 = 2131230748;
    public static final int a5 = 2131230749;
    public static final int a6 = 2131230750;
    public static final int a7 = 2131230751;
    public static final int a8 = 2131230752;
    public static final int a9 = 2131230753;
    /**
     * The 79 abc_ fields run without a break from 2131230754 to 2131230832, starting one past a9.
     * "abc" sorts after "a9" because a letter compares above a digit.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230754;
    public static final int abc_action_bar_item_background_material = 2131230755;
    public static final int abc_btn_borderless_material = 2131230756;
    public static final int abc_btn_check_material = 2131230757;
    public static final int abc_btn_check_material_anim = 2131230758;
    /**
     * These two suffixes are zero padded to the same width, so text order and number order agree:
     * 000 is 2131230759 and 015 is 2131230760. The same holds for the radio and switch pairs
     * below.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230759;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230760;
    public static final int abc_btn_colored_material = 2131230761;
    public static final int abc_btn_default_mtrl_shape = 2131230762;
    public static final int abc_btn_radio_material = 2131230763;
    public static final int abc_btn_radio_material_anim = 2131230764;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230765;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230766;
    /**
     * The switch pair 00001 and 00012 are neighbours at 2131230767 and 2131230768, so the gap
     * between their suffixes is not reflected in their values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230767;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230768;
    public static final int abc_cab_background_internal_bg = 2131230769;
    public static final int abc_cab_background_top_material = 2131230770;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230771;
    public static final int abc_control_background_material = 2131230772;
    public static final int abc_dialog_material_background = 2131230773;
    public static final int abc_edit_text_material = 2131230774;
    public static final int abc_ic_ab_back_material = 2131230775;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230776;
    public static final int abc_ic_clear_material = 2131230777;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230778;
    public static final int abc_ic_go_search_api_material = 2131230779;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230780;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230781;
    public static final int abc_ic_menu_overflow_material = 2131230782;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230783;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230784;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230785;
    public static final int abc_ic_search_api_material = 2131230786;
    public static final int abc_ic_voice_search_api_material = 2131230787;
    public static final int abc_item_background_holo_dark = 2131230788;
    public static final int abc_item_background_holo_light = 2131230789;
    public static final int abc_list_divider_material = 2131230790;
    public static final int abc_list_divider_mtrl_alpha = 2131230791;
    public static final int abc_list_focused_holo = 2131230792;
    public static final int abc_list_longpressed_holo = 2131230793;
    public static final int abc_list_pressed_holo_dark = 2131230794;
    public static final int abc_list_pressed_holo_light = 2131230795;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230796;
    public static final int abc_list_selector_background_transition_holo_light = 2131230797;
    public static final int abc_list_selector_disabled_holo_dark = 2131230798;
    public static final int abc_list_selector_disabled_holo_light = 2131230799;
    public static final int abc_list_selector_holo_dark = 2131230800;
    public static final int abc_list_selector_holo_light = 2131230801;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230802;
    public static final int abc_popup_background_mtrl_mult = 2131230803;
    public static final int abc_ratingbar_indicator_material = 2131230804;
    public static final int abc_ratingbar_material = 2131230805;
    public static final int abc_ratingbar_small_material = 2131230806;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230807;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230808;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230809;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230810;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230811;
    public static final int abc_seekbar_thumb_material = 2131230812;
    public static final int abc_seekbar_tick_mark_material = 2131230813;
    public static final int abc_seekbar_track_material = 2131230814;
    public static final int abc_spinner_mtrl_am_alpha = 2131230815;
    public static final int abc_spinner_textfield_background_material = 2131230816;
    public static final int abc_star_black_48dp = 2131230817;
    public static final int abc_star_half_black_48dp = 2131230818;
    public static final int abc_switch_thumb_material = 2131230819;
    public static final int abc_switch_track_mtrl_alpha = 2131230820;
    public static final int abc_tab_indicator_material = 2131230821;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230822;
    public static final int abc_text_cursor_material = 2131230823;
    public static final int abc_text_select_handle_left_mtrl = 2131230824;
    public static final int abc_text_select_handle_middle_mtrl = 2131230825;
    public static final int abc_text_select_handle_right_mtrl = 2131230826;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230827;
    public static final int abc_textfield_default_mtrl_alpha = 2131230828;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230829;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230830;
    public static final int abc_textfield_search_material = 2131230831;
    public static final int abc_vector_test = 2131230832;
    /**
     * The 23 answer_anim_ fields hold 2131230833 to 2131230855 in text order of the suffix.
     * answer_anim_1 is 2131230833, answer_anim_10 is 2131230834 and answer_anim_2 is 2131230844.
     * Adding 1 to answer_anim_1 therefore lands on answer_anim_10, not answer_anim_2, so each
     * field must be named rather than reached by offset.
     */
    public static final int answer_anim_1 = 2131230833;
    public static final int answer_anim_10 = 2131230834;
    public static final int answer_anim_11 = 2131230835;
    public static final int answer_anim_12 = 2131230836;
    public static final int answer_anim_13 = 2131230837;
    public static final int answer_anim_14 = 2131230838;
    public static final int answer_anim_15 = 2131230839;
    public static final int answer_anim_16 = 2131230840;
    public static final int answer_anim_17 = 2131230841;
    public static final int answer_anim_18 = 2131230842;
    public static final int answer_anim_19 = 2131230843;
    /**
     * answer_anim_2, at 2131230844, sits after answer_anim_19 and before answer_anim_20. The run
     * ends with answer_anim_3 to answer_anim_9, at 2131230849 to 2131230855.
     */
    public static final int answer_anim_2 = 2131230844;
    public static final int answer_anim_20 = 2131230845;
    public static final int answer_anim_21 = 2131230846;
    public static final int answer_anim_22 = 2131230847;
    public static final int answer_anim_23 = 2131230848;
    public static final int answer_anim_3 = 2131230849;
    public static final int answer_anim_4 = 2131230850;
    public static final int answer_anim_5 = 2131230851;
    public static final int answer_anim_6 = 2131230852;
    public static final int answer_anim_7 = 2131230853;
    public static final int answer_anim_8 = 2131230854;
    public static final int answer_anim_9 = 2131230855;
    /**
     * After answer_anim_9 at 2131230855 the values skip 2131230856. From here a field's value is
     * no longer the first value plus its position in the file.
     */
    public static final int attach_load = 2131230857;
    public static final int attach_load_img = 2131230858;
    public static final int attachment_iv = 2131230859;
    public static final int avatar_bg = 2131230860;
    public static final int avd_hide_password = 2131230861;
    public static final int avd_show_password = 2131230862;
    public static final int back_white = 2131230863;
    public static final int banner_disenable = 2131230864;
    public static final int banner_enable = 2131230865;
    /**
     * banner_selector_point_hollow is 2131230867, with 2131230866 skipped after banner_enable at
     * 2131230865.
     */
    public static final int banner_selector_point_hollow = 2131230867;
    /**
     * The 28 base_ fields from base_check_box to base_refreshing fill 2131230868 to 2131230895
     * with no gap. They are ordered by name, so base_icon_back is 2131230869 and base_icon_weibo
     * is 2131230893.
     */
    public static final int base_check_box = 2131230868;
    public static final int base_icon_back = 2131230869;
    public static final int base_icon_close = 2131230870;
    public static final int base_icon_copy = 2131230871;
    public static final int base_icon_download_bg = 2131230872;
    public static final int base_icon_download_close = 2131230873;
    public static final int base_icon_favorite = 2131230874;
    public static final int base_icon_fresh = 2131230875;
    public static final int base_icon_host = 2131230876;
    public static final int base_icon_light_off = 2131230877;
    public static final int base_icon_light_up = 2131230878;
    public static final int base_icon_more = 2131230879;
    public static final int base_icon_open_browsers = 2131230880;
    public static final int base_icon_play = 2131230881;
    public static final int base_icon_qq = 2131230882;
    public static final int base_icon_qr_white = 2131230883;
    public static final int base_icon_toast_failed = 2131230884;
    public static final int base_icon_toast_ok = 2131230885;
    public static final int base_icon_video_wechat_friend = 2131230886;
    public static final int base_icon_web_next_disable = 2131230887;
    public static final int base_icon_web_next_enable = 2131230888;
    public static final int base_icon_web_prev_disable = 2131230889;
    public static final int base_icon_web_prev_enable = 2131230890;
    public static final int base_icon_wechat = 2131230891;
    public static final int base_icon_wechat_friend = 2131230892;
    public static final int base_icon_weibo = 2131230893;
    public static final int base_progress_bg = 2131230894;
    public static final int base_refreshing = 2131230895;
    /**
     * batch is 2131230896, directly after base_refreshing, because "bat" sorts after "bas".
     */
    public static final int batch = 2131230896;
    /**
     * The bg_ names span 2131230897 to 2131230933 with frequent skips. bg_annoncement_dialog is
     * 2131230897 and the next name, bg_btn_rectangle_red_grey, is 2131230899, so neighbouring
     * names here can be one or several values apart.
     */
    public static final int bg_annoncement_dialog = 2131230897;
    public static final int bg_btn_rectangle_red_grey = 2131230899;
    public static final int bg_cb_selected = 2131230901;
    public static final int bg_cb_unselect = 2131230902;
    /**
     * bg_comments_quote_bottom and bg_comments_quote_top are neighbours at 2131230903 and
     * 2131230904, ordered by name, so bottom comes first.
     */
    public static final int bg_comments_quote_bottom = 2131230903;
    public static final int bg_comments_quote_top = 2131230904;
    public static final int bg_course_search = 2131230906;
    public static final int bg_danmu_switch = 2131230907;
    public static final int bg_et_search = 2131230908;
    public static final int bg_filter = 2131230909;
    public static final int bg_hands_up = 2131230910;
    public static final int bg_item = 2131230911;
    /**
     * bg_login_button is 2131230913 and bg_play_with_mobile_net is 2131230915. One value is
     * skipped before and one between these names.
     */
    public static final int bg_login_button = 2131230913;
    public static final int bg_play_with_mobile_net = 2131230915;
    public static final int bg_player_control_panel_bottom = 2131230916;
    public static final int bg_player_control_panel_top = 2131230917;
    public static final int bg_qa_source = 2131230918;
    /**
     * bg_refresh_text is 2131230922, three past bg_qa_source at 2131230918, and bg_seek_bar jumps
     * to 2131230927.
     */
    public static final int bg_refresh_text = 2131230922;
    public static final int bg_seek_bar = 2131230927;
    public static final int bg_seek_bar_landscape = 2131230928;
    public static final int bg_solid_orange = 2131230929;
    public static final int bg_splash_time = 2131230930;
    public static final int bg_text_type = 2131230932;
    public static final int bg_voice = 2131230933;
    /**
     * The four bga_banner_ fields are 2131230935 to 2131230938 in name order: disabled, enabled,
     * hollow, solid. "bga" sorts after every "bg_" name because an underscore compares below a
     * letter.
     */
    public static final int bga_banner_point_disabled = 2131230935;
    public static final int bga_banner_point_enabled = 2131230936;
    public static final int bga_banner_selector_point_hollow = 2131230937;
    public static final int bga_banner_selector_point_solid = 2131230938;
    public static final int black_bg = 2131230939;
    /**
     * boot_page_skip is 2131230941 and boot_page_start is 2131230942, with 2131230940 skipped
     * after black_bg at 2131230939.
     */
    public static final int boot_page_skip = 2131230941;
    public static final int boot_page_start = 2131230942;
    /**
     * The five boxing_ fields fill 2131230943 to 2131230947 with no gap, and btn_bg_download
     * follows at 2131230948.
     */
    public static final int boxing_btn_bg_disable = 2131230943;
    public static final int boxing_btn_bg_enable = 2131230944;
    public static final int boxing_check_box_photo = 2131230945;
    public static final int boxing_press_item_clear_bg = 2131230946;
    public static final int boxing_unchecked = 2131230947;
    public static final int btn_bg_download = 2131230948;
    /**
     * The four btn_checkbox_ fields are 2131230949 to 2131230952 in text order: checked,
     * checked_to_unchecked animation, unchecked, unchecked_to_checked animation. Each still state
     * is therefore one value below its own transition.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230949;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230950;
    public static final int btn_checkbox_unchecked_mtrl = 2131230951;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230952;
    public static final int btn_play = 2131230953;
    public static final int btn_play_vertical = 2131230954;
    /**
     * The btn_radio_ fields run 2131230956 to 2131230959, one past a skipped 2131230955 after
     * btn_play_vertical.
     */
    public static final int btn_radio_off_mtrl = 2131230956;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230957;
    public static final int btn_radio_on_mtrl = 2131230958;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230959;
    public static final int btn_white_round_corner = 2131230960;
    /**
     * cache_bottom_bg is 2131230963, two values past btn_white_round_corner at 2131230960.
     * cb_normal through comment_bg then follow without a gap up to 2131230967.
     */
    public static final int cache_bottom_bg = 2131230963;
    public static final int cb_normal = 2131230964;
    public static final int checkbox_live = 2131230965;
    public static final int color_cursor = 2131230966;
    public static final int comment_bg = 2131230967;
    /**
     * corner is 2131230970, three past comment_bg. The daming_anim_ block starts right after it.
     */
    public static final int corner = 2131230970;
    /**
     * The 40 daming_anim_ fields fill 2131230971 to 2131231010 in text order of the suffix.
     * daming_anim_1 is 2131230971, daming_anim_2 is 2131230982, daming_anim_3 is 2131230993 and
     * daming_anim_4 is 2131231004. Suffix order cannot be walked by adding to daming_anim_1.
     */
    public static final int daming_anim_1 = 2131230971;
    public static final int daming_anim_10 = 2131230972;
    public static final int daming_anim_11 = 2131230973;
    public static final int daming_anim_12 = 2131230974;
    public static final int daming_anim_13 = 2131230975;
    public static final int daming_anim_14 = 2131230976;
    public static final int daming_anim_15 = 2131230977;
    public static final int daming_anim_16 = 2131230978;
    public static final int daming_anim_17 = 2131230979;
    public static final int daming_anim_18 = 2131230980;
    public static final int daming_anim_19 = 2131230981;
    public static final int daming_anim_2 = 2131230982;
    public static final int daming_anim_20 = 2131230983;
    public static final int daming_anim_21 = 2131230984;
    public static final int daming_anim_22 = 2131230985;
    public static final int daming_anim_23 = 2131230986;
    public static final int daming_anim_24 = 2131230987;
    public static final int daming_anim_25 = 2131230988;
    public static final int daming_anim_26 = 2131230989;
    public static final int daming_anim_27 = 2131230990;
    public static final int daming_anim_28 = 2131230991;
    public static final int daming_anim_29 = 2131230992;
    public static final int daming_anim_3 = 2131230993;
    public static final int daming_anim_30 = 2131230994;
    public static final int daming_anim_31 = 2131230995;
    public static final int daming_anim_32 = 2131230996;
    public static final int daming_anim_33 = 2131230997;
    public static final int daming_anim_34 = 2131230998;
    public static final int daming_anim_35 = 2131230999;
    public static final int daming_anim_36 = 2131231000;
    public static final int daming_anim_37 = 2131231001;
    public static final int daming_anim_38 = 2131231002;
    public static final int daming_anim_39 = 2131231003;
    public static final int daming_anim_4 = 2131231004;
    /**
     * daming_anim_40, at 2131231005, sits between daming_anim_4 at 2131231004 and daming_anim_5 at
     * 2131231006. The highest suffix is therefore not the highest value; daming_anim_9 holds that,
     * at 2131231010.
     */
    public static final int daming_anim_40 = 2131231005;
    public static final int daming_anim_5 = 2131231006;
    public static final int daming_anim_6 = 2131231007;
    public static final int daming_anim_7 = 2131231008;
    public static final int daming_anim_8 = 2131231009;
    public static final int daming_anim_9 = 2131231010;
    /**
     * The 40 danmu_anim_ fields fill 2131231011 to 2131231050 with the same suffix order as
     * daming_anim_. They start right after it, so in this table each danmu_anim_n equals
     * daming_anim_n plus 40. For example, daming_anim_40 is 2131231005 and danmu_anim_40 is
     * 2131231045.
     */
    public static final int danmu_anim_1 = 2131231011;
    public static final int danmu_anim_10 = 2131231012;
    public static final int danmu_anim_11 = 2131231013;
    public static final int danmu_anim_12 = 2131231014;
    public static final int danmu_anim_13 = 2131231015;
    public static final int danmu_anim_14 = 2131231016;
    public static final int danmu_anim_15 = 2131231017;
    public static final int danmu_anim_16 = 2131231018;
    public static final int danmu_anim_17 = 2131231019;
    public static final int danmu_anim_18 = 2131231020;
    public static final int danmu_anim_19 = 2131231021;
    public static final int danmu_anim_2 = 2131231022;
    public static final int danmu_anim_20 = 2131231023;
    public static final int danmu_anim_21 = 2131231024;
    public static final int danmu_anim_22 = 2131231025;
    public static final int danmu_anim_23 = 2131231026;
    public static final int danmu_anim_24 = 2131231027;
    public static final int danmu_anim_25 = 2131231028;
    public static final int danmu_anim_26 = 2131231029;
    public static final int danmu_anim_27 = 2131231030;
    public static final int danmu_anim_28 = 2131231031;
    public static final int danmu_anim_29 = 2131231032;
    public static final int danmu_anim_3 = 2131231033;
    public static final int danmu_anim_30 = 2131231034;
    public static final int danmu_anim_31 = 2131231035;
    public static final int danmu_anim_32 = 2131231036;
    public static final int danmu_anim_33 = 2131231037;
    public static final int danmu_anim_34 = 2131231038;
    public static final int danmu_anim_35 = 2131231039;
    public static final int danmu_anim_36 = 2131231040;
    public static final int danmu_anim_37 = 2131231041;
    public static final int danmu_anim_38 = 2131231042;
    public static final int danmu_anim_39 = 2131231043;
    public static final int danmu_anim_4 = 2131231044;
    /**
     * danmu_anim_40 is 2131231045, between danmu_anim_4 at 2131231044 and danmu_anim_5 at
     * 2131231046. danmu_anim_9 ends the block at 2131231050.
     */
    public static final int danmu_anim_40 = 2131231045;
    public static final int danmu_anim_5 = 2131231046;
    public static final int danmu_anim_6 = 2131231047;
    public static final int danmu_anim_7 = 2131231048;
    public static final int danmu_anim_8 = 2131231049;
    public static final int danmu_anim_9 = 2131231050;
    /**
     * The seven remaining danmu_ names, close through setting, continue from 2131231051 to
     * 2131231057. "danmu_c" sorts after "danmu_anim" by its first letter after the underscore.
     */
    public static final int danmu_close = 2131231051;
    public static final int danmu_disable = 2131231052;
    public static final int danmu_enable = 2131231053;
    public static final int danmu_open = 2131231054;
    public static final int danmu_role_selected = 2131231055;
    public static final int danmu_screening = 2131231056;
    public static final int danmu_setting = 2131231057;
    /**
     * The six design_ fields fill 2131231058 to 2131231063. design_ic_visibility comes before
     * design_ic_visibility_off because a name sorts before any longer name it starts.
     */
    public static final int design_bottom_navigation_item_background = 2131231058;
    public static final int design_fab_background = 2131231059;
    public static final int design_ic_visibility = 2131231060;
    public static final int design_ic_visibility_off = 2131231061;
    public static final int design_password_eye = 2131231062;
    public static final int design_snackbar_background = 2131231063;
    /**
     * The dialog_ block starts at 2131231069, after five skipped values (2131231064 to
     * 2131231068), and runs without a gap to dialog_title_background at 2131231074.
     */
    public static final int dialog_background = 2131231069;
    public static final int dialog_bg = 2131231070;
    public static final int dialog_option_background = 2131231071;
    public static final int dialog_option_def = 2131231072;
    public static final int dialog_option_press = 2131231073;
    public static final int dialog_title_background = 2131231074;
    /**
     * double_arrow is 2131231078, after three skipped values. download_finished is then
     * 2131231080, one further skip.
     */
    public static final int double_arrow = 2131231078;
    public static final int download_finished = 2131231080;
    public static final int download_full_screen = 2131231081;
    /**
     * downloading is 2131231082, after download_full_screen at 2131231081. "downloadi" sorts after
     * "download_" because an underscore compares below a letter.
     */
    public static final int downloading = 2131231082;
    public static final int floating_action_mode_shape = 2131231084;
    /**
     * The guide_ names are in text order, not counting order: guide_one is 2131231087, guide_three
     * 2131231088 and guide_two 2131231089. So guide_two has a higher value than guide_three.
     */
    public static final int guide_one = 2131231087;
    public static final int guide_three = 2131231088;
    public static final int guide_two = 2131231089;
    public static final int hands_up = 2131231090;
    /**
     * The 79 ic_ fields, from ic_announcement to ic_verify_close, take values between 2131231094
     * and 2131231198. That range holds 105 values, so 26 are skipped inside the block and
     * neighbours can differ by more than one.
     */
    public static final int ic_announcement = 2131231094;
    public static final int ic_announcement_close = 2131231095;
    /**
     * ic_arrow_down is 2131231097 and ic_arrow_up is 2131231099, so a single skipped value sits
     * between the pair.
     */
    public static final int ic_arrow_down = 2131231097;
    public static final int ic_arrow_up = 2131231099;
    public static final int ic_avatar = 2131231101;
    public static final int ic_avatar_blur_default = 2131231102;
    public static final int ic_boot_page_indicator_normal = 2131231105;
    public static final int ic_boot_page_indicator_select = 2131231106;
    public static final int ic_boxing_artwork = 2131231107;
    public static final int ic_boxing_broken_image = 2131231108;
    public static final int ic_boxing_camera_white = 2131231109;
    public static final int ic_boxing_check_black = 2131231110;
    public static final int ic_boxing_close = 2131231111;
    public static final int ic_boxing_default_image = 2131231112;
    public static final int ic_boxing_play = 2131231113;
    public static final int ic_check = 2131231115;
    public static final int ic_checked = 2131231116;
    public static final int ic_clock_black_24dp = 2131231117;
    public static final int ic_close = 2131231118;
    public static final int ic_color_hook = 2131231120;
    /**
     * ic_daming_king through ic_danmu_shield are contiguous, from 2131231121 to 2131231127. The
     * daming names come first, as in the animation blocks above.
     */
    public static final int ic_daming_king = 2131231121;
    public static final int ic_danmu_color = 2131231122;
    public static final int ic_danmu_color_disable = 2131231123;
    public static final int ic_danmu_color_selected = 2131231124;
    public static final int ic_danmu_king = 2131231125;
    public static final int ic_danmu_setting = 2131231126;
    public static final int ic_danmu_shield = 2131231127;
    public static final int ic_desc = 2131231128;
    public static final int ic_down = 2131231129;
    public static final int ic_eat = 2131231130;
    public static final int ic_favor = 2131231132;
    public static final int ic_favor_pressed = 2131231133;
    public static final int ic_fold = 2131231137;
    /**
     * The eight ic_four_ fields run 2131231138 to 2131231145 in text order: four, one, three, two,
     * each followed by its _dark form. So ic_four_two is 2131231144, not the second name of the
     * group.
     */
    public static final int ic_four_four = 2131231138;
    public static final int ic_four_four_dark = 2131231139;
    public static final int ic_four_one = 2131231140;
    public static final int ic_four_one_dark = 2131231141;
    public static final int ic_four_three = 2131231142;
    public static final int ic_four_three_dark = 2131231143;
    public static final int ic_four_two = 2131231144;
    public static final int ic_four_two_dark = 2131231145;
    public static final int ic_hands = 2131231146;
    public static final int ic_input_clear = 2131231147;
    public static final int ic_intro_left = 2131231148;
    public static final int ic_intro_right = 2131231149;
    public static final int ic_keyboard_black_24dp = 2131231150;
    public static final int ic_like = 2131231153;
    public static final int ic_live_share_dark = 2131231155;
    public static final int ic_live_share_white = 2131231156;
    public static final int ic_lock = 2131231158;
    /**
     * ic_menu_back is 2131231162, after four skipped values following ic_lock at 2131231158.
     */
    public static final int ic_menu_back = 2131231162;
    public static final int ic_more = 2131231163;
    /**
     * The four ic_mtrl_ fields are contiguous, from 2131231164 to 2131231167. The three chip
     * variants follow the plain checked_circle by name.
     */
    public static final int ic_mtrl_checked_circle = 2131231164;
    public static final int ic_mtrl_chip_checked_black = 2131231165;
    public static final int ic_mtrl_chip_checked_circle = 2131231166;
    public static final int ic_mtrl_chip_close_circle = 2131231167;
    public static final int ic_negative_plan = 2131231168;
    public static final int ic_new_daming_king = 2131231169;
    public static final int ic_new_danmu_king = 2131231170;
    public static final int ic_no_role = 2131231171;
    public static final int ic_play = 2131231173;
    public static final int ic_play_lock = 2131231174;
    public static final int ic_play_start = 2131231175;
    public static final int ic_poster_btn = 2131231176;
    /**
     * ic_question_delete is 2131231180, after three skipped values following ic_poster_btn at
     * 2131231176.
     */
    public static final int ic_question_delete = 2131231180;
    public static final int ic_quick_danmu = 2131231181;
    public static final int ic_quick_danmu_close = 2131231182;
    public static final int ic_quick_danmu_disable = 2131231183;
    public static final int ic_quick_danmu_selected = 2131231184;
    /**
     * ic_retry through ic_scan run 2131231185 to 2131231189. The role triple is ordered ic_role,
     * _disable, _selected, because the bare name sorts first.
     */
    public static final int ic_retry = 2131231185;
    public static final int ic_role = 2131231186;
    public static final int ic_role_disable = 2131231187;
    public static final int ic_role_selected = 2131231188;
    public static final int ic_scan = 2131231189;
    public static final int ic_screening_delete = 2131231191;
    public static final int ic_seekbar_thumb = 2131231192;
    public static final int ic_tab_indicator = 2131231193;
    public static final int ic_unlock = 2131231197;
    public static final int ic_verify_close = 2131231198;
    /**
     * The six ico_boxing_ fields fill 2131231209 to 2131231214. Ten values, 2131231199 to
     * 2131231208, are skipped after ic_verify_close. "ico" sorts after every "ic_" name because
     * the underscore compares below "o".
     */
    public static final int ico_boxing_artworkoff = 2131231209;
    public static final int ico_boxing_loading = 2131231210;
    public static final int ico_boxing_more = 2131231211;
    public static final int ico_boxing_pack_up = 2131231212;
    public static final int ico_boxing_spread = 2131231213;
    public static final int ico_boxing_unloaded = 2131231214;
    /**
     * The 78 icon_ fields run from 2131231215 to 2131231314, a range of 100 values, so 22 are
     * skipped inside. Names starting with a digit, such as icon_60_fullscreen, come first because
     * digits sort below letters.
     */
    public static final int icon_60_fullscreen = 2131231215;
    /**
     * icon_72_pause is 2131231216 and icon_72_play is 2131231217. In text order "pa" comes before
     * "pl", so pause comes before play.
     */
    public static final int icon_72_pause = 2131231216;
    public static final int icon_72_play = 2131231217;
    public static final int icon_activity_empty = 2131231218;
    public static final int icon_activity_remind = 2131231219;
    /**
     * icon_arrow_down_black is 2131231221, one value past a skip at 2131231220 after
     * icon_activity_remind.
     */
    public static final int icon_arrow_down_black = 2131231221;
    public static final int icon_arrow_down_red = 2131231222;
    public static final int icon_avatar_default = 2131231223;
    public static final int icon_avatar_default_student = 2131231224;
    public static final int icon_avatar_default_teacher = 2131231225;
    /**
     * The icon_bottom_toolbar_ names fill 2131231226 to 2131231230. Each plain name, such as
     * collect, sits one below its past-tense form, collected.
     */
    public static final int icon_bottom_toolbar_collect = 2131231226;
    public static final int icon_bottom_toolbar_collected = 2131231227;
    public static final int icon_bottom_toolbar_like = 2131231228;
    public static final int icon_bottom_toolbar_liked = 2131231229;
    public static final int icon_bottom_toolbar_talk = 2131231230;
    public static final int icon_broadcast = 2131231231;
    public static final int icon_camera = 2131231232;
    public static final int icon_comment_empty = 2131231233;
    public static final int icon_comment_more = 2131231234;
    public static final int icon_comments = 2131231235;
    /**
     * icon_data_empty is 2131231237, with 2131231236 skipped after icon_comments.
     */
    public static final int icon_data_empty = 2131231237;
    public static final int icon_delete_img = 2131231238;
    public static final int icon_down = 2131231239;
    public static final int icon_download = 2131231240;
    public static final int icon_editors_recommend = 2131231241;
    public static final int icon_favorite_empty = 2131231242;
    public static final int icon_function_clear = 2131231243;
    public static final int icon_function_delete = 2131231244;
    public static final int icon_function_go = 2131231245;
    public static final int icon_function_gone = 2131231246;
    public static final int icon_function_like = 2131231247;
    public static final int icon_function_liked = 2131231248;
    public static final int icon_function_search = 2131231249;
    public static final int icon_function_talk = 2131231250;
    public static final int icon_give_like = 2131231251;
    public static final int icon_info_empty = 2131231252;
    public static final int icon_learn = 2131231253;
    public static final int icon_learn_history_empty = 2131231254;
    public static final int icon_light_close = 2131231255;
    public static final int icon_light_up = 2131231256;
    public static final int icon_like_disable = 2131231257;
    public static final int icon_like_enable = 2131231258;
    public static final int icon_line = 2131231259;
    public static final int icon_list_empty = 2131231260;
    /**
     * icon_nav_back is 2131231269, after eight skipped values following icon_list_empty at
     * 2131231260. The thirteen icon_nav_ names then run without a gap to 2131231281.
     */
    public static final int icon_nav_back = 2131231269;
    public static final int icon_nav_back_white = 2131231270;
    public static final int icon_nav_close = 2131231271;
    public static final int icon_nav_collect = 2131231272;
    public static final int icon_nav_collect_white = 2131231273;
    public static final int icon_nav_collected = 2131231274;
    public static final int icon_nav_history = 2131231275;
    public static final int icon_nav_more = 2131231276;
    public static final int icon_nav_notification = 2131231277;
    public static final int icon_nav_search = 2131231278;
    public static final int icon_nav_setting = 2131231279;
    public static final int icon_nav_share = 2131231280;
    public static final int icon_nav_share_white = 2131231281;
    /**
     * icon_no_internet is 2131231282. icon_qr_album follows at 2131231284 and icon_refresh at
     * 2131231292, so skips of one and seven values sit between them.
     */
    public static final int icon_no_internet = 2131231282;
    public static final int icon_qr_album = 2131231284;
    public static final int icon_refresh = 2131231292;
    public static final int icon_refuse = 2131231293;
    public static final int icon_res_obtained = 2131231294;
    public static final int icon_right = 2131231295;
    /**
     * icon_search is 2131231297, after one skipped value following icon_right at 2131231295.
     */
    public static final int icon_search = 2131231297;
    public static final int icon_search_empty = 2131231298;
    public static final int icon_shadow_activity = 2131231299;
    public static final int icon_slider = 2131231300;
    /**
     * icon_switch is 2131231303, two values past icon_slider at 2131231300.
     */
    public static final int icon_switch = 2131231303;
    public static final int icon_system_informs = 2131231304;
    public static final int icon_up = 2131231305;
    /**
     * icon_video_next comes right before icon_video_next_none because a name sorts before its
     * longer forms. Their values are 2131231306 and 2131231307.
     */
    public static final int icon_video_next = 2131231306;
    public static final int icon_video_next_none = 2131231307;
    public static final int icon_video_pause = 2131231308;
    public static final int icon_video_play = 2131231309;
    public static final int icon_video_selection = 2131231310;
    /**
     * icon_view is 2131231312, with one skip after icon_video_selection. icon_wrong closes the
     * icon_ block at 2131231314.
     */
    public static final int icon_view = 2131231312;
    public static final int icon_warning = 2131231313;
    public static final int icon_wrong = 2131231314;
    /**
     * image_none is 2131231316 and item_live_button_bg is 2131231318, each after one skipped
     * value.
     */
    public static final int image_none = 2131231316;
    public static final int item_live_button_bg = 2131231318;
    /**
     * layout_divider_vertical starts a short run at 2131231322 that continues to lianmai_error at
     * 2131231324.
     */
    public static final int layout_divider_vertical = 2131231322;
    public static final int learn_plan_left_bg = 2131231323;
    public static final int lianmai_error = 2131231324;
    /**
     * The 46 like_ frame-style fields fill 2131231325 to 2131231370. Four-digit names (0000 to
     * 0009) and five-digit names (00010 to 00045) are mixed, so text order puts like_00010 to
     * like_00019 right after like_0001. like_0000 is 2131231325, like_0001 is 2131231326 and
     * like_00010 is 2131231327.
     */
    public static final int like_0000 = 2131231325;
    public static final int like_0001 = 2131231326;
    public static final int like_00010 = 2131231327;
    public static final int like_00011 = 2131231328;
    public static final int like_00012 = 2131231329;
    public static final int like_00013 = 2131231330;
    public static final int like_00014 = 2131231331;
    public static final int like_00015 = 2131231332;
    public static final int like_00016 = 2131231333;
    public static final int like_00017 = 2131231334;
    public static final int like_00018 = 2131231335;
    public static final int like_00019 = 2131231336;
    /**
     * like_0002 is 2131231337, eleven past like_0001, because the ten names like_00010 to
     * like_00019 sort between them.
     */
    public static final int like_0002 = 2131231337;
    public static final int like_00020 = 2131231338;
    public static final int like_00021 = 2131231339;
    public static final int like_00022 = 2131231340;
    public static final int like_00023 = 2131231341;
    public static final int like_00024 = 2131231342;
    public static final int like_00025 = 2131231343;
    public static final int like_00026 = 2131231344;
    public static final int like_00027 = 2131231345;
    public static final int like_00028 = 2131231346;
    public static final int like_00029 = 2131231347;
    /**
     * like_0003 is 2131231348, after like_00029. The pattern repeats until like_0004, whose later
     * names run up to like_00045.
     */
    public static final int like_0003 = 2131231348;
    public static final int like_00030 = 2131231349;
    public static final int like_00031 = 2131231350;
    public static final int like_00032 = 2131231351;
    public static final int like_00033 = 2131231352;
    public static final int like_00034 = 2131231353;
    public static final int like_00035 = 2131231354;
    public static final int like_00036 = 2131231355;
    public static final int like_00037 = 2131231356;
    public static final int like_00038 = 2131231357;
    public static final int like_00039 = 2131231358;
    public static final int like_0004 = 2131231359;
    public static final int like_00040 = 2131231360;
    public static final int like_00041 = 2131231361;
    public static final int like_00042 = 2131231362;
    public static final int like_00043 = 2131231363;
    public static final int like_00044 = 2131231364;
    public static final int like_00045 = 2131231365;
    /**
     * like_0005 to like_0009 end the like_ block at 2131231366 to 2131231370. Their values are the
     * highest in it, though their suffixes are the lowest after 0004.
     */
    public static final int like_0005 = 2131231366;
    public static final int like_0006 = 2131231367;
    public static final int like_0007 = 2131231368;
    public static final int like_0008 = 2131231369;
    public static final int like_0009 = 2131231370;
    /**
     * like_anim1 to like_anim4 are 2131231371 to 2131231374. "like_a" sorts after every "like_0"
     * name because a letter compares above a digit.
     */
    public static final int like_anim1 = 2131231371;
    public static final int like_anim2 = 2131231372;
    public static final int like_anim3 = 2131231373;
    public static final int like_anim4 = 2131231374;
    /**
     * live_streaming_board_bg, load_error and load_file_pause fill 2131231375 to 2131231377. The
     * loading_pulling_ block starts at the very next value.
     */
    public static final int live_streaming_board_bg = 2131231375;
    public static final int load_error = 2131231376;
    public static final int load_file_pause = 2131231377;
    /**
     * The 59 loading_pulling_ fields have three-digit suffixes from 758 to 816, so text order
     * matches number order. For any suffix n in that range the value is 2131231378 plus (n minus
     * 758). For example, loading_pulling_800 is 2131231378 plus 42, which is 2131231420.
     */
    public static final int loading_pulling_758 = 2131231378;
    public static final int loading_pulling_759 = 2131231379;
    public static final int loading_pulling_760 = 2131231380;
    public static final int loading_pulling_761 = 2131231381;
    public static final int loading_pulling_762 = 2131231382;
    public static final int loading_pulling_763 = 2131231383;
    public static final int loading_pulling_764 = 2131231384;
    public static final int loading_pulling_765 = 2131231385;
    public static final int loading_pulling_766 = 2131231386;
    public static final int loading_pulling_767 = 2131231387;
    public static final int loading_pulling_768 = 2131231388;
    public static final int loading_pulling_769 = 2131231389;
    public static final int loading_pulling_770 = 2131231390;
    public static final int loading_pulling_771 = 2131231391;
    public static final int loading_pulling_772 = 2131231392;
    public static final int loading_pulling_773 = 2131231393;
    public static final int loading_pulling_774 = 2131231394;
    public static final int loading_pulling_775 = 2131231395;
    public static final int loading_pulling_776 = 2131231396;
    public static final int loading_pulling_777 = 2131231397;
    public static final int loading_pulling_778 = 2131231398;
    public static final int loading_pulling_779 = 2131231399;
    public static final int loading_pulling_780 = 2131231400;
    public static final int loading_pulling_781 = 2131231401;
    public static final int loading_pulling_782 = 2131231402;
    public static final int loading_pulling_783 = 2131231403;
    public static final int loading_pulling_784 = 2131231404;
    public static final int loading_pulling_785 = 2131231405;
    public static final int loading_pulling_786 = 2131231406;
    public static final int loading_pulling_787 = 2131231407;
    public static final int loading_pulling_788 = 2131231408;
    public static final int loading_pulling_789 = 2131231409;
    public static final int loading_pulling_790 = 2131231410;
    public static final int loading_pulling_791 = 2131231411;
    public static final int loading_pulling_792 = 2131231412;
    public static final int loading_pulling_793 = 2131231413;
    public static final int loading_pulling_794 = 2131231414;
    public static final int loading_pulling_795 = 2131231415;
    public static final int loading_pulling_796 = 2131231416;
    public static final int loading_pulling_797 = 2131231417;
    public static final int loading_pulling_798 = 2131231418;
    public static final int loading_pulling_799 = 2131231419;
    public static final int loading_pulling_800 = 2131231420;
    public static final int loading_pulling_801 = 2131231421;
    public static final int loading_pulling_802 = 2131231422;
    public static final int loading_pulling_803 = 2131231423;
    public static final int loading_pulling_804 = 2131231424;
    public static final int loading_pulling_805 = 2131231425;
    public static final int loading_pulling_806 = 2131231426;
    public static final int loading_pulling_807 = 2131231427;
    public static final int loading_pulling_808 = 2131231428;
    public static final int loading_pulling_809 = 2131231429;
    public static final int loading_pulling_810 = 2131231430;
    public static final int loading_pulling_811 = 2131231431;
    public static final int loading_pulling_812 = 2131231432;
    public static final int loading_pulling_813 = 2131231433;
    public static final int loading_pulling_814 = 2131231434;
    public static final int loading_pulling_815 = 2131231435;
    /**
     * loading_pulling_816 closes its block at 2131231436, and loading_refreshing_797 follows at
     * 2131231437 with no gap between the two blocks.
     */
    public static final int loading_pulling_816 = 2131231436;
    /**
     * The 85 loading_refreshing_ fields have suffixes from 797 to 881, again in number order. The
     * value is 2131231437 plus (n minus 797); loading_refreshing_850 is 2131231437 plus 53, which
     * is 2131231490. Suffixes 797 to 816 also exist in loading_pulling_, but the two values differ
     * by 20: loading_pulling_800 is 2131231420 and loading_refreshing_800 is 2131231440.
     */
    public static final int loading_refreshing_797 = 2131231437;
    public static final int loading_refreshing_798 = 2131231438;
    public static final int loading_refreshing_799 = 2131231439;
    public static final int loading_refreshing_800 = 2131231440;
    public static final int loading_refreshing_801 = 2131231441;
    public static final int loading_refreshing_802 = 2131231442;
    public static final int loading_refreshing_803 = 2131231443;
    public static final int loading_refreshing_804 = 2131231444;
    public static final int loading_refreshing_805 = 2131231445;
    public static final int loading_refreshing_806 = 2131231446;
    public static final int loading_refreshing_807 = 2131231447;
    public static final int loading_refreshing_808 = 2131231448;
    public static final int loading_refreshing_809 = 2131231449;
    public static final int loading_refreshing_810 = 2131231450;
    public static final int loading_refreshing_811 = 2131231451;
    public static final int loading_refreshing_812 = 2131231452;
    public static final int loading_refreshing_813 = 2131231453;
    public static final int loading_refreshing_814 = 2131231454;
    public static final int loading_refreshing_815 = 2131231455;
    public static final int loading_refreshing_816 = 2131231456;
    public static final int loading_refreshing_817 = 2131231457;
    public static final int loading_refreshing_818 = 2131231458;
    public static final int loading_refreshing_819 = 2131231459;
    public static final int loading_refreshing_820 = 2131231460;
    public static final int loading_refreshing_821 = 2131231461;
    public static final int loading_refreshing_822 = 2131231462;
    public static final int loading_refreshing_823 = 2131231463;
    public static final int loading_refreshing_824 = 2131231464;
    public static final int loading_refreshing_825 = 2131231465;
    public static final int loading_refreshing_826 = 2131231466;
    public static final int loading_refreshing_827 = 2131231467;
    public static final int loading_refreshing_828 = 2131231468;
    public static final int loading_refreshing_829 = 2131231469;
    public static final int loading_refreshing_830 = 2131231470;
    public static final int loading_refreshing_831 = 2131231471;
    public static final int loading_refreshing_832 = 2131231472;
    public static final int loading_refreshing_833 = 2131231473;
    public static final int loading_refreshing_834 = 2131231474;
    public static final int loading_refreshing_835 = 2131231475;
    public static final int loading_refreshing_836 = 2131231476;
    public static final int loading_refreshing_837 = 2131231477;
    public static final int loading_refreshing_838 = 2131231478;
    public static final int loading_refreshing_839 = 2131231479;
    public static final int loading_refreshing_840 = 2131231480;
    public static final int loading_refreshing_841 = 2131231481;
    public static final int loading_refreshing_842 = 2131231482;
    public static final int loading_refreshing_843 = 2131231483;
    public static final int loading_refreshing_844 = 2131231484;
    public static final int loading_refreshing_845 = 2131231485;
    public static final int loading_refreshing_846 = 2131231486;
    public static final int loading_refreshing_847 = 2131231487;
    public static final int loading_refreshing_848 = 2131231488;
    public static final int loading_refreshing_849 = 2131231489;
    public static final int loading_refreshing_850 = 2131231490;
    public static final int loading_refreshing_851 = 2131231491;
    public static final int loading_refreshing_852 = 2131231492;
    public static final int loading_refreshing_853 = 2131231493;
    public static final int loading_refreshing_854 = 2131231494;
    public static final int loading_refreshing_855 = 2131231495;
    public static final int loading_refreshing_856 = 2131231496;
    public static final int loading_refreshing_857 = 2131231497;
    public static final int loading_refreshing_858 = 2131231498;
    public static final int loading_refreshing_859 = 2131231499;
    public static final int loading_refreshing_860 = 2131231500;
    public static final int loading_refreshing_861 = 2131231501;
    public static final int loading_refreshing_862 = 2131231502;
    public static final int loading_refreshing_863 = 2131231503;
    public static final int loading_refreshing_864 = 2131231504;
    public static final int loading_refreshing_865 = 2131231505;
    public static final int loading_refreshing_866 = 2131231506;
    public static final int loading_refreshing_867 = 2131231507;
    public static final int loading_refreshing_868 = 2131231508;
    public static final int loading_refreshing_869 = 2131231509;
    public static final int loading_refreshing_870 = 2131231510;
    public static final int loading_refreshing_871 = 2131231511;
    public static final int loading_refreshing_872 = 2131231512;
    public static final int loading_refreshing_873 = 2131231513;
    public static final int loading_refreshing_874 = 2131231514;
    public static final int loading_refreshing_875 = 2131231515;
    public static final int loading_refreshing_876 = 2131231516;
    public static final int loading_refreshing_877 = 2131231517;
    public static final int loading_refreshing_878 = 2131231518;
    public static final int loading_refreshing_879 = 2131231519;
    public static final int loading_refreshing_880 = 2131231520;
    /**
     * loading_refreshing_881 is the last of its block at 2131231521. By the rule above it is
     * 2131231437 plus 84.
     */
    public static final int loading_refreshing_881 = 2131231521;
    /**
     * The 14 login_icon_ fields fill 2131231522 to 2131231535. login_icon_xue comes before
     * login_icon_xue_grey, since a name sorts before a longer name it starts.
     */
    public static final int login_icon_clear = 2131231522;
    public static final int login_icon_eye_close = 2131231523;
    public static final int login_icon_eye_open = 2131231524;
    public static final int login_icon_mask = 2131231525;
    public static final int login_icon_netease = 2131231526;
    public static final int login_icon_next = 2131231527;
    public static final int login_icon_next_white = 2131231528;
    public static final int login_icon_photo = 2131231529;
    public static final int login_icon_qq = 2131231530;
    public static final int login_icon_wechat = 2131231531;
    public static final int login_icon_weibo = 2131231532;
    public static final int login_icon_xue = 2131231533;
    public static final int login_icon_xue_grey = 2131231534;
    public static final int login_icon_yi = 2131231535;
    /**
     * material_cursor_drawable is 2131231537, after one skipped value. The nine material_ic_ names
     * then run 2131231538 to 2131231546.
     */
    public static final int material_cursor_drawable = 2131231537;
    public static final int material_ic_calendar_black_24dp = 2131231538;
    public static final int material_ic_clear_black_24dp = 2131231539;
    public static final int material_ic_edit_black_24dp = 2131231540;
    /**
     * The keyboard arrow names are in text order: left, next, previous, right. So
     * material_ic_keyboard_arrow_next is 2131231542, between left and previous.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231541;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231542;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231543;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231544;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231545;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231546;
    /**
     * The nine mtrl_ fields fill 2131231556 to 2131231564. Nine values, 2131231547 to 2131231555,
     * are skipped after the material_ names.
     */
    public static final int mtrl_dialog_background = 2131231556;
    public static final int mtrl_dropdown_arrow = 2131231557;
    public static final int mtrl_ic_arrow_drop_down = 2131231558;
    public static final int mtrl_ic_arrow_drop_up = 2131231559;
    public static final int mtrl_ic_cancel = 2131231560;
    public static final int mtrl_ic_error = 2131231561;
    /**
     * mtrl_popupmenu_background is 2131231562 and its _dark form is 2131231563. The shorter name
     * comes first.
     */
    public static final int mtrl_popupmenu_background = 2131231562;
    public static final int mtrl_popupmenu_background_dark = 2131231563;
    public static final int mtrl_tabs_default_indicator = 2131231564;
    /**
     * navigation_empty_icon is 2131231565, one past mtrl_tabs_default_indicator. network_error
     * follows at 2131231566.
     */
    public static final int navigation_empty_icon = 2131231565;
    public static final int network_error = 2131231566;
    /**
     * new_version_bg is 2131231568, after one skip. It is followed at once by
     * new_version_dialog_bg and nis_captcha_anim_loading, at 2131231569 and 2131231570.
     */
    public static final int new_version_bg = 2131231568;
    public static final int new_version_dialog_bg = 2131231569;
    public static final int nis_captcha_anim_loading = 2131231570;
    /**
     * The eleven notification_ fields fill 2131231571 to 2131231581, and
     * notify_panel_notification_icon_bg follows at 2131231582. "notify" sorts after "notification"
     * because "y" compares above "i".
     */
    public static final int notification_action_background = 2131231571;
    public static final int notification_bg = 2131231572;
    /**
     * notification_bg_low is 2131231573, ahead of its _normal and _pressed forms at 2131231574 and
     * 2131231575. notification_bg_normal comes after them, at 2131231576.
     */
    public static final int notification_bg_low = 2131231573;
    public static final int notification_bg_low_normal = 2131231574;
    public static final int notification_bg_low_pressed = 2131231575;
    public static final int notification_bg_normal = 2131231576;
    public static final int notification_bg_normal_pressed = 2131231577;
    public static final int notification_icon_background = 2131231578;
    public static final int notification_template_icon_bg = 2131231579;
    public static final int notification_template_icon_low_bg = 2131231580;
    public static final int notification_tile_bg = 2131231581;
    public static final int notify_panel_notification_icon_bg = 2131231582;
    /**
     * play is 2131231584 and progress_color is 2131231586. A skipped value sits before each of
     * them.
     */
    public static final int play = 2131231584;
    public static final int progress_color = 2131231586;
    /**
     * The three protocol_dialog_ names fill 2131231587 to 2131231589. button comes before
     * button_disagree because the shorter name sorts first.
     */
    public static final int protocol_dialog_bg = 2131231587;
    public static final int protocol_dialog_button = 2131231588;
    public static final int protocol_dialog_button_disagree = 2131231589;
    /**
     * push_pure_close is 2131231591, after one skip. qr_check_box and question_ask follow at
     * 2131231592 and 2131231593.
     */
    public static final int push_pure_close = 2131231591;
    public static final int qr_check_box = 2131231592;
    public static final int question_ask = 2131231593;
    /**
     * rb_shape_selected is 2131231595 and rb_shape_unselected is 2131231596, with 2131231594
     * skipped before them.
     */
    public static final int rb_shape_selected = 2131231595;
    public static final int rb_shape_unselected = 2131231596;
    /**
     * The four rectangle_ fields are 2131231598 to 2131231601 in text order: solid_grey,
     * solid_red, stroke_grey, stroke_red.
     */
    public static final int rectangle_solid_grey = 2131231598;
    public static final int rectangle_solid_red = 2131231599;
    public static final int rectangle_stroke_grey = 2131231600;
    public static final int rectangle_stroke_red = 2131231601;
    /**
     * refresh, refresh_bg and refresh_vertical are 2131231602 to 2131231604, with the bare name
     * first. res_new and retry follow at 2131231605 and 2131231606.
     */
    public static final int refresh = 2131231602;
    public static final int refresh_bg = 2131231603;
    public static final int refresh_vertical = 2131231604;
    public static final int res_new = 2131231605;
    public static final int retry = 2131231606;
    /**
     * The three retry_btn_ names run 2131231607 to 2131231609 in text order: default, press,
     * selector.
     */
    public static final int retry_btn_default = 2131231607;
    public static final int retry_btn_press = 2131231608;
    public static final int retry_btn_selector = 2131231609;
    /**
     * The 70 scan_anim_ fields fill 2131231610 to 2131231679 in text order of the suffix.
     * scan_anim_1 is 2131231610, scan_anim_10 is 2131231611 and scan_anim_2 is 2131231621. So
     * scan_anim_1 plus 1 is scan_anim_10, not scan_anim_2.
     */
    public static final int scan_anim_1 = 2131231610;
    public static final int scan_anim_10 = 2131231611;
    public static final int scan_anim_11 = 2131231612;
    public static final int scan_anim_12 = 2131231613;
    public static final int scan_anim_13 = 2131231614;
    public static final int scan_anim_14 = 2131231615;
    public static final int scan_anim_15 = 2131231616;
    public static final int scan_anim_16 = 2131231617;
    public static final int scan_anim_17 = 2131231618;
    public static final int scan_anim_18 = 2131231619;
    public static final int scan_anim_19 = 2131231620;
    /**
     * scan_anim_2 is 2131231621, eleven past scan_anim_1, because scan_anim_10 to scan_anim_19
     * sort between them.
     */
    public static final int scan_anim_2 = 2131231621;
    public static final int scan_anim_20 = 2131231622;
    public static final int scan_anim_21 = 2131231623;
    public static final int scan_anim_22 = 2131231624;
    public static final int scan_anim_23 = 2131231625;
    public static final int scan_anim_24 = 2131231626;
    public static final int scan_anim_25 = 2131231627;
    public static final int scan_anim_26 = 2131231628;
    public static final int scan_anim_27 = 2131231629;
    public static final int scan_anim_28 = 2131231630;
    public static final int scan_anim_29 = 2131231631;
    public static final int scan_anim_3 = 2131231632;
    public static final int scan_anim_30 = 2131231633;
    public static final int scan_anim_31 = 2131231634;
    public static final int scan_anim_32 = 2131231635;
    public static final int scan_anim_33 = 2131231636;
    public static final int scan_anim_34 = 2131231637;
    public static final int scan_anim_35 = 2131231638;
    public static final int scan_anim_36 = 2131231639;
    public static final int scan_anim_37 = 2131231640;
    public static final int scan_anim_38 = 2131231641;
    public static final int scan_anim_39 = 2131231642;
    public static final int scan_anim_4 = 2131231643;
    public static final int scan_anim_40 = 2131231644;
    public static final int scan_anim_41 = 2131231645;
    public static final int scan_anim_42 = 2131231646;
    public static final int scan_anim_43 = 2131231647;
    public static final int scan_anim_44 = 2131231648;
    public static final int scan_anim_45 = 2131231649;
    public static final int scan_anim_46 = 2131231650;
    public static final int scan_anim_47 = 2131231651;
    public static final int scan_anim_48 = 2131231652;
    public static final int scan_anim_49 = 2131231653;
    public static final int scan_anim_5 = 2131231654;
    public static final int scan_anim_50 = 2131231655;
    public static final int scan_anim_51 = 2131231656;
    public static final int scan_anim_52 = 2131231657;
    public static final int scan_anim_53 = 2131231658;
    public static final int scan_anim_54 = 2131231659;
    public static final int scan_anim_55 = 2131231660;
    public static final int scan_anim_56 = 2131231661;
    public static final int scan_anim_57 = 2131231662;
    public static final int scan_anim_58 = 2131231663;
    public static final int scan_anim_59 = 2131231664;
    public static final int scan_anim_6 = 2131231665;
    public static final int scan_anim_60 = 2131231666;
    public static final int scan_anim_61 = 2131231667;
    public static final int scan_anim_62 = 2131231668;
    public static final int scan_anim_63 = 2131231669;
    public static final int scan_anim_64 = 2131231670;
    public static final int scan_anim_65 = 2131231671;
    public static final int scan_anim_66 = 2131231672;
    public static final int scan_anim_67 = 2131231673;
    public static final int scan_anim_68 = 2131231674;
    public static final int scan_anim_69 = 2131231675;
    public static final int scan_anim_7 = 2131231676;
    /**
     * scan_anim_70 is 2131231677, between scan_anim_7 at 2131231676 and scan_anim_8 at 2131231678.
     * scan_anim_9 holds the highest value of the block, 2131231679.
     */
    public static final int scan_anim_70 = 2131231677;
    public static final int scan_anim_8 = 2131231678;
    public static final int scan_anim_9 = 2131231679;
    /**
     * scan_grid and scan_line follow at 2131231680 and 2131231681, then scanner_line at
     * 2131231682. "scan_" sorts before "scann" because an underscore compares below "n".
     */
    public static final int scan_grid = 2131231680;
    public static final int scan_line = 2131231681;
    public static final int scanner_line = 2131231682;
    /**
     * The 25 selector_ fields lie between 2131231684 and 2131231709. That range holds 26 values,
     * so one is skipped inside. 2131231683 is also skipped just before the block.
     */
    public static final int selector_btn_landscape = 2131231684;
    public static final int selector_btn_portrait = 2131231685;
    public static final int selector_btn_rectangle_grey = 2131231686;
    public static final int selector_btn_rectangle_red = 2131231687;
    public static final int selector_btn_round_red = 2131231688;
    public static final int selector_btn_subscribe = 2131231689;
    public static final int selector_cb_study_history = 2131231690;
    /**
     * selector_danmu through selector_danmu_switch fill 2131231691 to 2131231696. The bare name
     * comes first, then its suffixed forms in text order.
     */
    public static final int selector_danmu = 2131231691;
    public static final int selector_danmu_color = 2131231692;
    public static final int selector_danmu_dark = 2131231693;
    public static final int selector_danmu_light = 2131231694;
    public static final int selector_danmu_state = 2131231695;
    public static final int selector_danmu_switch = 2131231696;
    public static final int selector_favor = 2131231697;
    public static final int selector_filter_text_red_grey = 2131231698;
    /**
     * selector_pickerview_btn is 2131231700. Here 2131231699 is skipped: it is the one gap inside
     * the selector_ block.
     */
    public static final int selector_pickerview_btn = 2131231700;
    public static final int selector_point = 2131231701;
    public static final int selector_quick_danmu = 2131231702;
    public static final int selector_rb_red = 2131231703;
    public static final int selector_rb_red_text = 2131231704;
    public static final int selector_role = 2131231705;
    public static final int selector_screening_cbx = 2131231706;
    public static final int selector_text_red = 2131231707;
    public static final int selector_web_back = 2131231708;
    public static final int selector_web_forward = 2131231709;
    /**
     * The 43 shape_ fields lie between 2131231715 and 2131231767. That range holds 53 values, so
     * ten are skipped inside. Five values, 2131231710 to 2131231714, are also skipped after
     * selector_web_forward.
     */
    public static final int shape_ad_bg = 2131231715;
    public static final int shape_advance_tag = 2131231717;
    public static final int shape_anchor_avatar_bg = 2131231718;
    public static final int shape_avatar_blur = 2131231719;
    public static final int shape_bg_comment = 2131231720;
    public static final int shape_btn_accept = 2131231721;
    public static final int shape_btn_communitication = 2131231722;
    public static final int shape_btn_disagree = 2131231723;
    public static final int shape_btn_send = 2131231724;
    /**
     * shape_count_down_bg is 2131231728, three past shape_btn_send at 2131231724.
     */
    public static final int shape_count_down_bg = 2131231728;
    public static final int shape_danmu_show_bg = 2131231729;
    public static final int shape_error_bg = 2131231731;
    public static final int shape_favor_num_bg = 2131231732;
    public static final int shape_grey_bg8 = 2131231733;
    public static final int shape_hands_up_btn = 2131231735;
    public static final int shape_hint_bg = 2131231736;
    public static final int shape_ic_bg = 2131231737;
    public static final int shape_intro_bg = 2131231738;
    public static final int shape_lianmai_invite_bg = 2131231739;
    public static final int shape_list_announcement = 2131231740;
    public static final int shape_list_danmu_bg = 2131231741;
    /**
     * shape_live is 2131231742 and shape_live_bg_white is 2131231744, with one value skipped
     * between them.
     */
    public static final int shape_live = 2131231742;
    public static final int shape_live_bg_white = 2131231744;
    public static final int shape_live_indicator = 2131231746;
    public static final int shape_live_tag = 2131231747;
    public static final int shape_new_version_btn_bg = 2131231748;
    public static final int shape_point_bg = 2131231749;
    public static final int shape_quick_danmu_bg = 2131231750;
    /**
     * shape_red_dot and shape_red_point are neighbours at 2131231751 and 2131231752. "dot" sorts
     * before "point".
     */
    public static final int shape_red_dot = 2131231751;
    public static final int shape_red_point = 2131231752;
    public static final int shape_role_bg = 2131231753;
    public static final int shape_role_image_bg = 2131231754;
    public static final int shape_round10_white = 2131231755;
    /**
     * The four shape_screening_ names fill 2131231756 to 2131231759, ordered bg before et and
     * landscape before portrait.
     */
    public static final int shape_screening_bg_landscape = 2131231756;
    public static final int shape_screening_bg_portrait = 2131231757;
    public static final int shape_screening_et_landscape = 2131231758;
    public static final int shape_screening_et_portrait = 2131231759;
    public static final int shape_searching_bg = 2131231761;
    public static final int shape_share_dialog = 2131231762;
    /**
     * shape_system_danmu_bg is 2131231763, and its _multi_line form follows at 2131231764.
     */
    public static final int shape_system_danmu_bg = 2131231763;
    public static final int shape_system_danmu_bg_multi_line = 2131231764;
    public static final int shape_toast = 2131231765;
    public static final int shape_white_16 = 2131231767;
    /**
     * stat_sys_third_app_notify is 2131231769 and sweep_pic_grid is 2131231771. Each comes after
     * one skipped value.
     */
    public static final int stat_sys_third_app_notify = 2131231769;
    public static final int sweep_pic_grid = 2131231771;
    /**
     * The 58 tab_course_ fields have five-digit suffixes from 00559 to 00616, so text order
     * matches number order. The value is 2131231772 plus (n minus 559); tab_course_00600 is
     * 2131231772 plus 41, which is 2131231813.
     */
    public static final int tab_course_00559 = 2131231772;
    public static final int tab_course_00560 = 2131231773;
    public static final int tab_course_00561 = 2131231774;
    public static final int tab_course_00562 = 2131231775;
    public static final int tab_course_00563 = 2131231776;
    public static final int tab_course_00564 = 2131231777;
    public static final int tab_course_00565 = 2131231778;
    public static final int tab_course_00566 = 2131231779;
    public static final int tab_course_00567 = 2131231780;
    public static final int tab_course_00568 = 2131231781;
    public static final int tab_course_00569 = 2131231782;
    public static final int tab_course_00570 = 2131231783;
    public static final int tab_course_00571 = 2131231784;
    public static final int tab_course_00572 = 2131231785;
    public static final int tab_course_00573 = 2131231786;
    public static final int tab_course_00574 = 2131231787;
    public static final int tab_course_00575 = 2131231788;
    public static final int tab_course_00576 = 2131231789;
    public static final int tab_course_00577 = 2131231790;
    public static final int tab_course_00578 = 2131231791;
    public static final int tab_course_00579 = 2131231792;
    public static final int tab_course_00580 = 2131231793;
    public static final int tab_course_00581 = 2131231794;
    public static final int tab_course_00582 = 2131231795;
    public static final int tab_course_00583 = 2131231796;
    public static final int tab_course_00584 = 2131231797;
    public static final int tab_course_00585 = 2131231798;
    public static final int tab_course_00586 = 2131231799;
    public static final int tab_course_00587 = 2131231800;
    public static final int tab_course_00588 = 2131231801;
    public static final int tab_course_00589 = 2131231802;
    public static final int tab_course_00590 = 2131231803;
    public static final int tab_course_00591 = 2131231804;
    public static final int tab_course_00592 = 2131231805;
    public static final int tab_course_00593 = 2131231806;
    public static final int tab_course_00594 = 2131231807;
    public static final int tab_course_00595 = 2131231808;
    public static final int tab_course_00596 = 2131231809;
    public static final int tab_course_00597 = 2131231810;
    public static final int tab_course_00598 = 2131231811;
    public static final int tab_course_00599 = 2131231812;
    public static final int tab_course_00600 = 2131231813;
    public static final int tab_course_00601 = 2131231814;
    public static final int tab_course_00602 = 2131231815;
    public static final int tab_course_00603 = 2131231816;
    public static final int tab_course_00604 = 2131231817;
    public static final int tab_course_00605 = 2131231818;
    public static final int tab_course_00606 = 2131231819;
    public static final int tab_course_00607 = 2131231820;
    public static final int tab_course_00608 = 2131231821;
    public static final int tab_course_00609 = 2131231822;
    public static final int tab_course_00610 = 2131231823;
    public static final int tab_course_00611 = 2131231824;
    public static final int tab_course_00612 = 2131231825;
    public static final int tab_course_00613 = 2131231826;
    public static final int tab_course_00614 = 2131231827;
    public static final int tab_course_00615 = 2131231828;
    public static final int tab_course_00616 = 2131231829;
    /**
     * The 60 tab_discover_ fields have two-digit suffixes from 31 to 90, continuing at 2131231830
     * right after tab_course_00616. The value is 2131231830 plus (n minus 31); tab_discover_60 is
     * 2131231859.
     */
    public static final int tab_discover_31 = 2131231830;
    public static final int tab_discover_32 = 2131231831;
    public static final int tab_discover_33 = 2131231832;
    public static final int tab_discover_34 = 2131231833;
    public static final int tab_discover_35 = 2131231834;
    public static final int tab_discover_36 = 2131231835;
    public static final int tab_discover_37 = 2131231836;
    public static final int tab_discover_38 = 2131231837;
    public static final int tab_discover_39 = 2131231838;
    public static final int tab_discover_40 = 2131231839;
    public static final int tab_discover_41 = 2131231840;
    public static final int tab_discover_42 = 2131231841;
    public static final int tab_discover_43 = 2131231842;
    public static final int tab_discover_44 = 2131231843;
    public static final int tab_discover_45 = 2131231844;
    public static final int tab_discover_46 = 2131231845;
    public static final int tab_discover_47 = 2131231846;
    public static final int tab_discover_48 = 2131231847;
    public static final int tab_discover_49 = 2131231848;
    public static final int tab_discover_50 = 2131231849;
    public static final int tab_discover_51 = 2131231850;
    public static final int tab_discover_52 = 2131231851;
    public static final int tab_discover_53 = 2131231852;
    public static final int tab_discover_54 = 2131231853;
    public static final int tab_discover_55 = 2131231854;
    public static final int tab_discover_56 = 2131231855;
    public static final int tab_discover_57 = 2131231856;
    public static final int tab_discover_58 = 2131231857;
    public static final int tab_discover_59 = 2131231858;
    public static final int tab_discover_60 = 2131231859;
    public static final int tab_discover_61 = 2131231860;
    public static final int tab_discover_62 = 2131231861;
    public static final int tab_discover_63 = 2131231862;
    public static final int tab_discover_64 = 2131231863;
    public static final int tab_discover_65 = 2131231864;
    public static final int tab_discover_66 = 2131231865;
    public static final int tab_discover_67 = 2131231866;
    public static final int tab_discover_68 = 2131231867;
    public static final int tab_discover_69 = 2131231868;
    public static final int tab_discover_70 = 2131231869;
    public static final int tab_discover_71 = 2131231870;
    public static final int tab_discover_72 = 2131231871;
    public static final int tab_discover_73 = 2131231872;
    public static final int tab_discover_74 = 2131231873;
    public static final int tab_discover_75 = 2131231874;
    public static final int tab_discover_76 = 2131231875;
    public static final int tab_discover_77 = 2131231876;
    public static final int tab_discover_78 = 2131231877;
    public static final int tab_discover_79 = 2131231878;
    public static final int tab_discover_80 = 2131231879;
    public static final int tab_discover_81 = 2131231880;
    public static final int tab_discover_82 = 2131231881;
    public static final int tab_discover_83 = 2131231882;
    public static final int tab_discover_84 = 2131231883;
    public static final int tab_discover_85 = 2131231884;
    public static final int tab_discover_86 = 2131231885;
    public static final int tab_discover_87 = 2131231886;
    public static final int tab_discover_88 = 2131231887;
    public static final int tab_discover_89 = 2131231888;
    public static final int tab_discover_90 = 2131231889;
    /**
     * The 44 tab_job_ fields, suffixes 889 to 932, start at 2131231891, with 2131231890 skipped
     * after tab_discover_90. The value is 2131231891 plus (n minus 889); tab_job_900 is
     * 2131231902.
     */
    public static final int tab_job_889 = 2131231891;
    public static final int tab_job_890 = 2131231892;
    public static final int tab_job_891 = 2131231893;
    public static final int tab_job_892 = 2131231894;
    public static final int tab_job_893 = 2131231895;
    public static final int tab_job_894 = 2131231896;
    public static final int tab_job_895 = 2131231897;
    public static final int tab_job_896 = 2131231898;
    public static final int tab_job_897 = 2131231899;
    public static final int tab_job_898 = 2131231900;
    public static final int tab_job_899 = 2131231901;
    public static final int tab_job_900 = 2131231902;
    public static final int tab_job_901 = 2131231903;
    public static final int tab_job_902 = 2131231904;
    public static final int tab_job_903 = 2131231905;
    public static final int tab_job_904 = 2131231906;
    public static final int tab_job_905 = 2131231907;
    public static final int tab_job_906 = 2131231908;
    public static final int tab_job_907 = 2131231909;
    public static final int tab_job_908 = 2131231910;
    public static final int tab_job_909 = 2131231911;
    public static final int tab_job_910 = 2131231912;
    public static final int tab_job_911 = 2131231913;
    public static final int tab_job_912 = 2131231914;
    public static final int tab_job_913 = 2131231915;
    public static final int tab_job_914 = 2131231916;
    public static final int tab_job_915 = 2131231917;
    public static final int tab_job_916 = 2131231918;
    public static final int tab_job_917 = 2131231919;
    public static final int tab_job_918 = 2131231920;
    public static final int tab_job_919 = 2131231921;
    public static final int tab_job_920 = 2131231922;
    public static final int tab_job_921 = 2131231923;
    public static final int tab_job_922 = 2131231924;
    public static final int tab_job_923 = 2131231925;
    public static final int tab_job_924 = 2131231926;
    public static final int tab_job_925 = 2131231927;
    public static final int tab_job_926 = 2131231928;
    public static final int tab_job_927 = 2131231929;
    public static final int tab_job_928 = 2131231930;
    public static final int tab_job_929 = 2131231931;
    public static final int tab_job_930 = 2131231932;
    public static final int tab_job_931 = 2131231933;
    public static final int tab_job_932 = 2131231934;
    /**
     * The 60 tab_me_ fields fill 2131231935 to 2131231994, but the suffixes 5 to 64 mix one and
     * two digits, so text order rules. tab_me_10 is the lowest value, at 2131231935, and tab_me_10
     * to tab_me_49 take the first 40 values.
     */
    public static final int tab_me_10 = 2131231935;
    public static final int tab_me_11 = 2131231936;
    public static final int tab_me_12 = 2131231937;
    public static final int tab_me_13 = 2131231938;
    public static final int tab_me_14 = 2131231939;
    public static final int tab_me_15 = 2131231940;
    public static final int tab_me_16 = 2131231941;
    public static final int tab_me_17 = 2131231942;
    public static final int tab_me_18 = 2131231943;
    public static final int tab_me_19 = 2131231944;
    public static final int tab_me_20 = 2131231945;
    public static final int tab_me_21 = 2131231946;
    public static final int tab_me_22 = 2131231947;
    public static final int tab_me_23 = 2131231948;
    public static final int tab_me_24 = 2131231949;
    public static final int tab_me_25 = 2131231950;
    public static final int tab_me_26 = 2131231951;
    public static final int tab_me_27 = 2131231952;
    public static final int tab_me_28 = 2131231953;
    public static final int tab_me_29 = 2131231954;
    public static final int tab_me_30 = 2131231955;
    public static final int tab_me_31 = 2131231956;
    public static final int tab_me_32 = 2131231957;
    public static final int tab_me_33 = 2131231958;
    public static final int tab_me_34 = 2131231959;
    public static final int tab_me_35 = 2131231960;
    public static final int tab_me_36 = 2131231961;
    public static final int tab_me_37 = 2131231962;
    public static final int tab_me_38 = 2131231963;
    public static final int tab_me_39 = 2131231964;
    public static final int tab_me_40 = 2131231965;
    public static final int tab_me_41 = 2131231966;
    public static final int tab_me_42 = 2131231967;
    public static final int tab_me_43 = 2131231968;
    public static final int tab_me_44 = 2131231969;
    public static final int tab_me_45 = 2131231970;
    public static final int tab_me_46 = 2131231971;
    public static final int tab_me_47 = 2131231972;
    public static final int tab_me_48 = 2131231973;
    public static final int tab_me_49 = 2131231974;
    /**
     * tab_me_5 is 2131231975. It sits after tab_me_49 at 2131231974, so the smallest suffix is not
     * the smallest value.
     */
    public static final int tab_me_5 = 2131231975;
    public static final int tab_me_50 = 2131231976;
    public static final int tab_me_51 = 2131231977;
    public static final int tab_me_52 = 2131231978;
    public static final int tab_me_53 = 2131231979;
    public static final int tab_me_54 = 2131231980;
    public static final int tab_me_55 = 2131231981;
    public static final int tab_me_56 = 2131231982;
    public static final int tab_me_57 = 2131231983;
    public static final int tab_me_58 = 2131231984;
    public static final int tab_me_59 = 2131231985;
    /**
     * tab_me_6 is 2131231986, after tab_me_59. tab_me_7, 8 and 9 end the block at 2131231992 to
     * 2131231994, after tab_me_64.
     */
    public static final int tab_me_6 = 2131231986;
    public static final int tab_me_60 = 2131231987;
    public static final int tab_me_61 = 2131231988;
    public static final int tab_me_62 = 2131231989;
    public static final int tab_me_63 = 2131231990;
    public static final int tab_me_64 = 2131231991;
    public static final int tab_me_7 = 2131231992;
    public static final int tab_me_8 = 2131231993;
    public static final int tab_me_9 = 2131231994;
    /**
     * The 59 tab_nshow_ fields, suffixes 887 to 945, fill 2131231995 to 2131232053 in number
     * order. The value is 2131231995 plus (n minus 887). For a suffix shared with tab_job_, in 889
     * to 932, tab_nshow_n is tab_job_n plus 106. For example, tab_job_900 is 2131231902 and
     * tab_nshow_900 is 2131232008.
     */
    public static final int tab_nshow_887 = 2131231995;
    public static final int tab_nshow_888 = 2131231996;
    public static final int tab_nshow_889 = 2131231997;
    public static final int tab_nshow_890 = 2131231998;
    public static final int tab_nshow_891 = 2131231999;
    public static final int tab_nshow_892 = 2131232000;
    public static final int tab_nshow_893 = 2131232001;
    public static final int tab_nshow_894 = 2131232002;
    public static final int tab_nshow_895 = 2131232003;
    public static final int tab_nshow_896 = 2131232004;
    public static final int tab_nshow_897 = 2131232005;
    public static final int tab_nshow_898 = 2131232006;
    public static final int tab_nshow_899 = 2131232007;
    public static final int tab_nshow_900 = 2131232008;
    public static final int tab_nshow_901 = 2131232009;
    public static final int tab_nshow_902 = 2131232010;
    public static final int tab_nshow_903 = 2131232011;
    public static final int tab_nshow_904 = 2131232012;
    public static final int tab_nshow_905 = 2131232013;
    public static final int tab_nshow_906 = 2131232014;
    public static final int tab_nshow_907 = 2131232015;
    public static final int tab_nshow_908 = 2131232016;
    public static final int tab_nshow_909 = 2131232017;
    public static final int tab_nshow_910 = 2131232018;
    public static final int tab_nshow_911 = 2131232019;
    public static final int tab_nshow_912 = 2131232020;
    public static final int tab_nshow_913 = 2131232021;
    public static final int tab_nshow_914 = 2131232022;
    public static final int tab_nshow_915 = 2131232023;
    public static final int tab_nshow_916 = 2131232024;
    public static final int tab_nshow_917 = 2131232025;
    public static final int tab_nshow_918 = 2131232026;
    public static final int tab_nshow_919 = 2131232027;
    public static final int tab_nshow_920 = 2131232028;
    public static final int tab_nshow_921 = 2131232029;
    public static final int tab_nshow_922 = 2131232030;
    public static final int tab_nshow_923 = 2131232031;
    public static final int tab_nshow_924 = 2131232032;
    public static final int tab_nshow_925 = 2131232033;
    public static final int tab_nshow_926 = 2131232034;
    public static final int tab_nshow_927 = 2131232035;
    public static final int tab_nshow_928 = 2131232036;
    public static final int tab_nshow_929 = 2131232037;
    public static final int tab_nshow_930 = 2131232038;
    public static final int tab_nshow_931 = 2131232039;
    public static final int tab_nshow_932 = 2131232040;
    public static final int tab_nshow_933 = 2131232041;
    public static final int tab_nshow_934 = 2131232042;
    public static final int tab_nshow_935 = 2131232043;
    public static final int tab_nshow_936 = 2131232044;
    public static final int tab_nshow_937 = 2131232045;
    public static final int tab_nshow_938 = 2131232046;
    public static final int tab_nshow_939 = 2131232047;
    public static final int tab_nshow_940 = 2131232048;
    public static final int tab_nshow_941 = 2131232049;
    public static final int tab_nshow_942 = 2131232050;
    public static final int tab_nshow_943 = 2131232051;
    public static final int tab_nshow_944 = 2131232052;
    public static final int tab_nshow_945 = 2131232053;
    /**
     * tag is 2131232054 and comes before every tag_ name because it is a prefix of them. From here
     * to the end of the file the values run without a gap: 56 fields for 56 values up to
     * 2131232109.
     */
    public static final int tag = 2131232054;
    public static final int tag_bg = 2131232055;
    public static final int tag_bg_red = 2131232056;
    /**
     * The three tag_bg_stage_ names are in text order, end, ongoing, pending, at 2131232057 to
     * 2131232059.
     */
    public static final int tag_bg_stage_end = 2131232057;
    public static final int tag_bg_stage_ongoing = 2131232058;
    public static final int tag_bg_stage_pending = 2131232059;
    public static final int tag_live_streaming_bg = 2131232060;
    public static final int tag_survey_bg = 2131232061;
    /**
     * The tag_task_bg_ colours follow in text order, green, grey, yellow, at 2131232062 to
     * 2131232064.
     */
    public static final int tag_task_bg_green = 2131232062;
    public static final int tag_task_bg_grey = 2131232063;
    public static final int tag_task_bg_yellow = 2131232064;
    /**
     * test_custom_background and toast_bg are 2131232065 and 2131232066. The two tooltip_frame_
     * names follow at 2131232067 and 2131232068.
     */
    public static final int test_custom_background = 2131232065;
    public static final int toast_bg = 2131232066;
    public static final int tooltip_frame_dark = 2131232067;
    public static final int tooltip_frame_light = 2131232068;
    /**
     * The twelve ucrop_ fields fill 2131232069 to 2131232080. ucrop_vector_loader comes before its
     * _animated form.
     */
    public static final int ucrop_ic_angle = 2131232069;
    public static final int ucrop_ic_crop = 2131232070;
    public static final int ucrop_ic_cross = 2131232071;
    public static final int ucrop_ic_done = 2131232072;
    public static final int ucrop_ic_next = 2131232073;
    public static final int ucrop_ic_reset = 2131232074;
    public static final int ucrop_ic_rotate = 2131232075;
    public static final int ucrop_ic_scale = 2131232076;
    public static final int ucrop_shadow_upside = 2131232077;
    public static final int ucrop_vector_ic_crop = 2131232078;
    public static final int ucrop_vector_loader = 2131232079;
    public static final int ucrop_vector_loader_animated = 2131232080;
    /**
     * The seven upsdk_ fields fill 2131232081 to 2131232087. upsdk_cancel_bg, _normal, _pressed
     * and _pressed_bg are in text order.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 2131232081;
    public static final int upsdk_cancel_bg = 2131232082;
    public static final int upsdk_cancel_normal = 2131232083;
    public static final int upsdk_cancel_pressed = 2131232084;
    public static final int upsdk_cancel_pressed_bg = 2131232085;
    public static final int upsdk_third_download_bg = 2131232086;
    public static final int upsdk_update_all_button = 2131232087;
    /**
     * The 16 video_ fields fill 2131232088 to 2131232103. Each base name, such as video_pause,
     * sits one below its _vertical form, since a shorter name sorts first.
     */
    public static final int video_bottom_bg = 2131232088;
    public static final int video_continue_bg = 2131232089;
    public static final int video_fullscreen = 2131232090;
    public static final int video_fullscreen_vertical = 2131232091;
    public static final int video_pause = 2131232092;
    public static final int video_pause_vertical = 2131232093;
    public static final int video_play = 2131232094;
    public static final int video_play_vertical = 2131232095;
    public static final int video_refresh_button = 2131232096;
    public static final int video_seekbar = 2131232097;
    /**
     * video_selection is 2131232098 and video_selection_videoview is 2131232099, again shorter
     * name first.
     */
    public static final int video_selection = 2131232098;
    public static final int video_selection_videoview = 2131232099;
    public static final int video_top_bg = 2131232100;
    public static final int video_traffic_btn = 2131232101;
    public static final int video_tumb = 2131232102;
    public static final int video_wait_bg = 2131232103;
    /**
     * voice is 2131232104. The two weibosdk_ names follow at 2131232105 and 2131232106.
     */
    public static final int voice = 2131232104;
    public static final int weibosdk_common_shadow_top = 2131232105;
    public static final int weibosdk_empty_failed = 2131232106;
    /**
     * white_radius and xue are 2131232107 and 2131232108, keeping the gapless run to the end of
     * the table.
     */
    public static final int white_radius = 2131232107;
    public static final int xue = 2131232108;
    /**
     * yxlive_bg holds the largest value, 2131232109. That is still below Integer.MAX_VALUE
     * (2147483647), so every constant in the table is a positive int.
     */
    public static final int yxlive_bg = 2131232109;

    /**
     * The constructor is private and empty, so the class cannot be instantiated from outside;
     * fields are read only through the class name.
     */
    private R$drawable() {
    }
}
