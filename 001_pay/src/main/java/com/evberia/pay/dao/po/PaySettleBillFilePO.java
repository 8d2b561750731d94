/*
 * Holds a business id, a request-way string, a file name and an upload flag. The flag is a String,
 * not a boolean, so its meaning rests on the values callers store, and like every field here it
 * reads null until set.
 */
package com.evberia.pay.dao.po;

/**
 * Uploaded check-bill file.
 */
public class PaySettleBillFilePO {
    private Long busiId;
    private String reqWay;
    private String fileName;
    private String uploadFlag;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(String uploadFlag) {
        this.uploadFlag = uploadFlag;
    }
}
