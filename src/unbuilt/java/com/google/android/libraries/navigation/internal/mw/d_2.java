/*
 * Applies binding values to Android views and clears them again, choosing a branch by the key's
 * enum ordinal from b_2 or mp.e_2 and by the runtime types of the view and the value. Method a
 * sets a property and returns true only when the key, view and value fit; otherwise it returns
 * false. Method b undoes a few RecyclerView bindings. State that a later bind or unbind must undo
 * is kept on the view: tags hold the item decoration, a layout-manager hash and the snap helper,
 * and the m_2 reached through m_2.a holds the adapter, a listener and linked m_2 values.
 */
package com.google.android.libraries.navigation.internal.mw;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.a0_2;

import com.google.android.libraries.navigation.R;
import com.google.android.libraries.navigation.internal.binding.ax_2;
import com.google.android.libraries.navigation.internal.binding.bs_2;
import com.google.android.libraries.navigation.internal.binding.bu_2;
import com.google.android.libraries.navigation.internal.binding.cf_2;
import com.google.android.libraries.navigation.internal.binding.ck_2;
import com.google.android.libraries.navigation.internal.binding.cr_2;
import com.google.android.libraries.navigation.internal.binding.cw_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;

import java.util.List;

/**
 * Applies RecyclerView, CardView and SwitchCompat properties to bound views.
 */
public final class d_2 extends com.google.android.libraries.navigation.internal.mp.a_2 {

  /**
   * Host whose l() supplies the cr_2 used to build n_2 adapters and i_2 view pools when key 114 is
   * bound.
   */
  private final ax_2 a;
  private final l_2 b;

  public d_2(ax_2 host) {
    this.a = host;
    this.b = new l_2();
  }

  /**
   * Sets the adapter on the view and records it on the view's m_2.
   */
  public static void c(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
    recyclerView.setAdapter(adapter);
    // Both branches of key 114 install adapters through this method, so the m_2 attached to the
    // view records each adapter set by that binding.
    m_2.a(recyclerView).b(adapter);
  }

  /**
   * Adds the items to the adapter's a through f, in list order. Because of the unchecked cast, an
   * element that is not a bu_2 throws ClassCastException only when it is reached, after the
   * earlier items were already added.
   */
  @SuppressWarnings("unchecked")
  private static void d(List items, n_2 adapter) {
    for (bu_2 item : (List<bu_2>) items) {
      adapter.a.f(item);
    }
  }

  /**
   * Returns true when a branch accepted the key, view and value and applied them, and false when
   * none did. Cases match enum ordinals, so reordering or inserting constants in b_2 or mp.e_2
   * changes which branch runs.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final boolean a(cw_2 key, Object value, ck_2 bindingContext) {
    // Most branches check the view's class before casting; case 1 applies to any view, and cases
    // 34 and 97 check its layout params instead.
    View view = bindingContext.c;
    if (key instanceof b_2) {
      switch (((b_2) key).ordinal()) {
        case 0:
          if (view instanceof TextView) {
            if (value instanceof com.google.android.libraries.navigation.internal.my.b_2) {
              throw null;
            }
            if (value instanceof com.google.android.libraries.navigation.internal.my.a_2) {
              throw null;
            }
          }
          return false;
        case 1:
          // The tint is set on any view, and success is reported whatever the value; turning the
          // value into a ColorStateList is left to mp.m_2.b.
          ViewCompat.setBackgroundTintList(view,
              com.google.android.libraries.navigation.internal.mp.m_2.b(value, view));
          return true;
        case 2:
          // Button tint needs a CompoundButton; other views return false.
          if ((view instanceof CompoundButton)) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view,
                com.google.android.libraries.navigation.internal.mp.m_2.b(value, view));
            return true;
          }
          return false;
        case 3:
          if ((view instanceof CardView)) {
            CardView cardView = (CardView) view;
            // A null color is not rejected but sets the card to transparent; an x_2 is resolved
            // against the view's context, an Integer is used as it is, and any other type returns
            // false.
            if (value == null) {
              cardView.setCardBackgroundColor(Color.TRANSPARENT);
              return true;
            }
            if (value instanceof x_2) {
              cardView.setCardBackgroundColor(((x_2) value).c(view.getContext()));
              return true;
            }
            if (value instanceof Integer) {
              cardView.setCardBackgroundColor(((Integer) value));
              return true;
            }
          }
          return false;
        case 4:
          // An ap_2 is resolved to a size with the view's context; the same pattern sets the
          // elevation at case 5 and the max elevation at case 16.
          if ((value instanceof ap_2) && (view instanceof CardView)) {
            ap_2 fv = (ap_2) value;
            ((CardView) view).setRadius(fv.a(view.getContext()));
            return true;
          }
          return false;
        case 5:
          if ((value instanceof ap_2) && (view instanceof CardView)) {
            ap_2 fv = (ap_2) value;
            ((CardView) view).setCardElevation(fv.a(view.getContext()));
            return true;
          }
          return false;
        // Case 6 sets one value on all four sides. Cases 7 to 10 each replace one side (bottom,
        // left, right, top) and read the other three back from the card, so those keep their
        // current values.
        case 6:
          if ((view instanceof CardView)) {
            int i = com.google.android.libraries.navigation.internal.mp.m_2.a(value, view);
            ((CardView) view).setContentPadding(i, i, i, i);
            return true;
          }
          return false;
        case 7:
          if ((view instanceof CardView)) {
            // For example, with padding 4,4,4,4 and a value that converts to 8, this case yields
            // 4,4,4,8.
            int i = com.google.android.libraries.navigation.internal.mp.m_2.a(value, view);
            ((CardView) view).setContentPadding(((CardView) view).getContentPaddingLeft(),
                ((CardView) view).getContentPaddingTop(),
                ((CardView) view).getContentPaddingRight(), i);
            return true;
          }
          return false;
        case 8:
          if ((view instanceof CardView)) {
            int i = com.google.android.libraries.navigation.internal.mp.m_2.a(value, view);
            ((CardView) view).setContentPadding(i, ((CardView) view).getContentPaddingTop(),
                ((CardView) view).getContentPaddingRight(),
                ((CardView) view).getContentPaddingBottom());
            return true;
          }
          return false;
        case 9:
          if ((view instanceof CardView)) {
            int i = com.google.android.libraries.navigation.internal.mp.m_2.a(value, view);
            ((CardView) view).setContentPadding(((CardView) view).getContentPaddingLeft(),
                ((CardView) view).getContentPaddingTop(), i,
                ((CardView) view).getContentPaddingBottom());
            return true;
          }
          return false;
        case 10:
          if ((view instanceof CardView)) {
            int i = com.google.android.libraries.navigation.internal.mp.m_2.a(value, view);
            ((CardView) view).setContentPadding(((CardView) view).getContentPaddingLeft(), i,
                ((CardView) view).getContentPaddingRight(),
                ((CardView) view).getContentPaddingBottom());
            return true;
          }
          return false;
        case 11:
          // Fixed size is applied only for a Boolean value on a RecyclerView.
          if ((value instanceof Boolean) && (view instanceof RecyclerView)) {
            ((RecyclerView) view).setHasFixedSize(((Boolean) value).booleanValue());
            return true;
          }
          return false;
        case 12:
          if ((view instanceof RecyclerView)) {
            // Null is accepted and passed to the setter, removing the animator; a non-null value
            // of another type returns false. Cases 18 and 23 follow the same rule for their
            // listeners.
            if (value != null && !(value instanceof RecyclerView.ItemAnimator)) {
              return false;
            }
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) value);
            return true;
          }
          return false;
        case 13:
          if ((view instanceof RecyclerView)) {
            if (value != null && !(value instanceof RecyclerView.o_2)) {
              return false;
            }
            RecyclerView recyclerView = (RecyclerView) view;
            // The decoration from the last bind is kept in a view tag, so each bind first passes
            // that object to l1 before j adds the new one.
            RecyclerView.o_2 decoration = (RecyclerView.o_2) view.getTag(R.id.actionbar);
            RecyclerView.o_2 newDecoration = (RecyclerView.o_2) value;
            if (decoration != null) {
              recyclerView.l1(decoration);
            }
            if (newDecoration != null) {
              recyclerView.j(newDecoration);
            }
            // The tag is overwritten even with null, so after a null bind the next call finds
            // nothing to pass to l1.
            view.setTag(R.id.actionbar, newDecoration);
            return true;
          }
          return false;
        case 14:
          // The value's g receives the RecyclerView, and true is returned with no further checks.
          if ((view instanceof RecyclerView)
              && (value instanceof androidx.recyclerview.widget.n_2)) {
            ((androidx.recyclerview.widget.n_2) value).g((RecyclerView) view);
            return true;
          }
          return false;
        case 15:
          if ((value instanceof h_2) && (view instanceof RecyclerView)) {
            // The tag holds the hash code of the last h_2 bound. For example, binding a provider
            // that hashes to 42 twice finds 42 in the tag the second time, keeps the current
            // layout manager and returns true.
            Integer previous = (Integer) view.getTag(com.prilaria.R.id.actions);
            Integer next = value.hashCode();
            if (next.equals(previous)) {
              return true;
            }
            view.setTag(com.prilaria.R.id.actions, next);
            // A new layout manager is built with the view's context each time the hash changes.
            RecyclerView.LayoutManager manager = ((h_2) value).a(view.getContext());
            ((RecyclerView) view).setLayoutManager(manager);
            return true;
          }
          return false;
        case 16:
          if ((value instanceof ap_2) && (view instanceof CardView)) {
            ap_2 fv = (ap_2) value;
            ((CardView) view).setMaxCardElevation(fv.a(view.getContext()));
            return true;
          }
          return false;
        case 17:
          if ((view instanceof RecyclerView)) {
            if (value != null && !(value instanceof RecyclerView.t_2)) {
              return false;
            }
            // m_2.a gives the m_2 attached to this RecyclerView. Its b holds the listener from the
            // last bind, which goes to o1 on its a before the new one goes to m. Then b is
            // replaced, null included, so the next bind undoes this one.
            m_2 tag = m_2.a((RecyclerView) view);
            RecyclerView.t_2 listener = (RecyclerView.t_2) value;
            RecyclerView.t_2 previousListener = tag.b;
            if (previousListener != null) {
              tag.a.o1(previousListener);
            }
            if (listener != null) {
              tag.a.m(listener);
            }
            tag.b = listener;
            return true;
          }
          return false;
        case 18:
          if ((view instanceof RecyclerView)) {
            if (value != null && !(value instanceof RecyclerView.OnScrollListener)) {
              return false;
            }
            RecyclerView recyclerView = (RecyclerView) view;
            // setOnScrollListener keeps a single listener, so each bind replaces the previous one
            // and null clears it.
            recyclerView.setOnScrollListener((RecyclerView.OnScrollListener) value);
            return true;
          }
          return false;
        case 19:
          // Cases 19 and 20 check the value before the view and store it in field c or d of the
          // view's own m_2; null is stored too.
          if (value != null && !(value instanceof m_2)) {
            return false;
          }
          if ((view instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) view;
            m_2.a(recyclerView).c = (m_2) value;
            return true;
          }
          return false;
        case 20:
          if (value != null && !(value instanceof m_2)) {
            return false;
          }
          if ((view instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) view;
            m_2.a(recyclerView).d = (m_2) value;
            return true;
          }
          return false;
        case 21:
          if ((value instanceof Integer) && (view instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // Only a LinearLayoutManager, GridLayoutManager included as its subclass, takes the
            // Integer through f0. If this key is applied before case 15 has set a manager, it
            // returns false.
            if (lm instanceof LinearLayoutManager) {
              LinearLayoutManager manager = (LinearLayoutManager) lm;
              manager.f0(((Integer) value));
              return true;
            }
          }
          return false;
        case 22:
          if ((value instanceof Boolean) && (view instanceof CardView)) {
            ((CardView) view).setPreventCornerOverlap(((Boolean) value).booleanValue());
            return true;
          }
          return false;
        case 23:
          if ((view instanceof RecyclerView)) {
            if (value != null && !(value instanceof RecyclerView.RecyclerListener)) {
              return false;
            }
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setRecyclerListener(((RecyclerView.RecyclerListener) value));
            return true;
          }
          return false;
        case 24:
          if ((view instanceof RecyclerView)) {
            // A null target is accepted and does nothing.
            if (value == null) {
              return true;
            }
            if (value instanceof com.google.android.libraries.navigation.internal.mx.a_2) {
              RecyclerView recyclerView = (RecyclerView) view;
              com.google.android.libraries.navigation.internal.mx.a_2 target =
                  (com.google.android.libraries.navigation.internal.mx.a_2) value;
              // Instead of returning false, a missing or non-linear layout manager throws
              // IllegalArgumentException naming the manager found, which is "null" when none is
              // set.
              if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                throw new IllegalArgumentException(
                    "Invalid LayoutManager type. Expected LinearLayoutManager, found "
                        .concat(String.valueOf(recyclerView.getLayoutManager())));
              }
              LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
              // D() is the starting point compared with target.a(); when the two are equal,
              // nothing is scrolled.
              int current = manager.D();
              int position = target.a();
              if (current == position) {
                return true;
              }
              // Jump close to the target first so that the smooth scroll stays short.
              if (Math.abs(current - position) > target.b()) {
                // For example, with D() at 0, target 50 and b() of 10, the distance 50 exceeds 10,
                // so e0 gets -1*10+50 = 40; from 80 the sign flips and it gets 60.
                manager.e0(-Integer.signum(position - current) * target.b() + position, 0);
              }
              // c_2 is built with the view's context and aimed at the target, and the layout
              // manager runs the smooth scroll.
              RecyclerView.SmoothScroller scroller = new c_2(recyclerView.getContext());
              scroller.setTargetPosition(position);
              recyclerView.getLayoutManager().startSmoothScroll(scroller);
              return true;
            }
          }
          return false;
        case 25:
          if ((value instanceof k_2) && (view instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) view;
            k_2 next = (k_2) value;
            view.getContext();
            // k_2 supplies the helper to attach. The previous helper is read back from a view tag
            // so it can be detached with b(null) before the new one gets b(recyclerView).
            a0_2 nextSnapHelper = next.a();

            Object previous = recyclerView.getTag(com.prilaria.R.id.activity_main);
            // A tag of any other type counts as no previous helper.
            a0_2 snapHelper =
                previous instanceof a0_2 ? (a0_2) previous : null;
            if (snapHelper != null)
              snapHelper.b(null);
            if (nextSnapHelper != null)
              nextSnapHelper.b(recyclerView);

            // The tag is set even when the new helper is null, so a later bind finds nothing to
            // detach.
            recyclerView.setTag(com.prilaria.R.id.activity_main, nextSnapHelper);
            return true;
          }
          return false;
        case 26:
          if ((view instanceof RecyclerView)) {
            RecyclerView.LayoutManager lm = ((RecyclerView) view).getLayoutManager();
            // The column count needs a GridLayoutManager to be set already; binding it before the
            // layout manager returns false.
            if (!(lm instanceof GridLayoutManager)) {
              return false;
            }
            GridLayoutManager layoutManager = (GridLayoutManager) lm;
            if (!(value instanceof Integer)) {
              return false;
            }
            Integer numColumns = (Integer) value;
            // Counts below one are raised to one before H0, so 0 or -3 both give a single column.
            if (numColumns <= 0) {
              numColumns = 1;
            }
            layoutManager.H0(numColumns);

            return true;
          }
          return false;
        case 27:
          if ((view instanceof RecyclerView)) {
            RecyclerView.LayoutManager lm = ((RecyclerView) view).getLayoutManager();
            if (!(lm instanceof GridLayoutManager)) {
              return false;
            }
            GridLayoutManager layoutManager = (GridLayoutManager) lm;
            // A GridLayoutManager.c_2 lookup goes to I0 under the same GridLayoutManager check as
            // case 26.
            if (!(value instanceof GridLayoutManager.c_2)) {
              return false;
            }
            GridLayoutManager.c_2 lookup = (GridLayoutManager.c_2) value;
            layoutManager.I0(lookup);

            return true;
          }
          return false;
        case 28:
          if ((view instanceof SwitchCompat)) {
            SwitchCompat sw = (SwitchCompat) view;
            // A null value removes the thumb drawable, an ah_2 is resolved with the switch's
            // context, and other types return false.
            if (value == null) {
              sw.setThumbDrawable(null);
              return true;
            }
            if ((value instanceof ah_2)) {
              ah_2 spec = (ah_2) value;
              sw.setThumbDrawable(spec.a(sw.getContext()));
              return true;
            }
          }
          return false;
        case 29:
          if ((view instanceof SwitchCompat)) {
            SwitchCompat sw = (SwitchCompat) view;
            // Null clears the thumb tint, and any other value is converted by mp.m_2.b; this case
            // and the track tint at case 31 return true for every value on a SwitchCompat.
            ColorStateList tint = value != null
                ? com.google.android.libraries.navigation.internal.mp.m_2.b(value, view) : null;
            sw.setThumbTintList(tint);
            return true;
          }
          return false;
        case 30:
          if ((view instanceof SwitchCompat)) {
            SwitchCompat sw = (SwitchCompat) view;
            // A null tint mode is passed through; otherwise only a PorterDuff.Mode is accepted,
            // here and for the track at case 32.
            if (value == null) {
              sw.setThumbTintMode(null);
              return true;
            }
            if ((value instanceof PorterDuff.Mode)) {
              PorterDuff.Mode mode = (PorterDuff.Mode) value;
              sw.setThumbTintMode(mode);
              return true;
            }
          }
          return false;
        case 31:
          if ((view instanceof SwitchCompat)) {
            SwitchCompat sw = (SwitchCompat) view;
            ColorStateList tint = value != null
                ? com.google.android.libraries.navigation.internal.mp.m_2.b(value, view) : null;
            sw.setTrackTintList(tint);
            return true;
          }
          return false;
        case 32:
          if ((view instanceof SwitchCompat)) {
            SwitchCompat sw = (SwitchCompat) view;
            if (value == null) {
              sw.setTrackTintMode(null);
              return true;
            }
            if ((value instanceof PorterDuff.Mode)) {
              PorterDuff.Mode mode = (PorterDuff.Mode) value;
              sw.setTrackTintMode(mode);
              return true;
            }
          }
          return false;
        case 33:
          if ((value instanceof Boolean) && (view instanceof CardView)) {
            ((CardView) view).setUseCompatPadding(((Boolean) value).booleanValue());
            return true;
          }
          return false;
        case 34:
          if (value instanceof Boolean) {
            // Full span is set on any view whose layout params are
            // StaggeredGridLayoutManager.LayoutParams, so those params must already be assigned.
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
              ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams())
                  .setFullSpan((Boolean) value);
              return true;
            }
          }
          return false;
        default:
          return false;
      }
    }
    if ((key instanceof com.google.android.libraries.navigation.internal.mp.e_2)) {
      // Of the mp.e_2 ordinals, only 31, 97, 114 and 170 to 176 except 172 and 175 are handled;
      // the rest return false.
      switch (((com.google.android.libraries.navigation.internal.mp.e_2) key).ordinal()) {
        case 31:
          if ((view instanceof RecyclerView) && (value instanceof Boolean)) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setClipToPadding(((Boolean) value).booleanValue());
            return true;
          }
          return false;
        case 114:
          if ((view instanceof RecyclerView)) {
            // An adapter value is installed directly. A bs_2 value carries items that are loaded
            // either into the n_2 already on the view or into a new n_2 built from the host's l().
            RecyclerView recyclerView = (RecyclerView) view;
            n_2 adapter = null;
            if (value instanceof RecyclerView.Adapter) {
              c(recyclerView, (RecyclerView.Adapter) value);
              if (value instanceof n_2) {
                adapter = (n_2) value;
              }
            }

            else if (value instanceof bs_2) {
              cr_2 context = this.a.l();
              bs_2 sink = (bs_2) value;
              RecyclerView.Adapter adapterAt = recyclerView.getAdapter();
              if (adapterAt instanceof n_2) {
                adapter = (n_2) adapterAt;
                boolean replace = sink.a;
                // The adapter on the view is reused: c() is called on it, the sink's items are
                // added with d, then notifyDataSetChanged tells the view to rebind.
                adapter.c();

                d(sink.b, adapter);

                adapter.notifyDataSetChanged();
              } else {
                List items = sink.b;
                // Items are added before c installs the adapter, so the view receives it already
                // filled.
                adapter = new n_2(context);
                d(items, adapter);
                c(recyclerView, adapter);
              }
            } else {
              return false;
            }
            // Only an n_2 gets an i_2 pool; a plain RecyclerView.Adapter value returns true and
            // leaves the view's pool as it was.
            if (adapter == null) {
              return true;
            }
            ax_2 host = this.a;
            // Each such bind replaces the pool with a new i_2 tied to this adapter and the host's
            // l().
            i_2 viewPool = new i_2(host.l(), adapter);
            recyclerView.setRecycledViewPool(viewPool);
            return true;
          }
          return false;
        case 97:
          ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
          // Gravity is set only on Toolbar layout params with an Integer, and setLayoutParams is
          // called again so the view picks up the changed params.
          if ((layoutParams instanceof Toolbar.LayoutParams) && (value instanceof Integer)) {
            ((Toolbar.LayoutParams) layoutParams).gravity = (Integer) value;
            view.setLayoutParams(layoutParams);
            return true;
          }
          return false;
        case 170:
        case 171:
        case 173:
        case 174:
        case 176:
          // When cf_2.a is set, these padding keys on a CardView throw IllegalArgumentException;
          // otherwise they return false and are not applied here.
          if (cf_2.a && view instanceof CardView) {
            throw new IllegalArgumentException(
                "Cannot apply padding to a CardView. "
                    + "Use contentPadding instead. "
                    + "See https://developer.android.com/reference/android/support/v7/widget/CardView.html");
          }
          return false;
        default:
          return false;
      }
    }
    return false;
  }

  /**
   * Undoes a binding and returns true only when something was removed. It handles key 114 and the
   * b_2 ordinals 12, 13, 15 and 18, each on a RecyclerView only; every other key returns false.
   */
  @Override
  public final boolean b(cw_2 key, ck_2 bindingContext) {
    View view = bindingContext.c;
    if ((key instanceof com.google.android.libraries.navigation.internal.mp.e_2)) {
      if (((com.google.android.libraries.navigation.internal.mp.e_2) key).ordinal() == 114
          && (view instanceof RecyclerView)) {
        RecyclerView recyclerView = (RecyclerView) view;
        RecyclerView.Adapter adapterAt = recyclerView.getAdapter();
        if ((adapterAt instanceof n_2)) {
          n_2 adapter = (n_2) adapterAt;
          // The adapter is detached from the view before c() is called on it; an adapter that is
          // not an n_2 is left in place and false is returned.
          recyclerView.setAdapter(null);
          adapter.c();
          return true;
        }
      }
      return false;
    }
    if ((key instanceof b_2)) {
      if ((view instanceof RecyclerView)) {
        switch (((b_2) key).ordinal()) {
          case 12:
            RecyclerView recyclerView1 = (RecyclerView) view;
            // Returns false when no animator is set, since nothing changes.
            if (recyclerView1.getItemAnimator() != null) {
              recyclerView1.setItemAnimator(null);
              return true;
            }
            return false;
          case 13:
            RecyclerView recyclerView2 = (RecyclerView) view;
            // Reads the same tag as case 13 of a to find the decoration for l1, then clears that
            // tag.
            RecyclerView.o_2 decoration = (RecyclerView.o_2) view.getTag(R.id.actionbar);
            if (decoration != null) {
              recyclerView2.l1(decoration);
              view.setTag(R.id.actionbar, null);
              return true;
            }
            return false;
          case 15:
            RecyclerView recyclerView3 = (RecyclerView) view;
            if (recyclerView3.getLayoutManager() != null) {
              recyclerView3.setLayoutManager(null);
              // Clearing the hash tag makes the next layout-manager bind build a new manager, even
              // for a provider with the same hash.
              view.setTag(com.prilaria.R.id.actions, null);
              return true;
            }
            return false;
          // Returns true even when no scroll listener was set.
          case 18:
            ((RecyclerView) view).setOnScrollListener(null);
            return true;
          default:
            return false;
        }
      }

      return false;
    }

    return false;
  }
}
