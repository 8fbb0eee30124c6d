/*
 * Wraps a layout whose root is a single TextView, so there are no child lookups and the root is
 * the only view exposed. inflate creates the row layout without attaching it by default and passes
 * it to bind, which only casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;

public final class CancelReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CancelReasonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_subscription_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReasonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and become a binding whose getRoot
    // returns null. With no child lookups, nothing else dereferences rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CancelReasonBinding((TextView) rootView);
  }
}
