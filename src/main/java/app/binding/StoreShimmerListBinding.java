/*
 * Binds an already inflated shimmer placeholder layout whose root is a LinearLayout; bind is its
 * only factory. It resolves the horizontal scroll view first and then the inner store list by id,
 * and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class StoreShimmerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView itemsShimmerScroll;

  /**
   * A child LinearLayout found by R.id.llStoreShimmerList, separate from the root even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout storeShimmerList;

  private StoreShimmerListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView itemsShimmerScroll, @NonNull LinearLayout storeShimmerList) {
    this.rootView = rootView;
    this.itemsShimmerScroll = itemsShimmerScroll;
    this.storeShimmerList = storeShimmerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreShimmerListBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id of the view that was absent.
    int id;
    missingId: {
      id = R.id.hsvItemsShimmer;
      HorizontalScrollView itemsShimmerScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemsShimmerScroll == null) {
        break missingId;
      }

      id = R.id.llStoreShimmerList;
      LinearLayout storeShimmerList = ViewBindings.findChildViewById(rootView, id);
      if (storeShimmerList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // after both lookups have passed.
      return new StoreShimmerListBinding((LinearLayout) rootView, itemsShimmerScroll,
          storeShimmerList);
    }
    // Reached only through a break. For example, if hsvItemsShimmer is absent, id is
    // R.id.hsvItemsShimmer and llStoreShimmerList is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
