package com.google.android.libraries.navigation.internal.vx;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A way of quickly implementing LIFO and FIFO queues over raw objects.
 */
public final class LinkedDeque implements Iterable {
	public int size = 0;

	public int modCount = 0;

	public Node head = null;
	public Node tail = null;

	public final Object unlink(Node node) {
		if (node == null) {
			throw new NoSuchElementException();
		}

		// The counts change before the links are rewired; passing a node not in this list still
		// decrements size.
		this.size--;
		this.modCount++;

		Node prev = node.prev;
		Node next = node.next;

		if (prev != null) {
			prev.next = next;
		} else {
			this.head = next;
		}

		// node.next is still intact here, so this equals the next local; the tail moves back when
		// the node was last.
		if (node.next != null) {
			node.next.prev = prev;
		} else {
			this.tail = prev;
		}

		// Clear both links so the node reads as unlinked.
		node.next = null;
		node.prev = null;
		Object v = node.value;
		return v;
	}

	public final Object removeLast() {
		return this.unlink(this.tail);
	}

	/**
	 * A single node alone in a list also has null links, so the head and tail checks are needed to
	 * tell it apart.
	 */
	public final boolean isUnlinked(Node node) {
		return node.prev == null && this.head != node && node.next == null && this.tail != node;
	}

	@Override
	public final Iterator iterator() {
		return new NodeIterator(this);
	}
}
