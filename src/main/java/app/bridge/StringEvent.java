/*
 * Event object that carries a text value, which stays null until the sender sets it.
 */
package app.bridge;

import java.util.EventObject;

public class StringEvent extends EventObject
{
   public StringEvent(Object source)
   {
      super(source);
   }

   public String text = null;
}
