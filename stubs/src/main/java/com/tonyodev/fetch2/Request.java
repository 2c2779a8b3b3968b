// Stand-in for the download library's Request, written from this project's calls to it.
package com.tonyodev.fetch2;

import a.a.a.m_2;
import a.a.a.n;

import app.fetch.util.FetchUtils;

public class Request {

    /** Priority. */
    public n e = n.NORMAL;
    /** Network type the download may use. */
    public m_2 f = m_2.ALL;
    /** Tag. */
    public String g;
    /** Request id: the same url and file always give the same id (FetchUtils.getUniqueId). */
    public int l;
    /** Url. */
    public String n_2;
    /** Absolute path of the file to write. */
    public String file;

    public Request(String url, String file) {
        this.n_2 = url;
        this.file = file;
        this.l = FetchUtils.INSTANCE.getUniqueId(url, file);
    }
}
