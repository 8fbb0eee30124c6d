/*
 * Closed set of notification kinds: PlainKind, plus four singleton actions grouped under the
 * ActionKind subtype.
 */
package notification

sealed class NotificationKind {

    sealed class ActionKind : NotificationKind() {
        object ReplyAction : ActionKind()
        object DismissAction : ActionKind()
        object OpenAction : ActionKind()
        object SnoozeAction : ActionKind()
    }

    object PlainKind : NotificationKind()
}
