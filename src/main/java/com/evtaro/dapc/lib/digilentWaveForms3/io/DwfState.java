/*
 * Maps the byte state codes returned by the DWF library to named states. The static block indexes
 * each constant by its byte, and getFromValue looks up a code, throwing
 * EnumConstantNotPresentException for a byte that has no constant.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io;

import java.util.HashMap;

@SuppressWarnings("javadoc")
public enum DwfState {
	Ready((byte)0x00),
	Config((byte)0x04),
	Prefill((byte)0x05),
	Armed((byte)0x01),
	Wait((byte)0x07),
	Triggered((byte)0x03),
	Running((byte)0x03),
	Done((byte)0x02),
	;
	
	public final byte value;
	
	private static final HashMap<Byte, DwfState> map =  new HashMap<>(8);
	static {
		for(DwfState e : DwfState.values()) DwfState.map.put(e.value, e);
	}
	
	DwfState(byte value) {
		this.value = value;
	}
	
	public static DwfState getFromValue(byte value) {
		DwfState e = DwfState.map.get(value);
		if(e == null) throw new EnumConstantNotPresentException(DwfState.class, "Missing enum for "+value);
		return e;
	}
}
