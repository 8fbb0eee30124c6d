/*
 * Wraps an inflated view tree whose root is a LinearLayout, giving typed access to three image
 * views, two LinearLayouts, two FrameLayouts and three text views below it. bind takes container
 * from the root by cast, then looks up ten children in a fixed order and throws with the resource
 * name of the first one it cannot find. Every found view goes to the private constructor, so each
 * field of a built instance is non-null and final. No inflate method is offered, so the view must
 * be inflated elsewhere and then passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  /**
   * Holds the same object as container; getRoot hands it out as the ViewBinding root.
   */
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView ivBack;

  public final ImageView ivDelete;

  public final ImageView ivPaymentMethodIcon;

  public final LinearLayout llBack;

  /**
   * llDelete and llMarkDefault are typed FrameLayout, unlike llBack and llPayment, which are
   * LinearLayout; a view under one of these ids with a different class fails the lookup with
   * ClassCastException.
   */
  public final FrameLayout llDelete;

  public final FrameLayout llMarkDefault;

  public final LinearLayout llPayment;

  public final TextView tvDelete;

  public final TextView tvDeleteDesc;

  public final TextView tvPaymentMethodName;

  /**
   * Private, so instances are built only by bind after all ten lookups succeed.
   */
  private PaymentMethodItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPaymentMethodIcon, @NonNull LinearLayout llBack,
      @NonNull FrameLayout llDelete, @NonNull FrameLayout llMarkDefault,
      @NonNull LinearLayout llPayment, @NonNull TextView tvDelete, @NonNull TextView tvDeleteDesc,
      @NonNull TextView tvPaymentMethodName) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.llBack = llBack;
    this.llDelete = llDelete;
    this.llMarkDefault = llMarkDefault;
    this.llPayment = llPayment;
    this.tvDelete = tvDelete;
    this.tvDeleteDesc = tvDeleteDesc;
    this.tvPaymentMethodName = tvPaymentMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches only the root's
      // children. A root that is a ViewGroup but not a LinearLayout fails here with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivBack;
      // Each lookup sets id first, so the throw below always names the view that was being looked
      // up when the search failed.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodIcon;
      ImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDelete;
      // The generic lookup infers FrameLayout from this variable, so the check is on presence here
      // and on class at the assignment.
      FrameLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llMarkDefault;
      FrameLayout llMarkDefault = ViewBindings.findChildViewById(rootView, id);
      if (llMarkDefault == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteDesc;
      TextView tvDeleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDesc == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodName;
      TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      // The second cast yields the same object as container, so rootView and container are always
      // identical.
      return new PaymentMethodItemBinding((LinearLayout) rootView, container, ivBack, ivDelete,
          ivPaymentMethodIcon, llBack, llDelete, llMarkDefault, llPayment, tvDelete, tvDeleteDesc,
          tvPaymentMethodName);
    }
    // Only the first absent id is reported; if both tvDelete and tvDeleteDesc were missing, the
    // message would name tvDelete alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
