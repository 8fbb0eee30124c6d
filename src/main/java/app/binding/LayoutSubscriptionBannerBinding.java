/*
 * Binds R.layout.layout_subscription_banner. Its FrameLayout root doubles as the container field.
 * The binding also exposes a nested SubscribeBannerBinding built from the child with id iCoreView,
 * plus two image views. inflate inflates without attaching, adds the root to a parent on request,
 * and delegates to bind. bind resolves the children in order and throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class LayoutSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SubscribeBannerBinding coreView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  private LayoutSubscriptionBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SubscribeBannerBinding coreView,
      @NonNull ImageView ivBg, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.container = container;
    this.coreView = coreView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The FrameLayout cast runs before any lookup, so a root of another type throws
    // ClassCastException even if every child exists.
    missingId: {
      // The root view itself serves as the container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iCoreView;
      View iCoreView = ViewBindings.findChildViewById(rootView, id);
      if (iCoreView == null) {
        break missingId;
      }
      // The nested binding is built before ivBg and ivIcon are looked up, so anything thrown by
      // SubscribeBannerBinding.bind surfaces ahead of those checks.
      SubscribeBannerBinding coreView = SubscribeBannerBinding.bind(iCoreView);

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root argument and container are the same object.
      return new LayoutSubscriptionBannerBinding((FrameLayout) rootView, container, coreView, ivBg,
          ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
