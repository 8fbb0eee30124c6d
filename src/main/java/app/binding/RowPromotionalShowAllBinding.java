/*
 * Binds a layout whose only view is an AppCompatTextView root. inflate builds it from the layout
 * resource and passes it to bind. bind performs no child lookups and exposes the root both through
 * getRoot and as the textView field.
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

public final class RowPromotionalShowAllBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView; bind casts the root into it rather than searching for a child.
   */
  @NonNull
  public final AppCompatTextView textView;

  private RowPromotionalShowAllBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromotionalShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params; the attach
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_promotional_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromotionalShowAllBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only NullPointerException bind
    // raises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an AppCompatTextView; any other view type throws
    // ClassCastException.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new RowPromotionalShowAllBinding((AppCompatTextView) rootView, textView);
  }
}
