/*
 * Binds the row_list_category_vertical_item layout, a ConstraintLayout holding an image, a text
 * and a CardView, to typed fields. The inflate overloads create the row and hand it to bind. bind
 * casts the root first, then looks up the three children in order and throws with the resource
 * name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * The same object as rootView. It is exposed as a public field, whereas rootView itself is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final CardView selectionView;

  private CategoryItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView categoryIcon, @NonNull final TextView categoryName,
      @NonNull final ConstraintLayout rootAlias, @NonNull final CardView selectionView) {
    this.rootView = rootView;

    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.rootAlias = rootAlias;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done separately. Passing
   * true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_list_category_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of another type throws ClassCastException
    // even when children are also missing.
    final ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      final ImageView categoryIcon = ViewBindings.findChildViewById(rootView, R.id.ivCategoryIcon);
      if (categoryIcon == null) {
        id = R.id.ivCategoryIcon;
        break missingId;
      }

      final TextView categoryName = ViewBindings.findChildViewById(rootView, R.id.tvCategoryName);
      if (categoryName == null) {
        id = R.id.tvCategoryName;
        break missingId;
      }

      final CardView selectionView = ViewBindings.findChildViewById(rootView, R.id.viewSelection);
      if (selectionView == null) {
        id = R.id.viewSelection;
        break missingId;
      }

      // The root goes in twice, once as rootView and once as root, which fills rootAlias. Both
      // refer to the single view passed to bind.
      return new CategoryItemBinding((ConstraintLayout) rootView, categoryIcon, categoryName, root,
          selectionView);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
