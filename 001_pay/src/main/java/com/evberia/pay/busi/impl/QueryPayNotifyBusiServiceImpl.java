/*
 * Reports a pay order's status for polling: it looks up the pay transaction by payOrderId, then
 * the order that transaction points to, and maps the status codes of both records to FAIL, PAYING
 * or SUCCESS. A missing transaction or order gives code "8888" with a message naming the
 * payOrderId.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.QueryPayNotifyBusiService;
import com.evberia.pay.busi.bo.QueryPayNotifyBusiReqBo;
import com.evberia.pay.busi.bo.QueryPayNotifyBusiRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 轮询支付异步通知结果
 *（1）根据支付单流水ID（payOrderId）查询支付请求流水，获取内部订单流水ID；
 *（2）根据内部订单流水ID查询订单信息；
 *（3）根据订单状态返回结果：A20返回FAIL，A00返回PAYING，A10返回SUCCESS；
 */
public class QueryPayNotifyBusiServiceImpl implements QueryPayNotifyBusiService {
	
	/**
     * Order相关原子服务类
     */
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	/**
	 * 订单、支付流水关联服务
	 */
	@Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
	
	@Override
	public QueryPayNotifyBusiRspBo queryPayNotifyResult(QueryPayNotifyBusiReqBo req) throws Exception  {
		// 1.校验请求参数
		if (null == req) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "轮询支付异步通知结果业务服务入参不能为空！");
		}
		// Spring's StringUtils.isEmpty treats only null and "" as empty, so a payOrderId of spaces
		// passes this check.
		if (StringUtils.isEmpty(req.getPayOrderId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "轮询支付异步通知结果业务服务入参【payOrderId】不能为空！");
		}
		
		QueryPayNotifyBusiRspBo rsp = new QueryPayNotifyBusiRspBo();
		// 2.根据payOrderId查询支付请求流水信息
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());
		PorderPayTransAtomRspBo orderPayTrans = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
		if (orderPayTrans == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("轮询支付异步通知结果业务服务根据【payOrderId="+req.getPayOrderId()+"】查询不到支付请求信息！");
			return rsp;
		}
		
		// 3.查询porder_info,获取订单状态
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderPayTrans.getOrderId());
		if (orderInfo == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("轮询支付异步通知结果业务服务根据【payOrderId="+req.getPayOrderId()+"】查询不到订单信息！");
			return rsp;
		}
		
		// 4.判断订单状态
		String pOrderStatus = orderInfo.getOrderStatus();
		String transOrderStatus = orderPayTrans.getOrderStatus();
		// A20 on either record is checked first, then A00 on either; SUCCESS needs A10 on both
		// records. For example, order A10 with transaction A00 gives PAYING.
		if ("A20".equals(pOrderStatus) || "A20".equals(transOrderStatus)) {
			rsp.setRspCode("0000");
			rsp.setRspName("支付失败！");
			rsp.setPayStatus("FAIL");
		}else if ("A00".equals(pOrderStatus) || "A00".equals(transOrderStatus)) {
			rsp.setRspCode("0000");
			rsp.setRspName("该订单【"+req.getPayOrderId()+"】还未支付");
			rsp.setPayStatus("PAYING");
		} else if ("A10".equals(pOrderStatus) && "A10".equals(transOrderStatus)) {
			rsp.setRspCode("0000");
			rsp.setRspName("支付成功");
			rsp.setPayStatus("SUCCESS");
		}
		
		return rsp;
	}

}
