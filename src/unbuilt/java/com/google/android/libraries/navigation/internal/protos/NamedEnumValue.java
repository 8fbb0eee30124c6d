/*
 * Number-backed value type. Its constants are declared as fields of PrimaryEnumValues and
 * SecondaryEnumValues, which it implements. Equality and hashing use number alone. toString lazily
 * scans, once and under a lock, all public static final NamedEnumValue fields visible on this
 * class. It records each constant's field, then looks up the field for this value's number and
 * returns that field's name.
 */
package com.google.android.libraries.navigation.internal.protos;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Objects;

public final class NamedEnumValue implements Serializable, PrimaryEnumValues, SecondaryEnumValues, NumberedEnumOption {
  public NamedEnumValue(int i) {
    this.number = i;
    this.reserved = 0;
  }

  @Override
  public final int getNumber() {
    return this.number;
  }

  @Override
  public final boolean equals(Object obj) {
    // Any two instances with the same number are equal, so new NamedEnumValue(10419) matches the
    // constant Q_VALUE_01 when looked up in fieldsByValue.
    if (!(obj instanceof NamedEnumValue)) return false;

    if (this.number != ((NamedEnumValue) obj).number) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return 31 * this.number;
  }

  @Override
  public final String toString() {
    HashMap<Object, Object> hashMap;
    hashMap = valuesByNumber;
    // valuesByNumber doubles as the lock, so the one-time scan and the setting of initialized
    // happen for only one thread at a time.
    synchronized (hashMap) {
      if (!initialized) {
        // getFields also returns public fields inherited from the implemented interfaces, and
        // interface constants are implicitly public static final, so the Q_VALUE constants pass
        // this filter.
        for (Field field : NamedEnumValue.class.getFields()) {
          int modifiers = field.getModifiers();
          if (NamedEnumValue.class.equals(field.getType())
              && Modifier.isPublic(modifiers)
              && Modifier.isStatic(modifiers)
              && Modifier.isFinal(modifiers)) {
            try {
              NamedEnumValue namedEnumValue = (NamedEnumValue) field.get(null);
              valuesByNumber.put(new IntPairKey(namedEnumValue.number), namedEnumValue);
              // If two constants shared a number, the later put would replace the earlier field.
              // The resulting name would then depend on getFields order, which Java does not
              // specify.
              fieldsByValue.put(namedEnumValue, field);
            } catch (IllegalAccessException e) {
              throw new RuntimeException(e);
            }
          }
        }
        initialized = true;
      }
    }
    // A number that matches no constant, such as 0, finds no field, so requireNonNull throws
    // NullPointerException.
    return ((Field) Objects.requireNonNull((Field) fieldsByValue.get(this))).getName();
  }

  public static final int UNSET_NUMBER = 0;
  private static final HashMap<Object, Object> valuesByNumber = new HashMap<>();
  private static final HashMap<Object, Object> fieldsByValue = new HashMap<>();
  private static boolean initialized = false;
  public final int number;
  private final int reserved;
}
