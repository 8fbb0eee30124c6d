/*
 * Provides typed access to the bottom_sheet_payment_method_revised layout under a ConstraintLayout
 * root: a top bar with a close image and label, a divider, and a RecyclerView of payment modes.
 * inflate builds the tree without attaching, adds it to parent on request, then hands the root to
 * bind. bind requires all five children and stops at the first absent id with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so any view class under the divider id binds without a cast
   * failure.
   */
  public final View divider;

  public final ImageView ivClose;

  public final TextView lblPaymentMethod;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are set, and nothing in
   * this binding sets either.
   */
  public final RecyclerView rvPaymentModes;

  public final LinearLayout topBar;

  private PaymentMethodBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivClose, @NonNull TextView lblPaymentMethod,
      @NonNull RecyclerView rvPaymentModes, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.lblPaymentMethod = lblPaymentMethod;
    this.rvPaymentModes = rvPaymentModes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_payment_method_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // Reached only when all five lookups have succeeded. The argument order must match the
      // constructor's parameter order.
      return new PaymentMethodBottomSheetBinding((ConstraintLayout) rootView, divider, ivClose,
          lblPaymentMethod, rvPaymentModes, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
