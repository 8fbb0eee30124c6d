/*
 * Binds the category detail screen, rooted in a CoordinatorLayout, to one holder of typed
 * references. inflate creates the view tree and calls bind. bind looks up every required child by
 * id in a fixed order and leaves a labelled block at the first miss, so the code after the block
 * can throw naming that id. Three children come from included layouts: each is first found and
 * null-checked as a plain View and then passed to the matching binding class's bind. The holder
 * keeps that nested binding instead of the raw view, so the include's own children are reached
 * through it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.customeview.CategoriesContainerView;
import com.prilaria.ui.util.SearchRotatingHintView;
import com.prilaria.utils.TagsFilterContainer;

public final class CategoryDetailBinding2 implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MaterialButton btnRestFilter;

  public final CategoriesContainerView categoriesView;

  public final ConstraintLayout clData;

  public final ConstraintLayout clRecentSearch;

  public final ConstraintLayout clSearch;

  public final FrameLayout clSearchResult;

  public final CollapsingToolbarLayout ctLayout;

  public final MaterialCardView cvDisplayTypeCard;

  public final MaterialCardView cvDisplayTypeList;

  public final AppCompatEditText edSearch;

  public final SearchRotatingHintView edSearchHintRotatable;

  /**
   * A ConstraintLayout Group draws nothing itself; it lists other views by id, so a visibility
   * change set on it applies to all of them together.
   */
  public final Group historyHeader;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  public final View historySpace;

  public final AppCompatImageView ivBack;

  public final ImageView ivClose;

  public final AppCompatImageView ivDisplayTypeCard;

  public final AppCompatImageView ivDisplayTypeList;

  /**
   * Holds a nested binding, not a view: the include found under R.id.ivPromotionalComponent is
   * wrapped by SingleRecyclerBinding.bind, and callers reach its children through this field.
   */
  public final SingleRecyclerBinding ivPromotionalComponent;

  public final AppCompatImageView ivSearch;

  public final ShimmerFrameLayout listingShimmer;

  public final LinearLayout llEmptyListingView;

  public final LinearLayout llEmptyStoreView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * object, and a change made through either affects one view.
   */
  public final CoordinatorLayout rootCoordinator;

  public final LinearLayout llSearchResultsStores;

  public final ShimmerFrameLayout mainShimmerLoading;

  /**
   * Nested binding for the view found under R.id.promotionalAppbar, built by
   * PromotionalComponentBinding2.bind while this class's bind runs.
   */
  public final PromotionalComponentBinding2 promotionalAppbar;

  public final RecyclerView rvAllRestaurant;

  public final RecyclerView rvRecent;

  public final RecyclerView rvStores;

  public final ShimmerFrameLayout rvStoresShimmer;

  /**
   * Nested binding for the shimmerLoading include; only this wrapper is stored, not the raw view
   * that was found by id.
   */
  public final StoreShimmerBinding shimmerLoading;

  /**
   * Uses the same Group mechanism as historyHeader, for its own set of referenced views.
   */
  public final Group shopGroup;

  public final TagsFilterContainer tagFilterView;

  public final TextView tvClearAll;

  public final AppCompatTextView tvListHeader;

  public final AppCompatTextView tvNoResultFound;

  public final TextView tvRecentSearchLabel;

  /**
   * Private, so instances come only from bind, after each view looked up by id has passed its null
   * check.
   */
  private CategoryDetailBinding2(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MaterialButton btnRestFilter, CategoriesContainerView categoriesView,
      ConstraintLayout clData, ConstraintLayout clRecentSearch, ConstraintLayout clSearch,
      FrameLayout clSearchResult, CollapsingToolbarLayout ctLayout,
      MaterialCardView cvDisplayTypeCard, MaterialCardView cvDisplayTypeList,
      AppCompatEditText edSearch, SearchRotatingHintView edSearchHintRotatable,
      Group historyHeader, View historySpace, AppCompatImageView ivBack, ImageView ivClose,
      AppCompatImageView ivDisplayTypeCard, AppCompatImageView ivDisplayTypeList,
      SingleRecyclerBinding ivPromotionalComponent, AppCompatImageView ivSearch,
      ShimmerFrameLayout listingShimmer, LinearLayout llEmptyListingView,
      LinearLayout llEmptyStoreView, CoordinatorLayout rootCoordinator,
      LinearLayout llSearchResultsStores, ShimmerFrameLayout mainShimmerLoading,
      PromotionalComponentBinding2 promotionalAppbar, RecyclerView rvAllRestaurant,
      RecyclerView rvRecent, RecyclerView rvStores, ShimmerFrameLayout rvStoresShimmer,
      StoreShimmerBinding shimmerLoading, Group shopGroup, TagsFilterContainer tagFilterView,
      TextView tvClearAll, AppCompatTextView tvListHeader, AppCompatTextView tvNoResultFound,
      TextView tvRecentSearchLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRestFilter = btnRestFilter;
    this.categoriesView = categoriesView;
    this.clData = clData;
    this.clRecentSearch = clRecentSearch;
    this.clSearch = clSearch;
    this.clSearchResult = clSearchResult;
    this.ctLayout = ctLayout;
    this.cvDisplayTypeCard = cvDisplayTypeCard;
    this.cvDisplayTypeList = cvDisplayTypeList;
    this.edSearch = edSearch;
    this.edSearchHintRotatable = edSearchHintRotatable;
    this.historyHeader = historyHeader;
    this.historySpace = historySpace;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDisplayTypeCard = ivDisplayTypeCard;
    this.ivDisplayTypeList = ivDisplayTypeList;
    this.ivPromotionalComponent = ivPromotionalComponent;
    this.ivSearch = ivSearch;
    this.listingShimmer = listingShimmer;
    this.llEmptyListingView = llEmptyListingView;
    this.llEmptyStoreView = llEmptyStoreView;
    this.rootCoordinator = rootCoordinator;
    this.llSearchResultsStores = llSearchResultsStores;
    this.mainShimmerLoading = mainShimmerLoading;
    this.promotionalAppbar = promotionalAppbar;
    this.rvAllRestaurant = rvAllRestaurant;
    this.rvRecent = rvRecent;
    this.rvStores = rvStores;
    this.rvStoresShimmer = rvStoresShimmer;
    this.shimmerLoading = shimmerLoading;
    this.shopGroup = shopGroup;
    this.tagFilterView = tagFilterView;
    this.tvClearAll = tvClearAll;
    this.tvListHeader = tvListHeader;
    this.tvNoResultFound = tvNoResultFound;
    this.tvRecentSearchLabel = tvRecentSearchLabel;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CategoryDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the fragment's own CoordinatorLayout rather than the parent,
    // and the parent still supplies layout params; the attach step is done separately below.
    View root = inflater.inflate(R.layout.fragment_category_detail_new, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryDetailBinding2 bind(View rootView) {
    // Any missing required child leaves the block with its id set for the error below.
    int id;
    // Order matters for the reported id: lookups run top to bottom, so when several children are
    // absent, only the first one in this sequence is named in the exception.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnRestFilter;
      MaterialButton btnRestFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnRestFilter == null) {
        break missingId;
      }

      id = R.id.categoriesView;
      CategoriesContainerView categoriesView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesView == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.clRecentSearch;
      ConstraintLayout clRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (clRecentSearch == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clSearchResult;
      FrameLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.ctLayout;
      CollapsingToolbarLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.cvDisplayTypeCard;
      MaterialCardView cvDisplayTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (cvDisplayTypeCard == null) {
        break missingId;
      }

      id = R.id.cvDisplayTypeList;
      MaterialCardView cvDisplayTypeList = ViewBindings.findChildViewById(rootView, id);
      if (cvDisplayTypeList == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.edSearchHintRotatable;
      SearchRotatingHintView edSearchHintRotatable = ViewBindings.findChildViewById(rootView, id);
      if (edSearchHintRotatable == null) {
        break missingId;
      }

      id = R.id.historyHeader;
      Group historyHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyHeader == null) {
        break missingId;
      }

      id = R.id.historySpace;
      View historySpace = ViewBindings.findChildViewById(rootView, id);
      if (historySpace == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDisplayTypeCard;
      AppCompatImageView ivDisplayTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayTypeCard == null) {
        break missingId;
      }

      id = R.id.ivDisplayTypeList;
      AppCompatImageView ivDisplayTypeList = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayTypeList == null) {
        break missingId;
      }

      // The include is found and null-checked under this layout's id first, so a missing include
      // is reported here, before any lookups inside it run.
      id = R.id.ivPromotionalComponent;
      View ivPromotionalComponent = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionalComponent == null) {
        break missingId;
      }
      // Any exception thrown inside SingleRecyclerBinding.bind propagates straight out of this
      // method; it neither updates id nor reaches the shared throw below.
      SingleRecyclerBinding promotionalComponentBinding =
          SingleRecyclerBinding.bind(ivPromotionalComponent);

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.listingShimmer;
      ShimmerFrameLayout listingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (listingShimmer == null) {
        break missingId;
      }

      id = R.id.llEmptyListingView;
      LinearLayout llEmptyListingView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyListingView == null) {
        break missingId;
      }

      id = R.id.llEmptyStoreView;
      LinearLayout llEmptyStoreView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStoreView == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only beneath the root. If the
      // root is not a CoordinatorLayout, this throws ClassCastException partway through, before
      // the remaining children are checked.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.llSearchResultsStores;
      LinearLayout llSearchResultsStores = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResultsStores == null) {
        break missingId;
      }

      id = R.id.mainShimmerLoading;
      ShimmerFrameLayout mainShimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerLoading == null) {
        break missingId;
      }

      id = R.id.promotionalAppbar;
      View promotionalAppbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionalAppbar == null) {
        break missingId;
      }
      // Same two-step handling as ivPromotionalComponent: a null check under this layout's id,
      // then wrapping by the nested binding's bind. The nested binding, not the view, goes to the
      // constructor.
      PromotionalComponentBinding2 promotionalAppbarBinding =
          PromotionalComponentBinding2.bind(promotionalAppbar);

      id = R.id.rvAllRestaurant;
      RecyclerView rvAllRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (rvAllRestaurant == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.rvStores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.rvStoresShimmer;
      ShimmerFrameLayout rvStoresShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvStoresShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // The third include follows the same pattern; the nested binding is created only after all
      // earlier lookups and both earlier nested binds have succeeded.
      StoreShimmerBinding shimmerLoadingBinding = StoreShimmerBinding.bind(shimmerLoading);

      id = R.id.shopGroup;
      Group shopGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopGroup == null) {
        break missingId;
      }

      id = R.id.tagFilterView;
      TagsFilterContainer tagFilterView = ViewBindings.findChildViewById(rootView, id);
      if (tagFilterView == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvListHeader;
      AppCompatTextView tvListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeader == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      AppCompatTextView tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      id = R.id.tvRecentSearchLabel;
      TextView tvRecentSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearchLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type (three RecyclerViews, three ShimmerFrameLayouts, several
      // AppCompatImageViews), so a swap would still compile but bind the wrong view to a field.
      return new CategoryDetailBinding2((CoordinatorLayout) rootView, appBarLayout, btnRestFilter,
          categoriesView, clData, clRecentSearch, clSearch, clSearchResult, ctLayout,
          cvDisplayTypeCard, cvDisplayTypeList, edSearch, edSearchHintRotatable, historyHeader,
          historySpace, ivBack, ivClose, ivDisplayTypeCard, ivDisplayTypeList,
          promotionalComponentBinding, ivSearch, listingShimmer, llEmptyListingView,
          llEmptyStoreView, rootCoordinator, llSearchResultsStores, mainShimmerLoading,
          promotionalAppbarBinding, rvAllRestaurant, rvRecent, rvStores, rvStoresShimmer,
          shimmerLoadingBinding, shopGroup, tagFilterView, tvClearAll, tvListHeader,
          tvNoResultFound, tvRecentSearchLabel);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // layout that lacks tvClearAll but has every earlier child produces a message ending in
    // id/tvClearAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
