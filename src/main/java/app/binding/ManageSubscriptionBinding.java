/*
 * Gives typed access to the manage_subscription_layout views, including a nested binding for the
 * included block with id rootInfo. inflate builds the tree and hands its root to bind. bind
 * resolves the back button, cancellation text and heading, then binds the nested block, and
 * returns a holder only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancellationBtn;

  @NonNull
  public final TextView heading;

  @NonNull
  public final SubscriptionBinding rootInfo;

  private ManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView cancellationBtn, @NonNull TextView heading,
      @NonNull SubscriptionBinding rootInfo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancellationBtn = cancellationBtn;
    this.heading = heading;
    this.rootInfo = rootInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout parameters, and the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.manage_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSubscriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancellationBtn;
      TextView cancellationBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.rootInfo;
      // The included block is looked up as a plain View because its own binding resolves its
      // children; SubscriptionBinding.bind then wraps it.
      View rootInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it reaches the caller directly
      // instead of going through the missing-id message below.
      SubscriptionBinding rootInfoBinding = SubscriptionBinding.bind(rootInfo);

      return new ManageSubscriptionBinding((ConstraintLayout) rootView, backBtn, cancellationBtn,
          heading, rootInfoBinding);
    }
    // id still holds the last lookup tried, which is the one that returned null; for example, a
    // missing heading leaves id at R.id.heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
