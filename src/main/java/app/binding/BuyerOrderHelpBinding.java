/*
 * Holds typed references to the views of the bottomsheet_buyer_order_help layout, so callers reach
 * them as fields instead of repeated lookups. inflate builds the layout and hands its root to
 * bind. bind finds each required child by id, wraps the header view in a TopDividerTitleBinding
 * and builds the instance through the private constructor. getRoot returns the ConstraintLayout
 * root for whatever hosts the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class BuyerOrderHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: bind passes the view found under this id to
   * TopDividerTitleBinding.bind, which gives typed access to that view's own children.
   */
  @NonNull
  public final TopDividerTitleBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAction;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private BuyerOrderHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopDividerTitleBinding header, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarAction, @NonNull RecyclerView rvActions,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.progressBarAction = progressBarAction;
    this.rvActions = rvActions;
    this.tvBack = tvBack;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerOrderHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout params here
    // and the addView below does the attaching; when attachToParent is true, parent is
    // dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_buyer_order_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerOrderHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first required view
    // that was missing; lookups run in field order and stop at that first miss.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopDividerTitleBinding binding_header = TopDividerTitleBinding.bind(header);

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

      return new BuyerOrderHelpBinding((ConstraintLayout) rootView, binding_header, progressBar,
          progressBarAction, rvActions, tvBack, tvSubmit);
    }
    // Example: if tvBack is absent, id is R.id.tvBack and the message ends with its
    // package:type/entry name, ending in id/tvBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
