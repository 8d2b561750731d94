/*
 * Groups the pay module's codes for order states, pay methods, channel parameter keys, error
 * codes, bill handling and verification, with one nested class per group. The nested classes are
 * inner classes, but their fields are static constants, read as
 * OrderConstant.payModle.PAY_TYPE_WX_QR with no instance needed. Most codes are Strings compared
 * by exact text, so "01" and "1" differ; VfState, VfLogState, UserType and CouponUseType hold ints
 * instead. The same digits recur across groups with different meanings, so a value only means
 * something together with its group.
 */
package com.evberia.pay.constant;

public class OrderConstant {

    /**
     * Each code is a letter for the operation followed by two digits for the outcome. A is pay, B
     * refund, C query, E download and F settlement; 00 means in progress, 10 success and 20
     * failure. For example, a refund that succeeded is B10, so the letter alone tells which
     * operation a stored status belongs to.
     */
    public class orderStatus {
        /*待支付*/
        public static final String PAY_STATUS_PAYING = "A00";
        /*交易成功*/
        public static final String PAY_STATUS_SUCCESS = "A10";
        /*交易失败*/
        public static final String PAY_STATUS_FAIL = "A20";
        /*退款中*/
        public static final String REFUND_STATUS_REFUNDIGN = "B00";
        /*退款成功*/
        public static final String REFUND_STATUS_SUCCESS = "B10";
        /*退款失败*/
        public static final String REFUND_STATUS_FAIL = "B20";
        /*查询中*/
        public static final String QUERY_STATUS_QUERYING = "C00";
        /*查询成功*/
        public static final String QUERY_STATUS_SUCCESS = "C10";
        /*查询失败*/
        public static final String QUERY_STATUS_FAIL = "C20";
                /*下载中*/
        public static final String DOWNLOAD_STATUS_DOWNING = "E00";
        /*下载成功*/
        public static final String DOWNLOAD_STATUS_SUCCESS = "E10";
        /*下载失败*/
        public static final String DOWNLOAD_STATUS_FAIL = "E20";
        /*对账中*/
        public static final String SETTLEMENT_STATUS_ING = "F00";
        /*对账成功*/
        public static final String SETTLEMENT_STATUS_SUCCESS = "F10";
        /*对账失败*/
        public static final String SETTLEMENT_STATUS_FAIL = "F20";

    }

    public class IdHeadFlag {
        public static final String PAY_ORDER_ID_HEAD_FLAG = "CQPAY";//公司商
    }

    //支付方式(Alipay：支付宝支付 WXPay：微信支付 ScdPay：中国联通沃支付)
    public class payModle {
        /**
         * The first digit groups the provider: 1x is WeChat, 2x Alipay, 30 cash and 5x the Wo pay
         * codes. The second digit picks the channel, for example 11 is WeChat QR and 21 Alipay QR.
         * Cash (30) is declared after the 5x codes, so listing order is not numeric order.
         */
        public static final String PAY_TYPE_WX_BAR = "10";//微信刷卡撤销支付
        public static final String PAY_TYPE_WX_QR = "11";//微信二维码支付
        public static final String PAY_TYPE_WX_APP = "12";//微信APP支付
        public static final String PAY_TYPE_WX_H5 = "13";//微信H5支付
        public static final String PAY_TYPE_WX_JSP = "14";//微信JSP支付
        public static final String PAY_TYPE_WX_XCX = "15";//微信小程序支付
        public static final String PAY_TYPE_ALI_BAR = "20";//支付宝刷卡撤销支付
        public static final String PAY_TYPE_ALI_QR = "21";//支付宝二维码支付
        public static final String PAY_TYPE_ALI_APP = "22";//支付宝APP支付
        public static final String PAY_TYPE_ALI_H5 = "23";//支付宝H5支付
        public static final String PAY_TYPE_ALI_WEB = "24";//支付宝WEB支付
        public static final String PAY_TYPE_WO_PAY = "50";//沃支付
        public static final String PAY_TYPE_CASH_PAY = "30";//现金支付
        public static final String PAY_TYPE_WO_ISSUING = "53";//沃支付ISSUING
        public static final String PAY_TYPE_WO_INTERNET = "54";//沃支付互联网支付
    }

    /*微信支付配置项*/
    public class WXPayParas {
        /**
         * These values are parameter names such as appid or certpassword, not the settings
         * themselves.
         */
        public static final String WX_APP_ID = "appid";//公众账号APPID
        public static final String WX_APP_SECRET = "appsecret";//公众账号secret
        public static final String WX_MCH_ID = "mchid";//商户号
        public static final String WX_SIGN_KEY = "signkey";//签名秘钥
        public static final String WX_CERT_PATH = "certname";//证书存放路径
        public static final String WX_CERT_PASSWORD = "certpassword";//证书密码
        public static final String AUTHORIZE_URL = "authorizeurl";//授权URL
        public static final String SUB_MCH_ID = "subMchId";//受理商的商户ID
    }

    //交易订单类型
    public class OrderType {
        /**
         * Zero-padded two-digit Strings from 01 to 05, so "1".equals(ORDER_REQUEST) is false.
         */
        public static final String ORDER_REQUEST = "01";//支付请求
        public static final String ORDER_REFUND = "02";//退款请求
        public static final String ORDER_PAY_QUERY = "03";//支付查询
        public static final String ORDER_REFUND_QUERY = "04";//退款查询
        public static final String ORDER_BILL_DOWN = "05";//下载对账单
    }

    //微信支付返回error_code
    public class WXRspErrCode {
        /**
         * Constant names and values can differ in spelling: SYSTEME_RROR holds SYSTEMERROR, and
         * some values use underscores (PARAM_ERROR) while others do not (ORDERPAID). Matching a
         * response must therefore use the value, which is case-sensitive.
         */
        public static final String SYSTEME_RROR = "SYSTEMERROR"; //支付平台返回系统错误
        public static final String PARAM_ERROR = "PARAM_ERROR"; //参数错误
        public static final String ORDER_PAID = "ORDERPAID"; //商户订单已支付，无需重复操作
        public static final String NO_AUTH = "NOAUTH"; //商户无权限请求该API。
        public static final String AUTH_CODE_EXPIRE = "AUTHCODEEXPIRE"; //二维码已过期，请用户在微信上刷新后再试
        public static final String NOT_ENOUGH = "NOTENOUGH"; //用户帐号余额不足
        public static final String NOT_SUPORT_CARD = "NOTSUPORTCARD"; //不支持卡类型
        public static final String ORDER_CLOSED = "ORDERCLOSED"; //订单已关闭
        public static final String ORDER_REVERSED = "ORDERREVERSED"; //订单已撤销
        public static final String BANK_ERROR = "BANKERROR"; //银行系统异常
        public static final String USER_PAYING = "USERPAYING"; //用户支付中，需要输入密码
        public static final String AUTH_CODE_ERROR = "AUTH_CODE_ERROR"; //提交被扫支付API时，用户的授权码填写错误
        public static final String AUTH_CODE_INVALID = "AUTH_CODE_INVALID"; //提交支付请求时未传授权码
        public static final String XML_FORMAT_ERROR = "XML_FORMAT_ERROR"; //请求参数格式错误
        public static final String REQUIRE_POST_METHOD = "REQUIRE_POST_METHOD"; //未使用post传递参数
        public static final String SIGN_ERROR = "SIGNERROR"; //参数签名结果不正确
        public static final String LACK_PARAMS = "LACK_PARAMS"; //缺少必填的参数
        public static final String NOT_UTF8 = "NOT_UTF8"; //编码格式错误
        public static final String BUYER_MISMATCH = "BUYER_MISMATCH"; //支付帐号错误
        public static final String APPID_NOT_EXIST = "APPID_NOT_EXIST"; //参数中缺少APPID
        public static final String MCHID_NOT_EXIST = "MCHID_NOT_EXIST"; //参数中缺少MCHID
        public static final String OUT_TRADE_NO_USED = "OUT_TRADE_NO_USED"; //商户订单号重复
        public static final String APPID_MCHID_NOT_MATCH = "APPID_MCHID_NOT_MATCH"; //appid和mch_id【微信商户相关参数】不匹配，也就是商户号和应用id不匹配
        public static final String INVALID_REQUEST = "INVALID_REQUEST"; //重复请求支付，单号重复
        public static final String TRADE_ERROR = "TRADE_ERROR"; //交易发生错误
    }

    /*阿里支付配置参数*/
    public class ALIPayParas {
        /**
         * ALI_APP_ID holds the same text, appid, as WXPayParas.WX_APP_ID, so the string alone does
         * not show which channel a key belongs to.
         */
        public static final String ALI_APP_ID = "appid";
        public static final String ALI_PUBLICK = "publicKey";
        public static final String ALI_PRIVATE = "privateKey";
    }

    public class PayStatus {
        /**
         * These are words rather than codes, so they never equal the A00/A10/A20 codes in
         * orderStatus even where the meaning matches.
         */
        public static final String PAY_SUCESS = "SUCCESS"; //成功
        public static final String PAY_PAYING = "PAYING";  //用户支付中
        public static final String PAY_FAIL = "FAIL";   //失败
    }

    public class WoPayInternetParas {
        public static final String MER_NO = "merNo";
        public static final String MER_KEY = "merKey";
        public static final String MER_SIGN_DIR = "merSignDir";//签名方式
        public static final String MER_SIGN_KEY = "merSignKey";
    }

    /*支付通知结果*/
    public class PayNoticeResult {
        /**
         * Here "0" means success and "1" failure. This is the reverse of PayParaConstant and
         * WopayConstant.ABILITY_SWITCH_YES, where "1" is the positive value.
         */
        public static final String PAY_NOTICE_YES = "0"; //成功
        public static final String PAY_NOTICE_NO = "1";  //失败
    }

    /*对账单状态*/
    public class PayBillStatus {
        /**
         * These are single-digit String codes from 0 to 4. Their text overlaps PayNoticeResult and
         * ReqWay, so a stored "1" cannot be read without knowing its group.
         */
        public static final String GENERATE = "0"; //已生成
        public static final String RECONCILIATION= "1";  //已对账
        public static final String AMOUNT_DIFFERENCE = "2";   //金额不一致
        public static final String MISSING_ORDER = "3";
        public static final String EXCESS_ORDERS = "4";
    }

    /*对账单命名规则*/
    public class BillFileName {
        /**
         * These are two fixed fragments of a bill file name. The middle one starts and ends with
         * an underscore, while the ending one has no leading separator.
         */
        public static final String BILL_FILE_NAME_CENTER = "_payCenter_checkBillFile_";  //中间后缀
        public static final String BILL_FILE_NAME_END = "0001_RSP"; //RSP文件结尾
    }

    //定义令牌类型：
    public class VfState {
        /**
         * 未被校验过的
         */
        public static final int UNVERIFIED = 0;
        /**
         * 已被校验过的
         */
        public static final int VERIFIED = 1;
        /**
         * 过期的
         */
        public static final int EXPIRED = 2;
    }

    //请求方式
    public class ReqWay {
        /**
         * These are the String digits "1" to "6". They share numbers with the int UserType codes
         * but not the type, so "1" never equals the int 1.
         */
        public static final String PC_ONLINE = "1";//PC端在线支付
        public static final String APP_PAY = "2";//APP支付
        public static final String H5_PAY = "3";//H5支付
        public static final String JSP_PAY = "4";//JSP支付
        public static final String WECHAT_APPLETS = "5";//微信小程序
        public static final String PC_OFFLINE = "6";//pc端线下支付
    }

    /**
     * These are int codes 1 to 3 with EXPIRED as 3, whereas VfState uses 0 to 2 with EXPIRED as 2.
     * The two groups share a constant name but not a value, so neither can stand in for the other.
     */
    public class VfLogState {
        /**
         * 校验通过
         */
        public static final int PASS = 1;
        /**
         * 校验失败
         */
        public static final int FAIL = 2;
        /**
         * 超过限制时间
         */
        public static final int EXPIRED = 3;
    }

    //优惠券支付用户类型
    public class UserType {
        /**
         * 1:微信支付
         */
        public static final int WE_CHAT = 1;
        /**
         * 2:支付宝支付
         */
        public static final int ALI_PAY = 2;
        /**
         * 3:沃支付
         */
        public static final int WO_PAY = 3;
        /**
         * 99:其他
         */
        public static final int OTHER = 99;
    }

    //优惠券使用类型
    public class CouponUseType {
        /*用户类型:1用户订单 2用户商品*/
        public static final int USER_ORDER = 1;
        /**
         * USER_ORDER and USER_GOODS are the same ints as UserType.WE_CHAT and ALI_PAY, so the
         * compiler cannot catch one group being passed where the other is expected.
         */
        public static final int USER_GOODS = 2;
    }
}
