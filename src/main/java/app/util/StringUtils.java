/*
 * Treats a string as blank when it is null or trim leaves nothing, e.g. "  ".
 */
package app.util;

import java.util.regex.Pattern;

public class StringUtils
{

    private final static Pattern pattern = Pattern.compile("\\$\\{(.*?)\\}");

    public static boolean isNullOrBlank(String s)
    {
        return s == null || s.trim().isEmpty();
    }
}
