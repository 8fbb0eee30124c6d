/*
 * Serializable base class whose identity is its text: equals, hashCode and toString all go through
 * the value ao_2.h builds from that text. equals accepts any TextValue, so instances of different
 * subclasses are compared through asOptional alone, with no class check.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.yg.ao_2;

import java.io.Serializable;

public class TextValue implements Serializable {
   private final String text;

   public TextValue(String text) {
      this.text = text;
   }

   public final ao_2 asOptional() {
      return ao_2.h(this.text);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      boolean result;
      // The same reference gives true at once; null or any non-TextValue object gives false.
      if(other == this) {
         result = same;
      } else if(!(other instanceof TextValue)) {
         result = false;
      } else {
         TextValue value = (TextValue)other;
         result = this.asOptional().equals(value.asOptional());
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.asOptional().hashCode();
   }

   @Override
   public final String toString() {
      return this.asOptional().toString();
   }
}
