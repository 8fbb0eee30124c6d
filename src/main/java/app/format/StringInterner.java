/*
 * Maps a character range of a StringBuilder to one shared String per distinct content, so equal
 * ranges give back the same instance. A seeded, mixed hash picks a bucket in a power-of-two
 * chained table. A hit returns the stored String; a miss copies the range, pushes it onto the head
 * of its bucket and may double the table. All state lives in the table, size and mask fields, and
 * nothing is locked.
 */
package app.format;

public class StringInterner {
   /**
    * Bucket array whose length is always mask + 1, a power of two, so mask & hash is a valid slot
    * even for negative hashes.
    */
   public StringInterner.Entry[] table;
   public int size;
   public int mask;
   public int seed;

   public StringInterner() {
      this.mask = 31;
      this.table = new StringInterner.Entry[this.mask + 1];
      // A time-based seed makes bucket placement vary from run to run; only equal content decides
      // a match.
      this.seed = (int)System.currentTimeMillis();
   }

   // Returns a shared String for the given range, using a chained hash table that doubles when full.
   public String intern(StringBuilder builder, int start, int end) {
      int length = end - start;
      if (length <= 0) {
         return "";
      }

      int base = this.seed + length;
      int hash = base + (builder.charAt(start) ^ base << 7);
      for(int pos = start + 1; pos < end; ++pos) {
         hash += builder.charAt(pos) ^ hash << 7;
      }

      // Folding high bits downward matters because a slot is picked from the low bits of the hash
      // alone.
      hash -= hash >> 17;
      hash -= hash >> 11;
      hash -= hash >> 5;

      StringInterner.Entry entry = this.table[this.mask & hash];
      int index;
      while(true) {
         // index is reused as the rehash counter below: it is reset here on each pass, so it is 0
         // when the search ends on a null entry.
         index = 0;
         if (entry == null) {
            break;
         }

         if (entry.hash == hash) {
            String value = entry.value;
            if (length == value.length()) {
               while(true) {
                  if (index >= length) {
                     return entry.value;
                  }

                  if (value.charAt(index) != builder.charAt(start + index)) {
                     break;
                  }

                  ++index;
               }
            }
         }

         entry = entry.next;
      }

      String result = builder.substring(start, end);
      int slot = this.mask & hash;
      StringInterner.Entry created = new StringInterner.Entry(result, hash, this.table[slot]);
      StringInterner.Entry[] oldTable = this.table;
      oldTable[slot] = created;
      int previousSize = this.size++;
      int mask = this.mask;
      // Growth happens when the entry count reaches the table length. With the initial mask 31,
      // the 32nd insert makes size 32, and the table grows to 64 slots with mask 63.
      if (previousSize == mask) {
         int doubled = mask << 1;
         int newMask = doubled + 1;
         StringInterner.Entry[] newTable = new StringInterner.Entry[doubled + 2];

         // Relinking reuses the Entry objects and reverses their order within each new bucket.
         for(; index < oldTable.length; ++index) {
            StringInterner.Entry next;
            for(StringInterner.Entry moved = oldTable[index]; moved != null; moved = next) {
               int target = moved.hash & newMask;
               next = moved.next;
               moved.next = newTable[target];
               newTable[target] = moved;
            }
         }

         this.table = newTable;
         this.mask = newMask;
      }

      return result;
   }

   /**
    * Chain node. The stored hash skips character comparison when hashes differ and lets rehashing
    * place the node without rereading the string.
    */
   public class Entry {
      public String value;
      public int hash;
      public StringInterner.Entry next;

      public Entry(String value, int hash, StringInterner.Entry next) {
         this.value = value;
         this.hash = hash;
         this.next = next;
      }
   }
}
