package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

/** One earnings list (fragment_earnings_child, EarningsChildFragment). */
public final class FragmentEarningsChildBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView rvEarnings;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final EarningsEmptyViewBinding emptyView;

  private FragmentEarningsChildBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvEarnings,
      @NonNull ProgressBar progressBar, @NonNull EarningsEmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.rvEarnings = rvEarnings;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_earnings_child, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvEarnings;
      RecyclerView rvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (rvEarnings == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;
      return new FragmentEarningsChildBinding((FrameLayout) rootView, rvEarnings, progressBar,
          EarningsEmptyViewBinding.bind(emptyView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
