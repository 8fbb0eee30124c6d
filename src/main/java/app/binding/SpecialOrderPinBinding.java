/*
 * Binds an existing card layout that holds an image and two text views; only bind is provided, and
 * it takes the card root from the caller. bind looks up the image and both texts by id, uses the
 * root itself as pinCardSpecialOrder, and throws with the name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialOrderPinBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPinPoint;

  /**
   * Same object as rootView, because bind takes it by casting the root.
   */
  @NonNull
  public final MaterialCardView pinCardSpecialOrder;

  @NonNull
  public final TextView tvSpecialOrder;

  @NonNull
  public final TextView tvSpecialOrderDescription;

  private SpecialOrderPinBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPinPoint, @NonNull MaterialCardView pinCardSpecialOrder,
      @NonNull TextView tvSpecialOrder, @NonNull TextView tvSpecialOrderDescription) {
    this.rootView = rootView;
    this.ivPinPoint = ivPinPoint;
    this.pinCardSpecialOrder = pinCardSpecialOrder;
    this.tvSpecialOrder = tvSpecialOrder;
    this.tvSpecialOrderDescription = tvSpecialOrderDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOrderPinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivPinPoint;
      // The generic lookup casts on assignment; a non-ImageView under this id throws
      // ClassCastException rather than breaking out.
      ImageView ivPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPinPoint == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a root that is not a MaterialCardView fails here
      // with ClassCastException before either text view is searched.
      MaterialCardView pinCardSpecialOrder = (MaterialCardView) rootView;

      id = R.id.tvSpecialOrder;
      TextView tvSpecialOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOrder == null) {
        break missingId;
      }

      id = R.id.tvSpecialOrderDescription;
      TextView tvSpecialOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOrderDescription == null) {
        break missingId;
      }

      return new SpecialOrderPinBinding((MaterialCardView) rootView, ivPinPoint,
          pinCardSpecialOrder, tvSpecialOrder, tvSpecialOrderDescription);
    }
    // If both texts but not tvSpecialOrderDescription were found, id holds that view's id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
