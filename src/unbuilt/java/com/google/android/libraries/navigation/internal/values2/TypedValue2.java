/*
 * Named value that carries either a nonzero number or a text name, plus a type code that picks how
 * getValue reads the payload. Ordering, equality and hashing use only the number and text; the
 * type code, bits and object are ignored there.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.protobuf.ByteString;

import java.util.Objects;

public final class TypedValue2 implements Comparable {
   /**
    * Numeric value, will be zero iff value defined by Text.
    */
   public final long number;
   /**
    * Text value, only non-null iff number is zero.
    */
   final String text;

   final int type;
   final long bits;
   final Object objectValue;

   public TypedValue2(final long number, final String value, final int type, final long bits, final Object objectValue) {
      // (0, "a") and (5, null) pass this check, while (0, null) and (5, "a") throw.
      Preconditions.checkArgument((number == 0) == (value != null));

      this.number = number;
      text = value;
      this.type = type;
      this.bits = bits;
      this.objectValue = objectValue;
   }

   /**
    * Gets the raw value for this typed value instance.
    */
   public final Object getValue() {
      final int value = type;
      // Type codes 0 and 1 are fixed booleans, 2 returns bits as a Long, 3 reinterprets the same
      // bits as a double, 4 returns the object, and 5 returns bytes.
      switch(value) {
      case 0:
         return Boolean.FALSE;
      case 1:
         return Boolean.TRUE;
      case 2:
         return bits;
      case 3:
         // For example, bits 0x3FF0000000000000 give 1.0.
         return Double.longBitsToDouble(bits);
      case 4:
         Preconditions.checkNotNull(objectValue);

         return objectValue;
      case 5:
         Preconditions.checkNotNull(objectValue);

         // Both a byte[] and a ByteString payload are accepted; a byte[] is returned as is, not
         // copied.
         if (objectValue instanceof byte[]) {
            return (byte[]) objectValue;
         }

         return ((ByteString) objectValue).toByteArray();
      }

      // Any type code outside 0 to 5 ends here.
      throw new AssertionError("Impossible, this was validated when parsed or created");
   }

   /**
    * Gets the name of the value, using the text representation for the name if there is one,
    * otherwise the integer value is used.
    */
   public final String getName() {
      if (text != null) {
         return text;
      }

      return Long.toString(number);
   }

   @Override
   public final int compareTo(final Object obj) {
      final TypedValue2 other = (TypedValue2) obj;
      // Numbers are compared first, so 0 sorts before 3 and -2 before 0; texts are compared only
      // when both numbers are 0, which is when both texts must be set.
      int compare = Long.compare(number, other.number);
      if (compare == 0) {

         if (number == 0) {
            Preconditions.checkNotNull(text);

            Preconditions.checkNotNull(other.text);

            compare = text.compareTo(other.text);
         }
      }
      return compare;
   }

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof TypedValue2)) {
         return false;
      }

      final TypedValue2 other = (TypedValue2) obj;
      // Two values with the same number and text are equal even if their types or payloads differ,
      // matching compareTo.
      return number == other.number && Objects.equals(text, other.text);
   }

   @Override
   public final int hashCode() {
      return Objects.hash(number, text);
   }

   @Override
   public final String toString() {
      // For example, number 7 with type 1 prints as "7:true".
      return getName() + ":" + getValue();
   }
}
