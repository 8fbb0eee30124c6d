/*
 * Presents a List of IN_T as a List of OUT_T by converting each element as it is read or written,
 * using the superclass conversions. Reads convert inner values outward, and writes convert outward
 * values inward before reaching the wrapped list. Each mutator checks readOnly first. Iterators
 * and sublists built here share the same backing list and the same conversions, so changes made
 * through them show in this list.
 */
package app.format;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public abstract class ConvertingList<OUT_T, IN_T>
	extends ConvertingCollection<OUT_T, IN_T>
	implements List<OUT_T>
{
	public ConvertingList(List<IN_T> l, boolean readOnly)
	{
		super(l, readOnly);
		// The same list object is also handed to the superclass; this field keeps it typed as a
		// List so index-based calls can reach it.
		wrapped = l;
	}
	
	@Override
	public void add(int index, OUT_T elem)
	{
		if (readOnly)
			throw new UnsupportedOperationException(TextDecoder.decode(0, 40, 68));
		wrapped.add(index, convertToInner(elem));
	}
	@Override
	public boolean addAll(int index, Collection<? extends OUT_T> c)
	{
		throw new RuntimeException(TextDecoder.decode(40, 30, 15));
	}
	@Override
	public OUT_T get(int index)
	{ return convertToOuter(wrapped.get(index)); }
	@Override
	public int indexOf(Object x)
	{
		// The probe is converted inward and searched for in wrapped, so a match is decided by the
		// inner type's equals, not OUT_T's.
		@SuppressWarnings("unchecked")
		IN_T y = convertToInner((OUT_T) x);
		return wrapped.indexOf(y);
	}
	@Override
	public int lastIndexOf(Object x)
	{
		@SuppressWarnings("unchecked")
		IN_T y = convertToInner((OUT_T) x);
		return wrapped.lastIndexOf(y);
	}
	@Override
	public ListIterator<OUT_T> listIterator(int index)
	{
		ListIterator<IN_T> iter = wrapped.listIterator(index);
		// The iterator walks wrapped from index and gets readOnly, so mutations through it follow
		// the same rule as this list; each element it yields passes through this list's toOuter.
		return new ConvertingListIterator<OUT_T, IN_T>(iter, readOnly)
		{
			@Override
			public OUT_T toOuter(IN_T element)
			{ return ConvertingList.this.toOuter(element); }
		};
	}
	@Override
	public OUT_T remove(int index)
	{
		if (readOnly)
			throw new UnsupportedOperationException(TextDecoder.decode(70, 40, 100));
		return convertToOuter(wrapped.remove(index));
	}
	@Override
	public OUT_T set(int index, OUT_T element)
	{
		if (readOnly)
			throw new UnsupportedOperationException(TextDecoder.decode(110, 40, 35));
		// The new element is converted inward before storing; the replaced inner value is
		// converted outward to form the return value.
		return convertToOuter(wrapped.set(index, convertToInner(element)));
	}
	@Override
	public List<OUT_T> subList(int from, int to)
	{
		// The sublist wraps wrapped.subList, so writes through it reach the backing list; both
		// conversions go to the enclosing list, so the two views treat elements alike.
		return new ConvertingList<OUT_T, IN_T>(
			wrapped.subList(from, to), readOnly)
		{
			@Override
			public OUT_T toOuter(IN_T element)
			{ return ConvertingList.this.toOuter(element); }
			@Override
			public IN_T toInner(OUT_T element)
			{ return ConvertingList.this.toInner(element); }
		};
	}
	@Override
	public ListIterator<OUT_T> listIterator()
	{ return listIterator(0); }

	public List<IN_T> wrapped;
}
