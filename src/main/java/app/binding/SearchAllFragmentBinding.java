/*
 * Binds the fragment_search_all layout: a ConstraintLayout root with a RecyclerView, a
 * ShimmerFrameLayout and two included sub-layouts that get their own bindings. inflate creates the
 * tree, and bind resolves each child in order. It hands the two included roots to their nested
 * binding classes, then builds one object that holds both the plain views and the nested bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilaria.R;

public final class SearchAllFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoResultForBinding emptyStoreView;

  @NonNull
  public final StoreShimmerListBinding shimmerView;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private SearchAllFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoResultForBinding emptyStoreView, @NonNull StoreShimmerListBinding shimmerView,
      @NonNull RecyclerView rvSearchList, @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.emptyStoreView = emptyStoreView;
    this.shimmerView = shimmerView;
    this.rvSearchList = rvSearchList;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root gets no parent-based layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.llEmptyStoreView;
      // The included layout's root is found as a plain View and then bound by NoResultForBinding,
      // so the field name emptyStoreView differs from the llEmptyStoreView ID used here.
      View llEmptyStoreView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStoreView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookups, so any exception it raises stops binding
      // before llShimmer is checked.
      NoResultForBinding emptyStoreView = NoResultForBinding.bind(llEmptyStoreView);

      id = R.id.llShimmer;
      View llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }
      StoreShimmerListBinding shimmerView = StoreShimmerListBinding.bind(llShimmer);

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      // A view of another class under this ID throws ClassCastException at the assignment, not the
      // missing-view NullPointerException.
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      return new SearchAllFragmentBinding((ConstraintLayout) rootView, emptyStoreView, shimmerView,
          rvSearchList, shimmerEffect);
    }
    // Only this class's own lookups are reported here; IDs inside the included layouts are never
    // assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
