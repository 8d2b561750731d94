/*
 * Looks up the external error code for an internal one in the database, acting as the loader
 * behind a string-valued cache interface. The DAO arrives through the setter rather than by
 * annotation.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.dao.ManageExceptionInfoDAO;
import com.evberia.pay.dao.po.ManageExceptionInfoPO;
import com.ohaotian.base.cache.CacheExecuterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.BadSqlGrammarException;

/**
 * 清算异常信息同步缓存
 */

public class ManageExceptionInfoService implements CacheExecuterService<String> {
    /**
     * 日志记录
     */
    private static final Logger log = LoggerFactory.getLogger(ManageExceptionInfoService.class);
    /**
     * Read once at construction, so a later change to the log level does not turn the debug line
     * below on or off.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();  
    private ManageExceptionInfoDAO manageExceptionInfoDAO ;
    
    public void setManageExceptionInfoDAO(ManageExceptionInfoDAO manageExceptionInfoDAO) {
		this.manageExceptionInfoDAO = manageExceptionInfoDAO;
	}
    /**
     * 根据内部异常码查询对外异常码
     */
    @Override
    public String getParamFromDb(String... key) {
    	 // If the lookup throws, the exception is printed and then passed on to the caller
    	 // as an unchecked exception.
    	 ManageExceptionInfoPO exinfo = new ManageExceptionInfoPO();
        	try {
	    		// Only key[0] is used. An empty key array, or a DAO that was never set, fails here
	    		// and comes out wrapped in a RuntimeException.
	    		exinfo = manageExceptionInfoDAO.selectByInCodeKey(key[0]);
	    	} catch (BadSqlGrammarException e1) {
	            e1.printStackTrace();
	            throw e1;
	        } catch (Exception e) {
	            e.printStackTrace();
	            throw new RuntimeException(e);
	        }
	        if (isDebugEnabled) {
	        	log.debug("清算中心异常码为"+exinfo);
	        }
	        // A key with no matching row yields null rather than an exception.
	        return exinfo==null?null:exinfo.getOuterCode();
    }

}
