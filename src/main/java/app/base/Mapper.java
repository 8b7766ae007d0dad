package app.base;

/**
 * Turns one value of type From into a value of type To.
 */
public abstract class Mapper<From, To> {
    public abstract To apply(From from);
}
