/*
 * Holds the wallpaper configuration as one shared instance backed by the private preferences file
 * "config". Background options are read into fields once in the constructor and written back by
 * setters, most of which commit only on change. Text settings belong to four numbered slots (1 to
 * 4), a title slot (-1) and a footer slot (-2). They are stored under keys "t.<slot>.<name>", with
 * defaults taken from arrays at index slotNumber-1 for positive slots and -slotNumber-1 for
 * negative ones. loadSlot fills DateTimeSettings objects lazily, while the per-slot setters read
 * and write only the preferences.
 */
package com.raldeza.textlwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.WindowManager;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

public final class WallpaperSettings
{
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static WallpaperSettings instance;

	/**
	 * Default plain and variable colors for slots 1 to 4, read at index slotNumber-1 by loadSlot,
	 * setPlainColor and setVarColor.
	 */
	private static int[] defaultColors;
	static
	{
		defaultColors = new int[] {
			0xa0ffffff,
			0xa0ff2020,
			0xa0ffff10,
			0xa0ffffa0
		};
	}
	
	/**
	 * All zero, so every numbered slot defaults to color type 0.
	 */
	private static int[] defaultColorTypes = new int[4];
	
	/**
	 * Comma-separated id lists in the format parseIntList reads and join writes, one per numbered
	 * slot; slots 3 and 4 add id 4 to the animation list.
	 */
	private static final String[] defaultAnims = new String[] { "1,2,3,6,7,8", "1,2,3,6,7,8", "1,2,3,4,6,7,8", "1,2,3,4,6,7,8" };
	private static final String[] defaultFonts = new String[] { "0,3,4,5,6,7,8,13,14,15", "0,3,4,5,6,7,8,13,14,15", "0,3,4,5,6,7,8,13,14,15", "0,3,4,5,6,7,8,13,14,15" };

	/**
	 * All zero: numbered slots default to vertical position 0 unless a vPos preference is stored.
	 */
	private static final int[] defaultVPos = new int[4]; 
	private static final int[] defaultAlpha = new int[] { 160, 160, 160, 160 };
	/**
	 * These two arrays hold defaults only for the title (index 0, slot -1) and the footer (index
	 * 1, slot -2); both start off, with empty text.
	 */
	private static final boolean[] defaultOn = new boolean[] { false, false };
	private static final String[] defaultTexts = new String[] { "", "" };
	
	/**
	 * Defaults for slots 1 to 4 that depend on the version, so they are instance fields filled by
	 * the constructor rather than static arrays.
	 */
	private final boolean[] enabled;
	private final String[] texts;
	private int[] tsizeTypes;
	
	/**
	 * Defaults for the title (index 0) and footer (index 1): size types 1 and 0, a single
	 * animation id 0 and font id 8, vertical positions 41 and 59, alpha 255.
	 */
	private static int[] specialTsizeTypes = new int[] {1,0};
	private static int[] specialColorTypes = new int[2];
	private static int[] specialColors = new int[] { 0xa0ffffff, 0xa0ffffff };
	private static final String[] specialAnims = new String[] { "0", "0" };
	private static final String[] specialFonts = new String[] { "8", "8" };
	private static final int[] specialVPos = new int[] { 95-54, 59 };
	private static final int[] specialAlpha = new int[] { 255, 255 };
	/**
	 * Parallel to exampleIds: entry i is the thumbnail of example i, with the four color examples
	 * first and the three mono ones after.
	 */
	private static final int[] exampleThumbs = new int[] {
		ResourceIds.example_color_dolphins_thumb,
		ResourceIds.example_color_debod_thumb,
		ResourceIds.example_color_forest_thumb,
		ResourceIds.example_color_ship_thumb,

		ResourceIds.example_mono_fisher_thumb,
		ResourceIds.example_mono_peuropa_thumb,
		ResourceIds.example_mono_shark_thumb,
	};
	private static final int[] exampleIds = new int[] {
		ResourceIds.example_color_dolphins,
		ResourceIds.example_color_debod,
		ResourceIds.example_color_forest,
		ResourceIds.example_color_ship,

		ResourceIds.example_mono_fisher,
		ResourceIds.example_mono_peuropa,
		ResourceIds.example_mono_shark,
	};
	/**
	 * Fixed per device by the constructor from the shorter screen side; maxSimAnim caps
	 * incrementSimAnim, and defaultSimAnim applies when no simAnim preference exists.
	 */
	private final int maxSimAnim;
	private final int defaultSimAnim;
	private int simAnim;
	private SharedPreferences prefs;

	/**
	 * Background fields are in-memory copies of their preferences, read once in the constructor
	 * and updated together with the preference by their setters.
	 */
	private int bgType;
	
	private int bgPlainColor;
	private int bgDynBright;
	private int bgWavesColor;
	private String bgImagePath;
	private int bgExampleIndex;

	private boolean bgDenimTint;
	private int bgDenimColor;
	
	/**
	 * Built on first request by getTextSlots, getTitleSlot and getFooterSlot, then reused for the
	 * life of the instance.
	 */
	private DateTimeSettings[] textSlots;
	private DateTimeSettings titleSlot;
	private DateTimeSettings footerSlot;
	/**
	 * Stays false unless the constructor receives Boolean.TRUE; a null argument keeps the demo
	 * behavior.
	 */
	private boolean fullVersion = false;
	/**
	 * Medium-style date format for the default locale at construction time, shared by every caller
	 * of getDateFormat.
	 */
	private DateFormat dateFormat;


	/**
	 * Picks version-dependent slot defaults, opens the preferences, sizes the animation limits
	 * from the display and loads the background fields; simAnim's fallback needs defaultSimAnim,
	 * so the display step must come before it.
	 */
	private WallpaperSettings(final Context context, final Boolean fullVersion)
	{
		super();

		if(fullVersion != null) this.fullVersion = fullVersion;

		if(this.fullVersion)
		{
			this.texts = new String[] {
				context.getString(StringIds.default_initial_txtpro1),
				context.getString(StringIds.default_initial_txtpro2),
				context.getString(StringIds.default_initial_txtpro3),
				context.getString(StringIds.default_initial_txtpro4)
			};
			// Full version: only slot 1 is on by default, and all four slots use size type 0.
			this.enabled = new boolean[] { true, false, false, false };
			this.tsizeTypes = new int[4];
		}
		else
		{
			this.texts = new String[] {
				context.getString(StringIds.default_initial_txtdemo1),
				context.getString(StringIds.default_initial_txtdemo2),
				context.getString(StringIds.default_initial_txtdemo3),
				context.getString(StringIds.default_initial_txtdemo4)
			};
			// Demo version: all four slots are on, with size types 0, 1, 2 and 1.
			this.enabled = new boolean[] { true, true, true, true };
			this.tsizeTypes = new int[] { 0, 1, 2, 1 };
		}

		prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);

		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenW = display.getWidth();
		int screenH = display.getHeight();
		// Taking the smaller of width and height gives the same result in portrait and landscape.
		int w = screenW < screenH ? screenW : screenH;
		
		final int VGA = 640;
		final int HVGA = 480;
		final int WQVGA = 320;
		final int QVGA = 240;

		// the shorter screen side decides how many animations may run at once
		int factor = 0;
		// The thresholds are strict: a 720-pixel side gives factor 4 (max 20, default 15), while
		// exactly 480 fails w > HVGA and gives factor 2 (max 15, default 10); 240 or less keeps
		// factor 0 and reaches the default case.
		if(w > VGA) {
			factor = 4;
		} else if ( w > HVGA ) {
			factor = 3;
		} else if ( w > WQVGA ) {
			factor = 2;
		} else if ( w > QVGA ) {
			factor = 1;
		}
		
		switch ( factor ) {
		case 1:
			maxSimAnim = 10;
			defaultSimAnim = 5;
			break;
		case 2:
			maxSimAnim = 15;
			defaultSimAnim = 10;
			break;
		case 3:
			maxSimAnim = 18;
			defaultSimAnim = 12;
			break;
		case 4:
			maxSimAnim = 20;
			defaultSimAnim = 15;
			break;
		default:
			maxSimAnim = 8;
			defaultSimAnim = 4;
		}

		// A stored value takes precedence over the screen-based default, so the count set through
		// increment and decrement survives restarts.
		simAnim = prefs.getInt("simAnim", defaultSimAnim);

		// These fallbacks apply only when a key has never been written; the image path stays null
		// until setBgImagePath stores one.
		bgType = prefs.getInt("bg.Type", 4);
		
		bgPlainColor = prefs.getInt("bg.Plain.color", 0xff000000);
		bgDynBright = prefs.getInt("bg.Dyn.bright", 80);
		bgWavesColor = prefs.getInt("bg.Waves.color", 0xff000000);
		bgImagePath = prefs.getString("bg.CImage.path", null);
		bgExampleIndex = prefs.getInt("bg.Examples.imgIndex", 0);

		bgDenimTint = prefs.getBoolean("bg.Denim.tint", false);
		bgDenimColor = prefs.getInt("bg.Denim.color", 0xff000000);
		
		dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
	}

	
	/**
	 * Synchronized, so concurrent first calls create a single instance; only the first call's
	 * context and fullVersion are used, and later arguments are ignored.
	 */
	public static synchronized WallpaperSettings getInstance(final Context context, final Boolean fullVersion)
	{
		if(WallpaperSettings.instance == null)
		{
			WallpaperSettings.instance = new WallpaperSettings(context, fullVersion);
		}
		return WallpaperSettings.instance;
	}

	
	/**
	 * Turns {1, 2, 3} into "1,2,3" and an empty array into an empty string, the inverse of
	 * parseIntList.
	 */
	private static String join(final int[] values)
	{
		final StringBuilder sb = new StringBuilder(values.length * 2);
		for(int i = 0; i < values.length; i++)
		{
			if(i > 0) sb.append(',');
			sb.append(values[i]);
		}

		return sb.toString();
	}


	/**
	 * Copies one slot's settings from the preferences into dt, falling back to the slot's default
	 * array entry for each missing key. A forcedAlpha of 0 reads the alpha preference; any other
	 * value replaces it.
	 */
	private void loadSlot(final DateTimeSettings dt, final int slotNumber, final int forcedAlpha)
	{
		// in the demo version only the first slot reads its on state, text and color type from the preferences
		if(slotNumber > 1 && !this.fullVersion)
		{
			dt.setEnabled(this.enabled[slotNumber-1], false);
			dt.setText(this.texts[slotNumber-1], false);
			dt.setType(WallpaperSettings.defaultColorTypes[slotNumber-1], false);
		}
		else
		{
			// The nested choice picks the default by sign: slot -2 reads defaultOn[1], slot 3
			// reads enabled[2].
			dt.setEnabled(
				this.prefs.getBoolean("t." + slotNumber + ".on",
					(
						slotNumber < 0 ?
							WallpaperSettings.defaultOn[-slotNumber-1]
							:
							this.enabled[slotNumber-1]
					)
				),
				false
			);
			dt.setText(
				this.prefs.getString("t." + slotNumber + ".txt",
					(
						slotNumber < 0 ?
							WallpaperSettings.defaultTexts[-slotNumber-1]
							:
							this.texts[slotNumber-1]
					)
				),
				false
			);

			dt.setType(this.prefs.getInt("t." + slotNumber + ".colortype",
				slotNumber < 0 ? WallpaperSettings.specialColorTypes[-slotNumber-1] : WallpaperSettings.defaultColorTypes[slotNumber-1]), false);
		}
		
		// Size, colors, animation and font lists, vertical position and alpha are read from the
		// preferences for every slot in both versions.
		dt.setSize(this.prefs.getInt("t." + slotNumber + ".tsizetype",
			slotNumber < 0 ? WallpaperSettings.specialTsizeTypes[-slotNumber-1] : this.tsizeTypes[slotNumber-1]), false);

		dt.setColor(this.prefs.getInt("t." + slotNumber + ".plaincolor",
			slotNumber < 0 ? WallpaperSettings.specialColors[-slotNumber-1] : WallpaperSettings.defaultColors[slotNumber-1]), false);

		dt.setColor2(this.prefs.getInt("t." + slotNumber + ".varcolor",
			slotNumber < 0 ? WallpaperSettings.specialColors[-slotNumber-1] : WallpaperSettings.defaultColors[slotNumber-1]), false);

		// A stored list holding a non-numeric token makes parseIntList throw NumberFormatException
		// here.
		dt.setAnimIdsArray(WallpaperSettings.parseIntList(this.prefs.getString("t." + slotNumber + ".anims",
			slotNumber < 0 ? WallpaperSettings.specialAnims[-slotNumber-1] : WallpaperSettings.defaultAnims[slotNumber-1])));

		dt.setFontIdsArray(WallpaperSettings.parseIntList(this.prefs.getString("t." + slotNumber + ".fonts",
			slotNumber < 0 ? WallpaperSettings.specialFonts[-slotNumber-1] : WallpaperSettings.defaultFonts[slotNumber-1])));

		dt.setVPos(this.prefs.getInt("t." + slotNumber + ".vPos",
			slotNumber < 0 ? WallpaperSettings.specialVPos[-slotNumber-1] : WallpaperSettings.defaultVPos[slotNumber-1]), false);

		// Title and footer pass 255, so their alpha preference is never read here; numbered slots
		// pass 0 and use it.
		int alpha = forcedAlpha == 0 ?
				this.prefs.getInt("t." + slotNumber + ".alpha",
				slotNumber < 0 ? specialAlpha[-slotNumber-1] : WallpaperSettings.defaultAlpha[slotNumber-1])
			:
				forcedAlpha;
		// Alpha is floored at 100: a stored 40 becomes 100, while 160 passes through.
		dt.setAlpha(alpha < 100 ? 100 : alpha, false);
	}
	
	
	/**
	 * Compares two arrays as multisets, so {3,1} equals {1,3} while {1,1,2} differs from {1,2,2};
	 * the same reference or two nulls count as equal, and a single null as different. Both arrays
	 * are sorted in place, so the caller's array is reordered before setAnims or setFonts writes
	 * it.
	 */
	private static boolean sameValues(final int[] a, final int[] b)
	{
		boolean result = true;
		if(a != b)
		{
			if(a == null || b == null || a.length != b.length)
			{
				result = false;
			}
			else if(a.length > 0)
			{
				Arrays.sort(a);
				Arrays.sort(b);
				for(int i = a.length-1; result && i >= 0; i--)
				{
					if(a[i] == b[i]) result = true;
					else result = false;
				}
			}
		}
		return result;
	}

	
	/**
	 * Reads the slot number between the first two characters and the next dot: "t.3.txt" gives 3
	 * and "t.-2.on" gives -2. Returns -100 when no dot follows a non-empty index or when the index
	 * is not an integer, as with "bg.Type". A name shorter than two characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static int parseSlotIndex(final String settingName)
	{
		int i = -100;
		final String sn = settingName.substring("t.".length());
		int j = sn.indexOf('.');
		if(j > 0)
		{
			final String sIndex = sn.substring(0, j);
			try
			{
				i = Integer.parseInt(sIndex, 10);
			}
			catch(final NumberFormatException e)
			{
				// no-op
			}
		}
		return i;
	}
	
	
	/**
	 * Splits on commas, skipping empty tokens, so "1,,2" gives {1, 2} and "" gives an empty array;
	 * countTokens sizes the result before parsing.
	 */
	private static int[] parseIntList(final String v)
	{
		final StringTokenizer st = new StringTokenizer(v, ",", false);
		final int[] ret = new int[st.countTokens()];
		int i = 0;
		while(st.hasMoreTokens())
		{
			ret[i] = Integer.parseInt(st.nextToken(), 10);
			i++;
		}
		return ret;
	}

	
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public static int[] getExampleThumbs()
	{
		return WallpaperSettings.exampleThumbs;
	}

	
	public static int[] getExampleIds()
	{
		return WallpaperSettings.exampleIds;
	}

	
	public final int getSimAnim()
	{
		return this.simAnim;
	}
	
	/**
	 * Like most background setters, this updates the field and commits only when the value
	 * differs; commit writes synchronously.
	 */
	public final void setBgType(final int bgType)
	{
		if(this.bgType != bgType)
		{
			this.bgType = bgType;
			this.prefs.edit().putInt("bg.Type", bgType).commit();
		}
	}

	
	/**
	 * Compares with the stored value, or with the same default loadSlot uses, so setting a slot
	 * back to its default while nothing is stored writes nothing.
	 */
	public final void setColorType(final int slotNumber, final int value)
	{
		final int stored = this.prefs.getInt("t." + slotNumber + ".colortype", slotNumber < 0 ? WallpaperSettings.specialColorTypes[-slotNumber-1] : WallpaperSettings.defaultColorTypes[slotNumber-1]);
		if(stored != value)
		{
			prefs.edit().putInt("t." + slotNumber + ".colortype", value).commit();
		}
	}

	
	public final void setText(final int slotNumber, final CharSequence text)
	{
		// A null text is stored as an empty string.
		final CharSequence v = text != null ? text : "";
		final String stored = this.prefs.getString("t." + slotNumber + ".txt", slotNumber < 0 ? WallpaperSettings.defaultTexts[-slotNumber-1] : this.texts[slotNumber-1]);
		if(!v.equals(stored)) this.prefs.edit().putString("t." + slotNumber + ".txt", v.toString()).commit();
	}

	
	/**
	 * For slots 2 to 4 in the demo version, loadSlot ignores the on value written here and uses
	 * enabled instead.
	 */
	public final void setOn(final int slotNumber, final boolean value)
	{
		final boolean stored = this.prefs.getBoolean("t." + slotNumber + ".on", slotNumber < 0 ? WallpaperSettings.defaultOn[-slotNumber-1] : this.enabled[slotNumber-1]);
		if(stored != value) this.prefs.edit().putBoolean("t." + slotNumber + ".on", value).commit();
	}

	
	public final void setAnims(final int slotNumber, final int[] anims)
	{
		// Writes only when the set of ids differs from the stored list, so reordering alone writes
		// nothing; a written string lists the ids in ascending order because sameValues has sorted
		// anims.
		final int[] stored = WallpaperSettings.parseIntList(this.prefs.getString("t." + slotNumber + ".anims", slotNumber < 0 ? WallpaperSettings.specialAnims[-slotNumber-1] : WallpaperSettings.defaultAnims[slotNumber-1]));
		if(!WallpaperSettings.sameValues(stored, anims)) this.prefs.edit().putString("t." + slotNumber + ".anims", WallpaperSettings.join(anims)).commit();
	}

	
	/**
	 * This setter, setBgDenimTint, setBgExampleIndex and setBgDenimColor commit even when the
	 * value is unchanged.
	 */
	public final void setBgImagePath(final String bgImagePath)
	{
		this.bgImagePath = bgImagePath;
		this.prefs.edit().putString("bg.CImage.path", this.bgImagePath).commit();
	}

	
	public final void setBgDenimTint(final boolean bgDenimTint)
	{
		this.bgDenimTint = bgDenimTint;
		this.prefs.edit().putBoolean("bg.Denim.tint", this.bgDenimTint).commit();
	}

	
	public final void setBgPlainColor(final int bgPlainColor)
	{
		if(this.bgPlainColor != bgPlainColor)
		{
			this.bgPlainColor = bgPlainColor;
			this.prefs.edit().putInt("bg.Plain.color", this.bgPlainColor).commit();
		}
	}

	
	public final void setTsizeType(final int slotNumber, final int value)
	{
		// The fallback is the version-dependent tsizeTypes, matching what loadSlot uses.
		final int stored = this.prefs.getInt("t." + slotNumber + ".tsizetype", slotNumber < 0 ? WallpaperSettings.specialTsizeTypes[-slotNumber-1] : this.tsizeTypes[slotNumber-1]);
		if(stored != value) this.prefs.edit().putInt("t." + slotNumber + ".tsizetype", value).commit();
	}

	
	public final void setFonts(final int slotNumber, final int[] fonts)
	{
		// Same rule as setAnims: a reordered list counts as unchanged.
		final int[] stored = WallpaperSettings.parseIntList(this.prefs.getString("t." + slotNumber + ".fonts", slotNumber < 0 ? WallpaperSettings.specialFonts[-slotNumber-1] : WallpaperSettings.defaultFonts[slotNumber-1]));
		if(!WallpaperSettings.sameValues(stored, fonts)) this.prefs.edit().putString("t." + slotNumber + ".fonts", WallpaperSettings.join(fonts)).commit();
	}

	
	/**
	 * Returns false and writes nothing when simAnim is already 0; otherwise lowers it by one and
	 * persists it.
	 */
	public final boolean decrementSimAnim()
	{
		boolean result = false;
		if(this.simAnim > 0)
		{
			this.simAnim--;
			this.prefs.edit().putInt("simAnim", this.simAnim).commit();
			result = true;
		}
		return result;
	}

	
	public final void setBgDynBright(final int dynBright)
	{
		if (this.bgDynBright != dynBright)
		{
			this.bgDynBright = dynBright;
			this.prefs.edit().putInt("bg.Dyn.bright", this.bgDynBright).commit();
		}
	}

	
	public final void setPlainColor(final int slotNumber, final int fgcolor)
	{
		final int stored = this.prefs.getInt("t." + slotNumber + ".plaincolor", slotNumber < 0 ? WallpaperSettings.specialColors[-slotNumber-1] : WallpaperSettings.defaultColors[slotNumber-1]);
		if(stored != fgcolor) this.prefs.edit().putInt("t." + slotNumber + ".plaincolor", fgcolor).commit();
	}

	
	/**
	 * Mirror of decrementSimAnim, stopping at maxSimAnim: with a maximum of 15 and a current value
	 * of 15 it returns false.
	 */
	public final boolean incrementSimAnim()
	{
		boolean result = false;
		if(this.simAnim < this.maxSimAnim)
		{
			this.simAnim++;
			this.prefs.edit().putInt("simAnim", this.simAnim).commit();
			result = true;
		}
		return result;
	}

	
	public final int getBgType() {
		return bgType;
	}

	
	public final void setBgWavesColor(final int bgWavesColor)
	{
		if(this.bgWavesColor != bgWavesColor)
		{
			this.bgWavesColor = bgWavesColor;
			this.prefs.edit().putInt("bg.Waves.color", this.bgWavesColor).commit();
		}
    }


	public final void setVarColor(final int slotNumber, final int value)
	{
		final int stored = this.prefs.getInt("t." + slotNumber + ".varcolor", slotNumber < 0 ? WallpaperSettings.specialColors[-slotNumber-1] : WallpaperSettings.defaultColors[slotNumber-1]);
		if(stored != value) this.prefs.edit().putInt("t." + slotNumber + ".varcolor", value).commit();
	}
	
	
	public final int getBgPlainColor()
	{
		return this.bgPlainColor;
	}

	
	public final void setBgExampleIndex(final int bgExampleIndex)
	{
		this.bgExampleIndex = bgExampleIndex;
		this.prefs.edit().putInt("bg.Examples.imgIndex", this.bgExampleIndex).commit();
	}

	
	public final void setVPos(final int slotNumber, final int vPos)
	{
		// The fallback is 0 for slots 1 to 4, 41 for the title and 59 for the footer.
		final int value = prefs.getInt("t." + slotNumber + ".vPos", slotNumber < 0 ? WallpaperSettings.specialVPos[-slotNumber-1] : WallpaperSettings.defaultVPos[slotNumber-1]);
		if(value != vPos)
		{
			this.prefs.edit().putInt("t." + slotNumber + ".vPos", vPos).commit();
		}
	}

	
	public final int getBgDynBright()
	{
		return this.bgDynBright;
	}

	
	public final void setBgDenimColor(final int bgDenimColor)
	{
		this.bgDenimColor = bgDenimColor;
		this.prefs.edit().putInt("bg.Denim.color", this.bgDenimColor).commit();
	}

	
	/**
	 * Stores the raw value; the floor of 100 applies only when loadSlot reads it back, and title
	 * and footer ignore this value there.
	 */
	public final void setAlpha(final int slotNumber, final int alpha)
	{
		final int stored = prefs.getInt("t." + slotNumber + ".alpha", slotNumber < 0 ? specialAlpha[-slotNumber-1] : WallpaperSettings.defaultAlpha[slotNumber-1]);
		if(stored != alpha)
		{
			this.prefs.edit().putInt("t." + slotNumber + ".alpha", alpha).commit();
		}
	}

	
	public final int getBgWavesColor()
	{
		return this.bgWavesColor;
	}

	
	public final String getBgImagePath()
	{
		return this.bgImagePath;
	}

	
	public final int getBgExampleIndex()
	{
		return this.bgExampleIndex;
	}

	
	public final boolean isBgDenimTint()
	{
		return this.bgDenimTint;
	}

	
	public final int getBgDenimColor()
	{
		return this.bgDenimColor;
	}

	
	/**
	 * Builds slots 1 to 4 once, at array index slotNumber-1, with forcedAlpha 0 so their alpha
	 * preference is used.
	 */
	public final DateTimeSettings[] getTextSlots()
	{
		if(this.textSlots == null)
		{
			this.textSlots = new DateTimeSettings[4];
			for(int i = 0; i < this.textSlots.length; i++)
			{
				DateTimeSettings dts = new DateTimeSettings(i + 1, this);
				this.loadSlot(dts, i + 1, 0);
				this.textSlots[i] = dts;
			}
		}
		return this.textSlots;
	}

	
	/**
	 * Keeps slot order and returns an empty array when no slot is enabled; the enabled state is
	 * whatever the slot objects currently hold.
	 */
	public final DateTimeSettings[] getActiveSlots()
	{
		final DateTimeSettings[] tss = this.getTextSlots();
		final ArrayList<DateTimeSettings> actives = new ArrayList<DateTimeSettings>(tss.length);
		for(int i = 0; i < tss.length; i++)
		{
			if(tss[i].isEnabled()) actives.add(tss[i]);
		}
		return actives.toArray(new DateTimeSettings[actives.size()]);
	}

	
	/**
	 * Slot -1, loaded once with forced alpha 255.
	 */
	public final DateTimeSettings getTitleSlot()
	{
		if(this.titleSlot == null)
		{
			this.titleSlot = new DateTimeSettings(-1, this);
			this.loadSlot(this.titleSlot, -1, 255);
		}
		return this.titleSlot;
	}

	
	/**
	 * Slot -2, loaded once with forced alpha 255, like the title.
	 */
	public final DateTimeSettings getFooterSlot()
	{
		if(this.footerSlot == null)
		{
			this.footerSlot = new DateTimeSettings(-2, this);

			this.loadSlot(this.footerSlot, -2, 255);
		}
		return this.footerSlot;
	}

	
	/**
	 * Loads the title slot first if it has not been built yet.
	 */
	public final boolean isTitleEnabled()
	{
		return this.getTitleSlot().isEnabled();
	}

	
	public final boolean isFooterEnabled()
	{
		return this.getFooterSlot().isEnabled();
	}

	
	public final DateFormat getDateFormat()
	{
		return this.dateFormat;
	}

	
	public final boolean isFullVersion()
	{
		return fullVersion;
	}
}
