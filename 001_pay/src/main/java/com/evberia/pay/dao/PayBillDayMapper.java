/*
 * Declares writes of daily reconciliation bills, singly or as a list bound to the name bills, and
 * a count filtered by system id, bill date string and a status list.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PayBillDayPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayBillDayMapper{
	
	//插入对账信息
	int insertCheckBill(@Param(value="bills")List<PayBillDayPo> billlist);

	//统计对账的个数
	int countReconcile(@Param(value = "busiId") Long sysid,@Param(value = "billDate") String billdate,@Param(value = "status") List<String> status);
	
	
	/**
	 * 新增
	 */
	public int insert(PayBillDayPo model) throws Exception;
	
}
