package app.location5

import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.GeohexAttributes
import com.prilaria.customeview.CustomMapAutoCompleteView
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.location.LatLng
import app.graphql.OneTimeEvent
import kotlinx.coroutines.flow.MutableStateFlow
import resource.Resource

/**
 * What the location-picker screens ask of their presenter: the picked point and address, place
 * search, reverse geocoding and the bookmark create/update/delete calls.
 */
interface LocationPresenter {

    val searchResultsState: MutableStateFlow<Resource<List<CustomMapAutoCompleteView.Model>>?>

    val locationState: MutableStateFlow<OneTimeEvent<Resource<LatLng>>?>

    fun attachView(view: LocationView?)

    fun detach()

    fun getCity(): String?

    fun setLatLng(latLng: LatLng)

    fun getLatLng(): LatLng

    fun getBookmark(): BookmarkPlaceBean?

    fun selectBookmark(bookmark: BookmarkPlaceBean?)

    fun requestLocationUpdate(onLocationUpdate: (() -> Unit)?)

    fun deleteBookmark(onComplete: (Boolean, String?) -> Unit)

    fun updateBookmark(
        address: String,
        subAddress: String,
        category: String,
        images: List<UploadImageBean>,
        removedImagesId: List<String>,
        newName: String? = null,
        onComplete: (Boolean, String?) -> Unit,
    )

    fun createBookmark(
        name: String,
        subAddress: String,
        category: String,
        images: List<UploadImageBean>,
        onComplete: (BookmarkPlaceBean?, String?) -> Unit,
    )

    fun setSearchQuery(query: String?)

    fun getGeohexAttributes(): GeohexAttributes?

    fun isAtCurrentLocation(): Boolean

    fun resetSearchResults()

    fun reverseGeocode(
        latLng: LatLng,
        originPath: String?,
        onSuccess: (address: String) -> Unit,
        onFailure: ((message: String?) -> Unit)? = null,
    )

    suspend fun fetchLocation(placeID: String?)

    suspend fun getMapSearchResult(query: String?, isAutocompleteEnabled: Boolean)

    fun getViewState(): String?

    fun getAddress(): String?

    fun setAddress(address: String?)

    fun getArea(): String?
}
