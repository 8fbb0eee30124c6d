/*
 * Min-heap of HuffmanNode objects ordered by weight, built from a table of symbol weights. The
 * constructor keeps one node per nonzero weight, together with its index, and then heapifies. pop
 * returns the lightest node and restores order with siftDown.
 */
package app.format;

import exceptions.CodecException;

public class WeightHeap {
    public HuffmanNode[] nodes;
    public int size = 0;

    public WeightHeap(short[] weights, int size) throws CodecException {
        // size must be at least the number of nonzero weights, or filling the array runs past its
        // end.
        nodes = new HuffmanNode[size];
        this.size = 0;

        for (int i = 0; i < weights.length; i++) {
            if (weights[i] != 0) {
                nodes[(this.size)++] = new HuffmanNode(weights[i], i);
            }
        }

        if (this.size < 2) {
            throw new CodecException(132, TripleFormatter.decodeMessage(0, 23, 73));
        }

        // Sifting from the last parent back to the root heapifies the array; weights {0, 5, 0, 3,
        // 8} give [3, 5, 8] after one swap at the root.
        int i = (this.size / 2) - 1;
        for (; i >= 0; i--) {
            siftDown(i);
        }
    }

    public HuffmanNode pop() throws CodecException {
        if (size < 1) {
            throw new CodecException(199, TripleFormatter.decodeMessage(23, 31, 38));
        }
        HuffmanNode m = nodes[0];
        // The last node fills the root and sinks back into place; its old slot is not cleared.
        nodes[0] = nodes[--size];
        siftDown(0);
        return m;
    }

    public final void siftDown(int k) {
        // Sentinel for a node with no children, so all weights must stay below 50000000.
        int min = 50000000;

        // The index of the minimum child
        int i = 0;

        // First, find the minimum of the children
        int lft = (k * 2) + 1;
        int rgt = (k * 2) + 2;

        if (lft < size) {
            min = nodes[lft].weight;
            i = lft;
        }
        if (rgt < size) {
            if (nodes[rgt].weight < min) {
                min = nodes[rgt].weight;
                i = rgt;
            }
        }

        // The node stays put unless a child is strictly lighter, so equal weights never swap.
        if (!(min < nodes[k].weight)) {
            i = k;
        }
        if (nodes[k].weight < min) {
            min = nodes[k].weight;
            i = k;
        }
        if (i == k) {
            return;
        }

        HuffmanNode t = nodes[k];
        nodes[k] = nodes[i];
        nodes[i] = t;

        siftDown(i);
        return;
    }
}
