/*
 * Inflates or wraps a row whose root is a FrameLayout and exposes three child views plus the root
 * itself. inflate builds the view tree and delegates to bind. bind checks that each required child
 * exists, then either constructs the object or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class CourierBonusRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AmountCurrencyTextView amountText;

    /**
     * Same object as rootView; the root is exposed publicly under this name while rootView stays
     * private behind getRoot.
     */
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final LinearLayout mainLayout;

    private CourierBonusRowBinding(
        @NonNull FrameLayout rootView,
        @NonNull AmountCurrencyTextView amountText,
        @NonNull FrameLayout frameRoot,
        @NonNull ImageView emojiImage,
        @NonNull LinearLayout mainLayout
    ) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.frameRoot = frameRoot;
        this.emojiImage = emojiImage;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourierBonusRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // that parent while still returning the inflated row itself, which is what bind must
        // receive. When attachToParent is true the parent must be non-null, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.row_courier_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourierBonusRowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a FrameLayout fails with a
            // ClassCastException before any child check runs.
            FrameLayout frameRoot = (FrameLayout) rootView;
            id = R.id.ivEmoji;
            ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
            if (emojiImage == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            return new CourierBonusRowBinding((FrameLayout) rootView, amountText, frameRoot,
                emojiImage, mainLayout);
        }
        // Reached only through a break; id then holds the first id that was not found, for example
        // R.id.llMain when ivEmoji exists but llMain does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
