/*
 * Maps a key to a name-based UUID string that is the same for the same key, falling back to the
 * key's hash code; newId returns random UUIDs.
 */
package app.id

import java.util.UUID

object IdGenerator {

    private fun toStableId(key: String): String {
        return try {
            UUID.nameUUIDFromBytes(key.encodeToByteArray()).toString()
        } catch (err: InternalError) {
            key.hashCode().toString()
        }
    }

    val idMapper: (String) -> String
        get() = { key -> toStableId(key) }

    fun newId(): String {
        return UUID.randomUUID().toString()
    }
}
