/*
 * Wraps a subscription icon layout that has a ConstraintLayout root, two image views and a card.
 * Unlike the other bindings, it offers bind only, so callers pass in a tree that has already been
 * inflated. bind casts the root, requires the three children in declaration order, and either
 * returns a holder or throws naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SubscriptionIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes one cast root for both parameters.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView ivSubscriptionIcon;

  public final AppCompatImageView ivWarning;

  public final MaterialCardView mcvSubscriptionIcon;

  private SubscriptionIconBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      AppCompatImageView ivSubscriptionIcon, AppCompatImageView ivWarning,
      MaterialCardView mcvSubscriptionIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivSubscriptionIcon = ivSubscriptionIcon;
    this.ivWarning = ivWarning;
    this.mcvSubscriptionIcon = mcvSubscriptionIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubscriptionIconBinding bind(View rootView) {
    // Any missing required child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

      id = R.id.ivSubscriptionIcon;
      AppCompatImageView ivSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.mcvSubscriptionIcon;
      MaterialCardView mcvSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcvSubscriptionIcon == null) {
        break missingId;
      }

      // rootId is passed twice on purpose, filling both rootView and rootLayout with the one root
      // view.
      return new SubscriptionIconBinding(rootId, rootId, ivSubscriptionIcon, ivWarning, mcvSubscriptionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivSubscriptionIcon and ivWarning exist but mcvSubscriptionIcon does not, the
    // message names mcvSubscriptionIcon, the id assigned last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
