package app.format;

/* Tree node for Huffman codes.  Either a leaf, holding a byte value, or an
 * internal node, holding its two children.  Every node has a weight: the
 * number of occurrences of the bytes below it.
 */
public class HuffmanNode
{
  public int weight, // this node's weight
   position; // for leaves, the byte we represent; -1 otherwise
  public HuffmanNode lSon, rSon; // children

  /**
   * Creates a leaf node with the given weight.
   * @param paramWeight the weight of the node - number of occurrences of this byte in the source data.
   * @param paramPosition the stored byte
   */
  public HuffmanNode(int paramWeight, int paramPosition)
  {
    weight = paramWeight;
    position = paramPosition;
    lSon = rSon = (HuffmanNode) null;
  }

  /**
   * Creates an internal node combining the given children.
   * @param nLSon the left son
   * @param nRSon the right son
   */
  public HuffmanNode(HuffmanNode nLSon, HuffmanNode nRSon)
  {
    lSon = nLSon;
    rSon = nRSon;
    weight = lSon.weight + rSon.weight;
    position = -1;
  }

  /**
   * Stores, for every leaf below this node, its depth in the tree, indexed
   * by the leaf's byte.  Requires a non-null, large-enough array.
   * @param data the array to receive the table
   * @param codeSoFar the depth of this node
   */
  public void writeCodes(byte[] data, int codeSoFar)
  {
    if (lSon == null)
    {
      // Leaf node.  Record the depth for the byte we represent.
      data[position] = (byte) codeSoFar;
    }
    else
    {
      lSon.writeCodes(data, codeSoFar + 1);
      rSon.writeCodes(data, codeSoFar + 1);
    }
  }
}
