/*
 * Growable array of ints: size counts the stored values and data holds them, with slots from index
 * size onward unused. add and ensureCapacity double the array when needed, and toArray copies out
 * exactly size values.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.Arrays;

@Deprecated
public final class IntList {
   /**
    * Public and writable; toArray copies size values from data, so size must stay between zero and
    * data.length.
    */
   public int size;
   private int[] data;

   public IntList() {
      this(16);
   }

   /**
    * A capacity of 0 grows to 1 on first growth, since doubling a zero length stays zero.
    */
   public IntList(int capacity) {
      super();
      this.data = new int[capacity];
   }

   public final void add(int value) {
      int size = this.size;
      int[] data = this.data;
      int length = data.length;
      if (size >= length) {
         int[] grown = new int[Math.max(1, length + length)];
         System.arraycopy(data, 0, grown, 0, length);
         this.data = grown;
      }

      int[] current = this.data;
      int index = this.size++;
      current[index] = value;
   }

   public final void ensureCapacity(int capacity) {
      while(true) {
         int[] data = this.data;
         int length = data.length;
         if (capacity > length) {
            // Doubles repeatedly until capacity fits; for example, length 16 and capacity 40 grows
            // 16 to 32 to 64.
            this.data = Arrays.copyOf(data, Math.max(1, length + length));
         } else {
            return;
         }
      }
   }

   public final boolean isEmpty() {
      boolean empty;
      if (this.size == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final int[] toArray() {
      int size = this.size;
      int[] result = new int[size];
      System.arraycopy(this.data, 0, result, 0, size);
      return result;
   }
}
