/*
 * Key for context elements that can be derived from a base key and can narrow an element to a
 * typed result.
 */
package app.context;

import dispatch.ContinuationElement;
import dispatch.DispatchElement;
import dispatch.ElementKind;
import functions.KeyType;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey implements ElementKey {
   public final KeyType elementKind;
   public final ElementKey topmostKey;

   public ContextKey(ElementKey baseKey, ElementKind elementKind) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.elementKind = elementKind;
      // A key derived from another ContextKey shares its topmost key
      ElementKey key = baseKey;
      // Taking topmostKey instead of the base itself flattens chains: a key built on a key built
      // on K still has K as its topmost key.
      if (key instanceof ContextKey) {
         key = ((ContextKey)key).topmostKey;
      }

      topmostKey = key;
   }

   public final ContinuationElement tryCast(ContextElement element) {
      Intrinsics.checkNotNullParameter(element, "element");
      ContinuationElement result;
      // tryCast returns null when the element is not of the type the kind requires: kind 0
      // requires ContinuationElement, and any other kind requires DispatchElement.
      switch(((ElementKind)elementKind).kind) {
      default:
         result = element instanceof DispatchElement ? (ContinuationElement)element : null;
         break;
      case 0:
         result = element instanceof ContinuationElement ? (ContinuationElement)element : null;
      }

      return result;
   }
}
