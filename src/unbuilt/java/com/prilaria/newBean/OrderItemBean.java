package com.prilaria.newBean;

import android.view.View;
import android.widget.EditText;

import com.prilaria.R;

/**
 * One typed row of a written order (layout row_order_items_special_order): the row's view and its
 * tag; the quantity and description fields and their text are read from the view.
 */
public class OrderItemBean {

    public View view;

    public int tag;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public EditText getEtQty() {
        return view.findViewById(R.id.etIndex);
    }

    public EditText getEtDescription() {
        return view.findViewById(R.id.etDetail);
    }

    /** The quantity typed in the row, trimmed; empty when nothing is typed. */
    public String getQty() {
        return getEtQty().getText().toString().trim();
    }

    /** The item text typed in the row, trimmed; empty when nothing is typed. */
    public String getDescription() {
        return getEtDescription().getText().toString().trim();
    }

    /** A row with neither a quantity nor a description typed. */
    public boolean isEmptyItem() {
        return getQty().isEmpty() && getDescription().isEmpty();
    }
}
