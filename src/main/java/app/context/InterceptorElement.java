package app.context;

import interceptor.InterceptorKey;

/**
 * The interceptor of a context; when contexts are merged it stays the outermost element.
 */
public abstract class InterceptorElement extends AbstractContextElement {
   /**
    * Every interceptor shares InterceptorKey.INSTANCE, so all of them answer to one key.
    */
   public InterceptorElement() {
      super(InterceptorKey.INSTANCE);
   }
}
