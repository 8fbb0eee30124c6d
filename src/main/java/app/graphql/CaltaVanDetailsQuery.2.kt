package app.graphql





import com.apollographql.apollo3.api.Operation
/**
 * Read-only operation keyed by a single order id; the type argument fixes the result type to the
 * nested Data, which every field holder below feeds into.
 */
class CaltaVanDetailsQuery(
  private val orderId: String,
) : Operation<CaltaVanDetailsQuery.Data> {

  // Data holders for drop-off, earnings, pin-code labels and hint content of the query result.
  data class DropoffLocation(
    val lat: Double,
    val long: Double,
  )

  data class DropoffInstruction(
    val images: List<CaptionedPhoto>?,
    val instruction: String?,
  )

  data class DropoffGuide(
    val confirmationBtn: String,
    val image: String,
    val instructions: List<DetailInstruction>,
    val title: String,
  )

  data class EditBillLabels(
    val showWarning: Boolean?,
    val warning: String?,
    val warningHighlights: List<String>?,
  )

  /**
   * totalAttempts is a plain count while remainingAttempts is its own holder, so the two are never
   * compared directly here.
   */
  data class EnterPinCodeLabels(
    val confirmationBtn: String,
    val confirmationBtnAfterVerified: String,
    val hint: Hint,
    val instruction: String,
    val remainingAttempts: RemainingAttempts,
    val title: String,
    val totalAttempts: Int,
    val warning: PinWarning,
  )

  data class Hint(
    val header: String,
    val image: String,
    val instruction: HighlightedInstruction,
  )

  data class Find3dSecurePinCodeLabels(
    val confirmationBtn: String,
    val hint: Hint1,
    val instruction: String,
    val instructionHighlight: List<String>,
    val instructionHighlightColor: String,
    val showHidePincodeMessage: String,
    val title: String,
  )

  data class Hint1(
    val highlight: List<String>?,
    val image: String,
    val label: List<String>,
  )

  /**
   * Every field is nullable, unlike Earnings, so readers must handle a missing breakdown line.
   */
  data class Earnings1(
    val accountBalanceChange: String?,
    val bonus: String?,
    val deliveryCost: String?,
    val itemsCost: String?,
    val netEarnings: String?,
    val payout: String?,
  )

  /**
   * Only accountBalanceStatus may be null; the other amounts are always present as preformatted
   * strings.
   */
  data class Earnings(
    val accountBalanceStatus: String?,
    val customerBonus: String,
    val deliveryFees: String,
    val earnings: String,
    val orderCost: String,
    val payout: String,
    val vatAndCommission: String,
  )

  data class Hint2(
    val highlight: List<String>?,
    val image: String,
    val label: List<String>,
  )

  data class DropoffPoint(
    val icon: String,
    val label: String,
    val rotateIcon: Boolean,
  )
}
