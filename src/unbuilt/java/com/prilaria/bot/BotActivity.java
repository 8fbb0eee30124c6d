/*
 * Runs a scripted chat that walks the user through starting an order, appending bot and answer
 * bubbles to a RecyclerView list one step at a time. Taps on menu options go through
 * handleOptionClick, which records currentParentIndex and currentIndex; most later helpers read
 * those two indices back to find the tapped menu, its label and the message after it. Results from
 * the location, shop list, share and menu screens, plus discount, shop detail and user detail
 * requests, fill a BotBean, which is finally posted to the order API or handed to the create-order
 * screen. Steps are chained with delayed handler posts that show a loading bubble in between, and
 * restartBot cancels the stored posts before starting over. The message list, indices, shop, bot
 * data and discount data are saved in onSaveInstanceState and put back in onRestoreInstanceState.
 */
package com.prilaria.bot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.prilaria.HomeActivity;
import com.prilaria.R;
import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.bean.DiscountOptionBean;
import com.prilaria.bean.PaymentListBean;
import com.prilaria.bean.PostOrder;
import com.prilaria.bean.Shop;
import com.prilaria.bean.ShopDetails;
import com.prilaria.bean.StaticLabelBean;
import com.prilaria.bean.UserDetail;
import com.prilaria.bean.bot.BotBean;
import com.prilaria.bean.bot.BotShopDetailsBean;
import com.prilaria.bot.location.share.LocationBean;
import com.prilaria.bot.location.share.ShareOrderLocationActivity;
import com.prilaria.bot.order.MenuOrderActivity;
import com.prilaria.bot.order.OrderConfig;
import com.prilaria.bot.order.OrderDialog;
import com.prilaria.bot.order.OrderInput;
import com.prilaria.bot.order.OrderTextInput;
import com.prilaria.chat.ChatActivity;
import com.prilaria.coupon.CouponDialog;
import com.prilaria.createorder.CreateOrderActivity;
import com.prilaria.createorder.StaticSafeDispatcher;
import com.prilaria.location.LocationRequestData;
import com.prilaria.location.LocationResultData;
import com.prilaria.location.LocationType;
import com.prilaria.location.SelectLocationActivity;
import com.prilaria.me.UserType;
import com.prilaria.payment.PaymentHandler;
import com.prilaria.utils.AppConstants;
import com.prilaria.utils.AppHelper;
import com.prilaria.utils.AppSingleton;
import com.prilaria.utils.SpeedyLinearLayoutManager;
import com.prilaria.utils.VerificationProcess;
import com.prilaria.zendesk.ZendeskSupportActivity;
import com.prilaria.zendesk.bean.ZendeskSupportData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import analytics.OrderTracker;
import analytics.ShopNotifier;
import analytics.ShopOrderCounter;

import network.ApiClient;

import base.BaseActivity;

import callbacks.OrderCallback;

import common.ChatItemAnimator;
import app.common.Logger;
import helpers.Action;
import helpers.CourierHelper;

import launch.LaunchChecker;

import listeners.BotResultListener;

import network.ApiCallback;

import org.json.JSONException;
import org.parceler.Parcels;

import payments.CardVerifier;

import retrofit2.Call;
import retrofit2.Response;

import support.SupportConfig;

import ui.OutlineProvider;

/**
 * Implements OnClickListener for the close and restart buttons, and BotResultListener so onResult
 * can receive verification results.
 */
public class BotActivity extends BaseActivity implements View.OnClickListener, BotResultListener {

    /**
     * Time the loading bubble stays up in scheduleAction before the follow-up step of
     * runPendingThenAction runs.
     */
    private static final long LOADING_DELAY = 1000L;
    /**
     * Gap used twice per queued message in showMessages: once before the loading bubble and once
     * before the message replaces it.
     */
    private static final long MESSAGE_DELAY = 800L;
    /**
     * Wait after an insert or a restore before scrolling to the new last row.
     */
    private static final long SCROLL_DELAY = 600L;

    /**
     * Reused buffer for the welcome batch; buildWelcomeMessages clears and refills it on every
     * call.
     */
    private final ArrayList<BotModel> initialMessages = new ArrayList<>();
    /**
     * Reused queue for the coupon and payment batches; the send runnables hold this same list
     * rather than a copy, so refilling it while a batch is still being sent changes what the rest
     * of the batch shows.
     */
    private final ArrayList<BotModel> pendingMessages = new ArrayList<>();
    /**
     * Shared option list: every build*Options method clears and refills it before passing it to a
     * new BotOptionsBean.
     */
    private final ArrayList<BotMenuModel> menuOptions = new ArrayList<>();

    private RecyclerView recyclerView;
    private ImageView closeButton;
    private MaterialButton restartButton;

    /**
     * Created once in setAdapter and kept, so a later setAdapter call from reloadBot reuses the
     * same adapter and its messages.
     */
    private BotAdapter adapter;
    /**
     * Built in setupBase, before setAdapter constructs the adapter with it.
     */
    private BotAdapter.Listener adapterListener;

    private AppSingleton appSingleton;
    /**
     * Records a placed order in trackShopOrder after a successful submit.
     */
    private OrderTracker shopTracker;
    /**
     * Last-orders dialog; an open one is dismissed before a new one is shown and again in
     * closeBot.
     */
    private OrderDialog orderDialog;
    /**
     * Coupon entry dialog, closed by dismissCouponDialog before a new one opens and before the
     * coupon list is redrawn.
     */
    private CouponDialog couponDialog;
    /**
     * Created lazily on the first card payment check in requestCardPayment and reused afterwards.
     */
    private CardVerifier cardPresenter;

    /**
     * Created lazily by getCourierHelper.
     */
    private CourierHelper courierHelper;

    /**
     * Shop id from the launching intent; stays null when the extra is missing, and is used as the
     * fallback id when shop is null or has no id.
     */
    private String shopId;
    /**
     * Current shop. Set by location and shop results, by storeShopDetails when still null, built
     * by hand for package delivery in showPackageLocationPopup, and cleared by restartBot.
     */
    private Shop shop;
    /**
     * Collects the user's answers (locations, description, coupon, payment); it is passed to the
     * create-order screen and supplies the order request options.
     */
    private BotBean botBean = new BotBean();
    /**
     * Last successful check-discount response; it supplies the coupon list and the payment
     * options, and null means only a cash option is offered.
     */
    private CheckDiscountBean discountData;

    /**
     * Adapter position of the menu message the user last acted on; set by option clicks and coupon
     * actions.
     */
    private int currentParentIndex;
    /**
     * Position of the tapped option inside the options of the menu at currentParentIndex.
     */
    private int currentIndex;
    /**
     * Position of the next message in the batch being sent by showMessages; 0 means a batch is
     * starting or has finished.
     */
    private int sendIndex = 1;

    /**
     * Payment validation flag taken from the bot shop details response; canUsePayment uses it when
     * there is no shop or the shop is a package delivery.
     */
    private boolean validatePaymentMethod = false;

    /**
     * Branch id from the last shop result; sent to the discount check only when non-empty.
     */
    private String shopBranchId = "";

    /**
     * True when the activity was recreated from saved state, so the restored conversation is kept.
     */
    private boolean restoredState = false;

    /**
     * Each posted runnable is kept in a field so clearPendingActions can remove it; fields
     * replaced on every schedule only let the most recently stored instance be removed.
     */
    private Runnable refreshRunnable;
    private Runnable sendMessageRunnable;
    private Runnable sendNextRunnable;
    private Runnable loadingDoneRunnable;
    private Runnable actionRunnable;

    /**
     * Chooses what fetchShopDetails does on success: open the create-order flow or the menu order
     * screen.
     */
    private enum ShopDetailType {
        ShopDetail, MenuDetail
    }

    /**
     * Follow-up step run by runPendingThenAction once the loading bubble is removed.
     */
    private interface RunnableAction {
        void run();
    }

    /**
     * First step run by runPendingThenAction, before the loading bubble appears; usually echoes
     * the user's answer.
     */
    private interface PendingTask {
        void run();
    }

    /**
     * Receives an optional message from the card flow; null means nothing to show and the flow
     * simply continues.
     */
    private interface StringCallback {
        void onResult(String value);
    }

    /**
     * The shop id extra is read back by extractIntentData.
     */
    public static Intent createIntent(Context context, String shopId) {
        Intent intent = new Intent(context, BotActivity.class);
        intent.putExtra(AppConstants.EXTRA_SHOP_ID, shopId);
        return intent;
    }

    /*
     * 1) LIFECYCLE
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot);
        // setupBase builds the adapter listener and views that initBot's callback and setAdapter
        // rely on, so it must run before initBot.
        setupBase();
        // The messages key is written only when the adapter existed at save time, so a save made
        // before the adapter existed is treated as a fresh start and reloadBot posts a new
        // welcome.
        restoredState = savedInstanceState != null && savedInstanceState.containsKey("STATE_BOT_MESSAGES");
        initBot();
        // Paired with the unregister call in onDestroy.
        StaticSafeDispatcher.register(this);
        findViewById(R.id.ivPrilaria).setOutlineProvider(new OutlineProvider());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StaticSafeDispatcher.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current list is copied into a new ArrayList before being wrapped with Parcels; the
        // keys written here must match the ones read in restoreState.
        if (adapter != null) {
            outState.putParcelable("STATE_BOT_MESSAGES", Parcels.wrap(new ArrayList<>(adapter.getCurrentList())));
        }
        outState.putInt("STATE_CURRENT_PARENT_INDEX", currentParentIndex);
        outState.putInt("STATE_CURRENT_INDEX", currentIndex);
        outState.putSerializable("STATE_SHOP_DATA", shop);
        outState.putParcelable("STATE_BOT_DATA", botBean);
        outState.putParcelable("STATE_DISCOUNT_DATA", Parcels.wrap(discountData));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Makes sure the adapter exists before restored messages are put into it, whenever
        // initBot's callback runs; because setAdapter keeps an existing adapter, a later reloadBot
        // call keeps the restored messages.
        setAdapter();
        restoreState(savedInstanceState);
    }

    private void setupBase() {
        // The application object is cast to AppSingleton, which holds the selected shop and shop
        // details shared with other screens.
        this.appSingleton = (AppSingleton) getApplicationContext();
        this.shopTracker = new OrderTracker(this);
        // Resets AppConstants.CartState every time the screen is created, including after
        // recreation.
        AppConstants.CartState.reset();
        extractIntentData();
        initUI();
        setUIListeners();
        initAdapterListener();
    }

    private void initUI() {
        recyclerView = (RecyclerView) findView(R.id.rvBot);
        closeButton = (ImageView) findView(R.id.ivClose);
        restartButton = (MaterialButton) findView(R.id.btnRestart);
    }

    private void setUIListeners() {
        closeButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
    }

    private void initAdapterListener() {
        adapterListener = new BotAdapter.Listener() {
            @Override
            public void onOptionClick(int parentIndex, int optionIndex) {
                // Option taps are ignored unless appHelper.isClickAllowed with 1700 ms allows the
                // click.
                if (appHelper.isClickAllowed(1700L)) handleOptionClick(parentIndex, optionIndex);
            }

            @Override
            public void onTextSubmit(int index, String value) {
                // Reopens the order dialog prefilled with the stored description, style and items;
                // the dialog result rewrites the tapped description bubble in place instead of
                // adding a new one.
                openOrderDialog(new OrderInput(value, botBean.getTextInputStyle(), botBean.getOrderItemBeans()),
                        orderInput -> updateOrderDescription(index, orderInput));
            }

            @Override
            public void onCouponAction(CouponActionType type, int parentIndex) {
                // Stored before handling so showCouponList can later find the coupon action row at
                // this position.
                currentParentIndex = parentIndex;
                handleCouponAction(type, parentIndex);
            }

            @Override
            public void onDiscountSelected(DiscountOptionBean option, int position) {
                // The tapped discount's list position is passed on as the row to disable around,
                // the same way a coupon action passes its own position.
                applyCouponChoice(option, position);
            }
        };
    }

    /**
     * Saves the edited description, text style and items into botBean, then rewrites the bubble at
     * index; an index out of range gives a null model from getMessageAt and only botBean is
     * changed.
     */
    private void updateOrderDescription(int index, OrderInput orderInput) {
        botBean.setOrderDec(orderInput.getDescription());
        botBean.setTextInputStyle(orderInput.getTextInputStyle());
        botBean.setOrderItemBeans(orderInput.getOrderItems());
        BotModel model = getMessageAt(index);
        if (model != null) {
            model.getBotMessageModel().setMessage(orderInput.getDescription());
            replaceMessage(index, model);
        }
    }

    private void extractIntentData() {
        // shopId is only set when the extra is present; otherwise it keeps its previous value.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(AppConstants.EXTRA_SHOP_ID)) {
            shopId = getIntent().getStringExtra(AppConstants.EXTRA_SHOP_ID);
        }
    }

    private void setAdapter() {
        // A new item animator and layout manager are set on every call, with adds animated over
        // 300 ms and removals over 200 ms.
        recyclerView.setItemAnimator(new ChatItemAnimator());
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(300L);
            itemAnimator.setRemoveDuration(200L);
        }
        if (adapter == null) adapter = new BotAdapter(adapterListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads back the values written in onSaveInstanceState; indices default to 0 when the keys are
     * missing.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<BotModel> botMessages = Parcels.unwrap(savedInstanceState.getParcelable("STATE_BOT_MESSAGES"));
            currentParentIndex = savedInstanceState.getInt("STATE_CURRENT_PARENT_INDEX");
            currentIndex = savedInstanceState.getInt("STATE_CURRENT_INDEX");
            if (botMessages != null) {
                adapter.restoreMessages(botMessages);
                // Only a restored conversation of more than three items shows the restart button
                // and scrolls to the last item after SCROLL_DELAY; the last index is taken before
                // the delay.
                if (botMessages.size() > 3) {
                    showRestartButton();
                    int lastIndex = adapter.getCurrentList().size() - 1;
                    appHelper.postDelayed(SCROLL_DELAY, () -> scrollTo(lastIndex));
                }
            }
            shop = (Shop) savedInstanceState.getSerializable("STATE_SHOP_DATA");
            botBean = (BotBean) savedInstanceState.getParcelable("STATE_BOT_DATA");
            discountData = Parcels.unwrap(savedInstanceState.getParcelable("STATE_DISCOUNT_DATA"));
        }
    }

    private void initBot() {
        // The adapter and first messages appear only once LaunchChecker calls reloadBot.
        new LaunchChecker(this).check(this::reloadBot);
    }

    /*
     * 2) MESSAGE BUILDERS
     * */
    private BotMessageModel buildTextMessage(CharSequence message) {
        return new BotMessageModel(message);
    }

    private BotTitleModel buildTitleMessage(String title, String message) {
        return new BotTitleModel(title, message);
    }

    /**
     * Last orders is offered only when the show_user_last_order preference, written by
     * fetchUserDetail, is true, and support only when SupportConfig enables it; with both off the
     * menu has two options, new order and delivery.
     */
    private BotOptionsBean buildMainMenuOptions() {
        menuOptions.clear();
        if (appHelper.getUserPreferences().getBoolean("show_user_last_order")) {
            menuOptions.add(new BotMenuModel(getResources().getString(R.string.title_my_last_order), BotAction.LastOrders));
        }
        menuOptions.add(new BotMenuModel(getResources().getString(R.string.lbl_place_new_order), BotAction.NewOrder));
        menuOptions.add(new BotMenuModel(getResources().getString(R.string.lbl_want_delivery), BotAction.Delivery));
        if (SupportConfig.isSupportEnabled()) {
            menuOptions.add(new BotMenuModel(getResources().getString(R.string.lbl_i_need_support), BotAction.Support));
        }
        return new BotOptionsBean(getString(R.string.lbl_how_we_can_be_at_your_service_today), menuOptions);
    }

    /**
     * Two ways to choose the pickup: the shop list screen or a pickup point on the map.
     */
    private BotOptionsBean buildNewOrderOptions() {
        menuOptions.clear();
        menuOptions.add(new BotMenuModel(getString(R.string.lbl_shop_list), BotAction.ShopList));
        menuOptions.add(new BotMenuModel(getString(R.string.lbl_location_on_map), BotAction.OpenMap, OpenMapType.PICKUP));
        return new BotOptionsBean(getText(R.string.lbl_new_order_option_title), menuOptions);
    }

    /**
     * One option that carries mapType, so handleOptionClick and onActivityResult can tell a pickup
     * map from a dropoff map; the title text also follows mapType.
     */
    private BotOptionsBean buildOpenMapOptions(OpenMapType mapType) {
        menuOptions.clear();
        menuOptions.add(new BotMenuModel(getResources().getString(R.string.lbl_open_map), BotAction.OpenMap, mapType));
        return new BotOptionsBean(getText(mapType == OpenMapType.PICKUP ? R.string.lbl_open_map_pickup_title : R.string.lbl_open_map_dropoff_title), menuOptions);
    }

    /**
     * Pick from the menu needs a known shop with isBomsLinked; writing the order is offered unless
     * a known shop has isDisableOrderNow. With no shop only the write option appears, and a linked
     * shop that disables ordering now gets only the menu option.
     */
    private BotOptionsBean buildOrderDescriptionOptions() {
        menuOptions.clear();
        if (shop != null && shop.isBomsLinked())
            menuOptions.add(new BotMenuModel(getString(R.string.lbl_pick_from_the_menu), BotAction.PickMenu, R.drawable.ic_pick_menu, -1));
        if (shop == null || !shop.isDisableOrderNow())
            menuOptions.add(new BotMenuModel(getString(R.string.lbl_write_what_you_want), BotAction.OrderDescription, R.drawable.ic_text_form, R.color.sky_blue_color));
        return new BotOptionsBean(getString(R.string.lbl_order_desc_title), menuOptions);
    }

    private BotOptionsBean buildShareLocationOptions() {
        menuOptions.clear();
        menuOptions.add(new BotMenuModel(getString(R.string.lbl_share_locations), BotAction.ShareLocations));
        return new BotOptionsBean(getText(R.string.lbl_share_location_desc), menuOptions);
    }

    /**
     * The last step before sending: submit, edit through the shop details, or cancel, with cancel
     * drawn in red.
     */
    private BotOptionsBean buildOrderFinishedOptions() {
        menuOptions.clear();
        menuOptions.add(new BotMenuModel(getString(R.string.lbl_submit_order), BotAction.SubmitOrder));
        menuOptions.add(new BotMenuModel(getString(R.string.lbl_change_order), BotAction.ChangeOrder));
        menuOptions.add(new BotMenuModel(getString(R.string.lbl_cancel_order), BotAction.CancelOrder, R.color.red_lite_3));
        return new BotOptionsBean(getString(R.string.lbl_order_finished_desc), menuOptions);
    }

    /**
     * One option per payment entry in discountData; when canUsePayment is true the entry with id 1
     * is skipped, so ids 1 and 2 give a single option for id 2. With no discount data only a cash
     * option is offered.
     */
    private BotOptionsBean buildPaymentOptions() {
        menuOptions.clear();
        if (discountData != null) {
            for (PaymentListBean option : discountData.getPaymentOptions()) {
                if (canUsePayment() && option.getId() == 1) {
                    continue;
                }
                menuOptions.add(new BotMenuModel(BotAction.PaymentOption, option));
            }
        } else {
            menuOptions.add(new BotMenuModel(getString(R.string.lbl_cash), BotAction.PaymentOption, R.drawable.ic_cash_symbol, -1));
        }
        return new BotOptionsBean(getString(R.string.lbl_cash_bot_option_menu_title), menuOptions);
    }

    /*
     * 3) FLOW
     * */
    private void addDateMessage(boolean fetchUserDetails) {
        // Starts a conversation with a date bubble and a loading bubble; user details are fetched
        // first only on the first load, and every path except a 401 response ends in
        // scheduleRefresh.
        addMessage(new BotModel(BotViewType.Date, buildTextMessage(appHelper.getCurrentDateText())));
        showLoading();
        if (fetchUserDetails) fetchUserDetail();
        else scheduleRefresh();
    }

    private void scheduleRefresh() {
        // The runnable is created once and reused so clearPendingActions can remove the posted
        // instance.
        if (refreshRunnable == null) refreshRunnable = this::refreshAndShowMenu;
        // After 800 ms refreshAndShowMenu replaces the loading bubble with the welcome messages.
        appHelper.postDelayed(800L, refreshRunnable);
    }

    private void removeLoadingMessage() {
        // An empty list has nothing to remove.
        if (adapter.getCurrentList().size() < 1) return;
        int lastIndex = adapter.getCurrentList().size() - 1;
        BotModel lastModel = adapter.getCurrentList().get(lastIndex);
        // Only a loading bubble in the last position is removed; one with other messages after it
        // stays.
        if (lastModel.getBotViewType() == BotViewType.Loading) {
            adapter.getCurrentList().remove(lastModel);
            adapter.notifyItemRemoved(lastIndex);
        }
    }

    private void scrollTo(int position) {
        recyclerView.t1(position);
    }

    private void scrollToLast() {
        recyclerView.t1(adapter.getCurrentList().size() - 1);
    }

    private void scrollToPosition(int position) {
        recyclerView.t1(position);
    }

    /**
     * Appends, notifies the insert, then scrolls to the index captured now, after SCROLL_DELAY.
     */
    private void addMessage(BotModel model) {
        adapter.getCurrentList().add(model);
        adapter.notifyItemInserted(adapter.getCurrentList().size() - 1);
        int targetIndex = adapter.getCurrentList().size() - 1;
        appHelper.postDelayed(SCROLL_DELAY, () -> scrollToPosition(targetIndex));
    }

    /**
     * A bad index is caught and logged, and the list stays unchanged.
     */
    private void replaceMessage(int index, BotModel model) {
        try {
            adapter.getCurrentList().set(index, model);
            adapter.notifyItemChanged(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The index must be valid; no bound check is done, so a bad index throws to the caller.
     */
    private void disableMessage(int index) {
        BotModel messageModel = adapter.getCurrentList().get(index);
        messageModel.setDisable(true);
        adapter.notifyItemChanged(index);
    }

    private void showWelcome() {
        buildWelcomeMessages();
        showMessages(initialMessages);
    }

    private void buildWelcomeMessages() {
        initialMessages.clear();
        String userName = appHelper.getUserPreferences().getString("user_name");
        // The user name is part of the greeting and is also the text passed to getBoldText.
        CharSequence message = appHelper.getBoldText(appHelper.getGreeting() + " " + userName, userName);
        initialMessages.add(new BotModel(BotViewType.Text, buildTextMessage(message)));
        // The title message is shown only on the first open; the has_bot_opened flag is then set
        // so later opens skip it.
        if (!appHelper.getAppPreferences().getBoolean("has_bot_opened")) {
            initialMessages.add(new BotModel(BotViewType.TextWithTitle, buildTitleMessage(getString(R.string.lbl_bot_welcome_title_message), getString(R.string.lbl_bot_welcome_message))));
            appHelper.getAppPreferences().put("has_bot_opened", Boolean.TRUE);
        }
        initialMessages.add(new BotModel(BotViewType.BotMenu, buildMainMenuOptions()));
    }

    private void showRestartButton() {
        // Starts a delayed transition on the button's parent so the button animates in.
        TransitionManager.beginDelayedTransition((ViewGroup) restartButton.getParent());
        restartButton.setVisibility(View.VISIBLE);
    }

    private void hideRestartButton() {
        restartButton.setVisibility(View.GONE);
    }

    /**
     * Every tap shows the restart button. When the indices do not resolve to an option, the method
     * returns before currentParentIndex and currentIndex change; otherwise the two indices are
     * stored first, because the steps below and the activity results read them back.
     */
    private void handleOptionClick(int parentIndex, int optionIndex) {
        showRestartButton();
        BotAction botAction = getBotAction2(parentIndex, optionIndex);
        if (botAction == null) return;
        currentParentIndex = parentIndex;
        currentIndex = optionIndex;

        switch (botAction) {
            case LastOrders:
                if (appHelper.isNetworkAvailable()) {
                    Analytics.getInstance().logEvent("reorder action");
                    // The label is echoed only when the message after this menu does not already
                    // hold the last-order title, so a repeated tap adds no second bubble.
                    if (messageMissing(R.string.title_my_last_order))
                        sendOptionLabel(parentIndex, optionIndex);
                    // Any open dialog is dismissed before a new one is created.
                    if (orderDialog != null && orderDialog.isShowing()) orderDialog.dismiss();
                    orderDialog = OrderDialog.create(this);
                    orderDialog.show();
                }
                break;
            case NewOrder:
                Analytics.getInstance().logEvent("new order action");
                disableMessage(parentIndex);
                // After 400 ms the label is echoed or written over the previous echo, then a
                // loading bubble shows for a second before the next menu appears.
                runPendingThenAction(this::showLastOrderOrLabel, this::showNewOrderOptions);
                break;
            case Delivery:
                // Courier users get a restriction notice and return before the menu is disabled.
                if (AppHelper.getUserType() == UserType.COURIER) {
                    getCourierHelper().showCourierRestriction();
                    return;
                }
                Analytics.getInstance().logEvent("packge delivery action");
                disableMessage(parentIndex);
                runPendingThenAction(this::showLastOrderOrLabel, this::showDeliveryOptions);
                break;
            case OpenMap:
                if (appHelper.isNetworkAvailable()) {
                    OpenMapType mapType = getOpenMapType2(parentIndex, optionIndex);
                    // The map type comes from the tapped option; only a pickup tap echoes or
                    // rewrites the shop-or-map answer, while the dropoff answer appears when the
                    // location comes back.
                    openLocationPicker(mapType);
                    if (mapType == OpenMapType.PICKUP) reAnswerShopOrMap(false);
                }
                break;
            case OrderDescription:
                // A null input opens an empty dialog; its result disables this menu and continues
                // in applyOrderDescription.
                openOrderDialog(null, orderInput -> applyOrderDescription(parentIndex, orderInput));
                break;
            case PaymentOption:
                // When payments are validated and the network is up, the card check runs before
                // the selection is stored; otherwise the selection is stored right away.
                if (canUsePayment()) {
                    if (appHelper.isNetworkAvailable())
                        requestCardPayment(this::applyCardPayment);
                } else {
                    continuePaymentSelection();
                }
                break;
            case SubmitOrder:
                if (appHelper.isNetworkAvailable())
                    runPendingThenAction(() -> answerSubmitOrder(parentIndex), this::submitOrder);
                break;
            case ChangeOrder:
                if (appHelper.isNetworkAvailable())
                    runPendingThenAction(this::answerLabel, this::openShopDetail);
                break;
            case CancelOrder:
                runPendingThenAction(() -> cancelOrderAnswer(parentIndex), this::restartBot);
                break;
            case ShareLocations:
                // Request 102 comes back to onActivityResult with the shared pickup and dropoff
                // locations.
                if (appHelper.isNetworkAvailable()) startActivityForResult(ShareOrderLocationActivity.createIntent(this, shopId), 102);
                break;
            case ShopList:
                if (appHelper.isNetworkAvailable()) {
                    // Request 103 comes back to onActivityResult with the chosen shop; the echo is
                    // written at once.
                    startActivityForResult(ShopListActivity.createIntent(this), 103);
                    reAnswerShopOrMap(true);
                }
                break;
            case PickMenu:
                if (appHelper.isNetworkAvailable())
                    runPendingThenAction(() -> pickMenuIfNeeded(parentIndex, optionIndex), this::openMenuDetail);
                break;
            case Support:
                ZendeskSupportActivity.start(this, ZendeskSupportData.Builder.from(SupportConfig.getSupportTag()).build(), Analytics.Screen.BOT_SCREEN.getName());
                break;
            default:
                break;
        }
    }

    /**
     * When the message after the menu lacks the last-order title, the tapped label is appended as
     * a new answer; otherwise that message is overwritten with the label. For example, after last
     * orders was echoed, tapping new order turns that echo into the new order label.
     */
    private void showLastOrderOrLabel() {
        if (messageMissing(R.string.title_my_last_order))
            sendOptionLabel(currentParentIndex, currentIndex);
        else
            sendLabelAnswer(getSelectedLabel());
    }

    private void showNewOrderOptions() {
        addMessage(new BotModel(BotViewType.BotMenu, buildNewOrderOptions()));
    }

    private void showDeliveryOptions() {
        addMessage(new BotModel(BotViewType.BotMenu, buildShareLocationOptions()));
    }

    private void openOrderDetail(OrderInput orderInput) {
        addMessage(new BotModel(BotViewType.OrderDescription, buildTextMessage(orderInput.getDescription())));
    }

    private void openShopDetail() {
        fetchShopDetails(ShopDetailType.ShopDetail);
    }

    private void openMenuDetail() {
        fetchShopDetails(ShopDetailType.MenuDetail);
    }

    /**
     * When buildDropoffMessage returns null, it has already started the discount check.
     */
    private void showDropoffMenu() {
        BotModel messageModel = buildDropoffMessage();
        if (messageModel != null) addMessage(messageModel);
    }

    private BotModel buildDropoffMessage() {
        // A fixed dropoff (isDropoffFixed returning 1) is copied into botBean and the map step is
        // skipped in favour of the discount check; any exception while copying is logged and the
        // check still runs.
        if (shop != null && shop.isDropoffFixed() == 1) {
            try {
                botBean.setDropOffAdd(shop.getVDropoffAddress());
                botBean.setDropOffLatLng(new LatLng(shop.getDlatitude(), shop.getDlongitude()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshDiscounts();
            return null;
        }
        return new BotModel(BotViewType.BotMenu, buildOpenMapOptions(OpenMapType.DROPOFF));
    }

    private void refreshDiscounts() {
        // A non-refresh check shows a loading bubble and then the coupon step.
        fetchCheckDiscount(false, false);
    }

    /*
     * 4) INPUT + SELECTION
     * */
    private BotModel getMessageAt(int position) {
        try {
            return adapter.getCurrentList().get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void pickMenuIfNeeded(int parentIndex, int optionIndex) {
        // Appends the label only when the selected label is not the pick-menu text.
        if (isNotPickMenuSelection()) {
            sendOptionLabel(parentIndex, optionIndex);
        }
    }

    /**
     * Disables the finish menu, then writes over an earlier echo from this menu or appends a new
     * one.
     */
    private void answerSubmitOrder(int parentIndex) {
        disableMessage(parentIndex);
        answerOrLabel(getSelectedLabel());
    }

    private void answerLabel() {
        answerOrLabel(getSelectedLabel());
    }

    private void cancelOrderAnswer(int parentIndex) {
        disableMessage(parentIndex);
        answerOrLabel(getSelectedLabel());
    }

    /**
     * Always appends the tapped label, without checking for an earlier echo.
     */
    private void reAnswerSelection() {
        sendOptionLabel(currentParentIndex, currentIndex);
    }

    /**
     * Sends the coupon text, the coupon list only when there is at least one discount option, and
     * the coupon action row; with no options the batch has two messages.
     */
    private void showCouponOptions() {
        pendingMessages.clear();
        pendingMessages.add(new BotModel(BotViewType.Text, buildTextMessage(getString(R.string.lbl_bot_coupon_use_desc))));
        if (discountData != null && discountData.getDiscountOptions() != null && discountData.getDiscountOptions().size() > 0) {
            pendingMessages.add(new BotModel(BotViewType.CouponList, discountData));
        }
        pendingMessages.add(new BotModel(BotViewType.CouponAction));

        showMessages(pendingMessages);
    }

    /**
     * currentParentIndex points at the coupon action row. If a list is already shown it sits just
     * before that row and gets the new data; otherwise a list is inserted at the action's
     * position, pushing the action down by one. Errors are printed only in debug builds.
     */
    private void showCouponList(boolean hasCouponList) {
        try {
            dismissCouponDialog();
            if (hasCouponList) {
                BotModel model = adapter.getCurrentList().get(currentParentIndex - 1);
                model.setCheckDiscountBean(discountData);
                adapter.notifyItemChanged(currentParentIndex - 1);
            } else {
                adapter.getCurrentList().add(currentParentIndex, new BotModel(BotViewType.CouponList, discountData));
                adapter.notifyItemInserted(currentParentIndex);
                appHelper.postDelayed(SCROLL_DELAY, this::scrollToLast);
            }
        } catch (Exception e) {
            if (AppHelper.isDebugEnabled()) e.printStackTrace();
        }
    }

    /**
     * Adding a coupon opens the coupon dialog; saying no coupon continues as a choice with no
     * discount.
     */
    private void handleCouponAction(CouponActionType type, int parentIndex) {
        switch (type) {
            case AddCoupon:
                dismissCouponDialog();
                couponDialog = new CouponDialog(this);
                couponDialog.setOnApplyListener(this::refreshDiscounts);
                couponDialog.open();
                couponDialog.setOnApplyListener(this::showCouponAfterDiscount);
                break;
            case NoCoupon:
                applyCouponChoice(null, parentIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Disables the coupon rows and queues the user's answer. For a chosen discount the type is
     * parsed as an int, so a non-numeric type throws; type 6 reads as account balance, any other
     * shows amount then currency, for example 10 and $ give 10$.
     */
    private void applyCouponChoice(DiscountOptionBean option, int parentIndex) {
        disableCouponMessages(parentIndex);
        pendingMessages.clear();
        if (option == null) {
            pendingMessages.add(new BotModel(BotViewType.TextAnswer, buildTextMessage(getString(R.string.lbl_do_not_have_coupon))));
        } else {
            botBean.setSelectedCouponOption(Integer.parseInt(option.getDiscountType()));
            botBean.setSelectedCouponId(option.getCouponId());
            botBean.setGlobalPromotionId(option.getGlobalPromotionId());
            CharSequence couponLabel = AppHelper.getFormattedText(this,
                    R.string.lbl_use_coupon_value,
                    option.getDiscountType().equals("6")
                            ? getString(R.string.lbl_from_account_balance)
                            : option.getAmount() + option.getCurrency()
            );
            pendingMessages.add(new BotModel(BotViewType.TextAnswer, buildTextMessage(couponLabel)));
        }

        // A known shop that is not a package delivery queues the payment step with the answer;
        // otherwise bot shop details are fetched after 800 ms and that response sends the payment
        // step.
        if (shop != null && !shop.isPackageDelivery()) {
            pendingMessages.addAll(buildPaymentMessages());
        } else {
            appHelper.postDelayed(800L, this::fetchBotShopDetails);
        }

        showMessages(pendingMessages);
    }

    /**
     * Disables the row at parentIndex, the row after it when that is a coupon action, and the row
     * before it when that is a coupon list. With the list at 5 and the action at 6, saying no
     * coupon from 6 disables both.
     */
    private void disableCouponMessages(int parentIndex) {
        disableMessage(parentIndex);
        int couponListIndex = parentIndex + 1;
        if (couponListIndex <= adapter.getCurrentList().size() - 1 && adapter.getItemViewType(couponListIndex) == BotViewType.CouponAction.ordinal()) {
            disableMessage(couponListIndex);
        }

        if (adapter.getItemViewType(parentIndex - 1) == BotViewType.CouponList.ordinal()) {
            disableMessage(parentIndex - 1);
        }
    }

    private void showCouponAfterDiscount() {
        // Refreshes the discounts in place; hasCouponList tells showCouponList whether to update
        // the shown list or insert a new one.
        fetchCheckDiscount(true, (this.discountData != null) && this.discountData.getDiscountOptions().size() > 0);
    }

    private ArrayList<BotModel> buildPaymentMessages() {
        ArrayList<BotModel> messages = new ArrayList<>();
        // When payments are validated, a payment notice is placed before the payment menu.
        if (canUsePayment()) {
            // The static label is used unless it is empty, in which case a bundled string is shown
            // instead.
            String alertText = HomeActivity.getStaticLabels().getCashNotAllowedLabel().isEmpty() ? getString(R.string.lbl_msg_durinng_curfew_only_apple_pay_are_allowed) : HomeActivity.getStaticLabels().getCashNotAllowedLabel();
            messages.add(new BotModel(BotViewType.CurfewAlertText, buildTextMessage(alertText)));
        }
        messages.add(new BotModel(BotViewType.BotMenu, buildPaymentOptions()));
        return messages;
    }

    /**
     * Placeholder and extra info come from the shop when one is known, and stay null otherwise.
     */
    private void openOrderDialog(OrderInput orderInput, OrderCallback orderCallback) {
        OrderTextInput textInputDialog;
        OrderConfig orderConfig = OrderConfig.fromShop(shop);

        String placeHolder = null;
        String additionalInfo = null;
        if (shop != null) {
            placeHolder = shop.getOrderDescriptionText();
            additionalInfo = shop.getItemDescriptionText();
        }

        // A null input opens an empty dialog; otherwise the given description, style and items are
        // shown for editing.
        if (orderInput == null) {
            textInputDialog = OrderTextInput.create(this, orderConfig, placeHolder, additionalInfo);
        } else {
            textInputDialog = OrderTextInput.createWithInput(this, orderConfig, orderInput, placeHolder, additionalInfo);
        }

        textInputDialog.setOrderCallback(orderCallback);
        textInputDialog.show();
    }

    /**
     * The three methods below add the same order description menu; they differ only in which step
     * calls them.
     */
    private void showOrderDescriptionOptionsAfterMap() {
        addMessage(new BotModel(BotViewType.BotMenu, buildOrderDescriptionOptions()));
    }

    private void showOrderDescriptionOptionsAfterShare() {
        addMessage(new BotModel(BotViewType.BotMenu, buildOrderDescriptionOptions()));
    }

    private void showOrderDescriptionOptions() {
        addMessage(new BotModel(BotViewType.BotMenu, buildOrderDescriptionOptions()));
    }

    private void showOrderFinishedMenu() {
        addMessage(new BotModel(BotViewType.BotMenu, buildOrderFinishedOptions()));
    }

    /**
     * Sends the optional payment notice and the payment menu as a new batch.
     */
    private void showPaymentMessages() {
        pendingMessages.clear();
        pendingMessages.addAll(buildPaymentMessages());
        showMessages(pendingMessages);
    }

    /**
     * showMessages: (Needed for delayed previous messages and showing sent messages text and status)
     *
     * @param messages To send messages one by one
     */
    private void showMessages(ArrayList<BotModel> messages) {
        // A null or empty list sends nothing and leaves sendIndex unchanged.
        if (messages != null && !messages.isEmpty()) {
            sendIndex = 0;
            scheduleMessageSend(messages);
        }
    }

    /**
     * Two posts per message: sendNextRunnable fires after MESSAGE_DELAY, then scheduleNextSend
     * posts the actual send. For three messages, the first appears at 800 ms, a loading bubble at
     * 1600, the second at 2400, loading at 3200 and the third at 4000.
     */
    private void scheduleMessageSend(ArrayList<BotModel> messages) {
        sendMessageRunnable = () -> sendNextMessage(messages);
        // Created once so clearPendingActions can remove it; sendMessageRunnable is replaced for
        // every message.
        if (sendNextRunnable == null) sendNextRunnable = this::scheduleNextSend;
        appHelper.postDelayed(MESSAGE_DELAY, sendNextRunnable);
    }

    private void sendNextMessage(ArrayList<BotModel> messages) {
        // Removes the loading bubble shown before this message, if it is still last.
        removeLoadingMessage();
        addMessage(messages.get(sendIndex));
        sendIndex++;

        // After the last message sendIndex goes back to 0; otherwise the next message is
        // scheduled.
        if (sendIndex == messages.size()) {
            sendIndex = 0;
        } else {
            scheduleMessageSend(messages);
        }
    }

    private void scheduleNextSend() {
        // The first message of a batch is sent at once with no loading bubble; later ones get a
        // loading bubble and another MESSAGE_DELAY.
        if (sendIndex != 0) showLoading();
        appHelper.postDelayed(sendIndex == 0 ? 0L : MESSAGE_DELAY, sendMessageRunnable);
    }

    /**
     * The first step runs after 400 ms, then a loading bubble shows for LOADING_DELAY, then the
     * bubble is removed and the follow-up step runs, 1.4 s after the call in total.
     */
    private void runPendingThenAction(PendingTask pendingTask, RunnableAction callback) {
        actionRunnable = () -> runPendingTask(pendingTask, callback);
        appHelper.postDelayed(400L, actionRunnable);
    }

    private void runPendingTask(PendingTask pendingTask, RunnableAction callback) {
        pendingTask.run();
        scheduleAction(callback);
    }

    private void scheduleAction(RunnableAction callback) {
        showLoading();
        loadingDoneRunnable = () -> runCallback(callback);
        appHelper.postDelayed(LOADING_DELAY, loadingDoneRunnable);
    }

    private void runCallback(RunnableAction callback) {
        removeLoadingMessage();
        callback.run();
    }

    /**
     * Any failure, such as a bad index or a message without options, gives null, and
     * handleOptionClick then ignores the tap.
     */
    private BotAction getBotAction2(int parentIndex, int optionIndex) {
        try {
            BotModel botModel = adapter.getCurrentList().get(parentIndex);
            BotMenuModel botMenuModel = botModel.getmBotOptionsBean().getOptions().get(optionIndex);
            return botMenuModel.getBotAction();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on any lookup failure, which openLocationPicker treats as a dropoff and
     * onActivityResult as not a pickup.
     */
    private OpenMapType getOpenMapType2(int parentIndex, int optionIndex) {
        try {
            BotModel botModel = adapter.getCurrentList().get(parentIndex);
            BotMenuModel botMenuModel = botModel.getmBotOptionsBean().getOptions().get(optionIndex);
            return botMenuModel.getOpenMapType();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Anything other than PICKUP, null included, opens the dropoff picker; the result comes back
     * as request 101.
     */
    private void openLocationPicker(OpenMapType mapType) {
        LocationRequestData requestData = new LocationRequestData.Builder()
                .setType(mapType == OpenMapType.PICKUP ? LocationType.BOT_PICKUP : LocationType.DROPOFF)
                .setTitle(getString(mapType == OpenMapType.PICKUP ? R.string.lbl_location_on_map : R.string.lbl_dropoff_location))
                .setButtonLabel(getString(mapType == OpenMapType.PICKUP ? R.string.lbl_confirm_pick_up : R.string.lbl_confirm_drop_off))
                .setPickup(mapType == OpenMapType.PICKUP)
                .build();
        Intent intent = SelectLocationActivity.createIntent(this, requestData);
        startActivityForResult(intent, 101);
    }

    private void handlePickupLocation(String formattedAddress, Bitmap bitmap, String recipientDetails) {
        // Each handler below disables the menu at currentParentIndex, then after 400 ms shows the
        // result bubble and after the loading bubble starts the next step.
        disableMessage(currentParentIndex);
        runPendingThenAction(() -> showPickupLocation(formattedAddress, bitmap, recipientDetails), this::showOrderDescriptionOptionsAfterMap);
    }

    private void handleDropoffLocation(String formattedAddress, Bitmap bitmap) {
        disableMessage(currentParentIndex);
        // A dropoff moves straight to the discount check.
        runPendingThenAction(() -> showDropoffLocation(formattedAddress, bitmap), this::refreshDiscounts);
    }

    private void handleShopResult(Shop resultShop) {
        disableMessage(currentParentIndex);
        // A shop pickup moves to the order description options.
        runPendingThenAction(() -> showShopPickup(resultShop), this::showOrderDescriptionOptions);
    }

    private void handleShareLocation(String formattedAddress, Bitmap bitmap) {
        disableMessage(currentParentIndex);
        runPendingThenAction(() -> showSharedLocation(formattedAddress, bitmap), this::showOrderDescriptionOptionsAfterShare);
    }

    private void applyCardPayment(String message) {
        // Shows the card flow's message when it has one, then stores the payment choice either
        // way.
        if (!TextUtils.isEmpty(message)) appHelper.showToast(message);
        continuePaymentSelection();
    }

    private void applyOrderDescription(int parentIndex, OrderInput orderInput) {
        // The description, style and items are stored before the delayed steps, so the dropoff
        // step already sees them.
        disableMessage(parentIndex);
        botBean.setOrderDec(orderInput.getDescription());
        botBean.setTextInputStyle(orderInput.getTextInputStyle());
        botBean.setOrderItemBeans(orderInput.getOrderItems());
        runPendingThenAction(() -> openOrderDetail(orderInput), this::showDropoffMenu);
    }

    private void showPickupLocation(String formattedAddress, Bitmap bitmap, String recipientDetails) {
        // Pickup bubbles also carry the recipient details, which onActivityResult fills with the
        // floor.
        addMessage(new BotModel(BotViewType.Location.withType(LocationItemType.PickUp), new BotMapModel(getString(R.string.lbl_pickup_location), formattedAddress, bitmap, recipientDetails)));
    }

    private void showDropoffLocation(String formattedAddress, Bitmap bitmap) {
        addMessage(new BotModel(BotViewType.Location.withType(LocationItemType.DropOff), new BotMapModel(getString(R.string.lbl_dropoff_location), formattedAddress, bitmap)));
    }

    private void showSharedLocation(String formattedAddress, Bitmap bitmap) {
        addMessage(new BotModel(BotViewType.Location.withType(LocationItemType.SharedLocation), new BotMapModel(getString(R.string.lbl_share_locations), formattedAddress, bitmap)));
    }

    private void showShopPickup(Shop shop) {
        addMessage(new BotModel(BotViewType.ShopPickup, new BotShopModel(shop)));
    }

    /**
     * Clears the shop, hides the restart button, cancels stored posts, empties the list and starts
     * a new conversation without fetching user details again.
     */
    private void restartBot() {
        shop = null;
        hideRestartButton();
        clearPendingActions();
        adapter.getCurrentList().clear();
        adapter.notifyDataSetChanged();
        addDateMessage(false);
    }

    /*
     * 5) ACTIONS
     * */
    private void clearPendingActions() {
        // sendIndex is reset so the next batch starts from its first message; any error here is
        // logged and skipped.
        try {
            sendIndex = 0;
            appHelper.removeCallbacks(refreshRunnable);
            appHelper.removeCallbacks(sendMessageRunnable);
            appHelper.removeCallbacks(sendNextRunnable);
            appHelper.removeCallbacks(loadingDoneRunnable);
            appHelper.removeCallbacks(actionRunnable);
            adapter.getCurrentList().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declares JSONException, so it is called through AppHelper.runSafely.
     */
    private void closeBot() throws JSONException {
        if (orderDialog != null) orderDialog.dismiss();
        finish();
    }

    private void reloadBot() {
        setAdapter();
        // A restored conversation is kept; only a fresh start posts the date and welcome messages.
        if (!restoredState) addDateMessage(true);
    }

    private void startCreateOrder() {
        // For a shop that is not a service shop, the create-order screen opens only when the user
        // is not blocked and the shop details allow ordering; its result comes back as request
        // 100.
        if (!appHelper.isUserBlocked() && appSingleton.shopDetails.getAllowOrder()) {
            Intent createOrder = new Intent(this, CreateOrderActivity.class);
            createOrder.putExtra(AppConstants.EXTRA_IS_PRILARIA_SERVICE, false);
            createOrder.putExtra(AppConstants.EXTRA_FROM, getString(R.string.lbl_bot_detail));
            createOrder.putExtra(AppConstants.EXTRA_BOT_DATA, botBean);
            startActivityForResult(createOrder, 100);
        }
    }

    /**
     * Opens the create-order screen for a service shop. It returns early when the helper is null,
     * the user is blocked, shop details are missing or disallow ordering, or they hold no shop.
     */
    public void openCreateOrderWithShop() {
        if (appHelper == null || appHelper.isUserBlocked() || appHelper.isUserBlocked()) return;
        if (appSingleton.shopDetails == null || !appSingleton.shopDetails.getAllowOrder()) return;
        if (appSingleton.shopDetails.getShop() == null) return;

        Intent createOrder = new Intent(this, CreateOrderActivity.class);
        createOrder.putExtra(AppConstants.EXTRA_IS_PRILARIA_SERVICE, true);
        createOrder.putExtra(AppConstants.EXTRA_FROM, getString(R.string.lbl_bot_detail));
        createOrder.putExtra(AppConstants.EXTRA_PICKUP_FIXED, appSingleton.shopDetails.getShop().isPickupFixed());
        createOrder.putExtra(AppConstants.EXTRA_DROPOFF_FIXED, appSingleton.shopDetails.getShop().isDropoffFixed());
        createOrder.putExtra(AppConstants.EXTRA_PICKUP_AVAILABLE, appSingleton.shopDetails.getShop().isPickupFixed());
        createOrder.putExtra(AppConstants.EXTRA_DROPOFF_AVAILABLE, appSingleton.shopDetails.getShop().isDropoffAvailable());
        // Fixed coordinates and addresses are passed only when the matching fixed flag equals 1.
        if (appSingleton.shopDetails.getShop().isPickupFixed() == 1) {
            createOrder.putExtra(AppConstants.EXTRA_PICKUP_LAT, appSingleton.shopDetails.getShop().getPlatitude());
            createOrder.putExtra(AppConstants.EXTRA_PICKUP_LNG, appSingleton.shopDetails.getShop().getPlongitude());
            createOrder.putExtra(AppConstants.EXTRA_PICKUP_ADDRESS, appSingleton.shopDetails.getShop().getVPickupAddress());
        }
        if (appSingleton.shopDetails.getShop().isDropoffFixed() == 1) {
            createOrder.putExtra(AppConstants.EXTRA_DROPOFF_LAT, appSingleton.shopDetails.getShop().getDlatitude());
            createOrder.putExtra(AppConstants.EXTRA_DROPOFF_LNG, appSingleton.shopDetails.getShop().getDlongitude());
            createOrder.putExtra(AppConstants.EXTRA_DROPOFF_ADDRESS, appSingleton.shopDetails.getShop().getVDropoffAddress());
        }
        createOrder.putExtra(AppConstants.EXTRA_BOT_DATA, botBean);
        startActivityForResult(createOrder, 100);
    }

    /**
     * Disables the payment menu, stores the chosen payment id, then echoes the label and shows the
     * finish menu.
     */
    private void continuePaymentSelection() {
        disableMessage(currentParentIndex);
        storePaymentOption();
        runPendingThenAction(this::reAnswerSelection, this::showOrderFinishedMenu);
    }

    private void submitOrder() {
        // A helper is created here if none exists, because the call below needs it.
        if (appHelper == null) appHelper = new AppHelper(this);
        showLoading();
        // The request carries botBean's request options and an empty list.
        ApiClient.getService(appHelper).createOrder(botBean.getRequestOptions(appHelper), new ArrayList<>()).enqueue(new ApiCallback<PostOrder>() {
            @Override
            public void onResponse(Call<PostOrder> call, Response<PostOrder> response) {
                try {
                    if (appHelper != null) {
                        removeLoadingMessage();
                        if (response.e()) {
                            // A code of 300 or above is shown as a message and keeps the chat
                            // open; a lower code tracks the order, closes the chat and opens the
                            // chat screen for the new order id.
                            if (response.a().getCode() >= 300) {
                                appHelper.showMessage(response.a().getMessage());
                            } else {
                                appHelper.handleVerification("", null);
                                trackShopOrder(response.a().getLastOrderShop(), response.a().getShopEnName());
                                finish();
                                Intent chatDetail = new Intent(BotActivity.this, ChatActivity.class);
                                chatDetail.putExtra(AppConstants.EXTRA_ORDER_ID, String.valueOf(response.a().getiOrderId()));
                                startActivity(chatDetail);
                            }
                        } else if (appHelper != null) {
                            // Other responses show the error message built from response.f().
                            appHelper.showErrorMessage(appHelper.getErrorMessage(response.f()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PostOrder> call, Throwable t) {
                try {
                    if (appHelper != null) {
                        removeLoadingMessage();
                        // A failed call removes the loading bubble and shows a network error; the
                        // conversation stays where it was.
                        appHelper.hideProgress();
                        appHelper.showNetworkError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the last ordered shop and logs one order for botBean's shop id under the given name.
     */
    private void trackShopOrder(String lastOrderShop, String shopName) {
        new ShopNotifier(this).saveLastOrderShop(lastOrderShop);
        ShopOrderCounter.getInstance(this).logOrder(botBean.getShopId(), shopName, 1);
        // The first-order event is logged only for a user whose first order as buyer is flagged
        // and only while FIRST_ORDER_TRACKED is unset; the flag is written before logging so it
        // fires once.
        if (AppConstants.USER_DETAIL.getUser().firstOrderAsBuyer() && !appHelper
                .getUserPreferences()
                .getPreferences()
                .getBoolean(AppConstants.FIRST_ORDER_TRACKED, false)) {
            appHelper.getUserPreferences().put(AppConstants.FIRST_ORDER_TRACKED, Boolean.TRUE);
            ShopOrderCounter.getInstance(this).logFirstOrder(botBean.getShopId(), shopName, 1);
        }
        shopTracker.trackOrder(botBean.getShopId(), shopName, 1);
    }

    /**
     * Reads the payment entry of the tapped option; a failed lookup is logged and the previous
     * choice in botBean stays.
     */
    private void storePaymentOption() {
        try {
            BotModel model = adapter.getCurrentList().get(currentParentIndex);
            BotMenuModel menuModel = model.getmBotOptionsBean().getOptions().get(currentIndex);
            botBean.setSelectedPaymentOption(menuModel.getPaymentListBean().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns unless response.e() holds. An existing shop is kept; otherwise the response's shop
     * is taken and given the service flag true.
     */
    private void storeShopDetails(Response<ShopDetails> response) {
        if (!response.e()) return;
        if (shop == null) {
            shop = response.a()
                    .getShop();
            shop.setPrilariaService(Boolean.TRUE);
        }
        // The response shop's fields are copied into the shared selected shop as strings, its
        // ratings are cleared, and the service flag comes from the local shop, which can differ
        // from the response shop.
        appSingleton.selectedShop
                .setShopId(response.a()
                        .getShop()
                        .getVShopId());
        appSingleton.selectedShop
                .setShopName(response.a().getShop().getVName());
        appSingleton.selectedShop
                .setLatitude(String.valueOf(response.a().getShop().getLatitude()));
        appSingleton.selectedShop
                .setLongitude(String.valueOf(response.a().getShop().getLongitude()));
        appSingleton.selectedShop
                .setDistance(String.valueOf(response.a().getShop().getDistance()));
        appSingleton.selectedShop
                .setRatings(null);
        appSingleton.selectedShop
                .setFormattedAddress(String.valueOf(response.a().getShop().getVAddress()));
        appSingleton.selectedShop
                .setShopPic(String.valueOf(response.a().getShop().getVShopPic()));
        appSingleton.selectedShop
                .setPrilariaService(shop.isPrilariaService());
        appSingleton.shopDetails
                .getShop().setPrilariaService(shop.isPrilariaService());
    }

    /**
     * Appends a Loading item; removeLoadingMessage removes it only while it is still the last
     * item.
     */
    private void showLoading() {
        addMessage(new BotModel(BotViewType.Loading));
    }

    /**
     * When the message after the menu already equals one of that menu's labels, it is overwritten
     * with the answer; otherwise the tapped label is appended, so a second tap does not add a
     * second echo.
     */
    private void answerOrLabel(String answer) {
        if (isLabelAnswered()) sendLabelAnswer(answer);
        else sendOptionLabel(currentParentIndex, currentIndex);
    }

    /*
     * 6) HELPERS
     * */
    private String getSelectedLabel() {
        try {
            BotModel model = adapter.getCurrentList().get(currentParentIndex);
            BotMenuModel menuModel = model.getmBotOptionsBean().getOptions().get(currentIndex);
            return menuModel.getLabel();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private CourierHelper getCourierHelper() {
        if (courierHelper == null) courierHelper = new CourierHelper(this, appHelper);
        return courierHelper;
    }

    /**
     * Hands the value and process to handleVerification and closes the screen.
     */
    @Override
    public void onResult(String value, VerificationProcess verificationProcess) {
        appHelper.handleVerification(value, verificationProcess);
        finish();
    }

    /**
     * Appends the tapped option's label as an answer bubble; the indices must be valid, since
     * nothing here catches a bad lookup.
     */
    private void sendOptionLabel(int parentIndex, int optionIndex) {
        BotModel parentModel = adapter.getCurrentList().get(parentIndex);
        BotMenuModel botMenuModel = parentModel.getmBotOptionsBean().getOptions().get(optionIndex);
        String label = botMenuModel.getLabel();
        addMessage(new BotModel(BotViewType.TextAnswer, new BotMessageModel(label)));
    }

    private void sendLabelAnswer(String label) {
        // setNextMessageText declares JSONException, so it runs through AppHelper.runSafely.
        AppHelper.runSafely(() -> setNextMessageText(label));
    }

    /**
     * Overwrites the message just after the current menu, which must hold a text message model.
     */
    private void setNextMessageText(String label) throws JSONException {
        adapter.getCurrentList().get(currentParentIndex + 1).getBotMessageModel().setMessage(label);
        replaceMessage(currentParentIndex + 1, adapter.getCurrentList().get(currentParentIndex + 1));
    }

    /**
     * Needs a non-null shop; applyLocationResult calls it only after checking for one.
     */
    private void fillDropOffFixed() throws JSONException {
        if (shop.isDropoffFixed() == 1) {
            botBean.setDropOffAdd(shop.getVDropoffAddress());
            botBean.setDropOffLatLng(new LatLng(shop.getDlatitude(), shop.getDlongitude()));
        }
    }

    /**
     * If the message after the menu already echoes the shop list or map choice, it is rewritten
     * with the new choice; otherwise the tapped label is appended. Picking shop list, coming back
     * and picking the map turns that echo into the map label.
     */
    private void reAnswerShopOrMap(boolean isShopList) {
        if (isShopOrMapAnswer()) sendLabelAnswer(getString(isShopList ? R.string.lbl_shop_list : R.string.lbl_location_on_map));
        else sendOptionLabel(currentParentIndex, currentIndex);
    }

    /**
     * Needs an exact match with one of the current menu's labels; any lookup failure counts as not
     * answered.
     */
    private boolean isLabelAnswered() {
        try {
            String text = adapter.getCurrentList().get(currentParentIndex + 1).getBotMessageModel().getMessage().toString();
            BotModel parentModel = adapter.getCurrentList().get(currentParentIndex);
            for (BotMenuModel menuModel : parentModel.getmBotOptionsBean().getOptions()) {
                if (menuModel.getLabel().equals(text)) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses substring matching, so text that merely contains either label also counts.
     */
    private boolean isShopOrMapAnswer() {
        try {
            String text = adapter.getCurrentList().get(currentParentIndex + 1).getBotMessageModel().getMessage().toString();
            return text.contains(getString(R.string.lbl_shop_list)) || text.contains(getString(R.string.lbl_location_on_map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A failed lookup counts as not a pick-menu selection.
     */
    private boolean isNotPickMenuSelection() {
        try {
            return !getSelectedLabel().equals(getString(R.string.lbl_pick_from_the_menu));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean canUsePayment() {
        // A known shop that is not a package delivery uses its own payment validation flag;
        // otherwise the flag from the bot shop details response is used.
        if (shop != null && !shop.isPackageDelivery()) {
            return shop != null && shop.getValidatePaymentMethod();
        }
        return validatePaymentMethod;
    }

    // True when the message after the current menu does not contain the given text.
    private boolean messageMissing(int stringResId) {
        // Any failure, such as no message after the menu yet, counts as missing, so the caller
        // appends a new answer.
        try {
            return !adapter.getCurrentList().get(currentParentIndex + 1).getBotMessageModel().getMessage().toString().contains(getString(stringResId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Null when the tapped option has no payment entry or the lookup fails, which
     * requestCardPayment treats as not a card.
     */
    private PaymentListBean getSelectedPaymentBean() {
        try {
            BotModel model = adapter.getCurrentList().get(currentParentIndex);
            BotMenuModel menuModel = model.getmBotOptionsBean().getOptions().get(currentIndex);
            return menuModel.getPaymentListBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a package delivery shop from the two shared locations, with the intent's shop id and
     * a fixed dropoff, so the dropoff step copies it and skips the map. Both location extras must
     * be present; bookmarks are stored only when set.
     */
    private void showPackageLocationPopup(Intent data) {
        LocationBean pickUpBean = data.getParcelableExtra(AppConstants.EXTRA_PICKUP_ADDRESS);
        LocationBean dropOffBean = data.getParcelableExtra(AppConstants.EXTRA_DROPOFF_ADDRESS);
        shop = new Shop();
        shop.setPackageDelivery(true);
        shop.setPrilariaService(Boolean.TRUE);
        shop.setVShopId(shopId);
        shop.setDropoffFixed(1);
        shop.setVDropoffAddress(dropOffBean.getAddress());
        shop.setDlatitude(dropOffBean.getLatitude());
        shop.setDlongitude(dropOffBean.getLongitude());
        botBean.setShopId(shopId);
        botBean.setPackageDelivery(true);
        botBean.setPickUpAdd(pickUpBean.getAddress());
        botBean.setPickUpFloor(pickUpBean.getFloor());
        botBean.setPickUpLatLng(new LatLng(pickUpBean.getLatitude(), pickUpBean.getLongitude()));
        botBean.setDropOffAdd(dropOffBean.getAddress());
        botBean.setDropOffFloor(dropOffBean.getFloor());
        botBean.setDropOffLatLng(new LatLng(dropOffBean.getLatitude(), dropOffBean.getLongitude()));
        if (pickUpBean.getBookmark() != null) botBean.setPickUpBookmarkBean(pickUpBean.getBookmark());
        if (dropOffBean.getBookmark() != null) botBean.setDropOffBookmarkBean(dropOffBean.getBookmark());
    }

    /**
     * A result with a shop replaces the current shop; a result without one marks the order as
     * package delivery and keeps any earlier shop.
     */
    private void applyLocationResult(LocationResultData data, boolean isPickup) {
        if (data.getShop() != null) shop = data.getShop();
        else botBean.setPackageDelivery(true);

        // With a shop, its id, service flag, manual branch setting and any fixed dropoff go into
        // botBean; without one, the intent's shop id is used when present.
        if (shop != null) {
            if (shop.getVShopId() != null) botBean.setShopId(shop.getVShopId());
            botBean.setService(shop.isPrilariaService());
            botBean.setManualBranchSelect(shop.isManualBranchSelect());
            AppHelper.runSafely(this::fillDropOffFixed);
        } else if (shopId != null) {
            botBean.setShopId(shopId);
        }

        // The address, floor, bookmark and coordinates go to the pickup or dropoff side of
        // botBean.
        if (isPickup) {
            botBean.setPickUpBookmarkBean(data.getBookmark());
            botBean.setPickUpAdd(data.getAddress());
            botBean.setPickUpFloor(data.getFloor());
            botBean.setPickUpLatLng(new LatLng(data.getLatitude(), data.getLongitude()));
        } else {
            botBean.setDropOffBookmarkBean(data.getBookmark());
            botBean.setDropOffAdd(data.getAddress());
            botBean.setDropOffFloor(data.getFloor());
            botBean.setDropOffLatLng(new LatLng(data.getLatitude(), data.getLongitude()));
        }
    }

    /*
     * 7) BOT CLIENT
     * */
    private void requestCardPayment(StringCallback callback) {
        PaymentListBean selectedPayment = getSelectedPaymentBean();
        boolean isCreditCard = selectedPayment != null && selectedPayment.isCard();
        if (!canUsePayment() || !isCreditCard) {
            callback.onResult(null);
            return;
        }
        if (cardPresenter == null) cardPresenter = new CardVerifier(appHelper);
        // A verified card continues at once; a missing card shows the add-card dialog, whose
        // button starts the payment handler and passes its result to the callback.
        cardPresenter.verify(this, new CardVerifier.CardVerifyListener() {
            @Override
            public void onVerified() {
                callback.onResult(null);
            }

            @Override
            public void onCardRequired() {
                Action action = () -> addCard(callback);
                StaticLabelBean labelBean = HomeActivity.getStaticLabels();
                BotActivity.this.showIconDialog(labelBean.getAddCardPopupDescription(), labelBean.getAddCardPopupTitle(), true, labelBean.getAddCardPopupButtonLabel(), R.drawable.ic_card_big, action);
            }

            private void addCard(StringCallback callback) {
                PaymentHandler paymentHandler = new PaymentHandler(BotActivity.this, null);
                paymentHandler.start();
                paymentHandler.setOnResult(callback::onResult);
            }
        });
    }

    /**
     * The user's location goes in the query. The menu is always shown next, except when
     * response.b() equals 401, which logs out instead.
     */
    private void fetchUserDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_lat", appHelper.getUserLocation().latitude + "");
        params.put("user_long", appHelper.getUserLocation().longitude + "");
        ApiClient.getService(appHelper).getUserDetail(String.valueOf(appHelper.getUserPreferences().getString("user_id")), params).enqueue(new ApiCallback<UserDetail>() {
            @Override
            public void onResponse(Call<UserDetail> call, Response<UserDetail> response) {
                // Responses arriving after the screen started finishing are ignored.
                if (isFinishing()) return;
                if (response.e()) {
                    // The last-orders preference is updated only for codes up to 300;
                    // buildMainMenuOptions reads it.
                    if (response.a().getCode() <= 300) appHelper.getUserPreferences().put("show_user_last_order", response.a().getUser().getShowMyLastOrders());
                    scheduleRefresh();
                } else if (response.b() == 401) {
                    appHelper.logout();
                } else {
                    scheduleRefresh();
                }
            }

            @Override
            public void onFailure(Call<UserDetail> call, Throwable t) {
                if (!isFinishing()) scheduleRefresh();
            }
        });
    }

    /**
     * Returns silently without a helper or network, in which case no payment step appears.
     */
    private void fetchBotShopDetails() {
        if (appHelper == null) return;
        if (!appHelper.isNetworkAvailable()) return;
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", appHelper.getAuthToken());
        // Coordinates are always sent as 0.0.
        params.put("latitude", "0.0");
        params.put("longitude", "0.0");
        ApiClient.getService(appHelper).getBotShopDetails(shopId, params).enqueue(new ApiCallback<BotShopDetailsBean>() {
            @Override
            public void onResponse(Call<BotShopDetailsBean> call, Response<BotShopDetailsBean> response) {
                if (appHelper == null) return;
                removeLoadingMessage();
                if (response.e()) {
                    // A code up to 300 stores the payment validation flag before the payment
                    // messages are built, so canUsePayment already sees it.
                    if (response.a().getCode() <= 300) {
                        validatePaymentMethod = response.a().getShop().getValidatePaymentMethod();
                        showPaymentMessages();
                    } else {
                        appHelper.showMessage(response.a().getMessage());
                    }
                } else if (appHelper != null) {
                    if (response.a() != null && response.a().getMessage() != null) {
                        appHelper.showMessage(response.a().getMessage());
                    } else {
                        appHelper.showNetworkError();
                    }
                }
            }

            @Override
            public void onFailure(Call<BotShopDetailsBean> call, Throwable t) {
                if (appHelper == null) return;
                removeLoadingMessage();
                appHelper.showNetworkError();
            }
        });
    }

    /**
     * Replaces the loading bubble from addDateMessage with the welcome messages.
     */
    private void refreshAndShowMenu() {
        removeLoadingMessage();
        showWelcome();
    }

    private void dismissCouponDialog() {
        if (couponDialog != null && couponDialog.isOpen()) couponDialog.close();
    }

    /**
     * Non-refresh calls show a loading bubble and then the coupon step. The response or failure
     * removes that bubble. Refresh calls show no bubble and update the coupon list in place.
     * Non-service shops use order_type "1", while service shops and a bare shopId use "2".
     */
    public void fetchCheckDiscount(boolean isRefresh, boolean hasCouponList) {
        // Without network nothing is sent and, for a non-refresh call, no loading bubble or coupon
        // step appears.
        if (appHelper == null || !appHelper.isNetworkAvailable()) return;
        if (!isRefresh) showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("current_user_id", appHelper.getUserId());
        params.put("auth_token", appHelper.getAuthToken());

        // The shop's own id is used when set, otherwise the intent's; with neither shop nor
        // shopId, shop_id and order_type are left out.
        if (shop != null) {
            params.put("shop_id", shop.getVShopId() != null ? shop.getVShopId() : shopId);
            params.put("order_type", shop.isPrilariaService() ? "2" : "1");
        } else if (shopId != null) {
            params.put("shop_id", shopId);
            params.put("order_type", "2");
        }

        if (!TextUtils.isEmpty(shopBranchId)) params.put("shop_branch_id", shopBranchId);
        ApiClient.getService(appHelper).checkDiscount(appHelper.getUserId(), params).enqueue(new ApiCallback<CheckDiscountBean>() {
            @Override
            public void onResponse(Call<CheckDiscountBean> call, Response<CheckDiscountBean> response) {
                if (appHelper == null) return;
                try {
                    if (!isRefresh) removeLoadingMessage();
                    if (response.e()) {
                        // A code up to 300 replaces discountData before the list is redrawn or the
                        // coupon step is sent.
                        if (response.a().getCode() <= 300) {
                            discountData = response.a();
                            if (isRefresh) showCouponList(hasCouponList);
                            else showCouponOptions();
                        } else {
                            appHelper.showMessage(response.a().getMessage());
                        }
                    } else {
                        appHelper.showMessage(appHelper.getErrorMessage(response.f()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CheckDiscountBean> call, Throwable t) {
                if (appHelper == null) return;
                if (!isRefresh) removeLoadingMessage();
                appHelper.showNetworkError();
            }
        });
    }

    /**
     * fetchShopDetails: To fetch the information of selected shop
     *
     * @param mShopDetailType Defining shop or menu detail
     */
    private void fetchShopDetails(ShopDetailType mShopDetailType) {
        if (mShopDetailType == ShopDetailType.MenuDetail) showLoading();
        HashMap<String, String> builder = new HashMap<>();
        // The shop's trimmed id is used when it is non-empty, otherwise the intent's shop id; it
        // is also stored in AppConstants.CURRENT_SHOP_ID.
        String mShopId = ((shop != null) && (!TextUtils.isEmpty(shop.getVShopId()))) ? shop.getVShopId().trim() : shopId;
        builder.put("vShopId", mShopId);
        AppConstants.CURRENT_SHOP_ID = mShopId;
        // A shop that is not a service shop sends its full details and type 1; a service shop or
        // no shop sends only the id and type 2.
        if (shop != null && !shop.isPrilariaService()) {
            builder.put("vShopId", mShopId);
            builder.put("vName", shop.getVName());
            builder.put("vAddress", String.valueOf(shop.getVAddress()));
            builder.put("latitude", String.valueOf(shop.getLatitude()));
            builder.put("longitude", String.valueOf(shop.getLongitude()));
            builder.put("vShopPic", String.valueOf(shop.getVShopPic()));
            builder.put("vType", String.valueOf(shop.getVType()));
            builder.put("vDataSource", String.valueOf(shop.getVDataSource()));
            builder.put("vPhone", shop.getVPhone() == null ? "" : shop.getVPhone());
        }
        builder.put("type", (shop != null && !shop.isPrilariaService()) ? "1" : "2");
        builder.put("iUserId", String.valueOf(appHelper.getUserPreferences().getString("user_id")));
        builder.put("language", String.valueOf(appHelper.getLanguage()));
        builder.put("vLanguage", appHelper.getLanguage());
        builder.put("user_lat", "" + appHelper.getUserLocation().latitude);
        builder.put("user_long", "" + appHelper.getUserLocation().longitude);
        Logger.debug("Params:" + builder);
        ApiClient.getService(appHelper).getShopDetails(builder).enqueue(new ApiCallback<ShopDetails>() {
            @Override
            public void onResponse(Call<ShopDetails> call, Response<ShopDetails> response) {
                try {
                    if (appHelper != null && !isFinishing()) {
                        if (mShopDetailType == ShopDetailType.MenuDetail) removeLoadingMessage();
                        if (response.e()) {
                            // A code of 300 or above shows an alert and stops.
                            if (response.a().getCode() >= 300) {
                                showAlert(response.a().getMessage(), getResources().getString(R.string.app_name));
                                return;
                            }
                            if (response.a().getCode() <= 300) {
                                // Lower codes store the details in the shared singleton and,
                                // through storeShopDetails, set shop when still null, which
                                // proceedToOrder then relies on.
                                appSingleton.shopDetails = response.a();
                                appSingleton.shopDetails.setFromBoat(true);
                                storeShopDetails(response);
                                switch (mShopDetailType) {
                                    case ShopDetail:
                                        proceedToOrder();
                                        break;
                                    case MenuDetail:
                                        // The menu screen's result comes back as request 104.
                                        startActivityForResult(new Intent(BotActivity.this, MenuOrderActivity.class), 104);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                appHelper.hideProgress();
                                showAlert(response.a().getMessage(), getString(R.string.app_name));
                            }
                        } else {
                            if (appHelper == null || appSingleton == null || isFinishing()) return;
                            appHelper.hideProgress();
                            // On other responses the shared shop details are reset to an empty
                            // object before the alert.
                            appSingleton.shopDetails = new ShopDetails();
                            showAlert(appHelper.getErrorMessage(response.f()), getString(R.string.app_name));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ShopDetails> call, Throwable t) {
                try {
                    if (appHelper != null) {
                        if (mShopDetailType == ShopDetailType.MenuDetail) removeLoadingMessage();
                        appHelper.hideProgress();
                        showAlert(getString(R.string.msg_error_server_issue), getString(R.string.app_name));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * shop must be non-null, which storeShopDetails makes sure of before this runs.
     */
    private void proceedToOrder() {
        if (shop.isPrilariaService()) openCreateOrderWithShop();
        else startCreateOrder();
    }

    /*
     * 8) ACTIVITY RESULT FLOW
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying the pickup extra set to true is treated as a pickup location, whatever
        // the request code.
        boolean isCourierPickup = data != null && data.hasExtra(AppConstants.EXTRA_IS_PICKUP) && data.getBooleanExtra(AppConstants.EXTRA_IS_PICKUP, false);
        if (resultCode == RESULT_OK && data != null && (requestCode == 101 || isCourierPickup)) {
            LocationResultData result = LocationResultData.fromIntent(data);
            // Courier users must pick a shop; a plain location only shows the restriction.
            if (AppHelper.getUserType() == UserType.COURIER && result.getShop() == null) {
                getCourierHelper().showCourierRestriction();
                return;
            }
            if (result.getShop() != null) shopBranchId = result.getShop().getShopBranchId();
            String addressText = result.getAddress();
            // Pickup is decided by the tapped option's map type or the pickup extra; a pickup with
            // a shop continues as a shop pickup, and one without continues as a map pickup with
            // the floor as recipient details.
            if (getOpenMapType2(currentParentIndex, currentIndex) == OpenMapType.PICKUP || isCourierPickup) {
                applyLocationResult(result, true);
                if (result.getShop() != null) handleShopResult(result.getShop());
                else handlePickupLocation(addressText, null, result.getFloor());
            } else {
                // A dropoff floor is put in front of the address, so floor 3 and address Main St
                // show as 3 Main St.
                if (!TextUtils.isEmpty(result.getFloor())) addressText = result.getFloor() + " " + result.getAddress();
                applyLocationResult(result, false);
                handleDropoffLocation(addressText, null);
            }
        } else if (resultCode == RESULT_OK && requestCode == 102 && data != null) {
            // The order instruction from the share screen is shown as the shared location text.
            String orderInstruction = data.getStringExtra(AppConstants.EXTRA_ORDER_INSTRUCTION);
            showPackageLocationPopup(data);
            handleShareLocation(orderInstruction, null);
        } else if (resultCode == RESULT_OK && requestCode == 103 && data != null) {
            // The shop list result is stored even without a shop, but only a result with a shop
            // moves the chat on.
            LocationResultData result = LocationResultData.fromIntent(data);
            if (result.getShop() != null) shopBranchId = result.getShop().getShopBranchId();
            applyLocationResult(result, true);
            if (result.getShop() != null) handleShopResult(result.getShop());
        } else if (resultCode == RESULT_OK && requestCode == 1023) {
            // closeBot declares JSONException, so it runs through AppHelper.runSafely.
            AppHelper.runSafely(this::closeBot);
        } else if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 104)) {
            // Create-order and menu results are passed back to this screen's caller before it
            // closes.
            if (data != null) setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Restart starts a new conversation; close behaves like the back key.
        if (id == R.id.btnRestart) {
            Analytics.getInstance().logClick();
            restartBot();
        } else if (id == R.id.ivClose) {
            Analytics.getInstance().logClick();
            onBackPressed();
        }
    }
}
