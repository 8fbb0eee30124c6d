/*
 * Text-valued key whose equality, hash and string form come from TextValue and depend only on the
 * stored text. create passes the Source to as_2.q and keeps neither it nor the payload.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.origin.Source;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

public final class FrameworkKey extends TextValue {
   public static final FrameworkKey defaultKey;

   static {
      // defaultKey has null text; ViewTags.getLegacyResult returns it when a view has no model or
      // an ignored one.
      defaultKey = create(Source.I_AM_THE_FRAMEWORK, (String)null, (SerializableNumberedEnum)null);
   }

   private FrameworkKey(String text) {
      super(text);
   }

   public static FrameworkKey create(Source source, String text, SerializableNumberedEnum payload) {
      as_2.q(source);
      return new FrameworkKey(text);
   }
}
