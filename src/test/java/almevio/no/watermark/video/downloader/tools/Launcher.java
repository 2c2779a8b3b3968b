/*
 * Runs JUnit classes by name outside the normal test phase and turns their result into the process
 * exit code. With no arguments it runs ScreenshotTask. Otherwise each argument must be a fully
 * qualified class name, and Class.forName throws for an unknown one before any job runs. Failures
 * go to standard error with their traces, followed by a count line on standard output.
 */
package almevio.no.watermark.video.downloader.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Command-line entry point: runs Robolectric-hosted jobs with plain JUnitCore.
 * Start with {@code mvn -q test-compile exec:exec@launch} (forked JVM, see pom.xml).
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        Class<?>[] jobs = args.length == 0
                ? new Class<?>[] {ScreenshotTask.class}
                : new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            jobs[i] = Class.forName(args[i]);
        }
        // Nanoseconds from this point are divided by 1_000_000 in the summary to give whole
        // milliseconds.
        long t0 = System.nanoTime();
        Result r = JUnitCore.runClasses(jobs);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.printf("Launcher: %d run, %d failed in %d ms%n",
                r.getRunCount(), r.getFailureCount(), (System.nanoTime() - t0) / 1_000_000);
        // Robolectric leaves a non-daemon "SDK nn Main Thread" running: without an explicit
        // exit the JVM (or exec:java, which joins non-daemon threads) never terminates.
        System.out.flush();
        // Exits with 1 when any job failed, so a calling script can tell.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
