package app.graphql.adapters

import app.graphql.GetCourierNafathAuthQuery.Data
import app.graphql.GetCourierNafathAuthQuery.Me
import graphql.Adapter
import graphql.CustomScalarAdapters
import graphql.nullable
import graphql.obj
import json.JsonReader
import json.JsonWriter

/**
 * Top-level Data whose only field "me" is nullable; a null or missing "me" produces Data(me =
 * null).
 */
object MeAdapter : Adapter<Data> {
    private val FIELD_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var me: Me? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Delegates the nested object to CourierDataAdapter.
                0 -> me = nullable(obj(CourierDataAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            me = me
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("me")
        nullable(obj(CourierDataAdapter)).toJson(writer, customScalarAdapters, value.me)
    }
}
