package com.ohaotian.base.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * Stand-in for the paging plug-in of the framework that owns com.ohaotian.base.db.Page, written from
 * the callers of Page: a MyBatis interceptor (declared as bean "pageInterceptor" and given to the
 * SqlSessionFactory). When a select's parameters (a @Param map) hold a Page, it first
 * runs "select count(*) from (original sql) t" with the same parameters to fill totalCount and
 * totalPages, then runs the original sql with " limit LIMIT offset OFFSET" appended. A limit of 0
 * or less means no paging: every row is returned and the count is still filled.
 */
@Intercepts({ @Signature(type = Executor.class, method = "query",
        args = { MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class }) })
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object parameter = args[1];
        RowBounds rowBounds = (RowBounds) args[2];
        ResultHandler<?> resultHandler = (ResultHandler<?>) args[3];
        Page<?> page = findPage(parameter);
        if (page == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(parameter);

        // 总数
        BoundSql countSql = copy(ms, "select count(*) from (" + boundSql.getSql() + ") t", boundSql);
        MappedStatement countMs = countStatement(ms);
        List<Object> counted = executor.query(countMs, parameter, RowBounds.DEFAULT, null,
                executor.createCacheKey(countMs, parameter, RowBounds.DEFAULT, countSql), countSql);
        long total = counted.isEmpty() || counted.get(0) == null ? 0L : ((Number) counted.get(0)).longValue();
        page.setTotalCount(total);
        if (page.getLimit() <= 0) {
            page.setTotalPages(total > 0 ? 1 : 0);
            return invocation.proceed();
        }
        page.setTotalPages((int) ((total + page.getLimit() - 1) / page.getLimit()));

        // 当前页
        BoundSql pageSql = copy(ms, boundSql.getSql() + " limit " + page.getLimit() + " offset " + page.getOffset(),
                boundSql);
        return executor.query(ms, parameter, rowBounds, resultHandler,
                executor.createCacheKey(ms, parameter, rowBounds, pageSql), pageSql);
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {
    }

    private static Page<?> findPage(Object parameter) {
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    /** The same statement text wrapped or extended, with the same parameters (foreach/bind values included). */
    private static BoundSql copy(MappedStatement ms, String sql, BoundSql from) {
        BoundSql to = new BoundSql(ms.getConfiguration(), sql, from.getParameterMappings(), from.getParameterObject());
        for (Map.Entry<String, Object> e : from.getAdditionalParameters().entrySet()) {
            to.setAdditionalParameter(e.getKey(), e.getValue());
        }
        return to;
    }

    /** A statement like ms whose single result is a Long; its sql is always passed in as a BoundSql. */
    private static MappedStatement countStatement(MappedStatement ms) {
        String id = ms.getId() + "_COUNT";
        List<ResultMap> resultMaps = new ArrayList<>(1);
        resultMaps.add(new ResultMap.Builder(ms.getConfiguration(), id, Long.class,
                Collections.emptyList()).build());
        return new MappedStatement.Builder(ms.getConfiguration(), id, ms.getSqlSource(), SqlCommandType.SELECT)
                .resource(ms.getResource())
                .statementType(ms.getStatementType())
                .timeout(ms.getTimeout())
                .resultMaps(resultMaps)
                .build();
    }
}
