package com.galnotra.sdk.common.constant;

/**
 * 循环使用在全局的错误码</p>
 */
public interface ErrorConstants {

    /**
     * 成功
     */
    int ERR_SUCCESS = 0;

    /**
     * 未知错误</p>
     * 任何未预定义的状态都属于未知错误
     */
    int ERR_UNKNOWN = -1;

    /**
     * 网络错误</p>
     * 如发起服务器请求时网络不可用
     */
    int ERR_NETWORK = -2;

    /**
     * 状态错误</p>
     * 如开发者未登陆，却执行互联网行为将会返回此错误代码
     */
    int ERR_LOGIN_STATE_INVALID = -3;

    /**
     * 权限错误</p>
     * 在特定模式运行的时候，开发者试图尝试不在机制内的能力将会返回此错误码</p>
     * 比如独立模式进行
     * <li> 支付动作
     */
    int ERR_PERMISSION = -4;

    /**
     * 第三方登陆 - 用户取消
     */
    int ERR_LOGIN_THIRD_PARTY_USER_CANCELED = -20;

    /**
     * 第三方登陆 - 鉴权失败
     */
    int ERR_LOGIN_THIRD_PARTY_USER_AUTH_DENIED = -21;

    /**
     * 第三方登陆 - 未安装指定的第三方应用
     */
    int ERR_LOGIN_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED = -22;

    /**
     * 第三方登陆 - 需要重新授权
     */
    int ERR_LOGIN_THIRD_PARTY_REAUTH_REQUIRED = -23;

    /**
     * 第三方支付 - 用户取消
     */
    int ERR_PAY_THIRD_PARTY_USER_CANCELED = -40;

    /**
     * 第三方支付 - 支付失败
     */
    int ERR_PAY_THIRD_PARTY_FAILED = -41;
    
    /**
     * 第三方支付 - 谷歌支付内部逻辑在处理
     */
    int ERR_PAY_THIRD_PARTY_PROCESSING  = -42;
    
    /**
     * 第三方支付 - 已拥有此商品
     */
    int ERR_PAY_THIRD_PARTY_ITEM_OWNED  = -43;
    
    /**
     * 第三方支付 - 商品不可用
     */
    int ERR_PAY_THIRD_PARTY_ITEM_UNAVAILABLE  = -44;
    
    /**
     * 第三方支付 - 协议不可用或未安装
     */
    int ERR_PAY_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED  = -45;


    /**
     * 服务器(游戏)返回的信息</p>
     * 未知错误
     */
    int ERR_SERVER_UNKNOWN = 1;

    /**
     * 请求凭证非法
     */
    int ERR_SERVER_TOKEN_ILLEGAL = 107;

    /**
     * code校验失败
     */
    int ERR_SERVER_CODE_VERIFICATION = 116;

    /**
     * 绑定信息校验失败
     */
    int ERR_SERVER_VERIFICATION = 113;

    /**
     * uin 已绑定
     */
    int ERR_SERVER_UIN_HAS_BOUND = 114;

    /**
     * 用户已存在
     */
    int ERR_SERVER_USER_REGISTERED = 103;

    /**
     * 用户不存在
     */
    int ERR_SERVER_USER_NOT_REGISTERED = 102;

    /**
     * 记录不存在
     */
    int ERR_SERVER_RECORD_NOT_FOUND = 101;

    /**
     * 未定义错误
     */
    int ERR_SERVER_UNDEFINED = 100;

    /**
     * 无关联id
     */
    int ERR_SERVER_NO_ASSOCIATED_ID = 122;
}
