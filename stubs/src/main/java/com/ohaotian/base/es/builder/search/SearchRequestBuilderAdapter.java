package com.ohaotian.base.es.builder.search;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.Resource;
import org.springframework.util.StreamUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

/**
 * Stand-in for the framework class com.ohaotian.base.es.builder.search.SearchRequestBuilderAdapter,
 * written from its callers: instead of a search server it reads documents from a JSON data file
 * (bean "searchRequestBuilderAdapter", property "dataFile", a Spring resource location such as
 * "classpath:search-data.json" or "file:/path/docs.json"). The file is one JSON object whose keys
 * are index names and whose values are arrays of documents (flat JSON objects):
 * {"commodity": [ {"commodity_id": "1", "brand_name": "...", ...}, ... ]}.
 * requestBuilder() reads the file anew and gives its documents to SearchBuilder.newBuilder.
 */
public class SearchRequestBuilderAdapter {

    private Resource dataFile;

    public void setDataFile(Resource dataFile) {
        this.dataFile = dataFile;
    }

    /** index name -> documents, as held in the data file */
    public Map<String, List<Map<String, Object>>> requestBuilder() {
        try (InputStream in = dataFile.getInputStream()) {
            String text = StreamUtils.copyToString(in, StandardCharsets.UTF_8);
            return JSON.parseObject(text, new TypeReference<Map<String, List<Map<String, Object>>>>() {
            }, Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read search data file " + dataFile, e);
        }
    }
}
