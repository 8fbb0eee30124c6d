/*
 * Binds the views of the row_list_category_horizontal_smaller_item layout. inflate builds the view
 * tree and passes its root to bind, which finds the icon and name views by id and stores them,
 * with the root, in a holder that never changes after creation. container and getRoot return the
 * same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CategoryHorizontalItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView categoryName;

  public final ConstraintLayout container;

  public final ImageView icon;

  private CategoryHorizontalItemBinding2(ConstraintLayout rootView,
      TextView categoryName, ConstraintLayout container,
      ImageView icon) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.container = container;
    this.icon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CategoryHorizontalItemBinding2 inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static CategoryHorizontalItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the root is not attached twice; attachToParent true adds
    // it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_list_category_horizontal_smaller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryHorizontalItemBinding2 bind(View rootView) {
    int id;
    // Any break jumps to the throw below with id still set to the lookup that returned null, so
    // the message names the first missing view in lookup order.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivCategoryIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      return new CategoryHorizontalItemBinding2((ConstraintLayout) rootView, categoryName, container,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
