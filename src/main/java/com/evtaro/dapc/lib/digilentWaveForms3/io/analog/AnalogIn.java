/*
 * Wraps the analog input functions of the native DWF library, reached through the JNA binding
 * DwfLibrary.INSTANCE, as Java methods grouped into acquisition setup and status, channel settings
 * and triggering. Configuration, Channels, Channel and Trigger are inner classes, so each one
 * reads the enclosing device field and passes its getHdwf() handle to every native call. Every
 * native call returns a boolean: false becomes a DwfLibCallFailedError naming the device id, and
 * out-parameters are read only on success. Most setters first fetch the matching limits or
 * capability object and throw DwfIncapabilityError for a rejected value before the native setter
 * is reached.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DataStatus;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DwfState;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InAcquisition;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InOutTriggerSlope;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogInFilter;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogInTrigger;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogInTriggerLength;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.BooleanByReference;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;

/**
 * There is one helper of each kind per instance: the constructor builds a single Configuration,
 * Channels and Trigger and one Channel per hardware channel. These objects are never replaced, so
 * two lookups of the same index return the same Channel instance.
 */
@SuppressWarnings("unused")
public class AnalogIn {
    /**
     * Source of the handle for all native calls in this class and its inner classes; getHdwf() is
     * called fresh each time and the handle is not cached here.
     */
    final public DwfDevice device;
    final public Configuration configuration;
    final public Channels channels;
    /**
     * Captured once in the constructor. The channel array and the copies from channels() keep this
     * length even if a later Channels.count() call returns a different number.
     */
    final public int channelCount;
    /**
     * Private so callers get only copies from channels() or single entries from channelGet; index
     * i holds the Channel whose channel field is i.
     */
    final private Channel[] channelArray;
    final public Trigger trigger;

    /**
     * The order matters. device must be assigned before channels.count(), because that inner-class
     * call reads device.getHdwf(), and channelCount must be known before it sizes channelArray. A
     * failed channel count throws DwfLibCallFailedError out of the constructor, so no AnalogIn is
     * created.
     */
    public AnalogIn(DwfDevice device) {
        this.device = device;
        configuration = new Configuration();
        channels = new Channels();
        channelCount = channels.count();
        channelArray = new Channel[channelCount];
        // Indices run from 0 to channelCount - 1; with a count of 0 the array is empty and loops
        // over it do nothing.
        for (int i = 0; i < channelCount; i++) channelArray[i] = new Channel(i);
        trigger = new Trigger();
    }


    /**
     * Acquisition-wide settings and status queries that take no channel index; it holds no state
     * of its own.
     */
    public class Configuration {
        private Configuration() {
        }

        /**
         * Pauses the calling thread for 100 ms, then asks the library to reset analog input. If
         * the thread is interrupted during the pause, InterruptedException propagates and the
         * reset call is never made.
         */
        public void reset() throws InterruptedException {
            Thread.sleep(100);
            if (!DwfLibrary.INSTANCE.FDwfAnalogInReset(device.getHdwf()))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset analog In");
        }

        /**
         * Passes the reconfigure and start flags unchanged to FDwfAnalogInConfigure. As with
         * reset, a 100 ms pause comes first, and an interrupt during it skips the native call.
         */
        public void configure(boolean reconfigure, boolean start) throws InterruptedException {
            Thread.sleep(100);
            if (!DwfLibrary.INSTANCE.FDwfAnalogInConfigure(device.getHdwf(), reconfigure, start))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure analog In");
        }

        /**
         * Polls the acquisition state, forwarding the update flag unchanged. The state byte the
         * library writes is translated by DwfState.getFromValue, so any unknown byte is handled
         * there. Callers that call this only for the poll itself can ignore the returned state.
         */
        @SuppressWarnings("UnusedReturnValue")
        public DwfState status(boolean update) {
            var data = new ByteByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatus(device.getHdwf(), update, data)) return DwfState.getFromValue(data.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to update analog In status");
        }

        /**
         * Returns the remaining-sample count straight from the library with no conversion; each
         * call is a separate native query.
         */
        public int samplesLeft() {
            var samplesLeft = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusSamplesLeft(device.getHdwf(), samplesLeft)) return  samplesLeft.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In samples left count");
        }

        /**
         * Same pattern as samplesLeft, applied to the valid-sample count.
         */
        public int samplesValid() {
            var samplesValid = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusSamplesValid(device.getHdwf(), samplesValid)) return  samplesValid.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In valid samples count");
        }

        /**
         * Get the current sample the acquisition has reached
         * @return the index of next sample to be written
         */
        public int acquisitionPosition() {
            // Returns the write index unchanged; no wrap or bound is applied here.
            var acquisitionIndex = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusIndexWrite(device.getHdwf(), acquisitionIndex)) return  acquisitionIndex.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In current sample index");
        }

        /**
         * Reads the three record counters in one native call and stores them in a RecordStatus.
         * The three values therefore always come from the same query rather than from three
         * separate polls.
         */
        public RecordStatus recordStatus() {
            var dataAvailable = new IntByReference();
            var dataLost = new IntByReference();
            var dataCorrupted = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusRecord(device.getHdwf(), dataAvailable, dataLost, dataCorrupted)) return new RecordStatus(dataAvailable.getValue(), dataLost.getValue(), dataCorrupted.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In record status");
        }

        /**
         * Immutable snapshot. The public final fields and the DataStatus getters return the same
         * values, so code written against DataStatus can handle analog-in records. Only
         * recordStatus can create one, through the private constructor.
         */
        public class RecordStatus implements DataStatus {
            public final int dataAvailable;
            public final int dataLost;
            public final int dataCorrupt;

            private RecordStatus(int dataAvailable, int dataLost, int dataCorrupt) {
                this.dataAvailable = dataAvailable;
                this.dataLost = dataLost;
                this.dataCorrupt = dataCorrupt;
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
         * Unlike most setters here, the value is not checked against limits first. An unacceptable
         * length shows up only as a false return and a DwfLibCallFailedError.
         */
        public void recordLengthSet(double recordLength) {
            if (!DwfLibrary.INSTANCE.FDwfAnalogInRecordLengthSet(device.getHdwf(), recordLength))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In record length");
        }

        public double recordLengthGet() {
            var recordLength = new DoubleByReference();
            if (!DwfLibrary.INSTANCE.FDwfAnalogInRecordLengthGet(device.getHdwf(), recordLength))
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In record length");
            return recordLength.getValue();
        }

        /**
         * Returns two elements, the minimum at index 0 and the maximum at index 1;
         * samplingFrequencySet depends on this layout.
         */
        public double[] samplingFrequencyInfo() {
            var minSamplingFrequency = new DoubleByReference();
            var maxSamplingFrequency = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInFrequencyInfo(device.getHdwf(), minSamplingFrequency, maxSamplingFrequency))
                return new double[]{minSamplingFrequency.getValue(),maxSamplingFrequency.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In sampling frequency limits info");
        }

        /**
         * Makes two native calls, the limits query and then the setter. The bounds are inclusive:
         * with limits of 1.0 and 1.0e8, a request of 1.0e8 goes on to the library, while 1.5e8
         * throws DwfIncapabilityError without touching the device.
         */
        public void samplingFrequencySet(double samplingFreq) {
            var samplingFrequencyBoundaries = samplingFrequencyInfo();
            if (samplingFreq < samplingFrequencyBoundaries[0] || samplingFreq > samplingFrequencyBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In sampling frequency out of range");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInFrequencySet(device.getHdwf(), samplingFreq)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In sampling frequency");
        }

        public double samplingFrequencyGet() {
            var samplingFrequency = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInFrequencyGet(device.getHdwf(), samplingFrequency)) return samplingFrequency.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In sampling frequency");
        }

        /**
         * The library reports a single resolution value, so the array is padded to the [min, max]
         * shape of the other info methods with a fixed 0 at index 0 and the resolution at index 1.
         * For example, a report of 14 gives {0, 14}.
         */
        public int[] bitsInfo() {
            var sampleSizeInBits = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInBitsInfo(device.getHdwf(), sampleSizeInBits)) return new int[] {0, sampleSizeInBits.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In bit resolution info");
        }

        /**
         * Returns {min, max} as ints; these are the bounds bufferSizeSet checks.
         */
        public int[] bufferSizeInfo() {
            var minBufferSize = new IntByReference();
            var maxBufferSize = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInBufferSizeInfo(device.getHdwf(), minBufferSize, maxBufferSize))
                return new int[]{minBufferSize.getValue(),maxBufferSize.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In buffer size limits info");
        }

        /**
         * Inclusive check, as in samplingFrequencySet: with limits {16, 8192}, 8192 is sent to the
         * library and 8193 throws DwfIncapabilityError.
         */
        public void bufferSizeSet(int bufferSize) {
            var bufferSizeBoundaries = bufferSizeInfo();
            if (bufferSize<bufferSizeBoundaries[0]||bufferSize>bufferSizeBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In buffer size out of range");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInBufferSizeSet(device.getHdwf(), bufferSize)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In buffer size");
        }

        public int bufferSizeGet() {
            var bufferSize = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInBufferSizeGet(device.getHdwf(), bufferSize)) return bufferSize.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In buffer size");
        }

        /**
         * The library returns only a maximum, so the lower bound is fixed at 0. noiseSizeSet
         * therefore accepts 0 through that maximum and rejects negative sizes.
         */
        public int[] noiseSizeInfo() {
            var maxNoiseConfig = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInNoiseSizeInfo(device.getHdwf(), maxNoiseConfig))
                return new int[]{0, maxNoiseConfig.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In noise size limits info");
        }

        public void noiseSizeSet(int noiseSize) {
            var noiseSizeBoundaries = noiseSizeInfo();
            if (noiseSize<noiseSizeBoundaries[0]||noiseSize>noiseSizeBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In noise size out of range");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInNoiseSizeSet(device.getHdwf(), noiseSize)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In noise size");
        }

        public int noiseSizeGet() {
            var noiseSize = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInNoiseSizeGet(device.getHdwf(), noiseSize)) return noiseSize.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In noise size");
        }

        /**
         * Builds a new capability object on each call and hands it the whole AnalogIn; the queries
         * it makes are up to InAcquisition. Because acquisitionModeSet calls this every time,
         * capabilities are never cached.
         */
        public InAcquisition acquisitionModeInfo() {
            return new InAcquisition(AnalogIn.this);
        }

        /**
         * Checks the mode against a fresh capability object. An unsupported mode throws
         * DwfIncapabilityError before its numeric value is passed to the library.
         */
        public void acquisitionModeSet(InAcquisition.AcquisitionMode acquisitionMode) {
            var acquisitionCapabilities = acquisitionModeInfo();
            if (!acquisitionCapabilities.isCapable(acquisitionMode)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In acquisition mode unsupported mode");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInAcquisitionModeSet(device.getHdwf(), acquisitionMode.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In acquisition mode");
        }

        /**
         * Maps the int the library writes back to an enum constant with
         * AcquisitionMode.getFromValue.
         */
        public InAcquisition.AcquisitionMode acquisitionModeGet() {
            var acquisitionMode = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInAcquisitionModeGet(device.getHdwf(), acquisitionMode)) return InAcquisition.AcquisitionMode.getFromValue(acquisitionMode.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In acquisition mode");
        }

        /**
         * Channels.filterSet and Channel.filterSet also use this for their capability check.
         * Trigger.filterInfo builds the same kind of object, so channel and trigger filters are
         * validated against the same AnalogInFilter type.
         */
        public AnalogInFilter filterInfo() {
            return new AnalogInFilter(AnalogIn.this);
        }

    }

    /**
     * Operations on the channels as a group. Its setters pass -1 where the matching methods in
     * Channel pass their own index, and they check against the same limits Channel uses.
     */
    public class Channels {

        private Channels() {
        }

        /**
         * Queries the library on each call. The constructor uses it once to fix channelCount, and
         * later results do not change channelArray.
         */
        public int count() {
            var output = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelCount(device.getHdwf(), output)) return output.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In channel count");
        }

        /**
         * Returns a new array on each call, so a caller that stores into it cannot replace entries
         * in channelArray. The Channel objects themselves are shared, not copied.
         */
        public Channel[] channels() {
            var channelArrayOut = new Channel[channelCount];
            System.arraycopy(channelArray,0,channelArrayOut,0,channelCount);
            return channelArrayOut;
        }

        /**
         * Forwards to configuration.reset, including its 100 ms pause and its
         * InterruptedException.
         */
        @Deprecated
        public void reset () throws InterruptedException { configuration.reset(); }

        /**
         * Makes one native call per channel in index order. If one call fails, the
         * DwfLibCallFailedError stops the loop: earlier channels keep the new state and later ones
         * keep the old.
         */
        public void enableSet(boolean state) {
            for (var channel: channelArray) channel.enableSet(state);
        }

        /**
         * Returns {min, max, step}. The range setters here and in Channel compare only against
         * indices 0 and 1, so a value between steps is neither rounded nor rejected here.
         */
        public double[] rangeInfo() {
            var minVoltageRange = new DoubleByReference();
            var maxVoltageRange = new DoubleByReference();
            var voltageStepSize = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelRangeInfo(device.getHdwf(), minVoltageRange, maxVoltageRange, voltageStepSize))
                return new double[]{minVoltageRange.getValue(),maxVoltageRange.getValue(),voltageStepSize.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In range info");
        }

        /**
         * The library writes into a fixed 32-slot buffer and reports how many steps it filled. The
         * result packs both into one 33-element array: slots 0 to 31 copy the buffer and slot 32
         * holds the count as a double. For example, a count of 5 gives output[32] == 5.0 with the
         * steps in output[0] to output[4]. Slots the library did not write keep the 0.0 from
         * allocation.
         */
        public double[] rangeSteps() {
            var rangeStepOffsets = DoubleBuffer.wrap(new double[32]);
            var numberOfSteps = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelRangeSteps(device.getHdwf(), rangeStepOffsets, numberOfSteps)) {
                var output = new double[33];
                System.arraycopy(rangeStepOffsets.array(),0,output,0,32);
                output[32] = numberOfSteps.getValue();
                return output;
            } else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In range info");
        }

        /**
         * Inclusive bounds from rangeInfo: with limits {0.5, 50.0}, 50.0 is sent to the library
         * and 60.0 throws DwfIncapabilityError without a native set call.
         */
        public void rangeSet(double voltageRange) {
            var channelVoltageRangeBoundaries = rangeInfo();
            if (voltageRange < channelVoltageRangeBoundaries[0] || voltageRange > channelVoltageRangeBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In channel range");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelRangeSet(device.getHdwf(), -1, voltageRange)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel range");
        }

        /**
         * Returns {min, max, step} for the offset, in the same layout as rangeInfo.
         */
        public double[] offsetInfo() {
            var minVoltage = new DoubleByReference();
            var maxVoltage = new DoubleByReference();
            var voltageStepSize = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelOffsetInfo(device.getHdwf(), minVoltage, maxVoltage, voltageStepSize))
                return new double[]{minVoltage.getValue(),maxVoltage.getValue(),voltageStepSize.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In offset info");
        }

        /**
         * Checks against offsetInfo with inclusive bounds, as rangeSet does; the step at index 2
         * is not enforced.
         */
        public void offsetSet(double offset) {
            var offsetBoundaries = offsetInfo();
            if (offset<offsetBoundaries[0]||offset>offsetBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In channel offset");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelOffsetSet(device.getHdwf(), -1, offset)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel offset");
        }

        /**
         * Builds a fresh AnalogInFilter for each check, so the capability query runs on every
         * call.
         */
        public void filterSet(AnalogInFilter.Filter filter) {
            if (!configuration.filterInfo().isCapable(filter)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In channel filter");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelFilterSet(device.getHdwf(), -1, filter.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel filter");
        }

        /**
         * No limits query comes before this setter. Any value, including zero or a negative one,
         * reaches the library, and only a false return raises an error.
         */
        public void externalAttenuationSet(double attenuation) {
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelAttenuationSet(device.getHdwf(), -1, attenuation)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel attenuation");
        }

        /**
         * Any exception from the array lookup, in practice an index below 0 or at or above
         * channelCount, becomes DwfIncapabilityError. Otherwise it returns the single shared
         * Channel for that index: with 2 channels, index 1 returns the second Channel and index 2
         * throws.
         */
        public Channel channelGet(int channel) {
            try {
                return channelArray[channel];
            } catch (Exception e) { throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - channel index out of bounds"); }
        }
    }

    /**
     * Per-channel settings and data reads. Its only state is the index fixed at construction,
     * which is passed as the channel argument of every native call.
     */
    public class Channel {
        final public int channel;
        private Channel(int channel) {
            this.channel = channel;
        }

        public void enableSet(boolean state) {
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelEnableSet(device.getHdwf(), channel, state)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel state");
        }

        public boolean enableGet()  {
            var state = new BooleanByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelEnableGet(device.getHdwf(), channel, state)) return state.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In channel state");
        }


        /**
         * Reads one value for this channel, unlike dataDouble, which fills a whole buffer.
         */
        public double sampleDouble() {
            var sample = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusSample(device.getHdwf(), channel, sample)) return sample.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In Sample");
        }

        /**
         * Allocates a new array of the requested length, lets the library fill it through the
         * wrapping DoubleBuffer, and returns that backing array. A count of 0 gives an empty
         * array; a negative count throws NegativeArraySizeException before any native call.
         */
        public double[] dataDouble(int samples) {
            DoubleBuffer channelSamples = DoubleBuffer.wrap(new double[samples]);
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusData(device.getHdwf(), channel, channelSamples, samples)) return channelSamples.array();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In Data");

        }

        /**
         * Works like dataDouble(samples) but calls FDwfAnalogInStatusData2, which also takes a
         * start offset; the returned array still begins at index 0.
         */
        public double[] dataDouble(int offset, int samples) {
            DoubleBuffer channelSamples = DoubleBuffer.wrap(new double[samples]);
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusData2(device.getHdwf(), channel, channelSamples, offset, samples)) return channelSamples.array();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In Data");
        }

        /**
         * Returns the raw signed 16-bit values instead of doubles; dataShortToDouble shows how
         * they are scaled with range and offset.
         */
        public short[] dataShort(int offset, int samples) {
            ShortBuffer channelSamples = ShortBuffer.wrap(new short[samples]);
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusData16(device.getHdwf(), channel, channelSamples, offset, samples)) return channelSamples.array();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In Data");
        }

        /**
         * Scales raw samples with the channel range and offset read during this call, so the
         * result follows the current settings. Each value is raw * range / 65536 + offset. With
         * range 10.0, offset 0.5 and raw 16384, 16384 * 10 / 65536 = 2.5, which gives 3.0; raw
         * -32768 gives -5.0 + 0.5 = -4.5. This makes three native calls: dataShort, rangeGet and
         * offsetGet.
         */
        @Deprecated
        public double[] dataShortToDouble(int offset, int samples) {
            var samplesShort = dataShort(offset, samples);
            var output = new double[samples];
            var range = rangeGet();
            var voltsOffset = offsetGet();
            for (var i = 0; i < samples; i++) output[i] = samplesShort[i]*range/65536. + voltsOffset;
            return output;
        }

        /**
         * Fills two parallel arrays of the given length. Index 0 of the result is the minimum
         * buffer and index 1 the maximum buffer, matching the argument order of
         * FDwfAnalogInStatusNoise.
         */
        public double[][] noiseDouble(int samples) {
            var minBuffer = DoubleBuffer.wrap(new double[samples]);
            var maxBuffer = DoubleBuffer.wrap(new double[samples]);

            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusNoise(device.getHdwf(), channel, minBuffer, maxBuffer, samples))
                return new double[][]{minBuffer.array(), maxBuffer.array()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In Noise");
        }

        /**
         * Offset variant that calls FDwfAnalogInStatusNoise2; the result layout is the same as
         * noiseDouble(samples).
         */
        public double[][] noiseDouble(int offset, int samples) {
            var minBuffer = DoubleBuffer.wrap(new double[samples]);
            var maxBuffer = DoubleBuffer.wrap(new double[samples]);

            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusNoise2(device.getHdwf(), channel, minBuffer, maxBuffer, offset, samples))
                return new double[][]{minBuffer.array(), maxBuffer.array()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In Noise");
        }

        /**
         * Uses the same capability check as Channels.filterSet, but the native call targets only
         * this channel's index.
         */
        public void filterSet(AnalogInFilter.Filter filter) {
            if (!configuration.filterInfo().isCapable(filter)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In channel filter");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelFilterSet(device.getHdwf(), channel, filter.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel filter");
        }

        /**
         * Maps the int the library writes back to an enum constant with
         * AnalogInFilter.Filter.getFromValue.
         */
        public AnalogInFilter.Filter filterGet() {
            var filter = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelFilterGet(device.getHdwf(), channel, filter)) return AnalogInFilter.Filter.getFromValue(filter.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In channel filter");
        }

        /**
         * Takes its limits from the group-wide channels.rangeInfo, so every channel is checked
         * against the same inclusive bounds.
         */
        public void rangeSet(double voltageRange) {
            var channelVoltageRangeBoundaries = channels.rangeInfo();
            if (voltageRange < channelVoltageRangeBoundaries[0] || voltageRange > channelVoltageRangeBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In channel range");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelRangeSet(device.getHdwf(), channel, voltageRange)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel range");
        }

        /**
         * dataShortToDouble also reads this value as its scale factor.
         */
        public double rangeGet() {
            var channelVoltageRange = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelRangeGet(device.getHdwf(), channel, channelVoltageRange)) return channelVoltageRange.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In channel range");
        }

        /**
         * Takes its inclusive bounds from channels.offsetInfo, which all channels share.
         */
        public void offsetSet(double offset) {
            var offsetBoundaries = channels.offsetInfo();
            if (offset<offsetBoundaries[0]||offset>offsetBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In channel offset");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelOffsetSet(device.getHdwf(), channel, offset)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel offset");
        }

        /**
         * dataShortToDouble also reads this value and adds it after scaling.
         */
        public double offsetGet() {
            var offset = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelOffsetGet(device.getHdwf(), channel, offset)) return offset.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In channel offset");
        }

        /**
         * No limits query comes first, as with Channels.externalAttenuationSet.
         */
        public void externalAttenuationSet(double attenuation) {
            if (!DwfLibrary.INSTANCE.FDwfAnalogInChannelAttenuationSet(device.getHdwf(), channel, attenuation)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In channel attenuation");
        }

        public double externalAttenuationGet() {
            var value = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInChannelAttenuationGet(device.getHdwf(), channel, value)) return value.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In channel attenuation");
        }
    }

    /**
     * Trigger settings for analog input. Every numeric setter except channelSet queries an info
     * array of {min, max, step} and applies an inclusive min/max check before the native setter.
     * The enum setters check a freshly built capability object instead.
     */
    public class Trigger {
        private Trigger() {
        }

        /**
         * Reads the library's auto-triggered flag through the project's BooleanByReference.
         */
        public boolean autoTriggered() {
            var triggered = new BooleanByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInStatusAutoTriggered(device.getHdwf(), triggered))
                return triggered.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In auto triggered status");
        }

        /**
         * Takes no arguments beyond the handle; a false return becomes DwfLibCallFailedError.
         */
        public void triggerForce() {
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerForce(device.getHdwf())) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to force trigger on analog In");
        }

        /**
         * Trigger sources are a device-wide capability, so this delegates to the device instead of
         * building an object over this AnalogIn.
         */
        public DeviceTriggerSource sourceInfo() {
            return device.getTriggerSourceInfo();
        }

        /**
         * Asks the device for its capability set on each call and rejects an unsupported source
         * before passing its value on.
         */
        public void sourceSet(DeviceTriggerSource.TriggerSource triggerSource) {
            if (!device.getTriggerSourceInfo().isCapable(triggerSource)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger source");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerSourceSet(device.getHdwf(), triggerSource.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger source");
        }

        /**
         * The source comes back as a byte, unlike the ints used for type and filter, and
         * TriggerSource.getFromValue maps it.
         */
        public DeviceTriggerSource.TriggerSource sourceGet() {
            var src = new ByteByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerSourceGet(device.getHdwf(), src)) return DeviceTriggerSource.TriggerSource.getFromValue(src.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger source");
        }

        /**
         * Returns {min, max, step}; positionSet checks only the first two.
         */
        public double[] positionInfo() {
            var triggerPositionMin = new DoubleByReference();
            var triggerPositionMax = new DoubleByReference();
            var triggerPositionStep = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerPositionInfo(device.getHdwf(), triggerPositionMin, triggerPositionMax, triggerPositionStep))
                return new double[]{triggerPositionMin.getValue(),triggerPositionMax.getValue(),triggerPositionStep.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger position info");
        }

        /**
         * Inclusive check: with limits {-0.5, 0.5}, 0.5 is accepted and 0.6 throws
         * DwfIncapabilityError. The step at index 2 is not applied.
         */
        public void positionSet(double position) {
            var triggerPositionRange = positionInfo();
            if (position<triggerPositionRange[0]||position>triggerPositionRange[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger position");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerPositionSet(device.getHdwf(), position)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger position");
        }

        public double positionGet() {
            var position = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerPositionGet(device.getHdwf(), position)) return position.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger position");
        }

        /**
         * Calls FDwfAnalogInTriggerPositionStatus, a different native function from the one
         * positionGet uses; the two values are not compared here.
         */
        public double positionStatus() {
            var position = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerPositionStatus(device.getHdwf(), position)) return position.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger position status");
        }

        /**
         * Returns {min, max, step} for the auto timeout.
         */
        public double[] autoTimeoutInfo() {
            var autoTimeoutMin = new DoubleByReference();
            var autoTimeoutMax = new DoubleByReference();
            var autoTimeoutStep = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerAutoTimeoutInfo(device.getHdwf(), autoTimeoutMin, autoTimeoutMax, autoTimeoutStep))
                return new double[]{autoTimeoutMin.getValue(),autoTimeoutMax.getValue(),autoTimeoutStep.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger auto timeout info");
        }

        /**
         * Inclusive check against autoTimeoutInfo: with limits {0.0, 10.0}, 0.0 and 10.0 pass and
         * 10.5 throws DwfIncapabilityError.
         */
        public void autoTimeoutSet(double triggerAutoTimeout) {
            var autoTimeoutRange = autoTimeoutInfo();
            if (triggerAutoTimeout<autoTimeoutRange[0]||triggerAutoTimeout>autoTimeoutRange[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger auto timeout");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerAutoTimeoutSet(device.getHdwf(), triggerAutoTimeout)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger auto timeout");
        }

        public double autoTimeoutGet() {
            var autoTimeout = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerAutoTimeoutGet(device.getHdwf(), autoTimeout)) return autoTimeout.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger auto timeout");
        }

        /**
         * Returns {min, max, step} for the hold-off time, in the same layout as the other trigger
         * info methods.
         */
        public double[] holdOffInfo() {
            var minHoldOffTime = new DoubleByReference();
            var maxHoldOffTime = new DoubleByReference();
            var holdOffTimeStepSize = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerHoldOffInfo(device.getHdwf(), minHoldOffTime, maxHoldOffTime, holdOffTimeStepSize))
                return new double[]{minHoldOffTime.getValue(), maxHoldOffTime.getValue(), holdOffTimeStepSize.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger hold off info");
        }

        /**
         * Inclusive check of indices 0 and 1 of holdOffInfo; the step size is not enforced.
         */
        public void holdOffSet(double holdOffTime) {
            var holdOffInfo = holdOffInfo();
            if (holdOffTime<holdOffInfo[0]||holdOffTime>holdOffInfo[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger hold off");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerHoldOffSet(device.getHdwf(), holdOffTime)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger hold off");
        }

        public double holdOffGet() {
            var holdOffTime = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerHoldOffGet(device.getHdwf(), holdOffTime)) return holdOffTime.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger hold off");
        }

        /**
         * Builds a new AnalogInTrigger over this AnalogIn on each call, so typeSet always checks
         * against a fresh object.
         */
        @SuppressWarnings("unused")
        public AnalogInTrigger typeInfo() {
            return new AnalogInTrigger(AnalogIn.this);
        }

        /**
         * An unsupported type throws DwfIncapabilityError before its numeric value reaches the
         * library.
         */
        public void typeSet(AnalogInTrigger.TriggerType triggerType) {
            var types = typeInfo();
            if (!types.isCapable(triggerType)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger type");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerTypeSet(device.getHdwf(), triggerType.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger type");
        }

        /**
         * Maps the int the library writes back with TriggerType.getFromValue.
         */
        public AnalogInTrigger.TriggerType typeGet() {
            var triggerType = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerTypeGet(device.getHdwf(), triggerType)) return AnalogInTrigger.TriggerType.getFromValue(triggerType.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger type");
        }

        /**
         * Returns only {min, max}, without the step element the other trigger info arrays carry.
         */
        public int[] channelInfo() {
            var minTriggerChannel = new IntByReference();
            var maxTriggerChannel = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerChannelInfo(device.getHdwf(), minTriggerChannel, maxTriggerChannel))
                return new int[]{minTriggerChannel.getValue(), maxTriggerChannel.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger channel info");
        }

        /**
         * Takes a Channel object rather than an index and checks its channel field inclusively. A
         * null argument throws NullPointerException on the field read before any native call.
         */
        public void channelSet(Channel triggerChannel) {
            var channelSelectBoundaries = channelInfo();
            if (triggerChannel.channel<channelSelectBoundaries[0]||triggerChannel.channel>channelSelectBoundaries[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger channel");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerChannelSet(device.getHdwf(), triggerChannel.channel)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger channel");
        }

        /**
         * Turns the native index back into the shared Channel object through channels.channelGet.
         * An index outside 0 to channelCount - 1 therefore throws DwfIncapabilityError even though
         * the native call succeeded.
         */
        public Channel channelGet() {
            var triggerChannel = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerChannelGet(device.getHdwf(), triggerChannel)) return channels.channelGet(triggerChannel.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger channel");
        }

        /**
         * Builds the same type that Configuration.filterInfo builds, so trigger filters and
         * channel filters are checked against one capability type.
         */
        public AnalogInFilter filterInfo() {
            return new AnalogInFilter(AnalogIn.this);
        }

        /**
         * The capability check comes first; only a supported filter's value is passed to
         * FDwfAnalogInTriggerFilterSet.
         */
        public void filterSet(AnalogInFilter.Filter triggerFilter) {
            var filterInfo = filterInfo();
            if (!filterInfo.isCapable(triggerFilter)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger filter");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerFilterSet(device.getHdwf(), triggerFilter.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger filter");
        }

        public AnalogInFilter.Filter filterGet() {
            var triggerFilter = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerFilterGet(device.getHdwf(), triggerFilter)) return AnalogInFilter.Filter.getFromValue(triggerFilter.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger filter");
        }

        /**
         * Returns {min, max, step} for the trigger level.
         */
        public double[] levelInfo() {
            var minTriggerLevel = new DoubleByReference();
            var maxTriggerLevel = new DoubleByReference();
            var triggerLevelStep = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerLevelInfo(device.getHdwf(),minTriggerLevel, maxTriggerLevel, triggerLevelStep))
                return new double[]{minTriggerLevel.getValue(), maxTriggerLevel.getValue(), triggerLevelStep.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger level info");
        }

        /**
         * Inclusive check: with limits {-5.0, 5.0}, 5.0 is sent to the library and -5.1 throws
         * DwfIncapabilityError without a native set call.
         */
        public void levelSet(double triggerLevel) {
            var triggerLevelLimits = levelInfo();
            if (triggerLevel<triggerLevelLimits[0]||triggerLevel>triggerLevelLimits[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger level");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerLevelSet(device.getHdwf(), triggerLevel)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger level");
        }

        public double levelGet() {
            var triggerLevel = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerLevelGet(device.getHdwf(), triggerLevel)) return triggerLevel.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger level");
        }

        /**
         * Returns {min, max, step} for hysteresis, which hysteresisSet reads at indices 0 and 1.
         */
        public double[] hysteresisInfo() {
            var minTriggerHysteresis = new DoubleByReference();
            var maxTriggerHysteresis = new DoubleByReference();
            var triggerHysteresisStepSize = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerHysteresisInfo(device.getHdwf(), minTriggerHysteresis, maxTriggerHysteresis, triggerHysteresisStepSize))
                return new double[]{minTriggerHysteresis.getValue(), maxTriggerHysteresis.getValue(), triggerHysteresisStepSize.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger hysteresis info");
        }

        /**
         * Inclusive check against hysteresisInfo, with the step not enforced.
         */
        public void hysteresisSet(double triggerHysteresis) {
            var hysteresisLimits = hysteresisInfo();
            if (triggerHysteresis<hysteresisLimits[0]||triggerHysteresis>hysteresisLimits[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger hysteresis");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerHysteresisSet(device.getHdwf(), triggerHysteresis)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger hysteresis");
        }

        public double hysteresisGet() {
            var triggerHysteresis = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerHysteresisGet(device.getHdwf(), triggerHysteresis)) return triggerHysteresis.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger hysteresis");
        }

        /**
         * Builds a new InOutTriggerSlope over this AnalogIn for each capability check.
         */
        public InOutTriggerSlope conditionInfo() {
            return new InOutTriggerSlope(AnalogIn.this);
        }

        /**
         * An unsupported slope throws DwfIncapabilityError before its value reaches
         * FDwfAnalogInTriggerConditionSet.
         */
        public void conditionSet(InOutTriggerSlope.DwfTriggerSlope triggerCondition) {
            var conditionInfo = conditionInfo();
            if (!conditionInfo.isCapable(triggerCondition)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger condition");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerConditionSet(device.getHdwf(), triggerCondition.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger condition");
        }

        public InOutTriggerSlope.DwfTriggerSlope conditionGet() {
            var triggerCondition = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerConditionGet(device.getHdwf(), triggerCondition)) return InOutTriggerSlope.DwfTriggerSlope.getFromValue(triggerCondition.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger condition");
        }

        /**
         * Returns {min, max, step} for the trigger length.
         */
        public double[] lengthInfo() {
            var minTriggerLength = new DoubleByReference();
            var maxTriggerLength = new DoubleByReference();
            var triggerLengthStepSize = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerLengthInfo(device.getHdwf(), minTriggerLength, maxTriggerLength, triggerLengthStepSize))
                return new double[]{minTriggerLength.getValue(), maxTriggerLength.getValue(), triggerLengthStepSize.getValue()};
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger hysteresis length");
        }

        /**
         * Inclusive check against lengthInfo: with limits {0.0, 1.0}, 1.0 passes and 1.2 throws
         * DwfIncapabilityError.
         */
        public void lengthSet(double triggerLength) {
            var lengthLimits = lengthInfo();
            if (triggerLength<lengthLimits[0]||triggerLength>lengthLimits[1]) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger length");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerLengthSet(device.getHdwf(), triggerLength)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger length");
        }

        public double lengthGet() {
            var triggerLength = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerLengthGet(device.getHdwf(), triggerLength)) return triggerLength.getValue();
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger length");
        }

        /**
         * Builds a new AnalogInTriggerLength over this AnalogIn on each call.
         */
        public AnalogInTriggerLength lengthConditionInfo() {
            return new AnalogInTriggerLength(AnalogIn.this);
        }

        /**
         * Checks the condition against a fresh AnalogInTriggerLength before passing its value to
         * FDwfAnalogInTriggerLengthConditionSet; lengthConditionGet reads the value back.
         */
        public void clengthConditionSet(AnalogInTriggerLength.TriggerLengthCondition triggerLengthCondition) {
            var conditionInfo = lengthConditionInfo();
            if (!conditionInfo.isCapable(triggerLengthCondition)) throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog In trigger condition");
            if (!DwfLibrary.INSTANCE.FDwfAnalogInTriggerLengthConditionSet(device.getHdwf(), triggerLengthCondition.value)) throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog In trigger condition");
        }

        /**
         * Maps the int the library writes back with TriggerLengthCondition.getFromValue.
         */
        public AnalogInTriggerLength.TriggerLengthCondition lengthConditionGet() {
            var triggerLengthCondition = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfAnalogInTriggerLengthConditionGet(device.getHdwf(), triggerLengthCondition)) return AnalogInTriggerLength.TriggerLengthCondition.getFromValue(triggerLengthCondition.getValue());
            else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog In trigger condition");
        }

    }

}
