/*
 * Binds the row for a menu order item marked not available. The row has a ConstraintLayout root
 * with name, detail and not-available text views and a separating line. inflate creates the row
 * and calls bind. bind exposes the root a second time as contentLayout and requires all four
 * children, throwing a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowMenuOrderItemNotAvailableBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root, set from the one cast of rootView in bind.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView detailText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView notAvailableText;

    /**
     * Plain View, so bind takes it without a cast and accepts any view class at R.id.viewLine.
     */
    public final View lineView;

    private RowMenuOrderItemNotAvailableBinding(ConstraintLayout root,
            ConstraintLayout contentLayout, AppCompatTextView detailText,
            AppCompatTextView nameText, AppCompatTextView notAvailableText,
            View lineView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.nameText = nameText;
        this.notAvailableText = notAvailableText;
        this.lineView = lineView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    public static RowMenuOrderItemNotAvailableBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_menu_order_items_not_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowMenuOrderItemNotAvailableBinding bind(View rootView) {
        // Runs before the lookups, so a wrong root type throws ClassCastException even when every
        // child exists.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // Checked first; if tvDetail and tvName are both absent, the message names tvDetail.
            id = R.id.tvDetail;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvNotAvailable;
            AppCompatTextView notAvailableText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (notAvailableText == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            return new RowMenuOrderItemNotAvailableBinding((ConstraintLayout) rootView,
                    contentLayout, detailText, nameText, notAvailableText, lineView);
        }
        // id still holds the failing lookup when control gets here, since every break leaves it
        // unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
