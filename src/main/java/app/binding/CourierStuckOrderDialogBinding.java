package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

/**
 * Binds the courier_stuck_order_dialog layout (CourierStuckOrderOptionsDialog): the message and the
 * continue, "I'm stuck" and go-offline buttons.
 */
public final class CourierStuckOrderDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView dialogMessageView;
  @NonNull public final CircularProgressButton continueDeliveringBtn;
  @NonNull public final CircularProgressButton imStuckBtn;
  @NonNull public final CircularProgressButton goOfflineBtn;

  private CourierStuckOrderDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    dialogMessageView = rootView.findViewById(R.id.dialogMessageView);
    continueDeliveringBtn = rootView.findViewById(R.id.continueDeliveringBtn);
    imStuckBtn = rootView.findViewById(R.id.imStuckBtn);
    goOfflineBtn = rootView.findViewById(R.id.goOfflineBtn);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierStuckOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.courier_stuck_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CourierStuckOrderDialogBinding(root);
  }
}
