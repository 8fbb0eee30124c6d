/*
 * Shows the signed-in user's available coupons, fetched from the API, and redeems a coupon code
 * passed in by intent extra or held in the app-wide PrilariaApp.deepLinkBean. On create, initViews
 * reads the extras, may start a redeem request, then requests the coupon list and may open the
 * coupon picker dialog. If a redeem response asks to replace an existing coupon, a yes/no dialog
 * leads to deleteCoupon, which sends the code held in the deep-link bean; both paths end by
 * reloading the list. The shared deep-link bean is read and replaced across these calls, and
 * resetDeeplinkData swaps in a fresh one. onDestroy nulls helper, which turns every later entry
 * point and network callback into a no-op.
 */
package com.prilaria.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.CouponDetailBean;
import com.prilaria.bean.DefaultBean;
import com.prilaria.bean.MyCouponsMainBean;
import com.prilaria.bean.UseCouponBean;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;

import app.analytics.Analytics;
import app.common.AppConstants;
import app.common.DeepLinkBean;
import app.common.UiExtensionsKt;
import app.common.Utils;
import app.common.ViewUtils;
import app.dialog.DialogListener;
import app.dialog.DialogUtils;
import app.graphql.BaseActivity;

import network.ApiClient;

import decoration.SpacingItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the close icon; analytics events are logged when the list is
 * shown, when the picker opens and from the picker's callbacks.
 */
public class MyCouponsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used only to report failed or rejected redeem attempts that came from a deep link carrying a
     * coupon code.
     */
    private final ErrorReporter errorReporter = new SentryErrorReporter();
    /**
     * Serves as an alive flag: set first in initViews and nulled in onDestroy, and every method
     * and callback here returns early when it is null.
     */
    private Utils helper;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private String extraValue;
    private Bundle extras;
    /**
     * Read from the addCouponKey extra; when true, initViews opens the coupon picker right after
     * requesting the list.
     */
    private boolean autoOpenCoupons;

    /**
     * Replaced with a new adapter on each successful load; the tracking methods read its item
     * count, so it is null until the first load finishes.
     */
    CouponListAdapter adapter;

    /**
     * Flags each available coupon with setNotUsed(true) before handing the list to a fresh
     * adapter, whose callback opens the picker. The screen-shown event is logged after the adapter
     * is set, so its count reflects the new list.
     */
    private void showAvailableCoupons(MyCouponsMainBean pResponse) {
        List<CouponDetailBean> couponDetailBeans = new ArrayList<>();
        for (int i = 0; i < pResponse.getAvailable_coupon().size(); i++) {
            pResponse.getAvailable_coupon().get(i).setNotUsed(true);
            couponDetailBeans.add(pResponse.getAvailable_coupon().get(i));
        }
        adapter = new CouponListAdapter(couponDetailBeans, this::showCouponPicker);
        recyclerView.setAdapter(adapter);
        trackCouponsScreenShown();
    }

    /**
     * this method is used to get available coupon information from api and show on listing
     */
    private void loadCoupons() {
        // A null helper means the activity was destroyed, so no request is started.
        if (helper == null) return;
        // When offline this returns silently: no spinner, no message, and the previous list stays
        // on screen.
        if (!Utils.isNetworkAvailable(this))
            return;
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("current_user", AppPrefs.getUserId());
        map.put("selected_theme", Utils.getThemeName(this));
        ApiClient.getApi().getUserCoupons(AppPrefs.getUserId(), map).enqueue(new Callback<MyCouponsMainBean>() {
            @Override
            public void onResponse(Call<MyCouponsMainBean> call, Response<MyCouponsMainBean> response) {
                if (helper == null) return;
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An HTTP success can still carry an error in the body; a body code of 200
                    // shows the list, while 400 shows the body message in a dialog.
                    if (response.body().getCode() <= 300) {
                        showAvailableCoupons(response.body());
                    } else {
                        showTitledDialog(response.body().getMessage(), getString(R.string.app_name));
                    }
                } else {
                    // The HTTP call itself failed, so the message comes from the response status,
                    // with getOrDefaultError supplying a fallback.
                    showTitledDialog(Utils.getOrDefaultError(MyCouponsActivity.this, response.message()), getString(R.string.app_name));
                }
            }

            @Override
            public void onFailure(Call<MyCouponsMainBean> call, Throwable t) {
                if (helper == null) return;
                progressBar.setVisibility(View.GONE);
                DialogUtils.showServerErrorDialogSafely(MyCouponsActivity.this);
            }
        });
    }

    /**
     * this method is used to call delete coupon api
     */
    private void deleteCoupon() {
        // No network check here; the Yes handler of the confirmation dialog checks before calling.
        if (helper == null) return;
        showLoaderWithText(getResources().getString(R.string.lbl_dg_loader_loading), getResources().getString(R.string.app_name));
        Map<String, String> map = new HashMap<>();
        map.put("current_user", AppPrefs.getUserId());
        // Appending an empty string converts the deep-link code to a String for the form map.
        map.put("coupon_number", PrilariaApp.deepLinkBean.getCouponCode() + "");
        ApiClient.getApi().replaceCoupon(AppPrefs.getUserId(), map).enqueue(new Callback<DefaultBean>() {
            @Override
            public void onResponse(Call<DefaultBean> call, Response<DefaultBean> response) {
                if (helper == null) return;
                hideLoader();
                if (response.isSuccessful()) {
                    // Both branches toast the body message and reload, so the list is refreshed
                    // whatever the body code; only a network failure skips the reload.
                    if (response.body().getCode() <= 300) {
                        DialogUtils.showShortToast(response.body().getMessage() + "");
                        loadCoupons();
                    } else {
                        DialogUtils.showShortToast(response.body().getMessage());
                        loadCoupons();
                    }
                } else {
                    DialogUtils.showShortToast(Utils.getOrDefaultError(MyCouponsActivity.this, response.message()));
                    loadCoupons();
                }
            }

            @Override
            public void onFailure(Call<DefaultBean> call, Throwable t) {
                if (helper == null) return;
                hideLoader();
                DialogUtils.showShortToast(getResources().getString(R.string.msg_error_server_issue));
            }
        });
        // Runs as soon as the call is enqueued, before any response; the code is already in the
        // request map, so the request is unaffected.
        resetDeeplinkData();
    }

    /**
     * this method is used to add coupon by deeplink data
     */
    private void redeemCoupon(String pCouponCode) {
        if (helper == null) return;
        if (!Utils.isNetworkAvailable(this)) {
            // The error is reported only when the code came from a deep link; a code from an
            // intent extra fails silently offline.
            if (PrilariaApp.deepLinkBean.isFromDeepLink() && PrilariaApp.deepLinkBean.hasCouponCode()) {
                errorReporter.logCaughtError(
                        "Coupon deeplink: no network",
                        null,
                        Collections.singletonList(new Pair<>(
                                "deeplink_data",
                                PrilariaApp.deepLinkBean.getAttributionDeepLink()
                        ))
                );
            }
            // Returns without a toast, and the deep-link data is left in place.
            return;
        }
        showLoaderWithText(getResources().getString(R.string.lbl_dg_loader_loading), getResources().getString(R.string.app_name));
        Map<String, String> map = new HashMap<>();
        map.put("current_user", AppPrefs.getUserId());
        map.put("coupon_number", pCouponCode);
        ApiClient.getApi().addCoupon(AppPrefs.getUserId(), map).enqueue(new Callback<UseCouponBean>() {
            @Override
            public void onResponse(Call<UseCouponBean> call, Response<UseCouponBean> response) {
                if (helper == null) return;
                hideLoader();
                if (response.isSuccessful()) {
                    if (response.body().getCode() <= 300) {
                        // The null check comes first because comparing a null boxed value with 1
                        // would throw on unboxing. Only this branch keeps the deep-link data, so
                        // deleteCoupon can still read the code after the user confirms.
                        if (response.body().getAsk_replace() != null && response.body().getAsk_replace() == 1) {
                            showDeleteConfirmation(response.body().getMessage());
                        } else {
                            DialogUtils.showShortToast(response.body().getMessage() + "");
                            resetDeeplinkData();
                            loadCoupons();
                        }
                    } else {
                        // A body code above 300 counts as a rejected coupon; for deep-link codes
                        // the server message and the link are reported before the toast.
                        if (PrilariaApp.deepLinkBean.isFromDeepLink() && PrilariaApp.deepLinkBean.hasCouponCode()) {
                            errorReporter.logCaughtError(
                                    "Coupon deeplink: API error",
                                    null,
                                    Arrays.asList(
                                            new Pair<>(
                                                    "API error",
                                                    response.body().getMessage()
                                            ),
                                            new Pair<>(
                                                    "deeplink_data",
                                                    PrilariaApp.deepLinkBean.getAttributionDeepLink()
                                            )
                                    )
                            );
                        }
                        DialogUtils.showShortToast(response.body().getMessage());
                        // Every outcome other than the replace prompt clears the deep-link data
                        // and reloads the list.
                        resetDeeplinkData();
                        loadCoupons();
                    }
                } else {
                    if (PrilariaApp.deepLinkBean.isFromDeepLink() && PrilariaApp.deepLinkBean.hasCouponCode()) {
                        errorReporter.logCaughtError(
                                "Coupon deeplink: API failed",
                                null,
                                Arrays.asList(
                                        new Pair<>(
                                                "API error",
                                                response.message()
                                        ),
                                        new Pair<>(
                                                "deeplink_data",
                                                PrilariaApp.deepLinkBean.getAttributionDeepLink()
                                        )
                                )
                        );
                    }
                    DialogUtils.showShortToast(Utils.getOrDefaultError(MyCouponsActivity.this, response.message()));
                    resetDeeplinkData();
                    loadCoupons();
                }
            }

            @Override
            public void onFailure(Call<UseCouponBean> call, Throwable t) {
                if (helper == null) return;
                hideLoader();
                if (PrilariaApp.deepLinkBean.isFromDeepLink() && PrilariaApp.deepLinkBean.hasCouponCode()) {
                    errorReporter.logCaughtError(
                            "Coupon deeplink: API app onFailure",
                            null,
                            Arrays.asList(
                                    new Pair<>(
                                            "API error",
                                            t.getMessage()
                                    ),
                                    new Pair<>(
                                            "deeplink_data",
                                            PrilariaApp.deepLinkBean.getAttributionDeepLink()
                                    )
                            )
                    );
                }
                // Unlike deleteCoupon's failure path, this one also clears the deep-link data and
                // reloads the list.
                DialogUtils.showShortToast(getResources().getString(R.string.msg_error_server_issue));
                resetDeeplinkData();
                loadCoupons();
            }
        });
    }

    /**
     * The couponCodeKey extra makes initViews call redeemCoupon with this code when the activity
     * starts.
     */
    public static Intent createCouponIntent(
            Context context,
            String couponCode
    ) {
        Intent intent = new Intent(context, MyCouponsActivity.class);
        intent.putExtra(AppConstants.couponCodeKey, couponCode);
        return intent;
    }

    /**
     * Passing true makes the activity open the coupon picker as soon as it starts.
     */
    public static Intent createAutoOpenIntent(
            Context context,
            boolean autoOpenCoupons
    ) {
        Intent intent = new Intent(context, MyCouponsActivity.class);
        intent.putExtra(AppConstants.addCouponKey, autoOpenCoupons);
        return intent;
    }

    /**
     * For WALLET, the coupon number goes back to the calling activity with RESULT_OK and this
     * screen closes; any other target shows the number in a success toast and reloads the list.
     */
    private void onCouponTargetSelected(
            CouponDialog.CouponTarget target,
            String couponNumber
    ) {
        if (target == CouponDialog.CouponTarget.WALLET) {
            Intent result = new Intent();
            result.putExtra(AppConstants.dataKey, couponNumber);
            setResult(RESULT_OK, result);
            finish();
        } else {
            DialogUtils.showSuccessToast(this, couponNumber);
            loadCoupons();
        }
    }

    private void initViews() {
        // Must be set before any request method runs, since they all return early while helper is
        // null.
        helper = new Utils(this);
        extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.lbl_coupons));
        ImageView imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        recyclerView = findViewById(R.id.rvMyCoupons);
        progressBar = findViewById(R.id.pgCoupons);
        setupRecyclerView();
        if (extras != null) {
            if (extras.containsKey(AppConstants.fromKey)) {
                extraValue = extras.getString(AppConstants.fromKey);
                if (extraValue.equalsIgnoreCase(AppConstants.homeScreenKey)) {
                    // Opened from the home screen, so the code to redeem is read from the shared
                    // deep-link bean rather than from the extras.
                    redeemCoupon(PrilariaApp.deepLinkBean.getCouponCode());
                }
            }
            // This check is independent of the one above, so an intent carrying both extras starts
            // two redeem requests.
            if (extras.containsKey(AppConstants.couponCodeKey)) {
                redeemCoupon(extras.getString(AppConstants.couponCodeKey));
            }

            if (extras.containsKey(AppConstants.addCouponKey)) {
                autoOpenCoupons = extras.getBoolean(AppConstants.addCouponKey);
            }
        }
        // Runs alongside any redeem request; a redeem that finishes later reloads the list again.
        loadCoupons();

        if (AppPrefs.isArabic()) {
            // Mirrors the close icon horizontally for the right-to-left Arabic layout.
            imgClose.setScaleX(-1);
        }
        // Clears the bean's redirection screen once the extras have been handled.
        PrilariaApp.deepLinkBean.setRedirectionScreen("");
        // Opens after the list request is sent but before it answers, so the opened event may
        // report a count of 0.
        if (autoOpenCoupons) {
            showCouponPicker();
        }
    }

    private void trackCouponVerification(String event, CouponDetailBean coupon) {
        Analytics.getInstance().logCouponVerification(
                event,
                "my_coupons",
                "None",
                coupon.getCouponId(),
                coupon.getCouponNumber()
        );
    }

    private void trackCouponProgress(String event, String couponId, String couponNumber) {
        Analytics.getInstance().logCouponProgress(
                event,
                "my_coupons",
                "None",
                couponId,
                couponNumber
        );
    }

    private void trackCouponsScreenOpened() {
        // A count is reported only when there is more than one item: 5 items give 4, while 1 item
        // or no adapter gives 0.
        final int couponCount = adapter != null && adapter.getItemCount() > 1
                ? adapter.getItemCount() - 1
                : 0;
        Analytics.getInstance().logCouponsScreenOpened(
                "my_coupons_screen",
                "my_coupons",
                "None",
                couponCount
        );
    }

    private void trackCouponsScreenShown() {
        // Same count rule as the opened event; this event sends no "None" argument.
        final int couponCount = adapter != null && adapter.getItemCount() > 1
                ? adapter.getItemCount() - 1
                : 0;
        Analytics.getInstance().logCouponsScreenShown(
                "my_coupons_screen",
                "my_coupons",
                couponCount
        );
    }

    private void showDeleteConfirmation(String msg) {
        // Avoids showing a dialog on an activity that is already closing.
        if (isFinishing()) return;
        // Captures the bean as it is when the dialog opens, so a reset or replacement of the
        // shared bean before Yes is pressed cannot change the code that deleteCoupon sends.
        final DeepLinkBean pendingBean = PrilariaApp.deepLinkBean;
        DialogListener listener = new DialogListener() {

            @Override
            public void onPositive(Dialog dialog) {
                if (helper == null) return;
                // When offline, Yes does nothing: there is no message, and the deep-link data is
                // neither restored nor cleared.
                if (Utils.isNetworkAvailable(MyCouponsActivity.this)) {
                    PrilariaApp.deepLinkBean = pendingBean;
                    deleteCoupon();
                }
            }

            @Override
            public void onNegative(Dialog dialog) {
                // No clears the deep-link data. Pressing Yes puts back the bean held when the
                // dialog opened before deleteCoupon reads the code.
                resetDeeplinkData();
            }
        };
        DialogUtils.showYesNoDialog(this, msg, getString(R.string.app_name),
                true, getString(R.string.lbl_yes), getString(R.string.lbl_no_revised), listener);
    }

    /**
     * Assigns a new instance instead of clearing fields, so anyone holding the old reference, such
     * as pendingBean in the delete dialog, keeps its values.
     */
    private void resetDeeplinkData() {
        PrilariaApp.deepLinkBean = new DeepLinkBean();
    }

    private void showCouponPicker() {
        // Logged before the dialog is built, using the adapter count at this moment.
        trackCouponsScreenOpened();
        CouponDialog couponDialog = new CouponDialog(this);
        couponDialog.setListener(new CouponDialog.CouponDialogListener() {
            @Override
            public void onCouponVerified(CouponDetailBean coupon) {
                trackCouponVerification(
                        Analytics.AnalyticsEvent.VERIFICATION.getValue(),
                        coupon
                );
            }

            @Override
            public void onCouponUseFailed(String couponId, String couponNumber) {
                trackCouponProgress(
                        Analytics.AnalyticsEvent.COMPLETION.getValue(),
                        couponId,
                        couponNumber
                );
            }

            @Override
            public void onCouponVerifyFailed(String couponId, String couponNumber) {
                trackCouponProgress(
                        Analytics.AnalyticsEvent.VERIFICATION.getValue(),
                        couponId,
                        couponNumber
                );
            }

            @Override
            public void onCouponSuccess(
                    CouponDialog.CouponTarget target,
                    String couponNumber,
                    CouponDetailBean coupon
            ) {
                // The target is handled first; even after finish() for WALLET, the method
                // continues and the completion event is still logged.
                onCouponTargetSelected(target, couponNumber);
                // A null coupon skips the completion event but still handles the target.
                if (coupon != null) {
                    trackCouponVerification(
                            Analytics.AnalyticsEvent.COMPLETION.getValue(),
                            coupon
                    );
                }
            }
        });
        couponDialog.show();
    }

    private void setupRecyclerView() {
        recyclerView.setItemAnimator(ViewUtils.getCachedDecoration());
        // The 10 dp spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(UiExtensionsKt.dpToPx(10.0F)));
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Only passes the call through to the superclass.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgClose) {
            // The close icon acts like the system back button.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        // Must follow setContentView, because initViews looks up views in the inflated layout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that network callbacks arriving later return early
        // instead of touching views.
        helper = null;
        super.onDestroy();
    }
}
