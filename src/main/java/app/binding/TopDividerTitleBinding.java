/*
 * Binds a small layout with a ConstraintLayout root and three required children: dividerTop,
 * ivCross and tvTitle. There is no inflate method, so bind must be given an existing root. It
 * checks the children in that order and throws NullPointerException with the resource name of the
 * first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a layout with a top divider, a cross icon and a title.
 */
public final class TopDividerTitleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final View dividerTop;

    public final ImageView ivCross;

    public final AppCompatTextView tvTitle;

    private TopDividerTitleBinding(ConstraintLayout rootView, View dividerTop,
            ImageView ivCross, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.ivCross = ivCross;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopDividerTitleBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dividerTop;
            // dividerTop is kept as a plain View with no cast, so any view class with this id
            // passes the check.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast is the last step, so a wrong root type is noticed only after all three
            // children have been found.
            return new TopDividerTitleBinding((ConstraintLayout) rootView, dividerTop, ivCross,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
