/*
 * Gives typed access to a basket promotion row: an arrow icon, two content containers, a
 * promotions list, a title, a count and a nested loading-placeholder binding. inflate creates the
 * row from its layout resource and calls bind. bind resolves seven children by id in field order,
 * wraps the placeholder view in its own binding, and only then builds the holder. The root
 * LinearLayout is stored twice, as rootView and as llPromotion.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBasketPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRightPromotion;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llContentNew;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final RecyclerView rvPromotions;

  /**
   * Holds what ShimmerNewOldBinding.bind returned for the view with id shimmerLoadingPromotion,
   * not that view itself.
   */
  @NonNull
  public final ShimmerNewOldBinding shimmerLoadingPromotion;

  @NonNull
  public final AppCompatTextView tvPromotionTitle;

  @NonNull
  public final AppCompatTextView tvPromotionsCount;

  private ItemBasketPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrowRightPromotion, @NonNull ConstraintLayout llContent,
      @NonNull ConstraintLayout llContentNew, @NonNull LinearLayout llPromotion,
      @NonNull RecyclerView rvPromotions, @NonNull ShimmerNewOldBinding shimmerLoadingPromotion,
      @NonNull AppCompatTextView tvPromotionTitle, @NonNull AppCompatTextView tvPromotionsCount) {
    this.rootView = rootView;
    this.ivArrowRightPromotion = ivArrowRightPromotion;
    this.llContent = llContent;
    this.llContentNew = llContentNew;
    this.llPromotion = llPromotion;
    this.rvPromotions = rvPromotions;
    this.shimmerLoadingPromotion = shimmerLoadingPromotion;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvPromotionsCount = tvPromotionsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_basket_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivArrowRightPromotion;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // type under this id throws ClassCastException instead of breaking out.
      AppCompatImageView ivArrowRightPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightPromotion == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentNew;
      ConstraintLayout llContentNew = ViewBindings.findChildViewById(rootView, id);
      if (llContentNew == null) {
        break missingId;
      }

      // llPromotion is the root itself, so it is cast rather than searched for; a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout llPromotion = (LinearLayout) rootView;

      id = R.id.rvPromotions;
      RecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
        break missingId;
      }

      id = R.id.shimmerLoadingPromotion;
      // Taken as a plain View because it is only handed on to ShimmerNewOldBinding.bind.
      View shimmerLoadingPromotion = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingPromotion == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, and the two text-view
      // lookups after it never run.
      ShimmerNewOldBinding binding_shimmerLoadingPromotion = ShimmerNewOldBinding.bind(shimmerLoadingPromotion);

      id = R.id.tvPromotionTitle;
      AppCompatTextView tvPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotionsCount;
      AppCompatTextView tvPromotionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionsCount == null) {
        break missingId;
      }

      return new ItemBasketPromotionBinding((LinearLayout) rootView, ivArrowRightPromotion, llContent,
          llContentNew, llPromotion, rvPromotions, binding_shimmerLoadingPromotion, tvPromotionTitle,
          tvPromotionsCount);
    }
    // id names the first absent view, e.g. rvPromotions when the three lookups before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
