/*
 * Shows the detail screen for a service shop and decides what goes into its fragment container.
 * onCreate runs setupListeners, readIntentExtras, setupViewModel, bindViews, setupLayoutMargins
 * and setupPaymentManager in that order, and bindViews starts loadShopDetails in INIT mode. A
 * successful shop response binds the header and calls updateMenuView. For shops with several
 * fixed-location branches, updateMenuView first fetches the branch list through
 * requestShopDetails. After that, updateBomsMenuView either loads a business menu through
 * callBusinessMenu and onMenuLoadState, or goes straight to showOrderFragment. The methods share
 * state mostly through the static PrilariaApp.shopDetails, AppConstants.MenuData and
 * AppConstants.isResumed, so each step reads what an earlier callback wrote there. Results from
 * the branch picker, checkout and menu search return through onActivityResult and restart parts of
 * this chain.
 */
package com.prilaria.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.menu.MenuPageActions;
import app.menu.MenuPageListener;
import app.menu.MenuPageViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilaria.R;
import com.prilaria.algolia.bean.MenuResult;
import com.prilaria.bean.AmplitudeEventDetails;
import com.prilaria.bean.CTAnalyticsData;
import com.prilaria.bean.CTEventBean;
import com.prilaria.bean.DeeplinkBean;
import com.prilaria.bean.EstimatedCostDetail;
import com.prilaria.bean.FourSquareMainBean;
import com.prilaria.bean.MainCategory;
import com.prilaria.bean.PrilariaService;
import com.prilaria.bean.PaymentHashBean;
import com.prilaria.bean.ServiceManualDataBean;
import com.prilaria.bean.ServiceType;
import com.prilaria.bean.Shop;
import com.prilaria.bean.ShopDetails;
import com.prilaria.createorder.BranchesActivity;
import com.prilaria.mrsooldirect.PrilariaDirectBottomSheet;
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexTarget;
import com.prilaria.newBean.BranchBean;
import com.prilaria.newBean.GetBranchList;
import com.prilaria.order.buyer.OrderPaymentManager;
import com.prilaria.service.view.ServiceHeaderInfoView;
import com.prilaria.shopmenu.M4bCheckoutActivity;
import com.prilaria.shopmenu.MenuSearchActivity;
import com.prilaria.shopmenu.ShopMenuActivity;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;
import com.prilaria.utils.widgets.refresh.PullToRefreshView;

import app.common.AppConstants;
import app.common.UiExtensionsKt;
import common.EdgeToEdgeUtils;
import app.common.Logger;
import app.common.OrderFlow;
import app.common.DeepLinkBean;
import app.common.Utils;
import app.common.ViewUtils;

import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;
import app.analytics.StoreType;

import appbar.AppBarState;
import appbar.AppBarStateListener;

import app.dialog.DialogUtils;

import app.binding.OrderSummaryBinding;
import app.binding.ServiceDetailNewBinding;

import app.di.ServiceLocator;

import app.graphql.SubscriptionBannerQuery;

import listing.WeekTimeHelper;

import injection.AbTestManager;

import kotlin.Unit;

import menu.MenuController;
import app.menu.MenuHeaderInfo;
import menu.ShopTitleInfo;

import app.shopmenu.MenuLoadMode;
import app.shopmenu.MenuLoadState;
import app.shopmenu.ServiceMenuData;
import app.shopmenu.MenuLoadListener;
import app.shopmenu.ShopMenuLoader;

import network.ApiClient;

import app.order2.CreateOrderViewModel;
import app.order2.PendingCallbacks;
import app.order2.ViewModelFactory;

import app.ordernow.AboveDetailController;
import app.ordernow.EstimateCostController;
import app.ordernow.OrderNowController;
import app.ordernow.OrderNowViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.LifecycleKt;
import resource.Resource;

import subscription.BannerSource;
import subscription.EventTracker;
import subscription.PurchaseSuccessSheetManager;

import app.subscription.SubscriptionBannerChecker;


import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import featureflags.FeatureFlags;

import io.sentry.Sentry;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Locale;

import org.json.JSONException;

/**
 * Shop detail screen for service-type shops. It loads shop details, then branch list or business
 * menu, and shows one of four fragments: loading, menu, non-M4B order or order details. Much of
 * its state lives in shared statics (AppConstants.MenuData, PrilariaApp.shopDetails), so the order
 * of calls matters more than the local fields suggest.
 */
public class ServiceDetailActivity extends ShopMenuActivity implements View.OnClickListener, MenuPageActions {

    /**
     * Receives caught-error reports when the shop id is empty, when the shop response carries no
     * shop, and when logShopDetailError finds no shop. logStoreOpenCloseIssue builds its own
     * SentryErrorReporter instead of using this one.
     */
    private final ErrorReporter errorReporter = new SentryErrorReporter();
    // Views
    private AppCompatTextView titleText;
    private Toolbar toolbar;
    private ImageView backButton;
    private ImageView backHeaderButton;
    private ImageView shareButton;
    private ImageView shareHeaderButton;
    private ImageView prilariaDirectTag;
    private View loadingView;
    private View toolbarSearch;
    private ServiceHeaderInfoView serviceHeaderInfo;
    private ConstraintLayout imageHeader;
    private ConstraintLayout headerButtons;

    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Fragment last placed in R.id.fragmentContainer by showOrderFragment. isMenuFragmentShown,
     * isNonM4bFragmentShown and every payment listener callback test its runtime type, so it
     * selects the branch that most UI updates take. It stays null until the first successful shop
     * load reaches showShopContent.
     */
    public Fragment currentFragment;
    /**
     * Both are read from intent extras by readIntentExtras. shopId falls back to the deep link's
     * shop id when it is empty, and an empty shopId makes loadShopDetails show an error and
     * finish. objectId replaces the branch id in resolveBranchId when objectBranchIdFlag is
     * enabled.
     */
    private String shopId = "", objectId = "";
    /**
     * Filled by a successful share-link response in openDeeplinkShare. placeNewOrderFlow puts its
     * URL into the share text, or an empty string while it is still null.
     */
    private DeeplinkBean deeplinkBean;
    /**
     * The three controllers below are created in setupLayoutMargins, which runs after bindViews
     * has already queued the first shop request. They are in place before any network callback
     * reaches the main thread.
     */
    public OrderNowViewHolder orderNowController;
    public OrderNowController menuAdapterController;
    public EstimateCostController estimateCostController;
    private AboveDetailController aboveDetailController;
    private MenuHeaderInfo.Listener headerInfoListener;
    private MenuController.Listener menuControllerListener;
    private MenuController menuController;
    /**
     * Most recent menu loader created by callBusinessMenu. When connectivity comes back,
     * onPermissionIntent asks it to load again through loadMenuIfIdle, so a menu request that
     * failed offline can resume.
     */
    private MenuLoadListener businessMenuTask;
    /**
     * The branch-list and shop-details calls are kept so releaseOnDestroy can cancel them. Their
     * onFailure handlers return early for cancelled calls, so no dialog appears after the screen
     * closes.
     */
    Call<GetBranchList> branchListCall;
    Call<ShopDetails> shopDetailsCall;
    /**
     * Records the last toolbar mode applied by onAppBarOffsetChanged, so the visibility changes
     * run once per crossing of the scrim threshold instead of on every offset event.
     */
    private boolean isHeaderCollapsed = false;
    /**
     * -1 means no global promotion. Any other value is sent as global_promotion_id, copied onto
     * shopDetails, and lets loadEstimatedCost send the promotion click event.
     */
    public int globalPromotionId = -1;
    /**
     * Zero-based position read from extras and sent as position + 1 in sendShopPromotionEvent. For
     * example, 0 is sent as 1, and the default -1 is sent as 0.
     */
    private int promotedItemPosition = -1;
    /**
     * Saved and restored through BUNDLE_AMPLITUDE_EVENT_LOGGED, so a recreated activity does not
     * send the promotion click event again.
     */
    private boolean amplitudeEventLogged;
    private PullToRefreshView pullToRefresh;
    private CreateOrderViewModel viewModel;
    private PrilariaApp prilariaApp;
    private AppBarLayout appBar;
    private AppBarStateListener appBarStateListener;
    private ProgressBar pgLoadMore;
    private FrameLayout fragmentContainer;
    /**
     * Null until an estimated-cost success supplies a non-empty actual offer value.
     * updateOrderFragment and sendSearchAnalytics copy it onto the shop before tracking, so those
     * events can carry a null cost if they fire first.
     */
    private Double deliveryCost;
    private OrderPaymentManager orderPaymentManager;
    public CTEventBean ctEventBean;
    private boolean hasMenuItemDetails;
    /**
     * When true, showOrderFragment places a LoadingFragment whatever the menu state. It starts
     * true, and the menu-state handlers clear it before calling refreshMenuAsync once the real
     * content is known.
     */
    private boolean showLoadingFragment = true;
    /**
     * Index into the shop's branch locations, or -1 when no branch is flagged as selected. Several
     * methods cast and read that list entry directly, so this value must stay in range for the
     * current branch list.
     */
    private int selectedBranchIndex = -1;
    /**
     * Set true by a Loading menu state and cleared by a Failed one. While it is true,
     * updateSubscriptionBanner takes the branch that hides the add-more row.
     */
    private boolean menuLoading = false;

    /**
     * Forwards the value unchanged, together with true, to
     * orderNowController.setPendingVisibility. The checkout-result path passes View.GONE before it
     * reloads the menu.
     */
    public void setHeaderAlpha(int pProgress) {
        orderNowController.setPendingVisibility(pProgress, true);
    }

    /**
     * Receives events from the EventTracker created in setupBannerTracker. Only events from
     * SERVICE_DETAIL_SCREEN reach showServiceEvent; events from other sources change nothing.
     */
    private void onTrackerEvent(SubscriptionBannerChecker sEvent) {
        if (sEvent.getFrom() == BannerSource.SERVICE_DETAIL_SCREEN) {
            showServiceEvent(sEvent.getData());
        } else {
            sEvent.getFrom();
        }
    }

    /**
     * Request codes for the branch picker (102) and checkout (103). The menu search screen uses
     * the literal 104 in both onClick and onActivityResult.
     */
    private final int requestCodeBranch = 102;
    private final int requestCodeCheckout = 103;
    /**
     * placeNewOrderFlow compares its argument against the two action strings below.
     * openDeeplinkShare passes the literal "getDeepLink", which matches deeplinkAction.
     */
    private final String deeplinkAction = "getDeepLink";
    EventTracker eventTracker;
    private final String placeOrderAction = "placeNewOrder";
    private final String defaultOrderNote = "";
    /**
     * Defaults to the non-M4B flow. placeNewOrder passes it both to the pending-flow statics and
     * to PendingCallbacks.
     */
    public OrderFlow orderFlow = OrderFlow.NON_M4B_ORDER_FLOW;
    /**
     * Set from the checkout result. When it is null, placeNewOrder uses the two-argument
     * PendingCallbacks constructor.
     */
    private String pendingCallbackExtra = null;
    /**
     * Whether the checkout screen should show the location selection tooltip.
     */
    private boolean shouldShowLocationTooltip = true;

    /**
     * Default variant that also refreshes the order-now bar when the menu fragment is not shown.
     */
    public void updateMenuState() {
        updateMenuState(true);
    }

    /**
     * For BOMS-linked shops, loads the business menu for the branch flagged as selected.
     * findSelectedBranchIndex also writes MenuData's id and mboBranchId on the way. Other shops
     * have no menu to fetch, so the loading fragment is dropped at once, the fragment is re-chosen
     * and the header is rebuilt.
     */
    private void updateBomsMenuView() {

        if (prilariaApp.shopDetails.getShop().isBomsLinked()) {
            callBusinessMenu(findSelectedBranchIndex(), MenuLoadMode.NORMAL);
        } else {
            showLoadingFragment = false;
            refreshMenuAsync();
            updateHeaderInfo();
            if (childInteractor != null)
                childInteractor.onDismissed();
        }
    }

    /**
     * Shows the purchase-success sheet only while the screen is resumed, as tracked by
     * AppConstants.isResumed. onPermissionIntent calls it 500 ms after the subscription broadcast
     * has rebound the views.
     */
    private void refreshOnSubscription() {
        if (AppConstants.isResumed) {
            PurchaseSuccessSheetManager.INSTANCE.show(objUtils, this, getSupportFragmentManager());
        }
    }

    /**
     * Sends the shop details analytics event.
     */
    private void sendShopAnalytics() throws JSONException {
        // Partner name from the deep link's partner order details, or null when the entry did not
        // carry one.
        String shopWillCallPartner = null;
        if (PrilariaApp.deepLinkBean.getPartnerOrderDetails() != null) {
            shopWillCallPartner = PrilariaApp.deepLinkBean.getPartnerOrderDetails().getPartner();
        }

        // Every field comes from the shared shopDetails, so this must run only after an INIT load
        // has stored a shop there. The method declares JSONException, so its caller wraps it in
        // Utils.runSafely.
        Analytics.getInstance().trackShopDetails(prilariaApp.shopDetails.getShop().getVShopId(),
                prilariaApp.shopDetails.getShop().getVName(), prilariaApp.shopDetails.getShop().getVEnName(), prilariaApp.shopDetails.getShop().getStoreType(),
                prilariaApp.shopDetails.getShop().getCategories(), prilariaApp.shopDetails.getShop().getVType(),
                prilariaApp.shopDetails.getShop().getDistanceCourierShop(), prilariaApp.shopDetails.getShop().getHasDiscount(),
                Utils.parsePercent(prilariaApp.shopDetails.getShop().getDiscountShortLabel()),
                PrilariaApp.deepLinkBean.getAttributionDeepLink(), shopWillCallPartner, prilariaApp.shopDetails.getAnalyticsData());
    }

    private void sendShopPromotionEvent() throws JSONException {
        Shop shop = prilariaApp.shopDetails.getShop();

        Analytics.getInstance().trackShopClicked(shop, navigationSource, promotedItemPosition + 1);

        // Note: amplitudeEventLogged is used to track whether the event has been logged.
        amplitudeEventLogged = true;
    }

    /**
     * Reports an error only when the shared shopDetails or its shop is null after a response. The
     * shop id comes from the vShopId entry of the request parameters handed over by
     * loadShopDetails.
     */
    private void logShopDetailError(HashMap<String, String> sMData) throws JSONException {
        ShopDetails details = prilariaApp.shopDetails;
        if (details == null || details.getShop() == null) {

            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("shop_id", sMData.get("vShopId"));
            pairs[1] = new Pair<>("user_id", AppPrefs.getUserId());
            List params = Arrays.asList(pairs);

            errorReporter.logCaughtError("shop detail error", params);
        }
    }

    /**
     * Checks if we are restoring from saved state and if the current fragment is null.
     * If so, it retrieves the fragment from the FragmentManager and sets it as the child interactor.
     * Then, if the current fragment is not null, it shows the order fragment.
     */
    private void loadChildFragment() throws JSONException {
        // After recreation, the FragmentManager has already restored a fragment into the container
        // while currentFragment is still null. Re-linking it here keeps childInteractor usable
        // until showOrderFragment replaces that fragment.
        if (restoringState && currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            childInteractor = (MenuPageListener) currentFragment;
        }
        // On a fresh start currentFragment stays null until showShopContent calls
        // showOrderFragment directly. Until then, refreshMenuAsync calls do nothing.
        if (currentFragment != null) {
            showOrderFragment();
        }
    }

    /**
     * Runs inside Utils.runSafely from onDestroy and calls super.onDestroy first. Pending calls
     * are cancelled only when they were executed, and isResumed is cleared so delayed work such as
     * refreshOnSubscription does nothing afterwards.
     */
    private void releaseOnDestroy() throws JSONException {


        super.onDestroy();

        PrilariaApp.getInstance().getAmplitudeHelper().setUserProperty(PrilariaApp.getInstance().getString(R.string.amplitude_order_param_utm_campaign), null);

        if (branchListCall != null && branchListCall.isExecuted()) {
            branchListCall.cancel();
        }
        if (shopDetailsCall != null && shopDetailsCall.isExecuted()) {
            shopDetailsCall.cancel();
        }

        AppConstants.isResumed = false;
        if (FeatureFlags.enableGlobalCart.isEnabled()) {
            if (this.prilariaApp != null && this.prilariaApp.shopDetails != null) {
                // Cart storage key: the MenuData id (0 when null) and mboBranchId parsed as an int
                // (0 when empty). For example, a MenuData id of 42 with an empty branch id saves
                // under (42, 0), the same key restoreGlobalCart and checkout clearing use.
                int cartIdLocal = AppConstants.MenuData.getIdAsInteger() == null ? 0 : AppConstants.MenuData.getIdAsInteger();
                int branchIdLocal = mboBranchId.isEmpty() ? 0 : Integer.parseInt(mboBranchId);
                fillCartList(AppConstants.MenuData.menuItems, Boolean.FALSE);
                double total = 0.0;
                // The cart total is taken from the child's getPreferredHeight. It stays 0.0 when
                // there is no child or when that call throws.
                if (childInteractor != null) {
                    try {
                        total = childInteractor.getPreferredHeight();
                    } catch (Exception ignored) {
                    }
                } else {
                    Logger.debug("ServiceDetailActivityonDestroy - childInteractor is null, using default cart total: 0.0");
                }
                ServiceLocator.getStorage().saveCart(this.prilariaApp.shopDetails, total, cartIdLocal, branchIdLocal, AppConstants.MenuData.menuItems);
            }
        }
        // The shared menu lists are cleared only after saveCart has read menuItems. Clearing them
        // earlier would save an empty cart. The next shop screen then starts with empty lists and
        // no partner details.
        AppConstants.MenuData.menuCategories.clear();
        AppConstants.MenuData.menuItems.clear();
        PrilariaApp.deepLinkBean.setPartnerOrderDetails(null);
    }

    /**
     * INIT replaces the shared shopDetails with the response. BRANCH_CHANGE patches subscriptions
     * and promotions into the existing object. PULL_TO_REFRESH only stops the refresh indicator
     * once the response succeeds.
     */
    public enum LoadMode {PULL_TO_REFRESH, INIT, BRANCH_CHANGE}

    @Override
    protected String[] getRequiredPermissions() {
        // These are the three broadcast actions that onPermissionIntent handles.
        return new String[]{"broadcast_internet_on_off", "broadcast_refresh_on_subscription",
                "broadcast_push_check_subscription_status"};
    }

    @Override
    protected void onPermissionIntent(Intent pIntent) {
        super.onPermissionIntent(pIntent);
        if (pIntent != null && pIntent.getAction() != null) {
            if (pIntent.getAction().equals("broadcast_internet_on_off")) {
                // When the network comes back, a menu load that had not finished is retried
                // through the last loader.
                if (objUtils.isNetworkConnected()) {
                    if (businessMenuTask != null) {
                        businessMenuTask.loadMenuIfIdle();
                    }
                }
            } else if (pIntent.getAction().equals("broadcast_refresh_on_subscription")) {
                // bindViews queues a new INIT shop load and reopens the banner tracker, so the
                // subscription state is fetched again before the delayed success sheet.
                bindViews();
                objUtils.postDelayed(500L, () -> refreshOnSubscription());
            } else if ("broadcast_push_check_subscription_status".equals(pIntent.getAction())) {
                checkSubscription(false);
            }
        }
    }

    /**
     * Wraps logShopDetailError, which declares JSONException, so the response handler can call it
     * without its own try block.
     */
    private void logShopDetailLater(final HashMap<String, String> sMData) {
        Utils.runSafely(() -> logShopDetailError(sMData));
    }

    /**
     * Tracks the shop screen once per activity instance through firstScreenTrack, and only once a
     * shop exists. The delivery cost is copied onto the shop first, so it is null if the estimate
     * has not arrived yet.
     */
    private void updateOrderFragment() {
        if (firstScreenTrack && prilariaApp.shopDetails.getShop() != null) {
            firstScreenTrack = false;
            prilariaApp.shopDetails.getShop().setDeliveryCost(deliveryCost);
            Analytics.getInstance().trackShopScreen(prilariaApp.shopDetails, navigationSource, false, isMenuFragmentShown());
        }
    }

    /**
     * Re-evaluates which fragment to show by way of loadChildFragment and showOrderFragment.
     * Callers set showLoadingFragment and isMenuAvailable before calling, because those flags
     * decide the fragment type.
     */
    public void refreshMenuAsync() {
        Utils.runSafely(() -> loadChildFragment());
    }

    /**
     * For the deep-link action, formats the share message with the shop title and link URL, then
     * opens the share sheet. For the place-order action, hands over to placeNewOrder. Any other
     * value does nothing.
     */
    public void placeNewOrderFlow(String pAction) {
        if (deeplinkAction.equals(pAction)) {
            String tempMessageText = getResources().getString(R.string.msg_share_shop);
            String shopName = prilariaApp.shopDetails.getShop().getVTitle();
            tempMessageText = String.format(tempMessageText, shopName, deeplinkBean != null ? deeplinkBean.getUrl() : "");
            AppUtils.shareText(ServiceDetailActivity.this, tempMessageText);
        } else if (placeOrderAction.equals(pAction)) {

            placeNewOrder();
        }
    }


    /**
     * Rebinds the bottom order UI for the fragment type now shown; it does nothing until both
     * controllers and the menu controller's shop details exist. With the menu fragment shown, an
     * expanded order panel is collapsed first, and the menu state is refreshed 50 ms later.
     */
    @Override
    public void clearCart() {
        if (orderNowController != null && menuController != null && menuController.getShopDetails() != null) {
            serviceHeaderInfo.setMenuShown(isMenuFragmentShown());

            if (isMenuFragmentShown()) {
                if (menuAdapterController.isExpanded()) {
                    menuAdapterController.setExpanded(false);
                    objUtils.postDelayed(50L, () -> {
                        updateMenuState();
                        childInteractor.onDismissed();
                        childInteractor.setLoading(false);
                    });
                }
                menuAdapterController.bindOrderItemWithSubscription(menuController, true, OrderNowController.SourceType.MENU_LIST, AppConstants.isCameraOpen);
            } else if (isNonM4bFragmentShown() || currentFragment instanceof OrderDetailsFragment) {
                menuAdapterController.bindOrderItem(menuController, true, OrderNowController.SourceType.MENU_LIST);
            } else {
                orderNowController.setItem(menuController, true);
            }
        }
    }

    public void placeNewOrder() {
        // The pending key, flow and extra are written only when no place-order is already pending,
        // so an earlier pending order keeps its values.
        if (!AppConstants.isPlaceOrderPending) {
            AppConstants.pendingKey = "";
            AppConstants.pendingFlow = orderFlow;
            AppConstants.pendingExtra = pendingCallbackExtra;
        }
        PendingCallbacks placePendingCallbacks =
                pendingCallbackExtra != null
                        ? new PendingCallbacks("", orderFlow, pendingCallbackExtra)
                        : new PendingCallbacks("", orderFlow);
        placePendingCallbacks.dispatch();

        // Returns RESULT_OK with the order-placed flag to the screen that started this one, then
        // closes this screen.
        Intent lIntent = new Intent();
        lIntent.putExtra(AppConstants.isOrderPlacedKey, true);
        setResult(Activity.RESULT_OK, lIntent);
        finish();
    }

    /**
     * Shows the banner when the query returned one, but makes it visible only while the menu
     * fragment is shown. Without banner data, the banner is hidden.
     */
    public void showServiceEvent(SubscriptionBannerQuery.Data data) {
        if (data.getSubscriptionBanner() != null) {
            serviceHeaderInfo.showSubscriptionBanner(data);
            if (isMenuFragmentShown()) {
                serviceHeaderInfo.setSubscriptionBannerVisible(true);
            }
        } else {
            serviceHeaderInfo.setSubscriptionBannerVisible(false);
        }
    }


    public void stopRefreshing() {
        pullToRefresh.setRefreshing(false);
    }

    /**
     * Menu item target parsed from the "menu_item_details" extra. Its search coordinates replace
     * the device location in requests when both are non-zero, and its branch id is compared with
     * mboBranchId.
     */
    private MenuResult menuResult;

    @Override
    public MenuResult getMenuResult() {
        return menuResult;
    }

    private ShopTitleInfo shopTitleInfo;
    private ServiceBundleData serviceBundleData;
    private Analytics.NavigationSource navigationSource;

    /**
     * Animates the change over 300 ms on the parent of the progress bar, then makes the fragment
     * container and app bar visible. This undoes the INVISIBLE container set by showLoading.
     */
    @Override
    public void hideMenu() {

        TransitionManager.beginDelayedTransition((ViewGroup) pgLoadMore.getParent(), new AutoTransition().setDuration(300L));

        ViewUtils.setVisibilityAll(View.VISIBLE, fragmentContainer, appBar);
    }

    @Override
    public int getItemCount() {
        // Returns the header view's measured height, which is 0 before its first layout pass.
        return serviceHeaderInfo.getMeasuredHeight();
    }

    @Override
    public boolean hasMenu() {
        return hasMenuItemDetails;
    }

    @Override
    public void reload() {
        // Collapses the app bar with the default animation.
        appBar.setExpanded(false);
    }

    @Override
    public Analytics.NavigationSource getNavigationSource() {
        return navigationSource;
    }

    @Override
    public OrderSummaryBinding getOrderSummaryBinding() {
        return binding.placeOrderAndCostView;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    // Handle interactions between fragment and activity
    private MenuPageListener childInteractor;


    /**
     * Pushes isMenuAvailable and the shared shopDetails into menuController before the order-now
     * bar reads it. When the menu fragment is not shown, the bar is rebound and, if asked,
     * refreshed; otherwise only the menu list is marked visible. The Unavailable path passes false
     * to skip the refresh.
     */
    private void updateMenuState(final boolean refreshOrderNow) {
        menuController.setMenuAvailable(isMenuAvailable);
        menuController.setShopDetails(prilariaApp.shopDetails);
        if (!isMenuFragmentShown()) {
            orderNowController.setItem(menuController, false);
            if (refreshOrderNow) {
                orderNowController.refresh();
            }
        } else {
            orderNowController.setMenuListVisible(Boolean.TRUE);
        }
    }

    /**
     * Marks the screen as resumed. refreshOnSubscription and the promotion auto-show check read
     * this flag; onPause and releaseOnDestroy clear it.
     */
    private static void enableMenuSync() throws JSONException {
        AppConstants.isResumed = true;
    }

    /**
     * Logs when the branch chosen on the listing differs from the one on the detail screen. This
     * requires a listing branch id and a non-null shared menu id; a null id skips the log.
     */
    private void logStoreOpenCloseIssue() {
        // Example: a listing branch "12" and a MenuData id of 15 differ, so the report is sent. A
        // listing branch "15" with id 15 is not reported, and neither is an empty listing branch.
        if (ctEventBean != null
            && ctEventBean.getBranchID() != null
            && !ctEventBean.getBranchID().isEmpty()
            && AppConstants.MenuData.getIdAsInteger() != null
            && Objects.requireNonNull(AppConstants.MenuData.getIdAsInteger()).toString()
            .equals(ctEventBean.getBranchID()) != true) {
            boolean isOpen = prilariaApp.shopDetails.getShop().getSelectedBranch() != null
                    && prilariaApp.shopDetails.getShop().getSelectedBranch().isBranchOpen();
            boolean listingOpen = ctEventBean.isShopOpen();

            String source = "";

            // The navigation source enum name is lowercased in the root locale, so the value does
            // not depend on the device language. It stays empty when the extra is missing.
            if ( getIntent().hasExtra("extras_navigation_source")) {
                source = ((Analytics.NavigationSource) Objects.requireNonNull(getIntent().getSerializableExtra("extras_navigation_source"))).name().toLowerCase(Locale.ROOT);
            }

            SentryErrorReporter sentryErrorReporter = new SentryErrorReporter();
            sentryErrorReporter.logCaughtError("Store Listing Open/Close Issue", null,
                    Arrays.asList(new Pair[]{new Pair<>("store_id", prilariaApp.shopDetails.getShop().getVShopId()),
                            new Pair<>("store_name", prilariaApp.shopDetails.getShop().getVEnName()),
                            new Pair<>("source", source),
                            new Pair<>("user_mapped_hours", String.valueOf(WeekTimeHelper.INSTANCE.currentTimeSlot())),
                            new Pair<>("list_branch_id", ctEventBean.getBranchID()),
                            new Pair<>("detail_branch_id", AppConstants.MenuData.getIdAsInteger().toString()),
                            new Pair<>("list_branch_status", listingOpen ? "open" : "close"),
                            new Pair<>("detail_branch_status", isOpen ? "open" : "close"),
                            new Pair<>("user_location", objUtils.getCurrentLocation().getLatitude() + "," + objUtils.getCurrentLocation().getLongitude())
                    }));
        }
    }

    /**
     * Only sends the promotion click event. It needs a promotion id other than -1, an event not
     * yet logged and a non-null shopDetails, so it fires at most once per saved state.
     */
    private void loadEstimatedCost() {
        if (globalPromotionId != -1) {
            if (!amplitudeEventLogged && prilariaApp.shopDetails != null){
                Utils.runSafely(() -> sendShopPromotionEvent());
            }
        }
    }

    /**
     * Shows the header if hidden and rebinds it with the selected branch index, so branch-specific
     * info follows selectedBranchIndex.
     */
    private void updateHeaderInfo() {
        if (serviceHeaderInfo.getVisibility() != View.VISIBLE) {
            serviceHeaderInfo.setVisibility(View.VISIBLE);
        }
        serviceHeaderInfo.setMenuHeaderInfo(createMenuHeaderInfo());
    }

    /**
     * Chooses between the menu fragment and the order fragments in showOrderFragment, and gates
     * pull-to-refresh. It is set by menu load results, by menu or write-order selection, and by
     * branch and search results.
     */
    private boolean isMenuAvailable = false;

    /**
     * Shows the menu view or the order view based on the flow type.
     */
    private void updateMenuView() {
        // Multi-branch shops keep the loading fragment while the branch list is fetched. Example
        // for selId: with a menu item target on branch 7 and mboBranchId "3", selId is "7"; when
        // both are 7, or there is no target, it is empty and the nearest branch is used.
        if(hasMultipleBranchPickup()) {
            showLoadingFragment = true;
            String selId = hasMenuItemDetails && !mboBranchId.equals(String.valueOf(menuResult.getBranchId())) ? String.valueOf(menuResult.getBranchId()) : "";
            requestShopDetails(selId);
        } else if (prilariaApp.shopDetails.getShop().isDigitalService()) {
            serviceHeaderInfo.bindShop(prilariaApp.shopDetails, navigationSource);
            updateBomsMenuView();
            sendSearchAnalytics();
        } else {
            showLoadingFragment = false;
            serviceHeaderInfo.bindShop(prilariaApp.shopDetails, navigationSource);
            refreshMenuAsync();
            updateHeaderInfo();
            sendSearchAnalytics();
            if (childInteractor != null)
                childInteractor.onDismissed();
        }
    }

    /**
     * Only sends the shop-details analytics event. The response handler calls it for deep-link
     * entries.
     */
    private void loadMenuAfterRefresh() {
        Utils.runSafely(() -> sendShopAnalytics());
    }

    /**
     * Cleared after the first shop-screen event, so later fragment swaps do not track it again.
     */
    private boolean firstScreenTrack = true;

    /**
     * Sends the service bundle event only for searches that arrived with bundle data.
     * fetchEstimatedCost and the estimate success handler call it, so deliveryCost is included
     * whenever the estimate arrived first.
     */
    private void sendSearchAnalytics() {
        if (prilariaApp.shopDetails.getShop() != null && navigationSource == Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH && serviceBundleData != null) {
            prilariaApp.shopDetails.getShop().setDeliveryCost(deliveryCost);
            Analytics.getInstance().trackServiceBundle("home", "home",
                    prilariaApp.shopDetails.getShop(), serviceBundleData.getListingView(), serviceBundleData, "");
        }
    }

    private final String BUNDLE_AMPLITUDE_EVENT_LOGGED = "key_amplitude_event_logged";
    private AnalyticsTracker analyticsTracker;

    private ServiceDetailNewBinding binding;
    private AbTestManager abTestManager;

    /**
     * True when onCreate received a saved state. loadChildFragment then re-links the restored
     * fragment, and the shop response rebuilds the menu state and header.
     */
    private boolean restoringState = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the activity-scoped MenuPageViewModel and starts its load timer before any layout
        // work. Later gets from this activity's ViewModelProvider return the same instance.
        initViewModelStore();
        EdgeToEdgeUtils.applyEdgeToEdge(this);
        binding = ServiceDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        abTestManager = ServiceLocator.appComponent().getAbTestManager();



        // Must be set before bindViews queues the first request, because the response handler
        // reads it.
        restoringState = savedInstanceState != null;

        AppConstants.isResumed = true;
        // Resets the shared menu id so an id left by an earlier shop screen does not leak into
        // this one.
        AppConstants.MenuData.setDefaultId();

        prilariaApp = PrilariaApp.getInstance();
        analyticsTracker = new AnalyticsTracker(this);

        if (getIntent().hasExtra("extras_navigation_source")) {
            navigationSource = (Analytics.NavigationSource) getIntent().getSerializableExtra("extras_navigation_source");
        }

        // The listeners must exist before setupLayoutMargins builds MenuController with
        // menuControllerListener.
        setupListeners();
        EdgeToEdgeUtils.applyDefaultStatusBar(this);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The extras must be read before bindViews, because loadShopDetails needs shopId,
        // menuResult and globalPromotionId.
        readIntentExtras();
        if (savedInstanceState != null) {
            amplitudeEventLogged = savedInstanceState.getBoolean(BUNDLE_AMPLITUDE_EVENT_LOGGED, false);
        }

        setupViewModel();
        // bindViews must come before setupLayoutMargins, which resizes views that bindViews looks
        // up. setupLayoutMargins builds ShopTitleInfo from whatever shop the shared shopDetails
        // holds at this moment, since the INIT response arrives later.
        bindViews();
        setupLayoutMargins();
        setupPaymentManager();
    }

    /**
     * M4B id of the selected branch, or empty when none is selected. Cart keys parse it as an int
     * (0 when empty), and the branch-list callback compares it with menuResult's branch id.
     */
    private String mboBranchId = "";
    /**
     * Branch id passed to checkout. callBusinessMenu sets it to "-1" when no branch index is
     * selected.
     */
    private String selectedBranchId = "";

    @Override
    protected void onDestroy() {
        // The super.onDestroy call happens inside releaseOnDestroy, so this override does not call
        // it directly.
        Utils.runSafely(() -> releaseOnDestroy());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The payment manager sees every new intent first, including payment callbacks.
        if (orderPaymentManager != null) {
            orderPaymentManager.handleNewIntent(intent);
        }
        // An intent with the order-detail callback scheme only replaces the current intent. Any
        // other intent is treated as a new shop: extras are re-read and the views rebound, which
        // queues a new INIT load.
        if (intent != null && intent.getScheme() != null && intent.getScheme().equals(getString(R.string.callback_scheme_place_orderDetail_order))) {
            setIntent(intent);
        } else {
            setIntent(intent);
            readIntentExtras();
            bindViews();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag stops delayed subscription sheets and promotion auto-show while the
        // screen is not in front.
        AppConstants.isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.runSafely(() -> enableMenuSync());
    }

    /**
     * Search and the Prilaria Direct sheet need a logged-in user. Sharing checks login inside
     * openDeeplinkShare.
     */
    @Override
    public void onClick(View view) {

        if (view == backButton || view == backHeaderButton) {
            // Clears the deep-link flag before leaving, so the next screen is not treated as a
            // deep-link entry.
            clearCartState();
            onBackPressed();
        } else if (view == shareButton || view == shareHeaderButton) {
            openDeeplinkShare();
            Analytics.getInstance().trackNavigation("shop_details", "menu",
                    prilariaApp.shopDetails.getShop(), navigationSource);
        } else if (view == toolbarSearch) {
            // Menu search and the direct sheet open only when AppPrefs.exitSkipMode returns false
            // for this activity.
            if (!AppPrefs.exitSkipMode(this)) {
                startActivityForResult(MenuSearchActivity.Companion.createIntent(this, navigationSource), 104);
            }
        } else if (view == prilariaDirectTag) {
            if (!AppPrefs.exitSkipMode(this)) {
                PrilariaDirectBottomSheet.newInstance(PrilariaQuaroDexTarget.SHOP_DETAIL_SCREEN)
                        .show(getSupportFragmentManager(), "prilaria_direct_bottom_sheet");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled pickers and checkouts leave the state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeBranch:
                    serviceHeaderInfo.setMenuUnavailable(false);
                    serviceHeaderInfo.setMenuReloadCount(0);
                    // Reads the picked index (0 when missing) and copies that branch's ids into
                    // MenuData, mboBranchId and the shop. The shop branch id is what the
                    // BRANCH_CHANGE shop reload sends as shop_branch_id.
                    selectedBranchIndex = data.getIntExtra(AppConstants.branchPositionKey, 0);
                    AppConstants.MenuData.idState = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex)).getBranchId();
                    mboBranchId = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex)).getM4bBranchId();
                    prilariaApp.shopDetails.getShop().setShopBranchId(AppConstants.MenuData.idState);
                    loadShopMarkerAfterBranch();
                    fetchEstimatedCost();

                    // A new branch invalidates the cart, so menu-only selection, the cart and the
                    // order UI are reset before any menu for the new branch arrives.
                    prilariaApp.shopDetails.getOrderNowLabelDetail().setUserSelectMenuOnly(false);
                    AppConstants.MenuData.setMissingId();
                    menuController.resetCart();
                    orderNowController.setMenuListVisible(isMenuFragmentShown());
                    menuAdapterController.bindOrderItem(menuController, false, OrderNowController.SourceType.NONE);
                    menuAdapterController.reset();
                    menuAdapterController.hideCart();
                    orderNowController.setTotalVisibility(View.GONE); // Hide cart Summery
                    // BOMS-linked shops clear the old menu and show the loading fragment, unless
                    // the menu fragment is already shown, while the new branch's menu loads. Other
                    // shops drop to the order fragment.
                    if (prilariaApp.shopDetails.getShop().isBomsLinked()) {
                        menuController.clearMenu();
                        if (!(currentFragment instanceof ServiceDetailsFragment)) {
                            showLoadingFragment = true;
                            refreshMenuAsync();
                        }
                        callBusinessMenu(selectedBranchIndex, MenuLoadMode.BRANCH_CHANGE);
                    } else {
                        isMenuAvailable = false;
                        refreshMenuAsync();
                        updateMenuState();
                    }
                    // Runs alongside the menu load and only patches subscriptions and promotions,
                    // without changing the fragment.
                    this.loadShopDetails(LoadMode.BRANCH_CHANGE);
                    Analytics.getInstance().trackBranchSelected("branches", "menu",
                            prilariaApp.shopDetails.getShop(), navigationSource, selectedBranchIndex);
                    break;

                case requestCodeCheckout:
                    // If we already issued a place order, finish this activity and propagate the callback
                    if (data != null && data.getBooleanExtra(AppConstants.isOrderPlacedKey, false)) {
                        // Clear the cart for this shop/branch
                        int cartIdLocal = AppConstants.MenuData.getIdAsInteger() == null ? 0 : AppConstants.MenuData.getIdAsInteger();
                        // The cart is cleared under the same (menu id, branch id) key that
                        // releaseOnDestroy saves under, so a placed order does not come back as a
                        // restored cart.
                        int branchIdLocal = mboBranchId.isEmpty() ? 0 : Integer.parseInt(mboBranchId);
                        AppConstants.MenuData.menuCategories.clear();
                        AppConstants.MenuData.menuItems.clear();
                        ServiceLocator.getStorage().clearCart(cartIdLocal, branchIdLocal);
                        pendingCallbackExtra = data.getStringExtra(AppConstants.pendingExtraKey);
                        // The order id comes from the result. The flow is M4B only when
                        // flowTypeKey equals m4bTypeValue; any other or missing value selects the
                        // non-M4B flow.
                        PendingCallbacks orderPlacedCallbacks = new PendingCallbacks(
                                data.getStringExtra(AppConstants.orderIdKey),
                                (AppConstants.m4bTypeValue.equals(data.getStringExtra(AppConstants.flowTypeKey)))
                                        ? OrderFlow.M4B_ORDER_FLOW
                                        : OrderFlow.NON_M4B_ORDER_FLOW,
                                pendingCallbackExtra);
                        orderPlacedCallbacks.dispatch();
                        finish();
                        return;
                    }
                    // Checkout returned without an order, so the child re-reads the cart. When
                    // needToCalApiKey is set, the menu is fetched again in REFRESH_MENU mode.
                    childInteractor.reloadCart();
                    childInteractor.updateCartView();

                    if (data != null && data.getBooleanExtra(AppConstants.needToCalApiKey, false)) {
                        setHeaderAlpha(View.GONE);
                        callBusinessMenu(selectedBranchIndex, MenuLoadMode.REFRESH_MENU);
                    }
                    break;
                case 104:
                    // After search, a shop set to write-order only with no menu choice switches to
                    // the order fragment; otherwise the child re-reads the cart that search may
                    // have changed.
                    menuController.updateShopDetails(prilariaApp.shopDetails);
                    if(menuController.getOrderNowLabelDetail().isUserSelectWriteOrderOnly() && !menuController.getOrderNowLabelDetail().isUserSelectMenuOnly()){
                        isMenuAvailable = false;
                        refreshMenuAsync();
                        updateHeaderInfo();
                    } else {

                        childInteractor.reloadCart();
                        childInteractor.updateCartView();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the logged flag before the superclass saves the rest of the state.
        outState.putBoolean(BUNDLE_AMPLITUDE_EVENT_LOGGED, amplitudeEventLogged);
        super.onSaveInstanceState(outState);
    }

    @Override
    public OrderNowController getMenuSection() {
        return menuAdapterController;
    }

    private void logStoreAndShopDetails() {
    }

    private void openBranches() {
        Intent intent = new Intent(this, BranchesActivity.class);
        intent.putExtra(AppConstants.titleKey, getString(R.string.lbl_tab_shop_pkg_info));
        // Passes the current index, which may be -1, so the picker can mark it. The pick comes
        // back through requestCodeBranch.
        intent.putExtra(AppConstants.branchPositionKey, selectedBranchIndex);
        intent.putExtra("extras_navigation_source", navigationSource);
        startActivityForResult(intent, requestCodeBranch);
    }

    /**
     * Makes the header visible and places the first fragment. This is also what enables later
     * refreshMenuAsync calls, since loadChildFragment needs a non-null currentFragment. The
     * loading state is hidden unless the shop has several fixed branches outside the direct flow.
     */
    private void showShopContent() {
        ViewUtils.setVisibilityFlag(true, serviceHeaderInfo);
        showOrderFragment();
        orderNowController.refresh();
        hideKeyboard();
        if (AppPrefs.isDirectFlow() || !hasMultipleBranchPickup()) {
            hideMenu();
        }
    }

    /**
     * Only clears the shared deep-link flag. Every outcome of loadShopDetails calls it, so a later
     * shop screen does not treat its entry as a deep link.
     */
    private void clearCartState() {
        if (PrilariaApp.deepLinkBean.isFromDeepLink()) {
            PrilariaApp.deepLinkBean.setFromDeepLink(false);
        }
    }

    /**
     * Takes the first branch whose isSelected equals 1. For example, flags [0, 1, 1] select index
     * 1. With no match or no list, MenuData's id is cleared and the index becomes -1.
     */
    private void updateSelectedBranch() {
        int branchCount = prilariaApp.shopDetails.getShop().getBranchLocations() != null ? prilariaApp.shopDetails.getShop().getBranchLocations().size() : 0;
        for (int index = 0; index < branchCount; index++) {
            if (((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(index)).isSelected() == 1) {
                AppConstants.MenuData.idState = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(index)).getBranchId();
                mboBranchId = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(index)).getM4bBranchId();
                selectedBranchIndex = index;
                return;
            }
        }
        AppConstants.MenuData.clearId();
        selectedBranchIndex = -1;
    }

    /**
     * Fetches the nearby-branch list for the shop. The branch id may be replaced by objectId in
     * resolveBranchId. The current position uses menuResult's search coordinates when both are
     * non-zero; otherwise the device location is used.
     */
    private void requestShopDetails(String m4bBranchId) {
        if (objUtils != null && Utils.isActivityAlive(this)) {
            Map params = new HashMap<>();
            params.put("vShopId", prilariaApp.shopDetails.getShop().getVShopId());
            params.put("branch_id", resolveBranchId(m4bBranchId));
            params.put("language", AppPrefs.getLanguage());
            params.put("location_type", prilariaApp.shopDetails.getShop().getNearestLocationType());
            if (menuResult != null && menuResult.getSearchLatitude() != 0.0 && menuResult.getSearchLongitude() != 0.0) {
                params.put("current_latitude", "" + menuResult.getSearchLatitude());
                params.put("current_longitude", "" + menuResult.getSearchLongitude());
            } else {
                params.put("current_latitude", "" + objUtils.getCurrentLocation().getLatitude());
                params.put("current_longitude", "" + objUtils.getCurrentLocation().getLongitude());
            }
            // An empty m4bBranchId asks for branches near the shop's nearest-branch coordinates; a
            // non-empty one asks for that M4B branch.
            if (m4bBranchId.equals("")) {
                params.put("latitude", "" + prilariaApp.shopDetails.getShop().getNearestBranchLat());
                params.put("longitude", "" + prilariaApp.shopDetails.getShop().getNearestBranchLong());
            } else {
                params.put("m4b_branch_id", m4bBranchId);
            }
            params.put("selected_theme", Utils.getThemeName(this));
            (branchListCall = ApiClient.getService().getNearbyBranches(params)).enqueue(new Callback<GetBranchList>() {
                @Override
                public void onFailure(Call<GetBranchList> call, Throwable throwable) {
                    if (objUtils == null) {
                        return;
                    }
                    // Cancelled calls come from releaseOnDestroy and are ignored. Other failures
                    // continue the chain with the branch data already held.
                    if (call.isCanceled()) {
                        return;
                    }
                    loadShopMarkerAfterBranch();
                    updateBomsMenuView();
                    fetchEstimatedCost();
                }

                @Override
                public void onResponse(Call<GetBranchList> call, Response<GetBranchList> response) {
                    if (objUtils == null) {
                        return;
                    }
                    // Body codes up to 300 count as success. The branch list, order permission,
                    // alert text and bar colour are copied into the shared details before the
                    // selected branch is searched, so updateSelectedBranch reads the new list.
                    if (response.isSuccessful() && response.body().getCode() <= 300) {
                        if (prilariaApp.shopDetails != null) {
                            if (prilariaApp.shopDetails.getShop() != null) {
                                prilariaApp.shopDetails.getShop().setBranchLocations(response.body().getBranchList());
                            }
                            prilariaApp.shopDetails.setAllowOrder(response.body().isAllowOrder());
                            prilariaApp.shopDetails.setShop_order_alert_text(response.body().getShopOrderAlertText());
                            prilariaApp.shopDetails.getOrderNowLabelDetail()
                                    .setNoCourierBarColor(response.body().getNoCourierBarColor());
                        }
                        updateSelectedBranch();
                        logStoreOpenCloseIssue();
                    } else if (response.body() != null) {
                        showTitledDialog(response.body().getMessage(), getString(R.string.app_name));
                    }
                    // When a menu item target names a different branch than the one the server
                    // selected, and a specific branch was requested, the error dialog is shown.
                    // Dismissing it drops the target and reloads the shop in INIT mode. For
                    // example, target branch 7 with selected "3" takes this path.
                    if (hasMenuItemDetails
                            && !mboBranchId.equals(String.valueOf(menuResult.getBranchId()))
                            && !m4bBranchId.equals("")) {
                        showErrorDialog(response.body() != null ? response.body().getMessage() : getString(R.string.msg_error_server_issue), () -> {
                            hasMenuItemDetails = false;
                            menuResult = null;
                            loadShopDetails(LoadMode.INIT);
                        });
                    } else {
                        // Otherwise the normal chain continues: menu state, branch marker, menu
                        // load, then cost estimate.
                        updateMenuState();
                        loadShopMarkerAfterBranch();
                        updateBomsMenuView();
                        fetchEstimatedCost();
                    }
                }
            });
        }
    }

    /**
     * Copies shop id, name, coordinates, distance, address and picture into the shared bean, but
     * only for HTTP-successful responses. openDeeplinkShare needs the shop id stored here.
     */
    private void updateFourSquareBean(Response<ShopDetails> response) {
        if (response.isSuccessful()) {
            prilariaApp.fourSquareBean.setShopId(response.body().getShop().getVShopId());
            prilariaApp.fourSquareBean.setShopName(response.body().getShop().getVName());
            prilariaApp.fourSquareBean.setLatitude(String.valueOf(response.body().getShop().getLatitude()));
            prilariaApp.fourSquareBean.setLongitude(String.valueOf(response.body().getShop().getLongitude()));
            prilariaApp.fourSquareBean.setDistance(String.valueOf(response.body().getShop().getDistanceCourierShop()));
            prilariaApp.fourSquareBean.setRatings(null);
            prilariaApp.fourSquareBean.setFormattedAddress(String.valueOf(response.body().getShop().getVAddress()));
            prilariaApp.fourSquareBean.setShopPic(String.valueOf(response.body().getShop().getVShopPic()));
            prilariaApp.fourSquareBean.setAnalyticsData(response.body().getAnalyticsData());
        }
    }

    private void callBusinessMenu(int branchIndex, MenuLoadMode loadMode) {
        // Does nothing once the screen is finishing or gone. Before the load, the estimate area
        // shows loading and a breadcrumb records the mode.
        if (!isFinishing() && objUtils != null && Utils.isActivityAlive(this)) {
            estimateCostController.showLoading();
            Sentry.addBreadcrumb("ServiceDetailActivity - callBusinessMenu - type: " + loadMode);
            // selectedBranchId is "-1" when no branch index is selected, so checkout receives that
            // value.
            if (branchIndex != -1) {
                selectedBranchId = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(branchIndex)).getBranchId();
            } else {
                selectedBranchId = "-1";
            }
            (businessMenuTask = new ShopMenuLoader(new ServiceMenuData(this, branchIndex, loadMode)))
                    .requestMenu(state -> onMenuLoadState(loadMode, state));
        }
    }

    private void showBranchChangeDialog() {
        // The confirm action opens the branch picker; the branch change itself is then handled in
        // onActivityResult.
        DialogUtils.showChangeBranchDialog(this, dialog -> openBranches());
    }

    private void fetchEstimatedCost() {
        // A cost estimate is requested only for BOMS-linked, multi-branch shops with a selected
        // branch and the feature flag on. Otherwise the search event is sent at once, without a
        // delivery cost.
        if (prilariaApp.shopDetails.getShop().isBomsLinked() && FeatureFlags.showEstimatedDeliveryInService.isEnabled() && hasMultipleBranchPickup() && selectedBranchIndex != -1) {
            BranchBean bean = (BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex);
            viewModel.fetchEstimatedCostForShop(prilariaApp.shopDetails.getShop(), bean);
            return;
        }
        sendSearchAnalytics();
    }

    private void initViewModelStore() {
        new ViewModelProvider(this).get(MenuPageViewModel.class).startLoadTimer();
    }

    private void openDeeplinkShare() {
        if (objUtils != null && Utils.isActivityAlive(this)) {
            PrilariaApp app = this.prilariaApp;
            if (app != null) {
                FourSquareMainBean fourSquareBean = app.fourSquareBean;
                // Needs a shop id in the shared bean, which updateFourSquareBean fills from the
                // shop response, and AppPrefs.exitSkipMode returning false for this activity.
                if (fourSquareBean != null && fourSquareBean.getShopId() != null && !AppPrefs.exitSkipMode(this)) {
                    showLoader();
                    Map<String, String> params = new HashMap<>();
                    params.put("vShopId", this.prilariaApp.fourSquareBean.getShopId());
                    ApiClient.getService().getDeeplink(params).enqueue(new Callback<DeeplinkBean>() {
                        @Override
                        public void onFailure(Call<DeeplinkBean> call, Throwable throwable) {
                            if (objUtils == null) {
                                return;
                            }
                            hideLoader();
                            DialogUtils.showServerErrorDialogSafely(ServiceDetailActivity.this);
                        }

                        @Override
                        public void onResponse(Call<DeeplinkBean> call, Response<DeeplinkBean> response) {
                            if (objUtils == null) {
                                return;
                            }
                            hideLoader();
                            if (response.isSuccessful()) {
                                // A body code up to 300 stores the link. Then either a service
                                // manual message is shown, or sharing goes on through
                                // placeNewOrderFlow.
                                if (response.body().getCode() <= 300) {
                                    deeplinkBean = response.body();
                                    String message = objUtils.getServiceManualHash(response.body());
                                    if (!TextUtils.isEmpty(message)) {
                                        ServiceManualDataBean bean = new ServiceManualDataBean("getDeepLink", message);
                                        DialogUtils.showServiceManualDialog(ServiceDetailActivity.this, bean, null,
                                                LifecycleKt.getCoroutineScope(getLifecycle()));
                                    } else {
                                        placeNewOrderFlow("getDeepLink");
                                    }
                                } else {
                                    showTitledDialog(response.body().getMessage(), getString(R.string.app_name));
                                }
                            } else {
                                if (objUtils != null) {
                                    showTitledDialog(Utils.getErrorMessage(ServiceDetailActivity.this, response.message()),
                                            getString(R.string.app_name));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Restores a saved cart only when the global cart flag is on. It uses the same (menu id,
     * branch id) key as the save in releaseOnDestroy; for example, id 42 with branch "5" reads
     * (42, 5). Items are pushed into the child only when something was stored and a child exists.
     */
    private void restoreGlobalCart() {
        if (!FeatureFlags.enableGlobalCart.isEnabled()) {
            return;
        }
        int cartIdLocal = AppConstants.MenuData.getIdAsInteger() == null ? 0 : AppConstants.MenuData.getIdAsInteger().intValue();
        int branchIdLocal = !mboBranchId.isEmpty() ? Integer.parseInt(mboBranchId) : 0;
        List cartItems = ServiceLocator.getStorage().restoreCart(cartIdLocal, branchIdLocal);
        if (!cartItems.isEmpty()) {
            if (childInteractor != null) {
                childInteractor.onCartItemsChanged(cartItems);
                childInteractor.refreshMenu();
                childInteractor.updateCartView();
            }
        }
    }

    private void loadShopDetails(LoadMode loadMode) {
        if (!isFinishing() && Utils.isActivityAlive(this)) {
            // Without a shop id, nothing can be requested: the error dialog finishes the screen
            // when dismissed, and the load mode is reported.
            if (TextUtils.isEmpty(shopId)) {
                hideMenu();
                showErrorDialog(getString(R.string.msg_error_server_issue), () -> finish());
                errorReporter.logCaughtError("ServiceDetailActivity - shopID is empty",
                        Collections.singletonList(new Pair<>("fromWhere", loadMode.name())));
                return;
            }
            // Only INIT hides the fragment container; refreshes and branch changes keep the
            // current content visible.
            if (loadMode != LoadMode.PULL_TO_REFRESH && loadMode != LoadMode.BRANCH_CHANGE) {
                showLoading();
            }
            HashMap params = new HashMap<>();
            params.put("vShopId", shopId);
            AppConstants.currentShopId = shopId;
            params.put("type", "2");
            if (AppPrefs.isLoggedIn()) {
                params.put("iUserId", String.valueOf(objUtils.getPrefs().getString("user_id")));
            }
            params.put("language", AppPrefs.getLanguage());
            params.put("vLanguage", AppPrefs.getLanguage());
            // Search coordinates replace the device location except on pull-to-refresh, which uses
            // the current position.
            if (loadMode != LoadMode.PULL_TO_REFRESH && menuResult != null && menuResult.getSearchLatitude() != 0.0 && menuResult.getSearchLongitude() != 0.0) {
                params.put("user_lat", "" + menuResult.getSearchLatitude());
                params.put("user_long", "" + menuResult.getSearchLongitude());
            } else {
                params.put("user_lat", "" + objUtils.getCurrentLocation().getLatitude());
                params.put("user_long", "" + objUtils.getCurrentLocation().getLongitude());
            }
            // INIT never sends a branch id, since the shared shop may still belong to the previous
            // screen. Later modes send the branch chosen for this shop.
            if (loadMode != LoadMode.INIT && prilariaApp.shopDetails.getShop() != null && !TextUtils.isEmpty(prilariaApp.shopDetails.getShop().getShopBranchId())) {
                params.put("shop_branch_id", prilariaApp.shopDetails.getShop().getShopBranchId());
            }
            if (globalPromotionId != -1) {
                params.put("global_promotion_id", String.valueOf(globalPromotionId));
            }
            params.put("selected_theme", Utils.getThemeName(this));
            (shopDetailsCall = ApiClient.getService().getShopDetails(params)).enqueue(new Callback<ShopDetails>() {
                @Override
                public void onFailure(Call<ShopDetails> call, Throwable throwable) {
                    // The deep-link flag is cleared even for a cancelled call.
                    clearCartState();
                    if (call.isCanceled()) {
                        return;
                    }
                    Utils.runSafely(() -> {
                        if (!isFinishing()) {
                            hideMenu();
                            showErrorDialog(getString(R.string.msg_error_server_issue), () -> finish());
                        }
                    });
                }

                @Override
                public void onResponse(Call<ShopDetails> call, Response<ShopDetails> response) {
                    if (isFinishing()) {
                        clearCartState();
                        return;
                    }
                    try {
                        if (response.isSuccessful()) {
                            // Only body codes below 300 continue. For example, 200 goes on, while
                            // 300 or above shows the message as a toast and stops.
                            if (response.body().getCode() >= 300) {
                                hideMenu();
                                showToast(response.body().getMessage());
                                clearCartState();
                                return;
                            }
                            if (response.body().getCode() <= 300) {
                                // Pull-to-refresh uses this request only to end the indicator; the
                                // menu was already reloaded by onMenuLoadState.
                                if (loadMode == LoadMode.PULL_TO_REFRESH) {
                                    stopRefreshing();
                                    return;
                                }
                                // Only INIT replaces the shared object. Later modes keep it and
                                // patch selected fields, so existing branch selections survive.
                                if (loadMode == LoadMode.INIT) {
                                    prilariaApp.shopDetails = response.body();
                                }
                                if (loadMode == LoadMode.BRANCH_CHANGE) {
                                    prilariaApp.shopDetails.getShop()
                                            .setSubscriptions(response.body().getShop().getSubscriptions());
                                    prilariaApp.shopDetails.getShop()
                                            .setPrilariaBlackStoreStatus(response.body().getShop().getPrilariaBlackStoreStatus());
                                    serviceHeaderInfo.setSubscriptionIconVisible(
                                            !TextUtils.isEmpty(prilariaApp.shopDetails.getShop().getSubscriptionIcon()));
                                    updateSubscriptionBanner();
                                }
                                prilariaApp.shopDetails.setGlobalPromotionId(globalPromotionId);
                                // Pull-to-refresh has already returned, so the middle test is true
                                // here. Non-courier users get true. Couriers get true only while
                                // the screen is resumed and the courier-online preference is
                                // false.
                                prilariaApp.shopDetails.getShop()
                                        .setShowPromotionAutomatically(!AppPrefs.isCourier() || loadMode != LoadMode.PULL_TO_REFRESH
                                        && AppConstants.isResumed
                                        && !objUtils.getPrefs().getBoolean("pref_is_courier_online"));
                                // A branch change ends after the promotion update; its menu and
                                // fragment are handled by the parallel callBusinessMenu call.
                                if (loadMode == LoadMode.BRANCH_CHANGE) {
                                    prilariaApp.shopDetails.getShop()
                                            .setPromotions(response.body().getShop().getPromotions());
                                    serviceHeaderInfo.setVisibility(View.VISIBLE);
                                    serviceHeaderInfo.updatePromotions(prilariaApp.shopDetails, true, navigationSource);
                                    return;
                                }
                                boolean isDigitalService = prilariaApp.shopDetails.getShop() != null
                                        ? prilariaApp.shopDetails.getShop().isDigitalService().booleanValue() : false;
                                // Example: a server count of 3 against a stored count of 2 shows
                                // the tooltip. Digital services never show it.
                                boolean showTooltip = prilariaApp.shopDetails.showLocationTooltipCount()
                                        > getPreferences().getInt("show_location_tooltip_count");
                                shouldShowLocationTooltip = showTooltip && !isDigitalService;
                                logShopDetailLater(params);
                                updateFourSquareBean(response);
                                if (ctEventBean != null) {
                                    analyticsTracker.logShopViewed(prilariaApp.shopDetails, StoreType.SERVICE, ctEventBean,
                                            prilariaApp.shopDetails.getAnalyticsData());
                                }
                                app.analytics.Analytics shopAnalyticsTracker = PrilariaApp.getInstance().getShopAnalyticsTracker();
                                shopAnalyticsTracker.trackShopViewed(prilariaApp.shopDetails, StoreType.SERVICE, ctEventBean,
                                        prilariaApp.shopDetails.getAnalyticsData());
                                prilariaApp.shopDetails.setSubscribed(false);
                                // The extra chooses the event to replay. A user query produces a
                                // bundle event, a PrilariaService produces a browse event, and
                                // anything else is cast to Shop and given analytics data built
                                // from the shop's service and category ids.
                                if (getIntent().hasExtra("extras_amplitude_events")) {
                                    AmplitudeEventDetails parcelableExtra = (AmplitudeEventDetails) getIntent()
                                            .getParcelableExtra("extras_amplitude_events");
                                    String eventName = parcelableExtra.getEventName();
                                    switch (eventName) {
                                        case "search - item clicked":
                                            Analytics.trackSearchItemClicked("home", "home", parcelableExtra.getItemId(),
                                                    parcelableExtra.getItemPrice(), parcelableExtra.getHasPicture(),
                                                    parcelableExtra.isDiscounted(), parcelableExtra.getListingView(),
                                                    parcelableExtra.getUserQuery(),
                                                    prilariaApp.shopDetails.getShop().getVShopId(),
                                                    prilariaApp.shopDetails.getShop().getVEnName(), parcelableExtra.getItemPos(),
                                                    parcelableExtra.getItemName(),
                                                    prilariaApp.shopDetails.getShop().getStoreType(),
                                                    prilariaApp.shopDetails.getAnalyticsData().getServiceId(),
                                                    prilariaApp.shopDetails.getAnalyticsData().getServiceName(),
                                                    prilariaApp.shopDetails.getAnalyticsData().getMainCategoryId(),
                                                    prilariaApp.shopDetails.getAnalyticsData().getMainCategoryName());
                                            break;
                                        case "browse - shop clicked":
                                            if (parcelableExtra.getUserQuery() != null
                                                    && !parcelableExtra.getUserQuery().isEmpty()) {
                                                Analytics.getInstance()
                                                        .trackServiceBundle("store_list", "store_list",
                                                        prilariaApp.shopDetails.getShop(),
                                                        serviceBundleData.getListingView(),
                                                        serviceBundleData,
                                                        parcelableExtra.getUserQuery());
                                            } else if (parcelableExtra.getService() instanceof PrilariaService) {
                                                PrilariaService service = (PrilariaService) parcelableExtra.getService();
                                                Analytics.getInstance()
                                                        .trackBrowsePrilariaShop(parcelableExtra.getItemPos(), service,
                                                        prilariaApp.shopDetails.getShop(),
                                                        serviceBundleData,
                                                        navigationSource);
                                            } else {
                                                Shop service = (Shop) parcelableExtra.getService();
                                                // The service and category ids are parsed with
                                                // Integer.valueOf, so they must hold numeric text.
                                                service.setAnalyticsData(new CTAnalyticsData(new ServiceType(Integer.valueOf(prilariaApp.shopDetails
                                                        .getAnalyticsData().getServiceId()),
                                                        prilariaApp.shopDetails.getAnalyticsData().getServiceName()),
                                                        new MainCategory(Integer.valueOf(prilariaApp.shopDetails
                                                        .getAnalyticsData().getMainCategoryId()),
                                                        prilariaApp.shopDetails.getAnalyticsData().getMainCategoryName())));
                                                service.setPromotions(prilariaApp.shopDetails.getShop().getPromotions());
                                                service.setDeliveryTime(prilariaApp.shopDetails.getShop().getDeliveryTime());
                                                Analytics.getInstance()
                                                        .trackBrowseShop(parcelableExtra.getItemPos(), service,
                                                        serviceBundleData,
                                                        navigationSource);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                loadEstimatedCost();
                                // Deep-link entries clear the flag and send the shop-details
                                // event.
                                if (PrilariaApp.deepLinkBean.isFromDeepLink()) {
                                    clearCartState();
                                    loadMenuAfterRefresh();
                                }
                                String message = objUtils.getServiceManualHash(response.body());
                                if (!TextUtils.isEmpty(message)) {
                                    ServiceManualDataBean bean = new ServiceManualDataBean("shopDetails service", message);
                                    DialogUtils.showServiceManualDialog(ServiceDetailActivity.this, bean, null,
                                            LifecycleKt.getCoroutineScope(getLifecycle()));
                                }
                                bindShopHeader();
                                // After recreation, the restored fragment needs the menu state and
                                // header rebuilt from the new response.
                                if (restoringState) {
                                    updateMenuState();
                                    updateHeaderInfo();
                                }
                            }
                            clearCartState();
                            // A response without a shop cannot fill the screen, so it is reported
                            // and the screen closes.
                            if (prilariaApp.shopDetails == null || prilariaApp.shopDetails.getShop() == null) {
                                showServerError();
                                errorReporter.logCaughtError("Shop Details - shop empty",
                                        Collections.singletonList(new Pair<>("shop_id", shopId)));
                                finish();
                                return;
                            }
                            // The container is made visible and the first fragment is placed
                            // before updateMenuView decides on branches and menus.
                            hideMenu();
                            showShopContent();
                            updateMenuView();
                        } else {
                            clearCartState();
                            hideMenu();
                            // An HTTP failure replaces the shared details with an empty object, so
                            // later reads see no shop from the previous screen.
                            prilariaApp.shopDetails = new ShopDetails();
                            showErrorDialog(getString(R.string.msg_error_server_issue), () -> finish());
                        }
                    } catch (Exception exception) {
                        if (com.prilaria.BuildConfig.DEBUG) {
                            exception.printStackTrace();
                        }
                        clearCartState();
                        hideMenu();
                        showErrorDialog(getString(R.string.msg_error_server_issue), () -> finish());
                    }
                }
            });
        }
    }

    /**
     * For a shop with a fixed pickup or dropoff, copies the selected branch's coordinates and
     * address onto that side, so checkout sends the branch location. With no selected branch only
     * the header is rebound.
     */
    private void loadShopMarkerAfterBranch() {
        if (selectedBranchIndex != -1) {
            BranchBean bean = (BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex);
            if (prilariaApp.shopDetails.getShop().isPickupFixed().intValue() == 1) {
                prilariaApp.shopDetails.getShop().setPlatitude(bean.getLatitude());
                prilariaApp.shopDetails.getShop().setPlongitude(bean.getLongitude());
                prilariaApp.shopDetails.getShop().setVPickupAddress(bean.getvAddress());
            }
            if (prilariaApp.shopDetails.getShop().isDropoffFixed().intValue() == 1) {
                prilariaApp.shopDetails.getShop().setDlatitude(bean.getLatitude());
                prilariaApp.shopDetails.getShop().setDlongitude(bean.getLongitude());
                prilariaApp.shopDetails.getShop().setVDropoffAddress(bean.getvAddress());
            }
        }
        serviceHeaderInfo.bindShop(prilariaApp.shopDetails, navigationSource);
        updateHeaderInfo();
    }

    /**
     * Order of choice: loading flag first, then the menu fragment when a menu is available and
     * write-order only is off, then the non-M4B fragment for BOMS-linked multi-branch shops, else
     * the order details fragment. For example, a BOMS-linked multi-branch shop with no menu gets
     * the non-M4B fragment.
     */
    private void showOrderFragment() {
        if (showLoadingFragment) {
            currentFragment = new LoadingFragment();
        } else {
            if (isMenuAvailable && !prilariaApp.shopDetails.getOrderNowLabelDetail().isUserSelectWriteOrderOnly()) {
                currentFragment = new ServiceDetailsFragment();
            } else if (Boolean.TRUE.equals(prilariaApp.shopDetails.getShop().isBomsLinked()) && hasMultipleBranchPickup()) {
                currentFragment = new NonM4BOrderDetailsFragment();
            } else {
                orderNowController.refresh();
                OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
                currentFragment = orderDetailsFragment;
                if (orderDetailsFragment instanceof OrderDetailsFragment) {
                    // The order details fragment receives the payment manager, whose listener
                    // forwards payment events to this fragment type.
                    if (orderPaymentManager != null) {
                        orderDetailsFragment.setPaymentManager(orderPaymentManager);
                    }
                }
            }
            updateOrderFragment();
        }
        // Removes the fragment now in the container in its own commit, then adds the new one in
        // another commit.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            FragmentTransaction removeTransaction = supportFragmentManager.beginTransaction();
            removeTransaction.remove(fragment);
            removeTransaction.commit();
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fragmentContainer, currentFragment, "");
        transaction.commit();
        // The cast needs the new fragment to implement MenuPageListener. Until this runs 10 ms
        // later, childInteractor still points at the previous fragment, or null on first use.
        objUtils.postDelayed(10L, new Runnable() {
            @Override
            public void run() {
                childInteractor = (MenuPageListener) currentFragment;
            }
        });
    }

    private void setupListeners() {
        headerInfoListener = new MenuHeaderInfo.Listener() {
            @Override
            public void onMenuRetry() {
                orderNowController.setMenuListVisible(Boolean.FALSE);
                serviceHeaderInfo.setMenuUnavailable(false);
                showLoadingFragment = true;
                showOrderFragment();
                updateBomsMenuView();
            }

            @Override
            public void onChangeBranch() {
                if (!AppPrefs.exitSkipMode(ServiceDetailActivity.this)) {
                    // With a menu shown and the child reporting shouldInterceptBack, a
                    // confirmation dialog comes before the branch picker.
                    if (isMenuAvailable && childInteractor.shouldInterceptBack()) {
                        showBranchChangeDialog();
                    } else {
                        openBranches();
                    }
                    Analytics.getInstance()
                            .trackNavigation("shop_details", "menu",
                            prilariaApp.shopDetails.getShop(), navigationSource);
                }
            }
        };
        menuControllerListener = new MenuController.Listener() {
            @Override
            public void onMenuSelected() {
                // Choosing the menu or the write-order option flips isMenuAvailable and re-chooses
                // the fragment and header to match.
                isMenuAvailable = true;
                refreshMenuAsync();
                updateHeaderInfo();
            }

            @Override
            public void onCheckoutClicked() {
                childInteractor.onLoaded();
                openCheckout();
            }

            // Lifts the estimate card by the bottom bar's height and tells the child, so neither
            // is hidden behind the bar.
            @Override
            public void onBottomHeightChanged(int height) {
                if (estimateCostController != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) estimateCostController.getItemView().getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, height);
                    estimateCostController.getItemView().setLayoutParams(layoutParams);
                }
                if (childInteractor != null) {
                    childInteractor.onViewHeightChanged(height);
                }
            }

            @Override
            public void onWriteOrderSelected() {
                isMenuAvailable = false;
                refreshMenuAsync();
                updateHeaderInfo();
            }

            @Override
            public void onCollapseHeader() {
                appBar.setExpanded(false, true);
                childInteractor.scrollToMenu();
            }

            @Override
            public void onScrollToTop() {
                if (childInteractor != null) {
                    childInteractor.scrollToTop();
                }
            }
        };
    }

    /**
     * Fills the title area, toolbar title and direct tag from the shared shop, then shows header
     * info that has no branch index.
     */
    private void bindShopHeader() {
        headerButtons.setVisibility(View.VISIBLE);
        menuController.updateShopDetails(prilariaApp.shopDetails);
        shopTitleInfo.update(prilariaApp.shopDetails.getShop());
        aboveDetailController.bind(shopTitleInfo);
        titleText.setText(prilariaApp.shopDetails.getShop().getVTitle());
        ViewUtils.setVisibilityFlag(prilariaApp.shopDetails.getShop().isPrilariaDirect(), prilariaDirectTag);
        showHeaderInfo();
    }

    /**
     * Same scan as updateSelectedBranch, but it returns the index and leaves selectedBranchIndex
     * unchanged. Example: flags [1, 0] return 0 and set MenuData's id from branch 0.
     */
    private int findSelectedBranchIndex() {
        int branchCount = prilariaApp.shopDetails.getShop().getBranchLocations() != null ? prilariaApp.shopDetails.getShop().getBranchLocations().size() : 0;
        for (int index = 0; index < branchCount; index++) {
            if (((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(index)).isSelected() == 1) {
                AppConstants.MenuData.idState = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(index)).getBranchId();
                mboBranchId = ((BranchBean) prilariaApp.shopDetails.getShop().getBranchLocations().get(index)).getM4bBranchId();
                return index;
            }
        }
        AppConstants.MenuData.clearId();
        return -1;
    }

    /**
     * Values are read only when extras exist. hasMenuItemDetails is only ever set true here, so a
     * later intent without the key keeps the earlier target.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shopId = extras.getString(AppConstants.shopIdKey);
            objectId = extras.getString(AppConstants.objectIdKey);
            globalPromotionId = extras.getInt(AppConstants.globalPromotionIdKey, -1);
            promotedItemPosition = extras.getInt(AppConstants.promotedItemPositionKey, -1);
            ctEventBean = (CTEventBean) extras.get("extras_ct_events");
            if (extras.containsKey("menu_item_details")) {
                hasMenuItemDetails = true;
                menuResult = (MenuResult) extras.getParcelable("menu_item_details");
            }
            if (extras.containsKey(AppConstants.serviceBundleKey)) {
                serviceBundleData = (ServiceBundleData) getIntent().getParcelableExtra(AppConstants.serviceBundleKey);
            }
        }
        // A missing or empty shop id falls back to the deep link's shop id, when the deep link has
        // one.
        if (TextUtils.isEmpty(shopId)) {
            DeepLinkBean orderSession = PrilariaApp.deepLinkBean;
            if (orderSession != null && !TextUtils.isEmpty(orderSession.getShopId())) {
                shopId = PrilariaApp.deepLinkBean.getShopId();
            }
        }
    }

    /**
     * With the flag on and objectId non-null, objectId replaces the argument. For example, "77"
     * with objectId "abc" returns "abc"; with the flag off, "77" is returned.
     */
    private String resolveBranchId(String branchId) {
        if (FeatureFlags.objectBranchIdFlag.isEnabled()) {
            if (objectId != null) {
                branchId = objectId;
            }
        }
        return branchId;
    }

    private MenuHeaderInfo createMenuHeaderInfo() {
        return new MenuHeaderInfo(prilariaApp.shopDetails, selectedBranchIndex, headerInfoListener);
    }

    private void showHeaderInfo() {
        if (serviceHeaderInfo.getVisibility() != View.VISIBLE) {
            serviceHeaderInfo.setVisibility(View.VISIBLE);
        }
        serviceHeaderInfo.setHeaderInfo(new MenuHeaderInfo(prilariaApp.shopDetails, headerInfoListener), navigationSource);
    }

    private void openCheckout() {
        // Checkout opens only when a menu is available and the child reports shouldInterceptBack.
        // The shop's fixed pickup and dropoff coordinates are passed along.
        if (isMenuAvailable && childInteractor.shouldInterceptBack()) {
            Intent intent = new Intent(this, M4bCheckoutActivity.class);
            intent.putExtra("selected_mbo_branch_id", selectedBranchId);
            intent.putExtra("call_from", "shop_menu");
            intent.putExtra("extras_navigation_source", navigationSource);
            intent.putExtra("business_account_id", AppConstants.MenuData.selectedCategoryId);
            intent.putExtra("business_branch_id", AppConstants.MenuData.selectedItemId);
            intent.putExtra(AppConstants.isPickupFixedKey, prilariaApp.shopDetails.getShop().isPickupFixed());
            intent.putExtra(AppConstants.isDropoffFixedKey, prilariaApp.shopDetails.getShop().isDropoffFixed());
            intent.putExtra("should_show_location_tooltip", shouldShowLocationTooltip);
            intent.putExtra(AppConstants.isPickupAvailableKey, prilariaApp.shopDetails.getShop().isPickupAvailable());
            intent.putExtra(AppConstants.isDropoffAvailableKey, prilariaApp.shopDetails.getShop().isDropoffAvailable());
            if (prilariaApp.shopDetails.getShop().isPickupFixed().intValue() == 1) {
                intent.putExtra(AppConstants.pickupLatKey, prilariaApp.shopDetails.getShop().getPlatitude());
                intent.putExtra(AppConstants.pickupLngKey, prilariaApp.shopDetails.getShop().getPlongitude());
                intent.putExtra(AppConstants.pickupAddressKey, prilariaApp.shopDetails.getShop().getVPickupAddress());
            }
            if (prilariaApp.shopDetails.getShop().isDropoffFixed().intValue() == 1) {
                intent.putExtra(AppConstants.dropoffLatKey, prilariaApp.shopDetails.getShop().getDlatitude());
                intent.putExtra(AppConstants.dropoffLngKey, prilariaApp.shopDetails.getShop().getDlongitude());
                intent.putExtra(AppConstants.dropoffAddressKey, prilariaApp.shopDetails.getShop().getVDropoffAddress());
            }
            startActivityForResult(intent, requestCodeCheckout);
            // The tooltip is offered only on the first checkout launch from this screen.
            shouldShowLocationTooltip = false;
        }
    }

    private void updateSubscriptionBanner() {
        EventTracker tracker = this.eventTracker;
        // A tracker that has not shown its screen leaves the banner unchanged. A null tracker does
        // not stop the update.
        if (tracker != null && !tracker.isScreenShown()) {
            return;
        }
        boolean menuShown = isMenuFragmentShown();
        if (menuShown && !menuLoading) {
            // AppConstants.isCameraOpen is used as the subscribed flag here. The add-more row
            // needs subscription, a non-empty label, eligibility and a partner store; the banner
            // shows only when not subscribed.
            boolean subscribed = AppConstants.isCameraOpen;
            boolean hasBlackHash = prilariaApp.shopDetails.getPrilariaBlackHash() != null;
            String addMoreLabel = hasBlackHash ? prilariaApp.shopDetails.getPrilariaBlackHash().getAddMoreLabel() : null;
            boolean eligibleForSubscription = prilariaApp.shopDetails.getShop().isEligibleForSubscription();
            boolean partnerStore = prilariaApp.shopDetails.getShop().isPartnerStore(objUtils);
            boolean showAddMore = subscribed && hasBlackHash && !TextUtils.isEmpty(addMoreLabel) && eligibleForSubscription
                    && partnerStore;
            serviceHeaderInfo.setAddMoreVisible(showAddMore);
            serviceHeaderInfo.setSubscriptionBannerVisible(!subscribed);
        } else {
            serviceHeaderInfo.setAddMoreVisible(false);
        }
    }

    private void onAppBarOffsetChanged(int offset) {
        // The header counts as collapsed once its visible height falls below the scrim trigger,
        // which setupLayoutMargins sets to half the screen height. For example, height 1200 with
        // offset -300 gives 900, below a trigger of 1000, so it collapses.
        if (collapsingToolbar.getHeight() + offset < collapsingToolbar.getScrimVisibleHeightTrigger()) {
            if (isHeaderCollapsed) {
                return;
            }
            isHeaderCollapsed = true;
            EdgeToEdgeUtils.applyDefaultStatusBar(this);
            toolbar.setVisibility(View.VISIBLE);
            headerButtons.setVisibility(View.GONE);
            // The collapsed toolbar shows search for a menu and the shop title otherwise.
            if (isMenuFragmentShown()) {
                toolbarSearch.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.VISIBLE);
            }
        } else {
            if (!isHeaderCollapsed) {
                return;
            }
            isHeaderCollapsed = false;
            EdgeToEdgeUtils.applyLightStatusBar(this);
            toolbar.setVisibility(View.INVISIBLE);
            headerButtons.setVisibility(View.VISIBLE);
            toolbarSearch.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Besides finding views, this queues a new INIT shop load and opens the banner tracker.
     * onNewIntent and the subscription broadcast call it again, so each call reloads the shop.
     */
    private void bindViews() {
        imageHeader = (ConstraintLayout) findViewById(R.id.clImageHeader);
        headerButtons = (ConstraintLayout) findViewById(R.id.clHeaderButton);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        pgLoadMore = (ProgressBar) findViewById(R.id.pgLoadMore);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        toolbarSearch = findViewById(R.id.toolbarSearch);
        loadingView = findViewById(R.id.loadingView);
        titleText = (AppCompatTextView) findViewById(R.id.tvToolbarTitle);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        pullToRefresh = (PullToRefreshView) findViewById(R.id.pullToRefresh);
        serviceHeaderInfo = (ServiceHeaderInfoView) findViewById(R.id.clServiceDetail);
        backButton = (ImageView) findViewById(R.id.ivBack);
        shareButton = (ImageView) findViewById(R.id.ivShare);
        backHeaderButton = (ImageView) findViewById(R.id.ivBackHeader);
        shareHeaderButton = (ImageView) findViewById(R.id.ivShareHeader);
        prilariaDirectTag = (ImageView) findViewById(R.id.ivPrilariaDirectTag);
        // Back arrows are mirrored for the right-to-left Arabic layout.
        if (AppPrefs.isArabic()) {
            backButton.setScaleX(-1.0F);
            backHeaderButton.setScaleX(-1.0F);
        }
        backButton.setOnClickListener(this);
        backHeaderButton.setOnClickListener(this);
        shareHeaderButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        toolbarSearch.setOnClickListener(this);
        prilariaDirectTag.setOnClickListener(this);
        loadShopDetails(LoadMode.INIT);
        setupBannerTracker();
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                // Pull-to-refresh is allowed only while a menu is available.
                return isMenuAvailable;
            }

            @Override
            public void onRefreshingChanged(boolean refreshing) {
                if (refreshing) {
                    ViewUtils.setVisibilityFlag(objUtils.isNetworkConnected(), loadingView);
                } else {
                    pullToRefresh.setEnabled(false);
                    ViewUtils.setVisibilityFlag(false, loadingView);
                }
                if (!refreshing) {
                    pullToRefresh.setEnabled(true);
                    return;
                }
                // Offline refreshes are stopped with a message. Otherwise the cart is filled from
                // the menu items and the menu reloads in PULL_TO_REFRESH mode; onMenuLoadState
                // stops the indicator.
                if (!objUtils.isNetworkConnected()) {
                    DialogUtils.showMessageDialog(ServiceDetailActivity.this, getString(R.string.msg_info_internet_connection));
                    pullToRefresh.setRefreshing(false);
                    return;
                }
                orderNowController.setMenuListVisible(isMenuFragmentShown());
                fillCartList(AppConstants.MenuData.menuItems, Boolean.FALSE);
                callBusinessMenu(selectedBranchIndex, MenuLoadMode.PULL_TO_REFRESH);
            }

            @Override
            public void onOffsetChanged(int distance, boolean released) {}
        });
        // Above API 34 the top system bar inset is read from the decor view and applied to the
        // toolbar on its next frame. Older versions take it from the app bar and consume it.
        if (Build.VERSION.SDK_INT > 34) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                toolbar.post(() -> {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                    layoutParams.topMargin = insets.top;
                    toolbar.setLayoutParams(layoutParams);
                });
                return windowInsets;
            });
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(appBar, (view, windowInsets) -> {
                ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = windowInsets.getSystemWindowInsetTop();
                return windowInsets.consumeSystemWindowInsets();
            });
        }
        // Removes the previous listener before adding a new one, so repeated bindViews calls do
        // not stack offset listeners.
        if (appBarStateListener != null) {
            appBar.removeOnOffsetChangedListener(appBarStateListener);
        }
        appBar.addOnOffsetChangedListener(appBarStateListener = new AppBarStateListener() {
            @Override
            public void onOffset(int offset) {
                onAppBarOffsetChanged(offset);
                // Fades header content as the bar scrolls. For example, a y of -150 with a scroll
                // range of 600 gives alpha 0.75, and the loading view moves by half the offset.
                float alpha = 1.0F - Math.abs(appBar.getY() / appBar.getTotalScrollRange());
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.animate().alpha(alpha).setDuration(0L)
                            .translationY(appBar.getY() / 2.0F);
                }
                if (serviceHeaderInfo.getVisibility() == View.VISIBLE) {
                    serviceHeaderInfo.setAlpha(alpha);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout layout, AppBarState state, int offset) {
                // An expanded or idle bar gets the light status bar; a collapsed bar gets the
                // default one.
                pullToRefresh.setAppBarState(state);
                switch (state) {
                    case EXPANDED:
                    case IDLE:
                        EdgeToEdgeUtils.applyLightStatusBar(ServiceDetailActivity.this);
                        break;
                    case COLLAPSED:
                        EdgeToEdgeUtils.applyDefaultStatusBar(ServiceDetailActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setupLayoutMargins() {
        // Header height is half the screen. For example, a screen height of 2000 gives a 1000 px
        // header, and the loading view sits 16 dp above its bottom edge.
        int headerHeight = AppConstants.screenHeight / 2;
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) loadingView.getLayoutParams();
        layoutParams.setMargins(0, headerHeight - UiExtensionsKt.dpToPx(16.0F), 0, 0);
        loadingView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams headerParams = (ConstraintLayout.LayoutParams) imageHeader.getLayoutParams();
        headerParams.height = headerHeight;
        imageHeader.setLayoutParams(headerParams);
        ((ViewGroup.MarginLayoutParams) headerButtons.getLayoutParams()).topMargin = (headerHeight - UiExtensionsKt.dpToPx(64.0F)) / 2;
        collapsingToolbar.setScrimVisibleHeightTrigger(headerHeight);
        aboveDetailController = new AboveDetailController(findViewById(R.id.llAboveDetail));
        orderNowController = new OrderNowViewHolder(findViewById(R.id.iOrderNow), prilariaApp);
        estimateCostController = new EstimateCostController(findViewById(R.id.iEstimateCost));
        menuAdapterController = new OrderNowController(binding.clOrderNowFloating, abTestManager);
        menuController = new MenuController(menuControllerListener);
        // Reads the current shared shop, so shopDetails must already hold an object at this point;
        // bindShopHeader later updates it from the response.
        shopTitleInfo = new ShopTitleInfo(prilariaApp.shopDetails.getShop());
    }

    private void setupPaymentManager() {
        // Each payment event reaches the fragment only while the order details fragment is shown;
        // events arriving while another fragment is shown are dropped.
        OrderPaymentManager.PaymentListener paymentListener = new OrderPaymentManager.PaymentListener() {
            @Override
            public void onLoadingChanged(boolean loading) {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).setPaymentLoading(loading);
                }
            }

            @Override
            public void onDismiss() {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).onPaymentFailed();
                }
            }

            @Override
            public void onPaymentHashReady(PaymentHashBean bean) {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).onPaymentHashReceived(bean);
                }
            }

            @Override
            public void onPaymentSuccess(PaymentHashBean bean) {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).onPaymentSuccess(bean);
                }
            }

            @Override
            public void onRetry() {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).onPaymentCancelled();
                }
            }

            @Override
            public void onAsyncPaymentHash(PaymentHashBean bean) {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).onPaymentPending(bean);
                }
            }

            @Override
            public void onPaymentError(String title, int code, String message) {
                Fragment fragment = currentFragment;
                if (fragment instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) fragment).onPaymentError(title, code, message);
                }
            }
        };
        (orderPaymentManager = new OrderPaymentManager(this, paymentListener))
                .setCallbackScheme(getString(R.string.callback_scheme_place_orderDetail_order));
        // The vertical id is set only when shared analytics data exists at creation time.
        ShopDetails details = prilariaApp.shopDetails;
        if (details != null && details.getAnalyticsData() != null) {
            orderPaymentManager.setVerticalIdValue(prilariaApp.shopDetails.getAnalyticsData().getServiceId());
        }
    }

    private void setupViewModel() {
        (viewModel = new ViewModelProvider(this, new ViewModelFactory(objUtils)).get(CreateOrderViewModel.class))
                .getEstimatedCostLiveData().observe(this, resource -> onEstimatedCostState(resource));
    }

    private void setupBannerTracker() {
        // With AppConstants.isCameraOpen set, no tracker is opened, so updateSubscriptionBanner
        // proceeds without one.
        if (AppConstants.isCameraOpen) {
            return;
        }
        // The tracker is created once and reused; each bindViews call reopens it for this shop.
        if (eventTracker == null) {
            eventTracker = new EventTracker(this, objUtils, event -> onTrackerEvent(event));
        }
        eventTracker.open(BannerSource.SERVICE_DETAIL_SCREEN, 0.0, shopId);
    }

    private boolean isMenuFragmentShown() {
        return currentFragment instanceof ServiceDetailsFragment;
    }

    private boolean isNonM4bFragmentShown() {
        return currentFragment instanceof NonM4BOrderDetailsFragment;
    }

    private boolean hasMultipleBranchPickup() {
        // True only when the pickup or dropoff side is fixed and the shop has several branches.
        // For example, pickup fixed 1, dropoff 0 and several branches gives true.
        return (prilariaApp.shopDetails.getShop().isPickupFixed().intValue() == 1 || prilariaApp.shopDetails.getShop().isDropoffFixed().intValue() == 1)
                && prilariaApp.shopDetails.getShop().getHasMultipleBranches();
    }

    /**
     * Returns null to satisfy the Kotlin Unit lambda. The Loading, Failed and Idle states are
     * applied only when a child is attached; otherwise only the banner update at the end runs.
     */
    private Unit onMenuLoadState(MenuLoadMode loadMode, MenuLoadState state) {
        if (isFinishing()) {
            return null;
        }
        if (state instanceof MenuLoadState.Loading && childInteractor != null) {
            childInteractor.setLoading(true);
            menuLoading = true;
        } else if (state instanceof MenuLoadState.Failed && childInteractor != null) {
            childInteractor.onError();
            menuLoading = false;
            if (loadMode == MenuLoadMode.PULL_TO_REFRESH) {
                stopRefreshing();
            }
        } else if (state instanceof MenuLoadState.Idle && childInteractor != null) {
            updateMenuState();
            childInteractor.onDismissed();
            childInteractor.setLoading(false);
            // A cart is restored only after normal or branch-change loads that produced a menu,
            // not after refreshes that keep the current cart.
            if (isMenuAvailable && (loadMode == MenuLoadMode.NORMAL || loadMode == MenuLoadMode.BRANCH_CHANGE)) {
                restoreGlobalCart();
            }
        } else if (state instanceof MenuLoadState.MenuLoaded) {
            serviceHeaderInfo.setMenuUnavailable(false);
            // Stores whether the loaded result is a menu. A branch change swaps in the menu
            // fragment if it is not there yet. Refreshes update the child and run a
            // PULL_TO_REFRESH shop load, which ends the indicator.
            if ((isMenuAvailable = ((MenuLoadState.MenuLoaded) state).isMenu()) && loadMode != MenuLoadMode.NORMAL) {
                if (loadMode == MenuLoadMode.BRANCH_CHANGE) {
                    if (!(currentFragment instanceof ServiceDetailsFragment)) {
                        showLoadingFragment = false;
                        refreshMenuAsync();
                        updateHeaderInfo();
                    }
                } else if (loadMode == MenuLoadMode.REFRESH_MENU || loadMode == MenuLoadMode.PULL_TO_REFRESH) {
                    if (childInteractor != null) {
                        childInteractor.refreshMenu();
                    }
                    orderNowController.setMenuListVisible(isMenuFragmentShown());
                    loadShopDetails(LoadMode.PULL_TO_REFRESH);
                }
            } else {
                // Normal loads, and results without a menu, drop the loading fragment and pick the
                // fragment from the new state.
                showLoadingFragment = false;
                refreshMenuAsync();
                updateHeaderInfo();
                updateMenuState();
                if (isMenuAvailable) {
                    orderNowController.setMenuListVisible(isMenuFragmentShown());
                }
            }
        } else if (state instanceof MenuLoadState.Unavailable) {
            // No menu for this branch: the menu-unavailable state is shown and the order bar is
            // updated without a refresh. The fragment is replaced only on the normal load, and
            // pull-to-refresh just stops.
            serviceHeaderInfo.setMenuUnavailable(true);
            isMenuAvailable = false;
            if (childInteractor != null) {
                childInteractor.onError();
            }
            updateMenuState(false);
            if (loadMode == MenuLoadMode.NORMAL) {
                showLoadingFragment = false;
                refreshMenuAsync();
                updateHeaderInfo();
            } else if (loadMode == MenuLoadMode.PULL_TO_REFRESH) {
                stopRefreshing();
            }
            if (childInteractor != null) {
                childInteractor.onDismissed();
            }
            serviceHeaderInfo.setSubscriptionBannerVisible(false);
        }
        // Runs for every state, so the banner and add-more row follow menuLoading and the fragment
        // now shown.
        updateSubscriptionBanner();
        return null;
    }

    private void showLoading() {
        // Hides the container but keeps its layout, so hideMenu can reveal it later without a
        // layout jump.
        ViewUtils.setVisibilityAll(View.INVISIBLE, fragmentContainer);
    }

    private void onEstimatedCostState(Resource resource) {
        if (resource instanceof Resource.Loading) {
            if (((Resource.Loading) resource).isLoading()) {
                serviceHeaderInfo.showEstimateLoading();
            }
        } else if (resource instanceof Resource.Success) {
            if (isFinishing()) {
                return;
            }
            Resource.Success success = (Resource.Success) resource;
            // The header is rebuilt with branch info before the first estimate is shown.
            if (!serviceHeaderInfo.estimateCostView.hasEstimate()) {
                serviceHeaderInfo.setMenuHeaderInfo(createMenuHeaderInfo());
            }
            serviceHeaderInfo.setEstimatedCost((EstimatedCostDetail) success.getData());
            if (success.getData() != null && ((EstimatedCostDetail) success.getData()).getActualOfferValue() != null
                    && !((EstimatedCostDetail) success.getData()).getActualOfferValue().isEmpty()) {
                // A non-empty actual offer value is parsed as the delivery cost; for example,
                // "12.5" gives 12.5. The search event sent next then carries it.
                deliveryCost = Double.parseDouble(((EstimatedCostDetail) success.getData()).getActualOfferValue());
            }
            sendSearchAnalytics();
        } else if (resource instanceof Resource.Error) {
            if (isFinishing()) {
                return;
            }
            Resource.Error error = (Resource.Error) resource;
            String defaultMessage = getString(R.string.msg_error_server_issue);
            // Falls back to the generic server error text when the error has no message, and
            // clears any shown estimate.
            String message = error.getMessage() != null ? (String) error.getMessage() : defaultMessage;
            serviceHeaderInfo.setEstimatedCost(null);
            DialogUtils.showErrorToast(this, message);
        }
    }
}
