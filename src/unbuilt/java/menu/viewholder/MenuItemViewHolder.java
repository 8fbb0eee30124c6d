package menu.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.utils.currency.AmountCurrencyTextView;
import com.prilaria.utils.AppPrefs;

import app.common.Utils;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import app.menu.listener.MenuExpandableAdapter.MenuChangeListener;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.Locale;

public class MenuItemViewHolder extends AbstractExpandableItemViewHolder {

    private final TextView nameText;
    private final TextView caloriesText;
    private final TextView detailText;
    private final AmountCurrencyTextView priceText;
    private final ImageView minusButton;
    private final ImageView plusButton;
    private final ShapeableImageView imageView;
    private final View discountLayout;
    private final AmountCurrencyTextView discountedPriceText;
    private final AmountCurrencyTextView originalPriceText;
    private final ImageView discountTag;
    private final FrameLayout countLayout;
    private final FrameLayout detailLayout;
    private final TextView countText;
    private final ImageView caloriesIcon;
    private final TextView errorText;

    private final ImageLoader.Builder imageRequest;

    public MenuItemViewHolder(View v) {
        super(v);

        nameText = v.findViewById(R.id.tvName);
        caloriesText = v.findViewById(R.id.tvCalories);
        detailText = v.findViewById(R.id.tvDetail);
        priceText = v.findViewById(R.id.tvAmount);
        minusButton = v.findViewById(R.id.ivMinus);
        plusButton = v.findViewById(R.id.ivPlus);
        imageView = v.findViewById(R.id.ivItem);
        discountLayout = v.findViewById(R.id.llDiscount);
        discountedPriceText = v.findViewById(R.id.tvAmountAfterDiscount);
        originalPriceText = v.findViewById(R.id.tvAmountBeforeDiscount);
        discountTag = v.findViewById(R.id.ivDiscountTag);
        countLayout = v.findViewById(R.id.flCount);
        detailLayout = v.findViewById(R.id.llDetail);
        countText = v.findViewById(R.id.tvCount);
        caloriesIcon = v.findViewById(R.id.ivCalories);
        errorText = v.findViewById(R.id.tvError);

        // Text direction follows the locale. For Arabic, the price is also aligned to the end
        // edge.
        ViewUtils.setTextDirectionByLocale(nameText, detailText, caloriesText);
        if (AppPrefs.isArabic()) {
            priceText.setGravity(Gravity.END);
        }

        // Built once per holder and reused. Each bind only swaps the load data and size before
        // building a new load.
        imageRequest = ImageLoader.with(imageView)
                .error(R.drawable.img_placeholder_menu_item)
                .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP);
    }

    private static void onMinusClick(MenuChangeListener changeListener, int groupPosition, int childPosition, View view) {
        changeListener.onItemsInserted(groupPosition, childPosition);
    }

    private static void onPlusClick(MenuChangeListener changeListener, int groupPosition, int childPosition, View view) {
        changeListener.onItemsRemoved(groupPosition, childPosition);
    }

    private static void onItemClick(MenuChangeListener changeListener, int groupPosition, int childPosition, int count, View view) {
        changeListener.onItemChanged(groupPosition, childPosition, count);
    }

    private void loadImage(MenuItemBean itemData, ViewSizeHelper.Size itemSize) {
        imageRequest
                .dataToLoad(itemData.getPhotoUrl())
                .requestSize(itemSize)
                .build()
                .loadWithoutAnimation();
    }

    public void bind(MenuItemBean itemData,
                     int groupPosition,
                     int itemPosition,
                     int count,
                     MenuChangeListener changeListener,
                     ViewSizeHelper size) {
        // Listeners are replaced on every bind so a recycled holder reports its current positions,
        // not those of an earlier row.
        minusButton.setOnClickListener(view -> onMinusClick(changeListener, groupPosition, itemPosition, view));
        plusButton.setOnClickListener(view -> onPlusClick(changeListener, groupPosition, itemPosition, view));
        // count is captured at bind time, so the click reports the value from the last bind until
        // the row is rebound.
        itemView.setOnClickListener(view -> onItemClick(changeListener, groupPosition, itemPosition, count, view));

        // A count above 1 shows the minus icon and exactly 1 shows the delete icon. Zero hides the
        // counter.
        if (count > 0) {
            if (count > 1)
                minusButton.setImageResource(R.drawable.img_item_minus_shadow);
            else
                minusButton.setImageResource(R.drawable.img_item_delete_shadow);

            // Pads to two digits: 3 gives "03", 12 gives "12" and 120 gives "120". Locale.US keeps
            // Western digits in the Arabic locale.
            countText.setText(String.format(Locale.US, "%02d", count));
            countLayout.setVisibility(View.VISIBLE);

            detailLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_action_alpha_5));
        } else {
            countLayout.setVisibility(View.GONE);

            detailLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.background_color_2));
        }

        // getErrorMessage() must be non-null. Both branches reset alpha and visibility because
        // recycled holders carry over the previous row's state.
        if (!itemData.getErrorMessage().isEmpty()) {
            imageView.setAlpha(0.4f);
            nameText.setAlpha(0.4f);
            priceText.setAlpha(0.4f);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(itemData.getErrorMessage().trim());
            detailText.setVisibility(View.GONE);
        } else {
            imageView.setAlpha(1.0f);
            nameText.setAlpha(1.0f);
            priceText.setAlpha(1.0f);
            errorText.setVisibility(View.GONE);
            detailText.setVisibility(View.VISIBLE);
        }

        // priceText visibility is set here first, so the zero-price hide below must run after this
        // block. Otherwise the else branch would show it again.
        if (itemData.hasDiscount()) {
            discountedPriceText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.info_color));

            priceText.setVisibility(View.GONE);
            discountLayout.setVisibility(View.VISIBLE);
            discountTag.setVisibility(View.VISIBLE);

            discountedPriceText.setAmountAndCurrency(
                    Utils.formatAmount(itemData.getDiscountedPrice()),
                    itemData.getCurrency());
            originalPriceText.setAmountAndCurrency(
                    Utils.formatAmount(itemData.getOriginalPrice()),
                    itemData.getCurrency());

        } else {
            discountedPriceText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.secondary_color));

            discountLayout.setVisibility(View.GONE);
            discountTag.setVisibility(View.GONE);
            priceText.setVisibility(View.VISIBLE);
        }

        // Missing name or description falls back to empty text, so stale text from a recycled row
        // is cleared.
        String strName = itemData.getName();
        String strDetail = itemData.getShortDesc();
        nameText.setText(strName != null ? strName.trim() : "");
        detailText.setText(strDetail != null ? strDetail.trim() : "");

        priceText.setAmountAndCurrency(
                Utils.formatAmount(itemData.getPrice()),
                itemData.getCurrency());

        if (itemData.shouldHidePriceZero()) {
            priceText.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as no calories.
        if (!TextUtils.isEmpty(itemData.getCalories())) {
            caloriesText.setVisibility(View.VISIBLE);
            caloriesIcon.setVisibility(View.VISIBLE);

            caloriesText.setText(itemData.getCalories().trim());
        } else {
            caloriesIcon.setVisibility(View.GONE);
            caloriesText.setVisibility(View.GONE);
        }

        // The image loads only once imageView has a measured size, so the request is sized to the
        // view.
        size.waitForLayoutSize(imageView, itemSize -> loadImage(itemData, itemSize));
    }
}
