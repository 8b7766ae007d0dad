// Stand-in for the Mapbox Maps SDK's Expression (the SDK can't load here): a style expression kept
// as its operator and arguments, nothing is evaluated.
package com.mapbox.mapboxsdk.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {
    private final String operator;
    private final List<Object> arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = new ArrayList<>(Arrays.asList(arguments));
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Expression lineProgress() {
        return new Expression("line-progress");
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Expression rgba(Number red, Number green, Number blue, Number alpha) {
        return new Expression("rgba", red, green, blue, alpha);
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    public static Expression interpolate(Interpolator interpolation, Expression number, Stop... stops) {
        List<Object> arguments = new ArrayList<>();
        arguments.add(interpolation);
        arguments.add(number);
        for (Stop stop : stops) {
            arguments.add(stop.value);
            arguments.add(stop.output);
        }
        return new Expression("interpolate", arguments.toArray());
    }

    public static class Interpolator extends Expression {
        Interpolator(String operator, Object... arguments) {
            super(operator, arguments);
        }
    }

    public static class Stop {
        public final Object value;
        public final Object output;

        public Stop(Object value, Object output) {
            this.value = value;
            this.output = output;
        }
    }
}
