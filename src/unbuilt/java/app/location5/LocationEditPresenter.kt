/*
 * Presenter contract for creating or editing a saved location, attached to a LocationEditView
 * lifecycle. Suspend calls such as searchAutocomplete and fetchPlaceDetails return nothing
 * directly; their results arrive through the autocompleteResults and locationUpdates flows.
 * Bookmark create, edit and delete, plus address lookup, report back through callbacks that pair a
 * result or success flag with a message string.
 */
package app.location5

import resource.Resource
import app.graphql.OneTimeEvent
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.GeohexAttributes
import com.prilaria.customeview.CustomMapAutoCompleteView
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow

interface LocationEditPresenter: app.base.ViewLifecycle<LocationEditView> {

    val locationId: String
    var currentLatLng: LatLng
    var bookmarkPlace: BookmarkPlaceBean
    fun setLocationUpdateListener(onLocationUpdate: () -> Unit)
    suspend fun searchAutocomplete(query: String, isAutocompleteEnabled: Boolean)
    fun deleteBookMark(onComplete: ( Boolean,String) -> Unit)
    var name: String
    val address: String
    val subAddress: String?
    val geohexAttributes:GeohexAttributes?
    fun editBookMark(
        address: String,
        subAddress: String,
        category: String,
        images: List<UploadImageBean?>?,
        removedImagesId: List<String?>?,
        newName: String? = null,
        onComplete: (Boolean, String) -> Unit
    )
    /**
     * The callback receives the created bookmark, or null, together with a message.
     */
    fun createBookMark(
        name: String,
        subAddress: String,
        category: String,
        images: List<UploadImageBean?>?,
        onComplete: (BookmarkPlaceBean?, String) -> Unit)

    val autocompleteResults: Flow<Resource<List<CustomMapAutoCompleteView.LocationModel>>>
    val isSavedLocation:Boolean
    suspend fun fetchPlaceDetails(placeID: String)

    fun clearSearch()
    /**
     * onError defaults to null, so a caller may ignore failures.
     */
    fun fetchAddress(
        latLng: LatLng,
        originPath: String,
        onSuccess: (String) -> Unit,
        onError: ((String) -> Unit)? = null
    )

    val locationUpdates: Flow<OneTimeEvent<Resource<LatLng>>>

}
