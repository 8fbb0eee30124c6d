/*
 * Gives typed access to the fragment_order_details layout: four views held directly and five
 * included sections wrapped in their own bindings. inflate builds the tree and passes its root to
 * bind. bind walks the ids in a fixed order, binds each included section as soon as its root is
 * found, and returns a holder only when every id resolves. A missing id produces a
 * NullPointerException naming that id, and the root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaria.R;
import com.prilaria.order.buyer.bonus.BuyerOrderBonusView;

public final class OrderDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id and assigned as a BuyerOrderBonusView, so the view with this id must be of that
   * type or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final BuyerOrderBonusView bonusView;

  @NonNull
  public final CouponSectionBinding couponRoot;

  @NonNull
  public final PaymentTypeBinding paymentViewRoot;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LocationSelectionBinding2 locationSelection;

  @NonNull
  public final OrderComposerBinding orderComposer;

  @NonNull
  public final WalletBalanceBinding wallet;

  private OrderDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BuyerOrderBonusView bonusView, @NonNull CouponSectionBinding couponRoot,
      @NonNull PaymentTypeBinding paymentViewRoot, @NonNull LottieAnimationView loadingView,
      @NonNull LinearLayout mainContent, @NonNull NestedScrollView scrollview,
      @NonNull LocationSelectionBinding2 locationSelection,
      @NonNull OrderComposerBinding orderComposer, @NonNull WalletBalanceBinding wallet) {
    this.rootView = rootView;
    this.bonusView = bonusView;
    this.couponRoot = couponRoot;
    this.paymentViewRoot = paymentViewRoot;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.scrollview = scrollview;
    this.locationSelection = locationSelection;
    this.orderComposer = orderComposer;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout parameters, and the addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.bonusView;
      BuyerOrderBonusView bonusView = ViewBindings.findChildViewById(rootView, id);
      if (bonusView == null) {
        break missingId;
      }

      // Field names differ from ids for the included sections: llCouponRoot feeds couponRoot,
      // llPaymentViewRoot feeds paymentViewRoot, and the view-prefixed ids feed fields without
      // that prefix, so error messages use the id names.
      id = R.id.llCouponRoot;
      View llCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRoot == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, later ids are never
      // checked and the exception passes to the caller uncaught.
      CouponSectionBinding couponRoot = CouponSectionBinding.bind(llCouponRoot);

      id = R.id.llPaymentViewRoot;
      View llPaymentViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentViewRoot == null) {
        break missingId;
      }
      PaymentTypeBinding paymentViewRoot = PaymentTypeBinding.bind(llPaymentViewRoot);

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.viewLocationSelection;
      View viewLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationSelection == null) {
        break missingId;
      }
      // Same pattern as the other sections: a plain View is found first, then its own binding
      // wraps it before the next lookup.
      LocationSelectionBinding2 locationSelection = LocationSelectionBinding2.bind(viewLocationSelection);

      id = R.id.viewOrderComposer;
      View viewOrderComposer = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderComposer == null) {
        break missingId;
      }
      OrderComposerBinding orderComposer = OrderComposerBinding.bind(viewOrderComposer);

      id = R.id.viewWallet;
      View viewWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewWallet == null) {
        break missingId;
      }
      WalletBalanceBinding wallet = WalletBalanceBinding.bind(viewWallet);

      // The root is cast to FrameLayout only here, after every child has resolved, so a wrong root
      // type surfaces as ClassCastException at the end rather than at the start.
      return new OrderDetailsFragmentBinding((FrameLayout) rootView, bonusView, couponRoot,
          paymentViewRoot, loadingView, mainContent, scrollview, locationSelection, orderComposer,
          wallet);
    }
    // id still holds the failed lookup; for example, if scrollview is missing, every earlier
    // lookup and nested bind has already succeeded and the message names scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
