/*
 * Enumerates node kinds, each carrying an integer code equal to its declaration position, from 0
 * for Document through 5 for Comment.
 */
package app.norlavo;

import kotlin.enums.EnumEntries;

/**
 * Node type enum.
 */
public enum NodeType {
    Document(0),
    DocumentType(1),
    Element(2),
    Text(3),
    CDATA(4),
    Comment(5);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final NodeTypeHelper helper = new NodeTypeHelper();
    private final int value;

    NodeType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }
}
