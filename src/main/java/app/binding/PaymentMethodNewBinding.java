/*
 * Binds the views of a payment-method row layout to typed fields. inflate builds the row and
 * passes its root to bind, and another binding calls bind directly on an included view. bind first
 * casts the root to ConstraintLayout, exposing it as the container field. It then looks up twelve
 * children by id, in a fixed order. It reports the first missing id in a NullPointerException, or
 * builds an instance whose root and container are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PaymentMethodNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same object as root, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Barrier defaultTextBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ConstraintLayout paymentDetails;

  /**
   * This field is filled from the view with id selectionViews, not from an id matching the field
   * name.
   */
  @NonNull
  public final Barrier selectionBarrier;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvPaymentMethodDesc;

  @NonNull
  public final TextView tvPaymentMethodTag;

  @NonNull
  public final TextView tvPaymentMode;

  /**
   * Only bind calls this constructor, with all fourteen arguments non-null. root and container
   * receive the same reference.
   */
  private PaymentMethodNewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull Barrier defaultTextBarrier,
      @NonNull View divider, @NonNull ImageView ivCardImage, @NonNull ImageView ivCheck,
      @NonNull ImageView ivOptions, @NonNull ConstraintLayout paymentDetails,
      @NonNull Barrier selectionBarrier, @NonNull TextView tvDefault, @NonNull TextView tvExpired,
      @NonNull TextView tvPaymentMethodDesc, @NonNull TextView tvPaymentMethodTag,
      @NonNull TextView tvPaymentMode) {
    this.root = root;
    this.container = container;
    this.defaultTextBarrier = defaultTextBarrier;
    this.divider = divider;
    this.ivCardImage = ivCardImage;
    this.ivCheck = ivCheck;
    this.ivOptions = ivOptions;
    this.paymentDetails = paymentDetails;
    this.selectionBarrier = selectionBarrier;
    this.tvDefault = tvDefault;
    this.tvExpired = tvExpired;
    this.tvPaymentMethodDesc = tvPaymentMethodDesc;
    this.tvPaymentMethodTag = tvPaymentMethodTag;
    this.tvPaymentMode = tvPaymentMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentMethodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_payment_method_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because this cast runs before any lookup, a root that is not a ConstraintLayout throws
      // ClassCastException at once, before missing children could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.defaultTextBarrier;
      Barrier defaultTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.paymentDetails;
      ConstraintLayout paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      // Since the id is R.id.selectionViews, a missing barrier is reported under the name
      // selectionViews. The Barrier type comes only from the variable's declared type, so the view
      // under that id must be a Barrier, or the assignment fails with ClassCastException.
      id = R.id.selectionViews;
      Barrier selectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarrier == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodDesc;
      TextView tvPaymentMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodDesc == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTag;
      TextView tvPaymentMethodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTag == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      // The root is cast again here and gives the same reference as container. The argument order
      // matches the constructor's parameter list, one view per field.
      return new PaymentMethodNewBinding((ConstraintLayout) rootView, container, defaultTextBarrier,
          divider, ivCardImage, ivCheck, ivOptions, paymentDetails, selectionBarrier, tvDefault,
          tvExpired, tvPaymentMethodDesc, tvPaymentMethodTag, tvPaymentMode);
    }
    // Reached only by a break, so id holds the first absent child's id. For example, it holds
    // R.id.tvExpired if the nine views looked up before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
