/*
 * Binds the coupon row layout to typed fields, exposing constraint helpers (a barrier, a guideline
 * and two groups) alongside the content views. inflate takes an explicit parent and attach flag,
 * inflates the row without attaching, and hands it to bind. bind looks up each child by id and
 * builds the binding only when all are present, otherwise it throws naming the first missing id.
 * The root fills two slots: it is both the private rootView and the public couponLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.prilaria.R;
import com.vipulasri.ticketview.TicketView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Refers to the same object that getRoot returns. contentLayout, by contrast, is a separate
   * ConstraintLayout found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final ImageView couponText;

  @NonNull
  public final Group normalCouponGroup;

  @NonNull
  public final Group subscriptionCouponGroup;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final TextView tvDetail;

  private CouponRowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout couponLayout,
      @NonNull ImageView couponIcon, @NonNull ImageView couponText,
      @NonNull Group normalCouponGroup, @NonNull Group subscriptionCouponGroup,
      @NonNull TicketView ticketView, @NonNull Guideline topGuideline,
      @NonNull AppCompatTextView tvAmount, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.couponLayout = couponLayout;
    this.couponIcon = couponIcon;
    this.couponText = couponText;
    this.normalCouponGroup = normalCouponGroup;
    this.subscriptionCouponGroup = subscriptionCouponGroup;
    this.ticketView = ticketView;
    this.topGuideline = topGuideline;
    this.tvAmount = tvAmount;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so a detached row needs null and false passed explicitly.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static CouponRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the row's own root rather than parent,
    // which is the view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.row_coupon_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The barrier is checked before couponLayout is cast from the root. A missing barrier is
      // therefore reported even when the root has the wrong type, while a wrong root type surfaces
      // as ClassCastException on the cast that follows.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // couponLayout is the root itself; it needs no lookup and cannot fail.
      ConstraintLayout couponLayout = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, so contentLayout must be a descendant and
      // cannot be the root itself.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The XML id is ivCouponIcon, while the field drops the iv prefix. The same applies to
      // ivCouponText and couponText below.
      id = R.id.ivCouponIcon;
      ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      // Cast to ImageView even though the field is named couponText. The cast follows the view
      // type in the layout, not the name.
      id = R.id.ivCouponText;
      ImageView couponText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.normalCouponGroup;
      Group normalCouponGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (normalCouponGroup == null) {
        break missingId;
      }

      id = R.id.subscriptionCouponGroup;
      Group subscriptionCouponGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCouponGroup == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = (TicketView) ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The constructor takes contentLayout before couponLayout, the reverse of the lookup order
      // above. Both are ConstraintLayout, so swapping them would still compile but bind the wrong
      // views.
      return new CouponRowBinding((ConstraintLayout) rootView, bottomBarrier, contentLayout,
          couponLayout, couponIcon, couponText, normalCouponGroup, subscriptionCouponGroup,
          ticketView, topGuideline, tvAmount, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
