/*
 * Collects typed references to the children of the fragment_btab_me_revised layout, so screen code
 * reaches each view as a field instead of searching the tree again. An instance is made either by
 * inflate, which inflates the layout and passes its root on, or by bind, which works on a tree
 * that already exists. bind looks up each required child by resource id in a fixed sequence and
 * wraps every included sub-layout in its own binding type. Only when every lookup succeeds does it
 * call the private constructor, which stores the results in final fields. If an id is absent, bind
 * throws a NullPointerException naming that id, so a constructed instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.prilaria.R;

/**
 * Final, with only a private constructor, so every instance comes from bind or inflate and has
 * passed all of bind's lookups. Implementing ViewBinding lets code that knows only the interface
 * obtain the root through getRoot.
 */
public final class BtabMeRevisedBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It holds the very view bind searched, after a cast
   * to RelativeLayout, which makes a RelativeLayout or subclass the required top element of the
   * layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the child with id assignmentPreLbl. Like every field below, it is final and set once,
   * so it keeps pointing at the view found during bind even if that view is later removed from the
   * tree or replaced in it.
   */
  @NonNull
  public final AppCompatTextView assignmentPreLabel;

  /**
   * Holds a nested binding rather than a view. bind finds the child with id assignmentPreNew,
   * checks it for null and then wraps it with SingleTextViewBinding.bind, so the badge's inner
   * views are reached through this object.
   */
  @NonNull
  public final SingleTextViewBinding assignmentPreNewBadge;

  /**
   * Set from id btnPay and typed MaterialButton. If the layout gave that id to a plain Button, the
   * typed assignment in bind would throw ClassCastException before any field is stored.
   */
  @NonNull
  public final MaterialButton payButton;

  /**
   * Each ConstraintLayout field from here through userModeLayout is its id with the cl prefix
   * dropped and Layout appended, for example clAccountAuth for this one. Renaming one of those ids
   * means changing the matching lookup in bind as well.
   */
  @NonNull
  public final ConstraintLayout accountAuthLayout;

  @NonNull
  public final ConstraintLayout assigningModeLayout;

  @NonNull
  public final ConstraintLayout assignmentPreLayout;

  @NonNull
  public final ConstraintLayout becomeMarsoolerLayout;

  @NonNull
  public final ConstraintLayout nafathAccountAuthLayout;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final ConstraintLayout totalSavedLayout;

  @NonNull
  public final ConstraintLayout userModeLayout;

  /**
   * Nested DeliveryAmountRowBinding built from the child with id deliveryBalanceRow. The included
   * row's inner views are accessed through it, not through fields of this class.
   */
  @NonNull
  public final DeliveryAmountRowBinding deliveryBalanceRow;

  /**
   * Despite its name, this holds a SubscribeBannerBinding built from the child with id iCoreView.
   * A search for coreIcon in the layout resources will not find the view it wraps.
   */
  @NonNull
  public final SubscribeBannerBinding coreIcon;

  /**
   * SubscriptionIconBinding built from id iSubscriptionIcon; the field name drops the id's leading
   * i.
   */
  @NonNull
  public final SubscriptionIconBinding subscriptionIcon;

  /**
   * Set from id imgPicImage and typed ShapeableImageView, so that class's shape-appearance and
   * stroke setters can be called on it directly.
   */
  @NonNull
  public final ShapeableImageView picImage;

  /**
   * Set from ivAcStatus. Most image fields that follow map an iv-prefixed id to the same stem with
   * Icon appended, such as ivBalance to balanceIcon. The exceptions are this one, icon from
   * ivIcon, and arRightPmIcon from ivArRightPM.
   */
  @NonNull
  public final AppCompatImageView accountStatusIcon;

  @NonNull
  public final AppCompatImageView acceptanceRateInfoIcon;

  @NonNull
  public final AppCompatImageView accountIcon;

  @NonNull
  public final AppCompatImageView arAddressIcon;

  @NonNull
  public final AppCompatImageView arCashbackIcon;

  @NonNull
  public final AppCompatImageView arEarningIcon;

  @NonNull
  public final AppCompatImageView arRightAccountIcon;

  @NonNull
  public final AppCompatImageView arRightAssigningModeIcon;

  @NonNull
  public final AppCompatImageView arRightCorporateCouponsIcon;

  @NonNull
  public final AppCompatImageView arRightCouponsIcon;

  @NonNull
  public final AppCompatImageView arRightCourierSkillIcon;

  @NonNull
  public final AppCompatImageView arRightFeedIcon;

  @NonNull
  public final AppCompatImageView arRightNotificationIcon;

  /**
   * Its id is ivArRightPM, with upper-case PM. The field lowers the case, so a text search of the
   * layout must use the id's spelling.
   */
  @NonNull
  public final AppCompatImageView arRightPmIcon;

  @NonNull
  public final AppCompatImageView arRightReviewIcon;

  @NonNull
  public final AppCompatImageView arRightSettingIcon;

  @NonNull
  public final AppCompatImageView arRightSupportBuyerIcon;

  @NonNull
  public final AppCompatImageView arRightSupportCourierIcon;

  @NonNull
  public final AppCompatImageView arRightUserModeIcon;

  @NonNull
  public final AppCompatImageView arrowMarsoolerIcon;

  @NonNull
  public final AppCompatImageView assigningModeIcon;

  @NonNull
  public final AppCompatImageView assignmentPreIcon;

  @NonNull
  public final AppCompatImageView balanceIcon;

  @NonNull
  public final AppCompatImageView bgIcon;

  @NonNull
  public final AppCompatImageView cashbackCardIcon;

  @NonNull
  public final AppCompatImageView cfIcon;

  @NonNull
  public final AppCompatImageView corporateCouponsIcon;

  @NonNull
  public final AppCompatImageView earningIcon;

  /**
   * Set from ivIcon. The field is named plain icon rather than following the stem-plus-Icon
   * pattern of its neighbours.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView logoutIcon;

  @NonNull
  public final AppCompatImageView marsoolerIcon;

  @NonNull
  public final AppCompatImageView mrIcon;

  @NonNull
  public final AppCompatImageView prilariaBlackIcon;

  @NonNull
  public final AppCompatImageView nIcon;

  @NonNull
  public final AppCompatImageView nafathAccountIcon;

  @NonNull
  public final AppCompatImageView nafathArRightAccountIcon;

  @NonNull
  public final AppCompatImageView nooIcon;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatImageView notificationBellIcon;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final AppCompatImageView savedAddressIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final AppCompatImageView supportBuyerIcon;

  @NonNull
  public final AppCompatImageView supportCourierIcon;

  @NonNull
  public final AppCompatImageView totalSavedIcon;

  @NonNull
  public final AppCompatImageView userModeIcon;

  @NonNull
  public final AppCompatImageView viewIdIcon;

  /**
   * Typed as plain TextView, with id lblTotalSaved, while most text fields here are
   * AppCompatTextView. AppCompat-only methods therefore need a cast on this one.
   */
  @NonNull
  public final TextView totalSavedLabel;

  /**
   * Each LinearLayout field through totalRevenueLayout comes from an ll-prefixed id, with the
   * prefix dropped and Layout appended. For example, llAcAmount gives acAmountLayout and
   * llAcceptanceRateLbl gives acceptanceRateLabelLayout.
   */
  @NonNull
  public final LinearLayout acAmountLayout;

  @NonNull
  public final LinearLayout acceptanceRateLayout;

  @NonNull
  public final LinearLayout acceptanceRateLabelLayout;

  @NonNull
  public final LinearLayout accountBalanceLayout;

  @NonNull
  public final LinearLayout addCouponLayout;

  @NonNull
  public final LinearLayout cashbackCardLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout courierOrdersLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout sendLogsLayout;

  @NonNull
  public final LinearLayout totalDeliveredLayout;

  @NonNull
  public final LinearLayout totalRevenueLayout;

  /**
   * Declared as plain View from id marsoolerIndicator. Any view class in the layout satisfies the
   * lookup, and only View members such as visibility and background are usable without a cast.
   */
  @NonNull
  public final View marsoolerIndicator;

  /**
   * Looked up by id pgMe, which shares nothing with the field name, so searches of the layout must
   * use the id.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by id ratingBar_bill; the field drops the suffix.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Each RelativeLayout field through myReviewsLayout comes from an rl-prefixed id, with the
   * prefix dropped and Layout appended. The two exceptions are notificationsLayout, whose id is
   * rlNoifications, and myReviewsLayout, whose id is rvMyreviews.
   */
  @NonNull
  public final RelativeLayout basicInformationLayout;

  @NonNull
  public final RelativeLayout corporateCouponsLayout;

  @NonNull
  public final RelativeLayout couponsLayout;

  @NonNull
  public final RelativeLayout courierEarningLayout;

  @NonNull
  public final RelativeLayout customerFeedbackLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final RelativeLayout prilariaIdLayout;

  @NonNull
  public final RelativeLayout notificationsLayout;

  @NonNull
  public final RelativeLayout ordersLayout;

  @NonNull
  public final RelativeLayout paymentMethodLayout;

  @NonNull
  public final RelativeLayout savedAddressLayout;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final RelativeLayout supportBuyerLayout;

  @NonNull
  public final RelativeLayout supportCourierLayout;

  /**
   * Typed RelativeLayout although its id starts with rv. The view carrying rvMyreviews must be a
   * RelativeLayout or subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout myReviewsLayout;

  /**
   * AmountBinding built from the child with id textMeAccountBal. This class holds three
   * AmountBinding fields, and each wraps a separate included view.
   */
  @NonNull
  public final AmountBinding textMeAccountBalance;

  /**
   * Set from textMeCouponCount. This field, textMeName and textMeOrdersCount each use their id
   * unchanged as the field name.
   */
  @NonNull
  public final AppCompatTextView textMeCouponCount;

  @NonNull
  public final AppCompatTextView textMeName;

  @NonNull
  public final AppCompatTextView textMeOrdersCount;

  /**
   * AmountBinding from id totalSaveBalance. It is separate from totalSavedLabel and
   * totalSavedIcon, whose ids use Saved rather than Save.
   */
  @NonNull
  public final AmountBinding totalSaveBalance;

  /**
   * Every lookup for the fields from here through userModeTitleLabel uses a tv-prefixed id,
   * starting with tvAcStatus for this one. That includes the ones wrapped in nested bindings.
   */
  @NonNull
  public final AppCompatTextView acStatusLabel;

  /**
   * Set from tvAcceptanceRate, whereas acceptanceRateTitleLabel comes from tvAcceptanceRateLbl.
   * The bare id maps to the Label field and the Lbl id to the TitleLabel field, and the
   * assigningMode and userMode pairs follow the same rule.
   */
  @NonNull
  public final AppCompatTextView acceptanceRateLabel;

  @NonNull
  public final AppCompatTextView acceptanceRateTitleLabel;

  @NonNull
  public final AppCompatTextView accountBalanceLabel;

  /**
   * Set from tvAccountLbl. Unlike the pairs above, this Lbl id maps to a field without Title,
   * because no bare tvAccount lookup exists.
   */
  @NonNull
  public final AppCompatTextView accountLabel;

  /**
   * One of five SingleTextViewBinding fields, each built from its own included view. This one is
   * found by id tvAccountNew and wrapped before the next lookup runs.
   */
  @NonNull
  public final SingleTextViewBinding accountNewBadge;

  @NonNull
  public final AppCompatTextView assigningModeLabel;

  @NonNull
  public final AppCompatTextView assigningModeTitleLabel;

  @NonNull
  public final SingleTextViewBinding assigningModeNewBadge;

  /**
   * Although its id tvCashbackAmount carries the text-view prefix, the view is wrapped as an
   * AmountBinding, so its text is set through that object.
   */
  @NonNull
  public final AmountBinding cashbackAmount;

  @NonNull
  public final AppCompatTextView cashbackLabel;

  @NonNull
  public final SingleTextViewBinding cashbackNewBadge;

  /**
   * Set from tvCustomerFeedbackCnt; the field spells out Count where the id abbreviates it.
   */
  @NonNull
  public final AppCompatTextView customerFeedbackCount;

  /**
   * Plain TextView from tvExperiment, the second field here typed TextView rather than
   * AppCompatTextView.
   */
  @NonNull
  public final TextView experimentText;

  /**
   * Set from tvMATPWarning; the field lowers the upper-case part of the id.
   */
  @NonNull
  public final AppCompatTextView matpWarning;

  @NonNull
  public final AppCompatTextView marsoolerLabel;

  @NonNull
  public final AppCompatTextView myAddressCount;

  /**
   * Set from tvMyReviewsCnt; the field spells out Count, as customerFeedbackCount does.
   */
  @NonNull
  public final AppCompatTextView myReviewsCount;

  @NonNull
  public final AppCompatTextView nafathAccountLabel;

  @NonNull
  public final SingleTextViewBinding nafathAccountNewBadge;

  /**
   * Set from tvNumberOfOrders. It is a different view from textMeOrdersCount, which comes from its
   * own id.
   */
  @NonNull
  public final AppCompatTextView numberOfOrders;

  @NonNull
  public final AppCompatTextView savedAddressLabel;

  @NonNull
  public final AppCompatTextView supportBuyerLabel;

  @NonNull
  public final AppCompatTextView supportCourierLabel;

  @NonNull
  public final AppCompatTextView totalDeliveredLabel;

  @NonNull
  public final AppCompatTextView totalRevenueLabel;

  @NonNull
  public final AppCompatTextView userModeLabel;

  /**
   * Set from tvUserModelbl, whose suffix is lower-case lbl, unlike tvAcceptanceRateLbl and
   * tvAssigningModeLbl.
   */
  @NonNull
  public final AppCompatTextView userModeTitleLabel;

  /**
   * The indicator fields here are plain View, from v-prefixed ids such as vAccountIndicator.
   * indicator itself comes from vIndicator.
   */
  @NonNull
  public final View accountIndicator;

  @NonNull
  public final View assigningModeIndicator;

  @NonNull
  public final View courierSkillIndicator;

  @NonNull
  public final View indicator;

  @NonNull
  public final View nafathAccountIndicator;

  /**
   * Typed MaterialCardView, with field name and id identical (verifiedStateFlagContainer).
   */
  @NonNull
  public final MaterialCardView verifiedStateFlagContainer;

  /**
   * Set from id verifiedStateFlagLLay; the field expands the id's LLay ending to Layout.
   */
  @NonNull
  public final LinearLayout verifiedStateFlagLayout;

  private BtabMeRevisedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView assignmentPreLabel,
      @NonNull SingleTextViewBinding assignmentPreNewBadge, @NonNull MaterialButton payButton,
      @NonNull ConstraintLayout accountAuthLayout,
      @NonNull ConstraintLayout assigningModeLayout,
      @NonNull ConstraintLayout assignmentPreLayout,
      @NonNull ConstraintLayout becomeMarsoolerLayout,
      @NonNull ConstraintLayout nafathAccountAuthLayout,
      @NonNull ConstraintLayout subscribeLayout,
      @NonNull ConstraintLayout totalSavedLayout, @NonNull ConstraintLayout userModeLayout,
      @NonNull DeliveryAmountRowBinding deliveryBalanceRow, @NonNull SubscribeBannerBinding coreIcon,
      @NonNull SubscriptionIconBinding subscriptionIcon, @NonNull ShapeableImageView picImage,
      @NonNull AppCompatImageView accountStatusIcon,
      @NonNull AppCompatImageView acceptanceRateInfoIcon, @NonNull AppCompatImageView accountIcon,
      @NonNull AppCompatImageView arAddressIcon, @NonNull AppCompatImageView arCashbackIcon,
      @NonNull AppCompatImageView arEarningIcon,
      @NonNull AppCompatImageView arRightAccountIcon,
      @NonNull AppCompatImageView arRightAssigningModeIcon,
      @NonNull AppCompatImageView arRightCorporateCouponsIcon,
      @NonNull AppCompatImageView arRightCouponsIcon,
      @NonNull AppCompatImageView arRightCourierSkillIcon,
      @NonNull AppCompatImageView arRightFeedIcon,
      @NonNull AppCompatImageView arRightNotificationIcon,
      @NonNull AppCompatImageView arRightPmIcon, @NonNull AppCompatImageView arRightReviewIcon,
      @NonNull AppCompatImageView arRightSettingIcon,
      @NonNull AppCompatImageView arRightSupportBuyerIcon,
      @NonNull AppCompatImageView arRightSupportCourierIcon,
      @NonNull AppCompatImageView arRightUserModeIcon,
      @NonNull AppCompatImageView arrowMarsoolerIcon,
      @NonNull AppCompatImageView assigningModeIcon,
      @NonNull AppCompatImageView assignmentPreIcon, @NonNull AppCompatImageView balanceIcon,
      @NonNull AppCompatImageView bgIcon, @NonNull AppCompatImageView cashbackCardIcon,
      @NonNull AppCompatImageView cfIcon, @NonNull AppCompatImageView corporateCouponsIcon,
      @NonNull AppCompatImageView earningIcon, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView logoutIcon, @NonNull AppCompatImageView marsoolerIcon,
      @NonNull AppCompatImageView mrIcon, @NonNull AppCompatImageView prilariaBlackIcon,
      @NonNull AppCompatImageView nIcon, @NonNull AppCompatImageView nafathAccountIcon,
      @NonNull AppCompatImageView nafathArRightAccountIcon,
      @NonNull AppCompatImageView nooIcon, @NonNull AppCompatImageView notificationIcon,
      @NonNull AppCompatImageView notificationBellIcon,
      @NonNull AppCompatImageView paymentMethodIcon,
      @NonNull AppCompatImageView savedAddressIcon, @NonNull AppCompatImageView settingIcon,
      @NonNull AppCompatImageView supportBuyerIcon,
      @NonNull AppCompatImageView supportCourierIcon, @NonNull AppCompatImageView totalSavedIcon,
      @NonNull AppCompatImageView userModeIcon, @NonNull AppCompatImageView viewIdIcon,
      @NonNull TextView totalSavedLabel, @NonNull LinearLayout acAmountLayout,
      @NonNull LinearLayout acceptanceRateLayout,
      @NonNull LinearLayout acceptanceRateLabelLayout,
      @NonNull LinearLayout accountBalanceLayout, @NonNull LinearLayout addCouponLayout,
      @NonNull LinearLayout cashbackCardLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout courierOrdersLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout sendLogsLayout,
      @NonNull LinearLayout totalDeliveredLayout, @NonNull LinearLayout totalRevenueLayout,
      @NonNull View marsoolerIndicator, @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout basicInformationLayout,
      @NonNull RelativeLayout corporateCouponsLayout, @NonNull RelativeLayout couponsLayout,
      @NonNull RelativeLayout courierEarningLayout,
      @NonNull RelativeLayout customerFeedbackLayout, @NonNull RelativeLayout logoutLayout,
      @NonNull RelativeLayout prilariaIdLayout, @NonNull RelativeLayout notificationsLayout,
      @NonNull RelativeLayout ordersLayout, @NonNull RelativeLayout paymentMethodLayout,
      @NonNull RelativeLayout savedAddressLayout, @NonNull RelativeLayout settingsLayout,
      @NonNull RelativeLayout supportBuyerLayout, @NonNull RelativeLayout supportCourierLayout,
      @NonNull RelativeLayout myReviewsLayout, @NonNull AmountBinding textMeAccountBalance,
      @NonNull AppCompatTextView textMeCouponCount, @NonNull AppCompatTextView textMeName,
      @NonNull AppCompatTextView textMeOrdersCount, @NonNull AmountBinding totalSaveBalance,
      @NonNull AppCompatTextView acStatusLabel, @NonNull AppCompatTextView acceptanceRateLabel,
      @NonNull AppCompatTextView acceptanceRateTitleLabel,
      @NonNull AppCompatTextView accountBalanceLabel, @NonNull AppCompatTextView accountLabel,
      @NonNull SingleTextViewBinding accountNewBadge,
      @NonNull AppCompatTextView assigningModeLabel,
      @NonNull AppCompatTextView assigningModeTitleLabel,
      @NonNull SingleTextViewBinding assigningModeNewBadge,
      @NonNull AmountBinding cashbackAmount, @NonNull AppCompatTextView cashbackLabel,
      @NonNull SingleTextViewBinding cashbackNewBadge,
      @NonNull AppCompatTextView customerFeedbackCount, @NonNull TextView experimentText,
      @NonNull AppCompatTextView matpWarning, @NonNull AppCompatTextView marsoolerLabel,
      @NonNull AppCompatTextView myAddressCount, @NonNull AppCompatTextView myReviewsCount,
      @NonNull AppCompatTextView nafathAccountLabel,
      @NonNull SingleTextViewBinding nafathAccountNewBadge,
      @NonNull AppCompatTextView numberOfOrders,
      @NonNull AppCompatTextView savedAddressLabel,
      @NonNull AppCompatTextView supportBuyerLabel,
      @NonNull AppCompatTextView supportCourierLabel,
      @NonNull AppCompatTextView totalDeliveredLabel,
      @NonNull AppCompatTextView totalRevenueLabel, @NonNull AppCompatTextView userModeLabel,
      @NonNull AppCompatTextView userModeTitleLabel, @NonNull View accountIndicator,
      @NonNull View assigningModeIndicator, @NonNull View courierSkillIndicator,
      @NonNull View indicator, @NonNull View nafathAccountIndicator,
      @NonNull MaterialCardView verifiedStateFlagContainer,
      @NonNull LinearLayout verifiedStateFlagLayout) {
    // Only references are stored; no view is measured, re-parented or changed. The fields and the
    // inflated tree therefore point at the same objects.
    this.rootView = rootView;
    this.assignmentPreLabel = assignmentPreLabel;
    this.assignmentPreNewBadge = assignmentPreNewBadge;
    this.payButton = payButton;
    this.accountAuthLayout = accountAuthLayout;
    this.assigningModeLayout = assigningModeLayout;
    this.assignmentPreLayout = assignmentPreLayout;
    this.becomeMarsoolerLayout = becomeMarsoolerLayout;
    this.nafathAccountAuthLayout = nafathAccountAuthLayout;
    this.subscribeLayout = subscribeLayout;
    this.totalSavedLayout = totalSavedLayout;
    this.userModeLayout = userModeLayout;
    // The nested-binding parameters receive the wrapper objects built in bind, not the raw
    // included views.
    this.deliveryBalanceRow = deliveryBalanceRow;
    // coreIcon is given binding_iCoreView, so the source id for this field is iCoreView.
    this.coreIcon = coreIcon;
    this.subscriptionIcon = subscriptionIcon;
    this.picImage = picImage;
    this.accountStatusIcon = accountStatusIcon;
    this.acceptanceRateInfoIcon = acceptanceRateInfoIcon;
    this.accountIcon = accountIcon;
    this.arAddressIcon = arAddressIcon;
    this.arCashbackIcon = arCashbackIcon;
    this.arEarningIcon = arEarningIcon;
    this.arRightAccountIcon = arRightAccountIcon;
    this.arRightAssigningModeIcon = arRightAssigningModeIcon;
    this.arRightCorporateCouponsIcon = arRightCorporateCouponsIcon;
    this.arRightCouponsIcon = arRightCouponsIcon;
    this.arRightCourierSkillIcon = arRightCourierSkillIcon;
    this.arRightFeedIcon = arRightFeedIcon;
    this.arRightNotificationIcon = arRightNotificationIcon;
    this.arRightPmIcon = arRightPmIcon;
    this.arRightReviewIcon = arRightReviewIcon;
    this.arRightSettingIcon = arRightSettingIcon;
    this.arRightSupportBuyerIcon = arRightSupportBuyerIcon;
    this.arRightSupportCourierIcon = arRightSupportCourierIcon;
    this.arRightUserModeIcon = arRightUserModeIcon;
    this.arrowMarsoolerIcon = arrowMarsoolerIcon;
    this.assigningModeIcon = assigningModeIcon;
    this.assignmentPreIcon = assignmentPreIcon;
    this.balanceIcon = balanceIcon;
    this.bgIcon = bgIcon;
    this.cashbackCardIcon = cashbackCardIcon;
    this.cfIcon = cfIcon;
    this.corporateCouponsIcon = corporateCouponsIcon;
    this.earningIcon = earningIcon;
    this.icon = icon;
    this.logoutIcon = logoutIcon;
    this.marsoolerIcon = marsoolerIcon;
    this.mrIcon = mrIcon;
    this.prilariaBlackIcon = prilariaBlackIcon;
    this.nIcon = nIcon;
    this.nafathAccountIcon = nafathAccountIcon;
    this.nafathArRightAccountIcon = nafathArRightAccountIcon;
    this.nooIcon = nooIcon;
    this.notificationIcon = notificationIcon;
    this.notificationBellIcon = notificationBellIcon;
    this.paymentMethodIcon = paymentMethodIcon;
    this.savedAddressIcon = savedAddressIcon;
    this.settingIcon = settingIcon;
    this.supportBuyerIcon = supportBuyerIcon;
    this.supportCourierIcon = supportCourierIcon;
    this.totalSavedIcon = totalSavedIcon;
    this.userModeIcon = userModeIcon;
    this.viewIdIcon = viewIdIcon;
    this.totalSavedLabel = totalSavedLabel;
    this.acAmountLayout = acAmountLayout;
    this.acceptanceRateLayout = acceptanceRateLayout;
    this.acceptanceRateLabelLayout = acceptanceRateLabelLayout;
    this.accountBalanceLayout = accountBalanceLayout;
    this.addCouponLayout = addCouponLayout;
    this.cashbackCardLayout = cashbackCardLayout;
    this.contentLayout = contentLayout;
    this.courierOrdersLayout = courierOrdersLayout;
    this.mainLayout = mainLayout;
    this.nameLayout = nameLayout;
    this.sendLogsLayout = sendLogsLayout;
    this.totalDeliveredLayout = totalDeliveredLayout;
    this.totalRevenueLayout = totalRevenueLayout;
    this.marsoolerIndicator = marsoolerIndicator;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.basicInformationLayout = basicInformationLayout;
    this.corporateCouponsLayout = corporateCouponsLayout;
    this.couponsLayout = couponsLayout;
    this.courierEarningLayout = courierEarningLayout;
    this.customerFeedbackLayout = customerFeedbackLayout;
    this.logoutLayout = logoutLayout;
    this.prilariaIdLayout = prilariaIdLayout;
    this.notificationsLayout = notificationsLayout;
    this.ordersLayout = ordersLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.savedAddressLayout = savedAddressLayout;
    this.settingsLayout = settingsLayout;
    this.supportBuyerLayout = supportBuyerLayout;
    this.supportCourierLayout = supportCourierLayout;
    this.myReviewsLayout = myReviewsLayout;
    this.textMeAccountBalance = textMeAccountBalance;
    this.textMeCouponCount = textMeCouponCount;
    this.textMeName = textMeName;
    this.textMeOrdersCount = textMeOrdersCount;
    this.totalSaveBalance = totalSaveBalance;
    this.acStatusLabel = acStatusLabel;
    this.acceptanceRateLabel = acceptanceRateLabel;
    this.acceptanceRateTitleLabel = acceptanceRateTitleLabel;
    this.accountBalanceLabel = accountBalanceLabel;
    this.accountLabel = accountLabel;
    this.accountNewBadge = accountNewBadge;
    this.assigningModeLabel = assigningModeLabel;
    this.assigningModeTitleLabel = assigningModeTitleLabel;
    this.assigningModeNewBadge = assigningModeNewBadge;
    this.cashbackAmount = cashbackAmount;
    this.cashbackLabel = cashbackLabel;
    this.cashbackNewBadge = cashbackNewBadge;
    this.customerFeedbackCount = customerFeedbackCount;
    this.experimentText = experimentText;
    this.matpWarning = matpWarning;
    this.marsoolerLabel = marsoolerLabel;
    this.myAddressCount = myAddressCount;
    this.myReviewsCount = myReviewsCount;
    this.nafathAccountLabel = nafathAccountLabel;
    this.nafathAccountNewBadge = nafathAccountNewBadge;
    this.numberOfOrders = numberOfOrders;
    this.savedAddressLabel = savedAddressLabel;
    this.supportBuyerLabel = supportBuyerLabel;
    this.supportCourierLabel = supportCourierLabel;
    this.totalDeliveredLabel = totalDeliveredLabel;
    this.totalRevenueLabel = totalRevenueLabel;
    this.userModeLabel = userModeLabel;
    this.userModeTitleLabel = userModeTitleLabel;
    this.accountIndicator = accountIndicator;
    this.assigningModeIndicator = assigningModeIndicator;
    this.courierSkillIndicator = courierSkillIndicator;
    this.indicator = indicator;
    this.nafathAccountIndicator = nafathAccountIndicator;
    this.verifiedStateFlagContainer = verifiedStateFlagContainer;
    // Java requires each final field to be assigned before the constructor ends. A new field that
    // is not assigned here fails to compile.
    this.verifiedStateFlagLayout = verifiedStateFlagLayout;
  }

  /**
   * Returns the RelativeLayout passed to bind, not an inner container such as mainLayout or
   * contentLayout. The covariant return type narrows the interface's View, so callers get a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and always routes the result through bind, so the same missing-view check
   * applies here as to a tree bound directly.
   */
  @NonNull
  public static BtabMeRevisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout params for the
    // root from parent without adding it yet. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_btab_me_revised, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same subtree either way. A missing child
    // still throws from here, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Does no inflation itself; it only searches an existing tree and packages what it finds. The
   * root must be a RelativeLayout that contains every listed id beneath it.
   */
  @NonNull
  public static BtabMeRevisedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives a single failure exit. Every break jumps past the return to the
    // error code after the block, and success leaves only through the return inside.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. New entries must keep this order, or the error would name the previous view.
      id = R.id.assignmentPreLbl;
      // ViewBindings.findChildViewById searches the children of rootView rather than matching
      // rootView itself. It returns null when the id is not present, which the check below turns
      // into a break.
      AppCompatTextView assignmentPreLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignmentPreLabel == null) {
        break missingId;
      }

      id = R.id.assignmentPreNew;
      // Included layouts are first fetched as plain View and null-checked. The nested binding's
      // bind is then called on a view known to exist.
      View assignmentPreNew = ViewBindings.findChildViewById(rootView, id);
      if (assignmentPreNew == null) {
        break missingId;
      }
      // The wrapped result goes straight into the constructor call, with no separate view field
      // for the include's root.
      SingleTextViewBinding assignmentPreNewBadge = SingleTextViewBinding.bind(assignmentPreNew);

      id = R.id.btnPay;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.clAccountAuth;
      ConstraintLayout accountAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthLayout == null) {
        break missingId;
      }

      id = R.id.clAssigningMode;
      ConstraintLayout assigningModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assigningModeLayout == null) {
        break missingId;
      }

      id = R.id.clAssignmentPre;
      ConstraintLayout assignmentPreLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentPreLayout == null) {
        break missingId;
      }

      id = R.id.clBecomeMarsooler;
      ConstraintLayout becomeMarsoolerLayout = ViewBindings.findChildViewById(rootView, id);
      if (becomeMarsoolerLayout == null) {
        break missingId;
      }

      id = R.id.clNafathAccountAuth;
      ConstraintLayout nafathAccountAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (nafathAccountAuthLayout == null) {
        break missingId;
      }

      id = R.id.clSubscribe;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.clTotalSaved;
      ConstraintLayout totalSavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSavedLayout == null) {
        break missingId;
      }

      id = R.id.clUserMode;
      ConstraintLayout userModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userModeLayout == null) {
        break missingId;
      }

      id = R.id.deliveryBalanceRow;
      View deliveryBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBalanceRow == null) {
        break missingId;
      }
      // Same two-step pattern. The null check covers the include's root, and
      // DeliveryAmountRowBinding.bind is left to handle the row's own children.
      DeliveryAmountRowBinding binding_deliveryBalanceRow = DeliveryAmountRowBinding.bind(deliveryBalanceRow);

      id = R.id.iCoreView;
      View iCoreView = ViewBindings.findChildViewById(rootView, id);
      if (iCoreView == null) {
        break missingId;
      }
      // Here the local's name follows the id (iCoreView). The binding is passed to the
      // constructor's coreIcon parameter, so this is where the name change happens.
      SubscribeBannerBinding binding_iCoreView = SubscribeBannerBinding.bind(iCoreView);

      id = R.id.iSubscriptionIcon;
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      SubscriptionIconBinding binding_iSubscriptionIcon = SubscriptionIconBinding.bind(iSubscriptionIcon);

      id = R.id.imgPicImage;
      ShapeableImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // First of the image lookups. Each follows the same assign-id, find, null-check sequence,
      // and the order of these blocks decides which missing view gets reported.
      id = R.id.ivAcStatus;
      AppCompatImageView accountStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivAcceptanceRateInfo;
      AppCompatImageView acceptanceRateInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      AppCompatImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.ivArAddress;
      AppCompatImageView arAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (arAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivArCashback;
      AppCompatImageView arCashbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (arCashbackIcon == null) {
        break missingId;
      }

      id = R.id.ivArEarning;
      AppCompatImageView arEarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (arEarningIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightAccount;
      AppCompatImageView arRightAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightAssigningMode;
      AppCompatImageView arRightAssigningModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightAssigningModeIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightCorporateCoupons;
      AppCompatImageView arRightCorporateCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightCorporateCouponsIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightCoupons;
      AppCompatImageView arRightCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightCouponsIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightCourierSkill;
      AppCompatImageView arRightCourierSkillIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightCourierSkillIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightFeed;
      AppCompatImageView arRightFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightFeedIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightNotification;
      AppCompatImageView arRightNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightNotificationIcon == null) {
        break missingId;
      }

      // The constant is R.id.ivArRightPM with upper-case PM. The local and field use Pm.
      id = R.id.ivArRightPM;
      AppCompatImageView arRightPmIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightPmIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightReview;
      AppCompatImageView arRightReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightReviewIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightSetting;
      AppCompatImageView arRightSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightSettingIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightSupportBuyer;
      AppCompatImageView arRightSupportBuyerIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightSupportBuyerIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightSupportCourier;
      AppCompatImageView arRightSupportCourierIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightSupportCourierIcon == null) {
        break missingId;
      }

      id = R.id.ivArRightUserMode;
      AppCompatImageView arRightUserModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (arRightUserModeIcon == null) {
        break missingId;
      }

      id = R.id.ivArrowMarsooler;
      AppCompatImageView arrowMarsoolerIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowMarsoolerIcon == null) {
        break missingId;
      }

      id = R.id.ivAssigningMode;
      AppCompatImageView assigningModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (assigningModeIcon == null) {
        break missingId;
      }

      id = R.id.ivAssignmentPre;
      AppCompatImageView assignmentPreIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentPreIcon == null) {
        break missingId;
      }

      id = R.id.ivBalance;
      AppCompatImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.ivCashbackCard;
      AppCompatImageView cashbackCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCardIcon == null) {
        break missingId;
      }

      id = R.id.ivCf;
      AppCompatImageView cfIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfIcon == null) {
        break missingId;
      }

      id = R.id.ivCorporateCoupons;
      AppCompatImageView corporateCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (corporateCouponsIcon == null) {
        break missingId;
      }

      id = R.id.ivEarning;
      AppCompatImageView earningIcon = ViewBindings.findChildViewById(rootView, id);
      if (earningIcon == null) {
        break missingId;
      }

      // Looks up ivIcon into a local named icon, matching the field of the same name.
      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      AppCompatImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.ivMarsooler;
      AppCompatImageView marsoolerIcon = ViewBindings.findChildViewById(rootView, id);
      if (marsoolerIcon == null) {
        break missingId;
      }

      id = R.id.ivMr;
      AppCompatImageView mrIcon = ViewBindings.findChildViewById(rootView, id);
      if (mrIcon == null) {
        break missingId;
      }

      id = R.id.ivPrilariaBlack;
      AppCompatImageView prilariaBlackIcon = ViewBindings.findChildViewById(rootView, id);
      if (prilariaBlackIcon == null) {
        break missingId;
      }

      id = R.id.ivN;
      AppCompatImageView nIcon = ViewBindings.findChildViewById(rootView, id);
      if (nIcon == null) {
        break missingId;
      }

      id = R.id.ivNafathAccount;
      AppCompatImageView nafathAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (nafathAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivNafathArRightAccount;
      AppCompatImageView nafathArRightAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (nafathArRightAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivNoo;
      AppCompatImageView nooIcon = ViewBindings.findChildViewById(rootView, id);
      if (nooIcon == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.ivNotificationBell;
      AppCompatImageView notificationBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationBellIcon == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.ivSavedAddress;
      AppCompatImageView savedAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.ivSupportBuyer;
      AppCompatImageView supportBuyerIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportBuyerIcon == null) {
        break missingId;
      }

      id = R.id.ivSupportCourier;
      AppCompatImageView supportCourierIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportCourierIcon == null) {
        break missingId;
      }

      id = R.id.ivTotalSaved;
      AppCompatImageView totalSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalSavedIcon == null) {
        break missingId;
      }

      id = R.id.ivUserMode;
      AppCompatImageView userModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userModeIcon == null) {
        break missingId;
      }

      id = R.id.ivViewId;
      AppCompatImageView viewIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIdIcon == null) {
        break missingId;
      }

      // The local is typed TextView, so any TextView subclass in the layout satisfies this
      // assignment.
      id = R.id.lblTotalSaved;
      TextView totalSavedLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSavedLabel == null) {
        break missingId;
      }

      id = R.id.llAcAmount;
      LinearLayout acAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (acAmountLayout == null) {
        break missingId;
      }

      id = R.id.llAcceptanceRate;
      LinearLayout acceptanceRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateLayout == null) {
        break missingId;
      }

      id = R.id.llAcceptanceRateLbl;
      LinearLayout acceptanceRateLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateLabelLayout == null) {
        break missingId;
      }

      id = R.id.llAccountBalance;
      LinearLayout accountBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLayout == null) {
        break missingId;
      }

      id = R.id.llAddCoupon;
      LinearLayout addCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCouponLayout == null) {
        break missingId;
      }

      id = R.id.llCashbackCard;
      LinearLayout cashbackCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCardLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llCourierOrders;
      LinearLayout courierOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierOrdersLayout == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.llSendLogs;
      LinearLayout sendLogsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLogsLayout == null) {
        break missingId;
      }

      id = R.id.llTotalDelivered;
      LinearLayout totalDeliveredLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliveredLayout == null) {
        break missingId;
      }

      id = R.id.llTotalRevenue;
      LinearLayout totalRevenueLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenueLayout == null) {
        break missingId;
      }

      // Typed View, so this lookup cannot fail on class, only on absence.
      id = R.id.marsoolerIndicator;
      View marsoolerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (marsoolerIndicator == null) {
        break missingId;
      }

      // The id is pgMe. Changing it in the layout without changing this line makes bind throw with
      // pgMe named in the message.
      id = R.id.pgMe;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Searches for ratingBar_bill, including the underscore, which Android allows in resource
      // names.
      id = R.id.ratingBar_bill;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlBasicInformation;
      RelativeLayout basicInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInformationLayout == null) {
        break missingId;
      }

      id = R.id.rlCorporateCoupons;
      RelativeLayout corporateCouponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateCouponsLayout == null) {
        break missingId;
      }

      id = R.id.rlCoupons;
      RelativeLayout couponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsLayout == null) {
        break missingId;
      }

      id = R.id.rlCourierEarning;
      RelativeLayout courierEarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierEarningLayout == null) {
        break missingId;
      }

      id = R.id.rlCustomerFeedback;
      RelativeLayout customerFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.rlPrilariaId;
      RelativeLayout prilariaIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (prilariaIdLayout == null) {
        break missingId;
      }

      // The constant is R.id.rlNoifications exactly as written. It must match the layout's id
      // character for character.
      id = R.id.rlNoifications;
      RelativeLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.rlOrders;
      RelativeLayout ordersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersLayout == null) {
        break missingId;
      }

      id = R.id.rlPaymentMethod;
      RelativeLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.rlSavedAddress;
      RelativeLayout savedAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressLayout == null) {
        break missingId;
      }

      id = R.id.rlSettings;
      RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.rlSupportBuyer;
      RelativeLayout supportBuyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportBuyerLayout == null) {
        break missingId;
      }

      id = R.id.rlSupportCourier;
      RelativeLayout supportCourierLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportCourierLayout == null) {
        break missingId;
      }

      // The rv-prefixed id is assigned to a RelativeLayout local. The view's real class decides
      // whether this line succeeds.
      id = R.id.rvMyreviews;
      RelativeLayout myReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myReviewsLayout == null) {
        break missingId;
      }

      id = R.id.textMeAccountBal;
      View textMeAccountBal = ViewBindings.findChildViewById(rootView, id);
      if (textMeAccountBal == null) {
        break missingId;
      }
      // First of three AmountBinding wrappers. Each gets its own included view, so the three
      // bindings do not share child views.
      AmountBinding binding_textMeAccountBalance = AmountBinding.bind(textMeAccountBal);

      id = R.id.textMeCouponCount;
      AppCompatTextView textMeCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (textMeCouponCount == null) {
        break missingId;
      }

      id = R.id.textMeName;
      AppCompatTextView textMeName = ViewBindings.findChildViewById(rootView, id);
      if (textMeName == null) {
        break missingId;
      }

      id = R.id.textMeOrdersCount;
      AppCompatTextView textMeOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (textMeOrdersCount == null) {
        break missingId;
      }

      id = R.id.totalSaveBalance;
      View totalSaveBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalSaveBalance == null) {
        break missingId;
      }
      // The local totalSaveBalance holds the raw View, and binding_totalSaveBalance holds the
      // wrapper that reaches the field.
      AmountBinding binding_totalSaveBalance = AmountBinding.bind(totalSaveBalance);

      id = R.id.tvAcStatus;
      AppCompatTextView acStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (acStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvAcceptanceRate;
      AppCompatTextView acceptanceRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateLabel == null) {
        break missingId;
      }

      id = R.id.tvAcceptanceRateLbl;
      AppCompatTextView acceptanceRateTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      AppCompatTextView accountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountLbl;
      AppCompatTextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountNew;
      View accountNew = ViewBindings.findChildViewById(rootView, id);
      if (accountNew == null) {
        break missingId;
      }
      // Same pattern as assignmentPreNew. The badge root must exist here, and
      // SingleTextViewBinding.bind builds the object stored in accountNewBadge.
      SingleTextViewBinding binding_accountNewBadge = SingleTextViewBinding.bind(accountNew);

      id = R.id.tvAssigningMode;
      AppCompatTextView assigningModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assigningModeLabel == null) {
        break missingId;
      }

      id = R.id.tvAssigningModeLbl;
      AppCompatTextView assigningModeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (assigningModeTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvAssigningModeLblNew;
      View assigningModeLblNew = ViewBindings.findChildViewById(rootView, id);
      if (assigningModeLblNew == null) {
        break missingId;
      }
      // The raw view's id is tvAssigningModeLblNew. Its wrapper becomes assigningModeNewBadge,
      // which sits apart from assigningModeTitleLabel found just before it.
      SingleTextViewBinding binding_assigningModeNewBadge = SingleTextViewBinding.bind(assigningModeLblNew);

      id = R.id.tvCashbackAmount;
      View tvCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackAmount == null) {
        break missingId;
      }
      // A tv-prefixed id wrapped as AmountBinding rather than stored as a text view. The included
      // view must have the structure AmountBinding.bind expects.
      AmountBinding binding_cashbackAmount = AmountBinding.bind(tvCashbackAmount);

      id = R.id.tvCashbackLabel;
      AppCompatTextView cashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLabel == null) {
        break missingId;
      }

      id = R.id.tvCashbackLabelNew;
      View tvCashbackLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackLabelNew == null) {
        break missingId;
      }
      SingleTextViewBinding binding_cashbackNewBadge = SingleTextViewBinding.bind(tvCashbackLabelNew);

      id = R.id.tvCustomerFeedbackCnt;
      AppCompatTextView customerFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackCount == null) {
        break missingId;
      }

      id = R.id.tvExperiment;
      TextView experimentText = ViewBindings.findChildViewById(rootView, id);
      if (experimentText == null) {
        break missingId;
      }

      id = R.id.tvMATPWarning;
      AppCompatTextView matpWarning = ViewBindings.findChildViewById(rootView, id);
      if (matpWarning == null) {
        break missingId;
      }

      id = R.id.tvMarsooler;
      AppCompatTextView marsoolerLabel = ViewBindings.findChildViewById(rootView, id);
      if (marsoolerLabel == null) {
        break missingId;
      }

      id = R.id.tvMyAddressCount;
      AppCompatTextView myAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (myAddressCount == null) {
        break missingId;
      }

      id = R.id.tvMyReviewsCnt;
      AppCompatTextView myReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (myReviewsCount == null) {
        break missingId;
      }

      id = R.id.tvNafathAccountLbl;
      AppCompatTextView nafathAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (nafathAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvNafathAccountNew;
      View nafathAccountNew = ViewBindings.findChildViewById(rootView, id);
      if (nafathAccountNew == null) {
        break missingId;
      }
      SingleTextViewBinding binding_nafathAccountNewBadge = SingleTextViewBinding.bind(nafathAccountNew);

      id = R.id.tvNumberOfOrders;
      AppCompatTextView numberOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (numberOfOrders == null) {
        break missingId;
      }

      id = R.id.tvSavedAddressLabel;
      AppCompatTextView savedAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportBuyer;
      AppCompatTextView supportBuyerLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportBuyerLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportCourier;
      AppCompatTextView supportCourierLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportCourierLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDelivered;
      AppCompatTextView totalDeliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliveredLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenue;
      AppCompatTextView totalRevenueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenueLabel == null) {
        break missingId;
      }

      id = R.id.tvUserMode;
      AppCompatTextView userModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (userModeLabel == null) {
        break missingId;
      }

      // Lower-case lbl in R.id.tvUserModelbl; a layout id written as tvUserModeLbl would not match
      // and would cause a throw here.
      id = R.id.tvUserModelbl;
      AppCompatTextView userModeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (userModeTitleLabel == null) {
        break missingId;
      }

      id = R.id.vAccountIndicator;
      View accountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountIndicator == null) {
        break missingId;
      }

      id = R.id.vAssigningModeIndicator;
      View assigningModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (assigningModeIndicator == null) {
        break missingId;
      }

      id = R.id.vCourierSkillIndicator;
      View courierSkillIndicator = ViewBindings.findChildViewById(rootView, id);
      if (courierSkillIndicator == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vNafathAccountIndicator;
      View nafathAccountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nafathAccountIndicator == null) {
        break missingId;
      }

      id = R.id.verifiedStateFlagContainer;
      MaterialCardView verifiedStateFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStateFlagContainer == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id in the list was found
      // beneath rootView.
      id = R.id.verifiedStateFlagLLay;
      LinearLayout verifiedStateFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStateFlagLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all child lookups. A root of another
      // ViewGroup class passes every lookup and then fails with ClassCastException instead of the
      // missing-view message.
      return new BtabMeRevisedBinding((RelativeLayout) rootView, assignmentPreLabel,
          assignmentPreNewBadge, payButton, accountAuthLayout, assigningModeLayout,
          assignmentPreLayout, becomeMarsoolerLayout, nafathAccountAuthLayout, subscribeLayout,
          totalSavedLayout, userModeLayout, binding_deliveryBalanceRow, binding_iCoreView,
          binding_iSubscriptionIcon, picImage, accountStatusIcon, acceptanceRateInfoIcon,
          accountIcon, arAddressIcon, arCashbackIcon, arEarningIcon, arRightAccountIcon,
          arRightAssigningModeIcon, arRightCorporateCouponsIcon, arRightCouponsIcon,
          arRightCourierSkillIcon, arRightFeedIcon, arRightNotificationIcon, arRightPmIcon,
          arRightReviewIcon, arRightSettingIcon, arRightSupportBuyerIcon,
          arRightSupportCourierIcon, arRightUserModeIcon, arrowMarsoolerIcon, assigningModeIcon,
          assignmentPreIcon, balanceIcon, bgIcon, cashbackCardIcon, cfIcon, corporateCouponsIcon,
          earningIcon, icon, logoutIcon, marsoolerIcon, mrIcon, prilariaBlackIcon, nIcon,
          nafathAccountIcon, nafathArRightAccountIcon, nooIcon, notificationIcon,
          notificationBellIcon, paymentMethodIcon, savedAddressIcon, settingIcon,
          supportBuyerIcon, supportCourierIcon, totalSavedIcon, userModeIcon, viewIdIcon,
          totalSavedLabel, acAmountLayout, acceptanceRateLayout, acceptanceRateLabelLayout,
          accountBalanceLayout, addCouponLayout, cashbackCardLayout, contentLayout,
          courierOrdersLayout, mainLayout, nameLayout, sendLogsLayout, totalDeliveredLayout,
          totalRevenueLayout, marsoolerIndicator, progressBar, ratingBar, basicInformationLayout,
          corporateCouponsLayout, couponsLayout, courierEarningLayout, customerFeedbackLayout,
          logoutLayout, prilariaIdLayout, notificationsLayout, ordersLayout, paymentMethodLayout,
          savedAddressLayout, settingsLayout, supportBuyerLayout, supportCourierLayout,
          myReviewsLayout, binding_textMeAccountBalance, textMeCouponCount, textMeName,
          textMeOrdersCount, binding_totalSaveBalance, acStatusLabel, acceptanceRateLabel,
          acceptanceRateTitleLabel, accountBalanceLabel, accountLabel,
          binding_accountNewBadge, assigningModeLabel, assigningModeTitleLabel,
          binding_assigningModeNewBadge, binding_cashbackAmount, cashbackLabel,
          binding_cashbackNewBadge, customerFeedbackCount, experimentText, matpWarning,
          marsoolerLabel, myAddressCount, myReviewsCount, nafathAccountLabel,
          binding_nafathAccountNewBadge, numberOfOrders, savedAddressLabel, supportBuyerLabel,
          supportCourierLabel, totalDeliveredLabel, totalRevenueLabel, userModeLabel,
          userModeTitleLabel, accountIndicator, assigningModeIndicator, courierSkillIndicator,
          indicator, nafathAccountIndicator, verifiedStateFlagContainer, verifiedStateFlagLayout
          );
    }
    // Reached only through a break, with id holding the failed lookup. Example: if btnPay is
    // absent, the checks for assignmentPreLbl and assignmentPreNew pass, id becomes R.id.btnPay,
    // and the lookup returns null. getResourceName then gives the full package:id/btnPay form, and
    // the message reads "Missing required view with ID: " followed by it. Views listed after
    // btnPay are not checked in that call. The String reuses the label's name, which Java permits
    // because labels and variables are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    // Nothing here catches it, and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
