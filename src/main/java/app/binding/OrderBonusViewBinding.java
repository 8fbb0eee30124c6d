/*
 * Binds the order_bonus_view layout to typed fields. Unlike the other children, llOrder is not
 * looked up: it is the root view itself, so llOrder and getRoot return the same object. inflate
 * creates the tree without attaching it, adds it to parent on request, and calls bind. bind checks
 * ivBonus, rvBonus, tvDetail and tvTitle in turn and throws NullPointerException with the resource
 * name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code order_bonus_view}.
 */
public final class OrderBonusViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivBonus;

    /**
     * Same instance as rootView; bind assigns it from the root rather than finding it by id.
     */
    public final ConstraintLayout llOrder;

    public final RecyclerView rvBonus;

    public final AppCompatTextView tvDetail;

    public final AppCompatTextView tvTitle;

    private OrderBonusViewBinding(ConstraintLayout rootView, ImageView ivBonus,
            ConstraintLayout llOrder, RecyclerView rvBonus,
            AppCompatTextView tvDetail, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBonus = ivBonus;
        this.llOrder = llOrder;
        this.rvBonus = rvBonus;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderBonusViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that only the check below decides attachment;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_bonus_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderBonusViewBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivBonus;
            ImageView ivBonus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBonus == null) {
                break missingId;
            }

            // Taken by casting rootView instead of searching, so this step leaves id unchanged and
            // cannot break out of the block. A root that is not a ConstraintLayout throws
            // ClassCastException here, before any later child is checked.
            ConstraintLayout llOrder = (ConstraintLayout) rootView;

            // Each lookup sets id first so that the exit from the label knows which view failed.
            // Java also requires id to be assigned before every break, or the read after the block
            // would not compile.
            id = R.id.rvBonus;
            RecyclerView rvBonus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBonus == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            AppCompatTextView tvDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new OrderBonusViewBinding((ConstraintLayout) rootView, ivBonus, llOrder, rvBonus,
                    tvDetail, tvTitle);
        }
        // Only reached through a break, so id is the id of the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
