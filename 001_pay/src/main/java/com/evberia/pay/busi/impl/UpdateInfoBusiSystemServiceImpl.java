/*
 * Updates a business system's record and replaces its whole set of cashier-template relations
 * inside one Spring transaction, then reads the record back as the response. updateInfoBusiSystem
 * first runs validateArg, which throws ResourceException on malformed input. It then confirms that
 * each requested template exists and returns code 8888 before any write if one is missing. Next it
 * writes the system row, with fresh RSA keys and a sign key from genKey when asked, deletes the
 * old relations and inserts the new ones. If the read-back finds nothing, the transaction is
 * marked rollback-only and 8888 is returned; otherwise 0000 comes back with the stored values.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.UpdateInfoBusiSystemService;
import com.evberia.pay.busi.bo.UpdateInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.req.UpdateInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateInfoBusiSystemRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.evberia.pay.util.RsaEncodeUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * @ClassName UpdateInfoBusiSystemServiceImpl
 * @Description 更新业务系统信息业务组件实现
 */
public class UpdateInfoBusiSystemServiceImpl implements UpdateInfoBusiSystemService {
    private static final Logger log = LoggerFactory.getLogger(UpdateInfoBusiSystemServiceImpl.class);

    /**
     * The three atom services are injected by Spring and do every read and write; this class holds
     * no other state.
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    /**
     * 处理流程：
     * 1.根据业务系统ID更新业务系统信息
     * 2.根据业务系统ID删除业务系统收银台关系
     * 3.插入业务系统收银台模板关系
     * 4.根据业务系统ID查询业务系统配置信息
     * 5.返回结果
     */
    @Override
    @Transactional
    public UpdateInfoBusiSystemRspBo updateInfoBusiSystem(UpdateInfoBusiSystemReqBo bo) {
        log.info("更新业务系统信息入参：" + bo);
        validateArg(bo);
        UpdateInfoBusiSystemRspBo retBo = new UpdateInfoBusiSystemRspBo();
        // The trimmed id is parsed again for each PO below, so " 12 " and "12" address the same
        // system.
        String busiId = bo.getBusiId().trim();
        //先校验所有模板是否存在，不存在时在任何更新之前返回错误结果
        for (UpdateInfoBusiSystemReqAndTempBo preBo : bo.getReqAndTempList()) {
            CashierTemplatePo preTmpPo = new CashierTemplatePo();
            preTmpPo.setCashierTemplate(Long.valueOf(preBo.getCashierTemplate()));
            if (cashierTemplateAtomService.queryCashierTemplateByCondition(preTmpPo).isEmpty()) {
                retBo.setRspCode("8888");
                retBo.setRspName("模板" + preBo.getCashierTemplate() + "不存在");
                return retBo;
            }
        }
        //1.根据业务系统ID更新业务系统信息
        BusiSystemInfoPO busiSystemInfoPo = new BusiSystemInfoPO();
        // Spring's BeanUtils copies only properties whose names match and whose types are
        // assignable, so the request's String busiId does not reach the PO's Long field and is set
        // explicitly below.
        BeanUtils.copyProperties(bo, busiSystemInfoPo);
        // Validation only checks that busiId is non-blank. A value that is not numeric throws
        // NumberFormatException here.
        busiSystemInfoPo.setBusiId(Long.valueOf(busiId));
        busiSystemInfoPo.setUpdateTime(new Date());
        // Only the exact value "1" after trimming triggers regeneration; null or any other value
        // leaves genKey uncalled and the three key fields unset here.
        if (bo.getIsNeedUpdateRsa() != null && "1".equals(bo.getIsNeedUpdateRsa().trim())) {//如果需要重新生成私钥，公钥和签名串
            Map<String, String> map = genKey();
            busiSystemInfoPo.setRsaPrivateKey(map.get("private"));
            busiSystemInfoPo.setRsaPublicKey(map.get("public"));
            busiSystemInfoPo.setSignKey(map.get("signKey"));
        }
        busiSystemInfoAtomService.updateBusiSystemInfo(busiSystemInfoPo);//更新
        //2.根据业务系统ID删除业务系统收银台关系
        RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
        qryRelBusiPo.setBusiId(Long.valueOf(busiId));
        // Deleting before inserting makes the request list the complete new set: a relation
        // missing from the list is gone afterwards, and each list entry, repeats included, leads
        // to one create call.
        relBusiCashierAtomService.deleteRelBusiCashierByBusiId(qryRelBusiPo);
        //3.插入业务系统收银台模板关系
        List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList = bo.getReqAndTempList();
        // The relations were deleted above, so this list replaces them all. Templates are checked
        // before step 1, so a missing template normally returns 8888 before any change is made.
        for (UpdateInfoBusiSystemReqAndTempBo uBo : reqAndTempList) {
            //首先查询模板是否存在，如果不存在返回错误结果
            CashierTemplatePo qryTmpPo = new CashierTemplatePo();
            qryTmpPo.setCashierTemplate(Long.valueOf(uBo.getCashierTemplate()));
            List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryTmpPo);
            if (queryCashierTemplateByCondition.isEmpty()) {
                retBo.setRspCode("8888");
                retBo.setRspName("模板" + uBo.getCashierTemplate() + "不存在");
                return retBo;
            }
            RelBusiCashierPo createPo = new RelBusiCashierPo();
            // Copies the matching fields such as reqWay from the entry; cashierTemplate is a
            // String on the entry, so, as with busiId, it is parsed and set as a Long on the next
            // line.
            BeanUtils.copyProperties(uBo, createPo);
            createPo.setCashierTemplate(Long.valueOf(uBo.getCashierTemplate()));
            createPo.setBusiId(Long.valueOf(busiId));
            relBusiCashierAtomService.createRelBusiCashier(createPo);
        }
        //4.根据业务系统ID查询业务系统配置信息
        BusiSystemInfoPO busiSystemInfoQryPo = new BusiSystemInfoPO();
        busiSystemInfoQryPo.setBusiId(Long.valueOf(busiId));
        // The row is read back rather than echoing the PO, so the response shows what is stored,
        // including any regenerated key fields.
        List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoQryPo);
        if (queryBusiSystemInfoByCondition == null || queryBusiSystemInfoByCondition.isEmpty()) {
            // The update and the relation rewrite have already run inside this method's
            // transaction; marking it rollback-only undoes them while still letting a normal 8888
            // response return instead of an exception. currentTransactionStatus needs an active
            // Spring-managed transaction.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            retBo.setRspCode("8888");
            retBo.setRspName("业务系统" + busiId + "不存在");
            return retBo;
        }
        //5.设置返回结果
        BeanUtils.copyProperties(queryBusiSystemInfoByCondition.get(0), retBo);
        retBo.setBusiId(queryBusiSystemInfoByCondition.get(0).getBusiId() + "");
        retBo.setRspCode("0000");
        retBo.setRspName("更新业务系统成功！");
        return retBo;
    }

    /**
     * Returns the map from RsaEncodeUtil.generateRSAKeys, which the caller reads under "private"
     * and "public", plus a 32-character random "signKey". A missing RSA algorithm becomes a
     * ResourceException, raised before updateBusiSystemInfo, so no row has been written yet.
     */
    private Map<String, String> genKey() {
        Map<String, String> map = new HashMap<>();
        try {
            map = RsaEncodeUtil.generateRSAKeys();
        } catch (NoSuchAlgorithmException e) {
            log.error("更新业务系统信息-生成私钥，公钥和签名串异常：" + e);
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新业务系统信息-生成私钥，公钥和签名串异常");
        }
        map.put("signKey", RsaEncodeUtil.getRandomStringByLength(32));
        return map;
    }

    /**
     * Every rule failure throws ResourceException with code RSP_CODE_PARA_NOT_NULL, unlike the
     * template check in the caller, which returns a response code; blank means empty after
     * trimming.
     */
    private void validateArg(UpdateInfoBusiSystemReqBo bo) {
        //入参必须不为空
        if (bo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象不能为空");
        }
        //必须具备属性BusiId
        if (bo.getBusiId() == null || bo.getBusiId().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性BusiId不能为空");
        }

        //必须具备属性BusiName
        if (bo.getBusiName() == null || bo.getBusiName().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性BusiName不能为空");
        }

        //必须具备属性State
        if (bo.getState() == null || bo.getState().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性State不能为空");
        }

        //属性State必须为1或-1或0
        if (!("1".equals(bo.getState().trim()) || "-1".equals(bo.getState().trim()) || "0".equals(bo.getState().trim()))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性State必须为1，-1或者0");
        }


        //必须具备属性ReqAndTempList
        List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList = bo.getReqAndTempList();
        if (reqAndTempList == null || reqAndTempList.isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList不能为空");
        }
        //ReqAndTempList中的对象属性ReqWay和CashierTemplate不能为空
        for (UpdateInfoBusiSystemReqAndTempBo tmpBo : reqAndTempList) {
            if (tmpBo == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList中的对象不能为空");
            }
            if (tmpBo.getReqWay() == null || tmpBo.getReqWay().trim().isEmpty()) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性ReqWay不能为空");
            }
            if (tmpBo.getCashierTemplate() == null || tmpBo.getCashierTemplate().trim().isEmpty()) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性CashierTemplate不能为空");
            }
        }
    }
}
