/*
 * Wraps the activity_send_offer_recruited_courier layout in a binding object whose root is a
 * FrameLayout, exposing buttons, cards, containers, images, progress bars, a ComposeView, a
 * RecyclerView and many text views as typed final fields. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing tree to bind. Both inflate
 * overloads end in bind. bind walks the required ids in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names it. When all lookups succeed, it passes every
 * view to the private constructor, and nothing in the instance changes afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;
import com.prilaria.customeview.CountdownButton;

/**
 * Every view field is non-null and final once the constructor returns, so callers can use any of
 * them without checks; the instance holds references only and owns no state beyond the view tree
 * it was bound to.
 */
public final class SendOfferRecruitedCourierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's CountdownButton, so the layout must declare that exact class under this
   * id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CountdownButton btnAcceptOrder;

  /**
   * The two offer-value buttons share the CircularProgressButton type but have separate ids, so
   * each is looked up and checked on its own.
   */
  @NonNull
  public final CircularProgressButton btnMaxOfferValue;

  @NonNull
  public final CircularProgressButton btnMidOfferValue;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialCardView cvBonusInformation;

  @NonNull
  public final MaterialCardView cvOrderDetails;

  /**
   * Typed as ComposeView; this binding only finds it, and whatever content it shows is set outside
   * this class.
   */
  @NonNull
  public final ComposeView dataComposeView;

  /**
   * Held as a Space, so it can take layout and visibility changes but draws nothing itself.
   */
  @NonNull
  public final Space earningBonusDivider;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flMapAndReject;

  @NonNull
  public final FrameLayout flOrderDetailsText;

  @NonNull
  public final AppCompatImageView ivDetailsExpand;

  @NonNull
  public final AppCompatImageView ivDropOff;

  @NonNull
  public final AppCompatImageView ivPickUp;

  @NonNull
  public final AppCompatImageView ivServiceLogo;

  @NonNull
  public final FrameLayout layMapContainer;

  @NonNull
  public final LinearLayout llDetailImage;

  @NonNull
  public final LinearLayout llDetailsExpand;

  @NonNull
  public final LinearLayout llDropOffLocation;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llLocationDetails;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llOrderDetailsRoot;

  /**
   * Unlike its sibling containers this one is a LinearLayoutCompat, and the layout must declare
   * that class for this id, or bind throws a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayoutCompat llOtherValues;

  @NonNull
  public final LinearLayout llPickUpLocation;

  @NonNull
  public final LinearLayout llTextParent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView orderDetailLabel;

  @NonNull
  public final ProgressBar pgUserFeedback;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView tvAcceptDescription;

  /**
   * Despite its prefix this field is a ProgressBar, not a text view, and is looked up and typed as
   * one in bind.
   */
  @NonNull
  public final ProgressBar tvAcceptDescriptionProgress;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceDropOff;

  @NonNull
  public final AppCompatTextView tvDistanceDropOffSuffixLabel;

  @NonNull
  public final AppCompatTextView tvDistancePickup;

  @NonNull
  public final AppCompatTextView tvDropOffLocation;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEarnings;

  @NonNull
  public final AppCompatTextView tvLocationTypeDropOff;

  @NonNull
  public final AppCompatTextView tvLocationTypePickup;

  @NonNull
  public final AppCompatTextView tvMenuItems;

  /**
   * Filled in bind from an id whose name differs from this field's, so renaming the id in the
   * layout must be matched at that lookup, not by searching for the field name.
   */
  @NonNull
  public final AppCompatTextView tvDirect;

  @NonNull
  public final AppCompatTextView tvOrderDetails;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvPaymentInfo;

  @NonNull
  public final AppCompatTextView tvPickupLocation;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * The constructor takes many parameters of the same type, so a swapped pair, such as
   * tvDistancePickup and tvDistanceDropOff, would still compile but wire the wrong views; the
   * order must match the call at the end of bind exactly.
   */
  private SendOfferRecruitedCourierBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownButton btnAcceptOrder, @NonNull CircularProgressButton btnMaxOfferValue,
      @NonNull CircularProgressButton btnMidOfferValue, @NonNull MaterialButton btnReject,
      @NonNull MaterialCardView cvBonusInformation, @NonNull MaterialCardView cvOrderDetails,
      @NonNull ComposeView dataComposeView, @NonNull Space earningBonusDivider,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flMapAndReject,
      @NonNull FrameLayout flOrderDetailsText, @NonNull AppCompatImageView ivDetailsExpand,
      @NonNull AppCompatImageView ivDropOff, @NonNull AppCompatImageView ivPickUp,
      @NonNull AppCompatImageView ivServiceLogo, @NonNull FrameLayout layMapContainer,
      @NonNull LinearLayout llDetailImage, @NonNull LinearLayout llDetailsExpand,
      @NonNull LinearLayout llDropOffLocation, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llLocationDetails, @NonNull LinearLayout llNavigation,
      @NonNull LinearLayout llOrderDetails, @NonNull LinearLayout llOrderDetailsRoot,
      @NonNull LinearLayoutCompat llOtherValues, @NonNull LinearLayout llPickUpLocation,
      @NonNull LinearLayout llTextParent, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView orderDetailLabel, @NonNull ProgressBar pgUserFeedback,
      @NonNull RecyclerView rvImages, @NonNull AppCompatTextView tvAcceptDescription,
      @NonNull ProgressBar tvAcceptDescriptionProgress, @NonNull AppCompatTextView tvBonus,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceDropOff,
      @NonNull AppCompatTextView tvDistanceDropOffSuffixLabel,
      @NonNull AppCompatTextView tvDistancePickup, @NonNull AppCompatTextView tvDropOffLocation,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvEarnings,
      @NonNull AppCompatTextView tvLocationTypeDropOff,
      @NonNull AppCompatTextView tvLocationTypePickup, @NonNull AppCompatTextView tvMenuItems,
      @NonNull AppCompatTextView tvDirect, @NonNull AppCompatTextView tvOrderDetails,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvPaymentInfo,
      @NonNull AppCompatTextView tvPickupLocation, @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.btnAcceptOrder = btnAcceptOrder;
    this.btnMaxOfferValue = btnMaxOfferValue;
    this.btnMidOfferValue = btnMidOfferValue;
    this.btnReject = btnReject;
    this.cvBonusInformation = cvBonusInformation;
    this.cvOrderDetails = cvOrderDetails;
    this.dataComposeView = dataComposeView;
    this.earningBonusDivider = earningBonusDivider;
    this.flLoading = flLoading;
    this.flMapAndReject = flMapAndReject;
    this.flOrderDetailsText = flOrderDetailsText;
    this.ivDetailsExpand = ivDetailsExpand;
    this.ivDropOff = ivDropOff;
    this.ivPickUp = ivPickUp;
    this.ivServiceLogo = ivServiceLogo;
    this.layMapContainer = layMapContainer;
    this.llDetailImage = llDetailImage;
    this.llDetailsExpand = llDetailsExpand;
    this.llDropOffLocation = llDropOffLocation;
    this.llDuration = llDuration;
    this.llLocationDetails = llLocationDetails;
    this.llNavigation = llNavigation;
    this.llOrderDetails = llOrderDetails;
    this.llOrderDetailsRoot = llOrderDetailsRoot;
    this.llOtherValues = llOtherValues;
    this.llPickUpLocation = llPickUpLocation;
    this.llTextParent = llTextParent;
    this.llTitle = llTitle;
    this.orderDetailLabel = orderDetailLabel;
    this.pgUserFeedback = pgUserFeedback;
    this.rvImages = rvImages;
    this.tvAcceptDescription = tvAcceptDescription;
    this.tvAcceptDescriptionProgress = tvAcceptDescriptionProgress;
    this.tvBonus = tvBonus;
    this.tvDistance = tvDistance;
    this.tvDistanceDropOff = tvDistanceDropOff;
    this.tvDistanceDropOffSuffixLabel = tvDistanceDropOffSuffixLabel;
    this.tvDistancePickup = tvDistancePickup;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvDuration = tvDuration;
    this.tvEarnings = tvEarnings;
    this.tvLocationTypeDropOff = tvLocationTypeDropOff;
    this.tvLocationTypePickup = tvLocationTypePickup;
    this.tvMenuItems = tvMenuItems;
    this.tvDirect = tvDirect;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderId = tvOrderId;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvPickupLocation = tvPickupLocation;
    this.tvShopName = tvShopName;
  }

  /**
   * Returns the FrameLayout type instead of plain View, so callers can use container methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendOfferRecruitedCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from for the root, and the
    // tree is not attached anywhere; the caller is responsible for adding the returned root to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendOfferRecruitedCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false; when attachToParent is
    // true the root is added by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_send_offer_recruited_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendOfferRecruitedCourierBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id pointing at exactly the first
    // missing view, and the views after it are never searched.
    missingId: {
      id = R.id.btnAcceptOrder;
      CountdownButton btnAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptOrder == null) {
        break missingId;
      }

      id = R.id.btnMaxOfferValue;
      // Example: if btnAcceptOrder is found but this view is missing, id already holds
      // R.id.btnMaxOfferValue, control jumps past the block, and the exception names that id while
      // the later ids are never looked up.
      CircularProgressButton btnMaxOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxOfferValue == null) {
        break missingId;
      }

      id = R.id.btnMidOfferValue;
      CircularProgressButton btnMidOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (btnMidOfferValue == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cvBonusInformation;
      MaterialCardView cvBonusInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvBonusInformation == null) {
        break missingId;
      }

      id = R.id.cvOrderDetails;
      MaterialCardView cvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDetails == null) {
        break missingId;
      }

      id = R.id.dataComposeView;
      ComposeView dataComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dataComposeView == null) {
        break missingId;
      }

      id = R.id.earningBonusDivider;
      Space earningBonusDivider = ViewBindings.findChildViewById(rootView, id);
      if (earningBonusDivider == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flMapAndReject;
      FrameLayout flMapAndReject = ViewBindings.findChildViewById(rootView, id);
      if (flMapAndReject == null) {
        break missingId;
      }

      id = R.id.flOrderDetailsText;
      FrameLayout flOrderDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (flOrderDetailsText == null) {
        break missingId;
      }

      id = R.id.ivDetailsExpand;
      AppCompatImageView ivDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsExpand == null) {
        break missingId;
      }

      id = R.id.ivDropOff;
      AppCompatImageView ivDropOff = ViewBindings.findChildViewById(rootView, id);
      if (ivDropOff == null) {
        break missingId;
      }

      id = R.id.ivPickUp;
      AppCompatImageView ivPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPickUp == null) {
        break missingId;
      }

      id = R.id.ivServiceLogo;
      AppCompatImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMapContainer == null) {
        break missingId;
      }

      id = R.id.llDetailImage;
      LinearLayout llDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (llDetailImage == null) {
        break missingId;
      }

      id = R.id.llDetailsExpand;
      LinearLayout llDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsExpand == null) {
        break missingId;
      }

      id = R.id.llDropOffLocation;
      LinearLayout llDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (llDropOffLocation == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.llLocationDetails;
      LinearLayout llLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDetails == null) {
        break missingId;
      }

      id = R.id.llNavigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.llOrderDetails;
      LinearLayout llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.llOrderDetailsRoot;
      LinearLayout llOrderDetailsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailsRoot == null) {
        break missingId;
      }

      id = R.id.llOtherValues;
      // The assigned type must match the layout's class; ViewBindings returns the found view
      // unchecked, so a type mismatch surfaces here as a ClassCastException.
      LinearLayoutCompat llOtherValues = ViewBindings.findChildViewById(rootView, id);
      if (llOtherValues == null) {
        break missingId;
      }

      id = R.id.llPickUpLocation;
      LinearLayout llPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpLocation == null) {
        break missingId;
      }

      id = R.id.llTextParent;
      LinearLayout llTextParent = ViewBindings.findChildViewById(rootView, id);
      if (llTextParent == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailLabel;
      AppCompatTextView orderDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLabel == null) {
        break missingId;
      }

      id = R.id.pgUserFeedback;
      ProgressBar pgUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (pgUserFeedback == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAcceptDescription;
      AppCompatTextView tvAcceptDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptDescription == null) {
        break missingId;
      }

      id = R.id.tvAcceptDescriptionProgress;
      // Looked up as a ProgressBar, matching its field type regardless of the text-view prefix in
      // its name.
      ProgressBar tvAcceptDescriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptDescriptionProgress == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceDropOff;
      AppCompatTextView tvDistanceDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDropOff == null) {
        break missingId;
      }

      id = R.id.tvDistanceDropOffSuffixLabel;
      AppCompatTextView tvDistanceDropOffSuffixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDropOffSuffixLabel == null) {
        break missingId;
      }

      id = R.id.tvDistancePickup;
      AppCompatTextView tvDistancePickup = ViewBindings.findChildViewById(rootView, id);
      if (tvDistancePickup == null) {
        break missingId;
      }

      id = R.id.tvDropOffLocation;
      AppCompatTextView tvDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffLocation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEarnings;
      AppCompatTextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tvLocationTypeDropOff;
      AppCompatTextView tvLocationTypeDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTypeDropOff == null) {
        break missingId;
      }

      id = R.id.tvLocationTypePickup;
      AppCompatTextView tvLocationTypePickup = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTypePickup == null) {
        break missingId;
      }

      id = R.id.tvMenuItems;
      AppCompatTextView tvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItems == null) {
        break missingId;
      }

      // The id here differs in name from the tvDirect field it fills; keep the two in step when
      // editing either the layout or this lookup.
      id = R.id.tvPrilariaDirect;
      AppCompatTextView tvDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDirect == null) {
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

      id = R.id.tvPaymentInfo;
      AppCompatTextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvPickupLocation;
      AppCompatTextView tvPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupLocation == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout, and the argument list must
      // keep the constructor's order, since a swap between views of the same type compiles
      // silently.
      return new SendOfferRecruitedCourierBinding((FrameLayout) rootView, btnAcceptOrder,
          btnMaxOfferValue, btnMidOfferValue, btnReject, cvBonusInformation, cvOrderDetails,
          dataComposeView, earningBonusDivider, flLoading, flMapAndReject, flOrderDetailsText,
          ivDetailsExpand, ivDropOff, ivPickUp, ivServiceLogo, layMapContainer, llDetailImage,
          llDetailsExpand, llDropOffLocation, llDuration, llLocationDetails, llNavigation,
          llOrderDetails, llOrderDetailsRoot, llOtherValues, llPickUpLocation, llTextParent, llTitle,
          orderDetailLabel, pgUserFeedback, rvImages, tvAcceptDescription,
          tvAcceptDescriptionProgress, tvBonus, tvDistance, tvDistanceDropOff,
          tvDistanceDropOffSuffixLabel, tvDistancePickup, tvDropOffLocation, tvDuration, tvEarnings,
          tvLocationTypeDropOff, tvLocationTypePickup, tvMenuItems, tvDirect, tvOrderDetails,
          tvOrderId, tvPaymentInfo, tvPickupLocation, tvShopName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception reads
    // Missing required view with ID: followed by a name ending in id/ and the view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
