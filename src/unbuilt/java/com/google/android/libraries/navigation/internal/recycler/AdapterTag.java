/*
 * Keeps one record per RecyclerView, stored as a view tag so that repeated lookups on the same
 * view return the same instance. getOrCreate reads the tag. On a miss it builds a record, hands it
 * to the view's current adapter through bindAdapter, and stores it. The previous, next and
 * scrollListener fields are public and are left for callers to fill.
 */
package com.google.android.libraries.navigation.internal.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;

public final class AdapterTag {
    public AdapterTag previous;
    public final RecyclerView recyclerView;
    public AdapterTag next;
    public RecyclerView.OnScrollListener scrollListener;

    private AdapterTag(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static final AdapterTag getOrCreate(RecyclerView recyclerView) {
        // Any other object stored under this tag id makes the cast throw ClassCastException.
        AdapterTag records = (AdapterTag) recyclerView.getTag(R.id.activity_chooser_view_content);
        if (records == null) {
            records = new AdapterTag(recyclerView);
            // Only the adapter present when the record is created gets bound; after an adapter
            // swap, bindAdapter must be called again.
            records.bindAdapter(recyclerView.getAdapter());
            recyclerView.setTag(R.id.activity_chooser_view_content, records);
        }
        return records;
    }

    public final void bindAdapter(RecyclerView.Adapter<?> adapter) {
        // Adapters that don't implement TagAwareAdapter, including a null adapter, are left
        // untouched.
        if (adapter instanceof TagAwareAdapter) {
            TagAwareAdapter bindingAdapter = (TagAwareAdapter) adapter;
            bindingAdapter.setAttachTag(this);
            bindingAdapter.setDetachTag(this);
        }
    }
}
