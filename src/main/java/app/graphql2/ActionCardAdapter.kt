/*
 * Converts the Details part of a sub-order detail model between Apollo JSON and
 * SubOrderDetailModel.Details. fromJson walks the object's keys with selectName, sends each known
 * key by its index to a scalar or nested adapter, and builds Details once the loop ends. toJson
 * writes the same keys back through the same nested adapters, so reading and writing stay
 * symmetric. Nested objects and lists are handled by wrapping other adapters in this package with
 * obj(), list() and nullable() instead of parsing them here.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Reads and writes SubOrderDetailModel.Details as a JSON object; field order in toJson matches
 * RESPONSE_NAMES, so output keys appear in the same order the names are listed.
 */
object ActionCardAdapter : Adapter<SubOrderDetailModel.Details> {
  /**
   * The position of each name is the branch number in fromJson, so "isLaas" at index 6 lands in
   * branch 6; inserting or reordering a name without renumbering the when branches would store
   * values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("menuOptions",
      "nextAction", "nextActionEnabled", "showWhatsAppButton", "navigationEnabled", "description",
      "isLaas", "laasOrderDetail", "buyer", "dropoffAddress", "dropoffLocation",
      "pickupConfirmationImages", "dropoffConfirmationImages", "stacked")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Details {
    // Every field starts as null so the code can tell a key that never appeared from one that was
    // read; required fields are only checked at construction time.
    var menuOptions: List<SubOrderDetailModel.MenuOption>? = null
    var nextAction: String? = null
    var nextActionEnabled: Boolean? = null
    var showWhatsAppButton: Boolean? = null
    var navigationEnabled: Boolean? = null
    var description: String? = null
    var isLaas: Boolean? = null
    var laasOrderDetail: SubOrderDetailModel.LaasOrderDetail? = null
    var buyer: SubOrderDetailModel.Buyer? = null
    var dropoffAddress: String? = null
    var dropoffLocation: SubOrderDetailModel.DropoffLocation? = null
    var pickupConfirmationImages: List<SubOrderDetailModel.PickupConfirmationImage>? = null
    var dropoffConfirmationImages: List<SubOrderDetailModel.DropoffConfirmationImage>? = null
    var stacked: SubOrderDetailModel.Stacked? = null
    // Keys may arrive in any order, and the loop runs until selectName returns an index outside
    // 0..13.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads each array element as an object through IdTitleAdapter, list() reads the
        // JSON array, and nullable() lets the whole field be JSON null.
        0 -> menuOptions = IdTitleAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> nextAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // BooleanAdapter is used without nullable(), so these flags have no null case, matching
        // the !! checks when Details is built.
        2 -> nextActionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> showWhatsAppButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> navigationEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> laasOrderDetail = PartnerOrderIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> buyer = UserNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> dropoffAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the other nested objects, dropoffLocation has no nullable() wrapper, because the
        // model requires it.
        10 -> dropoffLocation = CoordinatesAdapter3.obj().fromJson(reader, customScalarAdapters)
        11 -> pickupConfirmationImages = CaptionNotePathAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        12 -> dropoffConfirmationImages = CaptionNoteAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        13 -> stacked = ItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If nextActionEnabled, showWhatsAppButton, navigationEnabled, isLaas or dropoffLocation was
    // missing from the JSON, its !! throws a NullPointerException here; the other fields are
    // simply left null.
    return SubOrderDetailModel.Details(
      menuOptions = menuOptions,
      nextAction = nextAction,
      nextActionEnabled = nextActionEnabled!!,
      showWhatsAppButton = showWhatsAppButton!!,
      navigationEnabled = navigationEnabled!!,
      description = description,
      isLaas = isLaas!!,
      laasOrderDetail = laasOrderDetail,
      buyer = buyer,
      dropoffAddress = dropoffAddress,
      dropoffLocation = dropoffLocation!!,
      pickupConfirmationImages = pickupConfirmationImages,
      dropoffConfirmationImages = dropoffConfirmationImages,
      stacked = stacked
    )
  }

  /**
   * Only names and values are written here; the enclosing object is opened and closed by the
   * caller, for example through obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Details) {
    writer.name("menuOptions")
    IdTitleAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.menuOptions)
    writer.name("nextAction")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextAction)
    writer.name("nextActionEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.nextActionEnabled)
    writer.name("showWhatsAppButton")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showWhatsAppButton)
    writer.name("navigationEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.navigationEnabled)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("isLaas")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
    writer.name("laasOrderDetail")
    PartnerOrderIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)
    writer.name("buyer")
    UserNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.buyer)
    writer.name("dropoffAddress")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropoffAddress)
    writer.name("dropoffLocation")
    // This is written without nullable() to mirror the read side, since value.dropoffLocation is
    // non-null.
    CoordinatesAdapter3.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)
    writer.name("pickupConfirmationImages")
    CaptionNotePathAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.pickupConfirmationImages)
    writer.name("dropoffConfirmationImages")
    CaptionNoteAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.dropoffConfirmationImages)
    writer.name("stacked")
    ItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stacked)
  }
}
