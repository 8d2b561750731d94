/*
 * Declares the links between merchants and payment methods. Create, query and update go through
 * one MerchantPayMethodRelPo, and three deletes differ in which of its fields they match.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.MerchantPayMethodRelPo;

import java.util.List;

public interface MerchantPayMethodRelMapper{
	
	//创建商户与支付方式关联
	int createMerchantPayMethodRel(MerchantPayMethodRelPo marelpo);
	//查询商户与支付方式关联
	List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo merchantrelpo);
	//修改商户与支付方式关联
	int updateMerchantPayMethodRel(MerchantPayMethodRelPo marelpo);
	//按商户删除支付方式子所有支付方式
	int deleteMerchantPayMethodRel(MerchantPayMethodRelPo marelpo);
	//按支付方式子删除
	int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo marelpo);
	//精准删除
	int deleteMerchantPayMethodRelByCondition(MerchantPayMethodRelPo marelpo);
	
	
}
