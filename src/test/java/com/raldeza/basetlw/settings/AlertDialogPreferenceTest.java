/*
 * Checks under Robolectric that clicking an AlertDialogPreference, built from attributes that name
 * a title string and a message string, opens an alert dialog that shows that title and loads the
 * message into a WebView as HTML data.
 */
package com.raldeza.basetlw.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.raldeza.textlwp.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogPreferenceTest {

    @Test
    public void clickShowsTheTitleAndTheHtmlMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes hold resource references rather than text, so the assertions below
        // resolve the same strings through StringIds and compare the resolved text.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.dialogTitle, "@string/info_title")
                .addAttribute(android.R.attr.dialogMessage, "@string/info_copyright")
                .build();
        new AlertDialogPreference(activity, attrs).onClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringIds.info_title), shadowOf(dialog).getTitle().toString());
        // The dialog's custom view must be a WebView or this cast fails; the shadow records the
        // data of its last loadDataWithBaseURL call, which is where the message is expected to
        // arrive.
        WebView message = (WebView) shadowOf(dialog).getView();
        assertEquals(activity.getString(StringIds.info_copyright), shadowOf(message).getLastLoadDataWithBaseURL().data);
    }
}
