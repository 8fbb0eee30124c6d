package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Holds the views of the payment receipt: header, detail rows, pay button and paid card. It offers
 * bind only, with no inflate, so callers inflate the layout themselves.
 */
public final class PaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountCurrencyTextView amountHeaderText;

  @NonNull
  public final FrameLayout afterPaymentContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CircularProgressButton payButton;

  @NonNull
  public final AppCompatTextView payableAmountLabel;

  @NonNull
  public final AppCompatTextView paidText;

  @NonNull
  public final AppCompatTextView paymentNoteText;

  @NonNull
  public final LinearLayout invoiceItemsContainer;

  @NonNull
  public final ConstraintLayout receiptDetails;

  @NonNull
  public final ConstraintLayout receiptHeader;

  @NonNull
  public final ConstraintLayout paymentsContainer;

  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * dividerView and bottomDivider are both plain views. Only their IDs tell them apart.
   */
  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final AppCompatTextView orderReceiptText;

  @NonNull
  public final AmountCurrencyTextView totalCostText;

  @NonNull
  public final CardView paidCard;

  @NonNull
  public final AppCompatImageView issuedBillIcon;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Parameters are in field order. root fills the rootAlias slot, fourteenth in the list, and this
   * is easy to misplace when editing the argument list.
   */
  private PaymentReceiptBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AmountCurrencyTextView amountHeaderText,
      @NonNull final FrameLayout afterPaymentContainer, @NonNull final ImageView arrowIcon,
      @NonNull final android.view.View bottomDivider,
      @NonNull final CircularProgressButton payButton,
      @NonNull final AppCompatTextView payableAmountLabel,
      @NonNull final AppCompatTextView paidText, @NonNull final AppCompatTextView paymentNoteText,
      @NonNull final LinearLayout invoiceItemsContainer,
      @NonNull final ConstraintLayout receiptDetails,
      @NonNull final ConstraintLayout receiptHeader, @NonNull final ConstraintLayout paymentsContainer,
      @NonNull final ConstraintLayout rootAlias, @NonNull final android.view.View dividerView,
      @NonNull final AppCompatTextView orderReceiptText,
      @NonNull final AmountCurrencyTextView totalCostText, @NonNull final CardView paidCard,
      @NonNull final AppCompatImageView issuedBillIcon, @NonNull final Guideline startGuideline,
      @NonNull final Guideline endGuideline) {
    this.rootView = rootView;

    this.amountHeaderText = amountHeaderText;
    this.afterPaymentContainer = afterPaymentContainer;
    this.arrowIcon = arrowIcon;
    this.bottomDivider = bottomDivider;
    this.payButton = payButton;
    this.payableAmountLabel = payableAmountLabel;
    this.paidText = paidText;
    this.paymentNoteText = paymentNoteText;
    this.invoiceItemsContainer = invoiceItemsContainer;
    this.receiptDetails = receiptDetails;
    this.receiptHeader = receiptHeader;
    this.paymentsContainer = paymentsContainer;
    this.rootAlias = rootAlias;
    this.dividerView = dividerView;
    this.orderReceiptText = orderReceiptText;
    this.totalCostText = totalCostText;
    this.paidCard = paidCard;
    this.issuedBillIcon = issuedBillIcon;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out. The return is reached only when all
    // nineteen children are found.
    missingId: {
      final CircularProgressButton payButton = ViewBindings.findChildViewById(rootView, R.id.btnPay);
      if (payButton == null) {
        id = R.id.btnPay;
        break missingId;
      }

      // The cast sits after the pay button check. A missing btnPay is therefore reported before a
      // wrong root type, while every later missing view is reported only after the cast succeeds.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      final CardView paidCard = ViewBindings.findChildViewById(rootView, R.id.clPaid);
      if (paidCard == null) {
        id = R.id.clPaid;
        break missingId;
      }

      final ConstraintLayout receiptDetails = ViewBindings.findChildViewById(rootView, R.id.clReceiptDetails);
      if (receiptDetails == null) {
        id = R.id.clReceiptDetails;
        break missingId;
      }

      final ConstraintLayout receiptHeader = ViewBindings.findChildViewById(rootView, R.id.clReceiptHeader);
      if (receiptHeader == null) {
        id = R.id.clReceiptHeader;
        break missingId;
      }

      final android.view.View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (dividerView == null) {
        id = R.id.divider;
        break missingId;
      }

      final android.view.View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.dividerBottom);
      if (bottomDivider == null) {
        id = R.id.dividerBottom;
        break missingId;
      }

      // Guidelines are views in the hierarchy, so they are found by ID like any other child and
      // are required as well.
      final Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.endGuideline);
      if (endGuideline == null) {
        id = R.id.endGuideline;
        break missingId;
      }

      final ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (arrowIcon == null) {
        id = R.id.ivArrow;
        break missingId;
      }

      final AppCompatImageView issuedBillIcon = ViewBindings.findChildViewById(rootView, R.id.ivIssuedBill);
      if (issuedBillIcon == null) {
        id = R.id.ivIssuedBill;
        break missingId;
      }

      final AppCompatTextView payableAmountLabel = ViewBindings.findChildViewById(rootView, R.id.lblPayableAmount);
      if (payableAmountLabel == null) {
        id = R.id.lblPayableAmount;
        break missingId;
      }

      // The ID name suggests a LinearLayout, but the lookup expects a FrameLayout. The view type
      // in the layout must match, or a ClassCastException follows.
      final FrameLayout afterPaymentContainer = ViewBindings.findChildViewById(rootView, R.id.llAfterPaymentDone);
      if (afterPaymentContainer == null) {
        id = R.id.llAfterPaymentDone;
        break missingId;
      }

      final LinearLayout invoiceItemsContainer = ViewBindings.findChildViewById(rootView, R.id.llInvoiceItems);
      if (invoiceItemsContainer == null) {
        id = R.id.llInvoiceItems;
        break missingId;
      }

      // This is looked up as a ConstraintLayout even though its ID begins with ll. The layout's
      // view type must agree.
      final ConstraintLayout paymentsContainer = ViewBindings.findChildViewById(rootView, R.id.llPayments);
      if (paymentsContainer == null) {
        id = R.id.llPayments;
        break missingId;
      }

      final Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.startGuideline);
      if (startGuideline == null) {
        id = R.id.startGuideline;
        break missingId;
      }

      final AmountCurrencyTextView amountHeaderText = ViewBindings.findChildViewById(rootView, R.id.tvAmountHeader);
      if (amountHeaderText == null) {
        id = R.id.tvAmountHeader;
        break missingId;
      }

      final AppCompatTextView orderReceiptText = ViewBindings.findChildViewById(rootView, R.id.tvOrderReceipt);
      if (orderReceiptText == null) {
        id = R.id.tvOrderReceipt;
        break missingId;
      }

      final AppCompatTextView paidText = ViewBindings.findChildViewById(rootView, R.id.tvPaid);
      if (paidText == null) {
        id = R.id.tvPaid;
        break missingId;
      }

      final AppCompatTextView paymentNoteText = ViewBindings.findChildViewById(rootView, R.id.tvPaymentNote);
      if (paymentNoteText == null) {
        id = R.id.tvPaymentNote;
        break missingId;
      }

      final AmountCurrencyTextView totalCostText = ViewBindings.findChildViewById(rootView, R.id.tvTotalCost);
      if (totalCostText == null) {
        id = R.id.tvTotalCost;
        break missingId;
      }

      // root is passed again in place of the rootView cast, so rootAlias and getRoot() are the
      // same view.
      return new PaymentReceiptBinding((ConstraintLayout) rootView, amountHeaderText,
          afterPaymentContainer, arrowIcon, bottomDivider, payButton, payableAmountLabel, paidText,
          paymentNoteText, invoiceItemsContainer, receiptDetails, receiptHeader, paymentsContainer,
          root, dividerView, orderReceiptText, totalCostText, paidCard, issuedBillIcon,
          startGuideline, endGuideline);
    }
    // Reports only the first missing ID in lookup order. For example, clPaid is reported before
    // tvTotalCost.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
