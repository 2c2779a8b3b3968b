/*
 * Returns the current process name, read once from the proc cmdline file and then kept in static
 * fields. getProcessName caches the pid and the name. readProcessName opens the file through
 * openProcFile and returns its trimmed first line, and openProcFile lifts the StrictMode disk-read
 * ban only while the file is opened.
 */
package app.util;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Retrieves the process name stored in {@code /proc/&lt;pid&gt;/cmdline}.
 */
public class ProcessNameReader {

  public static String cachedProcessName;
  public static int cachedPid;

  /**
   * Retrieve the process name stored in {@code /proc/&lt;pid&gt;/cmdline}.
   *
   * @return a string of the process name or {@code null} if an error occurred during reading from
   *     {@code proc/&lt;pid&gt;/cmdline}
   */
  @Nullable
  public static String getProcessName() {
    // A failed read leaves the name null, so the next call reads the file again, while the pid is
    // kept.
    if (cachedProcessName == null) {
      if (cachedPid == 0) {
        cachedPid = android.os.Process.myPid();
      }
      cachedProcessName = readProcessName(cachedPid);
    }
    return cachedProcessName;
  }

  @Nullable
  private static String readProcessName(int pid) {
    if (pid > 0) {
      BufferedReader readerStream = null;
      try {
        readerStream = openProcFile("/proc/" + pid + "/cmdline");
        // cmdline separates its entries with NUL characters, and trim strips trailing ones because
        // it removes every char up to U+0020.
        return readerStream.readLine().trim();
      } catch (IOException e) {
        // Fall through and return null.
      } finally {
        if (readerStream != null) {
          try {
            readerStream.close();
          } catch (IOException ignored) { }
        }
      }
    }
    return null;
  }

  public static BufferedReader openProcFile(String cmdlinePath) throws FileNotFoundException {
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    try {
      return new BufferedReader(new FileReader(cmdlinePath));
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
  }
}
