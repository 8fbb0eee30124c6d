package app.graphql.adapters

import app.graphql.CreateGuestUserMutation.Data
import app.graphql.CreateGuestUserMutation.GuestUser
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the single optional guestUser field. A missing key and a JSON null both give null, and no
 * exception is thrown.
 */
object GuestUserAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var guestUser: GuestUser? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> guestUser =
                    Adapters.nullable(Adapters.obj(AuthTokenAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(guestUser)
    }

    /**
     * The caller supplies the enclosing beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        with(writer) {
            name("guestUser")
            Adapters.nullable(Adapters.obj(AuthTokenAdapter, false))
                .toJson(writer, customScalarAdapters, value.guestUser)
        }
    }

    private val FIELD_NAMES = listOf("guestUser")
}
