package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class SearchItemsBinding.
 */
public final class SearchItemsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** The end guideline. */
  @NonNull public final Guideline endGuideline;

  /** The ll empty store view. */
  @NonNull public final NoResultForBinding llEmptyStoreView;

  /** The ll shimmer items. */
  @NonNull public final LinearRootBinding llShimmerItems;

  /** The rv store items. */
  @NonNull public final RecyclerView rvStoreItems;

  /** The shimmer effect. */
  @NonNull public final ShimmerFrameLayout shimmerEffect;

  /** The start guideline. */
  @NonNull public final Guideline startGuideline;

  /**
   * Instantiates a new search items binding.

   * @param rootView the root view
   * @param endGuideline the end guideline
   * @param llEmptyStoreView the ll empty store view
   * @param llShimmerItems the ll shimmer items
   * @param rvStoreItems the rv store items
   * @param shimmerEffect the shimmer effect
   * @param startGuideline the start guideline
   */
  private SearchItemsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline,
      @NonNull NoResultForBinding llEmptyStoreView,
      @NonNull LinearRootBinding llShimmerItems,
      @NonNull RecyclerView rvStoreItems,
      @NonNull ShimmerFrameLayout shimmerEffect,
      @NonNull Guideline startGuideline) {
    // Two of the fields hold nested bindings for included layouts rather than raw views.
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.llEmptyStoreView = llEmptyStoreView;
    this.llShimmerItems = llShimmerItems;
    this.rvStoreItems = rvStoreItems;
    this.shimmerEffect = shimmerEffect;
    this.startGuideline = startGuideline;
  }

  /**
   * The root is the ConstraintLayout passed to bind, not a looked-up child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @return the search items binding
   */
  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the search items binding
   */
  @NonNull
  public static SearchItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_items, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the search items binding
   */
  @NonNull
  public static SearchItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId: {
      id = R.id.endGuideline;
      // Guidelines are required too; removing one from the layout makes bind throw.
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.llEmptyStoreView;
      View llEmptyStoreView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStoreView == null) {
        break missingId;
      }
      // The nested bind throws its own exception before the remaining lookups if the included
      // layout lacks one of its children.
      NoResultForBinding binding_llEmptyStoreView = NoResultForBinding.bind(llEmptyStoreView);

      id = R.id.llShimmerItems;
      View llShimmerItems = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerItems == null) {
        break missingId;
      }
      // The included shimmer rows get their own binding, which is checked the same way.
      LinearRootBinding binding_llShimmerItems = LinearRootBinding.bind(llShimmerItems);

      id = R.id.rvStoreItems;
      RecyclerView rvStoreItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStoreItems == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new SearchItemsBinding(
          (ConstraintLayout) rootView,
          endGuideline,
          binding_llEmptyStoreView,
          binding_llShimmerItems,
          rvStoreItems,
          shimmerEffect,
          startGuideline);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
