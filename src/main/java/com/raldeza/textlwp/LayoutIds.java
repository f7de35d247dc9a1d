package com.raldeza.textlwp;

/**
 * Layout ids use type byte 0x03 in the same 0x7fTTEEEE form, so they can never equal a ViewIds
 * value, which uses type 0x0b. As static final ints they are inlined into callers, and callers
 * must be rebuilt after any change.
 */
public final class LayoutIds {
    /** Launcher Activity **/
    public static final int launcher = 0x7f03000d;
    
    /** Upgrade Dialog **/
    public static final int upgradeinfo = 0x7f030013;
    
    /** Vertical Position Dialog **/
    public static final int verticalpositiondialog = 0x7f030014;
    
    /** Multi-selection item **/
    public static final int multiselection_item = 0x7f03000e;  
    
    /** Multi-selection dialog **/
    public static final int multiselectiondialog = 0x7f03000f;    
    
    /** Wallpaper info activity **/
    public static final int info = 0x7f03000c;
    
    /** Bad Parameters Set errorscreen **/
    public static final int bad_parameters_errorscreen = 0x7f030007;
    
    /** Color picker **/
    public static final int colorpicker = 0x7f030008;
    /**
     * The colorpicker entries 0x0008, 0x0009 and 0x000a are consecutive. The HSB and RGB layouts
     * are listed next to the main picker layout.
     */
    public static final int colorpicker_hsb = 0x7f030009;
    public static final int colorpicker_rgb = 0x7f03000a;
    
    /** Background settings activity **/
    public static final int background_options = 0x7f030005;
    /**
     * The background option layouts occupy entries 0x0000 to 0x0006. background_options itself is
     * 0x0005 and sits inside that range, not before it.
     */
    public static final int background_bright_options = 0x7f030000;
    public static final int background_color_options = 0x7f030001;
    public static final int background_customimage_options = 0x7f030002;
    /**
     * wallpaperimage (0x0006) is the highest entry of the background layouts, although it is
     * declared fourth.
     */
    public static final int background_wallpaperimage_options = 0x7f030006;
    public static final int background_denim_options = 0x7f030003;
    public static final int background_exampleimage_options = 0x7f030004;
    
    /** Home settings activity **/
    public static final int settings = 0x7f030010;
    
    /** Texts options layout **/
    public static final int texts_options = 0x7f030012;
    
    /** Text details Settings **/
    public static final int textdetails_options = 0x7f030011;
    
    /** DateTime Settings **/
    public static final int datetimedetails_options = 0x7f03000b;    
}
