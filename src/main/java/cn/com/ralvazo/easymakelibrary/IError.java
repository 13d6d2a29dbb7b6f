/*
 * Holds one request failure. type tells which stage failed, and code and msg carry the server's
 * values for TYPE_SERVER. For the other types, code is 0 or the HTTP status and msg is a short
 * description.
 */
package cn.com.ralvazo.easymakelibrary;

/**
 * 请求错误：类型 1 无网络，2 连接失败或超时，3 服务器拒绝（带服务器的 code 与 msg），4 数据解析失败
 */
public class IError {
    public static final int TYPE_NO_NETWORK = 1;
    public static final int TYPE_CONNECT = 2;
    public static final int TYPE_SERVER = 3;
    public static final int TYPE_DATA = 4;

    private final int type;
    private final int code;
    private final String msg;

    public IError(int type, int code, String msg) {
        this.type = type;
        this.code = code;
        this.msg = msg;
    }

    public int errorType() {
        return type;
    }

    public int errorCode() {
        return code;
    }

    public String errorMsg() {
        return msg;
    }
}
