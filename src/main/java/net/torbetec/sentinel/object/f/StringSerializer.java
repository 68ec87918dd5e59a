package net.torbetec.sentinel.object.f;

/**
 * Converts objects to and from their string form.
 */
public interface StringSerializer {
    /**
     * Implementations should let fromString read back what toString writes for the same object.
     */
    String toString(Object o);
    Object fromString(String s);
}
