package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;
import com.prilaria.service.grocery.view.GroceryHeaderView;

/**
 * Typed holder for the views of R.layout.activity_grocery_detail. Every field is filled once by
 * bind() and is never null, so callers can use them without checks.
 */
public final class GroceryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * This holds a nested binding for an included layout, not a plain view. Reach its inner views
   * through this object's own fields.
   */
  @NonNull
  public final OrderNowMenuBinding clOrderNow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final BannerSliderBinding groceryBanners;

  @NonNull
  public final GroceryHeaderView groceryHeaderView;

  @NonNull
  public final LinearLayout llMainGroceryBanners;

  @NonNull
  public final IconListBinding llOurPartners;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LottieAnimationView loadingViewCategory;

  @NonNull
  public final RecyclerView rvGroceryCategories;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCategory;

  private GroceryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clData,
      @NonNull OrderNowMenuBinding clOrderNow, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull BannerSliderBinding groceryBanners,
      @NonNull GroceryHeaderView groceryHeaderView, @NonNull LinearLayout llMainGroceryBanners,
      @NonNull IconListBinding llOurPartners, @NonNull LottieAnimationView loadingView,
      @NonNull LottieAnimationView loadingViewCategory,
      @NonNull RecyclerView rvGroceryCategories, @NonNull SearchToolbarBinding searchToolbar,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clData = clData;
    this.clOrderNow = clOrderNow;
    this.collapsingToolbar = collapsingToolbar;
    this.groceryBanners = groceryBanners;
    this.groceryHeaderView = groceryHeaderView;
    this.llMainGroceryBanners = llMainGroceryBanners;
    this.llOurPartners = llOurPartners;
    this.loadingView = loadingView;
    this.loadingViewCategory = loadingViewCategory;
    this.rvGroceryCategories = rvGroceryCategories;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was passed to bind(). It is not a copy or a fresh lookup, so it has
    // the same parent and attachment state the caller gave it.
    return rootView;
  }

  @NonNull
  public static GroceryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Callers that need
    // sizing from a parent should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so bind() sees the detached root, even when the caller asked
    // to attach. The parent is still used so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_grocery_detail, parent, false);
    // attachToParent must only be true with a non-null parent; otherwise addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Code after it runs only
    // when some required view is absent, and by then id holds the first missing id in the order
    // below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.clOrderNow;
      View clOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNow == null) {
        break missingId;
      }
      // The included layout is bound right after its container is found. Any required view missing
      // inside that include fails in the nested bind(), before the later ids here are checked.
      OrderNowMenuBinding binding_clOrderNow = OrderNowMenuBinding.bind(clOrderNow);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.groceryBanners;
      View groceryBanners = ViewBindings.findChildViewById(rootView, id);
      if (groceryBanners == null) {
        break missingId;
      }
      BannerSliderBinding binding_groceryBanners = BannerSliderBinding.bind(groceryBanners);

      id = R.id.groceryHeaderView;
      GroceryHeaderView groceryHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (groceryHeaderView == null) {
        break missingId;
      }

      id = R.id.llMainGroceryBanners;
      LinearLayout llMainGroceryBanners = ViewBindings.findChildViewById(rootView, id);
      if (llMainGroceryBanners == null) {
        break missingId;
      }

      id = R.id.llOurPartners;
      View llOurPartners = ViewBindings.findChildViewById(rootView, id);
      if (llOurPartners == null) {
        break missingId;
      }
      IconListBinding binding_llOurPartners = IconListBinding.bind(llOurPartners);

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingViewCategory;
      LottieAnimationView loadingViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewCategory == null) {
        break missingId;
      }

      id = R.id.rvGroceryCategories;
      RecyclerView rvGroceryCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvGroceryCategories == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      SearchToolbarBinding binding_searchToolbar = SearchToolbarBinding.bind(searchToolbar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a CoordinatorLayout. Binding any other root
      // view throws ClassCastException even if every child id is present.
      return new GroceryDetailBinding((CoordinatorLayout) rootView, appBarLayout, clData,
          binding_clOrderNow, collapsingToolbar, binding_groceryBanners, groceryHeaderView,
          llMainGroceryBanners, binding_llOurPartners, loadingView, loadingViewCategory,
          rvGroceryCategories, binding_searchToolbar, toolbar, tvCategory);
    }
    // getResourceName throws Resources.NotFoundException for an id this package does not define.
    // The thrown message then names the resource instead of this view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout that lacks any
    // listed id fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
