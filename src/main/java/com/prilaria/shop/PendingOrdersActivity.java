/*
 * Lists the shop's pending orders, which are held on the application object, and opens a customer
 * chat for the order the user taps. onCreate binds the views, then loads the shared list and
 * attaches an adapter. It registers a local receiver and only then asks for a refresh. Each
 * completion broadcast reloads the list from the application object into the adapter and updates
 * the empty state. Taps from the adapter go through onOfferClicked to openOrderChat, which checks
 * network, location, courier status and bounds, logs analytics and starts ChatActivity with the
 * order id and offer data.
 */
package com.prilaria.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.SendOfferData;
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean;
import com.prilaria.bean.couriernotification.PointDetails;
import com.prilaria.chat.ChatActivity;
import com.prilaria.courier.PendingOrderAdapter;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.LocaleHelper;
import com.prilaria.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.analytics.Analytics.AnalyticsScreen;
import app.common.AppConstants;
import app.common.Utils;
import app.common.ViewUtils;
import app.extensions.ViewUtilsKt;

import org.json.JSONException;

import com.prilaria.BaseActivity;

/**
 * Shows the shop's pending orders.
 */
public class PendingOrdersActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Replaced with the application's current notifications in initData and on each refresh
     * broadcast. The adapter is handed the same reference.
     */
    private List<PendingOrderNotificationBean> pendingOrders = new ArrayList<>();
    private PrilariaApp app;
    private PendingOrderAdapter pendingOrdersAdapter;
    private TextView emptyMessageView;
    private LinearLayout emptyLayout;

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other view does nothing.
        if (v.equals(backButton)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_orders);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // onDestroy does nothing else: unregisterRefreshReceiver runs super.onDestroy first and
        // then removes the receiver.
        Utils.runSafely(this::unregisterRefreshReceiver);
    }

    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rvPendingOrder);
        emptyLayout = findViewById(R.id.layNDF);
        emptyMessageView = findViewById(R.id.txtNDF);
        // In right-to-left locales the back arrow is mirrored so it points toward the start edge.
        if (new LocaleHelper(this).isRTL()) ViewUtilsKt.flipHorizontally(backButton);
    }

    private void initData() {
        app = (PrilariaApp) getApplicationContext();

        Bundle bundle = getIntent().getExtras();
        // Without this extra the title keeps whatever text the layout gives it.
        if (bundle != null && bundle.containsKey(AppConstants.EXTRA_TITLE))
            titleView.setText(bundle.getString(AppConstants.EXTRA_TITLE));

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(ViewUtils.getDefaultItemAnimator());
        pendingOrders = app.pendingOrdersBean.getNotifications();

        // Must run after app and pendingOrders are set, since it reads the message and the list
        // size from them.
        updateEmptyState();
        pendingOrdersAdapter = new PendingOrderAdapter(pendingOrders, this::onOfferClicked);
        recyclerView.setAdapter(pendingOrdersAdapter);
        // Registered before the refresh request is sent, so a completion broadcast that comes back
        // afterwards finds the receiver in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_complete_pending_order"));

        objUtils.sendBroadcast("refresh_pending_order");
    }

    /**
     * When the user clicks an offer, checks whether an offer can be sent
     * and if so opens the customer chat
     */
    private void openOrderChat(int pos) throws JSONException {
        // Each guard returns silently, so a tap under any failed condition opens nothing and shows
        // no message.
        if (isFinishing()) return;
        if (!Utils.isNetworkAvailable(this) || !objUtils.getLocInfo().isLocationReady()) return;
        if (objUtils.isCourierBlocked()) return;
        // Bounds check on the tapped row: with 3 orders, any pos of 3 or more returns here.
        if (pendingOrders.size() <= 0 || pendingOrders.size() <= pos) return;
        PendingOrderNotificationBean order = pendingOrders.get(pos);
        // Logged before the chat opens. trackOrderView catches its own exceptions, so an analytics
        // failure cannot stop the chat.
        trackOrderView(pos, pendingOrders.size(), order.orderId,order.distUserPickup,order.distPickupDropoff);

        //Send generated offer data to chat
        String prefixPickup = "", prefixDropoff = "", prefixShop = "";
        // Each icon prefix stays an empty string when its point details are null or carry no icon.
        if (order.pickupPointDetails != null && !TextUtils.isEmpty(order.pickupPointDetails.getIcon()))
            prefixPickup = order.pickupPointDetails.getIcon();

        if (order.dropoffPointDetails != null && !TextUtils.isEmpty(order.dropoffPointDetails.getIcon()))
            prefixDropoff = order.dropoffPointDetails.getIcon();

        if (order.courierPointDetails != null && !TextUtils.isEmpty(order.courierPointDetails.getIcon()))
            prefixShop = order.courierPointDetails.getIcon();

        SendOfferData data = new SendOfferData(0, prefixPickup, prefixDropoff, prefixShop, order.m4BDetails);
        Intent chatIntent = new Intent(this, ChatActivity.class);
        chatIntent.putExtra(AppConstants.EXTRA_ORDER_ID, order.orderId);
        chatIntent.putExtra(AppConstants.EXTRA_SEND_OFFER_DATA, data);
        startActivity(chatIntent);
    }

    /**
     * Reloads the pending orders when a refresh broadcast is received
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the completion action reloads the list. updateEmptyState below still runs for
            // any intent this receiver gets.
            if (intent.getAction().equalsIgnoreCase("refresh_complete_pending_order")) {
                pendingOrders = app.pendingOrdersBean.getNotifications();
                if (pendingOrdersAdapter != null) {
                    // The adapter gets the new list reference before notifyDataSetChanged, so it
                    // redraws from the current data.
                    pendingOrdersAdapter.setPendingOrders(pendingOrders);
                    pendingOrdersAdapter.notifyDataSetChanged();
                }
            }
            updateEmptyState();
        }
    };

    /**
     * Unregister receiver
     */
    private void unregisterRefreshReceiver() throws JSONException {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Track offer's open from pendingOrder tab
     */
    private void trackOrderView(int position,int count,String orderId,double distUserPickup,double distPickupDropoff)
    {
        // Track Offer's open
        try {
            // The row is logged one-based, so tapped row 0 is sent as 1. It is sent with the list
            // size, whether any active order exists, the distances, and the shop's id and English
            // name.
            Analytics.getInstance().logOfferOpened(AnalyticsScreen.SERVICEWAITINGORDERTAB.getValue(),
                    position + 1,
                    count,
                    AppConstants.activeOrders.size() > 0,
                    distUserPickup,
                    distPickupDropoff,orderId, app.pendingOrdersBean.getShop().getVShopId(), app.pendingOrdersBean.getShop().getVEnName());
        }catch (Exception ex){}
    }

    private void onOfferClicked(int pos)
    {
        // Wrapped in Utils.runSafely because openOrderChat declares JSONException, which this
        // adapter callback cannot throw.
        Utils.runSafely(() -> this.openOrderChat(pos));
    }

    /**
     * Update message and blank state layout based on availability of data
     */
    private void updateEmptyState()
    {
        // The application's message is used when non-empty; otherwise the default no-pending-order
        // hint is shown. The text is set even when orders exist, but it stays hidden then.
        this.emptyMessageView.setText(TextUtils.isEmpty(app.pendingOrdersBean.getMessage())?getString(R.string.hint_no_pending_order_found):app.pendingOrdersBean.getMessage());
        // An empty list shows the empty layout in place of the list; any other size shows the
        // list.
        if (pendingOrders.size()==0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
        else {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
