/*
 * Contract for selectable list items: label text, an int id and an extra argument.
 */
package com.torvomex.driver.retrofit.model;

public interface ISelectAble {
    // 展示在选择框中的文本
    String getName();
    // 选中时返回的Id
    int getId();
    // 选中时附带的参数
    Object getArg();
}
