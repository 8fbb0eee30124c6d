/*
 * Turns a view tree whose root is a ConstraintLayout into a holder with typed references to that
 * root and to its fragment_container child. Both inflate overloads end in bind, which does the
 * only lookup and throws before any instance is built when the child is absent, so a returned
 * binding never carries a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ActivityCaltaVanDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityCaltaVanDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        // rootLayout receives the same object as rootView, so rootLayout and getRoot() refer to
        // one view.
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaltaVanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the tree comes back detached and its root has no parent to
        // take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaltaVanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false uses the parent only for layout params; attaching happens in the
        // next step, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_courier_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaltaVanDetailBinding bind(@NonNull View rootView) {
        int id;
        // This cast runs before the child lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-view error.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityCaltaVanDetailBinding((ConstraintLayout) rootView, rootLayout, fragmentContainer);
    }
}
