/*
 * Connects one DateTimeSettings to an on/off checkbox, a status image and a text field. bind
 * copies the model into the views with refreshing set, so the listener callbacks ignore the
 * changes it causes. After that, onCheckedChanged, onEditorAction and onFocusChange write user
 * edits back with persistence. A locked editor keeps its checkbox checked.
 */
package com.raldeza.textlwp.options;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.StringIds;

public final class StyleEditor implements View.OnFocusChangeListener,
                                    CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener
{
   /**
    * True only during bind; the finally block clears it even if a view call throws.
    */
   private boolean refreshing;
   private DateTimeSettings style;
   private CheckBox checkBox;
   private ImageView imageView;
   private EditText editText;
   private final boolean locked;

   public StyleEditor( final CheckBox checkBox, final ImageView imageView,
                       final EditText editText, final DateTimeSettings style,
                       final boolean locked )
   {
      this.checkBox = checkBox;
      this.imageView = imageView;
      this.editText = editText;
      this.style = style;
      this.locked = locked;

      refreshing = false;
   }

   /**
    * Turning the style off also clears the field. needToBeOn keeps the field disabled even when
    * the style is on, and the image switches between the normal and the disabled background.
    */
   private void updateState( final boolean enabled, final boolean needToBeOn )
   {
      if ( !enabled )
      {
         editText.setText( "" );
      }
      editText.setEnabled( enabled && ( !needToBeOn ) );
      imageView
            .setImageResource( enabled ? DrawableResources.settings_options_button_bg
                  : DrawableResources.settings_options_button_disabledbg );
   }

   public final DateTimeSettings getStyle()
   {
      return style;
   }

   public final void bind( final boolean needToBeOn )
   {
      refreshing = true;
      try
      {
         checkBox.setChecked( style.isEnabled() );
         checkBox.setText( StringIds.settingsTXT_text );
         // The label becomes the resource text followed by the style's position number.
         checkBox.setText( checkBox.getText().toString() + style.getPosition() );
         editText.setText( style.getText() );
         updateState( style.isEnabled(), needToBeOn );
      }
      finally
      {
         refreshing = false;
      }
   }

   public final void commit()
   {
      style.setText( editText.getText(), true );
   }

   public final boolean isChecked()
   {
      return style.isEnabled();
   }

   @Override
   public final void onCheckedChanged( final CompoundButton buttonView,
                                       final boolean isChecked )
   {
      // Calls where the box already matches the model are ignored. When the model is on, this
      // means the re-check made below for a locked box comes back here with no effect.
      if ( isChecked != style.isEnabled() )
      {
         if ( locked && !isChecked )
         {
            // refuse to turn off this checkbox
            buttonView.setChecked( true );
         }
         else if ( !refreshing )
         {
            updateState( isChecked, false );
            style.setEnabled( isChecked, true );
         }
      }
   }

   @Override
   public final boolean onEditorAction( final TextView v, final int actionId,
                                        final KeyEvent event )
   {
      if ( !refreshing )
      {
         style.setText( v.getText(), true );

         // After saving, focus moves to the next view below; returning true consumes the action.
         final View nextFocus = v.getParent().focusSearch( v,
               View.FOCUS_DOWN );
         if ( nextFocus != null )
            nextFocus.requestFocus();
      }
      return true;
   }


   @Override
   public final void onFocusChange( final View v, final boolean hasFocus )
   {
      if ( !hasFocus && !refreshing )
      {
         // Leaving the field saves its text, so edits persist without pressing the editor action.
         style.setText( ((TextView) v).getText(), true );
      }
   }
}
