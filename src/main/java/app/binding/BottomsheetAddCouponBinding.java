/*
 * Holds direct references to the views of the add-coupon bottom sheet, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads end in bind, and bind can
 * also be called on a view tree that is already inflated. bind resolves each required id in a
 * fixed sequence and passes the results to the private constructor. It either returns an instance
 * with every field set or throws, naming the first id it could not find. The LinearLayout root is
 * stored twice, as the root and as bodyLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;
import com.vipulasri.ticketview.TicketView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only by the private constructor, so an instance can be obtained
 * only through inflate or bind and never changes afterwards.
 */
public final class BottomsheetAddCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object again in the bodyLayout slot.
   */
  private final LinearLayout rootView;

  /**
   * Found under the id ivBack, so searching the layout for the field name will not find it.
   */
  public final AppCompatImageView backButton;

  public final LinearLayout addCouponLayout;

  public final AmountCurrencyTextView amountText;

  public final Space baseSpace;

  public final LinearLayout backLayout;

  public final AppCompatImageView bgChildIcon;

  public final AppCompatImageView bgParentIcon;

  public final AppCompatImageView bgParentSmallIcon;

  /**
   * Not looked up by id: it is the root view itself, so it is the same object getRoot returns, and
   * changes made through either reference affect the whole sheet.
   */
  public final LinearLayout bodyLayout;

  public final LinearLayout buttonLayout;

  public final TextView couponErrorText;

  public final TextView couponInfoText;

  public final MaterialCardView couponCard;

  public final TextView couponLabel;

  public final TextView couponNumberText;

  /**
   * Found under edtCouponNumber; couponNumberText is a separate TextView found under
   * tvCouponNumber.
   */
  public final EditText couponEditText;

  public final ConstraintLayout couponDetailLayout;

  public final TextView couponTitleText;

  public final Guideline dividerGuideline;

  public final ConstraintLayout contentLayout;

  /**
   * Found under the id pbPositive.
   */
  public final ProgressBar progressBar;

  public final TextView socialText;

  public final ImageView starIcon;

  public final TextView titleText;

  public final Guideline topGuideline;

  public final TicketView ticketView;

  public final AmountCurrencyTextView walletAmountText;

  public final ConstraintLayout walletDetailLayout;

  public final TextView walletInfoText;

  /**
   * Found under the id btnVerify.
   */
  public final MaterialButton verifyButton;

  /**
   * Only stores references; bind has already checked each looked-up view for null before calling
   * this.
   */
  private BottomsheetAddCouponBinding(LinearLayout rootView,
      AppCompatImageView backButton, LinearLayout addCouponLayout,
      AmountCurrencyTextView amountText, Space baseSpace, LinearLayout backLayout,
      AppCompatImageView bgChildIcon, AppCompatImageView bgParentIcon,
      AppCompatImageView bgParentSmallIcon, LinearLayout bodyLayout,
      LinearLayout buttonLayout, TextView couponErrorText,
      TextView couponInfoText, MaterialCardView couponCard,
      TextView couponLabel, TextView couponNumberText,
      EditText couponEditText, ConstraintLayout couponDetailLayout,
      TextView couponTitleText, Guideline dividerGuideline,
      ConstraintLayout contentLayout, ProgressBar progressBar,
      TextView socialText, ImageView starIcon, TextView titleText,
      Guideline topGuideline, TicketView ticketView,
      AmountCurrencyTextView walletAmountText, ConstraintLayout walletDetailLayout,
      TextView walletInfoText, MaterialButton verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addCouponLayout = addCouponLayout;
    this.amountText = amountText;
    this.baseSpace = baseSpace;
    this.backLayout = backLayout;
    this.bgChildIcon = bgChildIcon;
    this.bgParentIcon = bgParentIcon;
    this.bgParentSmallIcon = bgParentSmallIcon;
    this.bodyLayout = bodyLayout;
    this.buttonLayout = buttonLayout;
    this.couponErrorText = couponErrorText;
    this.couponInfoText = couponInfoText;
    this.couponCard = couponCard;
    this.couponLabel = couponLabel;
    this.couponNumberText = couponNumberText;
    this.couponEditText = couponEditText;
    this.couponDetailLayout = couponDetailLayout;
    this.couponTitleText = couponTitleText;
    this.dividerGuideline = dividerGuideline;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.socialText = socialText;
    this.starIcon = starIcon;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.ticketView = ticketView;
    this.walletAmountText = walletAmountText;
    this.walletDetailLayout = walletDetailLayout;
    this.walletInfoText = walletInfoText;
    this.verifyButton = verifyButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against; same as inflate(inflater, null, false).
   */
  public static BottomsheetAddCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetAddCouponBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching happens explicitly below, which means parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.bottomsheet_add_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order. The first missing id in that order is the one reported,
   * even if later ids are missing too.
   */
  public static BottomsheetAddCouponBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing id, and only
    // reaching the return avoids the throw after the block.
    missingId: {
      // id is assigned before each lookup rather than after, which lets the code after the block
      // name the view that failed.
      id = R.id.baseSpace;
      Space baseSpace = ViewBindings.findChildViewById(rootView, id);
      if (baseSpace == null) {
        break missingId;
      }

      // btnVerify is the second id checked. Lookups do not follow field order, so which id gets
      // reported depends on this sequence.
      id = R.id.btnVerify;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.clCouponDetail;
      ConstraintLayout couponDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailLayout == null) {
        break missingId;
      }

      id = R.id.clWalletDetail;
      ConstraintLayout walletDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.edtCouponNumber;
      EditText couponEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivBgChild;
      AppCompatImageView bgChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgChildIcon == null) {
        break missingId;
      }

      id = R.id.ivBgParent;
      AppCompatImageView bgParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgParentIcon == null) {
        break missingId;
      }

      id = R.id.ivBgParentSmall;
      AppCompatImageView bgParentSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgParentSmallIcon == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.llAddCoupon;
      LinearLayout addCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCouponLayout == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root layout doubles as the body layout
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.mcvCoupon;
      MaterialCardView couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.pbPositive;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvCouponError;
      TextView couponErrorText = ViewBindings.findChildViewById(rootView, id);
      if (couponErrorText == null) {
        break missingId;
      }

      id = R.id.tvCouponInfo;
      TextView couponInfoText = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoText == null) {
        break missingId;
      }

      id = R.id.tvCouponLabel;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.tvCouponNumber;
      TextView couponNumberText = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberText == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      id = R.id.tvSocial;
      TextView socialText = ViewBindings.findChildViewById(rootView, id);
      if (socialText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      AmountCurrencyTextView walletAmountText = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountText == null) {
        break missingId;
      }

      id = R.id.tvWalletInfo;
      TextView walletInfoText = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoText == null) {
        break missingId;
      }

      // rootLayout fills the first and the tenth argument, the root and bodyLayout slots. If the
      // root is not a LinearLayout, the earlier cast fails with ClassCastException instead of the
      // NullPointerException below.
      return new BottomsheetAddCouponBinding(rootLayout, backButton, addCouponLayout, amountText,
          baseSpace, backLayout, bgChildIcon, bgParentIcon, bgParentSmallIcon, rootLayout,
          buttonLayout, couponErrorText, couponInfoText, couponCard, couponLabel, couponNumberText,
          couponEditText, couponDetailLayout, couponTitleText, dividerGuideline, contentLayout,
          progressBar, socialText, starIcon, titleText, topGuideline, ticketView, walletAmountText,
          walletDetailLayout, walletInfoText, verifyButton);
    }
    // Reached only through a break. getResourceName turns the integer id into its resource name
    // for the message, so a missing ivStar is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers that want to survive a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
