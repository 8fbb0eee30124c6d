/*
 * Declares a typed settings store in which each kind of value has its own key class, used for both
 * getting and putting. IntentExtras goes with booleans, DropoffGuide with ints, EnumFormatLookupU
 * with longs, BonusAmountAdapter with strings, BonusAdapter with lists, Stop with proto messages,
 * ConfirmationRequirement with enums and PreferenceKey with enum sets. Most getters take a default
 * value, getEnumSet being the exception. Boolean and enum settings can also be observed as Event2
 * values. Raw SharedPreferences access, change listeners and bulk removal are exposed as well.
 */
package com.google.android.libraries.navigation.internal.settings4;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

import java.util.EnumSet;
import java.util.List;

public interface SettingsStore {
    /**
     * Interface fields are implicitly static and final, so this name is computed once from
     * defaultFileName when the interface initializes.
     */
    public static final String fileName = defaultFileName();

    void clearAll();

    boolean containsSetting(SettingKey key);

    String encodeProto(ProtoMessage message);

    int getInt(DropoffGuide key, int defaultValue);

    long getLong(EnumFormatLookupU key, long defaultValue);

    SharedPreferences getPreferences();

    Event2 getBooleanObservable(IntentExtras key);

    Event2 getEnumObservable(ConfirmationRequirement key, Class enumClass);

    ProtoMessage getProto(Stop key, ProtoType type, ProtoMessage defaultValue);

    Enum getEnum(ConfirmationRequirement key, Class enumClass, Enum defaultValue);

    String getString(BonusAmountAdapter key, String defaultValue);

    EnumSet getEnumSet(PreferenceKey key, Class enumClass);

    List getList(BonusAdapter key, List defaultValue);

    void putBoolean(IntentExtras key, boolean value);

    void putEnumSet(PreferenceKey key, EnumSet value);

    void putInt(DropoffGuide key, int value);

    void putLong(EnumFormatLookupU key, long value);

    void putProto(Stop key, ProtoMessage value);

    void putString(BonusAmountAdapter key, String value);

    void putList(BonusAdapter key, List value);

    boolean getBooleanOrDefault(IntentExtras key, boolean defaultValue);

    boolean isLoaded();

    @Deprecated
    void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void removeSettings(SettingKey[] keys);

    void resetSetting(SettingKey key);

    @Deprecated
    void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    static String defaultFileName() {
        return "com.google.android.libraries.navigation.PREFERENCES_FILE";
    }
}
