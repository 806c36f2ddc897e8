package Kc;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public abstract class d_2 {
    public static final class a_2 implements ClientInterceptor {
        public final Metadata a;

        public a_2(Metadata extraHeaders) {
            // The same Metadata instance is kept and merged into every call made through this
            // interceptor.
            this.a = Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        }

        public static Metadata b(a_2 interceptor) {
            return interceptor.a;
        }

        @Override
        public ClientCall interceptCall(
                MethodDescriptor method, CallOptions callOptions, Channel next) {
            return new a_3(next.newCall(method, callOptions));
        }

        public final class a_3 extends ForwardingClientCall.SimpleForwardingClientCall {
            public a_3(ClientCall delegate) {
                super(delegate);
            }

            @Override
            public void start(ClientCall.Listener responseListener, Metadata headers) {
                // Extra headers are merged before super.start starts the delegate call; moving this
                // after super.start would send the call without them.
                headers.merge(d_2.a_2.b(d_2.a_2.this));
                super.start(responseListener, headers);
            }
        }
    }

    public static ClientInterceptor a(Metadata extraHeaders) {
        return new a_2(extraHeaders);
    }
}
