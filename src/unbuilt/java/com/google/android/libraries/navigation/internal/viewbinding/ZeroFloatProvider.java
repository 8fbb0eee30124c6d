/*
 * Binding that calls getTransparentAlpha on the view model and discards it, then returns a boxed
 * Float of 0, so the model's value never reaches the output.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Binding that returns Float(0f). */
public final class ZeroFloatProvider implements Binding {
  public final Binding delegate;

  public ZeroFloatProvider(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(EvalContext context) {
    // A context that is not a ViewModelImpl throws ClassCastException before the model is queried.
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    model.getTransparentAlpha();
    return Float.valueOf(0);
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
