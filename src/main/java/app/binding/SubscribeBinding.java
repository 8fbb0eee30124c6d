package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class SubscribeBinding.
 */
public final class SubscribeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /** The cl subscribe. */
  @NonNull
  public final ConstraintLayout clSubscribe;

  /** The i core view. */
  @NonNull
  public final SubscribeBannerBinding iCoreView;

  /** The iv bg. */
  @NonNull
  public final AppCompatImageView ivBg;

  /** The iv icon. */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Instantiates a new subscribe binding.

   * @param rootView the root view
   * @param clSubscribe the cl subscribe
   * @param iCoreView the i core view
   * @param ivBg the iv bg
   * @param ivIcon the iv icon
   */
  private SubscribeBinding(@NonNull CoordinatorLayout rootView,
                           @NonNull ConstraintLayout clSubscribe, @NonNull SubscribeBannerBinding iCoreView,
                           @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivIcon) {
    // iCoreView holds a nested binding, not a raw view.
    this.rootView = rootView;
    this.clSubscribe = clSubscribe;
    this.iCoreView = iCoreView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
  }

  /**
   * The root is the CoordinatorLayout passed to bind, unlike most bindings here, which use a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the subscribe binding
   */
  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId: {
      id = R.id.clSubscribe;
      ConstraintLayout clSubscribe = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.iCoreView;
      // Fetched as a plain View because it is the root of an included layout, which gets its own
      // binding below.
      View iCoreView = ViewBindings.findChildViewById(rootView, id);
      if (iCoreView == null) {
        break missingId;
      }
      // The nested bind runs before ivBg and ivIcon are looked up and throws its own exception if
      // the banner lacks one of its children.
      SubscribeBannerBinding binding_iCoreView = SubscribeBannerBinding.bind(iCoreView);

      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new SubscribeBinding((CoordinatorLayout) rootView, clSubscribe, binding_iCoreView,
          ivBg, ivIcon);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
