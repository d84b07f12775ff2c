package com.torvomex.driver.model.event;

/**
 * 类描述：更新用户信息
 */

public class UpDateUserInfoEvent {
}
