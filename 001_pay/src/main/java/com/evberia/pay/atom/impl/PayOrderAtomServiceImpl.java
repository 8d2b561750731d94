/*
 * Checks arguments and then hands order reads, updates and inserts to PorderMapper. Each public
 * method validates its input before it touches the mapper, so a rejected call never reaches the
 * database. A missing required field raises ResourceException with code RSP_CODE_PARA_NOT_NULL.
 * Creation sets the creation time itself and returns the order id found on the object after the
 * insert.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PayOrderAtomServiceImpl implements PayOrderAtomService {

	@Autowired
	private PorderMapper porderMapper;
	
	@Override
	public int update(PorderPo payOrder) {
		if(payOrder == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","订单更新参数不能为空");
		}
		if(StringUtils.isEmpty(payOrder.getOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新订单号不能为空");
		}
		return porderMapper.update(payOrder);
	}

	@Override
	public PorderPo queryPorderInfo(Long order_id) {
		// StringUtils.isEmpty on a Long is true only for null. Because that test runs first, the
		// == 0L unboxing never meets null, and an id of zero is also rejected.
		if(StringUtils.isEmpty(order_id) || order_id == 0L){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","根据order_id查询订单原子服务入参order_id不能为空");
		}

		return porderMapper.selectPorderByOrderId(order_id);
	}

	@Override
	public String createPorderInfo(PorderPo po) throws Exception {
		if(StringUtils.isEmpty(po.getBusiId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","创建订单原子服务入参busiId不能为空");
		}
		if(StringUtils.isEmpty(po.getMerchantName())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","创建订单原子服务入参merchantName不能为空");
		}
		if(StringUtils.isEmpty(po.getMerchantId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","创建订单原子服务入参merchantId不能为空");
		}
		if(StringUtils.isEmpty(po.getOrderType())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","创建订单原子服务入参orderType不能为空");
		}
		if(StringUtils.isEmpty(po.getOrderStatus())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","创建订单原子服务入参orderStatus不能为空");
		}
		if(StringUtils.isEmpty(po.getOutOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","创建订单原子服务入参outOrderId不能为空");
		}
		
		// The creation time is always set here, overwriting any value the caller put on po.
		po.setCreateTime(new Date());

		porderMapper.insertPorder(po);
		// The order id is read back from the same po after insertPorder, so the result depends on
		// the mapper filling it in.
		return String.valueOf(po.getOrderId());
	}

	
	private synchronized String genOrderId() {

		// The pattern SS pads milliseconds to at least two digits: 7 ms gives 07 and 123 ms gives
		// 123, so the timestamp part is 16 or 17 characters long.
		String datetime = new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date());
		Random random = new Random();
		// nextInt(10) yields 0..9, so the suffix is always two digits, from 10 to 19.
		int ran = random.nextInt(10) + 10;
		return datetime + ran;
	}

	@Override
	public PorderPo queryPorderByOutOrderId(String outOrderId,Long orderId) {
		// Only outOrderId is required. orderId is passed to the mapper as is, null included.
		if(StringUtils.isEmpty(outOrderId)){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","根据outOrderId查询订单原子服务入参outOrderId不能为空");
		}
		return porderMapper.selectPorderByOutOrderId(outOrderId,orderId);
	}
}
