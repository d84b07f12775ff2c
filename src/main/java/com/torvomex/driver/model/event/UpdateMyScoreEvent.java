package com.torvomex.driver.model.event;

/**
 * 类描述：更新骊途币
 */

public class UpdateMyScoreEvent {
}
