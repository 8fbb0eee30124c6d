/*
 * Holds typed references to the views of the row_category_detail_offer layout, whose root is a
 * MaterialCardView. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by ID once, in a fixed order, and passes them all to the private constructor, so
 * a returned binding never has a null field. A missing child stops binding with a
 * NullPointerException naming the first absent ID, and the final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

public final class CategoryDetailOfferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnDiscount;

  @NonNull
  public final RelativeLayout clShopBanner;

  @NonNull
  public final CardView cvDiscount;

  /**
   * Same object as the private root; bind fills both fields from the one view it is given.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ShapeableImageView ivShopIcon;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View viewGradient;

  private CategoryDetailOfferBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnDiscount, @NonNull RelativeLayout clShopBanner,
      @NonNull CardView cvDiscount, @NonNull MaterialCardView cardRoot,
      @NonNull ShapeableImageView ivBanner, @NonNull ImageView ivCar,
      @NonNull ShapeableImageView ivShopIcon, @NonNull LinearLayout llDistance,
      @NonNull TextView tvCategories, @NonNull TextView tvDistance, @NonNull TextView tvRating,
      @NonNull TextView tvShopName, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.btnDiscount = btnDiscount;
    this.clShopBanner = clShopBanner;
    this.cvDiscount = cvDiscount;
    this.cardRoot = cardRoot;
    this.ivBanner = ivBanner;
    this.ivCar = ivCar;
    this.ivShopIcon = ivShopIcon;
    this.llDistance = llDistance;
    this.tvCategories = tvCategories;
    this.tvDistance = tvDistance;
    this.tvRating = tvRating;
    this.tvShopName = tvShopName;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDetailOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens in the next step, so attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_category_detail_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child throws after the root may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static CategoryDetailOfferBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDiscount;
      // findChildViewById searches only the views below rootView and returns null when none has
      // this ID; if several share it, the match in the earliest child subtree wins. Its generic
      // result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException here instead of taking the null path.
      TextView btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.clShopBanner;
      RelativeLayout clShopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clShopBanner == null) {
        break missingId;
      }

      id = R.id.cvDiscount;
      CardView cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      // The root itself is the card, so there is no lookup and id is not updated; a root that is
      // not a MaterialCardView throws ClassCastException here, after the first three lookups have
      // already passed.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ShapeableImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root goes in twice, once as rootView
      // and once as cardRoot.
      return new CategoryDetailOfferBinding((MaterialCardView) rootView, btnDiscount, clShopBanner,
          cvDiscount, cardRoot, ivBanner, ivCar, ivShopIcon, llDistance, tvCategories, tvDistance,
          tvRating, tvShopName, viewGradient);
    }
    // id still holds the first ID that failed, in lookup order. With btnDiscount and clShopBanner
    // present but cvDiscount absent, the checks stop at cvDiscount and the message names it, even
    // if ivBanner or later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
