/*
 * Binds the view_tooltip_up_end_arrow_end layout: an outer LinearLayout root containing two
 * tooltip layouts, an arrow image, a message text and a done button. Both inflate overloads end in
 * bind. bind finds the five children by id and fails on the first one missing.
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

public final class TooltipUpEndArrowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView arrowImage;

  /**
   * llToolTip and llToolTipMain are two separate LinearLayouts, both distinct from the root, which
   * is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final LinearLayout tooltipMainLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Called only by bind, after all five lookups succeeded.
   */
  private TooltipUpEndArrowBinding2(@NonNull LinearLayout root,
      @NonNull MaterialButton doneButton, @NonNull ImageView arrowImage,
      @NonNull LinearLayout tooltipLayout, @NonNull LinearLayout tooltipMainLayout,
      @NonNull TextView messageText) {
    this.root = root;
    this.doneButton = doneButton;
    this.arrowImage = arrowImage;
    this.tooltipLayout = tooltipLayout;
    this.tooltipMainLayout = tooltipMainLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TooltipUpEndArrowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipUpEndArrowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the returned view is the tooltip root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tooltip_up_end_arrow_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException. Lookups go from
   * btnTooltipDone to tvTooltipMessage, so if the done button and message are both missing, the
   * error names btnTooltipDone.
   */
  @NonNull
  public static TooltipUpEndArrowBinding2 bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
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

      return new TooltipUpEndArrowBinding2((LinearLayout) rootView, doneButton, arrowImage,
          tooltipLayout, tooltipMainLayout, messageText);
    }
    // Reached only through a break; id is the id whose lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
