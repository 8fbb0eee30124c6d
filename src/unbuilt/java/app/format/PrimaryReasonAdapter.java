/*
 * A KeyedSpecBase created with a name from StringTable and no data.
 */
package app.format;

import errors.SpecException;
import strings.StringTable;

public class PrimaryReasonAdapter extends KeyedSpecBase {
    public PrimaryReasonAdapter() throws SpecException {
        super(StringTable.decodeXor("", 0, 6, 35), null);
    }
}
