/*
 * Exercises four demo services looked up from PayContext: a key/value cache round trip, a search
 * over commodity documents, a file upload into the directory named by the file_store_dir setting,
 * and the loaded properties. Each test fetches its own bean and shares no state with the others.
 * Keys come from NoticeFixture.unique, so values written in one run do not collide with each
 * other.
 */
package com.evberia.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Test;

import com.evberia.pay.busi.DemoCacheBusiService;
import com.evberia.pay.busi.DemoESService;
import com.evberia.pay.busi.DemoFileService;
import com.evberia.pay.busi.DemoPropertyService;
import com.evberia.pay.busi.bo.CacheBO;
import com.ohaotian.base.common.exception.ResourceException;

/** The demo services over the framework stand-ins: cache, search, file upload, properties. */
public class DemoJobsTest {

	@Test
	public void cachedValueIsReadBackUnderItsKey() {
		DemoCacheBusiService cache = PayContext.bean(DemoCacheBusiService.class);
		// A run-unique key keeps this value apart from anything other tests wrote to the same
		// cache.
		String key = NoticeFixture.unique("key");
		CacheBO set = new CacheBO();
		set.setRedisKey(key);
		set.setRedisValue("value of " + key);
		cache.setValue(set);

		CacheBO get = new CacheBO();
		// The read goes through the separate redisKeyGet field, and the answer comes back in
		// redisKeyValue rather than in the field that was set.
		get.setRedisKeyGet(key);
		assertEquals("value of " + key, cache.getValue(get).getRedisKeyValue());
	}

	@Test
	public void searchMatchesBrandNameInCommodityDocuments() {
		String data = PayContext.bean(DemoESService.class).queryEs();

		// The answer is a text report: a total of two, then the items. Only commodity ids 10001
		// and 10002 may match; 10003 and 10004 must not appear.
		assertTrue(data, data.startsWith("Total:2<br/> Items:"));
		assertTrue(data.contains("commodity_id=10001") && data.contains("commodity_id=10002"));
		assertFalse(data.contains("10003") || data.contains("10004"));
		assertFalse("only the fetched columns", data.contains("stock"));
	}

	@Test
	public void namedFileIsUploadedToTheStore() throws Exception {
		// The temp file is made under target so its relative path string can be handed to
		// uploadFile. The copy is then expected under file_store_dir with the same file name and
		// identical bytes.
		Path file = Files.createTempFile(Paths.get("target"), "demo-upload", ".txt");
		Files.write(file, "demo file content".getBytes(StandardCharsets.UTF_8));

		PayContext.bean(DemoFileService.class).uploadFile(file.toString());

		Path stored = Paths.get(NoticeFixture.setting("file_store_dir"), file.getFileName().toString());
		assertArrayEquals(Files.readAllBytes(file), Files.readAllBytes(stored));
		try {
			// A path with no file behind it must raise ResourceException; reaching fail means the
			// upload went ahead.
			PayContext.bean(DemoFileService.class).uploadFile("target/no-such-file.txt");
			fail("a missing file is not uploaded");
		} catch (ResourceException expected) {
		}
	}

	@Test
	public void allLoadedPropertiesAreGiven() {
		Properties all = PayContext.bean(DemoPropertyService.class).getAllProperty();

		assertEquals("PMC", all.getProperty("project_name"));
		assertEquals("target/check-bill", all.getProperty("check_bill_file_dir"));
	}
}
