/*
 * Binds the large store row layout, giving typed access to its images, texts, guidelines and six
 * included sub-layouts. inflate creates the row from its layout resource and passes the root to
 * bind, while code that already holds a row view can call bind directly. bind walks the required
 * ids in a fixed order and wraps each included layout in the binding class of its field. The
 * included layouts are discount, subscription icon, offer details, free delivery, gold bar
 * discount and menu pricing. The instance is built only when every lookup succeeds, and the first
 * missing id stops the walk and is thrown as a NullPointerException with its resource name.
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

public final class RowStoreItemBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root: bind assigns the root view itself here, so this view is
   * never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Wraps the child found under the discountDetailsView id; the field name differs from the id, so
   * search the layout for discountDetailsView when changing it.
   */
  @NonNull
  public final DiscountBinding discountDetails;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The included subscription icon layout, held as its binding rather than as a raw view.
   */
  @NonNull
  public final SubscriptionIconBinding iSubscriptionIcon;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivStoreImage;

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

  /**
   * These three included rows use different binding types (SingleTextViewBinding2,
   * TextViewBinding, SingleTextBinding). Each is built by that class's bind from the view under
   * its id, so the type must match the layout included there.
   */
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

  /**
   * Private; reached only from bind after all lookups succeed, with arguments in field order.
   */
  private RowStoreItemBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DiscountBinding discountDetails,
      @NonNull Guideline endGuideline, @NonNull SubscriptionIconBinding iSubscriptionIcon,
      @NonNull ImageView ivCar, @NonNull ImageView ivShop, @NonNull ImageView ivStoreImage,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llOfferView,
      @NonNull LinearLayout llOpenTiming, @NonNull OfferDetailsBinding offerDetailsView,
      @NonNull Guideline offerGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceKm,
      @NonNull SingleTextViewBinding2 tvFreeDelivery, @NonNull TextViewBinding tvGoldBarDiscount,
      @NonNull TextView tvOpensAt, @NonNull AppCompatTextView tvRating,
      @NonNull TextView tvStoreClosed, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreStatus, @NonNull SingleTextBinding tvTrueMenuPricing) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discountDetails = discountDetails;
    this.endGuideline = endGuideline;
    this.iSubscriptionIcon = iSubscriptionIcon;
    this.ivCar = ivCar;
    this.ivShop = ivShop;
    this.ivStoreImage = ivStoreImage;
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
   * Only the three-argument overload exists here, so callers must supply a parent (or null) and
   * the attach flag explicitly.
   */
  @NonNull
  public static RowStoreItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the row's own root. Attaching, when
    // requested, happens through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.row_store_item_big_new_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreItemBigBinding bind(@NonNull View rootView) {
    // Holds the id under test; after a break it identifies the missing view.
    int id;
    missingId: {
      // The root doubles as contentLayout, so this cast runs before any lookup. If the root is not
      // a ConstraintLayout, it fails with ClassCastException rather than the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Included layouts are looked up as plain Views, checked for null and only then bound. The
      // same pattern repeats for the subscription icon, offer details, free delivery, gold bar
      // discount and menu pricing.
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
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      SubscriptionIconBinding binding_iSubscriptionIcon = SubscriptionIconBinding.bind(iSubscriptionIcon);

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

      id = R.id.ivStoreImage;
      ImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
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

      id = R.id.offerDetailsView;
      View offerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsView == null) {
        break missingId;
      }
      OfferDetailsBinding binding_offerDetailsView = OfferDetailsBinding.bind(offerDetailsView);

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
      SingleTextViewBinding2 binding_tvFreeDelivery = SingleTextViewBinding2.bind(tvFreeDelivery);

      id = R.id.tvGoldBarDiscount;
      View tvGoldBarDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBarDiscount == null) {
        break missingId;
      }
      TextViewBinding binding_tvGoldBarDiscount = TextViewBinding.bind(tvGoldBarDiscount);

      id = R.id.tvOpensAt;
      TextView tvOpensAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpensAt == null) {
        break missingId;
      }

      id = R.id.tvRating;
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
      SingleTextBinding binding_tvTrueMenuPricing = SingleTextBinding.bind(tvTrueMenuPricing);

      // rootView and contentLayout are passed as the same object, so getRoot() and the
      // contentLayout field return one view.
      return new RowStoreItemBigBinding((ConstraintLayout) rootView, contentLayout,
          discountDetails, endGuideline, binding_iSubscriptionIcon, ivCar, ivShop, ivStoreImage,
          llDistance, llOfferView, llOpenTiming, binding_offerDetailsView, offerGuideline,
          startGuideline, tvDistance, tvDistanceKm, binding_tvFreeDelivery, binding_tvGoldBarDiscount,
          tvOpensAt, tvRating, tvStoreClosed, tvStoreName, tvStoreStatus, binding_tvTrueMenuPricing);
    }
    // Reports the first missing id in check order. For example, if both ivCar and tvRating are
    // absent, the message names ivCar, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
