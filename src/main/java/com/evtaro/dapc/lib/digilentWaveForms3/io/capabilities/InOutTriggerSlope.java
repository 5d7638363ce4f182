/*
 * Describes which trigger slopes (rise, fall, either) an analog input or output can use. For
 * analog input the mask comes from the library's trigger-condition query. For analog output no
 * query is made and every slope is treated as supported. The flags and isCapable both read the
 * stored mask through the nested DwfTriggerSlope enum's bit test.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class InOutTriggerSlope {
    private final int capabilities;
    public final DwfDevice device;
    public final boolean rise;
    public final boolean fall;
    public final boolean edge;

    public InOutTriggerSlope(AnalogIn analogIn) {
        this.device = analogIn.device;
        IntByReference conditionMask = new IntByReference();
        // On failure the constructor throws DwfLibCallFailedError naming the device.
        if(DwfLibrary.INSTANCE.FDwfAnalogInTriggerConditionInfo(this.device.getHdwf(), conditionMask)){
            this.capabilities = conditionMask.getValue();
            this.rise = DwfTriggerSlope.Rise.isCapable(this.capabilities);
            this.fall = DwfTriggerSlope.Fall.isCapable(this.capabilities);
            // The edge flag holds the Either bit, value 2, so it is true when mask & 4 is nonzero.
            this.edge = DwfTriggerSlope.Either.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger slope capabilities");
    }

    public InOutTriggerSlope(AnalogOut analogOut) {
        this.device = analogOut.device;
        // -1 has every bit set, so isCapable returns true for each slope without a library call;
        // the flags are set to true to match.
        this.capabilities = -1;
        this.rise = this.fall = this.edge = true;
    }

    public boolean isCapable(final DwfTriggerSlope mode){
        return mode.isCapable(this.capabilities);
    }

    /**
     * value is the bit index tested in the mask and the key used by getFromValue.
     */
    public enum DwfTriggerSlope {
        Rise(0),
        Fall(1),
        Either(2);

        public final int value;
        private static final HashMap<Integer, DwfTriggerSlope> map = new HashMap<> (4);
        static
        {
            for (DwfTriggerSlope e : DwfTriggerSlope.values ())
            {
                map.put (e.value, e);
            }
        }

        DwfTriggerSlope(final int value) {
            this.value = value;
        }

        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        /**
         * Unknown values, for example 3, throw EnumConstantNotPresentException.
         */
        public static DwfTriggerSlope getFromValue (final int value)
        {
            DwfTriggerSlope e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(DwfTriggerSlope.class, "Missing enum for " + value);
        }
    }
}
