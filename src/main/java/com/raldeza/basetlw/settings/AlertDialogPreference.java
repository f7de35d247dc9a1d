/*
 * Preference that shows an information dialog when clicked, with its title and HTML message taken
 * from dialogTitle and dialogMessage attributes in the preference XML. Both constructors read
 * those attributes right after the superclass is set up. onClick then renders the message in a
 * WebView inside an AlertDialog.
 */
package com.raldeza.basetlw.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Generic Preference for showing an AlertDialog when clicked.
 */
public class AlertDialogPreference extends Preference {

    /** Title of the dialog. */
    private CharSequence dialogTitle;

    /** Message shown on the dialog. */
    private CharSequence dialogMessage;

    /**
     * User constructor.
     * @param context the context
     * @param attrs the attributes
     */
    public AlertDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    /**
     * Default constructor. We override it so we can read the attributes
     * ourselves.
     * @param context The context.
     * @param attrs The attributes.
     * @param defStyle Resource id with the style.
     */
    public AlertDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
    }

    /**
     * Reads the custom attributes.
     * @param attrs the attributes
     */
    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("dialogTitle".equals(attr)) {
                // Only resource references are read: for any other value,
                // getAttributeResourceValue returns the default 0, and the field keeps its
                // previous value (null if it was never set).
                int titleId = attrs.getAttributeResourceValue(i, 0);
                if (titleId != 0) {
                    dialogTitle = getContext().getResources().getText(titleId);
                }
            } else if ("dialogMessage".equals(attr)) {
                int messageId = attrs.getAttributeResourceValue(i, 0);
                if (messageId != 0) {
                    dialogMessage = getContext().getResources().getText(messageId);
                }
            }
        }
    }

    @Override
    protected void onClick() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(dialogTitle);

        WebView wv = new WebView(getContext());
        // Expects dialogMessage to have been set from a resource; the text is loaded as UTF-8 HTML,
        // so characters such as % and # are shown as they are.
        wv.loadDataWithBaseURL(null, dialogMessage.toString(), "text/html", "utf-8", null);
        wv.setPadding(4, 2, 3, 2);
        builder.setView(wv);

        builder.create().show();
    }
}
