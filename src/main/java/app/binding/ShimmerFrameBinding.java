/*
 * Wraps a ShimmerFrameLayout that already exists. bind only checks for null and casts, so rootView
 * and shimmerRoot refer to the same object, and callers pass in a view they already have.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  private ShimmerFrameBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerRoot) {
    this.rootView = rootView;
    this.shimmerRoot = shimmerRoot;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFrameBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard before the cast, which would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

    return new ShimmerFrameBinding((ShimmerFrameLayout) rootView, shimmerRoot);
  }
}
