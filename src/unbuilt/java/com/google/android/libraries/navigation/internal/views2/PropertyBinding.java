package com.google.android.libraries.navigation.internal.views2;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.common.Describer;
import com.google.android.libraries.navigation.internal.common.Values;

/**
 * A {@link PropertyBinding} represents a dynamic binding of a single view property to a computed
 * value. The binder is invoked when the binding is dirty or the computed value has changed.
 */
public abstract class PropertyBinding extends Binding {

  /**
   * The last value computed, used to skip the binder when a later computation gives an equal
   * value; reset() sets it back to null.
   */
  private Object value;

  protected PropertyBinding(BindingKey property, BindingContext context, PropertyBinder2 binder,
      StackTraceElement[] stackTrace) {
    super(property, context, binder, stackTrace);
  }

  @Override
  public final void reset() {
    super.reset();
    this.value = null;
  }

  @Override
  public final Describer describe(Describer helper) {
    helper.add("propertyValue", value);
    return helper;
  }

  @Override
  protected final void update(PropertyBinder2 binder, EvalContext evalContext,
      boolean forceUpdate) {
    // A dirty binding or a forced update pushes the value to the binder even when it equals the
    // previous one.
    boolean dirty = this.dirty || forceUpdate;
    Object oldValue = value;
    // The value is computed on every call, even when it turns out unchanged and the binder is
    // skipped.
    Object newValue = computeValue(evalContext);
    if (dirty) {
      // Avoid the comparison and update the value regardless.
      value = newValue;
    } else {
      if (Values.equal(newValue, oldValue)) {
        // Value hasn't changed.  Don't invoke the binder.
        return;
      }
      // Value has changed, so proceed with invoking the binder and update the previous value.
      value = newValue;
    }
    // If neither the given binder nor the fallback binder handles the property, invalidate this
    // binding.
    if (!binder.bind(property, value, context) &&
        !fallback.bind(property, value, context)) {
      // Neither binder took the property, so this binding is invalidated.
      invalidate();
    }
    // The dirty flag is cleared only after a bind attempt; an early return for an unchanged value
    // leaves it as it was.
    this.dirty = false;
  }

  /**
   * Evaluates the effective value of this binding, using evalContext to map evaluation of binding
   * expressions to model references at runtime.
   */
  protected abstract Object computeValue(EvalContext evalContext);

}
