package app.format;

import errors.CodecException;

public class SetBuilder extends RepeatingNode
{
  @Override
  public TlvReader createChild()
  {
    return new PlainFrameA();
  }

  @Override
  public void encodeTo(TlvBuffer output) throws CodecException
  {
    TlvBuffer body = new TlvBuffer();

    for (int item = 0; item < children.size(); ++item)
    {
      Object element = children.get(item);

      if (!(element instanceof PlainFrameA))
        throw new CodecException(222,TripleFormatter.lookupText(612, 52, 6));

      ((PlainFrameA) element).encodeTo(body);
    }

    body.tagByte = tag;
    output.appendEncoded(body.encode());
  }

  public SetBuilder()
  {
    tag = 0x31;
  }
}
