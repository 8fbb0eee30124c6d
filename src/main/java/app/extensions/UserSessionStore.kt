/*
 * Interface for a source of the session's language and code strings.
 */
package app.extensions

interface UserSessionStore {
    fun getLanguage(): String
    fun getCode(): String
}
