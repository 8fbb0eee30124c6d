package app.ui3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter where the equality of the objects is not compared. The list is fully refreshed
 * on each list submission. Use this adapter for list display purposes only where you don't expect
 * a lot of addition or deletion of items. If necessary, you can create multiple [BaseViewHolder] implementations
 * to handle heterogeneous data and differentiate the implementation based on view type. This adapter will
 * call the bind method of that view holder.
 *
 * @see BaseViewHolder
 * @param [autoRefresh] ensures each list change causes auto refresh.
 */
open class SimpleListAdapter<T>(
    private val autoRefresh: Boolean = true,
    private val createVH: (ViewGroup, viewType: Int) -> BaseViewHolder<T>
) :
    RecyclerView.Adapter<BaseViewHolder<T>>(),
    ClickableItemSource<T> {

    /**
     * Stays null until a callback is set, and holders read it through getOnItemClick.
     */
    private var onItemClicked: ((View, Int, T) -> Unit)? = null
    private var items: List<T> = emptyList()

    override fun getOnItemClick(): ((View, Int, T) -> Unit)? {
        return onItemClicked
    }

    /**
     * A position past the end binds null rather than throwing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        holder.bind(items.getOrNull(position) as T)
    }

    /**
     * The holder is linked to this adapter before onViewTypeCreated, so setup code can already
     * reach the click source.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val vh = createVH.invoke(parent, viewType)
        vh.setAdapter(this)
        vh.onViewTypeCreated(parent, viewType)
        return vh
    }

    fun withItems(list: List<T>): SimpleListAdapter<T> {
        itemList = list
        return this
    }

    /**
     * Assigning stores the list itself, without a copy; with autoRefresh off the caller must
     * notify the adapter of changes.
     */
    var itemList: List<T>
        set(value) {
            items = value
            // Redraws every row with no diffing, so each submission costs a full rebind.
            if (autoRefresh) notifyDataSetChanged()
        }
        get() = items


    fun withOnItemClicked(onItemClicked: (View, Int, T) -> Unit): SimpleListAdapter<T> {
        setOnItemClicked(onItemClicked)
        return this
    }

    open fun setOnItemClicked(callback: ((View, Int, T) -> Unit)?) {
        onItemClicked = callback
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null instead of throwing for positions out of range.
     */
    override fun getItemAt(position: Int): T? {
        return items.getOrNull(position)
    }
}
