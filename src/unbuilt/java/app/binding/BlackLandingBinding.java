package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import r7.a_2;
import r7.b_2;

/**
 * Holds the views of the black landing layout, including an included progress layout bound
 * separately.
 */
public final class BlackLandingBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final ImageView blackLogo;

  @NonNull
  public final CardView buttonBg;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final LinearLayout llRestaurants;

  @NonNull
  public final ImageView mbBackground;

  @NonNull
  public final TextView paymentProceedBtn;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final HorizontalScrollView restaurantSv;

  @NonNull
  public final TextView subTitle;

  private BlackLandingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout benefitsLayout, @NonNull ImageView blackLogo,
      @NonNull CardView buttonBg, @NonNull TextView description, @NonNull TextView freeText,
      @NonNull TextView joinTv, @NonNull LinearLayout llRestaurants,
      @NonNull ImageView mbBackground, @NonNull TextView paymentProceedBtn,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull HorizontalScrollView restaurantSv,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.benefitsLayout = benefitsLayout;
    this.blackLogo = blackLogo;
    this.buttonBg = buttonBg;
    this.description = description;
    this.freeText = freeText;
    this.joinTv = joinTv;
    this.llRestaurants = llRestaurants;
    this.mbBackground = mbBackground;
    this.paymentProceedBtn = paymentProceedBtn;
    this.progressLayout = progressLayout;
    this.restaurantSv = restaurantSv;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below; with attachToParent true, parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.prilaria_black_landing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackLandingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order; each sets id first so the failing one is reported by name.
    missingId: {
      id = R.ViewIds.backBtn;
      ImageView backBtn = (ImageView) b_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.benefitsLayout;
      LinearLayout benefitsLayout = (LinearLayout) b_2.a(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.blackLogo;
      ImageView blackLogo = (ImageView) b_2.a(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.ViewIds.buttonBg;
      CardView buttonBg = (CardView) b_2.a(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      TextView description = (TextView) b_2.a(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.freeText;
      TextView freeText = (TextView) b_2.a(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.ViewIds.joinTv;
      TextView joinTv = (TextView) b_2.a(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.ViewIds.llRestaurants;
      LinearLayout llRestaurants = (LinearLayout) b_2.a(rootView, id);
      if (llRestaurants == null) {
        break missingId;
      }

      // The field name mbBackground differs from the resource id mb_background; renaming either
      // must keep this lookup in step.
      id = R.ViewIds.mb_background;
      ImageView mbBackground = (ImageView) b_2.a(rootView, id);
      if (mbBackground == null) {
        break missingId;
      }

      id = R.ViewIds.paymentProceedBtn;
      TextView paymentProceedBtn = (TextView) b_2.a(rootView, id);
      if (paymentProceedBtn == null) {
        break missingId;
      }

      // progressLayout is an include: the child view must exist and then
      // ProgressLayoutBinding.bind checks its own views.
      id = R.ViewIds.progressLayout;
      View progressLayout = b_2.a(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      id = R.ViewIds.restaurantSv;
      HorizontalScrollView restaurantSv = (HorizontalScrollView) b_2.a(rootView, id);
      if (restaurantSv == null) {
        break missingId;
      }

      id = R.ViewIds.subTitle;
      TextView subTitle = (TextView) b_2.a(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new BlackLandingBinding((ConstraintLayout) rootView, backBtn, benefitsLayout, blackLogo,
          buttonBg, description, freeText, joinTv, llRestaurants, mbBackground, paymentProceedBtn,
          binding_progressLayout, restaurantSv, subTitle);
    }
    // Reached only after a break, so id is the missing view's resource; getResourceName throws if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
