/*
 * Tests the billing jobs: the daily bill run, the bill check that writes and uploads check-bill
 * files, the reconciliation job, and the exception-text cache. Data comes from NoticeFixture and
 * from direct inserts through PayFixture.jdbc(). Each test opens its own business system, so rows
 * filtered by BUSI_ID belong to that test alone. The jobs are called as beans and judged by
 * reading back their tables, the written files and the response objects.
 */
package com.evberia.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.evberia.pay.busi.DemoCacheBusiService;
import com.evberia.pay.busi.GenerateCheckBillFileService;
import com.evberia.pay.busi.GenerateReconciliationBusiService;
import com.evberia.pay.busi.bo.CacheBO;
import com.evberia.pay.comb.PmcBillDayCombService;
import com.evberia.pay.comb.PmcPayBillCheckCombService;
import com.evberia.pay.comb.bo.CombPayBillCheckReqBo;
import com.evberia.pay.comb.bo.CombPayBillCheckRspBo;

/** Day bills, bill checks with their check-bill files, reconciliation, and the clearing exception texts. */
public class BillJobsTest {

	@Test
	public void dayBillTakesYesterdaysPaidTrades() {
		long busiId = NoticeFixture.busiSystem();
		String yesterday = NoticeFixture.day(-1);
		String first = NoticeFixture.unique("DAY");
		String second = NoticeFixture.unique("DAY");
		// Two paid trades from yesterday, at different times and with pay methods 11 and 12; both
		// should land in the day bill.
		NoticeFixture.payTrans(NoticeFixture.order(busiId, "01", "A10", first, null), busiId, 11, "A10", yesterday + "093000");
		NoticeFixture.payTrans(NoticeFixture.order(busiId, "01", "A10", second, null), busiId, 12, "A10", yesterday + "180000");
		// not taken: unpaid, paid today, another pay method
		NoticeFixture.payTrans(NoticeFixture.order(busiId, "01", "A00", "x1", null), busiId, 11, "A00", yesterday + "100000");
		NoticeFixture.payTrans(NoticeFixture.order(busiId, "01", "A10", "x2", null), busiId, 11, "A10", NoticeFixture.day(0) + "100000");
		NoticeFixture.payTrans(NoticeFixture.order(busiId, "01", "A10", "x3", null), busiId, 21, "A10", yesterday + "100000");

		// Takes no arguments; the rows it wrote are read back for this test's business system
		// only.
		PayContext.bean(PmcBillDayCombService.class).pmcBillDay();

		List<Map<String, Object>> rows = PayFixture.jdbc().queryForList(
				"SELECT OUT_ORDER_ID, TRADE_TIME, FLAG, ORDER_TYPE, REAL_FEE FROM P_PAY_BILL_DAY WHERE BUSI_ID = ? ORDER BY ID", busiId);
		// Only the two paid trades of yesterday are taken; ordering by ID keeps them in the order
		// they were inserted.
		assertEquals(2, rows.size());
		assertEquals(first, rows.get(0).get("OUT_ORDER_ID"));
		assertEquals(second, rows.get(1).get("OUT_ORDER_ID"));
		for (Map<String, Object> row : rows) {
			// The day bill keeps only the date, without the time of the trade.
			assertEquals(yesterday, row.get("TRADE_TIME"));
			assertEquals("0", row.get("FLAG"));
			assertEquals("01", row.get("ORDER_TYPE"));
			// 90 is the REAL_FEE each taken trade carries into the bill.
			assertEquals(90L, ((Number) row.get("REAL_FEE")).longValue());
		}
	}

	@Test
	public void billCheckNamesTheCheckBillFileHoldingTheTrades() throws Exception {
		long busiId = NoticeFixture.busiSystem();
		String today = NoticeFixture.day(0);
		// Links the business system to request way 1, which the file records below are filtered
		// by.
		PayFixture.jdbc().update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY) VALUES (?, '1')", busiId);
		String[] trades = { NoticeFixture.unique("SET"), NoticeFixture.unique("SET"), NoticeFixture.unique("SET") };
		for (int i = 0; i < trades.length; i++) {
			// Create times one second apart fix the order in which the trades appear in the files.
			PayFixture.jdbc().update("INSERT INTO P_PAY_SETTLE_TRANS (BUSI_ID, PAY_METHOD, CREATE_TIME, ORDER_ID, OUT_ORDER_ID,"
					+ " TOTAL_FEE, REAL_FEE, BILL_DATE) VALUES (?, 1, NOW() + INTERVAL ? SECOND, ?, ?, 100, 90, ?)",
					busiId, i, 500 + i, trades[i], today);
		}
		// A day bill with flag 1 for today lets the bill check go ahead.
		billDay(busiId, today, "1");

		// The files must exist before the check, which only names them.
		assertEquals("0000", PayContext.bean(GenerateCheckBillFileService.class).generateCheckBillFile().getRespCode());
		String out = NoticeFixture.unique("BILL");
		CombPayBillCheckRspBo rsp = PayContext.bean(PmcPayBillCheckCombService.class).dealPayBill(billCheck(busiId, today, out));

		assertEquals("SUCCESS", rsp.getResultCode());
		// A file name is made of the date, the business id and a four-digit sequence.
		assertEquals(today + "_" + busiId + "_checkBillFile_0000", rsp.getFileName());
		Path file = Paths.get(NoticeFixture.setting("check_bill_file_dir"), rsp.getFileName());
		List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
		// With this data the first file holds two trades; its first line is a header that starts
		// with 0,2 and ends with ,2.
		assertTrue(lines.get(0), lines.get(0).startsWith("0,2,") && lines.get(0).endsWith(",2"));
		assertTrue(lines.get(1).contains("," + trades[0] + ",100,90,"));
		assertTrue(lines.get(2).contains("," + trades[1] + ","));
		// The third trade spills into the next file, sequence 0001.
		String next = new String(Files.readAllBytes(file.resolveSibling(today + "_" + busiId + "_checkBillFile_0001")), StandardCharsets.UTF_8);
		assertTrue(next.contains(trades[2]));
		// uploaded through the file stand-in and recorded
		assertArrayEquals(Files.readAllBytes(file), Files.readAllBytes(Paths.get(NoticeFixture.setting("file_store_dir"), rsp.getFileName())));
		assertEquals(Arrays.asList(rsp.getFileName(), today + "_" + busiId + "_checkBillFile_0001"), PayFixture.jdbc().queryForList(
				"SELECT FILE_NAME FROM P_PAY_SETTLE_BILL_FILE WHERE BUSI_ID = ? AND REQ_WAY = '1' AND UPLOAD_FLAG = '1' ORDER BY ID", String.class, busiId));
		// the request is an order of type 05, linked to its out order id
		assertEquals("05E10", NoticeFixture.column("CONCAT(ORDER_TYPE, ORDER_STATUS)", rsp.getOrderId()));
		// The request's out order id is recorded against the new order.
		assertEquals(rsp.getOrderId(), PayFixture.jdbc().queryForObject(
				"SELECT ORDER_ID FROM P_ORDER_QUERY_CONSTRUCTION WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", Long.class, busiId, out));
	}

	@Test
	public void billCheckFailsWithoutReconciledBillOrForRepeatedOutOrderId() {
		long busiId = NoticeFixture.busiSystem();
		String today = NoticeFixture.day(0);
		billDay(busiId, today, "0");
		PmcPayBillCheckCombService check = PayContext.bean(PmcPayBillCheckCombService.class);
		String out = NoticeFixture.unique("BILL");

		// Only a bill with flag 0 exists, so the check is refused.
		CombPayBillCheckRspBo rsp = check.dealPayBill(billCheck(busiId, today, out));
		assertEquals("FAIL", rsp.getResultCode());
		assertTrue(rsp.getMsg().contains("不存在账单"));

		billDay(busiId, today, "2");
		// A flag 2 bill now exists, yet the same out order id is refused as repeated, because the
		// first, refused request already used it; a fresh id then succeeds.
		rsp = check.dealPayBill(billCheck(busiId, today, out));
		assertEquals("FAIL", rsp.getResultCode());
		assertTrue(rsp.getMsg().contains("重复"));
		assertEquals("SUCCESS", check.dealPayBill(billCheck(busiId, today, NoticeFixture.unique("BILL"))).getResultCode());
	}

	@Test
	public void reconciliationRunsWithoutEffect() {
		// migratingData only logs the bill date of today; nothing in the code does more
		PayContext.bean(GenerateReconciliationBusiService.class).migratingData();
	}

	@Test
	public void exceptionTextsLoadFromDatabaseThroughCache() {
		// A unique inner code keeps cache entries from earlier runs out of the way.
		String inner = NoticeFixture.unique("INNER");
		PayFixture.jdbc().update("INSERT INTO P_MANAGE_EXCEPTION_INFO (INNER_CODE, OUTER_CODE) VALUES (?, 'outer text')", inner);
		DemoCacheBusiService cache = PayContext.bean(DemoCacheBusiService.class);
		CacheBO get = new CacheBO();
		get.setRedisKeyGet(inner);

		// The first read misses the cache and loads from the table.
		assertEquals("outer text", cache.getValue(get).getRedisKeyValue());

		// kept in the cache once loaded
		PayFixture.jdbc().update("UPDATE P_MANAGE_EXCEPTION_INFO SET OUTER_CODE = 'changed' WHERE INNER_CODE = ?", inner);
		assertEquals("outer text", cache.getValue(get).getRedisKeyValue());
	}

	/**
	 * Writes a day bill of order type 01 with the given flag; the flag decides whether a bill
	 * check accepts that day.
	 */
	private static void billDay(long busiId, String billDate, String flag) {
		PayFixture.jdbc().update("INSERT INTO P_PAY_BILL_DAY (BUSI_ID, BILL_DATE, ORDER_TYPE, FLAG) VALUES (?, ?, '01', ?)",
				busiId, billDate, flag);
	}

	/**
	 * The out order id must be new for each check, since a repeated one is refused.
	 */
	private static CombPayBillCheckReqBo billCheck(long busiId, String billDate, String outOrderId) {
		CombPayBillCheckReqBo req = new CombPayBillCheckReqBo();
		req.setBusiId(String.valueOf(busiId));
		req.setBillDate(billDate);
		req.setOutOrderId(outOrderId);
		req.setRemark("bill check");
		return req;
	}
}
