package com.raltevo.android.vhbuildertools.config;

/**
 *
 * Тут хранятся все сетевые настройки:
 * - логирование включено или нет,
 * - включен ли мокап или нет,
 * - таймауты сетевых запросов
 *
 */
public class NetworkConfig {

    /**
     * Тут указываем разрешено ли использовать мокапы
     */
    static public boolean IS_MOCK_ENABLED;

    /**
     * Тут указываем включено ли логирование
     */
    static public boolean IS_LOGGING_ENABLED;

    /**
     * Тут указываем таймаут подключения к серверу на сетевом уровне
     */
    static public int connectTimeoutMs = 20000;

    /**
     * Тут указываем таймаут получения ответа от сервера на сетевом уровне
     */
    static public int readTimeoutMs = 10000;

    /**
     * Тут указываем таймаут записи данных на сервер на сетевом уровне
     */
    static public int writeTimeoutMs = 10000;

}
