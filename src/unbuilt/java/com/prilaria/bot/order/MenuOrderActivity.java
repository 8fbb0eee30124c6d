/*
 * Shows a shop's menu as collapsible category groups with matching category tabs, keeps a running
 * item count and price total, and drives the order bar at the bottom. On creation it reads shop
 * details from the app singleton. Outside edit mode it may first request the branch list, then
 * requests the menu and stores its categories in the shared cart state. In edit mode it works on a
 * cloned copy of those categories and writes them back only when Done is pressed. Scrolling the
 * list selects the matching tab and tapping a tab scrolls the list, with two flags keeping the two
 * from triggering each other.
 */
package com.prilaria.bot.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilaria.R;
import com.prilaria.bean.OrderNowLabelDetail;
import com.prilaria.newBean.BranchBean;
import com.prilaria.newBean.GetBranchList;
import com.prilaria.shop.OrderBarState;
import com.prilaria.shopmenu.AddonsSheet;
import com.prilaria.shopmenu.MenuOrderActivityStep1;
import com.prilaria.shopmenu.MenuSearchActivity;
import com.prilaria.shopmenu.bean.GetMenuBean;
import com.prilaria.shopmenu.bean.MenuCategoryBean;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.utils.Analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.Analytics.errorlogging.SentryErrorReporter;
import com.prilaria.utils.AppConstants;
import com.prilaria.utils.AppHelper;
import com.prilaria.utils.ImageUtils;

import io.sentry.l2_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

import network.ApiClient;
import base.BaseActivity;
import callbacks.ApiCallback;
import expandable.ExpandableAdapter;
import images.ImageLoader;
import images.ViewSizeObserver;
import listeners.MenuItemListener;
import menu.MenuAdapter;
import menu.MenuCategoryGroup;
import tooltip.Tooltip;

public class MenuOrderActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerLoading;

    private ConstraintLayout tabContainer;

    private TextView amountText;
    private TextView currencyText;

    private TabLayout categoryTabs;
    private View orderNowButton;
    private TextView countText;

    private TextView errorText;
    private LinearLayout noDataLayout;
    private ImageView totalBackground;
    private ImageView searchButton;
    private View orderNowBar;
    private TextView orderNowText;

    private MenuAdapter menuAdapter;

    private LinearLayoutManager layoutManager;

    private FrameLayout totalContainer;
    /**
     * One flag per category, in the same order as getCategories(); getItemPosition reads it to
     * skip the item rows of collapsed categories, so it must hold at least as many entries as
     * there are categories.
     */
    private List<Boolean> categoryExpanded = new ArrayList<>();

    private ErrorReporter errorReporter = new SentryErrorReporter();

    private ImageView serviceLogo;
    private TextView titleText;
    private TextView subTitleText;
    private ImageView closeButton;
    /**
     * Stays empty until updateTotals meets an ordered item, then keeps that item's currency for
     * every later total.
     */
    private String currency = "";
    /**
     * Set just before the tab is changed from code, so the tab listener ignores that one event
     * instead of scrolling the list back.
     */
    private boolean suppressTabEvent = false;
    /**
     * Set when the user picks a tab, so the next scroll-idle callback skips re-selecting a tab
     * from the list position the jump scroll lands on.
     */
    private boolean userSelectingTab = false;
    private double totalPrice = 0;
    /**
     * False while a menu request is pending or when the menu came back with no categories;
     * updateTotals then hides the total, and showErrorState shows the no-data view.
     */
    private boolean hasMenu = false;
    /**
     * Index into the shop's branch list of the selected branch, or -1 when none is marked
     * selected.
     */
    private int selectedBranchIndex = -1;
    /**
     * In edit mode this is a cloned copy of the cart categories, and all edits land here until
     * Done copies it back into the shared cart state.
     */
    public ArrayList<MenuCategoryBean> editableCategories = new ArrayList<>();
    /**
     * Set in loadShopData when the launching intent carries the editing extra at all; the extra's
     * value is not read.
     */
    private boolean isEditing;
    private OrderNowLabelDetail labelDetail;

    // Required for refresh menu on updating items
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A redraw request only redraws an adapter that already exists, but it still
            // recomputes totals. The other action goes through refreshMenu, which does both.
            if (intent.getAction().equalsIgnoreCase("refresh_menu_item")) {
                if (menuAdapter != null)
                    menuAdapter.notifyDataSetChanged();
                updateTotals();
            } else if (intent.getAction().equalsIgnoreCase("broadcast_update_items")) {
               refreshMenu();
            }
        }
    };

    /**
     * Writes to whichever list getCategories() reads, so the rest of the class picks up the new
     * menu without knowing the mode.
     */
    private void setMenuCategories(ArrayList<MenuCategoryBean> categories) {
        if (isEditing) {
            editableCategories = categories;
        } else {
            AppConstants.CartState.menuCategories = categories;
        }
    }

    /**
     * For every item with varieties, this picks the cheapest available variety as the default. The
     * index starts at 0, so if no variety is available, the first one is kept even though it is
     * unavailable. Example: prices 10 (available), 8 (unavailable), 9 (available) picks
     * the 9. It also appends one expanded flag per category, so calling it twice would double the
     * flag list.
     */
    private void resetDefaultVarieties() {
        // Each category gets an expanded flag here, in addition to the per-item variety work
        // below.
        for (int i = 0; i < getCategories().size(); i++) {
            categoryExpanded.add(true);
            for (int j = 0; j < getCategories().get(i).getMenuItems().size(); j++) {
                // Clearing the id first means the empty check below passes for every item, so any
                // item with at least one variety gets a freshly chosen default whatever it had
                // before.
                getCategories().get(i).getMenuItems().get(j).setDefaultVarietyId("");
                if ((getCategories().get(i).getMenuItems().get(j).getDefaultVarietyId() == null || getCategories().get(i).getMenuItems().get(j).getDefaultVarietyId().equals("")) && getCategories().get(i).getMenuItems().get(j).getArrayListVariety().size() > 0) {
                    int cheapestIndex = 0;
                    for (int k = 0; k < getCategories().get(i).getMenuItems().get(j).getArrayListVariety().size(); k++) {
                        // A later variety replaces the current pick only if it is available and
                        // the current pick is either unavailable or more expensive; a tie keeps
                        // the earlier one.
                        if ((!AppConstants.STATUS_AVAILABLE.equalsIgnoreCase(getCategories().get(i).getMenuItems().get(j).getArrayListVariety().get(cheapestIndex).getStatus())
                                || getCategories().get(i).getMenuItems().get(j).getArrayListVariety().get(cheapestIndex).getPrice() > getCategories().get(i).getMenuItems().get(j).getArrayListVariety().get(k).getPrice())
                                && getCategories().get(i).getMenuItems().get(j).getArrayListVariety().get(k).getStatus().equalsIgnoreCase(AppConstants.STATUS_AVAILABLE)) {
                            cheapestIndex = k;
                        }
                    }
                    // Only items with varieties reach this line; an item with none keeps the empty
                    // id set above.
                    getCategories().get(i).getMenuItems().get(j).setDefaultVarietyId(getCategories().get(i).getMenuItems().get(j).getArrayListVariety().get(cheapestIndex).getId());
                }
            }
        }
    }

    /**
     * Resetting both tab flags discards any half-finished tab or scroll sync left over from an
     * earlier menu.
     */
    private void setupMenuList() {
        suppressTabEvent = false;
        userSelectingTab = false;
        // The scroll and tab listeners are attached only on the first call, while the adapter is
        // still null, so repeated calls do not stack duplicate listeners.
        if (menuAdapter == null) {
            recyclerView.l(scrollListener);
            categoryTabs.d(new TabLayout.d_2() {
                @Override
                public void a(TabLayout.Tab tab) {
                    // Both selection callbacks share this logic: they swallow one event that came
                    // from code, otherwise they mark the choice as the user's and scroll to that
                    // tab's category.
                    if (suppressTabEvent) {
                        suppressTabEvent = false;
                        return;
                    }
                    userSelectingTab = true;
                    scrollToTabPosition(tab.g());
                }

                @Override
                public void b(TabLayout.Tab tab) {
                    if (suppressTabEvent) {
                        suppressTabEvent = false;
                        return;
                    }
                    userSelectingTab = true;
                    scrollToTabPosition(tab.g());
                }

                @Override
                public void c(TabLayout.Tab tab) {
                }
            });
        }
        // Tabs are built in category order, so a tab's index equals the category index used by
        // scrollToCategory and findCategoryForPosition.
        categoryTabs.C();

        // Any exception, such as a null category name failing on trim, stops the loop and leaves
        // the remaining categories without tabs. The list below is still built.
        try {
            for (MenuCategoryBean category : getCategories()) {
                categoryTabs.e(categoryTabs.z().u(category.getCategoryName().trim()));
                ((TextView) categoryTabs.x(categoryTabs.getTabCount() - 1).i.getChildAt(1)).setSingleLine(true);
            }
        } catch (Exception e) {
            // do nothing
        }

        // A new adapter is created on every call from the current category list, so it reflects a
        // freshly loaded menu or a replaced editable list.
        menuAdapter = new MenuAdapter(this, buildMenuItems(), getCategories(), new MenuItemListener() {
            @Override
            public void onItemClick(int i, int i1) {
                // Taps are ignored when the session reports no connection.
                if (!session.checkInternet()) return;

                // The tapped category and item indices go into the shared cart state before the
                // sheet opens.
                AppConstants.CartState.categoryIndex = i;
                AppConstants.CartState.itemIndex = i1;

                AddonsSheet addOnMenu;
                // In edit mode the sheet is given the editable copy, so the shared cart categories
                // are left untouched until Done.
                if (isEditing)
                    addOnMenu = new AddonsSheet(MenuOrderActivity.this, null, getCategories());
                else
                    addOnMenu = new AddonsSheet(MenuOrderActivity.this, null);

                addOnMenu.show();
                // When the sheet reports updated items, the list is redrawn and the totals are
                // recomputed.
                addOnMenu.setOnItemsUpdatedListener(this::onItemsUpdated);
            }

            private void onItemsUpdated() {
                refreshMenu();
            }

            @Override
            public void onOrderCountChanged(int i) {
                // A count change on a row redraws the whole list and recomputes the count, price
                // and bar.
                menuAdapter.notifyDataSetChanged();
                updateTotals();
            }
        });
        // Expand and collapse events keep categoryExpanded in step with the list, which
        // getItemPosition relies on to compute scroll targets.
        menuAdapter.setOnExpandCollapseListener(new ExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onCollapsed(int i) {
                categoryExpanded.set(i, false);
            }

            @Override
            public void onExpanded(int i) {
                categoryExpanded.set(i, true);
            }

        });
        recyclerView.setAdapter(menuAdapter);
        setLoading(false);
        recyclerView.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);

        // The tooltip is posted with its own delay, and only while it has text and has been
        // dismissed fewer times than the limit.
        if (shouldShowTooltip()) {
            session.handler.postDelayed(MenuOrderActivity.this::showTooltip, getTooltip().getShowDelay());
        }
    }

    /**
     * The first branch flagged as selected wins. Its id goes into the cart state and its index
     * into selectedBranchIndex.
     */
    private void findSelectedBranch() {
        for (int i = 0; i < appSingleton.shopDetails.getShop().getBranchLocations().size(); i++) {
            if (appSingleton.shopDetails.getShop().getBranchLocations().get(i).isSelected() == 1) {
                AppConstants.CartState.branchId = appSingleton.shopDetails.getShop().getBranchLocations().get(i).getBranchId();
                selectedBranchIndex = i;
                return;
            }
        }
        // With no branch selected, the shared cart state is reset and -1 marks that fetchMenu
        // should use the shop's own coordinates.
        AppConstants.CartState.reset();
        selectedBranchIndex = -1;
    }

    /**
     * Each state sets text, text color and bar color from the shop's label details, and a blank or
     * unparseable color falls back to the given resource color.
     */
    private void updateBarState(OrderBarState state) {
        // In edit mode the bar always reads Done with the active colors, whatever state is passed
        // in.
        if (isEditing) {
            orderNowText.setText(R.string.lbl_done);
            orderNowText.setTextColor(parseColorOr(labelDetail.getActiveBarColorText(), getColorRes(R.color.white)));
            orderNowBar.setBackgroundColor(parseColorOr(labelDetail.getActiveBarColorBg(), getColorRes(R.color.sky_blue_color)));
            return;
        }

        if (state == OrderBarState.ACTIVE) {
            orderNowText.setText(labelDetail.getActiveBarText());
            orderNowText.setTextColor(parseColorOr(labelDetail.getActiveBarColorText(), getColorRes(R.color.white)));
            orderNowBar.setBackgroundColor(parseColorOr(labelDetail.getActiveBarColorBg(), getColorRes(R.color.sky_blue_color)));
        } else if (state == OrderBarState.INACTIVE) {
            orderNowText.setText(labelDetail.getInactiveBarText());
            orderNowText.setTextColor(parseColorOr(labelDetail.getInactiveBarColorText(), getColorRes(R.color.white)));
            orderNowBar.setBackgroundColor(parseColorOr(labelDetail.getInactiveBarColorBg(), getColorRes(R.color.sky_blue_color)));
        } else if (state == OrderBarState.INACTIVE_NO_COURIER) {
            // Only the background changes here, so the text set by an earlier call stays on the
            // bar.
            orderNowBar.setBackgroundColor(parseColorOr(labelDetail.getInactiveBarColorBg(), getColorRes(R.color.gray_3)));
        } else if (state == OrderBarState.ACTIVE_NO_COURIER) {
            // The no-courier state shows the shop's order alert text and paints the total
            // background in the same color as the bar.
            orderNowText.setText(appSingleton.shopDetails.getShop_order_alert_text());
            orderNowBar.setBackgroundColor(parseColorOr(labelDetail.getNoCourierBarColor(), getColorRes(R.color.yellow_3)));
            totalBackground.setBackgroundColor(parseColorOr(labelDetail.getNoCourierBarColor(), getColorRes(R.color.yellow_3)));
        }
    }

    private void initExpandedFlags() {
        for (int i = 0; i < getCategories().size(); i++)
            categoryExpanded.add(true);
    }

    /**
     * Called after totals change and after loading; it reads orderCount, so updateTotals must run
     * first for the bar to match the list.
     */
    private void updateOrderBar() {
        orderNowButton.setEnabled(true);

        // The count badge is shown only when at least one item is ordered.
        if (orderCount <= 0) {
            countText.setVisibility(View.GONE);
        } else {
            countText.setVisibility(View.VISIBLE);
        }

        // A yellow bar color from the shop details selects the no-courier states. Example: with
        // yellow and 0 items, the bar first gets the alert text and no-courier color, then the
        // inactive background replaces the color while the alert text stays.
        if (appSingleton.shopDetails.getBarColor().equalsIgnoreCase(getString(R.string.lbl_order_color_yellow))) {
            updateBarState(OrderBarState.ACTIVE_NO_COURIER);
            if (orderCount == 0) {
                orderNowButton.setEnabled(false);
                updateBarState(OrderBarState.INACTIVE_NO_COURIER);
            }
        } else {
            // In the normal path the total background always uses the active bar color, even when
            // the bar itself turns inactive.
            totalBackground.setBackgroundColor(parseColorOr(labelDetail.getActiveBarColorBg(), getColorRes(R.color.sky_blue_color)));
            if (orderCount > 0) {
                updateBarState(OrderBarState.ACTIVE);
            } else {
                orderNowButton.setEnabled(false);
                updateBarState(OrderBarState.INACTIVE);
            }
        }

        // In edit mode the button stays enabled with an empty cart, so Done can always be pressed.
        if (isEditing)
            orderNowButton.setEnabled(true);

        // A blank label, for example from empty server text, falls back to Done in edit mode or
        // the default order-now title otherwise.
        if (orderNowText.getText().toString().trim().equals("")) {
            if (isEditing)
                orderNowText.setText(R.string.lbl_done);
            else
                orderNowText.setText(getString(R.string.lbl_tb_title_order_now));
        }
    }

    /**
     * Redraws the list and recomputes the totals and the bar together, so the two are never left
     * out of step.
     */
    private void refreshMenu(){
        menuAdapter.notifyDataSetChanged();
        updateTotals();
    }

    /**
     * Both totals start from zero on each call, so repeated calls never accumulate.
     */
    private void updateTotals() {
        totalPrice = 0;
        orderCount = 0;
        if (hasMenu) {
            for (int i = 0; i < getCategories().size(); i++) {
                // The badge count sums the category-level order counts, while the price below
                // walks each category's ordered items.
                orderCount += getCategories().get(i).getOrderCount();
            }

            // One ordered item that asks to hide a zero price hides the total for the whole cart.
            boolean hidePrice = false;
            for (int i = 0; i < getCategories().size(); i++) {
                for (int j = 0; j < getCategories().get(i).getArrayListUsersMenuItems().size(); j++) {
                    MenuItemBean item = getCategories().get(i).getArrayListUsersMenuItems().get(j);
                    // Items with no ordered quantity add nothing, and cannot set the currency or
                    // hide the price.
                    if (item.getOrderCount() <= 0) continue;

                    if (item.shouldHidePriceZero())
                        hidePrice = true;

                    if (currency.equals("")) {
                        currency = item.getCurrency();
                    }

                    // Calculate total price
                    double itemTotal = 0;
                    boolean hasVariety = false;

                    // Any variety in the list marks the item as having varieties, even if none is
                    // selected, so its base price is then left out.
                    for (int k = 0; k < item.getArrayListVariety().size(); k++) {
                        if (item.getArrayListVariety().get(k).isSelected()) {
                            itemTotal = itemTotal + item.getArrayListVariety().get(k).getPrice();
                        }
                        hasVariety = true;
                    }

                    // An add-on with options is priced only through its selected options; a plain
                    // add-on is priced only if it is selected itself.
                    for (int l = 0; l < item.getArrayListAddons().size(); l++) {
                        if (item.getArrayListAddons().get(l).isSelected() &&
                                item.getArrayListAddons().get(l).getMenuAddonOptions().size() <= 0) {
                            itemTotal += item.getArrayListAddons().get(l).getPrice();
                        }
                        for (int m = 0; m < item.getArrayListAddons().get(l).getMenuAddonOptions().size(); m++) {
                            if (item.getArrayListAddons().get(l).getMenuAddonOptions().get(m).isSelected()) {
                                itemTotal += item.getArrayListAddons().get(l).getMenuAddonOptions().get(m).getPrice();
                            }
                        }
                    }

                    // Example: base price "5", no varieties, one plain add-on at 2 selected and
                    // ordered 3 times gives (5 + 2) * 3 = 21. A base price that does not parse
                    // adds nothing, leaving only add-ons.
                    if (!hasVariety) {
                        try {
                            itemTotal += Double.parseDouble(item.getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // With varieties, a selected variety at 8 plus a selected option at 1.5 gives
                    // 9.5 per unit before the quantity.
                    totalPrice += itemTotal * item.getOrderCount();
                }
            }

            // Show or hide the total container
            if (hidePrice) {
                totalContainer.setVisibility(View.GONE);
            } else if (totalPrice > 0) {
                totalContainer.setVisibility(View.VISIBLE);
            } else {
                totalContainer.setVisibility(View.GONE);
            }
        } else {
            totalContainer.setVisibility(View.GONE);
        }

        // The count and amount are written even when the total container is hidden.
        countText.setText(orderCount + "");

        // formatting total amount
        amountText.setText(AppHelper.formatPrice(totalPrice) + "");
        currencyText.setText(currency);

        updateOrderBar();
    }

    /**
     * Asks for the shop's branch list near its nearest branch, updates the shop details from the
     * reply, and then always chains into fetchMenu once the call completes.
     */
    private void fetchBranches() {

        // A finishing activity or a missing connection sends no request, and fetchMenu is not
        // called from here.
        if (isFinishing()) return;

        if (!session.isInternetAvailable()) {
            return;
        }

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("current_user_id", session.getUserId());
        bodyParams.put("auth_token", session.getAuthToken());
        bodyParams.put("vShopId", appSingleton.shopDetails.getShop().getVShopId());
        bodyParams.put("latitude", appSingleton.shopDetails.getShop().getNearestBranchLat() + "");
        bodyParams.put("longitude", appSingleton.shopDetails.getShop().getNearestBranchLong() + "");
        bodyParams.put("location_type", appSingleton.shopDetails.getShop().getNearestLocationType());

        Call<GetBranchList> getBranchListCall = ApiClient.getService(session).getBranchList(bodyParams);
        getBranchListCall.enqueue(new ApiCallback<GetBranchList>() {
            @Override
            public void handleFailure(Call<GetBranchList> call, Throwable t) {
                // A failed branch request still loads the menu, using whatever branch and shop
                // data were already in place.
                if (!isFinishing()) {
                    if (session == null) {
                        return;
                    }
                    fetchMenu();
                }
            }

            @Override
            public void handleResponse(Call<GetBranchList> call, Response<GetBranchList> response) {

                if (isFinishing()) {
                    return;
                }

                if (session == null) {
                    return;
                }

                // Success means an HTTP success and a body code of at most 300.
                if (response.isSuccessful() && response.body().getCode() <= 300) {

                    // Bar color, order permission, alert text and the no-courier color are all
                    // refreshed before the branch is picked, so the bar shown after the menu loads
                    // uses the new values.
                    appSingleton.shopDetails.getShop().setBranchLocations(response.body().getBranchList());
                    appSingleton.shopDetails.setBarColor(response.body().getBarColor());
                    appSingleton.shopDetails.setAllowOrder(response.body().isAllowOrder());
                    appSingleton.shopDetails.setShop_order_alert_text(response.body().getShopOrderAlertText());
                    labelDetail.setNoCourierBarColor(response.body().getNoCourierBarColor());
                    // This may reset the cart state and leave selectedBranchIndex at -1 when no
                    // returned branch is flagged selected.
                    findSelectedBranch();
                    if (selectedBranchIndex != -1) {
                        BranchBean branch = appSingleton.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex);

                        // A fixed pickup or drop-off point is moved to the selected branch's
                        // position and address, which onClick later passes on to the next step.
                        if (appSingleton.shopDetails.getShop().isPickupFixed() == 1) {
                            appSingleton.shopDetails.getShop().setPlatitude(branch.getLatitude());
                            appSingleton.shopDetails.getShop().setPlongitude(branch.getLongitude());
                            appSingleton.shopDetails.getShop().setVPickupAddress(branch.getvAddress());
                        }
                        if (appSingleton.shopDetails.getShop().isDropoffFixed() == 1) {
                            appSingleton.shopDetails.getShop().setDlatitude(branch.getLatitude());
                            appSingleton.shopDetails.getShop().setDlongitude(branch.getLongitude());
                            appSingleton.shopDetails.getShop().setVDropoffAddress(branch.getvAddress());
                        }
                    }
                } else {
                    // The alert is shown only if there is a body to take the message from;
                    // fetchMenu still runs below either way.
                    if (response.body() != null) {
                        showAlert(response.body().getMessage(), getString(R.string.app_name));
                    }
                }
                fetchMenu();
            }

        });
    }

    /**
     * Requests the menu for the shop, stores its categories, re-attaches kept cart items, and
     * builds the list and tabs.
     */
    private void fetchMenu() {
        l2_2.c( "MenuOrderActivity - callBusinessMenu");
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("shop_id", appSingleton.shopDetails.getShop().getVShopId());
        bodyParams.put("language", session.getLanguage().toUpperCase());
        // Pickup coordinates are used unless both are exactly zero, in which case the drop-off
        // coordinates are used.
        if (appSingleton.shopDetails.getShop().getPlatitude() == 0d && appSingleton.shopDetails.getShop().getPlongitude() == 0d) {
            bodyParams.put("latitude", appSingleton.shopDetails.getShop().getDlatitude() + "");
            bodyParams.put("longitude", appSingleton.shopDetails.getShop().getDlongitude() + "");
        } else {
            bodyParams.put("latitude", appSingleton.shopDetails.getShop().getPlatitude() + "");
            bodyParams.put("longitude", appSingleton.shopDetails.getShop().getPlongitude() + "");
        }

        // The latitude and longitude keys written below replace the ones just set, so the request
        // carries the selected branch's position, or the shop's own when no branch is selected.
        double business_lat, business_lng;
        if (selectedBranchIndex != -1) {
            business_lat = appSingleton.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex).getLatitude();
            business_lng = appSingleton.shopDetails.getShop().getBranchLocations().get(selectedBranchIndex).getLongitude();
        } else {
            business_lat = appSingleton.shopDetails.getShop().getLatitude();
            business_lng = appSingleton.shopDetails.getShop().getLongitude();
        }
        bodyParams.put("latitude", business_lat + "");
        bodyParams.put("longitude", business_lng + "");

        // Cleared while the request runs, so totals computed in the meantime hide the price and
        // showErrorState can tell an empty reply apart.
        hasMenu = false;

        Call<GetMenuBean> getMenuBeanCall = ApiClient.getMenuApi().getBusinessMenu(bodyParams);
        getMenuBeanCall.enqueue(new ApiCallback<GetMenuBean>() {
            @Override
            public void handleFailure(Call<GetMenuBean> call, Throwable t) {
                if (!isFinishing()) {
                    if (session == null) {
                        return;
                    }
                    setLoading(false);
                    showAlert(getString(R.string.msg_error_server_issue), getString(R.string.app_name));
                }
            }

            @Override
            public void handleResponse(Call<GetMenuBean> call, Response<GetMenuBean> response) {
                // The loading shimmer is hidden before the finishing check, so it goes away even
                // when the result is dropped.
                setLoading(false);
                if (isFinishing()) {
                    return;
                }

                if (response.isSuccessful() && response.body().getCode() <= 300) {
                    // The new categories replace the active list, either the shared cart list or
                    // the editable copy, before anything reads them below.
                    setMenuCategories(response.body().getMenuBean().getArrayListCategoryBean());
                    AppConstants.CartState.businessAccountId = response.body().getMenuBean().getBusinessAccountId();
                    AppConstants.CartState.businessBranchId = response.body().getMenuBean().getBusinessBranchId();
                    AppConstants.CartState.vatMultiplier = response.body().getMenuBean().getVatMultiplier();

                    // Cart items kept from before are re-attached to the first category containing
                    // an item with the same id. The break exits both the item and category loops,
                    // so a matching item in another category does not get the entry too.
                    for (int i = 0; i < AppConstants.CartState.selectedItems.size(); i++) {
                        categoryLoop:
                        for (int i2 = 0; i2 < getCategories().size(); i2++) {
                            for (int j = 0; j < getCategories().get(i2).getMenuItems().size(); j++) {
                                if (getCategories().get(i2).getMenuItems().get(j).getId().equals(AppConstants.CartState.selectedItems.get(i).getId())) {
                                    getCategories().get(i2).getArrayListUsersMenuItems().add(AppConstants.CartState.selectedItems.get(i));
                                    break categoryLoop;
                                }
                            }
                        }
                    }

                    // This also appends one expanded flag per category, which getItemPosition
                    // needs before the list can be scrolled.
                    resetDefaultVarieties();
                    categoryTabs.setVisibility(View.VISIBLE);
                    // hasMenu must be set before showErrorState, which picks between the list and
                    // the no-data view from it.
                    hasMenu = getCategories().size() > 0;
                    setupMenuList();
                    showErrorState(response.body().getError());
                } else {
                    // On a failed reply hasMenu is still false, so the no-data view shows this
                    // message.
                    showErrorState(getErrorMessage(response.d()));
                }
                // The bar is shown whether or not the menu loaded, and it is refreshed from the
                // current count.
                orderNowBar.setVisibility(View.VISIBLE);
                updateOrderBar();
            }
        });
    }

    private void initViews() {
        categoryTabs = findViewById(R.id.tabLayoutMenu);
        totalContainer = findViewById(R.id.flMenuTotal);
        errorText = findViewById(R.id.tvError);
        noDataLayout = findViewById(R.id.llNoData);
        shimmerLoading = findViewById(R.id.shimmerLoading);
        tabContainer = findViewById(R.id.clTabView);
        searchButton = findViewById(R.id.ivSearchMenu);
        // Search, order and close clicks all go to onClick, which tells them apart by view or id.
        searchButton.setOnClickListener(this);

        orderNowBar = findViewById(R.id.flOrderNowMain);
        orderNowText = (TextView) findViewById(R.id.tvOrderNow);
        TextView discountTempText = (TextView) findViewById(R.id.tvDiscountTemp);
        TextView discountText = (TextView) findViewById(R.id.tvDiscount);
        findViewById(R.id.llOrderNowDiscount);
        recyclerView = findViewById(R.id.expandableRecyclerView);
        amountText = (TextView) findViewById(R.id.tvAmount);
        currencyText = (TextView) findViewById(R.id.tvCurrency);
        orderNowButton = findViewById(R.id.rlOrderNow);
        orderNowButton.setOnClickListener(this);
        countText = (TextView) findViewById(R.id.tvCount);
        totalBackground = (ImageView) findViewById(R.id.ivBgTotal);
        titleText = (TextView) findViewById(R.id.txtTitle);
        subTitleText = (TextView) findViewById(R.id.txtSubTitle);
        closeButton = (ImageView) findViewById(R.id.ivClose);
        serviceLogo = findViewById(R.id.ivServiceLogo);

    }

    /**
     * Each category is cloned so that edits made in this screen do not reach the shared cart until
     * Done is pressed.
     */
    private void cloneCategories() {
        try {
            editableCategories = new ArrayList<>();
            for (MenuCategoryBean category : AppConstants.CartState.menuCategories) {
                editableCategories.add(category.clone());
            }
        } catch (CloneNotSupportedException e) {
            // If a clone fails, the list keeps only the categories cloned before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Every read of the menu goes through here, so edit mode and normal mode share the same code
     * paths.
     */
    private ArrayList<MenuCategoryBean> getCategories() {
        return isEditing ? editableCategories : AppConstants.CartState.menuCategories;
    }

    private int getColorRes(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * One group per category, in category order, each holding that category's menu items.
     */
    private ArrayList<MenuCategoryGroup> buildMenuItems() {
        ArrayList<MenuCategoryGroup> menuItems = new ArrayList<>();

        for (MenuCategoryBean category : getCategories()) {
            menuItems.add(new MenuCategoryGroup(category, category.getMenuItems()));
        }

        return menuItems;
    }

    /**
     * The tooltip is offered while its dismiss count is below this value, that is after 0, 1 or 2
     * dismissals.
     */
    private static final int TOOLTIP_SHOW_LIMIT = 3;
    private Tooltip tooltip;
    /**
     * Created on first use and reused afterwards, so only one tooltip and one dismiss listener
     * exist.
     */
    private Tooltip getTooltip() {
        if (tooltip == null) {
            tooltip = new Tooltip(this, session, appSingleton.shopDetails.shopStaticLabels.menuSearchTooltipTxt);
            tooltip.setOnDismissListener(this::onTooltipDismissed);
        }
        return tooltip;
    }

    public void setLoading(boolean loading) {
        shimmerLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 is the order step started from onClick; when it succeeds, this screen also
        // finishes with OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            // In edit mode the search screen returns its own copy of the categories, which
            // replaces the editable list and the adapter's groups.
            if (isEditing) {
                if (data.hasExtra(AppConstants.EXTRA_CATEGORIES)) {
                    Parcelable parcelableCategories = data.getParcelableExtra(AppConstants.EXTRA_CATEGORIES);
                    editableCategories = Parcels.unwrap(parcelableCategories);
                    menuAdapter.updateGroups(buildMenuItems(), true);
                }
            }

            refreshMenu();

            // The search screen can ask to order at once; performing the click runs the same
            // checks as a tap on the order button.
            if (data.getBooleanExtra(AppConstants.EXTRA_ORDER_NOW, false)) {
                orderNowButton.performClick();
            }
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivClose) {
            finish();
        } else if (v == orderNowButton) {
            // In edit mode the button acts as Done: the edited copy becomes the shared cart list
            // and the caller gets OK.
            if (isEditing) {
                AppConstants.CartState.menuCategories = editableCategories;
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // When ordering is not allowed, the tap does nothing.
                if (appSingleton.shopDetails.getAllowOrder()) {
                    Intent intent = new Intent(this, MenuOrderActivityStep1.class);
                    intent.putExtra("business_account_id", AppConstants.CartState.businessAccountId);
                    intent.putExtra("business_branch_id", AppConstants.CartState.businessBranchId);
                    intent.putExtra(AppConstants.EXTRA_PICKUP_FIXED, appSingleton.shopDetails.getShop().isPickupFixed());
                    intent.putExtra(AppConstants.EXTRA_DROPOFF_FIXED, appSingleton.shopDetails.getShop().isDropoffFixed());
                    intent.putExtra(AppConstants.EXTRA_PICKUP_AVAILABLE, appSingleton.shopDetails.getShop().isPickupAvailable());
                    intent.putExtra(AppConstants.EXTRA_DROPOFF_AVAILABLE, appSingleton.shopDetails.getShop().isDropoffAvailable());
                    // Fixed points send their coordinates and address along, which fetchBranches
                    // may have set from the selected branch.
                    if (appSingleton.shopDetails.getShop().isPickupFixed() == 1) {
                        intent.putExtra(AppConstants.EXTRA_PICKUP_LAT, appSingleton.shopDetails.getShop().getPlatitude());
                        intent.putExtra(AppConstants.EXTRA_PICKUP_LNG, appSingleton.shopDetails.getShop().getPlongitude());
                        intent.putExtra(AppConstants.EXTRA_PICKUP_ADDRESS, appSingleton.shopDetails.getShop().getVPickupAddress());
                    }
                    if (appSingleton.shopDetails.getShop().isDropoffFixed() == 1) {
                        intent.putExtra(AppConstants.EXTRA_DROPOFF_LAT, appSingleton.shopDetails.getShop().getDlatitude());
                        intent.putExtra(AppConstants.EXTRA_DROPOFF_LNG, appSingleton.shopDetails.getShop().getDlongitude());
                        intent.putExtra(AppConstants.EXTRA_DROPOFF_ADDRESS, appSingleton.shopDetails.getShop().getVDropoffAddress());
                    }

                    startActivityForResult(intent, 100);
                }
            }
        } else if (v == searchButton) {
            // The search screen is told the mode, and in edit mode it gets the editable categories
            // so its changes can come back through onActivityResult.
            Intent intent = new Intent(this, MenuSearchActivity.class);
            intent.putExtra(AppConstants.EXTRA_EDIT_MODE, isEditing);
            if (isEditing) {
                Parcelable parcelableCategories = Parcels.wrap(editableCategories);
                intent.putExtra(AppConstants.EXTRA_CATEGORIES, parcelableCategories);
            }
            startActivityForResult(intent, 104);
        }
    }

    /**
     * The tooltip needs non-empty text and a stored dismiss count below the limit.
     */
    private boolean shouldShowTooltip() {
        return !TextUtils.isEmpty(appSingleton.shopDetails.shopStaticLabels.menuSearchTooltipTxt) &&
                session.getPrefs().getInt(AppConstants.TOOLTIP_SHOWN_COUNT) < TOOLTIP_SHOW_LIMIT;
    }

    private void onTooltipDismissed() {
        int currentCount = session.getPrefs().getInt(AppConstants.TOOLTIP_SHOWN_COUNT);
        // The count rises on dismissal, not on display, so a tooltip closed in some other way is
        // not counted.
        session.getPrefs().putInt(AppConstants.TOOLTIP_SHOWN_COUNT, currentCount + 1);
        tooltip.hide();
    }

    private void loadShopIcon() {
        ImageLoader.with(serviceLogo)
                .url(appSingleton.shopDetails.getShop().getVIcon())
                .placeholder(R.drawable.shop_place_holder_white)
                .error(R.drawable.icon_mo_ac_small_shop)
                .transform(ImageUtils.Transformation.CIRCLE_CROP)
                .build().load();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Each state change cancels the pending sync and posts it again 5 ms later, so only
            // the last change in a burst runs it.
            if (scrollIdleRunnable != null) {
                handler.removeCallbacks(scrollIdleRunnable);
            }
            handler.postDelayed(scrollIdleRunnable, 5);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }
    };

    int orderCount = 0;
    /**
     * Created when the activity is built, so it posts to that thread's looper.
     */
    Handler handler = new Handler();
    Runnable scrollIdleRunnable = new Runnable() {
        @Override
        public void run() {
            // Sync the selected tab with the first visible list item
            if (MenuOrderActivity.this.isFinishing()) return;
            // After a tab tap scrolls the list, the first idle callback is skipped so the tab the
            // user picked stays selected.
            if (userSelectingTab) {
                userSelectingTab = false;
                return;
            }
            TabLayout.Tab tab = categoryTabs.x(findCategoryForPosition(layoutManager.t2()));
            // Marks the next tab event as coming from code, so the listener does not scroll the
            // list back to the tab.
            suppressTabEvent = true;
            categoryTabs.G(tab);
        }
    };

    /**
     * Without shop details the screen logs the case and closes, since every later step reads them.
     */
    private void loadShopData() {
        if (appSingleton == null || appSingleton.shopDetails == null || appSingleton.shopDetails.getShop() == null) {
            errorReporter.logCaughtError("MenuOrderActivity - shop null");
            finish();
            return;
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(AppConstants.EXTRA_EDITING)) {
            isEditing = true;
        }

        // Label details must be in place before any call to updateOrderBar, which reads them for
        // text and colors.
        labelDetail = appSingleton.shopDetails.getOrderNowLabelDetail();
        if (isEditing) {
            searchButton.setVisibility(View.VISIBLE);
            // Cloning happens before the list is built, so getCategories already returns the copy
            // in edit mode.
            cloneCategories();
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The shop icon is loaded once the logo view has been sized.
        new ViewSizeObserver(serviceLogo).observe(this::loadShopIcon);
        closeButton.setOnClickListener(this);

        if (appSingleton.shopDetails.getShop().isPrilariaService()) {
            titleText.setText(appSingleton.shopDetails.getShop().getVTitle());
        } else {
            titleText.setText(appSingleton.shopDetails.getShop().getVName());
        }

        setTitle(titleText.getText());
        subTitleText.setText(appSingleton.shopDetails.getShop().getVSubTitle());
        subTitleText.setSelected(true);

        setLoading(true);

        // Registered here and unregistered in onDestroy, so it listens for the activity's whole
        // life.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_menu_item"));

        if (!isEditing) {
            // Shops with a fixed pickup or drop-off and several branches load branches first so
            // the menu request can use the selected branch.
            if (isFixedBranchShop()) {
                fetchBranches();
            } else {
                fetchMenu();
            }
        } else {
            // Edit mode needs no network: it builds the list straight from the cloned categories.
            orderNowText.setText(R.string.lbl_done);
            hasMenu = true;
            // Expanded flags are added here because resetDefaultVarieties, which also adds them,
            // only runs after a menu fetch.
            initExpandedFlags();
            setupMenuList();
            refreshMenu();
            orderNowBar.setVisibility(View.VISIBLE);
        }

        // This runs before any menu arrives outside edit mode, so the bar starts from a zero
        // count.
        updateOrderBar();
    }

    /**
     * True only for shops with several branches where pickup or drop-off is fixed to a branch.
     */
    private boolean isFixedBranchShop() {
        return (appSingleton.shopDetails.getShop().isPickupFixed() == 1 || appSingleton.shopDetails.getShop().isDropoffFixed() == 1)
                && appSingleton.shopDetails.getShop().getHasMultipleBranches();
    }

    /**
     * Scrolls so the category header sits at its list position, offset from the top by the
     * dp_4_sub dimension.
     */
    private void scrollToCategory(int position) {
        layoutManager.U2(getItemPosition(position), (int) getResources().getDimension(R.dimen.dp_4_sub));
    }

    private void scrollToTabPosition(int position) {
        // Posting lets the tab event finish before the list moves.
        recyclerView.post(() -> scrollToCategory(position));
    }

    /**
     * Maps a list position to a category index by counting one header row plus every item row per
     * category, collapsed or not.
     */
    private int findCategoryForPosition(int position) {
        if (getCategories() == null)
            return 0;

        int adapterPos = 0;
        for (int i = 0; i < getCategories().size(); i++) {
            // Example: categories with 2 and 3 items fill rows 0 to 2 and 3 to 6, so position 4
            // gives adapterPos 3 for the first category, which is not enough, then 7, which
            // returns category 1.
            adapterPos++;
            adapterPos += getCategories().get(i).getMenuItems().size();
            if (adapterPos >= position + 1)
                return i;

            if (categoryTabs.getSelectedTabPosition() > 0 && position + 1 < adapterPos)
                return categoryTabs.getSelectedTabPosition();
        }
        return 0;
    }

    private void showTooltip() {
        getTooltip().show(searchButton);
    }

    /**
     * Returns the fallback for an empty string, a null value or any text the platform color parser
     * rejects.
     */
    private int parseColorOr(String color, int defaultRes) {
        try {
            if (color.equals(""))
                return defaultRes;

            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultRes;
        }
    }

    /**
     * With a loaded, non-empty menu the message is ignored and search becomes available; otherwise
     * the no-data view shows the message.
     */
    private void showErrorState(String errorMsg) {
        if (hasMenu && getCategories().size() > 0) {
            searchButton.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            errorText.setText(errorMsg);
        }
    }

    /**
     * Computes the list row of a category header: one row for each earlier header, plus the item
     * rows of earlier categories that are expanded.
     */
    private int getItemPosition(int categoryPosition) {
        if (getCategories() == null)
            return 0;

        int adapterPos = 0;
        for (int i = 0; i < categoryPosition; i++) {
            adapterPos++;
            // Example: an expanded first category with 2 items and a collapsed second one with 3
            // put the third category's header at row 1 + 2 + 1 = 4.
            if (categoryExpanded.get(i)) {
                adapterPos += getCategories().get(i).getMenuItems().size();
            }
        }
        return adapterPos;
    }

    /**
     * The views must be found before loadShopData, which uses them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_order);
        initViews();
        loadShopData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the local broadcasts before teardown, matching the registration in loadShopData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
