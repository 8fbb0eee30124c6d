/*
 * Gives typed access to the labels, values, icons and layouts of an order detail view whose root
 * is a LinearLayout. The single static bind method checks each required id in a fixed order under
 * the root and stores the root itself a second time as contentLayout. It builds the object only
 * after all twenty-one lookups succeed. A missing view stops the search at that point and raises a
 * NullPointerException carrying the resource name of that first missing id, so later ids are never
 * checked. The constructor is private, so there is no other way to create an instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class OrderDetailsBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  /**
   * This field is typed as a plain View because bind only needs the id to exist, not a particular
   * widget class.
   */
  public final View divider;

  public final AppCompatImageView earningIcon;

  public final AppCompatImageView photo;

  public final AppCompatImageView userIcon;

  public final LinearLayout customerBonusLayout;

  /**
   * contentLayout is the same object as rootLayout, because bind fills both from rootView.
   */
  public final LinearLayout contentLayout;

  public final AppCompatTextView accountBalanceText;

  public final AppCompatTextView accountBalanceLabel;

  public final AppCompatTextView amountText;

  public final AppCompatTextView customerBonusText;

  public final AppCompatTextView customerBonusLabel;

  public final AppCompatTextView deliveryCostText;

  public final AppCompatTextView deliveryCostLabel;

  public final AppCompatTextView earningLabel;

  public final AppCompatTextView nameText;

  public final AppCompatTextView orderCostText;

  public final AppCompatTextView orderCostLabel;

  public final AppCompatTextView orderIdText;

  public final AppCompatTextView orderStatusText;

  public final AppCompatTextView payoutText;

  public final AppCompatTextView payoutLabel;

  public final AppCompatTextView vatAndCommissionText;

  /**
   * The arguments follow the field order. Many of them share the type AppCompatTextView, so
   * swapping two of them in a call would still compile; keep this list and the call in bind in the
   * same order.
   */
  private OrderDetailsBinding(LinearLayout rootLayout, View divider,
      AppCompatImageView earningIcon, AppCompatImageView photo,
      AppCompatImageView userIcon, LinearLayout customerBonusLayout,
      LinearLayout contentLayout, AppCompatTextView accountBalanceText,
      AppCompatTextView accountBalanceLabel, AppCompatTextView amountText,
      AppCompatTextView customerBonusText, AppCompatTextView customerBonusLabel,
      AppCompatTextView deliveryCostText, AppCompatTextView deliveryCostLabel,
      AppCompatTextView earningLabel, AppCompatTextView nameText,
      AppCompatTextView orderCostText, AppCompatTextView orderCostLabel,
      AppCompatTextView orderIdText, AppCompatTextView orderStatusText,
      AppCompatTextView payoutText, AppCompatTextView payoutLabel,
      AppCompatTextView vatAndCommissionText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.earningIcon = earningIcon;
    this.photo = photo;
    this.userIcon = userIcon;
    this.customerBonusLayout = customerBonusLayout;
    this.contentLayout = contentLayout;
    this.accountBalanceText = accountBalanceText;
    this.accountBalanceLabel = accountBalanceLabel;
    this.amountText = amountText;
    this.customerBonusText = customerBonusText;
    this.customerBonusLabel = customerBonusLabel;
    this.deliveryCostText = deliveryCostText;
    this.deliveryCostLabel = deliveryCostLabel;
    this.earningLabel = earningLabel;
    this.nameText = nameText;
    this.orderCostText = orderCostText;
    this.orderCostLabel = orderCostLabel;
    this.orderIdText = orderIdText;
    this.orderStatusText = orderStatusText;
    this.payoutText = payoutText;
    this.payoutLabel = payoutLabel;
    this.vatAndCommissionText = vatAndCommissionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be the inflated order detail layout with a LinearLayout root. For the typed
   * lookups, findChildViewById's generic result is cast when it is assigned, so a view of another
   * class under one of these ids throws ClassCastException instead of the missing-view error.
   */
  public static OrderDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then looks it up. The order of the steps only decides which
      // view is reported when several are absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIconEarning;
      AppCompatImageView earningIcon = ViewBindings.findChildViewById(rootView, id);
      if (earningIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.llCustomerBonus;
      LinearLayout customerBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerBonusLayout == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups, so a root of the wrong class throws
      // ClassCastException here, after the first five checks and before any later id is looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each value view and its label have separate required ids, and a missing one of either kind
      // fails the bind.
      id = R.id.tvAccountBalance;
      AppCompatTextView accountBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceText == null) {
        break missingId;
      }

      id = R.id.tvAccountBalanceLabel;
      AppCompatTextView accountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvCustomerBonus;
      AppCompatTextView customerBonusText = ViewBindings.findChildViewById(rootView, id);
      if (customerBonusText == null) {
        break missingId;
      }

      id = R.id.tvCustomerBonusLabel;
      AppCompatTextView customerBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerBonusLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCost;
      AppCompatTextView deliveryCostText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCostLabel;
      AppCompatTextView deliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.tvEarningLabel;
      AppCompatTextView earningLabel = ViewBindings.findChildViewById(rootView, id);
      if (earningLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvOrderCost;
      AppCompatTextView orderCostText = ViewBindings.findChildViewById(rootView, id);
      if (orderCostText == null) {
        break missingId;
      }

      id = R.id.tvOrderCostLabel;
      AppCompatTextView orderCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCostLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tvPayout;
      AppCompatTextView payoutText = ViewBindings.findChildViewById(rootView, id);
      if (payoutText == null) {
        break missingId;
      }

      id = R.id.tvPayoutLabel;
      AppCompatTextView payoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (payoutLabel == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every argument passed to the constructor
      // is non-null.
      id = R.id.tvVATAndCommission;
      AppCompatTextView vatAndCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (vatAndCommissionText == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the private root and once as
      // contentLayout, so getRoot() and contentLayout return the same LinearLayout.
      return new OrderDetailsBinding((LinearLayout) rootView, divider, earningIcon, photo, userIcon,
          customerBonusLayout, contentLayout, accountBalanceText, accountBalanceLabel, amountText,
          customerBonusText, customerBonusLabel, deliveryCostText, deliveryCostLabel, earningLabel,
          nameText, orderCostText, orderCostLabel, orderIdText, orderStatusText, payoutText,
          payoutLabel, vatAndCommissionText);
    }
    // For example, if tvPayout is absent while all earlier views exist, id still holds
    // R.id.tvPayout, and the exception message is the fixed prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
