package app.format;

// Block cipher mode with three 32-word key schedules; a 16-byte key reuses the first one.
public class IntKeyEngine extends FeedbackCipherMode
{
  public int[] subkeysA;
  public int[] subkeysB;
  public int[] subkeysC;

  public IntKeyEngine(byte[] keyData,byte[] inputFeedback,int feedbackBits,int inputFeedbackSize,int flags)
  {
    super(inputFeedback, 8, 8, feedbackBits, inputFeedbackSize, flags);

    subkeysA = new int[32];
    subkeysB = new int[32];
    subkeysC = new int[32];

    KeyScheduleUtil.loadWords(keyData, 0, subkeysA);
    KeyScheduleUtil.loadWords(keyData, 8, subkeysB);

    if (keyData.length == 24)
    {
      subkeysC = new int[32];

      KeyScheduleUtil.loadWords(keyData, 16, subkeysC);
    }
    else 
    {
      subkeysC = subkeysA;
    }

    initialized = true;
  }

  @Override
  public void nextBlock() throws Exception
  {
    BlockCipher64.decryptBlock(block, subkeysA, subkeysB, subkeysC);
  }
}
