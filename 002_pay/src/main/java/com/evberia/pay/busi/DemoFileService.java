package com.evberia.pay.busi;

/**
 * Declares uploadFile, which takes only a file name and returns nothing.
 */
public interface DemoFileService {

	public void uploadFile(String fileName);

}
