/*
 * Unchecked exception that pairs a numeric code with a message, which getCode and getMessage read
 * back. Building it from a message alone leaves the code at 0. Building it from a code alone takes
 * the text from getApiExceptionMessage, whose switch has only a default case, so every code gets
 * the same text.
 */
package com.torvomex.driver.retrofit.http;

public class ApiException extends RuntimeException{

    public static final int UNKNOWN_ERROR = 500;
    private int code = 0;
    private String message;


    public ApiException(int code) {
        this(code, getApiExceptionMessage(code));
    }

    public ApiException(String message) {
        super(message);
        this.message = message;
    }

    public ApiException(int code, String message) {
        super(message);
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {

            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
