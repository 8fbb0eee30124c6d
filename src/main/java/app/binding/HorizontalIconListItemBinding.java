/*
 * Binds the two views of a horizontal icon list item, a logo image and a name label, to typed
 * fields. inflate inflates R.layout.layout_horizontal_icon_list_item and calls bind. bind looks up
 * both ids in order, throws a NullPointerException naming the first one absent, and otherwise
 * wraps the root as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalIconListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivLogo;

  public final AppCompatTextView tvName;

  private HorizontalIconListItemBinding(ConstraintLayout rootView,
      AppCompatImageView ivLogo, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null; the root is inflated detached and added
   * afterwards.
   */
  public static HorizontalIconListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HorizontalIconListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only when both children exist.
      return new HorizontalIconListItemBinding((ConstraintLayout) rootView, ivLogo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
