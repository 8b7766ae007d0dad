package feature.plugin;

import okhttp3.OkHttpClient;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Модуль к приложению.
 */
public interface NotificationFeature {

    /** Регистрация в активити **/
    void addToActivity(AppCompatActivity registrator);

    /**  Отобразить на экране **/
    void show(final Context registrator);

    /**  Показать уведомление **/
    void showNotification(Context context);

    /** Запуск **/
    void start(Context context);

    /** Выкл/Вкл **/
    void toggle(Context context, boolean accepted);

    /**
     * Добавление данных модуля в построитель OkHttp клиента.
     */
    OkHttpClient.Builder addToOKHttpBuilder(OkHttpClient.Builder builder);
}
