/*
 * Holds references to a shimmer loading placeholder: a LinearLayout root containing two
 * LinearLayout sections. Only bind exists. It finds both sections by id, in order, and builds the
 * binding or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shimmerCategory3Item;

  @NonNull
  public final LinearLayout shimmerViewRecentOrder;

  private ShimmerLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shimmerCategory3Item, @NonNull LinearLayout shimmerViewRecentOrder) {
    this.rootView = rootView;
    this.shimmerCategory3Item = shimmerCategory3Item;
    this.shimmerViewRecentOrder = shimmerViewRecentOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmerCategory3Item;
      LinearLayout shimmerCategory3Item = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategory3Item == null) {
        break missingId;
      }

      // Reached only if the first section was found; if both are missing, the error names
      // shimmerCategory3Item.
      id = R.id.shimmerViewRecentOrder;
      LinearLayout shimmerViewRecentOrder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewRecentOrder == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups, so a root that contains both children
      // but is not a LinearLayout fails with ClassCastException at this point.
      return new ShimmerLoadingBinding((LinearLayout) rootView, shimmerCategory3Item,
          shimmerViewRecentOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
