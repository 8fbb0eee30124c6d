/*
 * Gives typed access to the views of one row layout for a store: name, status, opening time,
 * distance, rating, two images, three guidelines, and five nested bindings for included
 * sub-layouts such as discount and offer details. inflate creates the row from its layout and
 * passes the root to bind, which can also attach to a row view that already exists. bind treats
 * the root itself as constraintRoot, then looks up every child by id in field order and, for each
 * included sub-layout, hands the found view to that sub-layout's own bind. The first absent child
 * ends the lookups with a NullPointerException naming it, so a returned instance has all fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RowStoreItemSmallBinding implements ViewBinding {
  /**
   * Private reference to the root; constraintRoot below is the same object, exposed publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Built from the child whose id is discountDetailsView, so the field name differs from the id it
   * was found by.
   */
  @NonNull
  public final DiscountBinding discountDetails;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SubscriptionIconBinding iSubscriptionIcon;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llOfferView;

  @NonNull
  public final LinearLayout llOpenTiming;

  @NonNull
  public final OfferDetailsBinding offerDetailsView;

  @NonNull
  public final Guideline offerGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceKm;

  @NonNull
  public final SingleTextViewBinding2 tvFreeDelivery;

  @NonNull
  public final TextViewBinding tvGoldBarDiscount;

  @NonNull
  public final TextView tvOpensAt;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final TextView tvStoreClosed;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final SingleTextBinding tvTrueMenuPricing;

  private RowStoreItemSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull DiscountBinding discountDetails,
      @NonNull Guideline endGuideline, @NonNull SubscriptionIconBinding iSubscriptionIcon,
      @NonNull ImageView ivCar, @NonNull ImageView ivShop, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llOfferView, @NonNull LinearLayout llOpenTiming,
      @NonNull OfferDetailsBinding offerDetailsView, @NonNull Guideline offerGuideline,
      @NonNull Guideline startGuideline, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceKm, @NonNull SingleTextViewBinding2 tvFreeDelivery,
      @NonNull TextViewBinding tvGoldBarDiscount, @NonNull TextView tvOpensAt,
      @NonNull AppCompatTextView tvRating, @NonNull TextView tvStoreClosed,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreStatus,
      @NonNull SingleTextBinding tvTrueMenuPricing) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.discountDetails = discountDetails;
    this.endGuideline = endGuideline;
    this.iSubscriptionIcon = iSubscriptionIcon;
    this.ivCar = ivCar;
    this.ivShop = ivShop;
    this.llDistance = llDistance;
    this.llOfferView = llOfferView;
    this.llOpenTiming = llOpenTiming;
    this.offerDetailsView = offerDetailsView;
    this.offerGuideline = offerGuideline;
    this.startGuideline = startGuideline;
    this.tvDistance = tvDistance;
    this.tvDistanceKm = tvDistanceKm;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvGoldBarDiscount = tvGoldBarDiscount;
    this.tvOpensAt = tvOpensAt;
    this.tvRating = tvRating;
    this.tvStoreClosed = tvStoreClosed;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
    this.tvTrueMenuPricing = tvTrueMenuPricing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static RowStoreItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the row's own root, which bind requires
    // for its cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.row_store_item_small_new_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For each included sub-layout the child is first found as a plain View and checked for null,
   * then passed to its binding's bind; an exception from that call propagates and skips every
   * later lookup.
   */
  @NonNull
  public static RowStoreItemSmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the id being looked up, so the error after the block names the first absent
    // view; the order of lookups decides which one is reported when several are missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than a missing-view error.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // The layout id is discountDetailsView while the field is discountDetails; a missing-view
      // message would use the id's name.
      id = R.id.discountDetailsView;
      View discountDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsView == null) {
        break missingId;
      }
      DiscountBinding discountDetails = DiscountBinding.bind(discountDetailsView);

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iSubscriptionIcon;
      // Looked up as a plain View since only the sub-binding built from it is stored.
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      SubscriptionIconBinding iSubscriptionIconBinding = SubscriptionIconBinding.bind(iSubscriptionIcon);

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llOfferView;
      LinearLayout llOfferView = ViewBindings.findChildViewById(rootView, id);
      if (llOfferView == null) {
        break missingId;
      }

      id = R.id.llOpenTiming;
      LinearLayout llOpenTiming = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTiming == null) {
        break missingId;
      }

      // The id matches the field name, but the found view is wrapped by OfferDetailsBinding
      // instead of being stored directly.
      id = R.id.offerDetailsView;
      View offerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsView == null) {
        break missingId;
      }
      OfferDetailsBinding offerDetailsBinding = OfferDetailsBinding.bind(offerDetailsView);

      id = R.id.offerGuideline;
      Guideline offerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (offerGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceKm;
      TextView tvDistanceKm = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceKm == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      View tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }
      // Wrapped by SingleTextViewBinding2, a different class from SingleTextBinding2 and from the
      // SingleTextBinding used for tvTrueMenuPricing below; the three names are easy to confuse.
      SingleTextViewBinding2 tvFreeDeliveryBinding = SingleTextViewBinding2.bind(tvFreeDelivery);

      id = R.id.tvGoldBarDiscount;
      View tvGoldBarDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBarDiscount == null) {
        break missingId;
      }
      // Although named like a text view, this child is stored through TextViewBinding, so the
      // field is a binding object, not a TextView.
      TextViewBinding tvGoldBarDiscountBinding = TextViewBinding.bind(tvGoldBarDiscount);

      id = R.id.tvOpensAt;
      TextView tvOpensAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpensAt == null) {
        break missingId;
      }

      id = R.id.tvRating;
      // Declared as AppCompatTextView while the other texts here are plain TextView; the layout's
      // view must be that class or a subclass, or this assignment throws ClassCastException.
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvStoreClosed;
      TextView tvStoreClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreClosed == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreStatus;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tvTrueMenuPricing;
      View tvTrueMenuPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueMenuPricing == null) {
        break missingId;
      }
      SingleTextBinding tvTrueMenuPricingBinding = SingleTextBinding.bind(tvTrueMenuPricing);

      // rootView is passed twice, once as the private root and once as constraintRoot, so both
      // fields refer to one object.
      return new RowStoreItemSmallBinding((ConstraintLayout) rootView, constraintRoot,
          discountDetails, endGuideline, iSubscriptionIconBinding, ivCar, ivShop, llDistance,
          llOfferView, llOpenTiming, offerDetailsBinding, offerGuideline, startGuideline,
          tvDistance, tvDistanceKm, tvFreeDeliveryBinding, tvGoldBarDiscountBinding, tvOpensAt,
          tvRating, tvStoreClosed, tvStoreName, tvStoreStatus, tvTrueMenuPricingBinding);
    }
    // Reached only after a break; for example, if llOfferView is absent, the lookups from
    // llOpenTiming onward are skipped and the message ends with llOfferView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
