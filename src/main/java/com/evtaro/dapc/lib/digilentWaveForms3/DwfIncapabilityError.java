package com.evtaro.dapc.lib.digilentWaveForms3;

/**
 * Thrown when the capability is missing from the object.
 * This means that the method wasn't called from proper instance.
 * For example calling <b>FDwfAnalogOutNodeDataSet</b> on AnalogIn instance.
 */
public class DwfIncapabilityError extends Error {
    /**
     * Unchecked Error, so catch (Exception) blocks do not catch it.
     */
    public DwfIncapabilityError(String s){
        super(s);
    }
}
