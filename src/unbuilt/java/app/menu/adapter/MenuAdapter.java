/*
 * Adapts MenuSection groups to an expandable list, inflating and binding category header rows and
 * menu item rows. A separate list of MenuCategoryBean objects supplies each item's ordered count.
 * It is read at the same group index as the sections, so it must hold the categories in the same
 * order and have at least as many entries.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuCategoryBean;
import com.prilaria.shopmenu.bean.MenuItemBean;

import app.common.Utils;

import app.menu.listener.MenuExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

import app.expandable.ExpandableAdapterBase;

public class MenuAdapter extends ExpandableAdapterBase<MenuSection, MenuItemBean, CategoryViewHolder, MenuItemViewHolder> {
    private LayoutInflater inflater;
    private Utils helper;
    private MenuExpandableAdapter.MenuChangeListener listener;
    private ArrayList<MenuCategoryBean> categories;


    /**
     * Keeps the categories list by reference; setCategories replaces it later, and the adapter
     * reads whichever list it holds at bind time.
     */
    public MenuAdapter(Context context, List<MenuSection> sections, ArrayList<MenuCategoryBean> categories, MenuExpandableAdapter.MenuChangeListener listener) {
        super(sections);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        helper = new Utils(context);
        this.categories = categories;
        this.listener = listener;
    }


    @Override
    public void setItems(List<MenuSection> items, boolean notify) {
        super.setItems(items, notify);

    }

    @Override
    public void onBindChildViewHolder(MenuItemViewHolder holder, int groupPosition, int childPosition, MenuItemBean item) {
        // Reads the item from the stored groups, not from the passed item. The count comes from
        // categories at the same group index, so a shorter categories list makes get throw an
        // IndexOutOfBoundsException.
        MenuItemBean itemBean = getGroups().get(groupPosition).getItems().get(childPosition);
        int count = categories.get(groupPosition).getChildOrderCountById(itemBean.getId());
        holder.bind(itemBean, groupPosition, count, childPosition, listener);

    }

    @Override
    public void onBindGroupViewHolder(CategoryViewHolder holder, int groupPosition, MenuSection category) {
        // The header shows the category stored in the section at this position, and the position
        // decides whether its top divider shows.
        holder.bind(getGroups().get(groupPosition).getCategory(), holder.isExpanded(), groupPosition);
    }

    @Override
    public MenuItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.row_menu_child, parent, false);
        return new MenuItemViewHolder(helper, view, categories);
    }

    @Override
    public CategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.row_menu_category_parent, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Swapping the list does not rebind visible rows; they keep their old counts until they are
     * bound again.
     */
    public void setCategories(ArrayList<MenuCategoryBean> categories) {
        this.categories = categories;
    }
}
