package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class BannerCarouselItemBinding.
 */
public final class BannerCarouselItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** The banner root. */
  @NonNull public final ConstraintLayout bannerRoot;

  /** The iv banner. */
  @NonNull public final ShapeableImageView ivBanner;

  /**
   * Instantiates a new banner carousel item binding.

   * @param rootView the root view
   * @param bannerRoot the banner root
   * @param ivBanner the iv banner
   */
  private BannerCarouselItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerRoot,
      @NonNull ShapeableImageView ivBanner) {
    // rootView and bannerRoot are always the same object; see bind.
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.ivBanner = ivBanner;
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
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the banner carousel item binding
   */
  @NonNull
  public static BannerCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_banner_carousal_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the banner carousel item binding
   */
  @NonNull
  public static BannerCarouselItemBinding bind(@NonNull View rootView) {
    // The only required child is the banner image; a missing one is reported by its resource name.
    int id;
    missingId: {
      // bannerRoot is the root itself, so it is never looked up; it throws ClassCastException
      // unless the root is a ConstraintLayout.
      ConstraintLayout bannerRoot = (ConstraintLayout) rootView;

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new BannerCarouselItemBinding((ConstraintLayout) rootView, bannerRoot, ivBanner);
    }
    // Reached only when ivBanner is null, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
