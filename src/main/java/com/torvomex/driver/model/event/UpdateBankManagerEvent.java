package com.torvomex.driver.model.event;

/**
 * 类描述：解绑银行卡
 */

public class UpdateBankManagerEvent {
}
