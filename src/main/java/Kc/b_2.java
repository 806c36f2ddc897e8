package Kc;

import B8.o_2;

import java.util.concurrent.TimeUnit;

/**
 * Base class for stubs that hold a channel and call options.
 *
 */
public abstract class b_2 {
    public interface a_2 {
        b_2 a(Dc.d_2 channel, Dc.c_2 callOptions);
    }

    public final Dc.d_2 a;
    public final Dc.c_2 b;

    public b_2(Dc.d_2 channel, Dc.c_2 callOptions) {
        // Both values go through o_2.p, which is given the parameter name. Neither field changes
        // after construction.
        this.a = o_2.p(channel, "channel");
        this.b = o_2.p(callOptions, "callOptions");
    }

    /**
     * Returns a new stub with the given channel and call options.
     *
     * @param channel a channel.
     * @param callOptions the call options to be applied to every call on this stub
     */
    public abstract b_2 a(Dc.d_2 channel, Dc.c_2 callOptions);

    /**
     * Returns the channel of this stub.
     */
    public final Dc.d_2 c() {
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
        return a(a, b.m(duration, unit));
    }

    /**
     * Returns the call options of this stub.
     */
    public final Dc.c_2 b() {
        return b;
    }
}
