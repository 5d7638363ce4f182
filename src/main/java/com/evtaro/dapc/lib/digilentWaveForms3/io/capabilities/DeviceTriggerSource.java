/*
 * Reads, once at construction, the bitmask of global trigger sources the device supports and
 * unpacks it into one boolean per source. Callers can then assign a source to a trigger pin, read
 * a pin's source back, or fire a software trigger. Each call goes through DwfLibrary.INSTANCE with
 * the handle from device.getHdwf(), and a false return from the library becomes a
 * DwfLibCallFailedError naming the device id. The nested TriggerSource enum holds both the bit
 * index used to test the mask and the byte code sent to and read from the library.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class DeviceTriggerSource {
    /**
     * Raw support mask as returned by the library; bit n set means the source whose value is n is
     * supported. It is kept so isCapable can test any source later.
     */
    private final int capabilities;
    public final DwfDevice device;
    /**
     * Each public flag below is fixed at construction from the same mask and never changes
     * afterwards.
     */
    public final boolean none;
    public final boolean pc;
    public final boolean detectorAnalogIn;
    public final boolean detectorDigitalIn;
    public final boolean analogIn;
    public final boolean digitalIn;
    public final boolean digitalOut;
    public final boolean analogOut1;
    public final boolean analogOut2;
    public final boolean analogOut3;
    public final boolean analogOut4;
    public final boolean external1;
    public final boolean external2;
    public final boolean external3;
    public final boolean external4;


    public DeviceTriggerSource(DwfDevice device) {
        this.device = device;
        IntByReference sourceMask = new IntByReference();
        // The mask is read only once, here; if the call fails the constructor throws, so no object
        // exists without a mask.
        if(DwfLibrary.INSTANCE.FDwfDeviceTriggerInfo(device.getHdwf(), sourceMask)){
            this.capabilities = sourceMask.getValue();
            // Each flag tests one bit. For example, PC has value 1, so it is true when mask & 2 is
            // nonzero.
            this.none = TriggerSource.None.isCapable(this.capabilities);
            this.pc = TriggerSource.PC.isCapable(this.capabilities);
            this.detectorAnalogIn = TriggerSource.DetectorAnalogIn.isCapable(this.capabilities);
            this.detectorDigitalIn = TriggerSource.DetectorDigitalIn.isCapable(this.capabilities);
            this.analogIn = TriggerSource.AnalogIn.isCapable(this.capabilities);
            this.digitalIn = TriggerSource.DigitalIn.isCapable(this.capabilities);
            this.digitalOut = TriggerSource.DigitalOut.isCapable(this.capabilities);
            this.analogOut1 = TriggerSource.AnalogOut1.isCapable(this.capabilities);
            this.analogOut2 = TriggerSource.AnalogOut2.isCapable(this.capabilities);
            this.analogOut3 = TriggerSource.AnalogOut3.isCapable(this.capabilities);
            this.analogOut4 = TriggerSource.AnalogOut4.isCapable(this.capabilities);
            this.external1 = TriggerSource.External1.isCapable(this.capabilities);
            this.external2 = TriggerSource.External2.isCapable(this.capabilities);
            this.external3 = TriggerSource.External3.isCapable(this.capabilities);
            this.external4 = TriggerSource.External4.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - cannot get global trigger capabilities");
    }

    /**
     * Answers from the cached mask without calling the library, so it reflects what the device
     * reported at construction.
     */
    public boolean isCapable(final TriggerSource src){
        return src.isCapable(this.capabilities);
    }

    /**
     * Checks support first, so an unsupported source raises DwfIncapabilityError and the library
     * is never called. Only a supported source reaches FDwfDeviceTriggerSet, whose failure raises
     * DwfLibCallFailedError; idxPin is passed through unchecked.
     */
    public void setTrigger(final int idxPin, final TriggerSource src){
        if(isCapable(src))
        {
            if(!DwfLibrary.INSTANCE.FDwfDeviceTriggerSet (device.getHdwf(), idxPin, src.value))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set global trigger on pin " + idxPin);
        } else
            throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - Incapable of given global trigger type " + src);
    }

    /**
     * Reads the pin's source as a single byte and converts it back through the enum's lookup map.
     * A byte with no matching constant, such as 15, throws EnumConstantNotPresentException rather
     * than returning null.
     */
    public TriggerSource getTrigger(final int idxPin){
        ByteByReference trigsrc = new ByteByReference();
        if(DwfLibrary.INSTANCE.FDwfDeviceTriggerGet (device.getHdwf(), idxPin, trigsrc))
        {
            return TriggerSource.getFromValue(trigsrc.getValue());
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read trigger on pin " + idxPin);
    }

    /**
     * Fires a software trigger directly; unlike setTrigger, it does not consult the pc flag first.
     */
    public void forceTriggerPC(){
        if(!DwfLibrary.INSTANCE.FDwfDeviceTriggerPC (device.getHdwf()))
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to force PC trigger");
    }


    /**
     * Each constant's value is both the byte code exchanged with the library and the bit index in
     * the support mask, so the two uses must stay in step. For example, External1 is 11 and tests
     * bit 0x800.
     */
    public enum TriggerSource {
        None((byte)0),
        PC((byte)1),
        DetectorAnalogIn((byte)2),
        DetectorDigitalIn((byte)3),
        AnalogIn((byte)4),
        DigitalIn((byte)5),
        DigitalOut((byte)6),
        AnalogOut1((byte)7),
        AnalogOut2((byte)8),
        AnalogOut3((byte)9),
        AnalogOut4((byte)10),
        External1((byte)11),
        External2((byte)12),
        External3((byte)13),
        External4((byte)14);

        public final byte value;
        /**
         * Reverse lookup from byte code to constant, filled once by the static block after all
         * constants exist. A duplicate value would let the later constant overwrite the earlier
         * one.
         */
        private static final HashMap<Byte, TriggerSource> map = new HashMap<> (16);
        static
        {
            for (TriggerSource e : TriggerSource.values ())
            {
                map.put (e.value, e);
            }
        }

        TriggerSource(final byte value) {
            this.value = value;
        }

        /**
         * Shifts 1 left by the constant's value and masks. The largest value is 14, so the shift
         * stays well inside an int.
         */
        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        public static TriggerSource getFromValue (final byte value)
        {
            TriggerSource e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(TriggerSource.class, "Missing enum for " + value);
        }
    }

}
