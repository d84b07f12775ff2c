package com.torvomex.driver.adapter;

/** Countdown list item of the grab and offer record screens; the code uses only the type. */
public class TimeDownBean {
}
