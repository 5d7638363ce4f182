/*
 * Reads which acquisition modes an analog-in or digital-in instrument supports and exposes them as
 * booleans plus a generic isCapable check. The two constructors differ only in which library query
 * they call and in the error text. Both store the returned mask and derive every flag from it with
 * the same per-mode bit test. The nested AcquisitionMode enum maps each mode to its bit index and
 * back from an integer code.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalIn;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class InAcquisition {
    /**
     * Mask from whichever query the constructor used; bit n set means the mode with value n is
     * available.
     */
    private final int capabilities;
    public final DwfDevice device;
    public final boolean single;
    public final boolean scanShift;
    public final boolean scanScreen;
    public final boolean record;
    public final boolean overs;
    public final boolean single1;

    public InAcquisition(AnalogIn analogIn) {
        this.device = analogIn.device;
        IntByReference acquisitionMask = new IntByReference();
        // Queries the analog-in mask. A false return throws, so a constructed object always holds
        // a mask the library reported.
        if(DwfLibrary.INSTANCE.FDwfAnalogInAcquisitionModeInfo(this.device.getHdwf(), acquisitionMask)){
            this.capabilities = acquisitionMask.getValue();
            // Single has value 0, so it is true when the lowest bit of the mask is set; Single1 at
            // 5 tests 0x20.
            this.single = AcquisitionMode.Single.isCapable(this.capabilities);
            this.scanShift = AcquisitionMode.ScanShift.isCapable(this.capabilities);
            this.scanScreen = AcquisitionMode.ScanScreen.isCapable(this.capabilities);
            this.record = AcquisitionMode.Record.isCapable(this.capabilities);
            this.overs = AcquisitionMode.Overs.isCapable(this.capabilities);
            this.single1 = AcquisitionMode.Single1.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In acquisition capabilities");
    }

    public InAcquisition(DigitalIn digitalIn) {
        this.device = digitalIn.device;
        IntByReference acquisitionMask = new IntByReference();
        // Same sequence as the analog-in constructor but through the digital-in query, so flags
        // for a digital instrument come from its own mask.
        if(DwfLibrary.INSTANCE.FDwfDigitalInAcquisitionModeInfo(this.device.getHdwf(), acquisitionMask)){
            this.capabilities = acquisitionMask.getValue();
            this.single = AcquisitionMode.Single.isCapable(this.capabilities);
            this.scanShift = AcquisitionMode.ScanShift.isCapable(this.capabilities);
            this.scanScreen = AcquisitionMode.ScanScreen.isCapable(this.capabilities);
            this.record = AcquisitionMode.Record.isCapable(this.capabilities);
            this.overs = AcquisitionMode.Overs.isCapable(this.capabilities);
            this.single1 = AcquisitionMode.Single1.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital In acquisition capabilities");
    }

    /**
     * Uses the cached mask only; no library call is made.
     */
    public boolean isCapable(final AcquisitionMode mode){
        return mode.isCapable(this.capabilities);
    }

    /**
     * value doubles as the bit position in the mask and as the integer key used by getFromValue.
     */
    public enum AcquisitionMode {
        Single(0),
        ScanShift(1),
        ScanScreen(2),
        Record(3),
        Overs(4),
        Single1(5);

        public final int value;
        /**
         * Built once in the static block. getFromValue looks up here and throws
         * EnumConstantNotPresentException on a miss, such as 6, instead of returning null.
         */
        private static final HashMap<Integer, AcquisitionMode> map = new HashMap<> (8);
        static
        {
            for (AcquisitionMode e : AcquisitionMode.values ())
            {
                map.put (e.value, e);
            }
        }

        AcquisitionMode(final int value) {
            this.value = value;
        }

        /**
         * For example, ScanScreen with value 2 tests mask & 4.
         */
        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        public static AcquisitionMode getFromValue (final int value)
        {
            AcquisitionMode e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(AcquisitionMode.class, "Missing enum for " + value);
        }
    }
}
