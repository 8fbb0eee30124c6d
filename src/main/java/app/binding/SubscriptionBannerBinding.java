/*
 * Binds R.layout.item_layout_subscription_banner with the same shape as
 * LayoutSubscriptionBannerBinding. That means a FrameLayout root that is also the container field,
 * a nested SubscribeBannerBinding for the iCoreView child, and two image views. inflate only
 * inflates and attaches on request. bind does the lookups and throws on the first missing id.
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

public final class SubscriptionBannerBinding implements ViewBinding {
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

  private SubscriptionBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull SubscribeBannerBinding coreView, @NonNull ImageView ivBg, @NonNull ImageView ivIcon) {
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
   * Passing false lets parent supply layout parameters without attaching; the addView below
   * attaches only on request, and parent must be non-null in that case.
   */
  @NonNull
  public static SubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The root is cast to FrameLayout before any child lookup, so a root of another type fails
    // with ClassCastException first.
    missingId: {
      // The root view itself serves as the container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iCoreView;
      View iCoreView = ViewBindings.findChildViewById(rootView, id);
      if (iCoreView == null) {
        break missingId;
      }
      // The nested bind runs before ivBg and ivIcon are checked, so its failures come first.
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

      return new SubscriptionBannerBinding((FrameLayout) rootView, container, coreView, ivBg,
          ivIcon);
    }
    // id still holds the lookup that failed, which can only be iCoreView, ivBg or ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
