/*
 * Binds a LinearLayout that holds an info icon and a title text, found by ivInfo and
 * tvForceDigitPayTitle. Only bind is offered, so the view must already be inflated elsewhere. bind
 * returns a binding only when both children are present and otherwise throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ForceDigitPayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView titleText;

  private ForceDigitPayInfoBinding(@NonNull LinearLayout root, @NonNull ImageView infoIcon,
      @NonNull TextView titleText) {
    this.root = root;
    this.infoIcon = infoIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForceDigitPayInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ivInfo;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.tvForceDigitPayTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root surfaces as ClassCastException only
      // after both children were found.
      return new ForceDigitPayInfoBinding((LinearLayout) rootView, infoIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
