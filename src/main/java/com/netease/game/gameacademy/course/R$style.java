/*
 * Holds one public int constant per style name, each a fixed literal beginning 0x7f12, so that
 * code can refer to a style resource by name wherever Android asks for a style ID. The class has
 * no changing state and no behavior. Every field is a static final int set by a literal, which
 * makes it a compile-time constant: javac copies the number into each class that reads it, so
 * those classes see a changed value only after they are recompiled, and the fields can serve as
 * switch case labels. Fields are listed by the character codes of their names, but the numbers do
 * not follow that order everywhere and skip some values, so no code should work out one ID from
 * another by arithmetic or by position.
 */
package com.netease.game.gameacademy.course;

/**
 * The class is final and its only constructor is private. Nothing can subclass or instantiate it,
 * so its values are read only through static references such as R$style.AppTheme.
 */
public final class R$style {

	/**
	 * 0x7f120000 is the lowest value in the class and 0x7f120369 on zxing_CaptureTheme is the
	 * highest. Both are below 0x80000000, so every value is a positive int; 0x7f120000, for
	 * example, is 2131886080. Signed comparison therefore orders them the same way as their hex
	 * form. From this field through AppTheme_splash the values rise by exactly one per field, from
	 * 0x00 to 0x12 in the low bits.
	 */
	public static final int ActionSheetAnimation = 0x7f120000;

	public static final int ActivityItem = 0x7f120001;

	public static final int ActivityItem_Duaration = 0x7f120002;

	public static final int ActivityTitle = 0x7f120003;

	public static final int ActivityTranslucent = 0x7f120004;

	public static final int AlertDialog_AppCompat = 0x7f120005;

	public static final int AlertDialog_AppCompat_Light = 0x7f120006;

	public static final int AndroidThemeColorAccentYellow = 0x7f120007;

	public static final int Animation_AppCompat_Dialog = 0x7f120008;

	public static final int Animation_AppCompat_DropDownUp = 0x7f120009;

	public static final int Animation_AppCompat_Tooltip = 0x7f12000a;

	public static final int Animation_Design_BottomSheetDialog = 0x7f12000b;

	public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f12000c;

	public static final int AppTheme = 0x7f12000d;

	public static final int AppTheme_home = 0x7f12000e;

	public static final int AppTheme_home_Black = 0x7f12000f;

	public static final int AppTheme_home_md = 0x7f120010;

	public static final int AppTheme_main = 0x7f120011;

	public static final int AppTheme_splash = 0x7f120012;

	/**
	 * Base_AlertDialog_AppCompat holds 0x7f120013, one more than AppTheme_splash. A change of name
	 * prefix therefore does not by itself leave a break in the numbers, and no code may use the
	 * low bits to tell which prefix group an ID belongs to.
	 */
	public static final int Base_AlertDialog_AppCompat = 0x7f120013;

	public static final int Base_AlertDialog_AppCompat_Light = 0x7f120014;

	public static final int Base_Animation_AppCompat_Dialog = 0x7f120015;

	public static final int Base_Animation_AppCompat_DropDownUp = 0x7f120016;

	public static final int Base_Animation_AppCompat_Tooltip = 0x7f120017;

	public static final int Base_CardView = 0x7f120018;

	/**
	 * This name comes before Base_DialogWindowTitle_AppCompat because 'B' (66) sorts before '_'
	 * (95). Its value 0x7f12001a, however, is one higher than that next field's 0x7f120019. This
	 * is the first place where listing order and numeric order disagree, so reading the fields
	 * from top to bottom does not always give rising IDs.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f12001a;

	public static final int Base_DialogWindowTitle_AppCompat = 0x7f120019;

	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f12001b;

	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f12001c;

	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f12001d;

	/**
	 * The Base_TextAppearance fields run without a break from 0x7f12001e to 0x7f120051, which is
	 * 52 values for 52 fields. Inside this run, listing order and numeric order happen to agree.
	 */
	public static final int Base_TextAppearance_AppCompat = 0x7f12001e;

	public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f12001f;

	public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f120020;

	public static final int Base_TextAppearance_AppCompat_Button = 0x7f120021;

	public static final int Base_TextAppearance_AppCompat_Caption = 0x7f120022;

	public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f120023;

	public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f120024;

	public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f120025;

	public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f120026;

	public static final int Base_TextAppearance_AppCompat_Headline = 0x7f120027;

	public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f120028;

	public static final int Base_TextAppearance_AppCompat_Large = 0x7f120029;

	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f12002a;

	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f12002b;

	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f12002c;

	public static final int Base_TextAppearance_AppCompat_Medium = 0x7f12002d;

	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f12002e;

	public static final int Base_TextAppearance_AppCompat_Menu = 0x7f12002f;

	public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f120030;

	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f120031;

	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f120032;

	public static final int Base_TextAppearance_AppCompat_Small = 0x7f120033;

	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f120034;

	public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f120035;

	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f120036;

	public static final int Base_TextAppearance_AppCompat_Title = 0x7f120037;

	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f120038;

	public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f120039;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f12003a;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f12003b;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f12003c;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f12003d;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f12003e;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f12003f;

	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f120040;

	public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f120041;

	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f120042;

	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f120043;

	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f120044;

	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f120045;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f120046;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f120047;

	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f120048;

	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f120049;

	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f12004a;

	public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f12004b;

	public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f12004c;

	public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f12004d;

	public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f12004e;

	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f12004f;

	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f120050;

	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f120051;

	/**
	 * The Base_ThemeOverlay fields are listed before the Base_Theme_ fields because 'O' (79) sorts
	 * before '_' (95). Their values, 0x7f120073 through 0x7f12007e (twelve fields), sit above the
	 * whole Base_Theme_ run of 33 fields, which holds 0x7f120052 through 0x7f120072. The two runs
	 * are therefore swapped between listing order and numeric order.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 0x7f120073;

	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f120074;

	public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f120075;

	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f120076;

	public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f120077;

	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f120078;

	public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f120079;

	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f12007a;

	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f12007b;

	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f12007c;

	public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f12007d;

	public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f12007e;

	/**
	 * Base_Theme_AppCompat holds 0x7f120052, one more than the last Base_TextAppearance value,
	 * 0x7f120051. Numerically, this run follows the text appearances directly, even though the
	 * overlay fields are listed in between.
	 */
	public static final int Base_Theme_AppCompat = 0x7f120052;

	public static final int Base_Theme_AppCompat_CompactMenu = 0x7f120053;

	public static final int Base_Theme_AppCompat_Dialog = 0x7f120054;

	/**
	 * DialogWhenLarge holds 0x7f120058, while the three Dialog_ fields listed after it hold 0x55,
	 * 0x56 and 0x57. The name without the underscore is listed first but numbered last. The same
	 * shift appears in the Light, MaterialComponents and Theme_ groups further down; for example,
	 * Base_Theme_AppCompat_Light_DialogWhenLarge holds 0x7f12005f, just above
	 * Light_Dialog_MinWidth's 0x7f12005e.
	 */
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f120058;

	public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f120055;

	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f120056;

	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f120057;

	public static final int Base_Theme_AppCompat_Light = 0x7f120059;

	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f12005a;

	public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f12005b;

	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f12005f;

	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f12005c;

	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f12005d;

	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f12005e;

	/**
	 * Numbering resumes here at 0x7f120060. That is one more than the highest AppCompat value,
	 * 0x5f, which belongs to Light_DialogWhenLarge rather than to the field listed just above. The
	 * next ID can therefore not be taken from the neighbor in the listing.
	 */
	public static final int Base_Theme_MaterialComponents = 0x7f120060;

	public static final int Base_Theme_MaterialComponents_Bridge = 0x7f120061;

	public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f120062;

	public static final int Base_Theme_MaterialComponents_Dialog = 0x7f120063;

	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f120068;

	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f120064;

	public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f120065;

	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f120066;

	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f120067;

	public static final int Base_Theme_MaterialComponents_Light = 0x7f120069;

	public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f12006a;

	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f12006b;

	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f12006c;

	public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f12006d;

	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f120072;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f12006e;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f12006f;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f120070;

	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f120071;

	/**
	 * The three Base_V14_ThemeOverlay fields hold 0x7f120088 to 0x7f12008a. This is above all nine
	 * Base_V14_Theme fields, which span 0x7f12007f to 0x7f120087. That span in turn starts one
	 * past 0x7f12007e, the last Base_ThemeOverlay value.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f120088;

	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120089;

	public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f12008a;

	public static final int Base_V14_Theme_MaterialComponents = 0x7f12007f;

	public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f120080;

	public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f120081;

	public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f120082;

	public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f120083;

	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f120084;

	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120085;

	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f120086;

	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f120087;

	/**
	 * Base_V21_ThemeOverlay_AppCompat_Dialog holds 0x7f120093. That is one past the eight
	 * Base_V21_Theme fields (0x7f12008b to 0x7f120092), although it is listed ahead of them. The
	 * overlay-after-theme numbering seen for V14 repeats here.
	 */
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f120093;

	public static final int Base_V21_Theme_AppCompat = 0x7f12008b;

	public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f12008c;

	public static final int Base_V21_Theme_AppCompat_Light = 0x7f12008d;

	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f12008e;

	public static final int Base_V21_Theme_MaterialComponents = 0x7f12008f;

	public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f120090;

	public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f120091;

	public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f120092;

	/**
	 * From V22 through V28 the values rise by one per field, 0x94 to 0x9c, including
	 * Base_V26_Widget_AppCompat_Toolbar at 0x9a. V28 comes before V7 in the listing because the
	 * digit '2' sorts before '7', not because 28 is compared with 7 as a number.
	 */
	public static final int Base_V22_Theme_AppCompat = 0x7f120094;

	public static final int Base_V22_Theme_AppCompat_Light = 0x7f120095;

	public static final int Base_V23_Theme_AppCompat = 0x7f120096;

	public static final int Base_V23_Theme_AppCompat_Light = 0x7f120097;

	public static final int Base_V26_Theme_AppCompat = 0x7f120098;

	public static final int Base_V26_Theme_AppCompat_Light = 0x7f120099;

	public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f12009a;

	public static final int Base_V28_Theme_AppCompat = 0x7f12009b;

	public static final int Base_V28_Theme_AppCompat_Light = 0x7f12009c;

	/**
	 * Base_V7_ThemeOverlay_AppCompat_Dialog holds 0x7f1200a1, above the four Base_V7_Theme fields
	 * at 0x9d to 0xa0. The three Base_V7_Widget fields then continue at 0xa2 to 0xa4. The overlay
	 * thus sits numerically between the V7 themes and the V7 widgets.
	 */
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1200a1;

	public static final int Base_V7_Theme_AppCompat = 0x7f12009d;

	public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f12009e;

	public static final int Base_V7_Theme_AppCompat_Light = 0x7f12009f;

	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1200a0;

	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1200a2;

	public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1200a3;

	public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1200a4;

	/**
	 * The Base_Widget run starts at 0x7f1200a5, one past the last V7 widget, and reaches
	 * 0x7f1200ec with Base_Widget_MaterialComponents_TextView. Within it, the ButtonBar pair is
	 * the place where listing order and numbers disagree.
	 */
	public static final int Base_Widget_AppCompat_ActionBar = 0x7f1200a5;

	public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1200a6;

	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1200a7;

	public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1200a8;

	public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1200a9;

	public static final int Base_Widget_AppCompat_ActionButton = 0x7f1200aa;

	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1200ab;

	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1200ac;

	public static final int Base_Widget_AppCompat_ActionMode = 0x7f1200ad;

	public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1200ae;

	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1200af;

	public static final int Base_Widget_AppCompat_Button = 0x7f1200b0;

	/**
	 * Base_Widget_AppCompat_ButtonBar holds 0x7f1200b6 and ButtonBar_AlertDialog holds 0x7f1200b7,
	 * yet both are listed before the Button_ fields at 0x7f1200b1 to 0x7f1200b5. The numbers put
	 * the Button_ names first, while the listing puts 'B' (66) before '_' (95).
	 */
	public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1200b6;

	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1200b7;

	public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1200b1;

	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1200b2;

	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1200b3;

	public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1200b4;

	public static final int Base_Widget_AppCompat_Button_Small = 0x7f1200b5;

	/**
	 * CompoundButton_CheckBox holds 0x7f1200b8, one past the ButtonBar pair's highest value, 0xb7,
	 * not one past the Button_Small field listed just above it.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1200b8;

	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1200b9;

	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1200ba;

	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1200bb;

	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1200bc;

	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1200bd;

	public static final int Base_Widget_AppCompat_EditText = 0x7f1200be;

	public static final int Base_Widget_AppCompat_ImageButton = 0x7f1200bf;

	public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1200c0;

	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1200c1;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1200c2;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1200c3;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1200c4;

	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1200c5;

	public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1200c6;

	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1200c7;

	public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1200c8;

	public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1200c9;

	public static final int Base_Widget_AppCompat_ListView = 0x7f1200ca;

	public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1200cb;

	public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1200cc;

	public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1200cd;

	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1200ce;

	public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1200cf;

	public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1200d0;

	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1200d1;

	public static final int Base_Widget_AppCompat_RatingBar = 0x7f1200d2;

	public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1200d3;

	public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1200d4;

	public static final int Base_Widget_AppCompat_SearchView = 0x7f1200d5;

	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1200d6;

	public static final int Base_Widget_AppCompat_SeekBar = 0x7f1200d7;

	public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1200d8;

	public static final int Base_Widget_AppCompat_Spinner = 0x7f1200d9;

	public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1200da;

	public static final int Base_Widget_AppCompat_TextView = 0x7f1200db;

	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1200dc;

	public static final int Base_Widget_AppCompat_Toolbar = 0x7f1200dd;

	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1200de;

	/**
	 * Base_Widget_Design_TabLayout holds 0x7f1200df. That is between the last AppCompat widget,
	 * Toolbar_Button_Navigation at 0xde, and the first MaterialComponents widget at 0xe0, so the
	 * Design and MaterialComponents prefixes share one unbroken span.
	 */
	public static final int Base_Widget_Design_TabLayout = 0x7f1200df;

	public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1200e0;

	public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1200e1;

	public static final int Base_Widget_MaterialComponents_Chip = 0x7f1200e2;

	public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f1200e3;

	public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1200e4;

	public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1200e5;

	public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1200e6;

	public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1200e7;

	public static final int Base_Widget_MaterialComponents_Slider = 0x7f1200e8;

	public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f1200e9;

	public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1200ea;

	public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1200eb;

	public static final int Base_Widget_MaterialComponents_TextView = 0x7f1200ec;

	/**
	 * BottomCommentDialog holds 0x7f1200ed, one more than the last Base_Widget value. The Base_
	 * span ends exactly where the names beginning with a capital after "Base" begin.
	 */
	public static final int BottomCommentDialog = 0x7f1200ed;

	public static final int BottomSheetAnim = 0x7f1200ee;

	public static final int Boxing_AppTheme_NoActionBar = 0x7f1200ef;

	public static final int Boxing_PopupAnimation = 0x7f1200f0;

	public static final int Boxing_TextAppearance_App_Medium = 0x7f1200f1;

	public static final int Boxing_ToolbarTheme = 0x7f1200f2;

	/**
	 * Among the Button fields, Button_RedGreyText holds 0x7f1200f7 and is listed before
	 * Button_Red_Rectangle (0xf5) and Button_Red_Round (0xf6), because 'G' (71) sorts before '_'
	 * (95). Numerically it comes after both, and Button_White continues at 0xf8.
	 */
	public static final int Button = 0x7f1200f3;

	public static final int Button_Grey_Rectangle = 0x7f1200f4;

	public static final int Button_RedGreyText = 0x7f1200f7;

	public static final int Button_Red_Rectangle = 0x7f1200f5;

	public static final int Button_Red_Round = 0x7f1200f6;

	public static final int Button_White = 0x7f1200f8;

	public static final int CaptchaDialogStyle = 0x7f1200f9;

	public static final int CardView = 0x7f1200fa;

	public static final int CardView_Dark = 0x7f1200fb;

	public static final int CardView_Light = 0x7f1200fc;

	/**
	 * The CommentItem fields hold 0x7f1200fd to 0x7f120103, and Comment_Dialog holds 0x7f120104.
	 * Here the name continuing with '_' is both listed last and numbered last, the opposite of the
	 * Button_Red case above. No single character rule predicts the numbers from the names.
	 */
	public static final int CommentItem = 0x7f1200fd;

	public static final int CommentItem_Content = 0x7f1200fe;

	public static final int CommentItem_Date = 0x7f1200ff;

	public static final int CommentItem_More = 0x7f120100;

	public static final int CommentItem_Nick = 0x7f120101;

	public static final int CommentItem_Nick_Blue = 0x7f120102;

	public static final int CommentItem_Tag = 0x7f120103;

	public static final int Comment_Dialog = 0x7f120104;

	public static final int CourseName = 0x7f120105;

	public static final int CourseViews = 0x7f120106;

	public static final int CourseViews_Grey = 0x7f120107;

	public static final int CourseViews_White = 0x7f120108;

	public static final int CustomDialogBaseTheme = 0x7f120109;

	/**
	 * The 16 Description fields hold 0x7f12010a to 0x7f120119 in listing order. Suffixes such as
	 * _10, _11_B4 and _Grey_Small take consecutive numbers with no break.
	 */
	public static final int Description = 0x7f12010a;

	public static final int Description_10 = 0x7f12010b;

	public static final int Description_11 = 0x7f12010c;

	public static final int Description_11_B4 = 0x7f12010d;

	public static final int Description_11_Center_White = 0x7f12010e;

	public static final int Description_12 = 0x7f12010f;

	public static final int Description_12_Blue = 0x7f120110;

	public static final int Description_12_Grey = 0x7f120111;

	public static final int Description_12_Orange = 0x7f120112;

	public static final int Description_13_Grey = 0x7f120113;

	public static final int Description_14 = 0x7f120114;

	public static final int Description_Blue = 0x7f120115;

	public static final int Description_Grey = 0x7f120116;

	public static final int Description_Grey_Right = 0x7f120117;

	public static final int Description_Grey_Small = 0x7f120118;

	public static final int Description_White = 0x7f120119;

	public static final int DialogAnimation = 0x7f12011a;

	public static final int DialogFullscreen = 0x7f12011b;

	/**
	 * The 14 DialogX fields hold 0x7f12011c to 0x7f120129, one per field in listing order. They
	 * follow DialogAnimation at 0x11a and DialogFullscreen at 0x11b.
	 */
	public static final int DialogX = 0x7f12011c;

	public static final int DialogX_Button = 0x7f12011d;

	public static final int DialogX_Button_Primary = 0x7f12011e;

	public static final int DialogX_Button_Secondary = 0x7f12011f;

	public static final int DialogX_CloseButton = 0x7f120120;

	public static final int DialogX_Layout = 0x7f120121;

	public static final int DialogX_Layout_Button = 0x7f120122;

	public static final int DialogX_Layout_Custom = 0x7f120123;

	public static final int DialogX_Layout_Default = 0x7f120124;

	public static final int DialogX_Layout_Frame = 0x7f120125;

	public static final int DialogX_Message = 0x7f120126;

	public static final int DialogX_OptionList = 0x7f120127;

	public static final int DialogX_OptionList_Row = 0x7f120128;

	public static final int DialogX_Title = 0x7f120129;

	public static final int Edit = 0x7f12012a;

	public static final int EditText = 0x7f12012b;

	public static final int EditText_ColorA1_14 = 0x7f12012c;

	public static final int EmptyTheme = 0x7f12012d;

	public static final int Header = 0x7f12012e;

	public static final int Header_Bold = 0x7f12012f;

	public static final int Header_Bold_20 = 0x7f120130;

	/**
	 * InAppWebViewTheme holds 0x7f120131, and the next field, Label, holds 0x7f120135. No field in
	 * this class has 0x7f120132, 0x7f120133 or 0x7f120134. Adding one to an ID found here is
	 * therefore not guaranteed to give another ID of this class.
	 */
	public static final int InAppWebViewTheme = 0x7f120131;

	public static final int Label = 0x7f120135;

	public static final int Label_Small = 0x7f120136;

	/**
	 * The ten MaterialAlertDialog fields hold 0x7f120137 to 0x7f120140. They follow Label_Small at
	 * 0x136, so counting resumes without a break after the jump before Label.
	 */
	public static final int MaterialAlertDialog_MaterialComponents = 0x7f120137;

	public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f120138;

	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f120139;

	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f12013a;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f12013b;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f12013c;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f12013d;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f12013e;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f12013f;

	public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f120140;

	public static final int NextArrow = 0x7f120141;

	/**
	 * The 14 Platform fields hold 0x7f120142 to 0x7f12014f in listing order, beginning one past
	 * NextArrow's 0x141.
	 */
	public static final int Platform_AppCompat = 0x7f120142;

	public static final int Platform_AppCompat_Light = 0x7f120143;

	public static final int Platform_MaterialComponents = 0x7f120144;

	public static final int Platform_MaterialComponents_Dialog = 0x7f120145;

	public static final int Platform_MaterialComponents_Light = 0x7f120146;

	public static final int Platform_MaterialComponents_Light_Dialog = 0x7f120147;

	public static final int Platform_ThemeOverlay_AppCompat = 0x7f120148;

	public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f120149;

	public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f12014a;

	public static final int Platform_V21_AppCompat = 0x7f12014b;

	public static final int Platform_V21_AppCompat_Light = 0x7f12014c;

	public static final int Platform_V25_AppCompat = 0x7f12014d;

	public static final int Platform_V25_AppCompat_Light = 0x7f12014e;

	public static final int Platform_Widget_AppCompat_Spinner = 0x7f12014f;

	public static final int RadioButton = 0x7f120150;

	public static final int RadioButton_Red = 0x7f120151;

	public static final int RightInOut = 0x7f120152;

	public static final int RightScaleInOut = 0x7f120153;

	/**
	 * The Rtl fields span 0x7f120154 to 0x7f120164. Within them, SearchView_MagIcon holds 0x162
	 * and is listed before the Search_DropDown fields (0x15d to 0x161), because 'V' (86) sorts
	 * before '_' (95). Numerically it comes after all five.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f120154;

	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f120155;

	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f120156;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f120157;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f120158;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f120159;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f12015a;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f12015b;

	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f12015c;

	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f120162;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f12015d;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f12015e;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f12015f;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f120160;

	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f120161;

	public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f120163;

	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f120164;

	public static final int ScaleInOut = 0x7f120165;

	/**
	 * SearchableTitlebar holds 0x7f120166. The lowest ShapeAppearance value, 0x7f12016c, belongs
	 * to ShapeAppearance_MaterialComponents, which is listed after the overlays. The five values
	 * 0x167 to 0x16b are held by no field here.
	 */
	public static final int SearchableTitlebar = 0x7f120166;

	/**
	 * The 15 ShapeAppearanceOverlay fields hold 0x7f120172 to 0x7f120180. They are listed before
	 * the six ShapeAppearance_ fields at 0x16c to 0x171, because 'O' (79) sorts before '_' (95),
	 * yet they are numbered after them.
	 */
	public static final int ShapeAppearanceOverlay = 0x7f120172;

	public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f120173;

	public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f120174;

	public static final int ShapeAppearanceOverlay_Cut = 0x7f120175;

	public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f120176;

	public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f120177;

	public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f120178;

	public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f120179;

	public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f12017a;

	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f12017b;

	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f12017c;

	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f12017d;

	public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f12017e;

	public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f12017f;

	public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f120180;

	public static final int ShapeAppearance_MaterialComponents = 0x7f12016c;

	public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f12016d;

	public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f12016e;

	public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f12016f;

	public static final int ShapeAppearance_MaterialComponents_Test = 0x7f120170;

	public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f120171;

	/**
	 * SheetDialog holds 0x7f120181, one past 0x180 on
	 * ShapeAppearanceOverlay_TopRightDifferentCornerSize. It follows the overlay block
	 * numerically, not the ShapeAppearance_ field listed just above it.
	 */
	public static final int SheetDialog = 0x7f120181;

	public static final int Switch = 0x7f120182;

	/**
	 * The six TestStyle and TestTheme fields hold 0x7f120188 to 0x7f12018d. The five Test_ fields
	 * listed after them hold 0x183 to 0x187, directly after Switch's 0x182. Names continuing with
	 * a letter are numbered after those continuing with '_'.
	 */
	public static final int TestStyleWithLineHeight = 0x7f120188;

	public static final int TestStyleWithLineHeightAppearance = 0x7f120189;

	public static final int TestStyleWithThemeLineHeightAttribute = 0x7f12018a;

	public static final int TestStyleWithoutLineHeight = 0x7f12018b;

	public static final int TestThemeWithLineHeight = 0x7f12018c;

	public static final int TestThemeWithLineHeightDisabled = 0x7f12018d;

	public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f120183;

	public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f120184;

	public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f120185;

	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f120186;

	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f120187;

	/**
	 * Text holds 0x7f12018e. The 22 Text_ fields hold the next values, 0x18f to 0x1a4, even though
	 * all TextAppearance fields are listed between them.
	 */
	public static final int Text = 0x7f12018e;

	/**
	 * The 89 TextAppearance fields hold 0x7f1201a5 to 0x7f1201fd, one per field in listing order.
	 * They start one past the highest Text_ value.
	 */
	public static final int TextAppearance_AppCompat = 0x7f1201a5;

	public static final int TextAppearance_AppCompat_Body1 = 0x7f1201a6;

	public static final int TextAppearance_AppCompat_Body2 = 0x7f1201a7;

	public static final int TextAppearance_AppCompat_Button = 0x7f1201a8;

	public static final int TextAppearance_AppCompat_Caption = 0x7f1201a9;

	public static final int TextAppearance_AppCompat_Display1 = 0x7f1201aa;

	public static final int TextAppearance_AppCompat_Display2 = 0x7f1201ab;

	public static final int TextAppearance_AppCompat_Display3 = 0x7f1201ac;

	public static final int TextAppearance_AppCompat_Display4 = 0x7f1201ad;

	public static final int TextAppearance_AppCompat_Headline = 0x7f1201ae;

	public static final int TextAppearance_AppCompat_Inverse = 0x7f1201af;

	public static final int TextAppearance_AppCompat_Large = 0x7f1201b0;

	public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f1201b1;

	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f1201b2;

	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f1201b3;

	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f1201b4;

	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1201b5;

	public static final int TextAppearance_AppCompat_Medium = 0x7f1201b6;

	public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f1201b7;

	public static final int TextAppearance_AppCompat_Menu = 0x7f1201b8;

	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f1201b9;

	public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f1201ba;

	public static final int TextAppearance_AppCompat_Small = 0x7f1201bb;

	public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f1201bc;

	public static final int TextAppearance_AppCompat_Subhead = 0x7f1201bd;

	public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f1201be;

	public static final int TextAppearance_AppCompat_Title = 0x7f1201bf;

	public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f1201c0;

	public static final int TextAppearance_AppCompat_Tooltip = 0x7f1201c1;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1201c2;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1201c3;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1201c4;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1201c5;

	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1201c6;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1201c7;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1201c8;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1201c9;

	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1201ca;

	public static final int TextAppearance_AppCompat_Widget_Button = 0x7f1201cb;

	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1201cc;

	public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1201cd;

	public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1201ce;

	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1201cf;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1201d0;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1201d1;

	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1201d2;

	public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f1201d3;

	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1201d4;

	/**
	 * The TextAppearance_Compat_Notification fields hold 0x1d5 to 0x1de. Each _Media variant is
	 * numbered directly after its base name, for example Info at 0x1d6 and Info_Media at 0x1d7.
	 */
	public static final int TextAppearance_Compat_Notification = 0x7f1201d5;

	public static final int TextAppearance_Compat_Notification_Info = 0x7f1201d6;

	public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f1201d7;

	public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1201d8;

	public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1201d9;

	public static final int TextAppearance_Compat_Notification_Media = 0x7f1201da;

	public static final int TextAppearance_Compat_Notification_Time = 0x7f1201db;

	public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1201dc;

	public static final int TextAppearance_Compat_Notification_Title = 0x7f1201dd;

	public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1201de;

	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1201df;

	public static final int TextAppearance_Design_Counter = 0x7f1201e0;

	public static final int TextAppearance_Design_Counter_Overflow = 0x7f1201e1;

	public static final int TextAppearance_Design_Error = 0x7f1201e2;

	public static final int TextAppearance_Design_HelperText = 0x7f1201e3;

	public static final int TextAppearance_Design_Hint = 0x7f1201e4;

	public static final int TextAppearance_Design_Placeholder = 0x7f1201e5;

	public static final int TextAppearance_Design_Prefix = 0x7f1201e6;

	public static final int TextAppearance_Design_Snackbar_Message = 0x7f1201e7;

	public static final int TextAppearance_Design_Suffix = 0x7f1201e8;

	public static final int TextAppearance_Design_Tab = 0x7f1201e9;

	public static final int TextAppearance_MaterialComponents_Badge = 0x7f1201ea;

	public static final int TextAppearance_MaterialComponents_Body1 = 0x7f1201eb;

	public static final int TextAppearance_MaterialComponents_Body2 = 0x7f1201ec;

	public static final int TextAppearance_MaterialComponents_Button = 0x7f1201ed;

	public static final int TextAppearance_MaterialComponents_Caption = 0x7f1201ee;

	public static final int TextAppearance_MaterialComponents_Chip = 0x7f1201ef;

	public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f1201f0;

	public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f1201f1;

	public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f1201f2;

	public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f1201f3;

	public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f1201f4;

	public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f1201f5;

	public static final int TextAppearance_MaterialComponents_Overline = 0x7f1201f6;

	public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1201f7;

	public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1201f8;

	public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f1201f9;

	public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f1201fa;

	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1201fb;

	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1201fc;

	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1201fd;

	public static final int Text_Color33 = 0x7f12018f;

	public static final int Text_Color33_14 = 0x7f120190;

	public static final int Text_Color33_16 = 0x7f120191;

	public static final int Text_Color33_20 = 0x7f120192;

	public static final int Text_Color33_24 = 0x7f120193;

	public static final int Text_Color4A = 0x7f120194;

	public static final int Text_Color4A_12 = 0x7f120195;

	public static final int Text_Color55 = 0x7f120196;

	public static final int Text_Color55_16 = 0x7f120197;

	public static final int Text_Color77 = 0x7f120198;

	public static final int Text_Color77_12 = 0x7f120199;

	public static final int Text_Color77_14 = 0x7f12019a;

	public static final int Text_Color99 = 0x7f12019b;

	public static final int Text_Color99_10 = 0x7f12019c;

	public static final int Text_Color99_12 = 0x7f12019d;

	public static final int Text_Color99_16 = 0x7f12019e;

	public static final int Text_ColorB4 = 0x7f12019f;

	public static final int Text_ColorB4_14 = 0x7f1201a0;

	public static final int Text_ColorB4_16 = 0x7f1201a1;

	public static final int Text_NeteaseRed = 0x7f1201a2;

	public static final int Text_NeteaseRed_14 = 0x7f1201a3;

	public static final int Text_NeteaseRed_16 = 0x7f1201a4;

	/**
	 * ThemeOverlayColorAccentRed holds 0x7f12027f. It is listed before the 49 ThemeOverlay_ fields
	 * because 'C' (67) sorts before '_' (95), but it is numbered one past their range of 0x24e to
	 * 0x27e.
	 */
	public static final int ThemeOverlayColorAccentRed = 0x7f12027f;

	/**
	 * ThemeOverlay_AppCompat holds 0x7f12024e, one past the last Theme_ value, 0x24d. The Theme_
	 * fields listed further down are numbered before the ThemeOverlay_ fields listed here.
	 */
	public static final int ThemeOverlay_AppCompat = 0x7f12024e;

	public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f12024f;

	public static final int ThemeOverlay_AppCompat_Dark = 0x7f120250;

	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f120251;

	public static final int ThemeOverlay_AppCompat_DayNight = 0x7f120252;

	public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f120253;

	public static final int ThemeOverlay_AppCompat_Dialog = 0x7f120254;

	public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f120255;

	public static final int ThemeOverlay_AppCompat_Light = 0x7f120256;

	public static final int ThemeOverlay_Design_TextInputEditText = 0x7f120257;

	public static final int ThemeOverlay_MaterialComponents = 0x7f120258;

	public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f120259;

	public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f12025a;

	public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f12025b;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f12025c;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f12025d;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f12025e;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f12025f;

	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f120260;

	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f120261;

	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f120262;

	public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f120263;

	public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f120264;

	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f120265;

	public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f120266;

	public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f120267;

	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120268;

	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f120269;

	public static final int ThemeOverlay_MaterialComponents_Light = 0x7f12026a;

	public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x7f12026b;

	public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f12026c;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f12026d;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f12026e;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f12026f;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f120270;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f120271;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f120272;

	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f120273;

	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f120274;

	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f120275;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f120276;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f120277;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f120278;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f120279;

	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f12027a;

	public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f12027b;

	public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f12027c;

	public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f12027d;

	public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f12027e;

	/**
	 * ThemeTransparent holds 0x7f120280, just above ThemeOverlayColorAccentRed, while the Theme_
	 * fields listed after it start at 0x201. The listing order ThemeOverlay, ThemeTransparent,
	 * Theme_ thus reverses the numeric order Theme_, ThemeOverlay, ThemeTransparent.
	 */
	public static final int ThemeTransparent = 0x7f120280;

	/**
	 * Theme_AppCompat holds 0x7f120201, and the highest TextAppearance value is 0x7f1201fd. No
	 * field here holds 0x1fe, 0x1ff or 0x200. The 77 Theme_ fields then run through 0x7f12024d.
	 */
	public static final int Theme_AppCompat = 0x7f120201;

	public static final int Theme_AppCompat_CompactMenu = 0x7f120202;

	public static final int Theme_AppCompat_DayNight = 0x7f120203;

	public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f120204;

	public static final int Theme_AppCompat_DayNight_Dialog = 0x7f120205;

	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f120208;

	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f120206;

	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f120207;

	public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f120209;

	public static final int Theme_AppCompat_Dialog = 0x7f12020a;

	public static final int Theme_AppCompat_DialogWhenLarge = 0x7f12020d;

	public static final int Theme_AppCompat_Dialog_Alert = 0x7f12020b;

	public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f12020c;

	public static final int Theme_AppCompat_Empty = 0x7f12020e;

	public static final int Theme_AppCompat_Light = 0x7f12020f;

	public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f120210;

	public static final int Theme_AppCompat_Light_Dialog = 0x7f120211;

	public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f120214;

	public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f120212;

	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f120213;

	public static final int Theme_AppCompat_Light_NoActionBar = 0x7f120215;

	public static final int Theme_AppCompat_NoActionBar = 0x7f120216;

	public static final int Theme_Design = 0x7f120217;

	public static final int Theme_Design_BottomSheetDialog = 0x7f120218;

	public static final int Theme_Design_Light = 0x7f120219;

	public static final int Theme_Design_Light_BottomSheetDialog = 0x7f12021a;

	public static final int Theme_Design_Light_NoActionBar = 0x7f12021b;

	public static final int Theme_Design_NoActionBar = 0x7f12021c;

	public static final int Theme_MaterialComponents = 0x7f12021d;

	public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f12021e;

	public static final int Theme_MaterialComponents_Bridge = 0x7f12021f;

	public static final int Theme_MaterialComponents_CompactMenu = 0x7f120220;

	/**
	 * The Theme_MaterialComponents_DayNight fields hold 0x221 to 0x230. Each _Bridge variant is
	 * numbered right after the name it extends; for example, Dialog_FixedSize at 0x22a is followed
	 * by Dialog_FixedSize_Bridge at 0x22b.
	 */
	public static final int Theme_MaterialComponents_DayNight = 0x7f120221;

	public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f120222;

	public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f120223;

	public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f120224;

	public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f120225;

	public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f120226;

	public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f12022e;

	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f120227;

	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f120228;

	public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f120229;

	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f12022a;

	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f12022b;

	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f12022c;

	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f12022d;

	public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f12022f;

	public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f120230;

	public static final int Theme_MaterialComponents_Dialog = 0x7f120231;

	public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f120239;

	public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f120232;

	public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f120233;

	public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f120234;

	public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f120235;

	public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f120236;

	public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f120237;

	public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f120238;

	public static final int Theme_MaterialComponents_Light = 0x7f12023a;

	public static final int Theme_MaterialComponents_Light_BarSize = 0x7f12023b;

	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f12023c;

	public static final int Theme_MaterialComponents_Light_Bridge = 0x7f12023d;

	public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f12023e;

	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f12023f;

	public static final int Theme_MaterialComponents_Light_Dialog = 0x7f120240;

	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f120248;

	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f120241;

	public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f120242;

	public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f120243;

	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f120244;

	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f120245;

	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f120246;

	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f120247;

	public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f120249;

	public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f12024a;

	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f12024b;

	public static final int Theme_MaterialComponents_NoActionBar = 0x7f12024c;

	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f12024d;

	/**
	 * The twelve Title fields hold 0x7f120281 to 0x7f12028c, one past ThemeTransparent's 0x280.
	 * ToolBarTitleText, TopTabLayoutstyleWithOutIndicator, TranslucentTheme1 and TransparentTheme
	 * then follow at 0x28d to 0x290.
	 */
	public static final int Title = 0x7f120281;

	public static final int Title_10 = 0x7f120282;

	public static final int Title_14 = 0x7f120283;

	public static final int Title_14_33 = 0x7f120284;

	public static final int Title_16 = 0x7f120285;

	public static final int Title_18 = 0x7f120286;

	public static final int Title_18_Bold = 0x7f120287;

	public static final int Title_20 = 0x7f120288;

	public static final int Title_Bold = 0x7f120289;

	public static final int Title_Grey = 0x7f12028a;

	public static final int Title_Grey_B4 = 0x7f12028b;

	public static final int Title_White = 0x7f12028c;

	public static final int ToolBarTitleText = 0x7f12028d;

	public static final int TopTabLayoutstyleWithOutIndicator = 0x7f12028e;

	public static final int TranslucentTheme1 = 0x7f12028f;

	public static final int TransparentTheme = 0x7f120290;

	/**
	 * The 201 Widget_ fields span 0x7f120291 to 0x7f120359. That count matches the number of
	 * values in the span, but inside it the listing and the numbers disagree at the ButtonBar,
	 * ChipGroup and MaterialCalendar fields.
	 */
	public static final int Widget_AppCompat_ActionBar = 0x7f120291;

	public static final int Widget_AppCompat_ActionBar_Solid = 0x7f120292;

	public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f120293;

	public static final int Widget_AppCompat_ActionBar_TabText = 0x7f120294;

	public static final int Widget_AppCompat_ActionBar_TabView = 0x7f120295;

	public static final int Widget_AppCompat_ActionButton = 0x7f120296;

	public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f120297;

	public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f120298;

	public static final int Widget_AppCompat_ActionMode = 0x7f120299;

	public static final int Widget_AppCompat_ActivityChooserView = 0x7f12029a;

	public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f12029b;

	public static final int Widget_AppCompat_Button = 0x7f12029c;

	/**
	 * Widget_AppCompat_ButtonBar holds 0x7f1202a2 and ButtonBar_AlertDialog holds 0x7f1202a3,
	 * above the five Button_ fields at 0x29d to 0x2a1 that are listed after them. This repeats the
	 * Base_Widget_AppCompat_ButtonBar pattern.
	 */
	public static final int Widget_AppCompat_ButtonBar = 0x7f1202a2;

	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1202a3;

	public static final int Widget_AppCompat_Button_Borderless = 0x7f12029d;

	public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f12029e;

	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f12029f;

	public static final int Widget_AppCompat_Button_Colored = 0x7f1202a0;

	public static final int Widget_AppCompat_Button_Small = 0x7f1202a1;

	public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1202a4;

	public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1202a5;

	public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f1202a6;

	public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f1202a7;

	public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f1202a8;

	public static final int Widget_AppCompat_EditText = 0x7f1202a9;

	public static final int Widget_AppCompat_ImageButton = 0x7f1202aa;

	public static final int Widget_AppCompat_Light_ActionBar = 0x7f1202ab;

	public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1202ac;

	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1202ad;

	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1202ae;

	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1202af;

	public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1202b0;

	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1202b1;

	public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1202b2;

	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1202b3;

	public static final int Widget_AppCompat_Light_ActionButton = 0x7f1202b4;

	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1202b5;

	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1202b6;

	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1202b7;

	public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f1202b8;

	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1202b9;

	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1202ba;

	public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f1202bb;

	public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f1202bc;

	public static final int Widget_AppCompat_Light_PopupMenu = 0x7f1202bd;

	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1202be;

	public static final int Widget_AppCompat_Light_SearchView = 0x7f1202bf;

	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1202c0;

	public static final int Widget_AppCompat_ListMenuView = 0x7f1202c1;

	public static final int Widget_AppCompat_ListPopupWindow = 0x7f1202c2;

	public static final int Widget_AppCompat_ListView = 0x7f1202c3;

	public static final int Widget_AppCompat_ListView_DropDown = 0x7f1202c4;

	public static final int Widget_AppCompat_ListView_Menu = 0x7f1202c5;

	public static final int Widget_AppCompat_PopupMenu = 0x7f1202c6;

	public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f1202c7;

	public static final int Widget_AppCompat_PopupWindow = 0x7f1202c8;

	public static final int Widget_AppCompat_ProgressBar = 0x7f1202c9;

	public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1202ca;

	public static final int Widget_AppCompat_RatingBar = 0x7f1202cb;

	public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f1202cc;

	public static final int Widget_AppCompat_RatingBar_Small = 0x7f1202cd;

	public static final int Widget_AppCompat_SearchView = 0x7f1202ce;

	public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f1202cf;

	public static final int Widget_AppCompat_SeekBar = 0x7f1202d0;

	public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1202d1;

	public static final int Widget_AppCompat_Spinner = 0x7f1202d2;

	public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1202d3;

	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1202d4;

	public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1202d5;

	public static final int Widget_AppCompat_TextView = 0x7f1202d6;

	public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1202d7;

	public static final int Widget_AppCompat_Toolbar = 0x7f1202d8;

	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1202d9;

	public static final int Widget_Compat_NotificationActionContainer = 0x7f1202da;

	public static final int Widget_Compat_NotificationActionText = 0x7f1202db;

	public static final int Widget_Design_AppBarLayout = 0x7f1202dc;

	public static final int Widget_Design_BottomNavigationView = 0x7f1202dd;

	public static final int Widget_Design_BottomSheet_Modal = 0x7f1202de;

	public static final int Widget_Design_CollapsingToolbar = 0x7f1202df;

	public static final int Widget_Design_FloatingActionButton = 0x7f1202e0;

	public static final int Widget_Design_NavigationView = 0x7f1202e1;

	public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1202e2;

	public static final int Widget_Design_Snackbar = 0x7f1202e3;

	public static final int Widget_Design_TabLayout = 0x7f1202e4;

	public static final int Widget_Design_TextInputEditText = 0x7f1202e5;

	public static final int Widget_Design_TextInputLayout = 0x7f1202e6;

	public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f1202e7;

	public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1202e8;

	public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f1202e9;

	public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f1202ea;

	public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f1202eb;

	public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f1202ec;

	public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f1202ed;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1202ee;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1202ef;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1202f0;

	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1202f1;

	public static final int Widget_MaterialComponents_Badge = 0x7f1202f2;

	public static final int Widget_MaterialComponents_BottomAppBar = 0x7f1202f3;

	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f1202f4;

	public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f1202f5;

	public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f1202f6;

	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f1202f7;

	public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f1202f8;

	public static final int Widget_MaterialComponents_BottomSheet = 0x7f1202f9;

	public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f1202fa;

	public static final int Widget_MaterialComponents_Button = 0x7f1202fb;

	public static final int Widget_MaterialComponents_Button_Icon = 0x7f1202fc;

	public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f1202fd;

	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f1202fe;

	public static final int Widget_MaterialComponents_Button_TextButton = 0x7f1202ff;

	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f120300;

	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f120301;

	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f120302;

	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f120303;

	public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f120304;

	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f120305;

	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f120306;

	public static final int Widget_MaterialComponents_CardView = 0x7f120307;

	public static final int Widget_MaterialComponents_CheckedTextView = 0x7f120308;

	/**
	 * Widget_MaterialComponents_ChipGroup holds 0x7f12030d. It is listed before the four Chip_
	 * fields at 0x309 to 0x30c, because 'G' (71) sorts before '_' (95), and is numbered after
	 * them. CircularProgressIndicator continues at 0x30e.
	 */
	public static final int Widget_MaterialComponents_ChipGroup = 0x7f12030d;

	public static final int Widget_MaterialComponents_Chip_Action = 0x7f120309;

	public static final int Widget_MaterialComponents_Chip_Choice = 0x7f12030a;

	public static final int Widget_MaterialComponents_Chip_Entry = 0x7f12030b;

	public static final int Widget_MaterialComponents_Chip_Filter = 0x7f12030c;

	public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f12030e;

	public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f12030f;

	public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f120310;

	public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f120311;

	public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f120312;

	public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f120313;

	public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f120314;

	public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f120315;

	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f120316;

	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f120317;

	public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f120318;

	public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f120319;

	public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f12031a;

	public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f12031b;

	public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f12031c;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f12031d;

	/**
	 * MaterialCalendar_DayTextView holds 0x7f120321. It is listed before Day_Invalid (0x31e),
	 * Day_Selected (0x31f) and Day_Today (0x320), but numbered after all three.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f120321;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f12031e;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f12031f;

	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f120320;

	public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f120322;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f120323;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f120324;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f120325;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f120326;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f120327;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f120328;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f120329;

	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f12032a;

	public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f12032b;

	public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f12032c;

	public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f12032d;

	public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f12032e;

	/**
	 * MaterialCalendar_YearNavigationButton holds 0x7f120331, above Year_Selected (0x32f) and
	 * Year_Today (0x330), which are listed after it. It is the last MaterialCalendar value before
	 * NavigationView at 0x332.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f120331;

	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f12032f;

	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f120330;

	public static final int Widget_MaterialComponents_NavigationView = 0x7f120332;

	public static final int Widget_MaterialComponents_PopupMenu = 0x7f120333;

	public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f120334;

	public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f120335;

	public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f120336;

	public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f120337;

	public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f120338;

	public static final int Widget_MaterialComponents_Slider = 0x7f120339;

	public static final int Widget_MaterialComponents_Snackbar = 0x7f12033a;

	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f12033b;

	public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f12033c;

	public static final int Widget_MaterialComponents_TabLayout = 0x7f12033d;

	public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f12033e;

	public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f12033f;

	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f120340;

	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f120341;

	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f120342;

	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f120343;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f120344;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f120345;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f120346;

	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f120347;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f120348;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f120349;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f12034a;

	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f12034b;

	public static final int Widget_MaterialComponents_TextView = 0x7f12034c;

	public static final int Widget_MaterialComponents_TimePicker = 0x7f12034d;

	public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f12034e;

	public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f12034f;

	public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f120350;

	public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f120351;

	public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f120352;

	public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f120353;

	public static final int Widget_MaterialComponents_Toolbar = 0x7f120354;

	public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f120355;

	public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f120356;

	public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f120357;

	public static final int Widget_MaterialComponents_Tooltip = 0x7f120358;

	/**
	 * Widget_Support_CoordinatorLayout holds 0x7f120359, the highest Widget_ value. It is also the
	 * last name starting with a capital letter, since 'W' (87) sorts below every lowercase letter.
	 */
	public static final int Widget_Support_CoordinatorLayout = 0x7f120359;

	/**
	 * custom_dialog holds 0x7f12035a, one past the last Widget_ value. Names starting with a
	 * lowercase letter come after every capitalized name in the listing, because 'c' is 99, and
	 * they continue the numbers at that point.
	 */
	public static final int custom_dialog = 0x7f12035a;

	public static final int custom_dialog2 = 0x7f12035b;

	public static final int picker_view_scale_anim = 0x7f12035c;

	public static final int picker_view_slide_anim = 0x7f12035d;

	/**
	 * transparentText holds 0x7f120361, while picker_view_slide_anim holds 0x7f12035d. No field
	 * here holds 0x35e, 0x35f or 0x360.
	 */
	public static final int transparentText = 0x7f120361;

	/**
	 * The five ucrop fields hold 0x7f120362 to 0x7f120366 in listing order, and upsdkDlDialog
	 * takes 0x367 after them.
	 */
	public static final int ucrop_ImageViewWidgetIcon = 0x7f120362;

	public static final int ucrop_TextViewCropAspectRatio = 0x7f120363;

	public static final int ucrop_TextViewWidgetText = 0x7f120364;

	public static final int ucrop_WrapperIconState = 0x7f120365;

	public static final int ucrop_WrapperRotateButton = 0x7f120366;

	public static final int upsdkDlDialog = 0x7f120367;

	/**
	 * zxing_CaptureTheme holds 0x7f120369, the highest value in the class. 0x7f120368, between it
	 * and upsdkDlDialog's 0x367, is held by no field here.
	 */
	public static final int zxing_CaptureTheme = 0x7f120369;

	/**
	 * Nothing in this class calls this constructor. Together with the final class, that leaves
	 * reading the static constants as the only use of R$style.
	 */
	private R$style() {
	}
}
