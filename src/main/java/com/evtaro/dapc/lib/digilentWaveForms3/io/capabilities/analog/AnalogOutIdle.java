/*
 * Reads which idle behaviours one analog output channel supports, once, when the object is built.
 * It exposes the answer both as fixed boolean fields and through isCapable. The constructor asks
 * the native library for a capability bitmask and keeps the raw mask. Each flag comes from testing
 * the bit whose index is the matching enum constant's value, and no later call refreshes it.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class AnalogOutIdle {
    public final DwfDevice device;

    public final boolean disable;
    public final boolean offset;
    public final boolean initial;
    private final int capabilities;

    public AnalogOutIdle(AnalogOut analogOut, AnalogOut.Channel channel) {
        device = analogOut.device;

        var capabilitiesMask = new IntByReference();


        // The native call fills capabilitiesMask only when it returns true. On false the
        // constructor throws DwfLibCallFailedError naming the device and channel, so no object is
        // built with unset flags.
        if (DwfLibrary.INSTANCE.FDwfAnalogOutIdleInfo(device.getHdwf(), channel.channel, capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.disable = DwfAnalogOutIdle.Disable.isCapable(this.capabilities);
            this.offset = DwfAnalogOutIdle.Offset.isCapable(this.capabilities);
            this.initial = DwfAnalogOutIdle.Initial.isCapable(this.capabilities);
        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out idle capabilities @ " + channel.channel);
        }

    }

    /**
     * Tests the stored mask; for example, a mask of 5 (binary 101) reports Disable and Initial but
     * not Offset.
     */
    public boolean isCapable(DwfAnalogOutIdle mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfAnalogOutIdle {
        Disable(0),
        Offset(1),
        Initial(2);

        public final int value;
        private static final HashMap<Integer, DwfAnalogOutIdle> map = new HashMap<>(16);

        DwfAnalogOutIdle(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfAnalogOutIdle.values()) {
                map.put(e.value, e);
            }
        }

        /**
         * The bit index comes from value, so Initial(2) checks 1 << 2 = 4.
         */
        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Reverse lookup from a raw value; a value with no constant, such as 3, throws
         * EnumConstantNotPresentException instead of returning null.
         */
        public static DwfAnalogOutIdle getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfAnalogOutIdle.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
