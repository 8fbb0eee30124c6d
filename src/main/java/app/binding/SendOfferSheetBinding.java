/*
 * Binds the bottomsheet_send_offer layout: a LinearLayout root with buttons, frame containers,
 * linear sections, two RecyclerViews, plain, AppCompat and checked text views, and one included
 * sub-layout bound by ReviewItemBinding. inflate creates the tree and passes its root to bind.
 * bind resolves thirty child IDs one at a time in a fixed order and stops at the first absent one
 * with a NullPointerException carrying its resource name. Only when all are found does the private
 * constructor store them, with the root kept privately and also as rootContainer, so a returned
 * binding has no null field.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class SendOfferSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so the layout must provide that class under this ID; a view of
   * another class fails the cast in bind.
   */
  @NonNull
  public final MaterialButton btnOtherOffer;

  @NonNull
  public final MaterialButton btnSendPreDefined;

  /**
   * FrameLayout, like flOrderDetails and layMapContainer; the binding only exposes these
   * containers and puts nothing into them.
   */
  @NonNull
  public final FrameLayout flMapView;

  @NonNull
  public final FrameLayout flOrderDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDetailsExpand;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final FrameLayout layMapContainer;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * Not a child: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llDeliveryCost;

  @NonNull
  public final LinearLayout llDetailImage;

  @NonNull
  public final LinearLayout llDetailsAndMap;

  @NonNull
  public final LinearLayout llDetailsExpand;

  @NonNull
  public final LinearLayout llPreDefineValues;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvSteps;

  /**
   * Declared as AppCompatCheckedTextView, like tvOrderSubTotal and tvOrderSubTotalLabel; the
   * layout's view under each of these IDs must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckedTextView tvDeliveryCost;

  @NonNull
  public final AppCompatTextView tvOrderDetails;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatCheckedTextView tvOrderSubTotal;

  @NonNull
  public final AppCompatCheckedTextView tvOrderSubTotalLabel;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * A nested binding, not a view: it is built from the view found under the viewUserInfo ID, so
   * this field's name does not match any ID looked up here.
   */
  @NonNull
  public final ReviewItemBinding userInfo;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llOfferStatus;

  @NonNull
  public final TextView tvOfferStatus;

  /**
   * Private, so instances come only from bind. The parameter order must match the call in bind
   * exactly, because many neighbouring parameters share a type, and a swap would still compile but
   * wire the wrong view to a field.
   */
  private SendOfferSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOtherOffer, @NonNull MaterialButton btnSendPreDefined,
      @NonNull FrameLayout flMapView, @NonNull FrameLayout flOrderDetails, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivDetailsExpand, @NonNull ImageView ivShopIcon,
      @NonNull FrameLayout layMapContainer, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout llDeliveryCost,
      @NonNull LinearLayout llDetailImage, @NonNull LinearLayout llDetailsAndMap,
      @NonNull LinearLayout llDetailsExpand, @NonNull LinearLayout llPreDefineValues,
      @NonNull LinearLayout llUserInfo, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvSteps, @NonNull AppCompatCheckedTextView tvDeliveryCost,
      @NonNull AppCompatTextView tvOrderDetails, @NonNull AppCompatTextView tvOrderId,
      @NonNull AppCompatCheckedTextView tvOrderSubTotal,
      @NonNull AppCompatCheckedTextView tvOrderSubTotalLabel, @NonNull AppCompatTextView tvReport,
      @NonNull AppCompatTextView tvShopName, @NonNull ReviewItemBinding userInfo,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llOfferStatus, @NonNull TextView tvOfferStatus) {
    // Stores references only, with no checks, since bind has already rejected any null.
    this.rootView = rootView;
    this.btnOtherOffer = btnOtherOffer;
    this.btnSendPreDefined = btnSendPreDefined;
    this.flMapView = flMapView;
    this.flOrderDetails = flOrderDetails;
    this.ivBack = ivBack;
    this.ivDetailsExpand = ivDetailsExpand;
    this.ivShopIcon = ivShopIcon;
    this.layMapContainer = layMapContainer;
    this.llBack = llBack;
    this.llBottomContainer = llBottomContainer;
    this.rootContainer = rootContainer;
    this.llDeliveryCost = llDeliveryCost;
    this.llDetailImage = llDetailImage;
    this.llDetailsAndMap = llDetailsAndMap;
    this.llDetailsExpand = llDetailsExpand;
    this.llPreDefineValues = llPreDefineValues;
    this.llUserInfo = llUserInfo;
    this.rvImages = rvImages;
    this.rvSteps = rvSteps;
    this.tvDeliveryCost = tvDeliveryCost;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderId = tvOrderId;
    this.tvOrderSubTotal = tvOrderSubTotal;
    this.tvOrderSubTotalLabel = tvOrderSubTotalLabel;
    this.tvReport = tvReport;
    this.tvShopName = tvShopName;
    this.userInfo = userInfo;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llDetails = llDetails;
    this.llOfferStatus = llOfferStatus;
    this.tvOfferStatus = tvOfferStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendOfferSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendOfferSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_send_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root either way; because attaching comes first, a missing view
    // throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static SendOfferSheetBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOtherOffer;
      // Lookups run top to bottom and the first null jumps to the exception below, so this order
      // decides which ID is reported when several are missing.
      MaterialButton btnOtherOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherOffer == null) {
        break missingId;
      }

      id = R.id.btnSendPreDefined;
      MaterialButton btnSendPreDefined = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPreDefined == null) {
        break missingId;
      }

      id = R.id.flMapView;
      FrameLayout flMapView = ViewBindings.findChildViewById(rootView, id);
      if (flMapView == null) {
        break missingId;
      }

      id = R.id.flOrderDetails;
      FrameLayout flOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (flOrderDetails == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetailsExpand;
      AppCompatImageView ivDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsExpand == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMapContainer == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's descendants and never matches the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, after the first ten lookups.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.llDeliveryCost;
      LinearLayout llDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryCost == null) {
        break missingId;
      }

      id = R.id.llDetailImage;
      LinearLayout llDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (llDetailImage == null) {
        break missingId;
      }

      id = R.id.llDetailsAndMap;
      LinearLayout llDetailsAndMap = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsAndMap == null) {
        break missingId;
      }

      id = R.id.llDetailsExpand;
      LinearLayout llDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsExpand == null) {
        break missingId;
      }

      id = R.id.llPreDefineValues;
      LinearLayout llPreDefineValues = ViewBindings.findChildViewById(rootView, id);
      if (llPreDefineValues == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // Only located here; the binding sets up no adapter or layout manager for either list.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvSteps;
      RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCost;
      AppCompatCheckedTextView tvDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCost == null) {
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

      id = R.id.tvOrderSubTotal;
      AppCompatCheckedTextView tvOrderSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSubTotal == null) {
        break missingId;
      }

      id = R.id.tvOrderSubTotalLabel;
      AppCompatCheckedTextView tvOrderSubTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSubTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.viewUserInfo;
      // Found as a plain View because only its existence is checked here; ReviewItemBinding.bind
      // then resolves the views inside the included layout.
      View viewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfo == null) {
        break missingId;
      }
      // This nested bind runs before the last four lookups, so if it throws,
      // llDescriptionContainer and the rest are never checked.
      ReviewItemBinding userInfo = ReviewItemBinding.bind(viewUserInfo);

      id = R.id.llDescriptionContainer;
      LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llOfferStatus;
      LinearLayout llOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOfferStatus == null) {
        break missingId;
      }

      id = R.id.tvOfferStatus;
      // Declared as a plain TextView, unlike the AppCompat text fields, so any TextView subclass
      // under this ID is accepted.
      TextView tvOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferStatus == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters; the root appears twice, as rootView
      // and as rootContainer, and userInfo carries the nested binding rather than the viewUserInfo
      // view.
      return new SendOfferSheetBinding((LinearLayout) rootView, btnOtherOffer, btnSendPreDefined,
          flMapView, flOrderDetails, ivBack, ivDetailsExpand, ivShopIcon, layMapContainer, llBack,
          llBottomContainer, rootContainer, llDeliveryCost, llDetailImage, llDetailsAndMap,
          llDetailsExpand, llPreDefineValues, llUserInfo, rvImages, rvSteps, tvDeliveryCost,
          tvOrderDetails, tvOrderId, tvOrderSubTotal, tvOrderSubTotalLabel, tvReport, tvShopName,
          userInfo, llDescriptionContainer, llDetails, llOfferStatus, tvOfferStatus);
    }
    // For example, with llDetails and tvOfferStatus both absent, the checks stop at llDetails, so
    // id still holds R.id.llDetails, and getResourceName turns it into its full package:id/name
    // form for the message. An exception thrown by ReviewItemBinding.bind passes straight out of
    // bind and never reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
