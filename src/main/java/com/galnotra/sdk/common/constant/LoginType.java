/*
 * Login methods, each named by a pair of login code and auth code. TYPE_LILITH_LOGIN and
 * TYPE_MOBILE_LOGIN share login code 1 and differ only in auth code. parseValue finds a method by
 * the exact pair, and isPlatformLogin compares only the login code.
 */
package com.galnotra.sdk.common.constant;

import java.io.Serializable;

/**
 * Lilith登陆类型
 */
public enum LoginType
    implements
        Serializable {
    /**
     * 无登陆方式
     */
    TYPE_NONE(-1, -1),

    /**
     * 快速(游客)登陆</p>
     */
    TYPE_QUICK_LOGIN(0, -1),

    /**
     * 原始lilith登陆
     */
    TYPE_LILITH_LOGIN(1, 0),

    /**
     * 手机号码登陆
     */
    TYPE_MOBILE_LOGIN(1, 1),

    /**
     * facebook登陆
     */
    TYPE_FACEBOOK_LOGIN(2, -1),

    /**
     * google plus 登陆
     */
    TYPE_GOOGLE_PLUS_LOGIN(4, -1),

    /**
     * 微信登陆
     */
    TYPE_WECHAT_LOGIN(5, -1),

    /**
     * QQ登陆
     */
    TYPE_QQ_LOGIN(6, -1),

    /**
     * 系统自动使用上次的登陆方式进行登陆
     */
    TYPE_AUTO_LOGIN(7, -1),

    /**
     * VK登陆
     */
    TYPE_VK_LOGIN(8, -1),

    /**
     * GOOGLE 直接登陆
     */
    TYPE_GOOGLE_LOGIN(9, -1);


    private int loginType;
    private int authType;

    private LoginType(int loginType, int authType) {
        this.loginType = loginType;
        this.authType = authType;
    }


    /**
     * 根据登陆类型和认证类型返回对应的登陆方式
     * @param loginType 登陆类型
     * @param authType 登陆认证类型
     * @return 匹配的登陆方式，无匹配时返回null
     */
    public static LoginType parseValue(int loginType, int authType) {
        // Scans in declaration order and returns the first exact match. For example, (1, 1) gives
        // TYPE_MOBILE_LOGIN, while (1, -1) matches nothing and gives null.
        LoginType ret = null;
        LoginType[] values = LoginType.values();
        if (null != values) {
            for (LoginType type : values) {
                if (type.getLoginType() == loginType &&
                    type.getAuthType() == authType) {
                    ret = type;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 二次认证身份
     */
    public final int getAuthType() {
        return authType;
    }

    /**
     * 登陆类型
     */
    public final int getLoginType() {
        return loginType;
    }

    /**
     * 是否适用于sdk平台登陆</p>
     * 不适用于sdk登陆的登陆方式
     * <li>第三方登陆</li>
     */
    public final boolean isPlatformLogin() {
        // Only the login code is compared, so TYPE_MOBILE_LOGIN, whose code is also 1, returns
        // true as well.
        return LoginType.TYPE_LILITH_LOGIN.getLoginType() == loginType;
    }
}
