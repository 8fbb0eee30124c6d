package com.prilaria.brisatix.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import brisatix.buildUrl
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.stores.model.TypeConfig
import com.prilaria.utils.PrilariaApp
import app.common.Logger

/**
 * Activity that displays the BrisaTix booking flow within an embedded WebView.
 */
class BrisaTixActivity : AppCompatActivity() {
    companion object {
        /**
         * Create an intent for a new BrisaTix booking without parameters.
         * The config then comes from the cache if available.
         */
        fun createIntent(activity: Activity): Intent =
            Intent(activity, BrisaTixActivity::class.java)

        /**
         * Create an intent with a ServiceTypeItem.
         *
         * @param activity The source activity
         * @param serviceTypeItem The selected BrisaTix service type item
         * @return Intent with ServiceTypeItem extra
         */
        fun createIntentWithItem(
            activity: Activity,
            serviceTypeItem: ServiceTypeItem?,
        ): Intent =
            Intent(activity, BrisaTixActivity::class.java).apply {
                // The cast picks the Parcelable overload of putExtra; a null item still stores the
                // key, so resolveTypeConfig takes the extra branch and returns null.
                putExtra("extra_service_type_item", serviceTypeItem as Parcelable?)
            }
    }

    /**
     * Resolves TypeConfig from the ServiceTypeItem extra when the intent has one,
     * otherwise from the cached config.
     *
     * @return TypeConfig to extract BrisaTix url, or null if no config available
     */
    private fun resolveTypeConfig(): TypeConfig? {
        // Presence of the key decides the branch: an extra holding null or a non-ServiceTypeItem
        // never falls back to the cache.
        if (intent.hasExtra("extra_service_type_item")) {
            val serviceTypeItem =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed overload is used; older releases use the untyped call
                    // with a safe cast.
                    intent.getParcelableExtra(
                        "extra_service_type_item",
                        ServiceTypeItem::class.java,
                    )
                } else {
                    intent.getParcelableExtra<Parcelable>("extra_service_type_item") as? ServiceTypeItem
                }
            return serviceTypeItem?.typeConfig
        }

        // Fallback: try to read from cached type config
        val cachedConfigJsonStr =
            PrilariaApp.getInstance().prilariaSP.getUniStringOrDefault(
                "brisatix_config",
                "",
            )

        // An empty or missing cache string means no config; Gson would return null for empty input
        // anyway.
        if (!TextUtils.isEmpty(cachedConfigJsonStr)) {
            val typeConfig: TypeConfig?
            val gson = Gson()
            try {
                typeConfig = gson.fromJson(cachedConfigJsonStr, TypeConfig::class.java)
            } catch (e: JsonParseException) {
                // Corrupt cached JSON is logged and treated as no config rather than crashing the
                // screen.
                Logger.errorWithThrowable("Api Error", e)
                return null
            }
            return typeConfig
        }

        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.prilaria.R.layout.activity_brisatix)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Resolve type config from intent or cache
            val typeConfig = resolveTypeConfig()

            if (typeConfig != null) {
                // Build URL from type config
                val brisaTixUrl = buildUrl(typeConfig)
                // If the helper cannot build a URL, the WebView still gets a valid page instead of
                // a null URL.
                val blankUrl =
                    "about:blank"
                // Launch BrisaTix fragment with URL and type config
                val webViewFragment =
                    BrisaTixWebViewFragment.newInstance(
                        url = brisaTixUrl ?: blankUrl,
                        typeConfig = typeConfig,
                    )
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        com.prilaria.R.id.fragment_container_brisatix,
                        webViewFragment,
                    ).commit()
            } else {
                // With no config the fragment is still shown, on a blank page with a null config,
                // so the activity never stays empty.
                Logger.debugWithTag("BrisaTixActivity", "Invalid payload: TypeConfig is null - showing blank page")
                val blankUrl =
                    "about:blank"
                val webViewFragment =
                    BrisaTixWebViewFragment.newInstance(
                        url = blankUrl,
                        typeConfig = null,
                    )
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        com.prilaria.R.id.fragment_container_brisatix,
                        webViewFragment,
                    ).commit()
            }
        }
    }
}
