/*
 * Gives typed access to the four child views of an order-state indicator layout and to its
 * LinearLayout root. inflate builds the tree from the layout resource and passes the root to bind.
 * bind stops at the first child that is absent and reports its resource name in a
 * NullPointerException. Otherwise it wraps the root and the four views in a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class BuyerOrderStateIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCancelled;

  @NonNull
  public final LinearLayout llOrderSteps;

  @NonNull
  public final AppCompatTextView tvOrderStatusDescription;

  @NonNull
  public final AppCompatTextView tvOrderStatusTitle;

  /**
   * The constructor is private, so every instance comes from bind with all five views already
   * checked for null.
   */
  private BuyerOrderStateIndicatorBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivCancelled, @NonNull LinearLayout llOrderSteps,
      @NonNull AppCompatTextView tvOrderStatusDescription,
      @NonNull AppCompatTextView tvOrderStatusTitle) {
    this.root = root;
    this.ivCancelled = ivCancelled;
    this.llOrderSteps = llOrderSteps;
    this.tvOrderStatusDescription = tvOrderStatusDescription;
    this.tvOrderStatusTitle = tvOrderStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyerOrderStateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This parent only supplies layout parameters to the inflater. If attachToParent is true and
    // the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_buyer_order_state_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerOrderStateIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several views are absent. If both the
    // title and the description are gone, only tvOrderStatusDescription is named, because it is
    // looked up first.
    missingId: {
      id = R.id.ivCancelled;
      ImageView ivCancelled = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelled == null) {
        break missingId;
      }

      id = R.id.llOrderSteps;
      LinearLayout llOrderSteps = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSteps == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusDescription;
      AppCompatTextView tvOrderStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusTitle;
      AppCompatTextView tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BuyerOrderStateIndicatorBinding((LinearLayout) rootView, ivCancelled, llOrderSteps,
          tvOrderStatusDescription, tvOrderStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
