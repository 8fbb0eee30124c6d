package app.format;

import errors.CodecException;

public class ExtendedElement extends TlvReader
{
  public BoolElement trailer;
  public BodyElement body;
  public DefaultCipherEngine header;

  public ExtendedElement()
  {
    header = new DefaultCipherEngine();
    body = new BodyElement();
    trailer = new BoolElement();
    expectedTag = 48;
    trailer = new BoolElement(null);
  }

  @Override
  public void encodeTo(TlvBuffer output) throws CodecException
  {
    TlvBuffer body = new TlvBuffer();

    body.writeIntWithTag(header.tag,header.value);
    this.body.encodeTo(body);
    trailer.encodeTo(body);
    body.tagByte = expectedTag;
    output.appendEncoded(body.encode());
  }

  @Override
  public int readContent(byte[] inputBytes,int start)
  {
    int next = header.readFrom(inputBytes, start);

    if (!header.complete)
      return next;

    next = body.readFrom(inputBytes, next);

    if (!body.complete)
      return next;

    next = trailer.readFrom(inputBytes, next);

    if (!trailer.complete)
      return next;

    return readEndOfContents(inputBytes, next);
  }
}
