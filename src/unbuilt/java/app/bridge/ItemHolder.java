/*
 * Mutable wrapper around one TwoFieldRecord whose clone wraps a cloned record. The no-argument
 * constructor starts with a new record.
 */
package app.bridge;

import app.format.TwoFieldRecord;

public class ItemHolder implements Cloneable
{
   public Object clone() throws CloneNotSupportedException
   {
      return new ItemHolder((TwoFieldRecord)(item.clone()));
   }

   public ItemHolder(TwoFieldRecord item)
   {
      this.item = item;
   }

   public ItemHolder()
   {
      item = new TwoFieldRecord();
   }

   public TwoFieldRecord item = null;
}
