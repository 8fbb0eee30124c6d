/*
 * Binds the orders tab screen, whose root is a CoordinatorLayout holding a toolbar, a badge tab
 * layout, a view pager and a set of tooltip views. inflate creates the layout from the orders tab
 * resource, optionally adds it to a parent, and then hands the result to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up each required id in turn and reuses
 * the root as the coordinatorLayout field. It throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.utils.widgets.BadgeTabLayout;

public final class OrdersTabBinding implements ViewBinding {
  /**
   * Despite sharing a name with bind's parameter, this field is the stored root that getRoot
   * returns.
   */
  private final CoordinatorLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper objects, but they are found by id like any other
   * child and must be present.
   */
  public final Barrier baseBarrier;

  public final MaterialButton tooltipDoneButton;

  public final Group toolTipGroup;

  /**
   * This is the same object as the private root; bind assigns both from the one rootView argument.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final AppCompatImageView historyIcon;

  public final ImageView toolTipArrow;

  public final LinearLayout toolTipLayout;

  public final LinearLayout toolTipMainLayout;

  public final View tabAnchorView;

  public final BadgeTabLayout ordersTabLayout;

  public final View toolTipBackground;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  public final TextView tooltipMessage;

  public final ViewPager ordersPager;

  private OrdersTabBinding(CoordinatorLayout rootView, Barrier baseBarrier,
      MaterialButton tooltipDoneButton, Group toolTipGroup,
      CoordinatorLayout coordinatorLayout, AppCompatImageView historyIcon,
      ImageView toolTipArrow, LinearLayout toolTipLayout,
      LinearLayout toolTipMainLayout, View tabAnchorView,
      BadgeTabLayout ordersTabLayout, View toolTipBackground,
      MaterialToolbar toolbar, TextView titleText,
      TextView tooltipMessage, ViewPager ordersPager) {
    this.rootView = rootView;
    this.baseBarrier = baseBarrier;
    this.tooltipDoneButton = tooltipDoneButton;
    this.toolTipGroup = toolTipGroup;
    this.coordinatorLayout = coordinatorLayout;
    this.historyIcon = historyIcon;
    this.toolTipArrow = toolTipArrow;
    this.toolTipLayout = toolTipLayout;
    this.toolTipMainLayout = toolTipMainLayout;
    this.tabAnchorView = tabAnchorView;
    this.ordersTabLayout = ordersTabLayout;
    this.toolTipBackground = toolTipBackground;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tooltipMessage = tooltipMessage;
    this.ordersPager = ordersPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated detached and attached by hand afterwards, so parent supplies its
   * layout parameters while attaching stays optional. Passing true with a null parent throws on
   * addView.
   */
  public static OrdersTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have a CoordinatorLayout root; otherwise the cast inside the block throws
   * ClassCastException right after the tooltip group check.
   */
  public static OrdersTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.baseBarrierForTab;
      Barrier baseBarrier = ViewBindings.findChildViewById(rootView, id);
      if (baseBarrier == null) {
        break missingId;
      }

      id = R.id.btnTooltipDone;
      MaterialButton tooltipDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDoneButton == null) {
        break missingId;
      }

      // The tooltip group is found before the root is cast, so if it is missing, the missing-view
      // error is raised even when the root class is also wrong.
      id = R.id.cgToolTip;
      Group toolTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolTipGroup == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ivHistory;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      ImageView toolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolTipArrow == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout toolTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolTipLayout == null) {
        break missingId;
      }

      id = R.id.llToolTipMain;
      LinearLayout toolTipMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolTipMainLayout == null) {
        break missingId;
      }

      id = R.id.tabAnchorView;
      View tabAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (tabAnchorView == null) {
        break missingId;
      }

      // The tab layout has a custom class, and findChildViewById's generic result is cast when it
      // is assigned. A view of another class under this id therefore throws ClassCastException
      // instead of the missing-view error.
      id = R.id.tabOrders;
      BadgeTabLayout ordersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersTabLayout == null) {
        break missingId;
      }

      id = R.id.toolTipBgView;
      View toolTipBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolTipBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleOrders;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTooltipMessage;
      TextView tooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMessage == null) {
        break missingId;
      }

      id = R.id.vpOrders;
      ViewPager ordersPager = ViewBindings.findChildViewById(rootView, id);
      if (ordersPager == null) {
        break missingId;
      }

      return new OrdersTabBinding((CoordinatorLayout) rootView, baseBarrier, tooltipDoneButton,
          toolTipGroup, coordinatorLayout, historyIcon, toolTipArrow, toolTipLayout,
          toolTipMainLayout, tabAnchorView, ordersTabLayout, toolTipBackground, toolbar, titleText,
          tooltipMessage, ordersPager);
    }
    // For example, if only vpOrders is missing, id still holds R.id.vpOrders from its last
    // assignment, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
