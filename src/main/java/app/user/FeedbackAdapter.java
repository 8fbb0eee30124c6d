/*
 * Binds a list of feedback entries to RecyclerView rows, choosing one of two row layouts by
 * whether an entry has review text. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout and caches its child views and an image request builder in the holder, and
 * onBindViewHolder fills name, rating and review, then loads the avatar once the avatar view has a
 * size. The list given to the constructor is held by reference, so later changes to it show up in
 * item lookups.
 */
package app.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.Feedback;
import com.prilaria.utils.AppPrefs;

import app.common.Utils;
import app.common.ImageLoader;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The FeedbackAdapter class shows the ratings and reviews of feedback entries.
 * <p>
 * Entries without a review are shown with a layout that has no description.
 *
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    /**
     * Replaced by the constructor argument, which may be null; getItemCount and getItemViewType
     * check for that before use.
     */
    private List<Feedback> feedbacks = new ArrayList<>();
    /**
     * These two codes link getItemViewType to onCreateViewHolder; any type other than
     * viewTypeWithReview inflates the layout without a description.
     */
    private int viewTypeWithReview = 0;
    private int viewTypeNoReview = 1;
    private Context context;
    private Utils requestManager;
    private ViewSizeHelper avatarLoader;
    /**
     * This is constructor
     *
     * @param feedbacks feedback entries to show.
     * @param context   context used by the helpers.
     */
    public FeedbackAdapter(List<Feedback> feedbacks, Context context) {
        this.context = context;
        this.feedbacks = feedbacks;
        requestManager = new Utils(this.context);
        avatarLoader = new ViewSizeHelper();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Feedback feedback = feedbacks.get(position);

        // This check matches getItemViewType, so review text is written only to rows inflated with
        // the review layout.
        if (!TextUtils.isEmpty(feedback.getTxReview())) {
            holder.reviewView.setText(feedback.getTxReview());
        }
        holder.ratingBar.setRating(feedback.getFRating());
        // Appending "" turns the float rating into text, so 4.5f shows as "4.5" and 4f as "4.0".
        holder.ratingTextView.setText(feedback.getFRating() + "");
        holder.nameView.setText(feedback.getIRaterName());

        // The avatar load waits until the avatar view has a measured size, so the request is sized
        // to the view; the lambda captures this holder and entry.
        avatarLoader.waitForLayoutSize(holder.avatarView,
                size -> bindAvatar(holder, feedback, size));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = viewType == viewTypeWithReview ? LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_feedback, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_feedback_no_desc, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return feedbacks != null ? feedbacks.size() : 0;
    }


    /**
     * Returns the review view type for entries with a review text, otherwise the no review view type.
     *
     * @param pos position of the entry.
     */
    @Override
    public int getItemViewType(int pos) {
        int viewType = viewTypeWithReview;
        if (feedbacks != null) {
            // Assumes pos lies within the list; the entry's review text alone decides the type.
            Feedback feedback = feedbacks.get(pos);

            if (!TextUtils.isEmpty(feedback.getTxReview()))
                viewType = viewTypeWithReview;
            else
                viewType = viewTypeNoReview;

        }
        return viewType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView reviewView;
        private final TextView ratingTextView;
        private final ImageView avatarView;
        /**
         * Built once per holder with the placeholder already set, then reused by bindAvatar for
         * every entry bound to this holder.
         */
        private final ImageLoader.Builder imageRequest;
        private final RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvName);
            reviewView = itemView.findViewById(R.id.tvDescription);
            ratingTextView= itemView.findViewById(R.id.tvUserRating);
            avatarView = itemView.findViewById(R.id.ivUser);
            ratingBar = itemView.findViewById(R.id.ratingBar);

            // For Arabic, text direction on the name and review views follows the locale.
            if(AppPrefs.isArabic()){
                ViewUtils.setTextDirectionByLocale(nameView, reviewView);
            }
            imageRequest = ImageLoader.with(avatarView)
                    .placeholder(R.drawable.ic_profile_place_holder);
        }
    }

    /**
     * Sets the rater's picture and the measured size on the holder's shared builder, then builds
     * and starts the load.
     */
    private static void bindAvatar(ViewHolder holder, Feedback feedback,
                                   ViewSizeHelper.Size size) {
        holder.imageRequest.dataToLoad(feedback.getvRaterPic())
                .requestSize(size)
                .build()
                .load();
    }
}
