/*
 * Declares exception-info records keyed by an Integer primary key. It has full and selective
 * insert and update variants, plus a single-record lookup by a string key.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.ManageExceptionInfoPO;

public interface ManageExceptionInfoDAO {

	int deleteByPrimaryKey(Integer id);

	int insert(ManageExceptionInfoPO record);

	int insertSelective(ManageExceptionInfoPO record);

	ManageExceptionInfoPO selectByPrimaryKey(Integer id);
	
	ManageExceptionInfoPO selectByInCodeKey(String incodekey);

	int updateByPrimaryKeySelective(ManageExceptionInfoPO record);

	int updateByPrimaryKey(ManageExceptionInfoPO record);
}
