/*
 * Binding whose evaluate has the same steps as SizeProvider: cast the context to the view model
 * and return getSize unchanged, read again on each call.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Binding that returns the model's size; same as SizeProvider. */
public final class SizeProviderAlt implements Binding {
  public final Binding delegate;

  public SizeProviderAlt(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(EvalContext context) {
    // Only a ViewModelImpl context gets past this cast; other types throw ClassCastException.
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    return model.getSize();
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
