/*
 * Binds a LinearLayout root to a MaterialCardView, an AppCompatImageView and a TextView. The
 * inflate methods build the view_tooltip_auto_accept layout and pass its root to bind, which looks
 * up three children by id and throws naming the first one absent. container is the root itself,
 * cast rather than looked up, so container and getRoot return the same LinearLayout. The
 * one-argument inflate leaves the view unattached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class ViewTooltipAutoAcceptBinding implements ViewBinding {
  /**
   * Same object as container; both are the LinearLayout passed to bind.
   */
  private final LinearLayout rootView;

  public final MaterialCardView cvOrderDescription;

  public final AppCompatImageView ivToolTipArrow;

  public final LinearLayout container;

  public final TextView tvTooltipMessage;

  /**
   * Private, so instances come only from bind or inflate, which pass non-null views for every
   * parameter.
   */
  private ViewTooltipAutoAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvOrderDescription, @NonNull AppCompatImageView ivToolTipArrow,
      @NonNull LinearLayout container, @NonNull TextView tvTooltipMessage) {
    this.rootView = rootView;
    this.cvOrderDescription = cvOrderDescription;
    this.ivToolTipArrow = ivToolTipArrow;
    this.container = container;
    this.tvTooltipMessage = tvTooltipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipAutoAcceptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cvOrderDescription;
      // If the root is not a ViewGroup, this lookup returns null and the error names
      // cvOrderDescription, not the root's type.
      MaterialCardView cvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDescription == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      AppCompatImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      // The root is cast because findChildViewById never returns the root itself. Placing the cast
      // here sets no id, so it does not change which id a failure names; a ViewGroup root that is
      // not a LinearLayout fails with ClassCastException once the card and arrow are found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTooltipMessage;
      TextView tvTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipMessage == null) {
        break missingId;
      }

      // rootView is cast a second time, giving the same object that was stored in container.
      return new ViewTooltipAutoAcceptBinding((LinearLayout) rootView, cvOrderDescription,
          ivToolTipArrow, container, tvTooltipMessage);
    }
    // Reached only by break, with id set to whichever of the three lookups found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTooltipAutoAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTooltipAutoAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind then checks; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tooltip_auto_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
