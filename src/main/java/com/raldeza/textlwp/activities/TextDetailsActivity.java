package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.raldeza.textlwp.ArrayResources;
import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.StringIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.WallpaperSettings;
import com.raldeza.textlwp.effects.EffectFactory;
import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.options.FontEntry;
import com.raldeza.textlwp.ui.ColorStripeDrawable;
import com.raldeza.textlwp.ui.MultiSelectionDialog;
import com.raldeza.textlwp.ui.StripeDrawable;

import java.util.ArrayList;

/**
 * Edits the settings of one text slot, chosen by the 1-based "index" extra, and shows an error
 * screen when the index or slot is invalid. The "p" extra tells it whether the full version is
 * active.
 */
public class TextDetailsActivity extends Activity implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemSelectedListener, android.widget.SeekBar.OnSeekBarChangeListener {

    /**
     * Spinner positions map to color modes: 0 shows no color and disables the button, 1 is a solid
     * color, 2 is a stripe color, 3 shows a fixed inverse image and disables the button.
     */
    private void refreshColorPreview(AdapterView adapterview)
    {
        switch (adapterview.getSelectedItemPosition())
        {
        case 1:
            colorButton.setEnabled(true);
            colorButton.setImageDrawable(new ColorDrawable(textSettings.getColor()));
            return;

        case 2:
            colorButton.setEnabled(true);
            colorButton.setImageDrawable(new ColorStripeDrawable(textSettings.getColor2()));
            return;

        case 3:
            colorButton.setImageResource(DrawableResources.color_inverse);
            colorButton.setEnabled(false);
            return;

        case 0:
            colorButton.setImageDrawable(null);
            colorButton.setEnabled(false);
            break;
        }
    }

    /**
     * Results only update the slot when the request code is 1 or 2, and the preview is redrawn
     * with the returned color. The fallback 0xa0ffffff is used only when the "c" extra is missing.
     */
    protected void onActivityResult(int i, int j, Intent intent)
    {
        // Request code 1 picks the solid color, 2 the stripe color
        // A cancelled picker comes back with no data intent and changes nothing
        if ((i == 1 || i == 2) && j == RESULT_OK)
        {
            int color = intent.getIntExtra("c", 0xa0ffffff);
            if (i == 1)
            {
                textSettings.setColor(color, true);
                colorButton.setImageDrawable(new ColorDrawable(color));
            } else
            if (i == 2)
            {
                textSettings.setColor2(color, true);
                colorButton.setImageDrawable(new ColorStripeDrawable(color));
            }
        }
    }

    public void onClick(View view)
    {
        int id = view.getId();
        // The error screen's OK button is handled here too, because onCreate registers this
        // listener on either layout.
        if (id == ViewIds.settingsTextDetails_btn_ok || id == ViewIds.errorscreen_btn_ok)
        {
            super.onBackPressed();
            return;
        }
        if (id == ViewIds.settingsTextDetails_btn_animations)
        {
            Resources resources = getResources();
            DateTimeSettings datetimesettings = textSettings;
            ArrayList arraylist = new ArrayList(8);
            // Each entry carries an animation id (1, 4, 6, 7, 8), a label, its current on state
            // and a preview image. The slot's selection is read back from this list when the
            // dialog is cancelled.
            arraylist.add(new FontEntry(1, resources.getString(StringIds.animation_marquee), datetimesettings == null ? false : datetimesettings.isAnimSelected(1), null, resources.getDrawable(DrawableResources.anim_marquee)));
            arraylist.add(new FontEntry(4, resources.getString(StringIds.animation_scale), datetimesettings == null ? false : datetimesettings.isAnimSelected(4), null, resources.getDrawable(DrawableResources.anim_scale)));
            arraylist.add(new FontEntry(6, resources.getString(StringIds.animation_border), datetimesettings == null ? false : datetimesettings.isAnimSelected(6), null, resources.getDrawable(DrawableResources.anim_border)));
            arraylist.add(new FontEntry(7, resources.getString(StringIds.animation_circle), datetimesettings == null ? false : datetimesettings.isAnimSelected(7), null, resources.getDrawable(DrawableResources.anim_circle)));
            arraylist.add(new FontEntry(8, resources.getString(StringIds.animation_fadeinout), datetimesettings == null ? false : datetimesettings.isAnimSelected(8), null, resources.getDrawable(DrawableResources.anim_fade)));
            new MultiSelectionDialog(this, getString(StringIds.settingsTextDetails_animations), new AnimationCancelListener(textSettings, arraylist), arraylist).show();
        } else
        if (id == ViewIds.settingsTextDetails_btn_color)
        {
            // In the demo, only slot 1 can change its color. Later slots get a warning instead of
            // the picker.
            if (!fullVersion && textSettings.getPosition() > 1)
            {
                Toast.makeText(this, StringIds.demoWarning_colorNotEditable, 1).show();
            } else
            {
                int i = colorSpinner.getSelectedItemPosition();
                Intent intent = new Intent(this, ColorPickerActivity.class);
                // Modes 0 and 3 start no picker, which matches the button being disabled in those
                // modes.
                if (i == 1)
                {
                    intent.putExtra("c", textSettings.getColor());
                    startActivityForResult(intent, 1);
                } else
                if (i == 2)
                {
                    intent.putExtra("c", textSettings.getColor2());
                    startActivityForResult(intent, 2);
                }
            }
        } else
        if (id == ViewIds.settingsTextDetails_btn_font)
        {
            // The result of this call is ignored.
            getResources();
            ArrayList arraylist1 = EffectFactory.buildPreviews(textSettings);
            // Font choices are applied only through the cancel listener, so the dialog must be
            // dismissed by cancelling for changes to stick.
            new MultiSelectionDialog(this, getString(StringIds.settingsTextDetails_font), new FontCancelListener(textSettings, arraylist1), arraylist1).show();
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Intent intent = getIntent();
        boolean flag;
        if (intent != null)
        {
            flag = intent.getBooleanExtra("p", false);
        } else
        {
            flag = false;
        }
        fullVersion = flag;
        int index;
        if (intent == null)
        {
            index = -1;
        } else
        {
            index = intent.getIntExtra("index", -1);
        }
        // The index extra is 1-based
        boolean flag1 = false;
        // With index 0 or below, or missing, no slot is loaded and textSettings stays null. That
        // is why every other handler relies on the error layout being shown instead.
        if (index > 0)
        {
            store = WallpaperSettings.getInstance(this, null);
            DateTimeSettings slots[] = store.getTextSlots();
            // slots.length >= index keeps slots[index - 1] in range. For example, with 4 slots,
            // index 4 reads slots[3].
            if (slots != null && slots.length >= index)
            {
                textSettings = slots[index - 1];
                flag1 = textSettings != null;
            }
        }
        if (flag1)
        {
            setContentView(LayoutIds.textdetails_options);
            findViewById(ViewIds.settingsTextDetails_btn_ok).setOnClickListener(this);
            findViewById(ViewIds.settingsTextDetails_btn_animations).setOnClickListener(this);
            findViewById(ViewIds.settingsTextDetails_btn_font).setOnClickListener(this);
            colorButton = (ImageButton)findViewById(ViewIds.settingsTextDetails_btn_color);
            colorButton.setOnClickListener(this);
            colorSpinner = (Spinner)findViewById(ViewIds.settingsTextDetails_spn_color);
            // These are Android framework layout ids for the spinner row and its drop-down row.
            ArrayAdapter arrayadapter = ArrayAdapter.createFromResource(this, ArrayResources.common_colorTypes, 0x1090008);
            arrayadapter.setDropDownViewResource(0x1090009);
            colorSpinner.setAdapter(arrayadapter);
            colorSpinner.setOnItemSelectedListener(this);
            // setSelection fires onItemSelected later. Because the mode already matches, that call
            // only refreshes the preview.
            colorSpinner.setSelection(textSettings.getType());
            sizeSpinner = (Spinner)findViewById(ViewIds.settingsTextDetails_spn_sizes);
            ArrayAdapter arrayadapter1 = ArrayAdapter.createFromResource(this, ArrayResources.settingsTextDetails_SizeTypes, 0x1090008);
            arrayadapter1.setDropDownViewResource(0x1090009);
            sizeSpinner.setAdapter(arrayadapter1);
            sizeSpinner.setOnItemSelectedListener(this);
            sizeSpinner.setSelection(textSettings.getSize());
            // The seek bar covers alpha values 100..255
            SeekBar seekbar = (SeekBar)findViewById(ViewIds.settingsTextDetails_sb_alpha);
            seekbar.setMax(155);
            // Progress is alpha minus 100. For example, alpha 200 is progress 100, and max 155
            // lets it reach alpha 255.
            seekbar.setProgress(textSettings.getAlpha() - 100);
            seekbar.setOnSeekBarChangeListener(this);
            alphaImage = (ImageView)findViewById(ViewIds.settingsTextDetails_img_alpha);
            alphaDrawable = new StripeDrawable();
            alphaDrawable.setSliderAlpha(textSettings.getAlpha());
            alphaImage.setImageDrawable(alphaDrawable);
        } else
        {
            setContentView(LayoutIds.bad_parameters_errorscreen);
            findViewById(ViewIds.errorscreen_btn_ok).setOnClickListener(this);
        }
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        if (adapterview != null)
        {
            if (adapterview.getId() == ViewIds.settingsTextDetails_spn_color)
            {
                // Only a real change of color mode is checked against the demo limit. Reselecting
                // the same mode just redraws the preview.
                if (textSettings.getType() != adapterview.getSelectedItemPosition())
                {
                    if (!fullVersion && textSettings.getPosition() > 1)
                    {
                        Toast.makeText(this, StringIds.demoWarning_colorModeNotEditable, 1).show();
                        // Resetting the spinner fires onItemSelected again, and that call then
                        // takes the refresh-only branch.
                        adapterview.setSelection(textSettings.getType());
                    } else
                    {
                        textSettings.setType(adapterview.getSelectedItemPosition(), true);
                        refreshColorPreview(adapterview);
                    }
                } else
                {
                    refreshColorPreview(adapterview);
                }
            } else
            if (adapterview.getId() == ViewIds.settingsTextDetails_spn_sizes)
            {
                textSettings.setSize(adapterview.getSelectedItemPosition(), true);
            }
        }
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // Only user drags are saved. Progress set from code, as in onCreate, is ignored.
        if (flag)
        {
            // Converts progress back to alpha. For example, progress 55 becomes alpha 155.
            i += 100;
            textSettings.setAlpha(i, true);
            alphaDrawable.setSliderAlpha(i);
            alphaImage.invalidate();
        }
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    private boolean fullVersion;
    private Spinner colorSpinner;
    private Spinner sizeSpinner;
    private ImageButton colorButton;
    private ImageView alphaImage;
    private StripeDrawable alphaDrawable;
    private WallpaperSettings store;
    private DateTimeSettings textSettings;
}
