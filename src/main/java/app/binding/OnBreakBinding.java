package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class OnBreakBinding.
 */
public final class OnBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The main title. */
  @NonNull
  public final TextView mainTitle;

  /** The progress. */
  @NonNull
  public final CircularProgressIndicator progress;

  /** The remaining label. */
  @NonNull
  public final TextView remainingLabel;

  /** The remaining value. */
  @NonNull
  public final TextView remainingValue;

  /** The resume shift. */
  @NonNull
  public final CircularProgressButton resumeShift;

  /** The sub title. */
  @NonNull
  public final TextView subTitle;

  /** The you have label. */
  @NonNull
  public final TextView youHaveLabel;

  /**
   * Instantiates a new on break binding.

   * @param rootView the root view
   * @param mainTitle the main title
   * @param progress the progress
   * @param remainingLabel the remaining label
   * @param remainingValue the remaining value
   * @param resumeShift the resume shift
   * @param subTitle the sub title
   * @param youHaveLabel the you have label
   */
  private OnBreakBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainTitle,
                         @NonNull CircularProgressIndicator progress,
                         @NonNull TextView remainingLabel, @NonNull TextView remainingValue,
                         @NonNull CircularProgressButton resumeShift, @NonNull TextView subTitle,
                         @NonNull TextView youHaveLabel) {
    // Every field is assigned exactly once; the constructor is private, so instances come only
    // from bind.
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.progress = progress;
    this.remainingLabel = remainingLabel;
    this.remainingValue = remainingValue;
    this.resumeShift = resumeShift;
    this.subTitle = subTitle;
    this.youHaveLabel = youHaveLabel;
  }

  /**
   * The root is the ConstraintLayout passed to bind, not a looked-up child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @return the on break binding
   */
  @NonNull
  public static OnBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the on break binding
   */
  @NonNull
  public static OnBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.on_break_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the on break binding
   */
  @NonNull
  public static OnBreakBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId:
    {
      id = R.id.mainTitle;
      TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      // Throws ClassCastException if the view found is not a CircularProgressIndicator; only a
      // null result takes the break.
      CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remainingLabel;
      TextView remainingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.remainingValue;
      TextView remainingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingValue == null) {
        break missingId;
      }

      id = R.id.resumeShift;
      // Throws ClassCastException if the view found is not a CircularProgressButton.
      CircularProgressButton resumeShift = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (resumeShift == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.youHaveLabel;
      TextView youHaveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youHaveLabel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new OnBreakBinding((ConstraintLayout) rootView, mainTitle, progress, remainingLabel,
          remainingValue, resumeShift, subTitle, youHaveLabel);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
