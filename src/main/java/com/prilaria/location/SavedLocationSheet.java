/*
 * Shows a bottom-sheet dialog listing the user's saved places for one delivery type and hands the
 * picked place back to the hosting Activity. The constructor takes the selection listener from the
 * context, but views, adapter and the close button are wired only when the dialog is shown.
 * Showing then fetches the list from the discount-check endpoint if the list is empty or a refresh
 * was requested. A good response fills the list the adapter reads; an error code, HTTP failure,
 * exception or empty list dismisses the sheet and shows a toast. The appHelper field stays null
 * until the first show, and the request and its callbacks check it first.
 */
package com.prilaria.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilaria.R;
import com.prilaria.bean.BookmarkPlaceBean;
import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.utils.AppPrefs;

import app.common.Utils;
import app.common.Logger;

import app.dialog.DialogUtils;

import network.ApiClient;

import app.location5.DeliveryType;
import app.location5.SavedLocationAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedLocationSheet extends BottomSheetDialog implements View.OnClickListener {

    /**
     * The Activity is held weakly, so get() can return null once it is collected; that value is
     * handed to Utils on each show.
     */
    private final WeakReference<Activity> activityRef;
    private final DeliveryType orderType;
    /**
     * The adapter is built over this same list object, so new data is copied into it in place
     * rather than replacing the reference.
     */
    private final ArrayList<BookmarkPlaceBean> bookmarks = new ArrayList<>(2);
    private ImageView closeButton;
    private RecyclerView savedLocationList;
    private TextView titleView;
    private LinearLayout loadingProgress;
    private Utils appHelper;
    private SavedLocationAdapter adapter;
    private OnLocationSelectedListener listener;
    /**
     * When true, every show reloads even if the list already has entries.
     */
    private boolean refreshOnShow = false;

    private SavedLocationSheet(
        Context context, int checkoutActivity, DeliveryType orderType
    ) {
        super(context, checkoutActivity);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activityRef = new WeakReference<>((Activity) context);
        this.orderType = orderType;
        // The listener cast runs inside Utils.runSafely, and onItemClick checks listener for null
        // before using it.
        Utils.runSafely(() -> attachListener(context));
    }

    /**
     * The int parameter named checkoutActivity is passed to BottomSheetDialog as its theme, here
     * R.style.DialogStyle.
     */
    public static SavedLocationSheet create(Context context, DeliveryType orderType) {
        return new SavedLocationSheet(context, R.style.DialogStyle, orderType);
    }

    private <T extends View> T findView(int id) {
        return findViewById(id);
    }

    private void loadBookmarks() {
        // Before the first show appHelper is null, so no request is sent; offline, the current
        // list is left as it is.
        if (appHelper == null || !Utils.isNetworkAvailable(getContext())) return;


        Map<String, String> params = new HashMap<>();
        params.put("current_user_id", AppPrefs.getUserId());
        params.put("order_type", DeliveryType.getApiValue(orderType));

        Logger.error("param: " + params);

        ApiClient.getService()
            .checkDiscountOptions(AppPrefs.getUserId(), params)
            .enqueue(new Callback<CheckDiscountBean>() {
                @Override
                public void onResponse(
                    Call<CheckDiscountBean> call,
                    Response<CheckDiscountBean> response
                ) {
                    if (appHelper == null) return;
                    try {
                        if (response.isSuccessful()) {
                            // Codes up to 300 count as success: 200 shows the places, while 401
                            // dismisses with the server's message.
                            if (response.body().getCode() <= 300) {
                                showBookmarks(
                                    response.body().getBookmarks(orderType)
                                );
                            } else {
                                dismiss();
                                if (appHelper.getContext() instanceof Activity)
                                    DialogUtils.showWarningToast(
                                        (Activity) appHelper.getContext(),
                                        response.body().getMessage()
                                    );
                            }
                        } else {
                            dismiss();
                            if (appHelper.getContext() instanceof Activity)
                                DialogUtils.showWarningToast(
                                    (Activity) appHelper.getContext(),
                                    Utils.getOrDefaultError(getContext(), response.message())
                                );
                        }
                    } catch (Exception e) {
                        dismiss();
                        e.printStackTrace();
                        if (appHelper.getContext() instanceof Activity) {
                            DialogUtils.showDefaultErrorMessage((Activity) appHelper.getContext());
                        }
                    }
                }

                @Override
                public void onFailure(
                    Call<CheckDiscountBean> call,
                    Throwable t
                ) {
                    if (appHelper == null) return;
                    dismiss();
                    if (appHelper.getContext() instanceof Activity) {
                        DialogUtils.showDefaultErrorMessage((Activity) appHelper.getContext());
                    }
                }
            });
    }

    private void setupAdapter() {
        // A new adapter is made on every show, each reading the shared bookmarks list.
        adapter = new SavedLocationAdapter(bookmarks, new listeners.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                listeners.ItemClickListener.super.onItemClick(position);
                if (listener != null) {
                    // The click position indexes bookmarks directly, so adapter order must match
                    // list order.
                    listener.onLocationSelected(bookmarks.get(position));
                }
                // The sheet closes after any click, whether or not a listener is set.
                dismiss();
            }

        });
        savedLocationList.setAdapter(adapter);
    }

    private void bindViews() {
        closeButton = findView(R.id.ivClose);
        savedLocationList = findView(R.id.rvSavedLocation);
        titleView = findView(R.id.tvTitle);
        loadingProgress = findView(R.id.loading_progress);
    }

    private void attachListener(Context context) {
        listener = (OnLocationSelectedListener) context;
    }

    private void onShown(DialogInterface dialogInterface) {
        // A fresh Utils is built over the current Activity on each show; its context is later used
        // for toasts.
        appHelper = new Utils(activityRef.get());
        bindViews();
        setupListeners();
        setupAdapter();
        titleView.setText(R.string.lbl_saved_locations);
        // The list starts empty, so the first show always loads; later shows reuse the cached
        // places unless refreshOnShow is set.
        if (bookmarks.isEmpty() || refreshOnShow) {
            loadBookmarks();
        }
    }

    private void setupListeners() {
        closeButton.setOnClickListener(this);
    }

    private void showBookmarks(List<BookmarkPlaceBean> response) {
        // A null or empty list means no saved places: the sheet closes and the old entries stay
        // untouched.
        if (response == null || response.isEmpty()) {
            dismiss();
            if (appHelper.getContext() instanceof Activity) {
                DialogUtils.showWarningToast(
                    (Activity) appHelper.getContext(),
                    getContext().getString(R.string.error_no_saved_location)
                );
            }
        } else {
            savedLocationList.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            // Clearing and refilling keeps the list object the adapter holds, so
            // notifyDataSetChanged sees the new rows.
            bookmarks.clear();
            bookmarks.addAll(response);
            adapter.notifyDataSetChanged();
        }
    }

    public void setRefreshOnShow(boolean value) {
        this.refreshOnShow = value;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_saved_location_bottom);
        // View lookups wait for the show callback, which runs after the content view is set here.
        setOnShowListener(this::onShown);
    }

    /**
     * The context passed to create is expected to implement this.
     */
    public interface OnLocationSelectedListener {
        void onLocationSelected(BookmarkPlaceBean place);
    }

}
