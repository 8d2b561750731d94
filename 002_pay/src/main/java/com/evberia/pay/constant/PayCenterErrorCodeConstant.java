/*
 * Holds the string failure codes the pay center returns, on top of whatever BaseRspConstants
 * defines, and each code's value is its own constant name. The codes tell apart where a call
 * failed: database access, atom service, business service or interface service, or failed checks
 * on request parameters, order creation and query conditions.
 */
package com.evberia.pay.constant;

import com.ohaotian.base.common.constant.BaseRspConstants;

/**
 * 支付中心统一失败Code
 **/
public class PayCenterErrorCodeConstant extends BaseRspConstants {

    /*
    数据库操作失败
     */
    public static final String RSP_CODE_DAO_ERROR = "RSP_CODE_DAO_ERROR";
    /*
    原子服务出错
     */
    public static final String RSP_CODE_ATOM_SERVICE_ERROR = "RSP_CODE_ATOM_SERVICE_ERROR";
    /*
   业务服务出错
    */
    public static final String RSP_CODE_BUSI_SERVICE_ERROR = "RSP_CODE_BUSI_SERVICE_ERROR";
    /*
   接口服务出错
    */
    public static final String RSP_CODE_INTFCE_SERVICE_ERROR = "RSP_CODE_INTFCE_SERVICE_ERROR";

	/*
   请求参数校验不通过
    */
    public static final String RSP_CODE_PARA_NOT_NULL = "RSP_CODE_PARA_NOT_NULL";

    /**
     * This code has no description of its own; like the others, its value is its own name.
     */
    public static final String RSP_CODE_PARA_NOT_MATCH = "RSP_CODE_PARA_NOT_MATCH";
    /*
   生成订单失败
    */
    public static final String RSP_CODE_CREATE_ORDER_FAIL = "RSP_CODE_CREATE_ORDER_FAIL";
    /*
          查询条件不能都为空
     */
    public static final String RSP_CODE_QUERY_NOT_NULL = "RSP_CODE_QUERY_NOT_NULL";




}
