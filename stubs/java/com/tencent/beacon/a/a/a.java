package com.tencent.beacon.a.a;

import java.lang.reflect.Method;

/**
 * Stand-in for Tencent Beacon's internal Runnable com.tencent.beacon.a.a.a: the async dispatch of
 * one event posted by b.a(c). The dispatcher's delivery method b.c(c) is private in the patched
 * b.java (the original reached it through a compiler accessor), so it is called by reflection.
 * Written for this project from its callers.
 */
final class a implements Runnable {

    private final b dispatcher;
    private final c event;

    a(b dispatcher, c event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            Method dispatch = b.class.getDeclaredMethod("c", c.class);
            dispatch.setAccessible(true);
            dispatch.invoke(dispatcher, event);
        } catch (Throwable t) {
            com.tencent.beacon.base.util.c.a(t);
        }
    }
}
