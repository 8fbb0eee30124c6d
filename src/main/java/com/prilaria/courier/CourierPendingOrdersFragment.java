/*
 * Runs a courier's home tab, which shows one of five screens: the pending-order list, a no-orders
 * message, a notifications-off panel, an enable-location panel, or an assigning-mode status view.
 * Retrofit calls, a courier status query, a shift ViewModel and a socket connection listener each
 * write results into shared fields such as pendingOrders, staticLabels, onlineLabels,
 * notificationPrefData, assigningState and pusherState. After that, refreshUiState asks
 * getCourierState which screen applies and sets every panel's visibility to match. Lifecycle
 * callbacks, local broadcasts and button clicks start these loads again. The flags isFetching,
 * isOrderSubmitting and isCallingStatus keep overlapping requests from starting. Tapping an order
 * loads its chat-init data and then opens either ChatActivity or an offer bottom sheet.
 */
package com.prilaria.courier;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.Analytics;
import app.availability.TakeoverBannerKt;
import app.dispatcher.DispatcherChannel;
import app.common.AccessibilityHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.SessionManager;
import app.common.UiExtensionsKt;
import app.common.Utils;
import app.common.ViewLayoutWaiter;
import app.common.ViewUtils;
import dialogs.AutoAssignSuggestionDialog;
import app.dialog.ClientConfig;
import app.dialog.DialogListener;
import app.dialog.DialogUtils;
import dispatcher.AssigningModeManager;
import dispatcher.AssigningStateHolder;
import dispatcher.AssignmentManager;
import dispatcher.SocketManager;
import dispatcher.ConnectionState;
import app.search.CoordinateParseException;
import app.search.ModalLabelsException;
import featureflags.FeatureFlags;
import app.graphql.CourierStatusQuery;
import app.graphql.OneTimeEvent;
import app.order2.LocationPermissionHelper;
import network.ApiClient;
import data.repo.UserRepositoryImp;
import app.menu.ServiceIntents;
import app.shift.model.ShiftDetailModel;
import shiftstate.ShiftManagement;
import resource.Resource;
import app.common.UiExtensions;
import app.places.GetCurrentUserUseCase;
import app.user.UserMode;
import alert.TopAlertBanner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.BaseFragment;
import com.prilaria.GetUserDetailsQuery;
import com.prilaria.HomeActivity;
import com.prilaria.R;
import com.prilaria.ResultInfo;
import com.prilaria.appmodel.TimeModel;
import com.prilaria.auth.AbsherAccountAuthActivity;
import com.prilaria.auth.FaceRecognitionInfoActivity;
import com.prilaria.auth.NafathAccountAuthActivity;
import com.prilaria.bean.ChatInitModel;
import com.prilaria.bean.MinMaxBean;
import com.prilaria.bean.ModalLabelsBean;
import com.prilaria.bean.OnlineScreenLabels;
import com.prilaria.bean.PendingOrderListBean;
import com.prilaria.bean.SendOfferData;
import com.prilaria.bean.UserStats;
import com.prilaria.bean.couriernotification.CourierNotificationPrefBean;
import com.prilaria.bean.couriernotification.CourierNotificationPrefDataBean;
import com.prilaria.bean.couriernotification.FilteredOrdersCountBean;
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean;
import com.prilaria.bean.couriernotification.StaticLabelsBean;
import com.prilaria.bean.couriernotification.SubscribeServiceBean;
import com.prilaria.chat.AdvanceWebviewActivity;
import com.prilaria.chat.ChatActivity;
import com.prilaria.chat.SendOfferBottomSheet;
import com.prilaria.courier.dispatcher.CourierAssigningStateView;
import com.prilaria.customeview.OnBreakCustomView;
import com.prilaria.me.EditProfileActivity;
import com.prilaria.payment.AddBalanceBottomSheet;
import com.prilaria.dradelin.ScheduleShiftDetailView;
import com.prilaria.ui.orders_heatmap.OrdersHeatmapActivity;
import com.prilaria.utils.AppFlags;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.FormatUtils;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.WrapContentLinearLayoutManager;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourierPendingOrdersFragment extends BaseFragment implements View.OnClickListener, AddBalanceBottomSheet.PaymentResultListener {

    /**
     * Puts the margin flag in the arguments under "should_add_margin_key". onViewCreated reads it
     * back from there, and a saved instance state overrides it.
     */
    public static CourierPendingOrdersFragment newInstance(boolean isMarginSet) {
        Bundle args = new Bundle();
        args.putBoolean("should_add_margin_key", isMarginSet);
        CourierPendingOrdersFragment fragment = new CourierPendingOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach only when the attaching context implements FragmentHost. It is used to open
     * the earnings screen and to show the shift tooltip.
     */
    private FragmentHost host;

    private View rootView;

    /**
     * Created in initViews, so every method that touches the ViewModel or its LiveData depends on
     * initViews having run for the current view.
     */
    private CourierPendingOrdersViewModel viewModel;

    private MaterialButton onlineButton;

    private MaterialCardView offlineCard;

    private LinearLayout noDataLayout;

    private TextView titleText;

    private TextView noOrderText;

    private ImageView settingsIcon;

    private RecyclerView ordersRecycler;

    private LinearLayout notificationLayout;

    private LinearLayout listLayout;

    private LinearLayout loadingLayout;

    /**
     * Built in initViews over the same pendingOrders list. applyPendingOrders later hands the
     * adapter each new list so that adapter positions keep indexing pendingOrders.
     */
    private PendingOrderAdapter ordersAdapter;

    /**
     * Rows of the order list. applyPendingOrders replaces it with a new list, not by editing it in
     * place, and click positions index straight into it.
     */
    private List<PendingOrderNotificationBean> pendingOrders = new ArrayList<>();

    /**
     * Holds the most recently enqueued list request so that a tap on the offline card can cancel a
     * load that is still running before it starts a new one.
     */
    private Call<PendingOrderListBean> pendingOrdersCall;

    /**
     * Stays null until fetchNotificationPrefs succeeds. Until then, updateOrderCountText and
     * updateNotificationLayout return early and isAllServicesOn reports true.
     */
    private CourierNotificationPrefDataBean notificationPrefData;

    /**
     * Set just before the list request is enqueued and cleared in both Retrofit callbacks.
     * onResume, swipe-to-refresh and the settings tap use it to avoid starting a second load.
     */
    private boolean isFetching = false;

    /**
     * Stays true while the chat-init data for a tapped order loads. While it is set, further order
     * taps, broadcast-driven list refreshes and the onResume reload are all skipped.
     */
    private boolean isOrderSubmitting = false;

    private ProgressBar enableProgress;

    /**
     * Set when fetchCourierStatusFrom asks the ViewModel for a status. handleCallStatus clears it
     * on Success or Error but not on Loading, so a new request waits for one of those two results.
     */
    private boolean isCallingStatus = false;

    private TextView orderCountText;

    private ProgressBar settingsProgress;

    private View settingsLayout;

    private SwipeRefreshLayout pullToRefresh;

    /**
     * Restored from the arguments and then from the saved state in onViewCreated, and written back
     * in onSaveInstanceState.
     */
    private boolean shouldAddMargin;

    /**
     * Created in onCreateView. Network callbacks check it for null together with isAdded before
     * they touch the UI.
     */
    private Utils session;

    private SendOfferBottomSheet orderChatDialog;

    private MraseelTakOverBannerDialog takeOverBanner;

    /**
     * Built once in initViews from the stored how-to-pay address. Both how-to-pay paths open it in
     * a browser.
     */
    private String webUrl;

    private AppCompatImageView backButton;

    private AppCompatImageView earningButton;

    /**
     * Written as a side effect of hasCourierToken, then passed to the how-to-pay sheet for its
     * shop button.
     */
    private String courierToken;

    private Group tooltipGroup;

    private TextView tooltipMessage;

    private TextView autoAssignText;

    private MaterialButton tooltipDoneButton;

    private TextView onlineStatusText;

    private TextView nearbyText;

    private TextView offerSubmitText;

    private ConstraintLayout parentLayout;

    private CourierAssigningStateView assigningStateView;

    /**
     * Comes from the user stats in the list response. While it or staticLabels is null,
     * shouldFetchOrders returns true, and the settings and offline taps reload the list instead of
     * opening the sheet.
     */
    private OnlineScreenLabels onlineLabels;
    
    /**
     * Comes from the list response. It supplies the plural wording for the order count and the
     * heatmap banner text.
     */
    private StaticLabelsBean staticLabels;

    private ScheduleShiftDetailView shiftDetailView;

    private OnBreakCustomView onBreakView;

    private ComposeView mraseelBannerView;

    /**
     * Created lazily by getConnectionListener so that the instance added in initViews is the same
     * one onDestroy removes.
     */
    private AssigningModeManager.AssigningStateListener connectionListener;

    private MaterialButton enableLocationButton;

    private View enableLocationView;

    private View heatmapBar;

    private TextView heatmapTitle;

    private TextView heatmapDescription;

    /**
     * Taken from the userStats flag in the last list response. It is only honoured in the list and
     * no-orders screens, and only when AppFlags does not hide the heatmap.
     */
    private boolean showHeatmap = false;

    /**
     * The last add-balance sheet shown. onPaymentSuccess and dismissAddBalanceSheet act on it.
     */
    private AddBalanceBottomSheet addBalanceSheet;

    /**
     * Together with askedMiui, limits the full-screen and MIUI prompts to one showing each per
     * fragment instance. Both are kept across recreation through the saved state.
     */
    private boolean askedFullScreen = false;

    private boolean askedMiui = false;

    /**
     * The permission dialog currently open. While it is showing, showPermissionDialogs returns at
     * once, so prompts never stack.
     */
    private Dialog overlayDialog;

    /**
     * The state the assigning view should show. onPause resets it to None, a loading status sets
     * Loading, and a successful status replaces it with the state built from the query.
     */
    private CourierAssigningStateView.AssigningViewState assigningState = CourierAssigningStateView.AssigningViewState.None.INSTANCE;

    /**
     * The latest socket state from the connection listener. updateAssigningView overwrites it from
     * the assigning manager whenever SocketManager reports no connection.
     */
    private ConnectionState pusherState = ConnectionState.NONE;

    /**
     * Labels for the disconnected screen from the last successful status that had a profile.
     * buildFailedAssigningState prefers them over the local strings, and an error does not clear
     * them.
     */
    private CourierStatusQuery.DisconnectedScreen assigningDetails;

    /**
     * Handles an order tap. An order whose offer was already submitted opens ChatActivity directly
     * when the network is up. Any other tap marks the order as submitting and loads its chat-init
     * data first. A position of -1 means the adapter had no position for the row, so the tap is
     * ignored.
     */
    PendingOrderAdapter.OnOrderClickListener orderItemListener = new PendingOrderAdapter.OnOrderClickListener() {
        @Override
        public void onOrderClick(final int position) {

            if (isOrderSubmitting || position == -1) {
                return;
            }

            // The bean is captured before the asynchronous load so that the callbacks update the
            // same row object even if a refresh replaces pendingOrders in the meantime.
            PendingOrderNotificationBean pendingOrderObj = pendingOrders.get(position);
            final String pendingOrderId = pendingOrders.get(position).orderId;

            // A submitted order tapped with no network falls through to the loader branch below,
            // not to the direct chat launch.
            if (isOrderSubmitted(position) && Utils.isNetworkAvailable(requireContext())) {

                SendOfferData offerData = buildSendOfferData(pendingOrderObj);

                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra(AppConstants.EXTRA_SEND_OFFER_DATA, offerData);
                intent.putExtra(AppConstants.EXTRA_ORDER_ID, pendingOrderId);
                startActivity(intent);
            } else {

                setOrderSubmitting(true, pendingOrderObj);

                // For example, tapping row 2, whose offer is not yet submitted, shows that row's
                // spinner. The loader then calls onOrderReady, which opens the chat or the offer
                // sheet, or showError, which clears the spinner and reloads the list.
                OrderStatusLoader loader = new OrderStatusLoader(getActivity(), session, pendingOrderId, new OrderStatusLoader.OrderStatusListener() {
                    @Override
                    public void onOrderReady(ChatInitModel orderModel, MinMaxBean minMaxBean) {
                        // The loader can answer after the activity has started finishing, so the
                        // chat is only opened while it is still alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            openChatAfterSubmit(position, orderModel, minMaxBean, pendingOrderObj);
                        }
                    }

                    @Override
                    public void showError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        if (!TextUtils.isEmpty(message)) {
                            DialogUtils.showErrorToast(getActivity(), message);
                        }
                        // Clears the row's loading state before the reload so that the refreshed
                        // list is drawn without a spinner.
                        setOrderSubmitting(false, pendingOrderObj);
                        fetchPendingOrders();
                    }
                });
                loader.loadChatInit();
            }
        }
    };

    /**
     * Connects each action button on the assigning state view to the screen or request it needs,
     * based on which blocked or failed state the view is showing.
     */
    CourierAssigningStateView.OnActionClickListener assigningActionListener = new CourierAssigningStateView.OnActionClickListener() {


        @Override
        public void onRefreshClick() {
            // Restarts the socket and requests a new status. The results arrive separately through
            // onPusherStateChanged and handleCallStatus.
            PrilariaApp.getInstance().getAssigningManager().reconnect();
            fetchCourierStatusFrom("refreshScreen");
        }

        @Override
        public void getLabels() {
            // Opens the profile editor with the current profile picture.
            // AppConstants.getUserDetail() must already be loaded here.
            final String pic = AppConstants.getUserDetail().getUser().vProfilePic;
            startActivity(EditProfileActivity.newIntent(getActivity(), pic));
        }

        @Override
        public void onAddPayoutMethodClick() {
            if (Utils.isNetworkAvailable(requireContext())) {
                Intent intent = new Intent(getActivity(), AdvanceWebviewActivity.class);
                intent.putExtra(AppConstants.EXTRA_TITLE, getResources().getString(R.string.payment_method_registration));
                intent.putExtra(AppConstants.EXTRA_URL, AppUtils.getPayoutFormUrl());
                startActivity(intent);
            }
        }

        @Override
        public void onStartWorkingClick() {
            startActivity(AbsherAccountAuthActivity.Companion.createIntent(requireContext()));
        }

        @Override
        public void onUnblockClick() {
            startActivity(FaceRecognitionInfoActivity.Companion.createIntent(requireActivity()));
        }

        @Override
        public void onAddFunds(double depositAmount) {
            // Picks one of three payment paths. With the recharge flag on, the add-balance sheet
            // opens with the amount due. Otherwise a non-empty store id from the feature flags
            // opens the how-to-pay sheet. With neither, a yes/no dialog links to the how-to-pay
            // page.
            if (FeatureFlags.displaysRechargeBalanceInSettings.isEnabled()) {
                showAddBalanceSheet(depositAmount);
            } else if (hasCourierToken()) {
                showHowToPayDialog(courierToken);
            } else {
                showHowToPay(getResources().getString(R.string.msg_how_to_pay));
            }
        }

        @Override
        public void onClearBalanceClick() {
            startActivity(NafathAccountAuthActivity.Launcher.createIntent(requireContext()));
        }

    };

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Both settings screens return here, and showPermissionDialogs
     * then moves on to the next prompt in its chain.
     */
    ActivityResultLauncher<Intent> overlayResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onOverlayResult(result)
            );

    private void onOverlayResult(ActivityResult result) {
        showPermissionDialogs();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            host = (FragmentHost) context;
        }
    }

    /**
     * Reads the flag value into courierToken and reports whether it is non-empty. The caller then
     * passes that field on.
     */
    private boolean hasCourierToken() {
        courierToken = FeatureFlags.getDigitalStoreId().getValue();
        return !TextUtils.isEmpty(courierToken);
    }

    /**
     * A non-forced list load runs only when the assigning socket is not connected or either label
     * set is still missing. For example, a connected socket with both labels loaded makes a plain
     * fetchPendingOrders a no-op, while onResume passes force to bypass this check.
     */
    private boolean shouldFetchOrders() {
        return !PrilariaApp.getInstance().getAssigningManager().isConnected() || onlineLabels == null || staticLabels == null;
    }

    /**
     * If any one of the three dialog flags is set, the tap opens ChatActivity, where that dialog
     * can be shown, instead of the offer sheet.
     */
    private boolean hasOrderDialogFlags(ChatInitModel orderModel) {
        return orderModel.getOrderDialogFlags().getShowWaitingOfferAcceptDialog()
                || orderModel.getOrderDialogFlags().getShowSupersededDialog()
                || orderModel.getOrderDialogFlags().getShowRejectedOfferDialog();
    }

    /**
     * The caller must pass a valid index into pendingOrders.
     */
    private boolean isOrderSubmitted(int position) {
        return pendingOrders.get(position).offerSubmitted.isSubmitted;
    }

    /**
     * Increments a chat badge only when assigning mode is on and the courier tab is selected. Both
     * this check and the next assume the host activity is a HomeActivity.
     */
    private boolean canShowOrderChat(Bundle extras) {
        return extras != null
                && PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()
                && getActivity() != null
                && ((HomeActivity) getActivity()).isCourierTabSelected();
    }

    /**
     * Same checks as canShowOrderChat, and additionally requires the push type "order" before a
     * push triggers a status reload.
     */
    private boolean isOrderPushBundle(Bundle extras) {
        return extras != null
                && "order".equals(extras.getString(AppConstants.EXTRA_PUSH_TYPE))
                && PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()
                && getActivity() != null
                && ((HomeActivity) getActivity()).isCourierTabSelected();
    }

    /**
     * The checks run in priority order. For example, location off wins over everything and gives
     * STATE_OFFLINE. An online courier with assigning disabled and 3 orders gets
     * STATE_ORDERS_LIST, and with 0 orders STATE_NO_ORDERS.
     */
    private int getCourierState() {
        if (isOfflineOrBlocked()) {
            return CourierUiState.STATE_OFFLINE;
        }
        if (!Utils.isCourierOnline()) {
            return CourierUiState.STATE_NOTIFICATIONS_DISABLED;
        }
        if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            return CourierUiState.STATE_ASSIGNING;
        }
        if (pendingOrders != null && pendingOrders.size() > 0) {
            return CourierUiState.STATE_ORDERS_LIST;
        }
        return CourierUiState.STATE_NO_ORDERS;
    }

    /**
     * True only with multi-order assignment enabled and an ActiveOrders state that holds a
     * non-empty list. updateAlertVisibility uses it to hide the banner while orders are being
     * worked.
     */
    private boolean hasAssigningOrders() {
        return AssignmentManager.isMultiOrderEnabled()
                && assigningState instanceof CourierAssigningStateView.AssigningViewState.ActiveOrders
                && ((CourierAssigningStateView.AssigningViewState.ActiveOrders) assigningState).getActiveOrders() != null
                && !((CourierAssigningStateView.AssigningViewState.ActiveOrders) assigningState).getActiveOrders().isEmpty();
    }

    /**
     * Observer for the ViewModel's status LiveData. Loading switches the view to its spinner only
     * when isLoading is true. Success builds the state from the courier status, or the failed
     * state when there is no profile. Error shows the failed state and a toast. Every path ends by
     * redrawing the assigning view.
     */
    private void handleCallStatus(Resource result) {
        if (result instanceof Resource.Loading) {
            if (((Resource.Loading) result).isLoading()) {
                assigningState = CourierAssigningStateView.AssigningViewState.Loading.INSTANCE;
            }
        } else if (result instanceof Resource.Success) {
            isCallingStatus = false;
            CourierStatusQuery.Data data = (CourierStatusQuery.Data) ((Resource.Success) result).getData();
            if (data.getMe() != null) {
                assigningDetails = data.getMe().getCourierStatus().getDisconnectedScreen();
                assigningState = CourierAssigningStateView.AssigningViewState.from(data.getMe().getCourierStatus());
                // Stores the number of current assignments in a shared counter, with 0 passed as
                // the fallback value for tryOrDefault.
                AppConstants.activeOrdersCount = (Integer) UiExtensionsKt.tryOrDefault(() -> countShifts(data), 0);
            } else {
                assigningState = buildFailedAssigningState();
            }
            // A successful status also reloads the shift and updates the banner for the current
            // screen.
            refreshCourierData();
            trackLoadTime();
            updateAlertVisibility(getCourierState());
        } else if (result instanceof Resource.Error) {
            isCallingStatus = false;
            assigningState = buildFailedAssigningState();
            DialogUtils.showErrorToast(getActivity(), (String) ((Resource.Error) result).getMessage());
            trackLoadTime();
        }
        // trigger names the caller of the last fetchCourierStatusFrom, so this log line links a
        // result to what asked for it.
        Logger.debug("tlog1 CourierFragment::callCourierStatus from:" + trigger + ", result: " + result.getClass().getSimpleName() + "/ " + assigningState.getClass().getSimpleName());
        updateAssigningView();
    }

    /**
     * Counts the entries in the courier status's assignment list. handleCallStatus stores the
     * count as the active order count.
     */
    private static Integer countShifts(CourierStatusQuery.Data data) {
        return data.getMe().getCourierStatus().getCourierAssignments().size();
    }

    /**
     * Writes labels into the shared Failed singleton and returns it. Local strings and a local
     * icon are used until a status has supplied disconnected-screen labels, and the server's
     * title, text, button and icon address are used after that.
     */
    private CourierAssigningStateView.AssigningViewState buildFailedAssigningState() {
        final CourierAssigningStateView.AssigningViewState failed = CourierAssigningStateView.AssigningViewState.Failed.INSTANCE;
        if (assigningDetails == null) {
            failed.setLabels(new CourierAssigningStateView.AssigningViewState.AssignmentLabels(
                    getString(R.string.lbl_assign_issue),
                    getString(R.string.lbl_assign_refresh_order),
                    getString(R.string.lbl_assign_refresh),
                    R.drawable.ic_assign_disconnect
            ));
        } else {
            failed.setLabels(new CourierAssigningStateView.AssigningViewState.AssignmentLabels(
                    assigningDetails.getTitle(),
                    assigningDetails.getDescription(),
                    assigningDetails.getButton(),
                    assigningDetails.getIconUrl()
            ));
        }
        return failed;
    }

    /**
     * Written by fetchCourierStatusFrom and read only by the debug log in handleCallStatus.
     */
    private String trigger;

    /**
     * Stays null until the first status request for the current view. Clearing it in onDestroyView
     * makes the next view register a new observer with its own lifecycle owner.
     */
    Observer<Resource<CourierStatusQuery.Data>> callStatusObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        session = new Utils(getActivity());
        // Applies the saved language before the layout is inflated.
        session.setAppLocale(getAppSettings().getUniLanguage("language"));
        rootView = inflater.inflate(R.layout.fragment_courier_pending_orders, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer was bound to the old view's lifecycle, so dropping it lets
        // fetchCourierStatusFrom register it again for a new view.
        callStatusObserver = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the single listener instance that initViews registered with the assigning
        // manager.
        if (connectionListener != null) {
            PrilariaApp.getInstance().getAssigningManager().removeConnectionListener(connectionListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the view to the None state when the fragment pauses. A fresh status has to arrive
        // after resume before a real state is shown again.
        assigningState = CourierAssigningStateView.AssigningViewState.None.INSTANCE;
        updateAssigningView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, the screen is redrawn, the socket connection is refreshed, the list is
        // force-reloaded unless a load or submit is in progress, and the status and shift are
        // reloaded when they apply.
        refreshUiState();
        PrilariaApp.getInstance().getAssigningManager().refreshConnection("CourierFragment - onResume");
        final NotificationManager notificationManager = AppConstants.notificationManager;
        if (notificationManager != null) {
            // Cancels one notification by its fixed id when the shared manager is available.
            notificationManager.cancel(7357);
        }

        if (!isFetching && !isOrderSubmitting) {
            // force is true, so this reload runs even when the socket is connected and the labels
            // are cached.
            loadPendingOrders(false, true);
        }

        if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            fetchCourierStatusFrom("onResume");
        }

        refreshCourierData();

        if (Utils.getUserRole() == UserMode.COURIER) {
            // Posted to the layout's queue so the dialog is shown after onResume has returned.
            parentLayout.post(() -> showTakeOverBanner());
        }

    }

    /**
     * Shown only when the banner-type flag equals takeover mode. A dialog already held by the
     * fragment manager under the class-name tag, for example after recreation, is reused instead
     * of adding a second one.
     */
    private void showTakeOverBanner() {
        if (FeatureFlags.mraseelBannerType.getValue().equalsIgnoreCase(AppConstants.MRASEEL_MODE_TAKEOVER)) {
            if (takeOverBanner == null || !takeOverBanner.isVisible()) {
                viewModel.setTakeoverBannerShown(true);
                final Fragment popup = getParentFragmentManager()
                        .findFragmentByTag(MraseelTakOverBannerDialog.class.getSimpleName());
                if (popup instanceof MraseelTakOverBannerDialog) {
                    takeOverBanner = (MraseelTakOverBannerDialog) popup;
                } else {
                    takeOverBanner = MraseelTakOverBannerDialog.getInstance();
                    takeOverBanner.show(getParentFragmentManager(), MraseelTakOverBannerDialog.class.getSimpleName());
                }
            }
        }
    }

    /**
     * BaseFragment registers its receiver for these actions, and onIntentReceived handles each
     * one.
     */
    @Override
    protected String[] getActionFilters() {
        return new String[]{
                "broadcast_notificationOnOff",
                "broadcast_update_pending_order",
                "fcm_push_received",
                "chat_message_received",
                "broadcast_courier_online_offline"
        };
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // List-update broadcasts are ignored while an order's chat-init is loading, so the row
        // with its spinner is not replaced mid-submit.
        if ("broadcast_update_pending_order".equals(action)) {
            if (!isOrderSubmitting) {
                fetchPendingOrders();
            }
        } else if ("broadcast_notificationOnOff".equals(action)) {
            // A notification on/off change reloads the list and status only when the courier is
            // online, but it always refreshes the socket and the screen.
            if (Utils.isCourierOnline()) {
                if (!isOrderSubmitting) {
                    fetchPendingOrders();
                }
                if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
                    fetchCourierStatusFrom("onBroadcast - NotificationOnOff");
                }
            }
            PrilariaApp.getInstance().getAssigningManager().refreshConnection("CourierFragment - onNotification change broadcast");
            refreshUiState();
        } else if ("fcm_push_received".equals(action)) {
            if (isOrderPushBundle(intent.getExtras())) {
                fetchCourierStatusFrom("onBroadcast - Push");
            }
        } else if ("chat_message_received".equals(action)) {
            final Bundle extras = intent.getExtras();
            if (canShowOrderChat(extras)) {
                // Raises the unread count for the order named in the chat broadcast, shown in the
                // assigning view.
                assigningStateView.incrementOrderCount(extras.getString(AppConstants.EXTRA_ORDER_ID));
            }
        } else if ("broadcast_courier_online_offline".equals(action)) {
            refreshUiState();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The margin flag and the two asked-once permission flags survive recreation and are read
        // back in onViewCreated.
        outState.putBoolean("should_add_margin_key", shouldAddMargin);
        outState.putBoolean("is_asked_full_sc_permission", askedFullScreen);
        outState.putBoolean("is_asked_miui_permission", askedMiui);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read first, and a saved state then overrides the margin flag.
            shouldAddMargin = getArguments().getBoolean("should_add_margin_key", false);
        }
        if (savedInstanceState != null) {
            shouldAddMargin = savedInstanceState.getBoolean("should_add_margin_key", false);
        }
        if (savedInstanceState != null) {
            askedFullScreen = savedInstanceState.getBoolean("is_asked_full_sc_permission", false);
            askedMiui = savedInstanceState.getBoolean("is_asked_miui_permission", false);
        }

        // initViews must come first because observeViewModel uses the ViewModel it creates.
        initViews();
        observeViewModel();
    }

    /**
     * Reports a tap with a 1-based position. For example, the third row of five is sent as 3 of 5,
     * together with whether any orders are running.
     */
    static void trackOrderView(int pos, int listSize, double userPickup, double pickupDropOff, String orderId, String orderAutoId, String storeName) throws JSONException {
        Analytics.getInstance().trackPendingOrderClick(Analytics.TabType.COURIERTAB.getValue(), pos + 1, listSize, AppConstants.runningOrders.size() > 0, userPickup, pickupDropOff, orderId, orderAutoId, storeName);
    }

    private void observeViewModel() {
        // Observed whether or not shift management is on yet: the user's shift node may be known only after the
        // tab is made, and the shift is fetched only once it is on (refreshCourierData, a refresh event).
        ShiftManagement.INSTANCE.getRefreshEvents().observe(getViewLifecycleOwner(), this::onPaymentSetupResult);
        // Each LiveData feeds one handler. The shift timer drives the break countdown, the
        // interest shift drives the shift card, and the start, break, end-break and online results
        // are one-time events.
        viewModel.getShiftTimer().observe(getViewLifecycleOwner(), this::setRemainingTime);
        viewModel.getInterestShift().observe(getViewLifecycleOwner(), this::onShiftStateChanged);
        viewModel.getStartShiftResult().observe(getViewLifecycleOwner(), this::handleShiftStatus);
        viewModel.getBreakResultLive().observe(getViewLifecycleOwner(), this::onBreakTimeChanged);
        viewModel.getEndBreakResultLive().observe(getViewLifecycleOwner(), this::onOrdersStateChanged);
        viewModel.getOnlineToggleResult().observe(getViewLifecycleOwner(), this::onOnlineStatusChanged);

    }

    /**
     * First load for a new view: the order list and notification preferences always, the status
     * only in assigning mode, then a redraw with whatever is already cached.
     */
    private void initializeState() {
        fetchPendingOrders();
        fetchNotificationPrefs(false);
        if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            fetchCourierStatusFrom("initControl");
        }
        refreshUiState();
    }

    /**
     * Picks the plural wording by count. 0 uses the zero text, 1 the one text, and 2 shows "2"
     * with the two text. 3 to 10 use few, 11 to 99 use many, and 100 or more use other. For
     * example, 57 orders give the count 57 joined with the many wording. Nothing happens until
     * both the preferences and the static labels have loaded.
     */
    private void updateOrderCountText() {
        if (notificationPrefData == null || staticLabels == null) {
            return;
        }

        final int orderCount = pendingOrders.size();
        final FilteredOrdersCountBean filteredOrdersCountBean = staticLabels.filteredOrdersCountBean;

        String pluralText;

        if (orderCount == 0) {
            pluralText = filteredOrdersCountBean.zero;
        } else if (orderCount == 1) {
            pluralText = filteredOrdersCountBean.one;
        } else if (orderCount == 2) {
            pluralText = getResources().getString(R.string.lbl_result, orderCount + "", filteredOrdersCountBean.two);
        } else if (orderCount <= 10) {
            pluralText = getResources().getString(R.string.lbl_result, orderCount + "", filteredOrdersCountBean.few);
        } else if (orderCount <= 99) {
            pluralText = getResources().getString(R.string.lbl_result, orderCount + "", filteredOrdersCountBean.many);
        } else {
            pluralText = getResources().getString(R.string.lbl_result, orderCount + "", filteredOrdersCountBean.other);
        }

        // The settings icon shows as selected only while every notification service is turned on.
        settingsIcon.setSelected(isAllServicesOn());

        // The count is labelled with the all-services text when normal-order notifications are on,
        // and with the subscribed-services text otherwise.
        if (notificationPrefData.courierNotificationPref.normalOrder.showNotification) {
            orderCountText.setText(getString(R.string.lbl_all_order_count, pluralText, staticLabels.allServices));
        } else {
            orderCountText.setText(getString(R.string.lbl_all_order_count, pluralText, staticLabels.subscribedServices));
        }

        // The count line is hidden only when the courier is offline and the adapter has no rows.
        if (!Utils.isCourierOnline() && ordersAdapter.getItemCount() == 0) {
            orderCountText.setVisibility(View.GONE);
        } else {
            orderCountText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the notification preferences and, when showSheet is true, opens the notification sheet
     * once they arrive. It does nothing when the fragment is detached or the network is down, and
     * shows the settings spinner while loading.
     */
    private void fetchNotificationPrefs(boolean showSheet) {
        if (!isAdded() || !Utils.isNetworkAvailable(requireContext())) {
            return;
        }
        setSettingsLoading(true);
        Call<CourierNotificationPrefDataBean> notificationPrefDataBeanCall = ApiClient.getService().getCourierNotificationPreferences(
                AppPrefs.getUserId()
        );
        notificationPrefDataBeanCall.enqueue(new Callback<CourierNotificationPrefDataBean>() {
            @Override
            public void onResponse(Call<CourierNotificationPrefDataBean> call, Response<CourierNotificationPrefDataBean> response) {
                if (!isAdded() || session == null) return;
                if (response.isSuccessful()) {
                    // A response code up to 300 counts as success. A higher code shows the
                    // server's message instead of storing the data.
                    if (response.body().code <= 300) {
                        notificationPrefData = response.body();
                        updateOrderCountText();
                        updateNotificationLayout();
                        if (showSheet) {
                            showOnlineSheet(true);
                        }
                    } else {
                        DialogUtils.showMessageDialog(requireActivity(), response.body().message);
                    }
                }
                setSettingsLoading(false);
                // On a response, load time is tracked here only outside assigning mode, because in
                // assigning mode handleCallStatus tracks it. A failure tracks it in every mode.
                if (!PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
                    trackLoadTime();
                }
            }

            @Override
            public void onFailure(Call<CourierNotificationPrefDataBean> call, Throwable t) {
                if (isAdded()) {
                    setSettingsLoading(false);
                }
                trackLoadTime();
            }
        });


    }

    /**
     * When the courier is online with no subscribed services, the offline card shows and the
     * settings row hides. With one or more subscribed services it is the other way round. Offline,
     * both are hidden.
     */
    private void updateNotificationLayout() {

        if (notificationPrefData == null || notificationPrefData.courierNotificationPref == null) {

            return;
        }
        if (Utils.isCourierOnline()) {
            final boolean isCustomServiceSelected = notificationPrefData.courierNotificationPref.subscribedServices.size() > 0;
            ViewUtils.setVisibilityFlag(!isCustomServiceSelected, offlineCard);
            ViewUtils.setVisibilityFlag(isCustomServiceSelected, settingsLayout);
        } else {
            ViewUtils.setVisibilityFlag(false, offlineCard, settingsLayout);
        }
    }

    /**
     * Null preferences count as all on. Otherwise normal orders and every subscribed service must
     * have notifications enabled. For example, one muted service makes it false.
     */
    private boolean isAllServicesOn() {
        if (notificationPrefData == null) {
            return true;
        }
        CourierNotificationPrefBean prefBean = notificationPrefData.courierNotificationPref;
        if (!prefBean.normalOrder.showNotification) {
            return false;
        }
        for (SubscribeServiceBean serviceBean : prefBean.subscribedServices) {
            if (!serviceBean.showNotification) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(onlineButton)) {
            // Asks the ViewModel to go online. The result comes back through
            // onOnlineStatusChanged.
            viewModel.requestGoOnline();
        } else if (v == settingsLayout) {
            // The settings tap proceeds in stages. Missing preferences are loaded first and then
            // open the sheet. Missing labels trigger a refresh load whose response opens the
            // sheet. Once both are present, the sheet opens at once.
            if (notificationPrefData == null) {
                fetchNotificationPrefs(true);
            } else if (onlineLabels == null || staticLabels == null) {
                if (!isFetching) {
                    loadPendingOrders(true, false);
                }
            } else {
                showOnlineSheet(true);
            }
        } else if (v == tooltipDoneButton) {
            // Taps on these buttons are ignored when Utils.isClickAllowed returns false for them.
            if (!session.isClickAllowed()) {
                return;
            }
            onTooltipDone();
        } else if (v == earningButton) {
            if (!session.isClickAllowed()) {
                return;
            }
            host.openEarnings();
            // Hides the assigning view while the earnings screen opens.
            assigningStateView.setVisibility(View.GONE);
        } else if (v == backButton) {
            getActivity().onBackPressed();
        } else if (v == enableLocationButton) {
            // While location is still off or the courier is blocked, this asks HomeActivity for
            // location access, showing the spinner only outside assigning mode. Once that is
            // resolved, it hides the panel, sets the assigning view to loading and reloads the
            // list.
            if (isOfflineOrBlocked()) {
                if (!PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
                    setLoadingVisible(true);
                }
                ((HomeActivity) getActivity()).requestLocationAccess();
            } else {
                enableLocationView.setVisibility(View.GONE);
                assigningState = CourierAssigningStateView.AssigningViewState.Loading.INSTANCE;
                updateAssigningView();
                fetchPendingOrders();
            }
        } else if (v == heatmapBar) {
            Intent intent = new Intent(requireContext(), OrdersHeatmapActivity.class);
            startActivity(intent);
        } else if (v == offlineCard) {
            if (onlineLabels == null || staticLabels == null) {
                // Cancels a list load that is still running so the refresh load below replaces it.
                // isRefresh is true, so its response opens the notification sheet.
                if (isFetching && pendingOrdersCall != null) {
                    pendingOrdersCall.cancel();
                }
                loadPendingOrders(true, false);
            } else {
                showOnlineSheet(false);
            }
        } else if (v == autoAssignText) {
            if (!session.isClickAllowed()) {
                return;
            }
            showDradeLinDialog();
        }
    }

    /**
     * Lets the host trigger the offline card's click handler, but only while the fragment is
     * attached and its view has been bound.
     */
    public void triggerOfflineClick() {
        if (isAdded() && offlineCard != null) {
            offlineCard.callOnClick();
        }
    }

    /**
     * Closes the add-balance sheet from outside, if one was shown and the fragment is still
     * attached.
     */
    public void dismissAddBalanceSheet() {
        if (isAdded() && addBalanceSheet != null) {
            addBalanceSheet.closeSheet();
        }
    }

    /**
     * Binds the views, sets listeners and the adapter, and builds the how-to-pay address. It then
     * starts the first loads and registers the socket listener. onViewCreated calls it once for
     * each new view.
     */
    private void initViews() {

        // The ViewModel is scoped to this fragment and built with the Android application factory.
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
        ).get(CourierPendingOrdersViewModel.class);

        webUrl = AppPrefs.getHowToPayUrl();
        if (AppPrefs.getLanguageCode().equalsIgnoreCase("en")) {
            webUrl = webUrl + "?lang=en";
        }
        if (!(webUrl.startsWith("http://") || webUrl.startsWith("https://"))) {
            webUrl = "http://" + webUrl;
        }

        enableLocationButton = rootView.findViewById(R.id.btnEnableLocation);
        enableLocationView = rootView.findViewById(R.id.llEnableLocation);
        enableLocationButton.setOnClickListener(this);

        assigningStateView = rootView.findViewById(R.id.assigningStateView);
        assigningStateView.setOnActionClickListener(assigningActionListener);

        shiftDetailView = rootView.findViewById(R.id.shiftDetailView);

        settingsLayout = rootView.findViewById(R.id.llSettings);

        settingsIcon = rootView.findViewById(R.id.ivSettings);

        ordersRecycler = rootView.findViewById(R.id.rvCoPendingOrder);

        onlineButton = rootView.findViewById(R.id.btnOnline);

        offlineCard = rootView.findViewById(R.id.mcvOffline);
        offlineCard.setOnClickListener(this);

        noDataLayout = rootView.findViewById(R.id.llNoData);
        loadingLayout = rootView.findViewById(R.id.llLoading);
        titleText = rootView.findViewById(R.id.tvTitle);
        noOrderText = rootView.findViewById(R.id.tvNoOrderFound);

        notificationLayout = rootView.findViewById(R.id.llNotification);

        listLayout = rootView.findViewById(R.id.llList);

        enableProgress = rootView.findViewById(R.id.pgEnableNotification);

        orderCountText = rootView.findViewById(R.id.tvOrderCount);

        autoAssignText = rootView.findViewById(R.id.tvAutoAssignSuggestion);

        settingsProgress = rootView.findViewById(R.id.pgSettings);

        backButton = rootView.findViewById(R.id.ivBack);
        earningButton = rootView.findViewById(R.id.ivEarning);

        tooltipGroup = rootView.findViewById(R.id.cgToolTip);

        tooltipMessage = rootView.findViewById(R.id.tvTooltipMessage);

        tooltipDoneButton = rootView.findViewById(R.id.btnTooltipDone);

        onlineStatusText = rootView.findViewById(R.id.tvOfflineOnline);

        nearbyText = rootView.findViewById(R.id.tvNearBy);

        offerSubmitText = rootView.findViewById(R.id.tvOfferSubmit);

        heatmapBar = rootView.findViewById(R.id.ordersHeatmapBar);

        heatmapTitle = rootView.findViewById(R.id.tvHeatmapBarTitle);

        heatmapDescription = rootView.findViewById(R.id.tvHeatmapBarDescription);

        parentLayout = rootView.findViewById(R.id.clParent);

        onBreakView = rootView.findViewById(R.id.onBreak);

        mraseelBannerView = rootView.findViewById(R.id.mraseelBanner);
        // Disposes the Compose content when the view tree's lifecycle is destroyed, so the banner
        // follows the fragment's view and not its window.
        mraseelBannerView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        TakeoverBannerKt.setBannerContent(mraseelBannerView);

        pullToRefresh = rootView.findViewById(R.id.pullToRefresh);
        pullToRefresh.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.BLUE);
        pullToRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        pullToRefresh.setOnRefreshListener(this::onSwipeRefresh);
        // Pull-to-refresh starts disabled. updateUiState turns it on only for the list and
        // no-orders screens.
        pullToRefresh.setEnabled(false);

        onlineButton.setOnClickListener(v -> { if (objUtils.isClickAllowed()) onClick(v); });

        settingsLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);
        earningButton.setOnClickListener(this);

        tooltipDoneButton.setOnClickListener(this);

        heatmapBar.setOnClickListener(this);

        autoAssignText.setOnClickListener(this);

        // The shift card and the break view report their buttons through these callbacks, which
        // forward to the ViewModel.
        shiftDetailView.setStartShiftCallback(this::startShift);
        shiftDetailView.setTakeBreakCallback(this::startBreak);
        shiftDetailView.setEndBreakCallback(this::endShift);
        onBreakView.setEndBreakCallback(this::endBreak);

        // Couriers get the earnings button and no back arrow. Other roles get the reverse.
        if (Utils.getUserRole() == UserMode.COURIER) {
            earningButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        } else {
            earningButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }

        if (AppPrefs.isArabic()) {
            // The back arrow is mirrored in Arabic to match the right-to-left layout.
            AccessibilityHelper.INSTANCE.mirrorView(backButton);
        }

        final LinearLayoutManager ordersListLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL.
        ordersListLayoutManager.setOrientation(1);
        ordersRecycler.setLayoutManager(ordersListLayoutManager);
        ordersRecycler.setItemAnimator(ViewUtils.getDefaultItemAnimator());
        ordersAdapter = new PendingOrderAdapter(pendingOrders, orderItemListener);
        ordersRecycler.setAdapter(ordersAdapter);

        if (Utils.getUserRole() != UserMode.NONE) {
            titleText.setText(getResources().getString(R.string.lbl_tb_title_home));
        }

        // Waits for the first layout pass because adjustTopMargin needs the parent's laid-out Y
        // position.
        new ViewLayoutWaiter(parentLayout).whenLaidOut(this::adjustTopMargin);

        autoAssignText.setText(Utils.highlightWithTypeface(getString(R.string.msg_auto_assign_suggestion),
                java.util.Collections.singletonList(getString(R.string.msg_auto_assign_suggestion_highlight)),
                autoAssignText.getCurrentTextColor(), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary_color)));

        // Runs only after every view above is bound, since the loads and the redraw update those
        // views.
        initializeState();

        // The same listener instance goes to the assigning manager and to DispatcherChannel. The
        // channel registration is bound to the view's lifecycle.
        PrilariaApp.getInstance().getAssigningManager().addConnectionListener(getConnectionListener());
        DispatcherChannel.INSTANCE.setListener(getConnectionListener(), getViewLifecycleOwner().getLifecycle());
    }

    /**
     * Creates the listener once and keeps it in the field so that every add and the later remove
     * use the same reference.
     */
    private AssigningModeManager.AssigningStateListener getConnectionListener() {
        if (connectionListener == null) {
            connectionListener = this::onPusherStateChanged;
        }
        return connectionListener;
    }

    /**
     * Stores the new socket state and redraws the assigning view on the UI thread, but only while
     * attached and in assigning mode. The callback may arrive on another thread, and any exception
     * from posting is reported.
     */
    private void onPusherStateChanged(ConnectionState state) {
        pusherState = state;
        if (getActivity() != null && !isDetached() && PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            try {
                getActivity().runOnUiThread(this::updateAssigningView);
            } catch (Exception e) {
                new SentryErrorReporter().logCaughtError("CourierFragment - Activity null");
            }
        }
    }

    /**
     * Chooses what the assigning view shows from the UI state and socket state, checked in this
     * order: loading, failed or socket error, blocked, none, socket disconnected, and otherwise
     * the current state. For example, ActiveOrders with a disconnected socket shows the failed
     * labels. ActiveOrders with any other socket state falls through to the last case and is shown
     * as is.
     */
    private void updateAssigningView() {
        final String logPrefix = "tlog1 CourierFragment::updateAssigningStateView: UI:" + assigningState.getClass().getSimpleName() + " / Pusher:"
                + pusherState;
        // The socket state is read from the assigning manager whenever SocketManager reports no
        // connection, so the view does not rely on a listener event that may not have come.
        if (!SocketManager.isConnected()) {
            pusherState = PrilariaApp.getInstance().getAssigningManager().getConnectionState();
        }
        // The blocked flag is reset on every redraw and set again only in the blocked branch, so
        // it always reflects the latest decision.
        session.getPrefs().saveBoolean("is_courier_assigning_blocked_in_mbo", false);
        assigningStateView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        final CourierAssigningStateView.AssigningViewState state = assigningState;
        if (state == CourierAssigningStateView.AssigningViewState.Loading.INSTANCE || pusherState == ConnectionState.CONNECTING) {
            Logger.debug(logPrefix + " - 1 - loading");
            assigningStateView.setUIState(CourierAssigningStateView.AssigningViewState.Loading.INSTANCE);
        } else if (state == CourierAssigningStateView.AssigningViewState.Failed.INSTANCE || pusherState == ConnectionState.ERROR) {
            Logger.debug(logPrefix + " - 2 - error");
            assigningStateView.setUIState(buildFailedAssigningState());
        } else if (isBlockedState(state)) {
            Logger.debug(logPrefix + " - 3 - blocked");
            session.getPrefs().saveBoolean("is_courier_assigning_blocked_in_mbo", true);
            assigningStateView.setUIState(assigningState);
        } else if (state == CourierAssigningStateView.AssigningViewState.None.INSTANCE || pusherState == ConnectionState.NONE) {
            Logger.debug(logPrefix + " - 4 - none");
            assigningStateView.setUIState(CourierAssigningStateView.AssigningViewState.None.INSTANCE);
        } else if (pusherState == ConnectionState.DISCONNECTED) {
            Logger.debug(logPrefix + " - 5 - pusher disconnected");
            assigningStateView.setUIState(buildFailedAssigningState());
        } else {
            Logger.debug(logPrefix + " - 6 - else");
            assigningStateView.setUIState(assigningState);
        }
        // The socket connection is refreshed after each redraw, but only while the app is in the
        // foreground.
        if (!PrilariaApp.getInstance().isAppInBackground()) {
            PrilariaApp.getInstance().getAssigningManager().refreshConnection("CourierFragment - update Assigning view");
        }
    }

    // States in which the courier cannot receive assignments until an action is taken.
    private static boolean isBlockedState(CourierAssigningStateView.AssigningViewState state) {
        return state == CourierAssigningStateView.AssigningViewState.ProfilePictureRequired.INSTANCE
                || state == CourierAssigningStateView.AssigningViewState.PayoutMethodRequired.INSTANCE
                || state == CourierAssigningStateView.AssigningViewState.FaceRecognitionRequired.INSTANCE
                || state instanceof CourierAssigningStateView.AssigningViewState.BalanceDue
                || state instanceof CourierAssigningStateView.AssigningViewState.AbsherVerificationRequired
                || state instanceof CourierAssigningStateView.AssigningViewState.NafathVerificationRequired
                || state instanceof CourierAssigningStateView.AssigningViewState.AccountBlocked
                || state instanceof CourierAssigningStateView.AssigningViewState.OutsideWorkingZone;
    }


    /**
     * Shows the online or offline header in green or red from the server labels. Before the labels
     * load, it only makes the view visible with its existing text.
     */
    private void updateOnlineLabelText(boolean isOnline) throws JSONException {
        onlineStatusText.setVisibility(View.VISIBLE);
        if (onlineLabels != null) {
            if (isOnline) {
                onlineStatusText.setText(
                        FormatUtils.INSTANCE.formatHtml(onlineLabels.getOnline1()));
                onlineStatusText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_green_2));
            } else {
                onlineStatusText.setText(
                        FormatUtils.INSTANCE.formatHtml(onlineLabels.getOffline1()));
                onlineStatusText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.red_lite_3));
            }
        }
    }

    /**
     * Counts as offline or blocked when location services are off, the location is mocked, or the
     * courier is blocked. getCourierState ranks this case first.
     */
    private boolean isOfflineOrBlocked() {
        return !session.getLocationHelper().isLocationServiceEnabled()
                || session.getLocationHelper().isLocationMocked()
                || session.isCourierBlocked();
    }

    /**
     * Sets the visibility of every panel for the screen getCourierState picks, along with
     * pull-to-refresh, the host's badge count and the header. After the switch, the banner, the
     * notification panel and the auto-assign hint are updated for every screen.
     */
    private void updateUiState() throws JSONException {
        final int uiState = getCourierState();
        Logger.debug("tlog1 CourierFragment::updateUiState - " + uiState);
        switch (uiState) {
            case CourierUiState.STATE_ORDERS_LIST:
                assigningStateView.setVisibility(View.GONE);
                onBreakView.setVisibility(View.GONE);
                heatmapBar.setVisibility(showHeatmap && !AppFlags.isHeatmapHidden() ? View.VISIBLE : View.GONE);
                notificationLayout.setVisibility(View.GONE);
                enableLocationView.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setPendingOrdersCount(pendingOrders.size());
                }
                setRefreshEnabled(true);
                updateOnlineLabel(true);
                break;
            case CourierUiState.STATE_NOTIFICATIONS_DISABLED:
                heatmapBar.setVisibility(View.GONE);
                assigningStateView.setVisibility(View.GONE);
                onBreakView.setVisibility(View.GONE);
                notificationLayout.setVisibility(View.VISIBLE);
                enableLocationView.setVisibility(View.GONE);
                AccessibilityHelper.setAccessibilityFocusable(ordersRecycler, false);
                listLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setPendingOrdersCount(0);
                }
                setRefreshEnabled(false);
                updateOnlineLabel(false);

                // The notifications-off screen gives way to the break view when the current shift
                // reports a break. Its remaining seconds set the break limit, and the header
                // changes to the in-break text.
                final ResultInfo<ShiftDetailModel> interestShift = (ResultInfo<ShiftDetailModel>) viewModel.getInterestShift().getValue();
                if (interestShift != null && interestShift.isSuccess() && interestShift.getValue() != null && interestShift.getValue().isOnBreak()) {
                    notificationLayout.setVisibility(View.GONE);
                    mraseelBannerView.setVisibility(View.GONE);
                    listLayout.setVisibility(View.GONE);
                    onBreakView.setVisibility(View.VISIBLE);
                    onBreakView.setMaxPausingTimeLimitBeforeConsequences(interestShift.getValue().getRemainingBreakSeconds());
                    onlineStatusText.setText(R.string.in_break);
                    onlineStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_color));
                }
                break;
            case CourierUiState.STATE_NO_ORDERS:
                heatmapBar.setVisibility(showHeatmap && !AppFlags.isHeatmapHidden() ? View.VISIBLE : View.GONE);
                enableLocationView.setVisibility(View.GONE);
                notificationLayout.setVisibility(View.GONE);
                AccessibilityHelper.setAccessibilityFocusable(ordersRecycler, true);
                listLayout.setVisibility(View.GONE);
                assigningStateView.setVisibility(View.GONE);
                onBreakView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setPendingOrdersCount(0);
                }
                setRefreshEnabled(true);
                updateOnlineLabel(true);
                break;
            case CourierUiState.STATE_OFFLINE:
                assigningStateView.setVisibility(View.GONE);
                onBreakView.setVisibility(View.GONE);
                heatmapBar.setVisibility(View.GONE);
                notificationLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                enableLocationView.setVisibility(View.VISIBLE);
                AccessibilityHelper.setAccessibilityFocusable(ordersRecycler, false);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setPendingOrdersCount(0);
                }
                setRefreshEnabled(false);
                updateOnlineLabel(false);
                break;
            case CourierUiState.STATE_ASSIGNING:
                heatmapBar.setVisibility(View.GONE);
                enableLocationView.setVisibility(View.GONE);
                notificationLayout.setVisibility(View.GONE);
                AccessibilityHelper.setAccessibilityFocusable(ordersRecycler, true);
                listLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                assigningStateView.setVisibility(View.VISIBLE);
                onBreakView.setVisibility(View.GONE);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setPendingOrdersCount(0);
                }
                setRefreshEnabled(false);

                updateOnlineLabel(true);

                // Entering assigning mode starts the chain of overlay, MIUI and full-screen
                // permission prompts.
                showPermissionDialogs();
                break;
        }
        updateAlertVisibility(uiState);
        updateNotificationLayout();
        // The auto-assign hint appears only on the list or no-orders screens, and only when the
        // assigning manager enables the suggestion.
        if ((uiState == CourierUiState.STATE_ORDERS_LIST || uiState == CourierUiState.STATE_NO_ORDERS)
                && PrilariaApp.getInstance().getAssigningManager().isAutoAssignSuggestionEnabled()) {
            autoAssignText.setVisibility(View.VISIBLE);
        } else {
            autoAssignText.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the time since app start only on a cold start, then resets the cold-start flag, so
     * later callers log nothing.
     */
    private void trackLoadTime() {
        if (PrilariaApp.isColdStart) {
            AppUtils.logPageLoadTime(System.currentTimeMillis() - PrilariaApp.appStartTime, "Cr_HomePage-LoadTime", false);
            PrilariaApp.resetColdStart();
        }

    }

    private void setLoadingVisible(boolean isVisible) {
        // INVISIBLE, not GONE, keeps the spinner's space reserved in the layout.
        loadingLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void refreshUiState() {
        // updateUiState declares JSONException, so it is called through Utils.runSafely.
        Utils.runSafely(this::updateUiState);
    }

    private void setRefreshEnabled(boolean isEnabled) {
        pullToRefresh.setEnabled(isEnabled);
    }

    private void updateOnlineLabel(final boolean isOnline) {
        Utils.runSafely(() -> updateOnlineLabelText(isOnline));
    }

    /**
     * Shows the go-online spinner and dims the button to half opacity while the request runs.
     */
    private void setEnableProgressVisible(boolean isVisible) {
        if (isVisible) {
            enableProgress.setVisibility(View.VISIBLE);
            onlineButton.setAlpha(0.5f);
        } else {
            enableProgress.setVisibility(View.GONE);
            onlineButton.setAlpha(1f);
        }
    }

    /**
     * Disables the settings row while preferences load and shows a spinner in place of its icon.
     */
    private void setSettingsLoading(boolean isVisible) {
        settingsLayout.setEnabled(!isVisible);
        settingsIcon.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        settingsProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-forced load, so shouldFetchOrders can skip it.
     */
    private void fetchPendingOrders() {
        loadPendingOrders(false, false);
    }

    /**
     * Asks the ViewModel for the courier status, recording the caller's name in trigger. It
     * returns without doing anything when the activity is gone or the fragment is detached. The
     * observer is registered lazily on the first call for each view. A second call while a request
     * is in progress only updates trigger.
     */
    private void fetchCourierStatusFrom(String name) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
            return;
        }
        trigger = name;
        if (callStatusObserver == null) {
            callStatusObserver = this::handleCallStatus;
            viewModel.getStatus().observe(getViewLifecycleOwner(), callStatusObserver);
        }
        if (!isCallingStatus) {
            if (!Utils.isNetworkAvailable(requireContext())) {
                return;
            }
            isCallingStatus = true;
            viewModel.fetchShiftStatus();
        }
    }

    private void fetchStatusWithLoading() {
        fetchOnlineStatus(true);
    }

    /**
     * Reloads the current user, collecting the use case's flow on the view's lifecycle, and shows
     * the spinner meanwhile. showLiveInfo decides whether a successful result also redraws the
     * screen and reloads the status.
     */
    private void fetchOnlineStatus(boolean showLiveInfo) {
        setLoadingVisible(true);
        GetCurrentUserUseCase useCase = new GetCurrentUserUseCase(
                new UserRepositoryImp(),
                getAppSettings(),
                PrilariaApp.getInstance().getLocationUpdatesManager()
        );
        useCase.invoke().collect((result, continuation) -> onUserInfoLoaded(showLiveInfo, result, continuation),
                UiExtensions.continuationFor(getViewLifecycleOwner().getLifecycle()));
    }

    private Object onUserInfoLoaded(boolean showLiveInfo, ResultInfo o, Continuation continuation) {
        // The spinner follows the result's progress flag, so it hides once a success or failure
        // arrives.
        setLoadingVisible(o.isProgress());
        if (o.isSuccess()) {
            GetUserDetailsQuery.Data user = (GetUserDetailsQuery.Data) o.getValue();
            if (user.getMe() != null && showLiveInfo && PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
                refreshUiState();
                fetchCourierStatusFrom("callGetUserDetailAPI");
            }
        } else if (o.isFailure()) {
            // A CoordinateParseException logs the user out, and only when a context is still
            // available.
            if (o.getException() instanceof CoordinateParseException && getContext() != null) {
                AppPrefs.logout(getContext());
            }
            Logger.debug("getUserInformation - throwable " + o.getErrorMessage());
        }
        return null;
    }

    /**
     * These return null as the Kotlin Unit for the callbacks that the shift views expect.
     */
    private Unit startShift(String shiftId) {
        viewModel.requestStartShift(shiftId);
        return null;
    }

    private Unit startBreak(String shiftId) {
        viewModel.requestStartBreak(shiftId);
        return null;
    }

    private Unit endShift() {
        viewModel.requestEndBreak();
        return null;
    }

    private Unit endBreak() {
        viewModel.requestEndBreak();
        return null;
    }


    /**
     * A null value clears the shift card. Otherwise the success and failure handlers run, and each
     * of them redraws the screen.
     */
    private void onShiftStateChanged(ResultInfo<ShiftDetailModel> interestShift) {
        if (interestShift == null) {
            shiftDetailView.setData(null);
            refreshUiState();
        } else {
            interestShift
                    .onSuccess((Function1<ShiftDetailModel, Unit>) this::onShiftDataLoaded)
                    .onFailure(this::onShiftError);
        }
    }

    private void setRemainingTime(TimeModel remainTime) {
        if (remainTime != null) {
            onBreakView.setRemainTime(remainTime);
        }
    }

    /**
     * Starts the current interest shift by its id. The ViewModel must already hold a successful
     * shift value.
     */
    private void updateCourierLocation() throws JSONException {
        viewModel.requestStartShift(((ShiftDetailModel) ((ResultInfo) viewModel.getInterestShift().getValue()).getValue()).getId());
    }

    /**
     * The permission helper calls this once location permission is granted, so the shift start is
     * retried.
     */
    private void requestInterestShiftStart() {
        Utils.runSafely(this::updateCourierLocation);
    }

    private Unit onShiftError(ResultInfo.Failure failure) {
        if (failure != null) {
            if (!TextUtils.isEmpty(failure.getMessage())) {
                DialogUtils.showErrorToast(getActivity(), failure.getMessage());
            }
        }
        shiftDetailView.setData(null);
        refreshUiState();
        return null;
    }

    private Unit onShiftDataLoaded(ShiftDetailModel shiftDetailModel) {
        // During a break the shift card is emptied, and the screen shows the break view instead.
        if (shiftDetailModel.isOnBreak()) {
            shiftDetailView.setData(null);
        } else {
            shiftDetailView.setData(shiftDetailModel);
        }
        refreshUiState();
        return null;
    }

    private void requestLocationPermission(LocationPermissionHelper locationPermissionHelper, Dialog dialog) {
        // When Android would show no rationale and the app has already asked once, the system
        // prompt will not appear again, so the settings screen opens instead. Otherwise both
        // location permissions are requested, and the shift start is retried once they are
        // granted.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), AppConstants.locationPermissions[0]) && session.getPrefs().getPrefs().contains("is_location_permission_asked")) {
            locationPermissionHelper.startSettingsForResult(1246, this);
        } else {
            ((HomeActivity) requireActivity()).getPermissionHelper()
                    .requestMissingPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"}, this::requestInterestShiftStart);
        }
    }

    /**
     * The status is given to the shift card on every delivery using peekContent.
     * getContentIfNotHandled makes sure the dialogs and toasts run only once, even if the event is
     * redelivered, for example to a new view.
     */
    private void handleShiftStatus(OneTimeEvent event) {
        shiftDetailView.applyStatus((ResultInfo) event.peekContent());

        final ResultInfo result = (ResultInfo) event.getContentIfNotHandled();
        if (result != null && result.isSuccess()) {
            refreshCourierData();
        } else if (result != null && result.isFailure()) {
            // A Loaded failure payload opens the GPS dialog, and an Empty one opens the location
            // permission dialog. Any other failure with a message shows it as a toast.
            if (result.getFailure().getPayload() instanceof ResponseState.Loaded) {
                DialogUtils.showGpsEnableDialog(requireContext(), 1243, null, this);
            } else if (result.getFailure().getPayload() instanceof ResponseState.Empty) {
                final LocationPermissionHelper locationPermissionHelper = new LocationPermissionHelper(getActivity(), ((HomeActivity) requireActivity()).getPermissionHelper());
                locationPermissionHelper.showDialog(dialog -> requestLocationPermission(locationPermissionHelper, dialog));
            } else if (result.getErrorMessage() != null) {
                DialogUtils.showErrorToast(getActivity(), result.getErrorMessage());
            }
        }
    }


    private void onOnlineStatusChanged(OneTimeEvent event) {
        // The go-online spinner follows each delivery, while the actions below run only for the
        // first one.
        setEnableProgressVisible(((ResultInfo<?>) event.peekContent()).isProgress());

        ResultInfo<Boolean> result = (ResultInfo<Boolean>) event.getContentIfNotHandled();
        if (result == null) return;

        if (result.isSuccess()) {
            if (Boolean.TRUE.equals(result.getValue())) {
                // Going online re-arms the overlay prompt so showPermissionDialogs can ask again.
                // The preferences, screen, list and status are then reloaded.
                session.getPrefs().saveBoolean("should_confirm_overlay", true);
                fetchNotificationPrefs(false);
                refreshUiState();
                fetchPendingOrders();
                if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
                    fetchCourierStatusFrom("callOnlineCourier");
                }
            }
        } else if (result.isFailure()) {
            // A location parse error logs the user out. Modal labels open the server-defined
            // dialog. Any other error becomes a toast.
            if (result.getException() instanceof CoordinateParseException) {
                AppPrefs.logout(requireContext());
            } else if (result.getException() instanceof ModalLabelsException) {
                showModalDialog(((ModalLabelsException) result.getException()).getLabels());
            } else {
                DialogUtils.showErrorToast(getActivity(), Utils.getErrorMessage(getContext(), result.getErrorMessage()));
            }
        }
    }

    /**
     * Hides the banner for non-couriers. Couriers see it only in banner mode, and then by screen:
     * never on the list, on the notifications-off screen only when not on a break and with no
     * orders, and in assigning mode only without active orders.
     */
    private void updateAlertVisibility(int state) {
        if (Utils.getUserRole() != UserMode.COURIER) {
            mraseelBannerView.setVisibility(View.GONE);
            return;
        }
        final boolean showBanner = FeatureFlags.mraseelBannerType.getValue().equalsIgnoreCase(AppConstants.MRASEEL_MODE_BANNER);
        final ResultInfo<ShiftDetailModel> interestShift = (ResultInfo<ShiftDetailModel>) viewModel.getInterestShift().getValue();
        final boolean isOnBreak = interestShift != null && interestShift.isSuccess() && interestShift.getValue() != null && interestShift.getValue().isOnBreak();
        switch (state) {
            case CourierUiState.STATE_ORDERS_LIST:
                mraseelBannerView.setVisibility(View.GONE);
                break;
            case CourierUiState.STATE_NOTIFICATIONS_DISABLED:
                mraseelBannerView.setVisibility(
                        showBanner
                                && !isOnBreak
                                && (pendingOrders == null || pendingOrders.isEmpty()) ? View.VISIBLE : View.GONE);
                break;
            case CourierUiState.STATE_ASSIGNING:
                mraseelBannerView.setVisibility(
                        showBanner
                                && !hasAssigningOrders() ? View.VISIBLE : View.GONE);
                break;
            default:
                mraseelBannerView.setVisibility(
                        showBanner ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Opened with the amount due and made non-cancelable. Its result comes back through
     * onPaymentResult.
     */
    private void showAddBalanceSheet(Double depositAmount) {
        addBalanceSheet = new AddBalanceBottomSheet(depositAmount, null);
        addBalanceSheet.setPaymentResultListener(this);
        addBalanceSheet.setCancelable(false);
        addBalanceSheet.show(getChildFragmentManager(), "AddBalance");
    }

    /**
     * A yes/no dialog whose positive button opens webUrl in a browser. It does nothing once the
     * fragment is detached.
     */
    public void showHowToPay(String text) {
        if (!isAdded()) return;
        DialogListener dialogListener = this::openWebLink;
        DialogUtils.showYesNoDialog(getContext(), text, getString(R.string.lbl_how_to_pay_h), true, getString(R.string.lbl_how_to_pay_h), getString(R.string.lbl_me_cancel), dialogListener);
    }

    /**
     * The two buttons are wired in the show listener, after the content view has been shown.
     */
    private void showHowToPayDialog(final String courierToken) {
        final BottomSheetDialog bsdHowToPay = new BottomSheetDialog(this.requireActivity());
        bsdHowToPay.setContentView(R.layout.bottom_sheet_how_to_pay);

        TextView tvOnlinePayment = bsdHowToPay.findViewById(R.id.tvOnlinePayment);
        TextView tvBuyCoupon = bsdHowToPay.findViewById(R.id.tvBuyCoupon);

        bsdHowToPay.setOnShowListener(dialog -> bindHowToPayButtons(tvOnlinePayment,
                bsdHowToPay,
                tvBuyCoupon,
                courierToken,
                dialog));


        bsdHowToPay.show();
    }

    private void bindHowToPayButtons(TextView tvOnlinePayment, BottomSheetDialog bsdHowToPay, TextView tvBuyCoupon, String courierToken, DialogInterface dialog) {
        // requireNonNull throws if the sheet layout lacks either button.
        Objects.requireNonNull(tvOnlinePayment);
        tvOnlinePayment.setOnClickListener(v -> onHowToPayPrimary(bsdHowToPay, v));

        Objects.requireNonNull(tvBuyCoupon);
        tvBuyCoupon.setOnClickListener(v -> openNavigation(bsdHowToPay, courierToken, v));
    }

    private void onHowToPayPrimary(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
        AppUtils.openInBrowser(requireContext(), webUrl);
    }

    private void openNavigation(BottomSheetDialog dialog, String courierToken, View v) {
        dialog.dismiss();
        startActivity(ServiceIntents.shopIntent(getActivity(), Analytics.NavigationSource.NAVIGATION_SOURCE_PENDING_ORDERS, ServiceIntents.ServiceType.DEFAULT, ServiceIntents.MenuType.DEFAULT, courierToken));
    }

    private void openWebLink(Dialog dialog) {
        AppUtils.openInBrowser(requireContext(), webUrl);
    }

    @Override
    public void onPaymentResult(String text) {
        // Waits one second before refreshing, using session.postDelayed.
        session.postDelayed(1000L, () -> onPaymentSuccess(text));
    }

    /**
     * Reloads the user without live info, reloads the status in assigning mode, then closes the
     * sheet and shows the server's text as a success toast.
     */
    private void onPaymentSuccess(String text) {
        fetchOnlineStatus(false);
        if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            fetchCourierStatusFrom("onPaymentSuccess");
        }
        addBalanceSheet.dismiss();
        DialogUtils.showSuccessToast(getActivity(), text);
    }

    private void openUrl(String url) {
        // Hands the address to any app that handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Loads the pending orders and the courier's online state. It does nothing, apart from
     * stopping the refresh spinner, when detached, offline, or not forced while shouldFetchOrders
     * is false. A blocked courier only gets a redraw. isRefresh makes a successful response open
     * the notification sheet.
     */
    private void loadPendingOrders(final boolean isRefresh, boolean force) {
        if (!isAdded() || !Utils.isNetworkAvailable(requireContext()) || !(force || shouldFetchOrders())) {
            pullToRefresh.setRefreshing(false);
            return;
        }

        if (session.isCourierBlocked()) {
            refreshUiState();
            return;
        }

        isFetching = true;

        if (!PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            // The full-screen spinner is shown only outside assigning mode, where the assigning
            // view has its own loading state.
            setLoadingVisible(true);
        }
        noDataLayout.setVisibility(View.GONE);

        // The request sends the current coordinates, the language and the user id. The stored
        // "user_id" is passed as a separate argument to the service call.
        final Map<String, String> mParams = new HashMap<>();
        mParams.put("user_lat", "" + session.getCurrentLocation().getLatitude());
        mParams.put("user_long", "" + session.getCurrentLocation().getLongitude());
        mParams.put("language", String.valueOf(AppPrefs.getLanguage()));
        mParams.put("current_user_id", AppPrefs.getUserId());

        pendingOrdersCall = ApiClient.getService().getCourierNotifications(session.getPrefs().getString("user_id"), mParams);

        pendingOrdersCall.enqueue(new Callback<PendingOrderListBean>() {
            @Override
            public void onResponse(Call<PendingOrderListBean> call, Response<PendingOrderListBean> response) {

                // Loading state is cleared before the isAdded check, so the flags reset even when
                // the response arrives after detach.
                isFetching = false;
                pullToRefresh.setRefreshing(false);
                setLoadingVisible(false);

                if (isAdded() && session != null) {

                    DialogUtils.hideProgressDialog(requireContext());

                    if (response.isSuccessful()) {

                        PendingOrderListBean pendingOrderListBean = response.body();

                        if (pendingOrderListBean.getCode() <= 300) {

                            applyPendingOrders(pendingOrderListBean);
                            updateAlertVisibility(getCourierState());

                            // The server's notification flag is taken as the courier's online
                            // state. It is compared with the stored value, then stored and copied
                            // into the cached user.
                            boolean isOnline = pendingOrderListBean.getUserStats().isOrderNotification;
                            boolean wasOnline = session.getPrefs().getBoolean("pref_is_courier_online");
                            session.getPrefs().saveBoolean("pref_is_courier_online", isOnline);
                            if (AppConstants.getUserDetail() != null && AppConstants.getUserDetail().getUser() != null) {
                                AppConstants.getUserDetail().getUser().setBNotification(isOnline);
                            }
                            if (session.getPrefs().getBoolean("location_mocked") && isOnline) {
                                DialogUtils.showWarningToast(getActivity(), getString(R.string.lbl_mock_location_warning));
                            }
                            staticLabels = pendingOrderListBean.getStaticLabels();
                            showHeatmap = pendingOrderListBean.getUserStats() != null && pendingOrderListBean.getUserStats().showOrdersHeatmap;
                            updateHeatmapBanner();

                            applyUserStats(pendingOrderListBean.getUserStats());
                            refreshUiState();

                            // The onboarding tooltip stays until it has been marked shown, and
                            // appears only while the courier is online.
                            setTooltipVisibility(!session.getPrefs().getBoolean(AppConstants.PREF_TOOLTIP_SHOWN) && isOnline);

                            noOrderText.setText(
                                    pendingOrderListBean.getMessage());

                            updateOrderCountText();

                            if (isRefresh && notificationPrefData != null
                                    && notificationPrefData.courierNotificationPref != null
                                    && notificationPrefData.courierNotificationPref.subscribedServices != null) {
                                showOnlineSheet(notificationPrefData.courierNotificationPref.subscribedServices.size() > 0);
                            }
                            // Work runs only when the online state changes. For example, stored
                            // false and server true starts the location service, reloads the
                            // preferences and status, and refreshes the socket. The reverse stops
                            // the location service. In both cases the shared assigning state is
                            // updated.
                            if (isOnline != wasOnline) {
                                if (isOnline) {
                                    fetchNotificationPrefs(false);
                                    refreshUiState();
                                    if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
                                        fetchCourierStatusFrom("callOnlineCourier");
                                    }
                                    PrilariaApp.getInstance().getLocationUpdatesManager().startCourierIfAllowed();
                                    PrilariaApp.getInstance().getAssigningManager().refreshConnection("CourierFragment - onOnline");
                                } else {
                                    PrilariaApp.getInstance().getLocationUpdatesManager().stopCourierService();
                                    PrilariaApp.getInstance().getAssigningManager().refreshConnection("CourierFragment - onOffline");
                                    refreshUiState();
                                }
                                AssigningStateHolder.getOrCreate(PrilariaApp.getInstance(), getAppSettings()).updateState();
                            }
                        } else if (session != null) {
                            DialogUtils.showMessageDialog(requireActivity(), pendingOrderListBean.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PendingOrderListBean> call, Throwable t) {
                isFetching = false;
                pullToRefresh.setRefreshing(false);
                setLoadingVisible(false);
                Utils.runSafely(() -> {
                    if (session != null && isAdded()) {
                        DialogUtils.hideProgressDialog(requireContext());
                    }
                });
            }
        });
    }

    /**
     * Removes the top margin when the parent is already laid out at least 10 px below the status
     * bar. For example, a 24 px bar and Y 40 give 40 ≥ 34, so the margin is zeroed and
     * "skip_margin" is saved. A missing bar height counts as 0.
     */
    private void adjustTopMargin() {
        final Integer statusBarHeight = ViewUtils.getStatusBarHeight(requireContext());
        final Integer safeStatusBarHeight = statusBarHeight == null ? Integer.valueOf(0) : statusBarHeight;

        if (parentLayout.getY() >= (safeStatusBarHeight + 10)) {
            applyTopMargin(0, parentLayout);
            session.getPrefs().saveBoolean("skip_margin", true);
        }
    }

    /**
     * Changes the margin only below Android R, only when "skip_margin" has not been saved, and
     * only for CoordinatorLayout parameters. The parameters are assigned back in every one of
     * those cases.
     */
    private void applyTopMargin(int space, View parentLayout) {
        SessionManager prefs = PrilariaApp.getInstance().getPreferences();

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            if (!prefs.getBoolean("skip_margin")) {

                ViewGroup.LayoutParams params = parentLayout.getLayoutParams();

                if (params instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) params).topMargin = space;
                }

                parentLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * Sets the heatmap bar's header and description when the labels include them.
     */
    private void updateHeatmapBanner() {
        if (staticLabels != null && staticLabels.heatmapBannerLabels != null) {
            heatmapTitle.setText(staticLabels.heatmapBannerLabels.header);
            heatmapDescription.setText(staticLabels.heatmapBannerLabels.description);
        }
    }

    private void applyUserStats(UserStats userStats) {
        Utils.runSafely(() -> applyLabelsFromStats(userStats));
    }

    /**
     * Applies the server's online-screen labels to the nearby text, online button, offer text and
     * tooltip button. The title uses a label only for the NONE role, since other roles got the
     * fixed title in initViews. The tooltip highlights its keywords in the same foreground colour.
     */
    private void applyLabelsFromStats(UserStats userStats) throws JSONException {
        if (userStats != null && userStats.onlineScreenLabels != null) {
            onlineLabels = userStats.onlineScreenLabels;
            nearbyText.setText(FormatUtils.INSTANCE.formatHtml(onlineLabels.getNerabyNotif()));
            onlineButton.setText(FormatUtils.INSTANCE.formatHtml(onlineLabels.getOnline2()));
            offerSubmitText.setText(FormatUtils.INSTANCE.formatHtml(onlineLabels.getOfferSubmitNotif()));
            tooltipDoneButton.setText(FormatUtils.INSTANCE.formatHtml(onlineLabels.getConfirmButton()));
            if (Utils.getUserRole() == UserMode.NONE) {
                titleText.setText(FormatUtils.INSTANCE.formatHtml(onlineLabels.getCourierScreenHeader()));
            }
        }

        if (userStats != null && userStats.tooltipRes != null) {
            tooltipMessage.setText(
                    Utils.highlightKeywords(FormatUtils.INSTANCE.formatHtml(userStats.tooltipRes.getLabel()).toString(),
                            userStats.tooltipRes.getHighlight(),
                            requireContext().getResources().getColor(R.color.foreground_color_1),
                            requireContext().getResources().getColor(R.color.foreground_color_1))
            );
        }
    }

    /**
     * Missing point details or empty icons become empty strings. The first argument, 0, is a
     * position that openChatForOrder later sets for the sheet.
     */
    private SendOfferData buildSendOfferData(PendingOrderNotificationBean order) {
        final String prefixFrom = order.pickupPointDetails != null && !TextUtils.isEmpty(order.pickupPointDetails.getIcon())
                ? order.pickupPointDetails.getIcon() : "";
        final String prefixTo = order.dropoffPointDetails != null && !TextUtils.isEmpty(order.dropoffPointDetails.getIcon())
                ? order.dropoffPointDetails.getIcon() : "";
        final String prefixAddress = order.courierPointDetails != null && !TextUtils.isEmpty(order.courierPointDetails.getIcon())
                ? order.courierPointDetails.getIcon() : "";
        return new SendOfferData(0, prefixFrom, prefixTo, prefixAddress, order.m4BDetails);
    }

    private void onSwipeRefresh() {

        // Swipe-to-refresh is ignored while a load is in progress, and then falls under
        // shouldFetchOrders like any other plain fetch.
        if (!isFetching) {
            fetchPendingOrders();
        }
    }

    /**
     * Stores the response app-wide and swaps in a copy of its list. The scroll is stopped and the
     * view pool cleared first, so no running scroll or pooled row carries over to the new data.
     */
    private void applyPendingOrders(PendingOrderListBean pendingOrderListBean) {
        PrilariaApp.getInstance().pendingOrdersBean = pendingOrderListBean;

        final List<PendingOrderNotificationBean> incomingOrders = new ArrayList<>(pendingOrderListBean.getNotifications());

        ordersRecycler.stopScroll();
        ordersRecycler.getRecycledViewPool().clear();

        pendingOrders = incomingOrders;
        ordersAdapter.setPendingOrders(incomingOrders);
        ordersAdapter.notifyDataSetChanged();
    }

    /**
     * When the dialog reports back, the user is reloaded with the spinner and live info, which
     * also reloads the status in assigning mode.
     */
    private void showDradeLinDialog() {
        new AutoAssignSuggestionDialog(requireContext(), session, this::fetchStatusWithLoading).show(getChildFragmentManager());
    }

    /**
     * Reloads the current interest shift, and only while shift management is enabled.
     */
    public void refreshCourierData() {
        if (ShiftManagement.enabled) {
            viewModel.getCurrentInterestShift();
        }
    }

    /**
     * Any refresh event not yet handled reloads the interest shift.
     */
    private void onPaymentSetupResult(OneTimeEvent event) {
        if (event.getContentIfNotHandled() != null) {
            viewModel.getCurrentInterestShift();
        }
    }

    /**
     * Shows a two-second top banner with the remaining break time. Integer division drops leftover
     * seconds: 150 s becomes 2 minutes, 60 s stays as 60 seconds because the minute branch needs
     * more than 60, and 0 or a missing value leaves the text empty.
     */
    private void onBreakTimeChanged(OneTimeEvent event) {
        shiftDetailView.applyStatus((ResultInfo) event.peekContent());

        final ResultInfo result = (ResultInfo) event.getContentIfNotHandled();
        if (result != null && result.isSuccess()) {
            final int seconds = result.getValue() != null ? (Integer) result.getValue() : 0;
            final String remainingTime;
            if (seconds > 60) {
                remainingTime = getResources().getQuantityString(R.plurals.mins_plurals, seconds / 60, seconds / 60);
            } else if (seconds > 0) {
                remainingTime = getResources().getQuantityString(R.plurals.seconds_plurals, seconds, seconds);
            } else {
                remainingTime = "";
            }

            TopAlertBanner alertBanner = TopAlertBanner.create(requireActivity(), R.layout.shift_take_break_top_alert_banner);
            alertBanner.setBackgroundColorRes(R.color.transparent);
            alertBanner.setDuration(2000L);
            alertBanner.setDismissable(false);
            alertBanner.setAnimationEnabled(true);
            View mView = alertBanner.getLayoutContainer();

            if (mView != null) {
                Integer statusBarHeightValue = ViewUtils.getStatusBarHeight(requireContext());
                final int statusBarHeight = statusBarHeightValue == null ? 0 : statusBarHeightValue;
                // The banner is moved below the status bar only when its own top margin is smaller
                // than the bar.
                if (statusBarHeight > ViewKt.getMarginTop(mView)) {
                    ViewKt.updateLayoutParams(mView, params -> applyBannerMargin(statusBarHeight, params));
                }
                mView.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.primary_color));
                ((ImageView) mView.findViewById(R.id.topBannerImg)).setImageResource(R.drawable.ic_clock_time);
                ((TextView) mView.findViewById(R.id.topBannerText)).
                        setText(getString(R.string.in_break_ends_in__x, remainingTime));
            }

            alertBanner.show();
        } else if (result != null && result.isFailure() && result.getErrorMessage() != null) {
            DialogUtils.showErrorToast(getActivity(), result.getErrorMessage());
        }
    }

    /**
     * Same time formatting and banner as onBreakTimeChanged, but in the success colour with a
     * check icon, for the end of a break.
     */
    private Unit showShiftEndingBanner(Integer remainingBreakTime) {
        final String remainingTime;
        if (remainingBreakTime > 60) {
            remainingTime = getResources().getQuantityString(R.plurals.mins_plurals, remainingBreakTime / 60, remainingBreakTime / 60);
        } else if (remainingBreakTime > 0) {
            remainingTime = getResources().getQuantityString(R.plurals.seconds_plurals, remainingBreakTime, remainingBreakTime);
        } else {
            remainingTime = "";
        }

        TopAlertBanner alertBanner = TopAlertBanner.create(requireActivity(), R.layout.shift_take_break_top_alert_banner);
        alertBanner.setBackgroundColorRes(R.color.transparent);
        alertBanner.setDuration(2000L);
        alertBanner.setDismissable(false);
        alertBanner.setAnimationEnabled(true);
        View mView = alertBanner.getLayoutContainer();

        if (mView != null) {
            Integer statusBarHeight = ViewUtils.getStatusBarHeight(requireContext());
            statusBarHeight = statusBarHeight == null ? 0 : statusBarHeight;
            if (statusBarHeight > ViewKt.getMarginTop(mView)) {
                final int marginTop = statusBarHeight;
                ViewKt.updateLayoutParams(mView, params -> applyTopBannerMargin(marginTop, params));
            }
            mView.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.success_color));
            ((ImageView) mView.findViewById(R.id.topBannerImg)).setImageResource(R.drawable.ic_check);
            ((TextView) mView.findViewById(R.id.topBannerText)).
                    setText(getString(R.string.running_Shift_ends_in__x, remainingTime));
        }

        alertBanner.show();
        return null;
    }

    private Unit onShiftEndingError(ResultInfo.Failure failure) {
        if (failure.getMessage() != null && !failure.getMessage().isEmpty()) {
            DialogUtils.showErrorToast(requireActivity(), failure.getMessage());
        }
        return null;
    }

    /**
     * Both margin helpers assume MarginLayoutParams and set only the top margin, to the given
     * height.
     */
    private static Unit applyTopBannerMargin(int marginTop, ViewGroup.LayoutParams params) {
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, marginTop, 0, 0);
        return null;
    }

    private static Unit applyBannerMargin(int finalStatusBarHeight, ViewGroup.LayoutParams bannerParams) {
        ((ViewGroup.MarginLayoutParams) bannerParams).setMargins(0, finalStatusBarHeight, 0, 0);
        return null;
    }

    /**
     * The message is body1, with body2 added on a new line when it is not empty. The positive
     * button opens the link only for weblink labels.
     */
    private void showModalDialog(final ModalLabelsBean modalLabelsBean) {

        final StringBuilder message = new StringBuilder(modalLabelsBean.getBody1());
        if (!TextUtils.isEmpty(modalLabelsBean.getBody2())) {
            message.append("\n");
            message.append(modalLabelsBean.getBody2());
        }

        ClientConfig.Builder
                .create(getActivity())
                .setMessage(message.toString())
                .setIconUrl(modalLabelsBean.getHeaderImage())
                .setPositiveText(modalLabelsBean.getRegisterNowBtn())
                .setNegativeText(modalLabelsBean.getCancelBtn())
                .setNegativeTextColorRes(R.color.text_color_96)
                .setListener(dialog -> onModalConfirmed(modalLabelsBean, dialog))
                .build()
                .show();
    }

    private void onModalConfirmed(ModalLabelsBean labelsBean, Dialog dialog) {
        if (labelsBean.isWeblink()) {
            openUrl(labelsBean.getLinkAddress());
        }
    }

    /**
     * An end-break result goes to the shift card and the break view on every delivery. Only the
     * first delivery shows the banner or the error.
     */
    private void onOrdersStateChanged(OneTimeEvent event) {
        shiftDetailView.applyStatus((ResultInfo) event.peekContent());
        onBreakView.showResult((ResultInfo) event.peekContent());

        final ResultInfo result = (ResultInfo) event.getContentIfNotHandled();
        if (result != null) {
            result.onSuccess((Function1<Integer, Unit>) this::showShiftEndingBanner)
                    .onFailure((Function1<ResultInfo.Failure, Unit>) this::onShiftEndingError);
        }
    }

    /**
     * Marks or clears one row as loading. The adapter is given the order id to highlight, or an
     * empty id to clear it. Pull-to-refresh is disabled meanwhile, and every row is redrawn.
     */
    private void setOrderSubmitting(boolean isSubmitting, PendingOrderNotificationBean order) {
        isOrderSubmitting = isSubmitting;
        if (order != null) {
            order.submitButtonDetails.setLoading(isSubmitting);
        }
        if (isSubmitting) {
            setRefreshEnabled(false);
            isOrderSubmitting = true;
            ordersAdapter.setOrderId(order.orderId);
        } else {
            setRefreshEnabled(true);
            isOrderSubmitting = false;
            ordersAdapter.setOrderId("");
        }
        ordersAdapter.notifyDataSetChanged();
    }

    /**
     * openChatForOrder declares JSONException, so it is called through Utils.runSafely.
     */
    private void openChatAfterSubmit(int position, ChatInitModel orderModel, MinMaxBean minMaxBean, PendingOrderNotificationBean pendingOrderObj) {
        Utils.runSafely(() -> openChatForOrder(position, pendingOrderObj, orderModel, minMaxBean));
    }

    private void openChatForOrder(int position,
                                  PendingOrderNotificationBean pendingOrderObj,
                                  ChatInitModel orderModel,
                                  MinMaxBean minMaxBean) throws JSONException {

        // The list may have changed during the load, so the position is checked again against the
        // current size before it is used.
        if (!session.isClickAllowed() || !Utils.isNetworkAvailable(requireContext())) return;

        if (pendingOrders.size() <= 0 || position < 0 || pendingOrders.size() <= position) {
            return;
        }

        // With location services off, this only redraws, which moves the screen to the
        // enable-location panel.
        if (!session.getLocationHelper().isLocationServiceEnabled()) {
            refreshUiState();
            return;
        }

        trackOrderSubmit(position,
                pendingOrders.size(),
                pendingOrderObj.orderId,
                pendingOrderObj.id,
                pendingOrderObj.shopNameEn,
                pendingOrderObj.distUserPickup,
                pendingOrderObj.distPickupDropoff);

        // When a dialog flag is set, the tap goes to ChatActivity. Otherwise a non-cancelable
        // offer sheet opens, and OfferSheetListener receives its results.
        if (hasOrderDialogFlags(orderModel)) {
            SendOfferData offerData = buildSendOfferData(pendingOrderObj);

            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra(AppConstants.EXTRA_SEND_OFFER_DATA, offerData);
            intent.putExtra(AppConstants.EXTRA_ORDER_ID, pendingOrders.get(position).orderId);
            startActivity(intent);
        } else {
            SendOfferData offerData = buildSendOfferData(pendingOrderObj);
            // The position is carried in the offer data; the sheet reads the order's distance at it.
            offerData.setMPosition(position);

            orderChatDialog = new SendOfferBottomSheet(getContext(), minMaxBean, orderModel, offerData,
                    new OfferSheetListener(pendingOrderObj));
            orderChatDialog.setCancelable(false);
            orderChatDialog.show();
        }
        // Clears the row's loading state once the chat or sheet has opened.
        setOrderSubmitting(false, pendingOrderObj);
    }

    /**
     * Does nothing while location is off or mocked. Otherwise it fades the tooltip group over 500
     * ms, and the list is reachable by accessibility only when the tooltip and the notifications
     * panel are both hidden. Hiding the tooltip can show the shift tooltip through the host.
     */
    private void setTooltipVisibility(boolean isVisible) {
        if (session.getLocationHelper().isLocationServiceEnabled() && !session.getLocationHelper().isLocationMocked()) {
            tooltipGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            tooltipGroup.animate().alpha(isVisible ? 1 : 0).setDuration(500).setListener(null);
            AccessibilityHelper.setAccessibilityFocusable(ordersRecycler, !isVisible && notificationLayout.getVisibility() == View.GONE);
            if (!isVisible && shouldShowShiftTooltip()) {
                host.showShiftTooltip();
            }
        }
    }

    private void onTooltipDone() {
        // The shown flag is saved first, since shouldShowShiftTooltip requires it.
        session.getPrefs().saveBoolean(AppConstants.PREF_TOOLTIP_SHOWN, true);
        setTooltipVisibility(false);
        if (shouldShowShiftTooltip()) {
            host.showShiftTooltip();
        }
    }

    /**
     * True while shift management is on, the onboarding tooltip has been dismissed, and the stored
     * count is below 3.
     */
    public boolean shouldShowShiftTooltip() {
        int showTooltipCount = session.getPrefs().getInt("show_shift_management_tooltip_count");
        return ShiftManagement.enabled && session.getPrefs().getBoolean(AppConstants.PREF_TOOLTIP_SHOWN) && showTooltipCount < 3;
    }

    private void trackOrderSubmit(final int position, final int pendingOrdersCount,
                                 final String orderId, final String orderAutoId, final String storeName,
                                 final double userPickupDistance, final double pickupDestinationDistance) {

        // trackOrderView can throw JSONException, so it runs through Utils.runSafely.
        Utils.runSafely(() -> trackOrderView(position, pendingOrdersCount, userPickupDistance, pickupDestinationDistance, orderId, orderAutoId, storeName));
    }

    /**
     * The host calls these hooks. A location change redraws, and loaded user data reloads the
     * status in assigning mode.
     */
    public void onLocationChanged() {
        refreshUiState();
    }

    public void onUserDataLoaded() {
        if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled()) {
            fetchCourierStatusFrom("onUserDataLoaded");
        }
    }

    /**
     * In assigning mode with no socket state yet, this redraws the assigning view and reloads the
     * status. In any other case it reloads the order list.
     */
    public void onLocationPermissionGranted() {
        if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled() && pusherState == ConnectionState.NONE) {
            Logger.debug("tlog1 CourierFragment::onRealLocationFetched");
            updateAssigningView();
            fetchCourierStatusFrom("onLocationPermissionGranted");
        } else {
            fetchPendingOrders();
        }
    }

    /**
     * true opens the notification settings sheet, and false opens the go-offline dialog. Saving
     * reloads the list, and going offline refreshes the socket and redraws. The sheet constructor
     * can throw CloneNotSupportedException, which is only printed.
     */
    private void showOnlineSheet(boolean showNotifications) {
        if (!isAdded() || !session.isClickAllowed()) {
            return;
        }

        try {
            OrderNotificationSheet sheet = new OrderNotificationSheet(getActivity(), onlineLabels, staticLabels, notificationPrefData, pendingOrders);

            if (showNotifications) {
                sheet.buildDialog();
                sheet.show2();
            } else {
                sheet.showGoOfflineDialog();
            }

            sheet.setListener(new OrderNotificationSheet.SheetListener() {
                @Override
                public void onOfflineSuccess() {
                    PrilariaApp.getInstance().getAssigningManager().refreshConnection("CourierFragment - onOffline");
                    refreshUiState();
                }

                @Override
                public void onSaveSuccess() {
                    fetchPendingOrders();
                }
            });
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows at most one prompt per call, in this order: overlay, then MIUI once overlays are
     * allowed, then full-screen while notifications are off. Declining a prompt moves straight to
     * the next one, and returning from settings does the same through the launcher.
     */
    private void showPermissionDialogs() {
        if (overlayDialog != null && overlayDialog.isShowing()) {
            return;
        }
        // The overlay prompt reads "should_confirm_overlay" (default true) and clears it when
        // shown, so it appears once until going online sets it again.
        if (!AppUtils.canDrawOverlays(requireContext()) && session.getPrefs().getPrefs().getBoolean("should_confirm_overlay", true)) {
            session.getPrefs().saveBoolean("should_confirm_overlay", false);
            DialogListener listener = new DialogListener() {
                @Override
                public void onPositive(Dialog dialog) {
                    openOverlaySettings();
                }

                @Override
                public void onNegative(Dialog dialog) {
                    showPermissionDialogs();
                }
            };
            overlayDialog = DialogUtils.showYesNoDialog(requireContext(), getString(R.string.msg_request_overlay_permission), getString(R.string.app_name), true, getString(R.string.lbl_ok), getString(R.string.lbl_me_cancel), listener);
        } else if (!askedMiui && PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled() && AppUtils.canDrawOverlays(requireContext()) && !AppUtils.checkMiuiPermissions(requireContext())) {
            askedMiui = true;
            DialogListener listener = new DialogListener() {
                @Override
                public void onPositive(Dialog dialog) {
                    AppUtils.openMiuiPermissionEditor(requireContext());
                }

                @Override
                public void onNegative(Dialog dialog) {
                    showPermissionDialogs();
                }
            };
            overlayDialog = DialogUtils.showYesNoDialog(requireContext(), getString(R.string.msg_request_miui_overlay_permission), getString(R.string.app_name), true, getString(R.string.lbl_ok), getString(R.string.lbl_me_cancel), listener);
        } else if (PrilariaApp.getInstance().getAssigningManager().isAssigningEnabled() && !AppUtils.areNotificationsEnabled(requireContext()) && !askedFullScreen) {
            askedFullScreen = true;
            DialogListener listener = this::onFullScreenDialogOk;
            overlayDialog = DialogUtils.showYesNoDialog(requireContext(), getString(R.string.msg_request_full_screen_permission), getString(R.string.app_name), true, getString(R.string.lbl_ok), getString(R.string.lbl_me_cancel), listener);
        }
    }

    private void onFullScreenDialogOk(Dialog dialog) {
        openFullScreenSettings();
    }

    /**
     * Opens the system overlay screen for this package only if the permission is still missing.
     */
    private void openOverlaySettings() {
        if (AppUtils.canDrawOverlays(requireContext())) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName()));
        overlayResultLauncher.launch(intent);
    }

    /**
     * From Android 14 this opens the full-screen-intent setting, and on older versions the app
     * details page. Both return through overlayResultLauncher.
     */
    private void openFullScreenSettings() {
        if (AppUtils.areNotificationsEnabled(requireContext())) return;
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ? Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireContext().getPackageName()));
        overlayResultLauncher.launch(intent);
    }

    /**
     * Receives the offer sheet's results for one order. The stored bean is used to open that
     * order's full chat.
     */
    private class OfferSheetListener implements SendOfferBottomSheet.SendOfferListener {
        final PendingOrderNotificationBean order;

        OfferSheetListener(PendingOrderNotificationBean pendingOrderNotificationBean) {
            this.order = pendingOrderNotificationBean;
        }

        // The sheet posts the offer itself and reports a confirmed offer here.
        @Override
        public void onConfirmed() {
            if (!isAdded()) {
                return;
            }
            // Closes the sheet and reloads so the list shows the order as submitted.
            orderChatDialog.dismiss();
            fetchPendingOrders();
        }

        // The sheet reports its close here.
        @Override
        public void onClosed() {
            if (!isAdded()) {
                return;
            }
            // Closing or dismissing the sheet turns pull-to-refresh back on, hides the progress
            // and reloads the list.
            setRefreshEnabled(true);
            setEnableProgressVisible(false);
            fetchPendingOrders();
        }

        public void onBackPressed(boolean isAppVisibleUI) {
            orderChatDialog.dismiss();
        }

        public void onClickViewAllDetails() {
            if (!isAdded()) {
                return;
            }
            setEnableProgressVisible(false);
            startActivity(new Intent(getActivity(), ChatActivity.class)
                    .putExtra(AppConstants.EXTRA_SEND_OFFER_DATA, buildSendOfferData(order))
                    .putExtra(AppConstants.EXTRA_ORDER_ID, order.orderId));
        }

        public void onDismissBottomSheet(boolean isShowUI) {
            if (!isAdded()) {
                return;
            }
            setRefreshEnabled(true);
            setEnableProgressVisible(false);
            fetchPendingOrders();
        }
    }

    /**
     * The five screens that getCourierState can return, which updateUiState and
     * updateAlertVisibility switch on.
     */
    private static class CourierUiState {
        static final int STATE_ORDERS_LIST = 0;
        static final int STATE_NOTIFICATIONS_DISABLED = 1;
        static final int STATE_NO_ORDERS = 2;
        static final int STATE_OFFLINE = 3;
        static final int STATE_ASSIGNING = 4;
    }

    /**
     * Must be implemented by the attaching activity for the earnings button and the shift tooltip
     * to reach it.
     */
    public interface FragmentHost {
        void openEarnings();

        void showShiftTooltip();
    }
}
