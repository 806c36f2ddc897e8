/*
 * Builds a ClientInterceptor that adds a fixed set of headers to every outgoing call.
 * interceptCall wraps the next channel's call in AttachHeadersCall, whose start merges the stored
 * Metadata into the call's headers before handing off to the delegate.
 */
package grpcstub;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public abstract class HeaderInterceptors {
    public static final class AttachHeadersInterceptor implements ClientInterceptor {
        public final Metadata extraHeaders;

        public AttachHeadersInterceptor(Metadata extraHeaders) {
            // The same Metadata instance is kept and merged into every call made through this
            // interceptor.
            this.extraHeaders = Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        }

        /**
         * A static accessor that the inner AttachHeadersCall uses to reach its enclosing
         * interceptor's headers.
         */
        public static Metadata getExtraHeaders(AttachHeadersInterceptor interceptor) {
            return interceptor.extraHeaders;
        }

        @Override
        public ClientCall interceptCall(
                MethodDescriptor method, CallOptions callOptions, Channel next) {
            // Each intercepted call gets its own wrapper, and all of them share the one headers
            // instance.
            return new AttachHeadersCall(next.newCall(method, callOptions));
        }

        /**
         * Non-static, so each call is tied to the interceptor that created it.
         */
        public final class AttachHeadersCall extends ForwardingClientCall.SimpleForwardingClientCall {
            public AttachHeadersCall(ClientCall delegate) {
                super(delegate);
            }

            @Override
            public void start(ClientCall.Listener responseListener, Metadata headers) {
                // Extra headers are merged before super.start starts the delegate call; moving this
                // after super.start would send the call without them.
                headers.merge(HeaderInterceptors.AttachHeadersInterceptor.getExtraHeaders(HeaderInterceptors.AttachHeadersInterceptor.this));
                super.start(responseListener, headers);
            }
        }
    }

    /**
     * checkNotNull throws NullPointerException when extraHeaders is null.
     */
    public static ClientInterceptor newAttachHeadersInterceptor(Metadata extraHeaders) {
        return new AttachHeadersInterceptor(extraHeaders);
    }
}
