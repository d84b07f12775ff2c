package com.torvomex.driver.retrofit.model;

/**
 * The server's envelope: {"code":200,"msg":"...","data":[...]}. RxHelper hands data on when code
 * is SUCCESS and turns any other code into an ApiException with msg.
 */
public class HttpResult<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
