/*
 * Records which sampling modes the device's digital input reports: simple and noise. A single
 * native query returns a device-wide bitmask, which the constructor keeps. It splits the mask into
 * two boolean fields by testing bit 0 and bit 1. isCapable answers from the same stored mask, so
 * callers can use either form.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalIn;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class DigitalInSampleMode {
    public final DwfDevice device;

    public final boolean simple;
    public final boolean noise;
    private final int capabilities;

    public DigitalInSampleMode(DigitalIn digitalIn) {
        this.device = digitalIn.device;

        var capabilitiesMask = new IntByReference();


        // On a false return the mask is never read and DwfLibCallFailedError is thrown, so a built
        // object always holds a mask the library reported.
        if (DwfLibrary.INSTANCE.FDwfDigitalInSampleModeInfo(device.getHdwf(), capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.simple = DwfDigitalInSampleMode.Simple.isCapable(this.capabilities);
            this.noise = DwfDigitalInSampleMode.Noise.isCapable(this.capabilities);
        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital In sampling mode capabilities");
        }
    }

    /**
     * Example: mask 1 yields Simple true and Noise false; mask 3 yields both.
     */
    public boolean isCapable(DwfDigitalInSampleMode mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfDigitalInSampleMode {
        Simple(0),
        Noise(1);

        public final int value;
        private static final HashMap<Integer, DwfDigitalInSampleMode> map = new HashMap<>(16);

        DwfDigitalInSampleMode(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfDigitalInSampleMode.values()) {
                map.put(e.value, e);
            }
        }

        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Accepts only 0 and 1; other values throw EnumConstantNotPresentException instead of
         * returning null.
         */
        public static DwfDigitalInSampleMode getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfDigitalInSampleMode.class, "Missing enum for " + value);
            }

            return r;
        }
    }

}
