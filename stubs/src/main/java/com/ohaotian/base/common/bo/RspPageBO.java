package com.ohaotian.base.common.bo;

import java.util.List;

/**
 * Stand-in for the framework class com.ohaotian.base.common.bo.RspPageBO, written from its
 * callers: one page of rows with the page count (total) and the row count (recordsTotal), as a
 * Page reports them.
 */
public class RspPageBO<T> extends RspInfoBO {

    private static final long serialVersionUID = -6392217006314457740L;

    private List<T> rows;

    /** number of pages */
    private int total;

    /** number of records */
    private long recordsTotal;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(long recordsTotal) {
        this.recordsTotal = recordsTotal;
    }
}
