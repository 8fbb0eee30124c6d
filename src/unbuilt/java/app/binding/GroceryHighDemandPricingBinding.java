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

/**
 * Binding for the grocery high-demand pricing item. rootLayout and the private root refer to the
 * same FrameLayout.
 */
public final class GroceryHighDemandPricingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BuyerHighDemandPricingBannerView demandPriceBanner;

  @NonNull
  public final FrameLayout rootLayout;

  private GroceryHighDemandPricingBinding(@NonNull FrameLayout rootView,
      @NonNull BuyerHighDemandPricingBannerView demandPriceBanner,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.demandPriceBanner = demandPriceBanner;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryHighDemandPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when asked, happens after inflation.
    View root = inflater.inflate(R.layout.item_grocery_high_demand_pricing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryHighDemandPricingBinding bind(@NonNull View rootView) {
    int id;
    // Only the banner needs a lookup; the root layout is the view passed in.
    missingId: {
      id = R.id.demandPriceBanner;
      BuyerHighDemandPricingBannerView demandPriceBanner = ViewBindings.findChildViewById(rootView, id);
      if (demandPriceBanner == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this cast fails with ClassCastException if
      // the layout root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new GroceryHighDemandPricingBinding((FrameLayout) rootView, demandPriceBanner,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
