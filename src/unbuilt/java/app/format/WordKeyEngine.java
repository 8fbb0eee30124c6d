package app.format;

public class WordKeyEngine extends FeedbackCipherMode
{
  public int[] subkeys;
  public int rounds;
  public int shift;

  public WordKeyEngine(byte[] keyData, byte[] inputFeedback,int feedbackBits,
    int inputFeedbackSize, int roundCount, int shiftCount, int flags)
  {
    super(inputFeedback, 8, 8, feedbackBits, inputFeedbackSize, flags);
    subkeys = new int[4];
    
    rounds = 32;
    shift = 0;
    TeaCipher.readInts(keyData, subkeys);
    rounds = roundCount;
    shift = shiftCount;
    
    initialized = true;
  }

  @Override
  public void nextBlock() throws Exception
  {
    TeaCipher.crypt(block, subkeys, rounds, shift);
  }
}
