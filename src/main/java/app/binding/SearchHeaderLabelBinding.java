/*
 * Binds a header label layout whose root is itself an AppCompatTextView, so there are no children
 * to look up. inflate creates the layout and passes it to bind. bind casts the root and returns a
 * binding where root and label are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;

public final class SearchHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView label;

  private SearchHeaderLabelBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderLabelBinding bind(@NonNull View rootView) {
    // This is the only validation, since casting null would succeed and yield a binding that holds
    // null; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatTextView label = (AppCompatTextView) rootView;

    return new SearchHeaderLabelBinding((AppCompatTextView) rootView, label);
  }
}
