/*
 * Holds typed references to the views of an order-details layout that is inflated elsewhere; there
 * is no inflate method, only bind. bind treats the given root as a ConstraintLayout and checks the
 * required child ids in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException that carries that id's resource name. When every lookup succeeds, the
 * private constructor stores each reference in a public final field, so the holder never changes
 * after creation. contentLayout is not looked up: it is the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class OrderDetailsBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Alias of the root. bind sets it from the cast root, not from a child lookup, so it is the same
   * object getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Bound to R.id.cvCountHeader; the element there must be a CardView or a subclass, or the
   * assignment in bind fails.
   */
  public final CardView countHeaderCard;

  /**
   * Bound to R.id.cvFinancialBreakdown, which must be a MaterialCardView.
   */
  public final MaterialCardView financialBreakdownCard;

  /**
   * Plain View bound to R.id.divider; any view class with this id passes.
   */
  public final View divider;

  public final View dividerBottom;

  /**
   * Bound to R.id.endGuideline; startGuideline comes likewise from R.id.startGuideline.
   */
  public final Guideline endGuideline;

  /**
   * Bound to R.id.ivArrow.
   */
  public final ImageView arrowIcon;

  /**
   * Bound to R.id.lblOrderDetails.
   */
  public final AppCompatTextView orderDetailsLabel;

  /**
   * This field and the three LinearLayouts after it come from the ll ids: llCourierReward,
   * llFinancialBreakdown, llMenuItems and llOrderDetails.
   */
  public final LinearLayout courierRewardLayout;

  public final LinearLayout financialBreakdownLayout;

  public final LinearLayout menuItemsLayout;

  public final LinearLayout orderDetailsLayout;

  /**
   * ConstraintLayout Group bound to R.id.menuItemsGroup.
   */
  public final Group menuItemsGroup;

  /**
   * Bound to R.id.rvImages; bind only finds it and sets no adapter or layout manager.
   */
  public final RecyclerView imagesList;

  public final Guideline startGuideline;

  /**
   * This field and each text field below come from tv plus the capitalized field name, for example
   * courierRewardLabel from R.id.tvCourierRewardLabel and orderNumber from R.id.tvOrderNumber.
   */
  public final AppCompatTextView courierRewardLabel;

  public final AppCompatTextView courierRewardValue;

  public final AppCompatTextView deliveryFeeLabel;

  public final AppCompatTextView deliveryFeeStrikeValue;

  public final AppCompatTextView deliveryFeeValue;

  public final AppCompatTextView itemsCount;

  public final AppCompatTextView itemsCountHeader;

  public final AppCompatTextView orderNote;

  public final AppCompatTextView orderNumber;

  public final AppCompatTextView totalFeeStrikeValue;

  public final AppCompatTextView totalFeeValue;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView totalSubLabel;

  /**
   * Private, so outside code can only get an instance through bind; arguments follow the field
   * order and are stored without checks.
   */
  private OrderDetailsBinding3(ConstraintLayout rootView,
      ConstraintLayout contentLayout, CardView countHeaderCard,
      MaterialCardView financialBreakdownCard, View divider,
      View dividerBottom, Guideline endGuideline, ImageView arrowIcon,
      AppCompatTextView orderDetailsLabel, LinearLayout courierRewardLayout,
      LinearLayout financialBreakdownLayout, LinearLayout menuItemsLayout,
      LinearLayout orderDetailsLayout, Group menuItemsGroup,
      RecyclerView imagesList, Guideline startGuideline,
      AppCompatTextView courierRewardLabel, AppCompatTextView courierRewardValue,
      AppCompatTextView deliveryFeeLabel,
      AppCompatTextView deliveryFeeStrikeValue,
      AppCompatTextView deliveryFeeValue, AppCompatTextView itemsCount,
      AppCompatTextView itemsCountHeader, AppCompatTextView orderNote,
      AppCompatTextView orderNumber, AppCompatTextView totalFeeStrikeValue,
      AppCompatTextView totalFeeValue, AppCompatTextView totalLabel,
      AppCompatTextView totalSubLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countHeaderCard = countHeaderCard;
    this.financialBreakdownCard = financialBreakdownCard;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.endGuideline = endGuideline;
    this.arrowIcon = arrowIcon;
    this.orderDetailsLabel = orderDetailsLabel;
    this.courierRewardLayout = courierRewardLayout;
    this.financialBreakdownLayout = financialBreakdownLayout;
    this.menuItemsLayout = menuItemsLayout;
    this.orderDetailsLayout = orderDetailsLayout;
    this.menuItemsGroup = menuItemsGroup;
    this.imagesList = imagesList;
    this.startGuideline = startGuideline;
    this.courierRewardLabel = courierRewardLabel;
    this.courierRewardValue = courierRewardValue;
    this.deliveryFeeLabel = deliveryFeeLabel;
    this.deliveryFeeStrikeValue = deliveryFeeStrikeValue;
    this.deliveryFeeValue = deliveryFeeValue;
    this.itemsCount = itemsCount;
    this.itemsCountHeader = itemsCountHeader;
    this.orderNote = orderNote;
    this.orderNumber = orderNumber;
    this.totalFeeStrikeValue = totalFeeStrikeValue;
    this.totalFeeValue = totalFeeValue;
    this.totalLabel = totalLabel;
    this.totalSubLabel = totalSubLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a ConstraintLayout, because bind casts it and stores it as both
   * rootView and contentLayout.
   */
  public static OrderDetailsBinding3 bind(View rootView) {
    int id;
    // Any break skips the constructor call and falls through to the throw, with id still holding
    // the id whose lookup returned null.
    missingId: {
      // This runs before any lookup, so a root of the wrong class throws ClassCastException even
      // if children are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The lookups run in a fixed order. For example, if cvCountHeader is present but
      // cvFinancialBreakdown is absent, id holds R.id.cvFinancialBreakdown at the break and no
      // later id is checked.
      id = R.id.cvCountHeader;
      // The generic result is cast on assignment, so a view with this id but an incompatible class
      // throws ClassCastException instead of the missing-view error; the same holds for every
      // typed lookup below.
      CardView countHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (countHeaderCard == null) {
        break missingId;
      }

      id = R.id.cvFinancialBreakdown;
      MaterialCardView financialBreakdownCard = ViewBindings.findChildViewById(rootView, id);
      if (financialBreakdownCard == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so this check only tests that the view is present, not its type;
      // dividerBottom is checked the same way.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.lblOrderDetails;
      AppCompatTextView orderDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLabel == null) {
        break missingId;
      }

      id = R.id.llCourierReward;
      LinearLayout courierRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierRewardLayout == null) {
        break missingId;
      }

      id = R.id.llFinancialBreakdown;
      LinearLayout financialBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (financialBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.llMenuItems;
      LinearLayout menuItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout == null) {
        break missingId;
      }

      id = R.id.llOrderDetails;
      LinearLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.menuItemsGroup;
      // Group is a view in the hierarchy, so it is found by id like any other child.
      Group menuItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsGroup == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvCourierRewardLabel;
      AppCompatTextView courierRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (courierRewardLabel == null) {
        break missingId;
      }

      id = R.id.tvCourierRewardValue;
      AppCompatTextView courierRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (courierRewardValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeLabel;
      AppCompatTextView deliveryFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeStrikeValue;
      AppCompatTextView deliveryFeeStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeStrikeValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeValue;
      AppCompatTextView deliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.tvItemsCount;
      AppCompatTextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      id = R.id.tvItemsCountHeader;
      AppCompatTextView itemsCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountHeader == null) {
        break missingId;
      }

      id = R.id.tvOrderNote;
      AppCompatTextView orderNote = ViewBindings.findChildViewById(rootView, id);
      if (orderNote == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalFeeStrikeValue;
      AppCompatTextView totalFeeStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeStrikeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalFeeValue;
      AppCompatTextView totalFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalSubLabel;
      AppCompatTextView totalSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSubLabel == null) {
        break missingId;
      }

      // Reached only after every lookup returns non-null. The second cast of the root cannot fail,
      // because the first one already succeeded.
      return new OrderDetailsBinding3((ConstraintLayout) rootView, contentLayout, countHeaderCard,
          financialBreakdownCard, divider, dividerBottom, endGuideline, arrowIcon, orderDetailsLabel,
          courierRewardLayout, financialBreakdownLayout, menuItemsLayout, orderDetailsLayout,
          menuItemsGroup, imagesList, startGuideline, courierRewardLabel, courierRewardValue,
          deliveryFeeLabel, deliveryFeeStrikeValue, deliveryFeeValue, itemsCount, itemsCountHeader,
          orderNote, orderNumber, totalFeeStrikeValue, totalFeeValue, totalLabel, totalSubLabel);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
