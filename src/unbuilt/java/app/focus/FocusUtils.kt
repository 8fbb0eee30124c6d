/*
 * Provides focus helpers over the Compose modifier-node tree. findActiveFocusState scans a node's
 * own delegation chain, then searches downward through child nodes for the first FocusTargetNode
 * reporting Active, ActiveParent or Captured. dispatchFocusCallbacks walks upward from a
 * FocusTargetNode through its layout node's chain and then the parent layout nodes. It calls every
 * FocusEventObserver it meets with a state from findActiveFocusState, until it reaches another
 * focus target. Both walks expand DelegatingNode delegates the same way: they step straight into a
 * single matching delegate and put several on a stack.
 */
package app.focus

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.b1_2
import androidx.compose.ui.node.j_2

/**
 * Returns the first [FocusStateImpl.Active], [FocusStateImpl.ActiveParent] or
 * [FocusStateImpl.Captured] state found on this [FocusEventObserver]'s own focus targets or on the
 * nearest focus targets below it, or [FocusStateImpl.Inactive] when there is none.
 */
fun findActiveFocusState(focusEventNode: FocusEventObserver): FocusState {
    // Nodes are kept or skipped by testing this mask against kindSet and aggregateChildKindSet.
    val focusTargetMask = b1_2.a(1024)
    // Check the node itself and its delegates first
    var node: Modifier.Node? = focusEventNode.node
    // Created lazily; it stays null unless some DelegatingNode has two or more matching delegates.
    var stack: MutableVector<Modifier.Node>? = null
    while (node != null) {
        if (node is FocusTargetNode) {
            val focusState = node.A1()
            when (focusState) {
                FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return focusState
                else -> Unit
            }
        } else if (node.kindSet and focusTargetMask != 0 && node is DelegatingNode) {
            // Delegates are visited from u1() along child links, and only those whose kindSet
            // carries the mask are counted.
            var delegate = node.u1()
            var count = 0
            while (delegate != null) {
                if (delegate.kindSet and focusTargetMask != 0) {
                    count++
                    if (count == 1) {
                        // The first match replaces node in place, so a single matching delegate
                        // needs no stack.
                        node = delegate
                    } else {
                        if (stack == null) {
                            stack = MutableVector<Modifier.Node>(16)
                        }
                        // On a second match, the first match still held in node is pushed before
                        // the new delegate, so both get searched. For example, three matches leave
                        // all three on the stack and node null.
                        if (node != null) {
                            stack.add(node)
                            node = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            // With exactly one match the loop repeats on that delegate. With zero or several it
            // falls through to take the next node from the stack.
            if (count == 1) {
                continue
            }
        }
        // Also reached for inactive targets and for nodes that are not delegating. The loop ends
        // when j_2.b yields null.
        node = j_2.b(stack)
    }

    // Search the nearest child focus targets until active focus is found
    check(focusEventNode.node.isAttached) { "visitChildren called on an unattached node" }
    // Work list of branches, seeded with the direct child or, when there is none, with what j_2.a
    // adds for this node.
    val branches = MutableVector<Modifier.Node>(16)
    val child = focusEventNode.node.child
    if (child == null) {
        j_2.a(branches, focusEventNode.node)
    } else {
        branches.add(child)
    }
    while (branches.isNotEmpty()) {
        var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
        // A branch whose aggregateChildKindSet lacks the mask is not walked. j_2.a is called for
        // it instead.
        if (branch.aggregateChildKindSet and focusTargetMask == 0) {
            j_2.a(branches, branch)
            continue
        }
        // Walks down child links to the first node whose own kindSet carries the mask.
        while (branch != null) {
            if (branch.kindSet and focusTargetMask != 0) {
                var branchStack: MutableVector<Modifier.Node>? = null
                while (branch != null) {
                    if (branch is FocusTargetNode) {
                        val focusState = branch.A1()
                        when (focusState) {
                            FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return focusState
                            else -> Unit
                        }
                    } else if (branch.kindSet and focusTargetMask != 0 && branch is DelegatingNode) {
                        var delegate = branch.u1()
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and focusTargetMask != 0) {
                                count++
                                if (count == 1) {
                                    branch = delegate
                                } else {
                                    if (branchStack == null) {
                                        branchStack = MutableVector<Modifier.Node>(16)
                                    }
                                    if (branch != null) {
                                        branchStack.add(branch)
                                        branch = null
                                    }
                                    branchStack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    branch = j_2.b(branchStack)
                }
                // Stops this branch after the first masked node, so targets nested below it are
                // not searched.
                break
            }
            branch = branch.child
        }
    }

    // Reached when no searched target reports Active, ActiveParent or Captured, including a tree
    // with no focus target at all.
    return FocusStateImpl.Inactive
}

/**
 * Passes this [FocusEventObserver] to the focus owner of its owner.
 */
fun FocusEventObserver.clearFocus() {
    j_2.n(this).focusOwner.m(this)
}

/**
 * Calls [FocusEventObserver.onFocusEvent] on the focus event nodes of this node and of its
 * ancestors, stopping at the next [FocusTargetNode] above this one. Each observer receives the
 * state returned by [findActiveFocusState].
 */
fun FocusTargetNode.dispatchFocusCallbacks() {
    val focusEventMask = b1_2.a(4096)
    val focusTargetMask = b1_2.a(1024)
    val self = node
    // An ancestor is examined only when its kindSet has the event bit or the target bit.
    val mask = focusEventMask or focusTargetMask
    check(node.isAttached) { "visitAncestors called on an unattached node" }
    var ancestor: Modifier.Node? = node
    // The walk starts at this node's own position within the layout node given by j_2.m(this).
    var layoutNode: LayoutNode? = j_2.m(this)
    while (layoutNode != null) {
        // A layout node whose head aggregateChildKindSet carries neither bit is skipped whole,
        // moving straight to the parent's tail.
        if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and mask != 0) {
                    // The starting node is itself a focus target, so the identity check lets it
                    // pass. Any other focus target above ends dispatch, so only observers between
                    // this target and the next one are called.
                    if (ancestor !== self && ancestor.kindSet and focusTargetMask != 0) {
                        return
                    }
                    if (ancestor.kindSet and focusEventMask != 0) {
                        var current: Modifier.Node? = ancestor
                        var stack: MutableVector<Modifier.Node>? = null
                        while (current != null) {
                            if (current is FocusEventObserver) {
                                // The state is recomputed for each observer, so observers at
                                // different depths may receive different states.
                                current.onFocusEvent(findActiveFocusState(current))
                            } else if (current.kindSet and focusEventMask != 0 && current is DelegatingNode) {
                                // Same delegate expansion as in findActiveFocusState, but matched
                                // against the event mask.
                                var delegate = current.u1()
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and focusEventMask != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector<Modifier.Node>(16)
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = j_2.b(stack)
                        }
                    }
                }
                // Moves up within the current chain. Reaching null hands over to the parent layout
                // node.
                ancestor = ancestor.parent
            }
        }
        // Continue from the tail of the parent layout node's chain
        layoutNode = layoutNode.parent
        // Past the root, layoutNode is null, so ancestor becomes null and the outer loop exits.
        ancestor = layoutNode?.nodes?.tail
    }
}
