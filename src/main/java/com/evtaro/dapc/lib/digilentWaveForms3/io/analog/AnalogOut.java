/*
 * Drives the analog output instrument of one DWF device through a tree of inner objects. AnalogOut
 * owns a Configuration, a Channels facade and one Channel per hardware channel, and each Channel
 * owns its Nodes, its Trigger and one Node per node type the device reports as capable. Every
 * operation calls DwfLibrary.INSTANCE with device.getHdwf() and turns a false return into
 * DwfLibCallFailedError. Most setters first read the matching range or capability object and throw
 * DwfIncapabilityError before any library call when the value falls outside. Building an AnalogOut
 * queries the device right away, so its handle must already be valid.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.analog;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfIncapabilityError;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DataStatus;
import com.evtaro.dapc.lib.digilentWaveForms3.io.DwfState;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.InOutTriggerSlope;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutFunction;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutIdle;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutMode;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.analog.AnalogOutNodeType;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.BooleanByReference;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.DoubleBuffer;
import java.util.HashMap;
import java.util.Map;

public class AnalogOut {

	/**
	 * Supplies the library handle and the id used in every error message of this class and its
	 * inner classes.
	 */
	public final DwfDevice device;
	public final Channels channels;
	/**
	 * Read once from the library at construction; later changes reported by Channels.count() do
	 * not resize channelArray.
	 */
	public final int channelCount;

	/**
	 * Holds the only Channel instances; outside code receives copies of this array or single
	 * elements, never the array itself.
	 */
	private final Channel[] channelArray;
	public final Configuration configuration;

	/**
	 * The order is required: channels must exist before count() can be called on it, and
	 * channelArray must be sized before each Channel is built, since each Channel constructor
	 * queries the device for its node capabilities.
	 */
	public AnalogOut(DwfDevice device) {
		this.device = device;
		this.configuration = new Configuration();
		this.channels = new Channels();

		channelCount = channels.count();
		channelArray = new Channel[channelCount];
		for (int i = 0; i < channelCount; ++i)
			channelArray[i] = new Channel(i);

	}

	public class Configuration {

		private Configuration() {

		}

		/**
		 * Delegates to Channels.reset, so it resets every channel at once (index -1) after the
		 * same 100 ms pause.
		 */
		public void reset() throws InterruptedException {
			channels.reset();
		}

		/**
		 * Configures all channels at once (channel index -1), after a 100 ms pause.
		 * 
		 * @param start Whether the output should start immediately
		 * @throws InterruptedException if interrupted during the pause
		 */
		@Deprecated
		public void configure(boolean start) throws InterruptedException {
			// Blocks the calling thread for 100 ms; if interrupted here, the library call is never
			// made and InterruptedException propagates.
			Thread.sleep(100);
			if (!DwfLibrary.INSTANCE.FDwfAnalogOutConfigure(device.getHdwf(), -1, start))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure analog Out");
		}

		
		@Deprecated
		public DwfState status() {
			ByteByReference status = new ByteByReference();
			// Index -1 asks for one status covering all channels; the returned byte is mapped to a
			// DwfState value.
			if (DwfLibrary.INSTANCE.FDwfAnalogOutStatus(device.getHdwf(), -1, status))
				return DwfState.getFromValue(status.getValue());

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to update analog Out status");
		}

	}

	public class Channels {

		private Channels() {

		}

		/**
		 * Queries the library on every call, unlike the cached channelCount field.
		 */
		public int count() {
			IntByReference count = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutCount(device.getHdwf(), count))
				return count.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog Out channel count");
		}

		/**
		 * Returns a fresh copy, so callers may reorder or overwrite the array without affecting
		 * channelArray; the Channel objects inside are shared.
		 */
		public Channel[] channels() {
			Channel[] r = new Channel[channelCount];
			System.arraycopy(channelArray, 0, r, 0, channelCount);
			return r;
		}

		/**
		 * Index -1 resets all channels in one library call, after a 100 ms pause during which an
		 * interrupt cancels the reset.
		 */
		public void reset() throws InterruptedException {
			Thread.sleep(100);
			if (!DwfLibrary.INSTANCE.FDwfAnalogOutReset(device.getHdwf(), -1))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset analog Out");
		}

		/**
		 * Walks every channel and, inside each, every capable node; the first failing call throws
		 * and leaves the channels already visited changed.
		 */
		public void enableSet(boolean enable) {
			for (Channel channel : channelArray)
				channel.enableSet(enable);
		}

		/**
		 * nodeGet throws DwfIncapabilityError for a channel lacking this node type, and each Node
		 * re-checks the shape against its own capabilities, so a failure partway leaves earlier
		 * channels already updated.
		 */
		public void functionSet(AnalogOutFunction.FunctionShape function, AnalogOutNodeType.AnalogOutNode node) {
			for (Channel channel : channelArray) {
				Channel.Node n = channel.nodes.nodeGet(node);
				n.functionSet(function);
			}
		}

		/**
		 * Same per-channel loop as functionSet; each node range-checks the frequency against its
		 * own frequencyInfo before setting it.
		 */
		public void frequencySet(double frequency, AnalogOutNodeType.AnalogOutNode node) {
			for (Channel channel : channelArray) {
				Channel.Node n = channel.nodes.nodeGet(node);
				n.frequencySet(frequency);
			}
		}

		/**
		 * Per-channel loop; each node validates the amplitude against its own amplitudeInfo range.
		 */
		public void amplitudeSet(double amplitude, AnalogOutNodeType.AnalogOutNode node) {
			for (Channel channel : channelArray) {
				Channel.Node n = channel.nodes.nodeGet(node);
				n.amplitudeSet(amplitude);
			}
		}

		/**
		 * Per-channel loop; each node validates the offset against its own offsetInfo range.
		 */
		public void offsetSet(double offset, AnalogOutNodeType.AnalogOutNode node) {
			for (Channel channel : channelArray) {
				Channel.Node n = channel.nodes.nodeGet(node);
				n.offsetSet(offset);
			}
		}

		/**
		 * Per-channel loop; each node validates the symmetry against its own symmetryInfo range.
		 */
		public void symmetrySet(double symmetry, AnalogOutNodeType.AnalogOutNode node) {
			for (Channel channel : channelArray) {
				Channel.Node n = channel.nodes.nodeGet(node);
				n.symmetrySet(symmetry);
			}
		}

		/**
		 * Per-channel loop; each node validates the phase against its own phaseInfo range.
		 */
		public void phaseSet(double phase, AnalogOutNodeType.AnalogOutNode node) {
			for (Channel channel : channelArray) {
				Channel.Node n = channel.nodes.nodeGet(node);
				n.phaseSet(phase);
			}
		}

		/**
		 * Any exception from the array access, in practice a negative index or one at or above
		 * channelCount, is rethrown as DwfIncapabilityError; with two channels, idx 2 fails and
		 * idx 1 returns the second Channel.
		 */
		public Channel channelGet(int idx) {
			try {
				return channelArray[idx];
			} catch (Exception e) {
				throw new DwfIncapabilityError(
						"Device " + device.getDeviceId() + " - channel index out of bounds");
			}
		}

	}

	public class Channel {

		/**
		 * Zero-based hardware channel index passed as the channel argument to every library call
		 * made by this Channel, its Nodes, Node and Trigger.
		 */
		public final int channel;
		public final Nodes nodes;
		public final Trigger trigger;
		/**
		 * Filled once in the constructor with only the node types the device reported as capable;
		 * nodeGet and Nodes.nodes read from it.
		 */
		private final Map<AnalogOutNodeType.AnalogOutNode, Node> nodeMap = new HashMap<>();

		/**
		 * nodes is created first because capabilities() is a Nodes method; each enum value
		 * reported as capable gets its own Node, so the map has at most one entry per node type.
		 */
		private Channel(int channel) {
			this.channel = channel;

			this.nodes = new Nodes();

			AnalogOutNodeType nodeCapabilities = nodes.capabilities();
			for (AnalogOutNodeType.AnalogOutNode nodeType : AnalogOutNodeType.AnalogOutNode.values()) {
				if (nodeCapabilities.isCapable(nodeType)) {
					nodeMap.put(nodeType, new Node(nodeType));
				}
			}

			this.trigger = new Trigger();
		}

		/**
		 * Unlike Channels.reset, this passes the own channel index so only this channel is reset,
		 * after a 100 ms pause.
		 */
		private void reset() throws InterruptedException {
			Thread.sleep(100);
			if (!DwfLibrary.INSTANCE.FDwfAnalogOutReset(device.getHdwf(), channel))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset analog Out " + channel);
		}

		/**
		 * Passes the start flag straight to the library for this channel alone, after a 100 ms
		 * pause that an interrupt cancels before any call.
		 */
		public void configure(boolean start) throws InterruptedException {
			Thread.sleep(100);
			// Configures only this channel; Configuration.configure addresses all of them.
			if (!DwfLibrary.INSTANCE.FDwfAnalogOutConfigure(device.getHdwf(), channel, start))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to configure analog Out " + channel);
		}

		/**
		 * Applies the flag to every capable node of this channel; node types missing from nodeMap
		 * are not touched.
		 */
		public void enableSet(boolean enable) {
			for (Node node : nodeMap.values())
				node.enableSet(enable);
		}

		public DwfState status() {
			ByteByReference status = new ByteByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutStatus(device.getHdwf(), channel, status))
				return DwfState.getFromValue(status.getValue());

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to update analog Out status " + channel);

		}

		/**
		 * Returns a two-element array, index 0 the minimum and index 1 the maximum limitation
		 * reported by the library.
		 */
		public double[] limitationInfoEE() {
			double[] ret = new double[2];

			DoubleByReference minLimitation = new DoubleByReference();
			DoubleByReference maxLimitation = new DoubleByReference();

			if (DwfLibrary.INSTANCE.FDwfAnalogOutLimitationInfo(device.getHdwf(), channel, minLimitation, maxLimitation)) {
				ret[0] = minLimitation.getValue();
				ret[1] = maxLimitation.getValue();
				return ret;
			}

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel limitation info");
		}

		public void limitationSetEE(double limitation) {
			// Rejects values outside the range reported by limitationInfoEE()
			double[] limitationRange = limitationInfoEE();
			// Both bounds are inclusive: with a reported range of 0 to 5, a limitation of 5 is
			// sent while 5.1 throws before any set call, so every set costs two library calls.
			if ((limitation < limitationRange[0]) || (limitation > limitationRange[1]))
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel limitation");

			if (!DwfLibrary.INSTANCE.FDwfAnalogOutLimitationSet(device.getHdwf(), channel, limitation))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel limitation");

		}

		/**
		 * Reads back the limitation the library currently holds for this channel.
		 */
		public double limitationGetEE() {
			DoubleByReference limitation = new DoubleByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutLimitationGet(device.getHdwf(), channel, limitation)) {
				return limitation.getValue();
			}

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel limitation");
		}

		/**
		 * Sends the flag without any capability check, unlike the mode and idle setters.
		 */
		public void customAMFMEnableSetEE(boolean enable) {
			if (!DwfLibrary.INSTANCE.FDwfAnalogOutCustomAMFMEnableSet(device.getHdwf(), channel, enable))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel custom AM FM enable");
		}

		/**
		 * Reads the custom AM/FM enable flag through a BooleanByReference.
		 */
		public boolean customAMFMEnableGet() {
			BooleanByReference enable = new BooleanByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutCustomAMFMEnableGet(device.getHdwf(), channel, enable))
				return enable.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel custom AM FM enable");
		}

		/**
		 * Builds a new capability object on each call from the enclosing AnalogOut, with no
		 * channel argument.
		 */
		public AnalogOutMode modeInfo() {
			return new AnalogOutMode(AnalogOut.this);
		}

		/**
		 * Rejects any mode the capability object does not list, then sends the mode's numeric
		 * value.
		 */
		public void modeSet(AnalogOutMode.DwfAnalogOutMode mode) {
			AnalogOutMode modeRange = modeInfo();
			if (!modeRange.isCapable(mode))
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel mode");

			if (!DwfLibrary.INSTANCE.FDwfAnalogOutModeSet(device.getHdwf(), channel, mode.value))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel mode");
		}

		/**
		 * Maps the integer read from the library back to a mode enum value via getFromValue.
		 */
		public AnalogOutMode.DwfAnalogOutMode modeGet() {
			IntByReference mode = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutModeGet(device.getHdwf(), channel, mode))
				return AnalogOutMode.DwfAnalogOutMode.getFromValue(mode.getValue());

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel mode");
		}

		/**
		 * Unlike modeInfo, the capability object is built with both the AnalogOut and this
		 * Channel.
		 */
		public AnalogOutIdle idleInfo() {
			return new AnalogOutIdle(AnalogOut.this, this);
		}

		public void idleSet(AnalogOutIdle.DwfAnalogOutIdle idle) {
			// The Idle mode configures what is the DC voltage on Analog Output pin when
			// instrument is not outputting waveform.
			AnalogOutIdle idleRange = idleInfo();
			// The idle setting is validated against a freshly built capability object each time it
			// is set.
			if (!idleRange.isCapable(idle))
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel idle");

			if (!DwfLibrary.INSTANCE.FDwfAnalogOutIdleSet(device.getHdwf(), channel, idle.value))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel idle");
		}

		public AnalogOutIdle.DwfAnalogOutIdle idleGet() {
			IntByReference idle = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutIdleGet(device.getHdwf(), channel, idle))
				return AnalogOutIdle.DwfAnalogOutIdle.getFromValue(idle.getValue());

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel idle");
		}

		/**
		 * Returns the run length range as [min, max] in seconds.
		 */
		public double[] runInfo() {
			double[] ret = new double[2];

			DoubleByReference minRun = new DoubleByReference();
			DoubleByReference maxRun = new DoubleByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutRunInfo(device.getHdwf(), channel, minRun, maxRun)) {
				ret[0] = minRun.getValue();
				ret[1] = maxRun.getValue();
				return ret;
			}

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel run info");
		}

		public void runSet(double run) {
			// This function configures the run length of the signal in seconds.
			// If the Run value is zero, the signal is an
			// infinite signal and the user can stop it with FDwfAnalogOutConfigure.
			double[] runRange = runInfo();
			// Inclusive bounds from runInfo: a run of 0, the infinite case described above, passes
			// only when runInfo reports a minimum of 0.
			if ((run < runRange[0]) || (run > runRange[1]))
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel run");

			if (!DwfLibrary.INSTANCE.FDwfAnalogOutRunSet(device.getHdwf(), channel, run))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel run");

		}

		/**
		 * Reads back the configured run length, as opposed to runStatus, which reports the time
		 * left.
		 */
		public double runGet() {
			DoubleByReference run = new DoubleByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutRunGet(device.getHdwf(), channel, run))
				return run.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel run");
		}

		public double runStatus() {
			// This function returns the seconds left from the entire run length of the
			// signal. This time is in seconds.
			DoubleByReference run = new DoubleByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutRunStatus(device.getHdwf(), channel, run))
				return run.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel run status");
		}

		/**
		 * Returns the wait time range as [min, max] in seconds.
		 */
		public double[] waitInfo() {
			double[] ret = new double[2];

			DoubleByReference minWait = new DoubleByReference();
			DoubleByReference maxWait = new DoubleByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutWaitInfo(device.getHdwf(), channel, minWait, maxWait)) {
				ret[0] = minWait.getValue();
				ret[1] = maxWait.getValue();
				return ret;
			}

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel wait info");
		}

		public void waitSet(double wait) {
			// This function configures the seconds to wait before sending the signal. The
			// measurement unit is seconds. When used
			// with FDwfAnalogOutIdleSet it can implement a signal with an IDLE initial
			// state.
			double[] waitRange = waitInfo();
			// Inclusive check against waitInfo; a value equal to either bound is accepted.
			if ((wait < waitRange[0]) || (wait > waitRange[1]))
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel wait");

			if (!DwfLibrary.INSTANCE.FDwfAnalogOutWaitSet(device.getHdwf(), channel, wait))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel wait");

		}

		/**
		 * Reads back the configured wait before the signal starts.
		 */
		public double waitGet() {
			DoubleByReference wait = new DoubleByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutWaitGet(device.getHdwf(), channel, wait))
				return wait.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel wait");

		}

		/**
		 * Returns the allowed repeat counts as integers [min, max].
		 */
		public int[] repeatInfo() {
			int[] ret = new int[2];

			IntByReference minRepeat = new IntByReference();
			IntByReference maxRepeat = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutRepeatInfo(device.getHdwf(), channel, minRepeat, maxRepeat)) {
				ret[0] = minRepeat.getValue();
				ret[1] = maxRepeat.getValue();
				return ret;
			}

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel repeat info");
		}

		public void repeatSet(int repeat) {
			// This function configures the number of times that the instrument
			// output the waveform.
			// With Repeat=0 the signal is repeated infinitely unless a run length is set
			// with the FDwfAnalogOutRunSet.
			int[] repeatRange = repeatInfo();
			// Inclusive check: with a range of 0 to 1000, both 0 (repeat infinitely) and 1000 are
			// accepted, 1001 throws.
			if ((repeat < repeatRange[0]) || (repeat > repeatRange[1]))
				throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel repeat");

			if (!DwfLibrary.INSTANCE.FDwfAnalogOutRepeatSet(device.getHdwf(), channel, repeat))
				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel repeat");
		}

		/**
		 * Reads back the configured repeat count.
		 */
		public int repeatGet() {
			IntByReference repeat = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutRepeatGet(device.getHdwf(), channel, repeat))
				return repeat.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel repeat");
		}

		/**
		 * Reads the repeat counter the library reports while the output runs, distinct from the
		 * configured value of repeatGet.
		 */
		public int repeatStatus() {
			IntByReference repeat = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutRepeatStatus(device.getHdwf(), channel, repeat))
				return repeat.getValue();

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel repeat status");
		}

		public void masterSet(Channel master) {
			// The master must be one of this device's channels

			for (Channel m : channelArray) {
				// Compares by identity, so only Channel objects of this AnalogOut match; a null
				// master or a Channel from another instance reaches the throw below.
				if (m == master) {
					if (!DwfLibrary.INSTANCE.FDwfAnalogOutMasterSet(device.getHdwf(), channel, master.channel))
						throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out channel master");

					return;
				}
			}

			throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out channel master");
		}

		/**
		 * The returned index selects the element of channelArray directly, so a value outside 0 to
		 * channelCount-1 ends in ArrayIndexOutOfBoundsException rather than a
		 * DwfIncapabilityError.
		 */
		public Channel masterGet() {
			IntByReference master = new IntByReference();
			if (DwfLibrary.INSTANCE.FDwfAnalogOutMasterGet(device.getHdwf(), channel, master))
				return channelArray[master.getValue()];

			throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out channel master");
		}

		public class Nodes {

			private Nodes() {

			}

			/**
			 * Builds a new capability object per call; the Channel constructor uses it once to
			 * decide which node types get a Node.
			 */
			public AnalogOutNodeType capabilities() {
				return new AnalogOutNodeType(AnalogOut.this, Channel.this);
			}

			/**
			 * Returns a copy of the map, so adding or removing entries does not change which nodes
			 * this channel knows.
			 */
			public Map<AnalogOutNodeType.AnalogOutNode, Node> nodes() {
				return new HashMap<>(nodeMap);
			}

			/**
			 * Returns null-free results: a node type that was not capable at construction has no
			 * entry and throws DwfIncapabilityError.
			 */
			public Node nodeGet(AnalogOutNodeType.AnalogOutNode node) {
				Node n = nodeMap.get(node);
				if (n == null)
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to get node");
				return n;
			}
		}

		/**
		 * Addresses one node of the enclosing channel; every call passes that channel index
		 * together with node.value.
		 */
		public class Node {

			public final AnalogOutNodeType.AnalogOutNode node;

			private Node(AnalogOutNodeType.AnalogOutNode node) {
				this.node = node;
			}

			/**
			 * Enables or disables this node alone, with no capability check beyond the node having
			 * been created.
			 */
			public void enableSet(boolean enable) {
				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeEnableSet(device.getHdwf(), channel, node.value, enable))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node enable");
			}

			public boolean enableGet() {
				BooleanByReference enable = new BooleanByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeEnableGet(device.getHdwf(), channel, node.value, enable))
					return enable.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node enable");
			}

			/**
			 * Immutable snapshot of the three counters returned by one play status call, exposed
			 * through the DataStatus interface.
			 */
			public class PlayStatus implements DataStatus {
				public final int dataAvailable;
				public final int dataLost;
				public final int dataCorrupt;

				private PlayStatus(final int dataAvailable, final int dataLost, final int dataCorrupt) {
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
			 * All three counters come from the same library call, so they describe one moment and
			 * are not re-read by the getters.
			 */
			public PlayStatus playStatus() {
				IntByReference dataAvailable = new IntByReference();
				IntByReference dataLost = new IntByReference();
				IntByReference dataCorrupt = new IntByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodePlayStatus(device.getHdwf(), channel, node.value,
						dataAvailable, dataLost, dataCorrupt))
					return new PlayStatus(dataAvailable.getValue(), dataLost.getValue(), dataCorrupt.getValue());

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to read analog Out node play status");
			}

			/**
			 * DoubleBuffer.wrap shares the caller's array instead of copying it, and the full
			 * length is sent; unlike dataSet, the length is not checked against dataInfo.
			 */
			public void playData(double[] data) {
				DoubleBuffer buf = DoubleBuffer.wrap(data);
				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodePlayData(device.getHdwf(), channel, node.value, buf, data.length))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to send analog Out play data");
			}

			/**
			 * Builds the function capability object from this AnalogOut, its Channel and this
			 * Node.
			 */
			public AnalogOutFunction functionInfo() {
				return new AnalogOutFunction(AnalogOut.this, Channel.this, this);
			}

			/**
			 * Shapes not listed by functionInfo throw DwfIncapabilityError before the library
			 * call.
			 */
			public void functionSet(AnalogOutFunction.FunctionShape func) {
				AnalogOutFunction funcCapability = functionInfo();
				if (!funcCapability.isCapable(func))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node function");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeFunctionSet(device.getHdwf(), channel, node.value, func.value))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node function");
			}

			/**
			 * The function is read as a byte and mapped back to a FunctionShape via getFromValue.
			 */
			public AnalogOutFunction.FunctionShape functionGet() {
				ByteByReference func = new ByteByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeFunctionGet(device.getHdwf(), channel, node.value, func))
					return AnalogOutFunction.FunctionShape.getFromValue(func.getValue());

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node function");
			}

			/**
			 * Returns the frequency range of this node as [min, max].
			 */
			public double[] frequencyInfo() {
				double[] ret = new double[2];
				DoubleByReference frequencyMin = new DoubleByReference();
				DoubleByReference frequencyMax = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeFrequencyInfo(device.getHdwf(), channel, node.value,
						frequencyMin, frequencyMax)) {
					ret[0] = frequencyMin.getValue();
					ret[1] = frequencyMax.getValue();
					return ret;
				}

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node frequency info");
			}

			public void frequencySet(double frequency) {
				double[] frequencyRange = frequencyInfo();
				// Inclusive bounds: if frequencyInfo reports 0 to 1000000, a frequency of 1000000
				// is sent and 1000001 throws without reaching the library.
				if ((frequency < frequencyRange[0]) || (frequency > frequencyRange[1]))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node frequency");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeFrequencySet(device.getHdwf(), channel, node.value, frequency))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node frequency");
			}

			/**
			 * Reads back the frequency the library holds for this node.
			 */
			public double frequencyGet() {
				DoubleByReference frequency = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeFrequencyGet(device.getHdwf(), channel, node.value,
						frequency))
					return frequency.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node frequency");
			}

			/**
			 * Returns the amplitude range of this node as [min, max].
			 */
			public double[] amplitudeInfo() {
				double[] ret = new double[2];

				DoubleByReference amplitudeMin = new DoubleByReference();
				DoubleByReference amplitudeMax = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeAmplitudeInfo(device.getHdwf(), channel, node.value,
						amplitudeMin, amplitudeMax)) {
					ret[0] = amplitudeMin.getValue();
					ret[1] = amplitudeMax.getValue();
					return ret;
				}

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node amplitude info");
			}

			public void amplitudeSet(double amplitude) {
				double[] amplitudeRange = amplitudeInfo();
				// Inclusive range check against amplitudeInfo; each call fetches the range afresh.
				if ((amplitude < amplitudeRange[0]) || (amplitude > amplitudeRange[1]))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node amplitude");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeAmplitudeSet(device.getHdwf(), channel, node.value,
						amplitude))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node amplitude");
			}

			/**
			 * Reads back the amplitude the library holds for this node.
			 */
			public double amplitudeGet() {
				DoubleByReference amplitude = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeAmplitudeGet(device.getHdwf(), channel, node.value,
						amplitude))
					return amplitude.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node amplitude");
			}

			/**
			 * Returns the offset range of this node as [min, max].
			 */
			public double[] offsetInfo() {
				double[] ret = new double[2];

				DoubleByReference offsetMin = new DoubleByReference();
				DoubleByReference offsetMax = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeOffsetInfo(device.getHdwf(), channel, node.value, offsetMin, offsetMax)) {
					ret[0] = offsetMin.getValue();
					ret[1] = offsetMax.getValue();
					return ret;
				}

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node offset info");
			}

			public void offsetSet(double offset) {
				double[] offsetRange = offsetInfo();
				// Inclusive range check; an offset equal to either reported bound is accepted.
				if ((offset < offsetRange[0]) || (offset > offsetRange[1]))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node offset");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeOffsetSet(device.getHdwf(), channel, node.value, offset))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node offset");
			}

			/**
			 * Reads back the offset the library holds for this node.
			 */
			public double offsetGet() {
				DoubleByReference offset = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeOffsetGet(device.getHdwf(), channel, node.value, offset))
					return offset.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node offset");
			}

			/**
			 * Returns the symmetry range of this node as [min, max].
			 */
			public double[] symmetryInfo() {
				double[] ret = new double[2];

				DoubleByReference symmetryMin = new DoubleByReference();
				DoubleByReference symmetryMax = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeSymmetryInfo(device.getHdwf(), channel, node.value,
						symmetryMin, symmetryMax)) {
					ret[0] = symmetryMin.getValue();
					ret[1] = symmetryMax.getValue();
					return ret;
				}

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node symmetry info");
			}

			public void symmetrySet(double symmetry) {
				double[] symmetryRange = symmetryInfo();
				// Inclusive range check against symmetryInfo before the set call.
				if ((symmetry < symmetryRange[0]) || (symmetry > symmetryRange[1]))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node symmetry");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeSymmetrySet(device.getHdwf(), channel, node.value,
						symmetry))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node symmetry");
			}

			/**
			 * Reads back the symmetry the library holds for this node.
			 */
			public double symmetryGet() {
				DoubleByReference symmetry = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeSymmetryGet(device.getHdwf(), channel, node.value,
						symmetry))
					return symmetry.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node symmetry");
			}

			/**
			 * Returns the phase range of this node as [min, max].
			 */
			public double[] phaseInfo() {
				double[] ret = new double[2];

				DoubleByReference phaseMin = new DoubleByReference();
				DoubleByReference phaseMax = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodePhaseInfo(device.getHdwf(), channel, node.value, phaseMin, phaseMax)) {
					ret[0] = phaseMin.getValue();
					ret[1] = phaseMax.getValue();
					return ret;
				}

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node phase info");
			}

			public void phaseSet(double phase) {
				double[] phaseRange = phaseInfo();
				// Inclusive range check against phaseInfo before the set call.
				if ((phase < phaseRange[0]) || (phase > phaseRange[1]))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node phase");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodePhaseSet(device.getHdwf(), channel, node.value, phase))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node phase");
			}

			/**
			 * Reads back the phase the library holds for this node.
			 */
			public double phaseGet() {
				DoubleByReference phase = new DoubleByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodePhaseGet(device.getHdwf(), channel, node.value, phase))
					return phase.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node phase");
			}

			/**
			 * Returns the allowed number of custom samples as integers [min, max].
			 */
			public int[] dataInfo() {
				int[] ret = new int[2];

				IntByReference dataMin = new IntByReference();
				IntByReference dataMax = new IntByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutNodeDataInfo(device.getHdwf(), channel, node.value, dataMin, dataMax)) {
					ret[0] = dataMin.getValue();
					ret[1] = dataMax.getValue();
					return ret;
				}

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out node data info");
			}

			public void dataSet(double[] data) {
				// This function allow setting of the waveform of the signal for the
				// DwfAnalogOutNodeCustom.
				// Once set the signal can be started with the FDwfAnalogOutConfigure.
				int[] dataRange = dataInfo();
				// Only the sample count is checked, not the sample values: with a range of 1 to
				// 4096, 4096 samples are sent and 5000 throw; an empty array fails when the
				// minimum is at least 1.
				if ((data.length < dataRange[0]) || (data.length > dataRange[1]))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out node data");

				// The buffer wraps the caller's array, so the data is not copied on the Java side
				// before the call.
				DoubleBuffer buf = DoubleBuffer.wrap(data);
				if (!DwfLibrary.INSTANCE.FDwfAnalogOutNodeDataSet(device.getHdwf(), channel, node.value, buf, data.length))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out node data");
			}
		}

		/**
		 * Trigger settings for the enclosing channel; each call passes that channel index.
		 */
		public class Trigger {

			private Trigger() {

			}
			// This group of functions allows setting the trigger of the channel

			public DeviceTriggerSource sourceInfo() {
				// The source list comes from the device, not from this channel or AnalogOut.
				return device.getTriggerSourceInfo();
			}

			public void sourceSet(DeviceTriggerSource.TriggerSource triggerSource) {
				// Fetches the source capabilities from the device on every call and rejects
				// unlisted sources before the set call.
				if (!device.getTriggerSourceInfo().isCapable(triggerSource))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out trigger source");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutTriggerSourceSet(device.getHdwf(), channel, triggerSource.value))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out trigger source");
			}

			/**
			 * The source is read as a byte and mapped back to a TriggerSource via getFromValue.
			 */
			public DeviceTriggerSource.TriggerSource sourceGet() {
				ByteByReference trigsrc = new ByteByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutTriggerSourceGet(device.getHdwf(), channel, trigsrc))
					return DeviceTriggerSource.TriggerSource.getFromValue(trigsrc.getValue());

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out trigger source");
			}

			public InOutTriggerSlope slopeInfo() {
				// Builds the slope capability object from the enclosing AnalogOut, with no channel
				// argument.
				return new InOutTriggerSlope(AnalogOut.this);
			}

			public void slopeSet(InOutTriggerSlope.DwfTriggerSlope slope) {
				// Rejects any slope the capability object does not list, then sends its numeric
				// value.
				InOutTriggerSlope slopeRange = slopeInfo();
				if (!slopeRange.isCapable(slope))
					throw new DwfIncapabilityError("Device " + device.getDeviceId() + " - unable to set analog Out trigger slope");

				if (!DwfLibrary.INSTANCE.FDwfAnalogOutTriggerSlopeSet(device.getHdwf(), channel, slope.value))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out trigger slope");
			}

			/**
			 * Maps the integer read from the library back to a slope enum value.
			 */
			public InOutTriggerSlope.DwfTriggerSlope slopeGet() {
				IntByReference slope = new IntByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutTriggerSlopeGet(device.getHdwf(), channel, slope))
					return InOutTriggerSlope.DwfTriggerSlope.getFromValue(slope.getValue());

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out trigger slope");
			}

			public void repeatTriggerSet(boolean trigger) {
				// This function enables restart of the signal from the beginning with trigger.
				if (!DwfLibrary.INSTANCE.FDwfAnalogOutRepeatTriggerSet(device.getHdwf(), channel, trigger))
					throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to set analog Out trigger repeat");
			}

			/**
			 * Reads back whether a trigger restarts the signal from the beginning.
			 */
			public boolean repeatTriggerGet() {
				BooleanByReference trig = new BooleanByReference();
				if (DwfLibrary.INSTANCE.FDwfAnalogOutRepeatTriggerGet(device.getHdwf(), channel, trig))
					return trig.getValue();

				throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to get analog Out trigger repeat");
			}
		}
	}

}
