/*
 * Binding over the view model's leave action: evaluate casts the context to the model and calls
 * getLeaveAction two times in a row, so any side effect of that getter happens twice per
 * evaluation.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Queries the model's leave action twice and returns the second result. */
public final class DoubleLeaveAction implements Binding {
  public final Binding delegate;

  public DoubleLeaveAction(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(EvalContext context) {
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    // This first result is dropped; if the getter returns a new object each time, the caller sees
    // only the second one.
    model.getLeaveAction();
    return model.getLeaveAction();
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
