/*
 * Binds an already inflated payment option row: bind is its only factory, taking a view built
 * elsewhere. The root ConstraintLayout is exposed both through getRoot and as the public layout
 * field. bind then resolves the next arrow, payment image and payment text by id in that order,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PaymentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself into this field rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentText;

  private PaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView nextButton,
      @NonNull ImageView paymentImage, @NonNull TextView paymentText) {
    this.rootView = rootView;
    this.layout = layout;
    this.nextButton = nextButton;
    this.paymentImage = paymentImage;
    this.paymentText = paymentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast needs no lookup and happens before any id is set; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paymentImg;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.paymentTv;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      return new PaymentOptionBinding((ConstraintLayout) rootView, layout, nextButton, paymentImage,
          paymentText);
    }
    // Reached only through a break. For example, if nextBtn resolves but paymentImg does not, id
    // is R.id.paymentImg and paymentTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
