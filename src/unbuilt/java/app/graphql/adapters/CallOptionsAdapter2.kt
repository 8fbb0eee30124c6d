package app.graphql.adapters

import app.graphql.CourierConnectNumberQuery

/**
 * Order2 holds an optional list of call options.
 */
object CallOptionsAdapter2 : Adapter<CourierConnectNumberQuery.Order2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierConnectNumberQuery.Order2 {
      var callOptions: List<Contact?>? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // The list itself may be null, but each element goes through obj(ContactAdapter) without
          // nullable, so a null entry inside the list is not accepted.
          0 -> callOptions = Adapters.nullable(Adapters.list(Adapters.obj(ContactAdapter))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CourierConnectNumberQuery.Order2(
        callOptions = callOptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierConnectNumberQuery.Order2) {
      writer.name("callOptions")
      Adapters.nullable(Adapters.list(Adapters.obj(ContactAdapter))).toJson(writer, customScalarAdapters, value.callOptions)
    }

    private val NAMES: List<String> = listOf("callOptions")
  }
