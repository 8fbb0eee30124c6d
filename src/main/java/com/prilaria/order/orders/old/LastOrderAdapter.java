/*
 * A RecyclerView adapter that lists past orders, one row per LastOrderBean, and can add a trailing
 * loading row while more pages remain. The caller appends pages with addOrders, supplies the
 * PaginationBean with setPagination and switches the loading row with setHasMorePages.
 * getItemCount and getItemViewType both read that flag and the pagination total, so the loading
 * row exists only at index orders.size(). OrderViewHolder fills each order row: it sets text,
 * loads the shop and status images once the views have a measured size, and chooses between the
 * reorder and reorder-unavailable panels. Row clicks and reorder clicks go back through
 * OrderClickListener.
 */
package com.prilaria.order.orders.old;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.LastOrderBean;
import com.prilaria.bean.PaginationBean;
import com.prilaria.bean.ReorderAvailability;
import com.prilaria.bean.Shop;
import com.prilaria.shopmenu.bean.FitType;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.currency.CurrencyFormatter;

import app.common.AppConstants;
import app.common.Utils;
import app.common.ImageLoader;
import app.common.Logger;
import app.common.PaymentCardIconHelper;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LastOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The first non-empty page given to addOrders replaces this list by reference, so the adapter
     * then holds and appends to the caller's own list.
     */
    private List<LastOrderBean> orders = new ArrayList<>();
    private final OrderClickListener listener;
    /**
     * Defers each image request until the target view has a laid-out size, so the request can ask
     * for that exact size.
     */
    private final ViewSizeHelper imageLoader;
    private PaginationBean pagination;
    /**
     * Together with the pagination total, this decides whether the extra loading row is counted.
     */
    private boolean hasMorePages = false;
    /**
     * When true, each row hides or shows the separator and total-cost views by delivery state.
     * When false, those views keep their layout defaults.
     */
    private boolean showDeliveryState;

    public LastOrderAdapter(OrderClickListener listener, boolean showDeliveryState) {
        this.listener = listener;
        this.showDeliveryState = showDeliveryState;
        imageLoader = new ViewSizeHelper();
    }

    /**
     * Only order rows are bound, because the loading row has nothing to fill. The method declares
     * JSONException so that it can run inside Utils.runSafely.
     */
    private void bindOrder(RecyclerView.ViewHolder holder, int position) throws JSONException {
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            orderViewHolder.bind(
                    orders.get(position).getShop(),
                    orders.get(position)
            );
        }
    }

    private void refreshLoadingItem() throws JSONException {
        // The loading row sits at index orders.size(), so changing it redraws only that row when
        // hasMorePages is set and the row count stays the same.
        notifyItemChanged(orders.size());
    }

    public List<LastOrderBean> getOrders() {
        return orders;
    }

    public void clearOrders() {
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * The insert notification covers only the new rows. For example, with 10 orders held and 5
     * added, it calls notifyItemRangeInserted(10, 5). An empty page gives a range of 0.
     */
    public void addOrders(List<LastOrderBean> orders) {
        int currentSize = this.orders.size();
        if (this.orders.size() == 0) this.orders = orders;
        else this.orders.addAll(orders);
        notifyItemRangeInserted(currentSize, this.orders.size() - currentSize);
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Compares the row count before and after the flag change. For example, with 10 orders, a
     * total of 25 and the flag going from false to true, the count moves from 10 to 11 and row 10
     * is inserted. Going from true to false, the count moves from 11 to 10 and row 10 is removed.
     * If the count does not change, the row at orders.size() is redrawn.
     */
    public void setHasMorePages(boolean hasMorePages) {
        int oldCount = getItemCount();
        this.hasMorePages = hasMorePages;
        // The loading row is inserted or removed when the row count changes with the flag.
        if (getItemCount() > oldCount) notifyItemInserted(oldCount);
        else if (getItemCount() < oldCount) notifyItemRemoved(oldCount - 1);
        else Utils.runSafely(this::refreshLoadingItem);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 even when hasMorePages is set, so a loading row never shows on its
        // own.
        int itemCount = 0;
        if (orders.size() > 0) {
            // With 10 orders, a total of 25 and hasMorePages set, this returns 11. With a total of
            // 10 it returns 10. Pagination is read here without a null check, so setPagination
            // must come before hasMorePages is true while orders are present.
            itemCount = (hasMorePages && pagination.getTotalCount() > orders.size()) ? orders.size() + 1 : orders.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Only the position right after the last order can be the loading row, and only while the
        // total still exceeds that index.
        if (hasMorePages && pagination != null && pagination.getTotalCount() > position && position == orders.size()) {
            return ViewType.LOADING.ordinal();
        }
        return ViewType.ITEM.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind runs through Utils.runSafely because bindOrder declares JSONException.
        Utils.runSafely(() -> bindOrder(holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM gets the loading layout.
        if (viewType == ViewType.ITEM.ordinal()) {
            return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_last_order, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner, non-static class, because it reads the adapter's listener, orders, imageLoader and
     * showDeliveryState.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusText;
        private final ImageView shopImage;
        private final ImageView statusIcon;
        private final TextView shopName;
        private final RatingBar ratingBar;
        private final TextView userRating;
        private final TextView descriptionText;
        private final TextView amountText;
        private final TextView distanceText;
        private final TextView distanceKmText;
        private final TextView durationText;
        private final TextView totalAmountText;
        private final LinearLayout reorderUnavailableLayout;
        private final LinearLayout reorderLayout;
        private final TextView reorderUnavailableText;
        private final ImageView reorderUnavailableIcon;
        private final LinearLayout totalCostLayout;
        private final View separatorView;
        private final Utils appUtils;

        /**
         * Each builder is created once per holder and reused on every bind with new data and a new
         * size.
         */
        private final ImageLoader.Builder shopImageRequest;
        private final ImageLoader.Builder statusImageRequest;
        private final ImageLoader.Builder reorderIconRequest;

        OrderViewHolder(final View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tvOrderStatus);
            shopImage = itemView.findViewById(R.id.ivShop);
            statusIcon = itemView.findViewById(R.id.ivOrderStatus);
            shopName = itemView.findViewById(R.id.tvShopName);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            userRating = itemView.findViewById(R.id.tvUserRating);
            descriptionText = itemView.findViewById(R.id.tvOrderDescription);
            amountText = itemView.findViewById(R.id.tvAmount);
            distanceText = itemView.findViewById(R.id.tvDistance);
            distanceKmText = itemView.findViewById(R.id.tvDistanceKm);
            durationText = itemView.findViewById(R.id.tvDuration);
            totalAmountText = itemView.findViewById(R.id.tvTotalAmount);
            reorderUnavailableLayout = itemView.findViewById(R.id.llReorderUnavailable);
            reorderLayout = itemView.findViewById(R.id.llReorder);
            reorderUnavailableText = itemView.findViewById(R.id.tvReorderUnavailable);
            reorderUnavailableIcon = itemView.findViewById(R.id.ivReorderUnavailable);
            totalCostLayout = itemView.findViewById(R.id.llTotalCost);
            separatorView = itemView.findViewById(R.id.viewSeparator);
            // Taps on the reorder panel go to the reorder callback. Taps elsewhere on the row go
            // to the order callback.
            reorderLayout.setOnClickListener(this::onReorderClick);
            reorderUnavailableLayout.setOnClickListener(null);
            itemView.setOnClickListener(this::onOrderClick);

            appUtils = new Utils(itemView.getContext());

            shopImageRequest = ImageLoader.with(shopImage);
            statusImageRequest = ImageLoader.with(statusIcon).imgixFitType(FitType.CLIP);
            reorderIconRequest = ImageLoader.with(reorderUnavailableIcon).fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP);
        }

        private void bindReorderAvailability(ReorderAvailability reorderAvailability) {
            // A null availability counts as available. Exactly one of the two panels is made
            // visible.
            boolean isReorderAvailable = reorderAvailability == null || reorderAvailability.isAvailable();

            if (reorderLayout != null) {
                reorderLayout.setVisibility(isReorderAvailable ? View.VISIBLE : View.GONE);
            }
            if (reorderUnavailableLayout != null) {
                reorderUnavailableLayout.setVisibility(isReorderAvailable ? View.GONE : View.VISIBLE);
            }

            // The message and icon are set only when an availability object says reordering is not
            // allowed.
            if (!isReorderAvailable && reorderAvailability != null) {
                if (reorderUnavailableText != null) {
                    reorderUnavailableText.setText(reorderAvailability.getMessage());
                }

                loadReorderIcon(reorderAvailability.getIconUrl());
            }
        }

        /**
         * Binds order data to UI components.
         */
        private void bindOrderDetails(Shop shop, LastOrderBean order) throws JSONException {
            loadShopImage(shop);
            loadStatusIcon(order);

            // Shop name and description are forced to right-to-left text direction when the app is
            // in Arabic.
            if (AppPrefs.isArabic()) {
                shopName.setTextDirection(View.TEXT_DIRECTION_RTL);
                descriptionText.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            // The separator and total cost are hidden for undelivered orders and shown otherwise,
            // but only when showDeliveryState is set.
            if (showDeliveryState && order.isNotDelivered()) {
                ViewUtils.setVisibilityAll(View.GONE, separatorView, totalCostLayout);
            } else if (showDeliveryState) {
                ViewUtils.setVisibilityAll(View.VISIBLE, separatorView, totalCostLayout);
            }

            statusText.setText(order.getStatus().getLabel());
            // The status supplies its colour as a string that Color.parseColor accepts, such as
            // "#RRGGBB". Other formats make parseColor throw IllegalArgumentException.
            statusText.setTextColor(Color.parseColor(order.getStatus().getColor()));

            durationText.setText(order.getCreatedAt());
            shopName.setText(shop.getVName());
            userRating.setText(String.valueOf(shop.getRating()));
            ratingBar.setRating(shop.getRating());
            descriptionText.setText(CurrencyFormatter.buildCurrencySpannable(itemView.getContext(), order.getDescription(), null, null, false));
            // The distance views are visible only for a positive distance, yet the text is set in
            // every case.
            ViewUtils.setVisibilityFlag(order.getDistance() > 0, distanceText, distanceKmText);
            distanceText.setText(String.valueOf(order.getDistance()));

            totalAmountText.setText(CurrencyFormatter.buildCurrencySpannable(itemView.getContext(), order.getTotalPaid(), AppConstants.boldTypeface, null, false));

            bindReorderAvailability(order.getReorderAvailability());
        }

        private void onReorderClick(View view) {
            // Passes the adapter position rather than the order, so the listener must resolve it
            // against the current list.
            listener.onReorderClick(getAdapterPosition());
        }

        private void onOrderClick(View view) {
            // Looks up the order by its adapter position at click time, so it matches the list as
            // it stands when tapped.
            listener.onOrderClick(orders.get(getAdapterPosition()));
        }

        private void loadShopImage(Shop shop) {
            // The request is built only after shopImage has a size, and it asks for that size.
            imageLoader.waitForLayoutSize(shopImage, (size) ->
                    shopImageRequest
                            .dataToLoad(shop.getVShopPic())
                            .requestSize(size)
                            .build()
                            .load());
        }

        private void loadStatusIcon(LastOrderBean order) {
            imageLoader.waitForLayoutSize(statusIcon, (size) ->
                    statusImageRequest
                            .dataToLoad(order.getStatus().getIcon())
                            .requestSize(size)
                            .build()
                            .load());
        }

        private void loadReorderIcon(String reorderIconUrl) {
            // A null or empty URL leaves the icon as it was. Load failures are logged and not
            // rethrown.
            if (reorderIconUrl == null || reorderIconUrl.isEmpty()) return;

            try {
                reorderIconRequest.dataToLoad(reorderIconUrl).build().load();
            } catch (Exception e) {
                Logger.errorWithThrowable("Failed to load reorder icon", e);
            }
        }

        void bind(Shop shop, LastOrderBean order) {
            // Runs through Utils.runSafely, which accepts the JSONException-declaring lambda.
            Utils.runSafely(() -> bindOrderDetails(shop, order));
        }
    }

    public interface OrderClickListener {

        void onOrderClick(LastOrderBean order);

        void onReorderClick(int position);
    }

    /**
     * The ordinals serve as RecyclerView view types: ITEM is 0 and LOADING is 1.
     */
    private enum ViewType {
        ITEM,
        LOADING
    }
}
