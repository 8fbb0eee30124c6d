/*
 * Binds the row_schedule_day_item layout: a CardView root with a date-of-month text and a
 * day-of-week text. inflate builds it and passes it to bind. bind casts the root, then requires
 * both texts, and otherwise throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RowScheduleDayItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView container;

  /**
   * Declared as plain TextView, so any TextView subclass under tvDateOfMonth fits. tvDayOfWeek
   * must be an AppCompatTextView or a subclass of it, or its lookup cast fails.
   */
  @NonNull
  public final TextView dateOfMonthText;

  @NonNull
  public final AppCompatTextView dayOfWeekText;

  private RowScheduleDayItemBinding(@NonNull CardView root, @NonNull CardView container,
      @NonNull TextView dateOfMonthText, @NonNull AppCompatTextView dayOfWeekText) {
    this.root = root;
    this.container = container;
    this.dateOfMonthText = dateOfMonthText;
    this.dayOfWeekText = dayOfWeekText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RowScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_schedule_day_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleDayItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The root is cast before either lookup, so a non-CardView root throws ClassCastException
      // before any missing child is reported.
      CardView container = (CardView) rootView;

      id = R.id.tvDateOfMonth;
      TextView dateOfMonthText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfMonthText == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      AppCompatTextView dayOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekText == null) {
        break missingId;
      }

      return new RowScheduleDayItemBinding((CardView) rootView, container, dateOfMonthText,
          dayOfWeekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
