/*
 * Gives typed references to a menu search screen: a back icon, a list with its title and result
 * count, an empty-state group with an image and texts, a spacer, and a nested search bar binding.
 * inflate builds the views from the activity_menu_search layout and passes the root to bind. bind
 * resolves ten children by id in field order and wraps the searchView subtree in
 * SearchBarBinding2. It constructs the holder only when every step succeeds; the first missing id
 * ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space baseSpace;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatTextView listTitle;

  /**
   * A ConstraintLayout Group is a View found by id like the others; changing its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Holds what SearchBarBinding2.bind returned for the view with id searchView, not that view
   * itself.
   */
  @NonNull
  public final SearchBarBinding2 searchView;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNoDataDetail;

  @NonNull
  public final AppCompatTextView tvSearchCount;

  private MenuSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Space baseSpace,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivNoData,
      @NonNull AppCompatTextView listTitle, @NonNull Group noDataGroup,
      @NonNull RecyclerView rvMenu, @NonNull SearchBarBinding2 searchView,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvNoDataDetail,
      @NonNull AppCompatTextView tvSearchCount) {
    this.rootView = rootView;
    this.baseSpace = baseSpace;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.listTitle = listTitle;
    this.noDataGroup = noDataGroup;
    this.rvMenu = rvMenu;
    this.searchView = searchView;
    this.tvNoData = tvNoData;
    this.tvNoDataDetail = tvNoDataDetail;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing null and false, which leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.baseSpace;
      // The generic lookup casts on assignment, so a view of another type under this id throws
      // ClassCastException instead of breaking out.
      Space baseSpace = ViewBindings.findChildViewById(rootView, id);
      if (baseSpace == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.listTitle;
      AppCompatTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.noDataGroup;
      Group noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Taken as a plain View because it is only handed to SearchBarBinding2.bind.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, and the three text-view
      // lookups after it never run.
      SearchBarBinding2 binding_searchView = SearchBarBinding2.bind(searchView);

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataDetail;
      AppCompatTextView tvNoDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDetail == null) {
        break missingId;
      }

      id = R.id.tvSearchCount;
      AppCompatTextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new MenuSearchBinding((ConstraintLayout) rootView, baseSpace, ivBack, ivNoData,
          listTitle, noDataGroup, rvMenu, binding_searchView, tvNoData, tvNoDataDetail,
          tvSearchCount);
    }
    // id still names the failed lookup, e.g. tvNoData when everything before it, including the
    // search bar, was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
