/*
 * Binds a LinearLayout that holds one TextView, tvNoResultFor, and exposes the root both through
 * getRoot and publicly as container. Only bind is offered, so the view arrives already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class NoResultForBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noResultText;

  private NoResultForBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView noResultText) {
    this.root = root;
    this.container = container;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoResultForBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before tvNoResultFor is searched for.
    LinearLayout container = (LinearLayout) rootView;

    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tvNoResultFor;
      TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      return new NoResultForBinding((LinearLayout) rootView, container, noResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
