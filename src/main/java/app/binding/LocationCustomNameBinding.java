/*
 * Gives typed access to a ConstraintLayout holding a custom-name text field, a list of location
 * types, a character counter and an error text. bind looks these up in that order and throws a
 * NullPointerException naming the first missing one. When all four are present it builds the
 * binding, passing the root view as both root and container. Instances come only from bind on an
 * existing view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationCustomNameBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatEditText etLocationCustomName;

  /**
   * Refers to the same ConstraintLayout as root, because bind passes the incoming view for both
   * arguments; no separate child is looked up for it.
   */
  public final ConstraintLayout container;

  public final RecyclerView locationTypeList;

  public final TextView charCounter;

  public final AppCompatTextView errorText;

  private LocationCustomNameBinding(final ConstraintLayout root,
      final AppCompatEditText etLocationCustomName, final ConstraintLayout container,
      final RecyclerView locationTypeList, final TextView charCounter,
      final AppCompatTextView errorText) {
    this.root = root;
    this.etLocationCustomName = etLocationCustomName;
    this.container = container;
    this.locationTypeList = locationTypeList;
    this.charCounter = charCounter;
    this.errorText = errorText;
  }

  public static LocationCustomNameBinding bind(final View view) {
    // id keeps the identifier of the latest lookup; if the character counter is absent, the nested
    // checks fall through with id still set to its identifier, so the message names it.
    int id;
    id = R.id.et_location_custom_name;
    final AppCompatEditText etLocationCustomName = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
    if (etLocationCustomName != null) {
      id = R.id.recyclerViewLocationType;
      final RecyclerView locationTypeList = (RecyclerView)ViewBindings.findChildViewById(view, id);
      if (locationTypeList != null) {
        id = R.id.tv_location_custom_name_char_counter;
        final TextView charCounter = (TextView)ViewBindings.findChildViewById(view, id);
        if (charCounter != null) {
          id = R.id.tv_location_custom_name_error;
          final AppCompatTextView errorText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
          // Both casts of view run only after all four children are found, so a root of another
          // type fails here with ClassCastException.
          if (errorText != null) return new LocationCustomNameBinding(
              (ConstraintLayout)view,
              etLocationCustomName,
              (ConstraintLayout)view,
              locationTypeList,
              charCounter,
              errorText
          );
        }
      }
    }
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
