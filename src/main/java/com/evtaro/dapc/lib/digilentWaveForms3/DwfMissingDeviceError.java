package com.evtaro.dapc.lib.digilentWaveForms3;

/**
 * Represents an error cause by missing physical device.
 */
public class DwfMissingDeviceError extends Error {
    /**
     * Unchecked Error, so catch (Exception) blocks do not catch it.
     */
    public DwfMissingDeviceError(String s){
        super(s);
    }
}
