/*
 * Binds the black landing layout to typed fields, either by inflating it or by wrapping a root
 * that already exists. Both inflate overloads end in bind, which finds thirteen children by id in
 * field order and builds the binding only if every one is found. One child, progressLayout, is
 * wrapped in a nested ProgressLayoutBinding, so ProgressLayoutBinding.bind also runs during this
 * bind. Any missing view stops the sequence at the first gap and throws a NullPointerException
 * that names that id.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlackLandingBinding implements ViewBinding {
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

  /**
   * Holds a nested binding rather than a View. The progressLayout child is passed through
   * ProgressLayoutBinding.bind, so callers reach it through that binding's own members.
   */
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

  /**
   * Inflates with no parent and does not attach. With a null parent, the layout_* attributes on
   * the layout's root are not turned into LayoutParams.
   */
  @NonNull
  public static BlackLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent is still passed so the root's layout parameters are built against it.
    // Attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.prilaria_black_landing_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing attachToParent true with a null parent throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its null check, so the id reported on failure is always the first
   * missing child in this order. For example, if both joinTv and subTitle are absent, the message
   * names joinTv.
   */
  @NonNull
  public static BlackLandingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.benefitsLayout;
      LinearLayout benefitsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.blackLogo;
      ImageView blackLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.buttonBg;
      CardView buttonBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.freeText;
      TextView freeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.joinTv;
      TextView joinTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.llRestaurants;
      LinearLayout llRestaurants = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRestaurants == null) {
        break missingId;
      }

      // The XML id is mb_background while the field is mbBackground. Renaming the field does not
      // change the id this lookup needs.
      id = R.id.mb_background;
      ImageView mbBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mbBackground == null) {
        break missingId;
      }

      id = R.id.paymentProceedBtn;
      TextView paymentProceedBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentProceedBtn == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Looked up as a plain View and checked only for presence, then handed to
      // ProgressLayoutBinding.bind. Anything that call throws passes straight out of this method
      // before restaurantSv is looked up.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      id = R.id.restaurantSv;
      HorizontalScrollView restaurantSv = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (restaurantSv == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as the missing-view message.
      return new BlackLandingBinding((ConstraintLayout) rootView, backBtn, benefitsLayout, blackLogo,
          buttonBg, description, freeText, joinTv, llRestaurants, mbBackground, paymentProceedBtn,
          binding_progressLayout, restaurantSv, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
