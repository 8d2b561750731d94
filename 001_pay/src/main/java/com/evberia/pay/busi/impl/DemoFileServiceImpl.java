package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.DemoFileService;

import org.springframework.stereotype.Service;

@Service
public class DemoFileServiceImpl implements DemoFileService {

    /**
     * The body is empty, so the file name is accepted and nothing happens.
     */
    @Override
    public void uploadFile(String fileName) {
    }
}
