/*
 * Wraps the native digital-output calls for one opened device, each made through
 * DwfLibrary.INSTANCE with the device's handle, and groups them into three inner views. Channels
 * gives the channel count and list, Channel holds the settings for one output line, and
 * Configuration covers reset, start, status, clock and run length for the whole block. Each native
 * call returns a success flag, and a false flag becomes a DwfLibCallFailedError that names the
 * device. Most setters first read the device's own limits or capability set. They throw
 * DwfIncapabilityError before any write when the request falls outside them. The channel count is
 * read once, at construction, and it fixes the size of the shared array of Channel objects.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DwfState;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalOutIdle;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalOutOutput;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalOutType;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.BooleanByReference;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;

/**
 * Holds the device and the Channel objects built for it. The inner classes hold no handle of their
 * own and reach the device through the enclosing instance.
 */
public class DigitalOut {
    public final DwfDevice device;
    public final Channels channels;
    public final int channelCount;
    public final Configuration configuration;

    /**
     * The order of steps matters: device must be assigned before channels.count() runs, because
     * count() reads the handle from it. If the count query fails, the constructor throws and no
     * DigitalOut is returned.
     */
    public DigitalOut(DwfDevice device) {
        this.device = device;
        this.configuration = new Configuration();
        this.channels = new Channels();
        // The count is frozen here. Later calls to channels.count() query the device again, but
        // channelArray and channels() keep this size.
        this.channelCount = this.channels.count();
        this.channelArray = new Channel[this.channelCount];

        // Creates one Channel per index from 0 to channelCount - 1. A count of 0 leaves the array
        // empty, and then channels() returns an empty array.
        for (int i = 0; i < this.channelCount; ++i) {
            this.channelArray[i] = new Channel(i);
        }

    }

    /**
     * Filled once in the constructor and never handed out directly; only copies leave through
     * channels().
     */
    private final Channel[] channelArray;

    public class Channels {
        private Channels() {
        }

        /**
         * Asks the library on every call, unlike the channelCount field, which caches the value
         * read at construction.
         */
        public int count() {
            IntByReference count = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutCount(device.getHdwf(), count)) {
                return count.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read digital Out channel count");
            }
        }

        /**
         * Returns a new array on each call, so a caller may overwrite or reorder its entries
         * without affecting channelArray. The entries themselves are the same Channel objects
         * shared by all callers.
         */
        public Channel[] channels() {
            Channel[] newArray = new Channel[channelCount];
            System.arraycopy(channelArray, 0, newArray, 0, channelCount);
            return newArray;
        }
    }

    /**
     * Holds only its index, which is passed to every native call. Nothing is cached, so each
     * getter reads the current value from the device.
     */
    public class Channel {
        public final int channel;

        private Channel(int channel) {
            this.channel = channel;
        }

        public void enableSet(boolean enable) {
            if (!DwfLibrary.INSTANCE.FDwfDigitalOutEnableSet(device.getHdwf(), this.channel, enable)) {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital Out channel enable");
            }
        }

        public boolean enableGet() {
            BooleanByReference enable = new BooleanByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutEnableGet(device.getHdwf(), this.channel, enable)) {
                return enable.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out channel enable");
            }
        }

        public DigitalOutOutput outputInfo() {//Returns available output types for this channel
            return new DigitalOutOutput(DigitalOut.this, this);
        }

        /**
         * Builds a fresh capability set on each call, so one set costs a capability query plus the
         * write. An unsupported value raises DwfIncapabilityError and nothing is written. The
         * message text is the same as on a failed write, so only the exception class tells the two
         * cases apart.
         */
        public void outputSet(DigitalOutOutput.DwfDigitalOutOutput outputType) {
            DigitalOutOutput capabilities = this.outputInfo();
            if (!capabilities.isCapable(outputType)) {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital Out channel outputType");
            } else {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutOutputSet(device.getHdwf(), this.channel, outputType.value)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital Out channel outputType");
                }
            }
        }

        public DigitalOutOutput.DwfDigitalOutOutput outputGet() {
            IntByReference outputType = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutOutputGet(device.getHdwf(), this.channel, outputType)) {
                // The raw int from the library is turned back into the enum by getFromValue, which
                // decides what happens for a value it does not know.
                return DigitalOutOutput.DwfDigitalOutOutput.getFromValue(outputType.getValue());
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out channel outputType");
            }
        }

        public DigitalOutType typeInfo() {//Returns available types for this channel
            return new DigitalOutType(DigitalOut.this, this);
        }

        /**
         * Same check-then-write order as outputSet, using the type capability set. The parameter
         * is named outputType, but it carries a DwfDigitalOutType.
         */
        public void typeSet(DigitalOutType.DwfDigitalOutType outputType) {
            DigitalOutType capabilities = this.typeInfo();
            if (!capabilities.isCapable(outputType)) {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital Out channel type");
            } else {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutTypeSet(device.getHdwf(), this.channel, outputType.value)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital Out channel type");
                }
            }
        }

        public DigitalOutType.DwfDigitalOutType typeGet() {
            IntByReference type = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutTypeGet(device.getHdwf(), this.channel, type)) {
                return DigitalOutType.DwfDigitalOutType.getFromValue(type.getValue());
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out channel type");
            }
        }

        public DigitalOutIdle idleInfo() {//Returns available idle states for this channel
            return new DigitalOutIdle(DigitalOut.this,this);
        }

        /**
         * Same check-then-write order as outputSet, using the idle capability set. A rejected
         * value throws before the native setter is called.
         */
        public void idleSet(DigitalOutIdle.DwfDigitalOutIdle idleType) {
            DigitalOutIdle capabilities = this.idleInfo();
            if (!capabilities.isCapable(idleType)) {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital Out channel idle");
            } else {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutIdleSet(device.getHdwf(), this.channel, idleType.value)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital Out channel idle");
                }
            }
        }

        public DigitalOutIdle.DwfDigitalOutIdle idleGet() {
            IntByReference type = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutIdleGet(device.getHdwf(), this.channel, type)) {
                return DigitalOutIdle.DwfDigitalOutIdle.getFromValue(type.getValue());
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out channel idle");
            }
        }

        /**
         * Returns {min, max} as reported by the device. counterInitSet and counterSet both treat
         * these as inclusive bounds.
         */
        public int[] counterInfo() {
            IntByReference min = new IntByReference();
            IntByReference max = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutCounterInfo(device.getHdwf(), this.channel, min, max)) {
                return new int[]{min.getValue(), max.getValue()};
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out counter min max value limits info");
            }
        }

        /**
         * Only startValue is checked against the counter limits, and startHigh is passed through
         * unchanged. For example, with limits {0, 32767}, a startValue of 32767 is written, while
         * 32768 or -1 throws before the native call.
         */
        public void counterInitSet(boolean startHigh, int startValue) {
            int[] limits = this.counterInfo();
            if (startValue < limits[0] || startValue > limits[1]) {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital out counter init out of range");
            } else {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutCounterInitSet(device.getHdwf(), this.channel, startHigh, startValue)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital out counter init");
                }
            }
        }

        /**
         * Returns {startHigh flag as an int, start value}. The two accessors below each call this
         * method again. Reading both therefore makes two device queries, and the two values can
         * come from different moments if the setting changes in between.
         */
        @Deprecated
        public int[] counterInitGet() {
            IntByReference startHigh = new IntByReference();
            IntByReference value = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutCounterInitGet(device.getHdwf(), this.channel, startHigh, value)) {
                return new int[]{startHigh.getValue(), value.getValue()};
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out counter init");
            }
        }

        /**
         * Any nonzero flag counts as true, so 1 gives true and 0 gives false.
         */
        public boolean counterInitGetStartHigh() {
            return this.counterInitGet()[0] != 0;
        }

        public int counterInitGetStartValue() {
            return this.counterInitGet()[1];
        }

        public void counterSet(int low, int high) {
            int[] limits = this.counterInfo();
            // low and high are the lengths of the two phases; each must lie within the inclusive
            // limits. For example, with limits {0, 100}, (10, 10) and (20, 10) are accepted while
            // (0, 101) is rejected.
            if (low < limits[0] || low > limits[1] || high < limits[0] || high > limits[1]) {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital out counter value out of range");
            } else {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutCounterSet(device.getHdwf(), this.channel, low, high)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital out counter value");
                }
            }
        }

        /**
         * The pair comes back in the same {low, high} order as the counterSet arguments. Passing
         * counterGet()[0] and [1] to counterSet writes the current setting back.
         */
        public int[] counterGet() {
            IntByReference low = new IntByReference();
            IntByReference high = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutCounterGet(device.getHdwf(), this.channel, low, high)) {
                return new int[]{low.getValue(), high.getValue()};
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out counter value");
            }
        }

        /**
         * The lower bound 1 is a constant here and is not read from the device; only the maximum
         * comes from the library. Both bounds are counts of bits.
         */
        public int[] dataInfo() {
            IntByReference max = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutDataInfo(device.getHdwf(), this.channel, max)) {
                return new int[]{1, max.getValue()};
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out data length limits");
            }
        }

        public void dataSet(byte[] data) {
            // A worked case with limits {1, 1024}: an empty array gives 0 bits and is rejected, a
            // 128-byte array gives 1024 bits and is sent, and a 129-byte array gives 1032 bits and
            // is rejected. A bit count that is not a multiple of 8 cannot be requested this way.
            int[] limits = this.dataInfo();
            // The length check runs after dataInfo has already made a library call. A null array
            // therefore fails with NullPointerException only after that query.
            // The limits and the count passed are in bits, eight to each byte of the array.
            if (data.length * 8 >= limits[0] && data.length * 8 <= limits[1]) {
                // The buffer wraps the caller's array, and the count passed is its length in bits.
                // Both values come from the same array, so they cannot disagree.
                ByteBuffer buffer = ByteBuffer.wrap(data);
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutDataSet(device.getHdwf(), this.channel, buffer, data.length * 8)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital out data");
                }
            } else {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital out data length out of range");
            }
        }

        /**
         * Returns {min, max} as reported by the device. dividerInitSet and dividerSet both check
         * against this range, with both ends included.
         */
        public int[] dividerInfo() {
            IntByReference min = new IntByReference();
            IntByReference max = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutDividerInfo(device.getHdwf(), this.channel, min, max)) {
                return new int[]{min.getValue(), max.getValue()};
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out divider min max value limits info");
            }
        }

        /**
         * The range check is inclusive at both ends. With limits {1, 10}, for example, 1 and 10
         * are written, while 0 or 11 throws DwfIncapabilityError before any write.
         */
        public void dividerInitSet(int startValue) {
            int[] limits = this.dividerInfo();
            if (startValue >= limits[0] && startValue <= limits[1]) {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutDividerInitSet(device.getHdwf(), this.channel, startValue)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital out divider init");
                }
            } else {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital out divider init out of range");
            }
        }

        /**
         * Reads the value most recently held by the device for this channel; nothing is kept on
         * the Java side.
         */
        public int dividerInitGet() {
            IntByReference startValue = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutDividerInitGet(device.getHdwf(), this.channel, startValue)) {
                return startValue.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out divider init");
            }
        }

        /**
         * Uses the same limits as dividerInitSet, fetched again by its own dividerInfo call, so
         * each call costs two native calls.
         */
        public void dividerSet(int value) {
            int[] limits = this.dividerInfo();
            if (value >= limits[0] && value <= limits[1]) {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutDividerSet(device.getHdwf(), this.channel, value)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital out divider init");
                }
            } else {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital out divider init out of range");
            }
        }

        public int dividerGet() {
            IntByReference value = new IntByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutDividerGet(device.getHdwf(), this.channel, value)) {
                return value.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital out divider init");
            }
        }
    }

    /**
     * Its methods act on the whole digital-out block through the device handle and take no channel
     * index.
     */
    public class Configuration {
        private Configuration() {
        }

        /**
         * Waits 100 ms before the native reset. If the thread is interrupted during the wait,
         * InterruptedException is thrown and the reset is never sent.
         */
        public void reset() throws InterruptedException {
            Thread.sleep(100L);
            if (!DwfLibrary.INSTANCE.FDwfDigitalOutReset(device.getHdwf())) {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset digital Out");
            }
        }

        /**
         * The start flag goes straight to the library, after the same 100 ms wait as reset. An
         * interrupt during that wait means the configure call is never made.
         */
        public void configure(boolean start) throws InterruptedException {
            Thread.sleep(100L);
            if (!DwfLibrary.INSTANCE.FDwfDigitalOutConfigure(device.getHdwf(), start)) {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure Digital Out");
            }
        }

        /**
         * The library writes a single byte, and DwfState.getFromValue maps it to the enum.
         */
        public DwfState status() {
            ByteByReference status = new ByteByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutStatus(device.getHdwf(), status)) {
                return DwfState.getFromValue(status.getValue());
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to update digital Out status");
            }

        }

        /**
         * A single query that returns the internal clock frequency as the library reports it, with
         * no conversion.
         */
        public double clockInfo() {
            DoubleByReference clockFreq = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutInternalClockInfo(device.getHdwf(), clockFreq)) {
                return clockFreq.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out clock frequency");
            }
        }

        /**
         * Fills a new two-element array with {min, max} only after the native call succeeds, so a
         * failed call never returns a partly filled array.
         */
        public double[] runInfo() {
            double[] info = new double[2];
            DoubleByReference min = new DoubleByReference();
            DoubleByReference max = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutRunInfo(device.getHdwf(), min, max)) {
                info[0] = min.getValue();
                info[1] = max.getValue();
                return info;
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out run length limits");
            }
        }

        /**
         * Both bounds are inclusive. With limits {0, 10}, for example, 0 and 10 are written, while
         * 10.5 or -1 throws DwfIncapabilityError and nothing reaches the device.
         */
        public void runSet(double length) {
            double[] limits = this.runInfo();
            if (!(length < limits[0]) && !(length > limits[1])) {
                if (!DwfLibrary.INSTANCE.FDwfDigitalOutRunSet(device.getHdwf(), length)) {
                    throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set digital Out run length");
                }
            } else {
                throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set digital Out run length");
            }
        }

        /**
         * Returns the run length setting held by the device, read fresh on each call.
         */
        public double runGet() {
            DoubleByReference length = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutRunGet(device.getHdwf(), length)) {
                return length.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out run length");
            }
        }

        /**
         * Reads a different native value from runGet, through FDwfDigitalOutRunStatus. Nothing is
         * cached, so repeated calls query the device each time.
         */
        public double runStatus() {
            DoubleByReference length = new DoubleByReference();
            if (DwfLibrary.INSTANCE.FDwfDigitalOutRunStatus(device.getHdwf(), length)) {
                return length.getValue();
            } else {
                throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get digital Out run length status");
            }
        }


    }
}
