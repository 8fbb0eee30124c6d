/*
 * Binds the two views of a help-reason row, a radio button and a text label, to typed fields so
 * callers can reach them without their own lookups. inflate builds the layout and hands its root
 * to bind, which finds each child by id and either returns a complete binding or throws an
 * exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class HelpReasonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton selectedCheckbox;

  @NonNull
  public final AppCompatTextView reasonText;

  private HelpReasonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton selectedCheckbox, @NonNull AppCompatTextView reasonText) {
    this.rootView = rootView;
    this.selectedCheckbox = selectedCheckbox;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters. The root
   * is then added to the parent by hand when attachToParent is true, which means passing true
   * needs a non-null parent.
   */
  @NonNull
  public static HelpReasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_buyer_help_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpReasonRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the id of the view that was not found.
    missingId: {
      id = R.id.ivSelectedCheckbox;
      RadioButton selectedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckbox == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new HelpReasonRowBinding((ConstraintLayout) rootView, selectedCheckbox, reasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
