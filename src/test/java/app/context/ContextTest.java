/*
 * Checks context composition using small named elements whose toString is their name, so a whole
 * context prints as a fold over its element names. Elements under three distinct keys and an
 * interceptor are combined with plus, then looked up, removed and printed. Keys with an element
 * kind are checked by which elements they accept and by the topmost key they inherit.
 */
package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import dispatch.ContinuationElement;
import dispatch.DispatchElement;
import dispatch.ElementKind;

import org.junit.Test;

public class ContextTest {
    /**
     * Each anonymous ElementKey is a separate object with no equals of its own, so keys match only
     * by identity.
     */
    static final ElementKey KEY_A = new ElementKey() {};
    static final ElementKey KEY_B = new ElementKey() {};
    static final ElementKey KEY_C = new ElementKey() {};

    static class Named extends AbstractContextElement {
        final String name;

        Named(ElementKey key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Continuation and Dispatch share KEY_A with element a, so tryCast has to tell them apart by
     * kind rather than by key.
     */
    static final class Continuation extends Named implements ContinuationElement {
        Continuation() {
            super(KEY_A, "continuation");
        }
    }

    static final class Dispatch extends Named implements DispatchElement {
        Dispatch() {
            super(KEY_A, "dispatch");
        }
    }

    final Named a = new Named(KEY_A, "A");
    final Named b = new Named(KEY_B, "B");
    final Named c = new Named(KEY_C, "C");
    final InterceptorElement interceptor = new InterceptorElement() {
        @Override
        public String toString() {
            return "I";
        }
    };

    @Test
    public void elementsCombine() {
        assertSame(a, a.plus(EmptyContext.EMPTY));
        ContextNode both = a.plus(b);
        assertSame(a, both.get(KEY_A));
        assertSame(b, both.get(KEY_B));
        Named a2 = new Named(KEY_A, "A2");
        // A second element under an existing key replaces the first instead of sitting beside it.
        assertSame(a2, a.plus(a2));
    }

    @Test
    public void theInterceptorStaysOutermost() {
        // The interceptor ends up last in the printout whichever side of plus it is on.
        assertEquals("B, I", interceptor.plus(b).toString());
        assertEquals("A, I", a.plus(interceptor).toString());
        assertEquals("A, B, I", interceptor.plus(a.plus(b)).toString());
    }

    @Test
    public void lookupRemovalAndFoldCoverEveryElement() {
        // The printout follows fold order, innermost first, so C prints ahead of A and B here.
        ContextNode three = c.plus(a.plus(b));
        assertEquals("C, A, B", three.toString());
        assertSame(c, three.get(KEY_C));
        assertNull(a.plus(b).get(KEY_C));
        assertEquals("C, B", three.minusKey(KEY_A).toString());
        assertSame(a, a.plus(b).minusKey(KEY_B));
        // An unknown key changes nothing, and the same instance comes back.
        assertSame(three, three.minusKey(new ElementKey() {}));
        assertSame(EmptyContext.EMPTY, a.minusKey(KEY_A));
        assertNull(EmptyContext.EMPTY.get(KEY_A));
        assertEquals("EmptyCoroutineContext", EmptyContext.EMPTY.toString());
    }

    @Test
    public void keysCastByKindAndShareTheirTopmostKey() {
        // Kind 0 accepts any ContinuationElement. The dispatch-only key is built on the first key
        // and inherits KEY_A as its topmost key.
        ContextKey any = new ContextKey(KEY_A, new ElementKind(0)) {};
        ContextKey dispatchOnly = new ContextKey(any, new ElementKind(1)) {};
        Continuation continuation = new Continuation();
        Dispatch dispatch = new Dispatch();
        assertSame(continuation, any.tryCast(continuation));
        assertSame(dispatch, any.tryCast(dispatch));
        assertNull(any.tryCast(a));
        assertNull(dispatchOnly.tryCast(continuation));
        assertSame(dispatch, dispatchOnly.tryCast(dispatch));
        assertNull(dispatchOnly.tryCast(a));
        assertSame(KEY_A, dispatchOnly.topmostKey);
    }
}
