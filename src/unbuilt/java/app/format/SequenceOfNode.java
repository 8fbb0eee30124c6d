/*
 * Tag-48 form of RepeatingNode whose children are ThreePartRecord instances. Encoding writes each
 * child into one buffer and throws a FormatException with code 222 on any child of another type.
 * The throw comes before the append, so the caller's buffer is left unchanged in that case.
 */
package app.format;

import app.error.FormatException;
import app.text.AppHelpers;

public class SequenceOfNode extends RepeatingNode {
  public SequenceOfNode() {
    expectedTag = 48;
  }

  @Override
  public void encodeTo(TlvBuffer tlvBuffer) throws FormatException {
    TlvBuffer buffer = new TlvBuffer();
    for (int i = 0; i < children.size(); i++) {
      if (!(children.get(i) instanceof ThreePartRecord)) throw new FormatException(
          222, AppHelpers.decodeXor(
              "",
              46, 41, 86));
      ((ThreePartRecord) children.get(i)).encodeTo(buffer);
    }
    buffer.tagByte = expectedTag;
    tlvBuffer.appendEncoded(buffer.encode());
  }

  @Override
  public TlvReader createChild() {
    return new ThreePartRecord();
  }
}
