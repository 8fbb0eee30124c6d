/*
 * Typed holder for a list row with a MaterialCardView root that shows a location-type icon and
 * label, a main address line, a second line, an edit icon, a pick image and a frame for the
 * images. inflate builds the row and passes its root to bind. bind resolves the seven ids in order
 * and throws, naming the first absent one. getRoot returns the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSavedAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout addressImagesContainer;

  @NonNull
  public final AppCompatImageView editLocationIcon;

  /**
   * This one is a plain ImageView while the other icons are AppCompatImageView; bind's cast for
   * each must match the widget type the layout gives that id.
   */
  @NonNull
  public final ImageView locationTypeIcon;

  @NonNull
  public final AppCompatImageView pickAddressImage;

  @NonNull
  public final AppCompatTextView addressLine2Text;

  @NonNull
  public final AppCompatTextView locationTypeText;

  @NonNull
  public final AppCompatTextView mainAddressLineText;

  private RowSavedAddressBinding(@NonNull final MaterialCardView rootView,
      @NonNull final FrameLayout addressImagesContainer,
      @NonNull final AppCompatImageView editLocationIcon,
      @NonNull final ImageView locationTypeIcon,
      @NonNull final AppCompatImageView pickAddressImage,
      @NonNull final AppCompatTextView addressLine2Text,
      @NonNull final AppCompatTextView locationTypeText,
      @NonNull final AppCompatTextView mainAddressLineText) {
    this.rootView = rootView;
    this.addressImagesContainer = addressImagesContainer;
    this.editLocationIcon = editLocationIcon;
    this.locationTypeIcon = locationTypeIcon;
    this.pickAddressImage = pickAddressImage;
    this.addressLine2Text = addressLine2Text;
    this.locationTypeText = locationTypeText;
    this.mainAddressLineText = mainAddressLineText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSavedAddressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself; a given parent is still used
    // for its layout params.
    final View root = inflater.inflate(R.layout.row_saved_address_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the row is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSavedAddressBinding bind(@NonNull final View rootView) {
    int id;
    // A break exits with id set to the lookup that failed. For example, if tvAddressLine2 is
    // absent, the four image lookups pass, the message names tvAddressLine2, and tvLocationType
    // and tvMainAddressLine are not checked.
    missingId: {
      id = R.id.flAddressImages;
      // A view of another type at this id throws ClassCastException, not the missing-view
      // exception.
      final FrameLayout addressImagesContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressImagesContainer == null) {
        break missingId;
      }

      id = R.id.ivEditLocation;
      final AppCompatImageView editLocationIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editLocationIcon == null) {
        break missingId;
      }

      id = R.id.ivLocationTypeIcon;
      final ImageView locationTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivPickAddressImage;
      final AppCompatImageView pickAddressImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickAddressImage == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2;
      final AppCompatTextView addressLine2Text =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Text == null) {
        break missingId;
      }

      id = R.id.tvLocationType;
      final AppCompatTextView locationTypeText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTypeText == null) {
        break missingId;
      }

      id = R.id.tvMainAddressLine;
      final AppCompatTextView mainAddressLineText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainAddressLineText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all seven children are found, so a wrong
      // root type shows up after any missing child.
      return new RowSavedAddressBinding((MaterialCardView) rootView, addressImagesContainer,
          editLocationIcon, locationTypeIcon, pickAddressImage, addressLine2Text, locationTypeText,
          mainAddressLineText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
