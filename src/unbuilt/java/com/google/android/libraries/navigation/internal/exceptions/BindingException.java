/*
 * Unchecked exception for binding failures. Its message comes from a Describer that lists the
 * bound property and the view model.
 */
package com.google.android.libraries.navigation.internal.exceptions;

import com.google.android.libraries.navigation.internal.binding.BoundProperty;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.common.Describer;
import com.google.android.libraries.navigation.internal.common.Describers;

public final class BindingException extends NavigationException {
  public BindingException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * The original exception is kept as the cause, so its stack trace stays attached to the wrapping
   * error.
   */
  public static BindingException create(Exception cause, BoundProperty property, EvalContext model) {
    Describer helper = Describers.create(property);
    helper.add("property", property);
    helper.add("viewModel", model);
    return new BindingException(helper.toString(), cause);
  }
}
