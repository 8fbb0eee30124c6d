/*
 * Binds view_tooltip_up_end_arrow, a LinearLayout root containing a done button, an arrow image,
 * two nested LinearLayouts and a message text. Either inflate overload builds the tree and hands
 * it to bind. bind checks the five ids in order. It returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class TooltipUpEndArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView arrowImage;

  /**
   * tooltipLayout and tooltipMainLayout are separate children, found by llToolTip and
   * llToolTipMain. Neither of them is the root.
   */
  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final LinearLayout tooltipMainLayout;

  @NonNull
  public final TextView messageText;

  private TooltipUpEndArrowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doneButton,
      @NonNull ImageView arrowImage, @NonNull LinearLayout tooltipLayout,
      @NonNull LinearLayout tooltipMainLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.arrowImage = arrowImage;
    this.tooltipLayout = tooltipLayout;
    this.tooltipMainLayout = tooltipMainLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipUpEndArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with no parent and no attaching, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipUpEndArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.view_tooltip_up_end_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipUpEndArrowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.btnTooltipDone;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.llToolTipMain;
      LinearLayout tooltipMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMainLayout == null) {
        break missingId;
      }

      id = R.id.tvTooltipMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // every lookup passed.
      return new TooltipUpEndArrowBinding((LinearLayout) rootView, doneButton, arrowImage,
          tooltipLayout, tooltipMainLayout, messageText);
    }
    // For example, with llToolTip missing, the button and arrow are found, then the break leaves
    // id at R.id.llToolTip and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
