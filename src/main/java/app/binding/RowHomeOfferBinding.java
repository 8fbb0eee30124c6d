/*
 * Typed holder for a list row whose ConstraintLayout root contains one banner image. inflate
 * builds the row layout and hands it to bind, which requires the banner id and reports it by name
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHomeOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ShapeableImageView bannerImage;

  private RowHomeOfferBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout rootContainer, @NonNull final ShapeableImageView bannerImage) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeOfferBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Only this three-argument form exists here. The parent supplies layout params while inflate
    // still returns the row root, and attaching happens by hand next, which needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.row_home_offer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeOfferBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the banner is present.
      final ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ivBanner;
      final ShapeableImageView bannerImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        // With one lookup, a break here always reports ivBanner.
        break missingId;
      }

      return new RowHomeOfferBinding(rootContainer, rootContainer, bannerImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
