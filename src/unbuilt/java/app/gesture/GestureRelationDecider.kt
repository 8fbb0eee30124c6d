/*
 * Declares four yes-or-no checks on a pair of gesture handlers: recognize together, require the
 * other's failure, be cancelled by it, or wait for it.
 */
package app.gesture

import com.swmansion.gesturehandler.core.GestureHandler

interface GestureRelationDecider {

    fun shouldRecognizeSimultaneously(handler: GestureHandler, otherHandler: GestureHandler): Boolean

    fun shouldRequireFailureOf(handler: GestureHandler, otherHandler: GestureHandler): Boolean

    fun shouldBeCancelledBy(handler: GestureHandler, otherHandler: GestureHandler): Boolean

    fun shouldWaitFor(handler: GestureHandler, otherHandler: GestureHandler): Boolean
}
