/*
 * Gives typed access to a ConstraintLayout-rooted view that holds two guidelines, a group, two
 * image views, a RecyclerView and two text views. Only bind is offered: the caller supplies an
 * already inflated view. bind checks each required child in a fixed order before it builds the
 * binding, and throws NullPointerException with the resource name of the first missing ID. The
 * root is also exposed as contentRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class OrderDetailsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, set by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Guideline and Group are ConstraintLayout helpers but still child views, so findChildViewById
   * must locate them like any other child, and a missing one fails binding.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Group groupDetail;

  @NonNull
  public final AppCompatImageView ivDetailArrow;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView tvItemDetails;

  @NonNull
  public final AppCompatTextView tvOrderInstructions;

  private OrderDetailsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Guideline endGuideline,
      @NonNull Group groupDetail, @NonNull AppCompatImageView ivDetailArrow,
      @NonNull AppCompatImageView ivLocation, @NonNull RecyclerView rvImages,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView tvItemDetails,
      @NonNull AppCompatTextView tvOrderInstructions) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.endGuideline = endGuideline;
    this.groupDetail = groupDetail;
    this.ivDetailArrow = ivDetailArrow;
    this.ivLocation = ivLocation;
    this.rvImages = rvImages;
    this.startGuideline = startGuideline;
    this.tvItemDetails = tvItemDetails;
    this.tvOrderInstructions = tvOrderInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding2 bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked. id is still unset here, which compiles because no break can
      // run before the first assignment below.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.groupDetail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.ivDetailArrow;
      AppCompatImageView ivDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailArrow == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // bind only locates this list; nothing here sets an adapter or layout manager on it.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvItemDetails;
      AppCompatTextView tvItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderInstructions;
      AppCompatTextView tvOrderInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInstructions == null) {
        break missingId;
      }

      // rootView and contentRoot receive the same cast root, so a change made through either field
      // affects the one view.
      return new OrderDetailsBinding2((ConstraintLayout) rootView, contentRoot, endGuideline,
          groupDetail, ivDetailArrow, ivLocation, rvImages, startGuideline, tvItemDetails,
          tvOrderInstructions);
    }
    // Only the first absent ID in lookup order is reported: with groupDetail and rvImages both
    // missing, the message names groupDetail because its check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
