/*
 * Wraps the digital input instrument of one device, passing each operation to the native library
 * with the device handle and turning a false return into DwfLibCallFailedError. Channels reads raw
 * sample buffers as 8, 16 or 32-bit words, and each Channel extracts its own bit from such a
 * buffer into a boolean[] or BitSet, so one read can be decoded for every channel. Configuration
 * holds the setup and status calls and checks requested formats and modes against device
 * capabilities before setting them. Trigger reads the auto-trigger flag. The inner classes are
 * non-static and reach the device through the enclosing instance.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DataStatus;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DwfState;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InAcquisition;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalInSampleMode;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.BooleanByReference;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.BitSet;

public class DigitalIn {

    public final DwfDevice device;
    public final Configuration configuration;
    public final Channels channels;
    public final int channelCount;
    private final Channel[] channelArray;

    /**
     * Channels must be built before channelCount is set, because it supplies the count from the
     * device's DigitalOut, so getDigitalOut() must already return a usable object here. One
     * Channel per index from 0 to count-1 is then created and kept for reuse.
     */
    public DigitalIn(DwfDevice device) {
        this.device = device;
        configuration = new Configuration();
        channels = new Channels(device.getDigitalOut());
        channelCount = channels.count();
        channelArray = new Channel[channelCount];
        for (int i = 0 ; i < channelCount ; i++) {
            channelArray[i] = new Channel(i);
        }
        trigger = new Trigger();
    }

    public void reset() throws InterruptedException {
        // Every reset and configure call sleeps 100 ms first, so it blocks the caller, and an
        // interrupt during the wait throws InterruptedException before the device is touched.
        Thread.sleep(100);
        if (!DwfLibrary.INSTANCE.FDwfDigitalInReset(device.getHdwf()))
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset digital In");
    }

    public class Channels {

        public final DigitalOut digitalOut;

        private Channels(DigitalOut digitalOut) {
            this.digitalOut = digitalOut;
        }

        /**
         * Get Digital Out channel count.
         */
        public int count() {
            // The input channel count is taken from the DigitalOut channel set, and that number
            // fixes how many Channel objects DigitalIn creates.
            return digitalOut.channels.count();
        }

        /**
         * Get array of digital In channels.
         */
        public Channel[] channels() {
            // Returns a copy, so callers can reorder or overwrite the array without changing the
            // Channel objects kept in channelArray.
            Channel[] newArray = new Channel[channelCount];
            System.arraycopy(channelArray,0,newArray,0,channelCount);
            return newArray;
        }

        /**
         * Read DigitalIn data Buffer.
         */
        public byte[] dataByte(int count) {
            // The buffer wraps a fresh array of count bytes that the native call fills, and on
            // success that same backing array is returned.
            ByteBuffer data = ByteBuffer.wrap(new byte[count]);
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusData(device.getHdwf(), data, count))
                return data.array();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In Data");
        }

        /**
         * Read DigitalIn data Buffer.
         */
        public short[] dataShort(int count) {
            ShortBuffer data = ShortBuffer.wrap(new short[count]);
            // The length argument is count << 1, matching two bytes per 16-bit sample, so asking
            // for 100 samples passes 200.
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusData(device.getHdwf(), data, count << 1))
                return data.array();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In Data");
        }

        /**
         * Read DigitalIn data Buffer.
         */
        public int[] dataInt(int count) {
            IntBuffer data = IntBuffer.wrap(new int[count]);
            // The length argument is count << 2, matching four bytes per 32-bit sample, so 100
            // samples pass 400.
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusData(device.getHdwf(), data, count << 2))
                return data.array();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In Data");
        }
    }

    public class Channel {
        public final int channel;
        private final int mask;

        private Channel(int channel) {
            this.channel = channel;
            // Single-bit mask for this channel. For example, channel 3 gives mask 8, so a sample of
            // 0x0C reads as high and 0x04 as low.
            this.mask = 1 << channel;
        }

        /**
         * Converts buffer from byte[] to boolean[]
         */
        @Deprecated
        public boolean[] dataByteToBoolean(int count) {
            // Each call performs a fresh device read, so decoding several channels through this
            // overload reads the buffer once per channel instead of sharing one read.
            return dataByteToBoolean(channels.dataByte(count));
        }

        /**
         * Converts buffer from byte[] to boolean[].
         */
        public boolean[] dataByteToBoolean(byte[] data) {
            boolean[] booleans = new boolean[data.length];
            for (int i = 0 ; i < data.length ; i++) {
                // Bytes widen to int with sign extension before the AND. For channel 7, a sample
                // of -128 still yields 128, which is above zero and so counts as high.
                booleans[i] = (data[i] & mask) > 0;
            }
            return booleans;
        }

        /**
         * Converts buffer from byte[] to java.util.BitSet.
         */
        public BitSet dataByteToBitSet(byte[] data) {
            // Bit i of the set mirrors sample i. Samples with the channel bit clear leave their
            // bit unset, so length() ends just after the last high sample.
            BitSet bits = new BitSet(data.length);
            for (int i = 0 ; i < data.length ; i++) {
                if ((data[i] & (1<<channel)) != 0)
                    bits.set(i);
            }
            return bits;
        }

        /**
         * Converts buffer from short[] to boolean[]
         */
        @Deprecated
        public boolean[] dataShortToBoolean(int count) {
            return dataShortToBoolean(channels.dataShort(count));
        }

        /**
         * Converts buffer from short[] to boolean[].
         */
        public boolean[] dataShortToBoolean(short[] data) {
            boolean[] booleans = new boolean[data.length];
            for (int i = 0 ; i < data.length ; i++) {
                // Uses the same test as the byte form. For channel 15, (short) 0x8000 widens to a
                // negative int, but ANDed with mask 32768 it gives 32768 and counts as high.
                booleans[i] = (data[i] & mask) > 0;
            }
            return booleans;
        }

        /**
         * Converts buffer from short[] to java.util.BitSet.
         */
        public BitSet dataShortToBitSet(short[] data) {
            BitSet bits = new BitSet(data.length);
            for (int i = 0 ; i < data.length ; i++) {
                if ((data[i] & (1<<channel)) != 0)
                    bits.set(i);
            }
            return bits;
        }

        /**
         * Converts buffer from int[] to boolean[]
         */
        @Deprecated
        public boolean[] dataIntToBoolean(int count) {
            return dataIntToBoolean(channels.dataInt(count));
        }

        /**
         * Converts buffer from int[] to boolean[].
         */
        public boolean[] dataIntToBoolean(int[] data) {
            boolean[] booleans = new boolean[data.length];
            for (int i = 0 ; i < data.length ; i++) {
                // Uses != 0 rather than > 0 because for channel 31 the mask 1 << 31 is negative,
                // so a set bit gives a negative result.
                booleans[i] = (data[i] & mask) != 0;
            }
            return booleans;
        }

        /**
         * Converts buffer from int[] to java.util.BitSet.
         */
        public BitSet dataIntToBitSet(int[] data) {
            BitSet bits = new BitSet(data.length);
            for (int i = 0 ; i < data.length ; i++) {
                if ((data[i] & (1<<channel)) != 0)
                    bits.set(i);
            }
            return bits;
        }
    }

    /**
     * Groups the setup and status calls for the digital input. Its private constructor means only
     * DigitalIn can create it.
     */
    public class Configuration {

        private Configuration() {
        }

        /**
         * Reset digital In configuration.
         */
        public void reset() throws InterruptedException {
            Thread.sleep(100);
            if (!DwfLibrary.INSTANCE.FDwfDigitalInReset(device.getHdwf()))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset digital Out");
        }

        /**
         * Reconfigure digital In, and start or stop it according to settings.
         */
        public void configure(boolean reconfigure, boolean start) throws InterruptedException {
            Thread.sleep(100);
            if (!DwfLibrary.INSTANCE.FDwfDigitalInConfigure(device.getHdwf(), reconfigure, start))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure Digital Out");
        }

        /**
         * Update and get digital In status
         * @param update force data update
         * @return status
         */
        public DwfState status(boolean update) {
            // The native call writes a single status byte, which DwfState.getFromValue maps to its
            // constant.
            ByteByReference status = new ByteByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatus(device.getHdwf(), update, status))
                return DwfState.getFromValue(status.getValue());
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to update digital In status");
        }

        /**
         * Get number of samples to be received.
         */
        public int samplesLeft() {
            IntByReference count = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusSamplesLeft(device.getHdwf(), count))
                return count.getValue();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In samples left count");
        }

        /**
         * Get number of samples valid.
         */
        public int samplesValid() {
            IntByReference count = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusSamplesValid(device.getHdwf(), count))
                return count.getValue();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In valid samples count");
        }

        /**
         * Get the current position in the acquisition buffer.
         */
        public int acquisitionPosition() {
            IntByReference count = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusIndexWrite(device.getHdwf(), count))
                return count.getValue();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In current sample index");
        }

        /**
         * Get status in record mode.
         */
        public RecordStatus recordStatus() {
            // All three counters come from a single native call, so the returned RecordStatus
            // holds the available, lost and corrupt counts read together at that moment.
            IntByReference available = new IntByReference();
            IntByReference lost = new IntByReference();
            IntByReference corrupt = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusRecord(device.getHdwf(), available, lost, corrupt))
                return new RecordStatus(available.getValue(), lost.getValue(), corrupt.getValue());
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In record status");
        }

        /**
         * Holds the counts read by recordStatus without changing them; the public final fields and
         * the DataStatus getters expose the same values.
         */
        public class RecordStatus implements DataStatus {
            public final int dataAvailable, dataLost, dataCorrupt;

            private RecordStatus(int available, int lost, int corrupt) {
                dataAvailable = available;
                dataLost = lost;
                dataCorrupt = corrupt;
            }

            @Override
            public int getDataAvailable() {
                return dataAvailable;
            }

            @Override
            public int getDataLost() {
                return dataLost;
            }

            @Override
            public int getDataCorrupt() {
                return dataCorrupt;
            }
        }

        /**
         * Set the bit data size in the buffer, from 8, 16, or 32.
         */
        public void sampleFormatSet(int bitLength) {
            // Rejects any other width before calling the device, so a request such as 12 throws
            // DwfIncapabilityError and leaves the format unchanged.
            if (bitLength != 8 && bitLength != 16 && bitLength != 32)
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to configure Digital In sample format use: 8,16,32");
            if (!DwfLibrary.INSTANCE.FDwfDigitalInSampleFormatSet(device.getHdwf(), bitLength))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure Digital In sample format");
        }

        /**
         * Get the bit data size in the buffer, 8, 16, or 32.
         *
         * @return bitLength
         */
        public int sampleFormatGet() {
            IntByReference bitLength = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInSampleFormatGet(device.getHdwf(), bitLength))
                return bitLength.getValue();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In sample format");
        }

        /**
         * Return digital In available sample modes.
         */
        public DigitalInSampleMode sampleModeInfo() {
            // Builds a new DigitalInSampleMode on each call, so sampleModeSet queries the
            // capabilities afresh every time it runs.
            return new DigitalInSampleMode(DigitalIn.this);
        }

        /**
         * Set DigitalIn sample mode.
         */
        public void sampleModeSet(DigitalInSampleMode.DwfDigitalInSampleMode sampleMode) {
            // The capability check runs first, so an unsupported mode throws DwfIncapabilityError
            // without reaching the native setter; only the mode's numeric value is sent.
            if (!sampleModeInfo().isCapable(sampleMode))
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital In sample mode");
            if (!DwfLibrary.INSTANCE.FDwfDigitalInSampleModeSet(device.getHdwf(), sampleMode.value))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital In sample mode");
        }

        /**
         * Return digital In sample mode.
         */
        public DigitalInSampleMode.DwfDigitalInSampleMode sampleModeGet() {
            IntByReference mode = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalInSampleModeGet(device.getHdwf(), mode))
                return DigitalInSampleMode.DwfDigitalInSampleMode.getFromValue(mode.getValue());
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital In sample mode");
        }

        /**
         * Return digital In available acquisition modes.
         */
        public InAcquisition acquisitionModeInfo() {
            return new InAcquisition(DigitalIn.this);
        }

        /**
         * Set DigitalIn acquisition mode.
         */
        public void acquisitionModeSet(InAcquisition.AcquisitionMode acquisitionMode) {
            // As with sample modes, the mode is checked against a freshly built InAcquisition
            // before its value is sent to the device.
            if (!acquisitionModeInfo().isCapable(acquisitionMode))
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital In acquisition mode");
            if (!DwfLibrary.INSTANCE.FDwfDigitalInAcquisitionModeSet(device.getHdwf(), acquisitionMode.value))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital In acquisition mode");
        }

        /**
         * Return DigitalIn acquisition mode.
         */
        public InAcquisition.AcquisitionMode acquisitionModeGet() {
            IntByReference mode = new IntByReference();
            // The raw int from the device is converted back into a constant with
            // AcquisitionMode.getFromValue.
            if (DwfLibrary.INSTANCE.FDwfDigitalInAcquisitionModeGet(device.getHdwf(), mode))
                return InAcquisition.AcquisitionMode.getFromValue(mode.getValue());
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital In acquisition mode");
        }
    }

    /**
     * Assigned last in the constructor. Trigger holds no state of its own and reads everything
     * through the enclosing device.
     */
    public final Trigger trigger;

    public class Trigger {

        private Trigger() {
        }

        public boolean autoTriggered() {
            BooleanByReference triggered = new BooleanByReference();
            // Returns the flag that the native call writes into triggered; a failed call throws
            // instead of reporting false.
            if (DwfLibrary.INSTANCE.FDwfDigitalInStatusAutoTriggered(device.getHdwf(), triggered))
                return triggered.getValue();
            else
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital In auto triggered status");
        }
    }

}
