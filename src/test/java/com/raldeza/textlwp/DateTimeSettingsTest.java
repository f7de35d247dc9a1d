/*
 * Exercises the date and time settings screen, the vertical position dialog and its drag selector
 * under Robolectric. The "m" extra picks what the screen edits: 0 edits the date line under
 * "t.-1." keys, 1 edits the clock under "t.-2." keys, and 2 gets the error screen. Each action is
 * checked in the "config" preferences after idle(), because spinner selections and dialog dismiss
 * callbacks are posted to the main looper. The font dialog and picker round trips reuse helpers
 * from TextSettingsTest and BackgroundSettingsTest.
 */
package com.raldeza.textlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeza.textlwp.activities.DateTimeSettingsActivity;
import com.raldeza.textlwp.ui.VerticalPositionDialog;
import com.raldeza.textlwp.ui.VerticalPositionSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DateTimeSettingsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DateTimeSettingsActivity open(int mode) {
        return Robolectric.buildActivity(DateTimeSettingsActivity.class, new Intent().putExtra("m", mode)).setup().get();
    }

    private static void touch(VerticalPositionSelector selector, int action, float y) {
        // Down time and event time are the same moment, and x is fixed at 10, so only y matters to
        // the selector.
        long now = SystemClock.uptimeMillis();
        selector.onTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void dateLineSettingsAreEditedAndSaved() throws Exception {
        Context app = Reset.config();
        SharedPreferences prefs = app.getSharedPreferences("config", 0);
        // The font list rows read their previews from an effect factory, so one is built before
        // the screen opens.
        TextSettingsTest.buildEffectFactory(app);
        DateTimeSettingsActivity activity = open(0);
        CheckBox enable = activity.findViewById(ViewIds.datetimeDetails_chk_enable);
        TextView colourLabel = activity.findViewById(ViewIds.datetimeDetails_txt_color);
        assertEquals(app.getString(StringIds.datetimeDetails_enableDate), enable.getText().toString());
        // With the date line off, the font button is disabled and the colour label is greyed to
        // 0x80ffffff.
        assertFalse(enable.isChecked());
        assertFalse(activity.findViewById(ViewIds.datetimeDetails_btn_font).isEnabled());
        assertEquals(0x80ffffff, colourLabel.getCurrentTextColor());

        // Ticking saves "t.-1.on" at once, enables the dependent controls and lifts the grey from
        // the label.
        enable.performClick();
        assertTrue(prefs.getBoolean("t.-1.on", false));
        assertTrue(activity.findViewById(ViewIds.datetimeDetails_btn_font).isEnabled());
        assertTrue(activity.findViewById(ViewIds.datetimeDetails_sb_alpha).isEnabled());
        assertTrue(colourLabel.getCurrentTextColor() != 0x80ffffff);

        Spinner colourMode = activity.findViewById(ViewIds.datetimeDetails_spn_color);
        ImageButton colour = activity.findViewById(ViewIds.datetimeDetails_btn_color);
        // Colour mode 1 is saved as colortype 1 and shows the default plain colour 0xa0ffffff on
        // the button.
        colourMode.setSelection(1);
        idle();
        assertEquals(1, prefs.getInt("t.-1.colortype", 0));
        assertEquals(0xa0ffffff, ((ColorDrawable) colour.getDrawable()).getColor());
        // Request code 1 is used for the plain colour here, the same code the text details screen
        // uses for it.
        BackgroundSettingsTest.pick(activity, ViewIds.datetimeDetails_btn_color, 1, 0xa0ffffff, 0xFF00FF00);
        assertEquals(0xFF00FF00, prefs.getInt("t.-1.plaincolor", 0));
        assertEquals(0xFF00FF00, ((ColorDrawable) colour.getDrawable()).getColor());
        BackgroundSettingsTest.cancelPick(activity, ViewIds.datetimeDetails_btn_color);
        assertEquals(0xFF00FF00, prefs.getInt("t.-1.plaincolor", 0));
        // Mode 3 disables the colour button.
        colourMode.setSelection(3);
        idle();
        assertFalse(colour.isEnabled());

        activity.findViewById(ViewIds.datetimeDetails_btn_font).performClick();
        // Row 8 is ticked when the dialog opens; ticking row 2 and closing with the button saves
        // both as "2,8".
        ListView list = TextSettingsTest.shownList();
        assertTrue(TextSettingsTest.rowCheck(list, 8).isChecked());
        TextSettingsTest.rowCheck(list, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.multiselectiondial_btn).performClick();
        idle();
        assertEquals("2,8", prefs.getString("t.-1.fonts", null));

        activity.findViewById(ViewIds.datetimeDetails_btn_position).performClick();
        // The dialog opens at the default of 41; closing it with its button, without moving the
        // selector, writes no "t.-1.vPos" key.
        VerticalPositionDialog dialog = (VerticalPositionDialog) ShadowDialog.getLatestDialog();
        assertEquals(41, dialog.getValue());
        dialog.findViewById(ViewIds.verticalPositionDial_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.contains("t.-1.vPos"));
        activity.findViewById(ViewIds.datetimeDetails_btn_position).performClick();
        dialog = (VerticalPositionDialog) ShadowDialog.getLatestDialog();
        ((VerticalPositionSelector) dialog.findViewById(ViewIds.verticalPositionDial_vpselector)).setValue(70);
        // Back also closes the dialog, and it saves the selector's new value of 70.
        dialog.onBackPressed();
        idle();
        assertEquals(70, prefs.getInt("t.-1.vPos", 0));

        SeekBar alpha = activity.findViewById(ViewIds.datetimeDetails_sb_alpha);
        // The alpha bar runs from 0 to 155 and adds 100: progress 155 gives alpha 255 on the slot
        // and on the stripe drawable, and progress 20 saves 120.
        assertEquals(155, alpha.getMax());
        activity.onProgressChanged(alpha, 155, true);
        assertEquals(255, WallpaperSettings.getInstance(app, null).getTitleSlot().getAlpha());
        ImageView stripe = activity.findViewById(ViewIds.datetimeDetails_img_alpha);
        // The stripe drawable's alpha is read from its "sliderAlpha" field by reflection through
        // WallpaperServiceTest.field.
        assertEquals(255, WallpaperServiceTest.field(stripe.getDrawable(), stripe.getDrawable().getClass(), "sliderAlpha"));
        activity.onProgressChanged(alpha, 20, true);
        assertEquals(120, prefs.getInt("t.-1.alpha", 0));

        activity.findViewById(ViewIds.datetimeDetails_btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clockSettingsSayTimeAndSaveTheFooter() throws Exception {
        Context app = Reset.config();
        // Mode 1 shows the clock title and label, and its tick must land on "t.-2.on" only.
        DateTimeSettingsActivity activity = open(1);
        assertEquals(app.getString(StringIds.datetimeDetails_titleTime),
                ((TextView) activity.findViewById(ViewIds.datetimeDetails_txt_title)).getText().toString());
        CheckBox enable = activity.findViewById(ViewIds.datetimeDetails_chk_enable);
        assertEquals(app.getString(StringIds.datetimeDetails_enableTime), enable.getText().toString());
        enable.performClick();
        assertTrue(app.getSharedPreferences("config", 0).getBoolean("t.-2.on", false));
        assertFalse(app.getSharedPreferences("config", 0).contains("t.-1.on"));
    }

    @Test
    public void anyOtherModeShowsTheErrorScreen() throws Exception {
        Reset.config();
        DateTimeSettingsActivity activity = open(2);
        // Mode 2 gets the error screen: the settings views are absent, and the screen's OK button
        // closes the activity.
        assertNull(activity.findViewById(ViewIds.datetimeDetails_chk_enable));
        activity.findViewById(ViewIds.errorscreen_btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void positionDialogDragsWithinZeroToHundred() throws Exception {
        Reset.config();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the dismiss lambda report the value the dialog closed with.
        final int[] closedAt = { -1 };
        VerticalPositionDialog dialog = new VerticalPositionDialog(activity, "position",
                d -> closedAt[0] = ((VerticalPositionDialog) d).getValue(), 41);
        dialog.show();
        // Running the looper lets the dialog lay out, so the selector has a height to scale drags
        // against.
        idle();
        VerticalPositionSelector selector = dialog.findViewById(ViewIds.verticalPositionDial_vpselector);
        int height = selector.getHeight();
        assertTrue(height > 0);
        // A down followed by a zero move sets the drag start; then moving half the height from 41
        // gives 91.
        touch(selector, MotionEvent.ACTION_DOWN, 10);
        touch(selector, MotionEvent.ACTION_MOVE, 10);
        touch(selector, MotionEvent.ACTION_MOVE, 10 + height / 2);
        assertEquals(91, selector.getValue());
        // A full-height move would pass 100, so the value is clamped there.
        touch(selector, MotionEvent.ACTION_MOVE, 10 + height);
        assertEquals(100, selector.getValue());
        // a slow drag, each move under one percent, still adds up
        for (int step = 1; step <= 10; step++) {
            // Ten upward moves of height/300 are a third of a percent each, but together they add
            // up to height/30, about 3.3 percent, so the value drops from 100 to 97 instead of
            // each step rounding to nothing.
            touch(selector, MotionEvent.ACTION_MOVE, 10 + height - step * height / 300f);
        }
        assertEquals(97, selector.getValue());
        // A new down at y 500 restarts the drag; moving up by twice the height would go below 0,
        // so the value is clamped to 0.
        touch(selector, MotionEvent.ACTION_DOWN, 500);
        touch(selector, MotionEvent.ACTION_MOVE, 500);
        touch(selector, MotionEvent.ACTION_MOVE, 500 - 2 * height);
        assertEquals(0, selector.getValue());
        // The button closes the dialog, and the listener sees the final value of 0.
        dialog.findViewById(ViewIds.verticalPositionDial_btn).performClick();
        idle();
        assertEquals(0, closedAt[0]);
    }
}
