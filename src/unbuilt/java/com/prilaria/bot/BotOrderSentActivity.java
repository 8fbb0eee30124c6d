/*
 * Screen for an order already sent by the bot that lets the user cancel it with a chosen reason.
 * onCreate reads the order id from the launching intent and wires the cancel button. A click
 * fetches the cancel reasons, stores them in cancelReasons and opens ReasonDialogFragment. The
 * dialog's onReasonSelected callback then picks a reason from that stored list by position and
 * posts the cancel request. A successful cancel, or a 402 code from either request, closes the
 * screen. Both requests run asynchronously and check that the activity is not finishing before
 * they touch the UI.
 */
package com.prilaria.bot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.bean.CancelReasonBean;
import com.prilaria.bean.CancelReasonMainBean;
import com.prilaria.bean.OrderDeliveredBean;
import com.prilaria.bean.OrderReasonBean;
import com.prilaria.utils.AppConstants;

import java.util.HashMap;
import java.util.Map;

import base.BaseActivity;
import callbacks.ApiCallback;
import dialogs.ReasonDialogFragment;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

public class BotOrderSentActivity extends BaseActivity implements ReasonDialogFragment.Listener {

    /**
     * Stays empty unless readOrderIdFromIntent finds the extra; the value is sent with both the
     * reasons request and the cancel request.
     */
    private String orderId = "";

    /**
     * Set by the reasons response before the dialog is shown, because onReasonSelected indexes
     * into this list by the position the dialog reports.
     */
    private CancelReasonMainBean cancelReasons;

    private MaterialButton cancelButton;

    //region Methods
    private void showReasonDialog(CancelReasonMainBean cancelReasons, int type) {
        // Bundles the reason list, the passed-through dialog type and the delete-order strings
        // into the single bean the dialog is built from.
        OrderReasonBean orderReasonBean = new OrderReasonBean(cancelReasons.getReasons(), type, getString(R.string.lbl_delete_order),
                getString(R.string.masg_ask_to_delete_order),
                getString(R.string.lbl_delete), getString(R.string.lbl_dg_title_cancel));
        DialogFragment addEndorsementDlgFragment = ReasonDialogFragment.newInstance(orderReasonBean);
        // Made non-cancelable so back press or an outside touch does not close the dialog without
        // a choice.
        addEndorsementDlgFragment.setCancelable(false);
        // Show Dialog Fragment
        addEndorsementDlgFragment.show(getSupportFragmentManager(), "ShowReasonDialogFragment");
    }

    //Get Cancel Reasons
    private void fetchCancelReasons(final int type, int reasonType, final boolean isCancel) {
        // Without the helper there is no user id or token to send, so nothing is requested and no
        // loader appears.
        if (appHelper == null) {
            return;
        }
        // The loader is shown only when isCancel is true, and both callbacks hide it under the
        // same flag, so the show and hide calls stay paired.
        if (isCancel) {
            appHelper.showLoadingDialog(getString(R.string.app_name), getString(R.string.lbl_dg_loader_loading));
        }
        Map<String, String> params = new HashMap<>();
        params.put("current_user_id", appHelper.getUserId());
        params.put("auth_token", appHelper.getUserPrefs().getString("user_auth_token"));
        params.put("user_id", appHelper.getUserId());
        params.put("order_id", "" + orderId);
        params.put("type", "" + reasonType);
        // enqueue returns at once; one of the callbacks below runs when the request completes.
        ApiClient.getService(appHelper).getCancelReasons(params).enqueue(new ApiCallback<CancelReasonMainBean>(){
            @Override
            public void onFailure(Call<CancelReasonMainBean> call, Throwable t) {
                // Skips all UI work if the screen started finishing while the request was in
                // flight.
                if (!isFinishing() && appHelper != null) {
                    if (isCancel) {
                        appHelper.hideLoading();
                    }
                    appHelper.showGenericError();
                }
            }

            @Override
            public void onResponse(Call<CancelReasonMainBean> call, Response<CancelReasonMainBean> response) {
                if (!isFinishing() && appHelper != null) {
                    if (isCancel) {
                        appHelper.hideLoading();
                    }
                    if (response.isSuccessful()) {
                        // Stored before the code is checked, so an error body also replaces any
                        // earlier list.
                        cancelReasons = response.body();
                        // Codes up to 300 count as success: 200 opens the dialog, 402 closes the
                        // screen, and any other code, such as 500, shows the server's message.
                        if (response.body().getCode() <= 300) {
                            showReasonDialog(cancelReasons, type);
                        } else if (response.body().getCode() == 402) {
                            if (!isDestroyed()) {
                                finish();
                            }
                        } else {
                            appHelper.showErrorMessage(response.body().getMessage());
                        }
                    } else {
                        // HTTP-level failures take their text from the helper's error message
                        // rather than from a parsed body.
                        if (appHelper != null) {
                            appHelper.showErrorMessage(appHelper.getErrorMessage(response.f()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts a cancel request for orderId using the chosen reason's code. The other fields are
     * fixed and mark the request as a popup rejection with status cancel.
     */
    private void rejectOrder(CancelReasonBean reason) {
        if (appHelper != null) {
            appHelper.showLoadingDialog(getString(R.string.app_name), getString(R.string.lbl_dg_loader_loading));
        }
        HashMap<String, String> map = new HashMap<>();
        // Both the buyer id and the current user id come from the same stored user_id preference.
        map.put("iBuyerId", appHelper.getUserPrefs().getString("user_id"));
        map.put("iOrderId", orderId);
        map.put("current_user_id", appHelper.getUserPrefs().getString("user_id"));
        map.put("reject_popup", "1");
        map.put("reject_reason", "Courier Withdrew");
        map.put("vStatus", "cancel");
        map.put("cancel_reason", reason.getCode());

        ApiClient.getService(appHelper).cancelOrder(String.valueOf(orderId), map).enqueue(new ApiCallback<OrderDeliveredBean>(){
            @Override
            public void onFailure(Call<OrderDeliveredBean> call, Throwable t) {
                if (!isFinishing() && appHelper != null) {
                    // The try block means any exception from the helper calls is printed instead
                    // of escaping the callback.
                    try {
                        appHelper.hideLoading();
                        appHelper.showGenericError();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(Call<OrderDeliveredBean> call, Response<OrderDeliveredBean> response) {
                if (!isFinishing() && appHelper != null) {
                    try {
                        if (response.isSuccessful()) {
                            appHelper.hideLoading();
                            final OrderDeliveredBean assignedDetails = response.body();
                            // The thresholds differ from the reasons request: up to 250 means
                            // cancelled and the screen closes. 300 or 400 shows the server
                            // message, or a generic error when the message is empty. 402 closes
                            // the screen. Any other code, for example 260, shows the message as
                            // is.
                            if (assignedDetails.getCode() <= 250) {
                                finish();
                            } else if (assignedDetails.getCode() == 300 || assignedDetails.getCode() == 400) {
                                if (!TextUtils.isEmpty(assignedDetails.getMessage())) {
                                    appHelper.showErrorMessage(assignedDetails.getMessage());
                                } else {
                                    appHelper.showGenericError();
                                }
                            } else if (response.body().getCode() == 402) {
                                if (!isDestroyed()) {
                                    finish();
                                }
                            } else {
                                appHelper.showErrorMessage(assignedDetails.getMessage());
                            }
                        } else {
                            // The loader is hidden on every branch before an error is shown, so it
                            // is not left on screen.
                            appHelper.hideLoading();
                            if (appHelper != null) {
                                appHelper.showErrorMessage(appHelper.getErrorMessage(response.f()));
                            }
                        }
                    } catch (Exception pE) {
                        pE.printStackTrace();
                    }
                }
            }
        });
    }

    private void readOrderIdFromIntent() {
        // A null intent or a missing extra leaves orderId unchanged.
        if (getIntent() != null && getIntent().hasExtra(AppConstants.EXTRA_ORDER_ID)) {
            orderId = getIntent().getStringExtra(AppConstants.EXTRA_ORDER_ID);
        }
    }


    private void setupCancelButton() {
        cancelButton = (MaterialButton) findView(R.id.btnCancel);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View view) {
        // Three arguments: 0 is the dialog type passed to showReasonDialog, 3 is sent to the
        // server as the "type" parameter, and true makes the fetch show and hide the loader.
        fetchCancelReasons(0, 3, true);
    }

    //endregion

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupCancelButton looks up btnCancel.
        setContentView(R.layout.activity_bot_order_sent);

        readOrderIdFromIntent();
        setupCancelButton();
    }

    @Override
    public void onReasonSelected(int type, int position) {
        // The type argument is ignored; position must be a valid index into the list stored by
        // fetchCancelReasons.
        rejectOrder(cancelReasons.getReasons().get(position));
    }

    @Override
    public void onReasonDialogDismissed(int type) {

    }
    //endregion

}
