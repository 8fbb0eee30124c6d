/*
 * Turns the result of the order-creation call into Resource states on the LiveData that
 * OrderSubmitter.submitOrder returned. Both callbacks first post Loading(false) and then decide
 * what else to do. Error text and dialogs use the context held by the submitter's objUtils. Some
 * branches only show a dialog or expire the session, so observers may see Loading(false) and
 * nothing after it.
 */
package app.order2

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.prilaria.R
import com.prilaria.bean.PostOrder
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.dialog.DialogUtils
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OrderSubmitCallback(
    private val data: MutableLiveData<Resource<PostOrder>>,
    private val submitter: OrderSubmitter,
) : Callback<PostOrder> {

    override fun onFailure(
        call: Call<PostOrder>,
        t: Throwable,
    ) {
        // Loading(false) is posted before the error, so observers first see loading end and then
        // get the server-issue message.
        data.value = Resource.Loading(false)
        data.value = Resource.Error(submitter.objUtils.context.getString(R.string.msg_error_server_issue))
        DialogUtils.showDefaultErrorMessage(submitter.objUtils.context as? Activity)
    }

    override fun onResponse(
        call: Call<PostOrder>,
        response: Response<PostOrder>,
    ) {
        data.value = Resource.Loading(false)
        when {
            // A 401 only ends the session through AppPrefs and posts nothing further, so the
            // LiveData stays at Loading(false).
            !response.isSuccessful && response.code() == 401 -> {
                AppPrefs.handleSessionExpired(PrilariaApp.instance.getAppContext())
            }

            response.isSuccessful -> {
                // An HTTP success can still carry a failure in the body's code field: 300 or above
                // counts as an error, and a null code makes the !! throw. A null body posts
                // nothing.
                response.body()?.let { postOrder ->
                    if (postOrder.code!! >= 300) {
                        // A 409 with alerts shows only the first alert; a 409 with no alerts falls
                        // through to the upgrade and message checks.
                        if (postOrder.code == 409 && !postOrder.alerts.isNullOrEmpty()) {
                            data.value = Resource.Error(postOrder.alerts.first())
                        } else {
                            // When an upgrade is required, the update dialog is the only feedback
                            // and no Error is posted.
                            if (postOrder.isAppUpgradeRequired) {
                                DialogUtils.showUpdateDialog(
                                    submitter.objUtils.context,
                                    postOrder.message,
                                )
                            } else {
                                data.value = Resource.Error(postOrder.message ?: "")
                            }
                        }
                    } else {
                        data.value = Resource.Success(postOrder)
                    }
                }
            }

            else -> {
                // Non-401 HTTP failures show a generic dialog but post no Error, so observers stay
                // at Loading(false).
                DialogUtils.showDefaultErrorMessage(submitter.objUtils.context as? Activity)
            }
        }
    }
}
