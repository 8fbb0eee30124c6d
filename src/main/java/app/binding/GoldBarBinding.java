/*
 * Binds the gold bar layout's icon and instruction text, plus its LinearLayout root, which is
 * exposed both through getRoot and as layout. Only bind is provided, so the caller must supply a
 * view tree that is already inflated; a missing icon or instruction id ends in a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoldBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView goldBarIcon;

  public final LinearLayout layout;

  public final TextView instructionText;

  private GoldBarBinding(LinearLayout rootView, ImageView goldBarIcon,
      LinearLayout layout, TextView instructionText) {
    this.rootView = rootView;
    this.goldBarIcon = goldBarIcon;
    this.layout = layout;
    this.instructionText = instructionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GoldBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivGoldBar;
      ImageView goldBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldBarIcon == null) {
        break missingId;
      }

      // layout is the root itself, not a looked-up child, so it needs no null check; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvGoldBarInstruction;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      return new GoldBarBinding((LinearLayout) rootView, goldBarIcon, layout, instructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
