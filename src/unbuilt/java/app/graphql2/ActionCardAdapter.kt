package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes ActionCard.Details as a JSON object; field order in toJson matches
 * RESPONSE_NAMES, so output keys appear in the same order the names are listed.
 */
object ActionCardAdapter : Adapter<ActionCard.Details> {
  /**
   * The index of each name here is the branch number in fromJson's when; reordering or inserting a
   * name without renumbering the branches assigns values to the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("menuOptions",
      "nextAction", "nextActionEnabled", "showWhatsAppButton", "navigationEnabled", "description",
      "isLaas", "laasOrderDetail", "buyer", "dropoffAddress", "dropoffLocation",
      "pickupConfirmationImages", "dropoffConfirmationImages", "stacked")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionCard.Details {
    var menuOptions: List<ActionCard.MenuOption>? = null
    var nextAction: String? = null
    var nextActionEnabled: Boolean? = null
    var showWhatsAppButton: Boolean? = null
    var navigationEnabled: Boolean? = null
    var description: String? = null
    var isLaas: Boolean? = null
    var laasOrderDetail: ActionCard.LaasOrderDetail? = null
    var buyer: ActionCard.Buyer? = null
    var dropoffAddress: String? = null
    var dropoffLocation: ActionCard.DropoffLocation? = null
    var pickupConfirmationImages: List<ActionCard.PickupConfirmationImage>? = null
    var dropoffConfirmationImages: List<ActionCard.DropoffConfirmationImage>? = null
    var stacked: ActionCard.Stacked? = null
    // Keys can arrive in any order; a key seen twice keeps its last value, and the loop ends when
    // selectName returns an index outside 0..13.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrapped in Adapters.b, so a JSON null leaves menuOptions null; each list element goes
        // through IdTitleAdapter.
        0 -> menuOptions = Adapters.b(Adapters.a(Adapters.d(IdTitleAdapter))).fromJson(reader, customScalarAdapters)
        1 -> nextAction = Adapters.i.fromJson(reader, customScalarAdapters)
        2 -> nextActionEnabled = Adapters.f.fromJson(reader, customScalarAdapters)
        3 -> showWhatsAppButton = Adapters.f.fromJson(reader, customScalarAdapters)
        4 -> navigationEnabled = Adapters.f.fromJson(reader, customScalarAdapters)
        5 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
        6 -> isLaas = Adapters.f.fromJson(reader, customScalarAdapters)
        7 -> laasOrderDetail = Adapters.b(Adapters.d(PartnerOrderIdAdapter)).fromJson(reader, customScalarAdapters)
        8 -> buyer = Adapters.b(Adapters.d(UserNameAdapter)).fromJson(reader, customScalarAdapters)
        9 -> dropoffAddress = Adapters.i.fromJson(reader, customScalarAdapters)
        // Unlike the neighbouring object fields this one has no Adapters.b wrapper, matching the
        // non-null assertion on dropoffLocation below.
        10 -> dropoffLocation = Adapters.d(CoordinatesAdapter3).fromJson(reader, customScalarAdapters)
        11 -> pickupConfirmationImages = Adapters.b(Adapters.a(Adapters.d(CaptionNotePathAdapter))).fromJson(reader,
            customScalarAdapters)
        12 -> dropoffConfirmationImages = Adapters.b(Adapters.a(Adapters.d(CaptionNoteAdapter))).fromJson(reader,
            customScalarAdapters)
        13 -> stacked = Adapters.b(Adapters.d(ItemAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Five fields are asserted non-null: if nextActionEnabled, showWhatsAppButton,
    // navigationEnabled, isLaas or dropoffLocation is absent from the input, construction throws
    // NullPointerException; every other field may be missing and stays null.
    return ActionCard.Details(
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
   * Writes every field, including null ones, so a round trip through fromJson keeps the same set
   * of keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionCard.Details) {
    writer.Y("menuOptions")
    Adapters.b(Adapters.a(Adapters.d(IdTitleAdapter))).toJson(writer, customScalarAdapters, value.menuOptions)
    writer.Y("nextAction")
    Adapters.i.toJson(writer, customScalarAdapters, value.nextAction)
    writer.Y("nextActionEnabled")
    Adapters.f.toJson(writer, customScalarAdapters, value.nextActionEnabled)
    writer.Y("showWhatsAppButton")
    Adapters.f.toJson(writer, customScalarAdapters, value.showWhatsAppButton)
    writer.Y("navigationEnabled")
    Adapters.f.toJson(writer, customScalarAdapters, value.navigationEnabled)
    writer.Y("description")
    Adapters.i.toJson(writer, customScalarAdapters, value.description)
    writer.Y("isLaas")
    Adapters.f.toJson(writer, customScalarAdapters, value.isLaas)
    writer.Y("laasOrderDetail")
    Adapters.b(Adapters.d(PartnerOrderIdAdapter)).toJson(writer, customScalarAdapters, value.laasOrderDetail)
    writer.Y("buyer")
    Adapters.b(Adapters.d(UserNameAdapter)).toJson(writer, customScalarAdapters, value.buyer)
    writer.Y("dropoffAddress")
    Adapters.i.toJson(writer, customScalarAdapters, value.dropoffAddress)
    writer.Y("dropoffLocation")
    Adapters.d(CoordinatesAdapter3).toJson(writer, customScalarAdapters, value.dropoffLocation)
    writer.Y("pickupConfirmationImages")
    Adapters.b(Adapters.a(Adapters.d(CaptionNotePathAdapter))).toJson(writer, customScalarAdapters,
        value.pickupConfirmationImages)
    writer.Y("dropoffConfirmationImages")
    Adapters.b(Adapters.a(Adapters.d(CaptionNoteAdapter))).toJson(writer, customScalarAdapters,
        value.dropoffConfirmationImages)
    writer.Y("stacked")
    Adapters.b(Adapters.d(ItemAdapter)).toJson(writer, customScalarAdapters, value.stacked)
  }
}
