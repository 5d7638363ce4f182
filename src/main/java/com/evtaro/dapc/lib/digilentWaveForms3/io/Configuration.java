/*
 * Reads the hardware limits of every configuration a DWF device offers into immutable objects.
 * getArray asks the native library how many configurations the device has, then builds one
 * Configuration per index starting at 0, so the array index equals the configuration number. Each
 * constructor fills its ten public counts and buffer sizes with one FDwfEnumConfigInfo call per
 * field, keyed by the ConfigurationIndex codes. It throws DwfLibCallFailedError on the first call
 * that fails, so no partly filled object is ever returned.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

/**
 * Class that reads out basic specs for configuration. Static factory method will return array of every configuration 
 * available for device passed as argument. The array index has to be used separately to apply selected configuration to device. 
 */
public class Configuration {
	/**
	 * Kept only as a back reference; the configuration number is not stored, so callers must keep
	 * the array index to apply this configuration.
	 */
	public final DwfDevice device;
	/**
	 * Each final field is assigned exactly once in the constructor; every if has an else that
	 * throws, which lets the compiler accept them as definitely assigned.
	 */
	public final int AnalogInChannelCount, AnalogOutChannelCount, AnalogIOChannelCount, DigitalInChannelCount, DigitalOutChannelCount,
		DigitalIOChannelCount, AnalogInBufferSize, AnalogOutBufferSize, DigitalInBufferSize, DigitalOutBufferSize;
	
	/**
	 * Private so that instances come only from getArray, where configNo stays below the count
	 * reported by FDwfEnumConfig.
	 */
	private Configuration(DwfDevice device, int configNo) {
		this.device = device;
		// One holder is reused for all ten queries; each value is copied out right after its call
		// succeeds, before the next call overwrites it.
		IntByReference configValueTemp = new IntByReference();
		// The call takes only the configuration index, not the device, so it is made right after
		// FDwfEnumConfig for the same device, as getArray does.
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.AnalogInChannelCount.value, configValueTemp)) {
			AnalogInChannelCount = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.AnalogInChannelCount.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.AnalogOutChannelCount.value, configValueTemp)) {
			AnalogOutChannelCount = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.AnalogOutChannelCount.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.AnalogIOChannelCount.value, configValueTemp)) {
			AnalogIOChannelCount = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.AnalogIOChannelCount.name());

		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.DigitalInChannelCount.value, configValueTemp)) {
			DigitalInChannelCount = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.DigitalInChannelCount.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.DigitalOutChannelCount.value, configValueTemp)) {
			DigitalOutChannelCount = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.DigitalOutChannelCount.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.DigitalIOChannelCount.value, configValueTemp)) {
			DigitalIOChannelCount = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.DigitalIOChannelCount.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.AnalogInBufferSize.value, configValueTemp)) {
			AnalogInBufferSize = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.AnalogInBufferSize.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.AnalogOutBufferSize.value, configValueTemp)) {
			AnalogOutBufferSize = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.AnalogOutBufferSize.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.DigitalInBufferSize.value, configValueTemp)) {
			DigitalInBufferSize = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.DigitalInBufferSize.name());
		
		if(DwfLibrary.INSTANCE.FDwfEnumConfigInfo(configNo,  ConfigurationIndex.DigitalOutBufferSize.value, configValueTemp)) {
			DigitalOutBufferSize = configValueTemp.getValue();
		} else throw new DwfLibCallFailedError("Config " + configNo + " failed to get " + ConfigurationIndex.DigitalOutBufferSize.name());
	}
	
	/**
	 * Reads out every configuration available for device and provides results as array
	 * 
	 * @param device
	 * @return array of configurations available for device
	 */
	@SuppressWarnings("javadoc")
	public static Configuration[] getArray(DwfDevice device) {
		IntByReference countOfConfig = new IntByReference();
		// On success countOfConfig holds the number of configurations; a count of 0 yields an
		// empty array rather than an error.
		if(DwfLibrary.INSTANCE.FDwfEnumConfig(device.getDeviceId(), countOfConfig)) {
			Configuration[] arrayOfConfigs = new Configuration[countOfConfig.getValue()];
			// Configurations are built in index order, and the first one that fails aborts the
			// whole array with DwfLibCallFailedError.
			for(int configNo=0; configNo<arrayOfConfigs.length; configNo++)
				arrayOfConfigs[configNo] = new Configuration(device, configNo);
			return arrayOfConfigs;
		} else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get config count");
		
	}
	
	/**
	 * Info selector codes passed to FDwfEnumConfigInfo; the constructor reads one field per
	 * constant through its value.
	 */
	@SuppressWarnings("javadoc")
	public enum ConfigurationIndex {
		AnalogInChannelCount(1),
		AnalogOutChannelCount(2),
		AnalogIOChannelCount(3),
		DigitalInChannelCount(4),
		DigitalOutChannelCount(5),
		DigitalIOChannelCount(6),
		AnalogInBufferSize(7),
		AnalogOutBufferSize(8),
		DigitalInBufferSize(9),
		DigitalOutBufferSize(10),
		;
		
		/**
		 * Numeric code sent to the native call; it differs from ordinal(), which starts at 0, so
		 * AnalogInChannelCount sends 1, not 0.
		 */
		public final int value;
		ConfigurationIndex(int value) {
			this.value = value;
		}
	}
}
