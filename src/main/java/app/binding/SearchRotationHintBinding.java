/*
 * Binds the rotating search hint views, an edit text and two hint texts, onto a parent that hosts
 * them. inflate adds the layout's views straight into the parent and then binds against the parent
 * itself. The binding's root is therefore that parent, not a view of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class SearchRotationHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dynamicHint;

  @NonNull
  public final AppCompatEditText searchHint;

  @NonNull
  public final TextView staticHint;

  private SearchRotationHintBinding(@NonNull View rootView, @NonNull TextView dynamicHint,
      @NonNull AppCompatEditText searchHint, @NonNull TextView staticHint) {
    this.rootView = rootView;
    this.dynamicHint = dynamicHint;
    this.searchHint = searchHint;
    this.staticHint = staticHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRotationHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with a
    // NullPointerException carrying the text parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, since parent is non-null.
    inflater.inflate(R.layout.layout_search_rotation_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchRotationHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dynamic_hint;
      TextView dynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHint == null) {
        break missingId;
      }

      id = R.id.edSearchRotatingHint;
      AppCompatEditText searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.static_hint;
      TextView staticHint = ViewBindings.findChildViewById(rootView, id);
      if (staticHint == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view that contains the three ids can
      // be bound.
      return new SearchRotationHintBinding(rootView, dynamicHint, searchHint,
          staticHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
