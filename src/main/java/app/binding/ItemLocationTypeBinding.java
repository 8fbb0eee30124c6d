/*
 * Binds the icon image and the name text of a location type item to typed fields. inflate inflates
 * R.layout.item_location_type and delegates to bind. bind looks up the two child ids in order and
 * throws a NullPointerException naming the first one absent. The root is exposed twice, through
 * getRoot and as rootLayout.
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

public final class ItemLocationTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageViewIcon;

  /**
   * The same object as rootView: bind casts the root for this field instead of looking it up.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textViewName;

  private ItemLocationTypeBinding(ConstraintLayout rootView,
      AppCompatImageView imageViewIcon, ConstraintLayout rootLayout,
      AppCompatTextView textViewName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.rootLayout = rootLayout;
    this.textViewName = textViewName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLocationTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLocationTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The root needs no null check. The cast throws ClassCastException when the root is not a
      // ConstraintLayout, but only once imageViewIcon has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemLocationTypeBinding((ConstraintLayout) rootView, imageViewIcon, rootLayout,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
