/*
 * Wraps android.util.Log in static helpers that tag each message with the calling class's name,
 * which they read from a stack trace built at call time. The Object overloads log a placeholder
 * text for null. The print family also appends the caller's class, method, file and line.
 * printCallHierarchy appends every frame above the caller. The private helpers use a fixed stack
 * index, which assumes each one is called directly by a single public method here; a call through
 * another layer would report the wrong frame.
 */
package com.torvomex.driver.retrofit.util;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtils {
    public static final int DEBUG_LEVEL = 0;
    public static final boolean DEBUG_SYSOUT = false;
    /***
     * 构造函数为私有的可以防止外部类调用构造函数实例化对象
     * */
    private LogUtils() {
        // The constructor throws, so an instance made through reflection also fails, not just one
        // made with new.
        throw new Error("Do not need instantiate!");
    }

    public static void v(Object obj) {
        String messages = obj != null ? obj.toString() : "obj == null";
        Log.v(getClassName(), messages);
    }

    public static void d(Object obj) {
        String messages = obj != null ? obj.toString() : "obj == null";
        Log.d(getClassName(), messages);
    }

    public static void i(Object obj) {
        String messages = obj != null ? obj.toString() : "obj == null";
        Log.i(getClassName(), messages);
    }

    public static void w(Object obj) {
        String messages = obj != null ? obj.toString() : "obj == null";
        Log.w(getClassName(), messages);
    }

    public static void e(Object obj) {
        String messages = obj != null ? obj.toString() : "obj == null";
        Log.e(getClassName(), messages);
    }

    public static void wtf(Object obj) {
        String messages = obj != null ? obj.toString() : "obj == null";
        Log.wtf(getClassName(), messages);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }

    public static void print() {
        Log.v(getClassName(), callMethodAndLine());
    }

    public static void print(Object obj) {
        // The dashes keep the message apart from the location text that follows it. A null object
        // gets a ## marker instead of text.
        String messages = obj != null ? obj.toString() + "                    ----    " : " ##                 ----    ";
        Log.d(getClassName(), messages + callMethodAndLine());
    }

    public static void printError(Object obj) {
        String messages = obj != null ? obj.toString() + "                    ----    " : " ##                     ----    ";
        Log.e(getClassName(), messages + callMethodAndLine());
    }

    public static void printCallHierarchy() {
        Log.v(getClassName(), callMethodAndLine() + getCallHierarchy());
    }

    /**
     * This one uses the fixed tag MYLOG instead of the caller's class, so all of its lines can be
     * filtered together in Logcat.
     */
    public static void printMyLog(Object obj) {//打印关键Log
        String messages = obj != null ? obj.toString() + "                    ----    " : " ##                 ----    ";
        Log.d("MYLOG", messages + callMethodAndLine());
    }

    /**
     * Method  获取调用层次
     *
     * @return String
     */
    private static String getCallHierarchy() {
        String result = "";
        // Frame 0 is this method and frame 1 is printCallHierarchy, so the loop starts at 2, the
        // caller, and walks outward to the bottom of the thread's stack.
        StackTraceElement[] trace = (new Exception()).getStackTrace();
        for (int i = 2; i < trace.length; i++) {
            result += "\r\t" + trace[i].getClassName() + "." + trace[i].getMethodName() + "():" + trace[i].getLineNumber();
        }
        return result;
    }

    /**
     * 获取调用者的类名
     *
     * @return className
     */
    private static String getClassName() {
        // Index 2 skips this method (frame 0) and the public LogUtils method that called it (frame
        // 1), which leaves the code that asked to log. For example, Foo.bar() calling d(x) is
        // tagged with Foo's fully qualified class name.
        return new Exception().getStackTrace()[2].getClassName();
    }

    /**
     * 获取类名、方法名、文件名、所在行数
     * 日志格式:
     * at packagename.Award.printLog(MainActivity.java:55)
     *
     * @return String
     */
    private static String callMethodAndLine() {
        String result = "at ";
        // Same frame-2 rule as getClassName. The result looks like "at
        // com.example.Foo.bar(Foo.java:55)  ", with two trailing spaces.
        StackTraceElement[] trace = (new Exception()).getStackTrace();
        result += trace[2].getClassName() + ".";
        result += trace[2].getMethodName();
        result += "(" + trace[2].getFileName();
        result += ":" + trace[2].getLineNumber() + ")  ";
        return result;
    }

}
