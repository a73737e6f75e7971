/*
 * Holds int constants that name style and theme resources, one per style, so code can pass a style
 * to Android resource APIs as a number instead of by its text name. Each field is a static final
 * int set from a literal, which makes it a compile-time constant: Java copies the number into
 * every class that reads it when that class is compiled, so this table and its readers must be
 * rebuilt together or they can disagree. Field names follow the style names with each dot turned
 * into an underscore, so a style written Theme.AppCompat.Light is read here as
 * Theme_AppCompat_Light. The class has no methods and no state besides these constants, and its
 * fields are ordered by name, not by value.
 */
package com.selrotra.mdm;

/**
 * Declared final so no subclass can add or hide constants; every member is static, so callers read
 * each value as R$style.Name without an instance. The '$' is a legal identifier character, so the
 * class is written as R$style in full wherever it is named or imported.
 */
public final class R$style {
   /**
    * Fields run in alphabetical order of name, not numeric order: this one is 2131165452 while the
    * next, Animation_AppCompat_DropDownUp, is 2131165396, so code that searches these values must
    * not assume they are sorted.
    */
   public static final int AlertActivityTheme = 2131165452;
   public static final int Animation_AppCompat_DropDownUp = 2131165396;
   /**
    * The App_ group gives separate ids for checkbox, edit text, radio button and text view styles,
    * and their values do not follow name order (CheckBox 2131165435, RadioButton 2131165436,
    * TextView 2131165437, EditText 2131165439), so each must be named directly rather than derived
    * from a neighbour.
    */
   public static final int App_CheckBoxStyle = 2131165435;
   public static final int App_EditTextStyle = 2131165439;
   public static final int App_RadioButtonStyle = 2131165436;
   public static final int App_TextViewStyle = 2131165437;
   public static final int AppThemeToolbar = 2131165438;
   /**
    * BaseAppTheme and BaseAppTheme_NoActionBar hold neighbouring values, 2131165433 and
    * 2131165434, yet each is its own entry; passing one where the other is meant still compiles
    * and simply resolves the other style.
    */
   public static final int BaseAppTheme = 2131165433;
   public static final int BaseAppTheme_NoActionBar = 2131165434;
   public static final int Base_Animation_AppCompat_DropDownUp = 2131165412;
   /**
    * The Base_ prefix names entries apart from the unprefixed ones further down:
    * Base_TextAppearance_AppCompat is 2131165352 while TextAppearance_AppCompat is 2131165248, so
    * adding or dropping the prefix on this pair changes which entry a lookup reaches.
    */
   public static final int Base_TextAppearance_AppCompat = 2131165352;
   /**
    * Body1 (2131165363) holds a higher value than Body2 (2131165362), so the digit in a name says
    * nothing about the order of the numbers.
    */
   public static final int Base_TextAppearance_AppCompat_Body1 = 2131165363;
   public static final int Base_TextAppearance_AppCompat_Body2 = 2131165362;
   public static final int Base_TextAppearance_AppCompat_Button = 2131165366;
   public static final int Base_TextAppearance_AppCompat_Caption = 2131165364;
   /**
    * Display1 to Display4 run downward, 2131165356 to 2131165353, the reverse of their name order.
    */
   public static final int Base_TextAppearance_AppCompat_Display1 = 2131165356;
   public static final int Base_TextAppearance_AppCompat_Display2 = 2131165355;
   public static final int Base_TextAppearance_AppCompat_Display3 = 2131165354;
   public static final int Base_TextAppearance_AppCompat_Display4 = 2131165353;
   public static final int Base_TextAppearance_AppCompat_Headline = 2131165357;
   public static final int Base_TextAppearance_AppCompat_Inverse = 2131165367;
   public static final int Base_TextAppearance_AppCompat_Large = 2131165368;
   public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131165369;
   /**
    * The Light popup menu text appearances (2131165329 and 2131165330) are entries of their own,
    * not the plain PopupMenu ones at 2131165327 and 2131165328, even though the Light and plain
    * pairs sit next to each other.
    */
   public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131165329;
   public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131165330;
   public static final int Base_TextAppearance_AppCompat_Medium = 2131165370;
   public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131165371;
   public static final int Base_TextAppearance_AppCompat_Menu = 2131165365;
   public static final int Base_TextAppearance_AppCompat_SearchResult = 2131165331;
   public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131165333;
   public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131165332;
   public static final int Base_TextAppearance_AppCompat_Small = 2131165372;
   public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131165373;
   public static final int Base_TextAppearance_AppCompat_Subhead = 2131165360;
   public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131165361;
   public static final int Base_TextAppearance_AppCompat_Title = 2131165358;
   public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131165359;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131165307;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131165309;
   /**
    * Inverse subtitle and title entries here are interleaved with the normal ones (Title
    * 2131165308, Subtitle 2131165309, Title_Inverse 2131165310, Subtitle_Inverse 2131165311), so
    * neither can be reached from the other by a fixed offset.
    */
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131165311;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131165308;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131165310;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131165306;
   public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131165305;
   public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131165319;
   public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131165327;
   public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131165328;
   public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131165346;
   public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131165351;
   public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131165320;
   public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131165340;
   public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131165339;
   /**
    * Base_ThemeOverlay_AppCompat and its variants occupy 2131165420 to 2131165424, apart from the
    * unprefixed ThemeOverlay_AppCompat set at 2131165397 to 2131165401; callers must pick the
    * prefix they mean.
    */
   public static final int Base_ThemeOverlay_AppCompat = 2131165420;
   public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131165423;
   public static final int Base_ThemeOverlay_AppCompat_Dark = 2131165422;
   public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131165424;
   public static final int Base_ThemeOverlay_AppCompat_Light = 2131165421;
   public static final int Base_Theme_AppCompat = 2131165408;
   public static final int Base_Theme_AppCompat_CompactMenu = 2131165411;
   public static final int Base_Theme_AppCompat_Dialog = 2131165414;
   public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131165418;
   public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131165416;
   public static final int Base_Theme_AppCompat_Light = 2131165409;
   public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131165410;
   public static final int Base_Theme_AppCompat_Light_Dialog = 2131165415;
   public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131165419;
   public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131165417;
   /**
    * The Base_V7, Base_V11 and Base_V14 groups each repeat theme names under their own ids, for
    * example Base_V11_Theme_AppCompat is 2131165425 and Base_V14_Theme_AppCompat is 2131165429;
    * nothing in this class chooses among them, so a caller naming one gets exactly that entry.
    */
   public static final int Base_V11_Theme_AppCompat = 2131165425;
   public static final int Base_V11_Theme_AppCompat_Dialog = 2131165427;
   public static final int Base_V11_Theme_AppCompat_Light = 2131165426;
   public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131165428;
   public static final int Base_V14_Theme_AppCompat = 2131165429;
   public static final int Base_V14_Theme_AppCompat_Dialog = 2131165431;
   public static final int Base_V14_Theme_AppCompat_Light = 2131165430;
   public static final int Base_V14_Theme_AppCompat_Light_Dialog = 2131165432;
   /**
    * Base_V7_Theme_AppCompat (2131165406) and Base_V7_Theme_AppCompat_Light (2131165407) are
    * adjacent, but the V7 Dialog entry is 2131165413, so the V7 group is not one contiguous run.
    */
   public static final int Base_V7_Theme_AppCompat = 2131165406;
   public static final int Base_V7_Theme_AppCompat_Dialog = 2131165413;
   public static final int Base_V7_Theme_AppCompat_Light = 2131165407;
   /**
    * The Base_Widget_AppCompat entries are separate from the unprefixed Widget_AppCompat ones:
    * Base_Widget_AppCompat_ActionBar is 2131165290, Widget_AppCompat_ActionBar is 2131165189.
    */
   public static final int Base_Widget_AppCompat_ActionBar = 2131165290;
   public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131165292;
   public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131165297;
   public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131165301;
   public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131165299;
   public static final int Base_Widget_AppCompat_ActionButton = 2131165294;
   public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131165295;
   public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131165296;
   public static final int Base_Widget_AppCompat_ActionMode = 2131165304;
   public static final int Base_Widget_AppCompat_ActivityChooserView = 2131165335;
   public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131165334;
   public static final int Base_Widget_AppCompat_Button = 2131165348;
   public static final int Base_Widget_AppCompat_Button_Small = 2131165349;
   public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131165345;
   public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131165344;
   public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131165343;
   public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131165317;
   public static final int Base_Widget_AppCompat_EditText = 2131165342;
   public static final int Base_Widget_AppCompat_Light_ActionBar = 2131165291;
   public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131165293;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131165298;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131165302;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131165303;
   public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131165300;
   public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131165326;
   public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131165324;
   public static final int Base_Widget_AppCompat_ListPopupWindow = 2131165322;
   public static final int Base_Widget_AppCompat_ListView_DropDown = 2131165318;
   public static final int Base_Widget_AppCompat_ListView_Menu = 2131165321;
   public static final int Base_Widget_AppCompat_PopupMenu = 2131165325;
   public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131165323;
   public static final int Base_Widget_AppCompat_PopupWindow = 2131165336;
   /**
    * ProgressBar is 2131165313 and ProgressBar_Horizontal 2131165312, so the more specific name
    * here holds the lower value.
    */
   public static final int Base_Widget_AppCompat_ProgressBar = 2131165313;
   public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131165312;
   public static final int Base_Widget_AppCompat_RatingBar = 2131165347;
   public static final int Base_Widget_AppCompat_SearchView = 2131165341;
   public static final int Base_Widget_AppCompat_Spinner = 2131165314;
   public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131165316;
   public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131165315;
   public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131165350;
   public static final int Base_Widget_AppCompat_Toolbar = 2131165337;
   public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131165338;
   /**
    * The constants from here to CustomDialogTheme and onward without an AppCompat prefix form a
    * block of values in the 2131165433 to 2131165469 span, mixed in name order with the AppCompat
    * ones.
    */
   public static final int BtnStyle = 2131165442;
   public static final int CustomDialogTheme = 2131165440;
   public static final int CustomTheme = 2131165451;
   public static final int CustomWindowTitleBackground = 2131165467;
   public static final int EditActionBar = 2131165445;
   public static final int FormAutocompleteStyle = 2131165449;
   public static final int FormEditStyle = 2131165448;
   public static final int FormLabelStyle = 2131165447;
   public static final int FullscreenDialogTheme = 2131165441;
   /**
    * Themes and button styles come in named sets (Global, Idbi, Lava, Lic, RedGadget), and within
    * a set the values are not adjacent, for example LavaTheme is 2131165455 and LavaBtnStyle is
    * 2131165462, so a caller switching sets must name each constant of the new set.
    */
   public static final int GlobalBtnStyle = 2131165460;
   public static final int GlobalTheme = 2131165459;
   /**
    * Window title background entries exist only for the Custom, Global and Lava prefixes; the
    * Idbi, Lic and RedGadget sets have a theme and a button style but no such entry.
    */
   public static final int GlobalWindowTitleBackground = 2131165461;
   public static final int IdbiBtnStyle = 2131165463;
   public static final int IdbiTheme = 2131165456;
   /**
    * The alert activity themes are consecutive: AlertActivityTheme 2131165452,
    * RedAlertActivityTheme 2131165453, LavaAlertActivityTheme 2131165454.
    */
   public static final int LavaAlertActivityTheme = 2131165454;
   public static final int LavaBtnStyle = 2131165462;
   public static final int LavaTheme = 2131165455;
   public static final int LavaWindowTitleBackground = 2131165466;
   public static final int LicBtnStyle = 2131165465;
   public static final int LicTheme = 2131165458;
   /**
    * LoadingTheme (2131165468) sits between CustomWindowTitleBackground (2131165467) and
    * RightCheckBox (2131165469), none of them related by name.
    */
   public static final int LoadingTheme = 2131165468;
   /**
    * Platform_AppCompat and its Light and Dialog variants run 2131165402 to 2131165405, each an
    * entry of its own.
    */
   public static final int Platform_AppCompat = 2131165402;
   public static final int Platform_AppCompat_Dialog = 2131165404;
   public static final int Platform_AppCompat_Light = 2131165403;
   public static final int Platform_AppCompat_Light_Dialog = 2131165405;
   public static final int RedAlertActivityTheme = 2131165453;
   public static final int RedGadgetBtnStyle = 2131165464;
   public static final int RedGadgetSecureTheme = 2131165457;
   /**
    * RightCheckBox holds 2131165469, the largest value in this class; Theme_IAPTheme holds the
    * smallest.
    */
   public static final int RightCheckBox = 2131165469;
   /**
    * The RtlOverlay entries span 2131165374 to 2131165385 and, like the rest, are ordered by name
    * here rather than by value.
    */
   public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131165380;
   public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131165381;
   public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131165382;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131165383;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131165384;
   public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131165385;
   public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131165374;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131165375;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131165377;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131165378;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131165376;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131165379;
   /**
    * SpinnerTextStyle (2131165450) is a separate entry from Widget_Spinner and Widget_SpinnerItem
    * further down.
    */
   public static final int SpinnerTextStyle = 2131165450;
   public static final int TextActionbarNormal = 2131165446;
   /**
    * Unprefixed TextAppearance_AppCompat entries start at 2131165248 and repeat many names of the
    * Base_TextAppearance group under different values.
    */
   public static final int TextAppearance_AppCompat = 2131165248;
   public static final int TextAppearance_AppCompat_Body1 = 2131165259;
   public static final int TextAppearance_AppCompat_Body2 = 2131165258;
   public static final int TextAppearance_AppCompat_Button = 2131165269;
   public static final int TextAppearance_AppCompat_Caption = 2131165260;
   public static final int TextAppearance_AppCompat_Display1 = 2131165252;
   public static final int TextAppearance_AppCompat_Display2 = 2131165251;
   public static final int TextAppearance_AppCompat_Display3 = 2131165250;
   public static final int TextAppearance_AppCompat_Display4 = 2131165249;
   public static final int TextAppearance_AppCompat_Headline = 2131165253;
   public static final int TextAppearance_AppCompat_Inverse = 2131165262;
   /**
    * Large and Large_Inverse are 2131165263 and 2131165264, one apart, but that is not a rule
    * here: ActionBar_Subtitle is 2131165194 and its Inverse 2131165196, so an inverse id can't be
    * computed by adding one.
    */
   public static final int TextAppearance_AppCompat_Large = 2131165263;
   public static final int TextAppearance_AppCompat_Large_Inverse = 2131165264;
   public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131165276;
   public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131165275;
   public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131165231;
   public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131165232;
   public static final int TextAppearance_AppCompat_Medium = 2131165265;
   public static final int TextAppearance_AppCompat_Medium_Inverse = 2131165266;
   public static final int TextAppearance_AppCompat_Menu = 2131165261;
   public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131165234;
   public static final int TextAppearance_AppCompat_SearchResult_Title = 2131165233;
   public static final int TextAppearance_AppCompat_Small = 2131165267;
   public static final int TextAppearance_AppCompat_Small_Inverse = 2131165268;
   public static final int TextAppearance_AppCompat_Subhead = 2131165256;
   public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131165257;
   public static final int TextAppearance_AppCompat_Title = 2131165254;
   public static final int TextAppearance_AppCompat_Title_Inverse = 2131165255;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131165210;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131165194;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131165196;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131165193;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131165195;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131165213;
   /**
    * The ActionMode Inverse entries (2131165279 and 2131165278) lie far from their plain forms
    * (2131165213 and 2131165212).
    */
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131165279;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131165212;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131165278;
   public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131165214;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131165229;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131165230;
   public static final int TextAppearance_AppCompat_Widget_Switch = 2131165270;
   public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131165271;
   public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131165221;
   public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131165247;
   public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131165246;
   /**
    * The ThemeOverlay_AppCompat set runs 2131165397 to 2131165401, with Light at 2131165398 and
    * Dark at 2131165399.
    */
   public static final int ThemeOverlay_AppCompat = 2131165397;
   public static final int ThemeOverlay_AppCompat_ActionBar = 2131165400;
   public static final int ThemeOverlay_AppCompat_Dark = 2131165399;
   public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131165401;
   public static final int ThemeOverlay_AppCompat_Light = 2131165398;
   /**
    * Theme_AppCompat_NoActionBar (2131165389) and Theme_AppCompat_Light_NoActionBar (2131165390)
    * sit next to each other, apart from the DialogWhenLarge and Dialog entries that follow.
    */
   public static final int Theme_AppCompat = 2131165386;
   public static final int Theme_AppCompat_CompactMenu = 2131165395;
   public static final int Theme_AppCompat_Dialog = 2131165393;
   public static final int Theme_AppCompat_DialogWhenLarge = 2131165391;
   public static final int Theme_AppCompat_Light = 2131165387;
   public static final int Theme_AppCompat_Light_DarkActionBar = 2131165388;
   public static final int Theme_AppCompat_Light_Dialog = 2131165394;
   public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131165392;
   public static final int Theme_AppCompat_Light_NoActionBar = 2131165390;
   public static final int Theme_AppCompat_NoActionBar = 2131165389;
   /**
    * Theme_IAPTheme holds 2131165184, the smallest value in this class.
    */
   public static final int Theme_IAPTheme = 2131165184;
   /**
    * The wallet fragment entries run 2131165185 to 2131165188 in an order unrelated to their
    * names: DetailsTextAppearance 2131165185, DetailsHeaderTextAppearance 2131165186,
    * ButtonTextAppearance 2131165187, DefaultStyle 2131165188.
    */
   public static final int WalletFragmentDefaultButtonTextAppearance = 2131165187;
   public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131165186;
   public static final int WalletFragmentDefaultDetailsTextAppearance = 2131165185;
   public static final int WalletFragmentDefaultStyle = 2131165188;
   /**
    * Widget_AppCompat_ActionBar (2131165189) directly follows the wallet entries in value, while
    * its Base_ counterpart is 2131165290.
    */
   public static final int Widget_AppCompat_ActionBar = 2131165189;
   public static final int Widget_AppCompat_ActionBar_Solid = 2131165191;
   public static final int Widget_AppCompat_ActionBar_TabBar = 2131165202;
   public static final int Widget_AppCompat_ActionBar_TabText = 2131165206;
   public static final int Widget_AppCompat_ActionBar_TabView = 2131165204;
   public static final int Widget_AppCompat_ActionButton = 2131165199;
   public static final int Widget_AppCompat_ActionButton_CloseMode = 2131165200;
   public static final int Widget_AppCompat_ActionButton_Overflow = 2131165201;
   public static final int Widget_AppCompat_ActionMode = 2131165211;
   public static final int Widget_AppCompat_ActivityChooserView = 2131165236;
   public static final int Widget_AppCompat_AutoCompleteTextView = 2131165235;
   public static final int Widget_AppCompat_Button = 2131165241;
   public static final int Widget_AppCompat_Button_Small = 2131165242;
   public static final int Widget_AppCompat_CompoundButton_Switch = 2131165239;
   public static final int Widget_AppCompat_DrawerArrowToggle = 2131165207;
   public static final int Widget_AppCompat_DropDownItem_Spinner = 2131165219;
   public static final int Widget_AppCompat_EditText = 2131165238;
   public static final int Widget_AppCompat_Light_ActionBar = 2131165190;
   public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131165192;
   /**
    * The Light ActionBar Inverse entries (2131165272 to 2131165274) are separate from their
    * non-Inverse forms (2131165192, 2131165203, 2131165205).
    */
   public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131165272;
   public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131165203;
   public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131165273;
   public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131165208;
   public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131165209;
   public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131165205;
   public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131165274;
   public static final int Widget_AppCompat_Light_ActionButton = 2131165282;
   public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131165284;
   public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131165283;
   public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131165277;
   public static final int Widget_AppCompat_Light_ActivityChooserView = 2131165289;
   public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131165288;
   public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131165280;
   public static final int Widget_AppCompat_Light_ListPopupWindow = 2131165287;
   public static final int Widget_AppCompat_Light_ListView_DropDown = 2131165286;
   public static final int Widget_AppCompat_Light_PopupMenu = 2131165226;
   public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131165224;
   public static final int Widget_AppCompat_Light_SearchView = 2131165281;
   public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131165285;
   public static final int Widget_AppCompat_ListPopupWindow = 2131165222;
   public static final int Widget_AppCompat_ListView_DropDown = 2131165220;
   public static final int Widget_AppCompat_ListView_Menu = 2131165227;
   public static final int Widget_AppCompat_PopupMenu = 2131165225;
   public static final int Widget_AppCompat_PopupMenu_Overflow = 2131165223;
   public static final int Widget_AppCompat_PopupWindow = 2131165228;
   /**
    * As in the Base_ group, ProgressBar (2131165198) is one above ProgressBar_Horizontal
    * (2131165197).
    */
   public static final int Widget_AppCompat_ProgressBar = 2131165198;
   public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131165197;
   public static final int Widget_AppCompat_RatingBar = 2131165240;
   public static final int Widget_AppCompat_SearchView = 2131165237;
   public static final int Widget_AppCompat_Spinner = 2131165215;
   public static final int Widget_AppCompat_Spinner_DropDown = 2131165217;
   public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131165218;
   public static final int Widget_AppCompat_Spinner_Underlined = 2131165216;
   public static final int Widget_AppCompat_TextView_SpinnerItem = 2131165243;
   public static final int Widget_AppCompat_Toolbar = 2131165244;
   public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131165245;
   /**
    * Widget_Spinner and Widget_SpinnerItem hold 2131165443 and 2131165444, away from the
    * Widget_AppCompat_Spinner entries starting at 2131165215, so they cannot stand in for each
    * other.
    */
   public static final int Widget_Spinner = 2131165443;
   public static final int Widget_SpinnerItem = 2131165444;
}
