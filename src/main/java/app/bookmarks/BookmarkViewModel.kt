/*
 * Loads the current user's pickup bookmarks by calling the discount-options endpoint, and
 * publishes progress and outcome as Resource states on one LiveData. loadBookmarks emits
 * Idle(true) and enqueues the call. onResponse then emits Idle(false) followed by Success with the
 * list or Error with a message, and it caches the list in bookmarksList. onFailure emits only an
 * Error. When the network check fails, no request is made and nothing is emitted.
 */
package app.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import resource.Resource
import resource.Resource.Error
import resource.Resource.Idle
import resource.Resource.Success
import app.location5.DeliveryType
import network.ApiClient
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.utils.AppPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

class BookmarkViewModel(val objUtils: Utils) : ViewModel() {
    /**
     * Holds the last successfully loaded list. It stays null until a response with a body code of
     * at most 300 arrives, and later errors do not clear it.
     */
    var bookmarksList: ArrayList<BookmarkPlaceBean>? = null
    private val bookmarksLiveData: MutableLiveData<Resource<ArrayList<BookmarkPlaceBean>>> =
        MutableLiveData()

    /**
     * Returns the mutable stream itself, so callers can also assign values into it.
     */
    fun getBookmarksLiveData(): MutableLiveData<Resource<ArrayList<BookmarkPlaceBean>>> {
        return bookmarksLiveData
    }

    fun loadBookmarks() {
        if (Utils.isNetworkAvailable(objUtils.context)) {
            bookmarksLiveData.value = Idle(true)
            val params: MutableMap<String, String> = HashMap()
            params["current_user_id"] = AppPrefs.userId
            // The request asks for PICKUP, and the body is read with getBookmarks(PICKUP) below,
            // so both steps use the same order type.
            params["order_type"] = DeliveryType.getApiValue(DeliveryType.PICKUP)
            // The user id goes both as a call argument and in the params map. Retrofit on Android
            // runs callbacks on the main thread, which is why they assign value directly instead
            // of calling postValue.
            ApiClient.getApi().checkDiscountOptions(AppPrefs.userId, params)
                .enqueue(object : Callback<CheckDiscountBean?> {
                    override fun onResponse(
                        call: Call<CheckDiscountBean?>,
                        response: Response<CheckDiscountBean?>
                    ) {
                        bookmarksLiveData.value = Idle(false)
                        try {
                            if (response.isSuccessful) {
                                // A body code up to 300 counts as success. For example, 200 or 300
                                // yields Success, while 301 yields Error with the body's message.
                                // A null body throws here and lands in the catch block.
                                if (response.body()!!.code <= 300) {
                                    val bookmarks = response.body()
                                        ?.getBookmarks(DeliveryType.PICKUP) as ArrayList<BookmarkPlaceBean>
                                    bookmarksList = bookmarks
                                    bookmarksLiveData.value = Success(bookmarks)
                                } else {
                                    bookmarksLiveData.value = Error(response.body()!!.message)
                                }
                            } else {
                                // This is an HTTP-level failure, so the response's status message
                                // is passed through Utils.getOrDefaultError.
                                bookmarksLiveData.value = Error(
                                    Utils.getOrDefaultError(
                                        objUtils.context,
                                        response.message()
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the body, such as a null body or a
                            // failed cast, becomes an Error built from the HTTP status message,
                            // not from the exception.
                            bookmarksLiveData.value = Error(
                                Utils.getOrDefaultError(
                                    objUtils.context,
                                    response.message()
                                )
                            )
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<CheckDiscountBean?>, t: Throwable) {
                        bookmarksLiveData.value =
                            Error(Utils.getOrDefaultError(objUtils.context, t.message))
                    }
                })
        }
    }
}
