/*
 * Binding for a layout whose root is a lone TextView. bind only checks for null and casts, so the
 * root and textView are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextViewBinding2 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private SingleTextViewBinding2(@NonNull final TextView rootView,
      @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextViewBinding2 bind(@NonNull final View rootView) {
    // A null root throws NullPointerException with the message rootView; any other non-TextView
    // root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final TextView textView = (TextView) rootView;

    return new SingleTextViewBinding2((TextView) rootView, textView);
  }
}
