/*
 * Public constants mirroring R.string ids, each equal to the string resource of the same name and
 * grouped by name prefix. Code can refer to strings through this class. Adding, renaming or
 * removing a string resource means changing the matching field, or code using that field stops
 * compiling or points at the wrong text.
 */
package com.raldeza.textlwp;

public final class StringIds {

    /**
     * Five animation_ ids, one for each anim_ drawable in DrawableResources, in the same order:
     * border, circle, fadeinout, marquee and scale.
     */
    public static final int animation_border = R.string.animation_border;
    public static final int animation_circle = R.string.animation_circle;
    public static final int animation_fadeinout = R.string.animation_fadeinout;
    public static final int animation_marquee = R.string.animation_marquee;
    public static final int animation_scale = R.string.animation_scale;

    /**
     * The three app_ ids, listed alphabetically.
     */
    public static final int app_description = R.string.app_description;
    public static final int app_name = R.string.app_name;
    public static final int app_settingsShortcut = R.string.app_settingsShortcut;

    /**
     * The colorpicker_ group holds both channel sets, red, green and blue as well as hue,
     * saturation and brightness, alongside the rgb and hsb ids themselves.
     */
    public static final int colorpicker_blue = R.string.colorpicker_blue;
    public static final int colorpicker_brightness = R.string.colorpicker_brightness;
    public static final int colorpicker_green = R.string.colorpicker_green;
    public static final int colorpicker_hsb = R.string.colorpicker_hsb;
    public static final int colorpicker_hue = R.string.colorpicker_hue;
    public static final int colorpicker_presets = R.string.colorpicker_presets;
    public static final int colorpicker_preview = R.string.colorpicker_preview;
    public static final int colorpicker_red = R.string.colorpicker_red;
    public static final int colorpicker_rgb = R.string.colorpicker_rgb;
    public static final int colorpicker_saturation = R.string.colorpicker_saturation;
    public static final int colorpicker_title = R.string.colorpicker_title;

    /**
     * The only common_ id placed apart from the rest of its group.
     */
    public static final int common_back = R.string.common_back;

    /**
     * The remaining common_ ids, kept alphabetical.
     */
    public static final int common_bright = R.string.common_bright;
    public static final int common_color = R.string.common_color;
    public static final int common_ok = R.string.common_ok;
    
    /**
     * First half of the datetimeDetails_ group, from alpha to enableTime.
     */
    public static final int datetimeDetails_alpha = R.string.datetimeDetails_alpha;
    public static final int datetimeDetails_color = R.string.datetimeDetails_color;
    public static final int datetimeDetails_colorSetups = R.string.datetimeDetails_colorSetups;
    public static final int datetimeDetails_datePosition = R.string.datetimeDetails_datePosition;
    public static final int datetimeDetails_enableDate = R.string.datetimeDetails_enableDate;
    public static final int datetimeDetails_enableTime = R.string.datetimeDetails_enableTime;
    

    /**
     * Second half of the datetimeDetails_ group; the time and date entries come in matching pairs
     * such as timePosition and datePosition.
     */
    public static final int datetimeDetails_font = R.string.datetimeDetails_font;
    public static final int datetimeDetails_position = R.string.datetimeDetails_position;
    public static final int datetimeDetails_timePosition = R.string.datetimeDetails_timePosition;
    public static final int datetimeDetails_titleDate = R.string.datetimeDetails_titleDate;
    public static final int datetimeDetails_titleTime = R.string.datetimeDetails_titleTime;

    /**
     * Two parallel sets of four numbered ids, txtdemo1 to 4 and txtpro1 to 4, with the same
     * numbering in each set.
     */
    public static final int default_initial_txtdemo1 = R.string.default_initial_txtdemo1;
    public static final int default_initial_txtdemo2 = R.string.default_initial_txtdemo2;
    public static final int default_initial_txtdemo3 = R.string.default_initial_txtdemo3;
    public static final int default_initial_txtdemo4 = R.string.default_initial_txtdemo4;
    public static final int default_initial_txtpro1 = R.string.default_initial_txtpro1;
    public static final int default_initial_txtpro2 = R.string.default_initial_txtpro2;
    public static final int default_initial_txtpro3 = R.string.default_initial_txtpro3;
    public static final int default_initial_txtpro4 = R.string.default_initial_txtpro4;

    /**
     * The three demoWarning_ ids, one each for color mode, color and text.
     */
    public static final int demoWarning_colorModeNotEditable = R.string.demoWarning_colorModeNotEditable;
    public static final int demoWarning_colorNotEditable = R.string.demoWarning_colorNotEditable;
    public static final int demoWarning_textNotEditable = R.string.demoWarning_textNotEditable;

    /**
     * Single ids with no group, followed by the three info_ ids.
     */
    public static final int error_bad_parameters = R.string.error_bad_parameters;
    public static final int hello = R.string.hello;
    public static final int info_copy_images = R.string.info_copy_images;
    public static final int info_copyright = R.string.info_copyright;
    public static final int info_title = R.string.info_title;
    
    /**
     * The launcher_ ids; txt1 and txt2 are numbered in order.
     */
    public static final int launcher_ok = R.string.launcher_ok;
    public static final int launcher_title = R.string.launcher_title;
    public static final int launcher_toasttxt = R.string.launcher_toasttxt;
    public static final int launcher_txt1 = R.string.launcher_txt1;
    public static final int launcher_txt2 = R.string.launcher_txt2;

    /**
     * The settingsBG_ ids; settingsBGDenim_tint sorts first because of its longer prefix.
     */
    public static final int settingsBGDenim_tint = R.string.settingsBGDenim_tint;
    public static final int settingsBG_noWallpaperImage = R.string.settingsBG_noWallpaperImage;
    public static final int settingsBG_options = R.string.settingsBG_options;
    public static final int settingsBG_selectImage = R.string.settingsBG_selectImage;
    public static final int settingsBG_selectType = R.string.settingsBG_selectType;
    public static final int settingsBG_title = R.string.settingsBG_title;

    /**
     * The settingsHome_ ids; the four button_ names follow the settings_button_ drawables in
     * DrawableResources.
     */
    public static final int settingsHome_animations = R.string.settingsHome_animations;
    public static final int settingsHome_button_bg = R.string.settingsHome_button_bg;
    public static final int settingsHome_button_date = R.string.settingsHome_button_date;
    public static final int settingsHome_button_time = R.string.settingsHome_button_time;
    public static final int settingsHome_button_txts = R.string.settingsHome_button_txts;
    public static final int settingsHome_title = R.string.settingsHome_title;
    public static final int settingsHome_upgrade = R.string.settingsHome_upgrade;

    /**
     * The settingsTextDetails_ ids, followed by the two settingsTXT_ ids.
     */
    public static final int settingsTextDetails_alpha = R.string.settingsTextDetails_alpha;
    public static final int settingsTextDetails_animations = R.string.settingsTextDetails_animations;
    public static final int settingsTextDetails_color = R.string.settingsTextDetails_color;
    public static final int settingsTextDetails_colorSetups = R.string.settingsTextDetails_colorSetups;
    public static final int settingsTextDetails_font = R.string.settingsTextDetails_font;
    public static final int settingsTextDetails_size = R.string.settingsTextDetails_size;
    public static final int settingsTextDetails_title = R.string.settingsTextDetails_title;
    public static final int settingsTXT_text = R.string.settingsTXT_text;
    public static final int settingsTXT_title = R.string.settingsTXT_title;

    /**
     * The upgradeinfo_ ids: the title, three numbered texts in order, and upgradenow.
     */
    public static final int upgradeinfo_title = R.string.upgradeinfo_title;
    public static final int upgradeinfo_txt1 = R.string.upgradeinfo_txt1;
    public static final int upgradeinfo_txt2 = R.string.upgradeinfo_txt2;
    public static final int upgradeinfo_txt3 = R.string.upgradeinfo_txt3;
    public static final int upgradeinfo_upgradenow = R.string.upgradeinfo_upgradenow;
}
