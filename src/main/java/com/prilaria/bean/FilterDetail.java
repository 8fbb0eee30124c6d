/*
 * Bundles the store category list with a FilterBean. isFilterApplied returns true as soon as one
 * category is selected, returns false for an empty list, and ignores filterBean entirely.
 */
package com.prilaria.bean;

import com.prilaria.newBean.StoreCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FilterDetail {
    public List<StoreCategoryBean> arrayStoreCategory = new ArrayList<>();

    public FilterBean filterBean = new FilterBean();

    public boolean isFilterApplied() {

        boolean isApply = false;

        for (int i = 0; i < arrayStoreCategory.size(); i++) {
            if (arrayStoreCategory.get(i).isSelectedFilter()) {
                isApply = true;
                break;
            }
        }

        return isApply;
    }
}
