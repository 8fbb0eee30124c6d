/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a text view, exposed as
 * iconList and title; bind is the only entry point, and it throws an exception naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class IconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final AppCompatTextView title;

  private IconListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView iconList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.iconList = iconList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Field names differ from their ids: iconList is filled from R.id.rvIconList and title from
    // R.id.tvTitle, so renaming those ids means changing these lookups, not the fields.
    missingId: {
      id = R.id.rvIconList;
      RecyclerView rvIconList = ViewBindings.findChildViewById(rootView, id);
      if (rvIconList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IconListBinding((ConstraintLayout) rootView, rvIconList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
