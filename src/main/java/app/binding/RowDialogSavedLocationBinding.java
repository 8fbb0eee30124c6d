/*
 * Gives typed access to the views of a saved-location row in a dialog: the bookmark name, the
 * location text, a category icon over a shaped background, and a drop-off section with an image
 * container and a floor line. inflate builds the row from its layout resource and passes it to
 * bind. bind resolves eight children by id in a fixed order and stores the root a second time as
 * layout. The first absent id stops the process with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

public final class RowDialogSavedLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dropOffImagesContainer;

  @NonNull
  public final ImageView addImageIcon;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final ShapeableImageView locationCategoryBg;

  @NonNull
  public final LinearLayout dropOffFloorLayout;

  /**
   * The same object as rootView; bind assigns the cast root here rather than searching for a child
   * view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView bookmarkNameText;

  @NonNull
  public final TextView dropOffFloorText;

  @NonNull
  public final TextView locationText;

  /**
   * Private, so instances come only from bind, after every looked-up reference has been checked
   * for null.
   */
  private RowDialogSavedLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dropOffImagesContainer, @NonNull ImageView addImageIcon,
      @NonNull AppCompatImageView categoryIcon, @NonNull ShapeableImageView locationCategoryBg,
      @NonNull LinearLayout dropOffFloorLayout, @NonNull ConstraintLayout layout,
      @NonNull TextView bookmarkNameText, @NonNull TextView dropOffFloorText,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.dropOffImagesContainer = dropOffImagesContainer;
    this.addImageIcon = addImageIcon;
    this.categoryIcon = categoryIcon;
    this.locationCategoryBg = locationCategoryBg;
    this.dropOffFloorLayout = dropOffFloorLayout;
    this.layout = layout;
    this.bookmarkNameText = bookmarkNameText;
    this.dropOffFloorText = dropOffFloorText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply the root's layout params
    // without attaching it; the attach happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_dialog_saved_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogSavedLocationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.flDropOffImages;
      FrameLayout dropOffImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropOffImagesContainer == null) {
        break missingId;
      }

      id = R.id.ivAddImageDropOff;
      ImageView addImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (addImageIcon == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivLocationCategoryBg;
      ShapeableImageView locationCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (locationCategoryBg == null) {
        break missingId;
      }

      id = R.id.llDropOffFloor;
      LinearLayout dropOffFloorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropOffFloorLayout == null) {
        break missingId;
      }

      // Sitting between lookups, this cast does not change id. A root that is not a
      // ConstraintLayout throws ClassCastException here once the first five lookups have passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvBookMarkName;
      TextView bookmarkNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkNameText == null) {
        break missingId;
      }

      id = R.id.tvDropOffLocationFloor;
      TextView dropOffFloorText = ViewBindings.findChildViewById(rootView, id);
      if (dropOffFloorText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, so all constructor arguments meet their
      // NonNull annotations.
      return new RowDialogSavedLocationBinding((ConstraintLayout) rootView, dropOffImagesContainer,
          addImageIcon, categoryIcon, locationCategoryBg, dropOffFloorLayout, layout,
          bookmarkNameText, dropOffFloorText, locationText);
    }
    // Reached only through a break. For example, if tvBookMarkName resolves but
    // tvDropOffLocationFloor does not, id is R.id.tvDropOffLocationFloor and tvLocation is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
