/*
 * Shows place search suggestions in a card that switches between a loading spinner, a not-found
 * message and a RecyclerView list of places. The android layout_height and maxHeight attributes
 * are read once in init. The loading and not-found states pin the card to maxHeight, results
 * restore the original height, and onMeasure caps the results height at maxHeight. LocationAdapter
 * renders each Model with an optional distance and passes taps to the callback set through
 * setItemClickListener.
 */
package com.prilaria.customeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.utils.webservice.CustomTypefaceSpan
import app.binding.LocationAutocompleteBinding
import app.binding.MapSearchResultBinding
import app.extensions.gone
import app.extensions.viewDpToPixels
import app.extensions.visible
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min

class CustomMapAutoCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs) {

    /**
     * A null distanceInKM hides the distance text and icon for that row.
     */
    data class Model(
        val id: String,
        val name: String,
        val description: String,
        val distanceInKM: Float?,
    )

    private val binding = LocationAutocompleteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * The original layout_height, kept only when a usable maxHeight exists, so showResults can
     * restore it.
     */
    private var layoutHeight: Int? = null
    private var maxHeight: Int? = null

    init {
        binding.searchResults.adapter = LocationAdapter()

        // WRAP_CONTENT is -2 and MATCH_PARENT is -1, so the max is -1 and the check below admits
        // only those two negative values.
        val maxLayoutHeight = max(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // -55 serves as an absence marker: when the attribute is not present, the default comes
        // back and takeIf turns it into null.
        layoutHeight = attrs?.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "layout_height",
            -55,
        )?.takeIf { it != -55 }

        layoutHeight?.takeIf { it <= maxLayoutHeight }
            ?.also {
                // The raw maxHeight string has its dip or dp suffix stripped before parsing, so
                // "240.0dip" becomes 240.0 and is converted to pixels. Any other unit, such as
                // "12px", fails toFloatOrNull and leaves maxHeight null.
                val dimensionOptimized = attrs?.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "maxHeight",
                )
                    ?.substringBefore("dip")
                    ?.substringBefore("dp")
                    ?.toFloatOrNull()

                maxHeight = if (dimensionOptimized != null && dimensionOptimized > 0f) {
                    viewDpToPixels(dimensionOptimized)
                } else {
                    null
                }
            }

        if (maxHeight == null) {
            layoutHeight = null // in-case 'maxHeight' tag is not present in the XML
        }

        // Edit mode fills the list with sample rows: one with no distance and three with distances
        // that format differently.
        if (isInEditMode) {
            setLocationsList(
                listOf(
                    Model(
                        description = "1 Sample Street, Sample District",
                        name = "Sample Place",
                        id = "",
                        distanceInKM = null,
                    ),
                    Model(
                        description = "1 Sample Street, Sample District",
                        name = "Sample Place",
                        id = "",
                        distanceInKM = 15.1f,
                    ),
                    Model(
                        description = "1 Sample Street, Sample District",
                        name = "Sample Place",
                        id = "",
                        distanceInKM = 150f,
                    ),
                    Model(
                        description = "1 Sample Street, Sample District",
                        name = "Sample Place",
                        id = "",
                        distanceInKM = 15.123456f,
                    ),
                )
            )
        }
    }

    private fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    internal val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Pins the card to maxHeight so its size stays the same while the spinner shows.
     */
    fun showLoading() {
        maxHeight?.also { setHeight(it) }
        binding.searchResults.visibility = GONE
        binding.notFoundContainer.visibility = GONE
        binding.searchProgress.visibility = VISIBLE

        show()
    }

    /**
     * Unlike the other two states, this one does not call show(), so the card's own visibility
     * stays as it was.
     */
    fun showNotFound(query: String) {
        maxHeight?.also { setHeight(it) }
        // The label is the localized prefix, a space, then the query in curly quotes. The bold
        // span starts at the length of prefix plus space and runs to the end, covering the quotes
        // and the query.
        val finalLabel = buildString {
            append(context.getString(R.string.we_couldn_t_find_results_for))
            append(" ")
        }

        val completeLabel = finalLabel + "“$query”"
        val spannableLabel = SpannableString(completeLabel).apply {
            setSpan(
                CustomTypefaceSpan(
                    "",
                    Typeface.create(
                        Typeface.SANS_SERIF,
                        Typeface.BOLD,
                    ),
                ),
                finalLabel.length,
                completeLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        binding.notFoundLabel.text = spannableLabel
        binding.notFoundContainer.visibility = VISIBLE
        binding.searchResults.visibility = GONE
        binding.searchProgress.visibility = GONE
    }

    fun showResults(results: List<Model>) {
        // Restores the wrap or match height from XML, so onMeasure can size the card by the list
        // up to maxHeight.
        layoutHeight?.also { setHeight(it) }
        setLocationsList(results)

        binding.searchProgress.visibility = GONE
        binding.notFoundContainer.visibility = GONE
        binding.searchResults.visibility = VISIBLE
        show()
    }

    private fun setHeight(@Px mHeight: Int) {
        updateLayoutParams {
            height = mHeight
        }
    }

    /**
     * The handler is installed on a row only when that row is bound, so rows bound before this
     * call get no click handler until they are rebound.
     */
    fun setItemClickListener(block: (Model) -> Unit) {
        (binding.searchResults.adapter as? LocationAdapter)?.itemClickListener = block
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setLocationsList(list: List<Model>) {
        (binding.searchResults.adapter as? LocationAdapter)?.let {
            // The whole list is replaced and every visible row is rebound.
            it.locations = list
            it.notifyDataSetChanged()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // When the parent does not force an exact height, the card takes the list's measured
        // height capped at maxHeight. A 900 px list with a 600 px cap measures 600, and a 300 px
        // list measures 300. The width becomes the spec size.
        if (maxHeight != null &&
            binding.searchResults.measuredHeight > 0 &&
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        ) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                min(binding.searchResults.measuredHeight, maxHeight!!),
            )
        }
    }

    internal inner class LocationAdapter :
        RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

        var itemClickListener: ((Model) -> Unit)? = null

        var locations = listOf<Model>()

        /**
         * Label and formatter are created once per adapter and shared by all rows.
         */
        private val distanceLabel = context.getString(R.string.lbl_distance)
        /**
         * "#.#" keeps at most one decimal and drops a trailing zero: 15.123456 shows 15.1, and 150
         * shows 150.
         */
        private val distanceFormat = DecimalFormat("#.#")

        private fun inflateItem(parent: ViewGroup): MapSearchResultBinding =
            MapSearchResultBinding.inflate(
                layoutInflater,
                parent,
                false,
            )

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): LocationViewHolder = LocationViewHolder(inflateItem(parent))

        override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
            holder.bind()
        }

        override fun getItemCount(): Int = locations.size

        internal inner class LocationViewHolder(private val binding: MapSearchResultBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind() {
                // Reads bindingAdapterPosition rather than the position passed to
                // onBindViewHolder.
                locations[bindingAdapterPosition].let {
                    binding.tvLocationName.text = it.name
                    binding.tvLocationDesc.text = it.description

                    if (it.distanceInKM != null) {
                        val distance = distanceFormat.format(it.distanceInKM)
                        binding.tvLocationDistance.text = "$distance $distanceLabel"

                        binding.tvLocationDistance.visible()
                        binding.ivLocationDistance.visible()
                    } else {
                        binding.tvLocationDistance.gone()
                        binding.ivLocationDistance.gone()
                    }

                    if (itemClickListener != null) {
                        binding.root.setOnClickListener { _ ->
                            val position = bindingAdapterPosition
                            // The position is read again at tap time. NO_POSITION means the row is
                            // not tied to an adapter item just now, and such a tap is ignored.
                            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                            itemClickListener?.invoke(locations[position])
                        }
                    }
                }
            }
        }
    }
}
