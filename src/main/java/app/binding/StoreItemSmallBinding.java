/*
 * Wraps the views of the R.layout.row_store_item_small_new layout in typed fields under a
 * MaterialCardView root. inflate builds the tree and passes its root to bind, which fills the
 * fields in a fixed order. bind returns a complete instance or throws NullPointerException naming
 * the first required id that was not found. After construction the fields never change, so one
 * instance stays tied to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class StoreItemSmallBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind requires it to be a MaterialCardView.
   */
  private final MaterialCardView rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and rootView hold the
   * same object.
   */
  public final MaterialCardView cardView;

  /**
   * Guidelines draw nothing, yet bind requires both of them, so removing either from the layout
   * makes bind throw.
   */
  public final Guideline endGuideline;

  public final AppCompatImageView ivCar;

  public final AppCompatImageView ivDiscount;

  public final AppCompatImageView ivShop;

  public final LinearLayout llDiscount;

  public final LinearLayout llDistance;

  public final LinearLayoutCompat llOfferView;

  public final LinearLayoutCompat llStoreDetailsView;

  public final Guideline startGuideline;

  public final AppCompatTextView tvDiscount;

  public final AppCompatTextView tvDistance;

  public final AppCompatTextView tvDistanceKm;

  public final AppCompatTextView tvOfferDetails;

  public final AppCompatTextView tvRating;

  public final AppCompatTextView tvStoreName;

  public final AppCompatTextView tvStoreStatus;

  public final View viewAlpha;

  /**
   * Private, so instances come only from bind, where every argument has already been checked to be
   * non-null.
   */
  private StoreItemSmallBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline endGuideline,
      @NonNull AppCompatImageView ivCar, @NonNull AppCompatImageView ivDiscount,
      @NonNull AppCompatImageView ivShop, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llDistance, @NonNull LinearLayoutCompat llOfferView,
      @NonNull LinearLayoutCompat llStoreDetailsView, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceKm, @NonNull AppCompatTextView tvOfferDetails,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvStoreName,
      @NonNull AppCompatTextView tvStoreStatus, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.endGuideline = endGuideline;
    this.ivCar = ivCar;
    this.ivDiscount = ivDiscount;
    this.ivShop = ivShop;
    this.llDiscount = llDiscount;
    this.llDistance = llDistance;
    this.llOfferView = llOfferView;
    this.llStoreDetailsView = llStoreDetailsView;
    this.startGuideline = startGuideline;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvDistanceKm = tvDistanceKm;
    this.tvOfferDetails = tvOfferDetails;
    this.tvRating = tvRating;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
    this.viewAlpha = viewAlpha;
  }

  /**
   * Returns the same object as cardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * false is passed to the inflater so that it returns the inflated root rather than the parent,
   * which is what bind expects. The root is attached by hand only when attachToParent is true, and
   * then parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static StoreItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_store_item_small_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block past the return, with id still holding the
   * id being looked up. Example: if every view up to llDistance is found but llOfferView is
   * missing, id is R.id.llOfferView and the message names it.
   */
  @NonNull
  public static StoreItemSmallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView raises
      // ClassCastException and never the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.endGuideline;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class raises ClassCastException.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivCar;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivShop;
      AppCompatImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llOfferView;
      LinearLayoutCompat llOfferView = ViewBindings.findChildViewById(rootView, id);
      if (llOfferView == null) {
        break missingId;
      }

      id = R.id.llStoreDetailsView;
      LinearLayoutCompat llStoreDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDetailsView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceKm;
      AppCompatTextView tvDistanceKm = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceKm == null) {
        break missingId;
      }

      id = R.id.tvOfferDetails;
      AppCompatTextView tvOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetails == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreStatus;
      AppCompatTextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.viewAlpha;
      // Declared only as View, so a view of any class with this id passes.
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The first two arguments are the same root object; the constructor stores it as both
      // rootView and cardView.
      return new StoreItemSmallBinding((MaterialCardView) rootView, cardView, endGuideline, ivCar,
          ivDiscount, ivShop, llDiscount, llDistance, llOfferView, llStoreDetailsView,
          startGuideline, tvDiscount, tvDistance, tvDistanceKm, tvOfferDetails, tvRating,
          tvStoreName, tvStoreStatus, viewAlpha);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
