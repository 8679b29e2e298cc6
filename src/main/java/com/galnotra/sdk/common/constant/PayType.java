/*
 * Payment channels, each with an int code; parseValue maps a code back to its constant. The codes
 * are not contiguous: -1, then 2 through 6.
 */
package com.galnotra.sdk.common.constant;

import java.io.Serializable;

/**
 * 支付方式
 */
public enum PayType
    implements
        Serializable {
    /**
     * 初始化
     */
    TYPE_NONE(-1),
    /**
     * Google支付
     */
    TYPE_GOOGLE(2),

    /**
     * 阿里支付
     */
    TYPE_ALI(3),
    
    /**
     * 微信支付
     */
    TYPE_WECHAT(4),
    
    /**
     * 银联支付
     */
    TYPE_UNION(5),

    /**
     * PlayPhone
     */
    TYPE_PLAY_PHONE(6);

    private int payType;

    private PayType(int payType) {
        this.payType = payType;
    }

    /**
     * 根据支付类型得到所属的枚举单例
     * @param pay 枚举所表示的支付类型
     * @return 返回当前类型关联的单例实体
     */
    public static PayType parseValue(int pay) {
        // A linear scan: 2 gives TYPE_GOOGLE, and an unused code such as 0 or 1 gives null.
        PayType ret = null;
        PayType[] values = values();
        if (null != values) {
            for (PayType p : values) {
                if (p.getPayType() == pay) {
                    ret = p;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 得到支付类型
     */
    public final int getPayType() {
        return payType;
    }
}
