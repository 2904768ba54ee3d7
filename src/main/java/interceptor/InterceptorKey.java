package interceptor;

import app.context.ElementKey;

/**
 * The one key of the interceptor element.
 */
public final class InterceptorKey implements ElementKey {
   public static final InterceptorKey INSTANCE = new InterceptorKey();

   /**
    * Private, so INSTANCE is the only key, and matching by identity finds it.
    */
   private InterceptorKey() {
   }
}
