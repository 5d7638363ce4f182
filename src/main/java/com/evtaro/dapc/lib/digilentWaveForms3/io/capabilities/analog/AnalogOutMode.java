/*
 * Describes which output modes an analog output supports, but makes no native call. Both the
 * voltage and current flags are fixed true, and the mask used by isCapable has every bit set. The
 * enum maps raw mode values to constants and tests mode bits by shifting 1 left by the constant's
 * value.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;

import java.util.HashMap;

public class AnalogOutMode {
    public DwfDevice device;

    public final boolean voltage;
    public final boolean current;
    // All mode bits set: every mode is treated as supported
    private final int capabilities = -1;

    public AnalogOutMode(AnalogOut analogOut) {
        device = analogOut.device;

        this.current = true;
        this.voltage = true;
    }

    /**
     * With the all-ones mask, every constant returns true, Voltage and Current alike.
     */
    public boolean isCapable(DwfAnalogOutMode mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfAnalogOutMode {
        /**
         * Values are bit indexes: Voltage reads bit 0 and Current reads bit 1.
         */
        Voltage(0),
        Current(1);

        public final int value;
        private static final HashMap<Integer, DwfAnalogOutMode> map = new HashMap<>(16);

        DwfAnalogOutMode(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfAnalogOutMode.values()) {
                map.put(e.value, e);
            }
        }

        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Lookup from a raw value; any value other than 0 or 1 throws
         * EnumConstantNotPresentException.
         */
        public static DwfAnalogOutMode getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfAnalogOutMode.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
