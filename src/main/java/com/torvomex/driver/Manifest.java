package com.torvomex.driver;

public final class Manifest { 
    public static final class permission {
        /**
         * Full permission name, prefixed with the com.torvomex.driver package.
         */
        public static final String JPUSH_MESSAGE="com.torvomex.driver.permission.JPUSH_MESSAGE";
    } 
}
