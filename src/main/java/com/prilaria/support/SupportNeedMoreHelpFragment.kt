/*
 * Shows a help screen whose toolbar navigates back and whose list holds a fixed set of support
 * article titles, laid out as equal-width cards, three to a row. setupContent runs once the view
 * exists: it derives the card width from the screen width, the list padding and the margin, adds
 * per-item offsets, and attaches an adapter whose holders receive that width. A tap on a card goes
 * through the adapter's click callback to onItemClicked.
 */
package com.prilaria.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.SupportArticleCardBinding
import app.binding.SupportHelpBinding
import com.prilaria.BaseFragment
import com.prilaria.R
import app.ui3.BaseViewHolder
import app.ui3.SimpleListAdapter
import app.ui3.addItemOffsetListener
import app.common.dpToPx
import com.prilaria.utils.AppPrefs

class SupportNeedMoreHelpFragment : BaseFragment() {

    private lateinit var binding: SupportHelpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayoutCompat {
        // Inflated without a parent; the root becomes the fragment's view and binding stays valid
        // from here on.
        binding = SupportHelpBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent()
    }

    private fun setupContent() {
        val margin = 12f.dpToPx()
        // Three cards per row: screen width minus list padding and two gaps
        val parentWidth = resources.displayMetrics.widthPixels - binding.supportRecycler.paddingStart
        // For example, a 1080 px screen, 48 px padding on each side and a 36 px margin give (1080
        // − 48 − 48 − 72) / 3 = 304 px per card.
        val viewWidth = (parentWidth - binding.supportRecycler.paddingEnd - margin * 2) / 3
        binding.supportToolbar.setNavigationOnClickListener(::navigateBack)
        // Every item gets a bottom offset equal to the margin. The grid's spans are equal, so each
        // card gives up two thirds of the margin, split by its column (mirrored in Arabic), which
        // gives the two gaps between cards that the width calculation reserves.
        binding.supportRecycler.addItemOffsetListener { position, out ->
            out.bottom = margin
            // Column counts from the screen's left edge; in Arabic, position 0 maps to column 2,
            // so the first card takes the right-hand slot.
            val column = if (AppPrefs.isArabic()) 2 - position % 3 else position % 3
            out.left = column * margin / 3
            // With a 36 px margin, column 0 gets 0/24, column 1 gets 12/12 and column 2 gets 24/0,
            // so each gap between neighbours totals 36.
            out.right = margin - (column + 1) * margin / 3
        }
        // The factory ignores both of its arguments, so every holder receives the same precomputed
        // width.
        binding.supportRecycler.adapter = SimpleListAdapter<String> { _, _ ->
            ArticleHolder(requireContext(), viewWidth)
        }
            .withItems(
                listOf(
                    "Orders",
                    "How can i communicate with the courier?",
                    "How can i place an order from the E-store?",
                    "How can i file a complaint?"
                )
            )
            .withOnItemClicked(::onItemClicked)
    }

    private fun navigateBack(view: View) {
        // Does nothing once the fragment is detached, because activity is then null.
        activity?.onBackPressed()
    }

    private fun onItemClicked(view: View, position: Int, item: String?) {
        // Prints the title, or a message naming the position when the item is null.
        println(item ?: " empty item for $position position.")
    }

    inner class ArticleHolder(context: Context, private val itemWidth: Int) :
        BaseViewHolder<String>(
            SupportArticleCardBinding.inflate(LayoutInflater.from(context)).root
        ) {
        /**
         * Re-wraps the root inflated in the constructor call so its child views can be reached.
         */
        private val binding = SupportArticleCardBinding.bind(itemView)

        override fun onViewTypeCreated(parent: ViewGroup, viewType: Int) {
            super.onViewTypeCreated(parent, viewType)
            // The cast requires the card container's parent to be a FrameLayout; any other parent
            // type throws here.
            val cardLayout = binding.articleContainer.layoutParams as FrameLayout.LayoutParams
            cardLayout.width = itemWidth
            binding.articleContainer.layoutParams = cardLayout
        }

        override fun bind(model: String) {
            binding.articleNameText.text = model
            // Every card shows the same icon; only the title changes with the item.
            binding.articleIcon.setImageResource(R.drawable.ic_courier_wheel)
            itemView.setOnClickListener(clickListener)
        }
    }

    companion object {
        fun newInstance(): SupportNeedMoreHelpFragment {
            return SupportNeedMoreHelpFragment()
        }
    }
}
