/*
 * Binds a small layout whose LinearLayout root holds an image and a text view, exposing them as
 * typed fields. bind looks up the two children by id and either returns an instance or throws
 * NullPointerException naming the one it could not find.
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

public final class TmpInstructionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivTMP;

  public final LinearLayout layoutTMP;

  public final TextView tvTMPInstruction;

  private TmpInstructionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTMP,
      @NonNull LinearLayout layoutTMP, @NonNull TextView tvTMPInstruction) {
    this.rootView = rootView;
    this.ivTMP = ivTMP;
    this.layoutTMP = layoutTMP;
    this.tvTMPInstruction = tvTMPInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * layoutTMP is the root itself, cast between the two lookups. With ivTMP present, a root that is
   * not a LinearLayout throws ClassCastException before tvTMPInstruction is checked.
   */
  @NonNull
  public static TmpInstructionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivTMP;
      ImageView ivTMP = ViewBindings.findChildViewById(rootView, id);
      if (ivTMP == null) {
        break missingId;
      }

      LinearLayout layoutTMP = (LinearLayout) rootView;

      id = R.id.tvTMPInstruction;
      TextView tvTMPInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvTMPInstruction == null) {
        break missingId;
      }

      // rootView and layoutTMP receive the same object.
      return new TmpInstructionBinding((LinearLayout) rootView, ivTMP, layoutTMP, tvTMPInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
