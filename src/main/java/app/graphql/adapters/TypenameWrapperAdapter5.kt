/*
 * Reads CurrentInterestShiftQuery.CurrentShiftSession by picking out __typename, then rewinding so
 * that StartsAtAdapter can parse the same object into currentInterestShiftModel. Writing follows
 * the same split: __typename first, then StartsAtAdapter's keys, all inside the one object the
 * caller opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CurrentInterestShiftQuery
import app.graphql2.StartsAtAdapter

object TypenameWrapperAdapter5 : Adapter<CurrentInterestShiftQuery.CurrentShiftSession> {
    private val `fieldNames` = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.CurrentInterestShiftQuery.CurrentShiftSession {
        // Stays null unless the object carries __typename, which the constructor below requires.
        var typename: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // The fragment model is built whatever the typename value is; nothing here checks it
        // against a type condition.
        val currentInterestShiftModel = StartsAtAdapter.fromJson(reader, customScalarAdapters)
        return app.graphql.CurrentInterestShiftQuery.CurrentShiftSession(typename!!, currentInterestShiftModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.CurrentInterestShiftQuery.CurrentShiftSession) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key or beginObject comes before this call, so the fragment's keys sit beside
        // __typename in the same object.
        StartsAtAdapter.toJson(writer, customScalarAdapters, value.currentInterestShiftModel)
    }
}
