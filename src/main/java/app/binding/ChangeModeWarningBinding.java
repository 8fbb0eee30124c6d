/*
 * Wraps the view tree of R.layout.change_mode_warning_with_active_shift so callers reach its two
 * buttons through typed fields instead of repeated id lookups. inflate builds the tree, optionally
 * attaches it to a parent and hands it to bind, which finds each required child and either builds
 * the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeModeWarningBinding  implements ViewBinding {

    private final LinearLayoutCompat root;

    public final CircularProgressButton changeModeBtn;

    public final MaterialButton stayAsCourierBtn;

    private ChangeModeWarningBinding(
            LinearLayoutCompat root,
            CircularProgressButton changeModeBtn,
            MaterialButton stayAsCourierBtn) {
        this.root = root;
        this.changeModeBtn = changeModeBtn;
        this.stayAsCourierBtn = stayAsCourierBtn;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }

    public static ChangeModeWarningBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so a failed lookup can still be named in the
        // message below; with both buttons absent, only changeModeBtn is reported, because the
        // search stops at the first null.
        int id;
        id = R.id.changeModeBtn;
        CircularProgressButton changeModeBtn = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
        if (changeModeBtn != null) {
            id = R.id.stayAsCourierBtn;
            MaterialButton stayAsCourierBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (stayAsCourierBtn != null) {
                // If the view passed in is not a LinearLayoutCompat, the cast throws
                // ClassCastException instead of the missing-view message.
                return new ChangeModeWarningBinding((LinearLayoutCompat) rootView, changeModeBtn, stayAsCourierBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChangeModeWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.change_mode_warning_with_active_shift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
