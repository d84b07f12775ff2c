/*
 * Has no state, so only its class distinguishes this event from others.
 */
package com.torvomex.driver.retrofit.model.event;

public class AddCommentSuccess {

}
