/*
 * Stores one response record per call by passing the given object straight to the mapper's insert;
 * the returned row count is ignored.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PtransWxpayAtomService;
import com.evberia.pay.dao.PtransWxpayMapper;
import com.evberia.pay.dao.po.PtransWxpayPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * 
 * 原子服务实现类--微信支付应答报文表
 *
 */
@Service("ptransWxpayAtomService")
public class PtransWxpayAtomServiceImpl implements PtransWxpayAtomService {
	 @Autowired
	    private PtransWxpayMapper ptransWxpayMapper;

	@Override
	public void insertTransWxpay(PtransWxpayPO po) {
		ptransWxpayMapper.insert(po);
	}
	
}
