/*
 * Adapts a raw ListIterator so callers see converted elements. Reads pass each non-null element
 * through convert, writes map it back with toInternal, and null passes through unchanged both
 * ways.
 */
package app.format;

import java.util.ListIterator;

/**
* Iterates through a list of objects, converting from the internal type
* to the public type.
*/
public abstract class ConvertingListIterator<OUT_T,IN_T> extends ConvertingIterator<OUT_T,IN_T> implements ListIterator<OUT_T>
{
    // The wrapped list iterator
    public ListIterator listIterator;

    /** Wraps the specified internal list iterator */
    public ConvertingListIterator(ListIterator listIterator, boolean readOnly)
    {
	super(listIterator,readOnly);
	// The base class and this field hold the same iterator, so forward and backward moves share
	// one cursor.
	this.listIterator = listIterator;
    }

    @Override
    public void add(OUT_T o)
    {
	// The cast requires this object to be a ConvertingCollection.ListIter, whose this$0 supplies
	// toInternal.
	listIterator.add((null == o) ? null : ((ConvertingCollection.ListIter) this).this$0.toInternal(o));
    }

    @Override
    public boolean hasPrevious()
    {
	return listIterator.hasPrevious();
    }

    @Override
    public int nextIndex()
    {
	return listIterator.nextIndex();
    }

    @Override
    public OUT_T previous()
    {
	Object o = listIterator.previous();
	return (null == o) ? null : convert((IN_T)o);
    }

    @Override
    public int previousIndex()
    {
	return listIterator.previousIndex();
    }

    @Override
    public void set(OUT_T o)
    {
	if (readOnly) {
	    throw new UnsupportedOperationException(StringFormatter.formatFirst(150,46,57));
	}
	listIterator.set((null == o) ? null : ((ConvertingCollection.ListIter) this).this$0.toInternal(o));
    }
}
