/*
 * Keyed spec made by passing a decoded string and a null second argument to KeyedSpecBase.
 */
package app.format;

import app.error.CipherException;
import app.text.AppHelpers;

public class ObjectIdNode extends KeyedSpecBase {
  public ObjectIdNode() throws CipherException {
    super(AppHelpers.decodeXor("", 0, 6, 47), null);
  }
}
