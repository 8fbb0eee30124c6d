/*
 * Binds a row layout showing a day and a time to typed fields. The one-argument inflate delegates
 * to the three-argument form with no parent, which inflates the row and passes its root to bind.
 * bind looks up the two text views by id, throws naming the first one missing, and otherwise wraps
 * them with the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class WorkingHoursNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvTime;

  private WorkingHoursNewBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvTime) {
    this.root = root;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent and no attaching, the row gets no layout parameters from a parent. The
   * caller adds it to a container later.
   */
  @NonNull
  public static WorkingHoursNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkingHoursNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached here. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_working_hours_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingHoursNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tvDay is looked up before tvTime. If both are absent, only tvDay is named in the exception.
    missingId: {
      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root is a ConstraintLayout.
      return new WorkingHoursNewBinding((ConstraintLayout) rootView, tvDay, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
