/*
 * Determines which signal generator types a single digital output channel supports: pulse, custom,
 * random and FSM. The constructor fetches a per-channel bitmask through the native library and
 * keeps it. It derives the four booleans from bits 0 to 3. isCapable applies the same bit test to
 * the stored mask, so both views of the capabilities come from one query.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class DigitalOutType {
    public final DwfDevice device;

    public final boolean pulse;
    public final boolean custom;
    public final boolean random;
    public final boolean fsm;
    private final int capabilities;

    public DigitalOutType(DigitalOut digitalOut, DigitalOut.Channel channel) {
        this.device = digitalOut.device;

        var capabilitiesMask = new IntByReference();


        // Failure throws DwfLibCallFailedError naming the device and channel; the final fields are
        // assigned only on the success path.
        if (DwfLibrary.INSTANCE.FDwfDigitalOutTypeInfo(device.getHdwf(), channel.channel, capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.pulse = DwfDigitalOutType.Pulse.isCapable(this.capabilities);
            this.custom = DwfDigitalOutType.Custom.isCapable(this.capabilities);
            this.random = DwfDigitalOutType.Random.isCapable(this.capabilities);
            this.fsm = DwfDigitalOutType.FSM.isCapable(this.capabilities);
        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out type capabilities @ " + channel.channel);
        }

    }

    /**
     * Example: mask 3 (binary 0011) gives Pulse and Custom true, and Random and FSM false.
     */
    public boolean isCapable(DwfDigitalOutType mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfDigitalOutType {
        Pulse(0),
        Custom(1),
        Random(2),
        FSM(3);

        public final int value;
        private static final HashMap<Integer, DwfDigitalOutType> map = new HashMap<>(16);

        DwfDigitalOutType(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfDigitalOutType.values()) {
                map.put(e.value, e);
            }
        }

        /**
         * FSM(3) tests 1 << 3 = 8; the shift stays within int range for every constant.
         */
        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Values outside 0 to 3 have no map entry and throw EnumConstantNotPresentException.
         */
        public static DwfDigitalOutType getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfDigitalOutType.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
