/*
 * Wraps a loading-item layout. inflate creates it from the layout resource and hands it to bind.
 * bind checks for the one required ProgressBar and either returns a holder with the LinearLayout
 * root and that bar or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class LoadingItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar pgBar;

  private LoadingItemBinding(LinearLayout rootView, ProgressBar pgBar) {
    this.rootView = rootView;
    this.pgBar = pgBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingItemBinding bind(View rootView) {
    // A missing required child leaves the block with its id set for the error below.
    int id;
    // With a single lookup, the block can exit only for pgBar, so any exception thrown below
    // always names that id.
    missingId: {
      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view exception.
      return new LoadingItemBinding((LinearLayout) rootView, pgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
