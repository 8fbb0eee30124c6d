/*
 * Shows a bottom-sheet confirmation for one chat option, identified by a menu item id, with its
 * message and positive-button text picked by that id. For cancel, change courier and withdraw, a
 * positive tap posts the user id, order id and a per-action type code to the cancel-reasons
 * endpoint and keeps the buttons locked while waiting. On a success code it either opens a service
 * manual dialog first or goes straight to a success-icon animation, whose end dismisses the sheet
 * and reports the action, request type and response to the listener. Other actions report only
 * their id through onActionSelected and dismiss. The arguments are read in onCreate, before
 * bindViews uses the action id.
 */
package com.prilaria.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilaria.R;
import com.prilaria.bean.CancelReasonMainBean;
import com.prilaria.bean.ServiceManualDataBean;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;

import app.common.AppConstants;
import app.common.Utils;

import app.dialog.DialogUtils;

import network.ApiClient;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.LifecycleKt;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.ViewUtils;

public class ChatOptionMenuConfirmationDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    // View states used by setLoadingState
    private final int stateIdle = 3;
    private final int stateError = 4;
    private final int stateLoading = 1;
    private final int stateSubmitting = 2;
    /**
     * Key handed to the service manual dialog and matched in onReasonListReceived; the success
     * animation starts from that callback only when this exact key comes back.
     */
    private final String reasonListKey = "CancelReasonList";
    public Utils appHelper;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    /**
     * Set from every successful HTTP response body, whatever its code, and passed to the listener
     * as the selected reason.
     */
    private CancelReasonMainBean selectedReason;
    /**
     * Menu item id from the "data" argument; -1 means none was given, and bindViews then dismisses
     * the sheet.
     */
    private int actionType = -1;
    /**
     * Request type of the submitted action, stored only once the server returns a success code, so
     * onConfirmed reports it.
     */
    private int requestType;
    private ConfirmationListener listener;
    private String orderId;
    private ConstraintLayout goOfflineLayout;
    private SwitchCompat offlineSwitch;
    private FrameLayout positiveLayout;
    private ImageView successIcon;
    private ProgressBar progressBar;

    private void bindViews(View view) {
        messageView = view.findViewById(R.id.tvMessage);
        negativeButton = view.findViewById(R.id.tvNegative);
        positiveButton = view.findViewById(R.id.tvPositive);
        goOfflineLayout = view.findViewById(R.id.clGoOffline);
        offlineSwitch = view.findViewById(R.id.ivSwitchOffline);
        positiveLayout = view.findViewById(R.id.flPositive);
        successIcon = view.findViewById(R.id.ivSuccess);
        progressBar = view.findViewById(R.id.pbPending);

        if (actionType != -1) {
            String msg = getConfirmMessage(actionType);
            String positiveBtnMsg = getConfirmButtonText(actionType);
            messageView.setText(msg);
            positiveButton.setText(positiveBtnMsg);

            // The go-offline row appears only for goods delivered while the courier is online; its
            // switch state is exposed through isOfflineChecked.
            if(shouldShowGoOffline()) {
                goOfflineLayout.setVisibility(View.VISIBLE);
            }

            // Clicks go on the positive frame, not its text, so onClick matches flPositive, and
            // the frame is what the loading state disables.
            positiveLayout.setOnClickListener(this);
            negativeButton.setOnClickListener(this);
        } else {
            dismiss();
        }
    }

    /**
     * Stores the action id under "data" and the order id under the shared order-id key; onCreate
     * reads both back by the same keys.
     */
    public static ChatOptionMenuConfirmationDialogFragment newInstance(int type, String orderId) {
        Bundle args = new Bundle();
        args.putInt("data", type);
        args.putString(AppConstants.orderIdKey, orderId);

        ChatOptionMenuConfirmationDialogFragment fragment = new ChatOptionMenuConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requestType is what the listener later receives and mType is the type sent to the server.
     * Nothing happens while the helper is null; otherwise the sheet locks before the call is
     * queued.
     */
    private void submitRequest(final int requestType, final int mType) {
        if (appHelper == null) return;

        setLoadingState(stateLoading);

        Map<String, String> map = new HashMap<>();
        map.put("current_user_id", AppPrefs.getUserId());
        map.put("user_id", AppPrefs.getUserId());
        // Concatenating with an empty string sends the text "null" instead of failing when no
        // order id was given.
        map.put("order_id", "" + orderId);
        map.put("type", "" + mType);

        ApiClient.getService().getCancelReasons(map).enqueue(new Callback<CancelReasonMainBean>() {
            @Override
            public void onResponse(Call<CancelReasonMainBean> call, Response<CancelReasonMainBean> response) {
                // The response can arrive after the host has gone; returning here keeps the
                // callback from touching views or calling requireActivity on a finishing activity.
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                if (appHelper != null) {
                    if (response.isSuccessful()) {
                        selectedReason = response.body();

                        // Codes up to 300 count as success. Example: a body with code 200 and a
                        // non-empty manual hash shows the manual dialog first, and the success
                        // animation starts only when that dialog calls back with the reasons-list
                        // key.
                        if (response.body().getCode() <= 300) {
                            ChatOptionMenuConfirmationDialogFragment.this.requestType = requestType;
                            String hash = appHelper.getServiceManualHash(response.body());
                            if (!TextUtils.isEmpty(hash)) {
                                ServiceManualDataBean dataBean = new ServiceManualDataBean(reasonListKey, hash);
                                DialogUtils.showServiceManualDialog(requireActivity(), dataBean,
                                        key -> {
                                            onReasonListReceived(key);
                                            return null;
                                        },
                                        LifecycleKt.getCoroutineScope(getLifecycle()));
                            } else {
                                playSuccessAnimation();
                            }
                        } else if (response.body().getCode() == 402) {
                            setLoadingState(stateIdle);
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                getActivity().finish();
                            }
                        } else {
                            // Any other code unlocks the sheet and shows the message from the
                            // response body.
                            setLoadingState(stateIdle);
                            DialogUtils.showMessageDialog(requireContext(), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP response shows error text derived from the error body,
                        // titled with the app name.
                        setLoadingState(stateIdle);
                        DialogUtils.showDialogWithTitle(getContext(), Utils.getOrDefaultError(getContext(), response.errorBody()), getString(R.string.app_name));
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelReasonMainBean> call, Throwable t) {
                // A network or parsing failure unlocks the sheet and shows a generic server error.
                if (getActivity() == null || getActivity().isFinishing() || appHelper == null) return;
                setLoadingState(stateIdle);
                DialogUtils.showServerErrorDialogSafely(requireContext());
            }
        });
    }

    /**
     * Dismisses before calling back, so the listener runs with the sheet already closing;
     * requestType and selectedReason are the values from the last successful response.
     */
    private void notifyConfirmed() {
        dismiss();
        if (listener != null) {
            listener.onConfirmed(actionType, requestType, selectedReason);
        }
    }

    /**
     * The loading state hides the positive text and disables the positive area and cancel, which blocks a second submit
     * while the request is in flight. The idle state restores both.
     */
    private void setLoadingState(int state) {
        switch (state) {
            case stateLoading:
                negativeButton.setEnabled(false);
                positiveLayout.setEnabled(false);
                positiveButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Kept invisible rather than gone, so the icon stays laid out and the later scale
                // animation around its centre has a size to work from.
                successIcon.setVisibility(View.INVISIBLE);
                break;
            case stateSubmitting:
                break;
            case stateIdle:
                progressBar.setVisibility(View.GONE);
                successIcon.setVisibility(View.INVISIBLE);
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setEnabled(true);
                positiveLayout.setEnabled(true);
                break;
        }
    }

    /**
     * Without a network nothing happens and the sheet stays as it is. Each action maps to a
     * request type and a server type: cancel sends (0, 4), change courier (2, 1) and withdraw (1,
     * 2); other ids are ignored.
     */
    private void submitAction() {
        if (Utils.isNetworkAvailable(requireContext())) {
            switch (actionType) {
                case R.id.action_cancel_order:
                    submitRequest(0, 4);
                    break;
                case R.id.action_change_courier:
                    submitRequest(2, 1);
                    break;
                case R.id.action_withdraw_order:
                    submitRequest(1, 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unknown ids give an empty string; bindViews calls this only when an action id was passed.
     */
    private String getConfirmMessage(int actionType) {
        switch (actionType) {
            case R.id.action_cancel_order:
                return getString(R.string.masg_ask_to_cancel_order);
            case R.id.action_change_courier:
                return getString(R.string.masg_ask_to_change_courier);
            case R.id.action_withdraw_order:
                return getString(R.string.masg_ask_to_withdraw_order);
            case R.id.action_goods_delivered:
                return getString(R.string.msg_ask_have_you_delivered);
            default:
                return "";
        }
    }

    /**
     * The button labels follow the same cases as getConfirmMessage, again empty for unknown ids.
     */
    private String getConfirmButtonText(int actionType) {
        switch (actionType) {
            case R.id.action_cancel_order:
                return getString(R.string.lbl_delete_order);
            case R.id.action_change_courier:
                return getString(R.string.lbl_yes_change_courier);
            case R.id.action_withdraw_order:
                return getString(R.string.lbl_withdraw_it);
            case R.id.action_goods_delivered:
                return getString(R.string.lbl_yes_i_have_delivered);
            default:
                return "";
        }
    }

    /**
     * The progress bar is hidden before the icon fades in. When the half-second animation ends the
     * sheet dismisses and reports, then resets to idle.
     */
    private void playSuccessAnimation() {
        progressBar.setVisibility(View.GONE);
        animateIn(successIcon, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                notifyConfirmed();
                setLoadingState(stateIdle);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Callback from the service manual dialog; any key other than the reasons-list key is ignored.
     */
    public void onReasonListReceived(String key) {
        switch (key) {
            case reasonListKey:
                playSuccessAnimation();
                break;
        }
    }

    /**
     * Fades from transparent to opaque while scaling from half to full size around the view
     * centre, both over 500 ms after the given delay. Fill-after keeps the final frame once it
     * ends, and the listener receives the set's end event.
     */
    public void animateIn(View view, int delay, Animation.AnimationListener listener) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new FastOutSlowInInterpolator());

        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(delay);

        Animation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setStartOffset(delay);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setAnimationListener(listener);
        view.startAnimation(animationSet);
    }

    public void setConfirmationListener(ConfirmationListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the go-offline switch, so it works only after the views are bound.
     */
    public boolean isOfflineChecked() {
        return offlineSwitch.isChecked();
    }

    public boolean shouldShowGoOffline() {
        return actionType == R.id.action_goods_delivered && Utils.isCourierOnline();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flPositive:
                // Only the three server-backed actions go through submitAction. Every other
                // action, such as goods delivered, goes straight to the listener and the sheet
                // closes without a request.
                switch (actionType) {
                    case R.id.action_change_courier:
                    case R.id.action_cancel_order:
                    case R.id.action_withdraw_order:
                        submitAction();
                        break;
                    default:
                        listener.onActionSelected(actionType);
                        dismiss();
                }
                break;
            case R.id.tvNegative:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created here, so submitRequest and its callbacks, which return early while
        // it is null, do their work only after onCreate.
        appHelper = new Utils(getActivity());

        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                actionType = getArguments().getInt("data");
            }

            if (getArguments().containsKey(AppConstants.orderIdKey)) {
                orderId = getArguments().getString(AppConstants.orderIdKey);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_chat_option_confirmation_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * onConfirmed follows a successful server round trip; onActionSelected is for actions
     * confirmed without a request.
     */
    public interface ConfirmationListener {
        void onConfirmed(int actionType, int requestType, CancelReasonMainBean selectedReason);

        void onActionSelected(int actionType);
    }
}
