/*
 * Number-backed value type whose named constants come from the CommonValues and ExtendedValues
 * interfaces it implements. equals and hashCode depend only on number. The first toString call
 * builds the name tables by reflecting over every public static final NamedIntEnum field reachable
 * through getFields, holding the valuesByNumber lock. Each toString call then returns the name of
 * the field whose constant has the same number.
 */
package com.google.android.libraries.navigation.internal.protos;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Objects;

public final class NamedIntEnum implements Serializable, CommonValues, ExtendedValues, NumberedEnum {
  public NamedIntEnum(int i) {
    this.number = i;
    this.reserved = 0;
  }

  @Override
  public final int getNumber() {
    return this.number;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof NamedIntEnum)) {
      return false;
    }

    NamedIntEnum namedIntEnum = (NamedIntEnum) o;
    return this.number == namedIntEnum.number;
  }

  @Override
  public final int hashCode() {
    // Consistent with equals: equal numbers always hash equally, and overflow only wraps the
    // product.
    return this.number * 31;
  }

  @Override
  public final String toString() {
    HashMap hashMap = valuesByNumber;
    // Later calls still take the lock but skip the scan once initialized is true.
    synchronized (hashMap) {
      if (!initialized) {
        Field[] fields = NamedIntEnum.class.getFields();
        for (Field field : fields) {
          int modifiers = field.getModifiers();
          // Interface constants count as public static final, so M_VALUE_01, M_VALUE_02,
          // N_VALUE_01 and N_VALUE_02 all pass this check.
          if (NamedIntEnum.class.equals(field.getType())
              && Modifier.isPublic(modifiers)
              && Modifier.isStatic(modifiers)
              && Modifier.isFinal(modifiers)) {
            try {
              // field.get(null) reads the static constant. It is wrapped in a RuntimeException
              // only if reflection reports IllegalAccessException.
              NamedIntEnum value = (NamedIntEnum) field.get(null);
              valuesByNumber.put(new IntKey(value.number), value);
              fieldsByValue.put(value, field);
            } catch (IllegalAccessException e) {
              throw new RuntimeException(e);
            }
          }
        }
        initialized = true;
      }
    }
    // Because lookup uses number equality, new NamedIntEnum(11371).toString() returns
    // "M_VALUE_01". A number with no constant gets null here, and requireNonNull throws
    // NullPointerException.
    return ((Field) Objects.requireNonNull((Field) fieldsByValue.get(this))).getName();
  }

  public static final int UNSET_NUMBER = 0;
  private static final HashMap valuesByNumber;
  private static final HashMap fieldsByValue;
  private static boolean initialized;
  public final int number;
  private final int reserved;

  static {
    // Both maps and the flag are set up here, before any toString call can reach them.
    HashMap hashMap;
    hashMap = new HashMap();
    valuesByNumber = hashMap;
    fieldsByValue = new HashMap();
    initialized = false;
  }
}
