package com.netease.ntunisdk.example.huawei.push2;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099807;
        public static final int emui_color_gray_10 = 2131099808;
        public static final int emui_color_gray_7 = 2131099809;
        public static final int upsdk_blue_text_007dff = 2131100017;
        public static final int upsdk_category_button_select_pressed = 2131100018;
        public static final int upsdk_color_gray_1 = 2131100020;
        public static final int upsdk_color_gray_10 = 2131100021;
        public static final int upsdk_color_gray_7 = 2131100022;
        public static final int upsdk_white = 2131100023;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131168955;
        public static final int upsdk_margin_m = 2131168956;
        public static final int upsdk_margin_xs = 2131168957;
        public static final int upsdk_master_body_2 = 2131168958;
        public static final int upsdk_master_subtitle = 2131168959;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131232081;
        public static final int upsdk_cancel_bg = 2131232082;
        public static final int upsdk_cancel_normal = 2131232083;
        public static final int upsdk_cancel_pressed_bg = 2131232085;
        public static final int upsdk_third_download_bg = 2131232086;
        public static final int upsdk_update_all_button = 2131232087;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296310;
        public static final int appsize_textview = 2131296364;
        public static final int cancel_imageview = 2131296464;
        public static final int content_layout = 2131296543;
        public static final int content_textview = 2131296544;
        public static final int divider = 2131296648;
        public static final int download_info_progress = 2131296655;
        public static final int enable_service_text = 2131296672;
        public static final int hms_message_text = 2131296773;
        public static final int hms_progress_bar = 2131296774;
        public static final int hms_progress_text = 2131296775;
        public static final int name_layout = 2131297229;
        public static final int name_textview = 2131297230;
        public static final int size_layout = 2131297479;
        public static final int third_app_dl_progress_text = 2131297655;
        public static final int third_app_dl_progressbar = 2131297656;
        public static final int third_app_warn_text = 2131297657;
        public static final int version_layout = 2131297905;
        public static final int version_textview = 2131297906;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492911;
        public static final int hms_download_progress = 2131493082;
        public static final int upsdk_app_dl_progress_dialog = 2131493376;
        public static final int upsdk_ota_update_view = 2131493377;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820599;
        public static final int hms_abort = 2131820988;
        public static final int hms_abort_message = 2131820989;
        public static final int hms_base_google = 2131820990;
        public static final int hms_base_vmall = 2131820991;
        public static final int hms_bindfaildlg_message = 2131820992;
        public static final int hms_bindfaildlg_title = 2131820993;
        public static final int hms_cancel = 2131820994;
        public static final int hms_check_failure = 2131820995;
        public static final int hms_check_no_update = 2131820996;
        public static final int hms_checking = 2131820997;
        public static final int hms_confirm = 2131820998;
        public static final int hms_download_failure = 2131820999;
        public static final int hms_download_no_space = 2131821000;
        public static final int hms_download_retry = 2131821001;
        public static final int hms_downloading = 2131821002;
        public static final int hms_downloading_loading = 2131821003;
        public static final int hms_downloading_new = 2131821004;
        public static final int hms_gamebox_name = 2131821005;
        public static final int hms_install = 2131821006;
        public static final int hms_install_message = 2131821007;
        public static final int hms_push_channel = 2131821008;
        public static final int hms_push_google = 2131821009;
        public static final int hms_push_vmall = 2131821010;
        public static final int hms_retry = 2131821011;
        public static final int hms_update = 2131821012;
        public static final int hms_update_continue = 2131821013;
        public static final int hms_update_message = 2131821014;
        public static final int hms_update_message_new = 2131821015;
        public static final int hms_update_nettype = 2131821016;
        public static final int hms_update_title = 2131821017;
        public static final int ngpush_huawei_appid = 2131821249;
        public static final int push_cat_body = 2131821322;
        public static final int push_cat_head = 2131821323;
        public static final int upsdk_app_dl_installing = 2131821555;
        public static final int upsdk_app_download_info_new = 2131821556;
        public static final int upsdk_app_size = 2131821557;
        public static final int upsdk_app_version = 2131821558;
        public static final int upsdk_cancel = 2131821559;
        public static final int upsdk_checking_update_prompt = 2131821560;
        public static final int upsdk_choice_update = 2131821561;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821562;
        public static final int upsdk_detail = 2131821563;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821564;
        public static final int upsdk_install = 2131821565;
        public static final int upsdk_no_available_network_prompt_toast = 2131821566;
        public static final int upsdk_ota_app_name = 2131821567;
        public static final int upsdk_ota_cancel = 2131821568;
        public static final int upsdk_ota_force_cancel_new = 2131821569;
        public static final int upsdk_ota_notify_updatebtn = 2131821570;
        public static final int upsdk_ota_title = 2131821571;
        public static final int upsdk_storage_utils = 2131821572;
        public static final int upsdk_store_url = 2131821573;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821574;
        public static final int upsdk_third_app_dl_install_failed = 2131821575;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821576;
        public static final int upsdk_update_check_no_new_version = 2131821577;
        public static final int upsdk_updating = 2131821578;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886951;

        private style() {
        }
    }
}
