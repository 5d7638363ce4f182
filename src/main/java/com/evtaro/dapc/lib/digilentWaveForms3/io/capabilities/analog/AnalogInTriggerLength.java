/*
 * Reads which pulse-length trigger conditions the analog input supports (less, timeout and more)
 * through one library query at construction. The returned mask is kept, and each flag, as well as
 * isCapable, tests one bit of it through the nested TriggerLengthCondition enum. The enum also
 * converts an integer code back into a constant.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class AnalogInTriggerLength {
    private final int capabilities;
    public final DwfDevice device;
    public final boolean less;
    public final boolean timeout;
    public final boolean more;

    public AnalogInTriggerLength(AnalogIn analogIn) {
        this.device = analogIn.device;
        IntByReference triggerLengthMask = new IntByReference();
        // If the query returns false, the constructor throws DwfLibCallFailedError and no flags
        // are set.
        if(DwfLibrary.INSTANCE.FDwfAnalogInTriggerLengthConditionInfo(this.device.getHdwf(), triggerLengthMask)){
            this.capabilities = triggerLengthMask.getValue();
            // Less at 0, Timeout at 1 and More at 2 test bits 1, 2 and 4, so a mask of 6 yields
            // timeout and more only.
            this.less = TriggerLengthCondition.Less.isCapable(this.capabilities);
            this.timeout = TriggerLengthCondition.Timeout.isCapable(this.capabilities);
            this.more = TriggerLengthCondition.More.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger type capabilities");
    }

    /**
     * Answers from the stored mask, so it matches the flags exactly.
     */
    public boolean isCapable(final TriggerLengthCondition mode){
        return mode.isCapable(this.capabilities);
    }

    public enum TriggerLengthCondition {
        Less(0),
        Timeout(1),
        More(2);

        public final int value;
        private static final HashMap<Integer, TriggerLengthCondition> map = new HashMap<> (4);
        static
        {
            for (TriggerLengthCondition e : TriggerLengthCondition.values ())
            {
                map.put (e.value, e);
            }
        }

        TriggerLengthCondition(final int value) {
            this.value = value;
        }

        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        /**
         * Throws EnumConstantNotPresentException for any code outside 0 to 2 rather than returning
         * null.
         */
        public static TriggerLengthCondition getFromValue (final int value)
        {
            TriggerLengthCondition e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(TriggerLengthCondition.class, "Missing enum for " + value);
        }
    }
}
