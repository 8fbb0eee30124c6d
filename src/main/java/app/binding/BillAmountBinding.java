/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and exposes nine of its child
 * views as typed final fields. The only entry point is the static bind method. It looks each view
 * up by id and stops at the first one that is absent, then either builds the object through the
 * private constructor or throws with that view's resource name. The class has no inflate method,
 * so the root must come from the caller or from a parent binding such as EditBillBinding. getRoot
 * hands that same root back.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class BillAmountBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckedTextView amountText;

    @NonNull
    public final AppCompatCheckedTextView amountStrikeText;

    @NonNull
    public final AppCompatCheckedTextView billCostText;

    @NonNull
    public final AppCompatCheckedTextView billCostVatText;

    @NonNull
    public final AppCompatCheckedTextView currencyText;

    @NonNull
    public final AppCompatCheckedTextView currencyStrikeText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final View shadowView;

    @NonNull
    public final LinearLayout strikeValueLayout;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * references is null.
     */
    private BillAmountBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatCheckedTextView amountText,
        @NonNull AppCompatCheckedTextView amountStrikeText,
        @NonNull AppCompatCheckedTextView billCostText,
        @NonNull AppCompatCheckedTextView billCostVatText,
        @NonNull AppCompatCheckedTextView currencyText,
        @NonNull AppCompatCheckedTextView currencyStrikeText,
        @NonNull MaterialButton saveButton,
        @NonNull View shadowView,
        @NonNull LinearLayout strikeValueLayout
    ) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.amountStrikeText = amountStrikeText;
        this.billCostText = billCostText;
        this.billCostVatText = billCostVatText;
        this.currencyText = currencyText;
        this.currencyStrikeText = currencyStrikeText;
        this.saveButton = saveButton;
        this.shadowView = shadowView;
        this.strikeValueLayout = strikeValueLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order starting with the save button, so when several views are
     * missing only the first in that order is reported.
     */
    @NonNull
    public static BillAmountBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // throw below, with id still holding the value set just before the failed lookup. For
        // example, if btnSave is found but llStrikeValue is not, id equals R.id.llStrikeValue when
        // control reaches the throw.
        missingId: {
            id = R.id.btnSave;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.llStrikeValue;
            LinearLayout strikeValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (strikeValueLayout == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatCheckedTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tvAmountStrike;
            AppCompatCheckedTextView amountStrikeText = ViewBindings.findChildViewById(rootView, id);
            if (amountStrikeText == null) {
                break missingId;
            }

            id = R.id.tvBillCost;
            AppCompatCheckedTextView billCostText = ViewBindings.findChildViewById(rootView, id);
            if (billCostText == null) {
                break missingId;
            }

            id = R.id.tvBillCostVAT;
            AppCompatCheckedTextView billCostVatText = ViewBindings.findChildViewById(rootView, id);
            if (billCostVatText == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatCheckedTextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.tvCurrencyStrike;
            AppCompatCheckedTextView currencyStrikeText = ViewBindings.findChildViewById(rootView, id);
            if (currencyStrikeText == null) {
                break missingId;
            }

            id = R.id.viewShadow;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the
            // NullPointerException below.
            return new BillAmountBinding((ConstraintLayout) rootView, amountText, amountStrikeText,
                billCostText, billCostVatText, currencyText, currencyStrikeText, saveButton, shadowView,
                strikeValueLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
