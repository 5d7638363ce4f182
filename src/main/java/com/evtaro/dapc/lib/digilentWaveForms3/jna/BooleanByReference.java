package com.evtaro.dapc.lib.digilentWaveForms3.jna;

import com.sun.jna.ptr.ByReference;

/**
 * Holder of one native boolean written by the library. As DwfLibrary's header says, a boolean
 * crosses as a native int, and any nonzero value is true.
 */
public class BooleanByReference extends ByReference {

    public BooleanByReference() {
        super(4);
        getPointer().setInt(0, 0);
    }

    public boolean getValue() {
        return getPointer().getInt(0) != 0;
    }
}
