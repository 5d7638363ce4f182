/*
 * Reads which waveform shapes one node of one analog output channel can generate, and exposes them
 * as flags and through isCapable. The library returns an int mask for channel.channel and
 * node.node.value, and a failed call throws with both in the message. Shapes 0 to 9 occupy the low
 * bits while Custom and Play sit at bits 30 and 31, so the mask spans the whole int. The nested
 * FunctionShape enum carries each bit index as a byte and maps codes back to constants.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.util.HashMap;

public class AnalogOutFunction {
    /**
     * Bit n set means the shape with value n can be produced on this channel and node.
     */
    private final int capabilities;
    public final DwfDevice device;
    public final boolean dc;
    public final boolean sine;
    public final boolean square;
    public final boolean triangle;
    public final boolean rampUp;
    public final boolean rampDown;
    public final boolean noise;
    public final boolean pulse;
    public final boolean trapezium;
    public final boolean sinePower;
    public final boolean custom;
    public final boolean play;

    public AnalogOutFunction(AnalogOut analogOut, AnalogOut.Channel channel, AnalogOut.Channel.Node node) {
        this.device = analogOut.device;
        IntByReference functionShapeMask = new IntByReference();
        // The library receives the node's numeric code, node.node.value, along with the channel
        // index.
        if(DwfLibrary.INSTANCE.FDwfAnalogOutNodeFunctionInfo(this.device.getHdwf(), channel.channel, node.node.value, functionShapeMask)){
            this.capabilities = functionShapeMask.getValue();
            // Sine at 1 tests mask & 2; Trapezium at 8 tests mask & 0x100.
            this.dc = FunctionShape.DC.isCapable(this.capabilities);
            this.sine = FunctionShape.Sine.isCapable(this.capabilities);
            this.square = FunctionShape.Square.isCapable(this.capabilities);
            this.triangle = FunctionShape.Triangle.isCapable(this.capabilities);
            this.rampUp = FunctionShape.RampUp.isCapable(this.capabilities);
            this.rampDown = FunctionShape.RampDown.isCapable(this.capabilities);
            this.noise = FunctionShape.Noise.isCapable(this.capabilities);
            this.pulse = FunctionShape.Pulse.isCapable(this.capabilities);
            this.trapezium = FunctionShape.Trapezium.isCapable(this.capabilities);
            this.sinePower = FunctionShape.SinePower.isCapable(this.capabilities);
            this.custom = FunctionShape.Custom.isCapable(this.capabilities);
            // Play at 31 tests 1<<31, the int sign bit. The != 0 comparison still works because a
            // negative result is nonzero.
            this.play = FunctionShape.Play.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out function shape capabilities @ " + channel.channel + " " + node.node);
    }

    public boolean isCapable(final FunctionShape mode){
        return mode.isCapable(this.capabilities);
    }

    public enum FunctionShape {
        DC((byte)0),
        Sine((byte)1),
        Square((byte)2),
        Triangle((byte)3),
        RampUp((byte)4),
        RampDown((byte)5),
        Noise((byte)6),
        Pulse((byte)7),
        Trapezium((byte)8),
        SinePower((byte)9),

        /**
         * Values 10 to 29 have no constant, so those bits are never tested and getFromValue
         * rejects those codes.
         */
        Custom((byte)30),
        Play((byte)31);

        public final byte value;
        private static final HashMap<Byte, FunctionShape> map = new HashMap<> (16);
        static
        {
            for (FunctionShape e : FunctionShape.values ())
            {
                map.put (e.value, e);
            }
        }

        FunctionShape(final byte value) {
            this.value = value;
        }

        /**
         * The byte value is widened to int before shifting, so shifts up to 31 stay within the int
         * mask.
         */
        private boolean isCapable(final int capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        /**
         * Unmatched codes, such as 10, throw EnumConstantNotPresentException.
         */
        public static FunctionShape getFromValue (final byte value)
        {
            FunctionShape e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(FunctionShape.class, "Missing enum for " + value);
        }
    }
}
