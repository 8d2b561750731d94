/*
 * Runs a fixed search on the "commodity" index for documents whose brand_name matches one fixed
 * value. It asks for six named fields and returns the total and the items as one string, with an
 * HTML line break between them.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.DemoESService;
import com.ohaotian.base.es.builder.search.SearchBuilder;
import com.ohaotian.base.es.builder.search.SearchRequestBuilderAdapter;
import com.ohaotian.base.es.builder.search.query.MatchQueryCondition;
import com.ohaotian.base.es.builder.search.result.Result;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DemoESServiceImpl implements DemoESService {
    @Resource
    private SearchRequestBuilderAdapter searchRequestBuilderAdapter;
    public String queryEs(){
        // Each call makes a new builder from the adapter's request builder, so no search state
        // carries over between calls.
        SearchBuilder searchBuilder = SearchBuilder.newBuilder(searchRequestBuilderAdapter.requestBuilder());
        searchBuilder.setIndexName("commodity");


        // Only these six columns are asked for in the results, not the whole stored document.
        searchBuilder.fetchBuilder()
                .addCol("commodity_id")
                .addCol("commodity_name")
                .addCol("brand_name")
                .addCol("attributes")
                .addCol("price")
                .addCol("description");


        MatchQueryCondition matchQueryCondition = new MatchQueryCondition();
        matchQueryCondition.setColumnName("brand_name");
        matchQueryCondition.setValue("苹果");
        searchBuilder.queryBuilder()
                .setCondition(matchQueryCondition);
        // build() gives back the Result, whose total and items are read just below.
        Result result = searchBuilder.build();
        // The "<br/>" puts the items on a new line when the string is shown as HTML.
        String data = "Total:"+result.getTotal()+"<br/>"
                +" Items:"+result.getItems().toString();
        return data;


    }
}
