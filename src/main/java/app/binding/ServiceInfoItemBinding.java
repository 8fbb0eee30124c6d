/*
 * Gives typed access to the views of the item_service_info layout, including two included blocks
 * wrapped in their own bindings: a subscription icon and a shimmer placeholder. inflate builds the
 * row and hands it to bind. bind resolves eleven ids in a fixed order, binds each included block
 * as soon as its root is found, and returns a holder only when all of them resolve. The root must
 * be a LinearLayout and is also exposed as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class ServiceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvShopIcon;

  @NonNull
  public final FrameLayout flIcon;

  /**
   * A ConstraintLayout Group is a helper that controls the views it references rather than drawing
   * anything, yet bind still requires it.
   */
  @NonNull
  public final Group groupServiceDetail;

  /**
   * Built from the view with id iSubscriptionIcon by its own binding, not looked up as a widget.
   */
  @NonNull
  public final SubscriptionIconBinding subscriptionIcon;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final LinearLayout llReviewsHeader;

  /**
   * The same object as the root, so changes made through it affect the whole row.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Built from the view with id shimmerLoadingServiceInfo, so the field name drops the id's
   * suffix.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerLoading;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvServiceDescription;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvTotalRating;

  private ServiceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvShopIcon, @NonNull FrameLayout flIcon,
      @NonNull Group groupServiceDetail, @NonNull SubscriptionIconBinding subscriptionIcon,
      @NonNull ImageView ivShopIcon, @NonNull LinearLayout llReviewsHeader,
      @NonNull LinearLayout rootContainer, @NonNull ShimmerLayoutBinding shimmerLoading,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvServiceDescription,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvTotalRating) {
    this.rootView = rootView;
    this.cvShopIcon = cvShopIcon;
    this.flIcon = flIcon;
    this.groupServiceDetail = groupServiceDetail;
    this.subscriptionIcon = subscriptionIcon;
    this.ivShopIcon = ivShopIcon;
    this.llReviewsHeader = llReviewsHeader;
    this.rootContainer = rootContainer;
    this.shimmerLoading = shimmerLoading;
    this.tvRating = tvRating;
    this.tvServiceDescription = tvServiceDescription;
    this.tvServiceName = tvServiceName;
    this.tvTotalRating = tvTotalRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout parameters, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.cvShopIcon;
      MaterialCardView cvShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvShopIcon == null) {
        break missingId;
      }

      id = R.id.flIcon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.groupServiceDetail;
      Group groupServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupServiceDetail == null) {
        break missingId;
      }

      // The i-prefixed id is fetched as a plain View because SubscriptionIconBinding resolves its
      // inner views itself.
      id = R.id.iSubscriptionIcon;
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught and stops the remaining lookups, so
      // ivShopIcon and later ids go unchecked.
      SubscriptionIconBinding subscriptionIcon = SubscriptionIconBinding.bind(iSubscriptionIcon);

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.llReviewsHeader;
      LinearLayout llReviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReviewsHeader == null) {
        break missingId;
      }

      // rootContainer is the root, taken by cast; a root that is not a LinearLayout fails here
      // with ClassCastException, after the first six lookups have succeeded.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.shimmerLoadingServiceInfo;
      View shimmerLoadingServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingServiceInfo == null) {
        break missingId;
      }
      // The placeholder block is bound at once, before the rating and text lookups, with the same
      // uncaught-exception behaviour as the icon block.
      ShimmerLayoutBinding shimmerLoading = ShimmerLayoutBinding.bind(shimmerLoadingServiceInfo);

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvServiceDescription;
      AppCompatTextView tvServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDescription == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTotalRating;
      AppCompatTextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same root object.
      return new ServiceInfoItemBinding((LinearLayout) rootView, cvShopIcon, flIcon,
          groupServiceDetail, subscriptionIcon, ivShopIcon, llReviewsHeader, rootContainer,
          shimmerLoading, tvRating, tvServiceDescription, tvServiceName, tvTotalRating);
    }
    // For example, if tvRating is absent, id has already passed through the shimmer block, whose
    // nested bind succeeded, so the message names tvRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
