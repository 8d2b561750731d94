/*
 * Bundles, on top of BaseRspInfoBO's members, merchant, app and store identifiers, a
 * MerChantInfoRspBo with merchant details, and lists of InfoQrGoodsBo goods and InfoQrPayMethodBo
 * payment methods. Callers fill each part through its setter. Nothing here links the parts or
 * checks them against each other, and unset parts stay null.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import com.evberia.pay.busi.bo.InfoQrGoodsBo;
import com.evberia.pay.busi.bo.InfoQrPayMethodBo;

import java.util.List;

/**
 * 获取二维码业务处理完成反馈
 */
public class GetQrCodeRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -944209060513132088L;
	
	private String merchantId;
	
	private String wxAppId;
	
	private String wxAppSecret;
	
	private String busiId;
	
	private String storeId;
	
	private String storeName;
	//商户基本信息
	private MerChantInfoRspBo merChantInfo;
	//商品信息
	private List<InfoQrGoodsBo> goodsInfoList;
	//支付方式
	private List<InfoQrPayMethodBo> payTypeList;

	
	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public List<InfoQrGoodsBo> getGoodsInfoList() {
		return goodsInfoList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through this
	 * object; setPayTypeList behaves the same way.
	 */
	public void setGoodsInfoList(List<InfoQrGoodsBo> goodsInfoList) {
		this.goodsInfoList = goodsInfoList;
	}

	public List<InfoQrPayMethodBo> getPayTypeList() {
		return payTypeList;
	}

	public void setPayTypeList(List<InfoQrPayMethodBo> payTypeList) {
		this.payTypeList = payTypeList;
	}

	public String getWxAppId() {
		return wxAppId;
	}

	public void setWxAppId(String wxAppId) {
		this.wxAppId = wxAppId;
	}

	public String getWxAppSecret() {
		return wxAppSecret;
	}

	public MerChantInfoRspBo getMerChantInfo() {
		return merChantInfo;
	}

	public void setMerChantInfo(MerChantInfoRspBo merChantInfo) {
		this.merChantInfo = merChantInfo;
	}

	public void setWxAppSecret(String wxAppSecret) {
		this.wxAppSecret = wxAppSecret;
	}
	

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	@Override
	public String toString() {
		// Leaves out busiId, storeId, storeName and merChantInfo, so log lines built from it do
		// not show them.
		return "GetQrCodeRspBo{" +
				"merchantId='" + merchantId + '\'' +
				", wxAppId='" + wxAppId + '\'' +
				", wxAppSecret='" + wxAppSecret + '\'' +
				", goodsInfoList=" + goodsInfoList +
				", payTypeList=" + payTypeList +
				'}';
	}

}
