/*
 * Maps the row_shift_schedule_info row layout to typed fields under a ConstraintLayout root.
 * inflate inflates the row, attaches it to the parent only when asked, and passes the root to
 * bind. bind searches eighteen ids in a fixed order, wraps the layoutHeader include in a
 * RowShiftScheduleInfoHeaderBinding, and throws naming the first id it cannot find. A successful
 * bind yields an instance whose fields are each set once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class ShiftScheduleInfoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView arrowRightIcon;

  /**
   * A nested ConstraintLayout found under clShiftRoot. It is a child of the row, not the same
   * object as rootView.
   */
  public final ConstraintLayout shiftRootLayout;

  /**
   * Found under cvBookShift and typed as FrameLayout. Any FrameLayout subclass in the layout, a
   * MaterialCardView included, satisfies the cast that bind performs.
   */
  public final FrameLayout bookShiftContainer;

  public final MaterialCardView shiftStatusCard;

  public final MaterialCardView statusIconCard;

  public final FrameLayout statusAnimationContainer;

  /**
   * ConstraintLayout Guideline found under guidelineEnd. It is not drawn and serves only as an
   * anchor that other views are constrained to, so moving it shifts those views.
   */
  public final Guideline endGuideline;

  public final AppCompatImageView bookShiftIcon;

  public final AppCompatImageView statusIcon;

  /**
   * RowShiftScheduleInfoHeaderBinding over the include found under layoutHeader; the header's own
   * views are reached through it.
   */
  public final RowShiftScheduleInfoHeaderBinding headerBinding;

  public final LinearLayout shiftStatusLayout;

  public final ProgressBar bookShiftProgressBar;

  public final AppCompatTextView retryStatusText;

  public final AppCompatTextView slotDurationText;

  public final AppCompatTextView slotTimingText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView statusMessageText;

  /**
   * A plain View found under viewStatusIndicator. Because it is typed only as View, callers can
   * change its size, background or visibility but nothing specific to a subclass.
   */
  public final View statusIndicatorView;

  private ShiftScheduleInfoBinding(ConstraintLayout rootView, AppCompatImageView arrowRightIcon,
      ConstraintLayout shiftRootLayout, FrameLayout bookShiftContainer,
      MaterialCardView shiftStatusCard, MaterialCardView statusIconCard,
      FrameLayout statusAnimationContainer, Guideline endGuideline,
      AppCompatImageView bookShiftIcon, AppCompatImageView statusIcon,
      RowShiftScheduleInfoHeaderBinding headerBinding, LinearLayout shiftStatusLayout,
      ProgressBar bookShiftProgressBar, AppCompatTextView retryStatusText,
      AppCompatTextView slotDurationText, AppCompatTextView slotTimingText,
      AppCompatTextView statusText, AppCompatTextView statusMessageText,
      View statusIndicatorView) {
    this.rootView = rootView;
    this.arrowRightIcon = arrowRightIcon;
    this.shiftRootLayout = shiftRootLayout;
    this.bookShiftContainer = bookShiftContainer;
    this.shiftStatusCard = shiftStatusCard;
    this.statusIconCard = statusIconCard;
    this.statusAnimationContainer = statusAnimationContainer;
    this.endGuideline = endGuideline;
    this.bookShiftIcon = bookShiftIcon;
    this.statusIcon = statusIcon;
    this.headerBinding = headerBinding;
    this.shiftStatusLayout = shiftStatusLayout;
    this.bookShiftProgressBar = bookShiftProgressBar;
    this.retryStatusText = retryStatusText;
    this.slotDurationText = slotDurationText;
    this.slotTimingText = slotTimingText;
    this.statusText = statusText;
    this.statusMessageText = statusMessageText;
    this.statusIndicatorView = statusIndicatorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every field from an inflated row. Each step writes its id into id and then searches.
   * The first null exits the labeled block with id set, and the code after the block throws. The
   * return inside the block therefore runs only when all eighteen lookups succeed, and any include
   * is bound as soon as it is found.
   */
  public static ShiftScheduleInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest of them in this sequence, such as arrowRight before clShiftRoot.
      id = R.id.arrowRight;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.clShiftRoot;
      ConstraintLayout clShiftRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShiftRoot == null) {
        break missingId;
      }

      id = R.id.cvBookShift;
      FrameLayout cvBookShift = ViewBindings.findChildViewById(rootView, id);
      if (cvBookShift == null) {
        break missingId;
      }

      id = R.id.cvShiftStatus;
      MaterialCardView cvShiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvShiftStatus == null) {
        break missingId;
      }

      id = R.id.cvStatusIcon;
      MaterialCardView cvStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvStatusIcon == null) {
        break missingId;
      }

      id = R.id.flStatusAnimation;
      FrameLayout flStatusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flStatusAnimation == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.ivBookShift;
      AppCompatImageView ivBookShift = ViewBindings.findChildViewById(rootView, id);
      if (ivBookShift == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Bound straight after the include is found, so the header's inner views are resolved before
      // llShiftStatus is searched.
      RowShiftScheduleInfoHeaderBinding headerBinding = RowShiftScheduleInfoHeaderBinding.bind(layoutHeader);

      id = R.id.llShiftStatus;
      LinearLayout llShiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (llShiftStatus == null) {
        break missingId;
      }

      id = R.id.pbBookShift;
      ProgressBar pbBookShift = ViewBindings.findChildViewById(rootView, id);
      if (pbBookShift == null) {
        break missingId;
      }

      id = R.id.tvRetryStatus;
      AppCompatTextView tvRetryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryStatus == null) {
        break missingId;
      }

      id = R.id.tvSlotDuration;
      AppCompatTextView tvSlotDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDuration == null) {
        break missingId;
      }

      id = R.id.tvSlotTiming;
      AppCompatTextView tvSlotTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotTiming == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusMessage;
      AppCompatTextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.viewStatusIndicator;
      View viewStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIndicator == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, after all eighteen lookups, so a
      // root of another type gets through every id check and then throws ClassCastException.
      return new ShiftScheduleInfoBinding((ConstraintLayout) rootView, arrowRight, clShiftRoot,
          cvBookShift, cvShiftStatus, cvStatusIcon, flStatusAnimation, guidelineEnd, ivBookShift,
          ivStatus, headerBinding, llShiftStatus, pbBookShift, tvRetryStatus, tvSlotDuration,
          tvSlotTiming, tvStatus, tvStatusMessage, viewStatusIndicator);
    }
    // id is the id of the lookup that returned null, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShiftScheduleInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the row root as the inflated result; a non-null parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.row_shift_schedule_info, parent, false);
    // parent must be non-null when attachToParent is true, because the root is then added to it by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
