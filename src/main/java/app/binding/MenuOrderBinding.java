/*
 * Binds the menu ordering screen layout. Its LinearLayout root holds a tab bar, an expandable
 * list, empty and error views, titles, close and search icons, and two nested sub-layouts. The
 * one-argument inflate passes no parent, and both inflate forms end in bind, which finds each
 * child by id in field order and stops at the first missing one with an error naming it. iOrderNow
 * and shimmerLoading are found as plain Views and wrapped in their own bindings, so those fields
 * hold the bindings rather than the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CustomTabLayout;

public final class MenuOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTabView;

  @NonNull
  public final RecyclerView expandableRecyclerView;

  @NonNull
  public final OrderNowMenuBinding2 iOrderNow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearchMenu;

  @NonNull
  public final ImageView ivServiceLogo;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ShimmerBinding shimmerLoading;

  @NonNull
  public final CustomTabLayout tabLayoutMenu;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind builds the instance only when every lookup, including both nested binds, has
   * returned.
   */
  private MenuOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTabView,
      @NonNull RecyclerView expandableRecyclerView, @NonNull OrderNowMenuBinding2 iOrderNow,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSearchMenu,
      @NonNull ImageView ivServiceLogo, @NonNull LinearLayout llNoData,
      @NonNull ShimmerBinding shimmerLoading, @NonNull CustomTabLayout tabLayoutMenu,
      @NonNull TextView tvError, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clTabView = clTabView;
    this.expandableRecyclerView = expandableRecyclerView;
    this.iOrderNow = iOrderNow;
    this.ivClose = ivClose;
    this.ivSearchMenu = ivSearchMenu;
    this.ivServiceLogo = ivServiceLogo;
    this.llNoData = llNoData;
    this.shimmerLoading = shimmerLoading;
    this.tabLayoutMenu = tabLayoutMenu;
    this.tvError = tvError;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_menu_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break lands on the throw below; the block ends normally only through its return.
    missingId: {
      id = R.id.clTabView;
      ConstraintLayout clTabView = ViewBindings.findChildViewById(rootView, id);
      if (clTabView == null) {
        break missingId;
      }

      id = R.id.expandableRecyclerView;
      RecyclerView expandableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecyclerView == null) {
        break missingId;
      }

      id = R.id.iOrderNow;
      // Found as a plain View and then passed to OrderNowMenuBinding2.bind, so the field holds
      // that binding. This call runs before ivClose and the later views are looked up.
      View iOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (iOrderNow == null) {
        break missingId;
      }
      OrderNowMenuBinding2 binding_iOrderNow = OrderNowMenuBinding2.bind(iOrderNow);

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearchMenu;
      AppCompatImageView ivSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMenu == null) {
        break missingId;
      }

      id = R.id.ivServiceLogo;
      ImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      id = R.id.llNoData;
      // llNoData is a child LinearLayout, distinct from the LinearLayout root.
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // Any missing view inside the include is reported by ShimmerBinding.bind, not below.
      ShimmerBinding binding_shimmerLoading = ShimmerBinding.bind(shimmerLoading);

      id = R.id.tabLayoutMenu;
      CustomTabLayout tabLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMenu == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout shows up as
      // ClassCastException only after all children and both nested bindings were resolved.
      return new MenuOrderBinding((LinearLayout) rootView, clTabView, expandableRecyclerView,
          binding_iOrderNow, ivClose, ivSearchMenu, ivServiceLogo, llNoData, binding_shimmerLoading,
          tabLayoutMenu, tvError, txtSubTitle, txtTitle);
    }
    // If only tvError is missing, id is R.id.tvError here and the message ends with its resource
    // name, such as package:id/tvError. Later views such as txtTitle are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
