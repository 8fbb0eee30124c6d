/*
 * Wraps an already-inflated row whose root is a ConstraintLayout and exposes seven child views
 * found by id, plus the root again as rootLayout. There is no inflate method, so callers pass in a
 * root. bind checks every id in a fixed order, then either returns a new instance through the
 * private constructor or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RatingRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; exposed publicly, while rootView is reachable only through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatTextView ratingCountText;

    @NonNull
    public final AppCompatTextView ratingLabelText;

    private RatingRowBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout rootLayout,
        @NonNull View divider,
        @NonNull Guideline endGuideline,
        @NonNull AppCompatImageView arrowImage,
        @NonNull AppCompatImageView iconImage,
        @NonNull Guideline startGuideline,
        @NonNull AppCompatTextView ratingCountText,
        @NonNull AppCompatTextView ratingLabelText
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.startGuideline = startGuideline;
        this.ratingCountText = ratingCountText;
        this.ratingLabelText = ratingLabelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a new object on every call; nothing is cached, so two calls on the same root give
     * two wrappers over the same views.
     */
    @NonNull
    public static RatingRowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another class fails with a ClassCastException
            // before any missing child is reported.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The guidelines are required like any other view, so a layout without them cannot be
            // bound.
            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.tvRatingCount;
            AppCompatTextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
            if (ratingCountText == null) {
                break missingId;
            }

            id = R.id.tvRatingLabel;
            AppCompatTextView ratingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabelText == null) {
                break missingId;
            }

            return new RatingRowBinding((ConstraintLayout) rootView, rootLayout, divider,
                endGuideline, arrowImage, iconImage, startGuideline, ratingCountText,
                ratingLabelText);
        }
        // If every view but tvRatingLabel is present, id holds R.id.tvRatingLabel here and the
        // thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
