/*
 * List that stores TwoFieldRecord values in the decorated list while exposing them as ItemHolder
 * wrappers, converting in both directions. Its clone copies every record, and addAll refuses to
 * change a read-only list.
 */
package app.bridge;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import app.format.ConvertingList;
import app.format.TwoFieldRecord;
import app.text.AppHelpers;

public final class ClonableEntryList extends ConvertingList implements Cloneable
{
   /**
    * Inserts a clone of each ItemHolder from collection at consecutive positions starting at
    * index. It returns true when collection had at least one element.
    */
   @Override
   public boolean addAll(int index, Collection collection)
   {
      if (readOnly)
         throw new UnsupportedOperationException(AppHelpers.decodeXor("", 0, 40, 72));

      boolean changed = false;
      int i = index;

      for (Iterator iterator = collection.iterator(); iterator.hasNext();)
      {
         changed = true;

         try
         {
            add(i++, ((ItemHolder)((ItemHolder)iterator.next()).clone()));
         }
         catch (CloneNotSupportedException e)
         {
            add(i++, iterator.next());
         }
      }

      return changed;
   }

   @Override
   public Object convertToOuter(Object n)
   {
      // Wraps a stored record in a new ItemHolder.
      return new ItemHolder((TwoFieldRecord)n);
   }

   public ClonableEntryList(List decorated, boolean readOnly)
   {
      super(decorated, readOnly);
   }

   @Override
   public Object clone() throws CloneNotSupportedException
   {
      // Fills a new Vector with a clone of each record and wraps it with the same read-only flag.
      Vector list = new Vector();

      for (int i = 0, size = super.size(); i < size; i++)
         list.add((((ItemHolder)get(i)).item).clone());

      return new ClonableEntryList(list, readOnly);
   }

   @Override
   public Object convertToInner(Object b)
   {
      // Stores only the wrapped record, not the holder itself.
      return ((ItemHolder)b).item;
   }

   @Override
   public int size()
   {
      return super.size();
   }

   @Override
   public boolean addAll(Collection c)
   {
      // Appends by inserting at the current size.
      return addAll(super.size(), c);
   }
}
