/*
 * Passes an order submission result to each callback in a static list shared by all instances.
 * Each instance holds a key, an OrderFlow and an optional extra, and dispatch calls
 * onSubmitSuccess when extra is set and onSubmitFailure when it is null.
 */
package app.order2;

import app.common.Utils;
import app.common.OrderFlow;

import app.adapter.OrderCallback;

import java.util.ArrayList;

import org.json.JSONException;

public class PendingCallbacks {
    /**
     * Because the list is static, registrations outlive any single instance. Duplicates are kept
     * and each copy is called, and remove drops only the first match.
     */
    private static ArrayList<OrderCallback> callbacks = new ArrayList<>(3);
    private String key;
    private OrderFlow data;
    private String extra;

    public PendingCallbacks(String key, OrderFlow data) {
        this.key = key;
        this.data = data;
    }

    public PendingCallbacks(String key, OrderFlow data, String extra) {
        this.key = key;
        this.data = data;
        this.extra = extra;
    }

    private static void removeCallback(OrderCallback callback) throws JSONException {
        callbacks.remove(callback);
    }

    public static void unregister(OrderCallback callback) {
        Utils.runSafely(() -> removeCallback(callback));
    }

    public static void register(OrderCallback listener) {
        callbacks.add(listener);
    }

    public void dispatch() {
        for (int i = 0; i < callbacks.size(); i++) {
            if (extra != null) callbacks.get(i).onSubmitSuccess(key, data, extra);
            else callbacks.get(i).onSubmitFailure(key, data);
        }
    }
}
