/*
 * Wraps an already inflated balance layout in typed fields. bind looks up each required child by
 * resource id and fails fast with a NullPointerException naming the first one it cannot find.
 * Otherwise it hands the found views to the private constructor, which stores them in final fields
 * for callers to read. This class has no inflate method, so callers inflate the layout themselves
 * and pass its root view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class BalanceViewBinding implements ViewBinding {

    /**
     * Returned by getRoot; it holds the same view object as rootView, because bind casts the
     * passed view into both.
     */
    private final ConstraintLayout root;
    public final AppCompatImageView balanceDescIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;
    public final AppCompatTextView balanceDesc;
    public final AppCompatTextView balanceTitle;
    public final AmountCurrencyTextView balanceValue;

    private BalanceViewBinding(ConstraintLayout root,
                               AppCompatImageView balanceDescIcon,
                               androidx.constraintlayout.widget.ConstraintLayout rootView,
                               androidx.constraintlayout.widget.ConstraintLayout titleContainer,
                               AppCompatTextView balanceDesc,
                               AppCompatTextView balanceTitle,
                               AmountCurrencyTextView balanceValue) {
        this.root = root;
        this.balanceDescIcon = balanceDescIcon;
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.balanceDesc = balanceDesc;
        this.balanceTitle = balanceTitle;
        this.balanceValue = balanceValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Children are checked in a fixed order: icon, title container, description, title, value.
     * When several are absent, the exception names the icon's id first.
     */
    public static BalanceViewBinding bind(View view) {
        int id = R.id.ivBalanceDescIcon;
        AppCompatImageView descIcon = ViewBindings.findChildViewById(view, id);
        if (descIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Both root casts come after the icon check, so an absent icon is reported before a root
        // that is not a ConstraintLayout fails with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;

        androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) view;

        int titleContainerId = R.id.titleContainer;
        androidx.constraintlayout.widget.ConstraintLayout titleContainer = ViewBindings.findChildViewById(view, titleContainerId);
        if (titleContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(titleContainerId));

        int descId = R.id.tvBalanceDesc;
        AppCompatTextView desc = ViewBindings.findChildViewById(view, descId);
        if (desc == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(descId));

        int titleId = R.id.tvBalanceTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, titleId);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(titleId));

        int valueId = R.id.tvBalanceValue;
        // findChildViewById is generic and its result is cast to the variable's type. A view with
        // this id that is not an AmountCurrencyTextView therefore fails with ClassCastException
        // rather than returning null.
        AmountCurrencyTextView value = ViewBindings.findChildViewById(view, valueId);
        if (value == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(valueId));

        return new BalanceViewBinding(root, descIcon, rootView, titleContainer, desc, title, value);
    }
}
