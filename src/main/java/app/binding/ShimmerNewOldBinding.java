/*
 * Binds a shimmer placeholder whose root is a `ShimmerFrameLayout` holding two `LinearLayout`
 * children. `bind` takes an already inflated view. The root is stored as both `rootView` and
 * `containerShimmerIcon`, so `getRoot()` and that field return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilaria.R;

public final class ShimmerNewOldBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout containerShimmerIcon;

  public final LinearLayout llNew;

  public final LinearLayout llOld;

  private ShimmerNewOldBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout containerShimmerIcon, LinearLayout llNew, LinearLayout llOld) {
    this.rootView = rootView;
    this.containerShimmerIcon = containerShimmerIcon;
    this.llNew = llNew;
    this.llOld = llOld;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerNewOldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llNew;
      LinearLayout llNew = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.llOld;
      LinearLayout llOld = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOld == null) {
        break missingId;
      }

      // The root cast comes after both child lookups. A root of another type that still holds
      // `llNew` and `llOld` fails here with a `ClassCastException`, not with the missing-ID
      // message.
      ShimmerFrameLayout containerShimmerIcon = (ShimmerFrameLayout) rootView;

      return new ShimmerNewOldBinding(containerShimmerIcon, containerShimmerIcon, llNew, llOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
