/*
 * Holds references for an offer carousel: a ViewPager2 and a dots indicator inside a
 * ConstraintLayout root. There is no inflate method, so callers bind a root they already have.
 * bind looks up the indicator and then the pager, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.prilaria.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, taken by casting rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ViewPager2 offerPager;

  private OfferCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull DotsIndicator indicator,
      @NonNull ViewPager2 offerPager) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.offerPager = offerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCarouselBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.indicatorView;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpOffer;
      ViewPager2 offerPager = ViewBindings.findChildViewById(rootView, id);
      if (offerPager == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as content, so getRoot and
      // content return one view.
      return new OfferCarouselBinding((ConstraintLayout) rootView, content, indicator, offerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
