package app.format;

import errors.CipherException;
import text.StringUtils;

public class CryptoProvider extends CoderRegistry
{
  public static final String PROVIDER_NAME;

  static
  {
    PROVIDER_NAME = ProviderStrings.formatTriple(2136, 41, 91);
  }

  @Override
  public String getName()
  {
    return PROVIDER_NAME;
  }

  @Override
  public Digest createDecoder(String name) throws CipherException
  {
    return createCoderByName(name);
  }

  @Override
  public ByteHolder createEncoder(String name) throws CipherException
  {
    String lcName = name.toLowerCase();

    if (!filterNames.contains(lcName))
      throw new CipherException(StringUtils.errorMessage(2384, 16, 109,
        StringUtils.appendMessage(2344, 40, 31, new StringBuilder(), name)));

    return new HmacEngine(lcName);
  }

  @Override
  public CipherEngineBase createCoder(String name) throws CipherException
  {
    String lcName = name.toLowerCase();

    if (lcName.equals(ProviderStrings.formatTriple(2469, 7, 40)) ||
      lcName.equals(ProviderStrings.formatTriple(2476, 6, 121)))
      return new AesCipher(lcName, null);

    if (!propertyNames.contains(lcName))
      throw new CipherException(StringUtils.errorMessage(2521, 16,
        72, StringUtils.appendMessage(2482, 39, 40, new StringBuilder(), name)));

    return new CipherSuite2(lcName, null);
  }

  @Override
  public AbstractRangeSet createFilter(String name) throws CipherException
  {
    if (!headerNames.contains(name) && !name.equals(ProviderStrings.formatTriple(2177, 4, 8)) &&
        !name.equals(ProviderStrings.formatTriple(2181, 5, 38)))
    {
      throw new CipherException(StringUtils.errorMessage(2226, 16, 21,
        StringUtils.appendMessage(2186, 40, 41, new StringBuilder(), name)));
    }

    return new ArchiveWriter(name);
  }

  @Override
  public ByteSink createProperty(String name) throws CipherException
  {
    String lcName = name.toLowerCase();

    if (lcName.equals(ProviderStrings.formatTriple(2400, 3, 21)))
      lcName = ProviderStrings.formatTriple(2403, 7, 88);

    if (!pairNames.contains(lcName))
      throw new CipherException(StringUtils.errorMessage(2453, 16, 23,
        StringUtils.appendMessage(2410, 43, 68, new StringBuilder(), name)));

    return new RandomBytes(lcName);
  }

  @Override
  public Digest createCoderByName(String name) throws CipherException
  {
    String lcName = name.toLowerCase();

    if (!methodIdNames.contains(lcName))
      throw new CipherException(StringUtils.errorMessage(2328, 16, 23,
        StringUtils.appendMessage(2294, 34, 88, new StringBuilder(), name)));

    if (ProviderStrings.formatTriple(2242, 6, 84).equals(lcName))
      lcName = ProviderStrings.formatTriple(2248, 7, 30);
    else
    if (ProviderStrings.formatTriple(2255, 6, 68).equals(lcName))
      lcName = ProviderStrings.formatTriple(2261, 7, 72);
    else
    if (ProviderStrings.formatTriple(2268, 6, 67).equals(lcName))
      lcName = ProviderStrings.formatTriple(2274, 7, 77);
    else
    if (ProviderStrings.formatTriple(2281, 6, 18).equals(lcName))
      lcName = ProviderStrings.formatTriple(2287, 7, 59);

    return new DigestWrapper(lcName, null);
  }
}
