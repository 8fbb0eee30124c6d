package com.prilaria.dradelin

import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScheduleAreaItemBinding
import app.binding.ScheduleFilterAreaBinding
import app.extensions.dpToPixels
import app.extensions.getColorCompat
import app.extensions.getColorStateListCompat
import app.extensions.getDrawableCompat
import app.extensions.setShimmerActive
import app.ui3.BaseViewHolder
import app.ui3.DiffListAdapter
import com.prilaria.R
import app.order.Checkable
import com.prilaria.appmodel.IdName
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import dradelin.viewmodels.ScheduleFilterAreaListSelectionViewModel

class ScheduleFilterAreaListSelectingBottomSheet : PeekHeightBottomSheet(), View.OnClickListener {
    companion object {
        fun newInstance(selectedItems: List<IdName>?): ScheduleFilterAreaListSelectingBottomSheet {
            return ScheduleFilterAreaListSelectingBottomSheet().apply {
                arguments = bundleOf("selected" to selectedItems)
            }
        }
    }

    private lateinit var binding: ScheduleFilterAreaBinding
    private val viewModel: ScheduleFilterAreaListSelectionViewModel by viewModels()
    private var selectionBlock: ((List<IdName>) -> Unit)? = null

    private fun observeAreas() {
        viewModel.cityZonesPagerLiveData.observe(viewLifecycleOwner) {
            currentAdapter()?.submitData(lifecycle, it)
        }
    }

    private fun setupRecycler() {
        binding.areaSelectButton.setOnClickListener(this)
        binding.areaRecycler.adapter = DiffListAdapter(
            object : DiffUtil.ItemCallback<Checkable<IdName>>() {
                override fun areItemsTheSame(
                    oldItem: Checkable<IdName>,
                    newItem: Checkable<IdName>
                ): Boolean {
                    // Rows are the same area when ids match, whatever their checked state.
                    return oldItem.model.id == newItem.model.id
                }

                override fun areContentsTheSame(
                    oldItem: Checkable<IdName>,
                    newItem: Checkable<IdName>
                ): Boolean {
                    // Full equality, so a change in checked state counts as changed content.
                    return oldItem == newItem
                }
            }) { parent, _ ->
            ScheduleFilterAreaViewHolder(parent)
        }.withOnItemClicked(this::onItemClick)

        currentAdapter()?.let {
            it.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateSelectionButton()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    updateSelectionButton()
                }

                override fun onItemRangeChanged(
                    positionStart: Int,
                    itemCount: Int,
                    payload: Any?
                ) {
                    updateSelectionButton()
                }

                // The loading shimmer is hidden only here, once rows are inserted; other changes
                // leave it as it is.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    updateSelectionButton()
                    binding.areaLoading.setShimmerActive(false)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    updateSelectionButton()
                }
            })
        }

    }

    private fun updateSelectionButton() {
        // Counts only the checked items in the pages loaded so far; with no adapter or no items
        // this is 0.
        val itemCount =
            currentAdapter()?.snapshot()?.items?.count { it.isChecked } ?: 0
        // With three checked the label gets " (3)" appended; at zero no suffix is added.
        binding.areaSelectButton.text =
            "${getString(R.string.select_shift_area_button_label)}${if (itemCount > 0) " ($itemCount)" else ""}"
        // With nothing checked the button is disabled and dimmed to 0.3, so an empty choice can't
        // be confirmed.
        if (itemCount > 0) {
            binding.areaSelectButton.isEnabled = true
            binding.areaSelectButton.alpha = 1F
        } else {
            binding.areaSelectButton.isEnabled = false
            binding.areaSelectButton.alpha = .3F
        }
    }

    private fun currentAdapter(): DiffListAdapter<Checkable<IdName>>? {
        @Suppress("UNCHECKED_CAST")
        return binding.areaRecycler.adapter as? DiffListAdapter<Checkable<IdName>>
    }

    private fun onItemClick(view: View, position: Int, idName: Checkable<IdName>?) {
        idName ?: return
        // Toggling changes the item in place, so the adapter has no new list to diff;
        // notifyItemChanged rebinds the row and fires onItemRangeChanged, which refreshes the
        // button count.
        idName.toggle()
        currentAdapter()?.notifyItemChanged(position)
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setOnSelectedListener(block: (List<IdName>) -> Unit): ScheduleFilterAreaListSelectingBottomSheet {
        selectionBlock = block
        return this
    }

    override fun onClick(v: View) {
        if (v.id == R.id.scheduleFilterAreaSelectBtn) {
            selectionBlock?.invoke(
                currentAdapter()?.snapshot()?.map {
                    if (it != null && it.isChecked) it.model
                    else null
                }?.filterNotNull() ?: emptyList()
            )
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScheduleFilterAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // Screen height minus 44dp, e.g. 2000px at density 2.5 gives 2000 - 110 = 1890px.
            height = resources.displayMetrics.heightPixels -
                    requireContext().dpToPixels(44F)
        }
        // Peek height matches the root height, so the sheet opens at its full size.
        setPeekHeight(
            resources.displayMetrics.heightPixels -
                    requireContext().dpToPixels(44F)
        )
        setupRecycler()
        observeAreas()
    }

    inner class ScheduleFilterAreaViewHolder(parent: ViewGroup) :
        BaseViewHolder<Checkable<IdName>>(
            ScheduleAreaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ) {
        private val itemBinding = ScheduleAreaItemBinding.bind(itemView)
        override fun onViewTypeCreated(parent: ViewGroup, viewType: Int) {
            itemContext.getColorStateListCompat(R.color.foreground_color_2)?.let {
                // Ripple over the current background, with a tinted divider line layered on top
                itemView.background = LayerDrawable(arrayOf(
                    RippleDrawable(
                        it, itemView.background, null
                    ),
                    itemContext.getDrawableCompat(R.drawable.text_line)?.also { d ->
                        d.setTint(itemContext.getColorCompat(R.color.background_color))
                    }
                ))
            }
        }

        override fun bind(model: Checkable<IdName>) {
            // A null item leaves the row as it was bound before.
            model ?: return
            itemBinding.root.text = model.model.name
            itemBinding.root.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (model.isChecked) R.drawable.ic_check else 0,
                0
            )
            // The listener is set again on every bind.
            itemView.setOnClickListener(clickListener)
        }
    }
}
