/*
 * Binds one grocery parent category row: a card, an image and a name text inside a
 * ConstraintLayout root. inflate creates the row and passes its root to bind, which resolves the
 * three children by id and throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class GroceryParentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final AppCompatImageView ivGroceryCategory;

  @NonNull
  public final AppCompatTextView tvCategoryItemName;

  private GroceryParentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvImage, @NonNull AppCompatImageView ivGroceryCategory,
      @NonNull AppCompatTextView tvCategoryItemName) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivGroceryCategory = ivGroceryCategory;
    this.tvCategoryItemName = tvCategoryItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent size the row, while attaching stays
    // the caller's choice below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_grocery_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryParentCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup leaves the block early, and the order here decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.cvImage;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivGroceryCategory;
      AppCompatImageView ivGroceryCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivGroceryCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryItemName;
      AppCompatTextView tvCategoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryItemName == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a wrongly typed root throws
      // ClassCastException, not the missing-view error.
      return new GroceryParentCategoryBinding((ConstraintLayout) rootView, cvImage,
          ivGroceryCategory, tvCategoryItemName);
    }
    // If cvImage is found but ivGroceryCategory is not, id is R.id.ivGroceryCategory here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
