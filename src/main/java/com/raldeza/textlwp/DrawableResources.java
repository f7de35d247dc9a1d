/*
 * Public constants mirroring R.drawable ids, each equal to the drawable resource of the same name.
 * Renaming or removing a drawable means updating the matching field here too.
 */
package com.raldeza.textlwp;

public final class DrawableResources {
	
    /**
     * One anim_ drawable per animation name; the same five names appear as animation_ ids in
     * StringIds, so adding an animation means adding to both lists.
     */
    public static final int anim_border = R.drawable.anim_border;
    public static final int anim_circle = R.drawable.anim_circle;
    public static final int anim_fade = R.drawable.anim_fade;
    public static final int anim_marquee = R.drawable.anim_marquee;
    public static final int anim_scale = R.drawable.anim_scale;
    
    /**
     * General drawable ids in alphabetical order by resource name, including the info_ ones.
     */
    public static final int arrow_left = R.drawable.arrow_left;
    public static final int arrow_right = R.drawable.arrow_right;
    public static final int bullet = R.drawable.bullet;
    public static final int color_inverse = R.drawable.color_inverse;
    public static final int containerbg = R.drawable.containerbg;
    public static final int icon = R.drawable.icon;
    public static final int info_email = R.drawable.info_email;

    /**
     * The alphabetical list continues here, up to the settings_ group.
     */
    public static final int info_twitter = R.drawable.info_twitter;
    public static final int info_web = R.drawable.info_web;
    public static final int itembg = R.drawable.itembg;
    public static final int jean = R.drawable.jean;
    public static final int market = R.drawable.market;
    /**
     * settings_ drawable ids: the button, background and icon drawables used under the settings_
     * prefix.
     */
    public static final int settings_button_bg = R.drawable.settings_button_bg;
    public static final int settings_button_date = R.drawable.settings_button_date;
    public static final int settings_button_time = R.drawable.settings_button_time;
    public static final int settings_button_txt = R.drawable.settings_button_txt;
    public static final int settings_gears = R.drawable.settings_gears;
    public static final int settings_hsbbg = R.drawable.settings_hsbbg;

    /**
     * The remaining settings_ ids, followed by thumb and vpos_slider, still ordered by resource
     * name.
     */
    public static final int settings_info = R.drawable.settings_info;
    public static final int settings_moreapps = R.drawable.settings_moreapps;
    public static final int settings_multiselect_icon = R.drawable.settings_multiselect_icon;
    public static final int settings_options_button_bg = R.drawable.settings_options_button_bg;
    public static final int settings_options_button_disabledbg = R.drawable.settings_options_button_disabledbg;
    public static final int settings_palette = R.drawable.settings_palette;
    public static final int settings_position_icon = R.drawable.settings_position_icon;
    public static final int settings_rgbbg = R.drawable.settings_rgbbg;
    public static final int settings_tiled_bg = R.drawable.settings_tiled_bg;
    public static final int settings_upgradebg = R.drawable.settings_upgradebg;
    public static final int thumb = R.drawable.thumb;
    public static final int vpos_slider = R.drawable.vpos_slider;
}
