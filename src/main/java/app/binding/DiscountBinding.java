/*
 * Binds an existing view tree whose LinearLayout root holds an ImageView and a TextView; the only
 * entry point is bind. bind finds the two children by id and reuses the root as llDiscount. A
 * missing child stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDiscount;

  public final LinearLayout llDiscount;

  public final TextView tvDiscount;

  private DiscountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiscount,
      @NonNull LinearLayout llDiscount, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.ivDiscount = ivDiscount;
    this.llDiscount = llDiscount;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      // llDiscount is the cast root, the same object getRoot returns. A root that is not a
      // LinearLayout throws ClassCastException here, after ivDiscount has already been found.
      LinearLayout llDiscount = (LinearLayout) rootView;

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      return new DiscountBinding((LinearLayout) rootView, ivDiscount, llDiscount, tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
