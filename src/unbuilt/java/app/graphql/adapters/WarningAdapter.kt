package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery

/**
 * All three warning fields are optional, so EditBillLabels never fails on a missing key.
 */
object WarningAdapter : Adapter<CaltaVanDetailsQuery.EditBillLabels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.EditBillLabels {
      var showWarning: Boolean? = null
      var warning: String? = null
      var warningHighlights: List<String>? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // showWarning is a nullable Boolean, so callers must treat null separately from false.
          0 -> showWarning = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> warning = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but its items use StringAdapter, so a null element inside the
          // list fails to parse.
          2 -> warningHighlights = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CaltaVanDetailsQuery.EditBillLabels(
        showWarning = showWarning,
        warning = warning,
        warningHighlights = warningHighlights
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.EditBillLabels) {
      writer.name("showWarning")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showWarning)

      writer.name("warning")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.warning)

      writer.name("warningHighlights")
      Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(writer, customScalarAdapters, value.warningHighlights)
    }

    private val NAMES: List<String> = listOf("showWarning", "warning", "warningHighlights")
  }
