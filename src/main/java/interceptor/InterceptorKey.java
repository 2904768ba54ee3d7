package interceptor;

import app.context.ContextKey2;

/**
 * The one key of the interceptor element.
 */
public final class InterceptorKey implements ContextKey2 {
   public static final InterceptorKey INSTANCE = new InterceptorKey();

   private InterceptorKey() {
   }
}
