/*
 * Creates a merchant inside one Spring transaction. It first validates and normalizes the request,
 * then inserts the merchant row and links the merchant to each listed business system under its
 * access ways. Next it checks each payment instance's methods and parameter codes with the
 * payment-instance validator, and only then writes the parameter header, attributes and method
 * links for each instance. The id returned by the merchant insert is the key that every later row
 * carries. Errors found by validateArg go straight to the caller; any later failure is caught, the
 * transaction is marked rollback-only, and an 8888 response carrying the exception message is
 * returned.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.BusiSystemMerchantRelAtomService;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.AddInfoMechartBusiService;
import com.evberia.pay.busi.ValidatePaymentInsBusiService;
import com.evberia.pay.busi.bo.AddInfoMechartBusiSysBo;
import com.evberia.pay.busi.bo.AddInfoMechartPayMethodBo;
import com.evberia.pay.busi.bo.AddInfoMechartPayParaAttrBo;
import com.evberia.pay.busi.bo.AddInfoMechartPaymentInsBo;
import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.req.ValidatePaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;
import com.evberia.pay.busi.bo.rsp.ValidatePaymentInsRspBo;
import com.evberia.pay.constant.PayConfigConstants;
import com.evberia.pay.dao.BusiCashierRelMapper;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * @Description: 新增商户实现类
 */
public class AddInfoMechartBusiServiceImpl implements AddInfoMechartBusiService {

    private static final Logger log = LoggerFactory.getLogger(AddInfoMechartBusiServiceImpl.class);
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
    @Autowired
    private PayParaInfoAtomService payParaInfoAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    /**
     * Used only for the pre-write check of each payment instance; a response code other than 0000
     * aborts the whole creation.
     */
    @Autowired
    private ValidatePaymentInsBusiService validatePaymentInsBusiService;
	/**
	 * Queried directly for the allowed access ways when the request names them, whereas
	 * relBusiCashierAtomService supplies the access ways when the request leaves the list empty.
	 */
	@Autowired
	private BusiCashierRelMapper busiCashierRelMapper;


    @Override
    @Transactional
    public AddInfoMechartRspBo addInfoMechart(AddInfoMechartReqBo bo) {


        log.info("商户新增服务入参："+ JSON.toJSONString(bo));
        // Runs outside the try block, so a ResourceException from validation reaches the caller
        // directly instead of becoming an 8888 response; nothing has been written yet at that
        // point. It also replaces null reqWayList and rulePayParaList with empty lists, which the
        // loops below rely on.
        validateArg(bo);

        AddInfoMechartRspBo retBo = new AddInfoMechartRspBo();

        try {
            //step1 创建商户信息
            MerChantInfoPo createMerPo = new MerChantInfoPo();
            // Copies same-named properties from the request; flag is then overwritten with its
            // trimmed value, and the merchant type is fixed to the father type whatever the input
            // holds.
            BeanUtils.copyProperties(bo,createMerPo);
            createMerPo.setFlag(bo.getFlag().trim());
            createMerPo.setCreateTime(new Date());
            createMerPo.setMerchantType(PayConfigConstants.MERCHANT_TYPE_FATHER);
            // The returned id becomes merchantId on every relation and payment-method row written
            // afterwards, and is the id reported in the success response.
            Long createMerChantInfo = merchantInfoAtomService.createMerChantInfo(createMerPo);

            //step2创建商户与渠道关系表
            List<AddInfoMechartBusiSysBo> infoBusiList = bo.getInfoBusiList();
            // validateArg guarantees this list is non-empty and has no null entries. A busiId that
            // is not a decimal number makes Long.valueOf throw NumberFormatException, which the
            // catch turns into an 8888 response.
            for (AddInfoMechartBusiSysBo busiBo : infoBusiList) {
                String busiId = busiBo.getBusiId();

                BusiSystemInfoPO busiPo = new BusiSystemInfoPO();
                //step2-0 校验系统是否存在
                busiPo.setBusiId(Long.valueOf(busiId));
                List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiPo);
                // Any returned row counts as the system existing; the query result is used only
                // for this emptiness test.
                if(queryBusiSystemInfoByCondition.isEmpty()){
                    //业务系统不存在
                    throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","新增商户失败：业务系统 " + busiId + " 不存在");
                }

                //step2-1 校验业务系统下是否包含接入方式
                List<String> reqWayList = busiBo.getReqWayList();
                // validateArg has already turned null into an empty list, so in practice this
                // branch means the caller left access ways unspecified and all configured ways are
                // linked.
                if(reqWayList==null || reqWayList.isEmpty()){
                    //缺省时取业务系统所有接入方式
                    RelBusiCashierPo qryBCRelPo = new RelBusiCashierPo();
                    qryBCRelPo.setBusiId(Long.valueOf(busiId));
                    List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryBCRelPo);
                    //业务系统下未配置接入方式
                    if(queryRelBusiCashier.isEmpty()){
                        throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统"+busiId+"没有一个接入方式");
                    }
                    // One relation row per access way configured for the system; for example, a
                    // system with two configured ways yields two rows for this merchant.
                    for (RelBusiCashierPo bpo: queryRelBusiCashier) {
                        BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
                        busiMerRelPo.setBusiId(Long.valueOf(busiId));
                        busiMerRelPo.setMerchantId(createMerChantInfo);
                        busiMerRelPo.setReqWay(bpo.getReqWay());
                        busiMerRelPo.setUpdateTime(new Date());
                        busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(busiMerRelPo);
                    }

                }else{
                    //添加业务系统商户关系接入方式BusiSystemMerchantRel
                    RelBusiCashierPo busiCPo = new RelBusiCashierPo();
                    busiCPo.setBusiId(Long.valueOf(busiId));
                    List<RelBusiCashierPo> queryBusiCashierRelByCondition = busiCashierRelMapper.queryBusiCashierRelByCondition(busiCPo);
                    // Holds the system's configured access ways so that request entries not
                    // configured for it are rejected; an empty query result makes every requested
                    // way fail.
                    Set<String> busiReqSet = new HashSet<>();
                    for (RelBusiCashierPo bpo: queryBusiCashierRelByCondition) {
                        busiReqSet.add(bpo.getReqWay());
                    }
                    // Each entry is checked just before its own insert, so an unknown entry fails
                    // after the earlier entries' rows were written; the catch below rolls them back.
                    // Duplicate entries each get a row; the set only tests membership.
                    for (String reqStr : reqWayList) {
                        if (!busiReqSet.contains(reqStr)) {
                            //业务系统下未配置接入方式
                            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统"+busiId+"无此接入方式："+reqStr);
                        }
                        BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
                        busiMerRelPo.setBusiId(Long.valueOf(busiId));
                        busiMerRelPo.setMerchantId(createMerChantInfo);
                        busiMerRelPo.setUpdateTime(new Date());
                        busiMerRelPo.setReqWay(reqStr);
                        busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(busiMerRelPo);
                    }
                }

            }

            //step4 校验支付规则参数是否合法
            List<AddInfoMechartPaymentInsBo> infoPaymentInsCheckList = bo.getInfoPaymentInsList();
            // All payment instances are validated before any is written, so a rejected instance
            // leaves no payment parameter rows. The merchant and system-relation rows above are
            // already inserted at that point and are undone only through the catch's rollback.
            for (AddInfoMechartPaymentInsBo pbo: infoPaymentInsCheckList) {
                String paymentInsId = pbo.getPaymentInsId();//支付实例ID
                ValidatePaymentInsReqBo validateBo = new ValidatePaymentInsReqBo();

                validateBo.setPaymentInsId(Long.valueOf(paymentInsId));
                List<Long> payMethodList = new ArrayList<>();
                // Pay method strings are converted to Long here; a non-numeric value throws
                // NumberFormatException and ends in the 8888 response.
                for (AddInfoMechartPayMethodBo tmpo: pbo.getPayMethodList()) {
                    payMethodList.add(Long.valueOf(tmpo.getPayMethod()));
                }
                validateBo.setPayMethodList(payMethodList);
                List<String> payParaList = new ArrayList<>();
                validateBo.setPayParaList(payParaList);

                // Only the attribute codes go to the validator; their values are checked for
                // non-blank in validateArg but are not passed here.
                for (AddInfoMechartPayParaAttrBo tmbo: pbo.getRulePayParaList()) {
                    payParaList.add(tmbo.getAttrCode());
                }

                ValidatePaymentInsRspBo validatePaymentIns = validatePaymentInsBusiService.validatePaymentIns(validateBo);
                // 0000 is the only passing code; the validator's rspName becomes the exception
                // message and therefore the rspName of the 8888 response.
                if(!"0000".equals(validatePaymentIns.getRspCode())){
                    //支付不通过
                    throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",validatePaymentIns.getRspName());
                }
            }
            List<AddInfoMechartPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();

            // Runs only after every instance has passed validation, using the same list that was
            // just checked.
            writeAttrAndMethod(infoPaymentInsList,createMerChantInfo);

            retBo.setRspCode("0000");
            retBo.setRspName("新增商户成功");
            retBo.setMerchantId(createMerChantInfo+"");
            log.info("商户新增服务出参："+ JSON.toJSONString(retBo));
            return retBo;
        }catch (Exception e){
            e.printStackTrace();
            // Relies on the transaction opened by @Transactional. Marking it rollback-only undoes
            // every insert made above, even though the method returns normally instead of
            // rethrowing.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            retBo.setRspCode("8888");
            retBo.setRspName("新增商户信息异常：" + e.getMessage());
            return retBo;
        }
    }

    /**
     * For each payment instance, inserts one payment-parameter header row, then one attribute row
     * per rule parameter and one merchant-pay-method row per method, both pointing at the header's
     * generated id. For example, an instance with two attributes and three methods produces 1 + 2
     * + 3 rows. An empty rule list still gets a header row, and an empty method list, which
     * validateArg allows, gets no method links.
     */
    private void writeAttrAndMethod(List<AddInfoMechartPaymentInsBo> infoPaymentInsList, Long merchantId) {

        for (AddInfoMechartPaymentInsBo bo: infoPaymentInsList) {
            List<AddInfoMechartPayParaAttrBo> rulePayParaList = bo.getRulePayParaList();
            List<AddInfoMechartPayMethodBo> payMethodList = bo.getPayMethodList();
            String paymentInsId = bo.getPaymentInsId();

            //创建商户支付配置参数小类
            PayParaInfoPo payParaPo = new PayParaInfoPo();
            // The name embeds both ids; for example, merchant 15 and instance 3 give
            // 商户(15)的支付参数(3).
            payParaPo.setParaName("商户("+merchantId+")的支付参数("+paymentInsId+")");
            payParaPo.setPaymentInsId(Long.valueOf(paymentInsId));
            payParaPo.setState("1");
            payParaPo.setCreateTime(new Date());
            Long createPayParaInfo = payParaInfoAtomService.createPayParaInfo(payParaPo);

            //支付配置参数详情
            for (AddInfoMechartPayParaAttrBo attrBo:rulePayParaList) {
                PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
                // Copies same-named properties from the request item first, so the parent id and
                // creation time set afterwards replace anything the copy put there.
                BeanUtils.copyProperties(attrBo,attrPo);
                attrPo.setPayParaId(createPayParaInfo);
                attrPo.setCreateTime(new Date());
                payParaInfoAttrAtomService.createPayParaInfoAttr(attrPo);
            }

            //商户支付方式关系
            for (AddInfoMechartPayMethodBo meBo:payMethodList) {
                MerchantPayMethodRelPo mPo = new MerchantPayMethodRelPo();
                mPo.setPaymentInsId(Long.valueOf(paymentInsId));
                mPo.setMerchantId(merchantId);
                // This parse already succeeded during the validation step, so a format failure
                // cannot first appear here.
                mPo.setPayMethod(Long.valueOf(meBo.getPayMethod()));
                mPo.setPayParaId(createPayParaInfo);
                mPo.setCreateTime(new Date());
                merchantPayMethodRelAtomService.createMerchantPayMethodRel(mPo);
            }
        }
    }

    /**
     * 校验入参是否合法
     * @param bo
     */
    private void validateArg(AddInfoMechartReqBo bo){
        //Flag状态1有效，0无效
        if(bo==null){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象不能为空");
        }
        if(bo.getMerchantName()==null || bo.getMerchantName().trim().isEmpty()){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性MerchantName不能为空");
        }
        // Flag must be non-blank and, after trimming, exactly 1 or 0.
        if(bo.getFlag()==null || bo.getFlag().trim().isEmpty()){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性Flag不能为空");
        }
        String flag = bo.getFlag();
        if(flag==null || flag.trim().isEmpty()){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性Flag不能为空");
        }
        // Compared after trim, so " 1" passes; the trimmed value is what is stored in the merchant row.
        if(!"1".equals(flag.trim()) && !"0".equals(flag.trim())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性Flag属性只能为1(有效)或者0(无效)");
        }
        List<AddInfoMechartBusiSysBo> infoBusiList = bo.getInfoBusiList();
        // A null or empty business-system list is rejected, and each entry must be non-null with a
        // non-blank busiId.
        if(infoBusiList!=null && !infoBusiList.isEmpty()){
            for (AddInfoMechartBusiSysBo busiBo : infoBusiList) {
                if(busiBo==null){
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性infoBusiList中的对象不能为空");
                }else{
                    if(busiBo.getBusiId()==null || busiBo.getBusiId().trim().isEmpty()){
                        throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性infoBusiList中的对象的属性BusiId不能为空");
                    }
                    List<String> reqWayList = busiBo.getReqWayList();
                    if(reqWayList==null){
                        // A null access-way list becomes an empty one, which addInfoMechart treats
                        // as a request to link every way configured for the system.
                        busiBo.setReqWayList(new ArrayList<>());
                    }

                }
            }
        }else{
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性infoBusiList不能为空");
        }
        List<AddInfoMechartPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();
        // At least one payment instance is required, and each must be non-null with a non-blank
        // paymentInsId.
        if(infoPaymentInsList!=null && !infoPaymentInsList.isEmpty()){
            for (AddInfoMechartPaymentInsBo paymentBo : infoPaymentInsList) {
                if(paymentBo==null){
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象不能为空");
                }else{
                    if(paymentBo.getPaymentInsId()==null || paymentBo.getPaymentInsId().trim().isEmpty()){
                        throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PaymentInsId不能为空");
                    }

                    List<AddInfoMechartPayParaAttrBo> rulePayParaList = paymentBo.getRulePayParaList();
                    if(rulePayParaList==null){
                        // A missing rule list becomes an empty one, so the validation and write
                        // loops run zero times instead of failing; an instance with no rules is
                        // still allowed.
                        rulePayParaList = new ArrayList<>();
                        paymentBo.setRulePayParaList(rulePayParaList);
                    }
                    for (AddInfoMechartPayParaAttrBo attrBo : rulePayParaList) {
                        if(attrBo==null){
                            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象不能为空");
                        }else{
                            if(attrBo.getAttrCode()==null || attrBo.getAttrCode().trim().isEmpty()){
                                throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrCode不能为空");
                            }
                            // Values are required here even though only the codes reach the
                            // payment-instance validator; the values are copied into attribute
                            // rows later.
                            if(attrBo.getAttrValue()==null || attrBo.getAttrValue().trim().isEmpty()){
                                throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrValue不能为空");
                            }
                        }
                    }

                    List<AddInfoMechartPayMethodBo> payMethodList = paymentBo.getPayMethodList();
                    // Unlike the rule list, a null method list is an error rather than being
                    // defaulted, but an empty list passes.
                    if(payMethodList==null){
                        throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList不能为空");
                    }else{
                        for (AddInfoMechartPayMethodBo methodBo : payMethodList) {
                            if(methodBo==null){
                                throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象不能为空");
                            }else{
                                if(methodBo.getPayMethod()==null || methodBo.getPayMethod().trim().isEmpty()){
                                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象的属性PayMethod不能为空");
                                }
                            }
                        }
                    }
                }
            }
        }else{
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新增商户信息服务入参bo对象属性InfoPaymentInsList不能为空");
        }
    }


}
