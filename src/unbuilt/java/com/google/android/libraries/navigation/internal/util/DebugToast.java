/*
 * Timed event that carries a message and its Audience. isActive always returns false and isHandled
 * always returns true, and newRecord and toString expose the two values under the keys message and
 * audience.
 */
package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.eventbus.Event2;
import com.google.android.libraries.navigation.internal.km.EventRecord;
import com.google.android.libraries.navigation.internal.km.TimedEvent;
import com.google.android.libraries.navigation.internal.base.ToStringHelper;
import com.google.android.libraries.navigation.internal.base.ToStringHelpers;

public final class DebugToast extends TimedEvent implements Event2 {
   private final String text;
   private final Audience audience;

   /**
    * Neither argument is checked for null.
    */
   public DebugToast(String text, Audience audience) {
      this.text = text;
      this.audience = audience;
   }

   @Override
   public final boolean isActive() {
      return false;
   }

   @Override
   public final boolean isHandled() {
      return true;
   }

   @Override
   public final EventRecord newRecord() {
      EventRecord record = new EventRecord("DebugToast");
      record.put("message", this.text);
      // audience is dereferenced here, so a null audience makes newRecord throw
      // NullPointerException.
      record.put("audience", this.audience.toString());
      return record;
   }

   @Override
   public final String toString() {
      ToStringHelper helper = ToStringHelpers.of(this);
      helper.add("message", this.text);
      helper.add("audience", this.audience);
      return helper.toString();
   }
}
