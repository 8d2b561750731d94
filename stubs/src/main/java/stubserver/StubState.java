package stubserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the outside servers (StubServer): what it remembers between requests,
 * the trades marked paid and the keys of the merchants it answers for. Trades are unpaid unless
 * test code marks them paid here; no request to the server can do that.
 */
public final class StubState {

    /** Merchant signing keys, by merchant number (WeChat mch_id; Wopay merNo: its Base64 certificate), registered by tests or from a file. */
    public static final Map<String, String> MERCHANT_KEYS = new ConcurrentHashMap<>();

    /** Ability platform app secrets, by APP_ID, for its TOKEN check; registered by tests or from a file. */
    public static final Map<String, String> ABILITY_SECRETS = new ConcurrentHashMap<>();

    /** Trade numbers (out_trade_no / out order ids) that test code has marked paid. */
    static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private StubState() {
    }

    /** Test code only: the trade is paid from now on. */
    public static void markPaid(String tradeNo) {
        PAID.add(tradeNo);
    }

    static boolean isPaid(String tradeNo) {
        return PAID.contains(tradeNo);
    }
}
