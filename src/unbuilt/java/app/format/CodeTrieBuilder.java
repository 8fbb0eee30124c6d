/*
 * Builds a binary decoding trie from the parallel lists CodeTables.codes and CodeTables.symbols.
 * Each code walks from root, a byte of 1 to oneChild and any other value to zeroChild, creating
 * missing nodes. The final node gets the symbol, so a repeated code keeps the later symbol.
 */
package app.format;

public class CodeTrieBuilder
{
  public TrieNode root;

  public CodeTrieBuilder()
  {
    this.root = new TrieNode(null, null, null);

    for (int i = 0; i < CodeTables.codes.size(); i++) {
      byte[] code = (byte[])CodeTables.codes.get(i);
      char k = ((Character)CodeTables.symbols.get(i)).charValue();
      TrieNode cur = this.root;

      for (int j = 0; j < code.length; j++) {
        if (code[j] != 1) {
          if (cur.zeroChild == null) {
            cur.zeroChild = new TrieNode(cur, null, null);
          }
          cur = cur.zeroChild;
        } else {
          if (cur.oneChild == null) {
            cur.oneChild = new TrieNode(cur, null, null);
          }
          cur = cur.oneChild;
        }
      }
      cur.symbol = k;
    }
  }
}
