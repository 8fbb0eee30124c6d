/*
 * Bottom sheet dialog that lists account-deletion reasons in a RecyclerView backed by
 * ReasonAdapter, under a title and above cancel and confirm buttons. A caller builds it with the
 * reasons, a preselected index and a title, registers a listener through setListener and then
 * calls showReasonSheet. Confirm reports the adapter's current index only when one is selected;
 * both confirm and cancel dismiss the sheet. After the sheet starts, its peek height is set to the
 * measured height of its content.
 */
package com.prilaria.me.deletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ComplaintReasonSheetBinding
import com.prilaria.R

/**
 * Lists the reasons with selectedPos preselected, and reports the confirmed index through the
 * listener. A sheet rebuilt by the system after recreation has neither reasons nor listener, so
 * it closes.
 */
class DeleteReasonBottomSheet(
    private val complaintReasons: List<String> = emptyList(),
    private val selectedPos: Int = -1,
    private val title: String = ""
) : BottomSheetDialogFragment() {

    interface OnReasonSelectedListener {
        fun onReasonSelected(pos: Int)
    }

    /**
     * Set only through setListener and cleared in onDetach; while it is null, confirm reports
     * nothing and only dismisses.
     */
    private var listener : OnReasonSelectedListener? = null
    private lateinit var binding: ComplaintReasonSheetBinding
    private lateinit var complaintReasonAdapter: ReasonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ComplaintReasonSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click lambdas read complaintReasonAdapter only when tapped, so they can be set
        // before setupRecyclerView creates it. bindData must run after it, because it submits the
        // reasons to that adapter.
        setClickListeners()
        setupRecyclerView()
        bindData()
    }

    override fun onStart() {
        super.onStart()
        // The posted runnable runs after the current layout pass, so measuredHeight holds the real
        // content height rather than 0.
        view?.post {
            adjustSheetHeight()
        }
    }

    private fun bindData(){
        binding.titleText.text = title
        complaintReasonAdapter.submitList(complaintReasons)
    }

    private fun adjustSheetHeight(){
        val parentView = (view?.parent as? View)
        // The behavior is taken from the layout params of the container that wraps this fragment's
        // view.
        val behavior = (parentView?.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?
        // Hands the measured height of the sheet content to the behavior
        behavior?.let {
            // If the view is already gone, the peek height falls back to 0.
            it.setPeekHeight(view?.measuredHeight ?: 0)
        }
    }

    private fun setClickListeners() {
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // -1 means no row is chosen, for example when the sheet opened with selectedPos -1 and
            // nothing was tapped; confirm then only dismisses.
            if (complaintReasonAdapter.getSelectedPosition() != -1) {
                listener?.onReasonSelected(complaintReasonAdapter.getSelectedPosition())
            }
            dismiss()
        }
    }


    private fun setupRecyclerView() {
        complaintReasonAdapter = ReasonAdapter(
            object : ReasonAdapter.ReasonInteraction {
                override fun onSelectionChanged(hasSelectedItem: Boolean) {
                    // ReasonAdapter only ever reports true, so once a row is tapped the button
                    // stays enabled.
                    binding.confirmButton.isEnabled = hasSelectedItem
                }
            },
            selectedPos
        )

        binding.reasonsList.apply {
            addItemDecoration(
                DividerItemDecoration(binding.root.context, LinearLayout.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.list_divider_7a
                        )!!
                    )
                }
            )
            adapter = complaintReasonAdapter
        }
    }

    fun setListener(listener: OnReasonSelectedListener){
        this.listener = listener
    }

    /**
     * Dropping the listener on detach stops a detached sheet from calling back into its former
     * host.
     */
    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    fun showReasonSheet(manager: androidx.fragment.app.FragmentManager) {
        // Uses the class's simple name as the fragment tag.
        this.show(manager, DeleteReasonBottomSheet::class.simpleName)
    }
}
