/*
 * Holds a placeholder row of a RecyclerView. Binding only sets a click listener, which calls
 * onClick without passing the item.
 */
package addaddress

import androidx.recyclerview.widget.RecyclerView
import app.binding.CurrentLocationNotFoundBinding
import app.location.selection.LocationSelectionItem

internal class PlaceItemViewHolder(
    private val binding: CurrentLocationNotFoundBinding,
) : RecyclerView.ViewHolder(binding.root) {

    internal fun bind(item: LocationSelectionItem.Placeholder, onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick() }
    }
}
