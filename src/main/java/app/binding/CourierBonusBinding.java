/*
 * Binds a layout with a ConstraintLayout root to typed fields. The root holds groups, guidelines,
 * a button, images, text views, row containers, a Lottie animation view and a progress bar. Only
 * bind is offered, so the caller supplies an already inflated view, as BuyerFullMapBinding does
 * for its bonusAndCourierView child. bind fetches 32 child views by id in a fixed order and sets
 * the 33rd public field, clCourierCard, to the root itself. It builds the instance only when every
 * lookup succeeds, and the first absent id ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

/**
 * Holds references only; showing, hiding or filling these views is done by whoever owns the
 * binding.
 */
public final class CourierBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group and Guideline fields are ConstraintLayout helper views. They still sit in the view tree
   * under their ids, so bind requires them like any other child.
   */
  @NonNull
  public final Group bonusGroup;

  @NonNull
  public final MaterialButton btnBonus;

  @NonNull
  public final ConstraintLayout clArrow;

  /**
   * The same object as rootView. bind takes it from the root instead of searching for it, since
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout clCourierCard;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final Group courierGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivArrowCourier;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivChatIndicator;

  @NonNull
  public final AppCompatImageView ivCourierPic;

  @NonNull
  public final ImageView ivCourierPicPlaceholder;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llViewOnCall;

  @NonNull
  public final LinearLayout llViewOnMap;

  /**
   * A Lottie animation view, separate from the plain ProgressBar in pgProgressBar; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final ProgressBar pgProgressBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView tvAssignCourier;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final AppCompatTextView tvCourierName;

  @NonNull
  public final AppCompatTextView tvCourierNameDummy;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvNoOfOrders;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvRatingDummy;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * non-null before this runs.
   */
  private CourierBonusBinding(@NonNull ConstraintLayout rootView, @NonNull Group bonusGroup,
      @NonNull MaterialButton btnBonus, @NonNull ConstraintLayout clArrow,
      @NonNull ConstraintLayout clCourierCard, @NonNull ConstraintLayout clCall,
      @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clLocation,
      @NonNull Group courierGroup, @NonNull View divider, @NonNull Guideline endGuideline,
      @NonNull ImageView ivArrowCourier, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivChatIndicator, @NonNull AppCompatImageView ivCourierPic,
      @NonNull ImageView ivCourierPicPlaceholder, @NonNull AppCompatImageView ivStar,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llOrders,
      @NonNull LinearLayout llViewOnCall, @NonNull LinearLayout llViewOnMap,
      @NonNull LottieAnimationView loader, @NonNull ProgressBar pgProgressBar,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView tvAssignCourier,
      @NonNull TextView tvCarNumber, @NonNull AppCompatTextView tvCourierName,
      @NonNull AppCompatTextView tvCourierNameDummy, @NonNull TextView tvModelName,
      @NonNull TextView tvNoOfOrders, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvRatingDummy,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.bonusGroup = bonusGroup;
    this.btnBonus = btnBonus;
    this.clArrow = clArrow;
    this.clCourierCard = clCourierCard;
    this.clCall = clCall;
    this.clChat = clChat;
    this.clLocation = clLocation;
    this.courierGroup = courierGroup;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.ivArrowCourier = ivArrowCourier;
    this.ivCall = ivCall;
    this.ivChatIndicator = ivChatIndicator;
    this.ivCourierPic = ivCourierPic;
    this.ivCourierPicPlaceholder = ivCourierPicPlaceholder;
    this.ivStar = ivStar;
    this.llCarInfo = llCarInfo;
    this.llOrders = llOrders;
    this.llViewOnCall = llViewOnCall;
    this.llViewOnMap = llViewOnMap;
    this.loader = loader;
    this.pgProgressBar = pgProgressBar;
    this.startGuideline = startGuideline;
    this.tvAssignCourier = tvAssignCourier;
    this.tvCarNumber = tvCarNumber;
    this.tvCourierName = tvCourierName;
    this.tvCourierNameDummy = tvCourierNameDummy;
    this.tvModelName = tvModelName;
    this.tvNoOfOrders = tvNoOfOrders;
    this.tvNote = tvNote;
    this.tvRating = tvRating;
    this.tvRatingDummy = tvRatingDummy;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that clCourierCard holds.
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout whose descendants carry every id below. Only the
   * subtrees of its direct children are searched, never the root's own id.
   */
  @NonNull
  public static CourierBonusBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so the value left after a break identifies exactly the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.bonusGroup;
      // findChildViewById walks each direct child's subtree in child order and returns the first
      // hit, so a duplicated id resolves to the copy under the earliest child.
      Group bonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroup == null) {
        break missingId;
      }

      id = R.id.btnBonus;
      MaterialButton btnBonus = ViewBindings.findChildViewById(rootView, id);
      if (btnBonus == null) {
        break missingId;
      }

      id = R.id.clArrow;
      ConstraintLayout clArrow = ViewBindings.findChildViewById(rootView, id);
      if (clArrow == null) {
        break missingId;
      }

      // The cast sits inside the block after three lookups. A root that is not a ConstraintLayout
      // still reports a missing bonusGroup, btnBonus or clArrow first; only once those succeed
      // does a wrong root type throw ClassCastException here.
      ConstraintLayout clCourierCard = (ConstraintLayout) rootView;

      // Lookups follow field order throughout. If clCall and viewSpace are both absent, the
      // message names clCall because it is checked first.
      id = R.id.clCall;
      ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.clChat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.courierGroup;
      Group courierGroup = ViewBindings.findChildViewById(rootView, id);
      if (courierGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class under this id is accepted. Narrower types, such as
      // MaterialButton above, throw ClassCastException at assignment if the layout holds a
      // different class under that id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivArrowCourier;
      ImageView ivArrowCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCourier == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivChatIndicator;
      AppCompatImageView ivChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIndicator == null) {
        break missingId;
      }

      id = R.id.ivCourierPic;
      AppCompatImageView ivCourierPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCourierPic == null) {
        break missingId;
      }

      // The id is ivCourierPicPlaceHolder with a capital H, unlike the field name
      // ivCourierPicPlaceholder.
      id = R.id.ivCourierPicPlaceHolder;
      ImageView ivCourierPicPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivCourierPicPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llCarInfo;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.llOrders;
      LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
      if (llOrders == null) {
        break missingId;
      }

      id = R.id.llViewOnCall;
      LinearLayout llViewOnCall = ViewBindings.findChildViewById(rootView, id);
      if (llViewOnCall == null) {
        break missingId;
      }

      id = R.id.llViewOnMap;
      LinearLayout llViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (llViewOnMap == null) {
        break missingId;
      }

      id = R.id.loader;
      // Requires a LottieAnimationView or a subclass under this id.
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pgProgressBar;
      ProgressBar pgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pgProgressBar == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvAssignCourier;
      AppCompatTextView tvAssignCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCourier == null) {
        break missingId;
      }

      id = R.id.tvCarNumber;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tvCourierName;
      AppCompatTextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tvCourierNameDummy;
      AppCompatTextView tvCourierNameDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierNameDummy == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvNoOfOrders;
      TextView tvNoOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfOrders == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingDummy;
      AppCompatTextView tvRatingDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDummy == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast again and stored both as rootView and as clCourierCard, so the two fields
      // refer to one view.
      return new CourierBonusBinding((ConstraintLayout) rootView, bonusGroup, btnBonus, clArrow,
          clCourierCard, clCall, clChat, clLocation, courierGroup, divider, endGuideline,
          ivArrowCourier, ivCall, ivChatIndicator, ivCourierPic, ivCourierPicPlaceholder, ivStar,
          llCarInfo, llOrders, llViewOnCall, llViewOnMap, loader, pgProgressBar, startGuideline,
          tvAssignCourier, tvCarNumber, tvCourierName, tvCourierNameDummy, tvModelName, tvNoOfOrders,
          tvNote, tvRating, tvRatingDummy, viewSpace);
    }
    // Reached only by a break, with id still holding the failed lookup. getResourceName turns it
    // into a package:type/entry string, so a missing tvNote gives a message ending in id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
