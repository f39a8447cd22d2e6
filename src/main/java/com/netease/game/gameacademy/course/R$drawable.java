/*
 * Maps drawable names to the int resource IDs that Android drawable lookups take, such as
 * Resources.getDrawable or ImageView.setImageResource. The class holds only constants and a
 * private constructor, so it has no state, no instances and no required call order; a caller reads
 * a field and passes the number on. Each value packs the package byte 0x7f, the type byte 0x07
 * shared by every field here, and a 16-bit entry index in the low half. Fields are sorted by name
 * character by character, and their IDs rise down the file. As a result, numbered frame sets whose
 * suffixes differ in length, such as answer_anim, daming_anim, like_, scan_anim and tab_me, do not
 * run in numeric order.
 */
package com.netease.game.gameacademy.course;

/**
 * Being final with a private constructor, the class can be neither extended nor instantiated; it
 * serves only as a namespace for constants. Every field is a static final int with a constant
 * initializer, so the Java compiler copies the number into each class that reads it instead of
 * loading the field at run time. A caller compiled against other values keeps its old number until
 * it is compiled again. Because they are constants, these fields may also appear as case labels in
 * a switch statement.
 */
public final class R$drawable {
  /**
   * a1 to a27 hold entries 0x0007 to 0x0021, one per name, ordered as text rather than as numbers.
   * a1 is 0x7f070007, a10 to a19 follow at 0x08 to 0x11, and only then does a2 appear at
   * 0x7f070012. A lookup for the n-th item therefore cannot be written as a1 + (n - 1): for n = 2
   * that gives 0x7f070008, which is a10. Pick these by field name or from a hand-written array of
   * the fields instead.
   */
  public static final int a1=0x7f070007;

  public static final int a10=0x7f070008;

  public static final int a11=0x7f070009;

  public static final int a12=0x7f07000a;

  public static final int a13=0x7f07000b;

  public static final int a14=0x7f07000c;

  public static final int a15=0x7f07000d;

  public static final int a16=0x7f07000e;

  public static final int a17=0x7f07000f;

  public static final int a18=0x7f070010;

  public static final int a19=0x7f070011;

  /**
   * a2 falls here, right after a19. a20 to a27 follow at entries 0x13 to 0x1a, and a3 to a9 come
   * last at 0x1b to 0x21. Any table that maps a position to one of these IDs must list the fields
   * by hand in the intended order, because the number order and the ID order agree only within the
   * two-digit run.
   */
  public static final int a2=0x7f070012;

  public static final int a20=0x7f070013;

  public static final int a21=0x7f070014;

  public static final int a22=0x7f070015;

  public static final int a23=0x7f070016;

  public static final int a24=0x7f070017;

  public static final int a25=0x7f070018;

  public static final int a26=0x7f070019;

  public static final int a27=0x7f07001a;

  public static final int a3=0x7f07001b;

  public static final int a4=0x7f07001c;

  public static final int a5=0x7f07001d;

  public static final int a6=0x7f07001e;

  public static final int a7=0x7f07001f;

  public static final int a8=0x7f070020;

  public static final int a9=0x7f070021;

  /**
   * The abc_ names pick up at entry 0x0022, directly after a9 at 0x0021, and run to
   * abc_vector_test at 0x0070. Every name has its own ID, including the _anim, _alpha, _mtrl and
   * _material variants, so two look-alike drawables still carry different numbers. Replacing one
   * field with a similar name loads a different resource, and Android raises no error when it
   * does.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070022;

  public static final int abc_action_bar_item_background_material=0x7f070023;

  public static final int abc_btn_borderless_material=0x7f070024;

  public static final int abc_btn_check_material=0x7f070025;

  /**
   * abc_btn_check_material (0x25) and abc_btn_check_material_anim (0x26) are neighbouring but
   * separate entries. Either one resolves in a drawable lookup, so passing the wrong one compiles
   * and runs without complaint and only changes what is drawn.
   */
  public static final int abc_btn_check_material_anim=0x7f070026;

  /**
   * The numeric tails _000 and _015 belong to the names and sort as text: _000 comes first at
   * 0x27, then _015 at 0x28. The radio pair repeats this at 0x2d and 0x2e, and the switch pair
   * _00001 and _00012 follows at 0x2f and 0x30. The tails are fixed parts of the names, not
   * indexes that code can compute.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f070027;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f070028;

  public static final int abc_btn_colored_material=0x7f070029;

  public static final int abc_btn_default_mtrl_shape=0x7f07002a;

  public static final int abc_btn_radio_material=0x7f07002b;

  public static final int abc_btn_radio_material_anim=0x7f07002c;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f07002d;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f07002e;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07002f;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070030;

  public static final int abc_cab_background_internal_bg=0x7f070031;

  public static final int abc_cab_background_top_material=0x7f070032;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f070033;

  public static final int abc_control_background_material=0x7f070034;

  public static final int abc_dialog_material_background=0x7f070035;

  public static final int abc_edit_text_material=0x7f070036;

  /**
   * The abc_ic_ icons run from abc_ic_ab_back_material at 0x37 to abc_ic_voice_search_api_material
   * at 0x43 in name order. Their position in this list says nothing about where or when they are
   * shown; callers must name each one directly.
   */
  public static final int abc_ic_ab_back_material=0x7f070037;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070038;

  public static final int abc_ic_clear_material=0x7f070039;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07003a;

  public static final int abc_ic_go_search_api_material=0x7f07003b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07003c;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07003d;

  public static final int abc_ic_menu_overflow_material=0x7f07003e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07003f;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070040;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f070041;

  public static final int abc_ic_search_api_material=0x7f070042;

  public static final int abc_ic_voice_search_api_material=0x7f070043;

  /**
   * The _holo_dark and _holo_light variants sit next to each other, dark first, for example 0x44
   * and 0x45 here and 0x4a and 0x4b for the pressed pair below. Code that picks a variant from a
   * theme flag has to hold both field references. Adding 1 to the dark ID happens to give the
   * light one in these pairs, but nothing in the constants guarantees that.
   */
  public static final int abc_item_background_holo_dark=0x7f070044;

  public static final int abc_item_background_holo_light=0x7f070045;

  public static final int abc_list_divider_material=0x7f070046;

  public static final int abc_list_divider_mtrl_alpha=0x7f070047;

  public static final int abc_list_focused_holo=0x7f070048;

  public static final int abc_list_longpressed_holo=0x7f070049;

  public static final int abc_list_pressed_holo_dark=0x7f07004a;

  public static final int abc_list_pressed_holo_light=0x7f07004b;

  /**
   * The two selector transitions take 0x4c and 0x4d, the disabled pair 0x4e and 0x4f, and the
   * plain selector pair 0x50 and 0x51. Each is a distinct resource even where only the suffix
   * differs.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f07004c;

  public static final int abc_list_selector_background_transition_holo_light=0x7f07004d;

  public static final int abc_list_selector_disabled_holo_dark=0x7f07004e;

  public static final int abc_list_selector_disabled_holo_light=0x7f07004f;

  public static final int abc_list_selector_holo_dark=0x7f070050;

  public static final int abc_list_selector_holo_light=0x7f070051;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070052;

  public static final int abc_popup_background_mtrl_mult=0x7f070053;

  public static final int abc_ratingbar_indicator_material=0x7f070054;

  public static final int abc_ratingbar_material=0x7f070055;

  public static final int abc_ratingbar_small_material=0x7f070056;

  /**
   * The scrubber, seekbar and spinner entries occupy 0x57 to 0x60. The _000 and _005 tails on the
   * scrubber pressed pair sort as text, giving 0x58 then 0x59.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070057;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070058;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070059;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f07005a;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f07005b;

  public static final int abc_seekbar_thumb_material=0x7f07005c;

  public static final int abc_seekbar_tick_mark_material=0x7f07005d;

  public static final int abc_seekbar_track_material=0x7f07005e;

  public static final int abc_spinner_mtrl_am_alpha=0x7f07005f;

  public static final int abc_spinner_textfield_background_material=0x7f070060;

  public static final int abc_star_black_48dp=0x7f070061;

  public static final int abc_star_half_black_48dp=0x7f070062;

  public static final int abc_switch_thumb_material=0x7f070063;

  public static final int abc_switch_track_mtrl_alpha=0x7f070064;

  public static final int abc_tab_indicator_material=0x7f070065;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f070066;

  public static final int abc_text_cursor_material=0x7f070067;

  /**
   * The left, middle and right selection handles get 0x68, 0x69 and 0x6a purely because their
   * names sort in that order. Code must not rely on this order to mean anything about on-screen
   * position.
   */
  public static final int abc_text_select_handle_left_mtrl=0x7f070068;

  public static final int abc_text_select_handle_middle_mtrl=0x7f070069;

  public static final int abc_text_select_handle_right_mtrl=0x7f07006a;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f07006b;

  public static final int abc_textfield_default_mtrl_alpha=0x7f07006c;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f07006d;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f07006e;

  public static final int abc_textfield_search_material=0x7f07006f;

  /**
   * abc_vector_test at 0x70 closes the abc_ range. The next field, answer_anim_1, continues at
   * 0x71.
   */
  public static final int abc_vector_test=0x7f070070;

  /**
   * answer_anim has 23 frames at 0x71 to 0x87, in text order: 1, then 10 to 19, then 2, then 20 to
   * 23, then 3 to 9. Starting from answer_anim_1 = 0x7f070071 and adding one gives 0x7f070072,
   * which is answer_anim_10, not answer_anim_2. A frame sequence built from these must list the
   * fields explicitly in frame order.
   */
  public static final int answer_anim_1=0x7f070071;

  public static final int answer_anim_10=0x7f070072;

  public static final int answer_anim_11=0x7f070073;

  public static final int answer_anim_12=0x7f070074;

  public static final int answer_anim_13=0x7f070075;

  public static final int answer_anim_14=0x7f070076;

  public static final int answer_anim_15=0x7f070077;

  public static final int answer_anim_16=0x7f070078;

  public static final int answer_anim_17=0x7f070079;

  public static final int answer_anim_18=0x7f07007a;

  public static final int answer_anim_19=0x7f07007b;

  /**
   * answer_anim_2 is 0x7c, placed after answer_anim_19 at 0x7b. answer_anim_20 to 23 take 0x7d to
   * 0x80 before answer_anim_3 appears.
   */
  public static final int answer_anim_2=0x7f07007c;

  public static final int answer_anim_20=0x7f07007d;

  public static final int answer_anim_21=0x7f07007e;

  public static final int answer_anim_22=0x7f07007f;

  public static final int answer_anim_23=0x7f070080;

  /**
   * answer_anim_3 at 0x81 through answer_anim_9 at 0x87 end the set. The last frame by number, 23,
   * is therefore not the highest ID; answer_anim_9 is.
   */
  public static final int answer_anim_3=0x7f070081;

  public static final int answer_anim_4=0x7f070082;

  public static final int answer_anim_5=0x7f070083;

  public static final int answer_anim_6=0x7f070084;

  public static final int answer_anim_7=0x7f070085;

  public static final int answer_anim_8=0x7f070086;

  public static final int answer_anim_9=0x7f070087;

  /**
   * attach_load is 0x7f070089, while the field before it, answer_anim_9, is 0x7f070087. Entry
   * indexes are not dense across the class, so no ID may be found by stepping from a neighbouring
   * field. attach_load_img follows at 0x8a.
   */
  public static final int attach_load=0x7f070089;

  public static final int attach_load_img=0x7f07008a;

  public static final int attachment_iv=0x7f07008b;

  public static final int avatar_bg=0x7f07008c;

  /**
   * avd_hide_password (0x8d) and avd_show_password (0x8e) form a separate pair. Code that switches
   * between the two states must hold both fields; neither is derived from the other.
   */
  public static final int avd_hide_password=0x7f07008d;

  public static final int avd_show_password=0x7f07008e;

  public static final int back_white=0x7f07008f;

  /**
   * banner_disenable (0x90) and banner_enable (0x91) are kept under these exact names. A reference
   * has to match them character for character, because a field that does not exist is a compile
   * error, not a fallback.
   */
  public static final int banner_disenable=0x7f070090;

  public static final int banner_enable=0x7f070091;

  public static final int banner_in_bg=0x7f070092;

  /**
   * banner_selector_point_hollow is a different field from bga_banner_selector_point_hollow
   * further down (0x93 against 0xd9). They are not interchangeable IDs, even though the names end
   * alike.
   */
  public static final int banner_selector_point_hollow=0x7f070093;

  public static final int base_check_box=0x7f070094;

  /**
   * The base_icon_ entries run from base_icon_back at 0x95 to base_icon_weibo at 0xad in name
   * order. Paired states such as light_off and light_up, or toast_failed and toast_ok, sit next to
   * each other only because of that sort.
   */
  public static final int base_icon_back=0x7f070095;

  public static final int base_icon_close=0x7f070096;

  public static final int base_icon_copy=0x7f070097;

  public static final int base_icon_download_bg=0x7f070098;

  public static final int base_icon_download_close=0x7f070099;

  public static final int base_icon_favorite=0x7f07009a;

  public static final int base_icon_fresh=0x7f07009b;

  public static final int base_icon_host=0x7f07009c;

  public static final int base_icon_light_off=0x7f07009d;

  public static final int base_icon_light_up=0x7f07009e;

  public static final int base_icon_more=0x7f07009f;

  public static final int base_icon_open_browsers=0x7f0700a0;

  public static final int base_icon_play=0x7f0700a1;

  public static final int base_icon_qq=0x7f0700a2;

  public static final int base_icon_qr_white=0x7f0700a3;

  public static final int base_icon_toast_failed=0x7f0700a4;

  public static final int base_icon_toast_ok=0x7f0700a5;

  public static final int base_icon_video_wechat_friend=0x7f0700a6;

  /**
   * The four web navigation icons take 0xa7 to 0xaa: next_disable, next_enable, prev_disable,
   * prev_enable. A caller that enables or disables a control swaps between the _disable and
   * _enable field of the same direction; mixing directions would compile and resolve without any
   * error.
   */
  public static final int base_icon_web_next_disable=0x7f0700a7;

  public static final int base_icon_web_next_enable=0x7f0700a8;

  public static final int base_icon_web_prev_disable=0x7f0700a9;

  public static final int base_icon_web_prev_enable=0x7f0700aa;

  public static final int base_icon_wechat=0x7f0700ab;

  public static final int base_icon_wechat_friend=0x7f0700ac;

  public static final int base_icon_weibo=0x7f0700ad;

  /**
   * base_progress_bg (0xae) and base_refreshing (0xaf) close the base_ names. The short name batch
   * follows at 0xb0.
   */
  public static final int base_progress_bg=0x7f0700ae;

  public static final int base_refreshing=0x7f0700af;

  public static final int batch=0x7f0700b0;

  /**
   * The bg_ entries begin at 0xb1 and skip indexes along the way: bg_annoncement_dialog is 0xb1
   * but bg_btn_rectangle_red_grey is 0xb3, and bg_cb_selected is 0xb5. This is one more reason
   * never to compute these IDs; take them only from the fields.
   */
  public static final int bg_annoncement_dialog=0x7f0700b1;

  public static final int bg_btn_rectangle_red_grey=0x7f0700b3;

  /**
   * bg_cb_selected (0xb5) and bg_cb_unselect (0xb6) are the two checkbox backgrounds. Code that
   * toggles between them has to pick the field, because the values do not encode the state.
   */
  public static final int bg_cb_selected=0x7f0700b5;

  public static final int bg_cb_unselect=0x7f0700b6;

  public static final int bg_comments_quote_bottom=0x7f0700b7;

  public static final int bg_comments_quote_top=0x7f0700b8;

  public static final int bg_course_search=0x7f0700ba;

  public static final int bg_danmu_switch=0x7f0700bb;

  public static final int bg_et_search=0x7f0700bc;

  public static final int bg_filter=0x7f0700bd;

  public static final int bg_hands_up=0x7f0700be;

  public static final int bg_item=0x7f0700bf;

  /**
   * bg_play_with_mobile_net is 0xc3 after bg_item at 0xbf, another jump in the entry index. The
   * player control panel bottom and top backgrounds follow at 0xc4 and 0xc5.
   */
  public static final int bg_play_with_mobile_net=0x7f0700c3;

  public static final int bg_player_control_panel_bottom=0x7f0700c4;

  public static final int bg_player_control_panel_top=0x7f0700c5;

  public static final int bg_qa_source=0x7f0700c6;

  public static final int bg_refresh_text=0x7f0700ca;

  /**
   * bg_seek_bar (0xcf) and bg_seek_bar_landscape (0xd0) are separate IDs. Code choosing by
   * orientation must name each one.
   */
  public static final int bg_seek_bar=0x7f0700cf;

  public static final int bg_seek_bar_landscape=0x7f0700d0;

  public static final int bg_solid_orange=0x7f0700d1;

  public static final int bg_splash_time=0x7f0700d2;

  public static final int bg_text_type=0x7f0700d4;

  public static final int bg_voice=0x7f0700d5;

  /**
   * The bga_ entries take 0xd7 to 0xda: the disabled and enabled points, then the hollow and solid
   * selectors. The prefix belongs to the name, so these do not clash with the unprefixed banner_
   * fields above.
   */
  public static final int bga_banner_point_disabled=0x7f0700d7;

  public static final int bga_banner_point_enabled=0x7f0700d8;

  public static final int bga_banner_selector_point_hollow=0x7f0700d9;

  public static final int bga_banner_selector_point_solid=0x7f0700da;

  public static final int black_bg=0x7f0700db;

  public static final int blue_bg=0x7f0700dc;

  public static final int boot_page_skip=0x7f0700dd;

  public static final int boot_page_start=0x7f0700de;

  /**
   * The boxing_ entries run from 0xdf to 0xe3. The btn_bg_disable and btn_bg_enable pair is
   * adjacent at 0xdf and 0xe0.
   */
  public static final int boxing_btn_bg_disable=0x7f0700df;

  public static final int boxing_btn_bg_enable=0x7f0700e0;

  public static final int boxing_check_box_photo=0x7f0700e1;

  public static final int boxing_press_item_clear_bg=0x7f0700e2;

  public static final int boxing_unchecked=0x7f0700e3;

  public static final int btn_bg_download=0x7f0700e4;

  /**
   * The checkbox states and their transitions are four separate IDs: checked 0xe5,
   * checked_to_unchecked 0xe6, unchecked 0xe7, unchecked_to_checked 0xe8. A transition ID is not a
   * state ID, so code that sets a resting image must use the plain checked or unchecked field.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f0700e5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0700e6;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0700e7;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0700e8;

  /**
   * btn_play (0xe9) and btn_play_vertical (0xea) are distinct. The jump to btn_radio_off_mtrl at
   * 0xec is one more gap in the entry index.
   */
  public static final int btn_play=0x7f0700e9;

  public static final int btn_play_vertical=0x7f0700ea;

  /**
   * The radio entries follow the checkbox pattern: off 0xec, off_to_on 0xed, on 0xee, on_to_off
   * 0xef. The resting states and the transitions each have their own ID.
   */
  public static final int btn_radio_off_mtrl=0x7f0700ec;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0700ed;

  public static final int btn_radio_on_mtrl=0x7f0700ee;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0700ef;

  public static final int btn_white_round_corner=0x7f0700f0;

  public static final int cache_bottom_bg=0x7f0700f3;

  public static final int cb_normal=0x7f0700f4;

  public static final int checkbox_live=0x7f0700f5;

  public static final int comment_bg=0x7f0700f7;

  public static final int corner=0x7f0700fa;

  /**
   * daming_anim has 40 frames at 0xfb to 0x122, in text order. daming_anim_1 is 0xfb and
   * daming_anim_10 is 0xfc, and daming_anim_2 only appears at 0x106, after the ten-to-nineteen
   * run. A frame list must name each field in frame order; base-plus-offset arithmetic picks the
   * wrong frame from the second one on.
   */
  public static final int daming_anim_1=0x7f0700fb;

  public static final int daming_anim_10=0x7f0700fc;

  public static final int daming_anim_11=0x7f0700fd;

  public static final int daming_anim_12=0x7f0700fe;

  public static final int daming_anim_13=0x7f0700ff;

  public static final int daming_anim_14=0x7f070100;

  public static final int daming_anim_15=0x7f070101;

  public static final int daming_anim_16=0x7f070102;

  public static final int daming_anim_17=0x7f070103;

  public static final int daming_anim_18=0x7f070104;

  public static final int daming_anim_19=0x7f070105;

  /**
   * daming_anim_2 at 0x106 is followed by 20 to 29 at 0x107 to 0x110. daming_anim_3 comes next at
   * 0x111, and 30 to 39 follow it.
   */
  public static final int daming_anim_2=0x7f070106;

  public static final int daming_anim_20=0x7f070107;

  public static final int daming_anim_21=0x7f070108;

  public static final int daming_anim_22=0x7f070109;

  public static final int daming_anim_23=0x7f07010a;

  public static final int daming_anim_24=0x7f07010b;

  public static final int daming_anim_25=0x7f07010c;

  public static final int daming_anim_26=0x7f07010d;

  public static final int daming_anim_27=0x7f07010e;

  public static final int daming_anim_28=0x7f07010f;

  public static final int daming_anim_29=0x7f070110;

  public static final int daming_anim_3=0x7f070111;

  public static final int daming_anim_30=0x7f070112;

  public static final int daming_anim_31=0x7f070113;

  public static final int daming_anim_32=0x7f070114;

  public static final int daming_anim_33=0x7f070115;

  public static final int daming_anim_34=0x7f070116;

  public static final int daming_anim_35=0x7f070117;

  public static final int daming_anim_36=0x7f070118;

  public static final int daming_anim_37=0x7f070119;

  public static final int daming_anim_38=0x7f07011a;

  public static final int daming_anim_39=0x7f07011b;

  /**
   * daming_anim_4 (0x11c) comes before daming_anim_40 (0x11d), which is the highest-numbered
   * frame. daming_anim_5 to 9 then take 0x11e to 0x122, so frame 9 has the largest ID of the set.
   */
  public static final int daming_anim_4=0x7f07011c;

  public static final int daming_anim_40=0x7f07011d;

  public static final int daming_anim_5=0x7f07011e;

  public static final int daming_anim_6=0x7f07011f;

  public static final int daming_anim_7=0x7f070120;

  public static final int daming_anim_8=0x7f070121;

  public static final int daming_anim_9=0x7f070122;

  /**
   * danmu_anim also has 40 frames, at 0x123 to 0x14a. It starts at the index right after
   * daming_anim_9 and follows the same text ordering: danmu_anim_10 is 0x124 and danmu_anim_2 is
   * 0x12e. The two sets share frame numbers but never share IDs.
   */
  public static final int danmu_anim_1=0x7f070123;

  public static final int danmu_anim_10=0x7f070124;

  public static final int danmu_anim_11=0x7f070125;

  public static final int danmu_anim_12=0x7f070126;

  public static final int danmu_anim_13=0x7f070127;

  public static final int danmu_anim_14=0x7f070128;

  public static final int danmu_anim_15=0x7f070129;

  public static final int danmu_anim_16=0x7f07012a;

  public static final int danmu_anim_17=0x7f07012b;

  public static final int danmu_anim_18=0x7f07012c;

  public static final int danmu_anim_19=0x7f07012d;

  public static final int danmu_anim_2=0x7f07012e;

  public static final int danmu_anim_20=0x7f07012f;

  public static final int danmu_anim_21=0x7f070130;

  public static final int danmu_anim_22=0x7f070131;

  public static final int danmu_anim_23=0x7f070132;

  public static final int danmu_anim_24=0x7f070133;

  public static final int danmu_anim_25=0x7f070134;

  public static final int danmu_anim_26=0x7f070135;

  public static final int danmu_anim_27=0x7f070136;

  public static final int danmu_anim_28=0x7f070137;

  public static final int danmu_anim_29=0x7f070138;

  public static final int danmu_anim_3=0x7f070139;

  public static final int danmu_anim_30=0x7f07013a;

  public static final int danmu_anim_31=0x7f07013b;

  public static final int danmu_anim_32=0x7f07013c;

  public static final int danmu_anim_33=0x7f07013d;

  public static final int danmu_anim_34=0x7f07013e;

  public static final int danmu_anim_35=0x7f07013f;

  public static final int danmu_anim_36=0x7f070140;

  public static final int danmu_anim_37=0x7f070141;

  public static final int danmu_anim_38=0x7f070142;

  public static final int danmu_anim_39=0x7f070143;

  public static final int danmu_anim_4=0x7f070144;

  public static final int danmu_anim_40=0x7f070145;

  public static final int danmu_anim_5=0x7f070146;

  public static final int danmu_anim_6=0x7f070147;

  public static final int danmu_anim_7=0x7f070148;

  public static final int danmu_anim_8=0x7f070149;

  public static final int danmu_anim_9=0x7f07014a;

  /**
   * The danmu_ controls take 0x14b to 0x151: close, disable, enable, open, role_selected,
   * screening, setting. Pairs such as close and open, or disable and enable, are separate
   * resources, so code that reflects an on or off state must choose the field for each state.
   */
  public static final int danmu_close=0x7f07014b;

  public static final int danmu_disable=0x7f07014c;

  public static final int danmu_enable=0x7f07014d;

  public static final int danmu_open=0x7f07014e;

  public static final int danmu_role_selected=0x7f07014f;

  public static final int danmu_screening=0x7f070150;

  public static final int danmu_setting=0x7f070151;

  /**
   * The design_ entries run from 0x152 to 0x157. design_ic_visibility and design_ic_visibility_off
   * are adjacent but separate, and design_password_eye is a third, distinct ID.
   */
  public static final int design_bottom_navigation_item_background=0x7f070152;

  public static final int design_fab_background=0x7f070153;

  public static final int design_ic_visibility=0x7f070154;

  public static final int design_ic_visibility_off=0x7f070155;

  public static final int design_password_eye=0x7f070156;

  public static final int design_snackbar_background=0x7f070157;

  /**
   * dialog_background begins at 0x15d, well past design_snackbar_background at 0x157.
   * dialog_option_def and dialog_option_press below are the two separate option states.
   */
  public static final int dialog_background=0x7f07015d;

  public static final int dialog_bg=0x7f07015e;

  public static final int dialog_option_background=0x7f07015f;

  public static final int dialog_option_def=0x7f070160;

  public static final int dialog_option_press=0x7f070161;

  public static final int dialog_title_background=0x7f070162;

  public static final int document_pdf_bg=0x7f070165;

  public static final int double_arrow=0x7f070166;

  public static final int download=0x7f070167;

  public static final int download_finished=0x7f070168;

  public static final int download_full_screen=0x7f070169;

  public static final int downloading=0x7f07016a;

  public static final int floating_action_mode_shape=0x7f07016c;

  /**
   * guide_one, guide_three and guide_two sort as words, giving 0x16f, 0x170 and 0x171. In ID
   * order, three therefore comes before two. A page sequence must list the fields as one, two,
   * three explicitly; sorting them by ID would show the third page second.
   */
  public static final int guide_one=0x7f07016f;

  public static final int guide_three=0x7f070170;

  public static final int guide_two=0x7f070171;

  public static final int hands_up=0x7f070172;

  /**
   * The ic_ icons start at 0x176 and skip indexes here and there; ic_announcement_close is 0x177
   * but ic_arrow_down is 0x179. Each must be looked up by its field.
   */
  public static final int ic_announcement=0x7f070176;

  public static final int ic_announcement_close=0x7f070177;

  public static final int ic_arrow_down=0x7f070179;

  public static final int ic_arrow_up=0x7f07017b;

  public static final int ic_avatar=0x7f07017d;

  public static final int ic_avatar_blur_default=0x7f07017e;

  /**
   * The boot page indicator normal and select states are 0x181 and 0x182. A pager indicator that
   * swaps between them for each page needs both fields.
   */
  public static final int ic_boot_page_indicator_normal=0x7f070181;

  public static final int ic_boot_page_indicator_select=0x7f070182;

  public static final int ic_boxing_artwork=0x7f070183;

  public static final int ic_boxing_broken_image=0x7f070184;

  public static final int ic_boxing_camera_white=0x7f070185;

  public static final int ic_boxing_check_black=0x7f070186;

  public static final int ic_boxing_close=0x7f070187;

  public static final int ic_boxing_default_image=0x7f070188;

  public static final int ic_boxing_play=0x7f070189;

  /**
   * ic_check (0x18b) and ic_checked (0x18c) are different resources even though the names differ
   * by two letters. Choose deliberately.
   */
  public static final int ic_check=0x7f07018b;

  public static final int ic_checked=0x7f07018c;

  public static final int ic_clock_black_24dp=0x7f07018d;

  public static final int ic_close=0x7f07018e;

  public static final int ic_color_hook=0x7f070190;

  public static final int ic_daming_king=0x7f070191;

  /**
   * The ic_danmu_color states sit at 0x192, 0x193 and 0x194: base, disable, selected. They are
   * matched by the ic_quick_danmu and ic_role families further down.
   */
  public static final int ic_danmu_color=0x7f070192;

  public static final int ic_danmu_color_disable=0x7f070193;

  public static final int ic_danmu_color_selected=0x7f070194;

  public static final int ic_danmu_king=0x7f070195;

  public static final int ic_danmu_setting=0x7f070196;

  public static final int ic_danmu_shield=0x7f070197;

  public static final int ic_desc=0x7f070198;

  public static final int ic_down=0x7f070199;

  public static final int ic_eat=0x7f07019a;

  /**
   * ic_favor (0x19c) and ic_favor_pressed (0x19d) are the two favour states. selector_favor,
   * further down, is a separate ID of its own.
   */
  public static final int ic_favor=0x7f07019c;

  public static final int ic_favor_pressed=0x7f07019d;

  public static final int ic_fold=0x7f0701a1;

  /**
   * Each ic_four_ icon has a _dark twin one entry higher: four at 0x1a2 and 0x1a3, one at 0x1a4
   * and 0x1a5, three at 0x1a6 and 0x1a7, two at 0x1a8 and 0x1a9. The word order (four, one, three,
   * two) comes from the name sort, not from any numeric meaning.
   */
  public static final int ic_four_four=0x7f0701a2;

  public static final int ic_four_four_dark=0x7f0701a3;

  public static final int ic_four_one=0x7f0701a4;

  public static final int ic_four_one_dark=0x7f0701a5;

  public static final int ic_four_three=0x7f0701a6;

  public static final int ic_four_three_dark=0x7f0701a7;

  public static final int ic_four_two=0x7f0701a8;

  public static final int ic_four_two_dark=0x7f0701a9;

  public static final int ic_hands=0x7f0701aa;

  public static final int ic_input_clear=0x7f0701ab;

  public static final int ic_intro_left=0x7f0701ac;

  public static final int ic_intro_right=0x7f0701ad;

  public static final int ic_keyboard_black_24dp=0x7f0701ae;

  /**
   * ic_like is 0x1b1, after ic_keyboard_black_24dp at 0x1ae. ic_live_share_dark and
   * ic_live_share_white are the pair at 0x1b3 and 0x1b4.
   */
  public static final int ic_like=0x7f0701b1;

  public static final int ic_live_share_dark=0x7f0701b3;

  public static final int ic_live_share_white=0x7f0701b4;

  public static final int ic_lock=0x7f0701b6;

  public static final int ic_menu_back=0x7f0701ba;

  public static final int ic_more=0x7f0701bb;

  /**
   * The ic_mtrl_ icons take 0x1bc to 0x1bf. They are separate from the mtrl_ entries further down,
   * and each is referenced only by its full name.
   */
  public static final int ic_mtrl_checked_circle=0x7f0701bc;

  public static final int ic_mtrl_chip_checked_black=0x7f0701bd;

  public static final int ic_mtrl_chip_checked_circle=0x7f0701be;

  public static final int ic_mtrl_chip_close_circle=0x7f0701bf;

  public static final int ic_negative_plan=0x7f0701c0;

  /**
   * ic_new_daming_king and ic_new_danmu_king (0x1c1, 0x1c2) are distinct from ic_daming_king and
   * ic_danmu_king above (0x191, 0x195). Changing which prefix a caller uses changes the drawable.
   */
  public static final int ic_new_daming_king=0x7f0701c1;

  public static final int ic_new_danmu_king=0x7f0701c2;

  public static final int ic_no_role=0x7f0701c3;

  public static final int ic_play=0x7f0701c5;

  public static final int ic_play_lock=0x7f0701c6;

  public static final int ic_play_start=0x7f0701c7;

  public static final int ic_poster_btn=0x7f0701c8;

  public static final int ic_question_delete=0x7f0701cc;

  /**
   * The quick danmu icon has four states: base 0x1cd, close 0x1ce, disable 0x1cf, selected 0x1d0.
   * selector_quick_danmu is a separate ID from all four.
   */
  public static final int ic_quick_danmu=0x7f0701cd;

  public static final int ic_quick_danmu_close=0x7f0701ce;

  public static final int ic_quick_danmu_disable=0x7f0701cf;

  public static final int ic_quick_danmu_selected=0x7f0701d0;

  public static final int ic_retry=0x7f0701d1;

  /**
   * ic_role, ic_role_disable and ic_role_selected are 0x1d2 to 0x1d4. ic_no_role at 0x1c3 is a
   * separate resource outside this run.
   */
  public static final int ic_role=0x7f0701d2;

  public static final int ic_role_disable=0x7f0701d3;

  public static final int ic_role_selected=0x7f0701d4;

  public static final int ic_scan=0x7f0701d5;

  public static final int ic_screening_delete=0x7f0701d7;

  public static final int ic_seekbar_thumb=0x7f0701d8;

  public static final int ic_tab_indicator=0x7f0701d9;

  public static final int ic_topic=0x7f0701dc;

  public static final int ic_unlock=0x7f0701dd;

  public static final int ic_verify_close=0x7f0701de;

  /**
   * ico_boxing_ and icon_ are distinct name families: ico_boxing_ takes 0x1e9 to 0x1ee, and icon_
   * begins right after at 0x1ef. A field resolves only by its exact spelling.
   */
  public static final int ico_boxing_artworkoff=0x7f0701e9;

  public static final int ico_boxing_loading=0x7f0701ea;

  public static final int ico_boxing_more=0x7f0701eb;

  public static final int ico_boxing_pack_up=0x7f0701ec;

  public static final int ico_boxing_spread=0x7f0701ed;

  public static final int ico_boxing_unloaded=0x7f0701ee;

  /**
   * The icon_ entries begin at 0x1ef with the numbered sizes icon_60_fullscreen, icon_72_pause and
   * icon_72_play. Digits sort before letters, so these come first within the prefix.
   */
  public static final int icon_60_fullscreen=0x7f0701ef;

  public static final int icon_72_pause=0x7f0701f0;

  public static final int icon_72_play=0x7f0701f1;

  public static final int icon_activity_empty=0x7f0701f2;

  public static final int icon_activity_remind=0x7f0701f3;

  public static final int icon_arrow_down_black=0x7f0701f5;

  public static final int icon_arrow_down_red=0x7f0701f6;

  /**
   * Three default avatars are kept separately: the plain default at 0x1f7, student at 0x1f8 and
   * teacher at 0x1f9. The earlier ic_avatar and ic_avatar_blur_default are yet other IDs.
   */
  public static final int icon_avatar_default=0x7f0701f7;

  public static final int icon_avatar_default_student=0x7f0701f8;

  public static final int icon_avatar_default_teacher=0x7f0701f9;

  /**
   * The bottom toolbar icons come in state pairs: collect 0x1fa and collected 0x1fb, like 0x1fc
   * and liked 0x1fd, then talk 0x1fe alone. A toggle must hold both fields of its pair.
   */
  public static final int icon_bottom_toolbar_collect=0x7f0701fa;

  public static final int icon_bottom_toolbar_collected=0x7f0701fb;

  public static final int icon_bottom_toolbar_like=0x7f0701fc;

  public static final int icon_bottom_toolbar_liked=0x7f0701fd;

  public static final int icon_bottom_toolbar_talk=0x7f0701fe;

  public static final int icon_broadcast=0x7f0701ff;

  public static final int icon_camera=0x7f070200;

  public static final int icon_comment_empty=0x7f070201;

  public static final int icon_comment_more=0x7f070202;

  public static final int icon_comments=0x7f070203;

  public static final int icon_course=0x7f070204;

  public static final int icon_data_empty=0x7f070205;

  public static final int icon_delete_img=0x7f070206;

  public static final int icon_down=0x7f070207;

  public static final int icon_download=0x7f070208;

  public static final int icon_editors_recommend=0x7f070209;

  public static final int icon_favorite_empty=0x7f07020a;

  /**
   * The icon_function_ entries run from 0x20b to 0x212, with the like and liked pair at 0x20f and
   * 0x210. They are separate from the bottom toolbar like icons above.
   */
  public static final int icon_function_clear=0x7f07020b;

  public static final int icon_function_delete=0x7f07020c;

  public static final int icon_function_go=0x7f07020d;

  public static final int icon_function_gone=0x7f07020e;

  public static final int icon_function_like=0x7f07020f;

  public static final int icon_function_liked=0x7f070210;

  public static final int icon_function_search=0x7f070211;

  public static final int icon_function_talk=0x7f070212;

  public static final int icon_give_like=0x7f070213;

  public static final int icon_info_empty=0x7f070214;

  public static final int icon_learn=0x7f070215;

  public static final int icon_learn_history_empty=0x7f070216;

  public static final int icon_light_close=0x7f070217;

  public static final int icon_light_up=0x7f070218;

  /**
   * icon_like_disable (0x219) and icon_like_enable (0x21a) are a third like-related pair. They are
   * not interchangeable with the function or toolbar like icons.
   */
  public static final int icon_like_disable=0x7f070219;

  public static final int icon_like_enable=0x7f07021a;

  public static final int icon_line=0x7f07021b;

  public static final int icon_list_empty=0x7f07021c;

  public static final int icon_master=0x7f07021d;

  public static final int icon_master_detail=0x7f07021e;

  /**
   * icon_nav_ begins at 0x225, after icon_master_detail at 0x21e. Several nav icons have a _white
   * twin: back 0x225 and 0x226, collect 0x228 and 0x229, share 0x230 and 0x231. icon_nav_collected
   * at 0x22a has no white twin in this class.
   */
  public static final int icon_nav_back=0x7f070225;

  public static final int icon_nav_back_white=0x7f070226;

  public static final int icon_nav_close=0x7f070227;

  public static final int icon_nav_collect=0x7f070228;

  public static final int icon_nav_collect_white=0x7f070229;

  public static final int icon_nav_collected=0x7f07022a;

  public static final int icon_nav_history=0x7f07022b;

  public static final int icon_nav_more=0x7f07022c;

  public static final int icon_nav_notification=0x7f07022d;

  public static final int icon_nav_search=0x7f07022e;

  public static final int icon_nav_setting=0x7f07022f;

  public static final int icon_nav_share=0x7f070230;

  public static final int icon_nav_share_white=0x7f070231;

  public static final int icon_no_internet=0x7f070232;

  public static final int icon_pdf=0x7f070233;

  public static final int icon_qr_album=0x7f070234;

  public static final int icon_recommend=0x7f070235;

  /**
   * icon_refresh is 0x23c, a jump from icon_recommend at 0x235. This is another place where
   * neighbouring fields are not one apart.
   */
  public static final int icon_refresh=0x7f07023c;

  public static final int icon_refuse=0x7f07023d;

  public static final int icon_res_obtained=0x7f07023e;

  public static final int icon_right=0x7f07023f;

  public static final int icon_search=0x7f070241;

  public static final int icon_search_empty=0x7f070242;

  public static final int icon_shadow_activity=0x7f070243;

  public static final int icon_slider=0x7f070244;

  public static final int icon_subject=0x7f070246;

  public static final int icon_switch=0x7f070247;

  public static final int icon_system_informs=0x7f070248;

  public static final int icon_up=0x7f070249;

  /**
   * The icon_video_ entries take 0x24a to 0x24f. icon_video_next and icon_video_next_none are
   * adjacent, and pause and play are the pair at 0x24c and 0x24d.
   */
  public static final int icon_video_next=0x7f07024a;

  public static final int icon_video_next_none=0x7f07024b;

  public static final int icon_video_pause=0x7f07024c;

  public static final int icon_video_play=0x7f07024d;

  public static final int icon_video_selection=0x7f07024e;

  public static final int icon_video_share=0x7f07024f;

  public static final int icon_view=0x7f070250;

  public static final int icon_warning=0x7f070251;

  public static final int icon_wrong=0x7f070252;

  /**
   * image_none (0x254) and item_live_button_bg (0x256) are separate, non-adjacent entries.
   */
  public static final int image_none=0x7f070254;

  public static final int item_live_button_bg=0x7f070256;

  public static final int layout_divider_vertical=0x7f07025a;

  public static final int learn_plan_left_bg=0x7f07025b;

  public static final int lianmai_error=0x7f07025c;

  /**
   * The like_ frames 0000 to 0009 and 00010 to 00045 are 46 entries at 0x25d to 0x28a, ordered as
   * text. like_0000 is 0x25d and like_0001 is 0x25e, but the next ID, 0x25f, is like_00010;
   * like_0002 waits until 0x269. The suffix widths differ, so frame order has to come from an
   * explicit list of fields.
   */
  public static final int like_0000=0x7f07025d;

  public static final int like_0001=0x7f07025e;

  public static final int like_00010=0x7f07025f;

  public static final int like_00011=0x7f070260;

  public static final int like_00012=0x7f070261;

  public static final int like_00013=0x7f070262;

  public static final int like_00014=0x7f070263;

  public static final int like_00015=0x7f070264;

  public static final int like_00016=0x7f070265;

  public static final int like_00017=0x7f070266;

  public static final int like_00018=0x7f070267;

  public static final int like_00019=0x7f070268;

  /**
   * like_0002 at 0x269 is followed by like_00020 to like_00029 at 0x26a to 0x273. like_0003 then
   * sits at 0x274.
   */
  public static final int like_0002=0x7f070269;

  public static final int like_00020=0x7f07026a;

  public static final int like_00021=0x7f07026b;

  public static final int like_00022=0x7f07026c;

  public static final int like_00023=0x7f07026d;

  public static final int like_00024=0x7f07026e;

  public static final int like_00025=0x7f07026f;

  public static final int like_00026=0x7f070270;

  public static final int like_00027=0x7f070271;

  public static final int like_00028=0x7f070272;

  public static final int like_00029=0x7f070273;

  public static final int like_0003=0x7f070274;

  public static final int like_00030=0x7f070275;

  public static final int like_00031=0x7f070276;

  public static final int like_00032=0x7f070277;

  public static final int like_00033=0x7f070278;

  public static final int like_00034=0x7f070279;

  public static final int like_00035=0x7f07027a;

  public static final int like_00036=0x7f07027b;

  public static final int like_00037=0x7f07027c;

  public static final int like_00038=0x7f07027d;

  public static final int like_00039=0x7f07027e;

  /**
   * like_0004 (0x27f) comes before like_00040 to like_00045 (0x280 to 0x285). like_0005 to
   * like_0009 finish the set at 0x286 to 0x28a, so the single-digit frames 5 to 9 carry the
   * highest IDs.
   */
  public static final int like_0004=0x7f07027f;

  public static final int like_00040=0x7f070280;

  public static final int like_00041=0x7f070281;

  public static final int like_00042=0x7f070282;

  public static final int like_00043=0x7f070283;

  public static final int like_00044=0x7f070284;

  public static final int like_00045=0x7f070285;

  public static final int like_0005=0x7f070286;

  public static final int like_0006=0x7f070287;

  public static final int like_0007=0x7f070288;

  public static final int like_0008=0x7f070289;

  public static final int like_0009=0x7f07028a;

  /**
   * like_anim1 to like_anim4 are adjacent at 0x28b to 0x28e. With single-digit suffixes, text
   * order and number order agree here. They are separate from the like_ frames even though they
   * share the prefix.
   */
  public static final int like_anim1=0x7f07028b;

  public static final int like_anim2=0x7f07028c;

  public static final int like_anim3=0x7f07028d;

  public static final int like_anim4=0x7f07028e;

  public static final int live_streaming_board_bg=0x7f07028f;

  public static final int load_error=0x7f070290;

  public static final int load_file_pause=0x7f070291;

  /**
   * loading_pulling_758 to loading_pulling_816 are 59 entries at 0x292 to 0x2cc. All suffixes have
   * three digits, so the IDs run in numeric order with no gaps: ID = 0x7f070292 + (n - 758). For n
   * = 800 that is 0x7f070292 + 42 = 0x7f0702bc, which matches loading_pulling_800. Even so, the
   * fields are the source of truth.
   */
  public static final int loading_pulling_758=0x7f070292;

  public static final int loading_pulling_759=0x7f070293;

  public static final int loading_pulling_760=0x7f070294;

  public static final int loading_pulling_761=0x7f070295;

  public static final int loading_pulling_762=0x7f070296;

  public static final int loading_pulling_763=0x7f070297;

  public static final int loading_pulling_764=0x7f070298;

  public static final int loading_pulling_765=0x7f070299;

  public static final int loading_pulling_766=0x7f07029a;

  public static final int loading_pulling_767=0x7f07029b;

  public static final int loading_pulling_768=0x7f07029c;

  public static final int loading_pulling_769=0x7f07029d;

  public static final int loading_pulling_770=0x7f07029e;

  public static final int loading_pulling_771=0x7f07029f;

  public static final int loading_pulling_772=0x7f0702a0;

  public static final int loading_pulling_773=0x7f0702a1;

  public static final int loading_pulling_774=0x7f0702a2;

  public static final int loading_pulling_775=0x7f0702a3;

  public static final int loading_pulling_776=0x7f0702a4;

  public static final int loading_pulling_777=0x7f0702a5;

  public static final int loading_pulling_778=0x7f0702a6;

  public static final int loading_pulling_779=0x7f0702a7;

  public static final int loading_pulling_780=0x7f0702a8;

  public static final int loading_pulling_781=0x7f0702a9;

  public static final int loading_pulling_782=0x7f0702aa;

  public static final int loading_pulling_783=0x7f0702ab;

  public static final int loading_pulling_784=0x7f0702ac;

  public static final int loading_pulling_785=0x7f0702ad;

  public static final int loading_pulling_786=0x7f0702ae;

  public static final int loading_pulling_787=0x7f0702af;

  public static final int loading_pulling_788=0x7f0702b0;

  public static final int loading_pulling_789=0x7f0702b1;

  public static final int loading_pulling_790=0x7f0702b2;

  public static final int loading_pulling_791=0x7f0702b3;

  public static final int loading_pulling_792=0x7f0702b4;

  public static final int loading_pulling_793=0x7f0702b5;

  public static final int loading_pulling_794=0x7f0702b6;

  public static final int loading_pulling_795=0x7f0702b7;

  public static final int loading_pulling_796=0x7f0702b8;

  public static final int loading_pulling_797=0x7f0702b9;

  public static final int loading_pulling_798=0x7f0702ba;

  public static final int loading_pulling_799=0x7f0702bb;

  /**
   * loading_pulling_800 is the worked case above. The suffix has no leading zero, so the text sort
   * matches the number sort across the whole run.
   */
  public static final int loading_pulling_800=0x7f0702bc;

  public static final int loading_pulling_801=0x7f0702bd;

  public static final int loading_pulling_802=0x7f0702be;

  public static final int loading_pulling_803=0x7f0702bf;

  public static final int loading_pulling_804=0x7f0702c0;

  public static final int loading_pulling_805=0x7f0702c1;

  public static final int loading_pulling_806=0x7f0702c2;

  public static final int loading_pulling_807=0x7f0702c3;

  public static final int loading_pulling_808=0x7f0702c4;

  public static final int loading_pulling_809=0x7f0702c5;

  public static final int loading_pulling_810=0x7f0702c6;

  public static final int loading_pulling_811=0x7f0702c7;

  public static final int loading_pulling_812=0x7f0702c8;

  public static final int loading_pulling_813=0x7f0702c9;

  public static final int loading_pulling_814=0x7f0702ca;

  public static final int loading_pulling_815=0x7f0702cb;

  public static final int loading_pulling_816=0x7f0702cc;

  /**
   * loading_refreshing_797 to loading_refreshing_881 are 85 consecutive entries at 0x2cd to 0x321.
   * For n = 850: 0x2cd + 53 = 0x302, which matches loading_refreshing_850. The suffixes 797 to 816
   * also appear in loading_pulling, but the two sets have distinct IDs, so a shared frame number
   * never means a shared resource.
   */
  public static final int loading_refreshing_797=0x7f0702cd;

  public static final int loading_refreshing_798=0x7f0702ce;

  public static final int loading_refreshing_799=0x7f0702cf;

  public static final int loading_refreshing_800=0x7f0702d0;

  public static final int loading_refreshing_801=0x7f0702d1;

  public static final int loading_refreshing_802=0x7f0702d2;

  public static final int loading_refreshing_803=0x7f0702d3;

  public static final int loading_refreshing_804=0x7f0702d4;

  public static final int loading_refreshing_805=0x7f0702d5;

  public static final int loading_refreshing_806=0x7f0702d6;

  public static final int loading_refreshing_807=0x7f0702d7;

  public static final int loading_refreshing_808=0x7f0702d8;

  public static final int loading_refreshing_809=0x7f0702d9;

  public static final int loading_refreshing_810=0x7f0702da;

  public static final int loading_refreshing_811=0x7f0702db;

  public static final int loading_refreshing_812=0x7f0702dc;

  public static final int loading_refreshing_813=0x7f0702dd;

  public static final int loading_refreshing_814=0x7f0702de;

  public static final int loading_refreshing_815=0x7f0702df;

  public static final int loading_refreshing_816=0x7f0702e0;

  public static final int loading_refreshing_817=0x7f0702e1;

  public static final int loading_refreshing_818=0x7f0702e2;

  public static final int loading_refreshing_819=0x7f0702e3;

  public static final int loading_refreshing_820=0x7f0702e4;

  public static final int loading_refreshing_821=0x7f0702e5;

  public static final int loading_refreshing_822=0x7f0702e6;

  public static final int loading_refreshing_823=0x7f0702e7;

  public static final int loading_refreshing_824=0x7f0702e8;

  public static final int loading_refreshing_825=0x7f0702e9;

  public static final int loading_refreshing_826=0x7f0702ea;

  public static final int loading_refreshing_827=0x7f0702eb;

  public static final int loading_refreshing_828=0x7f0702ec;

  public static final int loading_refreshing_829=0x7f0702ed;

  public static final int loading_refreshing_830=0x7f0702ee;

  public static final int loading_refreshing_831=0x7f0702ef;

  public static final int loading_refreshing_832=0x7f0702f0;

  public static final int loading_refreshing_833=0x7f0702f1;

  public static final int loading_refreshing_834=0x7f0702f2;

  public static final int loading_refreshing_835=0x7f0702f3;

  public static final int loading_refreshing_836=0x7f0702f4;

  public static final int loading_refreshing_837=0x7f0702f5;

  public static final int loading_refreshing_838=0x7f0702f6;

  public static final int loading_refreshing_839=0x7f0702f7;

  public static final int loading_refreshing_840=0x7f0702f8;

  public static final int loading_refreshing_841=0x7f0702f9;

  public static final int loading_refreshing_842=0x7f0702fa;

  public static final int loading_refreshing_843=0x7f0702fb;

  public static final int loading_refreshing_844=0x7f0702fc;

  public static final int loading_refreshing_845=0x7f0702fd;

  public static final int loading_refreshing_846=0x7f0702fe;

  public static final int loading_refreshing_847=0x7f0702ff;

  public static final int loading_refreshing_848=0x7f070300;

  public static final int loading_refreshing_849=0x7f070301;

  /**
   * loading_refreshing_850 sits at 0x302, as traced above. The run continues without gaps to
   * loading_refreshing_881 at 0x321.
   */
  public static final int loading_refreshing_850=0x7f070302;

  public static final int loading_refreshing_851=0x7f070303;

  public static final int loading_refreshing_852=0x7f070304;

  public static final int loading_refreshing_853=0x7f070305;

  public static final int loading_refreshing_854=0x7f070306;

  public static final int loading_refreshing_855=0x7f070307;

  public static final int loading_refreshing_856=0x7f070308;

  public static final int loading_refreshing_857=0x7f070309;

  public static final int loading_refreshing_858=0x7f07030a;

  public static final int loading_refreshing_859=0x7f07030b;

  public static final int loading_refreshing_860=0x7f07030c;

  public static final int loading_refreshing_861=0x7f07030d;

  public static final int loading_refreshing_862=0x7f07030e;

  public static final int loading_refreshing_863=0x7f07030f;

  public static final int loading_refreshing_864=0x7f070310;

  public static final int loading_refreshing_865=0x7f070311;

  public static final int loading_refreshing_866=0x7f070312;

  public static final int loading_refreshing_867=0x7f070313;

  public static final int loading_refreshing_868=0x7f070314;

  public static final int loading_refreshing_869=0x7f070315;

  public static final int loading_refreshing_870=0x7f070316;

  public static final int loading_refreshing_871=0x7f070317;

  public static final int loading_refreshing_872=0x7f070318;

  public static final int loading_refreshing_873=0x7f070319;

  public static final int loading_refreshing_874=0x7f07031a;

  public static final int loading_refreshing_875=0x7f07031b;

  public static final int loading_refreshing_876=0x7f07031c;

  public static final int loading_refreshing_877=0x7f07031d;

  public static final int loading_refreshing_878=0x7f07031e;

  public static final int loading_refreshing_879=0x7f07031f;

  public static final int loading_refreshing_880=0x7f070320;

  public static final int loading_refreshing_881=0x7f070321;

  /**
   * master_intro_bg is 0x330, fifteen indexes past loading_refreshing_881 at 0x321. No ID can be
   * found by stepping across this boundary.
   */
  public static final int master_intro_bg=0x7f070330;

  /**
   * The material_ entries run from 0x331 to 0x33a. The keyboard arrows left, next, previous and
   * right take consecutive IDs only because of the name sort.
   */
  public static final int material_cursor_drawable=0x7f070331;

  public static final int material_ic_calendar_black_24dp=0x7f070332;

  public static final int material_ic_clear_black_24dp=0x7f070333;

  public static final int material_ic_edit_black_24dp=0x7f070334;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f070335;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f070336;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f070337;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f070338;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f070339;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f07033a;

  /**
   * mtrl_dialog_background begins the mtrl_ names at 0x344. The popup menu background and its
   * _dark twin are at 0x34a and 0x34b.
   */
  public static final int mtrl_dialog_background=0x7f070344;

  public static final int mtrl_dropdown_arrow=0x7f070345;

  public static final int mtrl_ic_arrow_drop_down=0x7f070346;

  public static final int mtrl_ic_arrow_drop_up=0x7f070347;

  public static final int mtrl_ic_cancel=0x7f070348;

  public static final int mtrl_ic_error=0x7f070349;

  public static final int mtrl_popupmenu_background=0x7f07034a;

  public static final int mtrl_popupmenu_background_dark=0x7f07034b;

  public static final int mtrl_tabs_default_indicator=0x7f07034c;

  public static final int navigation_empty_icon=0x7f07034d;

  public static final int network_error=0x7f07034e;

  public static final int new_version_bg=0x7f070350;

  public static final int new_version_dialog_bg=0x7f070351;

  /**
   * nis_captcha_anim_loading (0x352) is a single entry, kept under its exact name.
   */
  public static final int nis_captcha_anim_loading=0x7f070352;

  /**
   * The notification_ entries run from 0x353 to 0x35d. The low and normal backgrounds each have
   * separate pressed variants, for example bg_low_normal 0x356 and bg_low_pressed 0x357.
   */
  public static final int notification_action_background=0x7f070353;

  public static final int notification_bg=0x7f070354;

  public static final int notification_bg_low=0x7f070355;

  public static final int notification_bg_low_normal=0x7f070356;

  public static final int notification_bg_low_pressed=0x7f070357;

  public static final int notification_bg_normal=0x7f070358;

  public static final int notification_bg_normal_pressed=0x7f070359;

  public static final int notification_icon_background=0x7f07035a;

  public static final int notification_template_icon_bg=0x7f07035b;

  public static final int notification_template_icon_low_bg=0x7f07035c;

  public static final int notification_tile_bg=0x7f07035d;

  public static final int notify_panel_notification_icon_bg=0x7f07035e;

  /**
   * play is 0x360, after notify_panel_notification_icon_bg at 0x35e. It is distinct from btn_play,
   * ic_play and icon_video_play.
   */
  public static final int play=0x7f070360;

  public static final int profile_bg=0x7f070361;

  /**
   * The protocol dialog entries take 0x363 to 0x365. protocol_dialog_button and
   * protocol_dialog_button_disagree are separate IDs for the two buttons.
   */
  public static final int protocol_dialog_bg=0x7f070363;

  public static final int protocol_dialog_button=0x7f070364;

  public static final int protocol_dialog_button_disagree=0x7f070365;

  public static final int pulldown=0x7f070366;

  public static final int push_pure_close=0x7f070367;

  public static final int qr_check_box=0x7f070368;

  public static final int question_ask=0x7f070369;

  /**
   * rb_shape_selected (0x36b) and rb_shape_unselected (0x36c) are the two radio shape states.
   */
  public static final int rb_shape_selected=0x7f07036b;

  public static final int rb_shape_unselected=0x7f07036c;

  public static final int recommend_more_bg=0x7f07036d;

  /**
   * The four rectangle entries combine solid or stroke with grey or red: solid grey 0x36e, solid
   * red 0x36f, stroke grey 0x370, stroke red 0x371.
   */
  public static final int rectangle_solid_grey=0x7f07036e;

  public static final int rectangle_solid_red=0x7f07036f;

  public static final int rectangle_stroke_grey=0x7f070370;

  public static final int rectangle_stroke_red=0x7f070371;

  public static final int refresh=0x7f070372;

  public static final int refresh_bg=0x7f070373;

  public static final int refresh_vertical=0x7f070374;

  public static final int res_new=0x7f070375;

  /**
   * retry (0x376) is separate from the three retry_btn entries. Default 0x377, press 0x378 and
   * selector 0x379 follow it, and ic_retry above is yet another ID.
   */
  public static final int retry=0x7f070376;

  public static final int retry_btn_default=0x7f070377;

  public static final int retry_btn_press=0x7f070378;

  public static final int retry_btn_selector=0x7f070379;

  /**
   * scan_anim has 70 frames at 0x37a to 0x3bf, ordered as text: scan_anim_1 is 0x37a and
   * scan_anim_10 is 0x37b, while scan_anim_2 is only reached at 0x385. An explicit list in frame
   * order is required; ID arithmetic breaks from the second frame on.
   */
  public static final int scan_anim_1=0x7f07037a;

  public static final int scan_anim_10=0x7f07037b;

  public static final int scan_anim_11=0x7f07037c;

  public static final int scan_anim_12=0x7f07037d;

  public static final int scan_anim_13=0x7f07037e;

  public static final int scan_anim_14=0x7f07037f;

  public static final int scan_anim_15=0x7f070380;

  public static final int scan_anim_16=0x7f070381;

  public static final int scan_anim_17=0x7f070382;

  public static final int scan_anim_18=0x7f070383;

  public static final int scan_anim_19=0x7f070384;

  /**
   * scan_anim_2 at 0x385 precedes 20 to 29 at 0x386 to 0x38f. The same pattern repeats for 3, 4, 5
   * and 6, each followed by its ten-run.
   */
  public static final int scan_anim_2=0x7f070385;

  public static final int scan_anim_20=0x7f070386;

  public static final int scan_anim_21=0x7f070387;

  public static final int scan_anim_22=0x7f070388;

  public static final int scan_anim_23=0x7f070389;

  public static final int scan_anim_24=0x7f07038a;

  public static final int scan_anim_25=0x7f07038b;

  public static final int scan_anim_26=0x7f07038c;

  public static final int scan_anim_27=0x7f07038d;

  public static final int scan_anim_28=0x7f07038e;

  public static final int scan_anim_29=0x7f07038f;

  public static final int scan_anim_3=0x7f070390;

  public static final int scan_anim_30=0x7f070391;

  public static final int scan_anim_31=0x7f070392;

  public static final int scan_anim_32=0x7f070393;

  public static final int scan_anim_33=0x7f070394;

  public static final int scan_anim_34=0x7f070395;

  public static final int scan_anim_35=0x7f070396;

  public static final int scan_anim_36=0x7f070397;

  public static final int scan_anim_37=0x7f070398;

  public static final int scan_anim_38=0x7f070399;

  public static final int scan_anim_39=0x7f07039a;

  public static final int scan_anim_4=0x7f07039b;

  public static final int scan_anim_40=0x7f07039c;

  public static final int scan_anim_41=0x7f07039d;

  public static final int scan_anim_42=0x7f07039e;

  public static final int scan_anim_43=0x7f07039f;

  public static final int scan_anim_44=0x7f0703a0;

  public static final int scan_anim_45=0x7f0703a1;

  public static final int scan_anim_46=0x7f0703a2;

  public static final int scan_anim_47=0x7f0703a3;

  public static final int scan_anim_48=0x7f0703a4;

  public static final int scan_anim_49=0x7f0703a5;

  public static final int scan_anim_5=0x7f0703a6;

  public static final int scan_anim_50=0x7f0703a7;

  public static final int scan_anim_51=0x7f0703a8;

  public static final int scan_anim_52=0x7f0703a9;

  public static final int scan_anim_53=0x7f0703aa;

  public static final int scan_anim_54=0x7f0703ab;

  public static final int scan_anim_55=0x7f0703ac;

  public static final int scan_anim_56=0x7f0703ad;

  public static final int scan_anim_57=0x7f0703ae;

  public static final int scan_anim_58=0x7f0703af;

  public static final int scan_anim_59=0x7f0703b0;

  public static final int scan_anim_6=0x7f0703b1;

  public static final int scan_anim_60=0x7f0703b2;

  public static final int scan_anim_61=0x7f0703b3;

  public static final int scan_anim_62=0x7f0703b4;

  public static final int scan_anim_63=0x7f0703b5;

  public static final int scan_anim_64=0x7f0703b6;

  public static final int scan_anim_65=0x7f0703b7;

  public static final int scan_anim_66=0x7f0703b8;

  public static final int scan_anim_67=0x7f0703b9;

  public static final int scan_anim_68=0x7f0703ba;

  public static final int scan_anim_69=0x7f0703bb;

  /**
   * scan_anim_7 is 0x3bc, and scan_anim_70, the highest frame number, is 0x3bd. scan_anim_8 and
   * scan_anim_9 close the set at 0x3be and 0x3bf.
   */
  public static final int scan_anim_7=0x7f0703bc;

  public static final int scan_anim_70=0x7f0703bd;

  public static final int scan_anim_8=0x7f0703be;

  public static final int scan_anim_9=0x7f0703bf;

  /**
   * scan_grid, scan_line and scanner_line (0x3c0 to 0x3c2) are three separate names. scan_line and
   * scanner_line are not the same resource.
   */
  public static final int scan_grid=0x7f0703c0;

  public static final int scan_line=0x7f0703c1;

  public static final int scanner_line=0x7f0703c2;

  /**
   * The selector_ entries start at 0x3c4. Landscape and portrait buttons are the pair at 0x3c4 and
   * 0x3c5.
   */
  public static final int selector_btn_landscape=0x7f0703c4;

  public static final int selector_btn_portrait=0x7f0703c5;

  public static final int selector_btn_rectangle_grey=0x7f0703c6;

  public static final int selector_btn_rectangle_red=0x7f0703c7;

  public static final int selector_btn_round_red=0x7f0703c8;

  public static final int selector_btn_subscribe=0x7f0703c9;

  public static final int selector_cb_study_history=0x7f0703ca;

  /**
   * The danmu selectors take 0x3cb to 0x3d0: base, color, dark, light, state and switch. Each is
   * distinct from the matching ic_ and bg_ entries.
   */
  public static final int selector_danmu=0x7f0703cb;

  public static final int selector_danmu_color=0x7f0703cc;

  public static final int selector_danmu_dark=0x7f0703cd;

  public static final int selector_danmu_light=0x7f0703ce;

  public static final int selector_danmu_state=0x7f0703cf;

  public static final int selector_danmu_switch=0x7f0703d0;

  public static final int selector_favor=0x7f0703d1;

  public static final int selector_filter_text_red_grey=0x7f0703d2;

  public static final int selector_pickerview_btn=0x7f0703d4;

  public static final int selector_point=0x7f0703d5;

  public static final int selector_quick_danmu=0x7f0703d6;

  public static final int selector_rb_red=0x7f0703d7;

  public static final int selector_rb_red_text=0x7f0703d8;

  public static final int selector_role=0x7f0703d9;

  public static final int selector_screening_cbx=0x7f0703da;

  public static final int selector_text_red=0x7f0703db;

  /**
   * selector_web_back (0x3dc) and selector_web_forward (0x3dd) are separate from the four
   * base_icon_web_ state icons above.
   */
  public static final int selector_web_back=0x7f0703dc;

  public static final int selector_web_forward=0x7f0703dd;

  /**
   * shape_ad_bg opens the shape_ entries at 0x3e3, past selector_web_forward at 0x3dd. The run
   * itself skips indexes too, for example shape_ad_bg 0x3e3 then shape_advance_tag 0x3e5.
   */
  public static final int shape_ad_bg=0x7f0703e3;

  public static final int shape_advance_tag=0x7f0703e5;

  public static final int shape_anchor_avatar_bg=0x7f0703e6;

  public static final int shape_avatar_blur=0x7f0703e7;

  public static final int shape_bg_comment=0x7f0703e8;

  public static final int shape_btn_accept=0x7f0703e9;

  public static final int shape_btn_communitication=0x7f0703ea;

  public static final int shape_btn_disagree=0x7f0703eb;

  public static final int shape_btn_send=0x7f0703ec;

  public static final int shape_count_down_bg=0x7f0703f0;

  public static final int shape_danmu_show_bg=0x7f0703f1;

  public static final int shape_error_bg=0x7f0703f3;

  public static final int shape_favor_num_bg=0x7f0703f4;

  public static final int shape_grey_bg8=0x7f0703f5;

  /**
   * shape_hands_up_btn (0x3f7) differs from bg_hands_up (0xbe) and hands_up (0x172). These are
   * three distinct resources.
   */
  public static final int shape_hands_up_btn=0x7f0703f7;

  public static final int shape_hint_bg=0x7f0703f8;

  public static final int shape_ic_bg=0x7f0703f9;

  public static final int shape_intro_bg=0x7f0703fa;

  public static final int shape_lianmai_invite_bg=0x7f0703fb;

  public static final int shape_list_announcement=0x7f0703fc;

  public static final int shape_list_danmu_bg=0x7f0703fd;

  public static final int shape_live=0x7f0703fe;

  public static final int shape_live_bg_white=0x7f070400;

  public static final int shape_live_indicator=0x7f070402;

  public static final int shape_live_tag=0x7f070403;

  public static final int shape_new_version_btn_bg=0x7f070404;

  public static final int shape_point_bg=0x7f070405;

  public static final int shape_quick_danmu_bg=0x7f070406;

  public static final int shape_red_dot=0x7f070407;

  public static final int shape_red_point=0x7f070408;

  public static final int shape_role_bg=0x7f070409;

  public static final int shape_role_image_bg=0x7f07040a;

  public static final int shape_round10_white=0x7f07040b;

  /**
   * The screening backgrounds and edit texts come in landscape and portrait pairs at 0x40c to
   * 0x40f. A caller choosing by orientation must name the right field of each pair.
   */
  public static final int shape_screening_bg_landscape=0x7f07040c;

  public static final int shape_screening_bg_portrait=0x7f07040d;

  public static final int shape_screening_et_landscape=0x7f07040e;

  public static final int shape_screening_et_portrait=0x7f07040f;

  public static final int shape_searching_bg=0x7f070411;

  public static final int shape_share_dialog=0x7f070412;

  /**
   * shape_system_danmu_bg (0x413) and its _multi_line twin (0x414) are separate. Code that picks
   * between them by line count must use both fields.
   */
  public static final int shape_system_danmu_bg=0x7f070413;

  public static final int shape_system_danmu_bg_multi_line=0x7f070414;

  public static final int shape_toast=0x7f070415;

  public static final int shape_topic_tag=0x7f070416;

  public static final int shape_white_16=0x7f070417;

  public static final int stat_sys_third_app_notify=0x7f070419;

  public static final int subject_bg=0x7f07041a;

  public static final int sweep_pic_grid=0x7f07041b;

  /**
   * tab_course_00559 to tab_course_00616 are 58 consecutive entries at 0x41c to 0x455. All
   * suffixes are five digits wide, so ID = 0x7f07041c + (n - 559). For n = 600 that gives 0x41c +
   * 41 = 0x445, matching tab_course_00600.
   */
  public static final int tab_course_00559=0x7f07041c;

  public static final int tab_course_00560=0x7f07041d;

  public static final int tab_course_00561=0x7f07041e;

  public static final int tab_course_00562=0x7f07041f;

  public static final int tab_course_00563=0x7f070420;

  public static final int tab_course_00564=0x7f070421;

  public static final int tab_course_00565=0x7f070422;

  public static final int tab_course_00566=0x7f070423;

  public static final int tab_course_00567=0x7f070424;

  public static final int tab_course_00568=0x7f070425;

  public static final int tab_course_00569=0x7f070426;

  public static final int tab_course_00570=0x7f070427;

  public static final int tab_course_00571=0x7f070428;

  public static final int tab_course_00572=0x7f070429;

  public static final int tab_course_00573=0x7f07042a;

  public static final int tab_course_00574=0x7f07042b;

  public static final int tab_course_00575=0x7f07042c;

  public static final int tab_course_00576=0x7f07042d;

  public static final int tab_course_00577=0x7f07042e;

  public static final int tab_course_00578=0x7f07042f;

  public static final int tab_course_00579=0x7f070430;

  public static final int tab_course_00580=0x7f070431;

  public static final int tab_course_00581=0x7f070432;

  public static final int tab_course_00582=0x7f070433;

  public static final int tab_course_00583=0x7f070434;

  public static final int tab_course_00584=0x7f070435;

  public static final int tab_course_00585=0x7f070436;

  public static final int tab_course_00586=0x7f070437;

  public static final int tab_course_00587=0x7f070438;

  public static final int tab_course_00588=0x7f070439;

  public static final int tab_course_00589=0x7f07043a;

  public static final int tab_course_00590=0x7f07043b;

  public static final int tab_course_00591=0x7f07043c;

  public static final int tab_course_00592=0x7f07043d;

  public static final int tab_course_00593=0x7f07043e;

  public static final int tab_course_00594=0x7f07043f;

  public static final int tab_course_00595=0x7f070440;

  public static final int tab_course_00596=0x7f070441;

  public static final int tab_course_00597=0x7f070442;

  public static final int tab_course_00598=0x7f070443;

  public static final int tab_course_00599=0x7f070444;

  public static final int tab_course_00600=0x7f070445;

  public static final int tab_course_00601=0x7f070446;

  public static final int tab_course_00602=0x7f070447;

  public static final int tab_course_00603=0x7f070448;

  public static final int tab_course_00604=0x7f070449;

  public static final int tab_course_00605=0x7f07044a;

  public static final int tab_course_00606=0x7f07044b;

  public static final int tab_course_00607=0x7f07044c;

  public static final int tab_course_00608=0x7f07044d;

  public static final int tab_course_00609=0x7f07044e;

  public static final int tab_course_00610=0x7f07044f;

  public static final int tab_course_00611=0x7f070450;

  public static final int tab_course_00612=0x7f070451;

  public static final int tab_course_00613=0x7f070452;

  public static final int tab_course_00614=0x7f070453;

  public static final int tab_course_00615=0x7f070454;

  public static final int tab_course_00616=0x7f070455;

  /**
   * tab_discover_31 to tab_discover_90 are 60 consecutive entries at 0x456 to 0x491, all with
   * two-digit suffixes, so ID order matches frame order. For n = 60: 0x456 + 29 = 0x473, matching
   * tab_discover_60.
   */
  public static final int tab_discover_31=0x7f070456;

  public static final int tab_discover_32=0x7f070457;

  public static final int tab_discover_33=0x7f070458;

  public static final int tab_discover_34=0x7f070459;

  public static final int tab_discover_35=0x7f07045a;

  public static final int tab_discover_36=0x7f07045b;

  public static final int tab_discover_37=0x7f07045c;

  public static final int tab_discover_38=0x7f07045d;

  public static final int tab_discover_39=0x7f07045e;

  public static final int tab_discover_40=0x7f07045f;

  public static final int tab_discover_41=0x7f070460;

  public static final int tab_discover_42=0x7f070461;

  public static final int tab_discover_43=0x7f070462;

  public static final int tab_discover_44=0x7f070463;

  public static final int tab_discover_45=0x7f070464;

  public static final int tab_discover_46=0x7f070465;

  public static final int tab_discover_47=0x7f070466;

  public static final int tab_discover_48=0x7f070467;

  public static final int tab_discover_49=0x7f070468;

  public static final int tab_discover_50=0x7f070469;

  public static final int tab_discover_51=0x7f07046a;

  public static final int tab_discover_52=0x7f07046b;

  public static final int tab_discover_53=0x7f07046c;

  public static final int tab_discover_54=0x7f07046d;

  public static final int tab_discover_55=0x7f07046e;

  public static final int tab_discover_56=0x7f07046f;

  public static final int tab_discover_57=0x7f070470;

  public static final int tab_discover_58=0x7f070471;

  public static final int tab_discover_59=0x7f070472;

  public static final int tab_discover_60=0x7f070473;

  public static final int tab_discover_61=0x7f070474;

  public static final int tab_discover_62=0x7f070475;

  public static final int tab_discover_63=0x7f070476;

  public static final int tab_discover_64=0x7f070477;

  public static final int tab_discover_65=0x7f070478;

  public static final int tab_discover_66=0x7f070479;

  public static final int tab_discover_67=0x7f07047a;

  public static final int tab_discover_68=0x7f07047b;

  public static final int tab_discover_69=0x7f07047c;

  public static final int tab_discover_70=0x7f07047d;

  public static final int tab_discover_71=0x7f07047e;

  public static final int tab_discover_72=0x7f07047f;

  public static final int tab_discover_73=0x7f070480;

  public static final int tab_discover_74=0x7f070481;

  public static final int tab_discover_75=0x7f070482;

  public static final int tab_discover_76=0x7f070483;

  public static final int tab_discover_77=0x7f070484;

  public static final int tab_discover_78=0x7f070485;

  public static final int tab_discover_79=0x7f070486;

  public static final int tab_discover_80=0x7f070487;

  public static final int tab_discover_81=0x7f070488;

  public static final int tab_discover_82=0x7f070489;

  public static final int tab_discover_83=0x7f07048a;

  public static final int tab_discover_84=0x7f07048b;

  public static final int tab_discover_85=0x7f07048c;

  public static final int tab_discover_86=0x7f07048d;

  public static final int tab_discover_87=0x7f07048e;

  public static final int tab_discover_88=0x7f07048f;

  public static final int tab_discover_89=0x7f070490;

  public static final int tab_discover_90=0x7f070491;

  /**
   * tab_job_889 starts at 0x493, one index past tab_discover_90 at 0x491, so the tab sets do not
   * join end to end. Within the set, 889 to 932 are 44 consecutive entries; for n = 900: 0x493 +
   * 11 = 0x49e.
   */
  public static final int tab_job_889=0x7f070493;

  public static final int tab_job_890=0x7f070494;

  public static final int tab_job_891=0x7f070495;

  public static final int tab_job_892=0x7f070496;

  public static final int tab_job_893=0x7f070497;

  public static final int tab_job_894=0x7f070498;

  public static final int tab_job_895=0x7f070499;

  public static final int tab_job_896=0x7f07049a;

  public static final int tab_job_897=0x7f07049b;

  public static final int tab_job_898=0x7f07049c;

  public static final int tab_job_899=0x7f07049d;

  public static final int tab_job_900=0x7f07049e;

  public static final int tab_job_901=0x7f07049f;

  public static final int tab_job_902=0x7f0704a0;

  public static final int tab_job_903=0x7f0704a1;

  public static final int tab_job_904=0x7f0704a2;

  public static final int tab_job_905=0x7f0704a3;

  public static final int tab_job_906=0x7f0704a4;

  public static final int tab_job_907=0x7f0704a5;

  public static final int tab_job_908=0x7f0704a6;

  public static final int tab_job_909=0x7f0704a7;

  public static final int tab_job_910=0x7f0704a8;

  public static final int tab_job_911=0x7f0704a9;

  public static final int tab_job_912=0x7f0704aa;

  public static final int tab_job_913=0x7f0704ab;

  public static final int tab_job_914=0x7f0704ac;

  public static final int tab_job_915=0x7f0704ad;

  public static final int tab_job_916=0x7f0704ae;

  public static final int tab_job_917=0x7f0704af;

  public static final int tab_job_918=0x7f0704b0;

  public static final int tab_job_919=0x7f0704b1;

  public static final int tab_job_920=0x7f0704b2;

  public static final int tab_job_921=0x7f0704b3;

  public static final int tab_job_922=0x7f0704b4;

  public static final int tab_job_923=0x7f0704b5;

  public static final int tab_job_924=0x7f0704b6;

  public static final int tab_job_925=0x7f0704b7;

  public static final int tab_job_926=0x7f0704b8;

  public static final int tab_job_927=0x7f0704b9;

  public static final int tab_job_928=0x7f0704ba;

  public static final int tab_job_929=0x7f0704bb;

  public static final int tab_job_930=0x7f0704bc;

  public static final int tab_job_931=0x7f0704bd;

  public static final int tab_job_932=0x7f0704be;

  /**
   * tab_me runs from 5 to 64 across 60 entries at 0x4bf to 0x4fa, ordered as text. The run begins
   * with tab_me_10, and tab_me_5 only appears at 0x4e7 after tab_me_49. The frame order 5, 6, 7
   * therefore cannot come from ID order; list the fields explicitly.
   */
  public static final int tab_me_10=0x7f0704bf;

  public static final int tab_me_11=0x7f0704c0;

  public static final int tab_me_12=0x7f0704c1;

  public static final int tab_me_13=0x7f0704c2;

  public static final int tab_me_14=0x7f0704c3;

  public static final int tab_me_15=0x7f0704c4;

  public static final int tab_me_16=0x7f0704c5;

  public static final int tab_me_17=0x7f0704c6;

  public static final int tab_me_18=0x7f0704c7;

  public static final int tab_me_19=0x7f0704c8;

  public static final int tab_me_20=0x7f0704c9;

  public static final int tab_me_21=0x7f0704ca;

  public static final int tab_me_22=0x7f0704cb;

  public static final int tab_me_23=0x7f0704cc;

  public static final int tab_me_24=0x7f0704cd;

  public static final int tab_me_25=0x7f0704ce;

  public static final int tab_me_26=0x7f0704cf;

  public static final int tab_me_27=0x7f0704d0;

  public static final int tab_me_28=0x7f0704d1;

  public static final int tab_me_29=0x7f0704d2;

  public static final int tab_me_30=0x7f0704d3;

  public static final int tab_me_31=0x7f0704d4;

  public static final int tab_me_32=0x7f0704d5;

  public static final int tab_me_33=0x7f0704d6;

  public static final int tab_me_34=0x7f0704d7;

  public static final int tab_me_35=0x7f0704d8;

  public static final int tab_me_36=0x7f0704d9;

  public static final int tab_me_37=0x7f0704da;

  public static final int tab_me_38=0x7f0704db;

  public static final int tab_me_39=0x7f0704dc;

  public static final int tab_me_40=0x7f0704dd;

  public static final int tab_me_41=0x7f0704de;

  public static final int tab_me_42=0x7f0704df;

  public static final int tab_me_43=0x7f0704e0;

  public static final int tab_me_44=0x7f0704e1;

  public static final int tab_me_45=0x7f0704e2;

  public static final int tab_me_46=0x7f0704e3;

  public static final int tab_me_47=0x7f0704e4;

  public static final int tab_me_48=0x7f0704e5;

  public static final int tab_me_49=0x7f0704e6;

  /**
   * tab_me_5 at 0x4e7 sits between tab_me_49 and tab_me_50. tab_me_6 does the same at 0x4f2,
   * between 59 and 60.
   */
  public static final int tab_me_5=0x7f0704e7;

  public static final int tab_me_50=0x7f0704e8;

  public static final int tab_me_51=0x7f0704e9;

  public static final int tab_me_52=0x7f0704ea;

  public static final int tab_me_53=0x7f0704eb;

  public static final int tab_me_54=0x7f0704ec;

  public static final int tab_me_55=0x7f0704ed;

  public static final int tab_me_56=0x7f0704ee;

  public static final int tab_me_57=0x7f0704ef;

  public static final int tab_me_58=0x7f0704f0;

  public static final int tab_me_59=0x7f0704f1;

  public static final int tab_me_6=0x7f0704f2;

  public static final int tab_me_60=0x7f0704f3;

  public static final int tab_me_61=0x7f0704f4;

  public static final int tab_me_62=0x7f0704f5;

  public static final int tab_me_63=0x7f0704f6;

  public static final int tab_me_64=0x7f0704f7;

  /**
   * tab_me_7, 8 and 9 take the last three IDs, 0x4f8 to 0x4fa. The earliest frames therefore have
   * the highest numbers in the set.
   */
  public static final int tab_me_7=0x7f0704f8;

  public static final int tab_me_8=0x7f0704f9;

  public static final int tab_me_9=0x7f0704fa;

  /**
   * tab_nshow_887 to tab_nshow_945 are 59 consecutive entries at 0x4fb to 0x535. Their suffixes
   * overlap tab_job's 889 to 932, but the IDs differ: tab_job_900 is 0x49e while tab_nshow_900 is
   * 0x508.
   */
  public static final int tab_nshow_887=0x7f0704fb;

  public static final int tab_nshow_888=0x7f0704fc;

  public static final int tab_nshow_889=0x7f0704fd;

  public static final int tab_nshow_890=0x7f0704fe;

  public static final int tab_nshow_891=0x7f0704ff;

  public static final int tab_nshow_892=0x7f070500;

  public static final int tab_nshow_893=0x7f070501;

  public static final int tab_nshow_894=0x7f070502;

  public static final int tab_nshow_895=0x7f070503;

  public static final int tab_nshow_896=0x7f070504;

  public static final int tab_nshow_897=0x7f070505;

  public static final int tab_nshow_898=0x7f070506;

  public static final int tab_nshow_899=0x7f070507;

  public static final int tab_nshow_900=0x7f070508;

  public static final int tab_nshow_901=0x7f070509;

  public static final int tab_nshow_902=0x7f07050a;

  public static final int tab_nshow_903=0x7f07050b;

  public static final int tab_nshow_904=0x7f07050c;

  public static final int tab_nshow_905=0x7f07050d;

  public static final int tab_nshow_906=0x7f07050e;

  public static final int tab_nshow_907=0x7f07050f;

  public static final int tab_nshow_908=0x7f070510;

  public static final int tab_nshow_909=0x7f070511;

  public static final int tab_nshow_910=0x7f070512;

  public static final int tab_nshow_911=0x7f070513;

  public static final int tab_nshow_912=0x7f070514;

  public static final int tab_nshow_913=0x7f070515;

  public static final int tab_nshow_914=0x7f070516;

  public static final int tab_nshow_915=0x7f070517;

  public static final int tab_nshow_916=0x7f070518;

  public static final int tab_nshow_917=0x7f070519;

  public static final int tab_nshow_918=0x7f07051a;

  public static final int tab_nshow_919=0x7f07051b;

  public static final int tab_nshow_920=0x7f07051c;

  public static final int tab_nshow_921=0x7f07051d;

  public static final int tab_nshow_922=0x7f07051e;

  public static final int tab_nshow_923=0x7f07051f;

  public static final int tab_nshow_924=0x7f070520;

  public static final int tab_nshow_925=0x7f070521;

  public static final int tab_nshow_926=0x7f070522;

  public static final int tab_nshow_927=0x7f070523;

  public static final int tab_nshow_928=0x7f070524;

  public static final int tab_nshow_929=0x7f070525;

  public static final int tab_nshow_930=0x7f070526;

  public static final int tab_nshow_931=0x7f070527;

  public static final int tab_nshow_932=0x7f070528;

  public static final int tab_nshow_933=0x7f070529;

  public static final int tab_nshow_934=0x7f07052a;

  public static final int tab_nshow_935=0x7f07052b;

  public static final int tab_nshow_936=0x7f07052c;

  public static final int tab_nshow_937=0x7f07052d;

  public static final int tab_nshow_938=0x7f07052e;

  public static final int tab_nshow_939=0x7f07052f;

  public static final int tab_nshow_940=0x7f070530;

  public static final int tab_nshow_941=0x7f070531;

  public static final int tab_nshow_942=0x7f070532;

  public static final int tab_nshow_943=0x7f070533;

  public static final int tab_nshow_944=0x7f070534;

  public static final int tab_nshow_945=0x7f070535;

  /**
   * tag (0x536) and the tag_ entries that follow are distinct from shape_topic_tag, shape_live_tag
   * and shape_advance_tag above.
   */
  public static final int tag=0x7f070536;

  public static final int tag_bg=0x7f070537;

  public static final int tag_bg_red=0x7f070538;

  /**
   * The three stage tags sort as end, ongoing, pending, at 0x539 to 0x53b. This ID order says
   * nothing about the order of stages.
   */
  public static final int tag_bg_stage_end=0x7f070539;

  public static final int tag_bg_stage_ongoing=0x7f07053a;

  public static final int tag_bg_stage_pending=0x7f07053b;

  public static final int tag_live_streaming_bg=0x7f07053c;

  public static final int tag_survey_bg=0x7f07053d;

  /**
   * The task tags green, grey and yellow take 0x53e to 0x540. Code that colours a task picks a
   * field by colour name, not by position.
   */
  public static final int tag_task_bg_green=0x7f07053e;

  public static final int tag_task_bg_grey=0x7f07053f;

  public static final int tag_task_bg_yellow=0x7f070540;

  public static final int test_custom_background=0x7f070541;

  public static final int toast_bg=0x7f070542;

  /**
   * tooltip_frame_dark (0x543) and tooltip_frame_light (0x544) are a separate dark and light pair.
   */
  public static final int tooltip_frame_dark=0x7f070543;

  public static final int tooltip_frame_light=0x7f070544;

  /**
   * The ucrop_ entries run from 0x545 to 0x550. ucrop_vector_loader and
   * ucrop_vector_loader_animated are distinct IDs.
   */
  public static final int ucrop_ic_angle=0x7f070545;

  public static final int ucrop_ic_crop=0x7f070546;

  public static final int ucrop_ic_cross=0x7f070547;

  public static final int ucrop_ic_done=0x7f070548;

  public static final int ucrop_ic_next=0x7f070549;

  public static final int ucrop_ic_reset=0x7f07054a;

  public static final int ucrop_ic_rotate=0x7f07054b;

  public static final int ucrop_ic_scale=0x7f07054c;

  public static final int ucrop_shadow_upside=0x7f07054d;

  public static final int ucrop_vector_ic_crop=0x7f07054e;

  public static final int ucrop_vector_loader=0x7f07054f;

  public static final int ucrop_vector_loader_animated=0x7f070550;

  /**
   * The upsdk_ entries take 0x551 to 0x557. The cancel background, normal, pressed and
   * pressed-background are four separate resources.
   */
  public static final int upsdk_btn_emphasis_normal_layer=0x7f070551;

  public static final int upsdk_cancel_bg=0x7f070552;

  public static final int upsdk_cancel_normal=0x7f070553;

  public static final int upsdk_cancel_pressed=0x7f070554;

  public static final int upsdk_cancel_pressed_bg=0x7f070555;

  public static final int upsdk_third_download_bg=0x7f070556;

  public static final int upsdk_update_all_button=0x7f070557;

  /**
   * The video_ entries run from 0x558 to 0x567. The fullscreen, pause and play icons each have a
   * _vertical twin one index higher, for example 0x55a and 0x55b for fullscreen.
   */
  public static final int video_bottom_bg=0x7f070558;

  public static final int video_continue_bg=0x7f070559;

  public static final int video_fullscreen=0x7f07055a;

  public static final int video_fullscreen_vertical=0x7f07055b;

  public static final int video_pause=0x7f07055c;

  public static final int video_pause_vertical=0x7f07055d;

  /**
   * video_play (0x55e) and video_play_vertical (0x55f) are different from icon_video_play (0x24d)
   * and from btn_play. Choose by the exact field.
   */
  public static final int video_play=0x7f07055e;

  public static final int video_play_vertical=0x7f07055f;

  public static final int video_refresh_button=0x7f070560;

  public static final int video_seekbar=0x7f070561;

  /**
   * video_selection (0x562) and video_selection_videoview (0x563) differ from icon_video_selection
   * (0x24e), even though the names overlap.
   */
  public static final int video_selection=0x7f070562;

  public static final int video_selection_videoview=0x7f070563;

  public static final int video_top_bg=0x7f070564;

  public static final int video_traffic_btn=0x7f070565;

  public static final int video_tumb=0x7f070566;

  public static final int video_wait_bg=0x7f070567;

  public static final int voice=0x7f070568;

  /**
   * The weibosdk_ pair takes 0x569 and 0x56a. After it, white_radius, xue and yxlive_bg end the
   * class at 0x56b to 0x56d.
   */
  public static final int weibosdk_common_shadow_top=0x7f070569;

  public static final int weibosdk_empty_failed=0x7f07056a;

  public static final int white_radius=0x7f07056b;

  public static final int xue=0x7f07056c;

  /**
   * yxlive_bg at 0x7f07056d is the highest entry index in the class.
   */
  public static final int yxlive_bg=0x7f07056d;

  /**
   * The private constructor stops any code outside the class from creating an instance. The fields
   * are static, so none is ever needed.
   */
  private R$drawable() {}
}
