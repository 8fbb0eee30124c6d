/*
 * Holds typed references to the views of the old orders screen layout, so callers reach each
 * widget through a field instead of looking it up by id. inflate builds the view tree from
 * R.layout.fragment_old_orders, adds it to a parent only if asked, and passes the root to bind.
 * bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. A missing child stops bind with a NullPointerException naming that id, so a
 * constructed instance has every field filled. getRoot returns the same CoordinatorLayout that
 * bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;

public final class OldOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier baseBarrierForRecyclerView;

  @NonNull
  public final Space baseSpace;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNoOrdersFound;

  /**
   * Not looked up by id: bind stores the root view itself here, so llOldOrders and getRoot refer
   * to the same object.
   */
  @NonNull
  public final CoordinatorLayout llOldOrders;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final Group noOrdersGroup;

  @NonNull
  public final Group orderListGroup;

  @NonNull
  public final RecyclerView rvOldOrders;

  @NonNull
  public final MaterialToolbar tlOldOrders;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoOrdersFound;

  @NonNull
  public final TextView tvSelectedOrderType;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null.
   */
  private OldOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier baseBarrierForRecyclerView, @NonNull Space baseSpace,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNoOrdersFound,
      @NonNull CoordinatorLayout llOldOrders, @NonNull LottieAnimationView loadingView,
      @NonNull Group noOrdersGroup, @NonNull Group orderListGroup,
      @NonNull RecyclerView rvOldOrders, @NonNull MaterialToolbar tlOldOrders,
      @NonNull TextView tvFilter, @NonNull TextView tvNoOrdersFound,
      @NonNull TextView tvSelectedOrderType) {
    this.rootView = rootView;
    this.baseBarrierForRecyclerView = baseBarrierForRecyclerView;
    this.baseSpace = baseSpace;
    this.ivBack = ivBack;
    this.ivNoOrdersFound = ivNoOrdersFound;
    this.llOldOrders = llOldOrders;
    this.loadingView = loadingView;
    this.noOrdersGroup = noOrdersGroup;
    this.orderListGroup = orderListGroup;
    this.rvOldOrders = rvOldOrders;
    this.tlOldOrders = tlOldOrders;
    this.tvFilter = tvFilter;
    this.tvNoOrdersFound = tvNoOrdersFound;
    this.tvSelectedOrderType = tvSelectedOrderType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params
    // without adding the view. The add then happens by hand only when attachToParent is true, and
    // that case needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_old_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every child is present; the order of the lookups below decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static OldOrdersBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the child that was not found.
    int id;
    // A null lookup breaks out of this labelled block to the error path after it; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.baseBarrierForRecyclerView;
      Barrier baseBarrierForRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseBarrierForRecyclerView == null) {
        break missingId;
      }

      id = R.id.baseSpace;
      Space baseSpace = ViewBindings.findChildViewById(rootView, id);
      if (baseSpace == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoOrdersFound;
      AppCompatImageView ivNoOrdersFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOrdersFound == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining lookups run.
      CoordinatorLayout llOldOrders = (CoordinatorLayout) rootView;

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noOrdersGroup;
      Group noOrdersGroup = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersGroup == null) {
        break missingId;
      }

      id = R.id.orderListGroup;
      Group orderListGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderListGroup == null) {
        break missingId;
      }

      id = R.id.rvOldOrders;
      RecyclerView rvOldOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOldOrders == null) {
        break missingId;
      }

      id = R.id.tlOldOrders;
      MaterialToolbar tlOldOrders = ViewBindings.findChildViewById(rootView, id);
      if (tlOldOrders == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvNoOrdersFound;
      TextView tvNoOrdersFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrdersFound == null) {
        break missingId;
      }

      id = R.id.tvSelectedOrderType;
      TextView tvSelectedOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOrderType == null) {
        break missingId;
      }

      return new OldOrdersBinding((CoordinatorLayout) rootView, baseBarrierForRecyclerView,
          baseSpace, ivBack, ivNoOrdersFound, llOldOrders, loadingView, noOrdersGroup,
          orderListGroup, rvOldOrders, tlOldOrders, tvFilter, tvNoOrdersFound, tvSelectedOrderType);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // rvOldOrders were absent, the message would carry that resource name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
