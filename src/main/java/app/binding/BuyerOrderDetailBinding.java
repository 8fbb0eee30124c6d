/*
 * Holds typed references to the buyer order detail screen's views, resolved once from the
 * activity_buyer_order_detail layout. Either inflate method inflates that layout, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up every required child by id in
 * a fixed order and wraps each included sub-layout in its own binding class. It either returns a
 * populated instance or throws as soon as one of its lookups returns null, so no instance is built
 * from a partial tree. The private constructor only copies its arguments into final fields, so
 * each instance is a fixed set of references into one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;
import com.prilaria.order.buyer.BuyerOrderStateIndicatorView;

public final class BuyerOrderDetailBinding implements ViewBinding {

  /**
   * Root of the inflated tree. It is private, so outside code reaches it only through getRoot, and
   * the public content field refers to this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * A binding object for the included layout found under bonusAndCourierView, not the view itself;
   * that layout's children are reached through it.
   */
  public final CourierBonusBinding bonusAndCourierBinding;

  /**
   * Button found under btnReOrder. It is non-null once bind returns, because bind stops and throws
   * when this lookup returns null.
   */
  public final CircularProgressButton reOrderButton;

  /**
   * Not a child lookup: bind stores the root itself here, so content and getRoot return one
   * object, and changes made through either act on the whole screen.
   */
  public final ConstraintLayout content;

  /**
   * LinearLayout found under courierAssignmentContainer. It is distinct from the included layout
   * wrapped by courierAssignmentBinding, which is found under courierAssignmentLayout.
   */
  public final LinearLayout courierAssignmentContainer;

  public final CourierSearchBinding courierAssignmentBinding;

  public final MaterialCardView bonusCourierCard;

  public final MaterialCardView orderDetailsCard;

  public final MaterialCardView orderReceiptCard;

  public final MaterialCardView orderStateCard;

  public final MaterialCardView receiptDownloadCard;

  /**
   * shadowCard1 to shadowCard4 come from the ids cvShadow1 to cvShadow4, and all four must exist
   * for bind to return.
   */
  public final MaterialCardView shadowCard1;

  public final MaterialCardView shadowCard2;

  public final MaterialCardView shadowCard3;

  public final MaterialCardView shadowCard4;

  /**
   * ConstraintLayout Group found under groupData. Setting a Group's visibility applies it to every
   * view the Group references in the layout, so one call can show or hide several views.
   */
  public final Group dataGroup;

  /**
   * The courier and service rating containers are FrameLayouts found under
   * layRatingContainerCourier and layRatingContainerService.
   */
  public final FrameLayout courierRatingContainer;

  public final FrameLayout serviceRatingContainer;

  public final LinearLayout animationLayout;

  public final LinearLayout animationSubLayout;

  public final LinearLayout detailsLayout;

  /**
   * bind reads the view under llReorderUnavailable as a plain View and hands it to
   * ReorderUnavailableBinding, so typed access to its children goes only through this binding.
   */
  public final ReorderUnavailableBinding reorderUnavailableBinding;

  public final LinearLayout waitingForOfferLayout;

  /**
   * Lottie animation view found under loaderView, kept as the concrete LottieAnimationView type so
   * animation calls need no cast.
   */
  public final LottieAnimationView loaderView;

  public final ChatContainerBinding orderChatBinding;

  public final OrderDetailsBinding3 orderDetailBinding;

  public final PaymentReceiptBinding orderReceiptBinding;

  public final BuyerOrderStateIndicatorView orderStateView;

  public final BonusOfferBinding pendingOfferBinding;

  public final DownloadReceiptBinding receiptDownloadBinding;

  public final FrameLayout scrollContainer;

  public final Toolbar toolbar;

  /**
   * HelpCardBinding over the include found under viewToolbar. It is a different object from the
   * toolbar field, which is found under toolbar.
   */
  public final HelpCardBinding viewToolbarBinding;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into its final
   * field without checks, relying on bind to have rejected absent views first.
   */
  private BuyerOrderDetailBinding(ConstraintLayout rootView,
      CourierBonusBinding bonusAndCourierBinding, CircularProgressButton reOrderButton,
      ConstraintLayout content, LinearLayout courierAssignmentContainer,
      CourierSearchBinding courierAssignmentBinding, MaterialCardView bonusCourierCard,
      MaterialCardView orderDetailsCard, MaterialCardView orderReceiptCard,
      MaterialCardView orderStateCard, MaterialCardView receiptDownloadCard,
      MaterialCardView shadowCard1, MaterialCardView shadowCard2, MaterialCardView shadowCard3,
      MaterialCardView shadowCard4, Group dataGroup, FrameLayout courierRatingContainer,
      FrameLayout serviceRatingContainer, LinearLayout animationLayout,
      LinearLayout animationSubLayout, LinearLayout detailsLayout,
      ReorderUnavailableBinding reorderUnavailableBinding, LinearLayout waitingForOfferLayout,
      LottieAnimationView loaderView, ChatContainerBinding orderChatBinding,
      OrderDetailsBinding3 orderDetailBinding, PaymentReceiptBinding orderReceiptBinding,
      BuyerOrderStateIndicatorView orderStateView, BonusOfferBinding pendingOfferBinding,
      DownloadReceiptBinding receiptDownloadBinding, FrameLayout scrollContainer, Toolbar toolbar,
      HelpCardBinding viewToolbarBinding) {
    this.rootView = rootView;
    this.bonusAndCourierBinding = bonusAndCourierBinding;
    this.reOrderButton = reOrderButton;
    this.content = content;
    this.courierAssignmentContainer = courierAssignmentContainer;
    this.courierAssignmentBinding = courierAssignmentBinding;
    this.bonusCourierCard = bonusCourierCard;
    this.orderDetailsCard = orderDetailsCard;
    this.orderReceiptCard = orderReceiptCard;
    this.orderStateCard = orderStateCard;
    this.receiptDownloadCard = receiptDownloadCard;
    this.shadowCard1 = shadowCard1;
    this.shadowCard2 = shadowCard2;
    this.shadowCard3 = shadowCard3;
    this.shadowCard4 = shadowCard4;
    this.dataGroup = dataGroup;
    this.courierRatingContainer = courierRatingContainer;
    this.serviceRatingContainer = serviceRatingContainer;
    this.animationLayout = animationLayout;
    this.animationSubLayout = animationSubLayout;
    this.detailsLayout = detailsLayout;
    this.reorderUnavailableBinding = reorderUnavailableBinding;
    this.waitingForOfferLayout = waitingForOfferLayout;
    this.loaderView = loaderView;
    this.orderChatBinding = orderChatBinding;
    this.orderDetailBinding = orderDetailBinding;
    this.orderReceiptBinding = orderReceiptBinding;
    this.orderStateView = orderStateView;
    this.pendingOfferBinding = pendingOfferBinding;
    this.receiptDownloadBinding = receiptDownloadBinding;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.viewToolbarBinding = viewToolbarBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is attached nowhere and gets no layout
   * params from a parent; use the three-argument form when a parent is known.
   */
  public static BuyerOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent. A non-null parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_buyer_order_detail, parent, false);
    // Attaching is done by hand after inflation. parent is dereferenced only in this branch, so a
    // null parent is accepted only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all fields from an already inflated tree. Each step stores the id in id before
   * searching, so when a lookup returns null the labeled block is left with id still naming that
   * view, and the code after the block turns it into an exception. The return inside the block is
   * reached only when every lookup has succeeded.
   */
  public static BuyerOrderDetailBinding bind(View rootView) {
    int id;
    // A labeled block used as a single failure exit: each break missingId skips every later lookup
    // and jumps to the exception code below.
    missingId: {
      id = R.id.bonusAndCourierView;
      View bonusAndCourierView = ViewBindings.findChildViewById(rootView, id);
      if (bonusAndCourierView == null) {
        break missingId;
      }
      // The include is bound at once, so its inner views are resolved before the next id here is
      // searched.
      CourierBonusBinding bonusAndCourierBinding = CourierBonusBinding.bind(bonusAndCourierView);

      id = R.id.btnReOrder;
      CircularProgressButton btnReOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReOrder == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, after only bonusAndCourierView and btnReOrder
      // have been checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.courierAssignmentContainer;
      LinearLayout courierAssignmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (courierAssignmentContainer == null) {
        break missingId;
      }

      id = R.id.courierAssignmentLayout;
      View courierAssignmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierAssignmentLayout == null) {
        break missingId;
      }
      CourierSearchBinding courierAssignmentBinding = CourierSearchBinding.bind(courierAssignmentLayout);

      id = R.id.cvBonusCourier;
      MaterialCardView cvBonusCourier = ViewBindings.findChildViewById(rootView, id);
      if (cvBonusCourier == null) {
        break missingId;
      }

      id = R.id.cvOrderDetails;
      MaterialCardView cvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDetails == null) {
        break missingId;
      }

      id = R.id.cvOrderReceipt;
      MaterialCardView cvOrderReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderReceipt == null) {
        break missingId;
      }

      id = R.id.cvOrderStateView;
      MaterialCardView cvOrderStateView = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderStateView == null) {
        break missingId;
      }

      id = R.id.cvReceiptDownload;
      MaterialCardView cvReceiptDownload = ViewBindings.findChildViewById(rootView, id);
      if (cvReceiptDownload == null) {
        break missingId;
      }

      id = R.id.cvShadow1;
      MaterialCardView cvShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (cvShadow1 == null) {
        break missingId;
      }

      id = R.id.cvShadow2;
      MaterialCardView cvShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (cvShadow2 == null) {
        break missingId;
      }

      id = R.id.cvShadow3;
      MaterialCardView cvShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (cvShadow3 == null) {
        break missingId;
      }

      id = R.id.cvShadow4;
      MaterialCardView cvShadow4 = ViewBindings.findChildViewById(rootView, id);
      if (cvShadow4 == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.layRatingContainerCourier;
      FrameLayout layRatingContainerCourier = ViewBindings.findChildViewById(rootView, id);
      if (layRatingContainerCourier == null) {
        break missingId;
      }

      id = R.id.layRatingContainerService;
      FrameLayout layRatingContainerService = ViewBindings.findChildViewById(rootView, id);
      if (layRatingContainerService == null) {
        break missingId;
      }

      id = R.id.llAnimation;
      LinearLayout llAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llAnimation == null) {
        break missingId;
      }

      id = R.id.llAnimationSubGroup;
      LinearLayout llAnimationSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAnimationSubGroup == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llReorderUnavailable;
      View llReorderUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (llReorderUnavailable == null) {
        break missingId;
      }
      ReorderUnavailableBinding reorderUnavailableBinding = ReorderUnavailableBinding.bind(llReorderUnavailable);

      id = R.id.llWaitingForOffer;
      LinearLayout llWaitingForOffer = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingForOffer == null) {
        break missingId;
      }

      id = R.id.loaderView;
      LottieAnimationView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.orderChatView;
      View orderChatView = ViewBindings.findChildViewById(rootView, id);
      if (orderChatView == null) {
        break missingId;
      }
      ChatContainerBinding orderChatBinding = ChatContainerBinding.bind(orderChatView);

      id = R.id.orderDetailView;
      View orderDetailView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailView == null) {
        break missingId;
      }
      OrderDetailsBinding3 orderDetailBinding = OrderDetailsBinding3.bind(orderDetailView);

      id = R.id.orderReceiptView;
      View orderReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptView == null) {
        break missingId;
      }
      PaymentReceiptBinding orderReceiptBinding = PaymentReceiptBinding.bind(orderReceiptView);

      id = R.id.orderStateView;
      // Unlike the included layouts, this id is cast straight to BuyerOrderStateIndicatorView with
      // no nested binding.
      BuyerOrderStateIndicatorView orderStateView = ViewBindings.findChildViewById(rootView, id);
      if (orderStateView == null) {
        break missingId;
      }

      id = R.id.pendingOfferView;
      View pendingOfferView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOfferView == null) {
        break missingId;
      }
      BonusOfferBinding pendingOfferBinding = BonusOfferBinding.bind(pendingOfferView);

      id = R.id.receiptDownloadView;
      View receiptDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (receiptDownloadView == null) {
        break missingId;
      }
      DownloadReceiptBinding receiptDownloadBinding = DownloadReceiptBinding.bind(receiptDownloadView);

      id = R.id.scrollContainer;
      FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      HelpCardBinding viewToolbarBinding = HelpCardBinding.bind(viewToolbar);

      // Reached only after all 31 lookups succeed. rootView is cast again here, and the same
      // object is passed as both the root and content.
      return new BuyerOrderDetailBinding((ConstraintLayout) rootView, bonusAndCourierBinding,
          btnReOrder, content, courierAssignmentContainer, courierAssignmentBinding, cvBonusCourier,
          cvOrderDetails, cvOrderReceipt, cvOrderStateView, cvReceiptDownload, cvShadow1, cvShadow2,
          cvShadow3, cvShadow4, groupData, layRatingContainerCourier, layRatingContainerService,
          llAnimation, llAnimationSubGroup, llDetails, reorderUnavailableBinding,
          llWaitingForOffer, loaderView, orderChatBinding, orderDetailBinding, orderReceiptBinding,
          orderStateView, pendingOfferBinding, receiptDownloadBinding, scrollContainer, toolbar,
          viewToolbarBinding);
    }
    // id still holds the last id tried, so only the first absent view is named. For example, if
    // btnReOrder is not found, the message ends with its full resource name (package, type and
    // entry name), and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. An absent view shows up at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
