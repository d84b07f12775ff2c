/*
 * Declares an event class with no fields, constructor arguments or behavior.
 */
package com.torvomex.driver.model.event

class UpdateRecommendEvent {

}
