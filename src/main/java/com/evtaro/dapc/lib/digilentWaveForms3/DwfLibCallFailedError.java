package com.evtaro.dapc.lib.digilentWaveForms3;

/**
 * Thrown when the library encountered any error.
 */
public class DwfLibCallFailedError extends Error {
    public DwfLibCallFailedError(String s){
        // Reads the current thread's last library error, so create it right after the failing
        // call.
        super(s + " DWF Error: " + DwfSystem.getError().toString());
    }
}
