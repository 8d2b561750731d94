/*
 * Passes a path to FileProcessing for upload. Any exception it throws is turned into a
 * ResourceException whose message carries the cause's message.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.DemoFileService;
import com.ohaotian.base.common.exception.ResourceException;
import com.ohaotian.base.file.FileProcessing;

import java.io.File;

import org.springframework.stereotype.Service;

@Service
public class DemoFileServiceImpl implements DemoFileService {

    /**
     * Uploads the file named through FileProcessing, under its own name.
     */
    @Override
    public void uploadFile(String fileName) {
        try {
            // The path is wrapped in a File and passed with two empty strings and false. The call
            // is made as is, with no check on the path first.
            FileProcessing.upLoadFileToEsb(new File(fileName), "", "", false);
        } catch (Exception e) {
            // Every exception, checked or unchecked, is reported under
            // RSP_CODE_BUSI_SERVICE_ERROR.
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "上传文件失败：" + e.getMessage());
        }
    }
}
