/*
 * Exposes the views of the fragment_search_stores layout: a RecyclerView, a ShimmerFrameLayout and
 * two included layouts, each wrapped in its own nested binding. Both inflate overloads end in
 * bind, which checks the four children in declaration order and throws NullPointerException naming
 * the first absent one. The two nested bindings are built during the lookup. Any exception from
 * those nested bind calls therefore propagates before the later children are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code fragment_search_stores}.
 */
public final class FragmentSearchStoresBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final NoResultForBinding llEmptyStoreView;

    public final StoreShimmerListBinding llShimmer;

    public final RecyclerView rvStores;

    public final ShimmerFrameLayout shimmerEffect;

    private FragmentSearchStoresBinding(ConstraintLayout rootView,
            NoResultForBinding llEmptyStoreView, StoreShimmerListBinding llShimmer,
            RecyclerView rvStores, ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.llEmptyStoreView = llEmptyStoreView;
        this.llShimmer = llShimmer;
        this.rvStores = rvStores;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchStoresBinding inflate(LayoutInflater inflater) {
        // With parent null, the inflater creates no layout params from a parent, and passing false
        // means the addView call is never reached.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchStoresBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_stores, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; the tree is added after inflation, so
            // parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchStoresBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.llEmptyStoreView;
            View llEmptyStoreView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyStoreView == null) {
                break missingId;
            }
            // Built right after the null check. The included root goes to NoResultForBinding.bind,
            // and the wrapper, not the raw view, is stored in llEmptyStoreView.
            NoResultForBinding binding_llEmptyStoreView = NoResultForBinding.bind(llEmptyStoreView);

            id = R.id.llShimmer;
            View llShimmer = ViewBindings.findChildViewById(rootView, id);
            if (llShimmer == null) {
                break missingId;
            }
            StoreShimmerListBinding binding_llShimmer = StoreShimmerListBinding.bind(llShimmer);

            id = R.id.rvStores;
            RecyclerView rvStores = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStores == null) {
                break missingId;
            }

            id = R.id.shimmerEffect;
            // shimmerEffect is a separate child from the included llShimmer layout, and both must
            // exist for bind to succeed.
            ShimmerFrameLayout shimmerEffect = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new FragmentSearchStoresBinding((ConstraintLayout) rootView,
                    binding_llEmptyStoreView, binding_llShimmer, rvStores, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
