package com.prilaria.customeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: a scroll list of text items with `offset` blank rows above and below, so
 * the selected item sits in the middle row. Indices given to the wheel listener count those blank
 * rows (the first item is at `offset`); getSelectedIndex and setSelection use list indices.
 */
public class WheelView extends ScrollView {

    /** Told of the item that comes to rest in the middle row. */
    public static class OnWheelViewListener {
        public void onItemSelected(int selectedIndex, String item) {
        }
    }

    /** Told of an item that was tapped. */
    public interface OnWheelItemClickListener {
        void onItemClick(String item);
    }

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    private int itemHeight = 0;
    private View selectorCenterView;
    private OnWheelViewListener onWheelViewListener;
    private OnWheelItemClickListener mOnWheelItemClickListner;

    private final Runnable scrollSettled = new Runnable() {
        @Override
        public void run() {
            if (itemHeight == 0) {
                return;
            }
            int y = getScrollY();
            int remainder = y % itemHeight;
            int index = y / itemHeight;
            if (remainder != 0) {
                // Snap to the nearer row.
                if (remainder > itemHeight / 2) {
                    index++;
                }
                smoothScrollTo(0, index * itemHeight);
            }
            select(index + offset);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createItem(""));
        }
        for (String item : items) {
            views.addView(createItem(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createItem(""));
        }
        itemHeight = measureItemHeight();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(lp);
        }
        if (selectorCenterView != null && selectorCenterView.getLayoutParams() != null) {
            selectorCenterView.getLayoutParams().height = itemHeight;
            selectorCenterView.requestLayout();
        }
        select(offset);
    }

    public List<String> getItems() {
        return items;
    }

    /** A view drawn behind the middle row; it is sized to one row. */
    public void setSelectorCenterView(View view) {
        this.selectorCenterView = view;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        select(position + offset);
        post(() -> smoothScrollTo(0, (selectedIndex - offset) * itemHeight));
    }

    public int getSelectedIndex() {
        return selectedIndex - offset;
    }

    public String getSelectedItem() {
        return items.get(getSelectedIndex());
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public void setmOnWheelItemClickListner(OnWheelItemClickListener listener) {
        this.mOnWheelItemClickListner = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(scrollSettled);
        postDelayed(scrollSettled, 50);
    }

    private void select(int index) {
        if (items.isEmpty()) {
            return;
        }
        int bounded = Math.max(offset, Math.min(index, offset + items.size() - 1));
        boolean changed = bounded != selectedIndex;
        selectedIndex = bounded;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
        }
        if (changed && onWheelViewListener != null) {
            onWheelViewListener.onItemSelected(selectedIndex, items.get(selectedIndex - offset));
        }
    }

    private TextView createItem(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        if (!item.isEmpty()) {
            tv.setOnClickListener(v -> {
                if (mOnWheelItemClickListner != null) {
                    mOnWheelItemClickListner.onItemClick(item);
                }
            });
        }
        return tv;
    }

    private int measureItemHeight() {
        if (views.getChildCount() == 0) {
            return 0;
        }
        View first = views.getChildAt(0);
        first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return first.getMeasuredHeight();
    }
}
