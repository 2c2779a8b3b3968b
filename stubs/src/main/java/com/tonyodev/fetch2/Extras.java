// Stand-in for the download library's extras type (custom key-value data carried by a download),
// written from this project's calls to it.
package com.tonyodev.fetch2;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = new LinkedHashMap<>(data);
    }
}
