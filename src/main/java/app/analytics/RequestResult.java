/*
 * Holds a request's result text and error list; toString prints them across several lines.
 */
package app.analytics;

import java.util.List;

public final class RequestResult {
    public String result;
    public List<String> errors;


    @Override
    public final String toString() {
        return  "\n {" +
                " \n result " + result +
                ",\n errors " + errors +
                "\n } \n";
    }

}
