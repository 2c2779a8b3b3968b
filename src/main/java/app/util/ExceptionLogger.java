/*
 * Gives callers an error-report hook that never reports or throws: reportError checks both
 * arguments for null, catches its own failure, and returns false on every path.
 */
package app.util;

import android.content.Context;

/**
 * Exception reporting entry point that performs no reporting.
 */
public final class ExceptionLogger {

  /**
   * Checks the arguments for null and always returns false; nothing is reported.
   *
   * @param context the application context
   * @param throwable the throwable to report
   * @return false always
   */
  public static boolean reportError(Context context, Throwable throwable) {
    // Callers cannot tell a null argument from a valid one by the result, since both give false.
    try {
      // A null argument fails the check, but the failure is swallowed below
      if (context == null) {
        throw new NullPointerException("null reference");
      }
      if (throwable == null) {
        throw new NullPointerException("null reference");
      }

      // No actual reporting performed - return false
      return false;
    } catch (Exception ignored) {
      // Silently handle any exceptions
      return false;
    }
  }
}
