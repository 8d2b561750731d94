/*
 * Builds the list of payment institutions one business system can use, each with its parameter
 * rules and payment methods. queryPaymentIns validates the request and checks that the business
 * exists. It then follows a chain of batch lookups: business and request ways lead to cashier
 * templates, templates to payment methods, methods to institution ids, and ids to institution
 * records. Each step's ids are gathered in a HashSet so duplicates collapse before the next query.
 * For each institution, two more queries fill the rule and method lists attached to its result
 * object. An unknown business yields code 8888, and success yields 0000.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.atom.PayParaRuleAtomService;
import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.QueryPaymentInsService;
import com.evberia.pay.busi.bo.QueryPaymentInsBo;
import com.evberia.pay.busi.bo.QueryPaymentInsPayMethodBo;
import com.evberia.pay.busi.bo.QueryPaymentInsReqwayBo;
import com.evberia.pay.busi.bo.QueryPaymentInsRulePayParaBo;
import com.evberia.pay.busi.bo.req.QueryPaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.QueryPaymentInsRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.evberia.pay.dao.po.PayParaRulePo;
import com.evberia.pay.dao.po.PaymentInsPo;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @类描述：查询支付机构信息
 *
 */

public class QueryPaymentInsServiceImpl implements QueryPaymentInsService {

    private static final Logger log = LoggerFactory.getLogger(QueryPaymentInsServiceImpl.class);
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayParaRuleAtomService payParaRuleAtomService;

    /* (non-Javadoc)
     * @see com.evberia.pay.busi.QueryPaymentInsService#queryPaymentIns(com.evberia.pay.busi.bo.req.QueryPaymentInsReqBo)
     */
    @Override
    public QueryPaymentInsRspBo queryPaymentIns(QueryPaymentInsReqBo bo) {
        log.info("查询支付机构信息入参：" + bo);
        // Must run before the trim below, because it rejects a null or blank busiId that would
        // otherwise cause a NullPointerException there.
        validateArg(bo);

        QueryPaymentInsRspBo retBo = new QueryPaymentInsRspBo();

        String busiId = bo.getBusiId().trim();

        List<QueryPaymentInsBo> infoPaymentInsBoList = new ArrayList<QueryPaymentInsBo>();

        // 查询当前业务是否存在，不存在则返回对应的错误
        BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
        // validateArg only checks for blank, so a non-numeric busiId makes Long.valueOf throw
        // NumberFormatException out of this method.
        qryBusiPo.setBusiId(Long.valueOf(busiId));
        List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);

        // An unknown business returns early with code 8888, and no institution list is set on the
        // response.
        if (queryBusiSystemInfoByCondition.isEmpty()) {
            retBo.setRspCode("8888");
            retBo.setRspName("该业务系统不存在");
            return retBo;
        }

        // 获取所有的收银模板
        Set<Long> cashierTmps = new HashSet<Long>();

        // Each request way is queried separately with the same busiId, and the results merge into
        // one set. For example, ways A giving templates {1,2} and B giving {2,3} yield {1,2,3}.
        List<QueryPaymentInsReqwayBo> reqWayList = bo.getReqWayList();
        // 获取请求方式，如果不存则则查询业务系统的全部收银模板
        if (reqWayList != null && !reqWayList.isEmpty()) {
            for (QueryPaymentInsReqwayBo tbo : reqWayList) {
                String reqWay = tbo.getReqWay().trim();

                RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
                qryRelPo.setBusiId(Long.valueOf(busiId));
                qryRelPo.setReqWay(reqWay);

                List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);

                for (RelBusiCashierPo rcpo : queryRelBusiCashier) {
                    cashierTmps.add(rcpo.getCashierTemplate());
                }

            }
        } else {
            // With no request ways, the filter carries only busiId, so every template related to
            // the business is used.
            RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
            qryRelPo.setBusiId(Long.valueOf(busiId));

            List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);

            for (RelBusiCashierPo rcpo : queryRelBusiCashier) {
                cashierTmps.add(rcpo.getCashierTemplate());
            }
        }

        // The set is copied into a list because the batch query takes a list. The HashSet gives no
        // fixed order, so the list order is unspecified.
        List<Long> cList = new ArrayList<Long>();
        cList.addAll(cashierTmps);
        Set<Long> pmSet = new HashSet<Long>();
        List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers = cashierPayMethodRelAtomService.queryCashierPayMethodByCashiers(cList);

        for (CashierPayMethodRelPo cpo : queryCashierPayMethodByCashiers) {
            pmSet.add(cpo.getPayMethod());
        }

        List<Long> pmList = new ArrayList<Long>();
        pmList.addAll(pmSet);
        List<PayMethodPo> queryPayMethodByMethods = payMethodAtomService.queryPayMethodByMethods(pmList);

        // Several payment methods can share one institution, so the set ensures each institution
        // id is looked up only once.
        Set<Long> paymentSet = new HashSet<Long>();
        for (PayMethodPo pmpo : queryPayMethodByMethods) {
            paymentSet.add(pmpo.getPaymentInsId());
        }

        List<Long> paymentList = new ArrayList<Long>();
        paymentList.addAll(paymentSet);

        List<PaymentInsPo> queryPaymentInfByInss = paymentInsAtomService.queryPaymentInfByInss(paymentList);

        // 根据支付机构编号查询规则与支付参数，以及支付方式
        for (PaymentInsPo pipo : queryPaymentInfByInss) {
            Long paymentInsId = pipo.getPaymentInsId();
            QueryPaymentInsBo qpbo = new QueryPaymentInsBo();
            // copyProperties fills the same-named properties. paymentInsId is then set separately
            // as text, built by string concatenation, so a null id would become "null".
            BeanUtils.copyProperties(pipo, qpbo);
            qpbo.setPaymentInsId(pipo.getPaymentInsId() + "");

            infoPaymentInsBoList.add(qpbo);

            List<QueryPaymentInsRulePayParaBo> rulePayParaList = new ArrayList<QueryPaymentInsRulePayParaBo>();
            List<QueryPaymentInsPayMethodBo> payMethodList = new ArrayList<QueryPaymentInsPayMethodBo>();

            // The lists are attached while still empty. The rule and method entries added below
            // show up in qpbo because it holds these same list objects.
            qpbo.setRulePayParaList(rulePayParaList);
            qpbo.setPayMethodList(payMethodList);

            PayParaRulePo qryppPo = new PayParaRulePo();
            qryppPo.setPaymentInsId(paymentInsId);
            // The rule and method queries run once per institution, so N institutions cost 2N
            // extra queries.
            List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService.queryPayParaRuleByCondition(qryppPo);

            // 放入规则
            for (PayParaRulePo pprpo : queryPayParaRuleByCondition) {
                QueryPaymentInsRulePayParaBo qbo = new QueryPaymentInsRulePayParaBo();
                BeanUtils.copyProperties(pprpo, qbo);

                rulePayParaList.add(qbo);
            }

            PayMethodPo qryPMPo = new PayMethodPo();
            qryPMPo.setPaymentInsId(paymentInsId);

            // The filter is only the institution id, so this lists every method recorded for the
            // institution, not only those reached through this business's cashier templates.
            List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(qryPMPo);

            for (PayMethodPo ppo : queryPayMethod) {
                QueryPaymentInsPayMethodBo qbo = new QueryPaymentInsPayMethodBo();
                qbo.setPayMethod(ppo.getPayMethod() + "");
                qbo.setPayMethodName(ppo.getPayMethodName());
                payMethodList.add(qbo);
            }
        }

        retBo.setInfoPaymentInsBoList(infoPaymentInsBoList);
        retBo.setRspCode("0000");
        retBo.setRspName("查询支付机构信息成功");

        return retBo;
    }

    /**
     * @描述：校验参数
     *
     * @参数：@param bo
     *
     */
    private void validateArg(QueryPaymentInsReqBo bo) {
        // A null request, a blank busiId, or any null or blank entry in reqWayList throws
        // ResourceException with RSP_CODE_PARA_NOT_NULL. A null or empty reqWayList passes.
        if (bo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付机构信息入参BO对象不能为空");
        }

        if (bo.getBusiId() == null || bo.getBusiId().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付机构信息入参BO对象属性busiId不能为空");
        }

        List<QueryPaymentInsReqwayBo> reqWayList = bo.getReqWayList();
        if (reqWayList != null && !reqWayList.isEmpty()) {
            for (QueryPaymentInsReqwayBo qbo : reqWayList) {
                if (qbo == null) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付机构信息入参BO对象属性ReqWayList中的对象不能为空");
                }

                if (qbo.getReqWay() == null || qbo.getReqWay().trim().isEmpty()) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付机构信息入参BO对象属性ReqWayList中的对象属性的ReqWay不能为空");
                }
            }
        }
    }

}
