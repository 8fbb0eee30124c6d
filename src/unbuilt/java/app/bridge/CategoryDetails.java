/*
 * Empties the input and output specs of a holder's coder record in place.
 */
package app.bridge;

public class CategoryDetails extends RecordHolder
{
   public static void flushRecord(RecordHolder hold)
   {
      hold.record.inputSpec.clear();
      hold.record.outputSpec.clear();
   }
}
