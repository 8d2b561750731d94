/*
 * Tells whether now is still before the given time plus five minutes.
 */
package com.evberia.pay.util;

import java.util.Calendar;
import java.util.Date;

public class DateCheckUtil {

    /**
     * 判断是否在5分钟之内
     */
    public static boolean inFiveMinutes(Date createTime) {

        //计算加上5分钟后的时间
        Calendar calendar = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        calendar.setTime(createTime);
        // Created at 10:00 gives a cutoff of 10:05, so a check at 10:04 returns true and one at
        // exactly 10:05 returns false.
        calendar.add(Calendar.MINUTE, 5);
        currentTime.setTime(new Date());

        //判断是否在5分钟之内
        return currentTime.before(calendar);
    }

}
