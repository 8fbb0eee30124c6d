/*
 * Wraps a promotion row layout in typed view references. inflate builds the row from its layout
 * resource and passes the root to bind. bind looks up each required child by id and stops at the
 * first one that is absent; otherwise it returns a holder whose four public views are never null.
 * The constructor is private, so bind is the only way to create a holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class BasketPromotionRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final ProgressBar progressBar;

  public final AppCompatTextView tvPromoDescription;

  public final AppCompatTextView tvPromoTitle;

  private BasketPromotionRowBinding(LinearLayout rootView, ImageView ivImage,
      ProgressBar progressBar, AppCompatTextView tvPromoDescription,
      AppCompatTextView tvPromoTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BasketPromotionRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, so bind gets the
    // LinearLayout root; the parent is still used for layout params. When attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.row_basket_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasketPromotionRowBinding bind(View rootView) {
    // Any missing required child leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order. For example, if ivImage and progressBar exist but
    // tvPromoDescription does not, the block exits with id holding R.id.tvPromoDescription, and
    // tvPromoTitle is never checked.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      AppCompatTextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      AppCompatTextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four children have been found.
      return new BasketPromotionRowBinding((LinearLayout) rootView, ivImage, progressBar,
          tvPromoDescription, tvPromoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the qualified form, such as package:id/tvPromoTitle, so the message
    // names the view instead of a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
