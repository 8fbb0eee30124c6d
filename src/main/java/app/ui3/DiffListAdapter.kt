/*
 * Adapts paged data to a RecyclerView, working out item changes with the supplied DiffUtil
 * callback. View holders come from the createVH factory, receive this adapter as their
 * ClickableItemSource, and are then told their view type. Through that source they read the click
 * callback and items by position.
 */
package app.ui3

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

class DiffListAdapter<T : Any>(
    diffUtil: DiffUtil.ItemCallback<T>,
    private val createVH: (ViewGroup, viewType: Int) -> BaseViewHolder<T>
) :
    PagingDataAdapter<T, BaseViewHolder<T>>(diffUtil), ClickableItemSource<T> {

    /**
     * Stays null until a callback is set; getOnItemClick hands it to view holders.
     */
    private var onItemClicked: ((View, Int, T) -> Unit)? = null

    override fun getOnItemClick(): ((View, Int, T) -> Unit)? {
        return onItemClicked
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // getItem may return null for a placeholder not yet loaded, and such a position is not
        // bound.
        @Suppress("UNCHECKED_CAST")
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val vh = createVH.invoke(parent, viewType)
        // The holder receives the adapter before onViewTypeCreated runs.
        vh.setAdapter(this as? ClickableItemSource<T>?)
        vh.onViewTypeCreated(parent, viewType)
        return vh
    }

    /**
     * Returns this so the callback can be chained onto construction.
     */
    fun withOnItemClicked(onItemClicked: (View, Int, T) -> Unit): DiffListAdapter<T> {
        setOnItemClicked(onItemClicked)
        return this
    }

    open fun setOnItemClicked(callback: ((View, Int, T) -> Unit)?) {
        onItemClicked = callback
    }

    /**
     * Returns null for a placeholder that has not loaded yet.
     */
    override fun getItemAt(position: Int): T? {
        return getItem(position)
    }
}
