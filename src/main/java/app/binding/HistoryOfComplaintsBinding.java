/*
 * Typed view holder for a list screen. It has a toolbar, a pull-to-refresh container, a shimmer
 * placeholder, a RecyclerView, two ConstraintLayout Groups for the data and empty states, and the
 * empty-state icon and label. inflate builds the layout from a fixed resource and hands its root
 * to bind. bind resolves nine ids in order, throws on the first absent one with its resource name,
 * and casts the root to LinearLayoutCompat last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryOfComplaintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Groups are helper views that apply their visibility to the views they reference. Because they
   * are real views in the tree, bind finds them by id like any other view.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyLabel;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView ticketsLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  private HistoryOfComplaintsBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final ShimmerFrameLayout shimmerLayout, @NonNull final Group dataGroup,
      @NonNull final Group emptyGroup, @NonNull final ImageView emptyIcon,
      @NonNull final TextView emptyLabel, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView ticketsLabel, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.shimmerLayout = shimmerLayout;
    this.dataGroup = dataGroup;
    this.emptyGroup = emptyGroup;
    this.emptyIcon = emptyIcon;
    this.emptyLabel = emptyLabel;
    this.recyclerView = recyclerView;
    this.ticketsLabel = ticketsLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryOfComplaintsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // a given parent still supplies layout params for that root.
    final View root = inflater.inflate(R.layout.history_of_complaints_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. The view is added before bind
      // runs, so bind sees the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryOfComplaintsBinding inflate(@NonNull final LayoutInflater inflater) {
    // This form has no parent, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryOfComplaintsBinding bind(@NonNull final View rootView) {
    int id;
    // Each null lookup breaks out with id still set, so the reported name is the first missing id
    // in this order. For example, if only supportRecycler is absent, the first six lookups pass
    // and the message names supportRecycler.
    missingId: {
      id = R.id.supportMyComplaintRefresh;
      // A view of another type at this id throws ClassCastException here, not the missing-view
      // exception.
      final SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.supportMyComplaintShimmer;
      final ShimmerFrameLayout shimmerLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.supportMyComplaintTabDataGroup;
      final Group dataGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.supportMyComplaintTabEmptyGroup;
      final Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.supportMyComplaintTabEmptyIcon;
      final ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.supportMyComplaintTabEmptyLabel;
      final TextView emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.supportRecycler;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.supportTicketsLabel;
      final TextView ticketsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsLabel == null) {
        break missingId;
      }

      id = R.id.supportToolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a wrong root type is reported
      // after a missing child would have been.
      return new HistoryOfComplaintsBinding((LinearLayoutCompat) rootView, refreshLayout,
          shimmerLayout, dataGroup, emptyGroup, emptyIcon, emptyLabel, recyclerView, ticketsLabel,
          toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
