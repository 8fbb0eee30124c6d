/*
 * Base for attributes that bind a single BindingKey. It stores the key and an empty stack trace
 * array shared by all instances. By default it is not applicable and apply throws, so only
 * subclasses that override both can be applied directly.
 */
package com.google.android.libraries.navigation.internal.views2;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;

/**
 * Base class for bindings of a single view property.
 */
public abstract class BaseBinding implements com.google.android.libraries.navigation.internal.views2.Attribute {

  public final BindingKey property;

  /**
   * A shared zero-length array gives every binding a non-null stackTrace without a new allocation.
   */
  private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  public final StackTraceElement[] stackTrace = EMPTY_STACK_TRACE;

  public BaseBinding(BindingKey property) {
    this.property = property;
  }

  @Override
  public final BindingKey getProperty() {
    return this.property;
  }

  @Override
  public void apply(PropertyBinder2 binder, BindingContext context) {
    // Bindings that can be applied directly override this method.
    throw new IllegalStateException();
  }

  /**
   * Stays false to match apply, which throws unless a subclass overrides it.
   */
  @Override
  public boolean isApplicable() {
    return false;
  }
}
