/*
 * Queries payment transactions filtered by pay methods, status and trade time, then maps each row
 * to a response object in the same order. A null or empty result becomes an empty Optional, so a
 * present Optional always holds at least one element.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcQueryPayTransBusiService;
import com.evberia.pay.busi.bo.QueryPayTransReqBO;
import com.evberia.pay.busi.bo.QueryPayTransRspBO;
import com.evberia.pay.dao.PorderPayTransMapper;
import com.evberia.pay.dao.po.PorderPayTransPo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PmcQueryPayTransBusiServiceImpl implements PmcQueryPayTransBusiService {

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    
    @Override
    public Optional<Collection<QueryPayTransRspBO>> queryPayTrans(QueryPayTransReqBO queryPayTransReqBO) {
        // The three filters are passed through unchanged; how a null filter is treated is decided
        // by the mapper's query.
        List<PorderPayTransPo> payTransPos = porderPayTransMapper.queryPayTrans(queryPayTransReqBO.getPayMethods(),queryPayTransReqBO.getStatus(),queryPayTransReqBO.getTradeTime());
        if(payTransPos == null || payTransPos.size() < 1){
            return Optional.empty();
        }
        // Sized to the row count because exactly one response object is added per row.
        Collection<QueryPayTransRspBO> payTransBos = new ArrayList<>(payTransPos.size());
        QueryPayTransRspBO queryPayTransRspBO = null;
        for (PorderPayTransPo payTransPo : payTransPos) {
            // A new object is needed for each row; reusing one instance would fill the list with
            // references to the last row's values.
            queryPayTransRspBO = new QueryPayTransRspBO();
            BeanUtils.copyProperties(payTransPo, queryPayTransRspBO);
            payTransBos.add(queryPayTransRspBO);
        }
        return Optional.of(payTransBos);
    }

}
