/*
 * Gives typed access to an already inflated section that holds a title and a carousel child, with
 * the carousel exposed as a nested CarouselBinding. Only bind is offered. It resolves the carousel
 * first and then the title, and throws naming the first id it cannot find. The root is cast to
 * ConstraintLayout only when both are present.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarouselSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View. CarouselBinding.bind is run on the child with id
   * carouselRecyclerView while this class binds.
   */
  @NonNull
  public final CarouselBinding carouselRecyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CarouselSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselBinding carouselRecyclerView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselSectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.carouselRecyclerView;
      View carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }
      // Runs before the title lookup, so anything CarouselBinding.bind throws escapes before
      // tvTitle is checked, and the missing-view message is not produced in that case.
      CarouselBinding binding_carouselRecyclerView = CarouselBinding.bind(carouselRecyclerView);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CarouselSectionBinding((ConstraintLayout) rootView,
          binding_carouselRecyclerView, tvTitle);
    }
    // id still holds the value of whichever lookup failed, so the message names that child, for
    // example tvTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
