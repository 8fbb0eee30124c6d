package app.format;

import errors.CodecException;

public class AnalyticsTracker extends RepeatingNode
{
  public AnalyticsTracker()
  {
    tag = 0x31;
  }

  @Override
  public TlvReader createChild()
  {
    return new TlvReader();
  }

  @Override
  public void encodeTo(TlvBuffer output) throws CodecException
  {
    TlvBuffer body = new TlvBuffer();

    for (int item = 0; item < children.size(); ++item)
    {
      Object element = children.get(item);

      if (!(element instanceof TlvReader))
        throw new CodecException(222,TripleFormatter.lookupText(0,46,15));

      ((TlvReader) element).encodeTo(body);
    }

    body.tagByte = tag;
    output.appendEncoded(body.encode());
  }
}
