/*
 * Gives typed access to the views of the branch confirmation bottom sheet: its confirm button, map
 * containers, guidelines, instruction card, cancel row and the texts for branch name, location and
 * distance. Either inflate overload builds the tree from the layout resource and passes it to
 * bind. bind checks eighteen child ids in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. The result holds only final references and keeps
 * no state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class BottomSheetSendOrderBranchConfirmationBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to ScrollView in bind and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Holds the view found by R.id.flMapView. mapLayout below holds the one found by
   * R.id.layMapContainer, so when editing, pair each field with its id rather than with its name.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Guidelines are resolved by id like any other view, so a layout that lacks either one fails
   * bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout instructionsLayout;

  @NonNull
  public final MaterialCardView instructionCard;

  @NonNull
  public final AppCompatTextView branchLocationText;

  @NonNull
  public final AppCompatTextView branchNameText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView cancelSubText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView systemInstructionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View, so any view class declared with R.id.vMap passes the check; code
   * needing a subtype has to cast it.
   */
  @NonNull
  public final View mapView;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private BottomSheetSendOrderBranchConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull FrameLayout mapContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView systemIcon, @NonNull FrameLayout mapLayout,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout instructionsLayout, @NonNull MaterialCardView instructionCard,
      @NonNull AppCompatTextView branchLocationText, @NonNull AppCompatTextView branchNameText,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView cancelSubText,
      @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView systemInstructionText,
      @NonNull AppCompatTextView titleText, @NonNull View mapView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.mapContainer = mapContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.systemIcon = systemIcon;
    this.mapLayout = mapLayout;
    this.addressLayout = addressLayout;
    this.cancelLayout = cancelLayout;
    this.instructionsLayout = instructionsLayout;
    this.instructionCard = instructionCard;
    this.branchLocationText = branchLocationText;
    this.branchNameText = branchNameText;
    this.cancelText = cancelText;
    this.cancelSubText = cancelSubText;
    this.distanceText = distanceText;
    this.systemInstructionText = systemInstructionText;
    this.titleText = titleText;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendOrderBranchConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no parent to build layout params
    // for the root from, and the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendOrderBranchConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params without
    // attaching the root; attaching is done below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_sheet_send_order_branch_confirmation_creditline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendOrderBranchConfirmationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id whose view was not found.
    int id;
    // Each lookup breaks out at the first null, so later ids are never searched and at most one
    // missing view is reported per call.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Resolves flMapView into mapContainer; layMapContainer is resolved further down into
      // mapLayout.
      id = R.id.flMapView;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivSystemIcon;
      ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemIcon == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.mcvInstruction;
      MaterialCardView instructionCard = ViewBindings.findChildViewById(rootView, id);
      if (instructionCard == null) {
        break missingId;
      }

      id = R.id.tvBranchLocation;
      AppCompatTextView branchLocationText = ViewBindings.findChildViewById(rootView, id);
      if (branchLocationText == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      AppCompatTextView branchNameText = ViewBindings.findChildViewById(rootView, id);
      if (branchNameText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvCancelSub;
      AppCompatTextView cancelSubText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubText == null) {
        break missingId;
      }

      id = R.id.tvDistanceAway;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvSystemInstruction;
      AppCompatTextView systemInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (systemInstructionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the eighteenth and last check; reaching the constructor means every id before it
      // resolved.
      id = R.id.vMap;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root throws
      // ClassCastException here rather than the missing-view error.
      return new BottomSheetSendOrderBranchConfirmationBinding((ScrollView) rootView, confirmButton,
          mapContainer, guidelineEnd, guidelineStart, systemIcon, mapLayout, addressLayout,
          cancelLayout, instructionsLayout, instructionCard, branchLocationText, branchNameText,
          cancelText, cancelSubText, distanceText, systemInstructionText, titleText, mapView);
    }
    // Reached only through a break. For example, if the fifteen views through tvDistanceAway
    // resolve but tvSystemInstruction does not, id is R.id.tvSystemInstruction and tvTitle and
    // vMap are never searched. getResourceName turns the id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
