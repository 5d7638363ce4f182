/*
 * Deprecated enum pairing eleven state names with byte codes 0 to 10. A static map, built once
 * from values(), lets getFromValue turn a raw byte back into its constant, and a code with no
 * constant, such as 11, raises EnumConstantNotPresentException.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.deprecated;

import java.util.HashMap;

@Deprecated
public enum State {
    Rdy((byte) 0),
    Arm((byte) 1),
    Done((byte) 2),
    Trig((byte) 3),
    Cfg((byte) 4),
    Prefill((byte) 5),
    NotDone((byte) 6),
    TrigDly((byte) 7),
    Error((byte) 8),
    Busy((byte) 9),
    Stop((byte) 10);

    public final byte value;

    State(byte value) {
        this.value = value;
    }

    private static final HashMap<Byte, State> map = new HashMap<>(16);

    static {
        for (State e : State.values()) {
            map.put(e.value, e);
        }
    }

    public static State getFromValue(byte value) {
        State e = map.get(value);
        if (e == null)
            throw new EnumConstantNotPresentException(State.class, "Missing enum for " + value);
        return e;
    }
}
