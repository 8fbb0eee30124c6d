/*
 * Gives typed access to the views of one saved restaurant row: two images, four text views and a
 * ConstraintLayout Barrier. inflate inflates R.layout.restaurants_saved_on_single_item and hands
 * the root to bind. bind checks the seven ids in a fixed order and throws a NullPointerException
 * naming the first absent one. Otherwise it builds the binding around the root cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedRestaurantItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references. It is found by
   * id like the others and must also be present, or bind fails.
   */
  public final Barrier barrier;

  public final TextView orderDate;

  public final ImageView restaurantLogo;

  public final TextView restaurantName;

  public final TextView savedInRestaurant;

  public final ImageView smallLogo;

  public final TextView youSaved;

  /**
   * Private, so an instance comes only from bind or inflate. The argument order must follow the
   * field order, because the two ImageViews and the four TextViews could be swapped without a
   * compile error.
   */
  private SavedRestaurantItemBinding(ConstraintLayout rootView,
      Barrier barrier, TextView orderDate, ImageView restaurantLogo,
      TextView restaurantName, TextView savedInRestaurant,
      ImageView smallLogo, TextView youSaved) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.orderDate = orderDate;
    this.restaurantLogo = restaurantLogo;
    this.restaurantName = restaurantName;
    this.savedInRestaurant = savedInRestaurant;
    this.smallLogo = smallLogo;
    this.youSaved = youSaved;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SavedRestaurantItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; when attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.restaurants_saved_on_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SavedRestaurantItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // The order of these lookups decides which id is reported: if barrier and youSaved were both
      // absent, only barrier would be named.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.restaurantLogo;
      ImageView restaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLogo == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.savedInRestaurant;
      TextView savedInRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (savedInRestaurant == null) {
        break missingId;
      }

      id = R.id.smallLogo;
      ImageView smallLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallLogo == null) {
        break missingId;
      }

      id = R.id.youSaved;
      TextView youSaved = ViewBindings.findChildViewById(rootView, id);
      if (youSaved == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SavedRestaurantItemBinding((ConstraintLayout) rootView, barrier, orderDate,
          restaurantLogo, restaurantName, savedInRestaurant, smallLogo, youSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
