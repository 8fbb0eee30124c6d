/*
 * Wraps another RecyclerView adapter and shows a short list of section items as header rows above
 * it, with no footers. Items are keyed by their type: adding a type that is already present
 * replaces it, so each type appears at most once, and the list is kept sorted by ascending type.
 * The type also serves as each header row's stable id and view type. Binding the shop header row
 * measures it and records its height for getHeaderHeight.
 */
package app.menu.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.service.view.ServiceHeaderInfoView;

import shopsection.ShopHeaderItem;
import shopsection.ShopSectionItem;

import menu.viewholder.HeaderViewHolder;

import app.ordernow.LoadingViewHolder;

import shopdetails.LoadingItem;

import com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopDetailsAdapter extends AbstractHeaderFooterWrapperAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    private List<ShopSectionItem> items;
    private int headerHeight = 0;
    /**
     * The argument is the wrapped content adapter whose rows appear below the headers.
     */
    public ShopDetailsAdapter(RecyclerView.Adapter listener) {
        setHasStableIds(true);
        items = new ArrayList<>(2);
        setAdapter(listener);
    }

    /**
     * Linear scan that returns the first index whose type equals id, or -1 when there is none.
     */
    private int findItemIndex(int id) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == id) {
                return i;
            }
        }
        return index;
    }

    /**
     * Subtracting types sorts ascending; for types 5 and 3 the result is 2, so 3 comes first.
     */
    private static int compareItemIds(ShopSectionItem itemA, ShopSectionItem itemB) {
        return itemA.type - itemB.type;
    }

    private void sortItems(List<ShopSectionItem> items) {
        Collections.sort(
                items,
                (itemA, itemB) -> compareItemIds(itemA, itemB)
        );
    }

    /**
     * A new item is appended, the list is sorted, and the insert is notified at its sorted index.
     * Example: with [5], adding type 3 gives [3, 5] and notifies index 0.
     */
    public void addOrUpdateItem(ShopSectionItem item) {
        int index = findItemIndex(item.type);
        if (index != -1) {
            replaceItem(item);
        } else {
            items.add(item);
            sortItems(items);
            int newIndex = findItemIndex(item.type);
            getHeaderAdapter().notifyItemInserted(newIndex);
        }
    }

    private void replaceItem(ShopSectionItem item) {
        int index = findItemIndex(item.type);
        if (index != -1) {
            items.set(index, item);
            getHeaderAdapter().notifyItemChanged(index);
        }
    }

    /**
     * Stays 0 until a type 3 row has been bound.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Matches by type rather than identity, so any item of the same type removes the current row.
     */
    public void removeItem(ShopSectionItem item) {
        int position = findItemIndex(item.type);
        if (position != -1) {
            items.remove(position);
            getHeaderAdapter().notifyItemRemoved(position);
        }
    }

    /**
     * The menu loading row: an error item shows it, any other takes it away once the menu is in.
     */
    public void setLoadingItem(LoadingItem item) {
        if (item.isError()) {
            addOrUpdateItem(item);
        } else {
            removeItem(item);
        }
    }

    @Override
    public int getFooterItemCount() {
        // The wrapper never shows footer rows.
        return 0;
    }

    @Override
    public int getHeaderItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getHeaderItemId(int position) {
        // Ids are unique because each type occurs at most once.
        return items.get(position).type;
    }

    @Override
    public int getHeaderItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 3: shop header, 5: menu loading placeholder
        switch (viewType) {
            case 3: {
                ServiceHeaderInfoView headerInfoView = new ServiceHeaderInfoView(parent.getContext());
                vh = new HeaderViewHolder(headerInfoView);
                break;
            }
            case 5: {
                v = inflater.inflate(R.layout.item_shop_details_menu_loading, parent, false);
                vh = new LoadingViewHolder(v);
                break;
            }
            // Any other type gets no holder, and null is returned.
            default:
                break;
        }

        return vh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getHeaderItemViewType(position)) {
            case 3: {
                // Type 3 items must be ShopHeaderItem and type 5 items must be LoadingItem, or
                // these casts throw.
                ShopHeaderItem item = (ShopHeaderItem) items.get(position);
                ((HeaderViewHolder) holder).bind(item);
                // A measure spec of 0 means UNSPECIFIED with size 0, so the view takes its natural
                // height, which is then kept as headerHeight.
                holder.itemView.measure(0, 0);
                headerHeight = holder.itemView.getMeasuredHeight();
                break;
            }
            case 5: {
                LoadingItem item = (LoadingItem) items.get(position);
                ((LoadingViewHolder) holder).bindLoading(item);
                break;
            }
            default:
                break;
        }
    }
}
