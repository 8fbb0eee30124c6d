/*
 * Presents a bottom sheet where the user picks a drop-off location, driven by UI state from a view
 * model. Arguments written by newInstance are read lazily and handed to the view model in
 * onViewCreated. Each emitted state becomes a list for DropOffLocationAdapter and also sets
 * whether the sheet can be dismissed, the loading shimmer and the peek height. Row taps and the
 * map button reach the host, which must implement ConfirmLocationListener; that listener is held
 * only between onAttach and onDetach.
 */
package com.prilaria.location.presentation

import addaddress.DropOffLocationOptionsViewModel
import addaddress.LocationSelectionFlow
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.bean.BookmarkPlaceBean
import app.location.selection.LocationSelectionItem
import app.location.selection.DropOffLocationOptionsUIState
import app.location.selection.DropOffLocationOptionsUIModel
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.Utils
import app.binding.DropOffOptionsBinding
import app.location.inject.LocationModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location5.DropOffFlow
import app.common.ViewUtils

class DropOffLocationOptionsBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: DropOffOptionsBinding
    lateinit var adapter: DropOffLocationAdapter
    private lateinit var objUtils: Utils
    val viewModel: DropOffLocationOptionsViewModel by LocationModule.locationViewModel(this)
    /**
     * Both lazy values read arguments on first use, which happens in onViewCreated after
     * newInstance has set them.
     */
    private val selectionFlow by lazy { readSelectionFlow() }
    private val sourceType by lazy { readSourceType() }
    private var listener: ConfirmLocationListener? = null

    interface ConfirmLocationListener {
        fun onLocationConfirmed()
        fun onEnableLocation()
        fun onBookmarkSelected(bookmarkPlaceBean: BookmarkPlaceBean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attach fail with
        // IllegalStateException.
        listener = (context as? ConfirmLocationListener)
            ?: error("$context must implement ConfirmLocationListener")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return object : BottomSheetDialog(requireContext(), theme) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        objUtils = Utils(requireContext())
        // Confirming or picking a bookmark first covers the sheet with the click disabler, so
        // further taps are swallowed while the host handles the choice; enabling location does not
        // do this.
        adapter = DropOffLocationAdapter(onSelectionListener = object : ConfirmLocationListener {

            override fun onLocationConfirmed() {
                showClickDisabler()
                requireListener().onLocationConfirmed()
            }

            override fun onEnableLocation() {
                requireListener().onEnableLocation()
            }

            override fun onBookmarkSelected(bookmarkPlaceBean: BookmarkPlaceBean) {
                showClickDisabler()
                requireListener().onBookmarkSelected(bookmarkPlaceBean)
            }
        })
        binding = DropOffOptionsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locationRecyclerview.adapter = adapter
        adapter.submitList(null)
        viewModel.updateLocationSelection(selectionFlow, sourceType)
        setupButtons()
        observeUIState()
    }

    private fun observeUIState(): Job {
        return lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, so states
            // are not applied to views while the fragment is stopped.
            viewModel.uiState
                .flowWithLifecycle(lifecycle)
                .collect(::onUIStateUpdated)
        }
    }

    private fun onUIStateUpdated(uiState: DropOffLocationOptionsUIState) {
        // Consuming the close confirmation lets it trigger dismiss just once, and the rest of the
        // state is still applied afterwards.
        val closeResult = uiState.autoCloseConfirmation?.consume()
        if (closeResult != null) {
            dismiss()
        }
        val listState = buildListState(uiState)
        adapter.submitList(listState.selections)
        // When confirmation is required the sheet cannot be cancelled, dragged away or closed with
        // the close icon; skipCollapsed sends it straight from expanded to hidden.
        isCancelable = listState.canDismiss
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            isHideable = listState.canDismiss
        }
        ViewUtils.setVisible(binding.ivClose, listState.canDismiss)
        setLoading(listState.showLoading)
        // The peek height is re-measured only once the state is initialized, which is when
        // setLoading has swapped the shimmer for the list.
        if (uiState.isInitialized) {
            scheduleHeightUpdate()

        }
    }

    private fun buildListState(uiState: DropOffLocationOptionsUIState): DropOffLocationOptionsUIModel {
        val savedLocationItems = uiState.bookmarkedLocations.map {
            LocationSelectionItem.SavedAddressUIModel(it)
        }

        // The placeholder row leads only when location is not accessible; for example,
        // inaccessible location with two bookmarks gives three rows, with the placeholder at
        // position 0.
        val listItems = arrayListOf<LocationSelectionItem>().apply {
            if (!uiState.isLocationAccessible) {
                add(LocationSelectionItem.Placeholder)
            }
            addAll(savedLocationItems)
        }
        return DropOffLocationOptionsUIModel(
            listItems.toList(),
            showLoading = uiState.isInitialized.not(),
            canDismiss = !uiState.isLocationConfirmationRequired
        )
    }

    private fun readSelectionFlow() = arguments?.getString(KEY_LOCATION_SELECTION_FLOW).let {
        // A missing selection flow throws IllegalStateException, and a name matching no
        // LocationSelectionFlow constant throws IllegalArgumentException from valueOf.
        checkNotNull(it) {
            "selection flow must be provided"
        }
        LocationSelectionFlow.valueOf(it)
    }

    private fun readSourceType() =
        arguments?.getString(KEY_SOURCE_TYPE).let {
            // With no stored source type this falls back to the constant named NORMAL_FLOW.
            DropOffFlow.valueOf(
                it ?: "NORMAL_FLOW"
            )
        }

    private fun requireListener(): ConfirmLocationListener {
        // Adapter callbacks go through this, so a tap arriving after onDetach throws
        // IllegalStateException.
        return checkNotNull(listener) {
            "listener should not be used after the fragment being detached from activity"
        }
    }

    private fun setupButtons() {
        binding.btnMap.setButtonBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.color_green_3)
        )
        binding.btnMap.setOnClickListener {
            // The map button calls the host directly, only when isClickAllowed returns true, and
            // does nothing once the listener has been cleared.
            if (objUtils.isClickAllowed())
                listener?.onLocationConfirmed()
        }

        binding.ivClose.setOnClickListener {
            if (isCancelable)
                dismiss()
        }
    }

    private fun showClickDisabler() {
        ViewUtils.show(binding.clickDisabler)
        // The empty click listener makes the overlay consume taps, so views beneath it receive
        // none.
        binding.clickDisabler.setOnClickListener {
            /**
             * dummy CLICK_DISABLER
             */
        }
        binding.progressIndicator.show()
    }

    private fun setLoading(isLoading: Boolean) {
        ViewUtils.setVisible(binding.locationRecyclerview, !isLoading)
        ViewUtils.setVisible(binding.shimmerLoading, isLoading)
        if (isLoading) {
            binding.shimmerLoading.startShimmer()
        } else {
            binding.shimmerLoading.stopShimmer()
        }
    }

    private fun scheduleHeightUpdate() {
        val root = binding.root
        // The measuredHeight of the root is read 500 ms after posting rather than at once, then
        // passed to setPeekHeight.
        root.postDelayed({
            updatePeekHeight(root)
        }, 500)
    }

    private fun updatePeekHeight(layout: ConstraintLayout) {
        setPeekHeight(layout.measuredHeight)
    }

    companion object {

        private const val KEY_LOCATION_SELECTION_FLOW =
            "LOCATION_CONFIRMATION_FOR_ORDERING"

        private const val KEY_SOURCE_TYPE =
            "SOURCE"

        @JvmStatic
        fun newInstance(
            locationSelectionFlow: LocationSelectionFlow,
            sourceType: DropOffFlow,
        ) = DropOffLocationOptionsBottomSheet()
            .apply {
                // Enum names are stored so that readSelectionFlow and readSourceType can restore
                // them with valueOf.
                arguments = Bundle().apply {
                    putString(
                        KEY_LOCATION_SELECTION_FLOW,
                        locationSelectionFlow.name
                    )
                    putString(
                        KEY_SOURCE_TYPE,
                        sourceType.name
                    )
                }
            }
    }
}
