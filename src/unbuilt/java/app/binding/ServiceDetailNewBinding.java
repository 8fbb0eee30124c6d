package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.widgets.refresh.PullToRefreshView;

/**
 * Binds the views of R.layout.activity_service_detail_new. The root is a PullToRefreshView, and
 * the same object is exposed both by getRoot() and as pullToRefresh.
 */
public final class ServiceDetailNewBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clHeaderButton;

  @NonNull
  public final OrderNowMenuBinding clOrderNowFloating;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EstimatedCostBinding iEstimateCost;

  @NonNull
  public final OrderNowMenuBinding2 iOrderNow;

  @NonNull
  public final AppCompatImageView ivBackHeader;

  @NonNull
  public final AppCompatImageView ivShareHeader;

  @NonNull
  public final MaterialCardView loadingView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar pgLoadMore;

  @NonNull
  public final OrderSummaryBinding placeOrderAndCostView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  private ServiceDetailNewBinding(@NonNull PullToRefreshView rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clHeaderButton, @NonNull OrderNowMenuBinding clOrderNowFloating,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout fragmentContainer,
      @NonNull EstimatedCostBinding iEstimateCost, @NonNull OrderNowMenuBinding2 iOrderNow,
      @NonNull AppCompatImageView ivBackHeader, @NonNull AppCompatImageView ivShareHeader,
      @NonNull MaterialCardView loadingView, @NonNull CoordinatorLayout mainContent,
      @NonNull ProgressBar pgLoadMore, @NonNull OrderSummaryBinding placeOrderAndCostView,
      @NonNull PullToRefreshView pullToRefresh) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clHeaderButton = clHeaderButton;
    this.clOrderNowFloating = clOrderNowFloating;
    this.collapsingToolbar = collapsingToolbar;
    this.fragmentContainer = fragmentContainer;
    this.iEstimateCost = iEstimateCost;
    this.iOrderNow = iOrderNow;
    this.ivBackHeader = ivBackHeader;
    this.ivShareHeader = ivShareHeader;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.pgLoadMore = pgLoadMore;
    this.placeOrderAndCostView = placeOrderAndCostView;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public PullToRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params come from the layout's own root rather than from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater never attaches the view itself. Attaching
    // is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_service_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The no-arg inflate
    // passes null with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each lookup stores its id in id before searching. A break leaves id holding the first child
    // that is missing, and the block falls through to the throw. Success returns from inside the
    // block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clHeaderButton;
      ConstraintLayout clHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderButton == null) {
        break missingId;
      }

      id = R.id.clOrderNowFloating;
      // Included layouts are found as plain Views and then wrapped in their own binding, so a
      // missing include is reported here under this id, not inside the nested bind.
      View clOrderNowFloating = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNowFloating == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a non-null view. A child
      // missing inside the include fails there with that binding's own message.
      OrderNowMenuBinding binding_clOrderNowFloating = OrderNowMenuBinding.bind(clOrderNowFloating);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iEstimateCost;
      View iEstimateCost = ViewBindings.findChildViewById(rootView, id);
      if (iEstimateCost == null) {
        break missingId;
      }
      EstimatedCostBinding binding_iEstimateCost = EstimatedCostBinding.bind(iEstimateCost);

      id = R.id.iOrderNow;
      View iOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (iOrderNow == null) {
        break missingId;
      }
      OrderNowMenuBinding2 binding_iOrderNow = OrderNowMenuBinding2.bind(iOrderNow);

      id = R.id.ivBackHeader;
      AppCompatImageView ivBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHeader == null) {
        break missingId;
      }

      id = R.id.ivShareHeader;
      AppCompatImageView ivShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      MaterialCardView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The resource id is main_content while the field is mainContent. Renaming either one alone
      // does not break the lookup as long as the layout id stays main_content.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pgLoadMore;
      ProgressBar pgLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pgLoadMore == null) {
        break missingId;
      }

      id = R.id.placeOrderAndCostView;
      View placeOrderAndCostView = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderAndCostView == null) {
        break missingId;
      }
      OrderSummaryBinding binding_placeOrderAndCostView = OrderSummaryBinding.bind(placeOrderAndCostView);

      // There is no lookup for this one, because the root itself is the pull-to-refresh view. A
      // layout whose root is not a PullToRefreshView fails here with ClassCastException, not with
      // the missing-id message.
      PullToRefreshView pullToRefresh = (PullToRefreshView) rootView;

      return new ServiceDetailNewBinding((PullToRefreshView) rootView, appbar, clHeaderButton,
          binding_clOrderNowFloating, collapsingToolbar, fragmentContainer, binding_iEstimateCost,
          binding_iOrderNow, ivBackHeader, ivShareHeader, loadingView, mainContent, pgLoadMore,
          binding_placeOrderAndCostView, pullToRefresh);
    }
    // Reached only through a break, so id is always the first required view that was not found.
    // For example, if appbar is present but clHeaderButton is not, the message names
    // clHeaderButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced. Callers that catch it
    // will see every missing child as this single exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
