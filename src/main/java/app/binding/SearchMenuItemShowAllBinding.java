/*
 * Wraps a show-all menu row whose root is a MaterialCardView. inflate creates the row and calls
 * bind. bind casts the root, then requires tvItemName and viewContainer in that order. The holder
 * exposes the root twice, through getRoot and through rootCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SearchMenuItemShowAllBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * The same object as the root, taken by cast in bind rather than by lookup, since child lookups
   * search only below the root.
   */
  public final MaterialCardView rootCard;

  public final AppCompatTextView tvItemName;

  public final View viewContainer;

  private SearchMenuItemShowAllBinding(MaterialCardView rootView, MaterialCardView rootCard,
      AppCompatTextView tvItemName, View viewContainer) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.tvItemName = tvItemName;
    this.viewContainer = viewContainer;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SearchMenuItemShowAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_menu_item_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchMenuItemShowAllBinding bind(View rootView) {
    // Any missing required child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of another type fails with
      // ClassCastException even when both children exist.
      MaterialCardView rootId = (MaterialCardView) rootView;
      id = R.id.tvItemName;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new SearchMenuItemShowAllBinding((MaterialCardView) rootView, rootId, tvItemName,
          viewContainer);
    }
    // For example, a row that has tvItemName but no viewContainer reaches this line with id set to
    // R.id.viewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
