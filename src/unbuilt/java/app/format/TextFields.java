package app.format;

/**
 * Holds three text values and a flag; the getters return the current buffer contents.
 */
public class TextFields extends AbstractRecord
{
	public boolean flagged;

	public ByteBuffer2 firstText = new ByteBuffer2();

	public ByteBuffer2 secondText = new ByteBuffer2();

	public ByteBuffer2 thirdText = new ByteBuffer2();

	public TextFields()
	{
		flagged = false;
	}

	public TextFields(String str1, String str2, boolean flag, String str3)
	{
		super();

		firstText.setString(str1);
		secondText.setString(str2);
		thirdText.setString(str3);
		flagged = flag;
	}

	public String getThirdText()
	{
		return thirdText.getString();
	}

	public String getSecondText()
	{
		return secondText.getString();
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public String getFirstText()
	{
		return firstText.getString();
	}
}
