/*
 * Turns the logged-in user's details and a TypeConfig into a payment widget URL whose single
 * payload parameter carries those details RSA-encrypted. buildUrl gathers the user fields and
 * locale and passes them to buildPaymentUrl. buildPaymentUrl builds a URL-encoded query string,
 * encrypts it with the configured public key, Base64- and URL-encodes the cipher text, and appends
 * it to the widget URL. A missing widget URL, failed encryption or failed encoding logs a message
 * and makes the whole result about:blank rather than null.
 */
package brisatix

import android.util.Base64
import app.common.AppConstants
import app.common.Logger
import com.prilaria.stores.model.TypeConfig
import com.prilaria.utils.PrilariaApp
import io.sentry.android.core.SentryLogcatAdapter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

private const val TAG = "BrisaTixPayloadHelper"

private fun buildQueryString(username: String, phoneNumber: String, uniqueId: String, locale: String, email: String, typeConfig: TypeConfig): String? {
    val apiKey = typeConfig.apiKey

    if (apiKey.isNullOrEmpty()) {
        SentryLogcatAdapter.d(TAG, "API key is required in TypeConfig")
        return "about:blank"
    }

    // Each user value is percent-encoded as UTF-8, so characters such as & or = cannot split a
    // pair. The API key is inserted as is. For example, the username Ana Lee becomes Ana+Lee.
    return "api_key=$apiKey" +
            "&username=${URLEncoder.encode(username, StandardCharsets.UTF_8.name())}" +
            "&phone_number=${URLEncoder.encode(phoneNumber, StandardCharsets.UTF_8.name())}" +
            "&unique_id=${URLEncoder.encode(uniqueId, StandardCharsets.UTF_8.name())}" +
            "&locale=${URLEncoder.encode(locale, StandardCharsets.UTF_8.name())}" +
            "&email=${URLEncoder.encode(email, StandardCharsets.UTF_8.name())}"
}

/**
 * Base64-encodes the encrypted bytes without line wraps and URL-encodes the result.
 */
private fun base64UrlEncode(encryptedBytes: ByteArray): String? =
    try {
        // NO_WRAP keeps the Base64 text on one line. URL-encoding then turns its +, / and = into
        // %2B, %2F and %3D, so the text survives as a query value.
        val base64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        URLEncoder.encode(base64, StandardCharsets.UTF_8.name())
    } catch (e: Exception) {
        Logger.errorWithThrowable("BrisaTixPayloadHelper Error during Base64 or URL encoding", e)
        null
    }

private fun encryptPayload(queryString: String, typeConfig: TypeConfig): ByteArray? =
    try {
        val publicKeyStr = typeConfig.publicKey
            ?.takeIf { it.isNotEmpty() }
            ?: run {
                SentryLogcatAdapter.d(TAG, "Public key is required in TypeConfig")
                return null
            }

        // Removes the PEM header, footer and all whitespace, leaving only the Base64 of the DER
        // key that X509EncodedKeySpec expects.
        val cleanPublicKey = publicKeyStr
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")

        val keyBytes = Base64.decode(cleanPublicKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        // PKCS#1 v1.5 padding limits the plaintext to the key length in bytes minus 11, for
        // example 245 bytes with a 2048-bit key. A longer query string makes doFinal throw, which
        // is caught below and yields null.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        cipher.doFinal(queryString.toByteArray(StandardCharsets.UTF_8))
    } catch (e: Exception) {
        SentryLogcatAdapter.e(TAG, "Error during RSA encryption", e)
        null
    }

fun buildPaymentUrl(username: String, phoneNumber: String, uniqueId: String, locale: String, email: String, typeConfig: TypeConfig): String {
    val baseUrl = typeConfig.widgetUrl
    if (baseUrl.isNullOrEmpty()) {
        SentryLogcatAdapter.d(TAG, "Widget URL is required in TypeConfig")
        return "about:blank"
    }

    val queryString = buildQueryString(username, phoneNumber, uniqueId, locale, email, typeConfig) ?: run {
        SentryLogcatAdapter.d(TAG, "Failed to build query string")
        return "about:blank"
    }
    val encryptedBytes = encryptPayload(queryString, typeConfig) ?: run {
        SentryLogcatAdapter.d(TAG, "Encryption failed")
        return "about:blank"
    }
    val encodedPayload = base64UrlEncode(encryptedBytes) ?: run {
        SentryLogcatAdapter.d(TAG, "URL encoding of payload failed")
        return "about:blank"
    }

    // The payload is joined with ?, so the widget URL must not already carry a query string of its
    // own.
    return "$baseUrl?payload=$encodedPayload"
}

/**
 * Builds a payment URL with encrypted payload for BrisaTix payment gateway
 * from the current user's details.
 */
fun buildUrl(typeConfig: TypeConfig?): String {
    if (typeConfig == null) {
        SentryLogcatAdapter.d(TAG, "TypeConfig is null")
        return "about:blank"
    }

    // Reads the shared user details. A missing phone or email becomes an empty string, which is
    // still encoded and sent as an empty value.
    val userDetail = AppConstants.userDetail.user
    val fullName = userDetail.vFullName
    val phoneNumber = userDetail.vPhone.orEmpty()
    val uniqueId = userDetail.vPhone.orEmpty()
    val locale = PrilariaApp.getInstance().manager.getUniLanguage("language")
    val email = userDetail.vEmail.orEmpty()
    return buildPaymentUrl(fullName, phoneNumber, uniqueId, locale, email, typeConfig)
}
