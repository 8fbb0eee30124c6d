/*
 * Holds a menu category header row, which shows the category name with text direction set by
 * locale and a divider above the row.
 */
package app.menu.adapter;

import android.view.View;
import android.widget.TextView;

import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuCategoryBean;

import app.common.Utils;
import app.common.ViewUtils;

import app.expandable.ExpandableGroupHolder;

public class CategoryViewHolder extends ExpandableGroupHolder {
    private Utils helper;
    private TextView titleText;
    private View topDivider;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        helper = new Utils(itemView.getContext());
        titleText = itemView.findViewById(R.id.listTitle);
        ViewUtils.setTextDirectionByLocale(titleText);
        topDivider = itemView.findViewById(R.id.topView);
    }


    public void bind(MenuCategoryBean category, boolean isShowing, int pos) {
        titleText.setText(category.getCategoryName());
        // The divider is hidden only on the first group, so position 0 shows no line and position
        // 3 shows one, which separates each header from the group before it.
        topDivider.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
    }


}
