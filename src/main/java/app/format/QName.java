package app.format;

// Defines the QName fields.
public class QName
{
    public String name = "";        // element local name
    public String uri = "";         // namespace URI
    public String prefix = "";      // element prefix
    public String qname = "";       // qualified name

    // Constructors.
    public QName()
    {
        // Initializes all fields to empty strings.
        this.name = this.uri = this.prefix = this.qname = "";
    }
    public QName(String uri, String name, String prefix, String qname)
    {
        // Copies the fields.
        this.name = name;
        this.uri = uri;
        this.prefix = prefix;
        this.qname = qname;
    }
    public QName(String qname)
    {
        this.name = qname;
        this.uri = this.prefix = "";
        this.qname = qname;
    }
}
