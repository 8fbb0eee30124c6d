package com.google.android.libraries.navigation.internal.views2;

import com.google.android.libraries.navigation.internal.binding.BindingKey;

/**
 * {@link ConstantBinding} represents a static binding of a view property to a constant value.
 */
public abstract class ConstantBinding extends BaseBinding {
  /**
   * Adds nothing to BaseBinding; subclasses supply the constant and how it is applied.
   */
  protected ConstantBinding(BindingKey  property) {
    super(property);
  }
}
