/*
 * Holds typed references to the views of the fragment_courier_order_details layout so callers can
 * reach them without doing their own lookups. inflate builds the view tree and hands its root to
 * bind. bind finds each required child by id, wraps each included sub-layout in its own binding,
 * and passes everything to the private constructor. Every field is therefore set once and is
 * non-null afterwards. If any required id is absent, bind throws instead of returning a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

/**
 * All fields are final and assigned only in the constructor, so an instance keeps the same view
 * objects for its whole life. A fresh inflate produces a new, separate instance.
 */
public final class CaltaVanDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; a root of any
   * other type ends in a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnQuickAction;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flQuickAction;

  @NonNull
  public final FrameLayout inAppNavigationContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final LinearLayout llChatCount;

  @NonNull
  public final ScrollView mainScrollContainer;

  @NonNull
  public final AppCompatTextView orderDetailTitle;

  @NonNull
  public final Group orderDetailViewsGroup;

  @NonNull
  public final ProgressBar pbM4bTimer;

  @NonNull
  public final ProgressBar pbQuickAction;

  @NonNull
  public final ProgressBar pgUserFeedback;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvM4bTimer;

  @NonNull
  public final AppCompatTextView tvUnReadCount;

  /**
   * Each view* field from here down is a nested binding for an included sub-layout rather than a
   * raw view. The children of that sub-layout are reached through the nested binding's own fields,
   * not through another lookup on this root.
   */
  @NonNull
  public final OrderDetailsBinding viewEarning;

  @NonNull
  public final OrderDetailBinding viewOrderDescription;

  @NonNull
  public final OrderDetailsBinding2 viewOrderInstruction;

  @NonNull
  public final PaymentRowBinding viewOrderPayment;

  @NonNull
  public final RatingRowBinding viewOrderRating;

  @NonNull
  public final OrderDetailsStatusBinding viewOrderStatusDirection;

  /**
   * Private so the only way in is through bind, which has found every argument before this runs;
   * it only stores the references.
   */
  private CaltaVanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnQuickAction, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flQuickAction, @NonNull FrameLayout inAppNavigationContainer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMenu,
      @NonNull LinearLayout llChatCount, @NonNull ScrollView mainScrollContainer,
      @NonNull AppCompatTextView orderDetailTitle, @NonNull Group orderDetailViewsGroup,
      @NonNull ProgressBar pbM4bTimer, @NonNull ProgressBar pbQuickAction,
      @NonNull ProgressBar pgUserFeedback, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvInfo,
      @NonNull TextView tvM4bTimer, @NonNull AppCompatTextView tvUnReadCount,
      @NonNull OrderDetailsBinding viewEarning,
      @NonNull OrderDetailBinding viewOrderDescription,
      @NonNull OrderDetailsBinding2 viewOrderInstruction,
      @NonNull PaymentRowBinding viewOrderPayment, @NonNull RatingRowBinding viewOrderRating,
      @NonNull OrderDetailsStatusBinding viewOrderStatusDirection) {
    this.rootView = rootView;
    this.btnQuickAction = btnQuickAction;
    this.flLoading = flLoading;
    this.flQuickAction = flQuickAction;
    this.inAppNavigationContainer = inAppNavigationContainer;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.llChatCount = llChatCount;
    this.mainScrollContainer = mainScrollContainer;
    this.orderDetailTitle = orderDetailTitle;
    this.orderDetailViewsGroup = orderDetailViewsGroup;
    this.pbM4bTimer = pbM4bTimer;
    this.pbQuickAction = pbQuickAction;
    this.pgUserFeedback = pgUserFeedback;
    this.toolbar = toolbar;
    this.tvChat = tvChat;
    this.tvInfo = tvInfo;
    this.tvM4bTimer = tvM4bTimer;
    this.tvUnReadCount = tvUnReadCount;
    this.viewEarning = viewEarning;
    this.viewOrderDescription = viewOrderDescription;
    this.viewOrderInstruction = viewOrderInstruction;
    this.viewOrderPayment = viewOrderPayment;
    this.viewOrderRating = viewOrderRating;
    this.viewOrderStatusDirection = viewOrderStatusDirection;
  }

  /**
   * Returns the same view that bind was called with, the view that owns every child held in the
   * public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false and attaches by hand afterwards, so
   * inflater.inflate returns this layout's own root rather than the parent, which is what bind
   * needs. A non-null parent still supplies layout parameters for that root even when it is not
   * attached.
   */
  @NonNull
  public static CaltaVanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_courier_order_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a child is missing, bind throws after the view
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CaltaVanDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Labelled block: each failed lookup jumps to the statement after the block with id still
    // holding the id that failed, so the message can name it. Reaching the return skips the throw
    // entirely.
    missingId: {
      id = R.id.btnQuickAction;
      // findChildViewById searches the descendants of rootView, not rootView itself. The generic
      // result is cast to the declared type on assignment, so a view with this id but a different
      // class fails with ClassCastException here rather than yielding null.
      MaterialButton btnQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickAction == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flQuickAction;
      FrameLayout flQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (flQuickAction == null) {
        break missingId;
      }

      id = R.id.in_app_navigation_container;
      FrameLayout inAppNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppNavigationContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llChatCount;
      LinearLayout llChatCount = ViewBindings.findChildViewById(rootView, id);
      if (llChatCount == null) {
        break missingId;
      }

      id = R.id.mainScrollContainer;
      ScrollView mainScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailTitle;
      AppCompatTextView orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailViewsGroup;
      Group orderDetailViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailViewsGroup == null) {
        break missingId;
      }

      id = R.id.pbM4bTimer;
      ProgressBar pbM4bTimer = ViewBindings.findChildViewById(rootView, id);
      if (pbM4bTimer == null) {
        break missingId;
      }

      id = R.id.pbQuickAction;
      ProgressBar pbQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (pbQuickAction == null) {
        break missingId;
      }

      id = R.id.pgUserFeedback;
      ProgressBar pgUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (pgUserFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvM4bTimer;
      TextView tvM4bTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvM4bTimer == null) {
        break missingId;
      }

      id = R.id.tvUnReadCount;
      AppCompatTextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.viewEarning;
      // Included sub-layouts are first found as a plain View, because only the nested binding
      // knows their inner types.
      View viewEarning = ViewBindings.findChildViewById(rootView, id);
      if (viewEarning == null) {
        break missingId;
      }
      // The included root goes straight to that layout's own bind before the next id is tried, so
      // whatever that call does on failure happens before any later lookup.
      OrderDetailsBinding binding_viewEarning = OrderDetailsBinding.bind(viewEarning);

      id = R.id.viewOrderDescription;
      View viewOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDescription == null) {
        break missingId;
      }
      OrderDetailBinding binding_viewOrderDescription = OrderDetailBinding.bind(viewOrderDescription);

      id = R.id.viewOrderInstruction;
      View viewOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderInstruction == null) {
        break missingId;
      }
      OrderDetailsBinding2 binding_viewOrderInstruction = OrderDetailsBinding2.bind(viewOrderInstruction);

      id = R.id.viewOrderPayment;
      View viewOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPayment == null) {
        break missingId;
      }
      PaymentRowBinding binding_viewOrderPayment = PaymentRowBinding.bind(viewOrderPayment);

      id = R.id.viewOrderRating;
      View viewOrderRating = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderRating == null) {
        break missingId;
      }
      RatingRowBinding binding_viewOrderRating = RatingRowBinding.bind(viewOrderRating);

      id = R.id.viewOrderStatusDirection;
      View viewOrderStatusDirection = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderStatusDirection == null) {
        break missingId;
      }
      OrderDetailsStatusBinding binding_viewOrderStatusDirection = OrderDetailsStatusBinding.bind(viewOrderStatusDirection);

      // Reached only when all twenty-four lookups succeeded; the cast of rootView to
      // ConstraintLayout is the one check here that is not done by id.
      return new CaltaVanDetailsBinding((ConstraintLayout) rootView, btnQuickAction,
          flLoading, flQuickAction, inAppNavigationContainer, ivBack, ivMenu, llChatCount,
          mainScrollContainer, orderDetailTitle, orderDetailViewsGroup, pbM4bTimer, pbQuickAction,
          pgUserFeedback, toolbar, tvChat, tvInfo, tvM4bTimer, tvUnReadCount, binding_viewEarning,
          binding_viewOrderDescription, binding_viewOrderInstruction, binding_viewOrderPayment,
          binding_viewOrderRating, binding_viewOrderStatusDirection);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so a missing
    // viewEarning is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, in line with the @NonNull contract of
    // the fields; code that catches only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
