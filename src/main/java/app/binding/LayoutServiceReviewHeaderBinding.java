/*
 * Binds the layout_service_review_header layout under a ConstraintLayout root: five star labels,
 * five matching progress bars, a RatingBar and two total text views. inflate builds the layout and
 * passes it to bind. bind finds the thirteen children in a fixed order and builds the binding only
 * when all are present. The first missing child aborts with a NullPointerException carrying its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class LayoutServiceReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Star rows map by number: lbl1Star becomes oneStarLabel and progressBar1 becomes oneStarBar,
   * and so on through lbl5Star and progressBar5.
   */
  @NonNull
  public final TextView oneStarLabel;

  @NonNull
  public final TextView twoStarLabel;

  @NonNull
  public final TextView threeStarLabel;

  @NonNull
  public final TextView fourStarLabel;

  @NonNull
  public final TextView fiveStarLabel;

  @NonNull
  public final ProgressBar oneStarBar;

  @NonNull
  public final ProgressBar twoStarBar;

  @NonNull
  public final ProgressBar threeStarBar;

  @NonNull
  public final ProgressBar fourStarBar;

  @NonNull
  public final ProgressBar fiveStarBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView totalRatingText;

  /**
   * Twelve of the thirteen child parameters are TextView or ProgressBar. An out-of-order argument
   * therefore compiles yet binds, say, the two-star bar to the one-star field, so this order must
   * match the call in bind.
   */
  private LayoutServiceReviewHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull TextView oneStarLabel, @NonNull TextView twoStarLabel,
      @NonNull TextView threeStarLabel, @NonNull TextView fourStarLabel,
      @NonNull TextView fiveStarLabel, @NonNull ProgressBar oneStarBar,
      @NonNull ProgressBar twoStarBar, @NonNull ProgressBar threeStarBar,
      @NonNull ProgressBar fourStarBar, @NonNull ProgressBar fiveStarBar,
      @NonNull RatingBar ratingBar, @NonNull TextView totalCountText,
      @NonNull TextView totalRatingText) {
    this.root = root;
    this.oneStarLabel = oneStarLabel;
    this.twoStarLabel = twoStarLabel;
    this.threeStarLabel = threeStarLabel;
    this.fourStarLabel = fourStarLabel;
    this.fiveStarLabel = fiveStarLabel;
    this.oneStarBar = oneStarBar;
    this.twoStarBar = twoStarBar;
    this.threeStarBar = threeStarBar;
    this.fourStarBar = fourStarBar;
    this.fiveStarBar = fiveStarBar;
    this.ratingBar = ratingBar;
    this.totalCountText = totalCountText;
    this.totalRatingText = totalRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutServiceReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // the root itself is what reaches bind.
    View root = inflater.inflate(R.layout.layout_service_review_header, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceReviewHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups check labels one to five, then bars one to five, then ratingBar, tvTotalCount and
    // tvTotalRating. With progressBar3 and tvTotalCount both missing, only progressBar3 is
    // reported.
    missingId: {
      id = R.id.lbl1Star;
      TextView oneStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneStarLabel == null) {
        break missingId;
      }

      id = R.id.lbl2Star;
      TextView twoStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoStarLabel == null) {
        break missingId;
      }

      id = R.id.lbl3Star;
      TextView threeStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeStarLabel == null) {
        break missingId;
      }

      id = R.id.lbl4Star;
      TextView fourStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourStarLabel == null) {
        break missingId;
      }

      id = R.id.lbl5Star;
      TextView fiveStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarLabel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar oneStarBar = ViewBindings.findChildViewById(rootView, id);
      if (oneStarBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar twoStarBar = ViewBindings.findChildViewById(rootView, id);
      if (twoStarBar == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar threeStarBar = ViewBindings.findChildViewById(rootView, id);
      if (threeStarBar == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar fourStarBar = ViewBindings.findChildViewById(rootView, id);
      if (fourStarBar == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar fiveStarBar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.tvTotalRating;
      TextView totalRatingText = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingText == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a root of the wrong class shows up as
      // ClassCastException only when every child exists.
      return new LayoutServiceReviewHeaderBinding((ConstraintLayout) rootView, oneStarLabel,
          twoStarLabel, threeStarLabel, fourStarLabel, fiveStarLabel, oneStarBar, twoStarBar,
          threeStarBar, fourStarBar, fiveStarBar, ratingBar, totalCountText, totalRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
