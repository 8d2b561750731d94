package com.ohaotian.base.db;

import java.io.Serializable;

/**
 * Stand-in for the framework class com.ohaotian.base.db.Page, written from its callers: passed to
 * a mapper method as a parameter, it asks for limit rows from offset on; PageInterceptor then
 * fills totalCount (rows matching the query without paging) and totalPages.
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 7120467739258218354L;

    private int limit;

    private int offset;

    private long totalCount;

    private int totalPages;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
