/*
 * Callback pair reporting whether an order submission succeeded, with its flow and token.
 */
package app.adapter;

import app.common.OrderFlow;

public interface OrderCallback {
    void onSubmitSuccess(String successMessage, OrderFlow flow, String token);
    void onSubmitFailure(String errorMessage, OrderFlow flow);
}
