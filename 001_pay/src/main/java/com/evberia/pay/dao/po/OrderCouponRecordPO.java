/*
 * Mutable bean holding a coupon record for an order: a record id, two order ids, coupon number and
 * value, source, use type, granter, system, and an orderBy string. Only getOrderBy has any logic.
 */
package com.evberia.pay.dao.po;

public class OrderCouponRecordPO
{
    private long id;
    /**
     * The long fields start at 0 and the strings start at null, so reading back 0 does not show
     * whether a value was set or really was 0.
     */
    private long sOrderId=0L;
    private long orderId=0L;
    private String couponNo=null;
    private long couponValue=0L;
    /**
     * couponSource and usedType start at -1 rather than 0, so a stored 0 stays distinguishable
     * from a field that was never set.
     */
    private int couponSource=-1;
    private int usedType=-1;
    private String couponGranter=null;
    private String couponSystem=null;
    private String orderBy=null;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * Under JavaBeans naming, getSOrderId/setSOrderId expose a property called SOrderId, because
     * the second letter is upper case, so a reflective mapping looks it up under that name.
     */
    public long getSOrderId()
    {
        return sOrderId;
    }

    public void setSOrderId(long sOrderId)
    {
        this.sOrderId = sOrderId;
    }

    public long getOrderId()
    {
        return orderId;
    }

    public void setOrderId(long orderId)
    {
        this.orderId = orderId;
    }

    public String getCouponNo()
    {
        return couponNo;
    }

    public void setCouponNo(String couponNo)
    {
        this.couponNo = couponNo;
    }

    public long getCouponValue()
    {
        return couponValue;
    }

    public void setCouponValue(long couponValue)
    {
        this.couponValue = couponValue;
    }

    public int getCouponSource()
    {
        return couponSource;
    }

    public void setCouponSource(int couponSource)
    {
        this.couponSource = couponSource;
    }

    public int getUsedType()
    {
        return usedType;
    }

    public void setUsedType(int usedType)
    {
        this.usedType = usedType;
    }

    public String getCouponGranter()
    {
        return couponGranter;
    }

    public void setCouponGranter(String couponGranter)
    {
        this.couponGranter = couponGranter;
    }

    public String getCouponSystem()
    {
        return couponSystem;
    }

    public void setCouponSystem(String couponSystem)
    {
        this.couponSystem = couponSystem;
    }

    /**
     * Returns "" when orderBy is null and otherwise the trimmed text, so "  id desc " becomes "id
     * desc" and callers never see null.
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
