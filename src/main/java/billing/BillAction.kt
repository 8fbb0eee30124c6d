/*
 * Lists bill actions, each paired with a lowercase text key.
 */
package billing

enum class BillAction(private val type: String) {
    ISSUE_BILL("issue_bill"),
    EDIT("edit"),
    ADD("add"),
    SUBTRACT("subtract"),
}
