package io.rollout.flags;

import java.util.Map;

/**
 * A base class for all the RoxEnumVariant<T> classes
 *
 * @param <T> an enum
 */
public abstract class BaseEnumVariant<T extends Enum<T>> {
  protected T defaultValue;
  protected BaseVariant rawVariant;
  protected Map<String, T> values;

  /**
   * Subclasses must assign rawVariant in their constructors, because getName and setName read it.
   */
  protected BaseEnumVariant() {
  }

  public String getName() {
    return rawVariant.getName();
  }

  public BaseVariant getRawVariant() {
    return rawVariant;
  }

  protected void setName(String name) {
    rawVariant.setName(name);
  }

  public abstract T getValue();
}
