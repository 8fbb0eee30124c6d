/*
 * Wraps an iterator and turns each element into the output type through the abstract convert, one
 * element per call to next. Removal goes to the source unless readOnly is set.
 */
package app.format;

import java.util.Iterator;

public abstract class ConvertingIterator <OUT_T, IN_T> implements Iterator <OUT_T>
{
    public Iterator source;
    public boolean readOnly = false;
    public ConvertingIterator(Iterator source, boolean readOnly)
    {
        this.source = source;
        this.readOnly = readOnly;
    }
    public boolean hasNext()
    {
        return this.source.hasNext();
    }
    public OUT_T next()
    {
        IN_T obj = (IN_T)this.source.next();
        // A null source element is returned as null and never reaches convert.
        return obj == null ? null : this.convert(obj);
    }
    public abstract OUT_T convert(IN_T obj);
    public void remove()
    {
        // readOnly rejects removal before the source is touched.
        if(this.readOnly) throw new UnsupportedOperationException(StringFormatter.formatFirst(196, 46, 79));
        this.source.remove();
    }
}
