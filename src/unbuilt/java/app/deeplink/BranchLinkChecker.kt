package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.Logger
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONException
import org.json.JSONObject

object BranchLinkChecker {

    @JvmStatic
    fun createDeepLinkIntent(
        context: Context,
        deepLink: String,
        targetActivity: Class<*>,
        shouldReInit: Boolean? = false
    ): Intent {
        // The extras are read back by handleIntent; reInit selects reInit() over init().
        return Intent(context, targetActivity).apply {
            putExtra("branch_force_new_session", true)
            putExtra("branch", deepLink)
            putExtra("reInit", shouldReInit)
        }
    }

    private fun getInAppLink(data: JSONObject?): String {
        // A null object yields an empty string; a missing key throws JSONException, which
        // onInitFinished catches.
        return data?.getString("prilaria_link") ?: ""
    }

    @JvmStatic
    fun handleIntent(activity: Activity, intent: Intent?, listener: DeepLinkListener?) {

        // A missing or null reInit extra reads as false, so init() runs.
        val reInit = intent?.hasExtra("reInit") == true && intent.getBooleanExtra("reInit", false)

        // Initialize the Branch session
        val sessionBuilder = Branch.sessionBuilder(activity)
            .withCallback { referringParams, error ->
                onInitFinished(reInit, listener, referringParams, error)
            }.withData(intent?.data)
        Logger.info("ACME BRANCH SDK: : Intent Data ${intent?.data}")

        if (reInit) {
            Logger.info("ACME BRANCH SDK: reInit()")
            sessionBuilder.reInit()
        } else {
            Logger.info("ACME BRANCH SDK: init()")
            sessionBuilder.init()
        }
    }


    private fun onInitFinished(
        reInit: Boolean,
        listener: DeepLinkListener?,
        referringParams: JSONObject?,
        error: BranchError?
    ) {
        if (error == null) {
            // Success
            Logger.info("ACME BRANCH SDK: $referringParams")
            try {
                // A reInit session never routes in-app; it always reports onDeepLinkSuccess.
                if (!reInit && isInAppRouting(referringParams)) {
                    // Handle in-app routing
                    val inAppLink = getInAppLink(referringParams)
                    // An empty link sends no callback at all to the listener.
                    if (inAppLink.isNotEmpty()) {
                        Logger.info("ACME BRANCH SDK: onInAppRouting: $inAppLink")
                        listener?.onInAppRouting(inAppLink)
                    }
                } else {
                    Logger.info("ACME BRANCH SDK: onDeepLinkSuccess")
                    listener?.onDeepLinkSuccess(referringParams)
                }
            } catch (e: JSONException) {
                Logger.info("ACME BRANCH SDK: onDeepLinkError")
                listener?.onDeepLinkError("JSON parsing error: ${e.message}")
            }
        } else {
            // Error
            Logger.info("ACME BRANCH SDK : ${error.message}")
            listener?.onDeepLinkError(error.message ?: "Unknown error")
        }
    }

    /**
     * True only for a creation source of 1 together with a prilaria_link key. Null data gives false.
     * A non-numeric source throws JSONException.
     */
    fun isInAppRouting(data: JSONObject?): Boolean {
        if (data != null && data.has("~creation_source")) {
            return data.getInt("~creation_source") == 1 && data.has("prilaria_link")
        }
        return false
    }

    /** Whether the link data carries the app's own link (the prilaria_link key). */
    @JvmStatic
    fun hasPrilariaLink(data: JSONObject): Boolean = data.has("prilaria_link")
}
