package Kc;

public abstract class a_2 extends b_2 {
    public a_2(
            Dc.d_2 channel, Dc.c_2 callOptions) {
        super(channel, callOptions);
    }

    public static b_2 e(
            b_2.a_2 factory, Dc.d_2 channel) {
        // Uses Dc.c_2.k as the starting call options.
        return f(factory, channel, Dc.c_2.k);
    }

    public static b_2 f(
            b_2.a_2 factory, Dc.d_2 channel, Dc.c_2 callOptions) {
        // The factory receives the result of q, not the callOptions passed in.
        return factory.a(
                channel,
                callOptions.q(c_2.c, c_2.d_2.BLOCKING));
    }
}
