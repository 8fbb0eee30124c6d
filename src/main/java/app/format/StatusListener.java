package app.format;

public interface StatusListener
{
  void onStatus(int code,String text);
  void onProgress(long bytesDone,int expectedBytes);
}
