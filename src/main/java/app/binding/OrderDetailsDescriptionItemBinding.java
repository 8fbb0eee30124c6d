/*
 * Gives typed access to the three text views of the row_order_details_description_item layout.
 * inflate builds the row and hands it to bind. bind casts the root, then looks up the add-on, item
 * name and quantity texts in that order, and returns a holder or throws naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class OrderDetailsDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvAddOn;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemQty;

  private OrderDetailsDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull AppCompatTextView tvAddOn,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvItemQty) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvAddOn = tvAddOn;
    this.tvItemName = tvItemName;
    this.tvItemQty = tvItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No parent-less overload exists here, so callers always pass parent and the attach flag;
    // inflation never attaches, and attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.row_order_details_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsDescriptionItemBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout fails with ClassCastException before
    // any child is searched.
    LinearLayout rootContainer = (LinearLayout) rootView;
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.tvAddOn;
      AppCompatTextView tvAddOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOn == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemQty;
      AppCompatTextView tvItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQty == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same root object, so getRoot() and rootContainer
      // reach the same row.
      return new OrderDetailsDescriptionItemBinding((LinearLayout) rootView, rootContainer, tvAddOn,
          tvItemName, tvItemQty);
    }
    // If only tvItemQty is absent, id passes through tvAddOn and tvItemName, stops at tvItemQty,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
