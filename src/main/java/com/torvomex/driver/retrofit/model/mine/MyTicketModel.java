/*
 * Empty class with no fields, so an instance carries no data.
 */
package com.torvomex.driver.retrofit.model.mine;

public class MyTicketModel {
}
