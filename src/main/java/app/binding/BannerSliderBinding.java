/*
 * Gives typed access to a dots indicator and a ViewPager2 inside a view that is already inflated.
 * The only entry point is bind, which looks up each child by id, casts it, and either builds the
 * binding or throws. There is no inflate here, so the caller must create the root and attach it.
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

public final class BannerSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator indicatorView;

  @NonNull
  public final ViewPager2 vpBanners;

  private BannerSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator indicatorView, @NonNull ViewPager2 vpBanners) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, with the indicator first, so when both children are absent the
   * indicator's id is the one reported. The root is cast to ConstraintLayout only after both
   * lookups succeed, so a root of another type fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public static BannerSliderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.indicatorView;
      DotsIndicator indicatorView = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.vpBanners;
      ViewPager2 vpBanners = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      return new BannerSliderBinding((ConstraintLayout) rootView, indicatorView, vpBanners);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
