package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilaria.R;

import r7.a_2;
import r7.b_2;

/**
 * Binding for a payment row whose root also serves as paymentLayout.
 */
public final class PaymentRowBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivIconPayment;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPayLabel;

  private PaymentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paymentLayout, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivIconPayment, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvPayLabel) {
    this.rootView = rootView;
    this.paymentLayout = paymentLayout;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.ivEdit = ivEdit;
    this.ivIconPayment = ivIconPayment;
    this.startGuideline = startGuideline;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvPayLabel = tvPayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // paymentLayout is the root, so this cast runs before any id is set; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout paymentLayout = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so the error names the first child missing.
      id = R.ViewIds.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.endGuideline;
      Guideline endGuideline = (Guideline) b_2.a(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.ivEdit;
      AppCompatImageView ivEdit = (AppCompatImageView) b_2.a(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.ViewIds.ivIconPayment;
      AppCompatImageView ivIconPayment = (AppCompatImageView) b_2.a(rootView, id);
      if (ivIconPayment == null) {
        break missingId;
      }

      id = R.ViewIds.startGuideline;
      Guideline startGuideline = (Guideline) b_2.a(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.tvAmount;
      AppCompatTextView tvAmount = (AppCompatTextView) b_2.a(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tvCurrency;
      AppCompatTextView tvCurrency = (AppCompatTextView) b_2.a(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.ViewIds.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) b_2.a(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tvPayLabel;
      AppCompatTextView tvPayLabel = (AppCompatTextView) b_2.a(rootView, id);
      if (tvPayLabel == null) {
        break missingId;
      }

      // rootView and paymentLayout are the same object passed twice.
      return new PaymentRowBinding((ConstraintLayout) rootView, paymentLayout, divider, endGuideline,
          ivEdit, ivIconPayment, startGuideline, tvAmount, tvCurrency, tvDescription, tvPayLabel);
    }
    // id is always set when this is reached, because only the lookups that assign it can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
