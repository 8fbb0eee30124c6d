/*
 * A rounded, elevated map-type picker that switches between a collapsed icon and an expanded row
 * of Map, Hybrid and Satellite options. Tapping an option asks onMapTypeClicked and moves the
 * highlight only when it returns true. setSelectType sets the highlight directly without calling
 * the callback.
 */
package app.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MapStyleButtonBinding
import app.common.dpToPx
import com.prilaria.R
import com.prilaria.utils.widgets.RoundedView
import gs.MapType

class MapTypeSelectorView(
    context: Context, attrs: AttributeSet? = null
) : RoundedView(context, attrs), View.OnClickListener {

    /**
     * The binding is inflated without a parent, and init then adds its root to this view.
     */
    private val binding by lazy { MapStyleButtonBinding.inflate(LayoutInflater.from(context)) }

    var onMapTypeClicked: ((mapType: MapType) -> Boolean)? = null

    init {
        addView(binding.root)
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCornerRadius(25f.dpToPx().toFloat())
        elevation = 6f.dpToPx().toFloat()
        binding.root.setOnClickListener(this)
        binding.ivMapStyle.setOnClickListener(this)
        binding.tvMap.setOnClickListener(this)
        binding.tvHybrid.setOnClickListener(this)
        binding.tvSatellite.setOnClickListener(this)
    }

    private fun toggleMapStyle() {
        // If the row was visible, this collapses it and shows the map-style icon; otherwise it
        // expands the row and shows a selected close icon. This view is clickable only while
        // collapsed, and the icon only while expanded.
        val visible = binding.llMapContainer.visibility == VISIBLE
        binding.llMapContainer.visibility = if (visible) GONE else VISIBLE
        binding.ivMapStyle.setImageResource(if (visible) R.drawable.ic_map_stlye else R.drawable.img_close_white)
        binding.ivMapStyle.contentDescription = context.getString(if (visible) R.string.lbl_map_type else R.string.lbl_close)
        binding.ivMapStyle.isSelected = !visible
        isClickable = visible
        binding.ivMapStyle.isClickable = !visible
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.customMapStyleRoot, R.id.ivMapStyle -> toggleMapStyle()
            R.id.tvHybrid,
            R.id.tvMap,
            R.id.tvSatellite -> {
                // Tapping the option that is already selected does nothing, so the callback is not
                // called for the type already shown.
                if (v.isSelected) return
                val maptype = when (v.id) {
                    R.id.tvHybrid -> MapType.HYBRID
                    R.id.tvMap -> MapType.NORMAL
                    R.id.tvSatellite -> MapType.SATELLITE
                    else -> return
                }
                // A false or missing callback leaves the highlight unchanged: if the callback
                // rejects SATELLITE, for example, the previously selected option stays
                // highlighted.
                if (onMapTypeClicked?.invoke(maptype) == true) {
                    binding.tvMap.isSelected = false
                    binding.tvHybrid.isSelected = false
                    binding.tvSatellite.isSelected = false
                    v.isSelected = true
                }
            }
        }
    }

    fun setSelectType(mapType: MapType) {
        binding.tvMap.isSelected = false
        binding.tvHybrid.isSelected = false
        binding.tvSatellite.isSelected = false
        when (mapType) {
            MapType.NORMAL -> binding.tvMap.isSelected = true
            MapType.HYBRID -> binding.tvHybrid.isSelected = true
            MapType.SATELLITE -> binding.tvSatellite.isSelected = true
        }
    }
}
