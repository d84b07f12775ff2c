package com.baidu.trace;

/** Stand-in for Trace (com.baidu.trace, Baidu Trace SDK): the service and entity a trace is kept for. Written for this project from its callers. */
public class Trace {
    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
