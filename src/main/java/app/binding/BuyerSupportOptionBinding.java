/*
 * Holds ready references to a support-option row's leading icon and reason text, so callers need
 * no repeated lookups. inflate builds the row and passes it to bind, which finds both children and
 * wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerSupportOptionBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView leadingIcon;

  public final AppCompatTextView reasonText;

  private BuyerSupportOptionBinding(final ConstraintLayout root, final ImageView leadingIcon,
      final AppCompatTextView reasonText) {
    this.root = root;
    this.leadingIcon = leadingIcon;
    this.reasonText = reasonText;
  }

  public static BuyerSupportOptionBinding bind(final View view) {
    // id always holds the identifier being looked up, so after a null result the message below
    // names exactly the first missing view.
    int id;
    id = R.id.ivLeading;
    final ImageView leadingIcon = (ImageView)ViewBindings.findChildViewById(view, id);
    if (leadingIcon != null) {
      id = R.id.tvReason;
      final AppCompatTextView reasonText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      if (reasonText != null) return new BuyerSupportOptionBinding(
          (ConstraintLayout)view,
          leadingIcon,
          reasonText
      );
    }
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static BuyerSupportOptionBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root the parent's layout parameters;
    // the manual add below then needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.row_buyer_support_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
