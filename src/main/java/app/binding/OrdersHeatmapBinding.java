/*
 * Binds the activity_orders_heatmap layout, a LinearLayout root with a toolbar view, a FrameLayout
 * map container and a ProgressBar. The one-argument inflate delegates with no parent, and both
 * overloads end in bind. bind resolves the three children in order and returns the binding, or
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class OrdersHeatmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a plain View, so bind does not check what kind of toolbar the layout puts under
   * this id.
   */
  @NonNull
  public final View heatmapToolbar;

  @NonNull
  public final FrameLayout layMapContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private OrdersHeatmapBinding(@NonNull LinearLayout rootView, @NonNull View heatmapToolbar,
      @NonNull FrameLayout layMapContainer, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.heatmapToolbar = heatmapToolbar;
    this.layMapContainer = layMapContainer;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params. Attaching is
    // off, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orders_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersHeatmapBinding bind(@NonNull View rootView) {
    // id survives the labeled break and carries the failing id to the error path below.
    int id;
    missingId: {
      id = R.id.heatmapToolbar;
      View heatmapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (heatmapToolbar == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMapContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root
      // class.
      return new OrdersHeatmapBinding((LinearLayout) rootView, heatmapToolbar, layMapContainer,
          loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
