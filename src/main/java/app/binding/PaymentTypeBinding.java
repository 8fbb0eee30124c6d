/*
 * Binds a payment-type section whose LinearLayout root holds a text view and two included
 * sub-layouts, each wrapped in its own binding. bind casts the root, then finds each included view
 * by id and hands it to that sub-layout's bind, then finds the text view. The first id missing at
 * this level is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  /**
   * This is a nested binding over the included view with id llChangePayment, giving access to its
   * own child views.
   */
  @NonNull
  public final PaymentMethodNewBinding changePayment;

  @NonNull
  public final ForceDigitPayInfoBinding forceDigitalPayment;

  @NonNull
  public final TextView paymentTypeText;

  private PaymentTypeBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull PaymentMethodNewBinding changePayment,
      @NonNull ForceDigitPayInfoBinding forceDigitalPayment, @NonNull TextView paymentTypeText) {
    this.root = root;
    this.container = container;
    this.changePayment = changePayment;
    this.forceDigitalPayment = forceDigitalPayment;
    this.paymentTypeText = paymentTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast gives container the same reference as root. A root that is not a LinearLayout
      // throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llChangePayment;
      View llChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (llChangePayment == null) {
        break missingId;
      }
      // PaymentMethodNewBinding.bind needs this view to be a ConstraintLayout holding all twelve
      // of its children. A child missing inside it raises that binding's exception, naming the
      // inner id rather than llChangePayment.
      PaymentMethodNewBinding changePayment = PaymentMethodNewBinding.bind(llChangePayment);

      id = R.id.llForceDigitalPayment;
      View llForceDigitalPayment = ViewBindings.findChildViewById(rootView, id);
      if (llForceDigitalPayment == null) {
        break missingId;
      }
      ForceDigitPayInfoBinding forceDigitalPayment = ForceDigitPayInfoBinding.bind(llForceDigitalPayment);

      // The text view is stored as paymentTypeText but looked up under tvPaymentType, so a missing
      // view is reported by that id.
      id = R.id.tvPaymentType;
      TextView paymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeText == null) {
        break missingId;
      }

      return new PaymentTypeBinding((LinearLayout) rootView, container, changePayment,
          forceDigitalPayment, paymentTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
