/*
 * Names the channels that EventRouter keeps a separate dispatcher for.
 */
package analytics2

enum class EventChannel {
    EVENT,
    IDENTIFY
}
