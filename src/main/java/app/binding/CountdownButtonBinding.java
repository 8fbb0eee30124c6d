/*
 * Binds the countdown-button layout to typed fields. `inflate` builds the view tree and passes its
 * root to `bind`, which looks up each required child by ID, casts it and hands them all to the
 * private constructor. The root `FrameLayout` serves twice, as `getRoot()` and as
 * `layoutCountDown`, so both return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class CountdownButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnSubmit;

  public final FrameLayout layoutCountDown;

  public final ProgressBar pbProgress;

  public final ProgressBar pgLoading;

  public final AppCompatTextView tvSubmit;

  private CountdownButtonBinding(FrameLayout rootView, MaterialButton btnSubmit,
      FrameLayout layoutCountDown, ProgressBar pbProgress, ProgressBar pgLoading,
      AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutCountDown = layoutCountDown;
    this.pbProgress = pbProgress;
    this.pgLoading = pgLoading;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CountdownButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here still lets `parent` supply layout params for the root, and attaching is
    // then done by hand below. Calling with `attachToParent` true and a null `parent` fails at
    // `addView` with a `NullPointerException`.
    View root = inflater.inflate(R.layout.layout_countdown_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountdownButtonBinding bind(View rootView) {
    int id;
    // Each step stores its ID in `id` before the lookup, so breaking out of this block leaves `id`
    // naming the first missing view. Lookups run in the order `btnSubmit`, `pbProgress`,
    // `pgLoading`, `tvSubmit`.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root view itself is the countdown layout.
      FrameLayout layoutCountDown = (FrameLayout) rootView;

      id = R.id.pbProgress;
      ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      ProgressBar pgLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new CountdownButtonBinding((FrameLayout) rootView, btnSubmit, layoutCountDown,
          pbProgress, pgLoading, tvSubmit);
    }
    // `getResourceName` turns the ID into a `package:type/name` string. For example, a missing
    // `pgLoading` gives a message ending in `:id/pgLoading`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
