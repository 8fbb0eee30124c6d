/*
 * Binds a LinearLayout-rooted view that holds a RecyclerView and a text view; bind takes an
 * inflated view, exposes the root again as container, and throws NullPointerException naming the
 * first required child that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RemovedItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvRemovedItems;

  @NonNull
  public final AppCompatTextView tvRemove;

  private RemovedItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView rvRemovedItems, @NonNull AppCompatTextView tvRemove) {
    this.rootView = rootView;
    this.container = container;
    this.rvRemovedItems = rvRemovedItems;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovedItemsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // No lookup is done because the root is used directly, so a root that is not a LinearLayout
      // throws ClassCastException before either child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rvRemovedItems;
      RecyclerView rvRemovedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRemovedItems == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      // Declared as AppCompatTextView, so the view with this ID must be that class or a subclass,
      // otherwise the assignment throws ClassCastException.
      AppCompatTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      return new RemovedItemsBinding((LinearLayout) rootView, container, rvRemovedItems, tvRemove);
    }
    // When both children are missing, id names rvRemovedItems, since that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
