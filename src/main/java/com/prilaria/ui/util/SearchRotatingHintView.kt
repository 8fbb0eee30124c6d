/*
 * Shows a search field with a static and a dynamic hint and hides both hints while the field holds
 * text. Nothing watches the text until attachHintWatcher is called. The binding is released when
 * the view is detached, after which editText returns null and the watcher does nothing.
 */
package com.prilaria.ui.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.binding.SearchRotationHintBinding
import app.common.AccessibilityHelper
import app.extensions.hide
import app.extensions.show
import com.prilaria.R

class SearchRotatingHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: SearchRotationHintBinding? = null

    val editText: AppCompatEditText?
        get() = binding?.searchHint

    init {
        val inflater = LayoutInflater.from(context)
        binding = SearchRotationHintBinding.inflate(inflater, this)
    }

    fun attachHintWatcher() {
        // Only the dynamic hint is passed to AccessibilityHelper.
        binding?.dynamicHint?.let { AccessibilityHelper.applyAccessibility(it) }
        // Each call registers a new watcher, so calling it again adds another listener.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // After onDetachedFromWindow clears the binding, text changes return here without
                // touching any view.
                val binding = binding ?: return
                val context = binding.staticHint.context

                // Typed text hides both hints; clearing the field shows them again and restores
                // the static hint's default string.
                if (!s.isNullOrEmpty()) {

                    binding.staticHint.hide()
                    binding.dynamicHint.hide()

                } else {
                    binding.staticHint.show()
                    binding.staticHint.text =
                        ContextCompat.getString(context, R.string.home_search_with_rotatingHint)
                    binding.dynamicHint.show()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the binding makes editText null and stops the watcher from acting.
        binding = null
    }
}
