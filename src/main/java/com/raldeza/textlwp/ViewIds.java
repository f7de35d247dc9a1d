/*
 * Holds int constants that name the widgets of each screen and dialog, grouped under one block
 * comment per screen. The fields are static final ints set from literals, so they are compile-time
 * constants. Any class that reads them copies the literal into its own bytecode, so a changed
 * value only reaches callers once they are recompiled. They can also serve as switch case labels.
 * The class has no methods and no mutable state.
 */
package com.raldeza.textlwp;

/**
 * Final, so it cannot be subclassed; with no instance fields, callers reach every constant through
 * the class name.
 */
public final class ViewIds {
    /** Launcher Activity **/
    public static final int launcher_txt_title = 0x7f0b0051;
    public static final int launcher_scroll = 0x7f0b0052;  
    /**
     * Declared before launcher_txt_1 but holds the higher value (0x7f0b0055 against 0x7f0b0054),
     * so declaration order does not follow numeric order in this file; never derive one id from a
     * neighbour's position.
     */
    public static final int launcher_txt_2 = 0x7f0b0055;  
    public static final int launcher_txt_1 = 0x7f0b0054;   
    public static final int launcher_btn_ok = 0x7f0b0053;
    
    /** UpgradeInfo dialog **/
    public static final int upgradeinfo_txt_title = 0x7f0b008d;  
    /**
     * In this block the values run title, scroll, upgradenow, txt_1, txt_2, txt_3, ok (0x8d up to
     * 0x93 in the low byte), unlike the order declared here.
     */
    public static final int upgradeinfo_txt_2 = 0x7f0b0091;  
    public static final int upgradeinfo_txt_3 = 0x7f0b0092;  
    public static final int upgradeinfo_txt_1 = 0x7f0b0090;  
    public static final int upgradeinfo_scroll = 0x7f0b008e;  
    public static final int upgradeinfo_btn_upgradenow = 0x7f0b008f;  
    public static final int upgradeinfo_btn_ok = 0x7f0b0093;  
    
    /** Multi-selection item **/
    public static final int multiselectionItem_check = 0x7f0b0056;
    /**
     * The item ids run check, icon, txt (low bytes 0x56, 0x57, 0x58), so txt is declared before
     * icon but numbered after it.
     */
    public static final int multiselectionItem_txt = 0x7f0b0058;
    public static final int multiselectionItem_icon = 0x7f0b0057;
    
    /** Multi-selection dialog**/
    public static final int multiselectiondial_list = 0x7f0b0059;
    /**
     * Follows the list id by one (0x5a against 0x59), and the pair sits directly after the
     * multi-selection item ids.
     */
    public static final int multiselectiondial_btn = 0x7f0b005a;
    
    /** Vertical Position dialog**/
    public static final int verticalPositionDial_vpselector = 0x7f0b0094;
    /**
     * Together with the selector, this holds the highest value in the class (low byte 0x95).
     */
    public static final int verticalPositionDial_btn = 0x7f0b0095;
    
    /** Wallpaper info activity **/
    public static final int info_txt_title = 0x7f0b0049;
    public static final int info_txt_copyright = 0x7f0b004a;
    public static final int info_txt_copyrightImages = 0x7f0b0050;
    public static final int info_btn_web = 0x7f0b004c;
    public static final int info_btn_email = 0x7f0b004d;
    public static final int info_btn_twitter = 0x7f0b004e;
    public static final int info_btn_ok = 0x7f0b004f;
    public static final int info_buttons_container = 0x7f0b004b;
    
    /** Bad Parameters Set errorscreen **/
    public static final int errorscreen_txt = 0x7f0b0016;
    /**
     * The ok button is the text id plus one (0x17 against 0x16).
     */
    public static final int errorscreen_btn_ok = 0x7f0b0017;
    
    /** Color picker **/
    public static final int colorpicker_root = 0x7f0b0018;
    public static final int colorpicker_txt_title = 0x7f0b0019;
    public static final int colorpicker_ll_test = 0x7f0b001b;
    public static final int colorpicker_preview_white = 0x7f0b001c;
    public static final int colorpicker_preview_color = 0x7f0b001d;
    public static final int colorpicker_preview_black = 0x7f0b001e;
    public static final int colorpicker_txt_presets = 0x7f0b001f;
    public static final int colorpicker_ll_presets = 0x7f0b0020;
    public static final int colorpicker_panel_colormode = 0x7f0b0021;
    /**
     * The ten presets step by one, so preset10 equals preset1 plus nine (0x22 + 9 = 0x2b); any
     * arithmetic over them relies only on these literals staying consecutive.
     */
    public static final int colorpicker_preset1 = 0x7f0b0022;
    public static final int colorpicker_preset2 = 0x7f0b0023;
    public static final int colorpicker_preset3 = 0x7f0b0024;
    public static final int colorpicker_preset4 = 0x7f0b0025;
    public static final int colorpicker_preset5 = 0x7f0b0026;
    public static final int colorpicker_preset6 = 0x7f0b0027;
    public static final int colorpicker_preset7 = 0x7f0b0028;
    public static final int colorpicker_preset8 = 0x7f0b0029;
    public static final int colorpicker_preset9 = 0x7f0b002a;
    public static final int colorpicker_preset10 = 0x7f0b002b;
    public static final int colorpicker_btn_ok = 0x7f0b002c;
    public static final int colorpicker_btn_colormode = 0x7f0b002e;
    /**
     * Sits between the ok button (0x2c) and the colormode button (0x2e), so the two buttons are
     * not adjacent.
     */
    public static final int colorpicker_tmp = 0x7f0b002d;
    public static final int colorpicker_txt_hue = 0x7f0b002f;
    /**
     * Each seek bar id is its label id plus one, e.g. sb_red 0x36 follows txt_red 0x35, for hue,
     * sat, bri, red, green and blue alike.
     */
    public static final int colorpicker_sb_hue = 0x7f0b0030;
    public static final int colorpicker_txt_sat = 0x7f0b0031;
    public static final int colorpicker_sb_sat = 0x7f0b0032;
    public static final int colorpicker_txt_bri = 0x7f0b0033;
    public static final int colorpicker_sb_bri = 0x7f0b0034;
    public static final int colorpicker_txt_red = 0x7f0b0035;
    public static final int colorpicker_sb_red = 0x7f0b0036;
    public static final int colorpicker_txt_green = 0x7f0b0037;
    public static final int colorpicker_sb_green = 0x7f0b0038;
    public static final int colorpicker_txt_blue = 0x7f0b0039;
    public static final int colorpicker_sb_blue = 0x7f0b003a;
    
    /** Background settings activity **/
    public static final int settingsBG_txt_bright = 0x7f0b0000;
    /**
     * Values in this block start at the lowest in the class (0x7f0b0000 for the bright label), and
     * the Denim and button1 ids share the block.
     */
    public static final int settingsBG_sb_bright = 0x7f0b0001;
    public static final int settingsBG_brighttest_red = 0x7f0b0003;
    public static final int settingsBG_brighttest_green = 0x7f0b0004;
    public static final int settingsBG_brighttest_blue = 0x7f0b0005;
    public static final int settingsBG_ll_test = 0x7f0b0002;
    public static final int settingsBG_txt_color = 0x7f0b0006;
    public static final int settingsBG_btn_color = 0x7f0b0007;
    public static final int settingsBG_btn_selectImage = 0x7f0b0008;
    public static final int settingsBG_img_imagePreview = 0x7f0b0009;
    public static final int settingsBG_txt_selectType = 0x7f0b0010;
    public static final int settingsBG_txt_title = 0x7f0b000f;
    public static final int settingsBG_spn_type = 0x7f0b0011;
    public static final int settingsBG_txt_options = 0x7f0b0012;
    public static final int settingsBG_frm_options = 0x7f0b0013;
    public static final int settingsBG_btn_ok = 0x7f0b0014;
    public static final int settingsBG_txt_wallpaperImageInfo = 0x7f0b0015;
    public static final int settingsBG_gallery_exampleImage = 0x7f0b000e;
    /**
     * The three Denim ids run tint check (0x0b), preview (0x0c), colour image button (0x0d), the
     * reverse of declaration order.
     */
    public static final int settingsBGDenim_img_preview = 0x7f0b000c;
    public static final int settingsBGDenim_imgbtn_color = 0x7f0b000d;
    public static final int settingsBGDenim_chk_tint = 0x7f0b000b;    
    /**
     * Kept under the background group with its name as it stands; its value (0x0a) sits between
     * the image preview (0x09) and the Denim tint check (0x0b).
     */
    public static final int button1 = 0x7f0b000a;
    
    /** Home settings activity **/
    public static final int settingsHome_header = 0x7f0b005b;
    /**
     * The four layout sections are numbered header 0x5b, body 0x5e, animations 0x5f, footer 0x68,
     * with logo and title between header and body.
     */
    public static final int settingsHome_body = 0x7f0b005e;
    public static final int settingsHome_animations = 0x7f0b005f;
    public static final int settingsHome_footer =  0x7f0b0068;
    public static final int settingsHome_img_logo = 0x7f0b005c;
    public static final int settingsHome_txt_title = 0x7f0b005d;   
    public static final int settingsHome_txt_buttonTxt = 0x7f0b0061;
    /**
     * For the text and background buttons the image id comes first (0x60 before 0x61, 0x62 before
     * 0x63); the time and date pairs are declared image-first as well.
     */
    public static final int settingsHome_img_buttonTxt = 0x7f0b0060;
    public static final int settingsHome_img_buttonTime = 0x7f0b0064;
    public static final int settingsHome_txt_buttonTime = 0x7f0b0065;    
    public static final int settingsHome_img_buttonBg = 0x7f0b0062;
    public static final int settingsHome_txt_buttonBg = 0x7f0b0063;   
    public static final int settingsHome_img_buttonDate = 0x7f0b0066;
    public static final int settingsHome_txt_buttonDate = 0x7f0b0067;
    public static final int settingsHome_txt_animationsTitle = 0x7f0b0069;    
    public static final int settingsHome_img_animLeft = 0x7f0b006a;
    public static final int settingsHome_img_animRight = 0x7f0b006b;
    public static final int settingsHome_txt_animNumber = 0x7f0b006c;
    public static final int settingsHome_btn_upgrade = 0x7f0b006d;
    public static final int settingsHome_img_moreApps = 0x7f0b006e;
    public static final int settingsHome_img_info = 0x7f0b006f;
    
    /** Texts options dialog **/
    public static final int settingsTXT_txt_title = 0x7f0b007a;
    /**
     * Each text row runs container, check, btn, txt; row n's container is containerTXT1 plus 4
     * times (n - 1), e.g. containerTXT3 = 0x7d + 8 = 0x85.
     */
    public static final int settingsTXT_scroll = 0x7f0b007b;
    public static final int settingsTXT_containerTXT1 = 0x7f0b007d;
    public static final int settingsTXT_txt_1 = 0x7f0b0080;
    public static final int settingsTXT_btn_1 = 0x7f0b007f;
    public static final int settingsTXT_check_1 = 0x7f0b007e;
    public static final int settingsTXT_containerTXT2 = 0x7f0b0081;
    public static final int settingsTXT_txt_2 = 0x7f0b0084;
    public static final int settingsTXT_btn_2 = 0x7f0b0083;
    public static final int settingsTXT_check_2 = 0x7f0b0082;
    public static final int settingsTXT_containerTXT3 = 0x7f0b0085;
    public static final int settingsTXT_txt_3 = 0x7f0b0088;
    public static final int settingsTXT_btn_3 = 0x7f0b0087;
    public static final int settingsTXT_check_3 = 0x7f0b0086;
    public static final int settingsTXT_containerTXT4 = 0x7f0b0089;
    public static final int settingsTXT_txt_4 = 0x7f0b008c;
    public static final int settingsTXT_btn_4 = 0x7f0b008b;
    public static final int settingsTXT_check_4 = 0x7f0b008a;    
    /**
     * The ok button (0x7c) is numbered before every row but declared after them.
     */
    public static final int settingsTXT_btn_ok = 0x7f0b007c;
    
    /** Text details Settings **/
    public static final int settingsTextDetails_txt_title = 0x7f0b0070;
    public static final int settingsTextDetails_scroll = 0x7f0b0071;
    public static final int settingsTextDetails_btn_ok = 0x7f0b0072;
    public static final int settingsTextDetails_spn_color = 0x7f0b0073;
    public static final int settingsTextDetails_btn_color = 0x7f0b0074;
    public static final int settingsTextDetails_btn_animations = 0x7f0b0075;
    /**
     * Numbered after the font button (0x77 against 0x76), again unlike declaration order.
     */
    public static final int settingsTextDetails_spn_sizes = 0x7f0b0077;
    public static final int settingsTextDetails_btn_font = 0x7f0b0076;
    public static final int settingsTextDetails_sb_alpha = 0x7f0b0078;
    /**
     * The alpha image id is the seek bar id plus one (0x79 against 0x78).
     */
    public static final int settingsTextDetails_img_alpha = 0x7f0b0079;
    
    /** DateTime Settings **/
    public static final int datetimeDetails_txt_title = 0x7f0b003b;
    public static final int datetimeDetails_scroll = 0x7f0b003c;
    public static final int datetimeDetails_btn_ok = 0x7f0b003d;
    public static final int datetimeDetails_chk_enable = 0x7f0b003e;
    /**
     * The position button (0x40) comes after the vertical position label (0x3f), and the colour
     * ids run label 0x41, spinner 0x42, button 0x43.
     */
    public static final int datetimeDetails_btn_position = 0x7f0b0040;
    public static final int datetimeDetails_txt_vpos = 0x7f0b003f;
    public static final int datetimeDetails_btn_color = 0x7f0b0043;
    public static final int datetimeDetails_txt_color = 0x7f0b0041;
    public static final int datetimeDetails_spn_color = 0x7f0b0042;
    public static final int datetimeDetails_btn_font = 0x7f0b0045;
    public static final int datetimeDetails_txt_font = 0x7f0b0044;
    public static final int datetimeDetails_txt_alpha = 0x7f0b0046;
    public static final int datetimeDetails_sb_alpha = 0x7f0b0047;
    /**
     * Closes the block: alpha label 0x46, seek bar 0x47, image 0x48, each one above the last.
     */
    public static final int datetimeDetails_img_alpha = 0x7f0b0048;
    
}
