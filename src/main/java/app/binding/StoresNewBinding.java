/*
 * Binds the stores home screen, rooted at a `FrameLayout`, to typed views and to eight nested
 * bindings for included layouts. `inflate` creates the tree and calls `bind`, the only route to
 * the private constructor. `bind` resolves twenty-three IDs in a fixed order. For each included
 * layout it first finds the root view by ID, then hands it to that layout's own `bind`. The outer
 * root is cast to `FrameLayout` only once all lookups succeed, and the first missing ID ends the
 * process with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.utils.widgets.refresh.PullToRefreshView;

public final class StoresNewBinding implements ViewBinding {
  /**
   * Named `root` rather than `rootView`, and returned as is by `getRoot()`; it is the same view
   * that was passed to `bind`.
   */
  private final FrameLayout root;

  public final FrameLayout flServiceTypes;

  public final FragmentContainerView fragmentServiceTypes;

  public final KenBurnsView homeBgView;

  /**
   * Fields typed as a `...Binding` hold nested bindings built from the included layout's root
   * view. They expose that layout's children rather than a single view.
   */
  public final SubscribeBinding iSubscriptionBottomSheet;

  public final SubscriptionIconBinding iSubscriptionIcon;

  public final LinearLayout llData;

  public final HomeBannerBinding llHomebanner;

  public final LinearLayout llMainPromoted;

  /**
   * `llRecentOrder` and `llSpecialServices` are two separate `PromotedServiceItemBinding`
   * instances, one per included view, so each reaches its own children.
   */
  public final PromotedServiceItemBinding llRecentOrder;

  public final PromotedServiceItemBinding llSpecialServices;

  public final MaterialCardView loadingView;

  public final FrameLayout mainLayout;

  public final PromotionalBannerBinding promotionalBanner;

  public final CarouselSectionBinding promotionalComponentsSection;

  public final PullToRefreshView pullToRefresh;

  public final LocationSearchBinding searchView;

  public final View shimmerBackgroundView;

  public final ShimmerFrameLayout shimmerLoading;

  public final NestedScrollView svContent;

  public final TableLayout tbServiceTypes;

  public final TextView tvSavedAmount;

  public final AppCompatTextView tvTitle;

  public final View viewStatusBarLine;

  /**
   * Arguments are positional and several types repeat: two `PromotedServiceItemBinding`, two
   * `FrameLayout` and three plain `View`. Swapping same-typed arguments in the call in `bind`
   * compiles but binds the wrong views.
   */
  private StoresNewBinding(FrameLayout root, FrameLayout flServiceTypes,
      FragmentContainerView fragmentServiceTypes, KenBurnsView homeBgView,
      SubscribeBinding iSubscriptionBottomSheet, SubscriptionIconBinding iSubscriptionIcon,
      LinearLayout llData, HomeBannerBinding llHomebanner, LinearLayout llMainPromoted,
      PromotedServiceItemBinding llRecentOrder, PromotedServiceItemBinding llSpecialServices,
      MaterialCardView loadingView, FrameLayout mainLayout,
      PromotionalBannerBinding promotionalBanner,
      CarouselSectionBinding promotionalComponentsSection, PullToRefreshView pullToRefresh,
      LocationSearchBinding searchView, View shimmerBackgroundView,
      ShimmerFrameLayout shimmerLoading, NestedScrollView svContent, TableLayout tbServiceTypes,
      TextView tvSavedAmount, AppCompatTextView tvTitle, View viewStatusBarLine) {
    this.root = root;
    this.flServiceTypes = flServiceTypes;
    this.fragmentServiceTypes = fragmentServiceTypes;
    this.homeBgView = homeBgView;
    this.iSubscriptionBottomSheet = iSubscriptionBottomSheet;
    this.iSubscriptionIcon = iSubscriptionIcon;
    this.llData = llData;
    this.llHomebanner = llHomebanner;
    this.llMainPromoted = llMainPromoted;
    this.llRecentOrder = llRecentOrder;
    this.llSpecialServices = llSpecialServices;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.promotionalBanner = promotionalBanner;
    this.promotionalComponentsSection = promotionalComponentsSection;
    this.pullToRefresh = pullToRefresh;
    this.searchView = searchView;
    this.shimmerBackgroundView = shimmerBackgroundView;
    this.shimmerLoading = shimmerLoading;
    this.svContent = svContent;
    this.tbServiceTypes = tbServiceTypes;
    this.tvSavedAmount = tvSavedAmount;
    this.tvTitle = tvTitle;
    this.viewStatusBarLine = viewStatusBarLine;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static StoresNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so `bind` sees the new root. It is added to `parent` only if
    // requested, and a null `parent` with `attachToParent` true throws at `addView`.
    View root = inflater.inflate(R.layout.fragment_stores_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoresNewBinding bind(View rootView) {
    int id;
    // `id` is set before every lookup, so a break leaves it naming the first missing view. Nested
    // `bind` calls run as soon as their include is found, so a failure inside an included layout
    // surfaces before any later ID here is checked.
    missingId: {
      id = R.id.flServiceTypes;
      FrameLayout flServiceTypes = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flServiceTypes == null) {
        break missingId;
      }

      id = R.id.fragmentServiceTypes;
      FragmentContainerView fragmentServiceTypes =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentServiceTypes == null) {
        break missingId;
      }

      id = R.id.homeBgView;
      KenBurnsView homeBgView = (KenBurnsView) ViewBindings.findChildViewById(rootView, id);
      if (homeBgView == null) {
        break missingId;
      }

      id = R.id.iSubscriptionBottomSheet;
      // The include is found as a plain `View` first, so its own absence is reported by this
      // method with its ID. Problems inside it are left to `SubscribeBinding.bind`.
      View iSubscriptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionBottomSheet == null) {
        break missingId;
      }
      SubscribeBinding binding0 = SubscribeBinding.bind(iSubscriptionBottomSheet);

      id = R.id.iSubscriptionIcon;
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      SubscriptionIconBinding binding1 = SubscriptionIconBinding.bind(iSubscriptionIcon);

      id = R.id.llData;
      LinearLayout llData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llHomebanner;
      View llHomebanner = ViewBindings.findChildViewById(rootView, id);
      if (llHomebanner == null) {
        break missingId;
      }
      HomeBannerBinding binding2 = HomeBannerBinding.bind(llHomebanner);

      id = R.id.llMainPromoted;
      LinearLayout llMainPromoted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainPromoted == null) {
        break missingId;
      }

      id = R.id.llRecentOrder;
      View llRecentOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRecentOrder == null) {
        break missingId;
      }
      // This and the next include use the same binding class but different IDs, giving two
      // independent bindings.
      PromotedServiceItemBinding binding3 = PromotedServiceItemBinding.bind(llRecentOrder);

      id = R.id.llSpecialServices;
      View llSpecialServices = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialServices == null) {
        break missingId;
      }
      PromotedServiceItemBinding binding4 = PromotedServiceItemBinding.bind(llSpecialServices);

      id = R.id.loadingView;
      MaterialCardView loadingView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.promotionalBanner;
      View promotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBanner == null) {
        break missingId;
      }
      PromotionalBannerBinding binding5 = PromotionalBannerBinding.bind(promotionalBanner);

      id = R.id.promotionalComponentsSection;
      View promotionalComponentsSection = ViewBindings.findChildViewById(rootView, id);
      if (promotionalComponentsSection == null) {
        break missingId;
      }
      CarouselSectionBinding binding6 = CarouselSectionBinding.bind(promotionalComponentsSection);

      id = R.id.pullToRefresh;
      PullToRefreshView pullToRefresh =
          (PullToRefreshView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      LocationSearchBinding binding7 = LocationSearchBinding.bind(searchView);

      id = R.id.shimmerBackgroundView;
      // `shimmerBackgroundView` and, further down, `viewStatusBarLine` are taken without a cast,
      // so any view type with those IDs passes.
      View shimmerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackgroundView == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerFrameLayout shimmerLoading =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tbServiceTypes;
      TableLayout tbServiceTypes = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbServiceTypes == null) {
        break missingId;
      }

      id = R.id.tvSavedAmount;
      TextView tvSavedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusBarLine;
      View viewStatusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarLine == null) {
        break missingId;
      }

      // The root cast to `FrameLayout` happens only here, after every child check, so a wrong root
      // type shows up as a `ClassCastException`. `binding0` through `binding7` map in order to
      // `iSubscriptionBottomSheet`, `iSubscriptionIcon`, `llHomebanner`, `llRecentOrder`,
      // `llSpecialServices`, `promotionalBanner`, `promotionalComponentsSection` and `searchView`.
      return new StoresNewBinding((FrameLayout) rootView, flServiceTypes, fragmentServiceTypes,
          homeBgView, binding0, binding1, llData, binding2, llMainPromoted, binding3, binding4,
          loadingView, mainLayout, binding5, binding6, pullToRefresh, binding7,
          shimmerBackgroundView, shimmerLoading, svContent, tbServiceTypes, tvSavedAmount, tvTitle,
          viewStatusBarLine);
    }
    // For example, if `tbServiceTypes` is absent, `id` still holds `R.id.tbServiceTypes`, and the
    // message ends with a resource name of the form `package:id/tbServiceTypes`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
