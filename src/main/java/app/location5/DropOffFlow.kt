/*
 * Three flow constants, with no data or behavior attached.
 */
package app.location5

enum class DropOffFlow {
    DEEP_LINK, REACT_NATIVE_FLOW , NORMAL_FLOW
}
