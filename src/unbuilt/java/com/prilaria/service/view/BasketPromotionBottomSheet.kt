package com.prilaria.service.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.BasketPromotionSheetBinding
import com.prilaria.R
import com.prilaria.shopmenu.bean.BasketPromotionBean
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.shop.detail.BasketPromotionAdapter

// Lazily reads a typed fragment argument, falling back to [default] and failing with the key when absent.
private inline fun <reified T : Any> Fragment.argument(key: String, default: T? = null): Lazy<T> = lazy {
    // A stored value of the wrong type is treated as missing, so the default is used instead.
    val value = arguments?.get(key)
    // With neither a matching value nor a default, reading the property throws
    // IllegalArgumentException whose message is the key.
    requireNotNull(if (value is T) value else default) { key }
}

class BasketPromotionBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: BasketPromotionSheetBinding

    /**
     * Both arguments are read lazily on first access, so newInstance must have stored them before
     * the view is built.
     */
    private val promotions by argument<List<BasketPromotionBean>>(EXTRA_PROMOTIONS)
    private val position by argument<Int>(EXTRA_POSITION)

    private val initialPosition get() = position

    private val promotionList: List<BasketPromotionBean> get() = promotions


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BasketPromotionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // With zero or one promotion the page indicator is hidden.
        if (promotionList.size <= 1) {
            binding.pagerIndicator.visibility = View.GONE
        }

        val adapter = BasketPromotionAdapter(promotionList)
        binding.viewPager.adapter = adapter

        binding.pagerIndicator.attachTo(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter is 1-based: page index 2 of 5 promotions shows "3" and "5".
                binding.tvCount.text = resources.getString(R.string.lbl_count_off, (position + 1).toString(), promotionList.size.toString())
            }
        })
        // Set after the page callback is registered so the counter text reflects the initial page.
        binding.viewPager.currentItem = initialPosition

        binding.btnClose.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val EXTRA_PROMOTIONS = "extra_promotions"
        private const val EXTRA_POSITION = "extra_position"
        fun newInstance(promotions: ArrayList<BasketPromotionBean>, position: Int): BasketPromotionBottomSheet {
            val sheet = BasketPromotionBottomSheet()
            sheet.isCancelable = true
            sheet.arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_PROMOTIONS, promotions)
                putInt(EXTRA_POSITION, position)
            }
            return sheet
        }
    }
}
