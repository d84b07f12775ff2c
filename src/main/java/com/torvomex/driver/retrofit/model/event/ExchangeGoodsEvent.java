/*
 * Stateless marker, so every instance is interchangeable because nothing is stored inside.
 */
package com.torvomex.driver.retrofit.model.event;

public class ExchangeGoodsEvent {
}
