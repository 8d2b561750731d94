/*
 * Reply type that carries only the inherited response code and name.
 */
package com.evberia.pay.busi.bo;

public class CreateFkMqRspBo extends BaseRspInfoBO {


    private static final long serialVersionUID = 5031302918593051563L;

}
