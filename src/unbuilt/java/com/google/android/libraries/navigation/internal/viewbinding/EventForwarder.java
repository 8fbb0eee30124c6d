/*
 * Action callback that passes each ActionEvent it receives to the view model. handle casts the
 * evaluation context to the model and calls onEvent with the event unchanged, returning nothing
 * and adding no filtering.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import com.google.android.libraries.navigation.internal.actions.ActionCallback;
import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.constants.ModelConstants;
import com.google.android.libraries.navigation.internal.event.ActionEvent;
import com.google.android.libraries.navigation.internal.viewmodel.ViewModel;
import com.google.android.libraries.navigation.internal.viewmodelimpl.ViewModelImpl;

/** Forwards an action event to the model. */
public final class EventForwarder implements ActionCallback {
  public final Binding delegate;

  public EventForwarder(Binding delegate) {
    this.delegate = delegate;
  }

  @Override
  public void handle(EvalContext context, ActionEvent event) {
    // The context must be a ViewModelImpl or this throws ClassCastException, so the event never
    // reaches onEvent.
    ViewModel model = (ViewModelImpl) context;
    int marker = ModelConstants.value; // Ensures ModelConstants is initialized.
    model.onEvent(event);
  }
}
