/*
 * Binds a list of reviews into RecyclerView rows. A null entry stands for a loading row drawn by
 * ProgressViewHolder, and every other entry becomes a review card. Each card shows the reviewed
 * service's picture, rating, text, name and time, and swaps its border and badge when the review
 * is featured. The picture loads only once the image view has a layout size, through one
 * ViewSizeHelper shared by all rows and an image request builder kept by each holder. A tap on a
 * row's menu icon goes to the ItemClickListener as that row's position.
 */
package com.prilaria.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.newBean.ReviewBean;
import com.prilaria.stores.ProgressViewHolder;

import app.common.ImageLoader;
import app.common.UiExtensionsKt;
import app.common.ViewSizeHelper;

import java.util.List;

import listeners.ItemClickListener;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as the same reference. Entries the caller adds or removes,
     * including null loading markers, show up once the caller notifies the adapter.
     */
    private final List<ReviewBean> reviews;
    /**
     * May be null; onItemClick then drops the tap.
     */
    private final ItemClickListener listener;
    /**
     * One helper instance, created in the constructor, serves every row's size wait.
     */
    private final ViewSizeHelper imageHelper;

    ReviewAdapter(List<ReviewBean> reviews, ItemClickListener listener) {
        this.reviews = reviews;
        this.listener = listener;
        this.imageHelper = new ViewSizeHelper();
    }

    /**
     * Points the holder's reusable request builder at the service picture for the given position
     * and sizes the load to the measured view.
     */
    private void loadServiceImage(ReviewViewHolder holder, int position, ViewSizeHelper.Size size) {
        ReviewViewHolder.getImageRequest(holder)
                .dataToLoad(reviews.get(position).getServicePic())
                .requestSize(size)
                .build()
                .load();
    }

    /**
     * Only the position is passed on; the clicked view is not used.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // Loading markers are counted too, because they are null entries of the same list.
        return reviews.size();
    }

    // 1 = loading row, 0 = review row
    @Override
    public int getItemViewType(int position) {
        // A null entry gets view type 1, so onCreateViewHolder inflates the loading layout for it.
        return reviews.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows need no binding, so only review holders are filled in.
        if (holder instanceof ReviewViewHolder) {

            var substituteHolder = (ReviewViewHolder) holder;
            // The image load waits until the shop image has a layout size; the callback reads the
            // holder's current adapter position, so a recycled holder loads the picture of the row
            // it shows now.
            imageHelper.waitForLayoutSize(
                    ReviewViewHolder.getShopImage(substituteHolder),
                    size -> {
                        int current = substituteHolder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION && reviews.get(current) != null) {
                            loadServiceImage(substituteHolder, current, size);
                        }
                    }
            );
            ReviewViewHolder.getRatingBar(substituteHolder).setRating(reviews.get(position).getRating());
            // The number label truncates rather than rounds. A rating of 4.7 shows as "4", while
            // the bar shows 4.7 stars.
            ReviewViewHolder.getUserRating(substituteHolder).setText(String.valueOf((int) reviews.get(position).getRating()));
            ReviewViewHolder.getDescription(substituteHolder).setText(reviews.get(position).getReview());
            ReviewViewHolder.getName(substituteHolder).setText(reviews.get(position).getServiceName());
            // The view named reviewCount displays the review's time text.
            ReviewViewHolder.getReviewCount(substituteHolder).setText(reviews.get(position).getTime());

            // featured Review Cell
            if (reviews.get(position).isFeatured()) {
                ReviewViewHolder.getBorder(substituteHolder).setBackgroundResource(R.drawable.bg_shadow_featired_review2);
                ReviewViewHolder.getFeaturedIcon(substituteHolder).setVisibility(View.VISIBLE);

            } else {
                // Both branches set the background and the icon visibility, so a recycled holder
                // never keeps the other row's featured state.
                ReviewViewHolder.getBorder(substituteHolder).setBackgroundResource(R.drawable.bg_shadow_coupons_padding);
                ReviewViewHolder.getFeaturedIcon(substituteHolder).setVisibility(View.GONE);
            }

            // menu event action
            ReviewViewHolder.getMenuIcon(substituteHolder).setOnClickListener(v -> this.onItemClick(position, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a review row and 1 a loading row, matching getItemViewType.
        if (viewType == 0) {
            var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false);
            return new ReviewViewHolder(view);
        } else if (viewType == 1) {
            var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new ProgressViewHolder(view);
        }
        return null;
    }

    /**
     * Looks up every child view once per inflated row and keeps them for reuse on each bind. The
     * adapter reaches the private fields through the static getters.
     */
    class ReviewViewHolder extends RecyclerView.ViewHolder {
        private final ImageView shopImage;
        private final TextView userRating;
        private final TextView name;
        private final TextView reviewCount;
        private final RatingBar ratingBar;
        private final TextView description;
        /**
         * Created once per holder against shopImage and reused for every picture load on this row.
         */
        private final ImageLoader.Builder imageRequest;
        private final ShapeableImageView userImage;
        private final ImageView menuIcon;

        //featured
        private final FrameLayout border;
        private final ImageView featuredIcon;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            name = itemView.findViewById(R.id.tvName);
            // The name gets 3 dp of top padding, converted to pixels through dpToPx.
            name.setPadding(0, UiExtensionsKt.dpToPx(3.0F), 0, 0);
            userRating = itemView.findViewById(R.id.tvUserRating);
            description = itemView.findViewById(R.id.tvDescription);
            reviewCount = itemView.findViewById(R.id.tvReviewCount);
            userImage = itemView.findViewById(R.id.ivUser);
            // This adapter always hides the user picture and shows the shop picture.
            userImage.setVisibility(View.GONE);
            shopImage = itemView.findViewById(R.id.ivShop);
            shopImage.setVisibility(View.VISIBLE);
            menuIcon = itemView.findViewById(R.id.ivMenu);
            border = itemView.findViewById(R.id.flBorder);
            featuredIcon = itemView.findViewById(R.id.ivFeatured);

            imageRequest = ImageLoader.with(shopImage);
        }

        static ImageLoader.Builder getImageRequest(ReviewViewHolder holder) {
            return holder.imageRequest;
        }

        static FrameLayout getBorder(ReviewViewHolder holder) {
            return holder.border;
        }

        static ImageView getFeaturedIcon(ReviewViewHolder holder) {
            return holder.featuredIcon;
        }

        static ImageView getMenuIcon(ReviewViewHolder holder) {
            return holder.menuIcon;
        }

        static ImageView getShopImage(ReviewViewHolder holder) {
            return holder.shopImage;
        }

        static RatingBar getRatingBar(ReviewViewHolder holder) {
            return holder.ratingBar;
        }

        static TextView getDescription(ReviewViewHolder holder) {
            return holder.description;
        }

        static TextView getName(ReviewViewHolder holder) {
            return holder.name;
        }

        static TextView getReviewCount(ReviewViewHolder holder) {
            return holder.reviewCount;
        }

        static TextView getUserRating(ReviewViewHolder holder) {
            return holder.userRating;
        }
    }

}
