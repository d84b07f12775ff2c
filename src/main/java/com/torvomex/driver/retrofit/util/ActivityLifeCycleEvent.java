/*
 * Enumerates activity lifecycle stages, listed in the order Android normally calls them.
 */
package com.torvomex.driver.retrofit.util;

public enum  ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY

}
