/*
 * Holds typed references to the views of the category detail screen layout, so callers use fields
 * instead of repeated id lookups. A caller either calls inflate, which inflates
 * R.layout.fragment_category_detail and then delegates to bind, or calls bind on a view it already
 * has. bind looks up each id among the root's descendants in a fixed order. It stops at the first
 * absent id and throws a NullPointerException naming it, and only when every lookup succeeds does
 * it build an instance. The root is treated as a CoordinatorLayout, and one included section is
 * wrapped in its own StoreShimmerBinding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding describes one inflated view tree for its whole life, and each view field has
 * been checked non-null by bind before the constructor runs.
 */
public final class CategoryDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clData;

  public final ConstraintLayout clFeaturedStore;

  public final ConstraintLayout clRecentSearch;

  public final FrameLayout clSearchResult;

  public final FrameLayout clSearchView;

  public final ConstraintLayout clToolbar;

  public final MaterialCardView cvDisplayTypeCard;

  public final MaterialCardView cvDisplayTypeList;

  public final AppCompatEditText edSearch;

  public final Group historyHeader;

  public final View historySpace;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivBackSearch;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivDisplayTypeCard;

  public final AppCompatImageView ivDisplayTypeList;

  public final ImageView ivSearch;

  public final ShimmerFrameLayout listingShimmer;

  public final LinearLayout llEmptyListingView;

  public final LinearLayout llEmptyStoreView;

  /**
   * Refers to the same object as rootView: bind casts the root for it rather than searching,
   * because the child search used there never matches the root itself.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout llSearchResultsStores;

  /**
   * A nested binding rather than a view: bind finds the included section's top view and passes it
   * to StoreShimmerBinding.bind, so callers reach that section's inner views through this field.
   */
  public final StoreShimmerBinding mainShimmerChildren;

  public final ShimmerFrameLayout mainShimmerLoading;

  public final RecyclerView rvAllRestaurant;

  public final RecyclerView rvCategoryFilters;

  public final RecyclerView rvOffers;

  public final RecyclerView rvRecent;

  public final RecyclerView rvStores;

  public final ShimmerFrameLayout rvStoresShimmer;

  public final Group shopGroup;

  public final Toolbar toolbarContainer;

  public final TextView tvClearAll;

  public final TextView tvDisplayTypeCard;

  public final TextView tvDisplayTypeList;

  public final TextView tvListHeader;

  public final TextView tvPromotedHeader;

  public final TextView tvRecentSearchLabel;

  public final TextView tvTitle;

  public final View view;

  /**
   * Only stores the arguments, because all checking happens in bind first. The argument order must
   * match the fields one for one: many neighbours share a type, so a swapped pair of RecyclerViews
   * or TextViews would still compile and silently point fields at the wrong views.
   */
  private CategoryDetailBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, ConstraintLayout clData,
      ConstraintLayout clFeaturedStore, ConstraintLayout clRecentSearch,
      FrameLayout clSearchResult, FrameLayout clSearchView,
      ConstraintLayout clToolbar, MaterialCardView cvDisplayTypeCard,
      MaterialCardView cvDisplayTypeList, AppCompatEditText edSearch,
      Group historyHeader, View historySpace, AppCompatImageView ivBack,
      AppCompatImageView ivBackSearch, AppCompatImageView ivClose,
      AppCompatImageView ivDisplayTypeCard, AppCompatImageView ivDisplayTypeList,
      ImageView ivSearch, ShimmerFrameLayout listingShimmer,
      LinearLayout llEmptyListingView, LinearLayout llEmptyStoreView,
      CoordinatorLayout coordinatorLayout, LinearLayout llSearchResultsStores,
      StoreShimmerBinding mainShimmerChildren,
      ShimmerFrameLayout mainShimmerLoading, RecyclerView rvAllRestaurant,
      RecyclerView rvCategoryFilters, RecyclerView rvOffers,
      RecyclerView rvRecent, RecyclerView rvStores,
      ShimmerFrameLayout rvStoresShimmer, Group shopGroup,
      Toolbar toolbarContainer, TextView tvClearAll,
      TextView tvDisplayTypeCard, TextView tvDisplayTypeList,
      TextView tvListHeader, TextView tvPromotedHeader,
      TextView tvRecentSearchLabel, TextView tvTitle, View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clData = clData;
    this.clFeaturedStore = clFeaturedStore;
    this.clRecentSearch = clRecentSearch;
    this.clSearchResult = clSearchResult;
    this.clSearchView = clSearchView;
    this.clToolbar = clToolbar;
    this.cvDisplayTypeCard = cvDisplayTypeCard;
    this.cvDisplayTypeList = cvDisplayTypeList;
    this.edSearch = edSearch;
    this.historyHeader = historyHeader;
    this.historySpace = historySpace;
    this.ivBack = ivBack;
    this.ivBackSearch = ivBackSearch;
    this.ivClose = ivClose;
    this.ivDisplayTypeCard = ivDisplayTypeCard;
    this.ivDisplayTypeList = ivDisplayTypeList;
    this.ivSearch = ivSearch;
    this.listingShimmer = listingShimmer;
    this.llEmptyListingView = llEmptyListingView;
    this.llEmptyStoreView = llEmptyStoreView;
    this.coordinatorLayout = coordinatorLayout;
    this.llSearchResultsStores = llSearchResultsStores;
    this.mainShimmerChildren = mainShimmerChildren;
    this.mainShimmerLoading = mainShimmerLoading;
    this.rvAllRestaurant = rvAllRestaurant;
    this.rvCategoryFilters = rvCategoryFilters;
    this.rvOffers = rvOffers;
    this.rvRecent = rvRecent;
    this.rvStores = rvStores;
    this.rvStoresShimmer = rvStoresShimmer;
    this.shopGroup = shopGroup;
    this.toolbarContainer = toolbarContainer;
    this.tvClearAll = tvClearAll;
    this.tvDisplayTypeCard = tvDisplayTypeCard;
    this.tvDisplayTypeList = tvDisplayTypeList;
    this.tvListHeader = tvListHeader;
    this.tvPromotedHeader = tvPromotedHeader;
    this.tvRecentSearchLabel = tvRecentSearchLabel;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout the binding was built from; this is the view a caller
    // attaches or uses as its content.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  public static CategoryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, so whether to attach is decided separately below.
    View root = inflater.inflate(R.layout.fragment_category_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, before any id lookup runs.
      parent.addView(root);
    }
    // The fresh view goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout whose descendants include every id looked up below. A
   * missing id makes this throw NullPointerException, and a root of another type makes the casts
   * throw ClassCastException.
   */
  public static CategoryDetailBinding bind(View rootView) {
    // Holds the id currently being tried; when a lookup fails, control leaves the block with id
    // still set, and the message below reports that id.
    int id;
    // A labelled block used as a forward jump: each break skips the remaining lookups and the
    // return, landing on the throw after the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, not the root. Its result is assigned to
      // the declared type, so a view of another class under this id would fail with
      // ClassCastException at this assignment rather than returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      // Order decides what is reported: if both clData and tvTitle were absent, the break here
      // ends the search, so only clData is named, and restoring it would then reveal tvTitle.
      if (clData == null) {
        break missingId;
      }

      id = R.id.clFeaturedStore;
      ConstraintLayout clFeaturedStore = ViewBindings.findChildViewById(rootView, id);
      if (clFeaturedStore == null) {
        break missingId;
      }

      id = R.id.clRecentSearch;
      ConstraintLayout clRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (clRecentSearch == null) {
        break missingId;
      }

      id = R.id.clSearchResult;
      FrameLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.clSearchView;
      FrameLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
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

      id = R.id.ivBackSearch;
      AppCompatImageView ivBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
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

      // Here the value is the root itself, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, but only when none of the
      // earlier ids was missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.llSearchResultsStores;
      LinearLayout llSearchResultsStores = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResultsStores == null) {
        break missingId;
      }

      id = R.id.mainShimmerChildren;
      // The included section is fetched as a plain View; its typed wrapper is built just after the
      // null check.
      View mainShimmerChildren = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerChildren == null) {
        break missingId;
      }
      // Builds the nested binding from that view. Anything StoreShimmerBinding.bind throws
      // propagates out of this method unchanged, because nothing here catches it.
      StoreShimmerBinding binding_mainShimmerChildren = StoreShimmerBinding.bind(mainShimmerChildren);

      id = R.id.mainShimmerLoading;
      ShimmerFrameLayout mainShimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerLoading == null) {
        break missingId;
      }

      id = R.id.rvAllRestaurant;
      RecyclerView rvAllRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (rvAllRestaurant == null) {
        break missingId;
      }

      id = R.id.rvCategoryFilters;
      RecyclerView rvCategoryFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryFilters == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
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

      id = R.id.shopGroup;
      Group shopGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopGroup == null) {
        break missingId;
      }

      // The resource id uses an underscore, while the field built from it is camel case, so a
      // search for one name will not find the other.
      id = R.id.toolbar_container;
      Toolbar toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvDisplayTypeCard;
      TextView tvDisplayTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTypeCard == null) {
        break missingId;
      }

      id = R.id.tvDisplayTypeList;
      TextView tvDisplayTypeList = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTypeList == null) {
        break missingId;
      }

      id = R.id.tvListHeader;
      TextView tvListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeader == null) {
        break missingId;
      }

      id = R.id.tvPromotedHeader;
      TextView tvPromotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedHeader == null) {
        break missingId;
      }

      id = R.id.tvRecentSearchLabel;
      TextView tvRecentSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearchLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // and coordinatorLayout, the same object, is passed separately to fill its own field.
      return new CategoryDetailBinding((CoordinatorLayout) rootView, appBarLayout, clData,
          clFeaturedStore, clRecentSearch, clSearchResult, clSearchView, clToolbar,
          cvDisplayTypeCard, cvDisplayTypeList, edSearch, historyHeader, historySpace, ivBack,
          ivBackSearch, ivClose, ivDisplayTypeCard, ivDisplayTypeList, ivSearch, listingShimmer,
          llEmptyListingView, llEmptyStoreView, coordinatorLayout, llSearchResultsStores,
          binding_mainShimmerChildren, mainShimmerLoading, rvAllRestaurant, rvCategoryFilters,
          rvOffers, rvRecent, rvStores, rvStoresShimmer, shopGroup, toolbarContainer, tvClearAll,
          tvDisplayTypeCard, tvDisplayTypeList, tvListHeader, tvPromotedHeader, tvRecentSearchLabel,
          tvTitle, view);
    }
    // getResourceName turns the numeric id into its full resource name, made of package, type and
    // entry, so the message names the view. This call itself throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers are not forced to handle it; concat
    // joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
