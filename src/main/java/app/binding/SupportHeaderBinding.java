/*
 * Binds an existing view tree rooted at a LinearLayoutCompat and keeps three children, resolved by
 * id, as plain View references. There is no inflate, so callers pass an already-built tree to
 * bind, which throws for the first id not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class SupportHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as plain View, so callers must cast before using any subclass behavior; the field name
     * differs from its id, R.id.supportClose.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View titleView;

    private SupportHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull View closeButton,
            @NonNull View topDivider, @NonNull View titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.topDivider = topDivider;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // The field names differ from the ids (supportClose, supportItemsTopDivider,
        // supportTitle), and the error message names the resource id, not the field.
        missingId: {
            id = R.id.supportClose;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.supportItemsTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.supportTitle;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed; a root that is not a
            // LinearLayoutCompat throws ClassCastException.
            return new SupportHeaderBinding((LinearLayoutCompat) rootView, closeButton, topDivider,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
