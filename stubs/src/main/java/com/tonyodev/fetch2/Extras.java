// Stand-in for the download library's extras type (custom key-value data carried by a download),
// written from this project's calls to it. The callers only pass it along and never put data in it,
// so it holds none.
package com.tonyodev.fetch2;

import java.io.Serializable;

public final class Extras implements Serializable {

    private static final long serialVersionUID = 1L;
}
