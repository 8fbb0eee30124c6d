/*
 * Holds handshake key state plus read and write buffers. The status is stored in the key state's
 * typeId, so setStatus and getStatus share that field with applyState and copyFrom.
 */
package app.format;

public class HandshakeContext extends AbstractRecord {
   public KeyMaterial state = new KeyMaterial();
   public ByteBuffer2 readBuffer = new ByteBuffer2();
   public ByteBuffer2 writeBuffer = new ByteBuffer2();

   public void reset() {
      this.state.reset();
      this.readBuffer.clear();
      this.writeBuffer.clear();
      this.setStatus(0);
   }

   public int getStatus() {
      return this.state.typeId;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public void setStatus(int status) {
      this.state.typeId = status;
   }

   public void applyState(KeyMaterial source, boolean full) {
      this.state.copyFrom(source, full);
   }

   public void copyFrom(HandshakeContext other) {
      this.state.copyFrom(other.state, false);
   }

   /**
    * Active means the state holds no private key; isDone also requires that there are no shared
    * keys.
    */
   public boolean isActive() {
      return !this.state.hasPrivateKey();
   }

   public void flushBuffers() {
      this.readBuffer.flush();
      this.writeBuffer.flush();
   }

   public boolean isDone() {
      return !this.state.hasSharedKeys() && !this.state.hasPrivateKey();
   }
}
