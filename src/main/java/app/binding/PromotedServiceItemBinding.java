/*
 * Binds the promoted-services item layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind resolves four required children by id and wraps them, with the
 * ConstraintLayout root, in an immutable holder. The lookups share a labeled block, so any absent
 * child jumps to one throw that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PromotedServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the private rootView, since bind passes the root into both slots.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final AppCompatTextView tvLabelShowAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PromotedServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView ivTitle,
      @NonNull RecyclerView rvCategories, @NonNull AppCompatTextView tvLabelShowAll,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootView2;
    this.ivTitle = ivTitle;
    this.rvCategories = rvCategories;
    this.tvLabelShowAll = tvLabelShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotedServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the item's own root; parent, if given, only supplies
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_promoted_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotedServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before an absent child could be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvLabelShowAll;
      AppCompatTextView tvLabelShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelShowAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PromotedServiceItemBinding((ConstraintLayout) rootView, rootView2, ivTitle,
          rvCategories, tvLabelShowAll, tvTitle);
    }
    // id still holds the last id tried. For example, if rvCategories is absent, the message names
    // rvCategories and tvLabelShowAll and tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
