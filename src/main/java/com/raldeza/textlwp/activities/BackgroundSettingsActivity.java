/*
 * Lets the user pick the wallpaper background type from a spinner and edit that type's options in
 * a frame whose contents are swapped for each type. Each change is written to WallpaperSettings
 * when it happens: the type on selection, colours when ColorPickerActivity returns its "c" extra,
 * brightness when the seek bar is released, the example on gallery selection, and the image path
 * after a crop pick. Request codes tie each launched activity to its result: 0 plain colour, 1
 * waves colour, 2 image, 3 denim tint.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeza.basetlw.wallpaper.WallpaperLoader;
import com.raldeza.textlwp.ArrayResources;
import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.StringIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.WallpaperSettings;
import com.raldeza.textlwp.ui.TiledBackgroundDrawable;
import com.raldeza.textlwp.util.WallpaperImageFile;

import java.io.File;

public class BackgroundSettingsActivity extends Activity implements
                                                        View.OnClickListener,
                                                        AdapterView.OnItemSelectedListener,
                                                        SeekBar.OnSeekBarChangeListener
{
   private FrameLayout optionsFrame;
   /**
    * Brightness swatches; they stay null until the brightness layout sets them, and
    * tintTestSwatches checks for that.
    */
   private View redTest, greenTest, blueTest;
   private Spinner typeSpinner;
   private LayoutInflater inflater;
   private WallpaperSettings settings;
   private boolean fromIntent;

   private ImageView denimPreview;
   /**
    * These views exist only after the type 5 layout inflates. refreshDenimTint uses them without
    * null checks, so it must run only after that.
    */
   private TiledBackgroundDrawable denimDrawable;

   private CheckBox tintCheckBox;
   private ImageButton colorButton;

   @Override
   protected void onCreate( final Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );

      setContentView( LayoutIds.background_options );

      settings = WallpaperSettings.getInstance( this, null );
      final Intent i = getIntent();
      fromIntent = i != null && i.getBooleanExtra( "p", false );

      typeSpinner = (Spinner) findViewById( ViewIds.settingsBG_spn_type );
      final ArrayAdapter typeAdapter = ArrayAdapter
            .createFromResource( this, ArrayResources.settingsBG_bgTypes,
                  android.R.layout.simple_spinner_item );
      typeAdapter
            .setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
      typeSpinner.setAdapter( typeAdapter );
      // The saved type index doubles as the spinner position, so the order of the array resource
      // must match the type numbers used in showOptions.
      typeSpinner.setSelection( settings.getBgType() );
      typeSpinner.setOnItemSelectedListener( this );

      View b = findViewById( ViewIds.settingsBG_btn_ok );
      b.setOnClickListener( this );

      inflater = getLayoutInflater();
      optionsFrame = (FrameLayout) findViewById( ViewIds.settingsBG_frm_options );
      // Cleared so tintTestSwatches does nothing until the brightness layout assigns them.
      redTest = null;
      greenTest = null;
      blueTest = null;

      // Builds the options for the saved type during creation.
      showOptions( settings.getBgType() );

   }

   /**
    * With tint on, the preview gets the saved colour and the colour button shows it and is
    * enabled. With tint off, the tint is removed and the button is blanked and disabled.
    */
   private void refreshDenimTint()
   {
      if ( settings.isBgDenimTint() )
      {
         final int tintColor = settings.getBgDenimColor();
         denimDrawable.setTint( true, tintColor );
         denimPreview.invalidate();
         colorButton.setImageDrawable( new ColorDrawable( tintColor ) );
         colorButton.setEnabled( true );
      }
      else
      {
         denimDrawable.setTint( false, 0 );
         denimPreview.invalidate();

         colorButton.setImageDrawable( null );
         colorButton.setEnabled( false );
      }
   }

   private void showOptions( final int selectedItemPosition )
   {
      // Saving first means that selecting a type persists it even if no option is touched.
      settings.setBgType( selectedItemPosition );
      switch ( selectedItemPosition )
      {

         case 3:
         {
            inflateOptions( LayoutIds.background_wallpaperimage_options );
            // Shows the bitmap from WallpaperLoader, or a message when it returns null.
            final Bitmap bg = WallpaperLoader.getWallpaperBitmap( this );
            final TextView infoTV = (TextView) findViewById( ViewIds.settingsBG_txt_wallpaperImageInfo );
            final ImageView iv = (ImageView) findViewById( ViewIds.settingsBG_img_imagePreview );
            if ( bg == null )
            {
               infoTV.setVisibility( View.VISIBLE );
               infoTV
                     .setText( StringIds.settingsBG_noWallpaperImage );
               iv.setVisibility( View.INVISIBLE );
            }
            else
            {
               infoTV.setVisibility( View.INVISIBLE );
               iv.setVisibility( View.VISIBLE );
               if ( iv != null )
               {
                  iv.setImageBitmap( bg );
               }
            }

            break;
         }
         case 0:
         {
            inflateOptions( LayoutIds.background_color_options );
            // Types 0 and 2 share one layout and differ only in the colour shown; onClick reads
            // the spinner position to decide which colour to edit.
            final ImageButton btn = (ImageButton) findViewById( ViewIds.settingsBG_btn_color );
            btn.setOnClickListener( this );
            btn.setImageDrawable( new ColorDrawable( settings
                  .getBgPlainColor() ) );
            break;
         }

         case 2:
         {
            inflateOptions( LayoutIds.background_color_options );
            final ImageButton btn = (ImageButton) findViewById( ViewIds.settingsBG_btn_color );
            btn.setOnClickListener( this );
            btn.setImageDrawable( new ColorDrawable( settings
                  .getBgWavesColor() ) );
            break;
         }

         case 1:
         {
            inflateOptions( LayoutIds.background_bright_options );

            // the seekbar progress is the stored brightness minus 30
            final SeekBar sb = (SeekBar) findViewById( ViewIds.settingsBG_sb_bright );
            // A max of 225 plus the offset of 30 gives brightness 30..255, so a stored 130 shows
            // as progress 100.
            sb.setMax( 225 );
            sb.setProgress( settings.getBgDynBright() - 30 );
            sb.setOnSeekBarChangeListener( this );

            // show the starting brightness in the test swatches
            redTest = findViewById( ViewIds.settingsBG_brighttest_red );
            greenTest = findViewById( ViewIds.settingsBG_brighttest_green );
            blueTest = findViewById( ViewIds.settingsBG_brighttest_blue );
            tintTestSwatches( settings.getBgDynBright() );
            break;
         }

         case 4:
         {
            inflateOptions( LayoutIds.background_exampleimage_options );
            final Gallery g = (Gallery) findViewById( ViewIds.settingsBG_gallery_exampleImage );
            g.setAdapter( new ImageResourceAdapter( WallpaperSettings
                  .getExampleThumbs(), this ) );
            // Unselected thumbnails are drawn at quarter opacity; the gallery shares
            // onItemSelected with the spinner.
            g.setUnselectedAlpha( 0.25f );
            g.setSelection( settings.getBgExampleIndex() );
            g.setOnItemSelectedListener( this );
            break;
         }

         case 5:
         {
            inflateOptions( LayoutIds.background_denim_options );

            denimPreview = (ImageView) findViewById( ViewIds.settingsBGDenim_img_preview );
            // A new drawable is made each time this layout inflates, and refreshDenimTint then
            // applies the saved tint state to it.
            denimDrawable = new TiledBackgroundDrawable( this );
            denimPreview.setImageDrawable( denimDrawable );

            colorButton = (ImageButton) findViewById( ViewIds.settingsBGDenim_imgbtn_color );
            tintCheckBox = (CheckBox) findViewById( ViewIds.settingsBGDenim_chk_tint );

            final boolean checked = settings.isBgDenimTint();
            tintCheckBox.setChecked( checked );

            colorButton.setOnClickListener( this );
            // A click listener rather than a checked-change listener, so setChecked above does not
            // trigger a save.
            tintCheckBox.setOnClickListener( this );

            refreshDenimTint();
            break;
         }
      }

   }

   /**
    * c is one channel value, 30..255 from the seek bar, shown as pure red, green and blue. Only
    * redTest is checked because the three are assigned together.
    */
   private void tintTestSwatches( final int c )
   {
      if ( redTest != null )
      {
         redTest.setBackgroundColor( Color.rgb( c, 0, 0 ) );
         greenTest.setBackgroundColor( Color.rgb( 0, c, 0 ) );
         blueTest.setBackgroundColor( Color.rgb( 0, 0, c ) );
      }
   }

   private void inflateOptions( final int layoutId )
   {
      // Removing the old views first keeps a single options layout in the frame. The new view is
      // inflated with no parent, then added to fill the frame.
      optionsFrame.removeAllViews();
      final View v = inflater.inflate( layoutId, null );
      if ( v != null )
         optionsFrame.addView( v, ViewGroup.LayoutParams.FILL_PARENT,
               ViewGroup.LayoutParams.FILL_PARENT );
   }

   @Override
   protected void onActivityResult( final int requestCode,
                                    final int resultCode, final Intent data )
   {
      if ( ( requestCode == 0 || requestCode == 1 ) && resultCode == RESULT_OK )
      {
         // Only a successful colour result counts; it arrives in extra "c" and defaults to black.
         // The colour button is updated when it is present, and the request code chooses which
         // colour is saved.
         final int result = data.getIntExtra( "c", Color.BLACK );
         final ImageButton btn = (ImageButton) findViewById( ViewIds.settingsBG_btn_color );
         if ( btn != null )
            btn.setImageDrawable( new ColorDrawable( result ) );
         if ( requestCode == 0 )
            settings.setBgPlainColor( result );
         else if ( requestCode == 1 )
            settings.setBgWavesColor( result );
      }
      else if ( requestCode == 2 )
      {
         // Only a successful result with extras and an action counts. The crop request passed the
         // target file as "output", so that file's path is stored rather than anything read from
         // data.
         if ( resultCode == RESULT_OK && data.getExtras() != null )
         {
            final File targetFile = WallpaperImageFile.getImageFile();
            if ( data.getAction() != null )
            {
               settings.setBgImagePath( targetFile.getAbsolutePath() );
               final ImageView iv = (ImageView) findViewById( ViewIds.settingsBG_img_imagePreview );
               if ( iv != null && settings.getBgImagePath() != null )
               {
                  Bitmap newBitmap = null;
                  try
                  {
                     newBitmap = BitmapFactory.decodeFile( settings
                           .getBgImagePath() );
                  }
                  catch ( final Exception e )
                  {
                     // A decode failure is logged and leaves the previous preview in place.
                     Log.e( "TEXT_LWP", "Error loading image preview", e );
                     newBitmap = null;
                  }
                  if ( newBitmap != null )
                  {
                     iv.setImageBitmap( newBitmap );
                  }
               }
            }
         }
      }
      else if ( requestCode == 3 && resultCode == RESULT_OK )
      {
         // The colour is saved before refreshDenimTint so that the refresh reads the new value
         // back from settings.
         final int newColor = data.getIntExtra( "c", Color.BLACK );
         colorButton.setImageDrawable( new ColorDrawable( newColor ) );
         settings.setBgDenimColor( newColor );
         refreshDenimTint();
      }
   }

   public void onClick( final View v )
   {
      if ( v.getId() == ViewIds.settingsBG_btn_color )
      {
         final int type = typeSpinner.getSelectedItemPosition();
         final Intent i = new Intent( this, ColorPickerActivity.class );
         // Request code 0 or 1 records which colour is being edited, and onActivityResult uses it
         // to pick the setter.
         if ( type == 0 )
         {
            i.putExtra( "c", settings.getBgPlainColor() );
            startActivityForResult( i, 0 );
         }
         else if ( type == 2 )
         {
            i.putExtra( "c", settings.getBgWavesColor() );
            startActivityForResult( i, 1 );
         }
      }
      else if ( v.getId() == ViewIds.settingsBG_btn_ok )
      {

         // OK only closes the screen; every setting was already saved as it changed.
         super.onBackPressed();
      }
      else if ( v.getId() == ViewIds.settingsBG_btn_selectImage )
      {
         final File targetFile = WallpaperImageFile.getImageFile();
         Uri targetUri = null;
         if ( targetFile != null )
            targetUri = Uri.fromFile( targetFile );
         final Intent intent = new Intent( Intent.ACTION_GET_CONTENT,
               null );
         final int[] desiredWallpaperDimensions = new int[2];
         final WindowManager wm = (WindowManager) getSystemService(
               Context.WINDOW_SERVICE );
         final int screenheight = wm.getDefaultDisplay().getHeight();
         final int screenwidth = wm.getDefaultDisplay().getWidth();
         // Width comes from the wallpaper's desired minimum width and height from the screen. When
         // that width is 0 or less it becomes twice the shorter screen side, so a 480x800 screen
         // asks for 960x800.
         desiredWallpaperDimensions[0] = getWallpaperDesiredMinimumWidth();
         desiredWallpaperDimensions[1] = screenheight;

         if ( desiredWallpaperDimensions[0] <= 0 )
            desiredWallpaperDimensions[0] = screenwidth > screenheight ?
                  2 * screenheight : 2 * screenwidth;

         // These extras ask the picker to crop and scale to the desired size and write a JPEG into
         // the target file, instead of returning the image in the result.
         intent.setType( "image/*" );
         intent.putExtra( "crop", "true" );
         intent.putExtra( "aspectX", desiredWallpaperDimensions[0] );
         intent.putExtra( "aspectY", desiredWallpaperDimensions[1] );
         intent.putExtra( "outputX", desiredWallpaperDimensions[0] );
         intent.putExtra( "outputY", desiredWallpaperDimensions[1] );
         intent.putExtra( "scale", true );
         intent.putExtra( "return-data", false );
         intent.putExtra( "output", targetUri );
         intent.putExtra( "outputFormat", Bitmap.CompressFormat.JPEG.toString() );
         startActivityForResult( intent, 2 );
      }
      else if ( v.getId() == ViewIds.settingsBGDenim_chk_tint )
      {
         // The checkbox state is read after the click, so the saved flag matches what the user now
         // sees.
         settings.setBgDenimTint( tintCheckBox.isChecked() );
         refreshDenimTint();
      }
      else if ( v.getId() == ViewIds.settingsBGDenim_imgbtn_color )
      {
         final Intent i = new Intent( this, ColorPickerActivity.class );
         i.putExtra( "c", settings.getBgDenimColor() );
         startActivityForResult( i, 3 );
      }
   }

   public void onItemSelected( final AdapterView parent, final View v,
                               final int pos, final long id )
   {
      // Both the type spinner and the example gallery report here, and the parent's id tells them
      // apart.
      if ( parent != null )
      {
         if ( parent.getId() == ViewIds.settingsBG_gallery_exampleImage )
         {
            settings.setBgExampleIndex( parent.getSelectedItemPosition() );
         }
         else if ( parent.getId() == ViewIds.settingsBG_spn_type )
         {
            showOptions( pos );
         }
      }
   }

   public void onNothingSelected( final AdapterView parent )
   {}


   public void onProgressChanged( final SeekBar seekBar, final int progress,
                                  final boolean fromUser )
   {
      // Live preview only: the swatches follow the drag with the 30 offset, so progress 0 shows
      // brightness 30.
      tintTestSwatches( progress + 30 );
   }


   public void onStartTrackingTouch( final SeekBar seekBar )
   {}


   public void onStopTrackingTouch( final SeekBar seekBar )
   {
      // Persists once per drag, when the touch ends, rather than on every progress step.
      settings.setBgDynBright( seekBar.getProgress() + 30 );
   }
}
