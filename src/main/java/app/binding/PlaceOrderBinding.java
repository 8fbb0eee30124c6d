/*
 * Binds a LinearLayout root and its btnPlaceOrder TextView; with only a bind method, the caller
 * must supply a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPlaceOrder;

  @NonNull
  public final LinearLayout container;

  private PlaceOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPlaceOrder,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail, so any exception thrown here names btnPlaceOrder.
      id = R.id.btnPlaceOrder;
      TextView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      // container is the root itself cast to LinearLayout, so it and getRoot return the same
      // object; a root of another type throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new PlaceOrderBinding((LinearLayout) rootView, btnPlaceOrder, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
