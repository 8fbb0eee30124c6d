/*
 * Runs the location and search bar at the top of a store screen. Taps on the search field and the
 * location card go to the listener. When isRotatingHintEnabled is false, the bar follows the view
 * model's reverse-geocoded address for the life of the activity; otherwise the caller pushes
 * labels through bindUiModel. Both paths end in showLocation, which shortens the name, saves it in
 * the location helper and notifies the React Native bridge. The search hint text depends on the
 * "search_rotating_hint" flag, which is checked once during init and again on each call to
 * updateRotatingHint.
 */
package com.prilaria.stores.newstores

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.binding.LocationSearchBinding
import app.common.AccessibilityHelper
import app.common.Utils
import app.di.ServiceLocator
import app.location.EarlyCaptureLocation
import app.location2.DisplayedLocationUIModel
import app.ui2.StoreDetailViewModel
import com.prilaria.R
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.react.modules.RNEarlyCaptureLocationBridge
import com.prilaria.utils.AppPrefs
import injection.AbTestManager
import resource.Resource
import app.extensions.setGone
import app.extensions.setVisible

class LocationSearchBar (
    private val objUtils: Utils,
    view: View,
    listener: LocationSearchListener,
    private val viewModel: StoreDetailViewModel
){
    /**
     * This cast assumes objUtils.context is an AppCompatActivity. The activity is the lifecycle
     * owner for the address observer and the context used to resolve tint colours.
     */
    private val activity = objUtils.context as AppCompatActivity
    private var binding: LocationSearchBinding = LocationSearchBinding.bind(view)

    /**
     * Each lazy helper fetches the ab test manager from ServiceLocator on first use. abTestHelper
     * is first read in isRotatingHintEnabled and abTestManager in updateRotatingHint, and both of
     * these run during init.
     */
    private val abTestHelper: EarlyCaptureLocation by lazy {
        createAbTestHelper()
    }
    private val abTestManager: AbTestManager by lazy {
        createAbTestManager()
    }

    companion object {
        private fun createAbTestManager(): AbTestManager {
            val appComponent = ServiceLocator.appComponent()
            return appComponent.abTestManager()
        }

        private fun createAbTestHelper(): EarlyCaptureLocation {
            val appComponent = ServiceLocator.appComponent()
            val abTestManager = appComponent.abTestManager()
            return EarlyCaptureLocation(abTestManager)
        }
    }

    interface LocationSearchListener {
        fun onSearchClicked()
        fun onLocationClicked()
    }

    init {

        if (AppPrefs.isArabic()){
            // Mirrors the search icon horizontally when the app is in Arabic.
            binding.ivSearchIcon.scaleX = -1f
        }

        binding.llSearch.setOnClickListener {
            listener.onSearchClicked()
        }
        binding.cvLocationView.setOnClickListener {
            listener.onLocationClicked()
        }


        // The bar observes addressLiveData only when this check is false; otherwise the location
        // text changes only through bindUiModel.
        if (!isRotatingHintEnabled()){
            viewModel.addressLiveData.observe(activity) { state ->
                when (state) {
                    is Resource.Idle -> {
                        // Idle carries its own loading flag, while Loading leaves the view
                        // unchanged.
                        setProgressVisible(state.isLoading)
                    }
                    is Resource.Success -> {
                        val bean = state.data as ReverseGeocodeBean
                        // A missing or empty area falls back to the short address, then to the full address
                        val areaName = bean.area?.takeIf { it.isNotEmpty() }
                            ?: bean.shortAddress?.takeIf { it.isNotEmpty() }
                            ?: bean.address
                        setProgressVisible(false)
                        // If area, short address and address are all null, an empty name is shown.
                        showLocation(areaName ?: "")
                    }
                    is Resource.Error -> {
                        // An error only hides the spinner, so text that an earlier loading state
                        // hid stays hidden until a later success.
                        setProgressVisible(false)
                    }
                    is Resource.Loading -> {}
                }
            }
        }


        // This runs whichever address source was chosen above.
        updateRotatingHint()
    }

    private fun isRotatingHintEnabled ():Boolean{
        return AppPrefs.isLoggedIn() &&
                Utils.isBuyerMode() &&  abTestHelper.isEarlyCaptureEnabled()
    }

    /**
     * Showing progress hides the location text, but hiding progress does not bring it back; only
     * showLocation makes tvLocation visible again.
     */
    private fun setProgressVisible(showProgress: Boolean) {
        if (showProgress){
            binding.tvLocation.visibility = View.GONE
            binding.pgLocation.visibility = View.VISIBLE
        }
        else{
            binding.pgLocation.visibility = View.GONE
        }
    }

    /**
     * A blank label counts as not yet known: the spinner shows and the icon and tint stay as they
     * were. Any other label sets the text, the icon drawable and a tint built from the colour
     * resource in uiModel.tint.
     */
    internal fun bindUiModel(uiModel: DisplayedLocationUIModel) {
        if (uiModel.label.isBlank()){
            setProgressVisible(true)
            return
        }
        setProgressVisible(false)
        showLocation(uiModel.label)
        binding.ivLocation.setImageResource(uiModel.icon)
        val tint = ColorStateList.valueOf(
            ContextCompat.getColor(activity, uiModel.tint)
        )
        ImageViewCompat.setImageTintList(binding.ivLocation, tint)
    }

    fun refreshLocation(){
        // The result reaches this bar only through the addressLiveData observer, which exists only
        // if init registered it.
        viewModel.fetchReverseGeocode()
    }

    fun showLocation(locationName: String) {
        // The shortened string, not the full name, is also what gets stored in the location
        // helper.
        val truncated = Utils.truncateText(locationName, 10)
        binding.tvLocation.text = truncated
        binding.tvLocation.visibility = View.VISIBLE
        objUtils.locationHelper.setUserLocationName(truncated)
        RNEarlyCaptureLocationBridge.notifyLocationChanged()

    }

    fun updateRotatingHint(){
        // This flag chooses between two search strings; the rotating text view is shown and given
        // accessibility settings only when the flag is on.
        if (abTestManager.isEnabled("search_rotating_hint")) {
            binding.tvSearchRotatingText.setVisible()
            binding.tvSearch.text = ContextCompat.getString(binding.tvSearch.context, R.string.home_search_with_rotatingHint)
            AccessibilityHelper.applyAccessibility(binding.tvSearchRotatingText)
        } else {
            binding.tvSearch.text = ContextCompat.getString(binding.tvSearch.context, R.string.home_search)
            binding.tvSearchRotatingText.setGone()
        }
    }
}
