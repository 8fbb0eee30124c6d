package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code row_courier_bonus_post_order}.
 */
public final class RowCourierBonusPostOrderBinding implements ViewBinding {

    /**
     * The root and container fields below refer to one view.
     */
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final ImageView ivEmoji;

    public final LinearLayout llMain;

    public final AmountCurrencyTextView tvAmount;

    private RowCourierBonusPostOrderBinding(FrameLayout rootView,
            FrameLayout container, ImageView ivEmoji,
            LinearLayout llMain, AmountCurrencyTextView tvAmount) {
        this.rootView = rootView;
        this.container = container;
        this.ivEmoji = ivEmoji;
        this.llMain = llMain;
        this.tvAmount = tvAmount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RowCourierBonusPostOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_courier_bonus_post_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only ivEmoji, llMain and tvAmount are required lookups; container comes from the root, so
     * three ids can be named in the error.
     */
    public static RowCourierBonusPostOrderBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Cast before any lookup: a root that is not a FrameLayout fails here with
            // ClassCastException before any id is checked.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.ivEmoji;
            ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            // tvAmount must be the app's AmountCurrencyTextView; a stock text view under this id
            // fails the cast.
            AmountCurrencyTextView tvAmount = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            return new RowCourierBonusPostOrderBinding((FrameLayout) rootView, container, ivEmoji,
                    llMain, tvAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
