package com.google.android.libraries.navigation.internal.vx;

/**
 * A doubly linked list node type.
 */
public final class Node {
	/**
	 * Both links are null while the node is outside a list; LinkedDeque.isUnlinked relies on that.
	 */
	public Node next = null;
	public Node prev = null;
	public final Object value;

	public Node(Object value) {
		this.value = value;
	}
}
