package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the buyer order item row views; contentLayout and root are the same ConstraintLayout
 * instance.
 */
public final class RowBuyerOrderItemsBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final LinearLayout itemCountLayout;

    public final AmountCurrencyTextView amountText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView itemCountText;

    public final AppCompatTextView itemNameText;

    private RowBuyerOrderItemsBinding(ConstraintLayout root,
            ConstraintLayout contentLayout, LinearLayout itemCountLayout,
            AmountCurrencyTextView amountText, AppCompatTextView detailText,
            AppCompatTextView itemCountText, AppCompatTextView itemNameText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.itemCountLayout = itemCountLayout;
        this.amountText = amountText;
        this.detailText = detailText;
        this.itemCountText = itemCountText;
        this.itemNameText = itemNameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RowBuyerOrderItemsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the layout file are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static RowBuyerOrderItemsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attachment is done below only when requested.
        View root = inflater.inflate(R.layout.row_buyer_order_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowBuyerOrderItemsBinding bind(View rootView) {
        // The root itself serves as contentLayout, so no lookup or null check is done for it; a
        // non-ConstraintLayout root throws ClassCastException here.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups stop at the first missing view and the throw below names it.
        missingId: {
            id = R.id.llItemCount;
            LinearLayout itemCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemCountLayout == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AmountCurrencyTextView amountText = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.tvItemCount;
            AppCompatTextView itemCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCountText == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            AppCompatTextView itemNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemNameText == null) {
                break missingId;
            }

            // root and contentLayout are passed the same view, so changes through either field
            // affect one object.
            return new RowBuyerOrderItemsBinding((ConstraintLayout) rootView, contentLayout,
                    itemCountLayout, amountText, detailText, itemCountText, itemNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
