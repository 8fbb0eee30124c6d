/*
 * Binds the payment-method bottom sheet layout, exposing its divider, close icon, label, progress
 * bar, list and top bar as typed fields. Both inflate overloads inflate the layout and hand its
 * root to bind. bind finds the six required children in declaration order and constructs the
 * instance only after all of them are present. A missing child stops the lookup at that point and
 * raises a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class BottomsheetPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblPaymentMethod;

  @NonNull
  public final ProgressBar pgPaymentMethod;

  @NonNull
  public final RecyclerView rvPaymentModes;

  @NonNull
  public final LinearLayout topBar;

  private BottomsheetPaymentListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull TextView lblPaymentMethod,
      @NonNull ProgressBar pgPaymentMethod, @NonNull RecyclerView rvPaymentModes,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.lblPaymentMethod = lblPaymentMethod;
    this.pgPaymentMethod = pgPaymentMethod;
    this.rvPaymentModes = rvPaymentModes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the returned root is the
    // layout's own LinearLayout and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_saved_and_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPaymentListBinding bind(@NonNull View rootView) {
    // Keeps the id being checked so the error after the block can report which child was missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lblPaymentMethod;
      TextView lblPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentMethod == null) {
        break missingId;
      }

      id = R.id.pgPaymentMethod;
      ProgressBar pgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (pgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rvPaymentModes;
      RecyclerView rvPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentModes == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and throws ClassCastException if the root has a
      // different type.
      return new BottomsheetPaymentListBinding((LinearLayout) rootView, divider, ivClose,
          lblPaymentMethod, pgPaymentMethod, rvPaymentModes, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
