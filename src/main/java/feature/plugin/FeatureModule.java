package feature.plugin;

import okhttp3.OkHttpClient;

import android.content.Context;

/**
 * Модуль к приложению.
 */
public interface FeatureModule {

    /**
     * Старт модуля.
     */
    void start();

    /**
     * Остановка модуля.
     */
    void stop();

    /**
     * Демонстрация возможности модуля для пользователя.
     */
    void show(Context context);


    /**
     * Добавление данных модуля в построитель OkHttp клиента.
     */
    OkHttpClient.Builder addToOKHttpBuilder(OkHttpClient.Builder builder);
}
