/*
 * Holds typed references to a filter dialog layout: its ConstraintLayout root, a list and a title.
 * inflate turns the layout resource into views and passes the root to bind, which resolves the two
 * children by id and throws with the name of the first one absent. The one-argument inflate
 * creates a tree with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOldOrdersFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout filterRoot;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvFilterTitle;

  private DialogOldOrdersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterRoot, @NonNull RecyclerView rvFilterList,
      @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.filterRoot = filterRoot;
    this.rvFilterList = rvFilterList;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_old_orders_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldOrdersFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root itself is cast here; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout filterRoot = (ConstraintLayout) rootView;

      id = R.id.rvFilterList;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      return new DialogOldOrdersFilterBinding((ConstraintLayout) rootView, filterRoot, rvFilterList,
          tvFilterTitle);
    }
    // id holds whichever lookup failed, e.g. tvFilterTitle when the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
