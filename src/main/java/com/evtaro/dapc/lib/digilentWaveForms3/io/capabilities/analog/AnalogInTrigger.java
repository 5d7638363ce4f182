/*
 * Reads which trigger types the analog input supports (edge, pulse and transition) from a single
 * mask fetched at construction, and exposes them as flags and via isCapable. The nested
 * TriggerType enum supplies both the bit index for the test and a reverse lookup from integer code
 * to constant.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class AnalogInTrigger {
    private final int capabilities;
    public final DwfDevice device;
    public final boolean edge;
    public final boolean pulse;
    public final boolean transition;

    public AnalogInTrigger(AnalogIn analogIn) {
        this.device = analogIn.device;
        IntByReference triggerTypeMask = new IntByReference();
        // Failure of the query throws DwfLibCallFailedError carrying the device id, and no flags
        // are set.
        if(DwfLibrary.INSTANCE.FDwfAnalogInTriggerTypeInfo(this.device.getHdwf(), triggerTypeMask)){
            this.capabilities = triggerTypeMask.getValue();
            // For example, a mask of 3 gives edge (bit 0) and pulse (bit 1) but not transition
            // (bit 2).
            this.edge = TriggerType.Edge.isCapable(this.capabilities);
            this.pulse = TriggerType.Pulse.isCapable(this.capabilities);
            this.transition = TriggerType.Transition.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger type capabilities");
    }

    /**
     * No library call; answers from the mask captured in the constructor, so it always agrees with
     * the flags.
     */
    public boolean isCapable(final TriggerType mode){
        return mode.isCapable(this.capabilities);
    }

    public enum TriggerType {
        Edge(0),
        Pulse(1),
        Transition(2);

        public final int value;
        /**
         * Filled once by the static block; getFromValue throws EnumConstantNotPresentException for
         * any code other than 0, 1 or 2.
         */
        private static final HashMap<Integer, TriggerType> map = new HashMap<> (4);
        static
        {
            for (TriggerType e : TriggerType.values ())
            {
                map.put (e.value, e);
            }
        }

        TriggerType(final int value) {
            this.value = value;
        }

        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        public static TriggerType getFromValue (final int value)
        {
            TriggerType e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(TriggerType.class, "Missing enum for " + value);
        }
    }
}
