/*
 * Gives typed access to the views of the row_courier_pending_order layout. inflate builds the view
 * tree from that layout, detached from any parent, and passes its root to bind. bind looks up each
 * required child by id, casts the root itself to ConstraintLayout, and hands everything to the
 * private constructor. Because the constructor is reachable only through bind, any instance
 * returned holds no null view. A missing id instead ends bind with a NullPointerException naming
 * that id. The object keeps no state beyond these references and does no work after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the constructor, so callers can read any of them
 * after binding without a null check. rootView stays private and is reached only through getRoot.
 */
public final class CourierPendingOrderBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind passes the same object here and as clContainer, so
   * the two fields always refer to one view.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnSubmitOffer;

  public final ConstraintLayout clExtraCost;

  /**
   * This view is not looked up by id. bind assigns it the cast root view, so it is the same
   * instance that getRoot returns.
   */
  public final ConstraintLayout clContainer;

  public final ConstraintLayout clMenuPrice;

  public final ConstraintLayout clPickupDropOffPoint;

  /**
   * The four Guideline fields are ConstraintLayout helpers that only position other views. bind
   * still requires each of them, so a layout that lacks any one of them fails binding.
   */
  public final Guideline contentBottomGuideline;

  public final Guideline contentEndGuideline;

  public final Guideline contentStartGuideline;

  public final Guideline contentTopGuideline;

  public final MaterialCardView cvPromotion;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together. Changing
   * the visibility of this group, or of groupPickupDropOff, affects those referenced views rather
   * than a visible view of its own.
   */
  public final Group groupDropOffOnly;

  public final Group groupPickupDropOff;

  public final ImageView ivCurrentPoint;

  public final ImageView ivDeliveryPoint;

  public final AppCompatImageView ivExtraCost;

  public final ImageView ivPickupPoint;

  public final AppCompatImageView ivShopIcon;

  public final LinearLayout llLineDropOff;

  public final LinearLayout llLineDropOffOnly;

  public final LinearLayout llLinePickup;

  public final LottieAnimationView lvSubmitOffer;

  public final AppCompatTextView tvAmount;

  public final AppCompatTextView tvCurrentPoint;

  public final AppCompatTextView tvDeliveryPoint;

  public final AppCompatTextView tvDetails;

  public final AppCompatTextView tvDropOffKM;

  public final AppCompatTextView tvExtraCost;

  public final AppCompatTextView tvItemCount;

  public final AppCompatTextView tvOfferSubmitted;

  public final AppCompatTextView tvOnlyDropOffKM;

  public final AppCompatTextView tvOrderDetails;

  public final AppCompatTextView tvOrderId;

  public final AppCompatTextView tvPickupKM;

  public final AppCompatTextView tvPickupPoint;

  public final AppCompatTextView tvShopName;

  /**
   * The constructor is private, so bind is the only way to create an instance, and that is what
   * lets every field be assumed non-null. Arguments are matched by position and many share a type,
   * so a swapped pair in the call in bind would still compile but would bind the wrong views.
   */
  private CourierPendingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmitOffer, @NonNull ConstraintLayout clExtraCost,
      @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clMenuPrice, @NonNull ConstraintLayout clPickupDropOffPoint,
      @NonNull Guideline contentBottomGuideline, @NonNull Guideline contentEndGuideline,
      @NonNull Guideline contentStartGuideline, @NonNull Guideline contentTopGuideline,
      @NonNull MaterialCardView cvPromotion, @NonNull Group groupDropOffOnly,
      @NonNull Group groupPickupDropOff, @NonNull ImageView ivCurrentPoint,
      @NonNull ImageView ivDeliveryPoint, @NonNull AppCompatImageView ivExtraCost,
      @NonNull ImageView ivPickupPoint, @NonNull AppCompatImageView ivShopIcon,
      @NonNull LinearLayout llLineDropOff, @NonNull LinearLayout llLineDropOffOnly,
      @NonNull LinearLayout llLinePickup, @NonNull LottieAnimationView lvSubmitOffer,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCurrentPoint,
      @NonNull AppCompatTextView tvDeliveryPoint, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvDropOffKM, @NonNull AppCompatTextView tvExtraCost,
      @NonNull AppCompatTextView tvItemCount, @NonNull AppCompatTextView tvOfferSubmitted,
      @NonNull AppCompatTextView tvOnlyDropOffKM, @NonNull AppCompatTextView tvOrderDetails,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvPickupKM,
      @NonNull AppCompatTextView tvPickupPoint, @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.btnSubmitOffer = btnSubmitOffer;
    this.clExtraCost = clExtraCost;
    this.clContainer = clContainer;
    this.clMenuPrice = clMenuPrice;
    this.clPickupDropOffPoint = clPickupDropOffPoint;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.cvPromotion = cvPromotion;
    this.groupDropOffOnly = groupDropOffOnly;
    this.groupPickupDropOff = groupPickupDropOff;
    this.ivCurrentPoint = ivCurrentPoint;
    this.ivDeliveryPoint = ivDeliveryPoint;
    this.ivExtraCost = ivExtraCost;
    this.ivPickupPoint = ivPickupPoint;
    this.ivShopIcon = ivShopIcon;
    this.llLineDropOff = llLineDropOff;
    this.llLineDropOffOnly = llLineDropOffOnly;
    this.llLinePickup = llLinePickup;
    this.lvSubmitOffer = lvSubmitOffer;
    this.tvAmount = tvAmount;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvDeliveryPoint = tvDeliveryPoint;
    this.tvDetails = tvDetails;
    this.tvDropOffKM = tvDropOffKM;
    this.tvExtraCost = tvExtraCost;
    this.tvItemCount = tvItemCount;
    this.tvOfferSubmitted = tvOfferSubmitted;
    this.tvOnlyDropOffKM = tvOnlyDropOffKM;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderId = tvOrderId;
    this.tvPickupKM = tvPickupKM;
    this.tvPickupPoint = tvPickupPoint;
    this.tvShopName = tvShopName;
  }

  /**
   * Returns the root narrowed from ViewBinding's View return type to ConstraintLayout, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout root rather than
   * the parent. In that case parent only supplies layout params. When attachToParent is true the
   * root is added by addView, so parent must then be non-null or a NullPointerException is thrown.
   */
  @NonNull
  public static CourierPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_courier_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on a freshly inflated tree, so a layout file that lacks a required id fails
    // here instead of leaving a null field to fail later.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one not found below the root. For
   * example, if btnSubmitOffer is present but clExtraCost is absent, id holds R.id.clExtraCost
   * when the block exits and none of the later lookups run.
   */
  @NonNull
  public static CourierPendingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that the code after the block can report which view
      // was missing.
      id = R.id.btnSubmitOffer;
      // findChildViewById returns null both when no child has the id and when the root is not a
      // ViewGroup, and both cases take the same exit. The generic result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead.
      MaterialButton btnSubmitOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOffer == null) {
        break missingId;
      }

      id = R.id.clExtraCost;
      ConstraintLayout clExtraCost = ViewBindings.findChildViewById(rootView, id);
      if (clExtraCost == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast here instead of being
      // looked up. This throws ClassCastException if the root is not a ConstraintLayout, before
      // any later id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.clMenuPrice;
      ConstraintLayout clMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (clMenuPrice == null) {
        break missingId;
      }

      id = R.id.clPickupDropOffPoint;
      ConstraintLayout clPickupDropOffPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPickupDropOffPoint == null) {
        break missingId;
      }

      id = R.id.contentBottomGuideline;
      Guideline contentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomGuideline == null) {
        break missingId;
      }

      id = R.id.contentEndGuideline;
      Guideline contentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentEndGuideline == null) {
        break missingId;
      }

      id = R.id.contentStartGuideline;
      Guideline contentStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentStartGuideline == null) {
        break missingId;
      }

      id = R.id.contentTopGuideline;
      Guideline contentTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = R.id.cvPromotion;
      MaterialCardView cvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cvPromotion == null) {
        break missingId;
      }

      id = R.id.groupDropOffOnly;
      Group groupDropOffOnly = ViewBindings.findChildViewById(rootView, id);
      if (groupDropOffOnly == null) {
        break missingId;
      }

      id = R.id.groupPickupDropOff;
      Group groupPickupDropOff = ViewBindings.findChildViewById(rootView, id);
      if (groupPickupDropOff == null) {
        break missingId;
      }

      id = R.id.ivCurrentPoint;
      ImageView ivCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPoint == null) {
        break missingId;
      }

      id = R.id.ivDeliveryPoint;
      ImageView ivDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.ivExtraCost;
      AppCompatImageView ivExtraCost = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraCost == null) {
        break missingId;
      }

      id = R.id.ivPickupPoint;
      ImageView ivPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupPoint == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      AppCompatImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.llLineDropOff;
      LinearLayout llLineDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llLineDropOff == null) {
        break missingId;
      }

      id = R.id.llLineDropOffOnly;
      LinearLayout llLineDropOffOnly = ViewBindings.findChildViewById(rootView, id);
      if (llLineDropOffOnly == null) {
        break missingId;
      }

      id = R.id.llLinePickup;
      LinearLayout llLinePickup = ViewBindings.findChildViewById(rootView, id);
      if (llLinePickup == null) {
        break missingId;
      }

      id = R.id.lvSubmitOffer;
      LottieAnimationView lvSubmitOffer = ViewBindings.findChildViewById(rootView, id);
      if (lvSubmitOffer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoint;
      AppCompatTextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPoint;
      AppCompatTextView tvDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDropOffKM;
      AppCompatTextView tvDropOffKM = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffKM == null) {
        break missingId;
      }

      id = R.id.tvExtraCost;
      AppCompatTextView tvExtraCost = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCost == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvOfferSubmitted;
      AppCompatTextView tvOfferSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferSubmitted == null) {
        break missingId;
      }

      id = R.id.tvOnlyDropOffKM;
      AppCompatTextView tvOnlyDropOffKM = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyDropOffKM == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      AppCompatTextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPickupKM;
      AppCompatTextView tvPickupKM = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupKM == null) {
        break missingId;
      }

      id = R.id.tvPickupPoint;
      AppCompatTextView tvPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPoint == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is cast again for the rootView
      // parameter and is also passed as clContainer.
      return new CourierPendingOrderBinding((ConstraintLayout) rootView, btnSubmitOffer, clExtraCost,
          clContainer, clMenuPrice, clPickupDropOffPoint, contentBottomGuideline, contentEndGuideline,
          contentStartGuideline, contentTopGuideline, cvPromotion, groupDropOffOnly,
          groupPickupDropOff, ivCurrentPoint, ivDeliveryPoint, ivExtraCost, ivPickupPoint, ivShopIcon,
          llLineDropOff, llLineDropOffOnly, llLinePickup, lvSubmitOffer, tvAmount, tvCurrentPoint,
          tvDeliveryPoint, tvDetails, tvDropOffKM, tvExtraCost, tvItemCount, tvOfferSubmitted,
          tvOnlyDropOffKM, tvOrderDetails, tvOrderId, tvPickupKM, tvPickupPoint, tvShopName);
    }
    // Runs only after a break, with id holding the first missing view's id. getResourceName turns
    // that id into its package:type/entry name, and would itself throw Resources.NotFoundException
    // for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails at bind time with this message, instead of
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
