/*
 * Keeps a stack of StateEntry records in a Vector, with current tracking the top entry, or null
 * when the stack is empty. Reads and writes go to the top entry, or to rootValue when the stack is
 * empty.
 */
package app.format;

import java.util.Vector;

public class ItemAdapter {

    public Vector items = new Vector();
    public StateEntry current = null;
    public int rootValue = 0;

    public ItemAdapter() {
    }

    public boolean hasState() {
        return current != null;
    }

    /**
     * Needs hasState() to be true, because current is dereferenced without a check.
     */
    public void incrementState() {
        current.count++;
    }

    public void pushState(int value) {
        // Only 0 and 1 are pushed; any other value is ignored, and both the stack and current stay
        // unchanged.
        if (value != 0 && value != 1) {
            return;
        }
        items.add(new StateEntry(value));
        current = (StateEntry) items.get(items.size() - 1);
    }

    public int peekValue() {
        return current == null ? rootValue : current.value;
    }

    public void setValue(int value) {
        if (current != null) {
            current.value = value;
        } else {
            rootValue = value;
        }
    }

    public void popState() {
        if (items.size() > 0) {
            items.removeElementAt(items.size() - 1);
            StateEntry entry = null;
            if (items.size() > 0) {
                entry = (StateEntry) items.get(items.size() - 1);
            }
            current = entry;
            // Popping the last entry resets the fallback to 4, so peekValue then returns 4 rather
            // than the earlier root value.
            if (entry == null) {
                rootValue = 4;
            }
        }
    }
}
