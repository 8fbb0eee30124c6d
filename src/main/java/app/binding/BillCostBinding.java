/*
 * Holds typed references to every view of a bill-cost layout whose root is a LinearLayout, so
 * callers read fields instead of looking views up. Instances come only from the static bind
 * method. It finds each child by resource ID under the given root, wraps two included sub-layouts
 * in their own bindings and passes everything to the private constructor. If any required child is
 * absent it throws with that ID's resource name, so a layout edit that drops or renames an ID
 * fails at bind time rather than later.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; every field is final,
 * set once, and marked non-null because bind builds no instance while any view is missing.
 */
public final class BillCostBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this object and the public
   * container field refers to the same one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names often differ from their IDs (this one is clBillCost), so match the layout XML by
   * the ID used in bind, not by field name.
   */
  @NonNull
  public final ConstraintLayout billCostLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerAboveWallet;

  @NonNull
  public final View dividerTip;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout subscriptionBanner;

  /**
   * Binding for the included view iCoreView; its children are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final SubscribeBannerBinding coreView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView directInfoIcon;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final TextView deliveryCostLabel;

  @NonNull
  public final TextView orderCostLabel;

  @NonNull
  public final TextView totalCostLabel;

  @NonNull
  public final TextView vatIncludedLabel;

  @NonNull
  public final TextView walletBalanceLabel;

  /**
   * Same object as rootView, exposed publicly; unlike the other fields it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final Guideline startGuideline;

  /**
   * A ConstraintLayout Group: setting its visibility also sets it on the views it references in
   * the layout.
   */
  @NonNull
  public final Group tipGroup;

  /**
   * Binding wrapped around the included view tmpTag; the raw View itself is not kept.
   */
  @NonNull
  public final SingleTextBinding2 tmpTag;

  /**
   * Each strike value is a separate view from the matching plain value field, with its own
   * tv...StrikeValue ID.
   */
  @NonNull
  public final AmountCurrencyTextView deliveryCostStrikeValue;

  @NonNull
  public final AmountCurrencyTextView deliveryCostValue;

  /**
   * Comes from ID tvNoAmount; the Value suffix exists only in the field name.
   */
  @NonNull
  public final AmountCurrencyTextView noAmountValue;

  @NonNull
  public final AmountCurrencyTextView orderCostStrikeValue;

  @NonNull
  public final AmountCurrencyTextView orderCostValue;

  @NonNull
  public final AmountCurrencyTextView tipAmount;

  @NonNull
  public final AmountCurrencyTextView totalCostStrikeValue;

  @NonNull
  public final AmountCurrencyTextView totalCostValue;

  @NonNull
  public final AmountCurrencyTextView walletBalanceCost;

  @NonNull
  public final Group walletGroup;

  /**
   * Private, so instances come only from bind; many adjacent parameters share a type, so a
   * reordering here or in the call would still compile and silently swap views.
   */
  private BillCostBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout billCostLayout,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerAboveWallet, @NonNull View dividerTip, @NonNull Guideline endGuideline,
      @NonNull FrameLayout subscriptionBanner, @NonNull SubscribeBannerBinding coreView,
      @NonNull ImageView backgroundImage, @NonNull ImageView icon, @NonNull ImageView directInfoIcon,
      @NonNull ImageView tipImage, @NonNull TextView bonusLabel, @NonNull TextView deliveryCostLabel,
      @NonNull TextView orderCostLabel, @NonNull TextView totalCostLabel,
      @NonNull TextView vatIncludedLabel, @NonNull TextView walletBalanceLabel,
      @NonNull LinearLayout container, @NonNull ShimmerFrameLayout shimmerLoading,
      @NonNull Guideline startGuideline, @NonNull Group tipGroup, @NonNull SingleTextBinding2 tmpTag,
      @NonNull AmountCurrencyTextView deliveryCostStrikeValue,
      @NonNull AmountCurrencyTextView deliveryCostValue,
      @NonNull AmountCurrencyTextView noAmountValue,
      @NonNull AmountCurrencyTextView orderCostStrikeValue,
      @NonNull AmountCurrencyTextView orderCostValue, @NonNull AmountCurrencyTextView tipAmount,
      @NonNull AmountCurrencyTextView totalCostStrikeValue,
      @NonNull AmountCurrencyTextView totalCostValue,
      @NonNull AmountCurrencyTextView walletBalanceCost, @NonNull Group walletGroup) {
    // Only stores references; no view is inflated, changed or checked here.
    this.rootView = rootView;
    this.billCostLayout = billCostLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerAboveWallet = dividerAboveWallet;
    this.dividerTip = dividerTip;
    this.endGuideline = endGuideline;
    this.subscriptionBanner = subscriptionBanner;
    this.coreView = coreView;
    this.backgroundImage = backgroundImage;
    this.icon = icon;
    this.directInfoIcon = directInfoIcon;
    this.tipImage = tipImage;
    this.bonusLabel = bonusLabel;
    this.deliveryCostLabel = deliveryCostLabel;
    this.orderCostLabel = orderCostLabel;
    this.totalCostLabel = totalCostLabel;
    this.vatIncludedLabel = vatIncludedLabel;
    this.walletBalanceLabel = walletBalanceLabel;
    this.container = container;
    this.shimmerLoading = shimmerLoading;
    this.startGuideline = startGuideline;
    this.tipGroup = tipGroup;
    this.tmpTag = tmpTag;
    this.deliveryCostStrikeValue = deliveryCostStrikeValue;
    this.deliveryCostValue = deliveryCostValue;
    this.noAmountValue = noAmountValue;
    this.orderCostStrikeValue = orderCostStrikeValue;
    this.orderCostValue = orderCostValue;
    this.tipAmount = tipAmount;
    this.totalCostStrikeValue = totalCostStrikeValue;
    this.totalCostValue = totalCostValue;
    this.walletBalanceCost = walletBalanceCost;
    this.walletGroup = walletGroup;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to the LinearLayout given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing: rootView must already be the inflated layout root and must be a
   * LinearLayout, or the cast to LinearLayout partway through throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static BillCostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, which the code after the block reports; full success returns from inside the block.
    missingId: {
      id = R.id.clBillCost;
      // findChildViewById searches the descendants of rootView but not rootView itself, so views
      // nested inside other children are still found.
      ConstraintLayout billCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (billCostLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerAboveWallet;
      View dividerAboveWallet = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveWallet == null) {
        break missingId;
      }

      id = R.id.dividerTip;
      View dividerTip = ViewBindings.findChildViewById(rootView, id);
      if (dividerTip == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flSubscriptionBanner;
      FrameLayout subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }

      // Only the presence of iCoreView is checked here; what lies inside it is handled by
      // SubscribeBannerBinding.bind.
      id = R.id.iCoreView;
      View iCoreView = ViewBindings.findChildViewById(rootView, id);
      if (iCoreView == null) {
        break missingId;
      }
      SubscribeBannerBinding coreView = SubscribeBannerBinding.bind(iCoreView);

      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_prilaria_direct_info;
      ImageView directInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (directInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivTipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.lblBonus;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.lblDeliveryCost;
      TextView deliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.lblOrderCost;
      TextView orderCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCostLabel == null) {
        break missingId;
      }

      id = R.id.lblTotalCost;
      TextView totalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLabel == null) {
        break missingId;
      }

      id = R.id.lblVatIncl;
      TextView vatIncludedLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatIncludedLabel == null) {
        break missingId;
      }

      id = R.id.lblWalletBalance;
      TextView walletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabel == null) {
        break missingId;
      }

      // No lookup is made for the root: id is left unchanged and rootView is cast directly, so a
      // wrong root type fails here rather than as a missing view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.shimmerLoading;
      ShimmerFrameLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tipGroup;
      Group tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      // Found as a plain View because only the SingleTextBinding2 wrapper built from it below is
      // kept.
      id = R.id.tmpTag;
      View tmpTag = ViewBindings.findChildViewById(rootView, id);
      if (tmpTag == null) {
        break missingId;
      }
      SingleTextBinding2 binding_tmpTag = SingleTextBinding2.bind(tmpTag);

      id = R.id.tvDeliveryCostStrikeValue;
      AmountCurrencyTextView deliveryCostStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostStrikeValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCostValue;
      AmountCurrencyTextView deliveryCostValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostValue == null) {
        break missingId;
      }

      id = R.id.tvNoAmount;
      AmountCurrencyTextView noAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (noAmountValue == null) {
        break missingId;
      }

      id = R.id.tvOrderCostStrikeValue;
      AmountCurrencyTextView orderCostStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderCostStrikeValue == null) {
        break missingId;
      }

      id = R.id.tvOrderCostValue;
      AmountCurrencyTextView orderCostValue = ViewBindings.findChildViewById(rootView, id);
      if (orderCostValue == null) {
        break missingId;
      }

      id = R.id.tvTipAmount;
      AmountCurrencyTextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalCostStrikeValue;
      AmountCurrencyTextView totalCostStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCostStrikeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalCostValue;
      AmountCurrencyTextView totalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCostValue == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceCost;
      AmountCurrencyTextView walletBalanceCost = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceCost == null) {
        break missingId;
      }

      id = R.id.walletGroup;
      Group walletGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first argument and container are the same
      // object.
      return new BillCostBinding((LinearLayout) rootView, billCostLayout, divider1, divider2,
          divider3, dividerAboveWallet, dividerTip, endGuideline, subscriptionBanner, coreView,
          backgroundImage, icon, directInfoIcon, tipImage, bonusLabel, deliveryCostLabel,
          orderCostLabel, totalCostLabel, vatIncludedLabel, walletBalanceLabel, container,
          shimmerLoading, startGuideline, tipGroup, binding_tmpTag, deliveryCostStrikeValue,
          deliveryCostValue, noAmountValue, orderCostStrikeValue, orderCostValue, tipAmount,
          totalCostStrikeValue, totalCostValue, walletBalanceCost, walletGroup);
    }
    // Reached only through a break, so id holds the failing ID; getResourceName gives the
    // package:type/entry form, such as com.prilaria:id/divider2 when divider2 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding failures surface as NullPointerException, so callers that catch them must catch that
    // type; the message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
