/*
 * Presents an inner raw Collection as a Collection of another element type, converting through the
 * two abstract methods. Arguments go through convertToInner before add, contains and remove, and
 * iteration maps inner elements back with convertToOuter. Size and emptiness come straight from
 * the inner collection. add, clear, remove, removeAll and retainAll throw
 * UnsupportedOperationException when readOnly is set.
 */
package app.format;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConvertingCollection<OUT_T, IN_T> implements Collection<OUT_T> {
	public Collection inner;
	public boolean readOnly;

	public ConvertingCollection(Collection inner, boolean readOnly) {
		this.inner = inner;
		this.readOnly = readOnly;
	}

	@Override
	public boolean add(OUT_T o) {
		if (readOnly) {
			throw new UnsupportedOperationException(StringFormatter.formatThird(0, 40, 2));
		}
		return inner.add(toInner(o));
	}

	@Override
	public boolean addAll(Collection<? extends OUT_T> c) {
		// Always throws, whether or not readOnly is set, so callers must add elements one at a
		// time.
		throw new RuntimeException(StringFormatter.formatThird(40, 30, 81));
	}

	@Override
	public void clear() {
		if (readOnly) {
			throw new UnsupportedOperationException(StringFormatter.formatThird(70, 40, 20));
		}
		inner.clear();
	}

	public abstract OUT_T convertToOuter(IN_T item);

	public abstract IN_T convertToInner(OUT_T item);

	@Override
	public boolean contains(Object o) {
		// Because of erasure the cast checks nothing here, so an argument of the wrong type is
		// passed on toward convertToInner.
		return inner.contains(toInner((OUT_T) o));
	}

	@Override
	public boolean containsAll(Collection collection) {
		for (Object o : collection) {
			if (contains(o) == false) {
				return false;
			}
		}
		return true;
	}

	public final IN_T toInner(OUT_T outItem) {
		// null passes through unconverted in both directions, so these helpers never hand null to
		// a converter.
		if (outItem == null) {
			return null;
		}
		return convertToInner(outItem);
	}

	public final OUT_T toOuter(IN_T inItem) {
		if (inItem == null) {
			return null;
		}
		return convertToOuter(inItem);
	}

	@Override
	public boolean isEmpty() {
		return inner.isEmpty();
	}

	@Override
	public Iterator<OUT_T> iterator() {
		return new IteratorAdapter<OUT_T, IN_T>(inner.iterator(), readOnly) {
			@Override
			public OUT_T convert(IN_T orig) {
				// Elements go to convertToOuter directly rather than through toOuter, so a null
				// inner element reaches the converter.
				return convertToOuter(orig);
			}
		};
	}

	@Override
	public boolean remove(Object o) {
		if (readOnly) {
			throw new UnsupportedOperationException(StringFormatter.formatThird(110, 40, 68));
		}
		return inner.remove(toInner((OUT_T) o));
	}

	@Override
	public boolean removeAll(Collection c) {
		if (readOnly) {
			throw new UnsupportedOperationException(StringFormatter.formatThird(150, 40, 50));
		}
		// Returns true if at least one removal succeeded; each element goes through remove and is
		// converted there.
		boolean changed = false;
		for (Object obj : c) {
			if (remove(obj)) {
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public boolean retainAll(Collection c) {
		if (readOnly) {
			throw new UnsupportedOperationException(StringFormatter.formatThird(190, 40, 113));
		}
		boolean changed = false;
		for (OUT_T o : this) {
			if (c.contains(o) == false) {
				if (remove(o)) {
					changed = true;
				}
			}
		}
		return changed;
	}

	@Override
	public int size() {
		return inner.size();
	}

	@Override
	public Object[] toArray() {
		return toArray(new Object[size()]);
	}

	@Override
	public <T> T[] toArray(T[] arr) {
		// Follows the Collection contract: a short array is replaced by a new one of the same
		// component type, and a longer one gets null right after the last element, so size 3 in a
		// length-5 array sets index 3 to null.
		if (arr.length < size()) {
			arr = (T[]) Array.newInstance(arr.getClass().getComponentType(), size());
		}
		int i = 0;
		for (Iterator<OUT_T> iter = iterator(); iter.hasNext(); ++i) {
			arr[i] = (T) iter.next();
		}
		if (arr.length > size()) {
			arr[size()] = null;
		}
		return arr;
	}
}
