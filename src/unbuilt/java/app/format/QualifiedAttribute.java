/*
 * Holds an attribute with a local name, namespace URI, prefix and value, all set to "" by the
 * no-argument constructor. equals accepts either a String or another QualifiedAttribute. toString
 * renders the attribute as prefix:name=quoted value.
 */
package app.format;

public class QualifiedAttribute extends AbstractRecord {
  public String localName;
  public String namespaceUri;
  public String prefix;
  public String value;

  public QualifiedAttribute() {
    localName = namespaceUri = prefix = value = "";
  }

  public QualifiedAttribute(String localName, String namespaceUri, String prefix, String value) {
    this.localName = localName;
    this.namespaceUri = namespaceUri;
    this.prefix = prefix;
    this.value = value;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(final Object other) {
    // A string with a colon after index 0 is compared with prefix:localName, so "x:id" matches
    // prefix x and local name id; any other string is compared with localName alone.
    if (other instanceof String) {
      String i = (String) other;
      if (i.indexOf(":") > 0) {
        return i.equals(prefix + ":" + localName);
      }
      return i.equals(localName);
    }

    // Two attributes are equal when their namespace and local name match, whatever their prefix
    // and value.
    if (other instanceof QualifiedAttribute) {
      QualifiedAttribute i = (QualifiedAttribute) other;
      return namespaceUri.equals(i.namespaceUri) && localName.equals(i.localName);
    }

    return super.equals(other);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();

    if (prefix.length() > 0) {
      buffer.append(prefix + ":");
    }

    // Single quotes are used when value contains a double quote at index 1 or later; for example
    // a"b is rendered as id='a"b'.
    char quoteCharacter = (value.indexOf("\"") > 0 ? '\'' : '\"');
    buffer.append(localName + "=" + quoteCharacter + value + quoteCharacter);

    return buffer.toString();
  }
}
