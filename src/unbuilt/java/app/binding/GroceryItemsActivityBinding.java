package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;

/**
 * Activity root binding; the one-argument inflate creates it with no parent for use as a content
 * view.
 */
public final class GroceryItemsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView groceryList;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final OrderNowMenuBinding orderNow;

  @NonNull
  public final GrocerySearchBinding searchToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  private GroceryItemsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView groceryList,
      @NonNull LottieAnimationView loadingView, @NonNull OrderNowMenuBinding orderNow,
      @NonNull GrocerySearchBinding searchToolbar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groceryList = groceryList;
    this.loadingView = loadingView;
    this.orderNow = orderNow;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryItemsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryItemsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grocery_items, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryItemsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The order-now include is bound through its own binding after the include itself is found.
      id = R.id.clOrderNow;
      View clOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNow == null) {
        break missingId;
      }
      OrderNowMenuBinding orderNow = OrderNowMenuBinding.bind(clOrderNow);

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvGrocery;
      RecyclerView groceryList = ViewBindings.findChildViewById(rootView, id);
      if (groceryList == null) {
        break missingId;
      }

      // The search toolbar include gets the same two-step handling; failures inside its nested
      // bind are not caught here.
      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      GrocerySearchBinding binding_searchToolbar = GrocerySearchBinding.bind(searchToolbar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GroceryItemsActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          groceryList, loadingView, orderNow, binding_searchToolbar, toolbar);
    }
    // Reached only by a break out of the labeled block, naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
