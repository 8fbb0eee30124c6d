/*
 * Digest variant whose reset sets eight 64-bit chaining words to fixed constants after the
 * superclass reset. The constructor sets digestBits to 256 before resetting, and clone copies the
 * running state into a fresh instance through copyState.
 */
package app.format;

public class Sha512Digest extends CipherVariant {
   @Override
   public Object clone() throws CloneNotSupportedException {
      Sha512Digest copy = new Sha512Digest();
      this.copyState(copy);
      return copy;
   }

   @Override
   public void reset() {
      super.reset();
      long[] state = this.state;
      state[0] = 2463787394917988140L;
      state[1] = -6965556091613846334L;
      state[2] = 2563595384472711505L;
      state[3] = -7622211418569250115L;
      state[4] = -7626776825740460061L;
      state[5] = -4729309413028513390L;
      state[6] = 3098927326965381290L;
      state[7] = 1060366662362279074L;
   }

   public Sha512Digest() {
      this.digestBits = 256;
      this.reset();
   }
}
