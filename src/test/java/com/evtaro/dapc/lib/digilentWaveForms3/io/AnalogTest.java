/*
 * Tests the analog instruments of device 0, which is opened before each test and closed after it.
 * Most tests drive generator channel 0 through capture and compare scope channel 0's samples with
 * the value that shape should take at time i / 10 kHz. capture programs the carrier, starts the
 * generator, sets the scope rate and buffer, starts one acquisition and requires Done before it
 * reads, so the generator is already running when sampling begins. Other tests cover the scope
 * trigger, record mode, supplies and sensors, and FFT frequency estimation.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.FFT;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIO;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource.TriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InAcquisition.AcquisitionMode;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InOutTriggerSlope.DwfTriggerSlope;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogInFilter.Filter;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogInTrigger.TriggerType;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogInTriggerLength.TriggerLengthCondition;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutFunction.FunctionShape;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutIdle.DwfAnalogOutIdle;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutMode.DwfAnalogOutMode;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutNodeType.AnalogOutNode;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The oscilloscope, the waveform generator, supplies and sensors, and the FFT, against the
 * stand-in library (stubs/dwf), whose scope channel N sees generator channel N.
 */
class AnalogTest {
    private DwfDevice device;
    private AnalogIn in;
    private AnalogOut out;
    private AnalogIn.Channel ai0;
    private AnalogOut.Channel ao0;
    private AnalogOut.Channel.Node carrier;

    /**
     * The index passed to DwfDevice refers to the list built by the enumeration just before it.
     */
    @BeforeEach
    void open() {
        DwfDevice.enumerateDevices();
        device = new DwfDevice(0);
        device.open();
        in = device.getAnalogIn();
        out = device.getAnalogOut();
        ai0 = in.channels.channelGet(0);
        ao0 = out.channels.channelGet(0);
        // The carrier node of generator channel 0 is the node that capture programs.
        carrier = ao0.nodes.nodeGet(AnalogOutNode.Carrier);
    }

    @AfterEach
    void close() {
        device.close();
    }

    /** Drives channel 0's carrier and takes one buffer of n samples at 10 kHz. */
    private double[] capture(FunctionShape shape, double hz, double amplitude, double offset, int n)
            throws InterruptedException {
        carrier.enableSet(true);
        carrier.functionSet(shape);
        carrier.frequencySet(hz);
        carrier.amplitudeSet(amplitude);
        carrier.offsetSet(offset);
        // The generator is started before the scope acquisition, so every sample sees the
        // programmed signal.
        ao0.configure(true);
        in.configuration.samplingFrequencySet(10e3);
        in.configuration.bufferSizeSet(n);
        in.configuration.configure(false, true);
        // Done means all n samples of the buffer are ready, so dataDouble(n) reads a complete
        // buffer.
        assertEquals(DwfState.Done, in.configuration.status(true));
        return ai0.dataDouble(n);
    }

    @Test
    void oscilloscopeAcquisition() throws InterruptedException {
        in.configuration.acquisitionModeSet(AcquisitionMode.Single);
        in.channels.rangeSet(10);
        in.channels.offsetSet(0);
        in.channels.filterSet(Filter.Average);
        in.channels.externalAttenuationSet(1);
        double[] data = capture(FunctionShape.Sine, 100, 1, 0.5, 1000);
        // Sample i lies at t = i / 10000 s. For i = 25, sin(2π·100·0.0025) = 1, so the expected
        // value is 0.5 + 1 = 1.5 V.
        for (int i = 0; i < data.length; i++)
            assertEquals(0.5 + Math.sin(2 * Math.PI * 100 * i / 10e3), data[i], 1e-9);

        assertArrayEquals(Arrays.copyOfRange(data, 100, 110), ai0.dataDouble(100, 10));
        // The 16-bit reading scaled to volts must match within one code of a 10 V range split into
        // 65536 steps, about 153 µV.
        double[] volts = ai0.dataShortToDouble(0, 1000);
        for (int i = 0; i < data.length; i++)
            assertEquals(data[i], volts[i], 10.0 / 65536);
        // Row 0 holds each sample's minimum and row 1 its maximum, and the data must lie between
        // them. noiseDouble(500, 10) reads the ten entries starting at index 500.
        double[][] noise = ai0.noiseDouble(1000);
        double[][] noiseFrom = ai0.noiseDouble(500, 10);
        for (int i = 0; i < data.length; i++)
            assertTrue(noise[0][i] <= data[i] && data[i] <= noise[1][i] && noise[0][i] < noise[1][i]);
        assertArrayEquals(Arrays.copyOfRange(noise[1], 500, 510), noiseFrom[1]);
        // sampleDouble returns the last sample of the capture.
        assertEquals(data[999], ai0.sampleDouble());
        assertEquals(1000, in.configuration.samplesValid());
        assertEquals(0, in.configuration.samplesLeft());
        assertEquals(Filter.Average, ai0.filterGet());
        // Calls on in.channels apply to every channel, so channel 1 also has the 10 V range.
        assertEquals(10, in.channels.channelGet(1).rangeGet());
    }

    @Test
    void channelSettingsAndLimits() throws InterruptedException {
        ai0.rangeSet(2);
        ai0.offsetSet(1);
        ai0.filterSet(Filter.MinMax);
        ai0.externalAttenuationSet(10);
        ai0.enableSet(false);
        assertEquals(2, ai0.rangeGet());
        assertEquals(1, ai0.offsetGet());
        assertEquals(Filter.MinMax, ai0.filterGet());
        assertEquals(10, ai0.externalAttenuationGet());
        assertFalse(ai0.enableGet());
        assertEquals(5, in.channels.channelGet(1).rangeGet(), "per channel settings stay on their channel");
        // The step array holds the range steps first and their count at index 32. With 7 steps,
        // the last one, at index 6, equals the largest range from rangeInfo.
        double[] steps = in.channels.rangeSteps();
        assertEquals(7, (int) steps[32]);
        assertEquals(in.channels.rangeInfo()[1], steps[6]);

        // The scope clips its input to offset +- range / 2: 0 V to 2 V here.
        double[] data = capture(FunctionShape.DC, 1, 0, 3, 100);
        // A 3 V DC input with offset 1 and range 2 clips at 1 + 2 / 2 = 2 V.
        assertEquals(2, data[0], 1e-9);

        // Each out-of-range value and the missing channel 2 are refused with DwfIncapabilityError,
        // not passed on as a failed library call.
        assertThrows(DwfIncapabilityError.class, () -> in.configuration.samplingFrequencySet(1e9));
        assertThrows(DwfIncapabilityError.class, () -> in.configuration.bufferSizeSet(1 << 20));
        assertThrows(DwfIncapabilityError.class, () -> in.configuration.acquisitionModeSet(AcquisitionMode.Overs));
        assertThrows(DwfIncapabilityError.class, () -> ai0.rangeSet(100));
        assertThrows(DwfIncapabilityError.class, () -> in.channels.channelGet(2));
        in.configuration.noiseSizeSet(in.configuration.noiseSizeInfo()[1]);
        assertEquals(1024, in.configuration.noiseSizeGet());

        // A configuration reset brings back the 5 V range and Single mode.
        in.configuration.reset();
        assertEquals(5, ai0.rangeGet());
        assertEquals(AcquisitionMode.Single, in.configuration.acquisitionModeGet());
    }

    @Test
    void recordModeHandsTheRecordOverInChunks() throws InterruptedException {
        carrier.enableSet(true);
        carrier.functionSet(FunctionShape.RampUp);
        carrier.frequencySet(7);
        ao0.configure(true);
        in.configuration.acquisitionModeSet(AcquisitionMode.Record);
        in.configuration.samplingFrequencySet(1000);
        in.configuration.bufferSizeSet(400);
        // At 1 kHz, a 2.5 s record holds 2500 samples. That is more than the 400-sample buffer, so
        // the loop must collect the record in pieces.
        in.configuration.recordLengthSet(2.5);
        assertEquals(2.5, in.configuration.recordLengthGet());
        in.configuration.configure(false, true);

        double[] record = new double[2500];
        int taken = 0, chunks = 0;
        DwfState state;
        do {
            // Each pass refreshes the status, reads only the newly available samples, and appends
            // them at the running offset. samplesLeft counts down to zero, and the acquisition
            // position wraps modulo the 400-sample buffer.
            state = in.configuration.status(true);
            var status = in.configuration.recordStatus();
            assertEquals(0, status.getDataLost());
            assertEquals(0, status.getDataCorrupt());
            System.arraycopy(ai0.dataDouble(status.dataAvailable), 0, record, taken, status.dataAvailable);
            taken += status.dataAvailable;
            chunks++;
            assertEquals(2500 - taken, in.configuration.samplesLeft());
            assertEquals(taken % 400, in.configuration.acquisitionPosition());
        } while (state != DwfState.Done);
        assertEquals(2500, taken);
        assertTrue(chunks > 1);
        for (int i = 0; i < record.length; i++) {
            // x counts ramp cycles. For i = 100, x = 0.7, so the expected value is 2·0.7 − 1 =
            // 0.4, rising from −1 to 1 in each cycle.
            double x = 7 * i / 1000.0;
            assertEquals(2 * (x - Math.floor(x)) - 1, record[i], 1e-9);
        }
    }

    @Test
    void oscilloscopeTrigger() throws InterruptedException {
        var trigger = in.trigger;
        trigger.positionSet(0.25);
        trigger.autoTimeoutSet(2);
        trigger.holdOffSet(0.5);
        trigger.typeSet(TriggerType.Pulse);
        trigger.channelSet(in.channels.channelGet(1));
        trigger.filterSet(Filter.MinMax);
        trigger.levelSet(1.5);
        trigger.hysteresisSet(0.1);
        trigger.conditionSet(DwfTriggerSlope.Fall);
        trigger.lengthSet(0.001);
        trigger.clengthConditionSet(TriggerLengthCondition.More);
        trigger.sourceSet(TriggerSource.AnalogIn);
        assertEquals(0.25, trigger.positionGet());
        assertEquals(2, trigger.autoTimeoutGet());
        assertEquals(0.5, trigger.holdOffGet());
        assertEquals(TriggerType.Pulse, trigger.typeGet());
        // channelGet returns the same Channel object each time, so the trigger hands back the
        // exact channel that was set.
        assertSame(in.channels.channelGet(1), trigger.channelGet());
        assertEquals(Filter.MinMax, trigger.filterGet());
        assertEquals(1.5, trigger.levelGet());
        assertEquals(0.1, trigger.hysteresisGet());
        assertEquals(DwfTriggerSlope.Fall, trigger.conditionGet());
        assertEquals(0.001, trigger.lengthGet());
        assertEquals(TriggerLengthCondition.More, trigger.lengthConditionGet());
        assertEquals(TriggerSource.AnalogIn, trigger.sourceGet());
        // A level above the maximum from levelInfo and the unsupported External4 source are both
        // refused.
        assertThrows(DwfIncapabilityError.class, () -> trigger.levelSet(trigger.levelInfo()[1] + 1));
        assertThrows(DwfIncapabilityError.class, () -> trigger.sourceSet(TriggerSource.External4));

        // With a source and an auto timeout, the capture triggers itself.
        in.configuration.configure(false, true);
        assertEquals(DwfState.Done, in.configuration.status(true));
        assertTrue(trigger.autoTriggered());
        // positionStatus reports back the 0.25 s set by positionSet.
        assertEquals(0.25, trigger.positionStatus());

        // Without the auto timeout it waits: for a forced trigger, or for the PC trigger.
        trigger.autoTimeoutSet(0);
        in.configuration.configure(false, true);
        assertEquals(DwfState.Armed, in.configuration.status(true));
        // A PC trigger is ignored while the source is AnalogIn, but triggerForce completes the
        // capture, and autoTriggered is then false.
        device.getTriggerSourceInfo().forceTriggerPC();
        assertEquals(DwfState.Armed, in.configuration.status(true), "the source is not PC");
        trigger.triggerForce();
        assertEquals(DwfState.Done, in.configuration.status(true));
        assertFalse(trigger.autoTriggered());

        // With PC as the source, the same PC trigger that was ignored above now completes the
        // capture.
        trigger.sourceSet(TriggerSource.PC);
        in.configuration.configure(false, true);
        assertEquals(DwfState.Armed, in.configuration.status(true));
        device.getTriggerSourceInfo().forceTriggerPC();
        assertEquals(DwfState.Done, in.configuration.status(true));
    }

    @Test
    void waveformGeneratorSettings() throws InterruptedException {
        carrier.enableSet(true);
        carrier.functionSet(FunctionShape.Triangle);
        carrier.frequencySet(250);
        carrier.amplitudeSet(2);
        carrier.offsetSet(-1);
        carrier.symmetrySet(25);
        carrier.phaseSet(90);
        assertTrue(carrier.enableGet());
        assertEquals(FunctionShape.Triangle, carrier.functionGet());
        assertEquals(250, carrier.frequencyGet());
        assertEquals(2, carrier.amplitudeGet());
        assertEquals(-1, carrier.offsetGet());
        assertEquals(25, carrier.symmetryGet());
        assertEquals(90, carrier.phaseGet());
        // The AM node holds its own amplitude. Channel 1's carrier keeps its amplitude of 1, so
        // node settings stay on their node and channel.
        var am = ao0.nodes.nodeGet(AnalogOutNode.AM);
        am.amplitudeSet(3);
        assertEquals(3, am.amplitudeGet());
        assertEquals(1, out.channels.channelGet(1).nodes.nodeGet(AnalogOutNode.Carrier).amplitudeGet());

        ao0.runSet(0.2);
        ao0.waitSet(0.1);
        ao0.repeatSet(3);
        ao0.idleSet(DwfAnalogOutIdle.Initial);
        ao0.limitationSetEE(4);
        ao0.customAMFMEnableSetEE(true);
        // The master is channel 1's Channel object, and masterGet returns that same instance.
        ao0.masterSet(out.channels.channelGet(1));
        ao0.trigger.sourceSet(TriggerSource.PC);
        ao0.trigger.slopeSet(DwfTriggerSlope.Either);
        ao0.trigger.repeatTriggerSet(true);
        assertEquals(0.2, ao0.runGet());
        assertEquals(0.1, ao0.waitGet());
        assertEquals(3, ao0.repeatGet());
        assertEquals(DwfAnalogOutIdle.Initial, ao0.idleGet());
        assertEquals(4, ao0.limitationGetEE());
        assertTrue(ao0.customAMFMEnableGet());
        assertSame(out.channels.channelGet(1), ao0.masterGet());
        assertEquals(TriggerSource.PC, ao0.trigger.sourceGet());
        assertEquals(DwfTriggerSlope.Either, ao0.trigger.slopeGet());
        assertTrue(ao0.trigger.repeatTriggerGet());
        // Every mode must come back unchanged through its getter.
        for (var mode : DwfAnalogOutMode.values()) {
            ao0.modeSet(mode);
            assertEquals(mode, ao0.modeGet());
        }
        // What reaches the library takes DwfLibrary's mode constants.
        var libMode = new IntByReference();
        ao0.modeSet(DwfAnalogOutMode.Voltage);
        // Reads the mode straight from the native library, which shows the Java enum is turned
        // into DwfLibrary's constants before it is passed on.
        assertTrue(DwfLibrary.INSTANCE.FDwfAnalogOutModeGet(device.getHdwf(), ao0.channel, libMode));
        assertEquals(DwfLibrary.DwfAnalogOutModeVoltage, libMode.getValue());
        ao0.modeSet(DwfAnalogOutMode.Current);
        assertTrue(DwfLibrary.INSTANCE.FDwfAnalogOutModeGet(device.getHdwf(), ao0.channel, libMode));
        assertEquals(DwfLibrary.DwfAnalogOutModeCurrent, libMode.getValue());

        // Pulse is not a supported generator shape, and a negative frequency, a negative run time
        // or a null master are refused before any library call.
        assertThrows(DwfIncapabilityError.class, () -> carrier.functionSet(FunctionShape.Pulse));
        assertThrows(DwfIncapabilityError.class, () -> carrier.frequencySet(-1));
        assertThrows(DwfIncapabilityError.class, () -> ao0.runSet(-1));
        assertThrows(DwfIncapabilityError.class, () -> ao0.masterSet(null));

        // A run of 0.2 s after a wait of 0.1 s, three times.
        assertEquals(DwfState.Ready, ao0.status());
        ao0.configure(true);
        // Starting channel 0 leaves channel 1 Ready. repeatStatus shows 3 repeats, and runStatus
        // gives the run time left, between 0 and 0.2 s.
        assertEquals(DwfState.Running, ao0.status());
        assertEquals(DwfState.Ready, out.channels.channelGet(1).status(), "only this channel starts");
        assertEquals(3, ao0.repeatStatus());
        assertTrue(ao0.runStatus() > 0 && ao0.runStatus() <= 0.2);
        // Three cycles of a 0.1 s wait and a 0.2 s run take 0.9 s, so after one second the channel
        // is Done.
        Thread.sleep(1000);
        assertEquals(DwfState.Done, ao0.status());

        // A generator reset disables the carrier and sets the repeat count back to 1.
        out.configuration.reset();
        assertFalse(carrier.enableGet());
        assertEquals(1, ao0.repeatGet());
    }

    @Test
    void generatedSignalIsCaptured() throws InterruptedException {
        // A 1 V DC offset reads 1 V; a sine's peak reads its amplitude.
        for (double v : capture(FunctionShape.DC, 1, 2, 1, 100))
            assertEquals(1, v, 1e-9);
        // At 250 Hz and 10 kHz, one period spans 40 samples and sample 10 lands on the peak, so
        // the maximum is exactly 1.5 and the minimum −1.5.
        double[] sine = capture(FunctionShape.Sine, 250, 1.5, 0, 400);
        assertEquals(1.5, Arrays.stream(sine).max().getAsDouble(), 1e-9);
        assertEquals(-1.5, Arrays.stream(sine).min().getAsDouble(), 1e-9);

        carrier.symmetrySet(30);
        // 100 samples at 10 kHz span one 100 Hz period, so 30% symmetry gives 30 positive samples.
        double[] square = capture(FunctionShape.Square, 100, 1, 0, 100);
        assertEquals(30, Arrays.stream(square).filter(v -> v > 0).count());

        carrier.symmetrySet(50);
        carrier.phaseSet(90);
        // A 90° phase starts the falling ramp a quarter period in, halfway from +1 down to 0,
        // which reads 0.5. The phase is set back to 0 afterwards for the later captures.
        double[] ramp = capture(FunctionShape.RampDown, 100, 1, 0, 100);
        assertEquals(0.5, ramp[0], 1e-9);
        carrier.phaseSet(0);

        carrier.dataSet(new double[]{1, -1, 0.5, 0});
        // At 1000 Hz, one period spans 10 samples, so each of the 4 points covers 2.5 samples.
        // Sample i uses point floor(4i / 10), scaled by amplitude 2: i = 0 to 2 give 2, i = 3 and
        // 4 give −2, i = 5 to 7 give 1, and i = 8 and 9 give 0.
        double[] custom = capture(FunctionShape.Custom, 1000, 2, 0, 20);
        assertArrayEquals(new double[]{2, 2, 2, -2, -2, 1, 1, 1, 0, 0}, Arrays.copyOf(custom, 10), 1e-9);
        // A table one point longer than the maximum from dataInfo is refused.
        assertThrows(DwfIncapabilityError.class, () -> carrier.dataSet(new double[carrier.dataInfo()[1] + 1]));

        // Each playData call appends to the queue, so 3 values are waiting. At 5000 Hz with 10 kHz
        // sampling, each value lasts two samples, and once the queue is used up the output is 0.
        carrier.playData(new double[]{0.25, 0.5});
        carrier.playData(new double[]{0.75});
        assertEquals(3, carrier.playStatus().getDataAvailable());
        double[] played = capture(FunctionShape.Play, 5000, 1, 0, 16);
        assertArrayEquals(new double[]{0.25, 0.25, 0.5, 0.5, 0.75, 0.75, 0, 0}, Arrays.copyOf(played, 8), 1e-9);

        // The generator is stopped, then a new capture is taken to read the output of the stopped
        // channel.
        ao0.configure(false);
        in.configuration.configure(false, true);
        in.configuration.status(true);
        for (double v : ai0.dataDouble(16))
            assertEquals(0, v, "a stopped channel gives 0 V");
    }

    @Test
    void suppliesAndSensors() throws InterruptedException {
        AnalogIO io = device.getAnalogIO();
        // Channel 0 is the positive supply (V+) and channel 1 the system channel (SYS). In each
        // name array, index 0 is the long name and index 1 the short label.
        AnalogIO.Channel supply = io.channels.channelGet(0), system = io.channels.channelGet(1);
        assertEquals("V+", supply.name()[1]);
        assertEquals("SYS", system.name()[1]);
        AnalogIO.Channel.Node enable = supply.nodes.nodeGet(0), voltage = supply.nodes.nodeGet(1);
        AnalogIO.Channel.Node temperature = system.nodes.nodeGet(0);
        assertEquals("Enable", enable.name()[0]);
        assertEquals("V", voltage.name()[1]);
        assertEquals("Temperature", temperature.name()[0]);
        assertTrue(enable.info().enable && voltage.info().voltage && temperature.info().temperature);
        assertFalse(voltage.info().enable);
        // The system channel has a single node, so node 1 is refused.
        assertEquals(1, system.nodes.nodes().length);
        assertThrows(DwfIncapabilityError.class, () -> system.nodes.nodeGet(1));

        voltage.set(3.3);
        enable.set(true);
        assertEquals(3.3, voltage.get());
        // Enabling the node stores the maximum from its setInfo as its value.
        assertEquals(enable.setInfo()[1], enable.get());
        assertThrows(DwfIncapabilityError.class, () -> voltage.set(voltage.setInfo()[1] + 1));
        io.configuration.configure();
        io.configuration.status();
        // Settings are applied by configure and read back by status. With the master enable off,
        // the supply reads 0 V.
        assertEquals(0, voltage.status(), "the master enable is off");

        io.configuration.enableSet(true);
        assertTrue(io.configuration.enableGet());
        // enableGet returns the stored setting at once, but enableStatus changes only after
        // configure and status.
        assertFalse(io.configuration.enableStatus(), "not yet applied");
        io.configuration.configure();
        io.configuration.status();
        assertTrue(io.configuration.enableStatus());
        assertEquals(3.3, voltage.status());
        assertEquals(1, enable.status());
        double celsius = temperature.status();
        // The temperature must lie strictly inside the range given by statusInfo.
        assertTrue(celsius > temperature.statusInfo()[0] && celsius < temperature.statusInfo()[1]);

        enable.set(false);
        io.configuration.configure();
        // Disabling the node and calling configure is enough for the supply to read 0 V again.
        assertEquals(0, voltage.status());
        io.configuration.reset();
        assertFalse(io.configuration.enableGet());
    }

    @Test
    void frequencyEstimateOfACapturedSine() throws InterruptedException {
        carrier.enableSet(true);
        carrier.functionSet(FunctionShape.Sine);
        carrier.frequencySet(440);
        ao0.configure(true);
        in.configuration.samplingFrequencySet(5e3);
        // Using the largest buffer gives the FFT the most samples to work with.
        in.configuration.bufferSizeSet(in.configuration.bufferSizeInfo()[1]);
        in.configuration.configure(false, true);
        assertEquals(DwfState.Done, in.configuration.status(true));
        int n = in.configuration.bufferSizeGet();
        FFT fft = new FFT(n, in.configuration.samplingFrequencyGet());
        // The FFT must find the 440 Hz sine in the captured data within 1 Hz.
        assertEquals(440, fft.estimateFrequencyWindowed(ai0.dataDouble(n)), 1);
        double[] sine = new double[1024];
        // 37.2 cycles over 1024 samples at 1024 Hz falls between two FFT bins. The windowed
        // estimate must still land within 0.5 Hz.
        for (int i = 0; i < sine.length; i++)
            sine[i] = Math.sin(2 * Math.PI * 37.2 * i / 1024);
        assertEquals(37.2, new FFT(1024, 1024).estimateFrequencyWindowed(sine), 0.5);

        // Unlike 1024, a length of 1000 is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> new FFT(1000, 5e3));
    }
}
