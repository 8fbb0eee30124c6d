/*
 * Event object that carries a byte array payload, which stays null until the sender assigns it.
 */
package app.bridge;

import java.util.EventObject;

public class BytesEvent2 extends EventObject
{
   public BytesEvent2(Object source)
   {
      super(source);
   }

   public byte payload[] = null;
}
