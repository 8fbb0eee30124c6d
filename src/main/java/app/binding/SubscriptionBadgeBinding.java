/*
 * Binds a subscription badge from a view the caller already holds: a card holding an included icon
 * section and a free label. bind wraps the icon section in SubscriptionIconBinding first, then
 * takes the card root as container and finds the label. It throws with the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SubscriptionBadgeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final SubscriptionIconBinding iconBinding;

  private SubscriptionBadgeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull TextView freeLabel,
      @NonNull SubscriptionIconBinding iconBinding) {
    this.rootView = rootView;
    this.container = container;
    this.freeLabel = freeLabel;
    this.iconBinding = iconBinding;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iSubscriptionIcon;
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      // The icon section is wrapped before the card cast and the label lookup, so its binding is
      // built even when those later steps fail.
      SubscriptionIconBinding iconBinding = SubscriptionIconBinding.bind(iSubscriptionIcon);

      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.tvFree;
      TextView freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }

      return new SubscriptionBadgeBinding((MaterialCardView) rootView, container, freeLabel,
          iconBinding);
    }
    // id is iSubscriptionIcon or tvFree, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
