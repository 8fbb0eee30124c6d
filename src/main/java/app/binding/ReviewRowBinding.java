/*
 * Binds the row_service_review_new layout to typed fields: a ConstraintLayout row with a user
 * image, a rating bar and four text views. inflate builds the view tree and hands it to bind,
 * which requires six children by id in field order. bind throws a NullPointerException naming the
 * first absent child. Only the three-argument inflate exists, so callers always pass a parent,
 * which may be null, and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ReviewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUserName;

  private ReviewRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUser,
      @NonNull RatingBar ratingBar, @NonNull TextView tvRating, @NonNull TextView tvReview,
      @NonNull TextView tvTimeAgo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.ratingBar = ratingBar;
    this.tvRating = tvRating;
    this.tvReview = tvReview;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent while inflating with attachToRoot false gives the row layout params from that
   * parent without adding it. Adding happens only when attachToParent is true, and then parent
   * must be non-null.
   */
  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_service_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRowBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress. If tvReview is absent, the message names tvReview even
    // when later views such as tvTimeAgo are missing too.
    int id;
    missingId: {
      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The view under this id must be a RatingBar. A different class throws ClassCastException at
      // this assignment instead of yielding null.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast fails with ClassCastException only after
      // all six lookups have succeeded.
      return new ReviewRowBinding((ConstraintLayout) rootView, ivUser, ratingBar, tvRating,
          tvReview, tvTimeAgo, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
