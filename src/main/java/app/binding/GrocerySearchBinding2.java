/*
 * Binds the grocery search screen under a CoordinatorLayout root: the app bar, the toolbars, the
 * result and history lists, the visibility groups and the empty-state views. Both inflate
 * overloads lead into bind, which looks up each required id in order and throws on the first one
 * missing. Two ids point to sub-layouts that have their own binding classes. For those, bind finds
 * the sub-layout's root view and hands it to that class's bind, then stores the returned binding
 * object rather than the view. All fields are final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GrocerySearchBinding2 implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view: built by OrderNowMenuBinding.bind from the view with id
   * clOrderNow.
   */
  public final OrderNowMenuBinding orderNow;

  /**
   * dataGroup, historyGroup and noDataGroup are ConstraintLayout Group helpers; setting the
   * visibility of a group applies it to every view the group references.
   */
  public final Group dataGroup;

  public final Group historyGroup;

  public final LinearLayout clearAllLayout;

  public final RecyclerView groceryList;

  public final ImageView noDataIcon;

  public final Group noDataGroup;

  public final AppCompatTextView searchLabel;

  public final RecyclerView historyList;

  /**
   * Nested binding built from the view with id searchToolbar. It is distinct from the toolbar
   * field, which is a MaterialToolbar found under the id toolbar.
   */
  public final SearchBarBinding3 searchToolbar;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView noDataTitle;

  public final AppCompatTextView noDataDetail;

  public final AppCompatTextView resultCountText;

  public final AppCompatTextView resultForText;

  private GrocerySearchBinding2(CoordinatorLayout rootView,
      AppBarLayout appBar, OrderNowMenuBinding orderNow,
      Group dataGroup, Group historyGroup,
      LinearLayout clearAllLayout, RecyclerView groceryList,
      ImageView noDataIcon, Group noDataGroup,
      AppCompatTextView searchLabel, RecyclerView historyList,
      SearchBarBinding3 searchToolbar, MaterialToolbar toolbar,
      AppCompatTextView noDataTitle, AppCompatTextView noDataDetail,
      AppCompatTextView resultCountText, AppCompatTextView resultForText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.orderNow = orderNow;
    this.dataGroup = dataGroup;
    this.historyGroup = historyGroup;
    this.clearAllLayout = clearAllLayout;
    this.groceryList = groceryList;
    this.noDataIcon = noDataIcon;
    this.noDataGroup = noDataGroup;
    this.searchLabel = searchLabel;
    this.historyList = historyList;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
    this.noDataTitle = noDataTitle;
    this.noDataDetail = noDataDetail;
    this.resultCountText = resultCountText;
    this.resultForText = resultForText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static GrocerySearchBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GrocerySearchBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grocery_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GrocerySearchBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clOrderNow;
      // Looked up as a plain View because only the nested binding needs its type. The null check
      // still reports clOrderNow by name if that view is absent.
      View clOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNow == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates from
      // here and the later ids are never checked.
      OrderNowMenuBinding orderNow = OrderNowMenuBinding.bind(clOrderNow);

      id = R.id.dataGroup;
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.lblSearch;
      AppCompatTextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.llClearAll;
      LinearLayout clearAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAllLayout == null) {
        break missingId;
      }

      id = R.id.noDataGroup;
      Group noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.rvGrocery;
      RecyclerView groceryList = ViewBindings.findChildViewById(rootView, id);
      if (groceryList == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // Same pattern as orderNow: only the nested binding is kept, and the raw searchToolbar view
      // is not stored in any field.
      SearchBarBinding3 binding_searchToolbar = SearchBarBinding3.bind(searchToolbar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.tvNoDataDetail;
      AppCompatTextView noDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (noDataDetail == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      AppCompatTextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.tvResultFor;
      AppCompatTextView resultForText = ViewBindings.findChildViewById(rootView, id);
      if (resultForText == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a CoordinatorLayout fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new GrocerySearchBinding2((CoordinatorLayout) rootView, appBar, orderNow, dataGroup,
          historyGroup, clearAllLayout, groceryList, noDataIcon, noDataGroup, searchLabel,
          historyList, binding_searchToolbar, toolbar, noDataTitle, noDataDetail, resultCountText,
          resultForText);
    }
    // id still holds the value set just before the failed lookup; for example, if only tvResultFor
    // is missing, that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
