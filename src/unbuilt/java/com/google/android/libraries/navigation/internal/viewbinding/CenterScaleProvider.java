/*
 * Binding whose evaluate treats the context as the view model and calls getCenterScaleType but
 * drops its result. It then always returns ImageView.ScaleType.CENTER. The model call still runs,
 * so any exception it throws reaches the caller.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Binding that queries the model's scale type and returns ScaleType.CENTER. */
public final class CenterScaleProvider implements Binding {
  public final Binding delegate;

  public CenterScaleProvider(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(EvalContext context) {
    // A context that is not a ViewModelImpl fails this cast with ClassCastException.
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    model.getCenterScaleType();
    return ImageView.ScaleType.CENTER;
  }

  @Override
  public boolean isConstant() {
    return false;
  }
}
