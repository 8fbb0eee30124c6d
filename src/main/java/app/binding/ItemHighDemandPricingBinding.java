/*
 * Binds an item layout whose FrameLayout root holds a single pricing banner view. inflate creates
 * the layout and hands its root to bind, which looks up the banner and treats the root itself as
 * container. bind then builds the instance, or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.shopmenu.BuyerHighDemandPricingBannerView;

public final class ItemHighDemandPricingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BuyerHighDemandPricingBannerView demandPriceBanner;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  private ItemHighDemandPricingBinding(@NonNull FrameLayout rootView,
      @NonNull BuyerHighDemandPricingBannerView demandPriceBanner,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.demandPriceBanner = demandPriceBanner;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighDemandPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes false, so the root is never attached here; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_high_demand_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighDemandPricingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.demandPriceBanner;
      BuyerHighDemandPricingBannerView demandPriceBanner = ViewBindings.findChildViewById(rootView, id);
      if (demandPriceBanner == null) {
        break missingId;
      }

      // The cast follows the banner lookup: a missing banner is reported first, and a root of
      // another type then fails with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemHighDemandPricingBinding((FrameLayout) rootView, demandPriceBanner, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
