/*
 * These tests check the wallpaper's drawing and settings. Some start the free wallpaper service
 * through Robolectric on a 480x800 surface, draw frames into one bitmap-backed canvas and count
 * non-black pixels in bands of rows. Others drive WallpaperSettings and BackgroundFactory
 * directly, or read the renderer's private fields by reflection, to check that a setting change
 * reaches a wallpaper that is already running. Preferences in the "config" store are written
 * before startService, so the engine reads them when it is created.
 */
package com.raldeza.textlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;

import com.raldeza.textlwp.background.BackgroundFactory;
import com.raldeza.textlwp.background.ColorCycleBackground;
import com.raldeza.textlwp.effects.TextEffect;
import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.text.ClockText;
import com.raldeza.textlwpfree.TextFreeLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServiceTest {

    /**
     * Every draw in a test writes into this bitmap through the canvas below, and lit and the pixel
     * assertions read it back; JUnit builds a fresh instance, and so a fresh bitmap, for each test
     * method.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(bitmap);

    /** Starts the wallpaper as Android does, on a 480x800 surface. */
    static TextFreeLiveWallpaper startService() {
        // The engine calls follow the platform's order: create, then report the 480x800 surface
        // size, then become visible, before any frame is drawn.
        TextFreeLiveWallpaper service = Robolectric.setupService(TextFreeLiveWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
        engine.onVisibilityChanged(true);
        return service;
    }

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared by that exact class, so callers pass the
        // declaring class, such as the service's superclass for "renderer".
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Samples every second row and column from top inclusive to bottom exclusive, so the band 100
     * to 160 gives at most 30 x 240 = 7200 samples. Alpha is masked off, so a pixel counts when
     * any colour channel is non-zero.
     */
    private int lit(int top, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) & 0xFFFFFF) != 0) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Keeps the peak count over several frames, so the check passes if any single frame shows
     * enough of the animated text.
     */
    private int mostLit(TextFreeLiveWallpaper service, int frames, int top, int bottom) {
        int most = 0;
        for (int frame = 0; frame < frames; frame++) {
            service.draw(canvas);
            most = Math.max(most, lit(top, bottom));
        }
        return most;
    }

    @Test
    public void serviceStartsAndDrawsTextOverTheBackground() throws Exception {
        // Type 0 is the plain-colour background, as eachBackgroundTypeDraws shows, so the text has
        // a single background colour to be drawn over.
        Reset.config().getSharedPreferences("config", 0).edit().putInt("bg.Type", 0).commit();
        TextFreeLiveWallpaper service = startService();
        // 200 of the 96000 pixels sampled over the full 800 rows.
        assertTrue(mostLit(service, 200, 0, 800) > 200);
    }

    @Test
    public void aTextWithNoAnimationsLeavesTheOthersRunning() throws Exception {
        // Slot 1 is switched on with an empty animation list.
        Reset.config().getSharedPreferences("config", 0).edit().putInt("bg.Type", 0)
                .putBoolean("t.1.on", true).putString("t.1.anims", "").commit();
        TextFreeLiveWallpaper service = startService();
        assertTrue(mostLit(service, 200, 0, 800) > 200);
    }

    @Test
    public void eachBackgroundTypeDraws() throws Exception {
        Context app = Reset.config();
        WallpaperSettings settings = WallpaperSettings.getInstance(app, false);
        BackgroundFactory factory = new BackgroundFactory(Reset.screen(app), settings);

        settings.setBgType(0);
        settings.setBgPlainColor(0xFF112233);
        factory.createBackground().draw(canvas, 0);
        assertEquals(0xFF112233, bitmap.getPixel(100, 100));

        settings.setBgType(1);
        factory.createBackground().draw(canvas, 0);
        // The colour cycle's first colour when drawn at offset 0.
        assertEquals(0xFF500001, bitmap.getPixel(100, 100));

        // the five wave images, found by name, cross the middle of the screen
        settings.setBgType(2);
        factory.createBackground().draw(canvas, 0);
        // Rows 0 to 329 stay black, while some pixel between rows 340 and 479 is lit.
        assertEquals(0, lit(0, 330));
        assertTrue(lit(340, 480) > 0);

        // no system wallpaper here: black
        settings.setBgType(3);
        factory.createBackground().draw(canvas, 0);
        assertEquals(0xFF000000, bitmap.getPixel(100, 100));

        settings.setBgType(4);
        settings.setBgExampleIndex(2);
        // Drawn with an offset of -480 instead of 0 and checked at the bottom-right corner pixel.
        factory.createBackground().draw(canvas, -480);
        assertEquals(0xFF1E7828, bitmap.getPixel(479, 799));

        settings.setBgType(5);
        factory.createBackground().draw(canvas, 0);
        int denim = bitmap.getPixel(100, 100);
        assertEquals(0xFF284682, denim);
        settings.setBgDenimTint(true);
        settings.setBgDenimColor(0xFFFF0000);
        factory.createBackground().draw(canvas, 0);
        // Compares only the red channel (bits 16 to 23): tinting with pure red must raise it above
        // the untinted denim value.
        assertTrue(((bitmap.getPixel(100, 100) >> 16) & 0xFF) > ((denim >> 16) & 0xFF));
    }

    @Test
    public void outOfRangeBackgroundTypesFallBackToTheColourCycle() throws Exception {
        Context app = Reset.config();
        WallpaperSettings settings = WallpaperSettings.getInstance(app, false);
        BackgroundFactory factory = new BackgroundFactory(Reset.screen(app), settings);
        // 6 and -1 lie just outside the types 0 to 5 drawn above.
        settings.setBgType(6);
        assertTrue(factory.createBackground() instanceof ColorCycleBackground);
        settings.setBgType(-1);
        assertTrue(factory.createBackground() instanceof ColorCycleBackground);
    }

    @Test
    public void dateLineAndClockAreDrawnAtTheirPositions() throws Exception {
        // simAnim 0 gives an empty effect slot array, so only the date line (t.-1) and the clock
        // (t.-2) are drawn. Their vPos 20 and 80 put the baselines at 20% and 80% of 800, rows 160
        // and 640, and the checked bands end there.
        Reset.config().getSharedPreferences("config", 0).edit()
                .putInt("bg.Type", 0).putInt("simAnim", 0)
                .putBoolean("t.-1.on", true).putInt("t.-1.vPos", 20)
                .putBoolean("t.-2.on", true).putInt("t.-2.vPos", 80).commit();
        TextFreeLiveWallpaper service = startService();
        service.draw(canvas);
        service.draw(canvas);
        // the text's baseline is at the position's percentage of the height
        assertTrue(lit(100, 160) > 100);
        assertTrue(lit(580, 640) > 100);
        // The band between the two lines stays black.
        assertEquals(0, lit(200, 460));
    }

    @Test
    public void twelveHourClockShowsTwelveAfterNoon() throws Exception {
        Context app = Reset.config();
        // Switches the system time format to 12-hour.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Minutes past midnight in UTC. The offset of (750 - minutes) minutes moves local time to
        // 12:30. At 09:00 UTC it is +210 minutes; at 20:00 UTC it is -450 minutes.
        int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now about half past twelve
        TimeZone.setDefault(new SimpleTimeZone((12 * 60 + 30 - minutes) * 60000, "noon"));
        try {
            String clock = new String(new ClockText(app).getText());
            assertTrue(clock, clock.startsWith("12:3") && clock.endsWith(" PM"));
        } finally {
            // The default zone is global to the JVM, so it is put back even when the assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void settingsReachTheRunningWallpaper() throws Exception {
        Reset.config().getSharedPreferences("config", 0).edit().putInt("bg.Type", 0).commit();
        TextFreeLiveWallpaper service = startService();
        // "renderer" is declared on the superclass of TextFreeLiveWallpaper, not on the class
        // itself.
        Object renderer = field(service, service.getClass().getSuperclass(), "renderer");
        WallpaperSettings settings = WallpaperSettings.getInstance(service, null);
        for (int frame = 0; frame < 3; frame++) {
            service.draw(canvas);
        }
        TextEffect[] slots = (TextEffect[]) field(renderer, TextRenderer.class, "slots");
        // The renderer's slot array length follows the simAnim setting.
        assertEquals(settings.getSimAnim(), slots.length);

        // simAnim resizes the slot array
        settings.decrementSimAnim();
        // Fetched again because a resize replaces the array. This is the renderer's own array, so
        // the writes below change its live effects.
        slots = (TextEffect[]) field(renderer, TextRenderer.class, "slots");
        assertEquals(settings.getSimAnim(), slots.length);

        // a t.N. key drops the running effects of slot N only
        DateTimeSettings first = settings.getTextSlots()[0];
        // Entries alternate between 1 and 2 as the first constructor argument: with four slots
        // they get 1, 2, 1, 2, which getEffectId reads back as 1, 2, 1, 2.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new com.raldeza.textlwp.effects.FadeTextEffect(i % 2 + 1, first.createText(), 20, 10, 10,
                    0xFFFFFFFF, false, new android.graphics.Paint());
        }
        // Slot 0's settings are row one, which is read from t.1 keys. After the change the entries
        // with 1 are null and the entries with 2 remain.
        first.setAlpha(200, true);
        for (int i = 0; i < slots.length; i++) {
            if (i % 2 == 0) {
                assertNull(slots[i]);
            } else {
                assertEquals(2, slots[i].getEffectId());
            }
        }

        // a bg. key rebuilds the background
        settings.setBgPlainColor(0xFF204060);
        service.draw(canvas);
        // One draw after the change is enough, with no restart of the service.
        assertEquals(0xFF204060, bitmap.getPixel(0, 0));

        // the date line and the clock follow their on keys
        assertFalse((Boolean) field(renderer, TextRenderer.class, "titleEnabled"));
        settings.getTitleSlot().setEnabled(true, true);
        settings.getFooterSlot().setEnabled(true, true);
        assertTrue((Boolean) field(renderer, TextRenderer.class, "titleEnabled"));
        assertTrue((Boolean) field(renderer, TextRenderer.class, "footerEnabled"));
    }

    @Test
    public void slotIndexIsReadFromTheKey() {
        // The index is the number between "t." and the next dot. A non-numeric index, or a key
        // with no second dot, gives -100.
        assertEquals(3, WallpaperSettings.parseSlotIndex("t.3.txt"));
        assertEquals(-2, WallpaperSettings.parseSlotIndex("t.-2.alpha"));
        assertEquals(-100, WallpaperSettings.parseSlotIndex("t.x.on"));
        assertEquals(-100, WallpaperSettings.parseSlotIndex("t.4"));
    }

    @Test
    public void demoKeepsRowsTwoToFourButReadsRowOne() throws Exception {
        Context app = Reset.config();
        app.getSharedPreferences("config", 0).edit()
                .putString("t.1.txt", "mine").putBoolean("t.1.on", false).putInt("t.1.colortype", 2)
                .putString("t.2.txt", "not allowed").putBoolean("t.2.on", false).putInt("t.2.colortype", 1)
                .putInt("t.2.alpha", 40).commit();
        DateTimeSettings[] slots = WallpaperSettings.getInstance(app, false).getTextSlots();
        // Row one takes its stored text, on flag and colour type.
        assertEquals("mine", slots[0].getText().toString());
        assertFalse(slots[0].isEnabled());
        assertEquals(2, slots[0].getType());
        // Row two ignores its stored text, on flag and colour type and keeps the defaults.
        assertEquals(app.getString(StringIds.default_initial_txtdemo2), slots[1].getText().toString());
        assertTrue(slots[1].isEnabled());
        assertEquals(0, slots[1].getType());
        // alpha is read in the demo too, raised to 100 at least
        assertEquals(100, slots[1].getAlpha());
        // Row one is switched off, so only the three kept rows are active.
        assertEquals(3, WallpaperSettings.getInstance(app, false).getActiveSlots().length);
    }

    @Test
    public void simultaneousAnimationsStopAtTheCapAndAtZero() throws Exception {
        Context app = Reset.config();
        app.getSharedPreferences("config", 0).edit().putInt("simAnim", 1).commit();
        WallpaperSettings settings = WallpaperSettings.getInstance(app, false);
        // From 1 the first decrement succeeds and reaches 0. The second reports false and leaves
        // the stored 0.
        assertTrue(settings.decrementSimAnim());
        assertFalse(settings.decrementSimAnim());
        assertEquals(0, app.getSharedPreferences("config", 0).getInt("simAnim", -1));
        int steps = 0;
        // Counts successful increments from 0 until the cap refuses one.
        while (settings.incrementSimAnim()) {
            steps++;
        }
        // the default 320x470 screen allows ten
        assertEquals(10, steps);
        assertEquals(10, app.getSharedPreferences("config", 0).getInt("simAnim", -1));
    }
}
