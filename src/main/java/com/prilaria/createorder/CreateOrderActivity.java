/*
 * Runs the order-creation screen: it reads the intent flags, checks that the app singleton holds
 * shop details, and builds a locked pager around a single step fragment that owns the form fields.
 * On submit it may first confirm the user has a saved card. It then validates the fragment's
 * fields, packs them into a CreateOrderBean and hands that to the view model. The result comes
 * back through an observer, which records the order id and flow, sends analytics, and either shows
 * a service-manual dialog or finishes with RESULT_OK. The activity, the step fragment, the
 * PrilariaApp shop details and the static AppConstants cache all share this state.
 */
package com.prilaria.createorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilaria.R;
import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.bean.OrderInfoBean;
import com.prilaria.bean.PostOrder;
import com.prilaria.bean.ServiceManualDataBean;
import com.prilaria.bean.ShopDetails;
import com.prilaria.utils.CustomViewPager;
import com.prilaria.order.buyer.BuyerOrderRouter;
import com.prilaria.payment.AddCardBottomSheet;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;

import app.analytics.Analytics;
import app.common.AccessibilityHelper;
import app.common.AppConstants;
import app.common.Utils;
import app.common.OrderFlow;
import app.common.ViewUtils;
import app.dialog.ConfirmListener;
import app.dialog.DialogUtils;
import app.graphql.BaseActivity;
import app.order2.CreateOrderBean;
import app.order2.CreateOrderViewModel;
import app.order2.OrderCreatedEventData;
import app.order2.PendingCallbacks;
import app.order2.ViewModelFactory;
import app.payment3.CardValidator;

import network.ApiClient;

import androidx.lifecycle.LifecycleKt;
import resource.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for the close and back icons, and it moves between pager
 * pages only in code.
 */
public class CreateOrderActivity extends BaseActivity implements View.OnClickListener {

    /** The text searched for when the order was opened from a search; it starts the order's description. */
    public static final String SEARCH_TEXT_KEY = "search_text";
    /**
     * Stays null when the intent has no search-text extra; only a non-null value is added to the
     * step fragment's arguments.
     */
    private String searchText;

    /**
     * The current page index decides how back, submit and the header icons behave, so other code
     * reads this field directly.
     */
    public CustomViewPager viewPager;

    // Views
    private ImageView closeButton, backButton;
    private TextView titleView2;

    // Adapter
    private StepPagerAdapter pagerAdapter;

    // Tabs
    private TabLayout tabLayout;

    // State
    private boolean showVTitle, fromServiceDetail;
    /**
     * Filled only when the intent marks a service-detail origin and also carries the order info;
     * it is then forwarded to the step fragment.
     */
    private OrderInfoBean orderInfo;
    /**
     * Taken from the singleton in initShop; every later method reads shop data through its
     * shopDetails.
     */
    private PrilariaApp prilariaApp;
    private int globalPromotionId = -1;

    // Fragments
    private OrderStepFragment1 stepFragment;

    private CardValidator cardValidator;
    /**
     * Replaced by a new sheet each time the add-card sheet is opened from the card check.
     */
    private AddCardBottomSheet paymentHandler;

    // Order result data
    private PostOrder postOrder;
    /**
     * Holds "" until a successful place-order result arrives; finishWithResult passes it on and
     * caches it.
     */
    private String orderId = "";
    public OrderFlow orderFlow = OrderFlow.NON_M4B_ORDER_FLOW;
    public boolean autoAdvance = true;

    private CreateOrderViewModel viewModel;
    /**
     * handleNextAction finishes the screen only for this exact string, and handleOrderState passes
     * the same literal after a plain success.
     */
    private final String placeOrderAction = "placeNewOrder";

    @Override
    protected void onCreate(Bundle bundle) {
        // The observer is registered before the extras are read, and initShop comes last because
        // setupViews reads showVTitle, fromServiceDetail and searchText. With those two steps
        // swapped, the fragment would be built without its arguments and with the wrong title.
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_order);

        setupViewModel();
        readIntentExtras();
        initShop();
    }

    private void setupViewModel() {
        // The factory takes objUtils from the base activity so the view model can use the same
        // helper instance.
        ViewModelFactory factory = new ViewModelFactory(objUtils);
        viewModel = new ViewModelProvider(this, factory).get(CreateOrderViewModel.class);

        // Every state the view model posts for the place-order call, whether loading, result or
        // error, arrives in handleOrderState.
        viewModel.getPostOrderData().observe(this, this::handleOrderState);
    }

    /**
     * Idle toggles the loader from its loading flag, Success stores and reports the order and then
     * moves on, and Error shows the message in a dialog.
     */
    private void handleOrderState(Resource<PostOrder> resource) {
        if (resource instanceof Resource.Idle) {
            if (((Resource.Idle<PostOrder>) resource).isLoading()) {
                showLoaderWithText(getString(R.string.app_name), getString(R.string.lbl_dg_loader_loading));
            } else {
                hideLoader();
            }
        } else if (resource instanceof Resource.Success) {
            PostOrder data = ((Resource.Success<PostOrder>) resource).getData();
            this.postOrder = data;
            this.orderId = data.getiOrderId();
            // The equals call is made on the constant, so a null flow type just yields
            // NON_M4B_ORDER_FLOW.
            this.orderFlow = AppConstants.m4bTypeValue.equals(data.getOrderFlowType()) ? OrderFlow.M4B_ORDER_FLOW : OrderFlow.NON_M4B_ORDER_FLOW;

            // Clearing this flag makes finishWithResult copy orderId and orderFlow into the static
            // cache.
            AppConstants.orderCacheValid = false;
            boolean isM4bType = AppConstants.m4bTypeValue.equals(data.getOrderFlowType());
            // Analytics run here, while the step fragment still holds the values the user entered
            // and before anything can finish the screen.
            trackOrderAndAnalytics(isM4bType);
            String serviceManualName = objUtils.getServiceManualHash(data.getServiceManual());
            // When the service manual resolves to a name, only the dialog is shown and the screen
            // does not finish from this path. Otherwise handleNextAction receives the place-order
            // action and finishes with a result.
            if (!TextUtils.isEmpty(serviceManualName)) {
                DialogUtils.showServiceManualDialog(this,
                        new ServiceManualDataBean("placeNewOrder", serviceManualName),
                        null,
                        LifecycleKt.getCoroutineScope(getLifecycle()));
            } else {
                handleNextAction("placeNewOrder");
            }

        } else if (resource instanceof Resource.Error) {
            showErrorDialog((String) ((Resource.Error<PostOrder>) resource).getMessage());
        }
    }

    private void trackOrderEvent(boolean isM4bOrder) {
        // Stays null when the deep-link bean has no partner order details.
        String partner = PrilariaApp.deepLinkBean.getPartnerOrderDetails() != null
                ? PrilariaApp.deepLinkBean.getPartnerOrderDetails().getPartner()
                : null;

        // Missing pickup fields are reported as "" rather than null.
        String pickupName = Optional.ofNullable(stepFragment.pickupDetails.getPickupName()).orElse("");
        String pickupPhone = Optional.ofNullable(stepFragment.pickupDetails.getPickupPhone()).orElse("");
        String pickupNote = Optional.ofNullable(stepFragment.pickupDetails.getPickupNote()).orElse("");
        String pickupLandmark = Optional.ofNullable(stepFragment.pickupDetails.getPickupLandmark()).orElse("");

        // The first value joins the selected address and the raw description, e.g. "Main St" and
        // "2 boxes" give "Main St2 boxes". Images count as attached when at least one is selected,
        // and a discount counts as used whenever discountIndex is not -1. The pickup address comes
        // from the fragment for a custom pickup and from the shop otherwise.
        OrderCreatedEventData orderRequestData = new OrderCreatedEventData(
                stepFragment.getSelectedAddress(false) + stepFragment.descriptionInput.getText().toString(),
                stepFragment.selectedImages.size() > 0,
                stepFragment.discountIndex != -1,
                stepFragment.selectedPaymentMethod.getDisplayName(),
                String.valueOf(stepFragment.selectedCardOption.getId()),
                prilariaApp.shopDetails.getShop().getHasDiscount(),
                Utils.parsePercent(prilariaApp.shopDetails.getShop().getDiscountShortLabel()),
                stepFragment.isCustomPickup
                        ? stepFragment.pickupDetails.getPickupAddress()
                        : prilariaApp.shopDetails.getShop().getVAddress(),
                stepFragment.pickupDetails.getPickupCity(),
                0,
                0.0,
                prilariaApp.shopDetails.getShop().getVShopId(),
                postOrder.getBuyerOfferDesignOption(),
                BuyerOrderRouter.getFlowName(isM4bOrder),
                partner,
                prilariaApp.shopDetails.getAnalyticsData(),
                false,
                prilariaApp.shopDetails.getShop().getPrilariaBlackStoreStatus(),
                false,
                null,
                pickupName,
                pickupPhone,
                pickupNote,
                pickupLandmark,
                0.0,
                Boolean.FALSE,
                null,
                null
        );

        Analytics.getInstance().trackOrderRequest(orderRequestData);
    }

    private void trackOrderAndAnalytics(boolean isM4bOrder) {
        // The order event is sent before the field-change event.
        trackOrderEvent(isM4bOrder);

        sendFieldAnalytics();
    }

    /**
     * For both pickup and dropoff, the title is the form's stored title text, or the trimmed input
     * when that stored text is "". The change flag is true when that title differs from the
     * trimmed input. For example, stored "Home" with input "Office" reports a change, while an
     * empty stored text can never report one.
     */
    private void sendFieldAnalytics() {

        String pTitle = stepFragment.pickupForm.getPickupTitleText().equals("")
                ? stepFragment.pickupForm.getPickupTitleInput().getText().toString().trim()
                : stepFragment.pickupForm.getPickupTitleText();
        String dTitle = stepFragment.pickupForm.getDropoffTitleText().equals("")
                ? stepFragment.pickupForm.getDropoffTitleInput().getText().toString().trim()
                : stepFragment.pickupForm.getDropoffTitleText();

        Analytics.getInstance().trackFieldChanges(
                !pTitle.equals(stepFragment.pickupForm.getPickupTitleInput().getText().toString().trim()), stepFragment.pickupForm.getPickupLocationType(),
                !dTitle.equals(stepFragment.pickupForm.getDropoffTitleInput().getText().toString().trim()), stepFragment.pickupForm.getDropoffLocationType(),
                prilariaApp.shopDetails.getShop().getVShopId(),
                prilariaApp.shopDetails.getAnalyticsData()
        );

    }


    private void initShop() {
        cardValidator = new CardValidator();

        prilariaApp = PrilariaApp.getInstance();

        // The screen closes before any view is built when the app, its shop details or the shop
        // are missing, so setupViews can read shop data without checks.
        if (prilariaApp == null || prilariaApp.shopDetails == null || prilariaApp.shopDetails.getShop() == null) {
            finish();
        } else {
            globalPromotionId = prilariaApp.shopDetails.getGlobalPromotionId();
            setupViews();
        }
    }

    private void setupViews() {
        closeButton = findViewById(R.id.imgClose);
        viewPager = findViewById(R.id.vpShopDetail);
        // Locking stops swipes, so pages change only through the back, close and pager calls in
        // this class.
        viewPager.setLocked(true);
        tabLayout = findViewById(R.id.pagerIndicator);
        backButton = findViewById(R.id.ivBack);
        titleView2 = findViewById(R.id.tvTitle);

        closeButton.setImageResource(R.drawable.icon_close);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Service orders (showVTitle) show the shop's title and other orders show its name; the
        // activity title is then copied from the header.
        if (showVTitle) {
            titleView2.setText(prilariaApp.shopDetails.getShop().getVTitle());
        } else {
            titleView2.setText(prilariaApp.shopDetails.getShop().getVName());
        }

        setTitle(titleView2.getText());

        // Build Order Steps
        pagerAdapter = new StepPagerAdapter(getSupportFragmentManager());

        // Step 1
        stepFragment = new OrderStepFragment1();
        if (fromServiceDetail) {
            Bundle bundlest = new Bundle();
            bundlest.putString(AppConstants.isFromKey, getString(R.string.lbl_service_detail));
            bundlest.putParcelable(AppConstants.orderInfoKey, orderInfo);
            stepFragment.setArguments(bundlest);
        }
        if (searchText != null) {
            // Search text is merged into any service-detail bundle already set instead of
            // replacing it, so the fragment can receive all three keys.
            Bundle arguments = stepFragment.getArguments() != null ? stepFragment.getArguments() : new Bundle();
            arguments.putString(SEARCH_TEXT_KEY, searchText);
            stepFragment.setArguments(arguments);
        }
        pagerAdapter.addFragment(stepFragment);

        viewPager.setAdapter(pagerAdapter);
        // Page titles are "", so the tabs act only as page indicators.
        tabLayout.setupWithViewPager(viewPager);

        if (fromServiceDetail) {
            // Opened from a service detail, the pager is asked for index 1, which onBackPressed
            // leaves by finishing the screen.
            viewPager.setCurrentItem(1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On each page change the keyboard is hidden and the back and close icons swap.
                hideKeyboard();
                updateNavigationButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        applyAccessibilityLayout();
    }

    private void applyAccessibilityLayout() {

        // Only for Arabic is the back icon mirrored and the main content's text direction set from
        // the locale.
        if (AppPrefs.isArabic()) {
            // Set back Button in accessibility
            AccessibilityHelper.INSTANCE.mirrorView(backButton);
            ViewUtils.setTextDirectionByLocale(findViewById(R.id.main_content));
        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey(AppConstants.isFromKey)) {
                // fromServiceDetail is set only when the origin equals the service-detail label
                // and order info is present; a matching origin without order info leaves it false.
                if (bundle.getString(AppConstants.isFromKey).equals(getString(R.string.lbl_service_detail))) {
                    if (bundle.containsKey(AppConstants.orderInfoKey)) {
                        fromServiceDetail = true;
                        orderInfo = bundle.getParcelable(AppConstants.orderInfoKey);
                    }
                }
            }
            searchText = bundle.getString(SEARCH_TEXT_KEY);
            if (bundle.containsKey(AppConstants.isServiceKey)) {
                // Without this key showVTitle keeps its default of false.
                showVTitle = bundle.getBoolean(AppConstants.isServiceKey, false);
            }
        }
    }

    /**
     * Fetches available discounts and passes the response to the step fragment. Nothing is sent
     * when the screen is finishing, objUtils is null, or there is no network. In those cases
     * the loader is never shown. applyByIndex is boxed, so it must be non-null when the response
     * arrives.
     */
    public void loadDiscountInfo(boolean showLoader, Boolean applyByIndex, int discountIndex, boolean autoSelect) {
        if (isFinishing() || objUtils == null || !Utils.isNetworkAvailable(this)) return;
        if (showLoader) showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("current_user_id", AppPrefs.getUserId());
        params.put("shop_id", prilariaApp.shopDetails.getShop().getVShopId());
        // The order type is sent as "2" for service orders and "1" for all others.
        params.put("order_type", showVTitle ? "2" : "1");
        params.put("selected_theme", Utils.getThemeName(this));

        ApiClient.getService().checkDiscountOptions(AppPrefs.getUserId(), params)
                .enqueue(new Callback<CheckDiscountBean>() {
                    @Override
                    public void onResponse(Call<CheckDiscountBean> call, Response<CheckDiscountBean> response) {
                        // The activity may have finished while the request was in flight, so the
                        // same guards are checked again before touching views.
                        if (isFinishing() || objUtils == null) return;
                        hideLoading();
                        if (response.isSuccessful()) {
                            // Codes up to 300 count as success, e.g. 200 applies the discounts,
                            // while 401 shows the body's message.
                            if (response.body().getCode() <= 300) {
                                // The caller decides whether the fragment applies the discount at
                                // discountIndex or picks one by flag, with autoSelect.
                                if (applyByIndex) {
                                    stepFragment.applyDiscountByIndex(response, discountIndex);
                                } else {
                                    stepFragment.applyDiscountByFlag(response, autoSelect);
                                }
                            } else {
                                hideLoading();
                                showErrorDialog(response.body().getMessage());
                            }
                        } else {
                            hideLoading();
                            showErrorDialog(Utils.getOrDefaultError(CreateOrderActivity.this, response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckDiscountBean> call, Throwable t) {
                        // The failure handler repeats the finishing and objUtils checks
                        // before hiding the loader and showing the dialog.
                        Utils.runSafely(() -> {
                            if (!isFinishing() && objUtils != null) {
                                hideLoading();
                                DialogUtils.showServerErrorDialogSafely(CreateOrderActivity.this);
                            }
                        });
                    }
                });
    }

    /**
     * For service orders the pickup fields may be cleared before validation. A null or empty error
     * string means the form is valid and the order request is sent.
     */
    private void validateAndSubmit() {
        if (showVTitle) {
            clearPickupFields();
        }
        String error = stepFragment.validateFields();
        if (!TextUtils.isEmpty(error)) {
            showErrorDialog(error);
        } else {
            placeOrderRequest();
        }
    }

    private void clearPickupFields() {
        // Only name, phone and note are cleared, and only when the shop reports pickup as
        // unavailable (0).
        if (prilariaApp.shopDetails.getShop().isPickupAvailable() == 0) {
            stepFragment.pickupDetails.setPickupName("");
            stepFragment.pickupDetails.setPickupPhone("");
            stepFragment.pickupDetails.setPickupNote("");
        }
    }

    private void checkCardThenSubmit() {
        // The card list is fetched only when both the shop and the fragment require a card check;
        // otherwise the order goes straight to validation.
        if (prilariaApp.shopDetails.getShouldCheckIfHasValidCard() && stepFragment.needsCardCheck) {
            cardValidator.fetchCardList(this, new CardValidator.CardCheckListener() {
                // The sheet's result string is not inspected, and any callback from the sheet
                // leads to submitOrder.
                private void onCardAdded(String result) {
                    submitOrder();
                }

                private void showAddCardSheet() {
                    paymentHandler = new AddCardBottomSheet(CreateOrderActivity.this, null);
                    paymentHandler.show();
                    paymentHandler.setMessageCallback(result -> onCardAdded(result));
                }

                @Override
                public void onCardsAvailable() {
                    submitOrder();
                }

                @Override
                public void onNoCards() {
                    // With no saved card, the shop's add-card popup text is shown, and confirming
                    // it opens the add-card sheet.
                    ConfirmListener listener = () -> showAddCardSheet();
                    ShopDetails details = prilariaApp.shopDetails;
                    showImageDialog(details.getAddCardPopupDescription(), details.getAddCardPopupTitle(),
                            true, details.getAddCardPopupButtonLabel(), R.drawable.ic_card_big, listener);
                }
            });
        } else {
            submitOrder();
        }
    }

    private void placeOrderRequest() {
        // The same guard as the discount call: nothing is sent once the screen is finishing or
        // objUtils is gone.
        if (isFinishing() || objUtils == null) return;

        HashMap<String, String> itemList = new HashMap<>();
        String comment = null;

        if (prilariaApp.shopDetails.getShop().isShowItemList()) {
            // Each item with a non-empty description and quantity is keyed by its own list index,
            // so skipped rows leave gaps. For example, filled rows 0 and 2 produce keys for 0 and
            // 2 only.
            for (int i = 0; i < stepFragment.getOrderItems().size(); i++) {
                if (!stepFragment.getOrderItems().get(i).getDescription().equals("")
                        && !stepFragment.getOrderItems().get(i).getQty().equals("")) {
                    itemList.put(ApiClient.orderItemKey(i) + "[quantity]", String.valueOf(stepFragment.getOrderItems().get(i).getQty()));
                    itemList.put(ApiClient.orderItemKey(i) + "[item_name]", String.valueOf(stepFragment.getOrderItems().get(i).getDescription()));
                }
            }
            // The trimmed description becomes the comment only in item-list mode; in text mode it
            // travels as textDescription instead.
            if (!stepFragment.descriptionInput.getText().toString().isEmpty()) {
                comment = stepFragment.descriptionInput.getText().toString().trim();
            }
        }

        String address = stepFragment.getSelectedAddress(false);
        // A selected address takes the place of the description text; the description is used only
        // when no address is selected.
        String textDescription = TextUtils.isEmpty(address) ? stepFragment.descriptionInput.getText().toString() : address;

        CreateOrderBean createOrder = new CreateOrderBean(
                showVTitle,
                shopIdOfOrder(),
                null,
                textDescription,
                stepFragment.pickupLatitude,
                stepFragment.pickupLongitude,
                null,
                prilariaApp.shopDetails.getShop().getManualBranchSelect() == 1,
                comment,
                Utils.getGlobalPromotionId(stepFragment.discountList, stepFragment.discountIndex),
                prilariaApp.shopDetails.getShop().isShowItemList() ? "ITEM_LIST" : "TEXT",
                (ArrayList) stepFragment.selectedImages,
                null,
                stepFragment.pickupDetails,
                itemList,
                0.0,
                null,
                "",
                null,
                buildDiscountParams(),
                Utils.getDiscountSource(stepFragment.discountList, stepFragment.discountIndex),
                0.0,
                null,
                null
        );

        // The result is not returned here; it arrives through the observer in handleOrderState.
        viewModel.callPlaceOrder(createOrder);

    }

    /**
     * The shop the order is for: the one last opened, else the shop details' own; "" for an order
     * that names no shop (a special order from a search with no shop opened).
     */
    private String shopIdOfOrder() {
        String shopId = prilariaApp.fourSquareBean.getShopId();
        if (shopId == null) shopId = prilariaApp.shopDetails.getShop().getVShopId();
        return shopId == null ? "" : shopId;
    }

    /**
     * Returns at most one entry, and an empty list when both the coupon id and the discount type
     * are empty. The type from getDiscountType2 is sent under "discount_type_id".
     */
    private List<Map<String, String>> buildDiscountParams() {
        List<Map<String, String>> list = new ArrayList<>();
        String source_id = Utils.getCouponId(stepFragment.discountList, stepFragment.discountIndex);
        String discount_id = Utils.getDiscountType2(stepFragment.discountList, stepFragment.discountIndex);
        String discount_source = Utils.getDiscountSource(stepFragment.discountList, stepFragment.discountIndex);
        if (!source_id.isEmpty() || !discount_id.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("discount_type_id", discount_id);
            map.put("source_id", source_id);
            map.put("discount_source", discount_source);
            list.add(map);
        }
        return list;
    }

    public void finishWithResult() {
        // On the success path handleOrderState has just cleared the flag, so the id and flow are
        // cached before the pending callbacks run.
        if (!AppConstants.orderCacheValid) {
            AppConstants.cachedOrderId = orderId;
            AppConstants.cachedOrderFlow = orderFlow;
        }
        new PendingCallbacks(orderId, orderFlow).dispatch();
        Intent intent = new Intent();
        intent.putExtra(AppConstants.isOrderPlacedKey, true);
        // Callers learn that an order was placed from RESULT_OK together with the isOrderPlacedKey
        // extra set to true.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded because the step fragment made the permission requests. The null
        // check covers a screen that finished in initShop before the fragment was created.
        if (stepFragment != null) {
            stepFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // On index 1, one press dismisses an open pickup sheet, else an open dropoff sheet, and
        // also leaves the page. It finishes for service-detail entry and returns to index 0
        // otherwise.
        if (viewPager != null && viewPager.getCurrentItem() == 1) {
            if (stepFragment.pickupForm.getPickupSheet() != null && stepFragment.pickupForm.getPickupSheet().isShowing()) {
                stepFragment.pickupForm.getPickupSheet().dismiss();
            } else if (stepFragment.pickupForm.getDropoffSheet() != null && stepFragment.pickupForm.getDropoffSheet().isShowing()) {
                stepFragment.pickupForm.getDropoffSheet().dismiss();
            }

            if (fromServiceDetail) {
                finish();
            } else {
                viewPager.setCurrentItem(0, true);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {
            // Close finishes without setting a result, unlike finishWithResult.
            finish();
        } else if (v.getId() == R.id.ivBack) {
            viewPager.setCurrentItem(0, true);
        }
    }

    public void onSubmitClicked() {
        hideKeyboard();
        // On page 0 the card check runs before validation; other pages validate directly without
        // it.
        if (viewPager.getCurrentItem() == 0) {
            checkCardThenSubmit();
        } else {
            validateAndSubmit();
        }
    }

    /**
     * Entry point used by the card-check callbacks once a card is known or has been added.
     */
    public void submitOrder() {
        validateAndSubmit();
    }


    public void showLoading() {
        // The loader helpers do nothing when objUtils is null, so the response callbacks can call
        // them without checks.
        if (objUtils != null) showLoader();
    }

    public void hideLoading() {
        if (objUtils != null) hideLoader();
    }


    public void handleNextAction(String nAction) {
        if (placeOrderAction.equals(nAction)) finishWithResult();
    }

    public void updateNavigationButtons() {
        // Page 0 shows close and hides back; every other page does the reverse.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            hideKeyboard();
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
    }

    // ---- Adapter ----

    class StepPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments are kept in the order they were added, so a pager position equals the
         * insertion index.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public StepPagerAdapter(FragmentManager fm) {
            // The literal 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so
            // only the visible page is resumed; the lint suppression allows passing it as a plain
            // int.
            super(fm, 1);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every tab gets "" as its title, so the tabs show no text.
            return "";
        }
    }

}
