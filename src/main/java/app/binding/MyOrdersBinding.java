/*
 * Holds typed references to the views of the my-orders layout: a RecyclerView inside a
 * SwipeRefreshLayout, a loading animation, and an empty-state set made of an icon, a title, an
 * instruction text and a button. inflate creates the layout and passes its root to bind. bind
 * looks up eight children in a fixed order and stops at the first one missing, throwing an
 * exception with that id's resource name. The resulting object keeps no state besides these final
 * references, all set once in the constructor.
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

public final class MyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton browseStoresButton;

  @NonNull
  public final AppCompatImageView noOrdersIcon;

  /**
   * This is the same object getRoot returns; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * A ConstraintLayout Group has no visible content of its own; its visibility is applied to the
   * views it references.
   */
  @NonNull
  public final Group noOrdersGroup;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView noOrdersTitle;

  @NonNull
  public final TextView noOrdersInstruction;

  private MyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton browseStoresButton, @NonNull AppCompatImageView noOrdersIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView loadingView,
      @NonNull Group noOrdersGroup, @NonNull RecyclerView ordersList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView noOrdersTitle,
      @NonNull TextView noOrdersInstruction) {
    this.rootView = rootView;
    this.browseStoresButton = browseStoresButton;
    this.noOrdersIcon = noOrdersIcon;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.noOrdersGroup = noOrdersGroup;
    this.ordersList = ordersList;
    this.refreshLayout = refreshLayout;
    this.noOrdersTitle = noOrdersTitle;
    this.noOrdersInstruction = noOrdersInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters. The root is
   * added by hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBrowseStores;
      MaterialButton browseStoresButton = ViewBindings.findChildViewById(rootView, id);
      if (browseStoresButton == null) {
        break missingId;
      }

      id = R.id.ivNoOrdersFound;
      AppCompatImageView noOrdersIcon = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersIcon == null) {
        break missingId;
      }

      // The root doubles as contentLayout. Because this cast comes after two lookups, a missing
      // button or icon is reported before a wrong root type would raise a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noOrdersGroup;
      Group noOrdersGroup = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersGroup == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoOrdersFound;
      TextView noOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersTitle == null) {
        break missingId;
      }

      id = R.id.tvNoOrdersInstruction;
      TextView noOrdersInstruction = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersInstruction == null) {
        break missingId;
      }

      return new MyOrdersBinding((ConstraintLayout) rootView, browseStoresButton, noOrdersIcon,
          contentLayout, loadingView, noOrdersGroup, ordersList, refreshLayout, noOrdersTitle,
          noOrdersInstruction);
    }
    // getResourceName turns the numeric id left by the last lookup into its full resource name.
    // For example, a missing list is reported by the name of rvOrders rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
