/*
 * Checks that QualifiedName.qualify joins a META descriptor's prefix and the name with a dot,
 * giving "a.b.name", and throws IllegalArgumentException for a descriptor with a fresh Scope.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class QualifiedNameTest {
    @Test
    public void qualifiesOnlyForAMetaDescriptor() {
        assertEquals("a.b.name", QualifiedName.qualify("name", new Descriptor(Scope.META, "a.b")));
        assertThrows(IllegalArgumentException.class, () -> QualifiedName.qualify("name", new Descriptor(new Scope(), "a.b")));
    }
}
