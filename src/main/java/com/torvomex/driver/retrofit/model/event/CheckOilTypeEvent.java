/*
 * Empty class, so a handler learns nothing from an instance except its type.
 */
package com.torvomex.driver.retrofit.model.event;

public class CheckOilTypeEvent {
}
