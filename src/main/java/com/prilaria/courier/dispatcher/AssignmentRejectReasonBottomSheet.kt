/*
 * Shows a bottom sheet listing reject reasons, with a title and a done button, all taken from a
 * RejectReasonBean passed in the fragment arguments. onViewCreated sets up the click listener,
 * then the adapter and list, then binds the data. The done button starts disabled, and the
 * adapter's selection callback turns it on or off. onStart posts a peek-height change so it runs
 * once the content has been measured.
 */
package com.prilaria.courier.dispatcher

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.CancelReasonButtonItem
import com.prilaria.bean.CancelReasonListItem
import com.prilaria.bean.RejectReasonBean
import com.prilaria.chat.rejectoffer.RejectReasonAdapter
import app.binding.RecruiterRejectReasonBinding
import extensions.parseColor

class AssignmentRejectReasonBottomSheet() : BottomSheetDialogFragment() {
    private lateinit var binding: RecruiterRejectReasonBinding
    private lateinit var reasonAdapter: RejectReasonAdapter
    /**
     * Read lazily from the arguments on first use. If the value is missing or of another type,
     * requireNotNull throws IllegalArgumentException with the key as its message.
     */
    private val rejectReasonData: RejectReasonBean by lazy {
        requireNotNull(arguments?.get(EXTRA_DATA) as? RejectReasonBean) { EXTRA_DATA }
    }

    /**
     * Keeps rejectReasonData in the arguments, so the no-arg constructor that fragment recreation
     * uses finds it there again.
     */
    constructor(rejectReasonData: RejectReasonBean) : this() {
        arguments = Bundle().apply { putParcelable(EXTRA_DATA, rejectReasonData) }
    }

    /**
     * These helpers are extensions on the sheet, so from the companion they reach its private
     * binding and adapter.
     */
    companion object {
        private const val EXTRA_DATA = "extra_data"

        private fun AssignmentRejectReasonBottomSheet.onDoneClick(view: View) {
            reasonAdapter.selectedPosition
        }

        private fun AssignmentRejectReasonBottomSheet.updateDoneButtonState(
            hasSelection: Boolean,
            position: Int
        ) {
            // Only hasSelection decides the button state; the position argument is not read here.
            binding.btnDone.isEnabled = hasSelection
        }

        // Sets the sheet's peek height to the full measured height of its content
        private fun AssignmentRejectReasonBottomSheet.applyMeasuredPeekHeight() {
            // The sheet's root sits in a parent whose CoordinatorLayout params carry the
            // BottomSheetBehavior. That cast is not a safe cast, so a parent with other params
            // types throws.
            val bottomSheetBehavior =
                ((view?.parent as? View)?.layoutParams as CoordinatorLayout.LayoutParams)
                    .behavior as BottomSheetBehavior<*>?
            bottomSheetBehavior?.peekHeight = view?.measuredHeight ?: 0
        }
    }

    /**
     * Needs setupRecyclerView to have run first, because reasonAdapter is lateinit and only
     * assigned there.
     */
    private fun populateViews() = with(binding) {
        bindTitle(tvTitle, rejectReasonData.titleItem)
        bindPositiveButton(btnDone, rejectReasonData.positiveButton)
        // Stays disabled until the adapter reports a selection through updateDoneButtonState.
        btnDone.isEnabled = false

        reasonAdapter.run {
            hasSelectedItem = true
            reasonListColors = rejectReasonData.reasonListColors
            submitList(rejectReasonData.reasons)
        }
    }

    private fun bindTitle(title: android.widget.TextView, item: CancelReasonListItem?) {
        title.text = item?.label
        title.setTextColor(item?.labelColor.parseColor())
    }

    private fun bindPositiveButton(button: MaterialButton, item: CancelReasonButtonItem?) {
        button.run {
            applyButtonTint(this)
            setTextColor(item?.labelColor.parseColor())
            text = item?.label
        }
    }

    private fun applyButtonTint(button: MaterialButton) {
        // The background colour is chosen by getBgColor using the button's isEnabled value at the
        // time of this call.
        button.backgroundTintList = ColorStateList.valueOf(
            rejectReasonData.positiveButton?.getBgColor(button.isEnabled).parseColor()
        )
    }

    private fun setupClickListeners() {
        binding.btnDone.setOnClickListener { onDoneClick(it) }
    }

    private fun setupRecyclerView() {
        // The adapter calls back with whether any reason is selected and at which position.
        reasonAdapter = RejectReasonAdapter { hasSelection, position ->
            updateDoneButtonState(hasSelection, position)
        }
        binding.rvReasons.apply {
            addItemDecoration(
                DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be resolved from the context.
                    setDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.list_divider_7a
                        )!!
                    )
                }
            )
            adapter = reasonAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the dialog fragment adds the returned root to its
        // container itself.
        binding = RecruiterRejectReasonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Posting runs after the first layout pass, so measuredHeight holds the content's real
        // height instead of 0.
        view?.post { applyMeasuredPeekHeight() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before populateViews submits the list to it.
        setupClickListeners()
        setupRecyclerView()
        populateViews()
    }
}
