/*
 * Two fold callbacks in one Lambda class, picked by index: 0 builds a comma-separated string of
 * elements, and 1 merges an element into a context.
 */
package app.context;

import interceptor.InterceptorKey;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FoldOperation extends Lambda implements Function2 {
   public static final FoldOperation nameAccumulator = new FoldOperation(0);
   public static final FoldOperation contextMerger = new FoldOperation(1);
   public final int index;

   public FoldOperation(int index) {
      super(2);
      this.index = index;
   }

   public final Object invoke(Object acc, Object element) {
      switch(this.index) {
      case 0: {
         String names = (String)acc;
         ContextElement next = (ContextElement)element;
         Intrinsics.checkNotNullParameter(names, "acc");
         Intrinsics.checkNotNullParameter(next, "element");
         // Starting from an empty string, elements A then B give "A" and then "A, B".
         if (names.length() == 0) {
            return next.toString();
         }

         StringBuilder builder = new StringBuilder();
         builder.append(names);
         builder.append(", ");
         builder.append(next);
         return builder.toString();
      }
      default: {
         ContextNode remaining = (ContextNode)acc;
         ContextElement added = (ContextElement)element;
         ContextNode result = added;
         Intrinsics.checkNotNullParameter(remaining, "acc");
         Intrinsics.checkNotNullParameter(added, "element");
         // Any element with the added element's key is dropped first, so the added one replaces
         // it; if nothing else remains, the added element alone is the result.
         remaining = remaining.minusKey(added.getKey());
         // Keeps the interceptor as the outermost element
         if (remaining != EmptyContext.EMPTY) {
            InterceptorElement interceptorElement = (InterceptorElement)remaining.get(InterceptorKey.INSTANCE);
            if (interceptorElement == null) {
               result = new CombinedContext(added, remaining);
            } else {
               ContextNode withoutInterceptor = remaining.minusKey(InterceptorKey.INSTANCE);
               if (withoutInterceptor == EmptyContext.EMPTY) {
                  result = new CombinedContext(interceptorElement, result);
               } else {
                  result = new CombinedContext(interceptorElement, new CombinedContext(added, withoutInterceptor));
               }
            }
         }

         return result;
      }
      }
   }
}
