/*
 * Shows one menu item row: name, short description, price or discounted and struck-through
 * original price, calories, photo, ordered count and an error state. bind sets each optional
 * part's visibility on both branches of its check, so a recycled row takes those states from the
 * new item. It also wires the row, minus and plus clicks to a MenuChangeListener along with the
 * row's indexes. The photo loads once the image view has a measured size, through one image
 * request built per holder.
 */
package app.menu.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuCategoryBean;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import app.common.Utils;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import app.expandable.ExpandableChildHolder;

import app.menu.listener.MenuExpandableAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class MenuItemViewHolder extends ExpandableChildHolder {
    private final TextView nameText;
    private final TextView caloriesText;
    private final TextView descText;
    private final AmountCurrencyTextView amountText;
    private final ShapeableImageView itemImage;
    private final ImageView minusButton;
    private final ImageView plusButton;
    private final ViewSizeHelper imageHelper = new ViewSizeHelper();
    private final View itemView;
    private MenuExpandableAdapter.MenuChangeListener callbacks;
    private final FrameLayout countLayout;
    private final FrameLayout detailLayout;
    private final TextView countText;
    private final ImageLoader.ImageRequest imageRequest;
    private final ImageView caloriesIcon;
    private final TextView errorText;
    private final View discountLayout;
    private final AmountCurrencyTextView discountedAmountText;
    private final AmountCurrencyTextView originalAmountText;
    private final ImageView discountTag;

    public MenuItemViewHolder(Utils helper, View itemView, ArrayList<MenuCategoryBean> categories) {
        super(itemView);
        this.itemView = itemView;
        nameText = itemView.findViewById(R.id.tvName);
        caloriesText = itemView.findViewById(R.id.tvCalories);
        descText = itemView.findViewById(R.id.tvDetail);
        amountText = itemView.findViewById(R.id.tvAmount);
        itemImage = itemView.findViewById(R.id.ivItem);
        minusButton = itemView.findViewById(R.id.ivMinus);
        plusButton = itemView.findViewById(R.id.ivPlus);
        discountLayout = itemView.findViewById(R.id.llDiscount);
        discountedAmountText = itemView.findViewById(R.id.tvAmountAfterDiscount);
        originalAmountText = itemView.findViewById(R.id.tvAmountBeforeDiscount);
        discountTag = itemView.findViewById(R.id.ivDiscountTag);
        countLayout = itemView.findViewById(R.id.flCount);
        detailLayout = itemView.findViewById(R.id.llDetail);
        countText = itemView.findViewById(R.id.tvCount);
        caloriesIcon = itemView.findViewById(R.id.ivCalories);
        errorText = itemView.findViewById(R.id.tvError);

        // The strike-through is added once for the holder's lifetime by OR-ing it into the
        // existing paint flags; every bind reuses this view.
        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ViewUtils.setTextDirectionByLocale(nameText, descText, caloriesText);

        if (AppPrefs.isArabic())
            amountText.setGravity(Gravity.END);

        // The placeholder and crop settings are fixed here once; loadPhoto adds the URL and size
        // on each bind.
        imageRequest = ImageLoader.with(itemImage)
                .placeholder(R.drawable.img_placeholder)
                .scaleType(PaymentCardIconHelper.ImageCropType.CENTER_CROP);
    }

    public void bind(final MenuItemBean item, final int groupIndex, final int count,
                     final int itemIndex, final MenuExpandableAdapter.MenuChangeListener callbacks) {
        this.callbacks = callbacks;
        // With a discount, the plain price is hidden and the discount block shows the discounted
        // and original prices. Without one, the discount block and tag are hidden and the plain
        // price shows.
        if (item.hasDiscount()) {
            discountedAmountText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.info_color));
            amountText.setVisibility(View.GONE);
            discountLayout.setVisibility(View.VISIBLE);
            discountTag.setVisibility(View.VISIBLE);
            discountedAmountText.setAmountAndCurrency(item.getDiscountedPrice(), item.getCurrency());
            originalAmountText.setAmountAndCurrency(item.getOriginalPrice(), item.getCurrency());
        } else {
            // Both branches set this color, so the value never depends on the item the row showed
            // before.
            discountedAmountText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.secondary_color));
            discountLayout.setVisibility(View.GONE);
            discountTag.setVisibility(View.GONE);
            amountText.setVisibility(View.VISIBLE);
        }
        // A count above zero shows the count badge and tints the detail area. A count of exactly 1
        // puts the delete icon on the minus button, and 2 or more puts the minus icon there.
        if (count > 0) {
            if (count > 1) minusButton.setImageResource(R.drawable.img_item_minus_shadow);
            else minusButton.setImageResource(R.drawable.img_item_delete_shadow);
            // Always at least two digits, with Locale.US giving ASCII digits on any device: 3
            // shows as "03" and 12 as "12".
            countText.setText(String.format(Locale.US, "%02d", count));
            countLayout.setVisibility(View.VISIBLE);
            detailLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_action_alpha_5));

        } else {
            countLayout.setVisibility(View.GONE);
            detailLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.background_color_2));
        }
        // Any non-empty error message dims the image, name and price to 40% opacity and shows the
        // message in place of the description. getErrorMessage must not return null, since equals
        // is called on its result.
        if (!item.getErrorMessage().equals("")) {
            itemImage.setAlpha(0.40f);
            nameText.setAlpha(0.40f);
            amountText.setAlpha(0.40f);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(item.getErrorMessage());
            descText.setVisibility(View.GONE);
        } else {
            itemImage.setAlpha(1f);
            nameText.setAlpha(1f);
            amountText.setAlpha(1f);
            errorText.setVisibility(View.GONE);
            descText.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on every bind, so they capture this row's current indexes and
        // count. callbacks must not be null, or a click throws. The row click sends the count, the
        // minus button calls onItemsInserted and the plus button calls onItemsRemoved.
        detailLayout.setOnClickListener(v -> dispatchItemClick(callbacks, groupIndex, itemIndex, count, v));
        minusButton.setOnClickListener(v -> dispatchMinus(callbacks, groupIndex, itemIndex, v));
        plusButton.setOnClickListener(v -> dispatchPlus(callbacks, groupIndex, itemIndex, v));

        // The load waits for the image view's laid-out size, so the request can be sized to match
        // it.
        imageHelper.waitForLayoutSize(itemImage, size -> {
            loadPhoto(item, size);
        });

        nameText.setText(item.getName());
        descText.setText(item.getShortDesc());
        // The plain price text is set even when the discount branch hid its view;
        // shouldHidePriceZero can then hide it over the visible state set above.
        amountText.setAmountAndCurrency(item.getPrice(), item.getCurrency());
        if (item.shouldHidePriceZero())
            amountText.setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the calories
        // text and its icon together.
        if (!TextUtils.isEmpty(item.getCalories())) {
            caloriesText.setVisibility(View.VISIBLE);
            caloriesIcon.setVisibility(View.VISIBLE);

            caloriesText.setText(item.getCalories());
        } else {
            caloriesIcon.setVisibility(View.GONE);
            caloriesText.setVisibility(View.GONE);
        }

    }

    private void loadPhoto(MenuItemBean item, ViewSizeHelper.Size size) {
        imageRequest.url(item.getPhotoUrl())
                .size(size)
                .build()
                .load();
    }

    /**
     * Sends the group index as the category index, together with the item index and count captured
     * when the row was bound.
     */
    private static void dispatchItemClick(MenuExpandableAdapter.MenuChangeListener callbacks,
                                          int categoryIndex, int itemIndex,
                                          int count, View view) {
        callbacks.onItemChanged(categoryIndex, itemIndex, count);
    }

    private static void dispatchMinus(MenuExpandableAdapter.MenuChangeListener callbacks,
                                      int categoryIndex, int itemIndex, View v) {
        callbacks.onItemsInserted(categoryIndex, itemIndex);

    }

    private static void dispatchPlus(MenuExpandableAdapter.MenuChangeListener callbacks,
                                     int categoryIndex, int itemIndex, View v) {
        callbacks.onItemsRemoved(categoryIndex, itemIndex);
    }
}
