/*
 * Binds an already inflated view tree: a ConstraintLayout root with an ImageView under ivPin and a
 * text view under tvShopName. bind is the class's only factory, so callers inflate the layout
 * themselves and pass its root in. A missing child makes bind throw a NullPointerException that
 * names that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class MapPinShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final AppCompatTextView shopNameText;

  private MapPinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView pinIcon,
      @NonNull AppCompatTextView shopNameText) {
    this.rootView = rootView;
    this.container = container;
    this.pinIcon = pinIcon;
    this.shopNameText = shopNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinShopBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a wrong root type throws ClassCastException even when
    // both children exist.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivPin;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      return new MapPinShopBinding((ConstraintLayout) rootView, container, pinIcon, shopNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
