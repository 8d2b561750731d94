/*
 * Records one daily reconciliation entry by copying the request's non-null fields by name onto a
 * new PayBillDayPo and inserting it through PayBillDayMapper. Insert failures are rethrown as
 * ResourceException with code 8888.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcCreatePayBillDayBusiService;
import com.evberia.pay.busi.bo.CreatePayBillDayReqBO;
import com.evberia.pay.dao.PayBillDayMapper;
import com.evberia.pay.dao.po.PayBillDayPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.lang.reflect.Field;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ReflectionUtils;

/**
 * 创建日临时对账记录
 */
@Service
public class PmcCreatePayBillDayBusiServiceImpl implements PmcCreatePayBillDayBusiService {

    @Autowired
    private PayBillDayMapper payBillDayMapper;

    @Override
    public void createPayBillDay(CreatePayBillDayReqBO createPayBillDayReqBO) {
        PayBillDayPo paybillDayPO = new PayBillDayPo();
        copyProperties(createPayBillDayReqBO,paybillDayPO);
        // A null billDate is left unset, since neither this line nor the copy writes null values.
        if (createPayBillDayReqBO.getBillDate() != null){
            paybillDayPO.setBillDate(createPayBillDayReqBO.getBillDate());
        }
        // Only the insert is wrapped, so errors from the reflective copy above propagate
        // unchanged.
        try{
            payBillDayMapper.insert(paybillDayPO);
        }catch(Exception e){
            e.printStackTrace();
            throw new ResourceException("8888","创建日临时对账记录异常："+e.getMessage());
        }
    }

    // 按同名字段复制非空值，跳过 serialVersionUID
    private void copyProperties(Object source,Object target){
        // getDeclaredFields covers only fields declared on the request class itself, not inherited
        // ones, while findField below searches the target's whole class hierarchy.
        Field[] fields = source.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            if("serialVersionUID".equals(field.getName())){
                continue;
            }
            Object fieldValue = null;
            try {
                fieldValue = field.get(source);
            } catch (IllegalAccessException e) {
                continue;
            }
            // Null values are skipped, so the target keeps its default for those fields.
            if(null==fieldValue){
                continue;
            }
            // A source field with no same-named target field is dropped without notice, and a
            // same-named field of an incompatible type makes setField throw.
            Field targetField = ReflectionUtils.findField(target.getClass(), field.getName());
            if (targetField != null) {
                targetField.setAccessible(true);
                ReflectionUtils.setField(targetField,target,fieldValue);
            }
        }
    }

}
