/*
 * Response for applying discount rules. It adds no fields, and its toString only delegates to
 * BaseBusiRspBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 描述：使用优惠规则返回实体
 */
public class PmcUseDiscountRspBO extends BaseBusiRspBO {

    private static final long serialVersionUID = -900044695832765262L;

    @Override
    public String toString() {
        return super.toString();
    }

}
