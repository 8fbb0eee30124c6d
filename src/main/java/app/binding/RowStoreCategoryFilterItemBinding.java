/*
 * Binds a layout whose root is itself a Chip, exposing that one view as both root and chip;
 * inflate creates it, and bind checks for null and casts, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;

public final class RowStoreCategoryFilterItemBinding implements ViewBinding {
    private final Chip root;

    public final Chip chip;

    private RowStoreCategoryFilterItemBinding(Chip root, Chip chip) {
        this.root = root;
        this.chip = chip;
    }

    @Override
    public Chip getRoot() {
        return root;
    }

    public static RowStoreCategoryFilterItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_store_category_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowStoreCategoryFilterItemBinding bind(View rootView) {
        // The explicit check gives a NullPointerException naming rootView; a non-Chip view instead
        // fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Chip chip = (Chip) rootView;

        return new RowStoreCategoryFilterItemBinding((Chip) rootView, chip);
    }
}
