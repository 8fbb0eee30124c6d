package menu.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuCategoryBean;

import app.common.Utils;
import app.common.ViewUtils;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class MenuCategoryViewHolder extends AbstractExpandableItemViewHolder {

    private Utils textHelper;
    private AppCompatTextView titleText;
    private View topDivider;

    public MenuCategoryViewHolder(View v) {
        super(v);

        textHelper = new Utils(v.getContext());

        titleText = v.findViewById(R.id.listTitle);
        topDivider = v.findViewById(R.id.topView);
    }

    public void bind(MenuCategoryBean itemData, Boolean hasTopLine) {
        // getCategoryName() must not be null here, since trim() is called on it directly.
        titleText.setText(itemData.getCategoryName().trim());

        ViewUtils.setTextDirectionByLocale(titleText);
        // hasTopLine unboxes, so a null Boolean throws NullPointerException.
        topDivider.setVisibility(hasTopLine ? View.VISIBLE : View.GONE);
    }
}
