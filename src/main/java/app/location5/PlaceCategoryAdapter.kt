/*
 * Shows location categories as a single-choice list and tracks one selected index, with -1 meaning
 * nothing is chosen. Both a row click and selectLocationType go through setSelectedPosition. That
 * method refreshes the old and new rows and reports the chosen item, or null, to onOptionSelected.
 * bind styles each row as selected or unselected from the index passed in by onBindViewHolder.
 */
package app.location5

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLocationTypeBinding
import com.bumptech.glide.Glide
import com.prilaria.R

class PlaceCategoryAdapter(
    private val mList: List<LocationType>,
    private val onOptionSelected: (LocationType?) -> Unit
) : RecyclerView.Adapter<PlaceCategoryAdapter.ViewHolder>() {

    private var selectedPosition = -1
    /**
     * Requires a selection first; while selectedPosition is -1, the list lookup throws.
     */
    val selectedItem:LocationType
        get() =mList[selectedPosition]

    private fun onItemClicked(item: LocationType) {
        // indexOf uses data-class equality, so among equal entries the first one wins. An item not
        // in the list gives -1, which clears the selection and reports null.
        val position = mList.indexOf(item)
        setSelectedPosition(position)
    }

    private fun setSelectedPosition(newPos: Int) {
        val previousPos = selectedPosition
        selectedPosition = newPos
        // Rebinding both rows keeps only one highlighted. For example, with 2 selected, a click on
        // 5 refreshes rows 2 and 5 and reports mList[5]. Clicking the selected item again keeps it
        // selected and fires the callback again.
        if (previousPos != -1) notifyItemChanged(previousPos)
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
            onOptionSelected(mList[selectedPosition])
        } else {
            // If selectedPosition is -1, it means no item was selected.
            // Pass null to the callback to indicate this.
            onOptionSelected(null)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        holder.bind(item, selectedPosition == position) { onItemClicked(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocationTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Also fires onOptionSelected, and then rebinds every row on top of the per-row refreshes.
     * Passing a type not in the list clears the selection.
     */
    fun selectLocationType(locationType: LocationType) {
        setSelectedPosition(mList.indexOf(locationType))
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList.size

    inner class ViewHolder(private val binding: ItemLocationTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the background and tint, so a recycled view never keeps the previous
         * row's styling.
         */
        fun bind(data: LocationType, isSelected: Boolean, onSelected: (LocationType) -> Unit) {
            binding.apply {
                textViewName.text = data.name
                Glide.with(imageViewIcon.context).load(data.image).into(imageViewIcon)

                if (isSelected) {
                    rootLayout.background = ContextCompat.getDrawable(
                        rootLayout.context,
                        com.prilaria.R.drawable.bg_location_type_checked
                    )
                    imageViewIcon.setColorFilter(
                        ContextCompat.getColor(
                            imageViewIcon.context,
                            com.prilaria.R.color.yellow
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    rootLayout.background = ContextCompat.getDrawable(
                        rootLayout.context,
                        com.prilaria.R.drawable.bg_location_type_unchecked
                    )
                    imageViewIcon.setColorFilter(
                        ContextCompat.getColor(
                            imageViewIcon.context,
                            R.color.black
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

            // The listener is reassigned on every bind so it captures the item currently shown,
            // not a recycled one.
            binding.rootLayout.setOnClickListener {
                onSelected(data)
            }
        }
    }
}
