/*
 * Drives a location picker: it holds the currently chosen point and its address details, searches
 * for places or typed coordinates, reverse-geocodes points, and creates, updates or deletes
 * bookmarked locations on the server. The chosen state lives in private fields. reverseGeocode,
 * selectBookmark, setLatLng and the fused-location listener write those fields, and the bookmark
 * requests read them, so a point should be chosen before createBookmark or updateBookmark is
 * called. Searches and place lookups run as suspend functions and publish to two state flows.
 * Bookmark and reverse-geocode requests are enqueued Retrofit calls registered through addCall and
 * reported back through callbacks and the view's loading states.
 */
package com.prilaria.location

import android.app.Activity
import android.location.Location
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.GeohexAttributes
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.bean.SavedBookmarkedBean
import com.prilaria.customeview.CustomMapAutoCompleteView
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.location.LatLng
import app.analytics.Analytics
import network.ApiClient
import app.common.Utils
import app.search.ApiMessageException
import app.search.CoordinateFormat
import app.dialog.DialogUtils
import app.graphql.OneTimeEvent
import app.location.EarlyCaptureLocation
import helpers.CallCanceller
import resource.Resource
import app.extensions.notNull
import app.extensions.orElse
import app.location4.FusedLocationUtils
import app.location4.LocationCallback2
import app.di.ServiceLocator
import bookmarks.location.PlaceType
import app.base.BasePresenter
import app.location5.LocationPresenter
import app.location5.LocationView
import app.places.FetchLatLngFromQueryUseCase
import app.places.GeocodeApiUseCase
import app.places.MapAutoCompleteUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.yield
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Presenter for the location picker: search, reverse geocoding and saving, editing or deleting
 * bookmarked locations.
 */
class SelectLocationPresenter(
   private val geocodeUC: GeocodeApiUseCase,
   private val mapAutocompleteUC: MapAutoCompleteUseCase,
   private val earlyLocationCaptureExperiment: EarlyCaptureLocation,
) : BasePresenter<LocationView>(), LocationPresenter {

   /**
    * Currently chosen point. A successful reverseGeocode writes it together with address, area,
    * city and geohexAttributes, and clearLocationState wipes them. createBookmark and
    * updateBookmark send whatever these fields hold at call time.
    */
   private var latLng: LatLng? = null
   private var address: String? = null
   private var area: String? = null
   private var city: String? = null
   private var geohexAttributes: GeohexAttributes? = null
   /**
    * Bookmark being viewed or edited. Its id addresses update and delete requests, and an empty id
    * is sent when it is null.
    */
   private var bookmark: BookmarkPlaceBean? = null
   /**
    * Stored by requestLocationUpdate and invoked by the listener after every new fix.
    */
   private var locationUpdateCallback: (() -> Unit)? = null
   private var searchQuery: String? = null
   /**
    * Latest reverse-geocode request, kept so the next reverseGeocode can cancel it before starting
    * another.
    */
   private var reverseGeocodeCall: Call<ReverseGeocodeBean>? = null

   // Autocomplete session token shared by the requests of one search session; cleared in
   // resetSearchResults.
   private var sessionToken: AutocompleteSessionToken? = null

   /**
    * Created on first use with the view's activity and the listener below, so the view must be
    * attached before requestLocationUpdate first runs with permission granted.
    */
   private val autocompleteHelper: FusedLocationUtils by lazy { createAutocompleteHelper() }
   private val prilariaApi: FetchLatLngFromQueryUseCase by lazy { createPrilariaApi() }

   /**
    * Null means there are no results to show, and Idle(true) marks a search in progress.
    */
   private val mutableSearchResults =
      MutableStateFlow<Resource<List<CustomMapAutoCompleteView.Model>>?>(null)
   /**
    * Exposes the same flow instance, so observers see every value set on mutableSearchResults.
    */
   override val searchResultsState: MutableStateFlow<Resource<List<CustomMapAutoCompleteView.Model>>?> =
      mutableSearchResults

   // Null = no pending result.
   private val mutableLocationState = MutableStateFlow<OneTimeEvent<Resource<LatLng>>?>(null)
   /**
    * Idle(true) marks a lookup in progress, and Success or Error replaces it when the lookup
    * finishes.
    */
   override val locationState: MutableStateFlow<OneTimeEvent<Resource<LatLng>>?> = mutableLocationState

   /**
    * Receives fused-location callbacks once startUpdates has run. Each fix overwrites latLng
    * before the stored callback runs, so the callback can read the new point through getLatLng.
    */
   private val locationListener = object : LocationCallback2 {
      override fun onLocationChanged(location: Location) {
         latLng = LatLng(location.latitude, location.longitude)
         locationUpdateCallback?.invoke()
      }

      // The view is told that no location is available when updates start, before any fix arrives.
      override fun onUpdatesStarted() {
         view.onLocationNotFound()
      }
   }

   override fun attachView(view: LocationView?) {
      attach(view)
   }

   override fun getCity(): String? = city
   override fun setLatLng(latLng: LatLng) {
      this.latLng = latLng
   }

   override fun getBookmark(): BookmarkPlaceBean? = bookmark

   /**
    * Without location permission, the point is resolved synchronously here and the callback fires
    * once. With permission, the callback fires later, from the listener, on every fix.
    */
   override fun requestLocationUpdate(onLocationUpdate: (() -> Unit)?) {
      locationUpdateCallback = onLocationUpdate
      if (!view.isLocationPermissionGranted()) {
         latLng = resolveCurrentLocation()
         onLocationUpdate?.invoke()
         return
      }
      autocompleteHelper.startUpdates()
   }

   /**
    * A non-null message opens the server error dialog with that text, and null shows the generic
    * error.
    */
   fun showErrorMessage(message: String? = null) {
      message.notNull { showErrorDialog(this) }.orElse { showDefaultError() }
   }

   /**
    * Inside the block the receiver is the bookmark, so address, latitude and longitude are the
    * bookmark's own values. Passing null only clears the bookmark and keeps the previous point and
    * address.
    */
   override fun selectBookmark(bookmark: BookmarkPlaceBean?) {
      this.bookmark = bookmark
      bookmark.notNull {
         this@SelectLocationPresenter.address = address
         this@SelectLocationPresenter.latLng = LatLng(latitude.toDouble(), longitude.toDouble())
      }
   }

   override fun deleteBookmark(onComplete: (Boolean, String?) -> Unit) {
      // Returns without calling onComplete when objUtils is missing or the network is down.
      if (this.view.objUtils == null || !Utils.isNetworkAvailable(view.activity)) return
      view.setLoadingState(LoadingState.ListUpdate.Remove(true))

      val params = hashMapOf(
         "location_id" to (bookmark?.id ?: "")
      )
      val call = ApiClient.getMainApi().deleteLocationBookmark(AppPrefs.getUserId(), params)
      addCall(call)
      call.enqueue(
         object : Callback<DefaultBean> {
            override fun onFailure(call1: Call<DefaultBean>, t: Throwable) {
               // A cancelled call returns before touching the loader or the callback.
               if (call1.isCanceled) return
               view.setLoadingState(LoadingState.ListUpdate.Remove(false))
               onComplete(false, null)
            }

            override fun onResponse(
               call1: Call<DefaultBean>,
               response: Response<DefaultBean>,
            ) {
               view.setLoadingState(LoadingState.ListUpdate.Remove(false))
               // An HTTP status outside 200–299 reports failure without a message.
               if (!response.isSuccessful) {
                  onComplete(false, null)
                  return
               }
               response.body().notNull {
                  // Any body code up to 300 counts as success. For example, 200 removes the
                  // bookmark, while 422 reports failure with the server's message.
                  if (code <= 300) {
                     // Removes the cached copy only if its id matches this bookmark's id. The
                     // local bookmark is then forgotten so that later calls do not reuse it.
                     view.objUtils.locationHelper.removeBookmarkIfMatch(this@SelectLocationPresenter.bookmark?.id)
                     this@SelectLocationPresenter.bookmark = null
                     onComplete(true, message)
                  } else {
                     onComplete(false, message)
                  }
               }.orElse {
                  // An empty body is also treated as failure.
                  onComplete(false, null)
               }
            }
         }
      )
   }

   /**
    * On first call, falls back to the view's current position and caches it. The non-null
    * assertion throws if that position is null as well.
    */
   override fun getLatLng(): LatLng {
      if (latLng == null) {
         latLng = view.objUtils.locInfo.currentLatLng
      }
      return latLng!!
   }

   override fun setSearchQuery(query: String?) {
      searchQuery = query
   }

   override fun getGeohexAttributes(): GeohexAttributes? = geohexAttributes

   override fun updateBookmark(
      address: String,
      subAddress: String,
      category: String,
      images: List<UploadImageBean>,
      removedImagesId: List<String>,
      newName: String?,
      onComplete: (Boolean, String?) -> Unit,
   ) {
      // Same silent early return as deleteBookmark when objUtils is missing or the network is
      // down.
      if (this.view.objUtils == null || !Utils.isNetworkAvailable(view.activity)) return
      view.setLoadingState(LoadingState.ListUpdate.Remove(true))

      // Analytics are sent before the request, so they are recorded even if the update later
      // fails.
      if (isEarlyCaptureEnabled()) {
         trackBookmarkLocation(address, images, subAddress)
      }

      val params = HashMap<String, RequestBody>()
      // The name field is included only when newName is non-null.
      if (newName != null) {
         params["user_location_bookmark[location_name]"] = view.objUtils.createRequestBody(newName)
      }
      params["user_location_bookmark[sub_address]"] = view.objUtils.createRequestBody(subAddress)
      params["user_location_bookmark[address]"] = view.objUtils.createRequestBody(address)
      // Coordinates come from presenter state, not from the arguments. With no point chosen, they
      // are sent as empty strings.
      params["user_location_bookmark[latitude]"] =
         view.objUtils.createRequestBody(latLng?.latitude?.toString() ?: "")
      params["user_location_bookmark[longitude]"] =
         view.objUtils.createRequestBody(latLng?.longitude?.toString() ?: "")
      params["user_location_bookmark[location_category]"] = view.objUtils.createRequestBody(category)

      // Deleted image ids go first, then new image files, as built by collectUpdateImages.
      val parts = collectUpdateImages(images, removedImagesId)

      val call = ApiClient.getMainApi().updateBookmarkLocation(
         AppPrefs.getUserId(),
         bookmark?.id ?: "", params, parts
      )

      addCall(call)
      call.enqueue(
         object : Callback<SavedBookmarkedBean> {
            override fun onFailure(call1: Call<SavedBookmarkedBean>, t: Throwable) {
               if (call1.isCanceled) return
               view.setLoadingState(LoadingState.ListUpdate.Remove(false))
               onComplete(false, null)
            }

            override fun onResponse(
               call1: Call<SavedBookmarkedBean>,
               response: Response<SavedBookmarkedBean>,
            ) {
               view.setLoadingState(LoadingState.ListUpdate.Remove(false))
               if (response.isSuccessful) {
                  response.body().notNull {
                     if (code <= 300) {
                        // Here bookmark is the response body's bookmark, which replaces the
                        // presenter's copy.
                        this@SelectLocationPresenter.bookmark = bookmark
                        onComplete(true, message)
                     } else {
                        onComplete(false, message)
                     }
                  }.orElse {
                     onComplete(false, null)
                  }
               } else {
                  onComplete(false, null)
               }
            }
         }
      )
   }

   override fun createBookmark(
      name: String,
      subAddress: String,
      category: String,
      images: List<UploadImageBean>,
      onComplete: (BookmarkPlaceBean?, String?) -> Unit,
   ) {
      // Returns without calling onComplete when objUtils is missing or the network is down.
      if (view.objUtils == null || !Utils.isNetworkAvailable(view.activity)) return

      if (isEarlyCaptureEnabled()) {
         trackBookmarkLocation(name, images, subAddress)
      }

      // Unlike update and delete (Remove), the loader uses the Add state and is set after analytics.
      view.setLoadingState(LoadingState.ListUpdate.Add(true))

      val params = HashMap<String, RequestBody>()
      params["user_location_bookmark[location_name]"] = view.objUtils.createRequestBody(name)
      // The type is sent as the text form of the view's locationType.
      params["user_location_bookmark[location_type]"] =
         view.objUtils.createRequestBody(view.locationType.toString())
      // Address and coordinates come from the last reverseGeocode, selectBookmark or setLatLng. A
      // missing value is sent as an empty string.
      params["user_location_bookmark[address]"] = view.objUtils.createRequestBody(address ?: "")
      params["user_location_bookmark[latitude]"] =
         view.objUtils.createRequestBody(latLng?.latitude?.toString() ?: "")
      params["user_location_bookmark[longitude]"] =
         view.objUtils.createRequestBody(latLng?.longitude?.toString() ?: "")
      params["user_location_bookmark[sub_address]"] = view.objUtils.createRequestBody(subAddress)
      params["user_location_bookmark[location_category]"] = view.objUtils.createRequestBody(category)

      val parts = collectImages(images)
      val call = ApiClient.getMainApi()
         .saveLocationBookmark(AppPrefs.getUserId(), params, parts)
      addCall(call)
      call.enqueue(
         object : Callback<SavedBookmarkedBean> {
            override fun onFailure(call1: Call<SavedBookmarkedBean>, t: Throwable) {
               if (call1.isCanceled) return
               view.setLoadingState(LoadingState.ListUpdate.Add(false))
               onComplete(null, null)
            }

            override fun onResponse(
               call1: Call<SavedBookmarkedBean>,
               response: Response<SavedBookmarkedBean>,
            ) {
               view.setLoadingState(LoadingState.ListUpdate.Add(false))
               if (response.isSuccessful) {
                  response.body().notNull {
                     if (code <= 300) {
                        // Stores the server's bookmark and passes that same object to the caller.
                        // Every other branch reports failure with a null bookmark.
                        this@SelectLocationPresenter.bookmark = bookmark
                        onComplete(this@SelectLocationPresenter.bookmark, message)
                     } else {
                        onComplete(null, message)
                     }
                  }.orElse {
                     onComplete(null, null)
                  }
               } else {
                  onComplete(null, null)
               }
            }
         }
      )
   }

   /**
    * Requires exact equality with the helper's fallback location. With no point set it returns
    * false, and any difference in either coordinate also makes it false.
    */
   override fun isAtCurrentLocation(): Boolean {
      val loc = latLng ?: return false
      val fallback = view.objUtils.locationHelper.fallbackLocation
      return loc.latitude == fallback.latitude && loc.longitude == fallback.longitude
   }

   override fun resetSearchResults() {
      // Dropping the token makes the next autocomplete search start a new session.
      sessionToken = null
      mutableSearchResults.value = null
   }

   override fun reverseGeocode(
      latLng: LatLng,
      originPath: String?,
      onSuccess: (address: String) -> Unit,
      onFailure: ((message: String?) -> Unit)?,
   ) {
      // The loader is shown first and hidden again on every exit, except when the call was
      // cancelled.
      view.setLoadingState(LoadingState.Default(true))
      // With no network or an invalid point, the stored address and point are wiped and nothing is
      // requested.
      if (!Utils.isNetworkAvailable(view.activity) || !latLng.isValid()) {
         clearLocationState()
         view.setLoadingState(LoadingState.Default(false))
         return
      }
      // Cancelling the previous request first keeps an older response from overwriting this one's
      // result; the cancelled callbacks return early on isCanceled.
      CallCanceller.cancel(reverseGeocodeCall)
      // Stored details stay cleared until a response arrives, so after a failure address, area,
      // city and latLng remain null.
      clearLocationState()

      val params = hashMapOf(
         "latitude" to latLng.latitude.toString(),
         "longitude" to latLng.longitude.toString(),
         "language" to AppPrefs.getLanguage(),
         "call_reason" to (originPath ?: "")
      )
      val call = ApiClient.getGeocodeApi()
         .getReverseGeocode(params)
      reverseGeocodeCall = call
      addCall(call)
      call.enqueue(
         object : Callback<ReverseGeocodeBean> {
            override fun onResponse(
               call1: Call<ReverseGeocodeBean>,
               response: Response<ReverseGeocodeBean>,
            ) {
               if (call1.isCanceled) return
               view.setLoadingState(LoadingState.Default(false))
               if (!response.isSuccessful) {
                  onFailure?.invoke(null)
                  showErrorMessage()
                  return
               }
               response.body().notNull {
                  // Inside this block the receiver is the response body, so geohexAttributes,
                  // shortAddress, area and city are its fields. latLng here is the method
                  // argument.
                  if (code <= 300) {
                     // The geohex attributes are stamped with the requested point before being
                     // stored.
                     if (geohexAttributes != null) {
                        geohexAttributes.latitude = latLng.latitude
                        geohexAttributes.longitude = latLng.longitude
                     }
                     this@SelectLocationPresenter.address = shortAddress
                     this@SelectLocationPresenter.area = area
                     this@SelectLocationPresenter.city = city
                     this@SelectLocationPresenter.geohexAttributes = geohexAttributes
                     this@SelectLocationPresenter.latLng = latLng
                     onSuccess(shortAddress)
                  } else {
                     onFailure?.invoke(message)
                     showErrorMessage(message)
                  }
               }.orElse {
                  onFailure?.invoke(null)
                  showErrorMessage()
               }
            }

            override fun onFailure(call1: Call<ReverseGeocodeBean>, t: Throwable) {
               if (call1.isCanceled) return
               view.setLoadingState(LoadingState.Default(false))
               onFailure?.invoke(null)
               showErrorMessage()
            }
         }
      )
   }

   /**
    * Offline, it returns without publishing anything. Otherwise it publishes Idle(true), and then
    * Error on failure or Success for a valid point. An invalid point publishes nothing more, so
    * Idle remains. A null placeID is sent as an empty string.
    */
   override suspend fun fetchLocation(placeID: String?) {
      if (!Utils.isNetworkAvailable(view.activity)) return

      mutableLocationState.value = OneTimeEvent(Resource.Idle(true))

      geocodeUC.getGeocodeByPlaceId(placeID.orEmpty(), AppPrefs.getLanguage())
         .onSuccess { latLng ->
            if (latLng.isValid()) {
               mutableLocationState.value = OneTimeEvent(Resource.Success(latLng))
            }
         }.onFailure { error ->
            mutableLocationState.value = OneTimeEvent(Resource.Error(error))
         }
   }

   /**
    * Handles a search submit:
    *
    * - Autocomplete on and the query matches a coordinate format: parse it locally, otherwise resolve
    *   it through the LatLng-from-query endpoint, and publish the point to [mutableLocationState].
    * - Autocomplete on and free text: query Places autocomplete and publish the predictions to
    *   [mutableSearchResults].
    * - Autocomplete off: resolve through the LatLng-from-query endpoint.
    */
   override suspend fun getMapSearchResult(query: String?, isAutocompleteEnabled: Boolean) {
      // Lazy, so the format check runs only in the autocomplete branch and at most once.
      val isKnownCoordinateFormat by lazy { query.isKnownCoordinateQuery() }
      if (isAutocompleteEnabled) {
         mutableSearchResults.value = Resource.Idle(true)
         // One token is reused across searches until resetSearchResults clears it.
         if (sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance()
         }
         // Read before branching and passed to the autocomplete request. This call also fills
         // latLng from the view when it is unset.
         val currentLatLng = getLatLng()

         // isKnownLocationType also accepts FourFourCode, which has no local parser below, so such
         // a query falls through to the server endpoint.
         if (isKnownCoordinateFormat) {
            // Try the local parsers first; fall back to the server endpoint when none applies.
            val resolved = runCatching {
               // The first parser whose canParse matches wins, in this order. A parser that throws
               // is caught by runCatching and treated as no match.
               when {
                  CoordinateFormat.ParenthesizedPair.canParse(query) -> CoordinateFormat.ParenthesizedPair.parse(query)
                  CoordinateFormat.DecimalDegrees.canParse(query) -> CoordinateFormat.DecimalDegrees.parse(query)
                  CoordinateFormat.DegreesMinutes.canParse(query) -> CoordinateFormat.DegreesMinutes.parse(query)
                  CoordinateFormat.DegreesMinutesSeconds.canParse(query) ->
                     CoordinateFormat.DegreesMinutesSeconds.parse(query)
                  CoordinateFormat.MgrsFormat.canParse(query) -> CoordinateFormat.MgrsFormat.parse(query)
                  CoordinateFormat.AppleMapsUrl.canParse(query) -> CoordinateFormat.AppleMapsUrl.parse(query)
                  else -> null
               }
            }.getOrNull()
            if (resolved != null) {
               // yield throws if the coroutine was cancelled, so a cancelled search never
               // publishes a location.
               yield()
               setSearchQuery(query)
               // A resolved point ends the autocomplete session and clears the suggestion list
               // before the point is published.
               resetSearchResults()
               mutableLocationState.value = OneTimeEvent(Resource.Success(resolved))
               return
            }
            val result = prilariaApi.getLatLngFromQuery(query.orEmpty())
            yield()
            if (result.isSuccess && result.getOrNull() != null) {
               setSearchQuery(query)
               resetSearchResults()
               mutableLocationState.value = OneTimeEvent(Resource.Success(result.getOrNull()!!))
               return
            }
            val error = result.exceptionOrNull()
            // A server message error is shown inline through the results flow. Any other failure
            // clears the results and opens a dialog.
            if (error is ApiMessageException) {
               mutableSearchResults.value = Resource.Error(error)
               return
            }
            resetSearchResults()
            showErrorMessage(error?.message)
            return
         }

         // Free text: autocomplete predictions around the current location.
         val result = mapAutocompleteUC.getMapAutoCompleteSearchList(query.orEmpty(), sessionToken!!, currentLatLng)
         yield()
         // Predictions without a place id are dropped. Distance is converted from meters to
         // kilometers (2500 becomes 2.5) and stays null when unknown. The query is stored only
         // when the search succeeds.
         mutableSearchResults.value = if (result.isSuccess) {
            val suggestions: List<CustomMapAutoCompleteView.Model> =
               result.getOrNull().orEmpty().mapNotNull { prediction ->
                  val placeId = prediction.placeId ?: return@mapNotNull null
                  CustomMapAutoCompleteView.Model(
                     placeId,
                     prediction.getPrimaryText(null).toString(),
                     prediction.getSecondaryText(null).toString(),
                     prediction.distanceMeters?.let { it / 1000f },
                  )
               }
            setSearchQuery(query)
            Resource.Success(suggestions)
         } else {
            Resource.Error(result.exceptionOrNull())
         }
         return
      } else {
         // Without autocomplete, nothing goes to the results flow. Success publishes the point,
         // and failure opens a dialog with the error's message.
         view.setLoadingState(LoadingState.UrlToLatLng(true))

         val result = prilariaApi.getLatLngFromQuery(query.orEmpty())
         yield()
         view.setLoadingState(LoadingState.UrlToLatLng(false))
         result.onSuccess { latLng ->
            mutableLocationState.value = OneTimeEvent(Resource.Success(latLng))
         }.onFailure { error ->
            showErrorMessage(error.message)
         }
      }
   }

   /**
    * The view state is the last query whose search succeeded.
    */
   override fun getViewState(): String? = searchQuery

   override fun getAddress(): String? = address

   override fun setAddress(address: String?) {
      this.address = address
   }
   override fun getArea(): String? = area

   /**
    * True when the input matches one of the supported coordinate formats.
    */
   private fun String?.isKnownCoordinateQuery(): Boolean {
      return isKnownLocationType(this)
   }

   /**
    * True when any format reported by CoordinateFormat.matches is in this list.
    */
   private fun isKnownLocationType(query: String?): Boolean {
      val supported = listOf(
         CoordinateFormat.AppleMapsUrl,
         CoordinateFormat.ParenthesizedPair,
         CoordinateFormat.FourFourCode,
         CoordinateFormat.MgrsFormat,
         CoordinateFormat.DecimalDegrees,
         CoordinateFormat.DegreesMinutes,
         CoordinateFormat.DegreesMinutesSeconds,
      )
      return CoordinateFormat.matches(query).any { it in supported }
   }

   /**
    * Any name that findByTag maps to a type other than OTHER is a known category.
    */
   private fun isKnownCategory(name: String): Boolean {
      return PlaceType.findByTag(name) != PlaceType.OTHER
   }

   /**
    * All three must hold: a logged-in user, buyer mode and the experiment enabled.
    */
   private fun isEarlyCaptureEnabled(): Boolean {
      return AppPrefs.isLoggedIn() && Utils.isBuyerMode() &&
         earlyLocationCaptureExperiment.isEarlyCaptureEnabled()
   }

   /**
    * A known category goes in the first slot with null in the last. Any other name goes in the
    * last slot with null in the first, so exactly one of the two is set.
    */
   private fun trackBookmarkLocation(name: String, images: List<UploadImageBean>, subAddress: String) {
      Analytics.getTracker().trackBookmarkLocation(
         if (isKnownCategory(name)) {
            name
         } else {
            null
         },
         images.isNotEmpty(),
         subAddress,
         if (isKnownCategory(name)) {
            null
         } else {
            name
         }
      )
   }

   /**
    * Resets the fields written by a successful reverse geocode, except geohexAttributes, which
    * keeps its last value.
    */
   private fun clearLocationState() {
      address = null
      area = null
      city = null
      latLng = null
   }

   /**
    * Only images with a non-null imageFile are added, each as a JPEG part under the images key.
    * Other entries are skipped.
    */
   private fun collectImages(images: List<UploadImageBean>): MutableList<MultipartBody.Part> {
      val imageParts = mutableListOf<MultipartBody.Part>()
      for (index in images.indices) {
         images[index].imageFile.notNull {
            addImagePart(images, index, imageParts, this)
         }
      }
      return imageParts
   }

   /**
    * Builds parts in two groups: first each removed id as a plain form field, then each new image.
    * An image's file is used when set. Otherwise its imagePath is used when it names an existing
    * regular file, and images with neither are left out.
    */
   private fun collectUpdateImages(
      images: List<UploadImageBean>,
      removedImagesId: List<String>,
   ): MutableList<MultipartBody.Part> {
      val imageParts = mutableListOf<MultipartBody.Part>()

      for (deletedImageId in removedImagesId) {
         val imageFilePart = MultipartBody.Part.createFormData(
            "user_location_bookmark[deleted_image_ids][]",
            deletedImageId
         )
         imageParts.add(imageFilePart)
      }

      for (image in images) {
         if (image.imageFile != null) {
            val file = image.imageFile!!
            val requestFile = file.asRequestBody("image/jpeg".toMediaType())
            val imageFilePart = MultipartBody.Part.createFormData(
               "user_location_bookmark[images][]",
               file.getName(), requestFile
            )
            imageParts.add(imageFilePart)
         } else if (!image.imagePath.isNullOrBlank() && image.imagePath?.let { File(it).isFile } == true) {
            val file = File(image.imagePath!!)
            val requestFile = file.asRequestBody("image/jpeg".toMediaType())
            val imageFilePart = MultipartBody.Part.createFormData(
               "user_location_bookmark[images][]",
               file.getName(), requestFile
            )
            imageParts.add(imageFilePart)
         }
      }

      return imageParts
   }

   /**
    * Adds the JPEG part for the entry at imageIndex, reading the file and its name from that
    * entry's imageFile.
    */
   private fun addImagePart(
      images: List<UploadImageBean>,
      imageIndex: Int,
      list: MutableList<MultipartBody.Part>,
      file: File,
   ) {
      val requestFile = images[imageIndex].imageFile.asRequestBody("image/jpeg".toMediaType())
      val imageFilePart = MultipartBody.Part.createFormData(
         "user_location_bookmark[images][]",
         images[imageIndex].imageFile.name, requestFile
      )
      list.add(imageFilePart)
   }

   /**
    * Returns without a dialog when the view or context is missing, or when the context is not an
    * Activity.
    */
   private fun showErrorDialog(message: String) {
      DialogUtils.showServerErrorDialog(
         view?.objUtils?.context as? Activity ?: return,
         message
      )
   }

   /**
    * The context is passed as null when it is not an Activity.
    */
   private fun showDefaultError() {
      DialogUtils.showDefaultErrorMessage(
         view?.objUtils?.context as? Activity
      )
   }

   /**
    * Backs prilariaApi and runs once, on its first use.
    */
   private fun createPrilariaApi(): FetchLatLngFromQueryUseCase {
      return FetchLatLngFromQueryUseCase(ApiClient.getService())
   }

   private fun createAutocompleteHelper(): FusedLocationUtils {
      return FusedLocationUtils.createInstance(
         view.activity,
         locationListener
      )
   }

   /**
    * Uses the helper's fallback location when tracking is off, and otherwise the position held in
    * locInfo.
    */
   private fun resolveCurrentLocation(): LatLng {
      return if (view.objUtils.isLocationTrackingOff()) {
         view.objUtils.locationHelper.fallbackLocation
      } else {
         view.objUtils.locInfo.currentLatLng
      }
   }
}
