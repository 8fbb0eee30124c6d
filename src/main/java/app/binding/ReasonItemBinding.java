/*
 * Binds a selectable reason row from R.layout.row_reason_item, pairing its text and selection icon
 * with a divider and two guidelines. inflate produces and optionally attaches the tree. bind then
 * resolves all five children in id order, returning the binding or throwing with the name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReasonItemBinding  implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Kept as a plain View, so bind accepts any view class under R.id.bottomDivider without a
     * cast.
     */
    public final View bottomDivider;

    /**
     * ConstraintLayout guidelines only position other children and draw nothing, yet bind still
     * requires both endGuideline and startGuideline to exist.
     */
    public final Guideline endGuideline;

    /**
     * Looked up under R.id.ivSelected, while reasonText below comes from R.id.tvReason.
     */
    public final AppCompatImageView selectedIcon;

    public final Guideline startGuideline;

    public final AppCompatTextView reasonText;

    private ReasonItemBinding(
            ConstraintLayout root,
            View bottomDivider,
            Guideline endGuideline,
            AppCompatImageView selectedIcon,
            Guideline startGuideline,
            AppCompatTextView reasonText) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.endGuideline = endGuideline;
        this.selectedIcon = selectedIcon;
        this.startGuideline = startGuideline;
        this.reasonText = reasonText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ReasonItemBinding bind(View rootView) {
        // Tracks the current id so the failure message names the lookup that returned null.
        // Lookups run bottomDivider, endGuideline, ivSelected, startGuideline, tvReason, so a row
        // lacking only tvReason passes four checks before failing.
        int id;
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider != null) {
            id = R.id.endGuideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline != null) {
                id = R.id.ivSelected;
                AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (selectedIcon != null) {
                    id = R.id.startGuideline;
                    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (startGuideline != null) {
                        id = R.id.tvReason;
                        AppCompatTextView reasonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (reasonText != null) {
                            // Both guidelines share type Guideline, so swapping their positions
                            // here would compile but exchange start and end.
                            return new ReasonItemBinding((ConstraintLayout) rootView, bottomDivider, endGuideline, selectedIcon, startGuideline, reasonText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ReasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the row is attached by addView below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_reason_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
