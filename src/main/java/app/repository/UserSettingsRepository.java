/*
 * Stores the current user's origin-display, vibration, voice-command and floating-widget toggles
 * as boolean preferences, with keys scoped by the user id read at construction. It publishes
 * floating-widget changes to listeners through a conflated broadcast channel. Each getter and
 * setter goes through its preference delegate with the matching entry of the static properties
 * array. Only setFloatingWidgetEnabled publishes; the other setters just write the preference.
 */
package app.repository;

import app.drive.data.UserSettingsStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;

import core.prefs.AppPreferences;
import core.prefs.BooleanPreference;
import core.prefs.IntPreference;

import taxi.tap30.driver.core.entity.UserSettings;

public final class UserSettingsRepository implements UserSettingsStore {
    /**
     * When no user id is stored it reads as -1, and the toggles below are then all scoped under
     * "-1".
     */
    public final IntPreference userIdPref = AppPreferences.intPref("user_id", -1);
    /**
     * Field initializers run top to bottom, so userIdPref must stay above these fields, because
     * getUserId reads it here. The id is taken once, so user 42 gives the scope "42", and a later
     * id change does not move these preferences to a new scope.
     */
    public final BooleanPreference showOriginInDaltaTiaPref = AppPreferences.booleanPref(String.valueOf(getUserId()), "ride_proposal_show_origin", true);
    public final BooleanPreference enableVibratePref = AppPreferences.booleanPref(String.valueOf(getUserId()), "active_vibration", true);
    public final BooleanPreference voiceCommandEnablePref = AppPreferences.booleanPref(String.valueOf(getUserId()), "is_voice_command_enable", true);
    public final BooleanPreference maleVoiceCommandPref = AppPreferences.booleanPref(String.valueOf(getUserId()), "is_male_voice_command", false);
    public final BooleanPreference floatingWidgetEnabledPref = AppPreferences.booleanPref(String.valueOf(getUserId()), "is_floating_widget_enabled", true);
    public final ConflatedBroadcastChannel<UserSettings> userSettingsSubject = new ConflatedBroadcastChannel<>();
    /**
     * Opened once and returned by every getUserSettingsUpdates call, so all callers share one
     * subscription and each offered value is received by only one of them.
     */
    public final ReceiveChannel<UserSettings> userSettingsUpdates = userSettingsSubject.openSubscription();

    public UserSettingsRepository() {
        get_isFloatingWidgetEnabled();
    }

    @Override
    public boolean isShowingOriginInDaltaTia() {
        return showOriginInDaltaTiaPref.getValue(this, properties[1]);
    }

    @Override
    public void setShowingOriginInDaltaTia(boolean value) {
        showOriginInDaltaTiaPref.setValue(this, properties[1], value);
    }

    @Override
    public boolean isEnableVibrate() {
        return enableVibratePref.getValue(this, properties[2]);
    }

    @Override
    public void setEnableVibrate(boolean value) {
        enableVibratePref.setValue(this, properties[2], value);
    }

    @Override
    public boolean isVoiceCommandEnable() {
        return voiceCommandEnablePref.getValue(this, properties[3]);
    }

    @Override
    public void setVoiceCommandEnable(boolean value) {
        voiceCommandEnablePref.setValue(this, properties[3], value);
    }

    @Override
    public boolean isMaleVoiceCommand() {
        return maleVoiceCommandPref.getValue(this, properties[4]);
    }

    @Override
    public void setMaleVoiceCommand(boolean value) {
        maleVoiceCommandPref.setValue(this, properties[4], value);
    }

    @Override
    public ReceiveChannel<UserSettings> getUserSettingsUpdates() {
        return userSettingsUpdates;
    }

    @Override
    public boolean isFloatingWidgetEnabled() {
        return get_isFloatingWidgetEnabled();
    }

    @Override
    public void setFloatingWidgetEnabled(boolean value) {
        // The preference is written before the update is offered, so a reader reacting to the
        // event already sees the new stored value.
        set_isFloatingWidgetEnabled(value);
        userSettingsSubject.offer(new UserSettings(value));
    }

    public final boolean get_isFloatingWidgetEnabled() {
        return floatingWidgetEnabledPref.getValue(this, properties[5]);
    }

    public final int getUserId() {
        return userIdPref.getValue(this, properties[0]);
    }

    public final void set_isFloatingWidgetEnabled(boolean value) {
        floatingWidgetEnabledPref.setValue(this, properties[5], value);
    }

    /**
     * Index 0 is the user id; indexes 1 to 5 follow the toggles in field order, ending with the
     * floating-widget entry used by the underscore accessors.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSettingsRepository.class), "userId", "getUserId()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSettingsRepository.class), "isShowingOriginInDaltaTia", "isShowingOriginInDaltaTia()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSettingsRepository.class), "isEnableVibrate", "isEnableVibrate()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSettingsRepository.class), "isVoiceCommandEnable", "isVoiceCommandEnable()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSettingsRepository.class), "isMaleVoiceCommand", "isMaleVoiceCommand()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSettingsRepository.class), "_isFloatingWidgetEnabled", "get_isFloatingWidgetEnabled()Z")),
    };
}
