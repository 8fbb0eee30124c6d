/*
 * Base for a tag-49 node whose repeated children come from createChild. Reading keeps parsing
 * children until the bytes read reach the content length or, for indefinite length, an
 * end-of-contents marker follows a child. An unfinished last child is resumed on the next call
 * instead of being replaced. count accumulates each finished child's header and content length.
 */
package app.format;

import java.util.Vector;

abstract public class RepeatingNode extends TlvReader {
  public int count;
  public Vector children;

  public RepeatingNode() {
    count = 0;
    children = new Vector();
    expectedTag = 49;
  }

  @Override
  public int readContent(byte[] data, int index) {
    while (!complete) {
      TlvReader node;
      if (children.size() > 0) {
        // Resumes the last child if it stopped mid-read; otherwise a new child is started.
        TlvReader lastChild = child(children.size() - 1);
        if (!lastChild.complete)
          node = child(children.size() - 1);
        else
          children.add(node = createChild());
      } else {
        children.add(node = createChild());
      }
      // checkTag is cleared for the read and restoreTag runs only once the child completes; an
      // incomplete child returns with it still cleared.
      node.checkTag = false;
      index = node.readTlv(data, index);
      if (!node.complete)
        return index;
      node.restoreTag();
      // E.g. a child with a 2-byte header and 30 bytes of content adds 32.
      count += node.headerLength + node.contentLength;
      if (indefinite) {
        // an end-of-contents marker closes an indefinite-length set
        if (data.length > index + 1 && (data[index] & 0xff) == 0
            && readLength(data, index + 1) == 0) {
          complete = true;
          index += 2;
        }
        continue;
      }
      // Using >= also ends the loop if the children's lengths add up past contentLength.
      if (count >= contentLength)
        complete = true;
    }

    return index;
  }

  abstract public TlvReader createChild();

  public int childCount() {
    return children.size();
  }

  public TlvReader child(int i) {
    return (TlvReader) children.get(i);
  }
}
