/*
 * Gives typed access to the views of the row_branches_revised layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, which checks that each
 * required child exists and fills the final fields, or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class BranchRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Set from the root itself in bind, so it is the same object that getRoot returns.
     */
    public final ConstraintLayout clRoot;

    public final ImageView imgShopIcon;

    public final ImageView ivArrow;

    /**
     * Bound to the view with id tvBranchStatus; the field name and the layout id differ, so
     * searching the layout for this field's name finds nothing.
     */
    public final TextView tvBranchAvailableStatus;

    /**
     * Bound to id tvDistance, not an id named after this field.
     */
    public final TextView tvBranchDistance;

    public final TextView tvLocation;

    public final View viewIconBg;

    private BranchRowBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            ImageView imgShopIcon, ImageView ivArrow, TextView tvBranchAvailableStatus,
            TextView tvBranchDistance, TextView tvLocation, View viewIconBg) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.imgShopIcon = imgShopIcon;
        this.ivArrow = ivArrow;
        this.tvBranchAvailableStatus = tvBranchAvailableStatus;
        this.tvBranchDistance = tvBranchDistance;
        this.tvLocation = tvLocation;
        this.viewIconBg = viewIconBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so parent only supplies layout parameters for the root,
     * and the root is then added by hand when requested. The result comes from bind, so a layout
     * without a required child throws here as well.
     */
    public static BranchRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_branches_revised, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BranchRowBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first child view that was not found.
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException ahead of any id check.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.imgShopIcon;
            ImageView imgShopIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgShopIcon == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvBranchStatus;
            TextView tvBranchAvailableStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchAvailableStatus == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvBranchDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchDistance == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.viewIconBg;
            View viewIconBg = ViewBindings.findChildViewById(rootView, id);
            if (viewIconBg == null) {
                break missingId;
            }

            return new BranchRowBinding((ConstraintLayout) rootView, clRoot, imgShopIcon, ivArrow,
                    tvBranchAvailableStatus, tvBranchDistance, tvLocation, viewIconBg);
        }
        // Only reached through a break, when id holds the id that failed; its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
