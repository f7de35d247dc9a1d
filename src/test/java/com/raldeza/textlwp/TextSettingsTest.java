/*
 * Tests the texts list, the per-text details screen and the multiple-selection dialog they share,
 * under Robolectric. Row 1 is editable, while the test names treat rows 2 to 4 as demo rows whose
 * text and colours stay fixed, with a toast explaining each refusal. Every edit is checked under
 * "t.<index>." keys in the "config" preferences, after idle() wherever a spinner or a dialog close
 * delivers the change through the main looper. DateTimeSettingsTest also uses the static helpers
 * here.
 */
package com.raldeza.textlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeza.textlwp.activities.TextDetailsActivity;
import com.raldeza.textlwp.activities.TextsSettingsActivity;
import com.raldeza.textlwp.effects.EffectFactory;
import com.raldeza.textlwp.options.FontEntry;
import com.raldeza.textlwp.ui.MultiSelectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextSettingsTest {

    /**
     * Runs the queued main-looper tasks so that posted selections and dialog callbacks reach the
     * preferences before they are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The running wallpaper's factory, which the font previews read. */
    static void buildEffectFactory(Context app) {
        // The factory is built on the 480x800 screen from Reset.screen, and the instance is not
        // kept; the font dialogs expect one to have been built.
        new EffectFactory(Reset.screen(app), WallpaperSettings.getInstance(app, false));
    }

    /** The rows of the latest dialog's list, laid out. */
    static ListView shownList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is showing; populateItems creates the list's rows so that
        // getChildAt returns them.
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(ViewIds.multiselectiondial_list);
        shadowOf(list).populateItems();
        return list;
    }

    static CheckBox rowCheck(ListView list, int row) {
        // Returns the tick box of a row, which must already have been populated by shownList.
        return list.getChildAt(row).findViewById(ViewIds.multiselectionItem_check);
    }

    private static Intent details(int index) {
        // Builds the details intent. "index" picks the text slot, valid from 1 to 4 according to
        // the error-screen test, and "p" is false.
        return new Intent().putExtra("p", false).putExtra("index", index);
    }

    @Test
    public void textsScreenEditsRowOneAndKeepsTheDemoRowsLocked() throws Exception {
        Context app = Reset.config();
        SharedPreferences prefs = app.getSharedPreferences("config", 0);
        TextsSettingsActivity activity = Robolectric.buildActivity(TextsSettingsActivity.class).setup().get();
        CheckBox check1 = activity.findViewById(ViewIds.settingsTXT_check_1);
        EditText text1 = activity.findViewById(ViewIds.settingsTXT_txt_1);
        // Row 1 is labelled "Text 1", starts with the first demo text and is editable.
        assertEquals("Text 1", check1.getText().toString());
        assertEquals(app.getString(StringIds.default_initial_txtdemo1), text1.getText().toString());
        assertTrue(text1.isEnabled());

        // The text is saved either on the Done action or when the field loses focus.
        text1.setText("first");
        text1.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("first", prefs.getString("t.1.txt", null));
        text1.setText("second");
        text1.getOnFocusChangeListener().onFocusChange(text1, false);
        assertEquals("second", prefs.getString("t.1.txt", null));

        // the details open for a row that is on
        activity.findViewById(ViewIds.settingsTXT_btn_1).performClick();
        // An enabled row opens TextDetailsActivity, with its row number as "index".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", 0));

        // Unticking saves "t.1.on" as false and disables the field; after that, the details button
        // starts nothing.
        check1.performClick();
        assertFalse(prefs.getBoolean("t.1.on", true));
        assertFalse(text1.isEnabled());
        activity.findViewById(ViewIds.settingsTXT_btn_1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the demo rows: field disabled, unchecking refused with a warning
        CheckBox check4 = activity.findViewById(ViewIds.settingsTXT_check_4);
        EditText text4 = activity.findViewById(ViewIds.settingsTXT_txt_4);
        assertEquals("Text 4", check4.getText().toString());
        assertFalse(text4.isEnabled());
        // On a demo row the click is undone: the box stays ticked, no key is written and a warning
        // toast appears. Its details still open, with index 4.
        check4.performClick();
        assertTrue(check4.isChecked());
        assertFalse(prefs.contains("t.4.on"));
        assertEquals(app.getString(StringIds.demoWarning_textNotEditable), ShadowToast.getTextOfLatestToast());
        activity.findViewById(ViewIds.settingsTXT_btn_4).performClick();
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("index", 0));

        // back commits every row and puts the demo texts back
        WallpaperSettings settings = WallpaperSettings.getInstance(app, null);
        // The slot text is changed in the settings and different text is typed into the field, yet
        // OK must still put back the demo texts. This is checked in slots 3 and 1, which hold rows
        // 4 and 2.
        settings.getTextSlots()[3].setText("changed", false);
        text4.setText("typed");
        activity.findViewById(ViewIds.settingsTXT_btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(StringIds.default_initial_txtdemo4), settings.getTextSlots()[3].getText().toString());
        assertEquals(app.getString(StringIds.default_initial_txtdemo2), settings.getTextSlots()[1].getText().toString());
    }

    @Test
    public void textDetailsEditTheSlot() throws Exception {
        Context app = Reset.config();
        SharedPreferences prefs = app.getSharedPreferences("config", 0);
        buildEffectFactory(app);
        TextDetailsActivity activity = Robolectric.buildActivity(TextDetailsActivity.class, details(1)).setup().get();
        Spinner colourMode = activity.findViewById(ViewIds.settingsTextDetails_spn_color);
        ImageButton colour = activity.findViewById(ViewIds.settingsTextDetails_btn_color);
        // There are four colour modes, and in mode 0 the colour button is disabled.
        assertEquals(4, colourMode.getAdapter().getCount());
        assertFalse(colour.isEnabled());

        // Mode 1 saves colortype 1 and shows the default 0xa0ffffff; its picker uses request code
        // 1 and saves to "t.1.plaincolor".
        colourMode.setSelection(1);
        idle();
        assertEquals(1, prefs.getInt("t.1.colortype", 0));
        assertEquals(0xa0ffffff, ((ColorDrawable) colour.getDrawable()).getColor());
        BackgroundSettingsTest.pick(activity, ViewIds.settingsTextDetails_btn_color, 1, 0xa0ffffff, 0xFF123456);
        assertEquals(0xFF123456, prefs.getInt("t.1.plaincolor", 0));
        assertEquals(0xFF123456, ((ColorDrawable) colour.getDrawable()).getColor());

        // Mode 2 keeps a separate colour under "t.1.varcolor", picked with request code 2 and also
        // starting from 0xa0ffffff; a cancel leaves it unchanged.
        colourMode.setSelection(2);
        idle();
        BackgroundSettingsTest.pick(activity, ViewIds.settingsTextDetails_btn_color, 2, 0xa0ffffff, 0xFF654321);
        assertEquals(0xFF654321, prefs.getInt("t.1.varcolor", 0));
        BackgroundSettingsTest.cancelPick(activity, ViewIds.settingsTextDetails_btn_color);
        assertEquals(0xFF654321, prefs.getInt("t.1.varcolor", 0));

        Spinner size = activity.findViewById(ViewIds.settingsTextDetails_spn_sizes);
        // The size spinner's position is saved as "t.1.tsizetype".
        size.setSelection(3);
        idle();
        assertEquals(3, prefs.getInt("t.1.tsizetype", 0));

        SeekBar alpha = activity.findViewById(ViewIds.settingsTextDetails_sb_alpha);
        // The alpha bar shows the alpha less 100: the default 160 gives 60, and progress 100 saves
        // 200, which the stripe drawable also shows.
        assertEquals(160 - 100, alpha.getProgress());
        activity.onProgressChanged(alpha, 100, true);
        assertEquals(200, prefs.getInt("t.1.alpha", 0));
        ImageView stripe = activity.findViewById(ViewIds.settingsTextDetails_img_alpha);
        assertEquals(200, WallpaperServiceTest.field(stripe.getDrawable(), stripe.getDrawable().getClass(), "sliderAlpha"));

        // animations: marquee brings its two siblings, scale is added, the rest dropped
        activity.findViewById(ViewIds.settingsTextDetails_btn_animations).performClick();
        // There are five animations, with row 0 ticked on opening; row 1 is ticked and rows 2 to 4
        // are toggled before closing with the button. The expected "1,4,2,3" is not in row order
        // and leaves out row 0.
        ListView list = shownList();
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(rowCheck(list, 0).isChecked());
        assertFalse(rowCheck(list, 1).isChecked());
        rowCheck(list, 1).performClick();
        for (int row = 2; row < 5; row++) {
            rowCheck(list, row).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(ViewIds.multiselectiondial_btn).performClick();
        idle();
        assertEquals("1,4,2,3", prefs.getString("t.1.anims", null));

        // fonts: the previews of the running wallpaper's factory
        activity.findViewById(ViewIds.settingsTextDetails_btn_font).performClick();
        // There are sixteen font rows, with row 1 unticked; ticking it and then cancelling the
        // dialog still saves, and the saved list includes 1.
        list = shownList();
        assertEquals(16, list.getAdapter().getCount());
        assertFalse(rowCheck(list, 1).isChecked());
        rowCheck(list, 1).performClick();
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("0,1,3,4,5,6,7,8,13,14,15", prefs.getString("t.1.fonts", null));
    }

    @Test
    public void textDetailsKeepTheDemoColoursOfRowsTwoToFour() throws Exception {
        Context app = Reset.config();
        // Row 3 is a demo row: choosing colour mode 1 snaps back to 0 with a toast and writes no
        // key. The colour button only shows another toast and does not start the picker.
        TextDetailsActivity activity = Robolectric.buildActivity(TextDetailsActivity.class, details(3)).setup().get();
        Spinner colourMode = activity.findViewById(ViewIds.settingsTextDetails_spn_color);
        colourMode.setSelection(1);
        idle();
        assertEquals(0, colourMode.getSelectedItemPosition());
        assertFalse(app.getSharedPreferences("config", 0).contains("t.3.colortype"));
        assertEquals(app.getString(StringIds.demoWarning_colorModeNotEditable), ShadowToast.getTextOfLatestToast());
        activity.findViewById(ViewIds.settingsTextDetails_btn_color).performClick();
        assertEquals(app.getString(StringIds.demoWarning_colorNotEditable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void textDetailsWithABadIndexShowTheErrorScreen() throws Exception {
        Reset.config();
        // A missing index, 0 and 5 all fall outside 1 to 4 and get the error screen, whose OK
        // button finishes the activity.
        for (Intent intent : Arrays.asList(new Intent(), details(0), details(5))) {
            TextDetailsActivity activity = Robolectric.buildActivity(TextDetailsActivity.class, intent).setup().get();
            assertNull(activity.findViewById(ViewIds.settingsTextDetails_btn_ok));
            activity.findViewById(ViewIds.errorscreen_btn_ok).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void multiSelectionDialogListsTicksAndSelectsTheFirstWhenNoneIsTicked() throws Exception {
        Context app = Reset.config();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FontEntry> entries = new ArrayList<>();
        // The first entry has an icon and is unticked; the second has no icon and is ticked.
        entries.add(new FontEntry(1, "one", false, null, app.getDrawable(DrawableResources.anim_fade)));
        entries.add(new FontEntry(2, "two", true, null, null));
        final int[] cancels = new int[1];
        // Each close of the dialog, by button or by back, counts as one call of the cancel
        // listener.
        new MultiSelectionDialog(activity, "title", dialog -> cancels[0]++, entries).show();
        ListView list = shownList();
        // Each row shows the entry's name and icon, and the icon is compared by its intrinsic
        // width.
        View first = list.getChildAt(0);
        assertEquals("one", ((TextView) first.findViewById(ViewIds.multiselectionItem_txt)).getText().toString());
        assertEquals(app.getDrawable(DrawableResources.anim_fade).getIntrinsicWidth(),
                ((ImageView) first.findViewById(ViewIds.multiselectionItem_icon)).getDrawable().getIntrinsicWidth());
        assertTrue(rowCheck(list, 1).isChecked());

        // Unticking the only ticked entry updates the entry itself; closing with nothing ticked
        // then selects the first entry.
        rowCheck(list, 1).performClick();
        assertFalse(entries.get(1).isSelected());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.multiselectiondial_btn).performClick();
        idle();
        assertEquals(1, cancels[0]);
        assertTrue(entries.get(0).isSelected());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // back cancels too, and keeps a ticked entry as it is
        new MultiSelectionDialog(activity, "title", dialog -> cancels[0]++, entries).show();
        // Back counts as a second cancel, and because entry 0 is ticked, nothing changes.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertEquals(2, cancels[0]);
        assertTrue(entries.get(0).isSelected());
        assertFalse(entries.get(1).isSelected());
    }
}
