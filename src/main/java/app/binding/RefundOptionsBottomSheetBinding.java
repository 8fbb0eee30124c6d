/*
 * Binds the refund_oprions_bottom_sheet layout into one holder of ten required child views plus
 * the ConstraintLayout root. inflate builds the tree without attaching it, adds it to the parent
 * only if asked, then calls bind. bind resolves each id in a fixed order and either returns the
 * holder or throws, naming the first id it could not find. No field here is an alias of the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RefundOptionsBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View dividerBottom;

  public final View dividerTop;

  public final Group groupTitle;

  public final ImageView ivCross;

  public final ProgressBar progressBar;

  public final ProgressBar progressBarAction;

  public final RecyclerView rvActions;

  public final AppCompatTextView tvBack;

  public final AppCompatTextView tvSubmit;

  public final AppCompatTextView tvTitle;

  private RefundOptionsBottomSheetBinding(ConstraintLayout rootView,
      View dividerBottom, View dividerTop, Group groupTitle,
      ImageView ivCross, ProgressBar progressBar,
      ProgressBar progressBarAction, RecyclerView rvActions,
      AppCompatTextView tvBack, AppCompatTextView tvSubmit,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.groupTitle = groupTitle;
    this.ivCross = ivCross;
    this.progressBar = progressBar;
    this.progressBarAction = progressBarAction;
    this.rvActions = rvActions;
    this.tvBack = tvBack;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RefundOptionsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. Passing attachToParent true with a null parent fails at
    // addView; otherwise the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.refund_oprions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefundOptionsBottomSheetBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the failing resource. For example, if
    // progressBar is found but progressBarAction is not, the message names progressBarAction and
    // later ids are never checked.
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of the missing-view error; this holds for every typed
      // lookup here.
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarAction;
      ProgressBar progressBarAction = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAction == null) {
        break missingId;
      }

      id = R.id.rvActions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all ten lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new RefundOptionsBottomSheetBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, groupTitle, ivCross, progressBar, progressBarAction, rvActions, tvBack,
          tvSubmit, tvTitle);
    }
    // Reached only through a break; it turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
