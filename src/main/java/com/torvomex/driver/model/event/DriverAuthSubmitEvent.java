package com.torvomex.driver.model.event;

/**
 * 类描述：已提交认证
 */

public class DriverAuthSubmitEvent {
}
