/*
 * Edits the settings of one text slot: its color type and color, size, alpha, animations and
 * fonts. The launching intent supplies the full-version flag "p" and the 1-based slot index
 * "index", and a missing or out-of-range slot shows an error screen instead. Each control writes
 * straight into the slot's DateTimeSettings. The color button round-trips through
 * ColorPickerActivity with request codes 1 and 2, and the animation and font lists go through a
 * MultiSelectionDialog whose cancel listener stores the list. In the demo version, slots whose
 * position is above 1 cannot change color or color mode.
 */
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

public class TextDetailsActivity extends Activity implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemSelectedListener, android.widget.SeekBar.OnSeekBarChangeListener {

    /**
     * Maps the color spinner position to the color button. Position 1 shows the solid color and
     * enables picking, 2 shows the stripe color and enables picking, 3 shows a fixed inverse icon
     * and disables the button, and 0 clears the image and disables it. Any other position leaves
     * the button as it was.
     */
    private void refreshColorPreview(AdapterView spinner)
    {
        switch (spinner.getSelectedItemPosition())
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

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 picks the solid color, 2 the stripe color
        // A cancelled picker comes back with no data intent and changes nothing
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK)
        {
            // Falls back to this color when the picker returns no "c" extra.
            int color = data.getIntExtra("c", 0xa0ffffff);
            if (requestCode == 1)
            {
                textSettings.setColor(color, true);
                // The preview is updated directly, because the request code already says which
                // color was picked.
                colorButton.setImageDrawable(new ColorDrawable(color));
            } else
            if (requestCode == 2)
            {
                textSettings.setColor2(color, true);
                colorButton.setImageDrawable(new ColorStripeDrawable(color));
            }
        }
    }

    public void onClick(View view)
    {
        int id = view.getId();
        // Both OK buttons call Activity's own onBackPressed, since this class does not override
        // it; nothing is saved here because every control has already written to the slot.
        if (id == ViewIds.settingsTextDetails_btn_ok || id == ViewIds.errorscreen_btn_ok)
        {
            super.onBackPressed();
            return;
        }
        if (id == ViewIds.settingsTextDetails_btn_animations)
        {
            Resources resources = getResources();
            // Animation ids 1, 4, 6, 7 and 8 each become an entry, marked selected when the slot
            // already has that animation. The same list goes to the dialog and to
            // AnimationCancelListener, so cancelling the dialog hands that list back to the slot.
            ArrayList animations = new ArrayList(8);
            animations.add(new FontEntry(1, resources.getString(StringIds.animation_marquee), textSettings == null ? false : textSettings.isAnimSelected(1), null, resources.getDrawable(DrawableResources.anim_marquee)));
            animations.add(new FontEntry(4, resources.getString(StringIds.animation_scale), textSettings == null ? false : textSettings.isAnimSelected(4), null, resources.getDrawable(DrawableResources.anim_scale)));
            animations.add(new FontEntry(6, resources.getString(StringIds.animation_border), textSettings == null ? false : textSettings.isAnimSelected(6), null, resources.getDrawable(DrawableResources.anim_border)));
            animations.add(new FontEntry(7, resources.getString(StringIds.animation_circle), textSettings == null ? false : textSettings.isAnimSelected(7), null, resources.getDrawable(DrawableResources.anim_circle)));
            animations.add(new FontEntry(8, resources.getString(StringIds.animation_fadeinout), textSettings == null ? false : textSettings.isAnimSelected(8), null, resources.getDrawable(DrawableResources.anim_fade)));
            new MultiSelectionDialog(this, getString(StringIds.settingsTextDetails_animations), new AnimationCancelListener(textSettings, animations), animations).show();
        } else
        if (id == ViewIds.settingsTextDetails_btn_color)
        {
            // Demo lock: in the demo version only slots at position 1 or below may pick a color;
            // the others get a warning toast.
            if (!fullVersion && textSettings.getPosition() > 1)
            {
                Toast.makeText(this, StringIds.demoWarning_colorNotEditable, Toast.LENGTH_LONG).show();
            } else
            {
                // The spinner position decides which color is edited and the request code its
                // result returns under; types 0 and 3 start no picker.
                int colorType = colorSpinner.getSelectedItemPosition();
                Intent intent = new Intent(this, ColorPickerActivity.class);
                if (colorType == 1)
                {
                    intent.putExtra("c", textSettings.getColor());
                    startActivityForResult(intent, 1);
                } else
                if (colorType == 2)
                {
                    intent.putExtra("c", textSettings.getColor2());
                    startActivityForResult(intent, 2);
                }
            }
        } else
        if (id == ViewIds.settingsTextDetails_btn_font)
        {
            // buildPreviews makes the font entries from the slot; as with animations, the same
            // list goes to the dialog and to its cancel listener.
            ArrayList fonts = EffectFactory.buildPreviews(textSettings);
            new MultiSelectionDialog(this, getString(StringIds.settingsTextDetails_font), new FontCancelListener(textSettings, fonts), fonts).show();
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null)
        {
            // A missing intent or extra counts as the demo version.
            fullVersion = intent.getBooleanExtra("p", false);
        } else
        {
            fullVersion = false;
        }
        int index;
        if (intent == null)
        {
            index = -1;
        } else
        {
            index = intent.getIntExtra("index", -1);
        }
        // The index extra is 1-based
        boolean slotFound = false;
        // Index 2 selects slots[1]. An index of 0, -1 or one above the slot count skips the
        // lookup, as does a null entry, and each of these leads to the error screen.
        if (index > 0)
        {
            store = WallpaperSettings.getInstance(this, null);
            DateTimeSettings slots[] = store.getTextSlots();
            if (slots != null && slots.length >= index)
            {
                textSettings = slots[index - 1];
                slotFound = textSettings != null;
            }
        }
        if (slotFound)
        {
            setContentView(LayoutIds.textdetails_options);
            findViewById(ViewIds.settingsTextDetails_btn_ok).setOnClickListener(this);
            findViewById(ViewIds.settingsTextDetails_btn_animations).setOnClickListener(this);
            findViewById(ViewIds.settingsTextDetails_btn_font).setOnClickListener(this);
            colorButton = (ImageButton)findViewById(ViewIds.settingsTextDetails_btn_color);
            colorButton.setOnClickListener(this);
            colorSpinner = (Spinner)findViewById(ViewIds.settingsTextDetails_spn_color);
            // The color spinner's listener is set before its selection, so when the spinner
            // reports this selection, onItemSelected finds the type unchanged and only draws the
            // preview; that is how the button gets its first image.
            ArrayAdapter colorAdapter = ArrayAdapter.createFromResource(this, ArrayResources.common_colorTypes, android.R.layout.simple_spinner_item);
            colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            colorSpinner.setAdapter(colorAdapter);
            colorSpinner.setOnItemSelectedListener(this);
            colorSpinner.setSelection(textSettings.getType());
            sizeSpinner = (Spinner)findViewById(ViewIds.settingsTextDetails_spn_sizes);
            ArrayAdapter sizeAdapter = ArrayAdapter.createFromResource(this, ArrayResources.settingsTextDetails_SizeTypes, android.R.layout.simple_spinner_item);
            sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sizeSpinner.setAdapter(sizeAdapter);
            sizeSpinner.setOnItemSelectedListener(this);
            // The size spinner position is the stored size value itself, both here and in
            // onItemSelected.
            sizeSpinner.setSelection(textSettings.getSize());
            // The seek bar covers alpha values 100..255
            SeekBar seekbar = (SeekBar)findViewById(ViewIds.settingsTextDetails_sb_alpha);
            // 155 is 255 minus the 100 offset: an alpha of 180 shows as progress 80, and an alpha
            // outside 100..255 is clamped by the seek bar.
            seekbar.setMax(155);
            seekbar.setProgress(textSettings.getAlpha() - 100);
            seekbar.setOnSeekBarChangeListener(this);
            alphaImage = (ImageView)findViewById(ViewIds.settingsTextDetails_img_alpha);
            alphaDrawable = new StripeDrawable();
            // The stripe drawable gets the real alpha, not the progress, so it previews the same
            // value the slot holds.
            alphaDrawable.setSliderAlpha(textSettings.getAlpha());
            alphaImage.setImageDrawable(alphaDrawable);
        } else
        {
            // Only the error button is wired here, so textSettings stays null and no other handler
            // can run.
            setContentView(LayoutIds.bad_parameters_errorscreen);
            findViewById(ViewIds.errorscreen_btn_ok).setOnClickListener(this);
        }
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        if (parent != null)
        {
            if (parent.getId() == ViewIds.settingsTextDetails_spn_color)
            {
                // In the demo case, the reverted selection is reported back here with the old
                // type, and that call then only refreshes the preview.
                if (textSettings.getType() != parent.getSelectedItemPosition())
                {
                    if (!fullVersion && textSettings.getPosition() > 1)
                    {
                        Toast.makeText(this, StringIds.demoWarning_colorModeNotEditable, Toast.LENGTH_LONG).show();
                        parent.setSelection(textSettings.getType());
                    } else
                    {
                        textSettings.setType(parent.getSelectedItemPosition(), true);
                        refreshColorPreview(parent);
                    }
                } else
                {
                    refreshColorPreview(parent);
                }
            } else
            if (parent.getId() == ViewIds.settingsTextDetails_spn_sizes)
            {
                // Sizes are stored without a demo check.
                textSettings.setSize(parent.getSelectedItemPosition(), true);
            }
        }
    }

    public void onNothingSelected(AdapterView parent)
    {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Only user drags are stored; the setProgress call in onCreate is not from the user and
        // writes nothing back.
        if (fromUser)
        {
            // Undoes the 100 offset: progress 55 becomes alpha 155.
            progress += 100;
            textSettings.setAlpha(progress, true);
            alphaDrawable.setSliderAlpha(progress);
            // Redraws the image so that the drawable's new alpha shows.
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
    /**
     * The slot edited in place; it is set only when the index resolves, and stays null on the
     * error screen.
     */
    private DateTimeSettings textSettings;
}
