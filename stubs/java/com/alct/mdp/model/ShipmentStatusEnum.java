package com.alct.mdp.model;

/** Stand-in for ShipmentStatusEnum (com.alct.mdp.model, ALCT MDP SDK): the steps of a shipment with their numeric values. Written for this project from its callers. */
public enum ShipmentStatusEnum {
    CONFIRMED(20), PICKUP(30), UNLOAD(40), SIGN(50), POD(60), SETTLED(70);

    private final int value;

    ShipmentStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
