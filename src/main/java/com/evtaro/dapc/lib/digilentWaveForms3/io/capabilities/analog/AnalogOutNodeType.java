/*
 * Queries, per analog output channel, which nodes the native library reports as available:
 * carrier, FM and AM. The constructor fetches one bitmask and keeps it. Each boolean is set by
 * testing the bit whose index is the matching AnalogOutNode value, so the fields and isCapable
 * agree for the object's lifetime.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class AnalogOutNodeType {
    public final DwfDevice device;

    public final boolean carrier;
    public final boolean fm;
    public final boolean am;
    private final int capabilities;

    public AnalogOutNodeType(AnalogOut analogOut, AnalogOut.Channel channel) {
        device = analogOut.device;

        var capabilitiesMask = new IntByReference();


        // A false return means the mask was not filled. The constructor then throws
        // DwfLibCallFailedError with the device id and channel rather than leaving the final
        // fields unassigned.
        if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeInfo(device.getHdwf(), channel.channel, capabilitiesMask)) {
            this.capabilities = capabilitiesMask.getValue();

            this.carrier = AnalogOutNode.Carrier.isCapable(this.capabilities);
            this.fm = AnalogOutNode.FM.isCapable(this.capabilities);
            this.am = AnalogOutNode.AM.isCapable(this.capabilities);

        } else {
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node capabilities @ " + channel.channel);
        }

    }

    public boolean isCapable(AnalogOutNode mode) {
        return mode.isCapable(this.capabilities);
    }

    public enum AnalogOutNode {
        Carrier(0),
        FM(1),
        AM(2);

        public final int value;
        private static final HashMap<Integer, AnalogOutNode> map = new HashMap<>(16);

        AnalogOutNode(int value) {
            this.value = value;
        }

        static {
            for (var e : AnalogOutNode.values()) {
                map.put(e.value, e);
            }
        }

        /**
         * Example: mask 3 (binary 011) gives Carrier and FM true and AM false, since AM tests 1 <<
         * 2 = 4.
         */
        private boolean isCapable(int capabilities) {
            return (capabilities & (1 << this.value)) != 0;
        }

        /**
         * Maps 0, 1 and 2 back to constants; any other value throws
         * EnumConstantNotPresentException.
         */
        public static AnalogOutNode getFromValue(int value) {
            var r = map.get(value);
            if (r == null) {
                throw new EnumConstantNotPresentException(AnalogOutNode.class, "Missing enum for " + value);
            }

            return r;
        }
    }
}
