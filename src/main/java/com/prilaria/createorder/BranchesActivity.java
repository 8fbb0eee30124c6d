/*
 * Lets the user pick one of a shop's branches on a map or in a list, then confirms the choice with
 * the server. onCreate builds the views, copies the shop's branches into a working list, applies
 * the branch position passed in the intent and switches to map mode. When the map reports ready,
 * the shop image is loaded and each branch gets a rendered marker tagged with its list index. Taps
 * on markers or list rows go through selectBranch, which moves the single selected flag and
 * redraws both affected markers. Done posts the selection to the nearby-branches endpoint and, on
 * success, writes the returned branches back to the shared shop details and finishes.
 */
package com.prilaria.createorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.maps.MapProviders;
import com.prilaria.newBean.BranchBean;
import com.prilaria.newBean.GetBranchList;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.ApiAvailabilityHelper;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.WrapContentLinearLayoutManager;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;
import com.prilaria.utils.location.LatLng;

import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.AppConstants;
import app.common.Utils;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import app.analytics.Analytics;

import app.order2.BranchAdapter;

import app.graphql.BaseActivity;

import network.ApiClient;

import gs.MapProvider;
import gs.MapReadyListener;

import theme.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The working list branches, selectedIndex, each branch's selected flag (1 or 0) and its marker
 * tag all refer to the same list positions, so code that replaces the list resets all of them
 * together, as fetchBranches does.
 */
public class BranchesActivity extends BaseActivity implements View.OnClickListener, MapReadyListener {

    private FrameLayout mainLayout, mapContainer;
    private LinearLayout listLayout, listMainLayout;
    private RecyclerView branchesRecycler;
    private TextView noBranchText;
    private TextView allBranchesText;
    private LinearLayout noBranchLayout;
    private ImageView closeButton;
    private ImageView mapListToggle;
    private Button doneButton;
    private BranchAdapter adapter;
    /**
     * Working list of the shop's branches; a branch's position in it is also its marker tag, so
     * marker clicks map back to the right branch only while the order is unchanged.
     */
    private final List<BranchBean> branches = new ArrayList<>();
    /**
     * Last shop image delivered by MarkerImageTarget; refreshMarker reuses it to redraw single
     * markers without loading the image again.
     */
    Bitmap markerBitmap;
    private String shopImageUrl;
    private String shopName;
    private MapProvider map;
    /**
     * Position in branches of the selected branch; syncSelectedIndex recomputes it from the flags
     * and falls back to 0.
     */
    private int selectedIndex = 0;
    private Analytics.NavigationSource navigationSource;
    private PrilariaApp app;
    private View focusView;
    private final ErrorReporter errorReporter = new SentryErrorReporter();
    private boolean branchesLoaded = false;
    /**
     * Largest marker bitmap size seen so far by renderToBitmap, starting at 1; moveCamera uses
     * half of each as map padding.
     */
    private int maxMarkerHeight = 1, maxMarkerWidth = 1;
    /**
     * True while the branch list fills the screen, false in map mode; it starts true and
     * setupViews toggles straight to map mode.
     */
    private boolean listMode = true;
    /**
     * Point the camera centres on in single-branch mode; only fitCameraToBranches(false) sets it,
     * so it stays null until then.
     */
    private LatLng userLatLng = null;
    /**
     * Set just before a toggle the code triggers itself; toggleListMap clears it and skips the
     * screen-view log for that one toggle.
     */
    private boolean suppressMapFit = false;
    /**
     * Branch id selected when the screen opened; saveAndFinish returns RESULT_OK with a position
     * only when the final branch id differs from it.
     */
    private String initialBranchId = "";
    /**
     * Read from the reorder intent extra; when true, fetchBranches does not send branch errors to
     * analytics.
     */
    private boolean fromMenu = false;

    /**
     * Adds marker icons to the map for all branches.
     * If fitCamera is true, adjusts the camera to fit all markers.
     * @param bitmap Marker icon bitmap
     * @param fitCamera Whether to fit camera to all markers
     */
    void addMarkers(Bitmap bitmap, Boolean fitCamera) {

        //Iterate through the branches list to add markers on the map
        for (int i=0;i<branches.size();i++) {
            // The tag is the branch's position as text, e.g. "2" for the third branch, which
            // onMarkerClick parses back into the position to select.
            String tag = String.valueOf(i);
            // Each marker is a bitmap of the inflated marker layout, titled with the branch title
            // or the shop name when that title is empty.
            map.addMarkerWithIcon(
                    renderToBitmap(this, createMarkerView(bitmap, branches.get(i))),
                    branches.get(i).getLatitude(),
                    branches.get(i).getLongitude(),
                    TextUtils.isEmpty(branches.get(i).getTitle()) ? shopName : branches.get(i).getTitle(),
                    null,
                    AppUtils.isAccessibilityServiceEnabled(this),
                    tag,
                    null,
                    null
            );
            //Save each marker tag to the branches list
            branches.get(i).setMarkerTag(tag);
        }

        //Fit camera to all points or to the selected branch
        fitCameraToBranches(fitCamera);
    }

    /**
     * Loads the shop marker icon asynchronously.
     * @param fitCamera Whether to fit camera to markers after loading
     */
    private void loadShopMarker(boolean fitCamera) {
        // Skips the whole reload, leaving the map as it is, when the app or objUtils reference is
        // missing.
        if (app == null || objUtils == null)
            return;
        // Markers are cleared before the asynchronous icon load, so the map stays empty until
        // MarkerImageTarget calls addMarkers.
        map.clearMap();
        // Width and height come from the same dimension, so the requested image is square before
        // it is circle-cropped.
        final int size = getResources().getDimensionPixelSize(R.dimen.marker_35);
        final int newSize = getResources().getDimensionPixelSize(R.dimen.marker_35);
        Utils.runSafely(() -> loadMarkerIcon(size, newSize, fitCamera));
    }

    /**
     * Loads branches from shopData.
     */
    private void loadBranches(){
        // With no shop or no branch locations nothing is added and branches stays empty.
        if (app.shopDetails.getShop() != null && app.shopDetails.getShop().getBranchLocations() != null) {
            for (BranchBean branch : app.shopDetails.getShop().getBranchLocations()) {
                try {
                    // The results of clone() go into the working list; a branch whose clone()
                    // throws is left out after its stack trace is printed, so the list can be
                    // shorter than the shop's.
                    branches.add(branch.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Updates the state and appearance of the Done button based on branch availability.
     */
    private void updateDoneButton() {
        // Leaves the button as it is when there is no valid selection, e.g. on an empty list.
        if (branches.isEmpty() || selectedIndex >= branches.size())
            return;
        // Done is usable only when the selected branch is open, lies inside the delivery area and
        // the empty-state layout is hidden; an open branch outside the delivery area gets the
        // disabled ternary_color tint.
        boolean isDoneEnabled = branches.get(selectedIndex).isBranchOpen()
                && branches.get(selectedIndex).isBranchInDeliveryArea()
                && noBranchLayout.getVisibility() != View.VISIBLE;
        doneButton.setEnabled(isDoneEnabled);
        int color = ContextCompat.getColor(this,
                isDoneEnabled ? R.color.primary_action : R.color.ternary_color);
        doneButton.setBackgroundTintList(
                ColorStateList.valueOf(color));
        // The label is always refreshed from the selected branch, whether or not the button is
        // enabled.
        doneButton.setText(branches.get(selectedIndex).getBranchLabel(this));
    }

    /**
     * Saves the current branch details and finish activity.
     * Updates NoCourierBarColor and returns the selectedIndex when the branch changed.
     */
    private void saveAndFinish() {

        //Assign to shop branch locations list
        app.shopDetails.getShop().setBranchLocations(new ArrayList<>(branches));
        // Copies the shop-level no-courier bar colour into the order-now label details; on the
        // Done path fetchBranches has just refreshed that colour from the response.
        app.shopDetails.getOrderNowLabelDetail().setNoCourierBarColor(app.shopDetails.getNoCourierBarColor());

        // No result is set when the confirmed branch has the same id as the one the screen opened
        // with.
        if (!initialBranchId.equals(branches.get(selectedIndex).getBranchId())) {
            Intent branchChangeIntent = new Intent();
            // The returned position indexes the refreshed list that was just stored in the shop,
            // not the list the screen opened with.
            branchChangeIntent.putExtra(AppConstants.branchPositionKey, selectedIndex);
            setResult(RESULT_OK, branchChangeIntent);
        }
        //Finish activity
        finish();
    }

    /**
     * Creates and initializes a marker view for a branch location.
     * @param bitmap Shop image bitmap to display
     * @param location BranchBean object containing branch details
     * @return Initialized marker view
     */
    private View createMarkerView(Bitmap bitmap, BranchBean location) {

        // Inflates with a null parent because the view is only measured and drawn into a bitmap by
        // renderToBitmap.
        LayoutInflater mInflater = (LayoutInflater) PrilariaApp
                .getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE
                );
        View customMarkerView = mInflater.inflate(R.layout.custom_marker_branch_new, null);

        final ShapeableImageView imageView = customMarkerView.findViewById(R.id.ivPin);
        final TextView tvDistance = customMarkerView.findViewById(R.id.tvDistance);
        final TextView tvTitleView = customMarkerView.findViewById(R.id.tvTitle);

        ConstraintLayout llMain = customMarkerView.findViewById(R.id.llMain);
        ImageView ivStatusIcon = customMarkerView.findViewById(R.id.ivStatusIcon);
        ImageView ivArrow = customMarkerView.findViewById(R.id.ivArrow);
        LinearLayout llMarker = customMarkerView.findViewById(R.id.llMarker);
        FrameLayout flStatus = customMarkerView.findViewById(R.id.flStatus);

        imageView.setImageBitmap(bitmap);
        imageView.setStrokeColor(ColorStateList.valueOf(location.getMarkerStrokeColor(this)));
        tvDistance.setTextColor(location.getStatusColor(this));
        flStatus.setBackgroundResource(location.getIconBg());
        ivStatusIcon.setImageResource(location.getIconResource());
        // Distance and status share one string resource, with the distance turned into text by
        // concatenation.
        tvDistance.setText(getString(R.string.lbl_distance_km_status, location.getDistance() + "", location.getBranchStatus()));
        llMarker.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_4_marker));

        // The title block starts hidden and only the selected branch shows it.
        llMain.setVisibility(View.GONE);

        // Unselected pins are dimmed to 60% opacity; the selected one shows its title, with the
        // shop name as fallback, and swaps the status icon for a check mark only when it is open
        // and inside the delivery area.
        if (location.isSelected() == 0) {
            llMain.setVisibility(View.GONE);
            imageView.setAlpha(0.60f);
        } else {
            tvTitleView.setTextColor(ContextCompat.getColor(this, R.color.background_color_2));
            tvTitleView.setText(TextUtils.isEmpty(location.getTitle()) ? shopName : location.getTitle());
            ivArrow.setColorFilter(ColorUtils.createColorFilter(this, R.color.primary_color));
            llMain.setVisibility(View.VISIBLE);
            if(location.isBranchOpen() && location.isBranchInDeliveryArea()){
                ivStatusIcon.setImageResource(R.drawable.ic_check_white);
            }
        }
        return customMarkerView;
    }

    /**
     * Reads intent extras and updates the internal state of the activity.
     */
    private void readIntentExtras() {
        // Without an intent nothing is read: shopName and shopImageUrl stay null and selectedIndex
        // stays 0.
        if (getIntent() == null)
            return;

        if (getIntent() != null && getIntent().hasExtra("extras_navigation_source")) {
            navigationSource = (Analytics.NavigationSource)getIntent().getSerializableExtra("extras_navigation_source");
        }

        if (getIntent() != null && getIntent().hasExtra(AppConstants.isFromReorderKey)) {
            fromMenu = getIntent().getBooleanExtra(AppConstants.isFromReorderKey, false);
        }

        String from = getIntent().getStringExtra(AppConstants.titleKey);

        // The title extra decides which shop fields drive the marker image and screen title:
        // picture and name for the shop-info tab, icon and title for the package-info tab; any
        // other value leaves both null.
        if (from.equalsIgnoreCase(getString(R.string.lbl_tab_shop_info))) {
            shopImageUrl = app.shopDetails.getShop().getVShopPic();
            shopName = app.shopDetails.getShop().getVName();
        } else if (from.equalsIgnoreCase(getString(R.string.lbl_tab_shop_pkg_info))) {
            shopImageUrl = app.shopDetails.getShop().getVIcon();
            shopName = app.shopDetails.getShop().getVTitle();
        }
        //Apply the branch index passed in the intent, if any
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(AppConstants.branchPositionKey)) {
                // A negative position leaves the flags untouched; a position past the end clears
                // every flag without setting initialBranchId, e.g. position 5 with 3 branches
                // leaves none selected.
                selectedIndex = getIntent().getExtras().getInt(AppConstants.branchPositionKey, -1);
                if (selectedIndex >= 0) {
                    for (int i = 0; i < branches.size(); i++) {
                        if (i == selectedIndex) {
                            branches.get(selectedIndex).setSelected(1);
                            initialBranchId = branches.get(selectedIndex).getBranchId();
                        } else {
                            branches.get(i).setSelected(0);
                        }
                    }
                }
            }
        }
        // Recomputing from the flags keeps selectedIndex in step with them, e.g. a negative extra
        // does not stay in the field and the past-the-end case above ends at 0.
        syncSelectedIndex();
    }

    /**
     * Initializes the activity.
     */
    private void setupViews() {

        bindViews();

        app = PrilariaApp.getInstance();
        // Branches must be loaded before readIntentExtras, which applies the passed position to
        // this list.
        loadBranches();
        readIntentExtras();

        // The provider implementation depends on ApiAvailabilityHelper.isHmsOnly(); adding it as a
        // lifecycle observer ties it to this activity's lifecycle.
        this.map = MapProviders.Factory.createMapProvider(ApiAvailabilityHelper.isHmsOnly(), objUtils, getLayoutInflater());
        // This activity is the listener, so the map-ready callback (onInfoWindowClick) and marker
        // clicks arrive here.
        map.setMapListener(this);
        getLifecycle().addObserver(map);

        //In order to avoid the entrance of the keyboard
        focusView.requestFocus();

        setTitle(shopName);

        RecyclerView.LayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.VERTICAL);

        branchesRecycler.setLayoutManager(linearLayoutManager);
        branchesRecycler.setItemAnimator(ViewUtils.getCachedDecoration());

        // Row clicks use the same selection path as marker clicks; in map mode the list overlay is
        // also hidden after the pick.
        adapter = new BranchAdapter(BranchesActivity.this, shopName, branches, new listeners.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                scheduleSelectBranch(position);
                if (!listMode){
                    scheduleListVisible(true);
                }
            }
        });

        branchesRecycler.setAdapter(adapter);

        // Passes false so the map is neither cleared nor reloaded here; markers are added once the
        // map reports ready.
        updateBranchCount(false);

        // performClick runs toggleListMap through onClick, switching from the initial list mode to
        // map mode; the flag keeps that toggle out of the screen-view log.
        suppressMapFit = true;
        mapListToggle.performClick();

        updateDoneButton();
    }

    /**
     * Schedules attaching the map view to its container.
     */
    @SuppressLint("MissingPermission")
    private void scheduleMapUpdate() {
        // updateMapVisibility attaches the map view only while the map is not ready yet.
        Utils.runSafely(this::updateMapVisibility);
    }

    //Binds views of the activity.
    private void bindViews() {
        listMainLayout = findViewById(R.id.llListMain);
        closeButton = findViewById(R.id.imgClose);
        allBranchesText = findViewById(R.id.tvAllBranches);
        mapListToggle = findViewById(R.id.ivMapList);
        listLayout = findViewById(R.id.llList);
        mapContainer = findViewById(R.id.layMapContainer);
        branchesRecycler = findViewById(R.id.rvBranches);
        mainLayout = findViewById(R.id.llMain);
        noBranchLayout = findViewById(R.id.llNoBranch);
        doneButton = findViewById(R.id.btnDone);
        noBranchText = findViewById(R.id.tvNoBrnach);
        focusView = findViewById(R.id.focus_thief);

        // All three share onClick, which tells them apart by object identity.
        doneButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        mapListToggle.setOnClickListener(this);
    }

    /**
     * Loads the marker icon using the image loader.
     * @param size Width of the marker
     * @param newSize Height of the marker
     * @param fitCamera Whether to fit camera to the markers after loading
     * @throws JSONException JSON processing exception
     */
    private void loadMarkerIcon(int size, int newSize, boolean fitCamera) throws JSONException {
        // The loaded bitmap goes to MarkerImageTarget rather than a view; that target adds the
        // markers, using the error drawable if loading fails.
        ImageLoader.with(this)
                .dataToLoad(shopImageUrl)
                .requestSize(new ViewSizeHelper.Size(size, newSize))
                .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                .placeholder(R.drawable.icon_mo_ac_small_shop)
                .addCustomTarget(new MarkerImageTarget(this, fitCamera))
                .build()
                .load();
    }

    private void showMapContainer() throws JSONException {
        map.attachMapView(mapContainer);
    }

    private void updateMapVisibility() throws JSONException {
        // Attaching happens only while the map is not ready, so switching to map mode again after
        // it became ready does not attach the view a second time.
        if (!map.isReady()) {
            Utils.runSafely(this::showMapContainer);
        }
    }

    /**
     * Logs a shop view for the current shop; toggleListMap calls it only for toggles the user
     * started.
     */
    private void trackShopView() throws JSONException {
        Analytics.getInstance().logShopView(app.shopDetails.getShop().getVShopId(), app.shopDetails.getAnalyticsData());
    }

    /**
     * Sends the shop id, list size and selected position as text, e.g. branches "0" and pos "0"
     * when a refreshed list came back empty.
     */
    private void logEmptyBranches() throws JSONException {
        errorReporter.logCaughtError("BranchesActivity - branch list empty", Arrays.asList(
                new Pair<>("shop_id", app.shopDetails.getShop().getVShopId()),
                new Pair<>("branches", branches.size() + ""),
                new Pair<>("pos", selectedIndex + "")
        ));
    }

    /**
     * Updates the visibility of the list containers.
     * @param listMode True to show map, false to show list
     */
    private void setListVisible(boolean listMode) throws JSONException {
        // true also restores map gestures, hides the keyboard and moves focus to the focus view;
        // false shows the overlay over a non-interactive map with a tinted background.
        if (listMode) {
            map.setIntractiveEnabled(true);
            focusView.requestFocus();
            hideKeyboard();
            listLayout.setVisibility(View.GONE);
            mainLayout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.transparent));
        } else {
            map.setIntractiveEnabled(false);
            listLayout.setVisibility(View.VISIBLE);
            mainLayout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.white_alpha_1));
        }
        updateDoneButton();
    }

    /**
     * Selects a branch and updates the UI accordingly.
     * @param newSelectedIndex Index of the branch to select
     */
    private void selectBranch(int newSelectedIndex) throws JSONException {
        // Every flag is cleared first so that only the new branch is flagged afterwards.
        for (int j = 0; j < branches.size(); j++) {
            branches.get(j).setSelected(0);
        }
        branches.get(newSelectedIndex).setSelected(1);

        // selectedIndex still holds the old selection here, so its marker is removed and redrawn
        // unflagged (dimmed) before the field moves on; swapping this order would redraw the wrong
        // marker.
        if(null != branches.get(selectedIndex).getMarkerTag()){
            map.removeMarker(branches.get(selectedIndex).getMarkerTag());
        }

        refreshMarker(selectedIndex);

        // The new selection's marker is redrawn with its title, e.g. going from 0 to 2 redraws
        // markers "0" and "2" and leaves all others as they were.
        if(null != branches.get(newSelectedIndex).getMarkerTag()){
            map.removeMarker(branches.get(newSelectedIndex).getMarkerTag());
        }

        refreshMarker(newSelectedIndex);

        // Both the old and new rows are notified so their bound views pick up the flags just
        // changed.
        adapter.notifyItemChanged(selectedIndex);
        adapter.notifyItemChanged(newSelectedIndex);

        selectedIndex = newSelectedIndex;
        updateDoneButton();
    }

    /**
     * Adjusts map camera to show all markers or center on the selected branch.
     * @param fitCamera Whether to fit all markers in view
     * @param list List of LatLng points to include
     */
    private void moveCamera(boolean fitCamera, ArrayList list) {
        try {
            if (fitCamera) {
                // Padding is half the largest marker bitmap on the left, top and right and none at
                // the bottom, e.g. a 200x120 marker gives 100, 60, 100, 0, on top of the 100
                // passed to moveCameraToBounds.
                map.setPadding(maxMarkerWidth / 2, maxMarkerHeight / 2, maxMarkerWidth / 2, 0);
                map.moveCameraToBounds(list, 100);
            } else {
                // Single-branch mode zooms to 14 on the point fitCameraToBranches(false) stored in
                // userLatLng.
                map.animateCamera(userLatLng.getLatitude(), userLatLng.getLongitude(), 14);
            }
        } catch (Exception e) {
            // Any exception, including a null userLatLng in the branch above, falls back to an
            // instant move at zoom 17 only when a point is known.
            if (userLatLng != null)
                map.moveCamera(userLatLng.getLatitude(), userLatLng.getLongitude(), 17);
            e.printStackTrace();
        }
    }

    private void trackScreenView() {
        Utils.runSafely(this::trackShopView);
    }

    /**
     * Logs that the selected position is outside the branch list.
     */
    private void logEmptyBranches2() {
        Utils.runSafely(this::logEmptyBranches);
    }

    private void syncSelectedIndex() {
        // The last flagged branch wins and 0 is used when none is flagged, e.g. flags [0, 1, 1]
        // give 2 and [0, 0, 0] give 0.
        selectedIndex = 0;
        for (int i = 0; i < branches.size(); i++) {
            if (branches.get(i).isSelected() == 1) {
                selectedIndex = i;
            }
        }
    }

    /**
     * Switches between list and map view modes.
     */
    private void toggleListMap() {
        // Map gestures are re-enabled in both directions, undoing setListVisible(false).
        map.setIntractiveEnabled(true);
        // listMode true means the list is showing, so this branch switches to map mode and the
        // else branch switches back to the list.
        if (listMode) {
            hideKeyboard();
            allBranchesText.setText(String.format(getString(R.string.lbl_branches), branches.size() + ""));
            listMode = false;
            // In both directions a visible empty-state layout is swapped for the recycler, and
            // Done is enabled only until updateDoneButton at the end recomputes it from the
            // selected branch.
            if (noBranchLayout.getVisibility() == View.VISIBLE) {
                noBranchLayout.setVisibility(View.GONE);
                branchesRecycler.setVisibility(View.VISIBLE);
            }
            doneButton.setEnabled(true);
            listLayout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.transparent));
            mapListToggle.setImageResource(R.drawable.btn_list_style);
            mapListToggle.setContentDescription(getString(R.string.lbl_view_branches_list));
            listLayout.setVisibility(View.GONE);
            mapContainer.setVisibility(View.VISIBLE);
            mainLayout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.transparent));
            // Asks to attach the map view on each switch to map mode; updateMapVisibility skips it
            // once the map is ready.
            scheduleMapUpdate();
            focusView.requestFocus();
        } else {
            hideKeyboard();
            allBranchesText.setText(String.format(getString(R.string.lbl_branches), branches.size() + ""));
            if (noBranchLayout.getVisibility() == View.VISIBLE) {
                noBranchLayout.setVisibility(View.GONE);
                branchesRecycler.setVisibility(View.VISIBLE);
            }
            doneButton.setEnabled(true);
            focusView.requestFocus();
            listMode = true;
            mapListToggle.setImageResource(R.drawable.btn_map_style);
            mapListToggle.setContentDescription(getString(R.string.lbl_view_branches_map));
            listLayout.setVisibility(View.VISIBLE);
            mapContainer.setVisibility(View.GONE);
        }

        // A toggle triggered by the code itself is not tracked.
        if (suppressMapFit) {
            suppressMapFit = false;
        } else {
            trackScreenView();
        }

        updateDoneButton();
    }

    /**
     * Runs setListVisible through Utils.runSafely, which takes lambdas that may throw
     * JSONException.
     */
    private void scheduleListVisible(boolean listMode) {
        Utils.runSafely(() -> setListVisible(listMode));
    }

    /**
     * Same wrapper for selectBranch, used by both row clicks and marker clicks.
     */
    private void scheduleSelectBranch(int position) {
        Utils.runSafely(() -> selectBranch(position));
    }

    /**
     * Updates the branch count display and List.
     * Clear map markers if requested
     * @param clearMap Whether to clear map markers
     */
    private void updateBranchCount(Boolean clearMap) {
        allBranchesText.setText(String.format(getString(R.string.lbl_branches), branches.size() + ""));
        adapter.notifyDataSetChanged();
        // Clearing reloads the shop icon and re-adds all markers with fitCamera false, so the
        // camera centres on the selected branch instead of fitting all of them.
        if (clearMap) {
            map.clearMap();
            loadShopMarker(false);
        }
        // An empty list swaps the recycler for the empty-state layout; Done then keeps its
        // previous state because updateDoneButton returns early on an empty list.
        boolean isBranchEmpty = branches.isEmpty();
        branchesRecycler.setVisibility(isBranchEmpty ? View.GONE : View.VISIBLE);
        noBranchLayout.setVisibility(isBranchEmpty ? View.VISIBLE : View.GONE);
        updateDoneButton();
    }

    /**
     * Fit camera to show all or selected branch markers.
     * @param fitAllMarkers Should fit all markers if true, otherwise up to selected marker.
     */
    private void fitCameraToBranches(boolean fitAllMarkers) {

        ArrayList<LatLng> list = new ArrayList<>();

        LatLng latLng;

        for(int j=0; j<branches.size(); j++){
            // Fitting all collects every branch; otherwise only the flagged branch is collected
            // and also stored in userLatLng, e.g. with branch 1 flagged the list holds that single
            // point.
            if (branches.get(j).isSelected() == 1 || fitAllMarkers) {
                latLng = new LatLng(branches.get(j).getLatitude(), branches.get(j).getLongitude());
                list.add(latLng);
                if (!fitAllMarkers) {
                    userLatLng = new LatLng( branches.get(j).getLatitude(), branches.get(j).getLongitude());
                }
            }
        }

        // The camera move is posted 10 ms later on a Handler tied to the calling thread's looper.
        new Handler().postDelayed(() -> moveCamera(fitAllMarkers, list), 10);
    }

    /**
     * Sends the selected branch coordinates to the server and gets branches list.
     * @param needToUpdateShop Whether to update the shop after fetching branches
     */
    public void fetchBranches(boolean needToUpdateShop) {
        // Without objUtils the current location for the request cannot be read, so nothing is
        // sent.
        if(objUtils == null){
            return;
        }
        // When offline nothing happens at all: no loader, no dialog, no request.
        if(Utils.isNetworkAvailable(this)) {
            showLoaderWithText(getString(R.string.app_name), getString(R.string.lbl_dg_loader_loading));
            // The branch is captured before the request so its coordinates can be stored as the
            // nearest branch after the list is replaced.
            final BranchBean branch = branches.get(selectedIndex);
            Map<String, String> params = new HashMap<>();
            params.put("vShopId", app.shopDetails.getShop().getVShopId());
            params.put("latitude", branch.getLatitude() + "");
            params.put("longitude", branch.getLongitude() + "");
            params.put("selected_location", branch.getBranchId());
            // location_type is "pickup" when the shop's pickup-fixed flag is 1, otherwise
            // "dropoff".
            params.put("location_type", app.shopDetails.getShop().isPickupFixed() == 1 ? "pickup" : "dropoff");
            params.put("search_term", "");
            params.put("current_latitude", objUtils.getCurrentLocation().getLatitude() + "");
            params.put("current_longitude", objUtils.getCurrentLocation().getLongitude() + "");
            params.put("language", AppPrefs.getLanguage() + "");
            params.put("selected_theme", Utils.getThemeName(this));

            Call<GetBranchList> mCall = ApiClient.getService().getNearbyBranches(params);
            mCall.enqueue(new Callback<GetBranchList>() {
                @Override
                public void onResponse(final Call<GetBranchList> call, final Response<GetBranchList> response) {
                    // Returns before touching any view when objUtils is no longer set.
                    if (objUtils == null) {
                        return;
                    }
                    hideLoader();
                    // A body code up to 300 counts as success, e.g. 200 or 300 continue while 301
                    // goes to the error dialog.
                    if (response.isSuccessful() && response.body().getCode() <= 300) {
                        branchesLoaded = true;
                        // true is the Done path: the shop details are updated and the screen
                        // finishes.
                        if (needToUpdateShop) {
                            app.shopDetails.getShop().setBranchLocations(response.body().getBranchList());
                            app.shopDetails.setAllowOrder(response.body().isAllowOrder());
                            app.shopDetails.setNoCourierBarColor(response.body().getNoCourierBarColor());
                            app.shopDetails.setShop_order_alert_text(response.body().getShopOrderAlertText());

                            app.shopDetails.getShop().setNearestBranchLat(branch.getLatitude());
                            app.shopDetails.getShop().setNearestBranchLong(branch.getLongitude());

                            // Resolve the selected index by branchId in the refreshed list.
                            final List<BranchBean> refreshedBranches = response.body().getBranchList();
                            // The selected id must be read before branches is cleared below; if it
                            // is missing from the refreshed list the position falls back to 0.
                            final String selectedBranchId = branches.get(selectedIndex).getBranchId();
                            int refreshedIndex = 0;
                            for (int i = 0; i < refreshedBranches.size(); i++) {
                                if (refreshedBranches.get(i).getBranchId().equals(selectedBranchId)) {
                                    refreshedIndex = i;
                                    break;
                                }
                            }
                            selectedIndex = refreshedIndex;
                            branches.clear();
                            branches.addAll(refreshedBranches);
                            // saveAndFinish indexes into the list, so an empty refreshed list is
                            // logged and the screen closes without setting a result.
                            if (branches.isEmpty()) {
                                logEmptyBranches2();
                                finish();
                                return;
                            }
                            for (int i = 0; i < branches.size(); i++) {
                                branches.get(i).setSelected(0);
                            }
                            // Only the resolved position is flagged, so syncSelectedIndex returns
                            // that same position.
                            branches.get(selectedIndex).setSelected(1);
                            syncSelectedIndex();
                            saveAndFinish();
                        } else if (response.body().getBranchList().size() >= 1) {
                            branches.clear();
                            branches.addAll(response.body().getBranchList());
                            // Flags come from the server's list; syncSelectedIndex picks the last
                            // flagged branch or 0, and that branch is then flagged so one is
                            // always selected.
                            syncSelectedIndex();
                            branches.get(selectedIndex).setSelected(1);
                            updateBranchCount(true);

                        } else {
                            // An empty list shows the server message, or the default no-branch
                            // text when the message is null or empty, a count of 0 and the
                            // empty-state layout.
                            if (response.body().getMessage() == null || response.body().getMessage().equals("")) {
                                BranchesActivity.this.noBranchText.setText(BranchesActivity.this.getString(R.string.lbl_no_brnach_found));
                            } else {
                                BranchesActivity.this.noBranchText.setText(response.body().getMessage());
                            }

                            allBranchesText.setText(String.format(getString(R.string.lbl_branches), "0"));

                            BranchesActivity.this.branchesRecycler.setVisibility(View.GONE);
                            BranchesActivity.this.noBranchLayout.setVisibility(View.VISIBLE);
                            updateDoneButton();
                        }
                    } else {
                        // An HTTP failure or a code above 300 shows the error dialog; analytics
                        // logging is skipped when fromMenu is set.
                        showTitledDialog(Utils.getOrDefaultError(BranchesActivity.this, response.message()), BranchesActivity.this.getString(R.string.app_name));
                        if (!fromMenu) {
                            Analytics.getInstance().logBranchError("branches", "menu", app.shopDetails.getShop(), navigationSource, selectedIndex, response.message(), response.code());
                        }
                    }
                }

                @Override
                public void onFailure(final Call<GetBranchList> call, final Throwable t) {
                    if (objUtils == null) {
                        return;
                    }
                    hideLoader();
                    showTitledDialog(getString(R.string.msg_error_server_issue), getString(R.string.app_name));
                    if (!fromMenu) {
                        // A transport failure has no HTTP status, so it is logged with code 0.
                        Analytics.getInstance().logBranchError("branches", "menu", app.shopDetails.getShop(), navigationSource, selectedIndex, t.getMessage(), 0);
                    }
                }
            });

        }
    }


    /**
     * Renders the markers view to a bitmap.
     */
    public Bitmap renderToBitmap(Context context, View view) {
        // The display size is used both to measure and to lay out the view, and the bitmap takes
        // the view's measured size.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displaymetrics);

        view.setLayoutParams(new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        view.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        // Each render can only grow the stored maximum marker size, never shrink it.
        if (maxMarkerHeight < bitmap.getHeight()) {
            maxMarkerHeight = bitmap.getHeight();
        }

        if (maxMarkerWidth < bitmap.getWidth()) {
            maxMarkerWidth = bitmap.getWidth();
        }

        return bitmap;
    }

    /**
     * Re-adds the marker of the branch at the given index.
     * @param index Index of the branch
     */
    private void refreshMarker(int index) {
        // Uses the same tag scheme as addMarkers, so the redrawn marker takes the place of the one
        // selectBranch removed by that tag.
        String tag = String.valueOf(index);
        map.addMarkerWithIcon(
                renderToBitmap(this, createMarkerView(markerBitmap, branches.get(index))),
                branches.get(index).getLatitude(),
                branches.get(index).getLongitude(),
                TextUtils.isEmpty(branches.get(index).getTitle()) ? shopName : branches.get(index).getTitle(),
                null,
                AppUtils.isAccessibilityServiceEnabled(this),
                tag,
                null,
                null
        );
        branches.get(index).setMarkerTag(tag);
    }

    @Override
    public void onBackPressed() {
        // Leave the list overlay on the map or the empty state before closing the screen
        if ((!listMode && listLayout.getVisibility() == View.VISIBLE) ||
                (listMode && noBranchLayout.getVisibility() == View.VISIBLE)) {
            // The toggle below is not tracked as a screen view.
            scheduleListVisible(true);
            suppressMapFit = true;
            // Flipping listMode first makes toggleListMap redraw the current mode instead of
            // switching: map mode with the list overlay open stays on the map with the overlay
            // hidden, and list mode showing the empty state stays on the list with the recycler
            // shown.
            listMode = !listMode;
            toggleListMap();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            onBackPressed();
        } else if (v == doneButton) {
            // saveAndFinish and fetchBranches both index branches by selectedIndex, so an
            // out-of-range position, e.g. on an empty list, is logged and the screen closes
            // without a result.
            if (branches.size() <= selectedIndex) {
                logEmptyBranches2();
                finish();
                return;
            }
            // The manual-selection flag is set before the request and stays set even if the
            // request fails.
            app.shopDetails.getShop().setManualBranchSelect(1);
            fetchBranches(true);
        } else if (v == mapListToggle) {
            toggleListMap();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        // The layout must be set before setupViews binds views from it.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiAvailabilityHelper.checkAvailability(this);
    }

    // gs.MapReadyListener's onInfoWindowClick is the map-ready call.
    @Override
    public void onInfoWindowClick() {
        // The my-location layer is turned on only with location permission, and its button stays
        // hidden.
        if (Utils.checkLocationPermission(this)) {
            map.setMyLocationEnabled(true);
            map.setMyLocationButtonEnabled(false);
        }
        // Starts at the user's location at zoom 15; loadShopMarker(true) then fits all branches
        // once the icon has loaded.
        map.moveCamera(objUtils.getCurrentLocation().getLatitude(), objUtils.getCurrentLocation().getLongitude(), 15);

        loadShopMarker(true);
    }

    @Override
    public void onMarkerClick(Object branchIdentifier) {
        if (branchIdentifier != null) {
            // Marker tags are list positions as text, so parsing gives the branch to select; a
            // null identifier is ignored.
            scheduleSelectBranch(Integer.parseInt(branchIdentifier.toString()));
        }
    }
}
