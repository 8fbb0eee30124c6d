/*
 * Binds the item_menu_search layout, whose only required child is an included search bar wrapped
 * in its own SearchBarBinding. inflate creates the tree and calls bind, which finds that include,
 * binds it and returns the holder, or throws with the id's name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ItemMenuSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBarBinding menuSearch;

  private ItemMenuSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchBarBinding menuSearch) {
    this.rootView = rootView;
    this.menuSearch = menuSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSearchBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block either returns a binding or breaks out with id equal to
    // menuSearch.
    missingId: {
      id = R.id.menuSearch;
      View menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_menuSearch = SearchBarBinding.bind(menuSearch);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMenuSearchBinding((LinearLayout) rootView, binding_menuSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
