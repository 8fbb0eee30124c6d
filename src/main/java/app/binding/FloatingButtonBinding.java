/*
 * Wraps an already inflated FrameLayout root whose descendant with id sfb is a
 * FloatingActionButton; bind is the only factory and there is no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilaria.R;

public final class FloatingButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FloatingActionButton floatingButton;

    private FloatingButtonBinding(FrameLayout frameLayout, FloatingActionButton floatingActionButton) {
        this.rootView = frameLayout;
        this.floatingButton = floatingActionButton;
    }

    public static FloatingButtonBinding bind(View view) {
        // The lookup runs before the root cast, so a missing sfb gives NullPointerException even
        // if the root is not a FrameLayout; only after that would the cast fail.
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.sfb);
        if (floatingActionButton != null) {
            return new FloatingButtonBinding((FrameLayout) view, floatingActionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sfb)));
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
