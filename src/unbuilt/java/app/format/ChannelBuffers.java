/*
 * Groups one configuration record with four ByteBuffer2 instances, all created at construction and
 * exposed as public fields.
 */
package app.format;

public class ChannelBuffers {
    public ConfigRecord header=new ConfigRecord();

    public ByteBuffer2 inputBuffer  =new ByteBuffer2();
    public ByteBuffer2 outputBuffer  =new ByteBuffer2();
    public ByteBuffer2 scratchBuffer  =new ByteBuffer2();
    public ByteBuffer2 spareBuffer  =new ByteBuffer2();
}
