package com.torvomex.driver.model.event;

/**
 * 类描述：删除地址成功
 */

public class DeleteAddressSuccessEvent {
}
