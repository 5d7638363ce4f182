/*
 * Reports which idle states a single digital output channel supports, using a per-channel bitmask
 * from the native library. The constructor makes one query for the given channel and stores the
 * mask. It sets the four booleans by testing bits 0 to 3 in enum order. isCapable tests the same
 * stored mask, and nothing updates it after construction.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class DigitalOutIdle {
    public final DwfDevice device;

    public final boolean init;
    public final boolean low;
    public final boolean high;
    public final boolean zet;
    private final int capabilities;

    public DigitalOutIdle(DigitalOut digitalOut, DigitalOut.Channel channel) {
        this.device = digitalOut.device;

        var capabilitiesMask = new IntByReference();


        // A false return throws DwfLibCallFailedError with the device id and channel, so no
        // instance exists with unassigned flags.
        if (DwfLibrary.INSTANCE.FDwfDigitalOutIdleInfo(device.getHdwf(), channel.channel, capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.init = DwfDigitalOutIdle.Init.isCapable(this.capabilities);
            this.low = DwfDigitalOutIdle.Low.isCapable(this.capabilities);
            this.high = DwfDigitalOutIdle.High.isCapable(this.capabilities);
            this.zet = DwfDigitalOutIdle.Zet.isCapable(this.capabilities);
        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out idle capabilities @ " + channel.channel);
        }

    }

    /**
     * Example: mask 6 (binary 0110) reports Low and High but not Init or Zet.
     */
    public boolean isCapable(DwfDigitalOutIdle mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfDigitalOutIdle {
        Init(0),
        Low(1),
        High(2),
        Zet(3);

        public final int value;
        private static final HashMap<Integer, DwfDigitalOutIdle> map = new HashMap<>(16);

        DwfDigitalOutIdle(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfDigitalOutIdle.values()) {
                map.put(e.value, e);
            }
        }

        /**
         * Zet(3) tests 1 << 3 = 8; bits above 3 in the mask are ignored by every constant.
         */
        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Only 0 to 3 resolve; anything else throws EnumConstantNotPresentException.
         */
        public static DwfDigitalOutIdle getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfDigitalOutIdle.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
