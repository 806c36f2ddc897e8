/*
 * Holds an immutable pair of channel and call options. Subclasses supply build, which the final
 * withDeadlineAfter uses to produce a copy with changed options. Factory lets code such as
 * BlockingChannelStub create concrete stubs without knowing their class.
 */
package grpcstub;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;

import java.util.concurrent.TimeUnit;

/**
 * Base class for stubs that hold a channel and call options.
 *
 */
public abstract class ChannelStub {
    /**
     * Called with the channel and the options the new stub should carry; BlockingChannelStub
     * passes options already marked blocking.
     */
    public interface Factory {
        ChannelStub newStub(Channel channel, CallOptions callOptions);
    }

    /**
     * Public and final, so both fields can be read directly as well as through the getters.
     */
    public final Channel channel;
    public final CallOptions callOptions;

    public ChannelStub(Channel channel, CallOptions callOptions) {
        // Both values go through checkNotNull, which is given the parameter name. Neither field changes
        // after construction.
        this.channel = Preconditions.checkNotNull(channel, "channel");
        this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
    }

    /**
     * Returns a new stub with the given channel and call options.
     *
     * @param channel a channel.
     * @param callOptions the call options to be applied to every call on this stub
     */
    public abstract ChannelStub build(Channel channel, CallOptions callOptions);

    /**
     * Returns the channel of this stub.
     */
    public final Channel getChannel() {
        return channel;
    }

    /**
     * Returns a new stub on the same channel whose call options are derived with the given duration.
     *
     * @param duration the duration value
     * @param unit TimeUnit of the duration
     */
    public final ChannelStub withDeadlineAfter(long duration, TimeUnit unit) {
        // Returns a new stub and leaves this one untouched. The channel is kept and only the call
        // options are derived from duration and unit.
        return build(channel, callOptions.withDeadlineAfter(duration, unit));
    }

    /**
     * Returns the call options of this stub.
     */
    public final CallOptions getCallOptions() {
        return callOptions;
    }
}
