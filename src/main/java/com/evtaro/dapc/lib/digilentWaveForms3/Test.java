package com.evtaro.dapc.lib.digilentWaveForms3;

import com.evtaro.dapc.lib.digilentWaveForms3.io.DwfState;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIO;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutFunction;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutNodeType;

public class Test {
	public static DwfDevice device;
	
	public static void main(String[] args) {
		//DwfSystem method
		DwfSystem.getVersionOfDll();
		
		// Device detection.
		DwfDevice.enumerateDevices();
		
		// Creating a DwfDevice instance.
		device = new DwfDevice(0);
		device.open();
		
		AnalogIO analogIO = device.getAnalogIO();
		AnalogOut analogOut = device.getAnalogOut();
		AnalogIn analogIn = device.getAnalogIn();
		device.getDigitalOut();
		
		AnalogIO.Channel[] aIOChannels = analogIO.channels.channels();
		for(AnalogIO.Channel c : aIOChannels){
			// Stops at the first channel whose second name entry is "SYS".
			if(c.name()[1].equals("SYS")){
				//This is the system channel that provides temperature reading from the device.
				
				for(AnalogIO.Channel.Node n : c.nodes.nodes()){
					if(n.name()[0].equals("Temperature")){
						// This node provides temperature reading.
						System.out.println("Temp. " + n.status());
						break;
					}
				}
				break;
			}
		}
		
		AnalogOut.Channel ao0 = analogOut.channels.channelGet(0);
		AnalogOut.Channel.Node aon0 = ao0.nodes.nodeGet(AnalogOutNodeType.AnalogOutNode.Carrier);
		aon0.enableSet(true);
		aon0.functionSet(AnalogOutFunction.FunctionShape.Sine);
		aon0.frequencySet(300);
		aon0.amplitudeSet(Math.sqrt(2));
		aon0.offsetSet(0);
		try {
			analogOut.configuration.configure(true);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		analogIn.configuration.samplingFrequencySet(5e3);
		// The FFT constructor below throws unless this buffer size is a power of 2.
		analogIn.configuration.bufferSizeSet(analogIn.configuration.bufferSizeInfo()[1]);
		analogIn.trigger.sourceSet(DeviceTriggerSource.TriggerSource.None);
		AnalogIn.Channel ai0 = analogIn.channels.channelGet(0);
		ai0.offsetSet(0);
		ai0.rangeSet(5);
		
		
		// Let the scope warm up before measurement
		sleep(2000);
		
		// config, start
		
		try {
			// The FFT reads the buffer only after status reports Done.
			analogIn.configuration.configure(false,true);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		
		// Poll status until the capture is done
		while(analogIn.configuration.status(true) != DwfState.Done) {
			// Polls every 100 ms without a timeout, so the loop never ends if Done is never
			// reported.
			sleep(100);
	    }
		
		//Analyze recorded samples
		FFT fft = new FFT(analogIn.configuration.bufferSizeGet(), analogIn.configuration.samplingFrequencyGet());
		System.out.println(fft.estimateFrequencyWindowed(ai0.dataDouble(analogIn.configuration.bufferSizeGet())));
		
	}
	
	
	
		
	/**
	 * This method will cause the current thread to sleep for the specified amount of time.
	 * <br>But, instead of checked exception it will throw {@link Error} if some other thread interrupts
	 * the sleeping.
	 *
	 * @param millis The length of time to sleep in milliseconds
	 */
	private static void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			// Turns the interrupt into an unchecked Error, so callers need no catch block.
			throw new Error("Woke up from sleep? Or what!?", ex);
		}
	}
}
