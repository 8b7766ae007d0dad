package app.base;

import io.reactivex.functions.Function;

/**
 * Turns one value of type From into a value of type To; a stream maps through it directly.
 */
public abstract class Mapper<From, To> implements Function<From, To> {
    @Override
    public abstract To apply(From from);
}
