// Stand-in for the download library's Download, written from this project's calls to it.
package com.tonyodev.fetch2;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public interface Download extends Parcelable, Serializable {

    int getId();

    String getUrl();

    /** Absolute path of the file. */
    String n();

    /** Percent done (0-100). */
    int k0();

    Status n0();

    /** Tag, may be null. */
    String g();

    /** Request headers. */
    Map<String, String> k();

    /** Identifier. */
    long h();

    Extras p();

    /** Namespace. */
    String j0();

    /** Group. */
    int O0();

    /** Priority. */
    a.a.a.n F();

    /** Bytes downloaded so far. */
    long W();

    /** Total bytes, -1 when unknown. */
    long A();

    /** Network type. */
    a.a.a.m_2 S0();

    /** Error of a failed download, null otherwise. */
    a.a.a.c o1();

    /** Creation time in milliseconds. */
    long X();

    EnqueueAction y();

    /** Whether the download starts as soon as it is queued. */
    boolean x0();

    /** Auto-retry maximum attempts. */
    int W0();

    /** Auto-retry attempts made. */
    int D0();
}
