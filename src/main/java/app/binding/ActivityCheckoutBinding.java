/*
 * Binds the checkout screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_mb4_checkout, and bind looks up each required child by id in a fixed order,
 * stopping at the first one absent. Views that are included sub-layouts are wrapped in their own
 * binding classes, so callers reach those subtrees through nested objects instead of raw views.
 * Once built, a binding only holds references: every field is final and set once by the private
 * constructor, which only bind calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.order.buyer.bonus.BuyerOrderBonusView;
import com.prilaria.shopmenu.BuyerHighDemandPricingBannerView;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuyerOrderBonusView bonusView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flLoadingOverLay;

  @NonNull
  public final BuyerHighDemandPricingBannerView highDemandPriceBanner;

  /**
   * Holds the binding made by BillCostBinding.bind over the view with id iEstimateCost, not that
   * view itself. The other fields typed as a *Binding class work the same way.
   */
  @NonNull
  public final BillCostBinding iEstimateCost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CouponSectionBinding llCouponRoot;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final PaymentTypeBinding llPaymentViewRoot;

  @NonNull
  public final PlaceOrderBinding llPlaceOrderRoot;

  @NonNull
  public final AddItemBinding menuOrderListItem;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LocationSelectionBinding viewLocationSelection;

  @NonNull
  public final WalletBalanceBinding viewWallet;

  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuyerOrderBonusView bonusView, @NonNull FrameLayout flHeader,
      @NonNull FrameLayout flLoadingOverLay,
      @NonNull BuyerHighDemandPricingBannerView highDemandPriceBanner,
      @NonNull BillCostBinding iEstimateCost, @NonNull ImageView ivBack,
      @NonNull CouponSectionBinding llCouponRoot, @NonNull LinearLayout llMainContent,
      @NonNull PaymentTypeBinding llPaymentViewRoot, @NonNull PlaceOrderBinding llPlaceOrderRoot,
      @NonNull AddItemBinding menuOrderListItem, @NonNull NestedScrollView scrollview,
      @NonNull LocationSelectionBinding viewLocationSelection,
      @NonNull WalletBalanceBinding viewWallet) {
    // Arguments are matched by position, so the parameter order here must stay in step with the
    // new call at the end of bind.
    this.rootView = rootView;
    this.bonusView = bonusView;
    this.flHeader = flHeader;
    this.flLoadingOverLay = flLoadingOverLay;
    this.highDemandPriceBanner = highDemandPriceBanner;
    this.iEstimateCost = iEstimateCost;
    this.ivBack = ivBack;
    this.llCouponRoot = llCouponRoot;
    this.llMainContent = llMainContent;
    this.llPaymentViewRoot = llPaymentViewRoot;
    this.llPlaceOrderRoot = llPlaceOrderRoot;
    this.menuOrderListItem = menuOrderListItem;
    this.scrollview = scrollview;
    this.viewLocationSelection = viewLocationSelection;
    this.viewWallet = viewWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater has no parent from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only to build layout
    // params and returns the inflated root; attaching inside inflate would return the parent
    // instead. A true attachToParent with a null parent fails at addView, so callers must supply a
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_mb4_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labelled block on the first null, leaving id on the view that
    // was absent; the return inside the block runs only when every lookup succeeds. For example,
    // if bonusView is found but flHeader is not, id is R.id.flHeader when control reaches the
    // throw below.
    missingId: {
      id = R.id.bonusView;
      BuyerOrderBonusView bonusView = ViewBindings.findChildViewById(rootView, id);
      if (bonusView == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flLoadingOverLay;
      FrameLayout flLoadingOverLay = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingOverLay == null) {
        break missingId;
      }

      id = R.id.highDemandPriceBanner;
      BuyerHighDemandPricingBannerView highDemandPriceBanner = ViewBindings.findChildViewById(rootView, id);
      if (highDemandPriceBanner == null) {
        break missingId;
      }

      id = R.id.iEstimateCost;
      View iEstimateCost = ViewBindings.findChildViewById(rootView, id);
      if (iEstimateCost == null) {
        break missingId;
      }
      // The found view is handed to BillCostBinding.bind, so this nested binding is built before
      // the remaining lookups run. The other included sections below follow the same pattern.
      BillCostBinding binditEstimateCost = BillCostBinding.bind(iEstimateCost);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCouponRoot;
      View llCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRoot == null) {
        break missingId;
      }
      CouponSectionBinding bindllCouponRoot = CouponSectionBinding.bind(llCouponRoot);

      id = R.id.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.llPaymentViewRoot;
      View llPaymentViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentViewRoot == null) {
        break missingId;
      }
      PaymentTypeBinding bindllPaymentViewRoot = PaymentTypeBinding.bind(llPaymentViewRoot);

      id = R.id.llPlaceOrderRoot;
      View llPlaceOrderRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceOrderRoot == null) {
        break missingId;
      }
      PlaceOrderBinding bindllPlaceOrderRoot = PlaceOrderBinding.bind(llPlaceOrderRoot);

      id = R.id.menuOrderListItem;
      View menuOrderListItem = ViewBindings.findChildViewById(rootView, id);
      if (menuOrderListItem == null) {
        break missingId;
      }
      AddItemBinding bindmenuOrderListItem = AddItemBinding.bind(menuOrderListItem);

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
      LocationSelectionBinding bindviewLocationSelection = LocationSelectionBinding.bind(viewLocationSelection);

      id = R.id.viewWallet;
      View viewWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewWallet == null) {
        break missingId;
      }
      WalletBalanceBinding bindviewWallet = WalletBalanceBinding.bind(viewWallet);

      // The cast assumes the passed root is a ConstraintLayout; any other view type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, bonusView, flHeader,
          flLoadingOverLay, highDemandPriceBanner, binditEstimateCost, ivBack, bindllCouponRoot,
          llMainContent, bindllPaymentViewRoot, bindllPlaceOrderRoot, bindmenuOrderListItem,
          scrollview, bindviewLocationSelection, bindviewWallet);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message names the
    // view as it appears in the layout rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
