package com.torvomex.driver.model.event;

/**
 * 类描述：已读
 */

public class ReadMsgEvent {
}
