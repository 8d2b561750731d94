/*
 * Creates a payment order from a request whose content map carries the order fields. It validates
 * the map, looks up the merchant, inserts one order row and then the order's goods rows, all
 * inside one Spring transaction. The three request-level checks throw to the caller, while field
 * problems and every later exception come back as a response with code 8888. "0000" is set only
 * after the order insert and any goods insert have finished. createGoodsDetail runs after the
 * order insert because each goods row carries the order ID taken from it.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.dao.PorderDetallMapper;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.PorderDetall;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;

public class CreatePorderServiceImpl implements CreatePorderService{

    private static final Logger log = LoggerFactory.getLogger(CreatePorderServiceImpl.class);
	
	private PorderMapper porderMapper;
	
	private PorderDetallMapper porderDetallMapper;
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
	private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

	public void setPorderMapper(PorderMapper porderMapper) {
		this.porderMapper = porderMapper;
	}

	public void setPorderDetallMapper(PorderDetallMapper porderDetallMapper) {
		this.porderDetallMapper = porderDetallMapper;
	}



	/**
	 * 创建订单业务.
	 * @param createPorderReqBo
	 * @return
	 */
	@Override
	@Transactional
	public CreatePorderRspBo createPorder(CreatePorderReqBo createPorderReqBo) {
		
		String errorMsg = "";
		Long orderId = 0l;
		CreatePorderRspBo createPorderRspBo = new CreatePorderRspBo();
		
		//校验请求参数
		if(createPorderReqBo.getContentMap().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"创建订单业务参数不能为空");
		}
		if(StringUtils.isEmpty(createPorderReqBo.getBusiId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"创建订单业务系统BUSI_ID 不能为空");
		}
		if(StringUtils.isEmpty(createPorderReqBo.getIp())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"常见订单请求设备IP不能为空");
		}
		// From here on every exception is caught, returned as 8888 and its writes rolled back. That
		// includes the ResourceException for a missing merchant or a failed insert.
		try{
			
			//解析content字段
			Map<String, Object> contentMap = createPorderReqBo.getContentMap();
			// Objects.toString with a default maps a missing key and a null value alike to "",
			// which the checks below then reject.
			String outOrderId = Objects.toString(contentMap.get("outOrderId"), "");//外部订单号
			OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
			orderQueryConstructionReqBo.setBusiId(Long.parseLong(createPorderReqBo.getBusiId()));
			orderQueryConstructionReqBo.setOutOrderId(outOrderId);

			PorderPo pOrderPo = new PorderPo();
			// A busiId that is not a whole number throws NumberFormatException here and ends in
			// the catch as 8888.
			Long busiId = Long.parseLong(createPorderReqBo.getBusiId());
			String merchant_id = Objects.toString(contentMap.get("merchantId"), "");//外部商户号
			String reqWay = Objects.toString(contentMap.get("reqWay"), "");//请求来源
			String real_fee = Objects.toString(contentMap.get("realFee"), "");//订单支付金额
			String detailName = Objects.toString(contentMap.get("detailName"), "");//订单描述
			String redirectUrl = Objects.toString(contentMap.get("redirectUrl"), "");//回调地址
			String notifyUrl = Objects.toString(contentMap.get("notifyUrl"), "");//后台通知地址，异步返回支付结果
			String createIpAddress = createPorderReqBo.getIp();//创建订单请求设备IP
			String operNo = Objects.toString(contentMap.get("createOperId"), "");//创建操作员工号
			String operName = Objects.toString(contentMap.get("createOperIdName"), "");//创建操作员名字
			String orderType = Objects.toString(contentMap.get("orderType"), "");//订单类型

			 // 可为空的字段
			String outRemark = "";//外部备注
			String orderAttrValue1 = ""; //订单属性1
			String orderAttrValue2 = ""; //订单属性2
			String orderAttrValue3 = ""; //订单属性3
			String userAccount = "";//用户账号
			String userMobile = "";//用户手机号
			String provinceId = ""; //省ID
			String cityId = "";//地市ID
			String channelId = "";//渠道ID
			String districtId = "";//行政区划编码
			// For optional fields an absent key keeps "", but a key mapped to null becomes the
			// text "null" through string concatenation, e.g. {"userMobile": null} stores "null".
			if(contentMap.containsKey("userAccount")){
				userAccount = contentMap.get("userAccount")+"";
			}
			if(contentMap.containsKey("userMobile")){
				userMobile = contentMap.get("userMobile")+"";
			}
			if(contentMap.containsKey("province")){
				provinceId = contentMap.get("province")+"";
			}
			if(contentMap.containsKey("city")){
				cityId = contentMap.get("city")+"";
			}
			if(contentMap.containsKey("channelId")){
				channelId = contentMap.get("channelId")+"";
			}
			if(contentMap.containsKey("district")){
				districtId = contentMap.get("district")+"";
			}
			if(contentMap.containsKey("remark")){
				outRemark = contentMap.get("remark")+"";
			}
			if(contentMap.containsKey("orderAttrValue1")){
				orderAttrValue1 = contentMap.get("orderAttrValue1")+"";
			}
			if(contentMap.containsKey("orderAttrValue2")){
				orderAttrValue2 = contentMap.get("orderAttrValue2")+"";
			}
			if(contentMap.containsKey("orderAttrValue3")){
				orderAttrValue3 = contentMap.get("orderAttrValue3")+"";
			}

			//正在新建中的状态
			String orderStatus = "A00";
			Object goods_detail = contentMap.get("goodsDetail");//获取商品详情信息
			// This parse runs before the field checks, so a missing or non-numeric merchantId
			// throws here and the response carries the exception message instead of one of the
			// errorMsg texts.
			Long merchantId = Long.parseLong(merchant_id);// 商户ID
			//请求来源字段返回判断
			if(!"2".equals(reqWay) && !"3".equals(reqWay) && !"4".equals(reqWay)
					&& !"6".equals(reqWay) && !"1".equals(reqWay) && !"5".equals(reqWay)){
				errorMsg = "req_way数据不正确";
			}
			//外部订单号不能为空
			if(StringUtils.isEmpty(outOrderId)){
				errorMsg = "out_order_id数据不正确";
			}
			//外部商户号不能为空
			if(StringUtils.isEmpty(merchantId)){
			    errorMsg = "外部商户号不能为空";
			}
			//订单金额不能为空
			if(StringUtils.isEmpty(real_fee)){
				errorMsg = "real_fee数据不正确";
			}
			//订单描述不能为空
			if(StringUtils.isEmpty(detailName)){
				errorMsg = "订单描述不能为空";
			}
			//回调地址校验
			if(!redirectUrl.startsWith("http://") && !redirectUrl.startsWith("https://")){
			    errorMsg = "redirect_url 回调地址不合法";
			}
			if(!notifyUrl.startsWith("http://") && !notifyUrl.startsWith("https://")){
				errorMsg = "notify_url 回调地址不合法";
			}
			if(!"01".equals(orderType)){
				errorMsg = "orderType 不正确";
			}
			
			float real_fee_value = 0;//订单支付金额
			BigDecimal totalFee = new BigDecimal(0);//订单总金额
			try {
				// The amount is parsed twice: the float only drives the positivity test, while
				// totalFee keeps the exact decimal text. Anything below 0.00001 fails, such as "0"
				// or "-5", while "0.01" passes. Text the float parser accepts but BigDecimal
				// rejects, such as "NaN", lands in the catch. These checks come last, so their
				// message wins over any earlier one.
				real_fee_value = Float.parseFloat(real_fee);
				if(real_fee_value-0<1e-5){
					errorMsg = "订单金额必须大于0";
				}
				totalFee = new BigDecimal(real_fee);
			} catch (Exception ee) {
				errorMsg = "real_fee数据不正确";
			}

			// Validation failures return 8888 without throwing and before any write, so there is
			// nothing to roll back.
			if(!"".equals(errorMsg)){
				//返回错误信息
				log.info(errorMsg+"异常信息");
				createPorderRspBo.setRspCode("8888");  //失败为8888
				createPorderRspBo.setRspName("创建订单异常 "+errorMsg);
			}else{
				//根据商户去查找商户名称
				MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
				merChantInfoPo.setMerchantId(merchantId);
				List<MerChantInfoPo> listMerchant = new ArrayList<MerChantInfoPo>();
				// The merchant is matched on merchantId alone; if several rows come back, the
				// first row's names are used.
				listMerchant = merchantInfoAtomService.queryMerChantInfoByCondition(merChantInfoPo);
				if(listMerchant.size() < 1 ){
					//没有查询出来，直接报错
				    throw new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR",
						"未查询到商户信息");
				}
				String merchantName = listMerchant.get(0).getMerchantName();
				String merchantNameAbb = listMerchant.get(0).getMerchantNameAbb();
				
				pOrderPo.setBusiId(busiId);//业务系统id  写入db
				pOrderPo.setOrderStatus(orderStatus);  //设置新建中的状态
				pOrderPo.setMerchantId(merchantId); //设置商户ID  写入db
				pOrderPo.setMerchantName(merchantName); //设置商户名称  写入db
				pOrderPo.setMerchantNameAbb(merchantNameAbb);//设置短名称  写入db
				pOrderPo.setReqWay(reqWay);//设置请求来源  写入db
				pOrderPo.setDetailName(detailName);//订单描述符
				pOrderPo.setRedirectUrl(redirectUrl);// 回调接口地址
				pOrderPo.setNotifyUrl(notifyUrl);// 后台通知地址，异步返回支付结果
				pOrderPo.setOutRemark(outRemark);// 外部备注
				pOrderPo.setOutOrderId(outOrderId); //外部订单号  写入db
				pOrderPo.setTotalFee(MoneyUtil.BigDecimal2Long(totalFee));// 订单支付金额
				pOrderPo.setCreateIpAddress(createIpAddress);//创建订单ip 写入db
				pOrderPo.setCreateOperId(operNo);//创建操作员工号  写入db
				pOrderPo.setCreateOperIdName(operName);//创建操作员名字   写入db
				pOrderPo.setOrderType(orderType);//设置订单类型 写入db
				pOrderPo.setUserAccount(userAccount);//用户账号 写入db
				pOrderPo.setUserMobile(userMobile); //用户手机号 写入db
				pOrderPo.setChannelId(channelId); //设置渠道ID
				pOrderPo.setCityId(cityId); //设置地市ID
				pOrderPo.setProvinceId(provinceId); //设置省ID
				pOrderPo.setDistrictId(districtId); //设置行政区划编码
				pOrderPo.setOrderAttrValue1(orderAttrValue1);//订单属性1
				pOrderPo.setOrderAttrValue2(orderAttrValue2);//订单属性2
				pOrderPo.setOrderAttrValue3(orderAttrValue3);//订单属性3


				Long count = porderMapper.insertPorder(pOrderPo);

				// The count is unboxed for this comparison, so a null from the mapper also ends in
				// the catch. Any count other than 1 throws, and the catch rolls the insert back.
				if(count != 1){
					log.info("订单插入失败 -------------");
					throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
						"订单插入异常");
				}

				// No code above sets orderId on pOrderPo, so this value is whatever insertPorder
				// stored on the object; the goods rows reuse it.
				orderId = pOrderPo.getOrderId();//获取订单号
				createPorderRspBo.setOrderId(orderId+"");
				createPorderRspBo.setCreateOperId(pOrderPo.getCreateOperId());
				createPorderRspBo.setMerchantId(pOrderPo.getMerchantId());
				createPorderRspBo.setOutOrderId(outOrderId);
				createPorderRspBo.setReqWay(reqWay);
				createPorderRspBo.setOutRemark(outRemark);
				createPorderRspBo.setBusiId(pOrderPo.getBusiId()+"");

				
				System.out.println("-------------------------------------------------------");
				System.out.println("插入请求订单返回的订单号为： "+orderId);
				

				JSONArray goodDetailArr = null;	//商品详情
				// A List is first serialized with Gson so fastjson can read it as an array.
				// Anything else is parsed from its string form, so a JSON array string works too.
				if(goods_detail instanceof List){
					Gson gson = new Gson();
					String str = gson.toJson(goods_detail);
					goodDetailArr = JSONObject.parseArray(str);
				}else {
					goodDetailArr = JSONObject.parseArray(String.valueOf(goods_detail));
				}


				// Goods rows are written only when goodsDetail is present and parses to a
				// non-empty array; otherwise the order succeeds with no goods.
				if(goods_detail !=null && goodDetailArr != null && goodDetailArr.size()>0){
					//创建商品详情信息
					createGoodsDetail(goods_detail,busiId,orderId,merchant_id);
				}else{
					log.info("未检测到商品的信息");
				}
				//成功
				createPorderRspBo.setRspCode("0000");  //成功为0000
			}

		}catch(Exception e){
			e.printStackTrace();
			// Marking rollback-only undoes the order row even though no exception leaves the
			// method. It needs an active transaction, so a call that bypasses the @Transactional
			// proxy makes currentTransactionStatus throw from inside this catch.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			log.info("创建订单异常 "+ e.getMessage());
			// Response fields set before the failure stay filled. If the goods insert fails, the
			// reply still holds the orderId of the order row that was just rolled back.
			createPorderRspBo.setRspCode("8888");  //失败为8888
			createPorderRspBo.setRspName("创建订单异常 "+e.getMessage());
		}
		
		return createPorderRspBo;
	}


	/**
	 * 创建商品信息
	 * @param goods_detail
	 * @param busiId
	 * @param orderId
	 * @param merchant_id
	 * @throws Exception
	 */
	private void  createGoodsDetail(Object goods_detail, Long busiId, Long orderId, String merchant_id) throws Exception{
		// This runs after the order row is written, so a bad entry gives 8888 and that row is
		// rolled back. All entries are parsed before the single batch insert, so one bad entry
		// stores no goods at all.
		JSONArray goodDetailArr;//商品详情

		List<PorderDetall> goodsDetaiList = new ArrayList<PorderDetall>();
		//解析商品信息，添加到list中
		if(goods_detail instanceof List){
			Gson gson = new Gson();
			String str = gson.toJson(goods_detail);
			goodDetailArr = JSONObject.parseArray(str);
		}else {
			goodDetailArr = JSONObject.parseArray(goods_detail.toString());
		}
		for(int i=0 ;i<goodDetailArr.size();i++){
			JSONObject goodsDetail = goodDetailArr.getJSONObject(i);//依次获取数组中的值
			PorderDetall porderDetail = new PorderDetall();
			porderDetail.setBusiId(busiId);
			porderDetail.setOrderId(orderId);
			porderDetail.setMerchantId(Long.valueOf(merchant_id));
			porderDetail.setGoodsName(goodsDetail.getString("goodsName"));//商品名称
			porderDetail.setGoodsId(goodsDetail.getString("goodsId"));//商品ID
			// goodsNum and goodsPrice are read as strings. A missing goodsNum makes parseInt fail,
			// and a missing goodsPrice makes the BigDecimal constructor fail; either one aborts
			// the whole order.
			porderDetail.setGoodsNum(Integer.parseInt(goodsDetail.getString("goodsNum")));//商品数量
			porderDetail.setGoodsPrice(MoneyUtil.BigDecimal2Long(new BigDecimal(goodsDetail.getString("goodsPrice"))));//商品单价
			//商品总价 = 单价 × 数量
			porderDetail.setGoodsFee(new BigDecimal(porderDetail.getGoodsPrice())
					.multiply(new BigDecimal(porderDetail.getGoodsNum())).longValue());
			goodsDetaiList.add(porderDetail);
		}
		porderDetallMapper.insertPorderDetall(goodsDetaiList);
	}
	
	
	
}
