/*
 * Wraps a map search result row in typed references to its two images and three texts. inflate
 * creates the ConstraintLayout row and passes it to bind. bind looks up the five children in
 * declaration order and exits at the first one missing, so the holder is built only when all are
 * present. The trailing code turns the failed id into a readable name for the thrown exception.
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

public final class MapSearchResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivLocationDistance;

  public final ImageView ivLocationIco;

  public final TextView tvLocationDesc;

  public final TextView tvLocationDistance;

  public final TextView tvLocationName;

  private MapSearchResultBinding(ConstraintLayout rootView, ImageView ivLocationDistance,
      ImageView ivLocationIco, TextView tvLocationDesc, TextView tvLocationDistance,
      TextView tvLocationName) {
    this.rootView = rootView;
    this.ivLocationDistance = ivLocationDistance;
    this.ivLocationIco = ivLocationIco;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the row rather than the parent, which bind needs as its root;
    // attaching, when requested, happens afterwards through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_map_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapSearchResultBinding bind(View rootView) {
    // Any missing required child leaves the block with its id set for the error below.
    int id;
    // For example, if a row has both images but lacks tvLocationDesc, id is R.id.tvLocationDesc
    // when the block exits, and the two later text views are never checked.
    missingId: {
      id = R.id.ivLocationDistance;
      ImageView ivLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDistance == null) {
        break missingId;
      }

      id = R.id.ivLocationIco;
      ImageView ivLocationIco = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIco == null) {
        break missingId;
      }

      id = R.id.tvLocationDesc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tvLocationDistance;
      TextView tvLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDistance == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, so a wrong root type
      // surfaces as ClassCastException and not as a missing view.
      return new MapSearchResultBinding((ConstraintLayout) rootView, ivLocationDistance,
          ivLocationIco, tvLocationDesc, tvLocationDistance, tvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the qualified resource name, such as package:id/tvLocationName, taken
    // from the id that was last assigned in the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
