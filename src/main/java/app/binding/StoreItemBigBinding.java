/*
 * Gives typed access to a large store row whose root is a MaterialCardView. The row holds a
 * store-info ConstraintLayout, car, discount and shop icons, a store image, layouts for discount,
 * distance, offer and store details, three guidelines and seven text views for discount, distance,
 * distanceKm, offer details, rating, store name and status. inflate inflates the row layout and
 * passes its root to bind. bind looks the nineteen children up in a fixed nested order, stopping
 * with a NullPointerException that names the first missing one. The root itself is stored twice,
 * as rootCard and as cardView, and the binding is built only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemBigBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as cardView, since bind casts the one incoming view for
   * both.
   */
  private final MaterialCardView rootCard;

  public final ConstraintLayout storeInfo;

  /**
   * Not looked up as a child; it is the root view cast to MaterialCardView, so it can never be the
   * missing view.
   */
  public final MaterialCardView cardView;

  public final Guideline endGuideline;

  public final AppCompatImageView carIcon;

  public final AppCompatImageView discountIcon;

  public final AppCompatImageView shopIcon;

  public final AppCompatImageView storeImage;

  public final LinearLayout discountLayout;

  public final LinearLayout distanceLayout;

  /**
   * These two are LinearLayoutCompat, which does not extend LinearLayout, so the layout must use
   * that exact class or the casts in bind fail with ClassCastException.
   */
  public final LinearLayoutCompat offerLayout;

  public final LinearLayoutCompat storeDetailsLayout;

  public final Guideline offerGuideline;

  public final Guideline startGuideline;

  public final AppCompatTextView discountText;

  public final AppCompatTextView distanceText;

  public final AppCompatTextView distanceKmText;

  public final AppCompatTextView offerDetailsText;

  public final AppCompatTextView ratingText;

  public final AppCompatTextView storeNameText;

  public final AppCompatTextView storeStatusText;

  private StoreItemBigBinding(final MaterialCardView rootCard, final ConstraintLayout storeInfo,
      final MaterialCardView cardView, final Guideline endGuideline,
      final AppCompatImageView carIcon, final AppCompatImageView discountIcon,
      final AppCompatImageView shopIcon, final AppCompatImageView storeImage,
      final LinearLayout discountLayout, final LinearLayout distanceLayout,
      final LinearLayoutCompat offerLayout, final LinearLayoutCompat storeDetailsLayout,
      final Guideline offerGuideline, final Guideline startGuideline,
      final AppCompatTextView discountText, final AppCompatTextView distanceText,
      final AppCompatTextView distanceKmText, final AppCompatTextView offerDetailsText,
      final AppCompatTextView ratingText, final AppCompatTextView storeNameText,
      final AppCompatTextView storeStatusText) {
    this.rootCard = rootCard;
    this.storeInfo = storeInfo;
    this.cardView = cardView;
    this.endGuideline = endGuideline;
    this.carIcon = carIcon;
    this.discountIcon = discountIcon;
    this.shopIcon = shopIcon;
    this.storeImage = storeImage;
    this.discountLayout = discountLayout;
    this.distanceLayout = distanceLayout;
    this.offerLayout = offerLayout;
    this.storeDetailsLayout = storeDetailsLayout;
    this.offerGuideline = offerGuideline;
    this.startGuideline = startGuideline;
    this.discountText = discountText;
    this.distanceText = distanceText;
    this.distanceKmText = distanceKmText;
    this.offerDetailsText = offerDetailsText;
    this.ratingText = ratingText;
    this.storeNameText = storeNameText;
    this.storeStatusText = storeStatusText;
  }

  public static StoreItemBigBinding bind(final View view) {
    int id;
    // The store-info lookup comes first, before the root is cast, so its absence is reported even
    // when the root has the wrong type.
    id = R.id.clStoreInfo;
    final ConstraintLayout storeInfo = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
    if (storeInfo != null) {
      // This cast runs only once store info is found, so from here on a root that is not a
      // MaterialCardView fails with ClassCastException instead of the missing-view error.
      final MaterialCardView cardView = (MaterialCardView)view;
      id = R.id.endGuideline;
      final Guideline endGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
      if (endGuideline != null) {
        id = R.id.ivCar;
        final AppCompatImageView carIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
        if (carIcon != null) {
          id = R.id.ivDiscount;
          final AppCompatImageView discountIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
          if (discountIcon != null) {
            id = R.id.ivShop;
            final AppCompatImageView shopIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (shopIcon != null) {
              id = R.id.ivStoreImage;
              final AppCompatImageView storeImage = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
              if (storeImage != null) {
                id = R.id.llDiscount;
                final LinearLayout discountLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (discountLayout != null) {
                  id = R.id.llDistance;
                  final LinearLayout distanceLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                  if (distanceLayout != null) {
                    id = R.id.llOfferView;
                    final LinearLayoutCompat offerLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
                    if (offerLayout != null) {
                      id = R.id.llStoreDetailsView;
                      final LinearLayoutCompat storeDetailsLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
                      if (storeDetailsLayout != null) {
                        id = R.id.offerGuideline;
                        final Guideline offerGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
                        if (offerGuideline != null) {
                          id = R.id.startGuideline;
                          final Guideline startGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
                          if (startGuideline != null) {
                            id = R.id.tvDiscount;
                            final AppCompatTextView discountText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                            if (discountText != null) {
                              id = R.id.tvDistance;
                              final AppCompatTextView distanceText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                              if (distanceText != null) {
                                id = R.id.tvDistanceKm;
                                final AppCompatTextView distanceKmText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                if (distanceKmText != null) {
                                  id = R.id.tvOfferDetails;
                                  final AppCompatTextView offerDetailsText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                  if (offerDetailsText != null) {
                                    id = R.id.tvRating;
                                    final AppCompatTextView ratingText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                    if (ratingText != null) {
                                      id = R.id.tvStoreName;
                                      final AppCompatTextView storeNameText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                      if (storeNameText != null) {
                                        id = R.id.tvStoreStatus;
                                        final AppCompatTextView storeStatusText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                        // Every child was found, so the only failure left is the
                                        // cast of view, which is the same object already cast for
                                        // cardView.
                                        if (storeStatusText != null) return new StoreItemBigBinding((MaterialCardView)view, storeInfo, cardView, endGuideline, carIcon, discountIcon, shopIcon, storeImage, discountLayout, distanceLayout, offerLayout, storeDetailsLayout, offerGuideline, startGuideline, discountText, distanceText, distanceKmText, offerDetailsText, ratingText, storeNameText, storeStatusText);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id holds the identifier of the first missing child, for example R.id.tvRating when the
    // rating text is absent; getResourceName turns it into the full package:type/entry name used
    // in the message.
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static StoreItemBigBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root comes back; a non-null parent
    // still supplies layout parameters, and the manual add below requires a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.row_store_item_big_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing child throws with the card already placed
    // inside parent.
    return bind(root);
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }
}
