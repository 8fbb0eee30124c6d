/*
 * A search bar card that inflates its layout into itself and turns typing in its edit text into
 * OneTimeEvent values on a StateFlow. Each text change updates the clear icon and publishes the
 * trimmed query, or an empty string when the query is shorter than throttles. Focus changes go
 * first to onFocusChange, which can take over the default handling. Otherwise the Google
 * attribution image is hidden and the hint color animated. Tapping the clear icon empties the
 * text, clears focus and hides the soft keyboard.
 */
package com.prilaria.customeview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import app.binding.MapSearchBarBinding
import app.common.AbortCallback
import app.graphql.OneTimeEvent
import com.prilaria.R
import com.prilaria.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.max

@SuppressLint("ClickableViewAccessibility")
class CustomMapSearchBarView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs), View.OnClickListener {
    private val binding = MapSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val mutableQueryTextFlow = MutableStateFlow(OneTimeEvent(""))
        .apply { value.consume() }

    /**
     * The query
     */
    val queryTextFlow: StateFlow<OneTimeEvent<String>> = mutableQueryTextFlow

    /**
     * When the trimmed text length matches or exceeds [throttles] value,
     * send the trimmed input to [queryTextFlow], otherwise send an empty string
     */
    var throttles = 0
        set(value) {
            // Negative values are clamped to 0, so every length passes the check; for example,
            // setting -3 stores 0.
            field = max(value, 0)
        }

    /**
     * Invoked when the search input is clicked
     */
    var onSearchInputClicked: (() -> Unit)? = null

    /**
     * Invoked on focus change; returning true skips the default focus handling
     */
    var onFocusChange: ((Boolean) -> Boolean)? = null

    @ColorInt
    var textColorHint: Int = ContextCompat.getColor(context, R.color.light_gray_10)

    @ColorInt
    var textColorHintOnFocus: Int = ContextCompat.getColor(context, R.color.light_gray_e9)

    init {
        //setup default handler
        binding.evSearchValue.setOnFocusChangeListener(::onFocusChanged)
        binding.evSearchValue.setOnClickListener(::onSearchClicked)
        // Only onTextChanged does work; the before and after listeners are empty lambdas.
        binding.evSearchValue.addTextChangedListener(
            onTextChanged = ::onTextChanged2,
            beforeTextChanged = { _, _, _, _ -> },
            afterTextChanged = { _ -> }
        )
        binding.ivClearIco.setOnClickListener(this)
    }

    private fun onFocusChanged(view: View, isFocus: Boolean) {
        // A null callback yields null, which is not true, so the default handling runs.
        if (onFocusChange?.invoke(isFocus) == true) {
            return
        }
        if (isFocus) {
            binding.ivPowerByGoogle.visibility = GONE
            animateHintColor(textColorHint, textColorHintOnFocus)
        } else {
            // The attribution image reappears on blur only when the field is empty; if text
            // remains, it stays hidden.
            if (binding.evSearchValue.text.isNullOrEmpty()) {
                binding.ivPowerByGoogle.visibility = VISIBLE
            }
            animateHintColor(textColorHintOnFocus, textColorHint)
        }
    }

    private fun onSearchClicked(view: View) {
        onSearchInputClicked?.invoke()
    }

    private fun onTextChanged2(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        binding.ivClearIco.visibility = if (!charSequence.isNullOrEmpty())  VISIBLE else GONE
        // With throttles 3, "  ab " trims to "ab", whose length 2 is below 3, so "" is published;
        // "abc" is published as "abc".
        val text = if ((charSequence?.trim()?.length ?: 0) >= throttles) charSequence?.trim().toString() else String()
        mutableQueryTextFlow.value = OneTimeEvent(text)
    }

    private fun animateHintColor(fromColor: Int, toColor: Int) {
        // Interpolates in ARGB space over 100 ms and applies each intermediate color as the hint
        // color.
        ValueAnimator.ofArgb(fromColor, toColor).apply {
            duration = 100
            addUpdateListener { animation ->
                binding.evSearchValue.setHintTextColor(animation.animatedValue as Int)
            }
        }.start()
    }

    override fun clearFocus() {
        super.clearFocus()
        // Also clears the inner edit text, which is the view that isFocused reports on.
        binding.evSearchValue.clearFocus()
    }

    fun getEditText(): AppCompatEditText = binding.evSearchValue

    fun getText() = binding.evSearchValue.text

    /**
     * Reports the inner edit text's focus rather than the card's own.
     */
    override fun isFocused(): Boolean = binding.evSearchValue.isFocused

    override fun onClick(v: View) {
       if(v.id == R.id.ivClearIco){
              clearSearch()
              AppUtils.hideSoftInput(this)
       }
    }


    fun setImeSearchListener(onSubmitSearch: AbortCallback) {
        binding.evSearchValue.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitSearch.onAborted()
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs; the callback fires only for IME_ACTION_DONE.
            false
        }
    }

    fun setPreSearchText(text: String) {
        binding.evSearchValue.setText(text)
    }

    fun clearSearch() {
        // A null text empties the field and triggers onTextChanged2, which hides the clear icon
        // and publishes "" whatever throttles is.
        binding.evSearchValue.text = null
        clearFocus()
    }
}
