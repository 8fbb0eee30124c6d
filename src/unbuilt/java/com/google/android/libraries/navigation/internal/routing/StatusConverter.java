/*
 * Turns an int into a ResponseStatus for an int list adapter. When ResponseStatus.forNumber yields
 * null for the number, ResponseStatus.UNKNOWN is returned in place of null.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;

final class StatusConverter implements Internal.IntListAdapter.IntConverter {
   public StatusConverter() {
   }

   @Override
   public final Object convert(int number) {
      ResponseStatus status = ResponseStatus.forNumber(number);
      if (status == null) {
         status = ResponseStatus.UNKNOWN;
      }

      return status;
   }
}
