/*
 * Binding with the same steps as GravityEndAction: it casts the context to the view model, calls
 * getEndGravity only for its effect and returns Gravity.END as an Integer.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.Gravity;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Binding that queries the model's end gravity and returns Gravity.END. */
public final class GravityEndProvider implements Binding {
  public final Binding delegate;

  public GravityEndProvider(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(EvalContext context) {
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    // The model's value never reaches the result, but any exception thrown by the getter does
    // propagate.
    model.getEndGravity();
    return Gravity.END;
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
