/*
 * Shows promotion banners in a diffed RecyclerView list and reports both taps and press state to a
 * PromotionActionListener. setPromotions passes a list to submitList, and PromotionDiffCallback
 * matches rows by banner target value and compares the fields the row shows. Each holder sets its
 * text direction from the app language once at creation. On every bind it hides or shows the icon,
 * overlay and description, and it loads the icon and banner at the sizes the shared ViewSizeHelper
 * reports. A touch listener sends press start and end and leaves the click to onClick, which
 * passes taps on clHomeOffer on with the item and its position.
 */
package com.prilaria.stores;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.GlobalPromotionBean;
import com.prilaria.utils.AppPrefs;

import app.common.Utils;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.ViewSizeHelper;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class PromotionAdapter extends ListAdapter<GlobalPromotionBean, PromotionAdapter.PromotionViewHolder> {


    public final PromotionActionListener listener;
    /**
     * One helper is shared by all holders, which reach it as inner-class instances.
     */
    private final ViewSizeHelper imageLoader;

    public PromotionAdapter(PromotionActionListener listener) {
        super(new PromotionAdapter.PromotionDiffCallback());
        this.listener = listener;
        imageLoader = new ViewSizeHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionAdapter.PromotionViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public PromotionAdapter.PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home_offer, parent, false);

        return new PromotionAdapter.PromotionViewHolder(view, listener);

    }

    void setPromotions(List<GlobalPromotionBean> shops) {
        submitList(shops);
    }

    interface PromotionActionListener {

        void onPressStateChanged(boolean isPressed);

        void onPromotionClick(GlobalPromotionBean promotion, int position);
    }

    private static class PromotionDiffCallback extends DiffUtil.ItemCallback<GlobalPromotionBean> {
        @Override
        public boolean areItemsTheSame(@NonNull GlobalPromotionBean oldItem, @NonNull GlobalPromotionBean newItem) {
            // A row with an empty or null target value never matches anything, so a promotion
            // whose target is "" is removed and reinserted on every submit instead of being
            // updated in place.
            if (TextUtils.isEmpty(oldItem.getBannerTargetValue()) || TextUtils.isEmpty(newItem.getBannerTargetValue())) {
                return false;
            }
            return oldItem.getBannerTargetValue().equals(newItem.getBannerTargetValue());
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, so both target values
         * are non-empty here and the first equals call has a non-null receiver.
         */
        @Override
        public boolean areContentsTheSame(@NonNull GlobalPromotionBean oldItem, @NonNull GlobalPromotionBean newItem) {
            // Contents are judged by target value, name, description, icon and banner, so any
            // change to them rebinds the row.
            return oldItem.getBannerTargetValue().equals(newItem.getBannerTargetValue())
                    && TextUtils.equals(oldItem.getName(), newItem.getName())
                    && TextUtils.equals(oldItem.getDescription(), newItem.getDescription())
                    && TextUtils.equals(oldItem.getIcon(), newItem.getIcon())
                    && Objects.equals(oldItem.getBanner(), newItem.getBanner());
        }
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final ImageView bannerView;
        private final TextView titleView;
        private final TextView descriptionView;
        private final PromotionActionListener listener;
        private final ImageView iconView;
        private final View overlayView;
        private final ImageLoader.Builder bannerRequest;
        private final ImageLoader.Builder iconRequest;

        @SuppressLint("ClickableViewAccessibility")
        PromotionViewHolder(View itemView, PromotionActionListener clickListener) {
            super(itemView);
            listener = clickListener;
            itemView.setOnClickListener(this);

            bannerView = itemView.findViewById(R.id.ivBanner);
            iconView = itemView.findViewById(R.id.ivShop);
            titleView = itemView.findViewById(R.id.tvShopTitle);
            descriptionView = itemView.findViewById(R.id.tvDesc);
            overlayView = itemView.findViewById(R.id.viewOverlay);

            new Utils(itemView.getContext());
            // Text direction is fixed once per holder from the language setting at creation, not
            // on each bind.
            if (AppPrefs.isArabic()) {
                titleView.setTextDirection(View.TEXT_DIRECTION_RTL);
                descriptionView.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                titleView.setTextDirection(View.TEXT_DIRECTION_LTR);
                descriptionView.setTextDirection(View.TEXT_DIRECTION_LTR);
            }

            // Reports press state changes without consuming the touch
            itemView.setOnTouchListener((view, event) -> {
                // Only down, up and cancel are reported, so each press that starts is closed by
                // either an up or a cancel report.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onPressStateChanged(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        listener.onPressStateChanged(false);
                        break;
                }
                return false;
            });

            // The icon builder keeps a circle crop that is set once here, and each load adds its
            // data and size before building.
            iconRequest = ImageLoader.with(iconView)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP);
            bannerRequest = ImageLoader.with(bannerView);
        }

        public void bind(GlobalPromotionBean promotion) {
            // bindData declares the checked JSONException, so it is handed to Utils.runSafely as a
            // lambda instead of being called directly.
            Utils.runSafely(() -> bindData(promotion));
        }

        private void loadIcon(GlobalPromotionBean promotion, ViewSizeHelper.Size size) {
            iconRequest
                    .dataToLoad(promotion.getIcon())
                    .requestSize(size)
                    .build()
                    .load();
        }

        private void loadBanner(GlobalPromotionBean promotion, ViewSizeHelper.Size size) {
            bannerRequest
                    .dataToLoad(promotion.getBanner())
                    .requestSize(size)
                    .build()
                    .load();
        }

        private void bindData(GlobalPromotionBean promotion) throws JSONException {
            // hasHeader is true when the icon string is non-empty; without an icon, the icon view
            // is removed from layout and no icon load is queued.
            boolean hasHeader = !TextUtils.isEmpty(promotion.getIcon());

            if (hasHeader) {
                iconView.setVisibility(View.VISIBLE);
                imageLoader.waitForLayoutSize(iconView,
                        size -> loadIcon(promotion, size));
            } else {
                iconView.setVisibility(View.GONE);
            }


            // The banner is requested on each bind, even when the icon and every text field are
            // empty.
            imageLoader.waitForLayoutSize(bannerView,
                    size -> loadBanner(promotion, size));

            // Example: a banner-only promotion with an empty icon, name and description hides the
            // overlay, while a name of "Sale" alone is enough to show it.
            boolean hasEmptyData = TextUtils.isEmpty(promotion.getIcon())
                    && TextUtils.isEmpty(promotion.getName())
                    && TextUtils.isEmpty(promotion.getDescription());
            overlayView.setVisibility(hasEmptyData ? View.GONE : View.VISIBLE);

            titleView.setText(promotion.getName());
            // An empty description is removed from layout but is still set, so the view never
            // keeps a recycled row's text.
            descriptionView.setVisibility(TextUtils.isEmpty(promotion.getDescription()) ? View.GONE : View.VISIBLE);
            descriptionView.setText(promotion.getDescription());
        }

        @Override
        public void onClick(View v) {
            // A holder with NO_POSITION, such as one that is being removed, ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            GlobalPromotionBean promotion = getItem(getAdapterPosition());
            // Only a click whose view id is clHomeOffer reaches onPromotionClick, and the click
            // listener is attached to itemView.
            if (v.getId() == R.id.clHomeOffer) {
                listener.onPromotionClick(promotion, getAdapterPosition());
            }
        }
    }
}
