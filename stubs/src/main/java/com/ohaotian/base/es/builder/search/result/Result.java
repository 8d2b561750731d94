package com.ohaotian.base.es.builder.search.result;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the framework class com.ohaotian.base.es.builder.search.result.Result, written from
 * its callers: the number of matching documents and the documents (column -> value).
 */
public class Result implements Serializable {

    private static final long serialVersionUID = -4207390917548210233L;

    private final long total;

    private final List<Map<String, Object>> items;

    public Result(long total, List<Map<String, Object>> items) {
        this.total = total;
        this.items = items;
    }

    public long getTotal() {
        return total;
    }

    public List<Map<String, Object>> getItems() {
        return items;
    }
}
