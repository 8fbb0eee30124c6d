/*
 * Shows a screen of four fixed FAQ question strings under a toolbar whose title comes from the
 * "title" argument. onViewCreated calls setupRecycler, which sets the toolbar title and back
 * navigation and attaches a SimpleListAdapter of strings. The adapter builds one FaqViewHolder per
 * row, and each holder's TextView is created and styled in code by buildItemView. Item clicks are
 * forwarded to onItemClicked, which only prints the tapped text.
 */
package com.prilaria.support

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SupportFaqBinding
import app.common.AppConstants
import app.common.ViewUtils
import app.ui3.BaseViewHolder
import app.ui3.SimpleListAdapter
import com.prilaria.BaseFragment
import com.prilaria.R

class SupportFAQFragment : BaseFragment() {

    companion object

    private lateinit var binding: SupportFaqBinding

    private val title by lazy {
        // The safe cast makes a missing key or a non-String value fall back to an empty title.
        arguments?.get("title") as? String ?: ""
    }

    private fun getTitleText(): String {
        return title
    }

    private fun onItemClicked(view: View, position: Int, model: String?) {
        // A null model prints a placeholder instead, for example " empty item for 2 position." for
        // position 2.
        println(model ?: " empty item for $position position.")
    }

    private fun setupRecycler() {
        binding.toolbar.title = getTitleText()
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The factory ignores parent and index, so every holder gets a fresh view from
        // buildItemView.
        binding.recyclerView.adapter = SimpleListAdapter<String> { parent, index ->
            FaqViewHolder()
        }
            .withItems(listOf("How can  i place a new order?", "How can i communicate with the courier?", "How can i place an order from the E-store?", "How can i file a complaint?"))
            .withOnItemClicked { view, position, item ->
                onItemClicked(view, position, item)
            }
    }
    
    private fun onNavigationClick(view: View) {
        // The toolbar's navigation icon defers to the activity's back handling.
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayoutCompat {
        // Inflated without a parent, so the root's layout params come from wherever the fragment's
        // view is attached.
        binding = SupportFaqBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun buildItemView(): TextView {
        val textView = TextView(requireContext())
        val horizontalMargin = ViewUtils.dpToPx(16, textView.context)
        val verticalMargin = ViewUtils.dpToPx(12, textView.context)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Only horizontal margins are set; vertical spacing is padding below, so it lies inside
        // the view's background and touch area.
        layoutParams.marginStart  = horizontalMargin
        layoutParams.marginEnd = horizontalMargin
        textView.layoutParams = layoutParams
        textView.typeface = AppConstants.blackTypeface
        textView.setTextColor(ViewUtils.getColor(requireContext(), R.color.dark_gray_17))
        textView.setPadding(0, verticalMargin, 0, verticalMargin)
        textView.gravity = Gravity.START or Gravity.CENTER
        textView.setBackgroundResource(R.drawable.text_line)
        textView.backgroundTintList = ViewUtils.getColorStateList(requireContext(),R.color.light_gray_18)
        // If the drawable is null, tinting is skipped and the row simply shows no icon.
        val icon = ViewUtils.getDrawable(requireContext(), R.drawable.ic_arrow_right_white)
        icon?.setTint(ViewUtils.getColor(requireContext(), R.color.dark_gray_18))
        textView.compoundDrawablePadding = ViewUtils.dpToPx(5, textView.context)
        // Relative placement puts the arrow at the end side, which switches sides in right-to-left
        // layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,icon,null)
        return textView
    }

    /**
     * Declared inner so the constructor can call buildItemView, which needs the fragment's
     * context.
     */
    inner class FaqViewHolder:BaseViewHolder<String>(buildItemView()){
        override fun bind(model: String) {
            (itemView as TextView).text = model
            // The listener is set again on each bind, so a recycled row keeps a click handler.
            itemView.setOnClickListener(clickListener)
        }
    }

}
