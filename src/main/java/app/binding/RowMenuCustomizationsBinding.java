/*
 * Binds a layout whose root is a MaterialCardView, resolving ten children into final fields: a
 * ConstraintLayout, three image views, two LinearLayouts, an AmountCurrencyTextView and three
 * AppCompatTextViews. inflate creates the tree from R.layout.row_menu_customizations and passes it
 * to bind, which looks up each id in a fixed order and throws for the first one not found. There
 * is no rootLayout alias, so the root is reached only through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Instances are created only by bind through the private constructor, and every field is final.
 */
public final class RowMenuCustomizationsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final LinearLayout llCurrency;

    @NonNull
    public final LinearLayout llItems;

    /**
     * The view under R.id.tvAmount must be an AmountCurrencyTextView, or the lookup's implicit
     * cast throws ClassCastException.
     */
    @NonNull
    public final AmountCurrencyTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvOrderCount;

    /**
     * Three AppCompatTextViews, two ImageViews and two LinearLayouts are passed by position, so
     * the order must match the call in bind; swapped arguments still compile and bind the wrong
     * views.
     */
    private RowMenuCustomizationsBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout clMain, @NonNull ImageView ivAdd,
            @NonNull AppCompatImageView ivEdit, @NonNull ImageView ivMinus,
            @NonNull LinearLayout llCurrency, @NonNull LinearLayout llItems,
            @NonNull AmountCurrencyTextView tvAmount, @NonNull AppCompatTextView tvDetail,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOrderCount) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.ivAdd = ivAdd;
        this.ivEdit = ivEdit;
        this.ivMinus = ivMinus;
        this.llCurrency = llCurrency;
        this.llItems = llItems;
        this.tvAmount = tvAmount;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvOrderCount = tvOrderCount;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMenuCustomizationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the next step, once and
        // only on request.
        View root = inflater.inflate(R.layout.row_menu_customizations, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMenuCustomizationsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // Each lookup sets id before searching, so a break leaves the failing id in place.
        // Example: with clMain, ivAdd and ivEdit present and ivMinus absent, id is R.id.ivMinus at
        // the break and the six remaining lookups are skipped.
        missingId: {
            id = R.id.clMain;
            // findChildViewById returns null when no view under rootView has the id, which is the
            // only condition that exits the block early.
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.llCurrency;
            LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
            if (llCurrency == null) {
                break missingId;
            }

            id = R.id.llItems;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AmountCurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOrderCount;
            AppCompatTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCount == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only here, after all ten lookups succeed; a
            // root of another type fails with ClassCastException.
            return new RowMenuCustomizationsBinding((MaterialCardView) rootView, clMain, ivAdd,
                    ivEdit, ivMinus, llCurrency, llItems, tvAmount, tvDetail, tvName, tvOrderCount);
        }
        // Reached only by a break; the full resource name of the missing id becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
