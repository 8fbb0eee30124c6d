package app.payment3

import android.content.Context
import app.common.Logger
import app.common.Utils
import app.dialog.DialogUtils
import com.prilaria.bean.CardListMainBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardListCallback(
    private val context: Context,
    private val listener: CardValidator.CardCheckListener
) : Callback<CardListMainBean> {
    override fun onResponse(call: Call<CardListMainBean>, response: Response<CardListMainBean>) {
        try {
            DialogUtils.hideProgressDialog(context)
            if (response.isSuccessful) {
                // A successful HTTP response can still carry an error code; above 300 the body
                // message is shown and the listener is not called.
                if (response.body()!!.code <= 300) {
                    // Any card counts here, expired or not; use checkCardsExpired to exclude
                    // expired ones.
                    if (response.body()!!.cardsBeans.size > 0) {
                        listener.onCardsAvailable()
                    } else {
                        listener.onNoCards()
                    }
                } else {
                    DialogUtils.showConfigurableDialog(
                        context,
                        response.body()!!.message
                    )
                }
            } else {
                // Non-2xx responses show a default error and leave the listener uncalled.
                DialogUtils.showConfigurableDialog(
                    context,
                    Utils.getDefaultError(context, response.message())
                )
            }
        } catch (ex: Exception) {
            Logger.errorFromThrowable(ex)
        }
    }

    /**
     * Network failures show a server error dialog and never notify the listener.
     */
    override fun onFailure(call: Call<CardListMainBean>, t: Throwable) {
        try {
            DialogUtils.hideProgressDialog(context)
            DialogUtils.showServerErrorDialogSafely(context)
        } catch (ex: Exception) {
            Logger.errorFromThrowable(ex)
        }
    }
}
