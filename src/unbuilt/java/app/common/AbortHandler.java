package app.common;

import android.content.Context;

import app.dialog.ConfirmListener;

import com.prilaria.bean.MyOrdersActive;

/**
 * Keeps a per-order abort flag for card payments. Active orders that still carry the flag
 * are reported as payment_aborted and their flag is cleared.
 */
public class AbortHandler {
    /**
     * Flags are stored per order under this prefix followed by the order id, so each order has its
     * own preference key.
     */
    private String keyPrefix = "abort_";
    private Utils store;

    public AbortHandler(Context context) {
        store = new Utils(context);
    }

    /**
     * Stores the abort flag for the given order, or removes it when the flag is false.
     */
    public void setAbortFlag(String orderId, boolean flag) {
        // A false flag removes the key instead of storing false, so cleared orders leave no entry
        // behind.
        if(!flag) store.getPrefs().remove(keyPrefix + orderId);
        else store.getPrefs().putBoolean(keyPrefix + orderId, flag);
    }

    /**
     * Reports every active order that still has an abort flag as payment_aborted and clears its flag.
     */
    public void abortPendingOrders() {
        for (int i = 0; i < AppConstants.activeOrders.size(); i++) {
            MyOrdersActive activeOrder = AppConstants.activeOrders.get(i);
           // Orders whose key was never set or was removed read as false here and are skipped.
           if (store.getPrefs().getBoolean(keyPrefix + activeOrder.getIOrderId())) {
                // Without a connection the flag is kept, so the order is retried on a later call.
                if (store.isNetworkConnected()) {
                    // we can send payment status aborted on network , if no network we just ignore the case for now
                    store.sendPaymentStatus(AppConstants.PaymentStatus.paymentAbortedStatus, "credit_card", "" + activeOrder.getIOrderId(), "aborted after killed the app", false);
                    setAbortFlag(activeOrder.getIOrderId(), false); // clear the flag so the order is not reported again
                }
            }
        }
    }

    /**
     * Same as {@link #abortPendingOrders()}, notifying the listener after each reported order.
     */
    public void abortPendingOrdersWithCallback(ConfirmListener confirmListener) {
        for (int i = 0; i < AppConstants.activeOrders.size(); i++) {
            MyOrdersActive activeOrder = AppConstants.activeOrders.get(i);
           // Same check as abortPendingOrders; the listener fires once per reported order, not
           // once per call.
           if (store.getPrefs().getBoolean(keyPrefix + activeOrder.getIOrderId())) {
                if (store.isNetworkConnected()) {
                    // we can send payment status aborted on network , if no network we just ignore the case for now
                    store.sendPaymentStatus(AppConstants.PaymentStatus.paymentAbortedStatus, "credit_card", "" + activeOrder.getIOrderId(), "aborted after killed the app", false);
                    setAbortFlag(activeOrder.getIOrderId(), false); // clear the flag so the order is not reported again
                    // Runs only after the status was sent and the flag cleared, so it never fires
                    // while offline.
                    confirmListener.onConfirm();
                }
            }
        }
    }
}
