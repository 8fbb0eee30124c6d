package app.menu.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuCategoryBean;
import com.prilaria.shopmenu.bean.MenuItemBean;

import app.common.ViewSizeHelper;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import menu.viewholder.MenuCategoryViewHolder;
import menu.viewholder.MenuItemViewHolder;

import java.util.List;

public class MenuExpandableAdapter  extends AbstractExpandableItemAdapter<MenuCategoryViewHolder,MenuItemViewHolder> {
    private MenuChangeListener listener;
    private List<MenuCategoryBean>menuCategories;
    /**
     * Expects groupPosition to be valid already; hasMenuItems is checked first in
     * onBindChildViewHolder so this get cannot go out of range.
     */
    private boolean hasMenuItem(int groupPosition, int childPosition) {
        List<MenuItemBean> menuItems = menuCategories.get(groupPosition).getMenuItems();
        return  childPosition >= 0
                && menuItems != null && !menuItems.isEmpty()
                && childPosition < menuItems.size();
    }

    private boolean hasMenuItems(int groupPosition) {
        return  groupPosition >= 0
                && menuCategories != null && !menuCategories.isEmpty()
                && groupPosition < menuCategories.size()
                && menuCategories.get(groupPosition).getMenuItems() != null;
    }

    public interface MenuChangeListener {
        void onItemsRemoved(int itemPosition, int categoryPosition);
        void onItemsInserted(int itemPosition, int categoryPosition);
        void onItemChanged(int itemPosition, int categoryPosition, int type);
    };

    public ViewSizeHelper expandedState;

    /**
     * Converts a group/child pair into the flat row index the list uses. Example: groups with 2
     * and 3 items, group 1 child 0 gives (2+1) + 0 + 1 = 4. Every preceding group must have a
     * non-null item list, or this throws.
     */
    public void notifyChildChanged(int groupPosition, int childPosition) {
        // Each preceding group takes one row for its header plus one per child
        int index = 0;
        for (int i = 0; i < groupPosition; i++) {
            index += menuCategories.get(i).getMenuItems().size() + 1;
        }
        int finalIndex = index;
        final int flatPosition = finalIndex + childPosition + 1;
        // A flat position of 0 is always a group header row, never a child, so it falls back to a
        // full refresh.
        if (flatPosition != 0) {
            notifyItemChanged(flatPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    public MenuExpandableAdapter(List<MenuCategoryBean>menuCategories, MenuChangeListener listener) {
        // Stable ids are just the group or child position, so ids repeat across groups and follow
        // position rather than the item.
        setHasStableIds(true);
        this.menuCategories = menuCategories;
        this.listener = listener;
        expandedState = new ViewSizeHelper();
    }

    @Override
    public int getGroupCount() {
        return menuCategories !=null ? menuCategories.size() :0;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return menuCategories.get(groupPosition).getMenuItems().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Groups can never be collapsed or expanded by the user.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MenuCategoryViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    @Override
    public void onBindGroupViewHolder(MenuCategoryViewHolder holder, int groupPosition, int viewType) {
        // The second argument is false only for the first category.
        holder.bind(menuCategories.get(groupPosition), groupPosition != 0);
    }

    @Override
    public void onBindChildViewHolder(MenuItemViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // A row whose indices no longer match the list is left bound to its previous content
        // instead of throwing.
        if (hasMenuItems(groupPosition) && hasMenuItem(groupPosition, childPosition)) {
            MenuItemBean bean = menuCategories.get(groupPosition).getMenuItems().get(childPosition);
            holder.bind(bean, groupPosition, childPosition, menuCategories.get(groupPosition).getChildOrderCountById(bean.getId()), listener, expandedState);

        }
    }

    @Override
    public MenuCategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_category_parent,parent,false);
        return new MenuCategoryViewHolder(v);
    }

    @Override
    public MenuItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_child,parent,false);
        return new MenuItemViewHolder(v);
    }

    /**
     * Does not notify the adapter; the caller must trigger a refresh after swapping the list.
     */
    public void setMenuCategories(List<MenuCategoryBean>menuCategories) {
        this.menuCategories = menuCategories;
    }
}
