/*
 * Tracks the focus state of one focus target and reacts when the focus properties it reads change.
 * fetchFocusProperties merges the property modifiers found between this node and the next focus
 * target above it. invalidateFocus reads them under observeReads, so a later change calls
 * onObservedReadsChanged, which may clear focus and then refresh event nodes. onReset clears focus
 * or schedules ancestor focus event nodes, depending on the state.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.visitAncestors

// 定义FocusTargetModifierNode类，实现ObserverModifierNode和ModifierLocalNode接口
internal class FocusTargetModifierNode :
    Modifier.Node(),
    ObserverModifierNode,
    ModifierLocalNode {
    
    // 聚焦状态管理，默认为Inactive
    var focusStateImpl: FocusStateImpl = Inactive
    
    // 获取当前聚焦状态
    val focusState: FocusState
        get() = focusStateImpl

    // 当前节点获得焦点时，若属性不允许获取焦点则清除焦点
    internal fun invalidateFocus() {
        when (focusState) {
            Active, Captured -> {
                // Assigned inside the observeReads block, whose reads are recorded so that a later
                // change triggers onObservedReadsChanged.
                lateinit var focusProperties: FocusProperties
                observeReads {
                    focusProperties = fetchFocusProperties()
                }
                if (!focusProperties.canFocus) {
                    requireOwner().focusOwner.clearFocus(true)
                }
            }
            // 祖先焦点节点或未获得焦点的节点，不处理
            ActiveParent, Inactive -> {}
        }
    }

    // 收集focusProperties：遍历祖先节点，遇到上一层焦点目标即停止
    internal fun fetchFocusProperties(): FocusProperties {
        val properties = FocusPropertiesImpl()
        visitAncestors(Nodes.FocusProperties or Nodes.FocusTarget) {
            // Properties above the next focus target belong to that target, so the walk stops here
            // and returns what it has collected.
            if (Nodes.FocusTarget.mask and it.kindSet != 0) return properties

            // The mask admits only two kinds, so a node that is not a focus target must be a
            // properties node.
            check(it is FocusPropertiesModifierNode)
            it.modifyFocusProperties(properties)
        }
        return properties
    }

    // 父级提供的BeyondBoundsLayout
    val beyondBoundsLayoutParent: BeyondBoundsLayout?
        get() = ModifierLocalBeyondBoundsLayout.current

    override fun onObservedReadsChanged() {
        // Read before invalidateFocus, because that call may clear focus and so change the state
        // compared below.
        val previousFocusState = focusState

        // 检测属性变更并更新焦点状态
        invalidateFocus()

        // 当焦点状态变更时，刷新焦点事件节点
        if (previousFocusState != focusState) {
            refreshFocusEventNodes()
        }
    }

    override fun onReset() {
        // 处理不同焦点状态下的重置逻辑：
        // - 已获取焦点：清除焦点
        // - 祖先焦点节点：通知焦点事件节点并置为Inactive
        // - 未获取焦点：通知焦点事件节点
        when (focusState) {
            Active, Captured -> {
                requireOwner().focusOwner.clearFocus(force = true)
            }
            ActiveParent -> {
                scheduleInvalidationForFocusEvents()
                // Set after scheduling, so the reset node no longer reports ActiveParent.
                focusStateImpl = Inactive
            }
            Inactive -> scheduleInvalidationForFocusEvents()
        }
    }

    // 为祖先中的焦点事件节点安排失效处理，跳过焦点目标节点
    internal fun scheduleInvalidationForFocusEvents() {
        visitAncestors(Nodes.FocusEvent or Nodes.FocusTarget) {
            // Unlike in fetchFocusProperties, this only skips the focus target, and the walk goes
            // on to the nodes above it.
            if (Nodes.FocusTarget.mask and it.kindSet != 0) return@visitAncestors
            check(it is FocusEventModifierNode)
            requireOwner().focusOwner.scheduleInvalidation(it)
        }
    }

    /**
     * Every use is this one object, so equality is identity, the hash is a constant and update has
     * nothing to copy.
     */
    internal object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create() = FocusTargetModifierNode()
        override fun update(node: FocusTargetModifierNode) = node
        override fun hashCode(): Int = "focusTarget".hashCode()
        override fun equals(other: Any?) = other === this
    }
}
