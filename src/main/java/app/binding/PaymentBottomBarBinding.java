/*
 * Wraps an already inflated payment bottom bar whose LinearLayout root holds a description, a
 * title and a proceed button. Only bind is offered, so the caller must supply the view. bind finds
 * the three text views by id, treats the root itself as containerLayout, and throws, naming the
 * first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class PaymentBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView paymentProceedBtn;

  private PaymentBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomDesc,
      @NonNull TextView bottomTitle, @NonNull LinearLayout containerLayout,
      @NonNull TextView paymentProceedBtn) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.bottomTitle = bottomTitle;
    this.containerLayout = containerLayout;
    this.paymentProceedBtn = paymentProceedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBottomBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks to the throw below, skipping the return.
    missingId: {
      id = R.id.bottomDesc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // containerLayout is the root, so getRoot() and this field are the same LinearLayout; a root
      // of another type throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.paymentProceedBtn;
      TextView paymentProceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentProceedBtn == null) {
        break missingId;
      }

      return new PaymentBottomBarBinding((LinearLayout) rootView, bottomDesc, bottomTitle,
          containerLayout, paymentProceedBtn);
    }
    // With bottomTitle missing, id is R.id.bottomTitle and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
