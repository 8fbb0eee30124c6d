/*
 * Gives typed access to the views of the activity_buyer_full_map layout. Either inflate method
 * builds the view tree and hands it to bind, which looks up each required child by resource id and
 * passes them all to the private constructor. The first absent child stops the lookup and raises a
 * NullPointerException naming it, so an instance exists only when every field is set. The
 * bonusAndCourierView child is wrapped by CourierBonusBinding.bind, so that card's own required
 * children are checked in the same call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.order.buyer.BuyerOrderStateIndicatorView;

/**
 * Holds references only; the views stay in the tree returned by getRoot.
 */
public final class BuyerFullMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the child found under id bonusAndCourierView, not the raw view.
   */
  @NonNull
  public final CourierBonusBinding bonusAndCourier;

  @NonNull
  public final CardView cvHelp;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flHelp;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FrameLayout layMapContainer;

  /**
   * Looked up under id mcvBonusCourierView, which differs from the field name.
   */
  @NonNull
  public final MaterialCardView mcvBonusCourier;

  @NonNull
  public final MaterialCardView mcvOrderStatus;

  @NonNull
  public final BuyerOrderStateIndicatorView orderStateView;

  @NonNull
  public final ProgressBar pbPending;

  @NonNull
  public final AppCompatTextView tvHelp;

  private BuyerFullMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourierBonusBinding bonusAndCourier, @NonNull CardView cvHelp,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flHelp,
      @NonNull AppCompatImageView imgClose, @NonNull FrameLayout layMapContainer,
      @NonNull MaterialCardView mcvBonusCourier, @NonNull MaterialCardView mcvOrderStatus,
      @NonNull BuyerOrderStateIndicatorView orderStateView, @NonNull ProgressBar pbPending,
      @NonNull AppCompatTextView tvHelp) {
    this.rootView = rootView;
    this.bonusAndCourier = bonusAndCourier;
    this.cvHelp = cvHelp;
    this.flBack = flBack;
    this.flHelp = flHelp;
    this.imgClose = imgClose;
    this.layMapContainer = layMapContainer;
    this.mcvBonusCourier = mcvBonusCourier;
    this.mcvOrderStatus = mcvOrderStatus;
    this.orderStateView = orderStateView;
    this.pbPending = pbPending;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static BuyerFullMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still takes layout params from parent but returns the
    // layout's own root, which bind then casts to ConstraintLayout. The root is added to parent
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_buyer_full_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerFullMapBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be searched, so after a break it names the
    // first view that was absent.
    int id;
    missingId: {
      id = R.id.bonusAndCourierView;
      // findChildViewById searches only the subtrees of rootView's direct children, in child
      // order, and returns the first match. It returns null when rootView is not a ViewGroup or
      // nothing matches, and the root's own id is never matched.
      View bonusAndCourier = ViewBindings.findChildViewById(rootView, id);
      if (bonusAndCourier == null) {
        break missingId;
      }
      // A missing view inside the courier card throws from CourierBonusBinding.bind and passes
      // straight out of this method, naming that inner id rather than one from this layout.
      CourierBonusBinding binding_bonusAndCourier = CourierBonusBinding.bind(bonusAndCourier);

      id = R.id.cvHelp;
      // The result type is inferred from the variable, so a view of an incompatible class under
      // this id throws ClassCastException here rather than giving null.
      CardView cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flHelp;
      FrameLayout flHelp = ViewBindings.findChildViewById(rootView, id);
      if (flHelp == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMapContainer == null) {
        break missingId;
      }

      id = R.id.mcvBonusCourierView;
      MaterialCardView mcvBonusCourier = ViewBindings.findChildViewById(rootView, id);
      if (mcvBonusCourier == null) {
        break missingId;
      }

      id = R.id.mcvOrderStatus;
      MaterialCardView mcvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcvOrderStatus == null) {
        break missingId;
      }

      id = R.id.orderStateView;
      BuyerOrderStateIndicatorView orderStateView = ViewBindings.findChildViewById(rootView, id);
      if (orderStateView == null) {
        break missingId;
      }

      id = R.id.pbPending;
      ProgressBar pbPending = ViewBindings.findChildViewById(rootView, id);
      if (pbPending == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout. Otherwise this cast throws
      // ClassCastException, but only after all eleven lookups have passed.
      return new BuyerFullMapBinding((ConstraintLayout) rootView, binding_bonusAndCourier, cvHelp,
          flBack, flHelp, imgClose, layMapContainer, mcvBonusCourier, mcvOrderStatus, orderStateView,
          pbPending, tvHelp);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing tvHelp yields a message ending in id/tvHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
