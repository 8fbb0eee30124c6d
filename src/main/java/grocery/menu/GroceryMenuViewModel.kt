/*
 * Fetches grocery menu categories for a shop and branch and publishes the outcome through result
 * as a Resource. loadMenu first posts a loading state and queues the request. Each callback path
 * clears the loading state, then posts either Success with the split categories or Error. A
 * successful response also replaces the stored item and search indexes and may update businessId.
 */
package grocery.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import app.grocery.GroceryResponse
import network.ApiClient
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.service.grocery.bean.GroceryItemIndexBean
import com.prilaria.service.grocery.bean.GrocerySearchIndexBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

open class GroceryMenuViewModel(
    private val objUtils: Utils,
    businessACId: Int,
    branchBranchId: Int
) : ViewModel() {

    /**
     * Starts from the constructor value and is replaced by the first category's business account
     * id after each successful load with at least one category.
     */
    var businessId: Int = businessACId
    /**
     * Only this class can change it; each loadMenu call replaces it before the request is sent.
     */
    var branchId: Int = branchBranchId
        private set
    /**
     * Throws ClassCastException unless the application object is PrilariaApp.
     */
    val app = objUtils.context.applicationContext as PrilariaApp
    var menuResults: LinkedHashMap<Int, MenuResult> = LinkedHashMap()
    var searchQuery: String = ""
    var currency: String = ""
    var searchIndex: GrocerySearchIndexBean? = null
    var itemIndex: GroceryItemIndexBean? = null
    private val _result = MutableLiveData<Resource<GroceryUiState>>()
    val result: LiveData<Resource<GroceryUiState>> = _result

    fun loadMenu(shopId: String, m4bBranchId: Int) {
        // With no network the method returns without posting anything, so observers keep their
        // previous state.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance()))
            return
        branchId = m4bBranchId
        // Idle(true) marks loading; both callback paths post Idle(false) before the final result.
        _result.value = Resource.Idle(true)
        val params = HashMap<String, String>()
        params["shop_id"] = shopId
        params["branch_id"] = "$m4bBranchId"
        // The language code is uppercased with the root locale, so the result does not depend
        // on the device's casing rules.
        params["language"] = AppPrefs.language.uppercase(Locale.ROOT)

        ApiClient.getMenuApi().getMenuCategoriesWithAlgolia(params)
            .enqueue(object : Callback<GroceryResponse> {
                override fun onFailure(call: Call<GroceryResponse>, t: Throwable) {
                    _result.value = Resource.Idle(false)
                    val msg = objUtils.context.resources.getString(R.string.msg_error_server_issue)
                    // A transport failure always shows the generic server-issue string, not the
                    // throwable's message.
                    _result.value = Resource.Error(msg)
                }

                override fun onResponse(
                    call: Call<GroceryResponse>,
                    response: Response<GroceryResponse>
                ) {
                    _result.value = Resource.Idle(false)

                    // Success needs both an HTTP success and a body code of at most 300; a missing
                    // body counts as a failure here.
                    if (response.isSuccessful && response.body() != null && (response.body()?.code ?: 0) <= 300) {
                        val content = response.body()!!.data
                        itemIndex = content.itemIndex
                        searchIndex = content.searchIndex
                        // Null categories become an empty list, which yields three empty lists in
                        // the state.
                        val categoryList = content.categories ?: emptyList()
                        // Categories with no items are dropped before the split. For example,
                        // counts [3, 0] keep only the first. businessId below still reads the
                        // unfiltered list.
                        val categories = categoryList.filter { it.menuItemsCount > 0 }
                            .splitCategories()
                        _result.value = Resource.Success(categories)
                        if (categoryList.isNotEmpty()) businessId = categoryList[0].businessAccountId
                        return
                    }
                    // Non-success responses, a missing body or a body code above 300 all end here,
                    // using the response message or a default.
                    _result.value = Resource.Error(
                        Utils.getOrDefaultError(
                            PrilariaApp.getInstance(),
                            response.message()
                        )
                    )
                }
            })
    }
}
