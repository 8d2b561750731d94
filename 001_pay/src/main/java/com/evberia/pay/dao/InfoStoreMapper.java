/*
 * Declares create, update, delete and list query of store info, each taking one InfoStorePo as the
 * row or the filter.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.InfoStorePo;

import java.util.List;

public interface InfoStoreMapper {

	public int createInfoStorePo(InfoStorePo infoStorePo);
	
	public int updateInfoStorePo(InfoStorePo infoStorePo);

	public int delteInfoStorePo(InfoStorePo infoStorePo);

	public List<InfoStorePo> queryInfoStorePo(InfoStorePo infoStorePo);

}
