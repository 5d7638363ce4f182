/*
 * Reads, for one channel and node of an analog IO instrument, which node types the device reports,
 * and exposes them as flags and through isCapable. The library fills a single byte mask for the
 * given channel.channel and node.node, and a failed call throws with both indices in the message.
 * Unlike the other capability classes here, the mask is a byte and the enum's codes start at 1, so
 * bit 0 is never tested.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIO;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.ByteByReference;

import java.util.HashMap;

public class AnalogIONodeType {
    /**
     * Byte-wide mask; bit n set means the node type with value n is reported for this channel and
     * node.
     */
    private final byte capabilities;
    public final DwfDevice device;
    public final boolean enable;
    public final boolean voltage;
    public final boolean current;
    public final boolean power;
    public final boolean temperature;

    public AnalogIONodeType(AnalogIO analogIO, AnalogIO.Channel channel, AnalogIO.Channel.Node node) {
        this.device = analogIO.device;
        ByteByReference nodeTypeMask = new ByteByReference();
        // Both indices are passed to the library unchecked.
        if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeInfo(this.device.getHdwf(), channel.channel, node.node,  nodeTypeMask)){
            this.capabilities = nodeTypeMask.getValue();
            // Enable is value 1, so it tests mask & 2; Temperature at 5 tests mask & 0x20.
            this.enable = AnalogIONode.Enable.isCapable(this.capabilities);
            this.voltage = AnalogIONode.Voltage.isCapable(this.capabilities);
            this.current = AnalogIONode.Current.isCapable(this.capabilities);
            this.power = AnalogIONode.Power.isCapable(this.capabilities);
            this.temperature = AnalogIONode.Temperature.isCapable(this.capabilities);
        } else
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO node type capabilities @ " + channel.channel + " " + node.node);
    }

    public boolean isCapable(final AnalogIONode mode){
        return mode.isCapable(this.capabilities);
    }

    public enum AnalogIONode {
        Enable((byte)1),
        Voltage((byte)2),
        Current((byte)3),
        Power((byte)4),
        Temperature((byte)5);

        public final byte value;
        private static final HashMap<Byte, AnalogIONode> map = new HashMap<> (16);
        static
        {
            for (AnalogIONode e : AnalogIONode.values ())
            {
                map.put (e.value, e);
            }
        }

        AnalogIONode(final byte value) {
            this.value = value;
        }

        /**
         * The byte is widened to int before the AND. With values 1 to 5, only bits 1 to 5 are
         * examined, so the byte's sign bit never enters the test.
         */
        private boolean isCapable(final byte capabilities){
            return (capabilities & (1<<this.value)) != 0;
        }

        public static AnalogIONode getFromValue (final byte value)
        {
            // Codes outside 1 to 5, including 0, throw EnumConstantNotPresentException.
            AnalogIONode e = map.get (value);
            if (e != null)
                return e;
            else
                throw new EnumConstantNotPresentException(AnalogIONode.class, "Missing enum for " + value);
        }
    }
}
