/*
 * Adapts a BindableList to RecyclerView by forwarding item count, view types, view creation and
 * binding to an ItemListDelegate that it owns. Item ids come from each item's key, and stable ids
 * let RecyclerView match rows across refreshes. AdapterTag registers itself through the two tag
 * setters, which store the record on the delegate. The attach and detach callbacks read those
 * fields and return early when they are unset. Recycling a holder unbinds its view's binding.
 */
package com.google.android.libraries.navigation.internal.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.adapter.BindingViewHolder;
import com.google.android.libraries.navigation.internal.adapter.ItemListDelegate;
import com.google.android.libraries.navigation.internal.adapter.ViewAttachedRunnable;
import com.google.android.libraries.navigation.internal.binding.BindableItem;
import com.google.android.libraries.navigation.internal.binding.BindableList;
import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BoundView;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.concurrent.RunnableWrappers;

public final class ItemListAdapter extends RecyclerView.Adapter implements TagAwareAdapter {
    public final ItemListDelegate delegate;

    public ItemListAdapter(BindableList list) {
        this.delegate = new ItemListDelegate(list);
        // Stable ids must be enabled before any observer registers; RecyclerView.Adapter throws
        // IllegalStateException if this is called once the adapter is attached.
        setHasStableIds(true);
    }

    @Override
    public final void setAttachTag(AdapterTag records) {
        this.delegate.attachTag = records;
    }

    @Override
    public final void setDetachTag(AdapterTag records) {
        this.delegate.detachTag = records;
    }

    public final void refresh() {
        this.delegate.refresh();
    }

    @Override
    public final int getItemCount() {
        return this.delegate.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the key's int hashCode widened to long, so ids span only the int range, and
        // keys with equal hash codes get the same id.
        return ((BindableItem) this.delegate.items.get(position)).getKey().hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.delegate.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder passed here was created by onCreateViewHolder below, so the cast to
        // BindingViewHolder holds.
        this.delegate.bindView(((BindingViewHolder) holder).itemView, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListDelegate itemDelegate = this.delegate;
        // The holder keeps the layout chosen for its view type next to the created view; the
        // attach and detach callbacks read it back from viewHolder.layout.
        return new BindingViewHolder(itemDelegate.createView(parent, viewType), itemDelegate.layoutForViewType(viewType));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ItemListDelegate itemDelegate = this.delegate;
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        // The attached-view work is posted to the delegate's handler after being wrapped by
        // RunnableWrappers, so it runs in a later message on that handler's thread rather than
        // inside this callback.
        itemDelegate.handler.post(RunnableWrappers.wrap(new ViewAttachedRunnable(itemDelegate, viewHolder)));
        AdapterTag attachTag = itemDelegate.attachTag;
        // With no attach record registered, nothing beyond the posted runnable happens for this
        // view.
        if (attachTag == null) {
            return;
        }
        int opaqueKey = BindingViewHolder.ITEM_KEY;
        LayoutFactory opaqueValue = viewHolder.layout;
        View itemView = viewHolder.itemView;
        EvalContext c = BindingContext.of(itemView).evalContext;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ItemListDelegate itemDelegate = this.delegate;
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        AdapterTag detachTag = itemDelegate.detachTag;
        // Same early return as on attach, for when no detach record has been set.
        if (detachTag == null) {
            return;
        }
        int opaqueKey = BindingViewHolder.ITEM_KEY;
        LayoutFactory opaqueValue = viewHolder.layout;
        View itemView = viewHolder.itemView;
        EvalContext c = BindingContext.of(itemView).evalContext;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        View view = ((BindingViewHolder) holder).itemView;
        BindableList list = this.delegate.list;
        // Unbinding when the holder enters the recycled pool drops the view's binding before the
        // view is rebound to another position.
        BoundView.from(view).binding.unbind();
    }
}
