/*
 * Binds the payment-detail screen, rooted at a `ConstraintLayout`, to typed child views and to
 * three nested bindings for included layouts. A one-argument `inflate` forwards to the
 * three-argument form, which inflates and then calls `bind`. `bind` resolves each ID in a fixed
 * order. For `payment_mode`, `progressLayout` and `terms_conditions` it wraps the found view with
 * that layout's own `bind`, and stores the resulting binding instead of the raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PaymentDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backBtn;

  public final View bgView;

  public final ImageView blackLogo;

  public final Group btnTextGroup;

  public final ProgressBar buttonLoader;

  public final TextView payBtn;

  public final View payBtnBg;

  public final TextView payBtnPrice;

  public final PaymentOptionBinding paymentMode;

  public final TextView paymentTv;

  public final PaymentMethodLoadingBinding progressLayout;

  public final LinearLayout subscriptionCardOptionsList;

  public final TextView subsTv;

  public final TermsCheckBinding termsConditions;

  public final TextView tvPaymentNote;

  private PaymentDetailBinding(ConstraintLayout rootView, ImageView backBtn, View bgView,
      ImageView blackLogo, Group btnTextGroup, ProgressBar buttonLoader, TextView payBtn,
      View payBtnBg, TextView payBtnPrice, PaymentOptionBinding paymentMode, TextView paymentTv,
      PaymentMethodLoadingBinding progressLayout, LinearLayout subscriptionCardOptionsList,
      TextView subsTv, TermsCheckBinding termsConditions, TextView tvPaymentNote) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgView = bgView;
    this.blackLogo = blackLogo;
    this.btnTextGroup = btnTextGroup;
    this.buttonLoader = buttonLoader;
    this.payBtn = payBtn;
    this.payBtnBg = payBtnBg;
    this.payBtnPrice = payBtnPrice;
    this.paymentMode = paymentMode;
    this.paymentTv = paymentTv;
    this.progressLayout = progressLayout;
    this.subscriptionCardOptionsList = subscriptionCardOptionsList;
    this.subsTv = subsTv;
    this.termsConditions = termsConditions;
    this.tvPaymentNote = tvPaymentNote;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards a null `parent` and false, so the root is neither attached nor given layout params
   * from a parent.
   */
  public static PaymentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that `bind` runs on the new root; it is added to `parent`
    // afterwards only on request.
    View root = inflater.inflate(R.layout.payment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentDetailBinding bind(View rootView) {
    int id;
    // Each ID is assigned to `id` before its lookup, so the error path below always reports the
    // first view that could not be found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bgView;
      // `bgView` and `payBtnBg` are kept as plain `View` with no cast, so any view type carrying
      // these IDs is accepted.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.blackLogo;
      ImageView blackLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.btnTextGroup;
      // The `Group` is found through the same child lookup as the other views. A view with this ID
      // of another type throws `ClassCastException` rather than the missing-ID error.
      Group btnTextGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (btnTextGroup == null) {
        break missingId;
      }

      id = R.id.buttonLoader;
      ProgressBar buttonLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnBg;
      View payBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (payBtnBg == null) {
        break missingId;
      }

      id = R.id.payBtnPrice;
      TextView payBtnPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payBtnPrice == null) {
        break missingId;
      }

      // Included layouts are first found as plain views, which keeps the missing-ID reporting
      // here. The nested `bind` then runs at once. Any exception it throws passes out unchanged,
      // and IDs after this point are not checked.
      id = R.id.payment_mode;
      View payment_mode = ViewBindings.findChildViewById(rootView, id);
      if (payment_mode == null) {
        break missingId;
      }
      PaymentOptionBinding binding0 = PaymentOptionBinding.bind(payment_mode);

      id = R.id.paymentTv;
      TextView paymentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      PaymentMethodLoadingBinding binding1 = PaymentMethodLoadingBinding.bind(progressLayout);

      // `subsTv` is checked before `subscriptionCardOptionsList` even though the constructor takes
      // them in the opposite order. Only this lookup order decides which missing ID is reported
      // first.
      id = R.id.subsTv;
      TextView subsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subsTv == null) {
        break missingId;
      }

      id = R.id.subscriptionCardOptionsList;
      LinearLayout subscriptionCardOptionsList =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCardOptionsList == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      View terms_conditions = ViewBindings.findChildViewById(rootView, id);
      if (terms_conditions == null) {
        break missingId;
      }
      TermsCheckBinding binding2 = TermsCheckBinding.bind(terms_conditions);

      id = R.id.tvPaymentNote;
      TextView tvPaymentNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      // `binding0`, `binding1` and `binding2` land positionally in `paymentMode`, `progressLayout`
      // and `termsConditions`. Five arguments are `TextView`, so swapping any two still compiles
      // but binds the wrong text.
      return new PaymentDetailBinding((ConstraintLayout) rootView, backBtn, bgView, blackLogo,
          btnTextGroup, buttonLoader, payBtn, payBtnBg, payBtnPrice, binding0, paymentTv, binding1,
          subscriptionCardOptionsList, subsTv, binding2, tvPaymentNote);
    }
    // For example, a missing `tvPaymentNote` leaves `id` at `R.id.tvPaymentNote`, giving a message
    // ending in `:id/tvPaymentNote`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
