/*
 * Pairs a menu category with its items as one group of the expandable menu list. The group always
 * reports itself as expandable and returns the same list object it was given, so changes to that
 * list show through.
 */
package app.menu.adapter;

import com.prilaria.shopmenu.bean.MenuCategoryBean;
import com.prilaria.shopmenu.bean.MenuItemBean;

import java.util.List;

import app.expandable.model.ExpandableGroup;

public class MenuSection implements ExpandableGroup<MenuItemBean> {
    private List<MenuItemBean> items;
    private MenuCategoryBean category;


    public MenuSection(MenuCategoryBean category, List<MenuItemBean> items) {
        this.items = items;
        this.category = category;

    }

    @Override
    public List<MenuItemBean> getItems() {
        return items;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }


    public MenuCategoryBean getCategory() {
        return category;
    }
}
