/*
 * The two states a monitor compares between delayed checks.
 */
package connectivity

enum class ConnectivityState {
    CONNECTED, DISCONNECTED
}
