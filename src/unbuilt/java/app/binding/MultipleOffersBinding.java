package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Holds typed references to the views of the multiple-offers card. Every field is assigned once
 * and is non-null after bind.
 */
public final class MultipleOffersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView acceptOfferAnimation;

  @NonNull
  public final LinearLayout acceptOfferLayout;

  @NonNull
  public final FrameLayout acceptOfferContainer;

  @NonNull
  public final TextView bestOfferText;

  @NonNull
  public final Group deliveryCostGroup;

  @NonNull
  public final AmountCurrencyTextView deliveryCostText;

  @NonNull
  public final MaterialCardView offerCard;

  @NonNull
  public final TextView distanceKmText;

  @NonNull
  public final ImageView courierIcon;

  @NonNull
  public final TextView discountCurrencyText;

  @NonNull
  public final AppCompatTextView discountPriceText;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final TextView noOfOrdersText;

  @NonNull
  public final ImageView ordersIcon;

  @NonNull
  public final LottieAnimationView rejectAnimation;

  @NonNull
  public final FrameLayout rejectContainer;

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView nearToPickupText;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private so that instances only come from bind. Arguments are in field order, which differs
   * from the lookup order in bind.
   */
  private MultipleOffersBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView acceptOfferAnimation, @NonNull LinearLayout acceptOfferLayout,
      @NonNull FrameLayout acceptOfferContainer, @NonNull TextView bestOfferText,
      @NonNull Group deliveryCostGroup, @NonNull AmountCurrencyTextView deliveryCostText,
      @NonNull MaterialCardView offerCard, @NonNull TextView distanceKmText,
      @NonNull ImageView courierIcon, @NonNull TextView discountCurrencyText,
      @NonNull AppCompatTextView discountPriceText, @NonNull ImageView distanceIcon,
      @NonNull TextView noOfOrdersText, @NonNull ImageView ordersIcon,
      @NonNull LottieAnimationView rejectAnimation, @NonNull FrameLayout rejectContainer,
      @NonNull Group ratingGroup, @NonNull ImageView starIcon, @NonNull TextView nearToPickupText,
      @NonNull TextView rejectText, @NonNull TextView distanceText, @NonNull TextView ratingText,
      @NonNull TextView userNameText, @NonNull ConstraintLayout mainLayout,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.acceptOfferAnimation = acceptOfferAnimation;
    this.acceptOfferLayout = acceptOfferLayout;
    this.acceptOfferContainer = acceptOfferContainer;
    this.bestOfferText = bestOfferText;
    this.deliveryCostGroup = deliveryCostGroup;
    this.deliveryCostText = deliveryCostText;
    this.offerCard = offerCard;
    this.distanceKmText = distanceKmText;
    this.courierIcon = courierIcon;
    this.discountCurrencyText = discountCurrencyText;
    this.discountPriceText = discountPriceText;
    this.distanceIcon = distanceIcon;
    this.noOfOrdersText = noOfOrdersText;
    this.ordersIcon = ordersIcon;
    this.rejectAnimation = rejectAnimation;
    this.rejectContainer = rejectContainer;
    this.ratingGroup = ratingGroup;
    this.starIcon = starIcon;
    this.nearToPickupText = nearToPickupText;
    this.rejectText = rejectText;
    this.distanceText = distanceText;
    this.ratingText = ratingText;
    this.userNameText = userNameText;
    this.mainLayout = mainLayout;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
  }

  /**
   * Returns the same card object that bind also stores as offerCard.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the offer card. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static MultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the card root. This keeps the cast in
    // bind valid.
    View root = inflater.inflate(R.layout.view_multiple_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleOffersBinding bind(@NonNull View rootView) {
    // Last id attempted; read only on the failure path after the block.
    int id;
    // A break from any check skips the return and falls through to the error.
    missingId: {
      // Lookups search the children of rootView, not rootView itself, so the root's own id can
      // never satisfy one of these.
      id = R.id.clMain;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Group and Guideline are looked up like any other view. Removing them from the layout
      // therefore makes bind fail, even though they draw nothing.
      id = R.id.deliveryCostGroup;
      Group deliveryCostGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostGroup == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivCourier;
      ImageView courierIcon = ViewBindings.findChildViewById(rootView, id);
      if (courierIcon == null) {
        break missingId;
      }

      id = R.id.ivDistance;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.ivNoOfOrders;
      ImageView ordersIcon = ViewBindings.findChildViewById(rootView, id);
      if (ordersIcon == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.llAcceptOffer;
      LinearLayout acceptOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOfferLayout == null) {
        break missingId;
      }

      id = R.id.lvAcceptOffer;
      LottieAnimationView acceptOfferAnimation = ViewBindings.findChildViewById(rootView, id);
      if (acceptOfferAnimation == null) {
        break missingId;
      }

      id = R.id.lvReject;
      LottieAnimationView rejectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rejectAnimation == null) {
        break missingId;
      }

      id = R.id.mcvAcceptOffer;
      FrameLayout acceptOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOfferContainer == null) {
        break missingId;
      }

      // offerCard is the root itself, not a child lookup, so it can never be missing. The cast
      // throws a ClassCastException if the root is not a MaterialCardView. It runs before the
      // remaining lookups, so a wrong root type is reported ahead of any later missing view.
      MaterialCardView offerCard = (MaterialCardView) rootView;

      id = R.id.mcvReject;
      FrameLayout rejectContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectContainer == null) {
        break missingId;
      }

      id = R.id.ratingGroup;
      Group ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvBestOffer;
      TextView bestOfferText = ViewBindings.findChildViewById(rootView, id);
      if (bestOfferText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCost;
      AmountCurrencyTextView deliveryCostText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostText == null) {
        break missingId;
      }

      id = R.id.tvDiscountCurrency;
      TextView discountCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (discountCurrencyText == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      AppCompatTextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.tvDistanceKm;
      TextView distanceKmText = ViewBindings.findChildViewById(rootView, id);
      if (distanceKmText == null) {
        break missingId;
      }

      id = R.id.tvNearToPickup;
      TextView nearToPickupText = ViewBindings.findChildViewById(rootView, id);
      if (nearToPickupText == null) {
        break missingId;
      }

      id = R.id.tvNoOfOrders;
      TextView noOfOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (noOfOrdersText == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // rootView and offerCard are the same object, passed twice to the constructor.
      return new MultipleOffersBinding((MaterialCardView) rootView, acceptOfferAnimation,
          acceptOfferLayout, acceptOfferContainer, bestOfferText, deliveryCostGroup, deliveryCostText,
          offerCard, distanceKmText, courierIcon, discountCurrencyText, discountPriceText, distanceIcon,
          noOfOrdersText, ordersIcon, rejectAnimation, rejectContainer, ratingGroup, starIcon,
          nearToPickupText, rejectText, distanceText, ratingText, userNameText, mainLayout, endGuideline,
          startGuideline);
    }
    // Resolves the last attempted id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
