/*
 * Gathers, as string constants, the names of message topics, their paired identifiers and their
 * tags, one group per business event described in the group's comment. Every topic except
 * ORDER_PAY_NOTIFY_TOPIC has a matching _CID. PAY_NOTIFY, PMCREFUND_NOTIFY and PMCFK_NOTIFY also
 * carry a _PID, while the last group has a _PID but no _CID. Each _TOPIC, _CID and _PID value
 * repeats its own constant name, except in the last group. All are compile-time constants, so Java
 * inlines them into callers, and a changed value takes effect there only after those callers are
 * recompiled.
 */
package com.evberia.pay.constant;

public class CpTopicConstant {
    //标签
    public static final String TAG = "*";
    /**
     * Unlike TAG, which is a lone asterisk, these two hold plain text, 123 and abc, equal to the
     * end of their constant names.
     */
    public static final String TAG123 = "123";
    public static final String TAGabc = "abc";

    // topic--CP环节通知模块（报表相关）
    public static final String CP_EXPORT_TOPIC = "CP_EXPORT_TOPIC";
    public static final String CP_EXPORT_CID = "CP_EXPORT_CID";

    //topic--大众卡关闭任务通知CP任务表
    public static final String CP_TASK_ORDER_TOPIC = "CP_TASK_ORDER_TOPIC";
    public static final String CP_TASK_ORDER_CID = "CP_TASK_ORDER_CID";

    //topic--发票明细
    public static final String CP_INVOICE_DETAIL_ORDER_TOPIC = "CP_INVOICE_DETAIL_ORDER_TOPIC";
    public static final String CP_INVOICE_DETAIL_ORDER_CID = "CP_INVOICE_DETAIL_ORDER_CID";

    //topic--发票邮寄确认
    public static final String CP_EMS_ORDER_CONFIRM_TOPIC = "CP_EMS_ORDER_CONFIRM_TOPIC";
    public static final String CP_EMS_ORDER_CONFIRM_CID = "CP_EMS_ORDER_CONFIRM_CID";

    //topic--EMS入库确认通知回调接口
    public static final String NOTIFY_INSTOCK_CALL_TOPIC = "NOTIFY_INSTOCK_CALL_TOPIC";
    public static final String NOTIFY_INSTOCK_CALL_CID = "NOTIFY_INSTOCK_CALL_CID";

    //topic--EMS入库确认通知回调接口（全业务自动白卡确认）
    public static final String CP_WHOLE_WHITE_TOPIC = "CP_WHOLE_WHITE_TOPIC";
    public static final String CP_WHOLE_WHITE_CID = "CP_WHOLE_WHITE_CID";

    // topic--CP环节通知模块（开卡日志生成，业务结束插入日志）
    public static final String CP_INTER_RECORD_TOPIC = "CP_INTER_RECORD_TOPIC";
    public static final String CP_INTER_RECORD_CID = "CP_INTER_RECORD_CID";

    // topic--CP环节通知模块（来至es&o自动转人工时的通知，账号开户）
    public static final String IM_ESO_AND_M2M_TOPIC = "IM_ESO_AND_M2M_TOPIC";
    public static final String IM_ESO_AND_M2M_CID = "IM_ESO_AND_M2M_CID";
    /**
     * The tag values drop the _TAG suffix, so the text carried is IM_ESO or IM_M2M, not the
     * constant name.
     */
    public static final String IM_ESO_TAG = "IM_ESO";
    public static final String IM_M2M_TAG = "IM_M2M";

    // topic--java代码转移到oracle存储过程
    public static final String CP_JAVA_CARD_TOPIC = "CP_JAVA_CARD_TOPIC";
    public static final String CP_JAVA_CARD_CID = "CP_JAVA_CARD_CID";

    // topic--关闭EMS任务
    public static final String CARD_SEND_CLOSE_TOPIC = "CARD_SEND_CLOSE_TOPIC";
    public static final String CARD_SEND_CLOSE_CID = "CARD_SEND_CLOSE_CID";

    // topic--创建发货任务(白卡回收后)
    public static final String CP_CREATE_TASK_TOPIC = "CP_CREATE_TASK_TOPIC";
    public static final String CP_CREATE_TASK_CID = "CP_CREATE_TASK_CID";

    // topic--创建发货任务(白卡异址复核审批通过后)
    public static final String CP_WHITE_CARD_YZ_TOPIC = "CP_WHITE_CARD_YZ_TOPIC";
    public static final String CP_WHITE_CARD_YZ_CID = "CP_WHITE_CARD_YZ_CID";

    // topic--不需要发邮件
    public static final String CP_SEND_NO_EMAIL_TOPIC = "CP_SEND_NO_EMAIL_TOPIC";
    public static final String CP_SEND_NO_EMAIL_CID = "CP_SEND_NO_EMAIL_CID";

    // topic--订单支付完成通知（实体卡）
    public static final String CP_IM_PO_RECEIPT_TOPIC = "CP_IM_PO_RECEIPT_TOPIC";
    public static final String CP_IM_PO_RECEIPT_CID = "CP_IM_PO_RECEIPT_CID";

    // topic--订单支付完成通知（eSIM）
    public static final String IM_ESIM_RECEIPT_TOPIC = "IM_ESIM_RECEIPT_TOPIC";
    public static final String IM_ESIM_RECEIPT_CID = "IM_ESIM_RECEIPT_CID";
    /**
     * As with the IM tags above, the value is IM_ESIM_RECEIPT, without the _TAG suffix.
     */
    public static final String IM_ESIM_RECEIPT_TAG = "IM_ESIM_RECEIPT";

    // topic--订单预处理(确认)
    public static final String IM_ORDER_AFFIRM_TOPIC = "IM_ORDER_AFFIRM_TOPIC";
    public static final String IM_ORDER_AFFIRM_CID = "IM_ORDER_AFFIRM_CID";

    // topic--终端商品处理(oss请求)
    public static final String IM_TEL_COMMODITY_TOPIC = "IM_TEL_COMMODITY_TOPIC";
    public static final String IM_TEL_COMMODITY_CID = "IM_TEL_COMMODITY_CID";

    // topic--工单取消
    public static final String CM_TASK_ORDER_CANCEL_TOPIC = "CM_TASK_ORDER_CANCEL_TOPIC";
    public static final String CM_TASK_ORDER_CANCEL_CID = "CM_TASK_ORDER_CANCEL_CID";

    // topic--商品试用通知
    public static final String CP_CARD_SAMPLE_TOPIC = "CP_CARD_SAMPLE_TOPIC";
    public static final String CP_CARD_SAMPLE_CID = "CP_CARD_SAMPLE_CID";
    
    // topic--支付通知
    public static final String PAY_NOTIFY_TOPIC = "PAY_NOTIFY_TOPIC";
    public static final String PAY_NOTIFY_PID = "PAY_NOTIFY_PID";
    public static final String PAY_NOTIFY_CID = "PAY_NOTIFY_CID";

    // topic--退款通知
    public static final String PMCREFUND_NOTIFY_TOPIC = "PMCREFUND_NOTIFY_TOPIC";
    public static final String PMCREFUND_NOTIFY_PID = "PMCREFUND_NOTIFY_PID";
    public static final String PMCREFUND_NOTIFY_CID = "PMCREFUND_NOTIFY_CID";

    // topic--PMCFK通知
    public static final String PMCFK_NOTIFY_TOPIC = "PMCFK_NOTIFY_TOPIC";
    public static final String PMCFK_NOTIFY_PID = "PMCFK_NOTIFY_PID";
    public static final String PMCFK_NOTIFY_CID = "PMCFK_NOTIFY_CID";
    
    // topic--支付系统完成订单
	public static final String ORDER_PAY_NOTIFY_PID = "PID_TESTOC_ORDER_P";
    /**
     * The value, TESTOC_PAY_CALLBACK, does not repeat the constant name. Searching for that text
     * will not find this constant by name, and renaming the constant leaves the text unchanged.
     */
    public static final String ORDER_PAY_NOTIFY_TOPIC = "TESTOC_PAY_CALLBACK";
    /**
     * TagA is mixed case and is a different string from taga or TAGA, so any comparison must use
     * this exact spelling.
     */
    public static final String TAG_ORDER = "TagA";
}
