/*
 * Walks a LinkedDeque from head to tail, returning each node's value, and fails fast once the
 * deque's modCount differs from the count seen when the iterator was made.
 */
package com.google.android.libraries.navigation.internal.vx;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class NodeIterator implements Iterator {
	public NodeIterator(LinkedDeque list) {
		this.list = list;
		this.expectedModCount = list.modCount;
		this.next = list.head;
	}

	@Override
	public final boolean hasNext() {
		return this.next != null;
	}

	@Override
	public final Object next() {
		Node node = this.next;
		if (node == null) {
			throw new NoSuchElementException();
		}
		LinkedDeque list = this.list;
		// This is checked before reading the node, so any unlink after construction makes next
		// throw, even though hasNext may still return true.
		if (list.modCount != this.expectedModCount) {
			throw new ConcurrentModificationException();
		}
		Object v = node.value;
		this.next = node.next;
		return v;
	}

	final int expectedModCount;
	final LinkedDeque list;
	private Node next;
}
