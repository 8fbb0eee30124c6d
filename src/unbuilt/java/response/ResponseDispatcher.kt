/*
 * Passes one parsed response to each registered handler in list order, setting isFullResponse on
 * each handler before it runs.
 */
package response

import android.content.Context
import org.json.JSONObject

class ResponseDispatcher(
    private val context: Context,
    private val responses: List<ResponseHandler>,
) {
    fun dispatch(
        isFullResponse: Boolean,
        bodyJson: JSONObject?,
        bodyString: String,
        isUserSwitching: Boolean,
    ) {
        if (isUserSwitching) {
            // These handlers are skipped while the user is switching
            val filtered =
                responses.filterNot {
                    it is SilentResponseHandler || it is CacheResponseHandler || it is DeferredResponseHandler
                }
            filtered.forEach {
                it.isFullResponse = isFullResponse
                // During a user switch, UserSwitchResponseHandler instances get handleUserSwitch
                // with true instead of handle.
                if (it is UserSwitchResponseHandler) {
                    it.handleUserSwitch(bodyJson, bodyString, context, true)
                } else {
                    it.handle(bodyJson, bodyString, context)
                }
            }
        } else {
            responses.forEach {
                it.isFullResponse = isFullResponse
                it.handle(bodyJson, bodyString, context)
            }
        }
    }
}
