/*
 * TextValue subtype built only through create, which passes the Source to as_2.q and keeps the
 * text alone. Two SecondaryKeys with the same text therefore differ in nothing the object stores.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.origin.Source;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class SecondaryKey extends TextValue {
   static {
      create(Source.I_AM_THE_FRAMEWORK, (String)null);
   }

   private SecondaryKey(String text) {
      super(text);
   }

   public static SecondaryKey create(Source source, String text) {
      as_2.q(source);
      return new SecondaryKey(text);
   }
}
