/*
 * Binds the go_offline_with_active_shift layout: a LinearLayoutCompat root holding an ImageView,
 * two CircularProgressButton views and a TextView. inflate builds the view tree, and bind resolves
 * the four children by id in declaration order, failing on the first absent one. The result is
 * immutable and exposes its root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class GoOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircularProgressButton goOfflineBtn;

  @NonNull
  public final CircularProgressButton takeABeak;

  @NonNull
  public final TextView takeABeakSubTitle;

  /**
   * Private, so bind is the only way to get an instance, and an instance only exists once every
   * field was found non-null.
   */
  private GoOfflineBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView back,
      @NonNull CircularProgressButton goOfflineBtn, @NonNull CircularProgressButton takeABeak,
      @NonNull TextView takeABeakSubTitle) {
    this.rootView = rootView;
    this.back = back;
    this.goOfflineBtn = goOfflineBtn;
    this.takeABeak = takeABeak;
    this.takeABeakSubTitle = takeABeakSubTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.go_offline_with_active_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goOfflineBtn;
      CircularProgressButton goOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (goOfflineBtn == null) {
        break missingId;
      }

      id = R.id.takeABeak;
      CircularProgressButton takeABeak = ViewBindings.findChildViewById(rootView, id);
      if (takeABeak == null) {
        break missingId;
      }

      id = R.id.takeABeakSubTitle;
      TextView takeABeakSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (takeABeakSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast throws ClassCastException otherwise.
      return new GoOfflineBinding((LinearLayoutCompat) rootView, back, goOfflineBtn, takeABeak,
          takeABeakSubTitle);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
