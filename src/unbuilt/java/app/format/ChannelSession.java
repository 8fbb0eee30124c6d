package app.format;

import java.util.Vector;

import errors.CodecException;
import text.StringUtils;

public class ChannelSession
{
  public Http2Connection lastStream = null;
  public PacketQueue inbound = new PacketQueue();
  public PacketQueue outbound = new PacketQueue();
  public HttpSession transport = null;
  public String status = "";
  public boolean opened = false;
  public int lastSequence = 1;
  public int chunkSize = 4096;
  public int retries = 100;
  public int bufferSize = 16384;
  public int outboundWindow = 65535;
  public int rcvdOutOfOrder = 0;
  public long disconnectTime = 0L;
  public int soTimeout = 0;
  public int windowLimit = 2097152;
  public int inboundWindow = 65535;
  public int connectionSendWindow = 65535;

  public static final String LABEL;

  static 
  {
    LABEL = TripleFormatter2.formatTriplet(10085, 24, 61);
  }

  public ChannelSession(HttpSession sessionHandler) 
  {
    transport = sessionHandler;
    resetState();
  }

  public void startSession()
  {
    HttpSession httpSession = transport;
    String label = LABEL;
    byte[] originBytes = httpSession.headerCodec.encodeString(label);
    httpSession.writeRaw(originBytes,0,originBytes.length,1,null);

    ProtocolInfo protocolInfo = new ProtocolInfo();

    protocolInfo.maxLength = retries;
    protocolInfo.flags = windowLimit;
    send(protocolInfo.encode());
    
    logMessage(StringUtils.appendAll(new StringBuilder().append(TripleFormatter2.formatTriplet(10109, 40, 20)), protocolInfo.text, ")."), Http2Connection.label);
    
    WindowUpdateFrame windowUpdateFrame = new WindowUpdateFrame();

    windowUpdateFrame.increment = windowLimit;

    send(windowUpdateFrame.encode());
    
    logMessage(StringUtils.appendAll(new StringBuilder().append(TripleFormatter2.formatTriplet(10149, 44, 87)), windowUpdateFrame.text, ")."), Http2Connection.label);
    
    outboundWindow += windowLimit;

    opened = true;
  }

  public boolean isStarted()
  {
    return opened;
  }

  public void setStatus(String newStatus)
  {
    status = newStatus;
  }

  public String getStatus()
  {
    return status;
  }

  public void setDebugLevel(int debugLevel)
  {
  }

  public void setBufferSize(int bufferSize)
  {
    this.bufferSize = bufferSize;
  }

  public void sendInfo(String text,String separatorColor)
  {
    transport.recordInfo(text,separatorColor);
  }

  public void logMessage(String text,String status)
  {
    transport.recordCredentials(text,status);
  }


  public void startStream(Vector header, boolean isLocked)
  {
    lastStream = new Http2Connection(this);
    lastStream.streamId = lastSequence;
    lastStream.writeHeaders(header,isLocked);
    lastSequence += 2;
  }

  public void send(byte[] rawBytes)
  {
    if (soTimeout > 0)
      disconnectTime = System.currentTimeMillis() + 1000 * soTimeout;

    sendRange(rawBytes, 0, rawBytes.length, 1);
  }

  public void sendRange(byte[] b, int off, int length, int flags)
  {
    if (soTimeout > 0)
      disconnectTime = System.currentTimeMillis() + 1000 * soTimeout;

    transport.writeChunks(b,off,length,flags,65536);
  }

  public void setProperty(int type,Object property)
  {
    transport.onMessage(type, property);
  }

  public void setWindowLimit(int windowLimit)
  {
    this.windowLimit = windowLimit;
  }

  public int getWindowLimit()
  {
    return windowLimit;
  }

  public void setTimeoutSeconds(int seconds)
  {
    this.soTimeout = seconds;
  }

  public int getTimeoutSeconds()
  {
    return soTimeout;
  }


  public void restart()
  {
    resetState();
  }

  // Restores most instance variables to their initial values.
  public void resetState()
  {
    this.lastStream = null;
    this.inbound.reset();
    this.outbound.reset();
    this.chunkSize = 4096;
    this.retries = 100;
    this.inboundWindow = 65535;
    this.rcvdOutOfOrder = 0;
    this.opened = false;
    this.lastSequence = 1;
    this.outboundWindow = 65535;
  }

  public void close()
  {
    Http2Connection stream = lastStream;

    if (stream.session != null)
    {
      if (stream.state != 6) 
      {
        new PingFrame();

        if (stream.state == 6) 
        {
          StringBuilder builder = new StringBuilder().append(TripleFormatter2.format(2806,54,9));
          String description = StringUtils.describeState(stream,stream.state,builder," .");
          throw new CodecException(1,description);
        }

        // Any open state moves to state 6.
        if (stream.state == 1 || stream.state == 2 || 
            stream.state == 3 || stream.state == 5 || 
            stream.state == 4)
        {
          stream.state = 6;
        }

        CenterTask task = new CenterTask();

        task.id = stream.streamId;
        task.value = 8;

        stream.sendFrame(task);
      }

      stream.state = 0;
      // Reset the stream's buffered input and headers.
      stream.inputBuffer.resize();
      stream.pendingHeaders.clear();
    }
  }

  public void sendData(byte[] data, int offset, int length, boolean isLocked)
  {
    Http2Connection stream = lastStream;
    
    if (stream.session == null)
      return;

    if (stream.state == 2 || 
        stream.state == 3 || 
        stream.state == 5 ||
        stream.state == 6)
    {
      StringBuilder builder = new StringBuilder().append(TripleFormatter2.format(2542, 49, 19));
      String description = StringUtils.describeState(stream,stream.state,builder,".");

      throw new CodecException(1,description);
    }

    PaddedPayload paddedPayload = new PaddedPayload();
    
    if (isLocked) 
      paddedPayload.flags |= 0x01;
    
    paddedPayload.frameType = 0;
    paddedPayload.streamId = stream.streamId;
    paddedPayload.payload2 = new byte[length];

    if (length > 0) 
      System.arraycopy(data,offset,paddedPayload.payload2,0,length);    

    byte[] paddedPayloadBytes = paddedPayload.encode();
    String paddedPayloadLogCode = stream.frameTypeName(paddedPayload.frameType);
    ChannelSession channelSession = stream.session;
    String paddedPayloadLogMessage = 
      StringUtils.appendAll(new StringBuilder().append(TripleFormatter2.format(2591, 26, 24)).append(paddedPayloadLogCode).append("("), paddedPayload.frameType, ").");
    String paddedPayloadLogStatus = Http2Connection.label;  
    channelSession.logMessage(paddedPayloadLogMessage,paddedPayloadLogStatus);

    // Wait until the stream window can take the payload.
    while (stream.streamWindow < paddedPayload.cost)
      stream.session.transport.scheduleNext();

    boolean isSet = paddedPayload.isFlagSet();

    if (isSet)
      stream.session.sendRange(paddedPayloadBytes,0,paddedPayloadBytes.length,1);
    else
      stream.session.sendRange(paddedPayloadBytes,0,paddedPayloadBytes.length,2);

    stream.streamWindow -= paddedPayload.cost;
    stream.session.connectionSendWindow -= paddedPayload.cost;

    if (isSet)
    {
      if (stream.state == 1)
      {
        stream.state = 5;
      }
      else 
      if (stream.state == 4) 
      {
        stream.state = 6;
      }
    }
  }
 
}
