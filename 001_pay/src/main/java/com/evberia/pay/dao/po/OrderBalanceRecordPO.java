package com.evberia.pay.dao.po;

public class OrderBalanceRecordPO {
}
