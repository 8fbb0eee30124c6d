/*
 * Attribute that binds a property to the result of a VmFunction and is used in two ways. When
 * applied directly, it evaluates the function once with an empty context. It offers the value
 * first to the given binder and, if that returns false, to the stored target binder. For dynamic
 * binding, createBinding returns a FunctionBinding that re-evaluates the function against real
 * contexts.
 */
package com.google.android.libraries.navigation.internal.views2;

import com.google.android.libraries.navigation.internal.binding.BoundProperty;
import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.binding.VmFunction;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.style.SubscriptionDetailAdapter;

/**
 * Binding whose value is computed by a {@link VmFunction} and applied through a target binder when
 * the given binder does not handle the property.
 */
public final class FunctionPropertyBinding extends BaseBinding {
  private final VmFunction function;
  private final PropertyBinder2 target;

  /**
   * Constructor initializing binder with given property and binding function.
   */
  public FunctionPropertyBinding(BindingKey property, VmFunction function, PropertyBinder2 target) {
    super(property);
    Preconditions.checkNotNull(function,
        "Null should never be used in place of a VmFunction. If you want to pass a null value, "
            + "use VmFunction.of(null).");
    this.function = function;
    this.target = target;
  }

  @Override
  public final void apply(PropertyBinder2 binder, BindingContext context) {
    // apply throws IllegalStateException for an invalid function; isApplicable checks the same
    // condition first.
    Preconditions.checkState(function.isValid());
    Object value = function.evaluate(EvalContext.EMPTY);
    // A false result from binder, which DividerBinding gives for every value, sends the value on
    // to target; target's own result is ignored.
    if (!binder.bind(property, value, context)) {
      target.bind(property, value, context);
    }
  }

  @Override
  public final boolean isApplicable() {
    // Evaluates the function again with the empty context, so a valid function whose value is not
    // truthy counts as not applicable.
    return function.isValid() &&
        SubscriptionDetailAdapter.isTruthy(function.evaluate(EvalContext.EMPTY));
  }

  @Override
  public final BoundProperty createBinding(BindingContext context) {
    // target is passed as the binder argument of the new FunctionBinding, together with this
    // attribute's empty stack trace.
    return new FunctionBinding(property, context, target, stackTrace, function);
  }
}
