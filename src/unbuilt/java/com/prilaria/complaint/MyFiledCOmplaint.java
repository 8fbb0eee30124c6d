/*
 * Shows the signed-in user's filed complaints as a vertical list, fetched from the server when the
 * screen is created (only if the network is up) and again whenever a local broadcast with action
 * "refresh_complaint_list" arrives. onCreate tints the status bar, inflates the layout and runs
 * initViews, which creates session before any helper that reads it. loadComplaints sends an
 * asynchronous request for session.getUserId(); its callback hides the progress bar and then
 * either hands the response to showComplaints or shows an alert. showComplaints replaces the
 * complaints field and installs a fresh adapter whose listener opens a detail screen or the
 * complaint form in edit mode for the tapped row.
 */
package com.prilaria.complaint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.ComplaintListBean;
import com.prilaria.bean.ComplaintListMainBean;
import com.prilaria.order.FileComplainActivity;
import com.prilaria.utils.AppUtils;
import app.common.AppConstants;
import com.prilaria.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import kx.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import th.ViewHost;

import xj.StatusBarUtil;

import network.ApiClient;

public class MyFiledCOmplaint extends ViewHost implements View.OnClickListener {

    private AppUtils session;
    private LinearLayout noDataLayout;
    private ImageView closeButton;
    private TextView titleView, noDataText;
    private RecyclerView complaintsRecycler;
    private ProgressBar progressBar;

    ArrayList<ComplaintListBean> complaints;
    ComplaintListAdapter adapter;
    WrapContentLinearLayoutManager layoutManager;

    /**
     * Only the refresh action triggers a reload; the action is compared case-insensitively and any
     * other action is ignored.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("refresh_complaint_list")) {
                loadComplaints();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar colour and light icons are applied only on Android 6.0 (API 23) and above;
        // older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.pending_order_bg));
            StatusBarUtil.setLightStatusBar(this);

        }
        setContentView(R.layout.activity_my_filed_complaint);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes refreshReceiver from the app's LocalBroadcastManager when the activity is torn
        // down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Initialize the views
     */
    private void initViews() {
        // session must be created first because setupToolbar reads session.isRtl() and
        // setupRecyclerView reads session.getItemAnimator().
        session = new AppUtils(this);
        // Starts as an empty list so the field is non-null before any response; showComplaints
        // later replaces it with the server's list.
        complaints = new ArrayList<>();
        setupToolbar();
        progressBar = (ProgressBar) findViewById(R.id.pgComplaint);
        complaintsRecycler = (RecyclerView) findViewById(R.id.rvComplaints);
        noDataLayout = (LinearLayout) findViewById(R.id.layNDF);
        noDataText = (TextView) findViewById(R.id.txtNDF);
        setupRecyclerView();
        // The receiver is registered before the first load, so later refresh broadcasts still
        // reload the list even when the device was offline at start. Offline at start means no
        // request is made and neither the list nor the empty view is shown.
        session.registerLocalReceiver(refreshReceiver, "refresh_complaint_list");
        if (session.isNetworkAvailable()) {
            loadComplaints();
        }
    }

    private void setupRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        complaintsRecycler.setLayoutManager(layoutManager);
        complaintsRecycler.setItemAnimator(session.getItemAnimator());
        complaintsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Setup the toolbar of the activity
     */
    private void setupToolbar() {
        titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(getResources().getString(R.string.lbl_my_filed_complaint));
        closeButton = (ImageView) findViewById(R.id.imgClose);
        closeButton.setOnClickListener(this);
        // In right-to-left layouts the close icon is mirrored with scaleX -1.
        if (session.isRtl()) {
            closeButton.setScaleX(-1);
        }
    }

    /**
     * Calling the apis to get the list of complaints
     */
    private void loadComplaints() {
        // Shown for every load, including refreshes; both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService(session)
                .getFiledComplaints(session.getUserId())
                .enqueue(new ApiCallback<ComplaintListMainBean>() {
                    @Override
                    public void onFailure(Call<ComplaintListMainBean> call, Throwable t) {
                        // Failures are handled inside try/catch, so an exception while hiding the
                        // bar or showing the alert is printed instead of being thrown.
                        try {
                            progressBar.setVisibility(View.GONE);
                            if (session != null) {
                                session.dismissProgressDialog();
                                showAlert(getString(R.string.msg_error_server_issue), getString(R.string.app_name));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call<ComplaintListMainBean> call, Response<ComplaintListMainBean> response) {
                        progressBar.setVisibility(View.GONE);
                        // Success is checked twice: first the HTTP status, then the code in the
                        // body. Body codes up to and including 300 count as success. For example,
                        // 200 shows the list, while 301 or 400 shows the body's message.
                        if (response.isSuccessful()) {
                            if (response.body().getCode() <= 300) {
                                showComplaints(response);
                            } else {
                                showAlert(response.body().getMessage(), getString(R.string.app_name));
                            }
                        } else {
                            if (session != null) {
                                // For a non-success HTTP status, the alert text comes from
                                // session.getErrorMessage.
                                showAlert(session.getErrorMessage(response.f()), getString(R.string.app_name));
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {
            onBackPressed();
        }
    }

    /**
     * If data found, showing the list, otherwise showing empty view.
     */
    private void showComplaints(Response<ComplaintListMainBean> response) {
        // The adapter and both click handlers index this same field, so a tapped position maps to
        // the list the server returned.
        complaints = response.body().getComplaints();
        if (complaints != null) {
            if (complaints.size() > 0) {
                complaintsRecycler.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                // A new adapter is built on each load, so a refresh rebuilds the list rather than
                // updating it in place.
                adapter = new ComplaintListAdapter(complaints, this);
                complaintsRecycler.setAdapter(adapter);
                adapter.setOnComplaintActionListener(new ComplaintListAdapter.OnComplaintActionListener() {
                    @Override
                    public void onDetailsClick(int positio) {
                        // Taps do nothing while offline.
                        if (session.isNetworkAvailable()) {
                            Intent intent = new Intent(MyFiledCOmplaint.this, ComplaintDetailActivity.class);
                            intent.putExtra(AppConstants.COMPLAINT_NUMBER, complaints.get(positio).getComplaint_number());
                            intent.putExtra(AppConstants.COMPLAINT_ID, complaints.get(positio).getComplaint_id());
                            startActivity(intent);
                        }


                    }

                    @Override
                    public void onEditClick(int positio) {
                        if (session.isNetworkAvailable()) {
                            Intent intent = new Intent(MyFiledCOmplaint.this, FileComplainActivity.class);
                            // The order id falls back to getOrder() when getOrder_id() is null.
                            intent.putExtra(AppConstants.ORDER_ID, complaints.get(positio).getOrder_id() != null ? complaints.get(positio).getOrder_id() : complaints.get(positio).getOrder());
                            intent.putExtra(AppConstants.COMPLAINT_NUMBER, complaints.get(positio).getComplaint_number());
                            intent.putExtra(AppConstants.COMPLAINT_ID, complaints.get(positio).getComplaint_id());
                            intent.putExtra(AppConstants.REASON_ID, complaints.get(positio).getReason_id());
                            intent.putExtra(AppConstants.IS_EDIT, true);
                            intent.putExtra(AppConstants.IS_FROM_LIST, true);
                            intent.putExtra(AppConstants.COMPLAINT_TEXT, "");
                            startActivity(intent);
                        }
                    }
                });

            } else {
                // For an empty list, the body's message is shown if it is non-empty. Otherwise the
                // default "no data" hint is shown.
                noDataText.setText(TextUtils.isEmpty(response.body().getMessage()) ? getString(R.string.hint_no_data_found) : response.body().getMessage());
                noDataLayout.setVisibility(View.VISIBLE);
                complaintsRecycler.setVisibility(View.GONE);
            }
        } else {
            // For a null list, the empty view is shown but its text is left unchanged, unlike the
            // empty-list case.
            noDataLayout.setVisibility(View.VISIBLE);
            complaintsRecycler.setVisibility(View.GONE);
        }
    }
}
