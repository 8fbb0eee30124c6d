/*
 * Holds typed references to the views of the activity_reorder layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods create the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the included
 * sub-layouts in their own binding classes (coupon, payment, place-order, menu item, location,
 * composer and wallet). It then builds one immutable instance. A missing view ends the lookup and
 * throws, so a constructed binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;
import com.prilaria.order.buyer.bonus.BuyerOrderBonusView;
import com.prilaria.shopmenu.BuyerHighDemandPricingBannerView;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or from the inflate methods that call it.
 */
public final class ActivityReorderBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; kept private, while mainLayout exposes the very
   * same object publicly.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BuyerOrderBonusView bonusView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final Group dataGroup;

  @NonNull
  public final BuyerHighDemandPricingBannerView highDemandBanner;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * Built by CouponSectionBinding.bind from the view found under llCouponRoot; the other fields of
   * a *Binding type are built the same way from their own sub-root views.
   */
  @NonNull
  public final CouponSectionBinding couponView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final PaymentTypeBinding paymentView;

  @NonNull
  public final OrderPlacementBinding placeOrderView;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final AddItemBinding menuItemView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Both stubs must still be in the hierarchy when bind runs. A ViewStub removes itself from its
   * parent once inflated, so these fields keep pointing at the stub object rather than the
   * inflated content.
   */
  @NonNull
  public final ViewStub m4bStub;

  @NonNull
  public final ViewStub nonM4bStub;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A different view from titleText: titleText comes from tvTitle, and this one comes from
   * txtTitle.
   */
  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LocationSelectionBinding2 locationView;

  @NonNull
  public final OrderComposerBinding composerView;

  @NonNull
  public final WalletBalanceBinding walletView;

  /**
   * Called only by bind after every lookup succeeded; arguments are stored as given, with no
   * further checks.
   */
  private ActivityReorderBinding(@NonNull ConstraintLayout root,
      @NonNull BuyerOrderBonusView bonusView, @NonNull ConstraintLayout mainLayout,
      @NonNull FrameLayout loadingOverlay, @NonNull Group dataGroup,
      @NonNull BuyerHighDemandPricingBannerView highDemandBanner,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull CouponSectionBinding couponView, @NonNull LinearLayout mainContent,
      @NonNull PaymentTypeBinding paymentView, @NonNull OrderPlacementBinding placeOrderView,
      @NonNull LottieAnimationView loader, @NonNull AddItemBinding menuItemView,
      @NonNull NestedScrollView scrollView, @NonNull ViewStub m4bStub,
      @NonNull ViewStub nonM4bStub, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView titleTxt,
      @NonNull View bottomDivider, @NonNull LocationSelectionBinding2 locationView,
      @NonNull OrderComposerBinding composerView, @NonNull WalletBalanceBinding walletView) {
    this.root = root;
    this.bonusView = bonusView;
    this.mainLayout = mainLayout;
    this.loadingOverlay = loadingOverlay;
    this.dataGroup = dataGroup;
    this.highDemandBanner = highDemandBanner;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.couponView = couponView;
    this.mainContent = mainContent;
    this.paymentView = paymentView;
    this.placeOrderView = placeOrderView;
    this.loader = loader;
    this.menuItemView = menuItemView;
    this.scrollView = scrollView;
    this.m4bStub = m4bStub;
    this.nonM4bStub = nonM4bStub;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.titleTxt = titleTxt;
    this.bottomDivider = bottomDivider;
    this.locationView = locationView;
    this.composerView = composerView;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout root rather
    // than the parent; parent only supplies layout params here. attachToParent true needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_reorder hierarchy and must be a ConstraintLayout, or
   * the casts throw ClassCastException. The lookups run in a fixed order, and the first missing id
   * is the one reported: if both ivBack and tvTitle are absent, the message names ivBack.
   */
  @NonNull
  public static ActivityReorderBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.bonusView;
      BuyerOrderBonusView bonusView = ViewBindings.findChildViewById(rootView, id);
      if (bonusView == null) {
        break missingId;
      }

      // The root is not looked up by id; rootView is cast directly, so mainLayout and getRoot()
      // return one object.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.flLoadingOverLay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.highDemandPriceBanner;
      BuyerHighDemandPricingBannerView highDemandBanner = ViewBindings.findChildViewById(rootView, id);
      if (highDemandBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.llCouponRoot;
      // Sub-layout roots are fetched as plain Views and only then handed to their binding's bind,
      // which gives typed access to the children of that included layout.
      View couponViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (couponViewRoot == null) {
        break missingId;
      }
      CouponSectionBinding couponView = CouponSectionBinding.bind(couponViewRoot);

      id = R.id.llMain;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.llPaymentViewRoot;
      View paymentViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewRoot == null) {
        break missingId;
      }
      PaymentTypeBinding paymentView = PaymentTypeBinding.bind(paymentViewRoot);

      id = R.id.llPlaceOrderRoot;
      View placeOrderViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderViewRoot == null) {
        break missingId;
      }
      OrderPlacementBinding placeOrderView = OrderPlacementBinding.bind(placeOrderViewRoot);

      id = R.id.loaderView;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.menuOrderListItem;
      View menuItemView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemView == null) {
        break missingId;
      }
      // The raw view and its binding sit in separate locals; the binding, not the raw view, is
      // what goes into the menuItemView field.
      AddItemBinding menuItemView_ = AddItemBinding.bind(menuItemView);

      id = R.id.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If either stub was inflated before bind runs, it is gone from the hierarchy and bind fails
      // here, naming that stub's id.
      id = R.id.stubM4B;
      ViewStub m4bStub = ViewBindings.findChildViewById(rootView, id);
      if (m4bStub == null) {
        break missingId;
      }

      id = R.id.stubNonM4B;
      ViewStub nonM4bStub = ViewBindings.findChildViewById(rootView, id);
      if (nonM4bStub == null) {
        break missingId;
      }

      id = R.id.tlHeader;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.viewDividerBottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.viewLocationSelection;
      View locationViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationViewRoot == null) {
        break missingId;
      }
      LocationSelectionBinding2 locationView = LocationSelectionBinding2.bind(locationViewRoot);

      id = R.id.viewOrderComposer;
      View composerViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (composerViewRoot == null) {
        break missingId;
      }
      OrderComposerBinding composerView = OrderComposerBinding.bind(composerViewRoot);

      id = R.id.viewWallet;
      View walletViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (walletViewRoot == null) {
        break missingId;
      }
      WalletBalanceBinding walletView = WalletBalanceBinding.bind(walletViewRoot);

      // Reached only when every lookup found its view. Arguments must follow the constructor's
      // parameter order exactly, since neighbours share types (two ViewStubs, two
      // AppCompatTextViews), and a swap would still compile.
      return new ActivityReorderBinding((ConstraintLayout) rootView, bonusView, mainLayout,
          loadingOverlay, dataGroup, highDemandBanner, backButton, bottomLayout, couponView,
          mainContent, paymentView, placeOrderView, loader, menuItemView_, scrollView, m4bStub,
          nonM4bStub, toolbar, titleText, titleTxt, bottomDivider, locationView, composerView,
          walletView);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required view was null; the caller never
    // receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
