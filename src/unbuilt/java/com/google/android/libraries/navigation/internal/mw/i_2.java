/*
 * Pools view holders through a cr_2 for non-negative view types, while negative types use the
 * standard pool. put stores the holder in a tag on its item view before handing the view to the
 * cr_2; get maps the type to a layout through the adapter, fetches a view and reads the holder
 * back from that tag.
 */
package com.google.android.libraries.navigation.internal.mw;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.cq_2;
import com.google.android.libraries.navigation.internal.binding.cr_2;
import com.prilaria.R;

/**
 * A view pool that takes views of non-negative view types from a cr_2 and returns them to it.
 */
public final class i_2 extends RecyclerView.RecycledViewPool {
  private final cr_2 a;
  private final n_2 b;

  public i_2(cr_2 context, n_2 adapter) {
    this.a = context;
    this.b = adapter;
  }

  private static boolean a(int viewType) {
    return viewType >= 0;
  }

  @Override
  public final RecyclerView.ViewHolder getRecycledView(int viewType) {
    if (!a(viewType)) {
      return super.getRecycledView(viewType);
    }
    bt_2 layout = this.b.a.d(viewType);
    cq_2 handle = this.a.e(layout, null, false);
    // A missing view, or one with no stored holder, gives null, so RecyclerView creates a new
    // holder.
    if (handle == null) {
      return null;
    }
    RecyclerView.ViewHolder vh =
        (RecyclerView.ViewHolder) handle.a().getTag(R.id.action_withdraw_order);
    if (vh == null) {
      handle.d();

      return null;
    }
    return vh;
  }

  @Override
  public final void putRecycledView(RecyclerView.ViewHolder scrap) {
    // Clear the accessibility delegate before the view is handed back.
    scrap.itemView.setAccessibilityDelegate(null);
    if (!a(scrap.getItemViewType())) {
      super.putRecycledView(scrap);
      return;
    }
    scrap.itemView.setTag(R.id.action_withdraw_order, scrap);
    this.a.b(scrap.itemView);
  }

  @Override
  public final void clear() {}
}
