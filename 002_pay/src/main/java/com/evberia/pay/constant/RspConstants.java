/*
 * Holds the code and display name pairs for a successful ("0000") and a failed ("8888") response.
 */
package com.evberia.pay.constant;

public class RspConstants {

    /*成功返回码*/
    public static final String RSP_CODE_SUCCESS = "0000";
    public static final String RSP_NAME_SUCCESS = "成功";


    /*失败返回码*/
    public static final String RSP_CODE_FAILUR = "8888";
    public static final String RSP_NAME_FAILUR = "失败";

}
