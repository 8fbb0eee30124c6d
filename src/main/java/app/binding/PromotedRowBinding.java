/*
 * Binds a promoted row layout to typed fields: a banner image, a logo, a name text, and several
 * frames and images. inflate builds the row without attaching it, optionally adds it to the
 * parent, then calls bind. bind checks each required child in a fixed order and throws on the
 * first absent id. Fields are named apart from the ids they come from, so the lookups in bind are
 * the record of which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

public final class PromotedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final FrameLayout blackTierFrame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView discountGold;

  @NonNull
  public final FrameLayout discountM4b;

  @NonNull
  public final FrameLayout discountMbo;

  @NonNull
  public final FrameLayout goldBarFrame;

  @NonNull
  public final AppCompatImageView imgPromotionLogo;

  @NonNull
  public final AppCompatImageView m4bImage;

  @NonNull
  public final AppCompatImageView mboImage;

  @NonNull
  public final AppCompatImageView offerGoldBar;

  @NonNull
  public final AppCompatImageView trueMenuPriceImage;

  @NonNull
  public final AppCompatTextView vendorNameText;

  private PromotedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerImage, @NonNull FrameLayout blackTierFrame,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView discountGold,
      @NonNull FrameLayout discountM4b, @NonNull FrameLayout discountMbo,
      @NonNull FrameLayout goldBarFrame, @NonNull AppCompatImageView imgPromotionLogo,
      @NonNull AppCompatImageView m4bImage, @NonNull AppCompatImageView mboImage,
      @NonNull AppCompatImageView offerGoldBar, @NonNull AppCompatImageView trueMenuPriceImage,
      @NonNull AppCompatTextView vendorNameText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.blackTierFrame = blackTierFrame;
    this.container = container;
    this.discountGold = discountGold;
    this.discountM4b = discountM4b;
    this.discountMbo = discountMbo;
    this.goldBarFrame = goldBarFrame;
    this.imgPromotionLogo = imgPromotionLogo;
    this.m4bImage = m4bImage;
    this.mboImage = mboImage;
    this.offerGoldBar = offerGoldBar;
    this.trueMenuPriceImage = trueMenuPriceImage;
    this.vendorNameText = vendorNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, while a non-null parent still lends
    // layout params. Attachment is done by hand so that bind sees the row root, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_promoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotedRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast to ConstraintLayout, the same object as rootView. It is taken
      // first, so a root of another type fails with ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order of lookups here, not the field order, decides which id the exception reports;
      // nothing after the first null is searched.
      id = R.id.flDiscountM4B;
      FrameLayout discountM4b = ViewBindings.findChildViewById(rootView, id);
      if (discountM4b == null) {
        break missingId;
      }

      id = R.id.flDiscountMbO;
      FrameLayout discountMbo = ViewBindings.findChildViewById(rootView, id);
      if (discountMbo == null) {
        break missingId;
      }

      id = R.id.flGoldBar;
      FrameLayout goldBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (goldBarFrame == null) {
        break missingId;
      }

      id = R.id.flPrilariaBlack;
      FrameLayout blackTierFrame = ViewBindings.findChildViewById(rootView, id);
      if (blackTierFrame == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // discountGold takes the image under ivGoldBar, while goldBarFrame above holds the frame
      // under flGoldBar; they are separate views.
      id = R.id.ivGoldBar;
      AppCompatImageView discountGold = ViewBindings.findChildViewById(rootView, id);
      if (discountGold == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView imgPromotionLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionLogo == null) {
        break missingId;
      }

      // offerGoldBar is filled from this id, not from ivGoldBar, so callers that use offerGoldBar
      // reach the view looked up here.
      id = R.id.ivPrilariaBlack;
      AppCompatImageView offerGoldBar = ViewBindings.findChildViewById(rootView, id);
      if (offerGoldBar == null) {
        break missingId;
      }

      // m4bImage and mboImage are the images found under the offer ids, distinct from the
      // discountM4b and discountMbo frames found earlier.
      id = R.id.ivOfferM4b;
      AppCompatImageView m4bImage = ViewBindings.findChildViewById(rootView, id);
      if (m4bImage == null) {
        break missingId;
      }

      id = R.id.ivOfferMbo;
      AppCompatImageView mboImage = ViewBindings.findChildViewById(rootView, id);
      if (mboImage == null) {
        break missingId;
      }

      id = R.id.ivTrueMenuPrice;
      AppCompatImageView trueMenuPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (trueMenuPriceImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName fills vendorNameText and is the last check; reaching the return means all twelve
      // children were found.
      AppCompatTextView vendorNameText = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameText == null) {
        break missingId;
      }

      return new PromotedRowBinding((ConstraintLayout) rootView, bannerImage, blackTierFrame,
          container, discountGold, discountM4b, discountMbo, goldBarFrame, imgPromotionLogo,
          m4bImage, mboImage, offerGoldBar, trueMenuPriceImage, vendorNameText);
    }
    // id holds the lookup that failed when the break lands; e.g. if ivLogo is absent, the message
    // names ivLogo's resource and the images after it are never sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
