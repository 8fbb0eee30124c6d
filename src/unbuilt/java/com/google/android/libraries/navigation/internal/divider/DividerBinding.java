/*
 * Binds the four DividerProperty keys (thickness, color, start inset, end inset) onto the view
 * held in a BindingContext. It picks a branch by the value's runtime type and passes it to the
 * ResourceResolver kept in handler. canBind returns false for every key. bind returns false
 * whenever it reaches its end, so a caller that tries another binder on false, as
 * FunctionPropertyBinding does, moves on to that binder.
 */
package com.google.android.libraries.navigation.internal.divider;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.resources.ResourceResolver;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.widget.Divider;

/**
 * {@link PropertyBinder2} that handles specific properties to bind onto a {@link View} that is acting
 * as a divider.
 */
public final class DividerBinding implements PropertyBinder2 {
  /**
   * Resolver that receives dimension and color values; DividerProperties builds the shared
   * instance with ResourceResolver.INSTANCE.
   */
  final ResourceResolver handler;

  public DividerBinding(ResourceResolver handler) {
    this.handler = handler;
  }

  @Override
  public final boolean canBind(BindingKey property, BindingContext context) {
    return false;
  }

  @Override
  public final boolean bind(BindingKey property, Object value, BindingContext context) {
    // Do nothing, currently can only bind views that implement Divider.
    if (property instanceof DividerProperty) {
      // The target view comes from the context, not from the value, and each case checks it is a
      // Divider before using it.
      View view = context.view;
      // Applying a value to a divider view always fails with a NullPointerException.
      switch ((DividerProperty) property) {
        case DIVIDER_THICKNESS:
          // A view that is not a Divider yields false, so the caller can try another binder.
          if (!(view instanceof Divider)) return false;
          // A DimensionSpec goes through the resolver, a plain Integer is matched separately, and
          // any other non-null type falls through to the break.
          if (value instanceof DimensionSpec) {
            handler.setDimension(view, (DimensionSpec) value);
            throw new NullPointerException();
          } else if (value instanceof Integer) {
            throw new NullPointerException();
          } else if (value == null) {
            handler.clearDimension(null);
          }
          break;
        // Color accepts either a Color2, handed to the resolver, or any Number, read as an int.
        case DIVIDER_COLOR:
          if (!(view instanceof Divider)) return false;
          if (value instanceof Color2) {
            handler.setColor(view, (Color2) value);
            throw new NullPointerException();
          } else if (value instanceof Number) {
            ((Number) value).intValue();
            throw new NullPointerException();
          } else if (value == null) {
            handler.clearColor(null);
          }
          break;
        // The start inset uses the same type dispatch as thickness.
        case DIVIDER_INSET_START:
          if (!(view instanceof Divider)) return false;
          if (value instanceof DimensionSpec) {
            handler.setDimension(view, (DimensionSpec) value);
            throw new NullPointerException();
          } else if (value instanceof Integer) {
            throw new NullPointerException();
          } else if (value == null) {
            handler.clearDimension(null);
          }
          break;
        // The end inset uses the same type dispatch as thickness.
        case DIVIDER_INSET_END:
          if (!(view instanceof Divider)) return false;
          if (value instanceof DimensionSpec) {
            handler.setDimension(view, (DimensionSpec) value);
            throw new NullPointerException();
          } else if (value instanceof Integer) {
            throw new NullPointerException();
          } else if (value == null) {
            handler.clearDimension(null);
          }
          break;
      }
    }
    // Reached for keys that are not a DividerProperty, for value types no branch matches, and for
    // null values after the clear call; false tells the caller the property was not applied.
    return false;
  }
}
