/*
 * Static helpers that load an object from a file, format and parse dates in one shared pattern,
 * build a thread pool and test strings for a dot. The file loader tries Java deserialization first
 * and falls back to JSON. formatDate and parseDate use the same pattern, and they return null or 0
 * when given nothing usable.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileDateUtils {
  private static Object readJsonFile(File file, Class classType) {
    String str = JsonFileReader.readText(file);
    Gson gson = new Gson();
    return gson.fromJson(str, classType);
  }

  /**
   * Both streams close when the try block ends, even when reading throws.
   */
  private static Object readSerializedFile(File file, Class c) throws IOException, ClassNotFoundException {
    try (FileInputStream fileInputStream = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
         ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
      return objectInputStream.readObject();
    }
  }

  public static String formatDate(long millis) {
    String str = null;
    // Zero or negative millis give null, and a formatting failure is printed and also gives null.
    if (millis > 0) {
      try {
        str = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z").format(millis);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return str;
  }

  // Falls back to reading the file as JSON when Java deserialization fails
  public static Object readFileWithFallback(File file, Class c) {
    Object result;

    try {
      result = readSerializedFile(file, c);
    } catch (IOException | ClassNotFoundException e) {
      result = readJsonFile(file, c);
    }

    return result;
  }

  public static ThreadPoolExecutor newThreadPool() {
    int max = 80;
    int initialPoolSize = 60;
    int alive = 30;
    // The queue holds up to 80 waiting tasks. Extra threads, up to 20 beyond the 60 core threads,
    // start only once the queue is full, and idle extras end after 30 seconds.
    LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(max);
    return new ThreadPoolExecutor(initialPoolSize, max, alive, TimeUnit.SECONDS, workQueue);
  }

  public static boolean containsDot(String str) {
    // matches needs the whole string to fit, and the .* on each side allow any text around one
    // literal dot, so "a.b" and "." match but "ab" does not.
    Pattern pattern = Pattern.compile(".*\\..*");
    Matcher matcher = pattern.matcher(str);
    return matcher.matches();
  }

  public static long parseDate(String v) {
    // Null or empty input, or text that does not fit the pattern, returns 0.
    if (!TextUtils.isEmpty(v)) {
      try {
        return new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z").parse(v).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    return 0;
  }
}
