/*
 * Gives typed access to a ConstraintLayout holding a check box and its terms text; bind finds the
 * check box first, then the text, and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsCheckBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CheckBox checkBox;

  public final TextView termsText;

  private TermsCheckBinding(final ConstraintLayout root, final CheckBox checkBox,
      final TextView termsText) {
    this.root = root;
    this.checkBox = checkBox;
    this.termsText = termsText;
  }

  public static TermsCheckBinding bind(final View view) {
    // If the check box is missing the text is never looked up, so when both are absent the message
    // names only the check box.
    int id;
    id = R.id.checkBox;
    final CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, id);
    if (checkBox != null) {
      id = R.id.terms;
      final TextView termsText = (TextView)ViewBindings.findChildViewById(view, id);
      // The root must be a ConstraintLayout; any other type fails with ClassCastException after
      // both children are found.
      if (termsText != null) return new TermsCheckBinding((ConstraintLayout)view, checkBox, termsText);
    }
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
