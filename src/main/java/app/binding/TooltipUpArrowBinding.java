/*
 * Binds view_tooltip_up_arrow_center to typed fields: a LinearLayout holding an arrow image, a
 * message TextView and a done button. Both inflate overloads end in bind, which finds the three
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class TooltipUpArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final TextView messageText;

  private TooltipUpArrowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doneButton,
      @NonNull AppCompatImageView arrowIcon, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.arrowIcon = arrowIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so no parent LayoutParams are applied and the
   * caller places the returned root.
   */
  @NonNull
  public static TooltipUpArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false keeps the layout root as the return value for bind. When attachToParent
   * is true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static TooltipUpArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tooltip_up_arrow_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipUpArrowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failing id survives the break out of the labelled block.
    int id;
    missingId: {
      id = R.id.btnTooltipDone;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvTooltipMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TooltipUpArrowBinding((LinearLayout) rootView, doneButton, arrowIcon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
