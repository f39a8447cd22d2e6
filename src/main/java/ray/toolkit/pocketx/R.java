package ray.toolkit.pocketx;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_in = 2130772002;
        public static final int dialog_out = 2130772003;

        private anim() {
        }
    }

    public static final class attr {
        public static final int eis_imageView = 2130968939;
        public static final int eis_position = 2130968940;
        public static final int gl_horizontalSpacing = 2130969045;
        public static final int gl_numColumns = 2130969046;
        public static final int gl_verticalSpacing = 2130969047;
        public static final int ll_divider = 2130969213;
        public static final int ll_dividerAlignStartWith = 2130969214;
        public static final int ll_dividerApplyLayoutPadding = 2130969215;
        public static final int ll_dividerHeight = 2130969216;
        public static final int ll_dividerPadding = 2130969217;
        public static final int ll_dividerPaddingLeft = 2130969218;
        public static final int ll_dividerPaddingRight = 2130969219;
        public static final int ll_dividerRightOf = 2130969220;
        public static final int ll_dividerTopAndBottom = 2130969221;
        public static final int ll_drawBottomDivider = 2130969222;
        public static final int position = 2130969347;
        public static final int rv_alpha = 2130969404;
        public static final int rv_centered = 2130969405;
        public static final int rv_color = 2130969406;
        public static final int rv_framerate = 2130969407;
        public static final int rv_rippleDuration = 2130969408;
        public static final int rv_ripplePadding = 2130969409;
        public static final int rv_type = 2130969410;
        public static final int rv_zoom = 2130969411;
        public static final int rv_zoomDuration = 2130969412;
        public static final int rv_zoomScale = 2130969413;
        public static final int text = 2130969596;
        public static final int textColor = 2130969621;
        public static final int textSize = 2130969629;
        public static final int textView = 2130969631;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099690;
        public static final int colorPrimary = 2131099733;
        public static final int colorPrimaryDark = 2131099734;
        public static final int dark_text_disabled = 2131099750;
        public static final int dark_text_primary = 2131099751;
        public static final int dark_text_secondary = 2131099752;
        public static final int dialog_body = 2131099797;
        public static final int dialog_message_color = 2131099798;
        public static final int dialog_title_bar = 2131099799;
        public static final int dialog_title_color = 2131099800;
        public static final int light_text_disabled = 2131099827;
        public static final int light_text_primary = 2131099828;
        public static final int light_text_secondary = 2131099829;
        public static final int rippelColor = 2131099943;
        public static final int text = 2131099976;
        public static final int text_dark = 2131099990;
        public static final int text_light = 2131099992;
        public static final int titlebar = 2131099998;
        public static final int white = 2131100026;

        private color() {
        }
    }

    public static final class dimen {
        public static final int btn_corner_radius = 2131165306;
        public static final int btn_min_width = 2131165307;
        public static final int dialog_bg_corner = 2131165381;
        public static final int dialog_btn_vertical_padding = 2131165382;
        public static final int dialog_button_margin = 2131165384;
        public static final int dialog_min_height = 2131165385;
        public static final int dialog_space_h = 2131165386;
        public static final int dialog_space_v = 2131165387;
        public static final int icon_size_l = 2131167623;
        public static final int icon_size_m = 2131167624;
        public static final int icon_size_s = 2131167625;
        public static final int icon_size_xl = 2131167626;
        public static final int icon_size_xs = 2131167627;
        public static final int icon_size_xxl = 2131167628;
        public static final int icon_size_xxs = 2131167629;
        public static final int icon_size_xxxl = 2131167630;
        public static final int icon_size_xxxs = 2131167631;
        public static final int space_l = 2131168886;
        public static final int space_m = 2131168887;
        public static final int space_s = 2131168888;
        public static final int space_xl = 2131168889;
        public static final int space_xs = 2131168890;
        public static final int space_xxl = 2131168891;
        public static final int space_xxs = 2131168892;
        public static final int space_xxxl = 2131168893;
        public static final int text_size_l = 2131168906;
        public static final int text_size_m = 2131168907;
        public static final int text_size_s = 2131168908;
        public static final int text_size_xl = 2131168909;
        public static final int text_size_xs = 2131168910;
        public static final int text_size_xxl = 2131168911;
        public static final int text_size_xxs = 2131168912;
        public static final int thumbnail_l = 2131168913;
        public static final int thumbnail_m = 2131168914;
        public static final int thumbnail_s = 2131168915;
        public static final int thumbnail_xl = 2131168916;
        public static final int thumbnail_xs = 2131168917;
        public static final int thumbnail_xxl = 2131168918;
        public static final int thumbnail_xxs = 2131168919;
        public static final int titleBarHeight = 2131168920;
        public static final int titleBarIconInset = 2131168921;
        public static final int titleBarIconSize = 2131168922;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dialog_background = 2131231069;
        public static final int dialog_option_background = 2131231071;
        public static final int dialog_option_def = 2131231072;
        public static final int dialog_option_press = 2131231073;
        public static final int dialog_title_background = 2131231074;
        public static final int ic_close = 2131231118;
        public static final int ic_menu_back = 2131231162;
        public static final int image_none = 2131231316;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom = 2131296424;
        public static final int btnBottom = 2131296437;
        public static final int center = 2131296477;
        public static final int dialog_base_layout = 2131296633;
        public static final int dialog_buttons_layout = 2131296635;
        public static final int dialog_close = 2131296636;
        public static final int dialog_custom_layout = 2131296637;
        public static final int dialog_default_layout = 2131296638;
        public static final int dialog_message = 2131296639;
        public static final int dialog_title = 2131296640;
        public static final int doubleRipple = 2131296652;
        public static final int echo = 2131296666;
        public static final int layout_titlebar_menu_left = 2131297021;
        public static final int layout_titlebar_menu_right = 2131297022;
        public static final int left = 2131297028;
        public static final int menu_back = 2131297165;
        public static final int message_container = 2131297173;
        public static final int message_icon = 2131297174;
        public static final int qr_text_title = 2131297327;
        public static final int rectangle = 2131297365;
        public static final int right = 2131297379;
        public static final int simpleRipple = 2131297477;
        public static final int title_bar = 2131297669;
        public static final int top = 2131297680;
        public static final int urs_webview = 2131297899;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_neursnetwork = 2131492927;
        public static final int activity_webview = 2131492953;
        public static final int dialog_option_list = 2131493000;
        public static final int dialog_option_row = 2131493001;
        public static final int dialog_primary_button = 2131493002;
        public static final int dialog_secondary_button = 2131493003;
        public static final int pocketx_dialog_frame = 2131493329;

        private layout() {
        }
    }

    public static final class string {
        public static final int _new = 2131820545;
        public static final int add = 2131820589;
        public static final int back = 2131820630;
        public static final int cancel = 2131820733;
        public static final int clear = 2131820742;
        public static final int close = 2131820748;
        public static final int confirm = 2131820777;
        public static final int delete = 2131820812;
        public static final int dialog_width_scale = 2131820844;
        public static final int exit = 2131820888;
        public static final int fa_bell = 2131820891;
        public static final int fa_cash = 2131820892;
        public static final int fa_category = 2131820893;
        public static final int fa_chevron_down = 2131820894;
        public static final int fa_chevron_up = 2131820895;
        public static final int fa_credit_card = 2131820896;
        public static final int fa_credit_card1 = 2131820897;
        public static final int fa_credit_card2 = 2131820898;
        public static final int fa_credit_card3 = 2131820899;
        public static final int fa_edit = 2131820900;
        public static final int fa_instagram = 2131820901;
        public static final int fa_list_alt = 2131820902;
        public static final int fa_minus_sign = 2131820903;
        public static final int fa_ok = 2131820904;
        public static final int fa_order = 2131820905;
        public static final int fa_pencil = 2131820906;
        public static final int fa_plus = 2131820907;
        public static final int fa_plus_sign = 2131820908;
        public static final int fa_remove = 2131820909;
        public static final int fa_search = 2131820910;
        public static final int fa_star = 2131820911;
        public static final int fa_star_empty = 2131820912;
        public static final int fa_thumbs_up = 2131820913;
        public static final int fa_time = 2131820914;
        public static final int fa_weixin = 2131820915;
        public static final int fa_zhifubao = 2131820916;
        public static final int font_fa = 2131820940;
        public static final int no = 2131821256;
        public static final int ok = 2131821283;
        public static final int pause = 2131821298;
        public static final int retry = 2131821360;
        public static final int save = 2131821363;
        public static final int set = 2131821384;
        public static final int start = 2131821427;
        public static final int stop = 2131821440;
        public static final int submit = 2131821466;
        public static final int wdp = 2131821621;
        public static final int yes = 2131821630;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomDialogBaseTheme = 2131886345;
        public static final int DialogAnimation = 2131886362;
        public static final int DialogX = 2131886364;
        public static final int DialogX_Button = 2131886365;
        public static final int DialogX_Button_Primary = 2131886366;
        public static final int DialogX_Button_Secondary = 2131886367;
        public static final int DialogX_CloseButton = 2131886368;
        public static final int DialogX_Layout = 2131886369;
        public static final int DialogX_Layout_Button = 2131886370;
        public static final int DialogX_Layout_Custom = 2131886371;
        public static final int DialogX_Layout_Default = 2131886372;
        public static final int DialogX_Layout_Frame = 2131886373;
        public static final int DialogX_Message = 2131886374;
        public static final int DialogX_OptionList = 2131886375;
        public static final int DialogX_OptionList_Row = 2131886376;
        public static final int DialogX_Title = 2131886377;

        private style() {
        }
    }

    public static final class styleable {
        public static final int EasyImageSwitcher_eis_imageView = 0;
        public static final int EasyImageSwitcher_eis_position = 1;
        public static final int EasyTextSwitcher_position = 0;
        public static final int EasyTextSwitcher_text = 1;
        public static final int EasyTextSwitcher_textColor = 2;
        public static final int EasyTextSwitcher_textSize = 3;
        public static final int EasyTextSwitcher_textView = 4;
        public static final int GridLayout_gl_horizontalSpacing = 0;
        public static final int GridLayout_gl_numColumns = 1;
        public static final int GridLayout_gl_verticalSpacing = 2;
        public static final int ListLinearLayout_ll_divider = 0;
        public static final int ListLinearLayout_ll_dividerAlignStartWith = 1;
        public static final int ListLinearLayout_ll_dividerApplyLayoutPadding = 2;
        public static final int ListLinearLayout_ll_dividerHeight = 3;
        public static final int ListLinearLayout_ll_dividerPadding = 4;
        public static final int ListLinearLayout_ll_dividerPaddingLeft = 5;
        public static final int ListLinearLayout_ll_dividerPaddingRight = 6;
        public static final int ListLinearLayout_ll_dividerRightOf = 7;
        public static final int ListLinearLayout_ll_dividerTopAndBottom = 8;
        public static final int ListLinearLayout_ll_drawBottomDivider = 9;
        public static final int RippleView_rv_alpha = 0;
        public static final int RippleView_rv_centered = 1;
        public static final int RippleView_rv_color = 2;
        public static final int RippleView_rv_framerate = 3;
        public static final int RippleView_rv_rippleDuration = 4;
        public static final int RippleView_rv_ripplePadding = 5;
        public static final int RippleView_rv_type = 6;
        public static final int RippleView_rv_zoom = 7;
        public static final int RippleView_rv_zoomDuration = 8;
        public static final int RippleView_rv_zoomScale = 9;
        public static final int Window_android_windowEnterAnimation = 0;
        public static final int Window_android_windowExitAnimation = 1;
        public static final int[] EasyImageSwitcher = {2130968939, 2130968940};
        public static final int[] EasyTextSwitcher = {2130969347, 2130969596, 2130969621, 2130969629, 2130969631};
        public static final int[] GridLayout = {2130969045, 2130969046, 2130969047};
        public static final int[] ListLinearLayout = {2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222};
        public static final int[] RippleView = {2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413};
        public static final int[] Window = {16842932, 16842933};

        private styleable() {
        }
    }
}
