/*
 * Binds the row_search_history layout. inflate builds the tree and passes the root to bind, which
 * finds the tvText view and stores it beside the root. container and getRoot return the same
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class SearchHistoryRowBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final AppCompatTextView textView;

  private SearchHistoryRowBinding(FrameLayout rootView, FrameLayout container,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SearchHistoryRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchHistoryRowBinding bind(View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the tvText check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tvText;
      // A tvText view whose class is not AppCompatTextView fails the cast on assignment rather
      // than reaching the missing-view error.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SearchHistoryRowBinding((FrameLayout) rootView, container, textView);
    }
    // Reached only through the break, with id set to R.id.tvText, the one required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
