package taxi.tap30.driver.faq;

import json.JsonName;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum TicketType implements Serializable {
    @JsonName("TEXT")
    TEXT,
    @JsonName("IMAGE")
    IMAGE,
    @JsonName("DATE")
    DATE,
    @JsonName("NUMBER")
    NUMBER,
    @JsonName("RIDE_ID")
    RIDE_ID
}
