package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Two nested layouts are wrapped in their own bindings, and the root doubles as the container
 * field.
 */
public final class OrderPlacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnPlaceOrder;

  @NonNull
  public final ConstraintLayout buttonLabels;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final GoldBarBinding goldBarIns;

  @NonNull
  public final TextView placeOrderLabel;

  @NonNull
  public final TextView placeOrderPayLabel;

  @NonNull
  public final ProgressBar pgLoader;

  @NonNull
  public final TextView slectPaymentLabel;

  @NonNull
  public final SubsInstructionBinding subscriptionIns;

  @NonNull
  public final AmountCurrencyTextView totalAmount;

  private OrderPlacementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnPlaceOrder, @NonNull ConstraintLayout buttonLabels,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull GoldBarBinding goldBarIns,
      @NonNull TextView placeOrderLabel, @NonNull TextView placeOrderPayLabel,
      @NonNull ProgressBar pgLoader, @NonNull TextView slectPaymentLabel,
      @NonNull SubsInstructionBinding subscriptionIns,
      @NonNull AmountCurrencyTextView totalAmount) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonLabels = buttonLabels;
    this.container = container;
    this.divider = divider;
    this.goldBarIns = goldBarIns;
    this.placeOrderLabel = placeOrderLabel;
    this.placeOrderPayLabel = placeOrderPayLabel;
    this.pgLoader = pgLoader;
    this.slectPaymentLabel = slectPaymentLabel;
    this.subscriptionIns = subscriptionIns;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go in a fixed order and stop at the first missing view; only that one is named in the
   * exception.
   */
  @NonNull
  public static OrderPlacementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlaceOrder;
      ConstraintLayout btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.buttonLabels;
      ConstraintLayout buttonLabels = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabels == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The include is found as a plain View and then handed to its own binding, whose bind throws
      // for its own missing children.
      id = R.id.iGoldBarIns;
      View iGoldBarIns = ViewBindings.findChildViewById(rootView, id);
      if (iGoldBarIns == null) {
        break missingId;
      }
      GoldBarBinding goldBarIns = GoldBarBinding.bind(iGoldBarIns);

      // Same two-step handling as the gold bar include; a missing include id is reported here,
      // before the nested bind runs.
      id = R.id.iSubscriptionIns;
      View iSubscriptionIns = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIns == null) {
        break missingId;
      }
      SubsInstructionBinding subscriptionIns = SubsInstructionBinding.bind(iSubscriptionIns);

      id = R.id.lblPlaceOrder;
      TextView placeOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderLabel == null) {
        break missingId;
      }

      id = R.id.lblPlaceOrderPay;
      TextView placeOrderPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderPayLabel == null) {
        break missingId;
      }

      id = R.id.lblSelectPayment;
      TextView slectPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (slectPaymentLabel == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pgLoader;
      ProgressBar pgLoader = ViewBindings.findChildViewById(rootView, id);
      if (pgLoader == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AmountCurrencyTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      return new OrderPlacementBinding((LinearLayout) rootView, btnPlaceOrder, buttonLabels,
          container, divider, goldBarIns, placeOrderLabel, placeOrderPayLabel, pgLoader,
          slectPaymentLabel, subscriptionIns, totalAmount);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
