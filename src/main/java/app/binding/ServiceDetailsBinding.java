/*
 * Binds a view tree whose ConstraintLayout root holds an inner ConstraintLayout, a Group, a
 * RecyclerView, a CustomTabLayout and a child bound through ShimmerFrameBinding. inflate builds
 * the fragment_service_details layout and passes its root to bind. bind checks five ids in order
 * and throws, naming the id, at the first one absent. The shimmerMenuList child is found as a
 * plain View and then handed to ShimmerFrameBinding.bind, so that field holds a nested binding
 * rather than the view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CustomTabLayout;

public final class ServiceDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clSearch;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than holding them
   * as children, so this field gives no direct access to the views it lists.
   */
  public final Group llContainer;

  public final RecyclerView rvMenu;

  /**
   * Holds a binding object, not a view; the view itself is reached through that binding.
   */
  public final ShimmerFrameBinding shimmerMenuList;

  public final CustomTabLayout tabLayoutMenu;

  private ServiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull Group llContainer, @NonNull RecyclerView rvMenu,
      @NonNull ShimmerFrameBinding shimmerMenuList, @NonNull CustomTabLayout tabLayoutMenu) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.llContainer = llContainer;
    this.rvMenu = rvMenu;
    this.shimmerMenuList = shimmerMenuList;
    this.tabLayoutMenu = tabLayoutMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.llContainer;
      Group llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.shimmerMenuList;
      // Looked up as a plain View because only its presence is checked here; the nested bind call
      // then works on it in its own way.
      View shimmerMenuList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuList == null) {
        break missingId;
      }
      // The nested bind runs before tabLayoutMenu is looked up, so any exception it throws
      // surfaces before a missing tabLayoutMenu could be reported; it is not caught here.
      ShimmerFrameBinding shimmerMenuListBinding = ShimmerFrameBinding.bind(shimmerMenuList);

      id = R.id.tabLayoutMenu;
      CustomTabLayout tabLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMenu == null) {
        break missingId;
      }

      // The root is cast only at the end, after all five lookups, so a ViewGroup root of another
      // class fails here with ClassCastException.
      return new ServiceDetailsBinding((ConstraintLayout) rootView, clSearch, llContainer, rvMenu,
          shimmerMenuListBinding, tabLayoutMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root and uses parent only
    // for layout params; attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
