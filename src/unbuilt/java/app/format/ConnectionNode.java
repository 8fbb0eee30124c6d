package app.format;

// Block cipher mode using a 52-entry 16-bit key schedule.
public class ConnectionNode extends FeedbackCipherMode
{
  public short[] subkeys;

  public ConnectionNode(byte[] keyData,byte[] inputFeedback,int feedbackBits,int inputFeedbackSize,int flags)
  {
    super(inputFeedback, 8, 8, feedbackBits, inputFeedbackSize, flags);

    subkeys = new short[52];

    ModularCipher.expandKey(keyData, subkeys);

    initialized = true;
  }

  @Override
  public void nextBlock() throws Exception
  {
    ModularCipher.cipherBlock(block, subkeys);
  }
}
