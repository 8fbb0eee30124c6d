/*
 * Binds the two GroceryTabLayout views of view_grocery_category inside its ConstraintLayout root.
 * inflate creates the layout and calls bind. bind resolves tabLayoutChild before tabLayoutParent,
 * so if both are absent the error names tabLayoutChild.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.service.grocery.view.GroceryTabLayout;

public final class GroceryCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroceryTabLayout tabLayoutChild;

  @NonNull
  public final GroceryTabLayout tabLayoutParent;

  private GroceryCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroceryTabLayout tabLayoutChild, @NonNull GroceryTabLayout tabLayoutParent) {
    this.rootView = rootView;
    this.tabLayoutChild = tabLayoutChild;
    this.tabLayoutParent = tabLayoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent, when given, only shapes its layout params,
    // and addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_grocery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayoutChild;
      GroceryTabLayout tabLayoutChild = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChild == null) {
        break missingId;
      }

      id = R.id.tabLayoutParent;
      GroceryTabLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutParent == null) {
        break missingId;
      }

      return new GroceryCategoryBinding((ConstraintLayout) rootView, tabLayoutChild,
          tabLayoutParent);
    }
    // Throws a NullPointerException naming the first absent id instead of returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
