/*
 * Holds typed references to the views of an already inflated courier-search layout, so callers do
 * not look them up by id themselves. The static bind checks each required id under the given root
 * in a fixed order and casts each match to its widget type. It wraps the bonus area in its own
 * nested binding and builds one holder whose fields are all final. The first absent id stops the
 * lookup with an exception that names it, and getRoot returns the same root view that was passed
 * to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourierSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final MaterialCardView viewersCard;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout avatarsContainer;

  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  /**
   * This is a nested binding, not a view. It is built from the view with id layBonusContainer, so
   * the included card's views are reached through it.
   */
  @NonNull
  public final BonusCardBinding bonusContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final TextView viewersText;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked that no argument is null.
   */
  private CourierSearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout rootContainer, @NonNull final MaterialCardView searchCard,
      @NonNull final MaterialCardView viewersCard, @NonNull final FrameLayout mapContainer,
      @NonNull final FrameLayout avatarsContainer, @NonNull final ShapeableImageView avatar1,
      @NonNull final ShapeableImageView avatar2, @NonNull final ShapeableImageView avatar3,
      @NonNull final BonusCardBinding bonusContainer, @NonNull final ProgressBar progressBar,
      @NonNull final AppCompatTextView descriptionText,
      @NonNull final AppCompatTextView headerText, @NonNull final TextView viewersText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.searchCard = searchCard;
    this.viewersCard = viewersCard;
    this.mapContainer = mapContainer;
    this.avatarsContainer = avatarsContainer;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.bonusContainer = bonusContainer;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.viewersText = viewersText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierSearchBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was being looked up. For example, if the first three lookups succeed and
    // flOverlappingAvatars is absent, id is R.id.flOverlappingAvatars when the block ends, that
    // name is reported, and the later ids are never checked.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view message.
      final ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cvCourierSearchCard;
      // Each cast assumes the layout gives this id that exact widget type or a subclass of it; any
      // other type throws ClassCastException, not the missing-view exception.
      final MaterialCardView searchCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.cvCourierViewers;
      final MaterialCardView viewersCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewersCard == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      final FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.flOverlappingAvatars;
      final FrameLayout avatarsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarsContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      final ShapeableImageView avatar1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      final ShapeableImageView avatar2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      final ShapeableImageView avatar3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.layBonusContainer;
      final View bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the container view has been found, so it never receives
      // null.
      final BonusCardBinding bonusContainerBinding = BonusCardBinding.bind(bonusContainer);

      id = R.id.pbCourierSearch;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCourierSearchDescription;
      final AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvCourierSearchHeader;
      final AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvViewersText;
      final TextView viewersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewersText == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and rootContainer with the same object.
      return new CourierSearchBinding(rootContainer, rootContainer, searchCard, viewersCard, mapContainer, avatarsContainer, avatar1, avatar2, avatar3, bonusContainerBinding, progressBar, descriptionText, headerText, viewersText);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
