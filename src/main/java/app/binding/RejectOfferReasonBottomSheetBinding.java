/*
 * Gives typed access to the views of the bottomsheet_reject_offer_reason layout. Its guidelines,
 * spacer and divider are required just like the buttons, texts, progress bar and reason list.
 * inflate builds the tree and passes its root to bind, which checks fourteen ids in a fixed order
 * and returns a holder only when all of them resolve. A missing id raises a NullPointerException
 * naming it, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class RejectOfferReasonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * The Space is likewise required, although it only takes up room.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivRejectIcon;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Typed as plain View, so any widget type can carry this id without a cast failure.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSubHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RejectOfferReasonBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Space bottomSpace,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull Guideline endGuideline, @NonNull ImageView ivRejectIcon, @NonNull ImageView ivSlider,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReasons,
      @NonNull Guideline startGuideline, @NonNull View topDivider,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvSubHeader,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bottomSpace = bottomSpace;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.endGuideline = endGuideline;
    this.ivRejectIcon = ivRejectIcon;
    this.ivSlider = ivSlider;
    this.progressBar = progressBar;
    this.rvReasons = rvReasons;
    this.startGuideline = startGuideline;
    this.topDivider = topDivider;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectOfferReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout parameters, and attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bottomsheet_reject_offer_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectOfferReasonBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and only the first missing id is reported, so
      // fixing one can reveal another on the next run.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivRejectIcon;
      ImageView ivRejectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectIcon == null) {
        break missingId;
      }

      id = R.id.ivSlider;
      ImageView ivSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The list is only held here; nothing in this binding sets an adapter or layout manager on
      // it.
      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      AppCompatTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen children are found, so a
      // wrong root type fails with ClassCastException at the end.
      return new RejectOfferReasonBottomSheetBinding((ConstraintLayout) rootView, bottomGuideline,
          bottomSpace, btnCancel, btnSubmit, endGuideline, ivRejectIcon, ivSlider, progressBar,
          rvReasons, startGuideline, topDivider, tvHeader, tvSubHeader, tvTitle);
    }
    // For example, if btnSubmit and tvTitle are both absent, the search stops at btnSubmit, the
    // fourth id, and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
