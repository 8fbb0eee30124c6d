/*
 * Connects the dialog_select_year layout to typed fields under a LinearLayout root, including a
 * WheelView and two arrow images. inflate builds the layout and hands the result to bind, which
 * resolves seven children. bind can also be called directly on a view inflated elsewhere. In
 * either case an instance exists only if every child was found; otherwise bind throws before
 * construction, so no caller ever holds a half-filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.WheelView;

public final class DialogSelectYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final AppCompatImageView upArrow;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final AppCompatTextView negativeText;

  @NonNull
  public final AppCompatTextView positiveText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WheelView wheelViewYear;

  private DialogSelectYearBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView downArrow, @NonNull AppCompatImageView upArrow,
      @NonNull LinearLayout selectorLayout, @NonNull AppCompatTextView negativeText,
      @NonNull AppCompatTextView positiveText, @NonNull AppCompatTextView titleText,
      @NonNull WheelView wheelViewYear) {
    this.root = root;
    this.downArrow = downArrow;
    this.upArrow = upArrow;
    this.selectorLayout = selectorLayout;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.titleText = titleText;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has nothing to generate layout params from, so the root's
   * layout_ attributes are not applied until the view is added somewhere that supplies params.
   */
  @NonNull
  public static DialogSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root gets
    // layout params matching it, and attaching is done by hand below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_year, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectYearBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run ivDown, ivUp, llSelector, tvNegative, tvPositive, tvTitle, wheelViewYear; the
    // first null one leaves id on that resource, and the later ones are never checked.
    missingId: {
      id = R.id.ivDown;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.ivUp;
      AppCompatImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      AppCompatTextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      AppCompatTextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wheelViewYear;
      // The generic lookup is cast to WheelView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only when every child exists.
      return new DialogSelectYearBinding((LinearLayout) rootView, downArrow, upArrow, selectorLayout,
          negativeText, positiveText, titleText, wheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
