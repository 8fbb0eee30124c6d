/*
 * Shows a bottom sheet where a courier turns order notifications on or off, both for normal orders
 * and for each subscribed service, then either saves those choices or goes offline. The
 * constructor keeps the caller's preference object and edits a clone of it; buildDialog must run
 * before show2, since it inflates the views, wires the listeners and binds the labels. Each toggle
 * updates the clone, swaps between the save button and the offline block, and recounts which
 * pending orders would still notify. Save posts a multipart form and copies the edited preferences
 * back only on success. Going offline first asks for confirmation in a separate dialog, then posts
 * a notification-off request and clears the online state.
 */
package com.prilaria.courier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.bean.DefaultBean;
import com.prilaria.bean.NotificationBean;
import com.prilaria.bean.OnlineScreenLabels;
import com.prilaria.bean.couriernotification.CourierNotificationPrefDataBean;
import com.prilaria.bean.couriernotification.FilteredOrdersCountBean;
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean;
import com.prilaria.bean.couriernotification.StaticLabelsBean;
import com.prilaria.bean.couriernotification.SubscribeServiceBean;
import com.prilaria.dradelin.GoOfflineWithActiveShiftDialog;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.WrapContentLinearLayoutManager;

import app.common.AppConstants;
import app.common.Utils;
import app.common.UiExtensionsKt;
import app.common.ViewUtils;

import app.dialog.ClientConfig;
import app.dialog.DialogUtils;

import app.graphql.BaseActivity;

import app.push.PushProvider;

import network.ApiClient;

import dispatcher.AssigningStateHolder;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sessionstate.PenaltyPopupState;

import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderNotificationSheet implements View.OnClickListener, Cloneable {

    /**
     * Cast to AppCompatActivity in buildDialog, to BaseActivity for the penalty dialog and to
     * LifecycleOwner when observing, so it must be an activity of those kinds.
     */
    private Context context;

    private View contentView;

    private View offlineLayout;

    private View divider;

    private View subscribeLayout;

    private RecyclerView recyclerView;

    private TextView itemNameText;

    private TextView totalResultText;

    private MaterialButton saveButton;

    private ProgressBar offlineProgress;

    private ProgressBar saveProgress;

    private BottomSheetDialog bottomSheetDialog;

    private SwitchCompat switchNormalOrder;

    private TextView normalTitle, normalDescription;
    private TextView subscribeTitle, subscribeDescription;
    private TextView offlineDescription;

    private SheetListener listener;

    private MaterialButton offlineButton;

    /**
     * Set by the show listener; until then setSheetHeight does nothing.
     */
    private DialogInterface dialog;

    private ImageView closeButton;

    /**
     * Counted only when its first element is a PendingOrderNotificationBean; any other content
     * leaves the pending count at zero.
     */
    private List<?> pendingOrders;

    private SubscribeServiceAdapter adapter;

    /**
     * The same list instance is passed to the adapter, so toggles made here are what the rows
     * display and what saveSettings sends.
     */
    private List<SubscribeServiceBean> subscribedServices;

    private OnlineScreenLabels labels;

    private StaticLabelsBean staticLabels;

    /**
     * prefData is the working copy that the switches edit; originalPrefData is the caller's object
     * and is touched only after a successful save.
     */
    private CourierNotificationPrefDataBean prefData;
    private CourierNotificationPrefDataBean originalPrefData;

    private String emptyText = "";
    private Utils utils;

    public OrderNotificationSheet(Context context,
                                  OnlineScreenLabels labels,
                                  StaticLabelsBean staticLabels,
                                  CourierNotificationPrefDataBean prefData,
                                  List<?> pendingOrders
    ) throws CloneNotSupportedException {
        this.context = context;
        this.labels = labels;
        this.originalPrefData = prefData;
        this.pendingOrders = pendingOrders;
        this.staticLabels = staticLabels;
        // With null prefData the constructor stops here, so prefData and utils stay null and
        // buildDialog cannot be used.
        if (prefData == null) {
            return;
        }
        this.prefData = prefData.clone();
        utils = new Utils(context);
    }

    private void onShowNotificationChanged(CompoundButton compoundButton, boolean isChecked) {
        // Also fires when bindData sets the switch from the stored value, so the button state and
        // the count follow the loaded preference.
        prefData.courierNotificationPref.normalOrder.showNotification = isChecked;
        updateButtonsVisibility();
        updateTotalCount();
    }

    private void onDialogShown(DialogInterface dialog) {
        this.dialog = dialog;
        // The 300 ms delay plus the post inside postSheetHeight give the content a laid-out height
        // before it is measured.
        new Handler().postDelayed(this::postSheetHeight, 300);
    }

    private void updateSheetHeightLater() {
        postSheetHeight();
    }

    /**
     * Caps the sheet at result pixels: with result 1200 and content 1500, the content is shrunk to
     * 1200 and the peek is 1200; with content 900, the peek is 900 and the content keeps its size.
     */
    private void setSheetHeight(int result) {
        if (contentView == null || dialog == null) {
            return;
        }

        int height = contentView.getHeight();

        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        // The sheet is built non-cancelable; it becomes cancelable by back here, but a touch
        // outside still does not close it.
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);

        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);

        if (result < contentView.getHeight()) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = result;
            contentView.setLayoutParams(layoutParams);

            behavior.setPeekHeight(result);
        } else {
            behavior.setPeekHeight(height);
        }

        // Not hideable, so it cannot be dragged away, and it opens fully expanded.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void bindData() {
        itemNameText.setText(prefData.courierNotificationPref.staticLabels.header);
        switchNormalOrder.setChecked(prefData.courierNotificationPref.normalOrder.showNotification);
        normalTitle.setText(prefData.courierNotificationPref.normalOrder.name);
        normalDescription.setText(prefData.courierNotificationPref.normalOrder.description);
        subscribeTitle.setText(prefData.courierNotificationPref.staticLabels.subscribedServicesHeader);
        subscribeDescription.setText(prefData.courierNotificationPref.staticLabels.subscribedServicesDescription);
        saveButton.setText(prefData.courierNotificationPref.staticLabels.saveButton);
        // Offline texts come from the screen labels, not from the preference data.
        offlineDescription.setText(labels.getGoOfflineWarning());
        offlineButton.setText(labels.getOfflineButton());
        // Called last so that the count text uses the switch state set just above.
        updateTotalCount();
    }

    private void setupCloseButton() {
        closeButton = contentView.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this);
    }

    private void setOfflineLoading(boolean loading) {
        // A null close button means buildDialog has not run yet, so no views exist to update.
        if(closeButton == null) {
            return;
        }
        closeButton.setEnabled(!loading);
        switchNormalOrder.setEnabled(!loading);

        if (loading) {
            offlineProgress.setVisibility(View.VISIBLE);
            offlineButton.setAlpha(0.3f);
        } else {
            offlineProgress.setVisibility(View.GONE);
            offlineButton.setAlpha(1f);
        }
    }

    private void setSaveLoading(boolean loading) {
        closeButton.setEnabled(!loading);
        switchNormalOrder.setClickable(!loading);
        if (loading) {
            saveProgress.setVisibility(View.VISIBLE);
            saveButton.setAlpha(0.3f);
        } else {
            saveProgress.setVisibility(View.GONE);
            saveButton.setAlpha(1f);
        }
    }


    private void updateButtonsVisibility() {
        // Save is offered when at least one notification source is on; with everything off, the
        // sheet offers going offline instead.
        boolean shouldShowSaveButton = switchNormalOrder.isChecked();
        if (!shouldShowSaveButton) {
            for (SubscribeServiceBean subscribedServiceBean : subscribedServices) {
                if (subscribedServiceBean.showNotification) {
                    shouldShowSaveButton = true;
                    break;
                }
            }
        }
        if (shouldShowSaveButton) {
            offlineLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    private void postSheetHeight() {
        // The target height is AppConstants.unreadCount less 5 dp; the post defers setSheetHeight
        // until contentView has been laid out.
        int offset = AppConstants.unreadCount - UiExtensionsKt.dpToPx(5);
        contentView.post(() -> setSheetHeight(offset));
    }

    /**
     * A null liveData drives the sheet's own offline spinner, and a non-null one drives the
     * confirmation dialog through its observer; with no network nothing is sent and no spinner
     * starts.
     */
    private void sendOfflineRequest(MutableLiveData<Boolean> liveData, Dialog dialog) {
        if (!Utils.isNetworkAvailable(context)) return;

        if (liveData == null) setOfflineLoading(true);
        else liveData.setValue(true);

        Map<String, String> params = new HashMap<>();
        params.put("current_user", AppPrefs.getUserId());
        params.put("vDeviceToken", utils.getPrefs().getString("device_token"));
        params.put("vTokenType", utils.getPrefs().getStringOrDefault("device_token_provider", PushProvider.FIREBASE.getValue()));
        // bNotification "false" asks the server to stop notifications for this device token.
        params.put("bNotification", "false");

        Call<NotificationBean> notification = ApiClient.getService().updateNotificationStatus(AppPrefs.getUserId(), params);
        notification.enqueue(new Callback<NotificationBean>() {
            @Override
            public void onResponse(Call<NotificationBean> call, Response<NotificationBean> response) {
                // Loading is cleared on every HTTP response, successful or not.
                if (liveData == null) setOfflineLoading(false);
                else liveData.setValue(false);
                if (response.isSuccessful()) {

                    if (dialog != null) {
                        Activity activity = (Activity) context;
                        if (activity != null && !activity.isFinishing()) {
                            dialog.dismiss();
                        }
                    }

                    // Codes up to 300 count as success here; any larger code only clears the
                    // loading state.
                    if (response.body().getCode() <= 300) {
                        dismiss();

                        if (AppConstants.getUserDetail() != null && AppConstants.getUserDetail().getUser() != null) {
                            AppConstants.getUserDetail().getUser().setBNotification(false);
                        }

                        // updateState runs after this flag is written and is given the same prefs
                        // object.
                        utils.getPrefs().putBoolean("pref_is_courier_online", false);
                        AssigningStateHolder.getOrCreate(PrilariaApp.getInstance(), utils.getPrefs()).updateState();

                        if (listener != null)
                            listener.onOfflineSuccess();

                        // The courier service is stopped only after the listener has been told
                        // that the courier went offline.
                        PrilariaApp.getInstance().getCourierStatusManager().stopCourierService();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationBean> call, Throwable t) {
                if (liveData != null) liveData.setValue(false);
                setOfflineLoading(false);
            }
        });
    }

    private void saveSettings() {
        // Also skipped when utils is null, which happens when no preference data was given, or
        // when utils.isClickAllowed refuses the tap.
        if (utils == null || !Utils.isNetworkAvailable(context) || !utils.isClickAllowed()) {
            return;
        }
        setSaveLoading(true);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("current_user", AppPrefs.getUserId());
        multipartBuilder.addFormDataPart("vDeviceToken", utils.getPrefs().getString("device_token"));
        multipartBuilder.addFormDataPart("vTokenType", utils.getPrefs().getStringOrDefault("device_token_provider", PushProvider.FIREBASE.getValue()));
        // Booleans go out as the strings "true" or "false"; each subscribed service adds an id
        // part and a show_notification part, in list order.
        multipartBuilder.addFormDataPart("show_normal_order_notification", prefData.courierNotificationPref.normalOrder.showNotification + "");
        for (SubscribeServiceBean subscribedService : subscribedServices) {
            multipartBuilder.addFormDataPart("subscribed_services[][id]", subscribedService.id);
            multipartBuilder.addFormDataPart("subscribed_services[][show_notification]", subscribedService.showNotification + "");
        }

        Call<DefaultBean> notification = ApiClient.getService().updateCourierPreferences(AppPrefs.getUserId(), multipartBuilder.build());
        notification.enqueue(new Callback<DefaultBean>() {
            @Override
            public void onResponse(Call<DefaultBean> call, Response<DefaultBean> response) {
                // Loading is cleared on every HTTP response; a failed HTTP call shows an error
                // message.
                setSaveLoading(false);
                if (response.isSuccessful()) {
                    if (response.body().getCode() <= 300) {

                        if (context instanceof Activity) {
                            DialogUtils.showSuccessToast((Activity) context, response.body().getMessage());
                        }
                        // Only now does the caller's object get the edited preferences; closing
                        // the sheet without saving leaves it as it was.
                        originalPrefData.courierNotificationPref = prefData.courierNotificationPref;
                        if (listener != null) listener.onSaveSuccess();
                        dismiss();

                    } else {
                        if (context instanceof Activity) {
                            DialogUtils.showWarningToast((Activity) context, response.body().getMessage());
                        }
                    }
                } else {
                    if (context instanceof Activity) {
                        DialogUtils.showErrorToast((Activity) context, Utils.getOrDefaultError(context, response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultBean> call, Throwable t) {
                if (context instanceof Activity) {
                    DialogUtils.showErrorToast((Activity) context, t.getMessage());
                }
                setSaveLoading(false);
            }
        });
    }

    /**
     * Collects shop ids of services whose showNotification equals the argument, each followed by a
     * comma. With shops 3 on, 4 off and 7 on, true gives "3,7," and false gives "4,"; an empty
     * list gives "".
     */
    private String joinShopIds(boolean showNotification) {
        StringBuilder ids = new StringBuilder();
        for (SubscribeServiceBean subscribeServiceBean : subscribedServices) {
            if (showNotification && subscribeServiceBean.showNotification) {
                ids.append(subscribeServiceBean.shopId).append(",");
            } else if (!showNotification && !subscribeServiceBean.showNotification) {
                ids.append(subscribeServiceBean.shopId).append(",");
            }
        }
        return ids.toString();
    }

    public void buildDialog() {

        // Requires prefData to be non-null and context to be an AppCompatActivity.
        contentView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.bottom_sheet_order_notification_settings, null);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.DialogStyle);

        setupCloseButton();

        divider = contentView.findViewById(R.id.divider);
        subscribeLayout = contentView.findViewById(R.id.llSubscribeService);
        recyclerView = contentView.findViewById(R.id.rvSubscribeService);

        offlineButton = contentView.findViewById(R.id.btnOffline);
        offlineLayout = contentView.findViewById(R.id.llOffline);

        totalResultText = contentView.findViewById(R.id.tvTotalResult);
        itemNameText = contentView.findViewById(R.id.tvItemName);
        switchNormalOrder = contentView.findViewById(R.id.ivSwitchNormalOrder);
        saveButton = contentView.findViewById(R.id.btnSave);

        offlineProgress = contentView.findViewById(R.id.pgOffline);
        saveProgress = contentView.findViewById(R.id.pgSave);

        normalTitle = contentView.findViewById(R.id.tvNormalTitle);
        normalDescription = contentView.findViewById(R.id.tvNormalDescription);

        subscribeTitle = contentView.findViewById(R.id.tvSubscribeTitle);
        subscribeDescription = contentView.findViewById(R.id.tvSubscribeDescription);

        offlineDescription = contentView.findViewById(R.id.tvOfflineDesc);

        if (AppPrefs.isArabic()) {
            ViewUtils.setTextDirectionByLocale(normalTitle, normalDescription);
        }

        saveButton.setOnClickListener(this);
        offlineButton.setOnClickListener(this);

        // The listener is set before bindData calls setChecked, so the stored value also runs
        // through onShowNotificationChanged.
        switchNormalOrder.setOnCheckedChangeListener((compoundButton, isChecked) -> onShowNotificationChanged(compoundButton, isChecked));
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(ViewUtils.getCachedDecoration());

        // A null list is replaced by an empty one before the adapter gets it, so the sheet and the
        // adapter share a non-null list.
        subscribedServices = prefData.courierNotificationPref.subscribedServices;

        if (subscribedServices == null) {
            subscribedServices = new ArrayList<>();
        }

        adapter = new SubscribeServiceAdapter(
                context,
                subscribedServices,
                new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Taps are ignored while either progress bar is not GONE, so the choices
                        // cannot change while a request is under way.
                        if (saveProgress.getVisibility() != View.GONE || offlineProgress.getVisibility() != View.GONE) {
                            return;
                        }

                        subscribedServices.get(position).showNotification = !subscribedServices.get(position).showNotification;
                        adapter.notifyDataSetChanged();
                        updateButtonsVisibility();
                        updateTotalCount();
                    }
                }
        );
        recyclerView.setAdapter(adapter);

        bottomSheetDialog.setOnShowListener(this::onDialogShown);
        // Starts non-cancelable; setSheetHeight changes this once the sheet is shown.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // At 100 ms the sheet is usually not shown yet, so setSheetHeight returns early unless the
        // show listener has already stored the dialog.
        new Handler().postDelayed(this::updateSheetHeightLater, 100);

        // The subscribed-services section and its divider appear only when there is at least one
        // service.
        if (subscribedServices.size() > 0) {
            divider.setVisibility(View.VISIBLE);
            subscribeLayout.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            subscribeLayout.setVisibility(View.GONE);
        }

        bindData();
        updateButtonsVisibility();
    }

    public void setListener(SheetListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the sheet only when buildDialog has created it and it is not already on screen.
     */
    public void show2() {
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing())
            bottomSheetDialog.show();
    }

    public void showGoOfflineDialog() {
        // While a penalty popup is active, a different dialog opens in place of the confirmation
        // and no offline request is sent.
        if (PenaltyPopupState.INSTANCE.isPenaltyShown()) {
            GoOfflineWithActiveShiftDialog.newInstance(
                    PenaltyPopupState.INSTANCE.getPenaltyMessage(),
                    PenaltyPopupState.INSTANCE.isBreakActive()
            ).show(((BaseActivity) context).getSupportFragmentManager(), GoOfflineWithActiveShiftDialog.class.getSimpleName());
            return;
        }

        StringBuilder alertMessage = new StringBuilder(labels.getConfirmationNotif());
        if (!TextUtils.isEmpty(labels.getOrderStoppedNotif())) {
            alertMessage.append("\n");
            alertMessage.append(labels.getOrderStoppedNotif());
        }
        // Carries the request's loading state into the confirmation dialog: sendOfflineRequest
        // sets true and then false, and the observer passes these to setLoading.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        ClientConfig dialog3 = ClientConfig.Builder.create(context)
                .setTitle(labels.getOnline1())
                .setMessage(alertMessage.toString())
                .setWarningText(labels.getOffline2())
                .setPositiveTextColorRes(R.color.red_lite_3)
                .setIconResId(R.drawable.img_courier_online)
                .setNegativeTextColorRes(R.color.text_color_96)
                .setTypeface(Typeface.SANS_SERIF)
                .setDismissOnClick(false)
                .setListener(
                        new app.dialog.DialogListener() {
                            @Override
                            public void onPositive(Dialog dialog) {
                                if (Utils.isNetworkAvailable(context)) {
                                    sendOfflineRequest(liveData, dialog);
                                }
                            }

                            @Override
                            public void onNegative(Dialog dialog) {
                                // The negative button reports here (ClientConfig.onNegativeClick) and closes the dialog.
                                dialog.dismiss();
                            }
                        })
                .build();
        dialog3.show5();

        // Observed with the activity as lifecycle owner, so updates stop once that activity is
        // destroyed.
        liveData.observe(
                (LifecycleOwner) context,
                dialog3::setLoading);
    }

    /**
     * Counts the pending orders that would still notify under the current choices and shows the
     * label that fits that count.
     */
    public void updateTotalCount() {
        // do nothing if no staticLabels is given, as it contains [filteredOrdersCountBean]
        if (staticLabels == null || staticLabels.filteredOrdersCountBean == null) {
            return;
        }

        // An order whose id is among the shop ids of enabled services always counts. One that is
        // in neither list counts only while the normal-order switch is on. One among disabled
        // services never counts.
        String selectedShopIds = joinShopIds(true);
        // if the normal is ON, we need to count the others
        String notSelectedShopIds = joinShopIds(false);

        int count = 0;
        int eligibleOrders = 0;
        // Matching looks for the whole id between commas in the joined ids, so id "4" does not
        // match "40,". The list type is checked only by its first element.
        if (pendingOrders.size() > 0 && pendingOrders.get(0) instanceof PendingOrderNotificationBean) {
            for (PendingOrderNotificationBean bean : (List<PendingOrderNotificationBean>) pendingOrders) {
                // Example: selected "3,7," and not selected "4,". Order 7 is found in ",3,7," and
                // counts; order 4 is found in ",4," and is skipped; order 9 is in neither and
                // becomes eligible.
                if (("," + selectedShopIds).contains("," + bean.id + ",")) {
                    count++;
                } else if (!("," + notSelectedShopIds).contains("," + bean.id + ",")) {
                    eligibleOrders++;
                }
            }
        }

        if (switchNormalOrder.isChecked()) {
            count += eligibleOrders;
        }

        FilteredOrdersCountBean filteredOrdersCountBean = staticLabels.filteredOrdersCountBean;
        String text;
        // Buckets: 0 and 1 use their labels as they are; 2, 3 to 10, 11 to 99 and 100 or more pass
        // the number and the two, few, many or other word to lbl_result. For example, 12 gives
        // lbl_result with "12" and the many word.
        if (count == 0) {
            text = filteredOrdersCountBean.zero;
        } else if (count == 1) {
            text = filteredOrdersCountBean.one;
        } else if (count == 2) {
            text = context.getResources().getString(R.string.lbl_result, "" + count, filteredOrdersCountBean.two);
        } else if (count <= 10) {
            text = context.getResources().getString(R.string.lbl_result, "" + count, filteredOrdersCountBean.few);
        } else if (count <= 99) {
            text = context.getResources().getString(R.string.lbl_result, "" + count, filteredOrdersCountBean.many);
        } else {
            text = context.getResources().getString(R.string.lbl_result, "" + count, filteredOrdersCountBean.other);
        }
        totalResultText.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnOffline: {
                showGoOfflineDialog();
            }
            break;
            case R.id.btnSave:
                saveSettings();
                break;
        }
    }

    public void dismiss() {
        // A finishing or destroyed activity is left alone, so dismiss is not called on a window
        // that is going away.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    /**
     * Callbacks reach the host only after a server response with a code of 300 or less.
     */
    public interface SheetListener {
        void onOfflineSuccess();

        void onSaveSuccess();
    }
}
