/*
 * Keeps one numbered text style in memory and, when a setter's flag is true, writes the new value
 * to WallpaperSettings under this style's position. The random methods turn the stored choices
 * into values for each draw: type picks the colour mode, size picks a range scaled to the screen's
 * larger side, and fontIds picks a Paint. The flags let a loader fill state without writing it
 * back, and the Array setters replace arrays without persisting.
 */
package com.raldeza.textlwp.options;

import android.graphics.Color;
import android.graphics.Paint;

import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.textlwp.WallpaperSettings;
import com.raldeza.textlwp.text.StaticText;
import com.raldeza.textlwp.text.TextSource;
import com.raldeza.textlwp.util.ColorAdjuster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Holds the settings of a single text style (on/off, text, color, size,
 * fonts, alpha) and persists changes through WallpaperSettings when asked.
 */
public final class DateTimeSettings
{

   // user selected state
   private boolean enabled;
   private int type;
   private int size;
   // animations and fonts
   private int[] animIds;
   private int[] fontIds;
   private CharSequence text;
   // adjustments on top of the core style
   private int alpha;
   private int vPos;
   // colors
   private int color;
   private int color2;
   // collaborators
   private final WallpaperSettings settings;
   /**
    * Key passed to every WallpaperSettings call, so each instance persists into its own slot.
    */
   private final int position;

   // ========================== public constructor ==========================
   /**
    * Initialize an empty set of settings, disabled (off) and using default
    * values overall.
    */
   public DateTimeSettings( final int position,
                            final WallpaperSettings settings )
   {
      this.position = position;
      this.settings = settings;
   }

   /**
    * The stored alpha is applied in every mode; any type other than 0, 1 or 2 keeps Color.WHITE at
    * full alpha.
    */
   public final int randomColor( final Random rand )
   {
      int targetColor = Color.WHITE;

      switch( type )
      {
         case 0:
         {
            // enforce a minimum component value so that colors aren't too
            // dark

            final int red = rand.nextInt( 155 ) + 100;
            final int green = rand.nextInt( 155 ) + 100;
            final int blue = rand.nextInt( 155 ) + 100;
            // Each component lies in 100..254, because nextInt(155) yields 0..154.
            targetColor = Color.argb( alpha, red, green, blue );
            break;
         }
         case 1:
         {
            // Keeps the chosen colour's RGB but replaces its alpha with the stored alpha, so no
            // randomness is used here.
            targetColor = Color.argb( alpha, Color.red( color ), Color
                  .green( color ), Color.blue( color ) );
         }
            break;

         case 2:
         {
            // colorMod is 0..4 and is passed to ColorAdjuster together with color2 and the stored
            // alpha.
            final int colorMod = rand.nextInt( 5 );
            targetColor = ColorAdjuster.adjust( color2, colorMod, alpha );
            break;
         }

      }

      return targetColor;
   }

   /**
    * The size type picks the spread and the screen's larger dimension picks the band. For example,
    * size 0 on a 1000-pixel screen falls in the 800 band and returns 75..164. Size values outside
    * 0..3 return 50.
    */
   public final int randomSize( final Random rand, final WallpaperContext wpc )
   {
      final int maxScreenSize = wpc.getMaxDimension();
      int targetSize = 50;
      switch( size )
      {
         case 0:
            if ( maxScreenSize >= 1200 )
               targetSize = rand.nextInt( 90 ) + 90;
            else if ( maxScreenSize >= 800 )
               targetSize = rand.nextInt( 90 ) + 75;
            else if ( maxScreenSize >= 480 )
               targetSize = rand.nextInt( 90 ) + 50;
            else
               targetSize = rand.nextInt( 95 ) + 20;
            break;
         case 1:
            if ( maxScreenSize >= 1200 )
               targetSize = rand.nextInt( 60 ) + 60;
            else if ( maxScreenSize >= 800 )
               targetSize = rand.nextInt( 50 ) + 50;
            else if ( maxScreenSize >= 480 )
               targetSize = rand.nextInt( 40 ) + 35;
            else
               targetSize = rand.nextInt( 55 ) + 15;
            break;
         case 2:
            if ( maxScreenSize >= 1200 )
               targetSize = rand.nextInt( 40 ) + 40;
            else if ( maxScreenSize >= 800 )
               targetSize = rand.nextInt( 30 ) + 35;
            else if ( maxScreenSize >= 480 )
               targetSize = rand.nextInt( 20 ) + 30;
            else
               targetSize = rand.nextInt( 20 ) + 10;
            break;
         case 3:
            if ( maxScreenSize >= 1200 )
               targetSize = rand.nextInt( 140 ) + 40;
            else if ( maxScreenSize >= 800 )
               targetSize = rand.nextInt( 130 ) + 35;
            else if ( maxScreenSize >= 480 )
               targetSize = rand.nextInt( 110 ) + 30;
            else
               targetSize = rand.nextInt( 105 ) + 10;
            break;
      }
      return targetSize;
   }


   public final Paint randomPaint( final Paint[] paints, final Random rand )
   {
      // Entries of fontIds are used as indexes into paints, so every selected id must be below
      // paints.length. fontIds must also be set and non-empty, because Random.nextInt rejects a
      // bound of zero.
      return paints[fontIds[rand.nextInt( fontIds.length )]];
   }

   public final void setType( final int type, final boolean propagate )
   {
      this.type = type;
      if ( propagate )
         settings.setColorType( position, this.type );
   }

   public final void setText( final CharSequence text,
                              final boolean propagate )
   {
      this.text = text;
      if ( propagate )
         settings.setText( position, this.text );
   }

   /**
    * Rebuilds animIds from the selected entries in list order and persists them. Selecting 1
    * and 4 yields [1, 4, 2, 3]; 2 and 3 are appended even if already present, so ids may repeat.
    */
   public final void setAnimIds( final ArrayList fontEntries )
   {
      boolean hasCustom = false;
      final ArrayList list = new ArrayList( fontEntries.size() );

      for ( Iterator it = fontEntries.iterator(); it.hasNext(); )
      {
         final FontEntry entry = (FontEntry) it.next();
         if ( !entry.isSelected() )
            continue;

         final int id = entry.getId();
         if ( id == 1 )
            hasCustom = true;

         list.add( new Integer( id ) );
      }
      // id 1 also brings in ids 2 and 3
      if ( hasCustom )
      {
         list.add( new Integer( 2 ) );
         list.add( new Integer( 3 ) );
      }

      // An empty selection still produces a zero-length array, and that array is persisted.
      animIds = new int[list.size()];
      for ( int n = 0; n < list.size(); n++ )
         animIds[n] = ((Integer) list.get( n )).intValue();
      // save persistent changes
      settings.setAnims( position, animIds );
   }

   public final void setEnabled( final boolean on,
                                 final boolean propagateChange )
   {
      enabled = on;
      if ( propagateChange )
      {
         settings.setOn( position, on );
      }
   }

   public final void setAnimIdsArray( final int[] animIds )
   {
      this.animIds = animIds;
   }

   public final boolean isEnabled()
   {
      return enabled;
   }

   /**
    * Linear scan that stops on the first match; it returns false while animIds is unset.
    */
   public final boolean isAnimSelected( final int id )
   {
      boolean found = false;
      if ( animIds != null )
      {
         for ( int n = 0; !found && n < animIds.length; n++ )
         {
            if ( animIds[n] == id )
               found = true;
            else
               found = false;
         }
      }
      return found;
   }

   public final CharSequence getText()
   {
      // Never returns null, so createText and StyleEditor.bind can use the result without a null
      // check.
      return (text == null ? "" : text);
   }


   public final void setSize( final int size, final boolean propagate )
   {
      this.size = size;
      if ( propagate )
         settings.setTsizeType( position, this.size );
   }

   /**
    * Same filtering as setAnimIds but with no id expansion; the result feeds randomPaint and
    * isFontSelected.
    */
   public final void setFontIds( final ArrayList fontEntries )
   {

      final ArrayList list = new ArrayList( fontEntries.size() );

      for ( Iterator it = fontEntries.iterator(); it.hasNext(); )
      {
         final FontEntry entry = (FontEntry) it.next();
         if ( !entry.isSelected() )
            continue;

         final int id = entry.getId();

         list.add( new Integer( id ) );
      }

      fontIds = new int[list.size()];
      for ( int n = 0; n < list.size(); n++ )
         fontIds[n] = ((Integer) list.get( n )).intValue();
      // save persistent changes
      settings.setFonts( position, fontIds );
   }

   public final boolean isFontSelected( final int id )
   {
      boolean found = false;
      if ( fontIds != null )
      {
         for ( int n = 0; !found && n < fontIds.length; n++ )
         {
            if ( fontIds[n] == id )
               found = true;
            else
               found = false;
         }
      }
      return found;
   }

   /**
    * Replaces fontIds without persisting, and keeps the caller's array itself rather than a copy.
    */
   public final void setFontIdsArray( final int[] selectedFontIds )
   {
      this.fontIds = selectedFontIds;
   }

   public final int getPosition()
   {
      return position;
   }

   public final void setColor( final int color, final boolean persist )
   {
      this.color = color;
      if ( persist )
         settings.setPlainColor( position, color );
   }

   public final TextSource createText()
   {
      return new StaticText( getText().toString() );
   }


   public final void setColor2( final int color2, final boolean persist )
   {
      this.color2 = color2;
      if ( persist )
         settings.setVarColor( position, this.color2 );
   }

   public final int getType()
   {
      return type;
   }

   public final void setVPos( final int vPos, final boolean persist )
   {
      this.vPos = vPos;
      if ( persist )
         settings.setVPos( position, this.vPos );
   }

   public final int getSize()
   {
      return size;
   }

   /**
    * Clamps to 100..255 before storing, so 80 becomes 100 and 300 becomes 255.
    */
   public final void setAlpha( int alpha, final boolean persist )
   {
      if ( alpha < 100 )
         alpha = 100;
      else if ( alpha > 255 )
         alpha = 255;

      this.alpha = alpha;
      if ( persist )
         settings.setAlpha( position, this.alpha );
   }

   public final int getColor()
   {
      return color;
   }

   public final int getColor2()
   {
      return color2;
   }

   public final int[] getAnimIds()
   {
      return animIds;
   }

   public final boolean isCustom()
   {
      // True only when type is 3.
      return type == 3;
   }

   public final int getVPos()
   {
      return vPos;
   }

   public final int getAlpha()
   {
      return alpha;
   }
}
