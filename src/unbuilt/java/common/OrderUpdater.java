package common;

import android.content.Context;
import android.os.Bundle;

import app.common.AppConstants;
import app.common.Utils;

/**
 * Tells the order lists that an order changed (e.g. it was just paid): the buyer's orders, else
 * the courier's deliveries, refresh; the order id goes along.
 */
public class OrderUpdater {

    private final Utils utils;

    public OrderUpdater(Context context) {
        this.utils = new Utils(context);
    }

    public void update(String orderId, boolean isBuyer) {
        Bundle extras = new Bundle();
        extras.putString(AppConstants.orderIdKey, orderId);
        utils.broadcastWithExtras(isBuyer ? "refresh_myorder" : "refresh_myDelivery", extras);
    }
}
