/*
 * Declares an implementation class that has no members of its own.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcQueryPayOrderStatusBusiService;

public class PmcQueryPayOrderStatusBusiServiceImpl implements PmcQueryPayOrderStatusBusiService {

}
