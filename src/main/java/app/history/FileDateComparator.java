/*
 * Orders files newest first: with lastModified 2000 and 1000, compare returns -1, so the 2000 file
 * sorts ahead; equal times give 0.
 */
package app.history;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        long lastMod1 = file1.lastModified();
        long lastMod2 = file2.lastModified();
        if (lastMod1 > lastMod2) {
            return -1;
        }
        if (lastMod1 < lastMod2) {
            return 1;
        }
        return 0;
    }
}
