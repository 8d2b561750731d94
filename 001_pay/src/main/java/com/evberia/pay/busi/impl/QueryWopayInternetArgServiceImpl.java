/*
 * Builds the signed request fields and post URL for a Wopay internet payment of one stored order.
 * executeAndGetArg validates the request and fills fixed message values through setNormValue. It
 * then picks the callback URL from either the ability switch or the caller's address, loads the
 * order, and fetches the merchant's payment parameters, which sortPara flattens into a
 * code-to-value map. It records a pay transaction whose returned id becomes the order number, then
 * signs the filled fields with a merchant certificate read from the classpath. Business failures
 * come back with rsp code 8888, while input validation errors are thrown.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.QueryWopayInternetArgService;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.req.QueryWopayInternetArgReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.busi.bo.rsp.QueryWopayInternetArgBo;
import com.evberia.pay.busi.bo.rsp.QueryWopayInternetArgRspBo;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.util.PropertiesUtil;
import com.evberia.pay.util.WopayUtil;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryWopayInternetArgServiceImpl implements QueryWopayInternetArgService {
	private static final Logger log = LoggerFactory.getLogger(QueryWopayInternetArgServiceImpl.class);

	@Autowired
	private PorderMapper porderMapper;

	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 * Returns argBo with code 0000 only when every step succeeds. Each early return or caught
	 * exception yields 8888 with no argBo, while a ResourceException from validateArg is raised
	 * before the try and reaches the caller.
	 */
	@Override
	public QueryWopayInternetArgRspBo executeAndGetArg(QueryWopayInternetArgReqBo bo) {
		log.info("沃支付 互联网方式入参获取服务 入参：" + bo);
		// 参数验证
		this.validateArg(bo);
		QueryWopayInternetArgRspBo retBo = new QueryWopayInternetArgRspBo();
		QueryWopayInternetArgBo argBo = new QueryWopayInternetArgBo();
		setNormValue(argBo);
		// 开关为1时AddStr可以为空
		String addr = bo.getAddStr() == null ? null : bo.getAddStr().trim();
		// 设置回调地址
		if("1".equals(payPropertiesVo.getAbilitySwitch())) {
			// With the switch on, the callback comes from the environment property and AddStr is
			// not used.
			argBo.setCallbackUrl(PropertiesUtil.getEnvProp("wopay.internet.ability.callbackUrl"));
		}else {
			// Reaching this branch means validateArg has checked that AddStr is non-blank, so addr
			// is not null; the slash test avoids a doubled or missing separator, e.g. "base/" and
			// "base" both give "base/rest/wopay/wopayInternetCallBack".
			if (addr.endsWith("/")) {
				argBo.setCallbackUrl(bo.getAddStr().trim() + "rest/wopay/wopayInternetCallBack");
			} else {
				argBo.setCallbackUrl(bo.getAddStr().trim() + "/rest/wopay/wopayInternetCallBack");
			}
		}
		try {
			// This parse cannot fail, because validateArg already proved the trimmed OrderId
			// numeric.
			Long orderId = Long.valueOf(bo.getOrderId().trim());
			PorderPo orderPo = porderMapper.selectPorderByOrderId(orderId);
			if (orderPo == null) {
				retBo.setRspCode("8888");
				retBo.setRspName("该订单不存在");
				return retBo;
			}
			// 根据订单id查询商户编码merchantId 商品详情goodsName
			Long merchantId = orderPo.getMerchantId();
			String goodsName = orderPo.getDetailName();
			// 将orderPO的total_fee转成分
			if (orderPo.getTotalFee() == null) {
				retBo.setRspCode("8888");
				retBo.setRspName("该订单totalFee字段为空，无法支付");
				return retBo;
			}
			// If LongToBigDecimal yields 12.34, multiplying by 100 gives 1234; longValue drops any
			// fraction left after scaling.
			Long amount = MoneyUtil.LongToBigDecimal(orderPo.getTotalFee()).multiply(new BigDecimal(100)).longValue();
			// 根据商户编码merchantId查询Pmc取得配置参数
			QueryCashierInfoPayParaAttrReqBo queryPayParaBo = new QueryCashierInfoPayParaAttrReqBo();
			queryPayParaBo.setMerchantId(merchantId + "");
			queryPayParaBo.setPayMethod(bo.getPayMethod().trim());
			QueryCashierInfoPayParaAttrRspBo queryPayParaAttr = queryCashierInfoPayParaAttrService
					.queryPayParaAttr(queryPayParaBo);
			// Only code 8888 from the parameter lookup aborts; any other code falls through to use
			// its attribute list, and a null list then throws inside the try.
			if ("8888".equals(queryPayParaAttr.getRspCode())) {
				retBo.setRspCode("8888");
				retBo.setRspName(queryPayParaAttr.getRspName());
				return retBo;
			}
			// 对入参进行处理
			Map<String, String> sortPara = sortPara(queryPayParaAttr.getInfoPayParaAttrList());
			// 生成订单流水信息
			PorderPayTransAtomReqBo cOrderTrans = new PorderPayTransAtomReqBo();
			cOrderTrans.setOrderId(orderId);
			cOrderTrans.setBusiId(orderPo.getBusiId());
			cOrderTrans.setMerchantId(merchantId);
			cOrderTrans.setPayMethod(Long.valueOf(bo.getPayMethod().trim()));
			cOrderTrans.setPayFee(orderPo.getTotalFee());
			cOrderTrans.setOrderStatus("A00");
			// The transaction is recorded before the certificate is read and the fields are
			// signed, so a later failure in this block still leaves the record; the returned
			// string is the order number sent in argBo.
			String createOrderPayTrans = porderPayTransAtomService.createOrderPayTrans(cOrderTrans);
			argBo.setAmount(amount.intValue());
			argBo.setGoodsName(goodsName);
			argBo.setOrderNo(createOrderPayTrans);
			// merNo, merSignDir and merSignKey are looked up by attribute code, and a code absent
			// from the parameters gives null.
			argBo.setMerNo(sortPara.get("merNo"));
			// 获取证书的io流
			FileInputStream fis = new FileInputStream(QueryWopayInternetArgServiceImpl.class.getClassLoader()
					.getResource(sortPara.get("merSignDir")).getFile());
			// getResource returns null when merSignDir names no classpath entry, and the resulting
			// NullPointerException ends in the catch as 8888; the loop copies the whole file in
			// 4096-byte chunks until read returns -1.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len = -1;
			while ((len = fis.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			fis.close();
			String pincode = sortPara.get("merSignKey");
			// Signing runs after every other argBo field is set and before signMsg is stored, so
			// the signature covers amount, order number, merchant, callback and the fixed values
			// but not itself; changes made to argBo after this line are not signed.
			String signMsg = WopayUtil.merSign(WopayUtil.obj2Map(argBo), argBo.getSignType(), false,
					baos.toByteArray(), pincode);
			baos.close();
			argBo.setSignMsg(signMsg);
			// Because setNormValue fixes charSet to UTF-8, the URL ends in "?reqcharset=UTF-8".
			String postUrl = PropertiesUtil.getEnvProp("wopay.internet.payUrl") + "?reqcharset=" + argBo.getCharSet();
			retBo.setPostUrl(postUrl);
			log.info("沃支付 互联网方式入参 获取服务 出参对象" + retBo);
			log.info(retBo.toString());
		} catch (Exception e) {
			log.error("沃支付 互联网方式入参获取服务异常" + e);
			retBo.setRspCode("8888");
			retBo.setRspName("沃支付 互联网方式入参获取服务异常");
			return retBo;
		}
		retBo.setArgBo(argBo);
		retBo.setRspCode("0000");
		retBo.setRspName("沃支付互联网方式入参查询成功");
		return retBo;
	}

	/**
	 * 将参数属性列表转为attrCode到attrValue的映射
	 */
	private Map<String, String> sortPara(List<PayParaInfoAttrBo> infoPayParaAttrList) {
		// When attrCode entries repeat, the last one in list order wins.
		Map<String, String> retMap = new HashMap<String, String>();
		for (PayParaInfoAttrBo bo : infoPayParaAttrList) {
			retMap.put(bo.getAttrCode(), bo.getAttrValue());
		}
		return retMap;

	}

	/**
	 * 设置固定的报文参数值及订单日期、请求时间。
	 */
	private void setNormValue(QueryWopayInternetArgBo argBo) {
		// orderDate and reqTime are taken from the current time in the JVM default zone, formatted
		// as yyyyMMdd and yyyyMMddHHmmss.
		argBo.setInterfaceVersion("2.0.0.0");
		argBo.setTranType("20101");
		argBo.setOrderDate(new DateTime().toString("yyyyMMdd"));
		argBo.setCharSet("UTF-8");
		argBo.setTradeMode("0001");
		argBo.setReqTime(new DateTime().toString("yyyyMMddHHmmss"));
		argBo.setRespMode("3");
		argBo.setSignType("RSA_SHA256");
		argBo.setExpireTime("1c");
	}

	/**
	 * 沃支付互联网方式入参获取服务入参验证
	 */
	private void validateArg(QueryWopayInternetArgReqBo bo) {
		// Checks run in order: null object, blank OrderId, blank PayMethod, AddStr unless the
		// switch is 1, then numeric parsing, and the first failure is thrown.
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 互联网方式入参获取服务入参bo对象不能为空");
		}
		if (bo.getOrderId() == null || bo.getOrderId().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 互联网方式入参获取服务入参bo对象的属性OrderId不能为空");
		}
		if (bo.getPayMethod() == null || bo.getPayMethod().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 互联网方式入参获取服务入参bo对象的属性PayMethod不能为空");
		}
		// 开关为1时不验证AddStr
		if(!"1".equals(payPropertiesVo.getAbilitySwitch())) {
			if (bo.getAddStr() == null || bo.getAddStr().trim().isEmpty()) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 互联网方式入参获取服务入参bo对象的属性AddStr不能为空");
			}
		}
		// Trimmed values must parse as long, e.g. " 42 " passes but "4a" raises
		// NumberFormatException, which is rethrown as ResourceException.
		try {
			Long.valueOf(bo.getOrderId().trim());
			Long.valueOf(bo.getPayMethod().trim());
		} catch (NumberFormatException e) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 互联网方式入参获取服务入参bo对象的属性PayMethod和order必须为数字");
		}
	}
}
