package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.enums.Kind;
import com.google.android.libraries.navigation.internal.protobuf.IntConverter;

/**
 * Converts an int to its enum value, falling back to UNKNOWN.
 */
final class EnumConverter implements IntConverter {
   public EnumConverter() {
   }

   @Override
   public final Object convert(final int number) {
      final Kind value = Kind.forNumber(number);
      if (value == null) {
         return Kind.UNKNOWN;
      }
      return value;
   }
}
