/*
 * Lazily creates a random UUID string on the first getUuid call and keeps it until clear; hasUuid
 * checks without creating one.
 */
package app.session

import java.util.UUID

class UuidHolder() {

    private var uuid: String? = null

    fun clear() {
        uuid = null
    }

    fun getUuid(): String {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
        }
        return uuid!!
    }

    fun hasUuid(): Boolean {
        return uuid != null
    }
}
