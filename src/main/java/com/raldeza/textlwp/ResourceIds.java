/*
 * Integer resource identifiers for bundled images: seven example backgrounds, each paired with a
 * thumbnail id, and five colored wave images. WallpaperSettings lists the example ids and their
 * thumbnails in two parallel arrays, so an example and its thumbnail share an index.
 */
package com.raldeza.textlwp;

public final class ResourceIds
{
	public static final int example_mono_fisher = 2131034120;
	public static final int example_mono_fisher_thumb = 2131034121;
	public static final int example_mono_peuropa = 2131034122;
	public static final int example_mono_peuropa_thumb = 2131034123;
	public static final int example_mono_shark = 2131034124;
	public static final int example_mono_shark_thumb = 2131034125;
	
	/**
	 * The color examples appear here in the same order WallpaperSettings uses for the first four
	 * entries of its example arrays.
	 */
	public static final int example_color_dolphins = 2131034114;
	public static final int example_color_dolphins_thumb = 2131034115;
	public static final int example_color_debod = 2131034112;
	public static final int example_color_debod_thumb = 2131034113;
	public static final int example_color_forest = 2131034116;
	public static final int example_color_forest_thumb = 2131034117;
	public static final int example_color_ship = 2131034118;
	public static final int example_color_ship_thumb = 2131034119;
	
	public final static int wave_white_fwvga = 2131034129;
	public final static int wave_blue_fwvga = 2131034126;
	public final static int wave_red_fwvga = 2131034128;
	public final static int wave_green_fwvga = 2131034127;
	public final static int wave_yellow_fwvga = 2131034130;	
}
