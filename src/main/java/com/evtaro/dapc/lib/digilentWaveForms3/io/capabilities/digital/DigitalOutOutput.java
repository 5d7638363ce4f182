/*
 * Lists the output drive kinds a single digital output channel supports: push-pull, open-drain,
 * open-source and three-state. One native query per channel yields a bitmask, which the
 * constructor stores. It decodes the mask into four booleans, using each enum constant's value as
 * the bit index. isCapable decodes the same stored mask on demand, so the fields and the method
 * stay consistent.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class DigitalOutOutput {
    public final DwfDevice device;

    public final boolean pushPull;
    public final boolean openDrain;
    public final boolean openSource;
    public final boolean threeState;
    private final int capabilities;

    public DigitalOutOutput(DigitalOut digitalOut, DigitalOut.Channel channel) {
        this.device = digitalOut.device;

        var capabilitiesMask = new IntByReference();


        // If the call returns false the mask was not filled, and DwfLibCallFailedError is thrown
        // with the device and channel in the message.
        if (DwfLibrary.INSTANCE.FDwfDigitalOutOutputInfo(device.getHdwf(), channel.channel, capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.pushPull = DwfDigitalOutOutput.PushPull.isCapable(this.capabilities);
            this.openDrain = DwfDigitalOutOutput.OpenDrain.isCapable(this.capabilities);
            this.openSource = DwfDigitalOutOutput.OpenSource.isCapable(this.capabilities);
            this.threeState = DwfDigitalOutOutput.ThreeState.isCapable(this.capabilities);
        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out idle capabilities @ " + channel.channel);
        }

    }

    /**
     * Example: mask 9 (binary 1001) reports PushPull and ThreeState only.
     */
    public boolean isCapable(DwfDigitalOutOutput mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum DwfDigitalOutOutput {
        PushPull(0),
        OpenDrain(1),
        OpenSource(2),
        ThreeState(3);

        public final int value;
        private static final HashMap<Integer, DwfDigitalOutOutput> map = new HashMap<>(16);

        DwfDigitalOutOutput(int value) {
            this.value = value;
        }

        static {
            for (var e : DwfDigitalOutOutput.values()) {
                map.put(e.value, e);
            }
        }

        /**
         * Bit test on value: OpenSource(2) checks 4, and a mask of 0 makes every constant false.
         */
        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Reverse lookup for values 0 to 3; other values throw EnumConstantNotPresentException.
         */
        public static DwfDigitalOutOutput getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(DwfDigitalOutOutput.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
