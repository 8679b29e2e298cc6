package com.galnotra.sdk.common.constant;

/**
 * remote call返回使用的全局常量错误码</p>
 */
public interface RemoteConstants {
    /**
     * 没错误
     */
    int ERR_SUCCESS = 0;

    /**
     * 远程call的通用错误</p>
     * 即不适用于其他任何错误的状态使用
     */
    int ERR_UNKNOWN = -1;

    /**
     * 网络错误</p>
     * 连接超时
     */
    int ERR_NETWORK = -2;

    /**
     * 频率不合适</p>
     * 连续发起多个相同的行为，但并不符合合约要求
     */
    int ERR_FRENQENCY = 2;

    /**
     * 参数非法</p>
     */
    int ERR_PARAM = 3;

    /**
     * 远程服务返回用户未登陆</p>
     */
    int ERR_USER_NOT_LOGGED_IN = 4;

    /**
     * 上次使用的登陆方式和当前传递的不匹配</p>
     */
    int ERR_INCORRECT_LOGIN_TYPE = 5;


    /**
     * 未定义错误
     */
    int ERR_SERVER_UNDEFINED = 100;

    /**
     * 关联id不存在
     */
    int ERR_NO_ASSOCIATED_ID = 122;


    /**
     * 通用错误属性名
     */
    String ATTR_ERR_MSG = "errMsg";
    
    /**
     * 错误码
     */
    String ATTR_ERR_CODE = "errCode";
    
}
