/*
 * Has no fields, so every instance is equivalent and carries only its type.
 */
package com.torvomex.driver.retrofit.model.event;

public class ExchangeRecordModel {
}
