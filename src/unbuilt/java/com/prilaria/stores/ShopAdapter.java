package com.prilaria.stores;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.Shop;
import com.prilaria.shopmenu.bean.FitType;

import app.common.ImageLoader;
import app.common.ViewSizeHelper;

import java.util.List;

/**
 * Popular stores list, diffed by the shop id string.
 */
public class ShopAdapter extends ListAdapter<Shop,
        ShopAdapter.ShopViewHolder> {

    private ShopClickListener listener;
    private ViewSizeHelper imageLoader;

    public ShopAdapter(ShopClickListener listener) {
        super(new ShopDiffCallback());
        this.listener = listener;
        imageLoader = new ViewSizeHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopAdapter.ShopViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ShopAdapter.ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_popular_around, parent, false);

        return new ShopAdapter.ShopViewHolder(view, listener);
    }

    public void setShops(List<Shop> shops) {
        submitList(shops);

    }

    public interface ShopClickListener {
        void onShopClick(Shop shop, int position);
    }


    private static class ShopDiffCallback extends DiffUtil.ItemCallback<Shop> {
        @Override
        public boolean areItemsTheSame(@NonNull Shop oldItem, @NonNull Shop newItem) {
            // getVShopId must not be null, or this throws during diffing.
            return oldItem.getVShopId().equals(newItem.getVShopId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Shop oldItem, @NonNull Shop newItem) {
            // Contents compare by toString, so fields it omits never trigger a rebind.
            return oldItem.toString().equals(newItem.toString());
        }
    }


    public class ShopViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final ShopClickListener listener;
        private TextView nameView;
        private TextView categoryView;
        private TextView ratingView;
        private TextView distanceView;
        private TextView discountView;
        private ImageView shopImage;
        private CardView discountCard;
        private LinearLayout ratingContainer;
        private LinearLayout distanceContainer;
        private final ImageLoader.Builder imageRequest;

        ShopViewHolder(View itemView, ShopClickListener clickListener) {
            super(itemView);
            listener = clickListener;
            itemView.setOnClickListener(this);

            shopImage = itemView.findViewById(R.id.ivShop);
            nameView = itemView.findViewById(R.id.tvShopName);
            categoryView = itemView.findViewById(R.id.tvShopCategory);
            discountView = itemView.findViewById(R.id.btnDiscount);
            ratingView = itemView.findViewById(R.id.tvRating);
            distanceView = itemView.findViewById(R.id.tvDistance);
            distanceContainer = itemView.findViewById(R.id.llDistance);
            discountCard = itemView.findViewById(R.id.cvDiscount);
            ratingContainer = itemView.findViewById(R.id.llRating);

            imageRequest = ImageLoader.with(shopImage)
                    .imgixFitType(FitType.CLIP);
        }

        /**
         * Returns the text before the first comma: "Pizza,Burgers" gives "Pizza", an empty or null
         * value gives "".
         */
        private String getPrimaryCategory(Shop shop) {
            if (TextUtils.isEmpty(shop.getCategories())) {
                return "";
            }

            if (!shop.getCategories().contains(",")) {
                return shop.getCategories();
            }
            String[] strings = shop.getCategories()
                    .split(",");
            // split drops trailing empty strings, so "," gives a zero-length array and the raw
            // text is returned.
            return strings.length == 0 ? shop.getCategories() : strings[0];
        }

        private void loadImage(Shop shop, ViewSizeHelper.Size size) {
            imageRequest
                    .dataToLoad(shop.getVShopPic())
                    .requestSize(size)
                    .build()
                    .load();
        }

        public void bind(Shop shop) {
            try {
                imageLoader.waitForLayoutSize(shopImage,
                        size -> loadImage(shop, size));

                nameView.setText(shop.getVName());
                categoryView.setText(getPrimaryCategory(shop));
                ratingView.setText(String.valueOf(shop.getRating()));
                // Digital services have no distance; the field is left with its old text, but its
                // container is hidden below.
                if (!shop.isDigitalService()) {
                    distanceView.setText(String.valueOf(shop.getDistance()));
                }

                distanceContainer.setVisibility(shop.isDigitalService() ? View.GONE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps the discount badge's space so rows line up.
                discountCard.setVisibility(shop.getHasDiscount() ? View.VISIBLE : View.INVISIBLE);
                if (shop.getHasDiscount()) {
                    discountView.setText(shop.getDiscountLabel());
                }
                // The rating is shown only for shops where isPrilariaService is true.
                ratingContainer.setVisibility(shop.isPrilariaService() ? View.VISIBLE : View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            Shop shop = getItem(getAdapterPosition());
            // The click callback fires only when the clicked view is cvPopular.
            if (v.getId() == R.id.cvPopular) {
                listener.onShopClick(shop, getAdapterPosition());
            }
        }
    }
}
