/*
 * Wraps the analog IO functions of the DWF native library for one opened device. The constructor
 * queries the channel count once and builds one Channel per index. Each Channel in turn queries
 * its node count and builds one Node per index. These objects are cached and handed out through
 * Channels and Channel.Nodes, so the counts reflect the device as it was at construction. Calls go
 * through DwfLibrary.INSTANCE with the handle from getHdwf(), and a false return becomes
 * DwfLibCallFailedError or DwfIncapabilityError.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogIONodeType;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.BooleanByReference;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;

/**
 * Analog IO access of a device: configuration, channels and their nodes.
 */
public class AnalogIO {

	/**
	 * Supplies the handle for every native call and the id used in error messages.
	 */
	public final DwfDevice device;
	public final Configuration configuration;
	public final Channels channels;
	/**
	 * Fixed at construction from channels.count(); later changes on the device are not picked up.
	 */
	public final int channelCount;
	/**
	 * Cache of Channel objects indexed by channel number; Channels hands out copies of the array
	 * but the same Channel instances.
	 */
	private final Channel[] channelArray;
	
	/**
	 * Order matters: device must be set before channels.count(), because that call reads
	 * device.getHdwf(), and channelCount must be known before the array is sized.
	 */
	public AnalogIO(DwfDevice device) {
		this.device = device;
		this.configuration = new Configuration();
		this.channels = new Channels();
		this.channelCount = this.channels.count();
		this.channelArray = new Channel[this.channelCount];
		// Each Channel constructor queries its own node count, so building the AnalogIO costs one
		// native call for the count plus one per channel.
		for(int i=0; i<this.channelCount; i++)
			this.channelArray[i] = new Channel(i);
	}
	
	/**
	 * Configuration methods for Analog IO
	 */
	public class Configuration {
		private Configuration() {};
		
		@SuppressWarnings("javadoc")
		public void reset() throws InterruptedException {
			// Waits 100 ms before the reset; an interrupt during the wait throws
			// InterruptedException and the reset is not sent.
			Thread.sleep(100);
			if(!DwfLibrary.INSTANCE.FDwfAnalogIOReset(device.getHdwf())) {
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset analog IO");
			}
		}
		/**
		 * Applies the analog IO configuration to the device.
		 * 
		 * @throws InterruptedException
		 */
		public void configure() throws InterruptedException {
			// Same 100 ms wait as reset, so an interrupt skips the configure call entirely.
			Thread.sleep(100);
			if(!DwfLibrary.INSTANCE.FDwfAnalogIOConfigure(device.getHdwf())) {
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure analog IO");
			}
		}
		
		/**
		 * Reads the analog IO status from the device.
		 */
		public void status() {
			// Fetches status from the device; in the WaveForms API, Node.status() values come from
			// the most recent such fetch.
			if(!DwfLibrary.INSTANCE.FDwfAnalogIOStatus(device.getHdwf())) {
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog IO status");	
			}
		}
		
		/**
		 * Returns a two-element array: index 0 is whether the master enable can be set, index 1
		 * whether it can be read back.
		 */
		public boolean[] enableInfo() {
			BooleanByReference canSetMasterEnable = new BooleanByReference();
			BooleanByReference canGetMasterEnable = new BooleanByReference();
			if(DwfLibrary.INSTANCE.FDwfAnalogIOEnableInfo(device.getHdwf(), canSetMasterEnable, canGetMasterEnable))
				return new boolean[]{canSetMasterEnable.getValue(), canGetMasterEnable.getValue()};
			else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog IO enable info");
		}
		
		public void enableSet(boolean masterEnable) {
			// The capability is queried afresh on every call; if setting is not supported this
			// throws DwfIncapabilityError without calling FDwfAnalogIOEnableSet.
			boolean[] canSetCanGetEnable = this.enableInfo();
			if(canSetCanGetEnable[0]) {
				if(!DwfLibrary.INSTANCE.FDwfAnalogIOEnableSet(device.getHdwf(), masterEnable)) {
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog IO enable");
				}
			} else {
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog IO enable");
			}
		}
		
		/**
		 * No capability check is done here, and a failed native call is reported as
		 * DwfIncapabilityError rather than DwfLibCallFailedError.
		 */
		public boolean enableGet() {
			BooleanByReference masterEnable = new BooleanByReference();
			if(DwfLibrary.INSTANCE.FDwfAnalogIOEnableGet(device.getHdwf(), masterEnable)) {
				return masterEnable.getValue();
			} else {
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to get analog IO enable");
			}
		}
		
		public boolean enableStatus() {
			boolean[] canSetCanGetEnable = this.enableInfo();
			// Uses the second flag from enableInfo (can read) to decide whether the status call is
			// attempted.
			if(canSetCanGetEnable[1]) {
				BooleanByReference masterEnableStatus = new BooleanByReference();
				if(DwfLibrary.INSTANCE.FDwfAnalogIOEnableStatus(device.getHdwf(), masterEnableStatus)) {
					return masterEnableStatus.getValue();
				} else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO enable status");
			} else {
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to get analog IO enable status");
			}
		}
	}
	
	/**
	 * Analog IO channels methods.
	 */	
	public class Channels {
		private Channels() {};
		
		/**
		 * 
		 * @return analogIO channels count
		 */
		public int count() {
			// Asks the native library each time; the cached channelCount is what sizes
			// channelArray.
			IntByReference channels = new IntByReference();
			if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelCount(device.getHdwf(), channels)) {
				return channels.getValue();
			} else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO channels count");
		}
		
		/**
		 * 
		 * @return array of AnalogIO channels 
		 */
		public Channel[] channels() {
			// A fresh array is returned so callers cannot replace entries in channelArray, though
			// the Channel objects are shared.
			Channel[] newArray = new Channel[channelCount];
			System.arraycopy(channelArray, 0, newArray, 0, channelCount);
			return newArray;
		}
		
		/**
		 * 
		 * @param channelId
		 * @return requested channel
		 * @throws DwfIncapabilityError
		 */
		public Channel channelGet(int channelId) {
			// A negative index or one at or above channelCount raises
			// ArrayIndexOutOfBoundsException, which is rethrown as DwfIncapabilityError; for
			// example, channelGet(2) with two channels throws.
			try {
				return channelArray[channelId];
			} catch(Exception e){
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - channel index out of bounds");
			}
		}
	}
	
	/**
	 * Class incorporating all methods one could possibly need to read the name
	 * of AnalogIO channel and its nodes as well as write or read analog IO
	 * values.
	 */
	public class Channel {
		public final int channel, nodeCount;
		private final Node[] nodeArray;
		public final Nodes nodes;
		/**
		 * Nodes is created before the node count is read, because count() is a method of Nodes and
		 * uses Channel.this.channel.
		 */
		private Channel(int channel) {
			this.channel = channel;
			this.nodes = new Nodes();
			this.nodeCount = this.nodes.count();
			this.nodeArray = new Node[this.nodeCount];
			for(int i=0; i<this.nodeCount; i++)
				this.nodeArray[i] = new Node(i);
		}
		
		public String[] name() {
			// Fixed buffers of 32 bytes for the name and 16 for the label; the native call writes
			// zero-terminated text into them.
			ByteBuffer name = ByteBuffer.wrap(new byte[32]);
			ByteBuffer label = ByteBuffer.wrap(new byte[16]);
			if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelName(device.getHdwf(), this.channel, name, label)) {
				// Builds Strings from the whole buffers using the default charset and strips every
				// NUL character, so trailing zero padding leaves no trace; the result is [name,
				// label].
				return new String[] { new String(name.array()).replaceAll("\\000", ""), new String(label.array()).replaceAll("\\000", "") };
			} else {
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO channel name");
			}
		}
		
		/**
		 * A/IO Channel Nodes
		 */
		public class Nodes {
			private Nodes() {};
			
			/**
			 * 
			 * @return node count of current channel
			 */
			public int count() {
				IntByReference count = new IntByReference();
				// Queries the node count of this channel through FDwfAnalogIOChannelInfo, keyed by
				// the enclosing channel's index.
				if (DwfLibrary.INSTANCE.FDwfAnalogIOChannelInfo(device.getHdwf(), Channel.this.channel, count)) {
					return count.getValue();
				} else throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog In channel count");
			}
			
			/**
			 * 
			 * @return array of nodes available on current channel
			 */
			public Node[] nodes() {
				// Copies the cached node array so callers cannot alter it; the Node objects
				// themselves are shared.
				Node[] newArray = new Node[Channel.this.nodeCount];
				System.arraycopy(Channel.this.nodeArray, 0, newArray, 0, Channel.this.nodeCount);
				return newArray;
			}
			
			/**
			 * 
			 * @param nodeId
			 * @return specific node within current channel 
			 */
			public Node nodeGet(int nodeId) {
				try {
					// Out-of-range node ids are turned into DwfIncapabilityError, the same way as
					// channelGet.
					return Channel.this.nodeArray[nodeId];
				} catch(Exception e){
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - channel node index out of bounds");
				}
			}
		}
		
		/**
		 * Nodes available per channel and their setting methods.
		 * @see {@link Nodes}, {@link Node#info()}, {@link Node#setInfo()}, {@link Node#set(double)}
		 */
		public class Node {
			public final int node;
			
			private Node(int node) {
				this.node = node;
			}
			
			/**
			 * 
			 * @return name and metric label for current node
			 */
			public String[] name() {
				ByteBuffer name = ByteBuffer.wrap(new byte[32]);
				ByteBuffer units = ByteBuffer.wrap(new byte[16]);
				// Uses the same 32 and 16 byte buffers and NUL stripping as Channel.name(),
				// returning [name, units].
				if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeName(device.getHdwf(), Channel.this.channel, this.node, name,units)) {
					return new String[] { new String(name.array()).replaceAll("\\000", ""), new String(units.array()).replaceAll("\\000", "") };
				} else {
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO node name");
				}
			}
			
			@SuppressWarnings("javadoc")
			public AnalogIONodeType info() {
				// Builds a new AnalogIONodeType on each call, passing this AnalogIO, the owning
				// channel and this node.
				return new AnalogIONodeType(AnalogIO.this, Channel.this, this);
			}
			

			/**
			 * 
			 * @return [minSet,maxSet,steps]
			 */
			public double[] setInfo() {
				DoubleByReference minSet =  new DoubleByReference();
				DoubleByReference maxSet =  new DoubleByReference();
				IntByReference steps =  new IntByReference();
				if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeSetInfo(device.getHdwf(), Channel.this.channel, this.node, minSet, maxSet, steps)) {
					// The integer step count is widened to double so all three values fit one
					// array, for example [0.0, 5.0, 256.0].
					return new double[] { minSet.getValue(), maxSet.getValue(), steps.getValue() };
				} else {
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO node setting info");
				}
			}
			
			/**
			 * Setter for enable type nodes
			 * 
			 * @param setOrUnset - passing true will result in setting max value for node, false will set its min value
			 */
			public void set(boolean setOrUnset) {
				double[] setInfo = setInfo();
				// Reads the node limits on each call and writes maxSet for true and minSet for
				// false; with limits [0, 1, 2], set(true) writes 1.0.
				if(!DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeSet(device.getHdwf(), Channel.this.channel, this.node, (setOrUnset) ? setInfo[1] : setInfo[0]))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog IO node setting");
			}
			
			/**
			 * Setter for float type nodes
			 * 
			 * @param value - value to set within limits provided by {@link #setInfo()}
			 */
			public void set(double value) {
				double[] setInfo = setInfo();
				// The range check is inclusive at both ends: with limits [0, 5, ...], 5.0 is sent
				// to the device, while 5.1 or -0.1 throws DwfIncapabilityError without a native
				// call.
				if(!(value < setInfo[0] || value > setInfo[1]) ) {
					if(!DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeSet(device.getHdwf(), Channel.this.channel, this.node, value)) {
						throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog IO node setting");
					}
				} else {
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog IO node setting");
				}
			}
			
			/**
			 * Getter for node's current setting 
			 * 
			 * @return current node setting
			 */
			public double get() {
				DoubleByReference setValue =  new DoubleByReference();
				// Returns the setting value held for this node, as opposed to status(), which
				// returns the measured reading.
				if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeGet(device.getHdwf(), Channel.this.channel, this.node, setValue)) {
					return setValue.getValue();
				} else {
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO node setting");
				}
			}
			
			/**
			 * 
			 * @return [minStatus,maxStatus,steps]
			 */
			public double[] statusInfo() {
				DoubleByReference minStatus =  new DoubleByReference();
				DoubleByReference maxStatus =  new DoubleByReference();
				IntByReference steps =  new IntByReference();
				if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeStatusInfo(device.getHdwf(), Channel.this.channel, this.node, minStatus, maxStatus, steps)) {
					// Same layout as setInfo, but the limits describe the readable status value
					// rather than the settable one.
					return new double[] { minStatus.getValue(), maxStatus.getValue(), steps.getValue() };
				} else {
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO node status info");
				}
			}
			
			/**
			 * Getter for node's current status 
			 * 
			 * @return current node status
			 */
			public double status() {
				DoubleByReference value =  new DoubleByReference();
				// Returns the node reading; call Configuration.status() first so the reading is
				// current.
				if(DwfLibrary.INSTANCE.FDwfAnalogIOChannelNodeStatus(device.getHdwf(), Channel.this.channel, this.node, value)) {
					return value.getValue();
				} else {
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog IO node status");
				}
			}
			
		}
	}
}
