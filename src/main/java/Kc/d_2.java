package Kc;

import B8.o_2;

import Dc.X_2;
import Dc.Y_2;
import Dc.g_2;
import Dc.h_2;
import Dc.z_2;

public abstract class d_2 {
    public static final class a_2 implements h_2 {
        public final X_2 a;

        public a_2(X_2 extraHeaders) {
            // The same X_2 instance is kept and merged into every call made through this
            // interceptor.
            this.a = o_2.p(extraHeaders, "extraHeaders");
        }

        public static X_2 b(a_2 interceptor) {
            return interceptor.a;
        }

        @Override
        public g_2 a(
                Y_2 method, Dc.c_2 callOptions, Dc.d_2 next) {
            return new a_3(next.f(method, callOptions));
        }

        public final class a_3 extends z_2.a_2 {
            public a_3(g_2 delegate) {
                super(delegate);
            }

            @Override
            public void e(g_2.a_2 responseListener, X_2 headers) {
                // Extra headers are merged before super.e starts the delegate call; moving this
                // after super.e would send the call without them.
                headers.l(d_2.a_2.b(d_2.a_2.this));
                super.e(responseListener, headers);
            }
        }
    }

    public static h_2 a(X_2 extraHeaders) {
        return new a_2(extraHeaders);
    }
}
