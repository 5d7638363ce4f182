/*
 * Tests the pattern generator and logic analyzer of device 0, which is opened fresh for each test.
 * Generator channels are programmed and started, then one logic analyzer capture is taken and each
 * pin's bit is compared with what its type, divider and counters should produce. The sample format
 * is set before each read and matches the read method used: 8 bits with dataByte, 16 with
 * dataShort, 32 with dataInt. The per-channel helpers then pick that channel's bit out of each
 * sample.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource.TriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InAcquisition.AcquisitionMode;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalInSampleMode.DwfDigitalInSampleMode;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalOutIdle.DwfDigitalOutIdle;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalOutOutput.DwfDigitalOutOutput;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.digital.DigitalOutType.DwfDigitalOutType;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalOut;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.BitSet;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The pattern generator and the logic analyzer, against the stand-in library (stubs/dwf), whose
 * logic analyzer reads the pins that the pattern generator drives.
 */
class DigitalTest {
    private DwfDevice device;
    private DigitalOut out;
    private DigitalIn in;

    @BeforeEach
    void open() {
        DwfDevice.enumerateDevices();
        device = new DwfDevice(0);
        device.open();
        out = device.getDigitalOut();
        in = device.getDigitalIn();
    }

    @AfterEach
    void close() {
        device.close();
    }

    @Test
    void patternGeneratorSettings() throws InterruptedException {
        assertEquals(16, out.channelCount);
        DigitalOut.Channel ch = out.channels.channels()[2];
        ch.enableSet(true);
        ch.outputSet(DwfDigitalOutOutput.OpenDrain);
        ch.typeSet(DwfDigitalOutType.Custom);
        ch.idleSet(DwfDigitalOutIdle.Zet);
        ch.dividerSet(10);
        ch.dividerInitSet(3);
        ch.counterSet(4, 7);
        ch.counterInitSet(true, 2);
        // dataInfo gives its limit in bits, so dividing by 8 gives the largest byte array that is
        // accepted.
        ch.dataSet(new byte[ch.dataInfo()[1] / 8]);
        assertTrue(ch.enableGet());
        assertEquals(DwfDigitalOutOutput.OpenDrain, ch.outputGet());
        assertEquals(DwfDigitalOutType.Custom, ch.typeGet());
        assertEquals(DwfDigitalOutIdle.Zet, ch.idleGet());
        assertEquals(10, ch.dividerGet());
        assertEquals(3, ch.dividerInitGet());
        assertArrayEquals(new int[]{4, 7}, ch.counterGet());
        assertTrue(ch.counterInitGetStartHigh());
        assertEquals(2, ch.counterInitGetStartValue());
        assertFalse(out.channels.channels()[3].enableGet(), "settings stay on their channel");

        // counterGet returns {low, high}, the order counterSet takes them in.
        ch.counterSet(10, 10);
        ch.counterSet(20, 10);
        assertArrayEquals(new int[]{20, 10}, ch.counterGet(), "a longer low phase");
        // A counter above the maximum from counterInfo, a divider of 0, the FSM type, data one
        // byte too long, and empty data are each refused.
        assertThrows(DwfIncapabilityError.class, () -> ch.counterSet(0, ch.counterInfo()[1] + 1));
        assertThrows(DwfIncapabilityError.class, () -> ch.dividerSet(0));
        assertThrows(DwfIncapabilityError.class, () -> ch.typeSet(DwfDigitalOutType.FSM));
        assertThrows(DwfIncapabilityError.class, () -> ch.dataSet(new byte[ch.dataInfo()[1] / 8 + 1]));
        assertThrows(DwfIncapabilityError.class, () -> ch.dataSet(new byte[0]));

        assertEquals(100e6, out.configuration.clockInfo());
        // The run is set to 0.3 s. While running, runStatus reports the time left; after a 0.5 s
        // wait the generator is Done and reports 0.
        out.configuration.runSet(0.3);
        assertEquals(0.3, out.configuration.runGet());
        assertThrows(DwfIncapabilityError.class, () -> out.configuration.runSet(out.configuration.runInfo()[1] + 1));
        assertEquals(DwfState.Ready, out.configuration.status());
        out.configuration.configure(true);
        assertEquals(DwfState.Running, out.configuration.status());
        double left = out.configuration.runStatus();
        assertTrue(left > 0 && left <= 0.3, "run left " + left);
        Thread.sleep(500);
        assertEquals(DwfState.Done, out.configuration.status());
        assertEquals(0, out.configuration.runStatus());

        // A reset disables the channel, sets its divider back to 1, and returns the generator to
        // Ready.
        out.configuration.reset();
        assertFalse(ch.enableGet());
        assertEquals(1, ch.dividerGet());
        assertEquals(DwfState.Ready, out.configuration.status());
    }

    @Test
    void logicAnalyzerReadsTheGeneratedPatterns() throws InterruptedException {
        // Channel 0: Pulse, high for 1 tick (counter init), then 2 low and 3 high, repeating.
        DigitalOut.Channel pulse = out.channels.channels()[0];
        pulse.enableSet(true);
        pulse.typeSet(DwfDigitalOutType.Pulse);
        // Counts are {low, high}, so 2 low ticks then 3 high ticks. The counter init starts the
        // pin high for 1 tick.
        pulse.counterSet(2, 3);
        pulse.counterInitSet(true, 1);
        // Channel 3: Custom, lowest bit of the first byte first, each bit for 2 ticks.
        DigitalOut.Channel custom = out.channels.channels()[3];
        custom.enableSet(true);
        custom.typeSet(DwfDigitalOutType.Custom);
        // A divider of 2 holds each custom bit for two samples.
        custom.dividerSet(2);
        custom.dataSet(new byte[]{(byte) 0b10110010, 0x0F});
        // Channel 5 disabled, idle high; channel 9 Random.
        out.channels.channels()[5].idleSet(DwfDigitalOutIdle.High);
        DigitalOut.Channel random = out.channels.channels()[9];
        random.enableSet(true);
        random.typeSet(DwfDigitalOutType.Random);
        // The generator is started before the capture, so every pin is already running.
        out.configuration.configure(true);

        in.configuration.sampleFormatSet(8);
        in.configuration.configure(false, true);
        assertEquals(DwfState.Done, in.configuration.status(true));
        int n = in.configuration.samplesValid();
        // After a single capture, the record status reports the same number of samples as
        // samplesValid.
        assertEquals(n, in.configuration.recordStatus().dataAvailable);
        assertEquals(0, in.configuration.samplesLeft());

        DigitalIn.Channel[] channels = in.channels.channels();
        boolean[] pulses = channels[0].dataByteToBoolean(in.channels.dataByte(n));
        // After the first high sample, the pin repeats low, low, high, high, high. For example, i
        // = 3 gives cycle[2], which is high.
        boolean[] cycle = {false, false, true, true, true};
        assertTrue(pulses[0]);
        for (int i = 1; i < n; i++)
            assertEquals(cycle[(i - 1) % 5], pulses[i], "pulse at " + i);

        in.configuration.sampleFormatSet(16);
        BitSet bits = channels[3].dataShortToBitSet(in.channels.dataShort(n));
        // Bits are taken lowest first. 0b10110010 gives 0,1,0,0,1,1,0,1 and 0x0F gives
        // 1,1,1,1,0,0,0,0. Sample i shows bit i / 2 mod 16; for example, i = 9 gives bit 4, which
        // is 1.
        String pattern = "0100110111110000";
        for (int i = 0; i < n; i++)
            assertEquals(pattern.charAt(i / 2 % 16) == '1', bits.get(i), "custom at " + i);
        BitSet noise = channels[9].dataShortToBitSet(in.channels.dataShort(n));
        // A random pin is accepted if it is high for between a quarter and three quarters of the
        // samples.
        assertTrue(noise.cardinality() > n / 4 && noise.cardinality() < 3 * n / 4);

        in.configuration.sampleFormatSet(32);
        int[] samples = in.channels.dataInt(n);
        // The disabled channel 5 stays at its High idle level throughout. Channel 0 reads the same
        // in the 32-bit format as in the 8-bit one.
        for (boolean high : channels[5].dataIntToBoolean(samples))
            assertTrue(high);
        assertArrayEquals(pulses, channels[0].dataIntToBoolean(samples));

        // A stopped pattern generator leaves every pin at its idle level.
        out.configuration.configure(false);
        in.configuration.configure(false, true);
        in.configuration.status(true);
        int[] idle = in.channels.dataInt(n);
        for (int i = 0; i < n; i++)
            assertEquals(1 << 5, idle[i]);
    }

    @Test
    void logicAnalyzerSettingsAndStatus() throws InterruptedException {
        in.configuration.sampleModeSet(DwfDigitalInSampleMode.Noise);
        in.configuration.acquisitionModeSet(AcquisitionMode.Record);
        assertEquals(DwfDigitalInSampleMode.Noise, in.configuration.sampleModeGet());
        assertEquals(AcquisitionMode.Record, in.configuration.acquisitionModeGet());
        // The 12-bit format and Overs mode are refused, and the format stays at its default of 16.
        assertThrows(DwfIncapabilityError.class, () -> in.configuration.sampleFormatSet(12));
        assertThrows(DwfIncapabilityError.class, () -> in.configuration.acquisitionModeSet(AcquisitionMode.Overs));
        assertEquals(16, in.configuration.sampleFormatGet());

        // The oscilloscope auto-triggers; the logic analyzer's own flag stays false.
        var analogIn = device.getAnalogIn();
        analogIn.trigger.sourceSet(TriggerSource.AnalogIn);
        analogIn.configuration.configure(false, true);
        analogIn.configuration.status(true);
        assertTrue(analogIn.trigger.autoTriggered());
        in.configuration.configure(false, true);
        assertEquals(DwfState.Done, in.configuration.status(true));
        assertFalse(in.trigger.autoTriggered());
        assertEquals(0, in.configuration.acquisitionPosition());

        in.configuration.sampleFormatSet(8);
        // A logic analyzer reset sets the 16-bit format and Simple sample mode back and returns
        // the instrument to Ready.
        in.reset();
        assertEquals(16, in.configuration.sampleFormatGet());
        assertEquals(DwfState.Ready, in.configuration.status(true));
        assertEquals(DwfDigitalInSampleMode.Simple, in.configuration.sampleModeGet());
        device.getDigitalIO().reset();
    }
}
