/*
 * Wraps the row_home_services_show_more layout, whose root is itself an AppCompatTextView. bind
 * does no id lookups, and rootView and text refer to that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prilaria.R;

public final class HomeServicesShowMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private HomeServicesShowMoreBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServicesShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_home_services_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeServicesShowMoreBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id-based failure path used by the other
    // bindings; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not an AppCompatTextView.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new HomeServicesShowMoreBinding((AppCompatTextView) rootView, text);
  }
}
