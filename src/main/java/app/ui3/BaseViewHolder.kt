/*
 * A RecyclerView row holder that binds a model of type T. Its clickListener routes each click to
 * the ClickableItemSource callback, passing the view, the row's adapter position and the item at
 * that position. Clicks report nothing until setAdapter has supplied a source.
 */
package app.ui3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(rowView: View) : RecyclerView.ViewHolder(rowView) {
    abstract fun bind(model: T)
    open fun onViewTypeCreated(parent:ViewGroup, viewType:Int){}
    protected val itemContext: Context
        get() = itemView.context
    protected val clickListener by lazy {
        View.OnClickListener {
            onItemClicked(it)
        }
    }
    private var adapter: ClickableItemSource<T>? = null

    fun setAdapter(adapter: ClickableItemSource<T>?) {
        this.adapter = adapter
    }

    private fun onItemClicked(
        view: View
    ) {
        // Drops clicks while the row has no adapter position, for example while it is being
        // removed.
        if (this.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        @Suppress("UNCHECKED_CAST")
        adapter?.getOnItemClick()?.invoke(
            view,
            this.bindingAdapterPosition,
            adapter?.getItemAt(this.bindingAdapterPosition) as T
        )
    }
}
