/*
 * Copies each entry of a list into two parallel string arrays. The key comes from the item's
 * verified value and the value from its comment.
 */
package app.guard;

import app.bridge.ClonableEntryList;
import app.bridge.ItemHolder;

public class FieldPairs {

    public FieldPairs(ClonableEntryList fieldData) {
        // An empty list leaves both arrays null rather than empty, so readers must check for null.
        if (fieldData.size() == 0) return;

        keys = new String[fieldData.size()];
        values = new String[fieldData.size()];

        for (int i = 0; i < fieldData.size(); i++) {
            // Every element is cast to ItemHolder.
            keys[i] = ((ItemHolder) fieldData.get(i)).item.verified.asString();
            values[i] = ((ItemHolder) fieldData.get(i)).item.comment.asString();
        }
    }

    public String[] keys = null;
    public String[] values = null;
}
