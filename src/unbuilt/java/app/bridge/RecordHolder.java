/*
 * Holder for one CoderSpec whose clone wraps a cloned spec. Its constructors build the spec from
 * input and output specs, a base byte and a word size, take an existing spec, or create a default
 * one.
 */
package app.bridge;

import app.format.CoderSpec;

public class RecordHolder implements Cloneable
{
   public Object clone() throws CloneNotSupportedException
   {
      return new RecordHolder((CoderSpec)record.clone());
   }

   public RecordHolder(String inputSpec, String outputSpec, int baseByte, int wordSize)
   {
      record = new CoderSpec(inputSpec, outputSpec, baseByte, wordSize);
   }

   public RecordHolder(CoderSpec record)
   {
      this.record = record;
   }

   public RecordHolder()
   {
      record = new CoderSpec();
   }

   public CoderSpec record = null;
}
