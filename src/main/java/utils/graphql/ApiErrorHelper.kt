package utils.graphql

import android.content.Context
import app.graphql2.RefFragment
import com.apollographql.apollo3.api.Error
import com.prilaria.R

/**
 * Reads the GraphQL errors of an Apollo response: whether there are any, whether they mean the
 * session is no longer valid, and the message to show for them.
 */
object ApiErrorHelper {

    /** Error codes (the `code` extension) the server sends when the session is not valid. */
    private val AUTH_CODES = setOf("UNAUTHENTICATED", "UNAUTHORIZED", "401")

    /** True when one of the errors says the session is not valid (callers then log out). */
    @JvmStatic
    fun isAuthError(errors: List<Error>?): Boolean =
        errors.orEmpty().any { it.extensions?.get("code")?.toString()?.uppercase() in AUTH_CODES }

    @JvmStatic
    fun hasErrors(errors: List<Error>?): Boolean = isAuthError(errors)

    @JvmStatic
    fun isSessionExpired(errors: List<Error>?): Boolean = isAuthError(errors)

    @JvmStatic
    fun hasSessionExpired(errors: List<Error>?): Boolean = isAuthError(errors)

    @JvmStatic
    fun isUnauthorized(errors: List<Error>?): Boolean = isAuthError(errors)

    /** The messages of the errors, one a line; the generic server message when there are none. */
    @JvmStatic
    fun getErrorMessage(context: Context, apiErrors: List<Error>?): String {
        val message = apiErrors.orEmpty().map { it.message }.filter { it.isNotBlank() }.joinToString("\n")
        return message.ifEmpty { context.getString(R.string.msg_error_server_issue) }
    }

    /** The same for the error models a mutation's payload carries (each with its message). */
    @JvmStatic
    @JvmName("getErrorMessageFromModels")
    fun getErrorMessage(context: Context, apiErrors: List<RefFragment>?): String {
        val message = apiErrors.orEmpty().map { it.message }.filter { it.isNotBlank() }.joinToString("\n")
        return message.ifEmpty { context.getString(R.string.msg_error_server_issue) }
    }

    @JvmStatic
    @JvmName("buildMessageFromModels")
    fun buildMessage(context: Context, errors: List<RefFragment>?): String = getErrorMessage(context, errors)

    @JvmStatic
    fun getMessage(context: Context, errors: List<Error>?): String = getErrorMessage(context, errors)

    @JvmStatic
    fun errorMessage(context: Context, errors: List<Error>?): String = getErrorMessage(context, errors)

    @JvmStatic
    fun buildMessage(context: Context, errors: List<Error>?): String = getErrorMessage(context, errors)

    @JvmStatic
    fun parseErrors(context: Context, errors: List<Error>?): String = getErrorMessage(context, errors)

    /**
     * True when the server could not read the coordinates sent (its error code or message names
     * them); callers turn it into a CoordinateParseException.
     */
    @JvmStatic
    fun containsCoordinateError(errors: List<Error>?): Boolean =
        errors.orEmpty().any { error ->
            listOf(error.extensions?.get("code")?.toString(), error.message)
                .any { it?.contains("coordinate", ignoreCase = true) == true }
        }

    @JvmStatic
    fun isConnectionError(errors: List<Error>?): Boolean = containsCoordinateError(errors)

    @JvmStatic
    fun isInvalid(errors: List<Error>?): Boolean = containsCoordinateError(errors)

    @JvmStatic
    fun hasServiceError(errors: List<Error>?): Boolean = containsCoordinateError(errors)

    /** True when an error says the request never reached the server (its code names the network). */
    @JvmStatic
    fun isNoInternetError(errors: List<Error>?): Boolean =
        errors.orEmpty().any { it.extensions?.get("code")?.toString()?.contains("NETWORK", ignoreCase = true) == true }

    /** Same check as containsCoordinateError, under the name the shift repository calls. */
    @JvmStatic
    fun isCoordinateError(listOfErrors: List<Error>?): Boolean = containsCoordinateError(listOfErrors)

    // what the corporate e-mail check reads of the errors
    /** The errors' codes (the `code` extension), those without one left out. */
    @JvmStatic
    fun getErrorCodes(errors: List<Error>?): List<String> =
        errors.orEmpty().mapNotNull { it.extensions?.get("code")?.toString() }
}
