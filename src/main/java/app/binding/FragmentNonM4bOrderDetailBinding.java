/*
 * Binds a LinearLayout-rooted layout that holds a LinearLayout, a NestedScrollView and an included
 * section bound through OrderComposerBinding. bind resolves the two direct views and then hands
 * the included view to OrderComposerBinding.bind. The returned object therefore nests that
 * binding, and binding fails if either level lacks a required view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class FragmentNonM4bOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * This field holds a nested binding rather than a view; its getRoot() is the included view
     * found under R.id.viewOrderComposer.
     */
    @NonNull
    public final OrderComposerBinding viewOrderComposer;

    private FragmentNonM4bOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainContent, @NonNull NestedScrollView scrollView,
            @NonNull OrderComposerBinding viewOrderComposer) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.scrollView = scrollView;
        this.viewOrderComposer = viewOrderComposer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNonM4bOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_non_m4b_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNonM4bOrderDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.main_content;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            // The field is named scrollView but the resource id is R.id.scrollview; renaming one
            // does not rename the other.
            id = R.id.scrollview;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.viewOrderComposer;
            View viewOrderComposer = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderComposer == null) {
                break missingId;
            }
            // OrderComposerBinding.bind casts this view to ConstraintLayout and checks nine ids of
            // its own; a failure there throws from inside that call, so the reported id belongs to
            // the included section, not to this layout.
            OrderComposerBinding binding_viewOrderComposer = OrderComposerBinding.bind(viewOrderComposer);

            // The root cast happens last, only after the nested bind has succeeded.
            return new FragmentNonM4bOrderDetailBinding((LinearLayout) rootView, mainContent,
                    scrollView, binding_viewOrderComposer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
