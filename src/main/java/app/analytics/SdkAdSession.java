/*
 * Groups an ad session's numeric id, log GUID and event list; toString prints one field per line.
 */
package app.analytics;

import java.util.List;

public final class SdkAdSession {
    public long sessionId;
    public String adLogGuid;
    public List<AdEvent> sdkAdEvents;


    @Override
    public final String toString() {
        return  "\n {" +
                " \n sessionId " + sessionId +
                ",\n adLogGUID " + adLogGuid +
                ",\n sdkAdEvents " + sdkAdEvents +
                "\n } \n";
    }

}
