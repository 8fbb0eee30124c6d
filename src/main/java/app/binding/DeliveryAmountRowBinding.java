/*
 * Binds a row layout to typed fields: a ConstraintLayout root with an icon, a title, a spacer view
 * and a nested amount section. Only bind is offered, so the caller inflates the row. bind checks
 * each required child in turn and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class DeliveryAmountRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRow;

  @NonNull
  public final View paddingEnd;

  /**
   * The root itself, cast from the view given to bind, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rootDeliveryAmount;

  /**
   * Wraps the descendant found under id rootDeliveryAmount. The search never matches the root, so
   * this is a separate view even though it shares the root field's name.
   */
  @NonNull
  public final AmountBinding deliveryAmount;

  @NonNull
  public final TextView tvTitle;

  private DeliveryAmountRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRow, @NonNull View paddingEnd,
      @NonNull ConstraintLayout rootDeliveryAmount, @NonNull AmountBinding deliveryAmount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRow = ivRow;
    this.paddingEnd = paddingEnd;
    this.rootDeliveryAmount = rootDeliveryAmount;
    this.deliveryAmount = deliveryAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAmountRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRow;
      AppCompatImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.paddingEnd;
      View paddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (paddingEnd == null) {
        break missingId;
      }

      // This cast happens after the ivRow and paddingEnd lookups, so those are reported missing
      // before a wrong root type throws ClassCastException.
      ConstraintLayout rootDeliveryAmount = (ConstraintLayout) rootView;

      id = R.id.rootDeliveryAmount;
      View deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }
      // Exceptions from AmountBinding.bind pass through unchanged, so a missing view inside the
      // amount section surfaces from here.
      AmountBinding binding_deliveryAmount = AmountBinding.bind(deliveryAmount);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeliveryAmountRowBinding((ConstraintLayout) rootView, ivRow, paddingEnd,
          rootDeliveryAmount, binding_deliveryAmount, tvTitle);
    }
    // id still holds the lookup that failed, so a missing tvTitle gives a message ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
