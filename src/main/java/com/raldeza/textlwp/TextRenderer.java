/*
 * Draws the text wallpaper each frame: a background, then a fixed number of effect slots filled
 * with random effects, plus an optional title effect from createClockEffect and an optional footer
 * effect from createDefaultEffect. setResources loads the settings, sizes the slot array, builds
 * the effect and background factories, and registers this renderer for dimension changes.
 * Preference changes and size changes clear the affected effects so that draw recreates them. Each
 * effect moves across frames from empty, to created, to drawn until finished, to cleared. A slot
 * therefore spends one frame without drawing when an effect is created and one when it is removed.
 */
package com.raldeza.textlwp;

import android.graphics.Canvas;

import com.raldeza.basetlw.Refreshable;
import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.basetlw.renderer.ThemeRenderer;
import com.raldeza.textlwp.background.Background;
import com.raldeza.textlwp.background.BackgroundFactory;
import com.raldeza.textlwp.effects.EffectFactory;
import com.raldeza.textlwp.effects.TextEffect;

public final class TextRenderer extends ThemeRenderer implements Refreshable {

    private final boolean debugMode;

    private EffectFactory effectFactory;
    private BackgroundFactory backgroundFactory;
    private WallpaperSettings config;
    private Background background;

    /**
     * Static, so it holds the count from whichever renderer most recently ran resizeSlots.
     */
    private static int slotCount;
    private TextEffect[] slots;
    private TextEffect slotItem;
    private int slotIndex;

    private boolean titleEnabled;
    private TextEffect titleEffect;

    private boolean footerEnabled;
    private TextEffect footerEffect;

    public TextRenderer() {
        debugMode = false;
    }

    /*
     * (non-Javadoc)
     * @see com.raldeza.basetlw.Refreshable#onDimensionsChanged()
     */
    @Override
    public final void onDimensionsChanged() {
        // The factories reread the screen size first, so the background and effects built
        // afterwards use the new size. An animated background is reset in place, while a static
        // one is rebuilt.
        effectFactory.updateMetrics();
        backgroundFactory.readScreenSize();

        if (background.isAnimated()) {
            background.reset();
        } else {
            background = backgroundFactory.createBackground();
        }

        // Clearing every slot makes each one get a new random effect on the next draw.
        for (int i = slots.length -1; i >= 0; i--) {
            slots[i] = null;
        }

        // Sets the title and footer effects to null so they are recreated
        // with the new screen size in the next draw call.
        titleEffect = null;
        footerEffect = null;
    }

    private int offset;

    @Override
    public final void onOffsetChanged(int x) {
        offset = x;
    }

    /**
     * Synchronized with resizeSlots, so the slot array is not replaced while a frame walks it; the
     * last offset from onOffsetChanged goes to the background and to every effect.
     */
    @Override
    public final synchronized void draw(Canvas canvas) {
        // draw the background
        if (background != null) {
            background.draw(canvas, offset);
        }

        if (slots != null) {
            // simulate animation
            for (slotIndex = slots.length -1; slotIndex >= 0; slotIndex--) {
                slotItem = slots[slotIndex];

                if (slotItem == null) {
                    slots[slotIndex] = effectFactory.createRandomEffect();
                } else if (slotItem.isFinished()) {
                    slots[slotIndex] = null;
                } else {
                    slotItem.draw(canvas, offset);
                }
            }
        }

        if (titleEnabled) {
            if (titleEffect == null) {
                // Lazy create
                titleEffect = effectFactory.createClockEffect();
            } else if (titleEffect.isFinished()) {
                // Ha terminado y lo hacemos null para que se cree uno nuevo la proxima vez
                titleEffect = null;
            } else {
                titleEffect.draw(canvas, offset);
            }
        }

        if (footerEnabled) {
            if (footerEffect == null) {
                // Lazy create
                footerEffect = effectFactory.createDefaultEffect();
            } else if (footerEffect.isFinished()) {
                // Ha terminado y lo hacemos null para que se cree uno nuevo la proxima vez
                footerEffect = null;
            } else {
                footerEffect.draw(canvas, offset);
            }
        }
    }

    @Override
    public final void setResources(final WallpaperContext resources) {
        // debugMode is final and always false, so false is always passed here.
        config = WallpaperSettings.getInstance(resources.getContext(),
                Boolean.valueOf(debugMode));

        // resizeSlots reads the slot count from config, so it must run after config is loaded.
        resizeSlots();

        titleEnabled = config.isTitleEnabled();
        footerEnabled = config.isFooterEnabled();

        effectFactory = new EffectFactory(resources, config);
        backgroundFactory = new BackgroundFactory(resources, config);

        background = backgroundFactory.createBackground();

        // Registered last: the first updateDimensions ran before this method, so
        // onDimensionsChanged never runs while effectFactory, backgroundFactory or background are
        // still null.
        resources.setDimensionsListener(this);
    }

    @Override
    public final void onPreferenceChanged(final String key) {
        // The effect factory sees every key, including null, before the renderer reacts to the
        // keys it knows.
        effectFactory.onSettingChanged(key);

        if (key != null) {
            if (key.equals("simAnim")) {
                resizeSlots();
            } else if (key.startsWith("bg.")) {
                background = backgroundFactory.createBackground();
            } else if (key.startsWith("t.")) {
                // A result of zero or more is matched against each running effect's id. A result
                // of -1 resets the title effect and -2 resets the footer effect; any other
                // negative value changes nothing.
                int slot = WallpaperSettings.parseSlotIndex(key);
                if (slot >= 0) {
                    // Deactivate running effects that are using this slot's config
                    for (int i = slots.length -1; i >= 0; i--) {
                        if (slots[i] != null && slots[i].getEffectId() == slot) {
                            slots[i] = null;
                        }
                    }
                } else if (slot == -1) {
                    titleEffect = null;
                    titleEnabled = config.isTitleEnabled();
                } else if (slot == -2) {
                    footerEffect = null;
                    footerEnabled = config.isFooterEnabled();
                }
            }
        }
    }

    private synchronized void resizeSlots() {
        TextEffect effects[];
        // The slot count comes from config each call, so this can run again when simAnim changes.
        slotCount = config.getSimAnim();

        if (slots == null) {
            slots = new TextEffect[slotCount];
        } else {
            // Shrinking keeps the first slotCount effects; for example, going from 5 to 3 keeps
            // slots 0 to 2 and drops 3 and 4. Growing copies every old effect and leaves the new
            // tail null so draw fills it. An unchanged size keeps the same array.
            if (slots.length > slotCount) {
                // Shrinking array
                effects = new TextEffect[slotCount];

                for (int i = slotCount -1; i >= 0; i--) {
                    // Just copy the effect from the old array
                    effects[i] = slots[i];
                }

                slots = effects;
            } else if (slots.length < slotCount) {
                // Enlarging array
                effects = new TextEffect[slotCount];

                System.arraycopy(slots, 0, effects, 0, slots.length);

                slots = effects;
            }
        }
    }
}
