/*
 * Binding that calls getHiddenSpec on the view model and ignores the answer, then returns the
 * shared FadeUtils.instantSpec handler, the same object on every call.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Binding that queries the model's hidden spec and returns the instant fade spec. */
public final class HiddenSpecProvider implements Binding {
  public final Binding delegate;

  public HiddenSpecProvider(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(EvalContext context) {
    // Other EvalContext types throw ClassCastException here before the model is queried.
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    model.getHiddenSpec();
    // This handler animates alpha to 1 whatever the model's hidden spec says.
    return FadeUtils.instantSpec;
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
