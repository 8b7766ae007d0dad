/*
 * Declares one no-argument close method that implementing classes provide.
 */
package resource;

public interface ClosableResource {

    void close();
}
