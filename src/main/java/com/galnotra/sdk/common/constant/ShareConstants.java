/*
 * TO_CHAT and TO_TIMELINE are plain values. FLAG_APP_USER (1) and FLAG_APP_NON_USER (2) are
 * separate bits.
 */
package com.galnotra.sdk.common.constant;

/**
 * 分享行为的相关定义
 */
public interface ShareConstants {

    int TO_CHAT = 1;

    int TO_TIMELINE = 2;
    
    /**
     * App是否为当前用户安装
     */
    int FLAG_APP_USER = 1;
    
    /**
     * App是否为当前用户未安装
     */
    int FLAG_APP_NON_USER = (1 << 1);
    
    /**
     * Open Graph Share中传递Map的Key值
     */
    String SHARE_TARGET_COUNT = "share_target_count";
}
