package com.nordaria.taiyibao.net;

/**
 * 401 and 418 are HTTP status codes; the other values are codes carried in the response body.
 */
public interface HttpConstant {
    int CODE_SUCCESS = 0;//成功
    int CODE_TOKEN_INVALID = 1001;//token失效
    int CODE_HTTP_TIMEOUT = 401;//登录超时
    int CODE_HTTP_UPDATE = 418; //app需更新
    int CODE_BODY_EMPTY = -9999; //返回数据为空
}
