/*
 * Binds a LinearLayout root to its image view and text view. bind looks up ivReorderUnavailable,
 * then tvReorderUnavailable, among the root's children, throwing with the first absent id's name,
 * and otherwise stores both with the root; no inflate method exists, so the view must be inflated
 * elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ReorderUnavailableBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivReorderUnavailable;

  public final TextView tvReorderUnavailable;

  private ReorderUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReorderUnavailable, @NonNull TextView tvReorderUnavailable) {
    this.rootView = rootView;
    this.ivReorderUnavailable = ivReorderUnavailable;
    this.tvReorderUnavailable = tvReorderUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderUnavailableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivReorderUnavailable;
      // If the root is not a ViewGroup this lookup returns null, so the error names
      // ivReorderUnavailable even though the real cause is the root's type.
      ImageView ivReorderUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivReorderUnavailable == null) {
        break missingId;
      }

      id = R.id.tvReorderUnavailable;
      TextView tvReorderUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvReorderUnavailable == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a ViewGroup root of another class fails only after
      // both children are found.
      return new ReorderUnavailableBinding((LinearLayout) rootView, ivReorderUnavailable,
          tvReorderUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
