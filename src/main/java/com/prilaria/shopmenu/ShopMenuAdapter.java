/*
 * Renders the shop's selected menu items as rows of the row_menu_order_items layout and passes row
 * actions to an ItemClickListener. onCreateViewHolder inflates a row, ItemViewHolder looks up its
 * child views once, and onBindViewHolder fills them from the MenuItemBean at the given position. A
 * row is shown in one of two states: normal, with price, quantity controls and optional variety
 * detail, or error, when the item carries an error message. Every click handler reports the
 * position the row was bound at, and the list given to the constructor is stored and read directly
 * rather than copied.
 */
package com.prilaria.shopmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import app.common.AppConstants;
import app.common.Utils;
import featureflags.FeatureFlags;
import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopMenuAdapter extends RecyclerView.Adapter<ShopMenuAdapter.ItemViewHolder> {

    private final ItemClickListener listener;
    /**
     * Built from the constructor's context and used in binding to reach that context for string
     * resources.
     */
    private final Utils currencyHelper;

    /**
     * The caller's list itself, so changes the caller makes to it show up on the next bind or
     * count.
     */
    private List<MenuItemBean> items;

    public ShopMenuAdapter(
            Context context,
            ArrayList<MenuItemBean> items,
            ItemClickListener listener
    ) {
        this.items = items;
        this.listener = listener;
        this.currencyHelper = new Utils(context);
    }

    // Dims the add button once the selected quantity reaches the allowed maximum
    private void updateItemAlpha(MenuItemBean item, ImageView image) {
        // With the flag off, or when availableQuantity is null, the cap is
        // AppConstants.MAX_ITEM_QUANTITY, so the alpha is always set for the current item.
        Integer maximumSelection = FeatureFlags.INSTANCE.getEnableItemMaximumQuantity().isEnabled()
                ? item.getAvailableQuantity()
                : Integer.valueOf(AppConstants.MAX_ITEM_QUANTITY);
        // Covers the flag-on case where the item reports no available quantity, so the comparison
        // below always has a number; e.g. flag on, available 3, quantity 3 gives alpha 0.5.
        if (maximumSelection == null) maximumSelection = AppConstants.MAX_ITEM_QUANTITY;

        if (item.getItemQuantity() == maximumSelection) {
            image.setAlpha(0.5f);
        } else {
            image.setAlpha(1.0f);
        }
    }

    private void onAddClick(int position, View v) {
        listener.onIncreaseClick(position);
    }

    private void onDeleteClick(int position, View v) {
        listener.onDecreaseClick(position);
    }

    private void onEditClick(int position, View v) {
        listener.onEditClick(position);
    }

    /**
     * Reports the same edit callback as the edit icon; it is reached from the error row's edit
     * area instead.
     */
    private void onErrorEditClick(int position, View v) {
        listener.onEditClick(position);
    }

    private void onItemClick(ItemViewHolder holder, int position, View v) {
        // A whole-row tap is ignored while the row shows its error, leaving the error edit area as
        // the only way in.
        if (holder.errorView.getVisibility() != View.VISIBLE) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (AppPrefs.isArabic()) {
            holder.nameView.setTextDirection(View.TEXT_DIRECTION_RTL);
            holder.editButton.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        holder.lineView.setVisibility(View.VISIBLE);

        MenuItemBean item = items.get(position);
        // Above one unit the button shows the remove icon; at one or less it shows the delete
        // icon.
        if (item.getItemQuantity() > 1) {
            holder.deleteButton.setImageResource(R.drawable.ic_menu_item_remove);
        } else {
            holder.deleteButton.setImageResource(R.drawable.ic_menu_item_delete);
        }

        // Detail and edit are hidden first because holders are reused; the branches below show
        // them again only when the item has variety or add-on data.
        holder.detailView.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);

        // A null or empty error message both count as the normal state.
        if (TextUtils.isEmpty(item.getErrorMessage())) {
            holder.currencyLayout.setVisibility(View.VISIBLE);
            holder.errorView.setVisibility(View.GONE);
            holder.nameView.setAlpha(1f);

            holder.errorEditViewLayout.setVisibility(View.GONE);
            holder.itemsLayout.setVisibility(View.VISIBLE);

            // Variety text takes priority over the add-ons notice; getVarietyDisplay must not
            // return null, since equals is called on it.
            if (!item.getVarietyDisplay().equals("")) {
                holder.detailView.setVisibility(View.VISIBLE);

                holder.editButton.setVisibility(View.VISIBLE);
                holder.detailView.setText(item.getVarietyDisplay());
            } else if (item.isVarietyAddonsAvailable()) {
                holder.detailView.setVisibility(View.VISIBLE);

                holder.editButton.setVisibility(View.VISIBLE);
                holder.detailView.setText(currencyHelper.getContext().getString(R.string.lbl_addons_not_selected));
            }
        } else {
            // Error state: the name is dimmed and the price and quantity controls are hidden, so
            // only the error text and its edit area remain usable.
            holder.nameView.setAlpha(0.6f);
            holder.errorView.setVisibility(View.VISIBLE);
            holder.errorEditViewLayout.setVisibility(View.VISIBLE);
            holder.currencyLayout.setVisibility(View.GONE);
            holder.itemsLayout.setVisibility(View.GONE);
        }

        // Set in both states; in the normal state the view is already hidden.
        holder.errorView.setText(item.getErrorMessage());

        // A null name leaves the view's current text unchanged; otherwise surrounding whitespace
        // is trimmed.
        if (item.getName() != null) {
            holder.nameView.setText(item.getName().trim());
        }

        holder.orderCountView.setText("" + item.getItemQuantity());

        // Shows the line total, unit price times quantity, e.g. 12.5 × 3 gives 37.5 before
        // formatting.
        holder.amountView.setAmountAndCurrency(
                Utils.formatAmount(item.getItemPrice() * item.getItemQuantity()),
                item.getCurrency()
        );
        holder.amountView.setVisibility(item.shouldHidePriceZero() ? View.GONE : View.VISIBLE);

        // Each listener captures the position from this bind, so a click reports that index to the
        // listener.
        holder.addButton.setOnClickListener(v -> onAddClick(position, v));

        holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));

        holder.editButton.setOnClickListener(v -> onEditClick(position, v));

        holder.errorEditLayout.setOnClickListener(v -> onErrorEditClick(position, v));

        // The holder is passed so the error visibility is checked when the click happens, not when
        // it is bound.
        holder.mainLayout.setOnClickListener(v -> onItemClick(holder, position, v));

        // Runs last so the add button's opacity matches the quantity just bound.
        updateItemAlpha(item, holder.addButton);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View contactView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_menu_order_items, parent, false);
        return new ItemViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the row's child views, found once by id so binding does not search the layout again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView orderCountView;
        AmountCurrencyTextView amountView;
        ImageView addButton;
        ImageView deleteButton;
        ImageView editButton;
        TextView detailView;
        TextView errorView;

        LinearLayout errorEditLayout;
        LinearLayout errorEditViewLayout;
        LinearLayout itemsLayout;
        LinearLayout currencyLayout;

        View lineView;

        ConstraintLayout mainLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvName);
            orderCountView = itemView.findViewById(R.id.tvOrderCount);
            amountView = itemView.findViewById(R.id.tvAmount);
            addButton = itemView.findViewById(R.id.ivAddMenuItem);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            errorEditLayout = itemView.findViewById(R.id.llErrorEdit);
            errorEditViewLayout = itemView.findViewById(R.id.llErrorEditView);
            itemsLayout = itemView.findViewById(R.id.llItems);
            currencyLayout = itemView.findViewById(R.id.llCurrency);
            editButton = itemView.findViewById(R.id.ivEdit);
            mainLayout = itemView.findViewById(R.id.clMain);
            detailView = itemView.findViewById(R.id.tvDetail);
            errorView = itemView.findViewById(R.id.tvError);
            lineView = itemView.findViewById(R.id.viewLine);
        }
    }
}
