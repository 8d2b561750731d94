/*
 * Reply that adds one encrypted-data string.
 */
package com.evberia.pay.busi.bo;

public class DataEncryptionRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 358203477656981286L;

    /**
     * The field is public, so code can read or assign it without going through the accessors.
     */
    public String encrypData;

    public String getEncrypData() {
        return encrypData;
    }

    public void setEncrypData(String encrypData) {
        this.encrypData = encrypData;
    }
}
