package dispatch;

import functions.KeyType;

/**
 * Kind 0 stands for any ContinuationElement, any other kind for a DispatchElement.
 */
public final class ElementKind implements KeyType {
   /**
    * Set once. The tests use 0 and 1, and any non-zero value acts like 1.
    */
   public final int kind;

   public ElementKind(int kind) {
      this.kind = kind;
   }
}
