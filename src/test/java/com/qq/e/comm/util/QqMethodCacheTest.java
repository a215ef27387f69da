/*
 * Checks method-presence lookups on a small listener class and the cache entries they leave. Keys
 * are the class name, "#" and the method name, with "_" and the parameter type added for
 * parameters, as in "#onRender_int".
 */
package com.qq.e.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QqMethodCacheTest {

    static class RenderListener {
        public void onRenderFail() {
        }

        public void onRender(int code) {
        }
    }

    @Test
    public void methodCacheAnswersAndRemembersDeclaredMethods() {
        RenderListener ad = new RenderListener();
        assertTrue(a.a(ad));
        assertFalse(a.b(ad));
        assertFalse(a.a(null));
        assertEquals(Boolean.TRUE, a.cache.get(RenderListener.class.getName() + "#onRenderFail"));
        // A method the class lacks is stored as FALSE, so misses are remembered as well as hits.
        assertEquals(Boolean.FALSE, a.cache.get(RenderListener.class.getName() + "#onRenderSuccess"));
        assertTrue(a.isMethodDeclared(RenderListener.class, "onRender", int.class));
        assertFalse(a.isMethodDeclared(RenderListener.class, "onRender", String.class));
        assertTrue(a.cache.containsKey(RenderListener.class.getName() + "#onRender_int"));
    }
}
