/*
 * Captures which sample clock sources the digital input reports, internal and external, from one
 * device-wide bitmask rather than a per-channel one. The constructor reads the mask through the
 * native library, stores it and derives both flags from it. isCapable reuses the same stored mask,
 * so its answers match the fields and are never refreshed.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalIn;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class DigitalInClockSource {
    public final DwfDevice device;

    public final boolean internal;
    public final boolean external;
    private final int capabilities;

    public DigitalInClockSource(DigitalIn digitalIn) {
        this.device = digitalIn.device;

        var capabilitiesMask = new IntByReference();


        // Without a successful call the mask has no defined content, so a false return throws
        // DwfLibCallFailedError naming the device.
        if (DwfLibrary.INSTANCE.FDwfDigitalInClockSourceInfo(device.getHdwf(), capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.internal = DwfDigitalClockSource.Internal.isCapable(this.capabilities);
            this.external = DwfDigitalClockSource.External.isCapable(this.capabilities);
        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital In clock source capabilities");
        }
    }

    public boolean isCapable(DwfDigitalClockSource mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfDigitalClockSource {
        Internal(0),
        External(1);

        public final int value;
        private static final HashMap<Integer, DwfDigitalClockSource> map = new HashMap<>(16);

        DwfDigitalClockSource(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfDigitalClockSource.values()) {
                map.put(e.value, e);
            }
        }

        /**
         * External(1) tests bit 1 (value 2). A mask of 2 therefore means external only, and a mask
         * of 0 means neither source is reported.
         */
        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Reverse lookup over the two constants; values other than 0 and 1 throw
         * EnumConstantNotPresentException.
         */
        public static DwfDigitalClockSource getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfDigitalClockSource.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
