package Kc;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;

public abstract class a_2 extends b_2 {
    public a_2(
            Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    public static b_2 e(
            b_2.a_2 factory, Channel channel) {
        // Uses CallOptions.DEFAULT as the starting call options.
        return f(factory, channel, CallOptions.DEFAULT);
    }

    public static b_2 f(
            b_2.a_2 factory, Channel channel, CallOptions callOptions) {
        // The factory receives the options with the BLOCKING stub type set, not the callOptions
        // passed in. grpc-stub keeps that key package-private; its public
        // AbstractBlockingStub.newStub sets it and hands the options to a factory.
        b_2[] stub = new b_2[1];
        AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public AbstractStub newStub(Channel blockingChannel, CallOptions blockingOptions) {
                stub[0] = factory.a(blockingChannel, blockingOptions);
                return new AbstractBlockingStub(blockingChannel, blockingOptions) {
                    @Override
                    protected AbstractStub build(Channel c, CallOptions o) {
                        return this;
                    }
                };
            }
        }, channel, callOptions);
        return stub[0];
    }
}
