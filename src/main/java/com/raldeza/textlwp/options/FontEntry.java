/*
 * Holds one font choice for the selector lists: an id, name, typeface and preview drawable fixed
 * at construction, plus a mutable selected flag that DateTimeSettings reads when it builds its id
 * arrays.
 */
package com.raldeza.textlwp.options;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * DTO that groups the data for each font image on the custom
 * selectors.
 */
public final class FontEntry
{
   private final int id;
   private final String name;
   private final Typeface typeface;
   private final Drawable drawable;
   /**
    * The only mutable field; selectors toggle it, and DateTimeSettings.setAnimIds and
    * setFontIds keep only the entries where it is true.
    */
   private boolean selected = false;


   public FontEntry( final int id, final String name, final boolean selected,
                     final Typeface tf, final Drawable drawable )
   {
      this.id = id;
      this.name = name;
      this.selected = selected;
      this.typeface = tf;
      this.drawable = drawable;
   }

   public final void setSelected( final boolean selected )
   {
      this.selected = selected;
   }

   public final boolean isSelected()
   {
      return selected;
   }

   public final String getName()
   {
      return name;
   }

   public final Typeface getTypeface()
   {
      return typeface;
   }

   public final Drawable getDrawable()
   {
      return drawable;
   }

   public final int getId()
   {
      return id;
   }

   @Override
   public final String toString()
   {
      // The typeface and drawable are left out of the text, and 128 is only the builder's starting
      // capacity.
      final StringBuilder sb = new StringBuilder( 128 );

      sb.append( "ID=[" + id + "] " );
      sb.append( "Name=[" + name + "] " );
      sb.append( "Selected=[" + selected + "] " );

      return sb.toString();
   }
}
