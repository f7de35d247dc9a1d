/*
 * Builds the animated text effects from the user's text presets. The constructor reads screen
 * metrics, loads 13 asset fonts and fills the static previewPaints with three system typefaces
 * followed by those fonts. Both buildPreviews and each preset's randomPaint index into that array.
 * createRandomEffect picks a random active preset and one of its animation ids, and createEffect
 * turns the id into an effect with randomized position, size, color and paint. updateMetrics must
 * run again when the surface changes so that new effects use current dimensions.
 */
package com.raldeza.textlwp.effects;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.textlwp.WallpaperSettings;
import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.options.FontEntry;
import com.raldeza.textlwp.text.ClockText;
import com.raldeza.textlwp.text.StaticText;
import com.raldeza.textlwp.text.TextSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Create TextEffect objects according to predefined presets.
 *
 */
public final class EffectFactory {
	/** Random number generator used to produce random values for effects. */
	private final Random random;
	
	/** Context used to initialize context-dependent effects. */
	private final WallpaperContext context;
	
	private final WallpaperSettings settings;
	
	/** Available fonts. */
	private Typeface[] typefaces;
	
	/**
	 * Static and rebuilt by each constructor: indices 0..2 hold system typefaces and 3..15 the
	 * asset fonts, matching the font indices in buildPreviews.
	 */
	private static Paint[] previewPaints;

	/** The active text presets. */
	private DateTimeSettings[] presets;
	
	/**
	 * Steps through scroll bands 0..5, so consecutive scrolling texts use different rows and
	 * alternate direction.
	 */
	private int cycleIndex;
	// Metrics
	private int screenHeight;
	/**
	 * Width of the whole scrollable wallpaper, used as the scroll end point and for random x
	 * positions; screenWidth is used for centering.
	 */
	private int wallpaperWidth;
	private int spacing;
	private int screenWidth;
	
	// Last random effect created, to avoid excessive repetition.
	private int lastIndex;
	/**
	 * Set to true after every creation. A pick that matches lastIndex clears it and rerolls once,
	 * so a repeat only goes through when the reroll matches again.
	 */
	private boolean lastRepeated;
	
	public EffectFactory(final WallpaperContext context, final WallpaperSettings settings) {
		super();
		this.context = context;
		this.settings = settings;
		
		updateMetrics();
		
		this.random = new Random(System.currentTimeMillis());
		
		final AssetManager assetManager = context.getAssets();
		this.typefaces = new Typeface[13];
		this.typefaces[0] = Typeface.createFromAsset(assetManager, "fonts/FREEBSC_.ttf");
		this.typefaces[1] = Typeface.createFromAsset(assetManager, "fonts/NEUROPOL.ttf");
		this.typefaces[2] = Typeface.createFromAsset(assetManager, "fonts/DoubleFeature20.ttf");
		this.typefaces[3] = Typeface.createFromAsset(assetManager, "fonts/CloisterBlack.ttf");
		this.typefaces[4] = Typeface.createFromAsset(assetManager, "fonts/Adolphus.ttf");
		this.typefaces[5] = Typeface.createFromAsset(assetManager, "fonts/Harabara.ttf");
		this.typefaces[6] = Typeface.createFromAsset(assetManager, "fonts/Sabrina AT.otf");
		this.typefaces[7] = Typeface.createFromAsset(assetManager, "fonts/CHOWFUN_.TTF");
		this.typefaces[8] = Typeface.createFromAsset(assetManager, "fonts/DOWNCOME.TTF");
		this.typefaces[9] = Typeface.createFromAsset(assetManager, "fonts/MagicSchoolOne.ttf");
		this.typefaces[10] = Typeface.createFromAsset(assetManager, "fonts/CaviarDreams_Bold.ttf");
		this.typefaces[11] = Typeface.createFromAsset(assetManager, "fonts/Pieces_of_Eight.ttf");
		this.typefaces[12] = Typeface.createFromAsset(assetManager, "fonts/Transformers.ttf");

		previewPaints = new Paint[this.typefaces.length + 3];
		previewPaints[0] = new Paint();
		previewPaints[0].setTypeface(Typeface.DEFAULT_BOLD);
		previewPaints[0].setAntiAlias(true);
		previewPaints[1] = new Paint();
		previewPaints[1].setTypeface(Typeface.SANS_SERIF);
		previewPaints[1].setAntiAlias(true);
		previewPaints[2] = new Paint();
		previewPaints[2].setTypeface(Typeface.SERIF);
		previewPaints[2].setAntiAlias(true);
		for (int i= this.typefaces.length - 1; i >= 0; i--) {
			previewPaints[i + 3] = new Paint();
			previewPaints[i + 3].setTypeface(this.typefaces[i]);
			previewPaints[i + 3].setAntiAlias(true);
		}
		
		presets = settings.getActiveSlots();
		
		lastRepeated = true;
		// -100 matches no effect id, so the first pick is never rerolled.
		lastIndex = -100;
	}
	
	public final TextEffect createClockEffect() {
		// The date is formatted once into a StaticText, so this text does not update after
		// creation; id 0 makes it a centered scramble effect.
		return createEffect(settings.getTitleSlot(), new StaticText(settings.getDateFormat().format(new Date())), 0);
	}

	/**
	 * Reloads the active presets when a preset toggle setting changes.
	 * @param key
	 */
	public final void onSettingChanged(String key) {
		// Only keys of the form t.<something>.on reload the presets; any other key leaves the
		// cached array as it is.
		if (key != null && key.startsWith("t.") && key.endsWith(".on")) {
			presets = settings.getActiveSlots();
		}
	}
	
	public final TextEffect createDefaultEffect() {
		// ClockText takes the context, unlike the fixed date text in createClockEffect.
		return createEffect(settings.getFooterSlot(), new ClockText(context.getContext()), 0);
	}
	
	public final TextEffect createRandomEffect() {
		TextEffect effect = null;

		if (presets.length > 0) {
			final DateTimeSettings preset = presets[random.nextInt(presets.length)];
			final int[] effects = preset.getAnimIds();
			// A text with no effects selected shows nothing this time.
			if (effects.length == 0) {
				return null;
			}
			final int effectIndex = effects[random.nextInt(effects.length)];
			// The reroll also draws a new preset, and it can return null if that preset has no
			// effects.
			if (effectIndex == lastIndex && lastRepeated) {
				lastRepeated = false;
				effect = createRandomEffect();
			} else {
				lastIndex = effectIndex;
				lastRepeated = true;
				effect = createEffect(preset, preset.createText(), effectIndex);
			}		
		}
		
		return effect;
	}
	
	private TextEffect createEffect(final DateTimeSettings preset, final TextSource textSource, final int effectIndex) {
		TextEffect effect = null;
		switch (effectIndex) {
			// y is vPos as a percentage of screen height: vPos 30 on a 1920-pixel screen gives
			// 576.
			case 0:
				// Display text (scramble effect with default animation)
				effect = new ScrambleTextEffect(preset.getPosition(), textSource, screenWidth, preset.getVPos() * screenHeight / 100,
						preset.randomColor(random), preset.isCustom(), preset.randomSize(random, context), preset.randomPaint(previewPaints, random),
						textSource.isDynamic(), textSource.uses24HourFormat());
				break;
			case 1:
			case 2:
			case 3:
				// Scrolling text
				cycleIndex++;
				cycleIndex %= 6;
				// With screenHeight 1000, spacing is 200, and cycleIndex 3 gives y from 550 to
				// 799. Even cycleIndex values scroll rightward, at a speed of 1..3 pixels per
				// frame.
				effect = new ScrollTextEffect(preset.getPosition(), textSource,
						(cycleIndex % 2 == 0),
						wallpaperWidth, spacing * cycleIndex + random.nextInt(spacing+50) - 50,
						preset.randomColor(random), preset.isCustom(),
						preset.randomSize(random, context), preset.randomPaint(previewPaints, random),
						random.nextInt(3) + 1);
				break;
			case 4:
				// Dynamic Text: displays text using a pulse effect
				final int displayWidth = context.getScreenWidth();
				// Pulse size limit by screen width: 240 from 1200, 220 from 800, 190 from 480,
				// else 170. x lies at least 150 pixels inside the wallpaper edges.
				final int maxsize = displayWidth >= 1200 ? 240 : displayWidth >= 800 ? 220 : displayWidth >= 480 ? 190 : 170;
				effect = new PulseTextEffect(preset.getPosition(), textSource,
						random.nextBoolean(),
						maxsize,
						random.nextInt(wallpaperWidth - 300) + 150, random.nextInt(screenHeight - 100) + 50,
						preset.randomColor(random), preset.isCustom(),
						preset.randomPaint(previewPaints, random));
				break;
			// Color-cycle takes no preset color or XOR flag, because it sets its own colors.
			case 5:
				// Displays text with cycling stroke and fill colors
				effect = new ColorCycleTextEffect(preset.getPosition(), textSource,
						screenWidth, random.nextInt(screenHeight - 100) + 50,
						randomTextSize(), preset.randomPaint(previewPaints, random));
				break;
			case 6:
				// Text moving along the screen borders
				effect = new PathTextEffect(preset.getPosition(), textSource,
				preset.randomColor(random), preset.isCustom(),
				randomTextSize(), preset.randomPaint(previewPaints, random), screenHeight, screenWidth);
				break;
			case 7:
				// Text orbiting around the screen center
				effect = new OrbitTextEffect(preset.getPosition(), textSource, preset.randomColor(random), preset.isCustom(),
				randomTextSize(), preset.randomPaint(previewPaints, random), screenHeight, screenWidth);
				break;
			case 8:
				// Fade in and out
				effect = new FadeTextEffect(preset.getPosition(), textSource, preset.randomSize(random, context),
				random.nextInt(wallpaperWidth - 300) + 150, random.nextInt(screenHeight - 100) + 50,
				preset.randomColor(random), preset.isCustom(),
				preset.randomPaint(previewPaints, random));
				break;
		}		
		
		return effect;
	}
	
	/**
	 * Size ranges by screen width: 34..43 from 1200, 29..38 from 800, 20..27 from 480, else
	 * 12..17.
	 */
	private int randomTextSize() {
		final int width = context.getScreenWidth();
		int result;
		if (width >= 1200)
			result = random.nextInt(10) + 34;
		else if (width >= 800)
			result = random.nextInt(10) + 29;
		else if (width >= 480)
			result = random.nextInt(8) + 20;
		else
			result = random.nextInt(6) + 12;
		return result;
	}
	
	/**
	 * Called again when the surface changes.
	 */
	public final void updateMetrics() {
		// Metrics used to generate effects
		this.screenHeight = context.getScreenHeight();
		this.screenWidth = context.getScreenWidth();
		this.wallpaperWidth = context.getWallpaperWidth();
		// Spacing is one fifth of screenHeight, used as the scrolling band height.
		this.spacing = screenHeight / 5;
	}

	/**
	 * Needs a factory to exist first, because previewPaints is only filled in the constructor;
	 * with a null preset no entry is selected.
	 */
	public static ArrayList buildPreviews(DateTimeSettings preset) {
		ArrayList previews = new ArrayList<>(previewPaints.length);
		for (int i=0; i < previewPaints.length; i++) {
			previews.add(new FontEntry(i, "Font " + (i+1) + " example", preset == null ? false : preset.isFontSelected(i), previewPaints[i].getTypeface(), null));
		}
		return previews;
	}
}
