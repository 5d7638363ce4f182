/*
 * Contract for objects that report how much acquired data is available, lost and corrupt.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io;

public interface DataStatus {
	@SuppressWarnings("javadoc")
	public int getDataAvailable();
	@SuppressWarnings("javadoc")
	public int getDataLost();
	@SuppressWarnings("javadoc")
	public int getDataCorrupt();
}
