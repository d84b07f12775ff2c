/*
 * No fields or methods, so receivers can tell it apart only by type.
 */
package com.torvomex.driver.retrofit.model.event;

public class CancelSuccessModel {
}
