/*
 * Binds a list of ServiceTypeItem values into RecyclerView rows, each wrapped in a
 * ServiceTypeHolder that carries the row type and an expanded flag. The constructor wraps and
 * submits the list. ListAdapter diffs later submissions with ServiceTypeDiffCallback and either
 * rebinds a row fully or, for a PayloadExpandState payload, only swaps its expanded or collapsed
 * constraints. The expanded state a row view currently shows is kept as a view tag, so
 * applyExpandedState runs only when the wanted state differs from the applied one. FirstRow items
 * always get the expanded layout, a taller image, a single-line title and, when present, a colored
 * tag badge.
 */
package com.prilaria.stores.services

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.dpToPx
import app.binding.ServiceTypeItemBinding
import app.stores.servicetype.ServiceTypeDiffCallback
import app.stores.servicetype.ServiceTypeHolder
import app.stores.servicetype.ServiceTypePayload

import com.prilaria.R
import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.utils.currency.CurrencyFormatter

class ServiceTypeAdapter(
    serviceList: List<ServiceTypeItem>, private val displayRank: ServiceRowType,
    private val onClick: ((ServiceTypeItem, Int) -> Unit),
    private val utils: Utils, private val isInitialStateExpanded: Boolean
) : ListAdapter<ServiceTypeHolder, ServiceTypeAdapter.ViewHolder>(
    ServiceTypeDiffCallback()
) {
    /**
     * Holders built from the constructor list; setAllExpanded derives every new list from these,
     * not from currentList.
     */
    private val items: MutableList<ServiceTypeHolder> = ArrayList()

    init {
        // Every holder gets the same row type and initial expanded flag passed to the adapter.
        for (serviceType in serviceList) {
            items.add(
                ServiceTypeHolder(
                    serviceType,
                    displayRank,
                    isInitialStateExpanded
                )
            )
        }
        submitList(items)
    }

    inner class ViewHolder(val binding: ServiceTypeItemBinding) : RecyclerView.ViewHolder(binding.root)

    // True when any item of the same row type has a non-empty description.
    private fun hasDescription(itemHolder: ServiceTypeHolder): Boolean {
        /**
         * Scans the whole currentList on each call, so each bind costs time linear in the list
         * size.
         */
        return currentList.any { item ->
            item.displayRank == itemHolder.displayRank &&
                    !item.serviceType.description.isNullOrEmpty()
        }
    }

    // Expanded state last applied to this holder, kept as a view tag keyed by the title id.
    private fun getExpandedTag(viewHolder: ViewHolder): Boolean? =
        viewHolder.itemView.getTag(viewHolder.binding.titleText.id) as? Boolean

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        val item = this.getItem(position)
        // A fresh view has no tag, so null != true and a FirstRow item gets the expanded
        // constraints on its first bind; a recycled view already tagged true skips the work.
        if (item.displayRank == ServiceRowType.FirstRow && getExpandedTag(viewHolder) != true) {
            applyExpandedState(viewHolder, true)
        }

        val serviceType = item.serviceType
        if (item.displayRank == ServiceRowType.FirstRow) {
            // Set to 60 dp in pixels for FirstRow only; other row types keep the height from the
            // inflated layout.
            viewHolder.binding.imageView.layoutParams.height = 60f.dpToPx()
        }
        ImageLoader.with(viewHolder.binding.imageView)
            .dataToLoad(serviceType.image)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .build()
            .loadWithoutAnimation()


        if (item.displayRank == ServiceRowType.FirstRow) {
            viewHolder.binding.titleText.minLines = 1
            viewHolder.binding.titleText.textSize = 16f
            viewHolder.binding.titleText.setSingleLine()
        }
        viewHolder.binding.titleText
            .setText(serviceType.name)

        // Null and empty descriptions are both treated as absent, which hides the view and clears
        // any text left from a recycled row.
        val description = serviceType.description?.takeIf { it.isNotEmpty() }
        if (description != null) {
            viewHolder.binding.descriptionText.visibility = View.VISIBLE
            viewHolder.binding.descriptionText.text = description
        } else {
            viewHolder.binding.descriptionText.visibility = View.GONE
            viewHolder.binding.descriptionText.text = null
        }

        if (item.displayRank == ServiceRowType.FirstRow) {
            (viewHolder.binding.descriptionText.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                0f
        }
        // Overrides the per-item visibility above: an item with no description still gets a
        // visible, empty description view when any other item of the same row type has one, and
        // the view is hidden when none has.
        viewHolder.binding.descriptionText.visibility =
            if (hasDescription(item)) View.VISIBLE else View.GONE

        val tag = serviceType.tag
        // The badge is shown only for FirstRow items that have a tag; every other case hides it.
        if (tag != null && item.displayRank == ServiceRowType.FirstRow) {
            viewHolder.binding.tagLayout.visibility = View.VISIBLE
            viewHolder.binding.tagText.text = CurrencyFormatter.buildCurrencySpannable(
                viewHolder.itemView.context,
                CurrencyFormatter.replaceCurrencySymbols(
                    tag.title
                ),
                ResourcesCompat.getFont(viewHolder.itemView.context, R.font.roboto_bold)
            )

            // Color.parseColor throws IllegalArgumentException unless hexValue is in a form it
            // accepts, such as #RRGGBB.
            viewHolder.binding.tagText.setTextColor(Color.parseColor(tag.fontColor.hexValue))

            val bgColor = Color.parseColor(tag.backgroundColor.hexValue)
            // The same color is used for the disabled, pressed and empty fallback state sets, and
            // the empty set matches any state, so the badge tint never changes with state.
            val colors = intArrayOf(bgColor, bgColor, bgColor)
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            )

            viewHolder.binding.tagLayout
                .backgroundTintList = ColorStateList(states, colors)
            val icon = tag.icon
            if (icon != null) {
                viewHolder.binding.tagIcon.visibility = View.VISIBLE
                ImageLoader.with(viewHolder.binding.tagIcon)
                    .dataToLoad(icon)
                    .fitType(
                        PaymentCardIconHelper.ImageCropType.FIT_CENTER
                    )
                    .build()
                    .loadWithoutAnimation()
            } else {
                viewHolder.binding.tagIcon.visibility = View.GONE
            }
        } else {
            viewHolder.binding.tagLayout.visibility = View.GONE
        }

        // Non-first rows change layout only when some row of their type has a description and the
        // tag records a different state. For example, item.isExpanded false on a view tagged true
        // collapses it, and an untagged view always gets its state applied.
        if (item.displayRank != ServiceRowType.FirstRow && hasDescription(item) &&
            getExpandedTag(viewHolder) != item.isExpanded) {
            applyExpandedState(viewHolder, item.isExpanded)
        }

        // Reports the item and the adapter position captured at bind time.
        viewHolder.itemView.setOnClickListener { _: View? ->
            onClick.invoke(
                item.serviceType,
                position
            )
        }
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        // Each payload is handled in turn. Any payload other than PayloadExpandState triggers a
        // full rebind, and an empty payload list also means a full rebind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is ServiceTypePayload.PayloadExpandState) {
                    // Same check as in the full bind, so an expand-only change never touches the
                    // image, text or tag.
                    if (item.displayRank != ServiceRowType.FirstRow && hasDescription(item) &&
                        getExpandedTag(viewHolder) != item.isExpanded) {
                        applyExpandedState(viewHolder, item.isExpanded)
                    }
                } else {
                    onBindViewHolder(viewHolder, position)
                }
            }
        } else {
            onBindViewHolder(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        val binding: ServiceTypeItemBinding = ServiceTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    fun setAllExpanded(isExpanded: Boolean) {
        // Copies each holder with the new flag and submits the new list; the diff then rebinds the
        // rows that changed.
        val updatedList = items.map { item ->
            item.copy(isExpanded = isExpanded)
        }
        submitList(updatedList)
    }

    fun applyExpandedState(viewHolder: ViewHolder, isExpanded: Boolean) {
        // The two layouts supply the constraint sets for the expanded and collapsed forms of the
        // same row.
        val targetLayout = when (isExpanded) {
            true -> R.layout.item_service_types_expanded
            false -> R.layout.item_service_types
        }

        ConstraintSet().apply {
            // ConstraintSet.clone reads the constraints from the layout resource; applyTo then
            // repositions the existing children of constraintRoot to match.
            clone(
                viewHolder.binding.constraintRoot.context,
                targetLayout

            )
            when (isExpanded) {
                true -> applyTo(viewHolder.binding.constraintRoot)
                false -> applyTo(viewHolder.binding.constraintRoot)
            }
        }
        // Recording the applied state lets later binds skip this work when nothing has changed.
        viewHolder.itemView.setTag(viewHolder.binding.titleText.id, isExpanded)
    }
}
