package com.torvomex.driver.model.home;

/**
 * 类描述： 商城活动
 */

public class MallActionModel {
}
