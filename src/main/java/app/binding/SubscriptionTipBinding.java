/*
 * Binds an existing ConstraintLayout-rooted tree that shows delivery cost, tip amount and a
 * subscription banner, giving each widget a typed field. There is only bind, so the tree must
 * already exist, for example as an included layout. bind looks up sixteen children in a fixed
 * order, and the included banner view is wrapped by SubscribeBannerBinding so that its own
 * children are reachable through coreView. Two fields are named differently from their ids. This
 * matters when reading a failure, because the exception reports the id, not the field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.shopmenu.BuyerHighDemandPricingBannerView;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class SubscriptionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id flSubscriptionBanner rather than subscriptionBanner, so a missing view is
   * reported under the flSubscriptionBanner name.
   */
  @NonNull
  public final FrameLayout subscriptionBanner;

  /**
   * Nested binding, filled from the view with id iCoreView after SubscribeBannerBinding.bind wraps
   * it.
   */
  @NonNull
  public final SubscribeBannerBinding coreView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTipImage;

  @NonNull
  public final TextView lblBonus;

  @NonNull
  public final TextView lblDeliveryCost;

  @NonNull
  public final BuyerHighDemandPricingBannerView nonM4BHighDemandPrice;

  @NonNull
  public final ProgressBar pgLoader;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all of its referenced views
   * together.
   */
  @NonNull
  public final Group tipGroup;

  @NonNull
  public final AmountCurrencyTextView tvDeliveryPrice;

  @NonNull
  public final AmountCurrencyTextView tvDeliveryStrikePrice;

  @NonNull
  public final TextView tvEstimatedDesc;

  @NonNull
  public final AmountCurrencyTextView tvTipAmount;

  @NonNull
  public final TextView tvWalletDesc;

  /**
   * Private; reached only from bind, once all sixteen lookups have succeeded.
   */
  private SubscriptionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout subscriptionBanner, @NonNull SubscribeBannerBinding coreView,
      @NonNull ImageView infoIcon, @NonNull ImageView ivBg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTipImage, @NonNull TextView lblBonus,
      @NonNull TextView lblDeliveryCost,
      @NonNull BuyerHighDemandPricingBannerView nonM4BHighDemandPrice,
      @NonNull ProgressBar pgLoader, @NonNull Group tipGroup,
      @NonNull AmountCurrencyTextView tvDeliveryPrice,
      @NonNull AmountCurrencyTextView tvDeliveryStrikePrice,
      @NonNull TextView tvEstimatedDesc, @NonNull AmountCurrencyTextView tvTipAmount,
      @NonNull TextView tvWalletDesc) {
    this.rootView = rootView;
    this.subscriptionBanner = subscriptionBanner;
    this.coreView = coreView;
    this.infoIcon = infoIcon;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivTipImage = ivTipImage;
    this.lblBonus = lblBonus;
    this.lblDeliveryCost = lblDeliveryCost;
    this.nonM4BHighDemandPrice = nonM4BHighDemandPrice;
    this.pgLoader = pgLoader;
    this.tipGroup = tipGroup;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryStrikePrice = tvDeliveryStrikePrice;
    this.tvEstimatedDesc = tvEstimatedDesc;
    this.tvTipAmount = tvTipAmount;
    this.tvWalletDesc = tvWalletDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTipBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on null, and id keeps the id that failed.
    missingId: {
      id = R.id.flSubscriptionBanner;
      FrameLayout subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }

      id = R.id.iCoreView;
      // Found as a plain View so that its null check shares the error path before the nested
      // binding wraps it.
      View iCoreView = ViewBindings.findChildViewById(rootView, id);
      if (iCoreView == null) {
        break missingId;
      }
      SubscribeBannerBinding coreView = SubscribeBannerBinding.bind(iCoreView);

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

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

      id = R.id.ivTipImage;
      ImageView ivTipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTipImage == null) {
        break missingId;
      }

      id = R.id.lblBonus;
      TextView lblBonus = ViewBindings.findChildViewById(rootView, id);
      if (lblBonus == null) {
        break missingId;
      }

      id = R.id.lblDeliveryCost;
      TextView lblDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryCost == null) {
        break missingId;
      }

      id = R.id.nonM4BHighDemandPrice;
      // findChildViewById is generic, so the cast to this custom view class happens on assignment.
      // A view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      BuyerHighDemandPricingBannerView nonM4BHighDemandPrice = ViewBindings.findChildViewById(rootView, id);
      if (nonM4BHighDemandPrice == null) {
        break missingId;
      }

      id = R.id.pgLoader;
      ProgressBar pgLoader = ViewBindings.findChildViewById(rootView, id);
      if (pgLoader == null) {
        break missingId;
      }

      id = R.id.tipGroup;
      Group tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      AmountCurrencyTextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStrikePrice;
      AmountCurrencyTextView tvDeliveryStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStrikePrice == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDesc;
      TextView tvEstimatedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDesc == null) {
        break missingId;
      }

      id = R.id.tvTipAmount;
      AmountCurrencyTextView tvTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletDesc;
      TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      // The root is cast last, after every child is confirmed; a root that is not a
      // ConstraintLayout fails only at this point.
      return new SubscriptionTipBinding((ConstraintLayout) rootView, subscriptionBanner, coreView,
          infoIcon, ivBg, ivIcon, ivTipImage, lblBonus, lblDeliveryCost, nonM4BHighDemandPrice,
          pgLoader, tipGroup, tvDeliveryPrice, tvDeliveryStrikePrice, tvEstimatedDesc,
          tvTipAmount, tvWalletDesc);
    }
    // The message carries the resource name of id. For a missing banner it would show the
    // flSubscriptionBanner name, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
