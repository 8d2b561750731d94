/*
 * Builds a bill date in yyyyMMdd form for order-data migration. migratingData stamps today's date
 * and passes it on. dealMigratingData falls back to yesterday's date, from getTime, only when it
 * receives no request or an empty date.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.busi.GenerateReconciliationBusiService;
import com.evberia.pay.busi.bo.MigratingDataReqBo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateReconciliationBusiServiceImpl implements GenerateReconciliationBusiService{
	
	private static final Logger log = LoggerFactory.getLogger(GenerateReconciliationBusiServiceImpl.class);
	

	
	/**
	 * The request built here always carries a non-empty date, so the yesterday fallback in
	 * dealMigratingData is never taken on this path.
	 */
	public void migratingData() {
	
		//对账时间为接口调用当天
		MigratingDataReqBo migratingDataReqBo = new MigratingDataReqBo();
		
		//外层 对账时间
		migratingDataReqBo.setBillDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		
		log.info("开始订单数据的拷贝 -------- "
				+ " 拷贝时间为："+migratingDataReqBo.getBillDate());
		
		dealMigratingData(migratingDataReqBo);
	}


	//内部处理对账方法
	public void dealMigratingData(MigratingDataReqBo migratingDataReqBo) {
		// billDate stays an empty string when a non-empty date is passed in, because only the null
		// and empty cases assign it.
		String billDate = "";
		//如果传入的找账时间为空，则默认为系统的前一天时间
		if (migratingDataReqBo== null) {
			log.info("传入的对账时间为空 ， 默认为前一天时间");
			//获取前一天账期
			billDate = getTime();
		}

		else if (StringUtils.isEmpty(migratingDataReqBo.getBillDate())) {
			log.info("传入的对账时间为空 ， 默认为前一天时间");
			//获取前一天账期
			billDate = getTime();
		}
	}
	
	
	/**
	 * getTime moves the current time back one day with Calendar before formatting. For example, a
	 * call made on any date returns the previous calendar day in yyyyMMdd form.
	 */
	public String getTime(){
		
		Calendar calendar = Calendar.getInstance();
		//先获取当前时间
		calendar.setTime(new Date()); 
		//日期往前移动一天
		calendar.add(calendar.DATE, -1); 
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		
		log.info("传入的对账时间为空 ， 默认为当天时间");
		
		//对账时间
		return  sdf.format(calendar.getTime());
	}
	
	

}
