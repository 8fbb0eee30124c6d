/*
 * Typed holder for a tooltip layout with an arrow image, a message text, a done button and two
 * nested linear containers. inflate turns the layout into views and passes the root to bind. bind
 * finds five children by id in order and builds the holder only when all of them exist. The
 * one-argument inflate yields a tree with no parent.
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

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTooltipUpArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTooltipDone;

  @NonNull
  public final ImageView ivToolTipArrow;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final LinearLayout llToolTipMain;

  @NonNull
  public final TextView tvTooltipMessage;

  private ViewTooltipUpArrowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTooltipDone, @NonNull ImageView ivToolTipArrow,
      @NonNull LinearLayout llToolTip, @NonNull LinearLayout llToolTipMain,
      @NonNull TextView tvTooltipMessage) {
    this.rootView = rootView;
    this.btnTooltipDone = btnTooltipDone;
    this.ivToolTipArrow = ivToolTipArrow;
    this.llToolTip = llToolTip;
    this.llToolTipMain = llToolTipMain;
    this.tvTooltipMessage = tvTooltipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipUpArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing null and false: the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTooltipUpArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_tooltip_up_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTooltipUpArrowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.btnTooltipDone;
      MaterialButton btnTooltipDone = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltipDone == null) {
        break missingId;
      }

      id = R.id.ivToolTipArrow;
      ImageView ivToolTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipArrow == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.llToolTipMain;
      // Found among the root's descendants, so it is never the root itself, although both are
      // LinearLayouts.
      LinearLayout llToolTipMain = ViewBindings.findChildViewById(rootView, id);
      if (llToolTipMain == null) {
        break missingId;
      }

      id = R.id.tvTooltipMessage;
      TextView tvTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewTooltipUpArrowBinding((LinearLayout) rootView, btnTooltipDone, ivToolTipArrow,
          llToolTip, llToolTipMain, tvTooltipMessage);
    }
    // id holds the failed lookup, e.g. tvTooltipMessage when the four views before it were
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
