/*
 * Wraps one view that is the whole layout, so bind does no child lookups and there is no inflate;
 * it only checks for null and casts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose root is an {@code androidx.appcompat.widget.AppCompatTextView}.
 */
public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private TextViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Null is rejected up front, with the parameter name as the message. A non-null view of
    // another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextViewBinding((AppCompatTextView) rootView);
  }
}
