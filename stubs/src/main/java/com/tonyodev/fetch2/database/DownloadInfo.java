// Stand-in for the download library's DownloadInfo record, written from this project's calls to it.
// The download engine keeps one per download and hands copies of it to listeners and observers.
package com.tonyodev.fetch2.database;

import android.os.Parcel;
import android.os.Parcelable;

import a.a.a.c;
import a.a.a.m_2;
import a.a.a.n;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Extras;
import com.tonyodev.fetch2.Status;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadInfo implements Download {

    private static final long serialVersionUID = 1L;

    /** Id. */
    public int b_3;
    /** Group. */
    public int f;
    /** Request headers. */
    public Map<String, String> h = new LinkedHashMap<>();
    /** Bytes downloaded. */
    public long i;
    /** Total bytes, -1 when unknown. */
    public long j_4 = -1L;
    /** Creation time in milliseconds. */
    public long n_2 = System.currentTimeMillis();
    /** Tag. */
    public String o;
    /** Identifier. */
    public long q_2;
    /** Whether the download starts as soon as it is queued. */
    public boolean r = true;
    /** Auto-retry maximum attempts. */
    public int t;
    /** Auto-retry attempts made. */
    public int u;

    private String namespace = "";
    private String url = "";
    private String file = "";
    private n priority = n.NORMAL;
    private Status status = Status.NONE;
    private m_2 networkType = m_2.ALL;
    private c error;
    private EnqueueAction enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;
    private Extras extras = new Extras();

    public DownloadInfo() {
    }

    public void o(String namespace) {
        this.namespace = namespace;
    }

    public void u(String url) {
        this.url = url;
    }

    public void m(String file) {
        this.file = file;
    }

    public void r(n priority) {
        this.priority = priority;
    }

    public void s(Status status) {
        this.status = status;
    }

    public void q(m_2 networkType) {
        this.networkType = networkType;
    }

    public void f(c error) {
        this.error = error;
    }

    public void e(EnqueueAction enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public void j(Extras extras) {
        this.extras = extras;
    }

    @Override
    public int getId() {
        return b_3;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String n() {
        return file;
    }

    @Override
    public int k0() {
        // Completed downloads report 100 whatever the byte counts, and an unknown total (0 or -1)
        // gives 0, where the library gives -1.
        if (status == Status.COMPLETED) {
            return 100;
        }
        if (j_4 <= 0) {
            return 0;
        }
        return (int) Math.min(100, i * 100 / j_4);
    }

    @Override
    public Status n0() {
        return status;
    }

    @Override
    public String g() {
        return o;
    }

    @Override
    public Map<String, String> k() {
        return h;
    }

    @Override
    public long h() {
        return q_2;
    }

    @Override
    public Extras p() {
        return extras;
    }

    @Override
    public String j0() {
        return namespace;
    }

    @Override
    public int O0() {
        return f;
    }

    @Override
    public n F() {
        return priority;
    }

    @Override
    public long W() {
        return i;
    }

    @Override
    public long A() {
        return j_4;
    }

    @Override
    public m_2 S0() {
        return networkType;
    }

    @Override
    public c o1() {
        return error;
    }

    @Override
    public long X() {
        return n_2;
    }

    @Override
    public EnqueueAction y() {
        return enqueueAction;
    }

    @Override
    public boolean x0() {
        return r;
    }

    @Override
    public int W0() {
        return t;
    }

    @Override
    public int D0() {
        return u;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The record goes into a parcel as its serialized form (Download is Serializable). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as one serialized object, so only this CREATOR reads it back; the library
        // parcels each field on its own.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return (DownloadInfo) in.readSerializable();
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
