/*
 * Binds the full special-service checkout layout, combining plain views with seven nested bindings
 * for sections such as service detail, coupon, payment type, order summary, location, order
 * composer and wallet. Both inflate overloads end in bind, which looks up each child in one fixed
 * order. For a nested section, bind first finds the section's root by id and then passes that root
 * to the section's own bind. A missing top-level view throws from here with its id's name. Any
 * exception from a section's bind leaves this method directly, bypassing the missingId block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;
import com.prilaria.order.buyer.bonus.BuyerOrderBonusView;

public final class SpecialServiceCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuyerOrderBonusView bonusView;

  @NonNull
  public final ConstraintLayout headerButtonLayout;

  /**
   * This field holds a nested binding rather than a view; its own fields reach the views inside
   * the section found under clServiceDetail.
   */
  @NonNull
  public final ShopServiceItemBinding serviceDetail;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView headerBackButton;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final AppCompatImageView headerShareButton;

  /**
   * Like the other nested binding fields, this is created by its class's bind from the section
   * root that this class found by id.
   */
  @NonNull
  public final CouponSectionBinding couponSection;

  @NonNull
  public final PaymentTypeBinding paymentSection;

  @NonNull
  public final LottieAnimationView loaderView;

  /**
   * This is the same object getRoot returns; bind takes it from a cast of the root instead of a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final OrderSummaryBinding placeOrderAndCost;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View, so a view of any type under viewDivider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LocationSelectionBinding locationSelection;

  @NonNull
  public final OrderComposerBinding orderComposer;

  @NonNull
  public final WalletBalanceBinding wallet;

  private SpecialServiceCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuyerOrderBonusView bonusView, @NonNull ConstraintLayout headerButtonLayout,
      @NonNull ShopServiceItemBinding serviceDetail, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView headerBackButton, @NonNull ImageView banner,
      @NonNull AppCompatImageView headerShareButton, @NonNull CouponSectionBinding couponSection,
      @NonNull PaymentTypeBinding paymentSection, @NonNull LottieAnimationView loaderView,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar shareProgress, @NonNull OrderSummaryBinding placeOrderAndCost,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView titleText,
      @NonNull View divider, @NonNull LocationSelectionBinding locationSelection,
      @NonNull OrderComposerBinding orderComposer, @NonNull WalletBalanceBinding wallet) {
    this.rootView = rootView;
    this.bonusView = bonusView;
    this.headerButtonLayout = headerButtonLayout;
    this.serviceDetail = serviceDetail;
    this.backButton = backButton;
    this.headerBackButton = headerBackButton;
    this.banner = banner;
    this.headerShareButton = headerShareButton;
    this.couponSection = couponSection;
    this.paymentSection = paymentSection;
    this.loaderView = loaderView;
    this.contentLayout = contentLayout;
    this.nestedScroll = nestedScroll;
    this.shareProgress = shareProgress;
    this.placeOrderAndCost = placeOrderAndCost;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.divider = divider;
    this.locationSelection = locationSelection;
    this.orderComposer = orderComposer;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so no parent supplies layout parameters at
   * inflation time.
   */
  @NonNull
  public static SpecialServiceCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters. Passing
   * attachToParent true adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static SpecialServiceCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_service_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialServiceCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bonusView;
      BuyerOrderBonusView bonusView = ViewBindings.findChildViewById(rootView, id);
      if (bonusView == null) {
        break missingId;
      }

      id = R.id.clHeaderButton;
      ConstraintLayout headerButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerButtonLayout == null) {
        break missingId;
      }

      // Found as a plain View because its type is checked later by ShopServiceItemBinding.bind,
      // which casts it to ConstraintLayout and then requires six children of its own.
      id = R.id.clServiceDetail;
      View clServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (clServiceDetail == null) {
        break missingId;
      }
      // If a view inside this section is missing, ShopServiceItemBinding.bind throws an exception
      // naming the inner id. That exception is not caught here, so the remaining lookups never run
      // and the message does not mention clServiceDetail.
      ShopServiceItemBinding serviceDetail = ShopServiceItemBinding.bind(clServiceDetail);

      // PaymentWebviewBinding uses the same ivBack constant. Each lookup only searches under the
      // root it is given.
      id = R.id.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivBackHeader;
      AppCompatImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivShareHeader;
      AppCompatImageView headerShareButton = ViewBindings.findChildViewById(rootView, id);
      if (headerShareButton == null) {
        break missingId;
      }

      id = R.id.llCouponRoot;
      View llCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRoot == null) {
        break missingId;
      }
      // Nested binds run in the middle of the sequence, so a failure inside the coupon section
      // stops binding before the payment section or any later view is checked.
      CouponSectionBinding couponSection = CouponSectionBinding.bind(llCouponRoot);

      id = R.id.llPaymentViewRoot;
      View llPaymentViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentViewRoot == null) {
        break missingId;
      }
      PaymentTypeBinding paymentSection = PaymentTypeBinding.bind(llPaymentViewRoot);

      id = R.id.loaderView;
      LottieAnimationView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The constructor receives this object twice, as rootView and as contentLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pbShare;
      ProgressBar shareProgress = ViewBindings.findChildViewById(rootView, id);
      if (shareProgress == null) {
        break missingId;
      }

      id = R.id.placeOrderAndCostView;
      View placeOrderAndCostView = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderAndCostView == null) {
        break missingId;
      }
      OrderSummaryBinding placeOrderAndCost = OrderSummaryBinding.bind(placeOrderAndCostView);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // This must be an AppCompatTextView. A plain TextView under this id would make the
      // assignment throw a ClassCastException rather than the missing-view error.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewLocationSelection;
      View viewLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationSelection == null) {
        break missingId;
      }
      LocationSelectionBinding locationSelection = LocationSelectionBinding.bind(viewLocationSelection);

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

      // Several parameters share a type: three AppCompatImageViews, and three ConstraintLayouts
      // counting the root. A swapped argument would still compile, so this order must follow the
      // constructor's parameter order exactly.
      return new SpecialServiceCheckoutBinding((ConstraintLayout) rootView, bonusView,
          headerButtonLayout, serviceDetail, backButton, headerBackButton, banner,
          headerShareButton, couponSection, paymentSection, loaderView, contentLayout,
          nestedScroll, shareProgress, placeOrderAndCost, toolbar, titleText, divider,
          locationSelection, orderComposer, wallet);
    }
    // Reached only from a failed top-level lookup. id then holds the last id tried; for example,
    // if only the wallet root is absent, the message names viewWallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
