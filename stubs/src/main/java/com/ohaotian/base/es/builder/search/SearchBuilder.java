package com.ohaotian.base.es.builder.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ohaotian.base.es.builder.search.query.MatchQueryCondition;
import com.ohaotian.base.es.builder.search.result.Result;

/**
 * Stand-in for the framework class com.ohaotian.base.es.builder.search.SearchBuilder, written from
 * its callers: a search over the documents SearchRequestBuilderAdapter read. build() keeps the
 * documents of the index whose column (the condition's columnName) contains the condition's value
 * as text, and gives each of them with only the fetched columns.
 */
public class SearchBuilder {

    private final Map<String, List<Map<String, Object>>> indexes;

    private String indexName;

    private final FetchBuilder fetchBuilder = new FetchBuilder();

    private final QueryBuilder queryBuilder = new QueryBuilder();

    private SearchBuilder(Map<String, List<Map<String, Object>>> indexes) {
        this.indexes = indexes;
    }

    public static SearchBuilder newBuilder(Map<String, List<Map<String, Object>>> indexes) {
        return new SearchBuilder(indexes);
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public FetchBuilder fetchBuilder() {
        return fetchBuilder;
    }

    public QueryBuilder queryBuilder() {
        return queryBuilder;
    }

    public Result build() {
        List<Map<String, Object>> docs = indexes.get(indexName);
        if (docs == null) {
            docs = Collections.emptyList();
        }
        MatchQueryCondition condition = queryBuilder.condition;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> doc : docs) {
            Object value = doc.get(condition.getColumnName());
            if (value == null || !value.toString().contains(condition.getValue())) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            for (String col : fetchBuilder.cols) {
                if (doc.containsKey(col)) {
                    item.put(col, doc.get(col));
                }
            }
            items.add(item);
        }
        return new Result(items.size(), items);
    }

    /** The columns each result item keeps. */
    public static class FetchBuilder {

        private final List<String> cols = new ArrayList<>();

        public FetchBuilder addCol(String col) {
            cols.add(col);
            return this;
        }
    }

    /** The match condition the documents must meet. */
    public static class QueryBuilder {

        private MatchQueryCondition condition;

        public QueryBuilder setCondition(MatchQueryCondition condition) {
            this.condition = condition;
            return this;
        }
    }
}
