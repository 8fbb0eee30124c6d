/*
 * Binds the single-text header row from R.layout.row_grocery_header: inflate builds and optionally
 * attaches the tree, and bind checks for the one required child, exposing it as headerText under a
 * ConstraintLayout root.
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

public final class GroceryHeaderBinding  implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatTextView headerText;

    private GroceryHeaderBinding(ConstraintLayout root,
            AppCompatTextView headerText) {
        this.root = root;
        this.headerText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static GroceryHeaderBinding bind(View rootView) {
        // The field is named headerText but is looked up under R.id.tvHeader; a null result means
        // no descendant carries that id.
        AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,R.id.tvHeader);
        if (headerText == null ) {
            // With only one required child there is no running id variable; the resource name, in
            // the form package:type/entry, goes straight into the message.
            String missingId = rootView.getResources().getResourceName(R.id.tvHeader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new GroceryHeaderBinding((ConstraintLayout) rootView, headerText);
    }

    public static GroceryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_grocery_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
