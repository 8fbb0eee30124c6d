package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilaria.R;

/** The earnings screen (earnings_parent, EarningsParentFragment). */
public final class EarningsParentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final EarningsToolbarBinding toolbar;
  @NonNull public final TextView tvBalance;
  @NonNull public final TextView tvMATPWarning;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager viewPager;

  private EarningsParentBinding(@NonNull LinearLayout rootView, @NonNull EarningsToolbarBinding toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvMATPWarning, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvMATPWarning = tvMATPWarning;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_parent, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static EarningsParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      EarningsToolbarBinding toolbarBinding = EarningsToolbarBinding.bind(toolbar);
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) break missingId;
      id = R.id.tvMATPWarning;
      TextView tvMATPWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMATPWarning == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      return new EarningsParentBinding((LinearLayout) rootView, toolbarBinding, tvBalance, tvMATPWarning,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
