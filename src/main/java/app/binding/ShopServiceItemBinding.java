/*
 * Binds a shop-service row: an icon inside a MaterialCardView, two TextViews and two Guideline
 * helpers. The only entry point is bind on an existing root; SpecialServiceCheckoutBinding calls
 * it on the view it finds under clServiceDetail. The lookups run in a fixed order, and the first
 * missing id is reported by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class ShopServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object getRoot returns, filled by the single cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * A Guideline is an invisible ConstraintLayout helper used as an anchor for constraints, yet
   * bind still requires it to exist under the root.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView shopIcon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView shopName;

  private ShopServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull Guideline endGuideline,
      @NonNull AppCompatImageView shopIcon, @NonNull MaterialCardView iconCard,
      @NonNull Guideline startGuideline, @NonNull TextView serviceName,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.endGuideline = endGuideline;
    this.shopIcon = shopIcon;
    this.iconCard = iconCard;
    this.startGuideline = startGuideline;
    this.serviceName = serviceName;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout raises a ClassCastException
      // before any id is checked. When the call comes from SpecialServiceCheckoutBinding, that
      // exception passes straight out of the caller's bind.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      AppCompatImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.mcvIcon;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      return new ShopServiceItemBinding((ConstraintLayout) rootView, itemLayout, endGuideline,
          shopIcon, iconCard, startGuideline, serviceName, shopName);
    }
    // When this method was reached from SpecialServiceCheckoutBinding, the name reported here is
    // this row's inner id, not clServiceDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
