/*
 * Binds a subscription-instruction layout whose LinearLayout root holds an included subscription
 * icon and an instruction text. Only bind is provided, so callers inflate or include the layout
 * themselves and pass its root. bind wraps the icon child in SubscriptionIconBinding and reuses
 * the root as llSubsInstruction. It throws a NullPointerException naming the first required child
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class SubsInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubscriptionIconBinding iSubscriptionIcon;

  /**
   * The same object as the root view: bind assigns the root rather than searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout llSubsInstruction;

  @NonNull
  public final TextView tvSubsInstruction;

  private SubsInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull SubscriptionIconBinding iSubscriptionIcon,
      @NonNull LinearLayout llSubsInstruction, @NonNull TextView tvSubsInstruction) {
    this.rootView = rootView;
    this.iSubscriptionIcon = iSubscriptionIcon;
    this.llSubsInstruction = llSubsInstruction;
    this.tvSubsInstruction = tvSubsInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iSubscriptionIcon;
      View iSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iSubscriptionIcon == null) {
        break missingId;
      }
      SubscriptionIconBinding binding_iSubscriptionIcon = SubscriptionIconBinding.bind(iSubscriptionIcon);

      // No lookup or null check is needed here because the root itself fills this role; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llSubsInstruction = (LinearLayout) rootView;

      id = R.id.tvSubsInstruction;
      TextView tvSubsInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsInstruction == null) {
        break missingId;
      }

      return new SubsInstructionBinding((LinearLayout) rootView, binding_iSubscriptionIcon,
          llSubsInstruction, tvSubsInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
