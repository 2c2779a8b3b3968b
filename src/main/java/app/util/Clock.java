/*
 * Lets callers read wall-clock, nanosecond and uptime values through one replaceable interface.
 */
package app.util;

public interface Clock {
    long getCurrentTimeMillis();

    long getNanoTime();

    long getUptimeMillis();
}
