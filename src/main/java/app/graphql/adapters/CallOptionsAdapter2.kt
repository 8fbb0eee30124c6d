/*
 * Maps the order object of CourierConnectNumberQuery to and from JSON. The object holds only an
 * optional list of call options, and ContactAdapter parses and writes each entry. fromJson loops
 * over fields until the end of the object and then builds the Order; toJson writes the list, or
 * null, under "callOptions".
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CourierConnectNumberQuery

object CallOptionsAdapter2 : Adapter<CourierConnectNumberQuery.Order> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierConnectNumberQuery.Order {
      var callOptions: List<CourierConnectNumberQuery.CallOption>? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // The list itself may be null, but each element goes through ContactAdapter.obj() without
          // nullable, so a null entry inside the list is not accepted.
          0 -> callOptions = ContactAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here: if "callOptions" is missing or null in the JSON, the Order is still
      // built with callOptions set to null.
      return CourierConnectNumberQuery.Order(
        callOptions = callOptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierConnectNumberQuery.Order) {
      writer.name("callOptions")
      // Writing uses the same adapter chain as reading, so a null list is written as JSON null
      // rather than skipped.
      ContactAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.callOptions)
    }

    private val NAMES: List<String> = listOf("callOptions")
  }
