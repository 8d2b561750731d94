/*
 * Returns payment parameter rules, either for one payment institution when an id is given or for
 * all institutions otherwise. A null request is treated as an empty request, which means all
 * rules. When an id is given, the institution's existence is checked first, and a missing one
 * returns code 8888. The rules are then queried with the optional id as the only filter, and each
 * is copied into a response item whose ids are rendered as strings.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayParaRuleAtomService;
import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.busi.QueryRulePayParaService;
import com.evberia.pay.busi.bo.req.QueryRulePayParaReqBo;
import com.evberia.pay.busi.bo.rsp.QueryRulePayParaListRspBo;
import com.evberia.pay.busi.bo.rsp.QueryRulePayParaRspBo;
import com.evberia.pay.dao.po.PayParaRulePo;
import com.evberia.pay.dao.po.PaymentInsPo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @类描述：查询支付方式参数
 *
 */

public class QueryRulePayParaServiceImpl implements QueryRulePayParaService {

    private static final Logger log = LoggerFactory.getLogger(QueryRulePayParaServiceImpl.class);

    @Autowired
    private PayParaRuleAtomService payParaRuleAtomService;
    @Autowired
    private PaymentInsAtomService paymentInfAtomService;

    /* (non-Javadoc)
     * @see com.evberia.pay.busi.QueryRulePayParaService#queryRulePayPara(com.evberia.pay.busi.bo.req.QueryRulePayParaReqBo)
     */
    @Override
    public QueryRulePayParaRspBo queryRulePayPara(QueryRulePayParaReqBo bo) {
        log.info("查询支付方式参数入参：" + bo);

        QueryRulePayParaRspBo retBo = new QueryRulePayParaRspBo();

        // Replacing a null request keeps the getter calls below from failing and makes the call
        // return every rule.
        if (bo == null) {
            bo = new QueryRulePayParaReqBo();
        }

        // 如果输入支付机构编号不为空，判断支付机构是否存在,不存在则返回未找到支付机构
        if (bo.getPaymentInsId() != null && !bo.getPaymentInsId().trim().isEmpty()) {

            PaymentInsPo qryPaymentPo = new PaymentInsPo();
            // The id is trimmed and parsed. A non-numeric value throws NumberFormatException out
            // of this method.
            qryPaymentPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId().trim()));
            List<PaymentInsPo> queryPaymentInf = paymentInfAtomService.queryPaymentInf(qryPaymentPo);

            if (queryPaymentInf.isEmpty()) {
                retBo.setRspCode("8888");
                retBo.setRspName("该支付机构不存在");
                return retBo;
            }
        }

        List<QueryRulePayParaListRspBo> paraList = new ArrayList<QueryRulePayParaListRspBo>();

        // 输入支付机构编号为空，则查询全部;否则查询指定支付机构编号
        PayParaRulePo po = new PayParaRulePo();
        // This repeats the earlier test. Without an id the PayParaRulePo carries no filter, so the
        // query returns all rules.
        if (bo.getPaymentInsId() != null && !bo.getPaymentInsId().trim().isEmpty()) {
            po.setPaymentInsId(Long.valueOf(bo.getPaymentInsId().trim()));
        }

        List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService.queryPayParaRuleByCondition(po);

        for (PayParaRulePo tp : queryPayParaRuleByCondition) {
            QueryRulePayParaListRspBo tb = new QueryRulePayParaListRspBo();
            BeanUtils.copyProperties(tp, tb);
            // copyProperties runs first, then id and paymentInsId are overwritten as text by
            // concatenation. A null value becomes "null".
            tb.setId(tp.getId() + "");
            tb.setPaymentInsId(tp.getPaymentInsId() + "");

            paraList.add(tb);
        }

        retBo.setParaList(paraList);
        retBo.setRspCode("0000");
        retBo.setRspName("支付方式的配置参数查询成功");

        return retBo;
    }

}
