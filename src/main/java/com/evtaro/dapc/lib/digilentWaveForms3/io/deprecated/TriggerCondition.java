/*
 * Deprecated two-value enum tying trigger conditions to int codes 0 and 1. getFromValue looks the
 * code up in a static map filled from values(), so 0 gives RisingPositive and any other code
 * throws EnumConstantNotPresentException.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.deprecated;

import java.util.HashMap;

@Deprecated
public enum TriggerCondition {
    RisingPositive(0),
    FallingNegative(1);

    public final int value;

    TriggerCondition(int value) {
        this.value = value;
    }

    private static final HashMap<Integer, TriggerCondition> map = new HashMap<>(values().length);

    static {
        for (TriggerCondition e : TriggerCondition.values()) {
            map.put(e.value, e);
        }
    }

    public static TriggerCondition getFromValue(int value) {
        TriggerCondition e = map.get(value);
        if (e == null)
            throw new EnumConstantNotPresentException(TriggerCondition.class, "Missing enum for " + value);
        return e;
    }
}
