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
import com.prilaria.courier.CourierOffer;
import com.prilaria.courier.PendingOrderAdapter;
import com.prilaria.utils.AppSingleton;
import com.prilaria.utils.BundleKeys;
import com.prilaria.utils.LocaleHelper;
import com.prilaria.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import analytics.Analytics.AnalyticsScreen;

import org.json.JSONException;

import base.BaseActivity;

/**
 * Shows the shop's pending orders.
 */
public class PendingOrdersActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private List<PendingOrderNotificationBean> pendingOrders = new ArrayList<>();
    private AppSingleton app;
    private PendingOrderAdapter pendingOrdersAdapter;
    private TextView emptyMessageView;
    private LinearLayout emptyLayout;

    @Override
    public void onClick(View v) {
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
        // This goes through runSafely because unregisterRefreshReceiver declares JSONException.
        LocaleHelper.runSafely(this::unregisterRefreshReceiver);
    }

    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rvPendingOrder);
        emptyLayout = findViewById(R.id.layNDF);
        emptyMessageView = findViewById(R.id.txtNDF);
        if (appUtils.isRtl()) appUtils.flipImage(backButton);
    }

    private void initData() {
        app = (AppSingleton) getApplicationContext();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(BundleKeys.KEY_TITLE))
            titleView.setText(bundle.getString(BundleKeys.KEY_TITLE));

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(appUtils.createItemAnimator());
        pendingOrders = app.pendingOrderData.getOrders();

        // This needs the views from initViews and the list just loaded, so it must follow both.
        updateEmptyState();
        pendingOrdersAdapter = new PendingOrderAdapter(pendingOrders,(pos,offer) -> onOfferClicked(pos,offer));
        recyclerView.setAdapter(pendingOrdersAdapter);
        // The receiver is registered before the refresh flag below is set.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_complete_pending_order"));

        appUtils.setFlag("refresh_pending_order");
    }

    /**
     * When the user clicks an offer, checks whether an offer can be sent
     * and if so opens the customer chat
     */
    private void openOrderChat(int pos,CourierOffer offer) throws JSONException {
        // A click can arrive after the activity has started finishing, so it must not open a new
        // screen.
        if (isFinishing()) return;
        // Offers are only sent with a network connection and a ready location, and the click is
        // dropped silently otherwise.
        if (!appUtils.isConnected() || !appUtils.isLocationReady()) return;
        if (appUtils.isOfferBlocked()) return;
        // The position comes from the adapter and may be out of range if the list was reloaded, so
        // it is checked before get().
        if (pendingOrders.size() <= 0 || pendingOrders.size() <= pos) return;
        PendingOrderNotificationBean order = pendingOrders.get(pos);
        // The analytics call turns this into a 1-based position, so pos 0 of 5 orders is logged as
        // 1 of 5.
        trackOrderView(pos, pendingOrders.size(), order.orderId,order.distUserPickup,order.distPickupDropoff);

        //Send generated offer data to chat
        String prefixPickup = "", prefixDropoff = "", prefixShop = "";
        // A missing point or empty icon leaves the prefix as "", and the same rule applies to all
        // three points.
        if (order.pickupPointDetails != null && !TextUtils.isEmpty(order.pickupPointDetails.getIcon()))
            prefixPickup = order.pickupPointDetails.getIcon();

        if (order.dropoffPointDetails != null && !TextUtils.isEmpty(order.dropoffPointDetails.getIcon()))
            prefixDropoff = order.dropoffPointDetails.getIcon();

        if (order.courierPointDetails != null && !TextUtils.isEmpty(order.courierPointDetails.getIcon()))
            prefixShop = order.courierPointDetails.getIcon();

        SendOfferData data = new SendOfferData(0, prefixPickup, prefixDropoff, prefixShop, offer, order.m4BDetails);
        Intent chatIntent = new Intent(this, ChatActivity.class);
        chatIntent.putExtra(BundleKeys.KEY_ORDER_ID, order.orderId);
        chatIntent.putExtra(BundleKeys.KEY_SEND_OFFER_DATA, data);
        startActivity(chatIntent);
    }

    /**
     * Reloads the pending orders when a refresh broadcast is received
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("refresh_complete_pending_order")) {
                // The list is reloaded from the app-wide pending order data, so its contents
                // depend on whatever that holds now.
                pendingOrders = app.pendingOrderData.getOrders();
                if (pendingOrdersAdapter != null)
                    pendingOrdersAdapter.notifyDataSetChanged();
            }
            // This runs whenever the receiver is called, even when the action does not match.
            updateEmptyState();
        }
    };

    /**
     * Unregister receiver
     */
    private void unregisterRefreshReceiver() throws JSONException {
        // This is the only place the base class onDestroy runs, and it runs before the receiver is
        // removed.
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
            // Any failure while logging, such as missing shop data, is swallowed so the chat still
            // opens.
            Analytics.getInstance().logOfferOpened(AnalyticsScreen.SERVICEWAITINGORDERTAB.getValue(),
                    position + 1,
                    count,
                    BundleKeys.activeOrderList.size() > 0,
                    distUserPickup,
                    distPickupDropoff,orderId, app.pendingOrderData.getShop().getVShopId(), app.pendingOrderData.getShop().getVEnName());
        }catch (Exception ex){}
    }

    private void onOfferClicked(int pos,CourierOffer offer)
    {
        // openOrderChat declares JSONException, so it is wrapped in runSafely instead of a try
        // block here.
        LocaleHelper.runSafely(() -> this.openOrderChat(pos,offer));
    }

    /**
     * Update message and blank state layout based on availability of data
     */
    private void updateEmptyState()
    {
        // An empty message from the pending order data falls back to the default no-orders text.
        this.emptyMessageView.setText(TextUtils.isEmpty(app.pendingOrderData.getMessage())?getString(R.string.hint_no_pending_order_found):app.pendingOrderData.getMessage());
        // The empty layout and the list are never both visible.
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
