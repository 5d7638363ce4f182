/*
 * Reads which sampling filters the analog input supports (decimate, average and min-max) from one
 * library query made at construction, then answers from that stored mask. Each flag and isCapable
 * use the nested Filter enum, whose value is the bit index in the mask and which also maps an
 * integer code back to a constant.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class AnalogInFilter {
    private final int capabilities;
    public final DwfDevice device;
    public final boolean decimate;
    public final boolean average;
    public final boolean minMax;

    public AnalogInFilter(AnalogIn analogIn) {
        this.device = analogIn.device;
        IntByReference filterMask = new IntByReference();
        // A false return throws DwfLibCallFailedError, so no object exists without a mask.
        if(DwfLibrary.INSTANCE.FDwfAnalogInChannelFilterInfo(this.device.getHdwf(), filterMask)){
            this.capabilities = filterMask.getValue();
            // Decimate at 0 tests the lowest bit and MinMax at 2 tests mask & 4. So a mask of 5
            // yields decimate and minMax but not average.
            this.decimate = Filter.Decimate.isCapable(this.capabilities);
            this.average = Filter.Average.isCapable(this.capabilities);
            this.minMax = Filter.MinMax.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In filter capabilities");
    }

    /**
     * Reads only the cached mask; no library call is made.
     */
    public boolean isCapable(final Filter mode){
        return mode.isCapable(this.capabilities);
    }

    public enum Filter {
        Decimate(0),
        Average(1),
        MinMax(2);

        public final int value;
        private static final HashMap<Integer, Filter> map = new HashMap<> (4);
        static
        {
            for (Filter e : Filter.values ())
            {
                map.put (e.value, e);
            }
        }

        Filter(final int value) {
            this.value = value;
        }

        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        /**
         * Converts an integer code back to a constant; codes other than 0 to 2 throw
         * EnumConstantNotPresentException.
         */
        public static Filter getFromValue (final int value)
        {
            Filter e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(Filter.class, "Missing enum for " + value);
        }
    }
}
