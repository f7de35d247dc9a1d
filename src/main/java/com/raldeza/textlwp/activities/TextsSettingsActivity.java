/*
 * Edits the four text rows of the wallpaper. Each row pairs a check box, a details image and a
 * text field with a StyleEditor bound to one text slot from WallpaperSettings. The editors handle
 * check changes, editor actions and focus changes, while this activity handles clicks. Rows 2 to 4
 * are locked in the demo version: clicks on their controls show a warning, and leaving the screen
 * restores their fixed demo texts. Both the back key and the OK button commit each editor before
 * the activity closes.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.StringIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.WallpaperSettings;
import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.options.StyleEditor;

public class TextsSettingsActivity extends Activity
    implements android.view.View.OnClickListener
{

    /**
     * i is the 1-based row number that TextDetailsActivity expects in its index extra; row 3
     * checks rowControllers[2] and sends index 3. An unchecked row opens nothing.
     */
    private void openTextDetails(int i)
    {
        if (rowControllers[i - 1].isChecked())
        {
            Intent intent = new Intent(this, TextDetailsActivity.class);
            intent.putExtra("p", fullVersion);
            intent.putExtra("index", i);
            startActivity(intent);
        }
    }

    public void onBackPressed()
    {
        // Commits each row editor so that its current state reaches its slot before the screen
        // goes away.
        for (int i = 0; i < rowControllers.length; i++)
        {
            rowControllers[i].commit();
        }

        // The demo version restores its fixed texts for the locked rows
        if (!fullVersion)
        {
            rowControllers[1].getStyle().setText(getText(StringIds.default_initial_txtdemo2), true);
            rowControllers[2].getStyle().setText(getText(StringIds.default_initial_txtdemo3), true);
            rowControllers[3].getStyle().setText(getText(StringIds.default_initial_txtdemo4), true);
        }
        super.onBackPressed();
    }

    public void onClick(View view)
    {
        int i = view.getId();
        if (i == ViewIds.settingsTXT_btn_ok)
        {
            // Goes through this class's onBackPressed rather than super, so the OK button commits
            // and resets the rows exactly as the back key does.
            onBackPressed();
            return;
        }
        if (i == ViewIds.settingsTXT_btn_1)
        {
            openTextDetails(1);
            return;
        }
        if (i == ViewIds.settingsTXT_btn_2)
        {
            openTextDetails(2);
            return;
        }
        if (i == ViewIds.settingsTXT_btn_3)
        {
            openTextDetails(3);
            return;
        }
        if (i == ViewIds.settingsTXT_btn_4)
        {
            openTextDetails(4);
            return;
        }
        // Clicks on the locked rows' check boxes and text fields only warn in the demo version; in
        // the full version these clicks do nothing here and are left to the StyleEditor listeners.
        if (i == ViewIds.settingsTXT_check_2 || i == ViewIds.settingsTXT_check_3 || i == ViewIds.settingsTXT_check_4 || i == ViewIds.settingsTXT_txt_2 || i == ViewIds.settingsTXT_txt_3 || i == ViewIds.settingsTXT_txt_4)
        {
            if (!fullVersion)
            {
                Toast.makeText(this, StringIds.demoWarning_textNotEditable, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutIds.texts_options);
        store = WallpaperSettings.getInstance(this, null);
        // Read before the rows are built, since rows 2 to 4 are constructed and bound as locked
        // when this is false.
        fullVersion = store.isFullVersion();
        findViewById(ViewIds.settingsTXT_btn_ok).setOnClickListener(this);
        DateTimeSettings slots[] = store.getTextSlots();
        // The array is sized from the slots, but only the first four entries are filled below, and
        // slots must hold at least four entries.
        rowControllers = new StyleEditor[slots.length];
        CheckBox checkbox = (CheckBox)findViewById(ViewIds.settingsTXT_check_1);
        ImageView imageview = (ImageView)findViewById(ViewIds.settingsTXT_btn_1);
        EditText edittext = (EditText)findViewById(ViewIds.settingsTXT_txt_1);
        // Row 1 is never locked and gets no click listener on its check box or text field, because
        // it has no demo warning to show.
        StyleEditor textrowcontroller = new StyleEditor(checkbox, imageview, edittext, slots[0], false);
        checkbox.setOnCheckedChangeListener(textrowcontroller);
        imageview.setOnClickListener(this);
        edittext.setOnEditorActionListener(textrowcontroller);
        edittext.setOnFocusChangeListener(textrowcontroller);
        textrowcontroller.bind(false);
        rowControllers[0] = textrowcontroller;
        checkbox = (CheckBox)findViewById(ViewIds.settingsTXT_check_2);
        imageview = (ImageView)findViewById(ViewIds.settingsTXT_btn_2);
        edittext = (EditText)findViewById(ViewIds.settingsTXT_txt_2);
        // Rows 2 to 4 repeat the row 1 wiring with the demo lock flag, plus click listeners on the
        // check box and text field so that onClick can show the demo warning.
        textrowcontroller = new StyleEditor(checkbox, imageview, edittext, slots[1], !fullVersion);
        checkbox.setOnCheckedChangeListener(textrowcontroller);
        checkbox.setOnClickListener(this);
        imageview.setOnClickListener(this);
        edittext.setOnEditorActionListener(textrowcontroller);
        edittext.setOnFocusChangeListener(textrowcontroller);
        edittext.setOnClickListener(this);
        textrowcontroller.bind(!fullVersion);
        rowControllers[1] = textrowcontroller;
        checkbox = (CheckBox)findViewById(ViewIds.settingsTXT_check_3);
        imageview = (ImageView)findViewById(ViewIds.settingsTXT_btn_3);
        edittext = (EditText)findViewById(ViewIds.settingsTXT_txt_3);
        textrowcontroller = new StyleEditor(checkbox, imageview, edittext, slots[2], !fullVersion);
        checkbox.setOnCheckedChangeListener(textrowcontroller);
        checkbox.setOnClickListener(this);
        imageview.setOnClickListener(this);
        edittext.setOnEditorActionListener(textrowcontroller);
        edittext.setOnFocusChangeListener(textrowcontroller);
        edittext.setOnClickListener(this);
        textrowcontroller.bind(!fullVersion);
        rowControllers[2] = textrowcontroller;
        checkbox = (CheckBox)findViewById(ViewIds.settingsTXT_check_4);
        imageview = (ImageView)findViewById(ViewIds.settingsTXT_btn_4);
        edittext = (EditText)findViewById(ViewIds.settingsTXT_txt_4);
        textrowcontroller = new StyleEditor(checkbox, imageview, edittext, slots[3], !fullVersion);
        checkbox.setOnCheckedChangeListener(textrowcontroller);
        checkbox.setOnClickListener(this);
        imageview.setOnClickListener(this);
        edittext.setOnEditorActionListener(textrowcontroller);
        edittext.setOnFocusChangeListener(textrowcontroller);
        edittext.setOnClickListener(this);
        textrowcontroller.bind(!fullVersion);
        rowControllers[3] = textrowcontroller;
    }

    private WallpaperSettings store;
    private boolean fullVersion;
    private StyleEditor rowControllers[];
}
