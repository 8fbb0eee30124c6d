/*
 * Binds support_active_orders_card_view to typed fields: a MaterialCardView card whose
 * ConstraintLayout holds a shop icon and name, order number, status icon and text, date and
 * delivery price. inflate builds the view tree and calls bind. bind finds the eight children by id
 * in order and constructs the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SupportActiveOrderCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain ImageView, while shopIcon is an AppCompatImageView. Each lookup casts to its
   * declared type, so the view under each id must be assignable to the type given here.
   */
  @NonNull
  public final ImageView orderStatusIcon;

  @NonNull
  public final AppCompatImageView shopIcon;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView deliveryPriceText;

  @NonNull
  public final AppCompatTextView orderNumberText;

  @NonNull
  public final AppCompatTextView orderStatusText;

  @NonNull
  public final AppCompatTextView shopNameText;

  private SupportActiveOrderCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView orderStatusIcon, @NonNull AppCompatImageView shopIcon,
      @NonNull ConstraintLayout mainContainer, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView deliveryPriceText, @NonNull AppCompatTextView orderNumberText,
      @NonNull AppCompatTextView orderStatusText, @NonNull AppCompatTextView shopNameText) {
    this.rootView = rootView;
    this.orderStatusIcon = orderStatusIcon;
    this.shopIcon = shopIcon;
    this.mainContainer = mainContainer;
    this.dateText = dateText;
    this.deliveryPriceText = deliveryPriceText;
    this.orderNumberText = orderNumberText;
    this.orderStatusText = orderStatusText;
    this.shopNameText = shopNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflating with false keeps the card as the returned view, so bind gets the card root, while
   * parent still supplies LayoutParams. If attachToParent is true, parent must be non-null,
   * because addView is then called on it.
   */
  @NonNull
  public static SupportActiveOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_active_orders_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportActiveOrderCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early break the code below can name
    // exactly which view was absent.
    int id;
    missingId: {
      id = R.id.ivOrderStatus;
      ImageView orderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivShop;
      AppCompatImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.supportActiveOrderMainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      AppCompatTextView deliveryPriceText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceText == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a different root throws ClassCastException here after
      // all eight lookups have succeeded.
      return new SupportActiveOrderCardBinding((MaterialCardView) rootView, orderStatusIcon,
          shopIcon, mainContainer, dateText, deliveryPriceText, orderNumberText, orderStatusText,
          shopNameText);
    }
    // For example, a layout without tvShopName produces "Missing required view with ID:
    // <package>:id/tvShopName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
