package com.ohaotian.base.es.builder.search.query;

import java.io.Serializable;

/**
 * Stand-in for the framework class com.ohaotian.base.es.builder.search.query.MatchQueryCondition,
 * written from its callers: a document matches when its column columnName contains value.
 */
public class MatchQueryCondition implements Serializable {

    private static final long serialVersionUID = 1871206431937624815L;

    private String columnName;

    private String value;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
