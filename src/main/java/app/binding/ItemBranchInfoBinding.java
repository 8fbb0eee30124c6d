/*
 * Maps the item_branch_info layout onto typed fields: several LinearLayouts, a ProgressBar, text
 * views and two nested bindings for included layouts. inflate creates the view and passes it to
 * bind. bind looks up each child beneath the root in a fixed order and wraps the two included
 * roots in SubscriptionBadgeBinding and ShimmerBinding as soon as each is found. The instance
 * exists only if every lookup succeeds; otherwise the first missing id is reported in a
 * NullPointerException. The root LinearLayout is held privately and is also published as
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class ItemBranchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds a nested binding rather than a view; the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final SubscriptionBadgeBinding freeDelivery;

  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout deliveryChildLayout;

  @NonNull
  public final LinearLayout deliveryFeeLayout;

  @NonNull
  public final LinearLayout reviewsLayout;

  /**
   * The same object as root, cast from rootView in bind, exposed as a public field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout workingHoursLayout;

  @NonNull
  public final ProgressBar deliveryProgressBar;

  @NonNull
  public final ShimmerBinding shimmerLoading;

  @NonNull
  public final AppCompatTextView branchTimingText;

  @NonNull
  public final AppCompatTextView branchTitleText;

  @NonNull
  public final AppCompatTextView changeText;

  /**
   * Declared as AmountCurrencyTextView though its id is tvDelivery; the lookup result is cast to
   * this class, so the view under that id must be one.
   */
  @NonNull
  public final AmountCurrencyTextView deliveryFeeText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView totalRatingText;

  @NonNull
  public final AppCompatTextView workingHoursText;

  @NonNull
  public final AppCompatTextView workingHoursHeaderText;

  private ItemBranchInfoBinding(@NonNull LinearLayout root,
      @NonNull SubscriptionBadgeBinding freeDelivery, @NonNull LinearLayout branchLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout deliveryChildLayout,
      @NonNull LinearLayout deliveryFeeLayout, @NonNull LinearLayout reviewsLayout,
      @NonNull LinearLayout container, @NonNull LinearLayout workingHoursLayout,
      @NonNull ProgressBar deliveryProgressBar, @NonNull ShimmerBinding shimmerLoading,
      @NonNull AppCompatTextView branchTimingText, @NonNull AppCompatTextView branchTitleText,
      @NonNull AppCompatTextView changeText, @NonNull AmountCurrencyTextView deliveryFeeText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView totalRatingText,
      @NonNull AppCompatTextView workingHoursText,
      @NonNull AppCompatTextView workingHoursHeaderText) {
    this.root = root;
    this.freeDelivery = freeDelivery;
    this.branchLayout = branchLayout;
    this.contentLayout = contentLayout;
    this.deliveryChildLayout = deliveryChildLayout;
    this.deliveryFeeLayout = deliveryFeeLayout;
    this.reviewsLayout = reviewsLayout;
    this.container = container;
    this.workingHoursLayout = workingHoursLayout;
    this.deliveryProgressBar = deliveryProgressBar;
    this.shimmerLoading = shimmerLoading;
    this.branchTimingText = branchTimingText;
    this.branchTitleText = branchTitleText;
    this.changeText = changeText;
    this.deliveryFeeText = deliveryFeeText;
    this.ratingText = ratingText;
    this.totalRatingText = totalRatingText;
    this.workingHoursText = workingHoursText;
    this.workingHoursHeaderText = workingHoursHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBranchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching stays false so that the returned view
    // is the inflated root, not the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.item_branch_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // With llDeliveryFee and tvRating both missing, lookups stop at llDeliveryFee, so the message
    // names only that id and tvRating is never checked.
    missingId: {
      id = R.id.iFreeDelivery;
      // The included layout is fetched as a plain View, because only the nested binding needs its
      // concrete type.
      View iFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (iFreeDelivery == null) {
        break missingId;
      }
      // The nested bind runs immediately, before llBranch and the later children are looked up, so
      // anything it raises comes ahead of later missing ids.
      SubscriptionBadgeBinding freeDelivery = SubscriptionBadgeBinding.bind(iFreeDelivery);

      id = R.id.llBranch;
      LinearLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llDeliveryChild;
      LinearLayout deliveryChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChildLayout == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee;
      LinearLayout deliveryFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLayout == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      // Taken between lookups without a check. A root that is not a LinearLayout throws
      // ClassCastException here, after the first six lookups have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llWorkingHours;
      LinearLayout workingHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursLayout == null) {
        break missingId;
      }

      id = R.id.pbDelivery;
      ProgressBar deliveryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressBar == null) {
        break missingId;
      }

      id = R.id.shimmerLoadingBranchInfo;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // A separate local name keeps the raw shimmer view apart from its binding; only the binding
      // is stored.
      ShimmerBinding shimmerLoadingBinding = ShimmerBinding.bind(shimmerLoading);

      id = R.id.tvBranchTiming;
      AppCompatTextView branchTimingText = ViewBindings.findChildViewById(rootView, id);
      if (branchTimingText == null) {
        break missingId;
      }

      id = R.id.tvBranchTitle;
      AppCompatTextView branchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (branchTitleText == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      AmountCurrencyTextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tvTotalRating;
      AppCompatTextView totalRatingText = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingText == null) {
        break missingId;
      }

      id = R.id.tvWorkingHours;
      AppCompatTextView workingHoursText = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursText == null) {
        break missingId;
      }

      id = R.id.tvWorkingHoursHeader;
      AppCompatTextView workingHoursHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursHeaderText == null) {
        break missingId;
      }

      // The constructor takes nineteen arguments, many of the same type, so swapping two
      // LinearLayouts or two text views compiles silently and binds fields to the wrong views;
      // keep this order matching the parameter list.
      return new ItemBranchInfoBinding((LinearLayout) rootView, freeDelivery, branchLayout,
          contentLayout, deliveryChildLayout, deliveryFeeLayout, reviewsLayout, container,
          workingHoursLayout, deliveryProgressBar, shimmerLoadingBinding, branchTimingText,
          branchTitleText, changeText, deliveryFeeText, ratingText, totalRatingText,
          workingHoursText, workingHoursHeaderText);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing tvChange
    // yields "Missing required view with ID: <package>:id/tvChange".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
