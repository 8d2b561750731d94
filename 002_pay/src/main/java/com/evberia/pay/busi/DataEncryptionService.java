/*
 * Declares dataEncryption, which maps a DataEncryptionReqBo to a DataEncryptionRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.DataEncryptionReqBo;
import com.evberia.pay.busi.bo.DataEncryptionRspBo;

public interface DataEncryptionService {

	public DataEncryptionRspBo dataEncryption(DataEncryptionReqBo reqBo);

}
