/*
 * Binds the custom_map_style_button_view layout, whose LinearLayout root also fills the container
 * field, plus an AppCompatImageView, an inner LinearLayout and three TextViews. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves the remaining children by
 * id and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class MapStyleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivMapStyle;

  @NonNull
  public final LinearLayout llMapContainer;

  @NonNull
  public final TextView tvHybrid;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvSatellite;

  private MapStyleButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView ivMapStyle, @NonNull LinearLayout llMapContainer,
      @NonNull TextView tvHybrid, @NonNull TextView tvMap, @NonNull TextView tvSatellite) {
    this.rootView = rootView;
    this.container = container;
    this.ivMapStyle = ivMapStyle;
    this.llMapContainer = llMapContainer;
    this.tvHybrid = tvHybrid;
    this.tvMap = tvMap;
    this.tvSatellite = tvSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStyleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStyleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_map_style_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStyleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as container directly because ViewBindings.findChildViewById searches
      // only descendants and would not match the root itself; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // From here each lookup stores its id first, so the exception after the block reports the
      // first absent child, checked in the order ivMapStyle, llMapContainer, tvHybrid, tvMap,
      // tvSatellite.
      id = R.id.ivMapStyle;
      AppCompatImageView ivMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStyle == null) {
        break missingId;
      }

      id = R.id.llMapContainer;
      LinearLayout llMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMapContainer == null) {
        break missingId;
      }

      id = R.id.tvHybrid;
      TextView tvHybrid = ViewBindings.findChildViewById(rootView, id);
      if (tvHybrid == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      return new MapStyleButtonBinding((LinearLayout) rootView, container, ivMapStyle,
          llMapContainer, tvHybrid, tvMap, tvSatellite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
