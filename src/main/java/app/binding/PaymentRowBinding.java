/*
 * Gives typed access to an already inflated payment row, exposing its guidelines, divider, icons
 * and text views. Only bind is provided. It takes the root as paymentLayout, then looks up nine
 * children by id in field order and throws naming the first id that is missing. The root therefore
 * appears twice: as the private rootView behind getRoot and as the public paymentLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It is filled by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  /**
   * Kept as a plain View, so any view class carrying the divider id satisfies the lookup and there
   * is no cast that could fail.
   */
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
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any missing child can be reported. A null root passes the cast
      // unchanged.
      ConstraintLayout paymentLayout = (ConstraintLayout) rootView;

      // The lookup searches only descendants of the root, which is why paymentLayout, being the
      // root itself, is taken by a cast above instead.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // ivEdit and ivIconPayment share a type, as do the four text views below, so their ids and
      // fields must stay paired by name.
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivIconPayment;
      AppCompatImageView ivIconPayment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconPayment == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPayLabel;
      AppCompatTextView tvPayLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayLabel == null) {
        break missingId;
      }

      // The first two arguments are the same object, stored in both rootView and paymentLayout.
      // Neighbouring arguments share types, so reordering them would still compile but bind the
      // wrong views.
      return new PaymentRowBinding((ConstraintLayout) rootView, paymentLayout, divider, endGuideline,
          ivEdit, ivIconPayment, startGuideline, tvAmount, tvCurrency, tvDescription, tvPayLabel);
    }
    // Reached only by a break, when id holds the first lookup that found nothing; getResourceName
    // turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
