/*
 * Dynamic property binding whose value comes from evaluating a VmFunction against the runtime
 * EvalContext on each update. PropertyBinding then compares that value with the previous one and
 * calls the binder only when it has changed or the binding is dirty.
 */
package com.google.android.libraries.navigation.internal.views2;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.binding.VmFunction;

/**
 * Runs the specified function when the bound attribute is being computed.
 */
final class FunctionBinding extends PropertyBinding {

  private final VmFunction function;

  public FunctionBinding(BindingKey property, BindingContext context, PropertyBinder2 binder,
      StackTraceElement[] stackTrace, VmFunction function) {
    super(property, context, binder, stackTrace);
    this.function = function;
  }

  @Override
  protected final Object computeValue(EvalContext evalContext) {
    // The function is evaluated again on every call, and no result is cached here.
    return function.evaluate(evalContext);
  }
}
