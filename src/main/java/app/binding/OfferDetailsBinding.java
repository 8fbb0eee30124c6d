/*
 * Wraps an offer-details hierarchy that the caller has already inflated; there is no inflate
 * method here, so the caller passes that layout's root to bind. bind requires the ivOffer and
 * tvOfferDetails children and throws, naming whichever is missing first.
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

public final class OfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivOffer;

  /**
   * The same object as root: bind assigns both from rootView, so this field is the public way to
   * reach the root layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvOfferDetails;

  private OfferDetailsBinding(@NonNull LinearLayout root, @NonNull ImageView ivOffer,
      @NonNull LinearLayout container, @NonNull TextView tvOfferDetails) {
    this.root = root;
    this.ivOffer = ivOffer;
    this.container = container;
    this.tvOfferDetails = tvOfferDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a LinearLayout, or the casts throw ClassCastException. Only two ids are
   * looked up; container is taken from rootView itself.
   */
  @NonNull
  public static OfferDetailsBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.ivOffer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvOfferDetails;
      TextView tvOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetails == null) {
        break missingId;
      }

      return new OfferDetailsBinding((LinearLayout) rootView, ivOffer, container, tvOfferDetails);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
