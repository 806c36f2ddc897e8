package Kc;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;

import java.util.concurrent.TimeUnit;

/**
 * Base class for stubs that hold a channel and call options.
 *
 */
public abstract class b_2 {
    public interface a_2 {
        b_2 a(Channel channel, CallOptions callOptions);
    }

    public final Channel a;
    public final CallOptions b;

    public b_2(Channel channel, CallOptions callOptions) {
        // Both values go through checkNotNull, which is given the parameter name. Neither field changes
        // after construction.
        this.a = Preconditions.checkNotNull(channel, "channel");
        this.b = Preconditions.checkNotNull(callOptions, "callOptions");
    }

    /**
     * Returns a new stub with the given channel and call options.
     *
     * @param channel a channel.
     * @param callOptions the call options to be applied to every call on this stub
     */
    public abstract b_2 a(Channel channel, CallOptions callOptions);

    /**
     * Returns the channel of this stub.
     */
    public final Channel c() {
        return a;
    }

    /**
     * Returns a new stub on the same channel whose call options are derived with the given duration.
     *
     * @param duration the duration value
     * @param unit TimeUnit of the duration
     */
    public final b_2 d(long duration, TimeUnit unit) {
        // Returns a new stub and leaves this one untouched. The channel is kept and only the call
        // options are derived from duration and unit.
        return a(a, b.withDeadlineAfter(duration, unit));
    }

    /**
     * Returns the call options of this stub.
     */
    public final CallOptions b() {
        return b;
    }
}
