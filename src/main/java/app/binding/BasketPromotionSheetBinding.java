/*
 * Binds the basket promotion bottom sheet layout to typed fields. inflate builds the tree from
 * R.layout.bottomsheet_basket_promotion, and bind then fetches eight required children by id in
 * declaration order, throwing on the first one missing. The resulting object only holds final
 * references. There is no single-argument inflate here, so callers pass a parent and an attach
 * flag.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class BasketPromotionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final DotsIndicator pagerIndicator;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any view class found under this id is accepted without a type
   * mismatch.
   */
  @NonNull
  public final View viewSlide;

  private BasketPromotionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llIndicator, @NonNull DotsIndicator pagerIndicator,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager, @NonNull View viewSlide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.llIndicator = llIndicator;
    this.pagerIndicator = pagerIndicator;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewSlide = viewSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketPromotionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root manually keeps the return value
    // as the inflated root while still using parent for layout params. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_basket_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketPromotionSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order below, and each null jumps past the return, so id names the first
    // absent view. For example, with btnClose and ivClose present but llIndicator absent, the
    // error reports llIndicator's resource name.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      // findChildViewById is generic over the expected type. A view found under this id that is
      // not a DotsIndicator fails with ClassCastException at this assignment, not through the
      // missing-view path.
      DotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSlide;
      View viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BasketPromotionSheetBinding((ConstraintLayout) rootView, btnClose, ivClose,
          llIndicator, pagerIndicator, tvCount, tvTitle, viewPager, viewSlide);
    }
    // Reached only through a break, with id set to the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
