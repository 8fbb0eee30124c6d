/*
 * Binds a tooltip made of a message text, a done button, an arrow image and two LinearLayouts
 * under a LinearLayout root. The inflate overloads inflate the tooltip layout detached, attach it
 * explicitly when asked, and then call bind. bind requires all five ids and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TooltipDownArrowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton doneButton;

  public final ImageView arrowIcon;

  /**
   * tooltipLayout and tooltipMainLayout are both found by their own ids, separately from the root,
   * which bind reaches only through a cast.
   */
  public final LinearLayout tooltipLayout;

  public final LinearLayout tooltipMainLayout;

  public final TextView messageText;

  private TooltipDownArrowBinding(LinearLayout rootView,
      MaterialButton doneButton, ImageView arrowIcon,
      LinearLayout tooltipLayout, LinearLayout tooltipMainLayout,
      TextView messageText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.arrowIcon = arrowIcon;
    this.tooltipLayout = tooltipLayout;
    this.tooltipMainLayout = tooltipMainLayout;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root's layout_ attributes then have no container to
   * resolve against.
   */
  public static TooltipDownArrowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TooltipDownArrowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.view_tooltip_down_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which missing id is reported: btnTooltipDone is checked first and
   * tvTooltipMessage last.
   */
  public static TooltipDownArrowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnTooltipDone;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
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

      // Reached only when all five lookups returned non-null views; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new TooltipDownArrowBinding((LinearLayout) rootView, doneButton, arrowIcon,
          tooltipLayout, tooltipMainLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
