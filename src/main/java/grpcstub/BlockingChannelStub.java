/*
 * Creates ChannelStub instances whose call options are marked for blocking calls by borrowing
 * grpc-stub's AbstractBlockingStub.newStub. A ChannelStub.Factory supplies the concrete stub.
 */
package grpcstub;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;

public abstract class BlockingChannelStub extends ChannelStub {
    public BlockingChannelStub(
            Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    public static ChannelStub newStub(
            ChannelStub.Factory factory, Channel channel) {
        // Uses CallOptions.DEFAULT as the starting call options.
        return newStub(factory, channel, CallOptions.DEFAULT);
    }

    public static ChannelStub newStub(
            ChannelStub.Factory factory, Channel channel, CallOptions callOptions) {
        // The factory receives the options with the BLOCKING stub type set, not the callOptions
        // passed in. grpc-stub keeps that key package-private; its public
        // AbstractBlockingStub.newStub sets it and hands the options to a factory.
        ChannelStub[] stub = new ChannelStub[1];
        AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public AbstractStub newStub(Channel blockingChannel, CallOptions blockingOptions) {
                stub[0] = factory.newStub(blockingChannel, blockingOptions);
                // A throwaway blocking stub satisfies grpc-stub's return type; only stub[0]
                // reaches the caller.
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
