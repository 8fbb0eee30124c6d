/*
 * Loads AI sheet content from ButlerApi on a background dispatcher and turns each outcome into a
 * ButlerResult: Success with the body, UserUnauthenticated on 401, or an Error otherwise.
 */
package butler.repository

import app.common.Utils
import butler.ButlerApi
import com.prilaria.butler.data.api.model.ButlerAiSheetDto
import com.prilaria.butler.data.api.model.ButlerResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultButlerAiSheetRepository(
    private val api: ButlerApi,
    private val appUtils: Utils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ButlerAiSheetRepository {

    /**
     * Runs on the injected dispatcher, which is Dispatchers.IO by default; the connectivity check
     * comes first, so offline calls never reach the API.
     */
    override suspend fun getButlerAiSheetData(type: String): ButlerResult<ButlerAiSheetDto> = withContext(dispatcher) {
        return@withContext try {
            if (appUtils.isNetworkConnected) {
                val response = api.getAiSheetContent(type)
                if (response.isSuccessful) {
                    // A successful status with a null body is reported as an Error, not a Success.
                    response.body()?.let { ButlerResult.Success(it) } ?: ButlerResult.Error("Empty response body")
                } else {
                    when (response.code()) {
                        // 401 gets its own result; every other failure code becomes an Error
                        // carrying the HTTP status message.
                        401 -> ButlerResult.UserUnauthenticated
                        else -> ButlerResult.Error(response.message())
                    }
                }
            } else {
                ButlerResult.Error("")
            }
        } catch (e: Exception) {
            ButlerResult.Error(e.message.orEmpty())
        }
    }
}
