package com.evberia.pay.dao;

import com.evberia.pay.dao.po.BusiSystemInfoPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>通道化产品参数管理<p>
 * <p>系统管理信息</p>
 *
 */
public interface BusiSystemInfoMapper{
	
	/**
	 * 根据ID取得系统管理信息
	 * @param busiId
	 * @return
	 */
	BusiSystemInfoPO selectBusiSystemInfoByBusiId(@Param(value = "busiId")Long busiId);
	
	/**
	 * 创建系统管理信息
	 * @param systemInfoPo
	 * @return
	 */
	int crateBusiSystemInfo(BusiSystemInfoPO systemInfoPo);
	
	/**
	 * 按条件查询通道信息
	 * @param systemInfo
	 * @return
	 */
	List<BusiSystemInfoPO> queryBusiSystemInfoByCondition(BusiSystemInfoPO systemInfo);
	
	/**
	 * 按条件修改通道信息
	 * @param systemInfo
	 * @return
	 */
	int updateBusiSystemInfo(BusiSystemInfoPO systemInfo);
	
	/**
	 * 按条件删除通道信息
	 * @param systemInfo
	 * @return
	 */
	int deleteBusiSystemInfo(BusiSystemInfoPO systemInfo);
	
	/**
	 * 根据系统关联id查询系统信息集合
	 * @param ids
	 * @return
	 */
	List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList(List<Long> ids);
	
	
}
