/*
 * Connects the my-deliveries fragment layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind resolves eight required children by id and
 * wraps them, with the root, in an immutable holder. A labeled block gives every lookup one shared
 * failure path that reports the id of the first child not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class MyDeliveriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBrowseWaitingOrder;

  @NonNull
  public final AppCompatImageView ivNoDeliveriesFound;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final Group noDeliveriesGroup;

  @NonNull
  public final RecyclerView rvDeliveries;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDeliveriesFound;

  @NonNull
  public final TextView tvNoDeliveriesFoundDesc;

  private MyDeliveriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBrowseWaitingOrder,
      @NonNull AppCompatImageView ivNoDeliveriesFound, @NonNull LottieAnimationView loadingView,
      @NonNull Group noDeliveriesGroup, @NonNull RecyclerView rvDeliveries,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoDeliveriesFound,
      @NonNull TextView tvNoDeliveriesFoundDesc) {
    this.rootView = rootView;
    this.btnBrowseWaitingOrder = btnBrowseWaitingOrder;
    this.ivNoDeliveriesFound = ivNoDeliveriesFound;
    this.loadingView = loadingView;
    this.noDeliveriesGroup = noDeliveriesGroup;
    this.rvDeliveries = rvDeliveries;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDeliveriesFound = tvNoDeliveriesFound;
    this.tvNoDeliveriesFoundDesc = tvNoDeliveriesFoundDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on parent
   * directly and needs it non-null.
   */
  @NonNull
  public static MyDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while
    // returning the inflated layout's own root, not parent itself. Attaching, if asked for, is
    // done separately in the next step.
    View root = inflater.inflate(R.layout.fragment_my_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeliveriesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.btnBrowseWaitingOrder;
      MaterialButton btnBrowseWaitingOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseWaitingOrder == null) {
        // Jumps past the return to the shared throw below; each later child repeats this pattern.
        break missingId;
      }

      id = R.id.ivNoDeliveriesFound;
      AppCompatImageView ivNoDeliveriesFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDeliveriesFound == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noDeliveriesGroup;
      Group noDeliveriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveriesGroup == null) {
        break missingId;
      }

      id = R.id.rvDeliveries;
      RecyclerView rvDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveries == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoDeliveriesFound;
      TextView tvNoDeliveriesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeliveriesFound == null) {
        break missingId;
      }

      id = R.id.tvNoDeliveriesFoundDesc;
      TextView tvNoDeliveriesFoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeliveriesFoundDesc == null) {
        break missingId;
      }

      // Reached only when all eight children were found. A root of any type other than
      // ConstraintLayout still fails here with ClassCastException.
      return new MyDeliveriesBinding((ConstraintLayout) rootView, btnBrowseWaitingOrder,
          ivNoDeliveriesFound, loadingView, noDeliveriesGroup, rvDeliveries, swipeRefreshLayout,
          tvNoDeliveriesFound, tvNoDeliveriesFoundDesc);
    }
    // Example: if the loading view is absent, id was last set to R.id.loadingView. The message
    // then ends with that resource's full name, and the four checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
