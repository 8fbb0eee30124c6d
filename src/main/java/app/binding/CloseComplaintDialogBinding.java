/*
 * Binds the support_close_complaint_dialog layout to typed fields: a cancel button, an end-chat
 * button with its circular progress indicator, and a title. Only the three-argument inflate is
 * present, so callers always pass a parent and an attach flag. bind checks all four children and
 * throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilaria.R;

public final class CloseComplaintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton endChatButton;

  @NonNull
  public final CircularProgressIndicator endChatIndicator;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Called only from bind once all four lookups have returned non-null views.
   */
  private CloseComplaintDialogBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton endChatButton,
      @NonNull CircularProgressIndicator endChatIndicator, @NonNull TextView dialogTitle) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.endChatButton = endChatButton;
    this.endChatIndicator = endChatIndicator;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloseComplaintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root; parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.support_close_complaint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from the dialog layout, or the final cast throws
   * ClassCastException. The four ids are checked in order from dialogCancelBtn to dialogTitle, and
   * the first absent one is reported.
   */
  @NonNull
  public static CloseComplaintDialogBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.dialogCancelBtn;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogEndChatBtn;
      MaterialButton endChatButton = ViewBindings.findChildViewById(rootView, id);
      if (endChatButton == null) {
        break missingId;
      }

      id = R.id.dialogEndChatIndicator;
      CircularProgressIndicator endChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (endChatIndicator == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new CloseComplaintDialogBinding((ConstraintLayout) rootView, cancelButton, endChatButton,
          endChatIndicator, dialogTitle);
    }
    // Only reached through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
